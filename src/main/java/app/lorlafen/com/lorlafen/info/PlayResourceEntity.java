package app.lorlafen.com.lorlafen.info;

import java.io.Serializable;

/**
 * 一个资源（歌曲/故事），作为"detail"传给播放页。favoriteId非0表示已收藏。
 */
public class PlayResourceEntity implements Serializable {

    private int id;
    private String name;
    private String content;
    private int length;
    private int favoriteId;
    private int cid;
    private String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
