package app.lorlafen.com.lorlafen.info;

import java.io.Serializable;
import java.util.List;

/**
 * 宝宝分享（照片/视频）列表（fastjson解析）
 */
public class BabySharedData {

    private List<BabySharedbean> messages;

    public List<BabySharedbean> getMessages() {
        return messages;
    }

    public void setMessages(List<BabySharedbean> messages) {
        this.messages = messages;
    }

    public static class BabySharedbean implements Serializable {

        private String id;
        private String content;
        /**
         * 毫秒时间戳
         */
        private String time;
        private String thumb;
        /**
         * "1" 视频，"0" 图片
         */
        private String type;
        private String length;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }
    }
}
