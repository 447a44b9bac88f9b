package app.lorlafen.com.lorlafen.model;

import java.util.List;

/**
 * 消息中心（fastjson直接解析DataBeanXX）
 */
public class MessageBean {

    public static class DataBeanXX {

        private List<MessagesBean> messages;

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        public static class MessagesBean {

            private int id;
            private DataBean data;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public DataBean getData() {
                return data;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            /**
             * 消息内容，timestamp为秒级时间戳；select为界面上是否勾选
             */
            public static class DataBean {

                private String content;
                private long timestamp;
                private boolean select;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public long getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(long timestamp) {
                    this.timestamp = timestamp;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
