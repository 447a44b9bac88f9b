package app.lorlafen.com.lorlafen.model;

/**
 * 推送消息（fastjson解析）：mt为消息类型
 */
public class MessagePushBean {

    private int mt;

    public int getMt() {
        return mt;
    }

    public void setMt(int mt) {
        this.mt = mt;
    }
}
