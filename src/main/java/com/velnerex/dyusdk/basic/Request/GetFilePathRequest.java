/*
 * Carries the account, login session and a file identifier as a three-slot ksoap2 KvmSerializable
 * request. For each index from 0 to 2, getPropertyInfo supplies the name and string type,
 * getProperty the matching value, and setProperty writes decoded values back by the same indices.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GetFilePathRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private String Fid;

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

    public String getFid() {
        return Fid;
    }

    public void setFid(String fid) {
        Fid = fid;
    }

    @Override
    public Object getProperty(int i) {
        // Indices other than 0 to 2 return null.
        switch (i){
            case 0:
                return Account;

            case 1:
                return LoginSession;

            case 2:
                return Fid;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Kept equal to the number of cases in each switch below, since the serializer only asks
        // for indices under this count.
        return 3;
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
                info.type=PropertyInfo.STRING_CLASS;
                info.name="Fid";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // All three slots are strings, so each case stores o.toString(); o must not be null, and
        // indices above 2 are ignored.
        switch (i){
            case 0:
                Account=o.toString();
                break;

            case 1:
                LoginSession=o.toString();
                break;

            case 2:
                Fid=o.toString();
                break;
        }
    }
}
