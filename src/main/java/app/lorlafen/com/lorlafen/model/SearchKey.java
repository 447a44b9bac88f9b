package app.lorlafen.com.lorlafen.model;

import java.util.List;

/**
 * 搜索热词（fastjson解析）
 */
public class SearchKey {

    private List<String> hotWords;

    public List<String> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
    }
}
