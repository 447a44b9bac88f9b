/*
 * Serialises an Account, LoginSession, DevID and DevKey, all held as strings, for a SOAP call
 * through ksoap2's KvmSerializable. Each switch uses the same index order, 0 to 3, and
 * getPropertyCount reports four, so ksoap2 emits four elements in that order. setProperty restores
 * the fields by the same indices.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class DelDevRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private String DevID;
    private String DevKey;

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

    public String getDevKey() {
        return DevKey;
    }

    public void setDevKey(String devKey) {
        DevKey = devKey;
    }

    @Override
    public Object getProperty(int i) {
        switch (i){
            case 0:
                return Account;
            case 1:
                return LoginSession;
            case 2:
                return DevID;
            case 3:
                return DevKey;
            default:
                break;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i){
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Account";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LoginSession";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "DevID";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "DevKey";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // Every index stores toString of the value, so null throws NullPointerException. Indices
        // above 3 fall through and leave the object unchanged.
        switch (i){
            case 0:
                Account = o.toString();
                break;
            case 1:
                LoginSession = o.toString();
                break;
            case 2:
                DevID = o.toString();
                break;
            case 3:
                DevKey = o.toString();
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // Four indices, 0 to 3, matching each switch above.
        return 4;
    }
}
