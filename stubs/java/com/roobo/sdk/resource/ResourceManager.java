// Stand-in for the Roobo SDK's content manager (not served by any registry): the catalogue file, and the current device's favourites, custom albums, play state and history in RooboCloud.
package com.roobo.sdk.resource;

import android.content.Context;

import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.resource.bean.CollectionResourceReq;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import standin.roobo.RooboCloud;
import standin.roobo.RooboCloud.Album;
import standin.roobo.RooboCloud.Device;
import standin.roobo.RooboCloud.Track;

public class ResourceManager {
    private static final int PAGE = 20;

    public ResourceManager(Context context) {
    }

    /** data: {modules:[{id, title, icon, attr, categories:[{id, img, thumb, title}]}]} */
    public void getCategoryList(int parent, ResultListener l) {
        if (RooboCloud.me(l) == null) return;
        List<Map<String, Object>> modules = new ArrayList<>();
        for (RooboCloud.Module m : RooboCloud.catalogue().modules) {
            List<Map<String, Object>> cats = new ArrayList<>();
            for (int id : m.albums) {
                Album a = RooboCloud.album(id);
                cats.add(RooboCloud.map("id", a.id, "img", a.img, "thumb", a.thumb, "title", a.title));
            }
            modules.add(RooboCloud.map("id", m.id, "title", m.title, "icon", m.icon, "attr", m.attr, "categories", cats));
        }
        RooboCloud.ok(l, RooboCloud.map("modules", modules));
    }

    /** data: {categories:[{id, img, src, thumb, title, total}]}, the albums of a module. */
    public void getAlbumList(int moduleId, int page, ResultListener l) {
        if (RooboCloud.me(l) == null) return;
        for (RooboCloud.Module m : RooboCloud.catalogue().modules) {
            if (m.id == moduleId) {
                List<Map<String, Object>> cats = new ArrayList<>();
                for (int id : page(m.albums, page, PAGE)) {
                    cats.add(item(RooboCloud.album(id)));
                }
                RooboCloud.ok(l, RooboCloud.map("categories", cats));
                return;
            }
        }
        RooboCloud.fail(l, -1, "模块不存在");
    }

    /** data: {categories:[...]}, the device's custom albums. */
    public void getCustomAlbumList(ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        List<Map<String, Object>> cats = new ArrayList<>();
        for (int cid : d.custom.keySet()) {
            cats.add(item(RooboCloud.anyAlbum(d, cid)));
        }
        RooboCloud.ok(l, RooboCloud.map("categories", cats));
    }

    public void addCustomResource(ArrayList<Integer> rids, int cid, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        List<Integer> album = d.custom.get(cid);
        if (album == null) {
            RooboCloud.fail(l, -1, "专辑不存在");
            return;
        }
        for (int rid : rids) {
            if (RooboCloud.track(rid) == null) {
                RooboCloud.fail(l, -1, "资源不存在");
                return;
            }
        }
        for (int rid : rids) {
            if (!album.contains(rid)) album.add(rid);
        }
        RooboCloud.ok(l, null);
    }

    public void deleteCustomResource(ArrayList<Integer> rids, int cid, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        if (!d.custom.containsKey(cid)) {
            RooboCloud.fail(l, -1, "专辑不存在");
            return;
        }
        d.custom.get(cid).removeAll(rids);
        RooboCloud.ok(l, null);
    }

    /** data: {count, favorites, pages, list:[{id, name, content, length, favoriteId, cid, pic}]} */
    public void getResourceList(int cid, int page, int size, String target, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        Album a = RooboCloud.anyAlbum(d, cid);
        if (a == null) {
            RooboCloud.fail(l, -1, "专辑不存在");
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Track t : page(a.tracks, page, size)) {
            list.add(RooboCloud.map("id", t.id, "name", t.name, "content", t.content, "length", t.length,
                    "favoriteId", RooboCloud.favoriteOfTrack(d, t.id), "cid", cid, "pic", t.pic.isEmpty() ? a.img : t.pic));
        }
        RooboCloud.ok(l, RooboCloud.map("count", a.tracks.size(), "favorites", RooboCloud.favoriteOfAlbum(d, cid),
                "pages", (a.tracks.size() + size - 1) / size, "list", list));
    }

    /**
     * from 1: previous, 2: next track of what plays; otherwise plays rid of album cid (the
     * track's own album when cid does not hold it). Adds the track to the history.
     */
    public void playResource(int from, int cid, int rid, String target, String extra, ResultListener l) {
        Device d = RooboCloud.online(l);
        if (d == null) return;
        if (from == 1 || from == 2) {
            if (d.playRid == 0) {
                RooboCloud.fail(l, -1, "没有正在播放的资源");
                return;
            }
            List<Track> queue = RooboCloud.anyAlbum(d, d.playCid).tracks;
            int i = queue.indexOf(RooboCloud.track(d.playRid));
            cid = d.playCid;
            rid = queue.get((i + (from == 2 ? 1 : queue.size() - 1)) % queue.size()).id;
        } else {
            Track t = RooboCloud.track(rid);
            if (t == null) {
                RooboCloud.fail(l, -1, "资源不存在");
                return;
            }
            Album a = RooboCloud.anyAlbum(d, cid);
            if (a == null || !a.tracks.contains(t)) cid = RooboCloud.albumOf(rid).id;
        }
        d.playCid = cid;
        d.playRid = rid;
        d.playStatus = "start";
        for (Iterator<RooboCloud.History> it = d.history.iterator(); it.hasNext(); ) {
            if (it.next().res_id == rid) it.remove();
        }
        Track t = RooboCloud.track(rid);
        Album a = RooboCloud.anyAlbum(d, cid);
        RooboCloud.History h = new RooboCloud.History();
        h.id = RooboCloud.newId();
        h.res_id = rid;
        h.name = t.name;
        h.album_id = String.valueOf(cid);
        h.album_img = a.img;
        d.history.add(0, h);
        RooboCloud.ok(l, null);
    }

    public void stopResource(int rid, ResultListener l) {
        Device d = RooboCloud.online(l);
        if (d == null) return;
        if (d.playRid == 0) {
            RooboCloud.fail(l, -1, "没有正在播放的资源");
            return;
        }
        d.playStatus = "pause";
        RooboCloud.ok(l, null);
    }

    /** data: {online, playinfo:{status, extras:{content:{...}}}} */
    public void getPlayState(String target, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        RooboCloud.ok(l, RooboCloud.map("online", d.online, "playinfo", RooboCloud.playinfo(d)));
    }

    /** data: {list:[{id, cid, rid, title, pic}]}; type 1: tracks, 2: albums (rid 0). */
    public void getCollectionList(int type, int page, String target, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        List<RooboCloud.Favorite> list = new ArrayList<>();
        for (RooboCloud.Favorite f : d.favorites) {
            if ((f.rid == 0) == (type == 2)) list.add(f);
        }
        RooboCloud.ok(l, RooboCloud.map("list", page(list, page, PAGE)));
    }

    /** data: {list:[{"rid": "favourite id"}]}, one map per request. */
    public void addCollection(ArrayList<CollectionResourceReq> reqs, String target, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        for (CollectionResourceReq r : reqs) {
            if (r.getRid() == 0 ? RooboCloud.anyAlbum(d, r.getCid()) == null : RooboCloud.track(r.getRid()) == null) {
                RooboCloud.fail(l, -1, "资源不存在");
                return;
            }
        }
        List<Map<String, Object>> ids = new ArrayList<>();
        for (CollectionResourceReq r : reqs) {
            int fid = r.getRid() == 0 ? RooboCloud.favoriteOfAlbum(d, r.getCid()) : RooboCloud.favoriteOfTrack(d, r.getRid());
            if (fid == 0) {
                RooboCloud.Favorite f = new RooboCloud.Favorite();
                f.id = fid = RooboCloud.newId();
                f.cid = r.getCid();
                f.rid = r.getRid();
                if (f.rid == 0) {
                    Album a = RooboCloud.anyAlbum(d, f.cid);
                    f.title = a.title;
                    f.pic = a.img;
                } else {
                    Track t = RooboCloud.track(f.rid);
                    f.title = t.name;
                    f.pic = t.pic.isEmpty() ? RooboCloud.albumOf(f.rid).img : t.pic;
                }
                d.favorites.add(0, f);
            }
            ids.add(RooboCloud.map(String.valueOf(r.getRid()), String.valueOf(fid)));
        }
        RooboCloud.ok(l, RooboCloud.map("list", ids));
    }

    /** By favourite id. */
    public void deleteCollection(ArrayList<Integer> ids, String target, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        for (Iterator<RooboCloud.Favorite> it = d.favorites.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().id)) it.remove();
        }
        RooboCloud.ok(l, null);
    }

    /** data: {list:[{id, name, res_id, album_id, album_img, favorite_id}]}, newest first. */
    public void getPlayHistory(long since, String target, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        for (RooboCloud.History h : d.history) {
            h.favorite_id = RooboCloud.favoriteOfTrack(d, h.res_id);
        }
        RooboCloud.ok(l, RooboCloud.map("list", d.history));
    }

    public void deletePlayHistory(ArrayList<Integer> ids, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        for (Iterator<RooboCloud.History> it = d.history.iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().id)) it.remove();
        }
        RooboCloud.ok(l, null);
    }

    public void cleanPlayHistory(ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        d.history.clear();
        RooboCloud.ok(l, null);
    }

    /** data: {hotWords:[...]} */
    public void getSearchHotword(ResultListener l) {
        if (RooboCloud.me(l) == null) return;
        RooboCloud.ok(l, RooboCloud.map("hotWords", RooboCloud.catalogue().hotWords));
    }

    /**
     * Case-insensitive title match. type 1: {resources:[{id, cid, name, content, length, pic, fid}],
     * resourcesPager:{total}}; type 2: {albums:[{id, title, img, thumb, fid}], albumsPager:{total},
     * resources:[]}. total counts all matches.
     */
    public void searchResource(String text, int type, int page, String target, ResultListener l) {
        Device d = RooboCloud.device(l);
        if (d == null) return;
        String q = text.trim().toLowerCase();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Album a : RooboCloud.catalogue().albums) {
            if (type == 2) {
                if (a.title.toLowerCase().contains(q)) {
                    hits.add(RooboCloud.map("id", a.id, "title", a.title, "img", a.img, "thumb", a.thumb,
                            "fid", RooboCloud.favoriteOfAlbum(d, a.id)));
                }
            } else {
                for (Track t : a.tracks) {
                    if (t.name.toLowerCase().contains(q)) {
                        hits.add(RooboCloud.map("id", t.id, "cid", a.id, "name", t.name, "content", t.content,
                                "length", t.length, "pic", t.pic.isEmpty() ? a.img : t.pic, "fid", RooboCloud.favoriteOfTrack(d, t.id)));
                    }
                }
            }
        }
        Map<String, Object> pager = RooboCloud.map("total", hits.size());
        if (type == 2) {
            RooboCloud.ok(l, RooboCloud.map("albums", page(hits, page, PAGE), "albumsPager", pager, "resources", new ArrayList<>()));
        } else {
            RooboCloud.ok(l, RooboCloud.map("resources", page(hits, page, PAGE), "resourcesPager", pager));
        }
    }

    private static Map<String, Object> item(Album a) {
        return RooboCloud.map("id", a.id, "img", a.img, "src", a.src, "thumb", a.thumb, "title", a.title, "total", a.tracks.size());
    }

    /** Page n (from 1) of the given size. */
    private static <T> List<T> page(List<T> all, int n, int size) {
        int from = Math.max(0, (n - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
