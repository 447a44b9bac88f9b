package app.lorlafen.com.lorlafen.info;

import java.util.List;

/**
 * 专辑的资源列表（Gson解析）：count资源总数，pages总页数，favorites专辑是否已收藏（非0为已收藏）
 */
public class PlayResourceData {

    private int count;
    private int pages;
    private int favorites;
    private List<PlayResourceEntity> list;

    public int getCount() {
        return count;
    }

    public int getPages() {
        return pages;
    }

    public int getFavorites() {
        return favorites;
    }

    public List<PlayResourceEntity> getList() {
        return list;
    }
}
