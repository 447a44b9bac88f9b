package app.lorlafen.com.lorlafen.info;

import java.util.List;

/**
 * 专辑列表（Gson解析）
 */
public class HomeCatModluesData {

    private List<HomePageCateItem> categories;

    public List<HomePageCateItem> getCategories() {
        return categories;
    }
}
