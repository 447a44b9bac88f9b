package app.lorlafen.com.lorlafen.model;

import java.util.List;

/**
 * order_id and goods have no accessors in this class.
 */
public class TestBean {

    private String order_id;
    private List<GoodsBean> goods;

    /**
     * A non-static inner class, so every GoodsBean needs an enclosing TestBean instance to be
     * created.
     */
    public class GoodsBean {
    }
}
