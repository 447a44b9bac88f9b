/*
 * Holds a nested tree of plain mutable beans: an outer object with a list of McidsBean entries and
 * an untyped request list, where each entry carries its own flat fields plus a fuller DetailBean
 * with several small nested beans. No method computes anything; each getter returns its field and
 * each setter overwrites it, so callers build the tree top-down (outer object, then each entry,
 * then its DetailBean and nested beans) and read it back along the same path. Nothing validates,
 * copies or synchronizes values, and an unset reference reads null, an int 0 and a boolean false.
 * Many facts exist both on McidsBean and on its DetailBean as separate fields that no code here
 * keeps in step.
 */
package com.telderia.cms.been.roobo;

import java.util.List;

/**
 * Root of the tree; both lists start null, so a reader must check for null before iterating unless
 * something has called the setters first.
 */
public class RobDetailInfoBean {
    /**
     * One McidsBean per entry; the class puts no limit on size or order and does not reject
     * duplicate or null elements.
     */
    private List<McidsBean> mcids;
    /**
     * Declared with a wildcard element type, so a reader gets elements only as Object and must
     * cast them; no element type is enforced on what is stored.
     */
    private List<?> requests;

    public List<McidsBean> getMcids() {
        return mcids;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show through getMcids.
     */
    public void setMcids(List<McidsBean> mcids) {
        this.mcids = mcids;
    }

    public List<?> getRequests() {
        return requests;
    }

    /**
     * Accepts a list of any element type; once stored, the wildcard hides that type from every
     * later reader.
     */
    public void setRequests(List<?> requests) {
        this.requests = requests;
    }

    /**
     * Per-entry summary with flat fields and a detail object; its pcode, online, battery, volume
     * and similar fields are independent of the same-named fields inside detail, so setting one
     * never updates the other.
     */
    public static class McidsBean {
        private String mcid;
        private String name;
        private String pcode;
        /**
         * The primitive flags here default to false until set, so an entry that was never filled
         * in reads as offline, without power and not a manager.
         */
        private boolean online;
        private String phone;
        private boolean power_supply;
        private boolean power;
        private boolean manager;
        private String device_type;
        private int volume;
        private DetailBean detail;
        private int battery;
        /**
         * These four flags start with "is" in the field name, which gives some of them two
         * accessor pairs further down, each pair reading and writing this same field.
         */
        private boolean isChildLockOn;
        private boolean isEarLightOn;
        private boolean is4GOn;
        private int simFlow;
        /**
         * Has no counterpart field in DetailBean, so it lives only at this level of the tree.
         */
        private boolean isExpand;
        private boolean isdefense;

        /**
         * Under JavaBeans naming this pair exposes the property "earLightOn"; the pair
         * isIsEarLightOn/setIsEarLightOn exposes "isEarLightOn" over the same field, so a write
         * through either pair is seen by both getters.
         */
        public boolean isEarLightOn() {
            return isEarLightOn;
        }

        /**
         * Assigns without a this prefix because the parameter name differs from the field name, so
         * nothing shadows the field.
         */
        public void setEarLightOn(boolean earLightOn) {
            isEarLightOn = earLightOn;
        }

        /**
         * Only pair for this flag; the bean property it exposes is "expand", not "isExpand".
         */
        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        /**
         * Same double exposure as the ear-light flag: this pair gives property "childLockOn" and
         * the later isIsChildLockOn pair gives "isChildLockOn", both backed by one field.
         */
        public boolean isChildLockOn() {
            return isChildLockOn;
        }

        public void setChildLockOn(boolean childLockOn) {
            isChildLockOn = childLockOn;
        }

        /**
         * Returns 0 until set; no range check is made, so a negative or very large value is stored
         * and returned unchanged.
         */
        public int getBattery() {
            return battery;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        /**
         * Null until setDetail is called; nothing here builds a DetailBean from this entry's own
         * fields or the other way round.
         */
        public DetailBean getDetail() {
            return detail;
        }

        /**
         * Stores the given object by reference, so a DetailBean shared between two entries would
         * show the same changes through both.
         */
        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        /**
         * Only accessor pair for is4GOn, so the exposed property name is "is4GOn", unlike the
         * child-lock and ear-light flags, which each also have a shorter name.
         */
        public boolean isIs4GOn() {
            return is4GOn;
        }

        public void setIs4GOn(boolean is4GOn) {
            this.is4GOn = is4GOn;
        }

        /**
         * Second accessor pair over the isChildLockOn field; calling setIsChildLockOn(true) makes
         * both isIsChildLockOn() and isChildLockOn() return true.
         */
        public boolean isIsChildLockOn() {
            return isChildLockOn;
        }

        public void setIsChildLockOn(boolean isChildLockOn) {
            this.isChildLockOn = isChildLockOn;
        }

        /**
         * Second pair over isEarLightOn; it and the isEarLightOn/setEarLightOn pair are
         * interchangeable for reading and writing.
         */
        public boolean isIsEarLightOn() {
            return isEarLightOn;
        }

        public void setIsEarLightOn(boolean isEarLightOn) {
            this.isEarLightOn = isEarLightOn;
        }

        /**
         * Only accessor pair for this flag, so its property name keeps the leading "Is".
         */
        public boolean isIsdefense() {
            return isdefense;
        }

        public void setIsdefense(boolean isdefense) {
            this.isdefense = isdefense;
        }

        /**
         * Entry-level flag stored separately from the manager flag of each UsersBean in detail;
         * neither is derived from the other.
         */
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

        /**
         * Overwrites only this entry's flag; detail.online keeps whatever value it had.
         */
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

        /**
         * Property name keeps the underscore ("power_supply") because the accessor names repeat
         * the field name exactly.
         */
        public void setPower_supply(boolean power_supply) {
            this.power_supply = power_supply;
        }

        public int getSimFlow() {
            return simFlow;
        }

        public void setSimFlow(int simFlow) {
            this.simFlow = simFlow;
        }

        /**
         * Any int is accepted; there is no clamping, so a caller needing a bounded volume must
         * check it before calling the setter.
         */
        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        /**
         * Fuller snapshot for one entry; most of its fields are scalars, while users, guard_times
         * and devices are lists and sound, playinfo, nightmode, face_track, msginfo, moment and
         * growplan are nested beans, each null until set.
         */
        public static class DetailBean {
            private List<UsersBean> users;
            private SoundBean sound;
            private String pcode;
            private boolean online;
            private String net;
            private boolean hasAlarm;
            private String device_type;
            /**
             * Several numeric settings here are plain ints with no check, so any value, including
             * negative ones, is kept as given.
             */
            private int mtdetect;
            private String timbre;
            private int simFlow;
            private String phone;
            private String appId;
            private String index_config;
            private String tips;
            private String wifissid;
            private int rvnotify;
            private int hall;
            private String mcid;
            private String name;
            private boolean autodefense;
            private int lock_status;
            private int battery; // int 设备电量
            private int chatlevel;
            private int volume;
            /**
             * May be null, empty or hold several GuardTimesBean ranges; no code here sorts them or
             * checks whether they overlap.
             */
            private List<GuardTimesBean> guard_times;
            private PlayinfoBean playinfo;
            private boolean ipcdetect;
            private boolean power_supply;
            private boolean power;
            private int insurance;
            /**
             * These four flags mirror the McidsBean fields of the same names but, unlike there,
             * each has only an isIs.../setIs... pair, so the exposed property names keep the "is"
             * prefix.
             */
            private boolean isChildLockOn;
            private boolean isEarLightOn;
            private boolean is4GOn;
            private boolean isdefense;
            private NightmodeBean nightmode;
            private FaceTrackBean face_track;
            private MsginfoBean msginfo;
            private MomentBean moment;
            private GrowplanBean growplan;
            /**
             * Wildcard list like the root's requests list; elements come back only as Object.
             */
            private List<?> devices;


            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            /**
             * Defaults to false; it is separate from isdefense, and setting one leaves the other
             * as it was.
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
             * Only pair for this flag, matching the single pair on McidsBean; the two fields are
             * still distinct.
             */
            public boolean isIs4GOn() {
                return is4GOn;
            }

            public void setIs4GOn(boolean is4GOn) {
                this.is4GOn = is4GOn;
            }

            /**
             * DetailBean has no shorter isChildLockOn()/setChildLockOn pair, so code written
             * against McidsBean's short names will not compile against this class.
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

            public boolean isIsdefense() {
                return isdefense;
            }

            public void setIsdefense(boolean isdefense) {
                this.isdefense = isdefense;
            }

            /**
             * Stored as a bare int with no check, so a caller can store any value here.
             */
            public int getLock_status() {
                return lock_status;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            /**
             * Independent copy of an identifier string that also exists on McidsBean; nothing
             * checks that the two are equal.
             */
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

            /**
             * Also present on McidsBean; the two simFlow fields can differ and no code reconciles
             * them.
             */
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
             * Returns the stored list itself, so callers that modify it change this bean's state.
             */
            public List<?> getDevices() {
                return devices;
            }

            public void setDevices(List<?> devices) {
                this.devices = devices;
            }

            /**
             * Returns the live list, not a copy; adding or removing ranges through it changes what
             * later readers see.
             */
            public List<GuardTimesBean> getGuard_times() {
                return guard_times;
            }

            public void setGuard_times(List<GuardTimesBean> guard_times) {
                this.guard_times = guard_times;
            }

            /**
             * Null until set; an empty list and null are distinct states, and no code here turns
             * one into the other.
             */
            public List<UsersBean> getUsers() {
                return users;
            }

            public void setUsers(List<UsersBean> users) {
                this.users = users;
            }

            /**
             * Holds both settings as free-form strings rather than booleans, so any text is
             * accepted and nothing maps it to on or off.
             */
            public static class FaceTrackBean {
                /**
                 * user_push : off
                 * face_track : off
                 */

                private String user_push;
                private String face_track;

                /**
                 * The nested field shares its name with DetailBean's face_track field, but this
                 * one is a String inside the nested bean.
                 */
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
             * All scalar fields are Strings, including age, so no numeric parsing or range check
             * happens here.
             */
            public static class GrowplanBean {
                private String age;
                private String babyId;
                private String img;
                private String nickname;
                private String tips;
                /**
                 * The list given to setTags is kept by reference and handed back unchanged by
                 * getTags.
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
             * Declares no fields, so every instance carries the same empty state and only whether
             * playinfo is null or not can differ.
             */
            public static class PlayinfoBean {
            }

            /**
             * Same shape as MomentBean but a distinct type, so the two cannot be assigned to each
             * other even though each holds one int.
             */
            public static class MsginfoBean {
                /**
                 * maxid : 0
                 */

                private int maxid;

                /**
                 * Returns 0 until set; no code here raises or compares this value.
                 */
                public int getMaxid() {
                    return maxid;
                }

                public void setMaxid(int maxid) {
                    this.maxid = maxid;
                }
            }

            /**
             * Separate type from MsginfoBean; its maxid changes independently of the one held in
             * msginfo.
             */
            public static class MomentBean {
                /**
                 * maxid : 0
                 */

                private int maxid;

                public int getMaxid() {
                    return maxid;
                }

                public void setMaxid(int maxid) {
                    this.maxid = maxid;
                }
            }

            /**
             * Declares no fields, only an empty nested type, so a set nightmode holds no values
             * beyond being non-null.
             */
            public static class NightmodeBean {
                /**
                 * Has no fields and no field in the tree refers to it.
                 */
                public static class TimerangBean {

                }

            }

            /**
             * Pairs a free-form string with a boolean; nodisturb defaults to false and notifyvoice
             * to null.
             */
            public static class SoundBean {
                /**
                 * notifyvoice : regular
                 * nodisturb : false
                 */

                private String notifyvoice;
                private boolean nodisturb;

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
             * start and end are independent strings with no parsing or ordering check, so an end
             * that sorts before start is stored as is.
             */
            public static class GuardTimesBean {
                /**
                 * start : 19:30
                 * end : 08:30
                 */

                private String start;
                private String end;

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
             * Per-user record inside DetailBean; each instance has its own manager flag, separate
             * from McidsBean's manager field.
             */
            public static class UsersBean {
                private String headimg;
                /**
                 * Defaults to false, so a user never given a value reads as not in range.
                 */
                private boolean inrange;
                private boolean manager;
                private String name;
                /**
                 * No uniqueness is enforced, so two UsersBean objects in the same list may hold
                 * the same userid.
                 */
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
    }
}
