package app.lorlafen.com.lorlafen.other;

import app.lorlafen.com.lorlafen.info.DeviceInfo;

import java.util.List;

/**
 * EventBus消息：from发给to，msg为消息类型，其余为附带数据
 */
public class MessageEvent {

    private String from;
    private String to;
    private String msg;
    private String other;
    private DeviceInfo.McidsBean deviceDetail;
    private List<DeviceInfo.McidsBean> mastersDevList;

    public MessageEvent(String from, String to, String msg) {
        this.from = from;
        this.to = to;
        this.msg = msg;
    }

    public MessageEvent(String from, String to, String msg, String other, DeviceInfo.McidsBean deviceDetail,
                        List<DeviceInfo.McidsBean> mastersDevList) {
        this(from, to, msg);
        this.other = other;
        this.deviceDetail = deviceDetail;
        this.mastersDevList = mastersDevList;
    }

    public String getMsg() {
        return msg;
    }

    public String getOther() {
        return other;
    }

    public DeviceInfo.McidsBean getDeviceDetail() {
        return deviceDetail;
    }

    public List<DeviceInfo.McidsBean> getMastersDevList() {
        return mastersDevList;
    }
}
