/*
 * Plain data holders for a list of devices, where each device is an McidsBean with status flags
 * and counters plus a nested DetailBean that repeats many of the same fields and adds settings,
 * schedules and user lists. Every accessor only reads or assigns its own field, with no
 * validation, copying or events, so lists passed in or out are shared by reference. A field that
 * appears at both levels, such as battery or online, is two separate fields, and nothing here
 * keeps the two in step. Unset fields keep Java defaults (false, 0, null), except isExist, which
 * starts true.
 */
package app.lorlafen.com.lorlafen.model;

import app.lorlafen.com.lorlafen.info.BabyInfoData;

import java.util.List;

/**
 * Top-level holder of two lists. Both are null until their setters are called, so readers must
 * check for null before iterating.
 */
public class DetailInfoBean {

    /**
     * Entries are kept in the order of the list that was passed to setMcids. The getter hands back
     * that same list object, so adding to or removing from it changes this bean directly.
     */
    private List<McidsBean> mcids;
    /**
     * The wildcard element type means callers can read elements only as Object and cannot add
     * anything to the list except null through this reference.
     */
    private List<?> requests;

    /**
     * Returns the stored reference itself, so it is null if setMcids was never called or was
     * passed null.
     */
    public List<McidsBean> getMcids() {
        return mcids;
    }

    public void setMcids(List<McidsBean> mcids) {
        this.mcids = mcids;
    }

    public List<?> getRequests() {
        return requests;
    }

    public void setRequests(List<?> requests) {
        this.requests = requests;
    }

    /**
     * Static nested type, so instances can be created without any DetailInfoBean instance. Its
     * fields fall into two groups: device status values and state kept only on the client side.
     */
    public static class McidsBean {

        /**
         * These status fields have counterparts with the same names in DetailBean. Each copy is
         * independent, so after setBattery(80) is called here, getDetail().getBattery() still
         * returns whatever was last set there.
         */
        private boolean power_supply;
        private int battery;
        private boolean online;
        private boolean power;
        private String name;
        private int simFlow;
        /**
         * Null until setDetail is called, so code that reaches a field through getDetail() needs a
         * null check first.
         */
        private DetailBean detail;
        private String phone;
        private int volume;
        private boolean is4GOn;
        private boolean isdefense;
        private boolean manager;
        /**
         * The device identifier here and DetailBean.mcid are separate fields. Matching or looking
         * up entries by id must read the same one consistently.
         */
        private String mcid;
        private String device_type;
        private String pcode;

        /**
         * Starts false and is never touched by the status setters, so updating the device data
         * leaves the expanded state unchanged.
         */
        private boolean isExpand;//是否展开纪录忽略
        /**
         * Stores whatever list is passed in, so it is null until setDataBeans is called. Because
         * the list is not copied, changes made by the caller afterwards are visible through
         * getDataBeans.
         */
        private List<BabyInfoData.DataBean> mDataBeans;//存储了很多孩子的信息
        private boolean isEarLightOn;//是否打开了耳灯
        private boolean isChildLockOn;//是否开启了童锁
        /**
         * The initializer is the only place a default value differs from Java's defaults. A newly
         * constructed entry counts as existing until setExist(false) is called.
         */
        private boolean isExist = true;//如果被删掉了则让它为false

        public boolean isExist() {
            return isExist;
        }

        public void setExist(boolean exist) {
            isExist = exist;
        }

        /**
         * Together with isIsEarLightOn, this getter reads the same field. The same holds for
         * setEarLightOn and setIsEarLightOn, so a write through either setter is visible through
         * both getters.
         */
        public boolean isEarLightOn() {
            return isEarLightOn;
        }

        public void setEarLightOn(boolean earLightOn) {
            isEarLightOn = earLightOn;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        /**
         * The bean property name is dataBeans, not the field name. The m prefix on the field does
         * not appear in any accessor name.
         */
        public List<BabyInfoData.DataBean> getDataBeans() {
            return mDataBeans;
        }

        public void setDataBeans(List<BabyInfoData.DataBean> dataBeans) {
            mDataBeans = dataBeans;
        }

        /**
         * This getter and isIsChildLockOn return one and the same field. Either setter pair
         * updates it, so the two spellings cannot disagree.
         */
        public boolean isChildLockOn() {
            return isChildLockOn;
        }

        public void setChildLockOn(boolean childLockOn) {
            isChildLockOn = childLockOn;
        }

        /**
         * No range check is done, so any int is accepted, including negative numbers or values
         * above 100.
         */
        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        /**
         * The accessor keeps the underscore, so under JavaBeans naming the property is
         * device_type, not deviceType. Renaming the field without renaming the accessors would
         * break that pairing.
         */
        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        /**
         * Under the JavaBeans rule for boolean getters, the "is" prefix is followed by the
         * property name, so this getter maps to the property is4GOn.
         */
        public boolean isIs4GOn() {
            return is4GOn;
        }

        public void setIs4GOn(boolean is4GOn) {
            this.is4GOn = is4GOn;
        }

        /**
         * This second accessor pair aliases the isChildLockOn field already exposed through
         * isChildLockOn() and setChildLockOn().
         */
        public boolean isIsChildLockOn() {
            return isChildLockOn;
        }

        public void setIsChildLockOn(boolean isChildLockOn) {
            this.isChildLockOn = isChildLockOn;
        }

        /**
         * This is the second name for the isEarLightOn field. The isIs spelling gives it the bean
         * property name isEarLightOn.
         */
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

        public boolean isManager() {
            return manager;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        public String getMcid() {
            return mcid;
        }

        public void setMcid(String mcid) {
            this.mcid = mcid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public int getSimFlow() {
            return simFlow;
        }

        public void setSimFlow(int simFlow) {
            this.simFlow = simFlow;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        /**
         * Static nested type that carries the device's full state. Its scalar fields overlap with
         * McidsBean but are stored separately, and the nested beans group the sound, growth plan,
         * face tracking, schedule and user data.
         */
        public static class DetailBean {

            private String appId;
            private boolean hasAlarm;
            private String pcode;
            private boolean isdefense;
            private String net;
            private String timbre;
            private int volume;
            private boolean isChildLockOn;
            /**
             * Numeric flags such as hall, rvnotify, mtdetect and lock_status are stored as raw
             * ints. No range is enforced and their values are never interpreted in this code.
             */
            private int hall;
            private String tips;
            private String mcid;
            private String device_type;
            private int rvnotify;
            private boolean online;
            private String wifissid;
            private boolean power;
            private boolean autodefense;
            private boolean is4GOn;
            /**
             * This int sits next to the boolean isChildLockOn, and the two are not derived from
             * each other. Setting one leaves the other as it was.
             */
            private int lock_status;
            private SoundBean sound;
            private boolean ipcdetect;
            private String phone;
            private boolean power_supply;
            private int battery;
            private int mtdetect;
            private int simFlow;
            private NightmodeBean nightmode;
            private int insurance;
            private MomentBean moment;
            private GrowplanBean growplan;
            private FaceTrackBean face_track;
            private MsginfoBean msginfo;
            private PlayinfoBean playinfo;
            private String name;
            /**
             * Stored as given, so an unset bean reads 0 here, the same as an explicit zero. A
             * caller cannot tell the two cases apart.
             */
            private int chatlevel;
            private String index_config;
            private boolean isEarLightOn;
            /**
             * Wildcard list, so elements come out typed as Object and cannot be added through this
             * reference. The getter returns the stored list itself.
             */
            private List<?> devices;
            /**
             * Each entry holds a start and an end string. Nothing checks the time format, the
             * order of start and end, or overlaps between entries.
             */
            private List<GuardTimesBean> guard_times;
            /**
             * A user's manager flag here is a separate field from McidsBean.manager, and nothing
             * here derives one from the other.
             */
            private List<UsersBean> users;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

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

            public boolean isIs4GOn() {
                return is4GOn;
            }

            public void setIs4GOn(boolean is4GOn) {
                this.is4GOn = is4GOn;
            }

            /**
             * DetailBean has only this one accessor pair for the flag. McidsBean, by contrast,
             * offers two spellings for the same field.
             */
            public boolean isIsChildLockOn() {
                return isChildLockOn;
            }

            public void setIsChildLockOn(boolean childLockOn) {
                isChildLockOn = childLockOn;
            }

            public boolean isIsEarLightOn() {
                return isEarLightOn;
            }

            public void setIsEarLightOn(boolean earLightOn) {
                isEarLightOn = earLightOn;
            }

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
             * Returns the wildcard list as stored, null if it was never set.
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

            public void setGuard_times(List<GuardTimesBean> guard_times) {
                this.guard_times = guard_times;
            }

            public List<UsersBean> getUsers() {
                return users;
            }

            public void setUsers(List<UsersBean> users) {
                this.users = users;
            }

            /**
             * Declares no fields and no accessors, so any instance carries no values.
             * TimerangBean, nested inside it, is likewise empty.
             */
            public static class NightmodeBean {

                public static class TimerangBean {
                }
            }

            /**
             * Declares no fields, so an instance holds no data.
             */
            public static class PlayinfoBean {

            }

            /**
             * Holds a boolean and a string that are assigned through plain setters with no checks.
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
             * Has the same single int shape as MsginfoBean but is a distinct type, so the two
             * cannot be assigned to each other.
             */
            public static class MomentBean {

                /**
                 * Defaults to 0 when the value is never set.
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

            /**
             * The age is stored as a String, not a number, and tags is a list that is shared by
             * reference and is null until set.
             */
            public static class GrowplanBean {

                private String tips;
                private String img;
                private String nickname;
                private String babyId;
                private String age;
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
             * DetailBean.getFace_track returns this bean, while this bean's own getFace_track
             * returns a String. Code reaching the inner value needs both calls, for example
             * getDetail().getFace_track().getFace_track().
             */
            public static class FaceTrackBean {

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
             * Both bounds are plain strings, so any comparison between them is left to the caller.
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
             * One user entry. The inrange and manager flags both default to false when they are
             * never set.
             */
            public static class UsersBean {

                private String name;
                private String userid;
                private String headimg;
                private boolean inrange;
                private boolean manager;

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


    }
}
