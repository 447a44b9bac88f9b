/*
 * Holds a device list as plain beans. A DeviceInfo carries a list of McidsBean entries plus an
 * untyped requests list. Each McidsBean carries top-level status values and an optional
 * DetailBean, which nests smaller beans for sound, night-mode ranges, users, guard times and more.
 * Every type is a getter/setter bean with no logic, so unset fields keep Java defaults: null for
 * objects and lists, false for booleans, 0 for ints. Every class implements Serializable and every
 * nested class is static, so each bean can be serialized without an enclosing instance.
 */
package app.lorlafen.com.lorlafen.info;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares a serialVersionUID, so Java computes one from each class's
 * structure. Adding, removing or renaming a field or public method changes that value, and
 * previously serialized instances then fail to deserialize with InvalidClassException.
 */
public class DeviceInfo implements Serializable {
    /**
     * Each entry is one device. The getter returns this field itself, so changes made through the
     * returned list change this object.
     */
    private List<McidsBean> mcids;
    /**
     * The element type is left open, so readers get Object elements and must cast. Any element
     * that is not Serializable makes writing this object throw NotSerializableException.
     */
    private List<?> requests;

    public List<McidsBean> getMcids() {
        return mcids;
    }

    /**
     * Stores the given reference as is, and null is accepted, so getMcids can return null.
     */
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
     * One device at list level. Several of its fields (name, mcid, pcode, volume, device_type,
     * battery, power, online, phone, power_supply, simFlow, isdefense and the three "is...On"
     * flags) are declared again on DetailBean. Nothing here copies between the two, so the copies
     * can differ, and a change must go to whichever one the reader uses.
     */
    public static class McidsBean implements Serializable {

        private String name;
        private String mcid;
        private String pcode;
        /**
         * Null until setDetail is called, so callers going through getDetail() must check for null
         * first.
         */
        private DetailBean detail;
        private int volume;
        private String device_type;
        private boolean is4GOn;
        private boolean isdefense;
        /**
         * An unset battery reads as 0, which cannot be told apart from a stored 0.
         */
        private int battery;
        private boolean power;
        private boolean online;
        private String phone;
        private boolean power_supply;
        private boolean manager; //是否是管理员
        private boolean isChildLockOn;
        private int simFlow;
        private boolean isEarLightOn;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isPower_supply() {
            return power_supply;
        }

        public void setPower_supply(boolean power_supply) {
            this.power_supply = power_supply;
        }

        /**
         * Boolean fields whose names already start with "is" get accessors named isIs... and
         * setIs..., so the getter and setter names must be kept paired with the field name if any
         * of them is renamed.
         */
        public boolean isIsChildLockOn() {
            return isChildLockOn;
        }

        public void setIsChildLockOn(boolean isChildLockOn) {
            this.isChildLockOn = isChildLockOn;
        }

        public boolean isIs4GOn() {
            return is4GOn;
        }

        public void setIs4GOn(boolean is4GOn) {
            this.is4GOn = is4GOn;
        }

        public boolean isManager() {
            return manager;
        }

        public void setManager(boolean manager) {
            this.manager = manager;
        }

        public boolean isIsEarLightOn() {
            return isEarLightOn;
        }

        public void setIsEarLightOn(boolean isEarLightOn) {
            this.isEarLightOn = isEarLightOn;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        public int getSimFlow() {
            return simFlow;
        }

        public void setSimFlow(int simFlow) {
            this.simFlow = simFlow;
        }

        public String getPcode() {
            return pcode;
        }

        public void setPcode(String pcode) {
            this.pcode = pcode;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public boolean isPower() {
            return power;
        }

        public void setPower(boolean power) {
            this.power = power;
        }

        public boolean isIsdefense() {
            return isdefense;
        }

        public void setIsdefense(boolean isdefense) {
            this.isdefense = isdefense;
        }

        public String getMcid() {
            return mcid;
        }

        public void setMcid(String mcid) {
            this.mcid = mcid;
        }

        /**
         * Full detail for one device. Besides the status fields repeated from McidsBean, it holds
         * seven nested beans (growplan, sound, playinfo, nightmode, face_track, moment, msginfo)
         * and three lists (users, guard_times, devices), all of which start as null.
         */
        public static class DetailBean implements Serializable {
            private int insurance;
            private boolean power;
            private int volume;
            private GrowplanBean growplan;
            private int mtdetect;
            private int chatlevel;
            private int simFlow;
            private String pcode;
            private String wifissid;
            /**
             * A plain int with no range check, so any value set is kept, and the default is 0.
             */
            private int lock_status;
            private boolean ipcdetect;
            private String timbre;
            private boolean autodefense;
            private SoundBean sound;
            private boolean power_supply;
            private String index_config; //是否实时视频，
            private int hall;
            private PlayinfoBean playinfo;
            private List<UsersBean> users;
            private List<GuardTimesBean> guard_times;
            private boolean isChildLockOn;
            private boolean is4GOn;
            /**
             * Untyped like DeviceInfo.requests, so elements come back as Object and must be
             * Serializable at runtime for this bean to be written.
             */
            private List<?> devices;
            private boolean isEarLightOn;
            private String device_type;
            private int battery;
            private String name;
            private boolean isdefense;
            private int rvnotify;
            private String tips;
            private NightmodeBean nightmode; //夜间模式
            private FaceTrackBean face_track;//人脸跟踪
            private String mcid;
            private boolean online;
            private String phone;
            private boolean hasAlarm;
            private String net;

            public int getInsurance() {
                return insurance;
            }

            public void setInsurance(int insurance) {
                this.insurance = insurance;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public boolean isIsChildLockOn() {
                return isChildLockOn;
            }

            public void setIsChildLockOn(boolean isChildLockOn) {
                this.isChildLockOn = isChildLockOn;
            }

            public boolean isIs4GOn() {
                return is4GOn;
            }

            public void setIs4GOn(boolean is4GOn) {
                this.is4GOn = is4GOn;
            }

            public int getHall() {
                return hall;
            }

            public void setHall(int hall) {
                this.hall = hall;
            }

            public int getRvnotify() {
                return rvnotify;
            }

            public void setRvnotify(int rvnotify) {
                this.rvnotify = rvnotify;
            }

            public boolean isIsEarLightOn() {
                return isEarLightOn;
            }

            public void setIsEarLightOn(boolean isEarLightOn) {
                this.isEarLightOn = isEarLightOn;
            }

            /**
             * This accessor appears above the moment field's declaration, which Java allows
             * because the order of members in a class body does not affect access from methods.
             */
            public MomentBean getMoment() {
                return moment;
            }

            public void setMoment(MomentBean moment) {
                this.moment = moment;
            }

            /**
             * An ordinary instance field despite its position among the accessors, and null until
             * setMoment is called.
             */
            private MomentBean moment;
            public String getDevice_type() {
                return device_type;
            }

            public void setDevice_type(String device_type) {
                this.device_type = device_type;
            }

            public String getTimbre() {
                return timbre;
            }

            public void setTimbre(String timbre) {
                this.timbre = timbre;
            }

            public String getIndex_config() {
                return index_config;
            }

            public void setIndex_config(String index_config) {
                this.index_config = index_config;
            }

            public String getNet() {
                return net;
            }

            public void setNet(String net) {
                this.net = net;
            }

            public boolean isHasAlarm() {
                return hasAlarm;
            }

            public void setHasAlarm(boolean hasAlarm) {
                this.hasAlarm = hasAlarm;
            }

            public boolean isOnline() {
                return online;
            }

            public void setOnline(boolean online) {
                this.online = online;
            }

            public int getLock_status() {
                return lock_status;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            public int getBattery() {
                return battery;
            }

            public void setBattery(int battery) {
                this.battery = battery;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isAutodefense() {
                return autodefense;
            }

            public void setAutodefense(boolean autodefense) {
                this.autodefense = autodefense;
            }

            public boolean isPower() {
                return power;
            }

            public void setPower(boolean power) {
                this.power = power;
            }

            public GrowplanBean getGrowplan() {
                return growplan;
            }

            public void setGrowplan(GrowplanBean growplan) {
                this.growplan = growplan;
            }

            public boolean isPower_supply() {
                return power_supply;
            }

            public void setPower_supply(boolean power_supply) {
                this.power_supply = power_supply;
            }

            public int getChatlevel() {
                return chatlevel;
            }

            public void setChatlevel(int chatlevel) {
                this.chatlevel = chatlevel;
            }

            public int getSimFlow() {
                return simFlow;
            }

            public void setSimFlow(int simFlow) {
                this.simFlow = simFlow;
            }

            public String getPcode() {
                return pcode;
            }

            public void setPcode(String pcode) {
                this.pcode = pcode;
            }

            public String getWifissid() {
                return wifissid;
            }

            public void setWifissid(String wifissid) {
                this.wifissid = wifissid;
            }

            public int getMtdetect() {
                return mtdetect;
            }

            public void setMtdetect(int mtdetect) {
                this.mtdetect = mtdetect;
            }

            /**
             * Returns null when no sound bean has been set, so check before reading nodisturb or
             * notifyvoice.
             */
            public SoundBean getSound() {
                return sound;
            }

            public void setSound(SoundBean sound) {
                this.sound = sound;
            }
            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public boolean isIpcdetect() {
                return ipcdetect;
            }

            public void setIpcdetect(boolean ipcdetect) {
                this.ipcdetect = ipcdetect;
            }

            public MsginfoBean getMsginfo() {
                return msginfo;
            }

            public void setMsginfo(MsginfoBean msginfo) {
                this.msginfo = msginfo;
            }

            /**
             * Declared among the accessors like moment, and null until setMsginfo is called.
             */
            private MsginfoBean msginfo;

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }


            public boolean isIsdefense() {
                return isdefense;
            }

            public void setIsdefense(boolean isdefense) {
                this.isdefense = isdefense;
            }


            /**
             * Returns null when no night-mode bean has been set, so check before reading its state
             * or ranges.
             */
            public NightmodeBean getNightmode() {
                return nightmode;
            }

            public void setNightmode(NightmodeBean nightmode) {
                this.nightmode = nightmode;
            }

            public String getMcid() {
                return mcid;
            }

            public void setMcid(String mcid) {
                this.mcid = mcid;
            }


            public FaceTrackBean getFace_track() {
                return face_track;
            }

            public void setFace_track(FaceTrackBean face_track) {
                this.face_track = face_track;
            }

            public PlayinfoBean getPlayinfo() {
                return playinfo;
            }

            public void setPlayinfo(PlayinfoBean playinfo) {
                this.playinfo = playinfo;
            }


            /**
             * Returns the stored list itself, which may be null. Adding or removing users through
             * it changes this bean.
             */
            public List<UsersBean> getUsers() {
                return users;
            }

            public void setUsers(List<UsersBean> users) {
                this.users = users;
            }

            /**
             * Returns the stored list itself, which may be null or empty. The ranges are in
             * whatever order the setter received them.
             */
            public List<GuardTimesBean> getGuard_times() {
                return guard_times;
            }

            public void setGuard_times(List<GuardTimesBean> guard_times) {
                this.guard_times = guard_times;
            }

            public List<?> getDevices() {
                return devices;
            }

            public void setDevices(List<?> devices) {
                this.devices = devices;
            }


            /**
             * Has the same single int maxid as MsginfoBean but is a separate type, so one cannot
             * be assigned to the other; only maxid can be copied across.
             */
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
             * Same shape as MomentBean, and an unset maxid reads as 0.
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


            /**
             * An unset nodisturb reads as false and an unset notifyvoice as null.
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
             * Declares no fields, so an instance carries no data. A non-null playinfo only records
             * that an object was set, and serializing it writes the class description with no
             * field values.
             */
            public static class PlayinfoBean implements Serializable {
            }


            /**
             * The state is kept as text and the time ranges as a list that may be null or empty.
             * Nothing here orders the ranges, validates them or checks them for overlap.
             */
            public static class NightmodeBean implements Serializable {

                private String state;
                private List<TimerangBean> timerang;

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public List<TimerangBean> getTimerang() {
                    return timerang;
                }

                public void setTimerang(List<TimerangBean> timerang) {
                    this.timerang = timerang;
                }

                /**
                 * start and end are plain strings with no parsing, so their format is up to
                 * whoever sets them, and an end earlier than start is stored unchanged.
                 */
                public static class TimerangBean implements Serializable {

                    private String start;
                    private String end;

                    public String getStart() {
                        return start;
                    }

                    public void setStart(String start) {
                        this.start = start;
                    }

                    public String getEnd() {
                        return end;
                    }

                    public void setEnd(String end) {
                        this.end = end;
                    }
                }
            }

            /**
             * Empty like PlayinfoBean, so a non-null face_track carries no values of its own.
             */
            public static class FaceTrackBean implements Serializable {
            }


            /**
             * age is stored as a String, not a number, and tags may be null. This tips field is
             * separate from DetailBean's own tips.
             */
            public static class GrowplanBean implements Serializable {

                private String img;
                private String tips;
                private String babyId;
                private String nickname;
                private String age;
                private List<String> tags;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getTips() {
                    return tips;
                }

                public void setTips(String tips) {
                    this.tips = tips;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getBabyId() {
                    return babyId;
                }

                public void setBabyId(String babyId) {
                    this.babyId = babyId;
                }

                public String getAge() {
                    return age;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public List<String> getTags() {
                    return tags;
                }

                public void setTags(List<String> tags) {
                    this.tags = tags;
                }
            }

            /**
             * Each user in a device's detail has its own manager flag, separate from McidsBean's
             * manager at list level, and nothing here keeps the two consistent.
             */
            public static class UsersBean implements Serializable {

                private String userid;
                private boolean inrange;
                private boolean manager;
                private String headimg;
                private String name;

                public String getUserid() {
                    return userid;
                }

                public void setUserid(String userid) {
                    this.userid = userid;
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

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Same start/end string pair as TimerangBean but a separate type, so a list of one
             * cannot be passed where the other is expected. No ordering or format is enforced.
             */
            public static class GuardTimesBean implements Serializable {

                private String start;
                private String end;

                public String getStart() {
                    return start;
                }

                public void setStart(String start) {
                    this.start = start;
                }

                public String getEnd() {
                    return end;
                }

                public void setEnd(String end) {
                    this.end = end;
                }

            }

        }
    }
}
