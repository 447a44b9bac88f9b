/*
 * Maps a Tel and a LoginSession string onto ksoap2's KvmSerializable contract. Every switch uses
 * index 0 for Tel and index 1 for LoginSession, so the SOAP elements go out as Tel, then
 * LoginSession.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class AuthTelSessionRequest implements KvmSerializable {
    private String Tel;
    private String LoginSession;

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getLoginSession() {
        return LoginSession;
    }

    public void setLoginSession(String loginSession) {
        LoginSession = loginSession;
    }

    @Override
    public Object getProperty(int i) {
        // No default branch is needed, since any index other than 0 or 1 falls through to the null
        // return.
        switch (i){
            case 0:
                return Tel;

            case 1:
                return LoginSession;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i){
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Tel";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "LoginSession";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // Uses toString, so a null value throws NullPointerException. Unknown indices change
        // nothing.
        switch (i){
            case 0:
                Tel = o.toString();
                break;
            case 1:
                LoginSession = o.toString();
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // Stays at 2 to match the two indices above.
        return 2;
    }
}
