package app.lorlafen.com.lorlafen.info;

import java.util.List;

/**
 * 内容云首页模块（Gson解析）
 */
public class ModuleDetail {

    private List<ModulesInfo> modules;

    public List<ModulesInfo> getModules() {
        return modules;
    }

    public static class ModulesInfo {

        private int id;
        private String title;
        private String icon;
        /**
         * "mod" 或 "banner"
         */
        private String attr;
        private List<CategoriesInfo> categories;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getAttr() {
            return attr;
        }

        public List<CategoriesInfo> getCategories() {
            return categories;
        }

        public static class CategoriesInfo {

            private int id;
            private String title;
            private String img;
            private String thumb;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
