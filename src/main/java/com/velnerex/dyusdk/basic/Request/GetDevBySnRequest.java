/*
 * Wraps an Account, LoginSession and DevSn string for a SOAP call through ksoap2's KvmSerializable
 * interface. ksoap2 reads getPropertyCount, then asks getPropertyInfo and getProperty for indices
 * 0 to 2, so the elements go out as Account, LoginSession, DevSn. setProperty writes values back
 * by the same index.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GetDevBySnRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private String DevSn;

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

    public String getDevSn() {
        return DevSn;
    }

    public void setDevSn(String devSn) {
        DevSn = devSn;
    }

    @Override
    public Object getProperty(int i) {
        switch (i){
            case 0:
                return Account;
            case 1:
                return LoginSession;
            case 2:
                return DevSn;
            default:
                break;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // All three elements are declared as strings, and their names match the field names
        // exactly.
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
                propertyInfo.name = "DevSn";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // Stores toString of the value, so null throws NullPointerException. Other indices are
        // ignored.
        switch (i){
            case 0:
                Account = o.toString();
                break;
            case 1:
                LoginSession = o.toString();
                break;
            case 2:
                DevSn = o.toString();
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // Three indices match the three fields in each switch.
        return 3;
    }
}
