/*
 * Describes a request to rename one channel of a device, exposed to ksoap2 as five indexed SOAP
 * properties: Account, LoginSession, DevID, ChannelNo and ChannelName. The serializer takes the
 * count from getPropertyCount. It then reads names and types from getPropertyInfo and values from
 * getProperty for indices 0 through 4. setProperty writes values back with the same numbering.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SetDevNameRequest implements KvmSerializable {

    private String Account;
    private String LoginSession;
    private String DevID;
    /**
     * The only int field; it is sent at index 3 as INTEGER_CLASS and is 0 until set.
     */
    private int ChannelNo;
    private String ChannelName;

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

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    @Override
    public Object getProperty(int index) {
        // Index 3 returns ChannelNo boxed as Integer; indices outside 0..4 return null.
        switch (index) {
            case 0:
                return Account;
            case 1:
                return LoginSession;
            case 2:
                return DevID;
            case 3:
                return ChannelNo;
            case 4:
                return ChannelName;
            default:
                return null;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Each index sets both type and name; an unknown index falls to the default and leaves
        // info unchanged.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Account";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "LoginSession";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "DevID";
                break;
            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ChannelNo";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ChannelName";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        switch (index) {
            case 0:
                Account = value.toString();
                break;
            case 1:
                LoginSession = value.toString();
                break;
            case 2:
                DevID = value.toString();
                break;
            case 3:
                // Goes through the string form, so an Integer 5 and the text "5" both set
                // ChannelNo to 5, while non-numeric text throws NumberFormatException.
                ChannelNo = Integer.parseInt(value.toString());
                break;
            case 4:
                // A null value throws NullPointerException here, as in the other string cases.
                ChannelName = value.toString();
                break;
            default:
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // Five properties, which must stay equal to the cases in the switches above.
        return 5;
    }
}
