package app.lorlafen.com.lorlafen.model;

import java.util.List;

/**
 * 搜索专辑结果（fastjson解析）
 */
public class ZhuangjiBean {

    private List<AlbumsBean> albums;
    private AlbumsPagerBean albumsPager;
    private List<AlbumsBean> resources;

    public List<AlbumsBean> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumsBean> albums) {
        this.albums = albums;
    }

    public AlbumsPagerBean getAlbumsPager() {
        return albumsPager;
    }

    public void setAlbumsPager(AlbumsPagerBean albumsPager) {
        this.albumsPager = albumsPager;
    }

    public List<AlbumsBean> getResources() {
        return resources;
    }

    public void setResources(List<AlbumsBean> resources) {
        this.resources = resources;
    }

    /**
     * 分页：total为总页数
     */
    public static class AlbumsPagerBean {

        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * 一个专辑：fid收藏id（非0已收藏）
     */
    public static class AlbumsBean {

        private int id;
        private int fid;
        private String title;
        private String img;
        private String thumb;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }
}
