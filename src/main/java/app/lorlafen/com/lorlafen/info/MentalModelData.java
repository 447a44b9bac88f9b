/*
 * Holds one device's settings and status as a small tree of plain beans: scalar flags, counters
 * and strings on the outer class, grouped values in nested beans such as SoundBean, PlayinfoBean,
 * GrowplanBean and FaceTrackBean, and lists of GuardTimesBean windows and UsersBean entries. No
 * method computes anything; every accessor reads or writes exactly one field with no check or
 * conversion, so values come out exactly as they went in. There is no static state, and the nested
 * types are static, so each can be built on its own without an outer instance.
 */
package app.lorlafen.com.lorlafen.info;

import java.io.Serializable;
import java.util.List;

/**
 * Plain data holder for one device's state. Every field starts at its Java default (false, 0 or
 * null) until a setter or deserializer fills it, so a missing value and a real false or zero look
 * the same. Implementing Serializable lets an instance be put in a Bundle or Intent, and the
 * nested bean types its fields hold implement it as well.
 */
public class MentalModelData implements Serializable {

    /**
     * No serialVersionUID is declared, so Java serialization computes one from the class's fields,
     * methods and interfaces; adding, removing or renaming a member changes it, and bytes written
     * before the change then fail to read back with InvalidClassException.
     */
    private boolean hasAlarm;
    private int insurance;
    /**
     * Accessor names copy the field names with their underscores and casing, so device_type is
     * read with getDevice_type; renaming a field leaves its accessors under the old name unless
     * they are renamed too.
     */
    private String device_type;
    private String wifissid;
    private int chatlevel;
    private SoundBean sound;
    private int rvnotify;
    private PlayinfoBean playinfo;
    private String name;
    private MomentBean moment;
    private String tips;
    private boolean ipcdetect;
    private boolean autodefense;
    private int lock_status;
    private int mtdetect;
    private NightmodeBean nightmode;
    /**
     * Like volume, this is a plain int: the setter takes any value, including negatives or 0, so
     * any range the rest of the app expects is not enforced here.
     */
    private int battery;
    private String net;
    private int simFlow;
    /**
     * Fields whose names already begin with is get getters such as isIsdefense and isIs4GOn;
     * JavaBeans introspection strips one is and reports the properties as isdefense and is4GOn,
     * matching the fields.
     */
    private boolean isdefense;
    private boolean isEarLightOn;
    private boolean is4GOn;
    private MsginfoBean msginfo;
    private boolean isChildLockOn;
    private String pcode;
    private String index_config;
    private int hall;
    private GrowplanBean growplan;
    private FaceTrackBean face_track;
    private boolean online;
    private boolean power;
    private boolean power_supply;
    private int volume;
    private String phone;
    private String mcid;
    private String timbre;
    /**
     * A list that was never set reads back as null, while one set to an empty list reads back
     * empty, so callers must test for null before iterating.
     */
    private List<GuardTimesBean> guard_times;
    private List<UsersBean> users;
    /**
     * The wildcard type means getDevices yields elements only as Object, so callers must cast each
     * one, and setDevices accepts a list of any element type.
     */
    private List<?> devices;

    /**
     * Each getter and setter pair touches only its own field, so setters can be called in any
     * order and give the same final state.
     */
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

    /**
     * The getter is isHasAlarm, so JavaBeans introspection reports this as the property hasAlarm,
     * the same as the field name.
     */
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

    public boolean isIs4GOn() {
        return is4GOn;
    }

    public void setIs4GOn(boolean is4GOn) {
        this.is4GOn = is4GOn;
    }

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

    public boolean isIsdefense() {
        return isdefense;
    }

    public void setIsdefense(boolean isdefense) {
        this.isdefense = isdefense;
    }

    /**
     * lock_status is an int while isChildLockOn is a separate boolean; the two are stored
     * independently and nothing here keeps them in step.
     */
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

    /**
     * Returns the stored bean itself, so setting status or mode on the result changes this
     * object's play info.
     */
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

    /**
     * power and power_supply are two independent booleans; setting one does not change the other.
     */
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
     * Returns the stored list itself, not a copy.
     */
    public List<?> getDevices() {
        return devices;
    }

    public void setDevices(List<?> devices) {
        this.devices = devices;
    }

    /**
     * Hands back the stored list itself, so adding or removing windows through the result changes
     * this object.
     */
    public List<GuardTimesBean> getGuard_times() {
        return guard_times;
    }

    public void setGuard_times(List<GuardTimesBean> guard_times) {
        this.guard_times = guard_times;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Keeps the caller's list without copying it, so later changes the caller makes to that list
     * show through getUsers.
     */
    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }


    /**
     * Every field is text, age included, so a value such as "3" stays a String and no number
     * parsing or validation happens here.
     */
    public static class GrowplanBean implements Serializable {

        private String nickname;
        private String age;
        private String img;
        private String babyId;
        private String tips;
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

        /**
         * Returns the stored tag list itself; null if setTags was never called.
         */
        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * The name face_track appears twice: the outer class's getFace_track returns this bean, while
     * the getter here returns the String field of the same name.
     */
    public static class FaceTrackBean implements Serializable {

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
     * Declares no fields, so getNightmode can only tell whether an instance was set, not any
     * setting inside it.
     */
    public static class NightmodeBean implements Serializable {

        public static class TimerangBean {
        }
    }

    /**
     * MsginfoBean and MomentBean have the same single int maxid but are separate types, so one
     * cannot be passed where the other is expected.
     */
    public static class MsginfoBean implements Serializable {

        private int maxid;

        public int getMaxid() {
            return maxid;
        }

        public void setMaxid(int maxid) {
            this.maxid = maxid;
        }
    }

    public static class MomentBean implements Serializable {

        private int maxid;

        public int getMaxid() {
            return maxid;
        }

        public void setMaxid(int maxid) {
            this.maxid = maxid;
        }
    }



    /**
     * nodisturb is a boolean read through isNodisturb, while notifyvoice is kept as a String with
     * no check of its contents.
     */
    public static class SoundBean implements Serializable {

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
     * status and type are free-form strings and mode an int; none is checked against a set of
     * allowed values.
     */
    public static class PlayinfoBean implements Serializable {

        private String status;
        private String type;
        private int mode;
        /**
         * Typed with PlayStatusIInfo's nested ExtrasBean, not the ExtrasBean declared inside this
         * class, so getExtras and setExtras exchange that class's objects and the two types do not
         * interchange.
         */
        private PlayStatusIInfo.PlayinfoBean.ExtrasBean extras;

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

        public PlayStatusIInfo.PlayinfoBean.ExtrasBean getExtras() {
            return extras;
        }

        public void setExtras(PlayStatusIInfo.PlayinfoBean.ExtrasBean extras) {
            this.extras = extras;
        }

        public static class ExtrasBean {

            /**
             * Likewise typed with PlayStatusIInfo's ContentBean rather than the ContentBean nested
             * below.
             */
            private PlayStatusIInfo.PlayinfoBean.ExtrasBean.ContentBean content;

            public PlayStatusIInfo.PlayinfoBean.ExtrasBean.ContentBean getContent() {
                return content;
            }

            public void setContent(PlayStatusIInfo.PlayinfoBean.ExtrasBean.ContentBean content) {
                this.content = content;
            }

            /**
             * id, fid and catid are separate int fields, and fav_able is read through isFav_able,
             * following the underscore-keeping naming of the outer class.
             */
            public static class ContentBean {

                private String flag;
                private int id;
                private int fid;
                private String title;
                private int length;
                private String img_large;
                private int catid;
                private String cname;
                private boolean fav_able;
                private String ressrc;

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
     * start and end are kept as strings with no parsing or ordering check, so an end earlier than
     * start, or an empty string, is stored as given.
     */
    public static class GuardTimesBean implements Serializable {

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
     * inrange and manager are independent booleans read through isInrange and isManager; nothing
     * here stops several users in one list from having manager set.
     */
    public static class UsersBean implements Serializable {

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
