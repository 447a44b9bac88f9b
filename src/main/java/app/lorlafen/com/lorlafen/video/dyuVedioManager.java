package app.lorlafen.com.lorlafen.video;

import app.lorlafen.com.lorlafen.info.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频相关的共享状态
 */
public class dyuVedioManager {

    /**
     * 当前账号下的设备列表（主页收到设备列表事件时刷新）
     */
    public static List<DeviceInfo.McidsBean> MastersDevList = new ArrayList<DeviceInfo.McidsBean>();
}
