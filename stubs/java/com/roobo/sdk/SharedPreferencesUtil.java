// Stand-in for the Roobo SDK's settings store (not served by any registry): kept in the app's "common" preferences.
package com.roobo.sdk;

import com.velnerex.dyusdk.basic.common;

public class SharedPreferencesUtil {

    public static String getStringValue(String key, String defaultValue) {
        return common.getStringValue(key, defaultValue);
    }

    public static void setStringValue(String key, String value) {
        common.setStringValue(key, value);
    }

    public static String getAccountId() {
        return getStringValue("roobo_account_id", "");
    }

    public static void setAccountId(String accountId) {
        setStringValue("roobo_account_id", accountId);
    }

    public static String getAccountToken() {
        return getStringValue("roobo_account_token", "");
    }

    public static void setAccountToken(String token) {
        setStringValue("roobo_account_token", token);
    }

    public static String getMasterId() {
        return getStringValue("roobo_master_id", "");
    }

    public static void setMasterId(String masterId) {
        setStringValue("roobo_master_id", masterId);
    }

    public static void setAppId(String appId) {
        setStringValue("roobo_app_id", appId);
    }

    public static void setDeviceType(String deviceType) {
        setStringValue("roobo_device_type", deviceType);
    }
}
