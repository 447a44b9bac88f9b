/*
 * Sends the account and login session as a two-slot ksoap2 KvmSerializable request, with index 0
 * for Account and index 1 for LoginSession in every switch.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GetPushMsgRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;

    public String getLoginSession() {
        return LoginSession;
    }

    public void setLoginSession(String loginSession) {
        LoginSession = loginSession;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    @Override
    public Object getProperty(int i) {
        // Indices other than 0 and 1 return null.
        switch (i){
            case 0:
                return Account;

            case 1:
                return LoginSession;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must stay equal to the two cases handled in each switch.
        return 2;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        switch (i){
            case 0:
                info.type=PropertyInfo.STRING_CLASS;
                info.name="Account";
                break;

            case 1:
                info.type=PropertyInfo.STRING_CLASS;
                info.name="LoginSession";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // Both slots are strings taken from o.toString(), so o must not be null; any other index
        // leaves the fields unchanged.
        switch (i){
            case 0:
                Account=o.toString();
                break;

            case 1:
                LoginSession=o.toString();
                break;
        }
    }
}
