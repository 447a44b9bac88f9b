package com.telderia.cms.been.roobo;

/**
 * Play status of the device (roobo data, read with Gson); RobMentalModelData types its playinfo
 * extras with the nested ExtrasBean.
 */
public class RobPlayStatusIInfo {

    public static class PlayinfoBean {

        public static class ExtrasBean {

            private ContentBean content;

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public static class ContentBean {
                private int catid;
                private String cname;
                private boolean fav_able;
                private int fid;
                private String flag;
                private int id;
                private String img_large;
                private int length;
                private String ressrc;
                private String title;

                public int getCatid() {
                    return catid;
                }

                public String getCname() {
                    return cname;
                }

                public boolean isFav_able() {
                    return fav_able;
                }

                public int getFid() {
                    return fid;
                }

                public String getFlag() {
                    return flag;
                }

                public int getId() {
                    return id;
                }

                public String getImg_large() {
                    return img_large;
                }

                public int getLength() {
                    return length;
                }

                public String getRessrc() {
                    return ressrc;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
