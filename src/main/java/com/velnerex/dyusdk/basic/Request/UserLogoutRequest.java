/*
 * Carries the account and login session of a logout call as two string properties for ksoap2.
 * Index 0 is Account and index 1 is LoginSession in getProperty, getPropertyInfo and setProperty,
 * and getPropertyCount returns 2 to match.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class UserLogoutRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;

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

    @Override
    public Object getProperty(int i) {
        // An index other than 0 or 1 returns null.
        Object ob = null;
        switch (i) {
            case 0:
                ob = Account;
                break;
            case 1:
                ob = LoginSession;
                break;
        }
        return ob;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // An index with no case leaves propertyInfo unchanged.
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Account";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LoginSession";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // Non-string values are stored as their toString text, a null o throws
        // NullPointerException, and an unknown index is ignored.
        switch (i) {
            case 0:
                Account = o.toString();
                break;
            case 1:
                LoginSession = o.toString();
                break;
        }
    }
}
