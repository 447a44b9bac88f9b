package app.lorlafen.com.lorlafen.info;

import java.util.List;

/**
 * 收藏列表（Gson解析）
 */
public class CollectionReponseData {

    private List<CollectionResponse> list;

    public List<CollectionResponse> getList() {
        return list;
    }
}
