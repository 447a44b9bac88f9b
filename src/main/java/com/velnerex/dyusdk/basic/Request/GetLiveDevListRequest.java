/*
 * Bundles account, login session and a live-type number into a three-slot ksoap2 KvmSerializable
 * request. The index switches in getProperty, getPropertyInfo and setProperty line up so that 0 is
 * Account, 1 is LoginSession and 2 is LiveType. getPropertyCount, placed at the end of the class,
 * bounds them at 3.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GetLiveDevListRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private int LiveType;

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
        switch (i){
            case 0:
                return Account;

            case 1:
                return LoginSession;

            case 2:
                // The int comes back autoboxed as an Integer, matching the INTEGER_CLASS type
                // declared for index 2.
                return LiveType;
        }
        return null;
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

            case 2:
                info.type=PropertyInfo.INTEGER_CLASS;
                info.name="LiveType";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        switch (i){
            case 0:
                Account=o.toString();
                break;

            case 1:
                LoginSession=o.toString();
                break;

            case 2:
                // The cast unboxes o directly, so at index 2 o must already be an Integer; unlike
                // the string slots, it is not converted from text.
                LiveType=(int)o;
                break;
        }
    }

    public int getLiveType() {
        return LiveType;
    }

    public void setLiveType(int liveType) {
        LiveType = liveType;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }
}
