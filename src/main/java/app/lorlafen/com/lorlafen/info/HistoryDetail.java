package app.lorlafen.com.lorlafen.info;

import java.util.List;

/**
 * 设备播放历史（Gson解析）
 */
public class HistoryDetail {

    private List<HistoryInfo> list;

    public List<HistoryInfo> getList() {
        return list;
    }

    public static class HistoryInfo {

        private int id;
        private String name;
        private int res_id;
        private String album_id;
        private String album_img;
        private int favorite_id;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getRes_id() {
            return res_id;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public String getAlbum_img() {
            return album_img;
        }

        public int getFavorite_id() {
            return favorite_id;
        }
    }
}
