/*
 * Mutable holder for a signed-in account: AccountID, LoginSession, Password, Name, Mobile,
 * HeadImageUrl and ThrUid, all Strings that are null until set. Getters return the stored
 * reference unchanged, and setters overwrite it without checks.
 */
package com.telderia.cms.been;

public class LoginUserInfo {
    private String AccountID;  //用户ID
    private String LoginSession;
    private String Password;
    private String Name;
    private String Mobile; //手机号码
    private String HeadImageUrl;
    private String ThrUid;

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getLoginSession() {
        return LoginSession;
    }

    public void setLoginSession(String loginSession) {
        LoginSession = loginSession;
    }

    public String getPassword() {
        return Password;
    }

    /**
     * The password is stored and returned exactly as given, with no transformation.
     */
    public void setPassword(String password) {
        Password = password;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getHeadImageUrl() {
        return HeadImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        HeadImageUrl = headImageUrl;
    }

    public String getThrUid() {
        return ThrUid;
    }

    public void setThrUid(String thrUid) {
        ThrUid = thrUid;
    }
}
