/*
 * Static settings holder whose accessors mostly read and write strings in common's string storage.
 * Each key matches the accessor's name, and the private static fields of the same names are not
 * read by the accessors shown. Objects are stored as Gson JSON, and the log level is stored as a
 * decimal string. The SDK type and the video-point list live only in memory and reset when the
 * process restarts, while the live-watching flag is delegated to Settings.
 */
package com.velnerex.sdk;

import android.content.Context;

import com.google.gson.Gson;
import com.velnerex.basic.bean.UserInfo;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.dyusdk.basic.common;
import com.ralrotra.uim.app.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK 设置，通过 common 的字符串存储读写
 */
public class DyuSharedPreferencesUtil {
    /**
     * Set only through init; nothing here fills it otherwise.
     */
    public static Context mContext;

    /**
     * One shared instance serialises and parses both UserInfo and the current VedioPointBean.
     */
    public static Gson gson = new Gson();
    public static String ProductType;
    /**
     * SDK类型
     */
    public enum SDKTYPE {
        roobo, tuling
    }

    ;
    /**
     * Not persisted: every process starts as roobo until setSdkType is called, and AppConfig and
     * DyuBaseApplication branch on this value.
     */
    private static SDKTYPE SDK_TYPE = SDKTYPE.roobo;

    public static SDKTYPE getSDK_TYPE() {
        return SDK_TYPE;
    }

    public static void setSdkType(SDKTYPE sdkType) {
        SDK_TYPE = sdkType;
    }

    public static void init(Context context) {
        mContext = context;
    }

    private static String app_page_name;
    private static String AppKey;
    private static String ApiKey;
    private static int LOG_LEVEL;

    public static String getapp_page_name() {
        return common.getStringValue("app_page_name", "");
    }

    public static void setapp_page_name(String app_page_name) {
        common.setStringValue("app_page_name", app_page_name);
    }

    public static String getAppKey() {
        return common.getStringValue("AppKey", "");
    }

    public static void setAppKey(String AppKey) {
        common.setStringValue("AppKey", AppKey);
    }

    public static String getApiKey() {
        return common.getStringValue("ApiKey", "");
    }

    public static void setApiKey(String ApiKey) {
        common.setStringValue("ApiKey", ApiKey);
    }

    public static int getlOG_LEVEL() {
        // The level is kept as text, so setLOG_LEVEL(3) stores "3" and this returns 3. With
        // nothing stored, the default "0" gives 0. A stored non-numeric string makes parseInt
        // throw NumberFormatException.
        return Integer.parseInt(common.getStringValue("LOG_LEVEL", "0"));
    }

    public static void setLOG_LEVEL(int LOG_LEVEL) {
        common.setStringValue("LOG_LEVEL", LOG_LEVEL+"");
    }
    private static String UserID;
    private static String AccountID;
    private static String TelPhone;

    public static String getUserID() {
        return common.getStringValue("UserID", "");
    }

    public static void setUserID(String userID) {
        common.setStringValue("UserID", userID);
    }

    public static String getAccountID() {
        return common.getStringValue("AccountID", "");
    }

    public static void setAccountID(String accountID) {
        common.setStringValue("AccountID", accountID);
    }

    public static String getTelPhone() {
        return common.getStringValue("TelPhone", "");
    }

    public static void setTelPhone(String telPhone) {
        common.setStringValue("TelPhone", telPhone);
    }
    private static String DevID;
    private static String CmsUrl;
    private static String DevCmsUrl;

    public static String getDevID() {
        return common.getStringValue("DevID", "");
    }

    public static void setDevID(String devID) {
        common.setStringValue("DevID", devID);
    }

    public static String getCmsUrl() {
        String cms = common.getStringValue("CmsUrl", "");
        // An empty stored value yields the default host.
        return cms.equals("")?"http://cms.mediavendor.example:10005":cms;
    }

    public static void setCmsUrl(String cmsUrl) {
        common.setStringValue("CmsUrl", cmsUrl);
    }

    public static String getDevCmsUrl() {
        return common.getStringValue("DevCmsUrl", "");
    }

    public static void setDevCmsUrl(String devCmsUrl) {
        common.setStringValue("DevCmsUrl", devCmsUrl);
    }
    private static String LoginSession;

    public static String getLoginSession() {
        return common.getStringValue("LoginSession", "");
    }

    public static void setLoginSession(String loginSession) {
        common.setStringValue("LoginSession", loginSession);
    }
    public static  String getDevIDTuling(){
        // Derived from the DevID key rather than from the DevIDTuling key written below. For
        // example, DevID "123" yields "ai00000123".
        return "ai00000"+getDevID();
    }
    public static void setDevIDTuling(String DevIDTuling){ common.setStringValue("DevIDTuling", DevIDTuling);
    }
    /**
     * This list is held in memory only and is never written to common's storage.
     */
    private static List<VedioPointBean> vedioPointsList  = new ArrayList<VedioPointBean>();
    public static void setVedioPointBeanForList(VedioPointBean pVedioPointBean) {
        // Entries are appended without a duplicate check, so one devID can be stored several
        // times.
        vedioPointsList.add(pVedioPointBean);
    }
    public static VedioPointBean getVedioPointBeanForList(String devID) {
        VedioPointBean pVedioPointBean = null;
        // The loop does not stop at the first match, so the last matching entry wins. For example,
        // entries for "a", "b", "a" and a lookup of "a" return the third. With no match the method
        // returns null, and an entry whose getDevID returns null makes equals throw a
        // NullPointerException.
        for (int i = 0; i < vedioPointsList.size(); i++) {
            if (vedioPointsList.get(i).getDevID().equals(devID)) {
                pVedioPointBean = vedioPointsList.get(i);
            }
        }

        return pVedioPointBean;
    }
    private static boolean isLiveWatching = true;

    public static boolean getisLiveWatching() {
        // The flag is read from Settings, so the local isLiveWatching field plays no part.
        return Settings.getisLiveWatching();
    }

    public static void setisLiveWatching(boolean isLiveWatchingIn) {
        Settings.setisLiveWatching(isLiveWatchingIn);
    }
    private static String Mp3FilePathName;

    public static String getMp3FilePath() {
        // Reads the key "Mp3FilePathName", which differs from the accessor's own name.
        return common.getStringValue("Mp3FilePathName", "");
    }

    public static void setMp3FilePath(String Mp3FilePath) {
        common.setStringValue("Mp3FilePathName", Mp3FilePath);
    }

    private static UserInfo Userinfo;
    public static UserInfo getUserinfo(){
        String usrIfo = common.getStringValue("UserInfo", "");
        // An empty stored string, which is also the default when nothing was saved, returns null.
        // Any other value is parsed as JSON into a new UserInfo each call.
        return !usrIfo.equals("")?gson.fromJson(usrIfo, UserInfo.class):null;
    }
    public static void setUserinfo(UserInfo userinfo){
        common.setStringValue("UserInfo", gson.toJson(userinfo));
    }
    private static VedioPointBean DevCurrentBean;
    public static VedioPointBean getDevCurrentBean(){
        String usrIfo = common.getStringValue("DevCurrentBean", "");
        // Works the same way as getUserinfo: it returns null for an empty entry and a freshly
        // parsed bean otherwise.
        return !usrIfo.equals("")?gson.fromJson(usrIfo, VedioPointBean.class):null;
    }
    public static void setDevCurrentBean(VedioPointBean devCurrentBean) {
        common.setStringValue("DevCurrentBean", gson.toJson(devCurrentBean));
    }

    public static String getProductType(){
        return common.getStringValue("ProductType", "");
    }
    public static void setProductType(String productType){
        common.setStringValue("ProductType", productType);
    }
}
