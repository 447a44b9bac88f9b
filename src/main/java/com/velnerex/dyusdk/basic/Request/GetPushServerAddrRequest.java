/*
 * Wraps account and login session in a two-slot ksoap2 KvmSerializable request. getProperty,
 * getPropertyInfo and setProperty all map index 0 to Account and index 1 to LoginSession. The
 * LoginSession accessors at the end of the class play no part in that mapping.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GetPushServerAddrRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    @Override
    public Object getProperty(int i) {
        // Returns null for any index besides 0 and 1.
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
        // Two slots; the serializer only queries indices below this count.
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
        // o must not be null, because each case calls toString on it; indices other than 0 and 1
        // are ignored.
        switch (i){
            case 0:
                Account=o.toString();
                break;

            case 1:
                LoginSession=o.toString();
                break;
        }
    }

    public String getLoginSession() {
        return LoginSession;
    }

    public void setLoginSession(String loginSession) {
        LoginSession = loginSession;
    }
}
