/*
 * Holds the seven fields of a login request and exposes them to ksoap2 as an indexed property
 * list, so the SOAP serializer can write them out in a fixed order. The serializer takes the count
 * from getPropertyCount. For each index from 0 upward it calls getPropertyInfo for the element
 * name and type, then getProperty for the value. The same numbering ties those three methods and
 * setProperty together, so a change to one switch has to be made in all of them.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class MonUserLoginMcRequest  implements KvmSerializable {
    private String Account;
    /**
     * PwdType and ClientType are the only int fields; they stay 0 until set, getProperty returns
     * them as boxed Integers, and getPropertyInfo tags them INTEGER_CLASS.
     */
    private int PwdType;
    private String TelPassword;
    private String ProtocolVersion;
    private int ClientType;
    private String ClientVersion;
    private String AppKey;

    public String getProtocolVersion() {
        return ProtocolVersion;
    }

    public void setProtocolVersion(String protocolVersion) {
        ProtocolVersion = protocolVersion;
    }

    public int getClientType() {
        return ClientType;
    }

    public void setClientType(int clientType) {
        ClientType = clientType;
    }

    public String getClientVersion() {
        return ClientVersion;
    }

    public void setClientVersion(String clientVersion) {
        ClientVersion = clientVersion;
    }

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public int getPwdType() {
        return PwdType;
    }

    public void setPwdType(int pwdType) {
        PwdType = pwdType;
    }

    public String getTelPassword() {
        return TelPassword;
    }

    public void setTelPassword(String telPassword) {
        TelPassword = telPassword;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    @Override
    public Object getProperty(int index) {
        // The index order here fixes the order of elements in the request, from Account at 0 to
        // AppKey at 6; any index outside 0..6 falls to the default and returns null.
        switch (index) {
            case 0:
                return Account;
            case 1:
                // The int is autoboxed to an Integer, matching the INTEGER_CLASS type that
                // getPropertyInfo gives index 1.
                return PwdType;
            case 2:
                return TelPassword;
            case 3:
                return ProtocolVersion;
            case 4:
                return ClientType;
            case 5:
                return ClientVersion;
            case 6:
                return AppKey;
            default:
                break;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo; with 7, the
        // serializer visits indices 0 through 6, and a larger count without new cases yields null
        // values.
        return 7;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Fills the caller's PropertyInfo in place, setting only type and name; for an unknown
        // index it leaves info as it was.
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Account";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "PwdType";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "TelPassword";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ProtocolVersion";
                break;
            case 4:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ClientType";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ClientVersion";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AppKey";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // Writes a received value back by index. String cases call value.toString(), so a null
        // value throws NullPointerException. The int cases cast to Integer, so a value of another
        // type, such as the String "3", throws ClassCastException.
        switch (index) {
            case 0:
                Account = value.toString();
                break;
            case 1:
                PwdType = (Integer)value;
                break;
            case 2:
                TelPassword = value.toString();
                break;
            case 3:
                ProtocolVersion = value.toString();
                break;
            case 4:
                ClientType = (Integer)value;
                break;
            case 5:
                ClientVersion = value.toString();
                break;
            case 6:
                AppKey = value.toString();
                break;
            default:
                break;
        }
    }
}
