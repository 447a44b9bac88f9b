/*
 * Holds the four values of a SOAP request (account, login session, device ID and channel number)
 * and exposes them to ksoap2 through the KvmSerializable index protocol. The serializer calls
 * getPropertyCount to learn how many slots exist. For each index from 0 to 3 it then calls
 * getPropertyInfo for the element name and type, and getProperty for the value, so the switches
 * must agree index by index. setProperty is the reverse path and fills the fields from decoded
 * values by the same indices.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GetFamilyNumberRequest implements KvmSerializable {
    private  String Account;
    private  String LoginSession;
    private  String DevID;
    private  int ChannelNo;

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
    public Object getProperty(int index) {
        // Index 3 returns the int autoboxed as an Integer; any index outside 0 to 3 falls through
        // to null.
        switch (index){
            case 0:
                return Account;

            case 1:
                return LoginSession;

            case 2:
                return DevID;

            case 3:
                return ChannelNo;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in the three switches, because ksoap2 visits each index
        // below this count.
        return 4;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        // The names set here become the element names ksoap2 writes for each index; any index
        // without a case leaves info untouched.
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
                info.name="DevID";
                break;

            case 3:
                info.type=PropertyInfo.INTEGER_CLASS;
                info.name="ChannelNo";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // Each case calls toString on o, so o must not be null. For ChannelNo the text is parsed,
        // so "5" becomes 5 and non-numeric text throws NumberFormatException; unknown indices are
        // ignored.
        switch (i){
            case 0:
                Account=o.toString();
                break;

            case 1:
                LoginSession=o.toString();
                break;

            case 2:
                DevID=o.toString();
                break;

            case 3:
                ChannelNo=Integer.parseInt(o.toString());
                break;
        }
    }

}
