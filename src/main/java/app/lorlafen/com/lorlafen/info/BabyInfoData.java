package app.lorlafen.com.lorlafen.info;

import java.io.Serializable;

/**
 * 宝宝信息（Gson按字段名解析）
 */
public class BabyInfoData implements Serializable {

    private String babyId;
    private String img;
    private String nickname;
    private String birthday;
    /**
     * "girl" 或 "boy"
     */
    private String sex;
    private String tags;

    public String getBabyId() {
        return babyId;
    }

    public String getImg() {
        return img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getTags() {
        return tags;
    }

    /**
     * 设备列表里每台设备下的一行（主页抽屉的子项），由主页按设备状态填写
     */
    public static class DataBean implements Serializable {

        private String name;
        /**
         * 电量
         */
        private String enc;
        /**
         * 音量
         */
        private String voc;
        private int group_id;
        private boolean enable;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnc() {
            return enc;
        }

        public void setEnc(String enc) {
            this.enc = enc;
        }

        public String getVoc() {
            return voc;
        }

        public void setVoc(String voc) {
            this.voc = voc;
        }

        public int getGroup_id() {
            return group_id;
        }

        public void setGroup_id(int group_id) {
            this.group_id = group_id;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
