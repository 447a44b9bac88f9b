package app.lorlafen.com.lorlafen.info;

/**
 * 一条收藏：id为收藏id，rid为资源id，cid为专辑id
 */
public class CollectionResponse {

    private int id;
    private int rid;
    private int cid;
    private String title;
    private String pic;

    public int getId() {
        return id;
    }

    public int getRid() {
        return rid;
    }

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
