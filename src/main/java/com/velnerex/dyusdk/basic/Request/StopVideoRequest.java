/*
 * Carries the five values of a stop-video call and exposes them to ksoap2 through KvmSerializable.
 * Callers fill the fields with the setters. The serializer then asks getPropertyCount how many
 * entries to write, and for each index from 0 up it reads the name and type from getPropertyInfo
 * and the value from getProperty. setProperty takes the reverse path, writing values back by
 * index. The index order shared by the three switches sets the element order in the message, so
 * any field added or moved must change in all three switches and in the count.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class StopVideoRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private String DevID;
    private int ChannelNo;
    private String StopTime;

    public void setAccount(String account) {
        this.Account = account;
    }
    public String getAccount() {
        return this.Account;
    }

    public void setLoginSession(String loginSession) {
        this.LoginSession = loginSession;
    }
    public String getLoginSession() {
        return this.LoginSession;
    }

    public void setDevID(String devID) {
        this.DevID = devID;
    }
    public String getDevID() {
        return this.DevID;
    }

    public void setChannelNo(int channelNo) {
        this.ChannelNo = channelNo;
    }
    public int getChannelNo() {
        return this.ChannelNo;
    }

    public void setStopTime(String stopTime) {
        this.StopTime = stopTime;
    }
    public String getStopTime() {
        return this.StopTime;
    }

    @Override
    public Object getProperty(int i) {
        // Any index outside 0 to 4 matches no case and returns null.
        Object ob = null;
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
                // The int ChannelNo is autoboxed to an Integer here.
                ob = ChannelNo;
                break;
            case 4:
                ob = StopTime;
                break;
        }
        return ob;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases the switches handle; a larger count would yield entries
        // with a null value and no name set.
        return 5;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Only type and name are filled in; an index with no case leaves propertyInfo as the
        // caller passed it.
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
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "StopTime";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // A null o makes o.toString() throw NullPointerException, and an unknown index is ignored.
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
                // Casting an Object to int unboxes it, so o must be an Integer or the cast throws
                // ClassCastException.
                ChannelNo = (int) o;
                break;
            case 4:
                StopTime = o.toString();
                break;
        }
    }
}
