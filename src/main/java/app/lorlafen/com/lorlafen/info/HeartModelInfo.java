package app.lorlafen.com.lorlafen.info;

import java.util.List;

/**
 * 成长模型（Gson解析）：des为早教贴士，tips为特征，mod为各能力项
 */
public class HeartModelInfo {

    private String des;
    private String tips;
    private List<ActionItemSet> mod;

    public String getDes() {
        return des;
    }

    public String getTips() {
        return tips;
    }

    public List<ActionItemSet> getMod() {
        return mod;
    }

    public static class ActionItemSet {

        private int id;
        private String name;
        private String features;
        private List<ResourcesBaen> resources;
        private List<TagsBaen> tags;
        /**
         * 界面上是否选中
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFeatures() {
            return features;
        }

        public List<ResourcesBaen> getResources() {
            return resources;
        }

        public List<TagsBaen> getTags() {
            return tags;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * 推荐资源
     */
    public static class ResourcesBaen {

        private int rid;
        private int cid;
        private String title;
        private String img;
        private List<String> tags;

        public int getRid() {
            return rid;
        }

        public int getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public List<String> getTags() {
            return tags;
        }
    }

    /**
     * 雷达图的一个维度：名称和分值（0-100）
     */
    public static class TagsBaen {

        private String name;
        private int value;

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }
}
