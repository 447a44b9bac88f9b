/*
 * Mutable model of one device: string identifiers and names, integer values such as volume,
 * battery and online, a login address and port, the ThrP2PID, ThrApiID and ThrSecret strings, a
 * boolean isExpand and an optional nested DevInfo. Every member is read and written through getter
 * and setter pairs without checks. Ints start at 0, the boolean at false and references at null.
 */
package com.telderia.cms.been;

public class MWDevModel {
    private String devId;
    private String ThrDevSN;
    private String name;
    private String thmName;
    /**
     * Held as an int rather than a boolean, like isManager and isCharging, so any integer can be
     * stored; nothing here limits the value.
     */
    private int online;
    private int isManager;
    private int volume;
    private int battery;
    private int isCharging;
    private String IpForUserlogin;
    private int PortForUserlogin;
    private String ThrP2PID;
    private String ThrApiID;
    private String ThrSecret;
    private boolean isExpand;
    /**
     * Package-private, so classes in this package can read or replace it directly, bypassing
     * getDevInfo and setDevInfo; it stays null until set.
     */
    DevInfo _devinfo;

    public boolean getIsExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public String getDevId() {
        return devId;
    }

    /**
     * this. is needed where the parameter shares the field's name, as here; setters whose
     * parameter differs only in case, such as setThrDevSN, use a bare assignment.
     */
    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getThrDevSN() {
        return ThrDevSN;
    }

    public void setThrDevSN(String thrDevSN) {
        ThrDevSN = thrDevSN;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThmName() {
        return thmName;
    }

    public void setThmName(String thmName) {
        this.thmName = thmName;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(int isCharging) {
        this.isCharging = isCharging;
    }

    public String getIpForUserlogin() {
        return IpForUserlogin;
    }

    public void setIpForUserlogin(String ipForUserlogin) {
        IpForUserlogin = ipForUserlogin;
    }

    public int getPortForUserlogin() {
        return PortForUserlogin;
    }

    public void setPortForUserlogin(int portForUserlogin) {
        PortForUserlogin = portForUserlogin;
    }

    public String getThrP2PID() {
        return ThrP2PID;
    }

    public void setThrP2PID(String thrP2PID) {
        ThrP2PID = thrP2PID;
    }

    public String getThrApiID() {
        return ThrApiID;
    }

    public void setThrApiID(String thrApiID) {
        ThrApiID = thrApiID;
    }

    public String getThrSecret() {
        return ThrSecret;
    }

    public void setThrSecret(String thrSecret) {
        ThrSecret = thrSecret;
    }

    public DevInfo getDevInfo() {
        return _devinfo;
    }

    /**
     * Stores the given reference, so later changes to that DevInfo show through this model;
     * passing null clears it.
     */
    public void setDevInfo(DevInfo devInfo) {
        this._devinfo = devInfo;
    }

    /**
     * Static nested class, so a DevInfo can be built and filled without an MWDevModel and attached
     * later through setDevInfo; its five fields are Strings that are null until set.
     */
    public static class DevInfo {
        private String DevID;
        private String DevVer;
        private String SSID;
        private String DevIP;
        private String MAC;

        public String getDevID() {
            return DevID;
        }

        public void setDevID(String devID) {
            DevID = devID;
        }

        public String getDevVer() {
            return DevVer;
        }

        public void setDevVer(String devVer) {
            DevVer = devVer;
        }

        public String getSSID() {
            return SSID;
        }

        public void setSSID(String SSID) {
            this.SSID = SSID;
        }

        public String getDevIP() {
            return DevIP;
        }

        public void setDevIP(String devIP) {
            DevIP = devIP;
        }

        public String getMAC() {
            return MAC;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
        }
    }
}
