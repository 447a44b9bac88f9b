package app.lorlafen.com.lorlafen.model;

import java.util.List;

/**
 * 搜索单曲结果（fastjson解析）
 */
public class DanquBean {

    private List<ResourcesBean> resources;
    private ResourcesPagerBean resourcesPager;

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    public ResourcesPagerBean getResourcesPager() {
        return resourcesPager;
    }

    public void setResourcesPager(ResourcesPagerBean resourcesPager) {
        this.resourcesPager = resourcesPager;
    }

    /**
     * 分页：total为总页数
     */
    public static class ResourcesPagerBean {

        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * 一首单曲：fid收藏id（非0已收藏），length时长（秒）
     */
    public static class ResourcesBean {

        private int id;
        private int cid;
        private int fid;
        private String name;
        private String content;
        private String pic;
        private int length;
        /**
         * 界面上是否选中
         */
        private boolean isselect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public boolean isIsselect() {
            return isselect;
        }

        public void setIsselect(boolean isselect) {
            this.isselect = isselect;
        }
    }
}
