/*
 * Builds the story-page address, the server address and local media folder paths from values held
 * by DyuSharedPreferencesUtil, branching on the current SDK type. Each folder getter returns a
 * path set through its setter, or else a default it computes under external storage as app name,
 * user ID, device ID and a fixed subfolder. For tuling, the server and story getters rebuild their
 * value on every call and store it back. For roobo, those two return whatever the field
 * initializer or the setter left.
 */
package com.velnerex.sdk;

import android.os.Environment;

import com.telderia.cms.config.MWAccessConfig;

public class AppConfig {

    /**
     * Built once when the class loads, so it carries the stored API key and user ID of that
     * moment; later changes to those settings do not reach it unless getUrl_Story runs for tuling
     * or setUrl_Story replaces it.
     */
    private static String Url_Story = "http://iot-ai.tuling123.com/jump/app/source?apiKey=" + DyuSharedPreferencesUtil.getApiKey() + "&uid=" + DyuSharedPreferencesUtil.getUserID() + "&client=android";
    /**
     * Null until setUrSerUrl_http runs or geSerUrl_http runs for tuling.
     */
    private static String SerUrl_http;


    /**
     * Each of these three overrides stays null until its setter runs, and null selects the
     * computed default path.
     */
    private static String LocalCameraRoot;
    private static String LocalVideoRoot;
    private static String LocalVideoRootpreview;

    public static void chooseEnvCfg(String envName, int LogLevel) {
        switch (DyuSharedPreferencesUtil.getSDK_TYPE()) {
            case roobo:
                break;
            case tuling:
                break;
        }

    }

    /**
     * For tuling this sets SerUrl_http to the bare host; for roobo it returns whatever was last
     * assigned through setUrSerUrl_http.
     */
    public static String geSerUrl_http() {
        switch (DyuSharedPreferencesUtil.getSDK_TYPE()) {
            case roobo:
                break;
            case tuling:
                // This assignment replaces any value given to setUrSerUrl_http, so for tuling the
                // setter's value does not survive the next call.
                SerUrl_http = "http://iot-ai.tuling123.com";
                break;
        }
        return SerUrl_http;
    }

    public static void setUrSerUrl_http(String urSerUrl_http) {
        SerUrl_http = urSerUrl_http;
    }

    public static String getUrl_Story() {
        switch (DyuSharedPreferencesUtil.getSDK_TYPE()) {
            case roobo:
                break;
            case tuling:
                // The current device model's ID and the logged-in account ID win when those
                // objects exist; otherwise the stored ApiKey and UserID are used. The result is
                // kept in Url_Story, so a later switch to roobo returns this last built string.
                Url_Story = "http://iot-ai.tuling123.com/jump/app/source?apiKey=" + (
                        MWAccessConfig.getCurMWDevModel() != null ? MWAccessConfig.getCurMWDevModel().getThrApiID() : DyuSharedPreferencesUtil.getApiKey()
                ) + "&uid=" + (
                        MWAccessConfig.getLoginUserinfo() != null ? MWAccessConfig.getLoginUserinfo().getAccountID() : DyuSharedPreferencesUtil.getUserID()
                ) + "&client=android";
                break;
        }
        return Url_Story;
    }

    public static void setUrl_Story(String url_Story) {
        Url_Story = url_Story;
    }


    /**
     * 获取当前录制存储路径
     */
    public static String getLocalCameraRoot() {
        // The default is computed even when an override is set. For example, app name "demo", user
        // "u1" and device "d9" give <external storage>/demo/u1/d9/CameraShoot.
        String pVideoPth = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                DyuSharedPreferencesUtil.getapp_page_name() + "/" +
                DyuSharedPreferencesUtil.getUserID() + "/" +
                DyuSharedPreferencesUtil.getDevID() + "/CameraShoot";
        return LocalCameraRoot!=null?LocalCameraRoot:pVideoPth;
    }

    public static void setLocalCameraRoot(String root) {
        LocalCameraRoot = root;
    }
    /**
     * 获取默认存储路径
     */
    public static String getLocalVideoRoot() {
        String pVideoPth = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                DyuSharedPreferencesUtil.getapp_page_name() + "/" +
                DyuSharedPreferencesUtil.getUserID() + "/" +
                DyuSharedPreferencesUtil.getDevID() + "/VideoRoot";
        return LocalVideoRoot!=null?LocalVideoRoot:pVideoPth;
    }
    public static void setLocalVideoRoot(String root) {
        LocalVideoRoot=root;
    }
    public static String getLocalVideoRootpreview() {
        String pVideoPth = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                DyuSharedPreferencesUtil.getapp_page_name() + "/" +
                DyuSharedPreferencesUtil.getUserID() + "/" +
                DyuSharedPreferencesUtil.getDevID() + "/VideoRoot/previewLoCard";
        return LocalVideoRootpreview!=null?LocalVideoRootpreview:pVideoPth;
    }

    public static void setLocalVideoRootpreview(String root) {
        LocalVideoRootpreview =root;
    }

    /**
     * No override field exists for this folder, so it always follows the current stored user and
     * device IDs.
     */
    public static String getLocalReceiveAACRoot() {
        String pVideoPth = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" +
                DyuSharedPreferencesUtil.getapp_page_name() + "/" +
                DyuSharedPreferencesUtil.getUserID() + "/" +
                DyuSharedPreferencesUtil.getDevID() + "/ReceiveAACRoot";
        return pVideoPth;
    }
}
