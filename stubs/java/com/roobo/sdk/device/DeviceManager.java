// Stand-in for the Roobo SDK's device manager (not served by any registry): the current device (master id) in RooboCloud.
package com.roobo.sdk.device;

import android.content.Context;

import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import standin.roobo.RooboCloud;

public class DeviceManager {

    public static class AlarmMessage {
        public String alarmID;
        public int alarmTimer;
        public int alarmType;
        public String alarmName;
        public String alarmRepeat;
        public int alarmStatus;
        public String alarmExtra;
        public String alarmTimezone;
    }

    public DeviceManager(Context context) {
    }

    /** data: {mcids:[{mcid, name, online, manager, volume, battery}]}, the devices of this account. */
    public void getDeviceList(boolean refresh, ResultListener l) {
        RooboCloud.User u = RooboCloud.me(l);
        if (u == null) return;
        List<Map<String, Object>> list = new ArrayList<>();
        for (RooboCloud.Device d : RooboCloud.devices.values()) {
            if (d.users.containsKey(u.userId)) {
                list.add(RooboCloud.map("mcid", d.mcid, "name", d.name, "online", d.online,
                        "manager", d.users.get(u.userId), "volume", d.volume, "battery", d.battery));
            }
        }
        RooboCloud.ok(l, RooboCloud.map("mcids", list));
    }

    /** data: {mcid, name, online, volume, battery, growplan, users:[{userid, name, manager}], playinfo} */
    public void getDeviceDetail(ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : d.users.entrySet()) {
            String remark = d.remarks.get(e.getKey());
            users.add(RooboCloud.map("userid", e.getKey(), "name", remark != null ? remark : RooboCloud.userById(e.getKey()).name,
                    "manager", e.getValue()));
        }
        RooboCloud.ok(l, RooboCloud.map("mcid", d.mcid, "name", d.name, "online", d.online, "volume", d.volume,
                "battery", d.battery, "growplan", RooboCloud.growplan(d), "users", users, "playinfo", RooboCloud.playinfo(d)));
    }

    /** The manager unbinds the device for everyone; a member only leaves it. */
    public void deleteDevice(ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        String me = SharedPreferencesUtil.getAccountId();
        if (d.users.get(me)) {
            RooboCloud.devices.remove(d.mcid);
        } else {
            d.users.remove(me);
        }
        RooboCloud.ok(l, null);
    }

    /**
     * Error until a device has heard this account's Wi-Fi details (RooboCloud.deviceHeardWifi);
     * then binds it and replies {mainctl, result, isFirstBinded, isBinded, bindtel}.
     */
    public void getDeviceBindInfo(ResultListener l) {
        RooboCloud.User u = RooboCloud.me(l);
        if (u == null) return;
        if (!RooboCloud.heard.remove(u.userId)) {
            RooboCloud.fail(l, -1, "设备尚未联网");
            return;
        }
        String mcid = RooboCloud.heardMcid.remove(u.userId);
        RooboCloud.Device d = mcid == null ? null : RooboCloud.devices.get(mcid);
        if (d == null) {
            mcid = mcid != null ? mcid : String.format("1011%012d", RooboCloud.newId());
            d = RooboCloud.addDevice(u.phone, mcid, "布丁豆豆", true);
            standin.cms.CmsState.addDevice(u.phone, mcid, d.name, true);
            RooboCloud.addNotice(d, "设备绑定成功");
            RooboCloud.ok(l, RooboCloud.map("mainctl", mcid, "result", "success", "isFirstBinded", true,
                    "isBinded", true, "bindtel", u.phone));
            return;
        }
        String managerPhone = "";
        for (Map.Entry<String, Boolean> e : d.users.entrySet()) {
            if (e.getValue()) managerPhone = RooboCloud.userById(e.getKey()).phone;
        }
        boolean mine = d.users.containsKey(u.userId);
        RooboCloud.ok(l, RooboCloud.map("mainctl", mcid, "result", mine ? "success" : "fail", "isFirstBinded", false,
                "isBinded", mine, "bindtel", managerPhone));
    }

    public void changeDeviceVolume(int volume, ResultListener l) {
        RooboCloud.Device d = RooboCloud.online(l);
        if (d == null) return;
        d.volume = volume;
        RooboCloud.ok(l, null);
    }

    public void restartDevice(ResultListener l) {
        if (RooboCloud.online(l) != null) RooboCloud.ok(l, null);
    }

    public void shutdownDevice(ResultListener l) {
        if (RooboCloud.online(l) != null) RooboCloud.ok(l, null);
    }

    public void updateDevice(ResultListener l) {
        if (RooboCloud.online(l) != null) RooboCloud.ok(l, null);
    }

    public void updateDeviceName(String name, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        d.name = name;
        RooboCloud.ok(l, null);
    }

    /** data: {total, alarms:[{alarmId, name, timer, type, status, repeat, extra, timezone}]} */
    public void getAlarmList(ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        RooboCloud.ok(l, RooboCloud.map("total", d.alarms.size(), "alarms", d.alarms));
    }

    public void addAlarm(AlarmMessage m, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        RooboCloud.Alarm a = new RooboCloud.Alarm();
        a.alarmId = String.valueOf(RooboCloud.newId());
        fill(a, m);
        d.alarms.add(a);
        RooboCloud.ok(l, RooboCloud.map("alarmId", a.alarmId));
    }

    public void editAlarm(AlarmMessage m, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        for (RooboCloud.Alarm a : d.alarms) {
            if (a.alarmId.equals(m.alarmID)) {
                fill(a, m);
                RooboCloud.ok(l, null);
                return;
            }
        }
        RooboCloud.fail(l, -1, "闹钟不存在");
    }

    public void deleteAlarm(ArrayList<String> alarmIds, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        for (Iterator<RooboCloud.Alarm> it = d.alarms.iterator(); it.hasNext(); ) {
            if (alarmIds.contains(it.next().alarmId)) it.remove();
        }
        RooboCloud.ok(l, null);
    }

    /** data: {list:[{content, created_at, sendtype, type, length}]}, newest first. */
    public void getChatMessageList(long since, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        RooboCloud.ok(l, RooboCloud.map("list", d.chats));
    }

    /** A voice clip from the app (type 2, sendtype 1); content is the clip's path. */
    public void sendVoice(String path, int seconds, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        send(d, 2, path, seconds);
        RooboCloud.ok(l, null);
    }

    /** Text the device reads aloud (type 1, sendtype 1). */
    public void sendTTSText(String text, ResultListener l) {
        RooboCloud.Device d = RooboCloud.device(l);
        if (d == null) return;
        send(d, 1, text, 0);
        RooboCloud.ok(l, null);
    }

    private static void send(RooboCloud.Device d, int type, String content, int length) {
        RooboCloud.Chat c = new RooboCloud.Chat();
        c.type = type;
        c.sendtype = 1;
        c.content = content;
        c.length = length;
        c.created_at = RooboCloud.now();
        d.chats.add(0, c);
    }

    private static void fill(RooboCloud.Alarm a, AlarmMessage m) {
        a.name = m.alarmName;
        a.timer = m.alarmTimer;
        a.type = m.alarmType;
        a.status = m.alarmStatus;
        a.repeat = m.alarmRepeat;
        a.extra = m.alarmExtra;
        a.timezone = m.alarmTimezone;
    }
}
