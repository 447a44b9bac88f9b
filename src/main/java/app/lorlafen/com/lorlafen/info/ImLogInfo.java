package app.lorlafen.com.lorlafen.info;

import java.util.List;

/**
 * 微聊记录（Gson解析）
 */
public class ImLogInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * 文本内容或语音地址
         */
        private String content;
        /**
         * "yyyy-MM-dd HH:mm:ss"
         */
        private String created_at;
        /**
         * 1 自己发的
         */
        private int sendtype;
        /**
         * 1 文本，其他为语音
         */
        private int type;
        /**
         * 列表显示类型（客户端用）
         */
        private int type2;
        /**
         * 是否正在播放（客户端用）
         */
        private boolean play;

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getSendtype() {
            return sendtype;
        }

        public int getType() {
            return type;
        }

        public int getType2() {
            return type2;
        }

        public void setType2(int type2) {
            this.type2 = type2;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }
    }
}
