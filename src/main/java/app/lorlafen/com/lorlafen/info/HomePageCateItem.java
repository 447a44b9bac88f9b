package app.lorlafen.com.lorlafen.info;

import java.io.Serializable;

/**
 * 一个专辑，作为"detail"传给资源列表页
 */
public class HomePageCateItem implements Serializable {

    private int id;
    private String title;
    private String img;
    private String src;
    private String thumb;
    private int total;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getSrc() {
        return src;
    }

    public String getThumb() {
        return thumb;
    }

    public int getTotal() {
        return total;
    }
}
