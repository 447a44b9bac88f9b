package app.lorlafen.com.lorlafen.info;

import java.io.Serializable;

/**
 * 设备播放状态（Gson解析）
 */
public class PlayStatusIInfo {

    private boolean online;
    private PlayinfoBean playinfo;

    public boolean isOnline() {
        return online;
    }

    public PlayinfoBean getPlayinfo() {
        return playinfo;
    }

    public static class PlayinfoBean {

        /**
         * "start" "pause" "reading" "stop"
         */
        private String status;
        private ExtrasBean extras;

        public String getStatus() {
            return status;
        }

        public ExtrasBean getExtras() {
            return extras;
        }

        public static class ExtrasBean implements Serializable {

            private ContentBean content;

            public ContentBean getContent() {
                return content;
            }

            /**
             * 正在播放的资源：id资源id，fid收藏id（非0已收藏），length时长（秒）
             */
            public static class ContentBean implements Serializable {

                private int id;
                private int fid;
                private String title;
                private int length;
                private String img_large;
                private String cname;

                public int getId() {
                    return id;
                }

                public int getFid() {
                    return fid;
                }

                public String getTitle() {
                    return title;
                }

                public int getLength() {
                    return length;
                }

                public String getImg_large() {
                    return img_large;
                }

                public String getCname() {
                    return cname;
                }
            }
        }
    }
}
