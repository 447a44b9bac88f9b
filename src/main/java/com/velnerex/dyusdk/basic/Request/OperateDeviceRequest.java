/*
 * Packages a device operation (account, session, device, channel number, operation code and
 * message) as six SOAP properties for ksoap2. The serializer reads getPropertyCount, then walks
 * indices 0 to 5. At each index it calls getPropertyInfo for the name and type and getProperty for
 * the value, so the index order here sets the element order. setProperty uses the same numbering
 * to fill fields from received values.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class OperateDeviceRequest implements KvmSerializable{

    private String Account;
    private String LoginSession;
    private String DevID;
    /**
     * ChannelNo and Operate are ints sent as INTEGER_CLASS at indices 3 and 4; they are 0 until
     * set.
     */
    private int ChannelNo;
    private int Operate;
    private String Message;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        this.Account = account;
    }

    public String getLoginSession() {
        return LoginSession;
    }

    public void setLoginSession(String loginSession) {
        this.LoginSession = loginSession;
    }

    public String getDevID() {
        return DevID;
    }

    public void setDevID(String devID) {
        this.DevID = devID;
    }

    public int getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(int channelNo) {
        this.ChannelNo = channelNo;
    }

    public int getOperate() {
        return Operate;
    }

    public void setOperate(int operate) {
        this.Operate = operate;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    @Override
    public Object getProperty(int index) {
        // Returns each field by index, with ChannelNo and Operate boxed as Integer; a negative
        // index or one of 6 or more gives null.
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
                return Operate;
            case 5:
                return Message;
            default:
                return null;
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
                // The cast requires value to already be an Integer; a String such as "2" throws
                // ClassCastException here, unlike RebootDevRequest, which parses the text.
                ChannelNo = (Integer)value;
                break;
            case 4:
                Operate = (Integer)value;
                break;
            case 5:
                // As in the other string cases, a null value throws NullPointerException from
                // toString().
                Message = value.toString();
                break;
            default:
                break;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Names and types per index must line up with getProperty. For example, index 3 is
        // described as an integer named ChannelNo, and getProperty(3) returns that int boxed.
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
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Operate";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Message";
                break;
            default:
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // Six properties, indices 0 through 5; raising this without adding cases makes getProperty
        // return null for the new index.
        return 6;
    }
}
