/*
 * Represents a reboot request for one device channel as four ksoap2 properties: Account,
 * LoginSession, DevID and ChannelNo, in that index order. getPropertyCount, getPropertyInfo,
 * getProperty and setProperty all rely on the same 0 to 3 numbering, so the serializer writes
 * elements in this order.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RebootDevRequest implements KvmSerializable {

    private String Account;
    private String LoginSession;
    private String DevID;
    /**
     * The only int field; it is 0 until set and is exposed at index 3.
     */
    private int ChannelNo;

    public int getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(int channelNo) {
        ChannelNo = channelNo;
    }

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

    @Override
    public Object getProperty(int index) {
        // Returns fields by index, with ChannelNo boxed as Integer; any index outside 0..3 gives
        // null.
        switch (index) {
            case 0:
                return Account;
            case 1:
                return LoginSession;
            case 2:
                return DevID;
            case 3:
                return ChannelNo;
            default:
                return null;
        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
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
                // Declared INTEGER_CLASS to match the boxed Integer that getProperty returns for
                // index 3.
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ChannelNo";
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
                // Parses the text form of value, so both an Integer 2 and a String "2" set
                // ChannelNo to 2. Text that is not a whole number, such as "2a", throws
                // NumberFormatException, and null throws NullPointerException.
                ChannelNo = Integer.parseInt(value.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // A count of four matches indices 0 through 3 in the switches of this class.
        return 4;
    }
}
