/*
 * Carries an account, a login session and a device ID as three string properties for ksoap2 SOAP
 * serialization, in the order Account, LoginSession, DevID. getPropertyCount, getPropertyInfo,
 * getProperty and setProperty all share the index numbering 0 to 2.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class NotifyUpgradeRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private String DevID;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getLoginSession() {
        return LoginSession;
    }

    public void setLoginSession(String loginSession) {
        LoginSession = loginSession;
    }

    public String getDevID() {
        return DevID;
    }

    public void setDevID(String devID) {
        DevID = devID;
    }

    @Override
    public Object getProperty(int index) {
        // Indices 0 to 2 return the matching field, which may be null if never set; any other
        // index returns null.
        switch (index){
            case 0:
                return Account;
            case 1:
                return LoginSession;
            case 2:
                return DevID;
            default:
                break;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Has to match the three indices handled by the switches in this class.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // There is no default branch, so an index outside 0..2 leaves info unchanged.
        switch (index){
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Account";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LoginSession";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DevID";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // Every case calls value.toString(), so a null value throws NullPointerException; indices
        // outside 0..2 change nothing.
        switch (index){
            case 0:
                Account = value.toString();
                break;
            case 1:
                LoginSession = value.toString();
                break;
            case 2:
                DevID = value.toString();
                break;
        }
    }
}
