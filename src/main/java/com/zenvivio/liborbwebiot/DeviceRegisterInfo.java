/*
 * Holds a device's registration fields as public Strings. clone returns a shallow copy whose
 * fields can be reassigned without affecting the original, and dump logs every field, showing ***
 * for the password whenever it is set.
 */
package com.zenvivio.liborbwebiot;

import android.util.Log;

import java.io.Serializable;

public class DeviceRegisterInfo implements Cloneable, Serializable {
    private final String TAG = getClass().getSimpleName();

    public String email;
    public String password;
    public String zenvivio_pairing_key;
    public String mac_address;
    public String zenvivio_sid;

    public DeviceRegisterInfo clone() throws CloneNotSupportedException {
        return (DeviceRegisterInfo) super.clone();
    }

    public void dump(){
        Log.v(TAG, "zenvivio_pairing_key:" + zenvivio_pairing_key);
        Log.v(TAG, "zenvivio_sid:" + zenvivio_sid);
        Log.v(TAG, "mac_address:" + mac_address);
        Log.v(TAG, "password:" + (password != null ? "***" : null));
        Log.v(TAG, "email:" + email);
    }
}
