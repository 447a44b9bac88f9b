/*
 * Holds a snapshot of a device's reported state as a plain mutable bean: top-level scalar settings
 * and flags, several nested static holder types for grouped sub-records, and lists of guard time
 * windows and users. Nothing here computes or validates; every method either returns a field or
 * overwrites it, so values go in through setters and come out through getters unchanged. Primitive
 * fields read as 0 or false until set, while object and list fields read as null. No call order is
 * required, but a nested record must be built and passed to its setter before the parent's getter
 * returns anything but null.
 */
package com.telderia.cms.been.roobo;

import java.io.Serializable;
import java.util.List;

/**
 * Accessors copy the underscored field names verbatim, so bean-property introspection sees
 * property names such as device_type, lock_status and power_supply rather than camel-case forms;
 * renaming a field's accessor pair changes the property name that any name-based binder matches
 * on.
 */
public class RobMentalModelData implements Serializable{

    private boolean autodefense;
    /**
     * Any int is accepted with no range check, and an unset value reads as 0, which cannot be told
     * apart from a reported 0.
     */
    private int battery;
    private int chatlevel;
    private String device_type;
    private FaceTrackBean face_track;
    private GrowplanBean growplan;
    private int hall;
    /**
     * The getter is isHasAlarm, so introspection strips the leading is and the property name comes
     * out as hasAlarm, matching the field.
     */
    private boolean hasAlarm;
    private String index_config;
    private int insurance;
    private boolean ipcdetect;
    /**
     * Because the field name itself begins with is, its getter is isIs4GOn; introspection strips
     * one is and reports the property as is4GOn, so it still lines up with the field name.
     */
    private boolean is4GOn;
    private boolean isChildLockOn;
    private boolean isEarLightOn;
    /**
     * Kept separately from autodefense; nothing here ties the two flags together, so each must be
     * set on its own.
     */
    private boolean isdefense;
    private int lock_status;
    private String mcid;
    private MomentBean moment;
    private MsginfoBean msginfo;
    private int mtdetect;
    private String name;
    private String net;
    private NightmodeBean nightmode;
    private boolean online;
    private String pcode;
    private String phone;
    private PlayinfoBean playinfo;
    private boolean power;
    private boolean power_supply;
    private int rvnotify;
    private int simFlow;
    private SoundBean sound;
    private String timbre;
    private String tips;
    /**
     * Stored as given with no bounds, like battery; 0 is both the default and a possible real
     * value.
     */
    private int volume;
    private String wifissid;
    /**
     * The wildcard element type means callers can read elements only as Object and cannot add
     * anything but null through this reference, while setDevices accepts a list of any element
     * type.
     */
    private List<?> devices;
    private List<GuardTimesBean> guard_times;
    private List<UsersBean> users;

    public boolean isAutodefense() {
        return autodefense;
    }

    public void setAutodefense(boolean autodefense) {
        this.autodefense = autodefense;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public int getChatlevel() {
        return chatlevel;
    }

    public void setChatlevel(int chatlevel) {
        this.chatlevel = chatlevel;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public FaceTrackBean getFace_track() {
        return face_track;
    }

    public void setFace_track(FaceTrackBean face_track) {
        this.face_track = face_track;
    }

    public GrowplanBean getGrowplan() {
        return growplan;
    }

    public void setGrowplan(GrowplanBean growplan) {
        this.growplan = growplan;
    }

    public int getHall() {
        return hall;
    }

    public void setHall(int hall) {
        this.hall = hall;
    }

    public boolean isHasAlarm() {
        return hasAlarm;
    }

    public void setHasAlarm(boolean hasAlarm) {
        this.hasAlarm = hasAlarm;
    }

    public String getIndex_config() {
        return index_config;
    }

    public void setIndex_config(String index_config) {
        this.index_config = index_config;
    }

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    public boolean isIpcdetect() {
        return ipcdetect;
    }

    public void setIpcdetect(boolean ipcdetect) {
        this.ipcdetect = ipcdetect;
    }

    /**
     * Same double-is pattern as the other is-prefixed fields: the bean property is is4GOn, not
     * Is4GOn.
     */
    public boolean isIs4GOn() {
        return is4GOn;
    }

    public void setIs4GOn(boolean is4GOn) {
        this.is4GOn = is4GOn;
    }

    /**
     * Introspection reports this property as isChildLockOn, the same as the field.
     */
    public boolean isIsChildLockOn() {
        return isChildLockOn;
    }

    public void setIsChildLockOn(boolean isChildLockOn) {
        this.isChildLockOn = isChildLockOn;
    }

    public boolean isIsEarLightOn() {
        return isEarLightOn;
    }

    public void setIsEarLightOn(boolean isEarLightOn) {
        this.isEarLightOn = isEarLightOn;
    }

    /**
     * The field is isdefense, so the getter gains a second is and the property name stays
     * isdefense.
     */
    public boolean isIsdefense() {
        return isdefense;
    }

    public void setIsdefense(boolean isdefense) {
        this.isdefense = isdefense;
    }

    public int getLock_status() {
        return lock_status;
    }

    public void setLock_status(int lock_status) {
        this.lock_status = lock_status;
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public MomentBean getMoment() {
        return moment;
    }

    public void setMoment(MomentBean moment) {
        this.moment = moment;
    }

    public MsginfoBean getMsginfo() {
        return msginfo;
    }

    public void setMsginfo(MsginfoBean msginfo) {
        this.msginfo = msginfo;
    }

    public int getMtdetect() {
        return mtdetect;
    }

    public void setMtdetect(int mtdetect) {
        this.mtdetect = mtdetect;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public NightmodeBean getNightmode() {
        return nightmode;
    }

    public void setNightmode(NightmodeBean nightmode) {
        this.nightmode = nightmode;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public PlayinfoBean getPlayinfo() {
        return playinfo;
    }

    public void setPlayinfo(PlayinfoBean playinfo) {
        this.playinfo = playinfo;
    }

    public boolean isPower() {
        return power;
    }

    public void setPower(boolean power) {
        this.power = power;
    }

    public boolean isPower_supply() {
        return power_supply;
    }

    public void setPower_supply(boolean power_supply) {
        this.power_supply = power_supply;
    }

    public int getRvnotify() {
        return rvnotify;
    }

    public void setRvnotify(int rvnotify) {
        this.rvnotify = rvnotify;
    }

    public int getSimFlow() {
        return simFlow;
    }

    public void setSimFlow(int simFlow) {
        this.simFlow = simFlow;
    }

    public SoundBean getSound() {
        return sound;
    }

    public void setSound(SoundBean sound) {
        this.sound = sound;
    }

    public String getTimbre() {
        return timbre;
    }

    public void setTimbre(String timbre) {
        this.timbre = timbre;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getWifissid() {
        return wifissid;
    }

    public void setWifissid(String wifissid) {
        this.wifissid = wifissid;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it show through
     * in this object; the result is null until setDevices is called.
     */
    public List<?> getDevices() {
        return devices;
    }

    public void setDevices(List<?> devices) {
        this.devices = devices;
    }

    public List<GuardTimesBean> getGuard_times() {
        return guard_times;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are seen through
     * getGuard_times as well.
     */
    public void setGuard_times(List<GuardTimesBean> guard_times) {
        this.guard_times = guard_times;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Stores the reference it is given; passing null leaves getUsers returning null.
     */
    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Both values are held as raw strings with no parsing, so any meaning they encode is left to
     * the caller.
     */
    public static class FaceTrackBean {

        /**
         * Shares its name with the outer face_track field but is a String inside this holder, a
         * separate value from the outer FaceTrackBean reference.
         */
        private String face_track;
        private String user_push;

        public String getFace_track() {
            return face_track;
        }

        public void setFace_track(String face_track) {
            this.face_track = face_track;
        }

        public String getUser_push() {
            return user_push;
        }

        public void setUser_push(String user_push) {
            this.user_push = user_push;
        }
    }

    /**
     * Every scalar here is a String, including age, so numeric-looking values are not converted or
     * checked.
     */
    public static class GrowplanBean {

        private String age;
        private String babyId;
        private String img;
        private String nickname;
        private String tips;
        /**
         * Null until set; the getter hands back the stored list itself.
         */
        private List<String> tags;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBabyId() {
            return babyId;
        }

        public void setBabyId(String babyId) {
            this.babyId = babyId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * Has the same single int maxid as MsginfoBean but is a distinct type, so one cannot be
     * assigned where the other is expected.
     */
    public static class MomentBean {

        /**
         * Reads 0 until set, which is also a storable value, so 0 does not by itself signal
         * absence.
         */
        private int maxid;

        public int getMaxid() {
            return maxid;
        }

        public void setMaxid(int maxid) {
            this.maxid = maxid;
        }
    }

    public static class MsginfoBean {

        private int maxid;

        public int getMaxid() {
            return maxid;
        }

        public void setMaxid(int maxid) {
            this.maxid = maxid;
        }
    }

    public static class NightmodeBean {

        public static class TimerangBean {
        }
    }

    /**
     * Holds the current play state as status and type strings plus an int mode, none of which is
     * checked against a fixed set of values.
     */
    public static class PlayinfoBean {

        /**
         * Typed by the ExtrasBean nested in RobPlayStatusIInfo, not by the ExtrasBean declared
         * further down in this class; the two are distinct types, and only the former fits this
         * field and its accessors.
         */
        private RobPlayStatusIInfo.PlayinfoBean.ExtrasBean extras;
        private int mode;
        private String status;
        private String type;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public RobPlayStatusIInfo.PlayinfoBean.ExtrasBean getExtras() {
            return extras;
        }

        public void setExtras(RobPlayStatusIInfo.PlayinfoBean.ExtrasBean extras) {
            this.extras = extras;
        }

        /**
         * Its content field is typed by RobPlayStatusIInfo's ContentBean, so the ContentBean
         * declared just below cannot be stored into it despite sharing the name.
         */
        public static class ExtrasBean {

            private RobPlayStatusIInfo.PlayinfoBean.ExtrasBean.ContentBean content;

            public RobPlayStatusIInfo.PlayinfoBean.ExtrasBean.ContentBean getContent() {
                return content;
            }

            public void setContent(RobPlayStatusIInfo.PlayinfoBean.ExtrasBean.ContentBean content) {
                this.content = content;
            }

            public static class ContentBean {

                /**
                 * catid, fid and id are plain ints that read 0 until set; nothing checks them for
                 * uniqueness or relates them to each other.
                 */
                private int catid;
                private String cname;
                /**
                 * The getter is isFav_able, so introspection reports the property as fav_able.
                 */
                private boolean fav_able;
                private int fid;
                private String flag;
                private int id;
                private String img_large;

                /**
                 * An int with no unit implied by the code and no range check.
                 */
                private int length;
                private String ressrc;

                private String title;

                /**
                 * Accessors are declared in a different order from the fields; order has no effect
                 * on behaviour.
                 */
                public String getFlag() {
                    return flag;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getFid() {
                    return fid;
                }

                public void setFid(int fid) {
                    this.fid = fid;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getLength() {
                    return length;
                }

                public void setLength(int length) {
                    this.length = length;
                }

                public String getImg_large() {
                    return img_large;
                }

                public void setImg_large(String img_large) {
                    this.img_large = img_large;
                }

                public int getCatid() {
                    return catid;
                }

                public void setCatid(int catid) {
                    this.catid = catid;
                }

                public String getCname() {
                    return cname;
                }

                public void setCname(String cname) {
                    this.cname = cname;
                }

                public boolean isFav_able() {
                    return fav_able;
                }

                public void setFav_able(boolean fav_able) {
                    this.fav_able = fav_able;
                }

                public String getRessrc() {
                    return ressrc;
                }

                public void setRessrc(String ressrc) {
                    this.ressrc = ressrc;
                }
            }
        }
    }

    /**
     * A boolean flag and a string are set independently; nothing here makes notifyvoice depend on
     * nodisturb.
     */
    public static class SoundBean {

        private boolean nodisturb;
        private String notifyvoice;

        public boolean isNodisturb() {
            return nodisturb;
        }

        public void setNodisturb(boolean nodisturb) {
            this.nodisturb = nodisturb;
        }

        public String getNotifyvoice() {
            return notifyvoice;
        }

        public void setNotifyvoice(String notifyvoice) {
            this.notifyvoice = notifyvoice;
        }
    }

    /**
     * start and end are kept as raw strings: nothing parses them or checks that start precedes
     * end, so a pair such as start 22:00 and end 06:00 is stored exactly as given.
     */
    public static class GuardTimesBean {

        private String end;
        private String start;

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }
    }

    /**
     * Each flag is independent, so a user can be both manager and inrange, either, or neither;
     * userid is a free string with no format check.
     */
    public static class UsersBean {

        private String headimg;
        private boolean inrange;
        private boolean manager;
        private String name;
        private String userid;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public boolean isInrange() {
            return inrange;
        }

        public void setInrange(boolean inrange) {
            this.inrange = inrange;
        }

        public boolean isManager() {
            return manager;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        /**
         * Separate from the outer class's name field, which belongs to the parent record rather
         * than to a listed user.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
