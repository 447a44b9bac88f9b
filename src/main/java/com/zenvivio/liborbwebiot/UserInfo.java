/*
 * Plain record of user account data in public fields, including current and new passwords and a
 * session token, with a shallow clone.
 */
package com.zenvivio.liborbwebiot;

import android.util.Log;

import java.io.Serializable;

public class UserInfo implements Cloneable, Serializable {

    public String name;
    public String email;
    public String password;
    public String new_password;
    public String session_token;
    public String error;

    private final String TAG = getClass().getSimpleName();

    @Override
    public UserInfo clone() {
        try {
            return (UserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Logs only email, token presence and error at verbose level; name and passwords are left out.
     */
    public void dump() {
        Log.v(TAG, "email:" + email);
        // The token itself is never written to the log, only whether it is set.
        Log.v(TAG, "session_token:" + (session_token != null ? "***" : null));
        Log.v(TAG, "error:" + error);
    }
}
