/*
 * Carries the four values of a video push URL call and exposes them to ksoap2 through
 * KvmSerializable. Setters fill the fields, and the serializer uses getPropertyCount,
 * getPropertyInfo and getProperty to write them in index order. setProperty writes them back by
 * the same indices. Three strings come first, then the int ChannelNo at index 3, and all three
 * switches and the count must keep that mapping.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class VideoPushUrlRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private String DevID;
    private int ChannelNo;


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

    public int getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(int channelNo) {
        ChannelNo = channelNo;
    }

    @Override
    public Object getProperty(int i) {
        Object ob = null;
        // An index outside 0 to 3 returns null, and ChannelNo is autoboxed to an Integer.
        switch (i) {
            case 0:
                ob = Account;
                break;
            case 1:
                ob = LoginSession;
                break;
            case 2:
                ob = DevID;
                break;
            case 3:
                ob = ChannelNo;
                break;
        }
        return ob;
    }

    @Override
    public int getPropertyCount() {
        // Equals the four cases in each switch.
        return 4;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Index 3 is declared as INTEGER_CLASS, matching the boxed Integer that getProperty
        // returns for it.
        switch (i) {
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
                propertyInfo.name = "ChannelNo";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // A null o throws NullPointerException on toString, and unknown indices are ignored.
        switch (i) {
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
                // Parsing the text of o accepts an Integer or any object whose text is a decimal
                // int. For example, the string "3" sets ChannelNo to 3, while text such as "3.0"
                // or "abc" throws NumberFormatException.
                ChannelNo = Integer.parseInt(o.toString());
                break;
        }
    }
}
