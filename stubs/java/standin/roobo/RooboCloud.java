// Stand-in for the Roobo cloud and its devices (not served by any registry): the in-memory state the com.roobo.* stand-ins read and change.
package standin.roobo;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.SharedPreferencesUtil;

import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Accounts (one per phone), bound devices with their members, babies, alarms, chat, notices,
 * favourites, custom albums, play state and history, plus the content catalogue read from
 * roobo/catalogue.json. Replies reach the listener on the main thread, as the SDK's do.
 */
public class RooboCloud {

    public static final Gson GSON = new Gson();

    public static class User {
        public String userId, phone, token, name, pushToken;
    }

    public static class Baby {
        public String babyId, nickname, birthday, sex, img = "", tags = "";
    }

    public static class Alarm {
        public String alarmId, name, repeat, extra, timezone;
        public int timer, type, status;
    }

    public static class Chat {
        public String content, created_at;
        public int sendtype, type, length;
    }

    public static class Notice {
        public int id;
        public NoticeData data = new NoticeData();
    }

    public static class NoticeData {
        public String content;
        public long timestamp;
    }

    public static class Favorite {
        public int id, cid, rid;
        public String title, pic;
    }

    public static class History {
        public int id, res_id, favorite_id;
        public String name, album_id, album_img;
    }

    public static class Moment {
        public String id, content, time, thumb, type, length;
    }

    public static class Device {
        public String mcid, name;
        public boolean online;
        public int volume = 50, battery = 100;
        /** userId -> manager, manager first */
        public final LinkedHashMap<String, Boolean> users = new LinkedHashMap<>();
        public final Map<String, String> remarks = new HashMap<>();
        public final List<Baby> babies = new ArrayList<>();
        public final List<Alarm> alarms = new ArrayList<>();
        /** newest first */
        public final List<Chat> chats = new ArrayList<>();
        public final List<Notice> notices = new ArrayList<>();
        public final List<Favorite> favorites = new ArrayList<>();
        public final List<History> history = new ArrayList<>();
        public final List<Moment> moments = new ArrayList<>();
        /** custom album id -> track ids */
        public final LinkedHashMap<Integer, List<Integer>> custom = new LinkedHashMap<>();
        public int playCid, playRid;
        public String playStatus = "stop";
    }

    public static class Track {
        public int id, length;
        public String name, pic, content;
    }

    public static class Album {
        public int id;
        public String title, img, thumb, src;
        public List<Track> tracks = new ArrayList<>();
    }

    public static class Module {
        public int id;
        public String title, icon, attr;
        public List<Integer> albums;
    }

    public static class Catalogue {
        public List<Module> modules;
        public List<Album> albums;
        public List<Album> customAlbums;
        public List<String> hotWords;
        public JsonElement growthModel;
    }

    public static final Map<String, User> users = new LinkedHashMap<>();
    public static final Map<String, Device> devices = new LinkedHashMap<>();
    /** userIds whose new device has heard the Wi-Fi details and waits to be bound */
    public static final List<String> heard = new ArrayList<>();
    /** devices that heard them, by userId (absent: a new device) */
    public static final Map<String, String> heardMcid = new HashMap<>();
    private static int nextId = 1;
    private static Catalogue catalogue;

    public static synchronized void reset() {
        users.clear();
        devices.clear();
        heard.clear();
        heardMcid.clear();
        nextId = 1;
    }

    public static synchronized int newId() {
        return nextId++;
    }

    public static Catalogue catalogue() {
        if (catalogue == null) {
            catalogue = GSON.fromJson(new InputStreamReader(RooboCloud.class.getClassLoader()
                    .getResourceAsStream("roobo/catalogue.json"), java.nio.charset.StandardCharsets.UTF_8), Catalogue.class);
        }
        return catalogue;
    }

    public static Album album(int id) {
        for (Album a : catalogue().albums) {
            if (a.id == id) return a;
        }
        return null;
    }

    public static Track track(int id) {
        for (Album a : catalogue().albums) {
            for (Track t : a.tracks) {
                if (t.id == id) return t;
            }
        }
        return null;
    }

    public static Album albumOf(int trackId) {
        for (Album a : catalogue().albums) {
            for (Track t : a.tracks) {
                if (t.id == trackId) return a;
            }
        }
        return null;
    }

    /** Catalogue album or the device's custom album, with its tracks. */
    public static Album anyAlbum(Device d, int cid) {
        if (d != null && d.custom.containsKey(cid)) {
            for (Album c : catalogue().customAlbums) {
                if (c.id == cid) {
                    Album a = new Album();
                    a.id = c.id;
                    a.title = c.title;
                    a.img = c.img;
                    a.thumb = c.img;
                    a.src = "";
                    for (int rid : d.custom.get(cid)) {
                        a.tracks.add(track(rid));
                    }
                    return a;
                }
            }
        }
        return album(cid);
    }

    public static User userByPhone(String phone) {
        User u = users.get(phone);
        if (u == null) {
            u = new User();
            u.userId = String.valueOf(10000 + newId());
            u.phone = phone;
            u.name = phone;
            users.put(phone, u);
        }
        return u;
    }

    public static User userById(String userId) {
        for (User u : users.values()) {
            if (u.userId.equals(userId)) return u;
        }
        return null;
    }

    /** Seeds a device bound to phone's account (created if needed) as its manager. */
    public static Device addDevice(String phone, String mcid, String name, boolean online) {
        Device d = new Device();
        d.mcid = mcid;
        d.name = name;
        d.online = online;
        d.users.put(userByPhone(phone).userId, true);
        for (Album c : catalogue().customAlbums) {
            d.custom.put(c.id, new ArrayList<Integer>());
        }
        devices.put(mcid, d);
        return d;
    }

    /**
     * A device heard the Wi-Fi details sent by the app (sound wave or QR code): the roobo user id
     * that the payload ends with, or the whole payload "USO&lt;ssid&gt;&lt;pwd&gt;&lt;uid&gt;&lt;userId&gt;". The
     * next getDeviceBindInfo of that user binds a new device.
     */
    public static void deviceHeardWifi(String userId) {
        deviceHeardWifi(userId, null);
    }

    /** As above, by the existing device mcid (already bound devices answer with their binder). */
    public static synchronized void deviceHeardWifi(String userId, String mcid) {
        if (userId.startsWith("USO<")) {
            userId = userId.substring(userId.lastIndexOf('<') + 1, userId.lastIndexOf('>'));
        }
        heard.add(userId);
        if (mcid != null) heardMcid.put(userId, mcid);
    }

    public static void addNotice(Device d, String content) {
        Notice n = new Notice();
        n.id = newId();
        n.data.content = content;
        n.data.timestamp = System.currentTimeMillis() / 1000; // seconds, as DateUtil.getDatetime reads it
        d.notices.add(0, n);
    }

    /** A photo ("0") or video ("1") the device shared; newest first. */
    public static Moment addMoment(String mcid, String type, String thumb, String content, String length) {
        Moment m = new Moment();
        m.id = String.valueOf(newId());
        m.type = type;
        m.thumb = thumb;
        m.content = content;
        m.length = length;
        m.time = String.valueOf(System.currentTimeMillis());
        devices.get(mcid).moments.add(0, m);
        return m;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** "2岁3个月" from "yyyy-MM-dd". */
    public static String age(String birthday) {
        try {
            Calendar b = Calendar.getInstance();
            b.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
            Calendar n = Calendar.getInstance();
            int months = (n.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + n.get(Calendar.MONTH) - b.get(Calendar.MONTH);
            if (n.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH)) months--;
            return months / 12 + "岁" + months % 12 + "个月";
        } catch (Exception e) {
            return "";
        }
    }

    public static int favoriteOfTrack(Device d, int rid) {
        for (Favorite f : d.favorites) {
            if (f.rid == rid) return f.id;
        }
        return 0;
    }

    public static int favoriteOfAlbum(Device d, int cid) {
        for (Favorite f : d.favorites) {
            if (f.rid == 0 && f.cid == cid) return f.id;
        }
        return 0;
    }

    /** {status, extras:{content:{id, fid, title, length, img_large, catid, cname}}}; no extras before the first play. */
    public static Map<String, Object> playinfo(Device d) {
        Map<String, Object> p = map("status", d.playStatus);
        if (d.playRid != 0) {
            Track t = track(d.playRid);
            Album a = anyAlbum(d, d.playCid);
            p.put("extras", map("content", map("id", t.id, "fid", favoriteOfTrack(d, t.id), "title", t.name,
                    "length", t.length, "img_large", t.pic.isEmpty() ? a.img : t.pic, "catid", a.id, "cname", a.title)));
        }
        return p;
    }

    /** The first baby's growth plan {nickname, age, img, babyId, tips, tags}; {} without a baby. */
    public static Map<String, Object> growplan(Device d) {
        if (d.babies.isEmpty()) return map();
        Baby b = d.babies.get(0);
        List<String> tags = new ArrayList<>();
        for (JsonElement m : catalogue().growthModel.getAsJsonObject().getAsJsonArray("mod")) {
            tags.add(m.getAsJsonObject().get("name").getAsString());
        }
        return map("nickname", b.nickname, "age", age(b.birthday), "img", b.img, "babyId", b.babyId,
                "tips", catalogue().growthModel.getAsJsonObject().get("tips").getAsString(), "tags", tags);
    }

    // ---- session and replies ----

    /** The signed-in user, or null after replying -102 (token from an older login). */
    public static User me(ResultListener l) {
        User u = userById(SharedPreferencesUtil.getAccountId());
        if (u == null || !SharedPreferencesUtil.getAccountToken().equals(u.token)) {
            fail(l, -102, "token invalid");
            return null;
        }
        return u;
    }

    /** The current device (master id) of the signed-in user, or null after replying. */
    public static Device device(ResultListener l) {
        User u = me(l);
        if (u == null) return null;
        Device d = devices.get(SharedPreferencesUtil.getMasterId());
        if (d == null || !d.users.containsKey(u.userId)) {
            fail(l, -312, "设备未绑定");
            return null;
        }
        return d;
    }

    /** As device(), for commands the device must carry out. */
    public static Device online(ResultListener l) {
        Device d = device(l);
        if (d != null && !d.online) {
            fail(l, -1, "设备不在线");
            return null;
        }
        return d;
    }

    /** As device(), for the manager only. */
    public static Device managed(ResultListener l) {
        Device d = device(l);
        if (d != null && !d.users.get(SharedPreferencesUtil.getAccountId())) {
            fail(l, -1, "没有权限");
            return null;
        }
        return d;
    }

    /** Replies result 0, msg "success", data = the JSON of data (a String is sent as is). */
    public static void ok(final ResultListener l, Object data) {
        final ResultSupport rs = new ResultSupport();
        rs.setResult(0);
        rs.setMsg("success");
        rs.setModel("data", data instanceof String ? data : GSON.toJson(data == null ? new HashMap<>() : data));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onSuccess(rs);
            }
        });
    }

    public static void fail(final ResultListener l, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onError(code, msg);
            }
        });
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
