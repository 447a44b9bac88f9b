/*
 * Saves CMS login and device settings in the default SharedPreferences of the context held by
 * CmsGlobalInit, and copies some of them into SDK preference helpers. Every method first fetches
 * that global context; if it is null, the method logs and returns, so setters write nothing and
 * getters return -1, an empty string or null. saveCurMWDevModel reads getThrApiCmp and getEnv to
 * configure the vendor SDK, so setEnv and saveThrApiCmp should run before a device is selected.
 * Every write uses commit(), so a getter called right after a setter sees the new value.
 */
package com.telderia.cms.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telderia.cms.been.LoginUserInfo;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.global.CmsGlobalInit;
import com.telderia.cms.log.CMSLog;
import com.telderia.cms.manager.CMSElreriaKit;
import com.google.gson.Gson;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.basic.net.HttpRequest;
import com.velnerex.sdk.AppConfig;
import com.roobo.sdk.InitService;
import com.roobo.sdk.SharedPreferencesUtil;

/**
 * Config setting save and access
 */
public class MWAccessConfig {
    private static final String TAG = MWAccessConfig.class.getSimpleName();

    /**
     * Stored under the "ThrApiCmp" key; getThrApiCmp falls back to ThrApiCmp_Mw when nothing has
     * been saved.
     */
    public static final int ThrApiCmp_Mw = 0;//Self cmp
    public static final int ThrApiCmp_Roobo = 1;//Roobo cmp
    public static final int ThrApiCmp_Tuling = 2;//Tuling cmp
    /**
     * Shared Gson that turns LoginUserInfo and MWDevModel into JSON strings for storage and back
     * again.
     */
    public static Gson gson = new Gson();

    /**
     * Set service env
     *
     * @param env Should be 0, 1 or 2
     */
    public static void setEnv(int env) {
        // The kit environment and the CMS URL are updated before the context check, so they change
        // even when persisting the value fails and getEnv keeps returning the old value.
        CMSElreriaKit.getInstance().setEnv(env);
        // 0 and 1 each pick their own base URL, and every other value, such as the default 2 or an
        // out-of-range 5, picks the third.
        DyuSharedPreferencesUtil.setCmsUrl(env == 0 ? "http://192.168.0.234:10005" : env == 1 ? "http://cms.demo.vendor.example:10005" : "http://cms.vendor.example:10005");
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putInt("mwEnv", env);
        editor.commit();
    }

    /**
     * Get env
     *
     * @return The default value is 2
     */
    public static int getEnv() {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            // -1 means there is no global context, which is distinct from the stored default of 2.
            return -1;
        }
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt("mwEnv", 2);
    }

    /**
     * Save api company
     *
     * @param pType The value should be ThrApiCmp_Mw, ThrApiCmp_Roobo or ThrApiCmp_Tuling
     * @param appid appid
     */
    public static void saveThrApiCmp(int pType, String appid) {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putInt("ThrApiCmp", pType);
        // The type is committed before the SDK setup below, which does nothing further for
        // ThrApiCmp_Mw and does not reset an SDK type set earlier.
        editor.commit();
        if (pType == ThrApiCmp_Roobo) {
            // Constructed only for its side effects; the instance is not kept.
            new InitService(ctx);
            HttpRequest.init(ctx);
            SharedPreferencesUtil.setDeviceType("storybox");
            // Uses the current getEnv() value, so the environment must already be set for the SDK
            // to pick the matching configuration.
            AppConfig.chooseEnvCfg(appid, getEnv());
            SharedPreferencesUtil.setAppId(appid);
            DyuSharedPreferencesUtil.setSdkType(DyuSharedPreferencesUtil.SDKTYPE.roobo);
        }else if (pType == ThrApiCmp_Tuling){
            DyuSharedPreferencesUtil.setSdkType(DyuSharedPreferencesUtil.SDKTYPE.tuling);
        }
    }

    /**
     * Get saved api company
     *
     * @return The default value is ThrApiCmp_Mw
     */
    public static int getThrApiCmp() {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return -1;
        }
        return PreferenceManager.getDefaultSharedPreferences(ctx).getInt("ThrApiCmp", ThrApiCmp_Mw);
    }

    /**
     * Save appKey
     */
    public static void saveAppKey(String appKey) {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("appKey", appKey);
        editor.commit();
        // Also copied into DyuSharedPreferencesUtil so the SDK side reads the same key.
        DyuSharedPreferencesUtil.setAppKey(appKey);
    }

    /**
     * Get saved appKey
     */
    public static String getAppKey() {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return "";
        }
        // Returns an empty string both when no key is saved and when the context is missing, so
        // callers cannot tell these two cases apart.
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString("appKey", "");
    }

    /**
     * Save currently login cms server account
     */
    public static void saveAccount(String pAccount) {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        // Under Android's Editor contract, a null account removes the key, and getAccount then
        // returns an empty string.
        editor.putString("account", pAccount);
        editor.commit();
    }

    /**
     * Get saved account
     */
    public static String getAccount() {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return "";
        }
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString("account", "");
    }

    /**
     * Save currently login cms server session
     */
    public static void saveSession(String pSession) {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("session", pSession);
        editor.commit();
    }

    /**
     * Get saved session
     */
    public static String getSession() {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return "";
        }
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString("session", "");
    }

    /**
     * Save account name
     */
    public static void saveName(String pAccName) {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("AccountName", pAccName);
        editor.commit();
    }

    /**
     * Get saved account name
     */
    public static String getName() {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return "";
        }
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString("AccountName", "");
    }

    /**
     * Get saved login user info
     */
    public static LoginUserInfo getLoginUserinfo() {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return null;
        }
        String userinfo = PreferenceManager.getDefaultSharedPreferences(ctx).getString("LoginUserInfo", "");
        // An empty stored string means nothing is saved and gives null; otherwise the JSON written
        // by saveLoginUserinfo is parsed back.
        return userinfo.equals("") ? null : gson.fromJson(userinfo, LoginUserInfo.class);
    }

    /**
     * Save login user info
     */
    public static void saveLoginUserinfo(LoginUserInfo pUserinfo) {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        String userinfo = gson.toJson(pUserinfo);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("LoginUserInfo", userinfo);
        editor.commit();
    }

    /**
     * save Dev ID
     */
    public static void saveDevID(String pDevID) {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString("DevID", pDevID);
        editor.commit();
    }

    /**
     * get DevID
     */
    public static String getDevID() {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return "";
        }
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString("DevID", "");
    }

    /**
     * Get saved current selected device relation info
     */
    public static MWDevModel getCurMWDevModel() {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return null;
        }
        String DevModel = PreferenceManager.getDefaultSharedPreferences(ctx).getString("CurMWDevModel", "");
        // saveCurMWDevModel(null) stores an empty string, so this returns null after a device is
        // cleared.
        return DevModel.equals("") ? null : gson.fromJson(DevModel, MWDevModel.class);
    }

    /**
     * Save currently selected device relation info
     */
    public static void saveCurMWDevModel(MWDevModel pMWDevModel) {
        Context ctx = CmsGlobalInit.getInstance();
        if (ctx == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }
        SharedPreferences.Editor editor;
        // Clearing resets the stored model, DevID, SDK api key and current VedioPointBean
        // together, so no part of the previous device remains; the Roobo app id set on an earlier
        // selection is not cleared.
        if (pMWDevModel == null) {
            editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            editor.putString("CurMWDevModel", "");
            editor.commit();
            saveDevID("");
            DyuSharedPreferencesUtil.setApiKey("");
            DyuSharedPreferencesUtil.setDevCurrentBean(new VedioPointBean());
        } else {
            String DevModel = gson.toJson(pMWDevModel);
            editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
            editor.putString("CurMWDevModel", DevModel);
            editor.commit();
            // Keeps the DevID key in step with the selected model so getDevID matches
            // getCurMWDevModel().getDevId().
            saveDevID(pMWDevModel.getDevId());
            // getThrApiCmp reads preferences on each call, so the company saved by saveThrApiCmp
            // decides which SDK receives the device's ThrApiID.
            if (getThrApiCmp() == ThrApiCmp_Roobo) {//configure roobo sdk
                SharedPreferencesUtil.setDeviceType("storybox");
                AppConfig.chooseEnvCfg(pMWDevModel.getThrApiID(), getEnv());
                SharedPreferencesUtil.setAppId(pMWDevModel.getThrApiID());
            } else if (getThrApiCmp() == ThrApiCmp_Tuling) {
                DyuSharedPreferencesUtil.setApiKey(pMWDevModel.getThrApiID());
            }
            VedioPointBean devCurrentBean = new VedioPointBean();
            devCurrentBean.setDevID(pMWDevModel.getDevId());
            devCurrentBean.setName(pMWDevModel.getName());
            devCurrentBean.setDevSN(pMWDevModel.getThrDevSN());
            // Manager flag 1 maps to group 0, and any other value maps to group 1; for example,
            // isManager 0 gives groupid 1.
            devCurrentBean.setGroupid(pMWDevModel.getIsManager() == 1 ? 0 : 1);
            // Only 1 counts as online; 0 or any other value gives false.
            devCurrentBean.setOnline(pMWDevModel.getOnline() == 1 ? true : false);
            devCurrentBean.setIpForUserlogin(pMWDevModel.getIpForUserlogin());
            devCurrentBean.setPortForUserlogin(pMWDevModel.getPortForUserlogin());
            // The third-party id and secret become the bean's api id and token, so the SDK side
            // has the device credentials without reading MWDevModel.
            devCurrentBean.setApiID(pMWDevModel.getThrApiID());
            devCurrentBean.setApiToken(pMWDevModel.getThrSecret());
            DyuSharedPreferencesUtil.setDevCurrentBean(devCurrentBean);
        }
    }

}
