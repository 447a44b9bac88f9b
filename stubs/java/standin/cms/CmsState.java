// Stand-in for the CMS web service's data (the service is not available): accounts, SMS codes, devices, shares and device settings, in memory.
package standin.cms;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the CMS keeps. CmsServer reads and changes it under the class lock; tests and the roobo
 * stand-in use the public static helpers.
 */
public class CmsState {

    /**
     * One CMS account. The CMS only ever sees passwords as the app sends them: the MD5 of the
     * typed text as 32 lower-case hex digits (Security.md5Pwd).
     */
    public static class Account {
        /** Login name, "du_" + product code + ":" + phone for accounts the app registers. */
        public String account;
        public String phone;
        /** As set by the app (MobileRegister, ResetPwd, SetUserKey): md5Pwd of the typed password. */
        public String password;
        public String userName = "";
        public String rooboUid = "";
        /** LoginSession of the latest MonUserLoginMc, null before a login. */
        public String session;
    }

    /** A device shared to another account. */
    public static class Share {
        public String someone;
        public String beginTime;
        public String endTime;
        public String privilege;
    }

    /** One device, found by its serial number (devSn) or its CMS id (devId). */
    public static class Device {
        public String devSn;
        public String devId;
        public String name;
        public boolean online;
        /** Owning account name, null when unbound. */
        public String owner;
        public final List<Share> shares = new ArrayList<Share>();
        /**
         * What the device holds, by the OperateDevice XML names: mp3Volume, welcomePrompt.Flag,
         * networkPrompt.Flag, videoPrompt.Flag (and .BeginTime/.EndTime), LockState,
         * LedArrayState, BatteryState, Percentage, mute.Flag, mute.BeginTime, mute.EndTime,
         * PtzDirectionH, PtzDegreeH, PtzDirection (ControlPtz), StreamType and HashToken (op 23).
         */
        public final Map<String, String> settings = new LinkedHashMap<String, String>();
        /** Firmware now running, and the newest one the CMS offers ("" = none). */
        public String version = "LF_BOT_v1.0_v1.0.0";
        public String newVersion = "";
        public String p2pId;
        public String mac;
        public String ssid = "";
        public String ip = "";
        public String apiId = "";
        public String apiToken = "";
        public String loginTime;
        /** Device-side ports of the stream and the intercom. */
        public int videoPort = 5540;
        public int talkPort = 5541;
        public int reboots;

        public boolean isUser(String account) {
            return account.equals(owner) || shareOf(account) != null;
        }

        public Share shareOf(String account) {
            for (Share s : shares) {
                if (s.someone.equals(account)) {
                    return s;
                }
            }
            return null;
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();
    /** By account name. */
    static final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    /** Phone -> last SMS code sent to it. */
    static final Map<String, String> authCodes = new HashMap<String, String>();
    /** By serial number. */
    static final Map<String, Device> devices = new LinkedHashMap<String, Device>();
    private static int deviceSeq;
    /** Newest app version the CMS offers (MonGetProductClientVersion); "" = none published. */
    public static String clientVersion = "";
    /** Where that version is downloaded from. */
    public static String downloadUrl = "";

    public static synchronized void reset() {
        accounts.clear();
        authCodes.clear();
        devices.clear();
        deviceSeq = 0;
        clientVersion = "";
        downloadUrl = "";
    }

    /** The last SMS code sent to phone (MonGetAuthCode or MonGetPassword), or null. */
    public static synchronized String authCode(String phone) {
        return authCodes.get(phone);
    }

    /** The account registered with this phone, or null. */
    public static synchronized Account account(String phone) {
        for (Account a : accounts.values()) {
            if (phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    /** The device with this serial number, or null. */
    public static synchronized Device device(String devSn) {
        return devices.get(devSn);
    }

    /**
     * Adds an account as MobileRegister would; password is in the form the app sends
     * (Security.md5Pwd of the typed text).
     */
    public static synchronized Account addAccount(String account, String phone, String password) {
        Account a = new Account();
        a.account = account;
        a.phone = phone;
        a.password = password;
        accounts.put(account, a);
        return a;
    }

    /**
     * Binds the device devSn to the account of phone as its owner, creating the device if
     * needed; the account must exist.
     */
    public static synchronized Device addDevice(String phone, String devSn, String name, boolean online) {
        Account a = account(phone);
        if (a == null) {
            throw new IllegalStateException("no CMS account for phone " + phone);
        }
        Device d = devices.get(devSn);
        if (d == null) {
            d = newDevice(devSn);
        }
        d.name = name;
        d.online = online;
        d.owner = a.account;
        d.shares.remove(d.shareOf(a.account));
        return d;
    }

    static Device newDevice(String devSn) {
        Device d = new Device();
        d.devSn = devSn;
        d.devId = String.format(Locale.US, "MW%010d", ++deviceSeq);
        d.p2pId = "ELR-" + hex(4).toUpperCase(Locale.US);
        d.mac = String.format(Locale.US, "A0:2C:%02X:%02X:%02X:%02X", RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
        d.loginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        d.settings.put("mp3Volume", "50");
        for (String prompt : new String[]{"welcomePrompt", "networkPrompt", "videoPrompt"}) {
            d.settings.put(prompt + ".Flag", "1");
            d.settings.put(prompt + ".BeginTime", "0001");
            d.settings.put(prompt + ".EndTime", "2359");
        }
        d.settings.put("LockState", "0");
        d.settings.put("LedArrayState", "1");
        d.settings.put("BatteryState", "0");
        d.settings.put("Percentage", "100");
        d.settings.put("mute.Flag", "0");
        d.settings.put("mute.BeginTime", "2200");
        d.settings.put("mute.EndTime", "0700");
        d.settings.put("PtzDirectionH", "0");
        d.settings.put("PtzDegreeH", "0");
        devices.put(devSn, d);
        return d;
    }

    static Device deviceById(String devId) {
        for (Device d : devices.values()) {
            if (d.devId.equals(devId)) {
                return d;
            }
        }
        return null;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.US, "%02x", x & 0xff));
        }
        return sb.toString();
    }
}
