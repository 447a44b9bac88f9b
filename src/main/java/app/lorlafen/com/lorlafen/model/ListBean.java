package app.lorlafen.com.lorlafen.model;

import java.util.List;
import java.util.Map;

/**
 * 添加收藏的返回（fastjson解析）：list的每项为 {资源id: 收藏id}
 */
public class ListBean {

    private List<Map<String, String>> list;

    public List<Map<String, String>> getList() {
        return list;
    }

    public void setList(List<Map<String, String>> list) {
        this.list = list;
    }
}
