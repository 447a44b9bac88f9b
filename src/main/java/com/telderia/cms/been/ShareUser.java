/*
 * Mutable record describing a sharing user: names, begin and end times as Strings, an integer
 * privilege, a head image, RooboUid, a phone number and a manager flag. Strings start as null,
 * Privilege as 0 and isManager as false.
 */
package com.telderia.cms.been;

public class ShareUser {
    private String UserName;  //用户名
    private String Someone;
    private String BeginTime;
    private String EndTime;
    /**
     * No range or meaning for the privilege value is enforced here.
     */
    private int Privilege;
    private String ThmName;
    private String ThmHeadImg;
    private String RooboUid;
    private boolean isManager;  //如果是isManager=true,则这是主管理员
    private String Mobile;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getSomeone() {
        return Someone;
    }

    public void setSomeone(String someone) {
        Someone = someone;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getPrivilege() {
        return Privilege;
    }

    public void setPrivilege(int privilege) {
        Privilege = privilege;
    }

    public String getThmName() {
        return ThmName;
    }

    public void setThmName(String thmName) {
        ThmName = thmName;
    }

    public String getThmHeadImg() {
        return ThmHeadImg;
    }

    public void setThmHeadImg(String thmHeadImg) {
        ThmHeadImg = thmHeadImg;
    }

    public String getRooboUid() {
        return RooboUid;
    }

    public void setRooboUid(String rooboUid) {
        RooboUid = rooboUid;
    }

    /**
     * The primitive field is boxed into a Boolean on return, so this getter never yields null.
     */
    public Boolean getisManager() {
        return isManager;
    }

    /**
     * Unboxing the Boolean argument into the primitive field throws NullPointerException when null
     * is passed.
     */
    public void setisManager(Boolean manager) {
        isManager = manager;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
