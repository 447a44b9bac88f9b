/*
 * Plain record of one phone's details in public string fields that callers set and read directly,
 * with a shallow clone and a labelled multi-line toString.
 */
package com.zenvivio.liborbwebiot;

import java.io.Serializable;

public class PhoneInfo implements Cloneable, Serializable {
    public String uuid;
    public String email;
    public String phone_name;
    public String password;
    public String pushtoken;
    public String platform;
    public String created_date;
    public String updated_date;
    public String error;

    private final String TAG = getClass().getSimpleName();

    @Override
    public PhoneInfo clone() {
        try {
            // Field-by-field copy; the String values are shared, not duplicated.
            return (PhoneInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Prints one name:value per line; error is not included.
        return "email:" + email + "\npassword:" + password + "\nuuid:" + uuid + "\nphone_name:" + phone_name +
                "\npushtoken:" + pushtoken + "\nplatform:" + platform + "\ncreated_date:" + created_date + "\nupdated_date:" + updated_date;
    }
}
