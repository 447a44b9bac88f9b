package app.lorlafen.com.lorlafen.video;

import com.alibaba.fastjson.JSON;

public class FastJsonUtils {

    /**
     * JSON字符串转为对象
     */
    public static <T> T getSingleBean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }
}
