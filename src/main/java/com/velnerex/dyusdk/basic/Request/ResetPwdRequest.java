/*
 * Bundles an account, its current password and a new password as three string properties for
 * ksoap2 SOAP serialization. All four KvmSerializable methods share the index order Account 0,
 * TelPassword 1, NewPassword 2, which also sets the element order when the serializer walks the
 * properties.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ResetPwdRequest implements KvmSerializable {
    private String Account;
    private String  TelPassword;
    private String  NewPassword;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getTelPassword() {
        return TelPassword;
    }

    public void setTelPassword(String telPassword) {
        TelPassword = telPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }

    @Override
    public Object getProperty(int index) {
        // Returns the string at each index; a negative index or one past 2 yields null.
        switch (index){
            case 0:
                return Account;
            case 1:
                return TelPassword;
            case 2:
                return NewPassword;
            default:
                break;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the three indices handled by the switches.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // There is no default case, so other indices leave info untouched.
        switch (index){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Account";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TelPassword";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "NewPassword";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // Each case stores value.toString(); a null value throws NullPointerException, and indices
        // outside 0..2 change nothing.
        switch (index){
            case 0:
                Account = value.toString();
                break;
            case 1:
                TelPassword = value.toString();
                break;
            case 2:
                NewPassword = value.toString();
                break;
        }
    }
}
