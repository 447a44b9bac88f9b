/*
 * Wraps an Account, LoginSession and DevID string for a SOAP call through ksoap2's KvmSerializable
 * interface. ksoap2 takes the count from getPropertyCount. Then, for indices 0 to 2, it takes the
 * element name and type from getPropertyInfo and the value from getProperty. setProperty applies
 * the same index map in reverse.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GetDevVersionRequest implements KvmSerializable {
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
    public Object getProperty(int i) {
        switch (i){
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
            default:
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // Uses toString, so a null value throws NullPointerException. Indices beyond 2 are
        // ignored.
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
        }
    }

    @Override
    public int getPropertyCount() {
        // Three, one per index handled above. Change every switch and this count together.
        return 3;
    }


}
