/*
 * Packs the five values of a public-key request (account, mobile number, protocol version, client
 * type and client version) into the ksoap2 KvmSerializable shape. Slots are written in index order
 * 0 to 4, which follows the field declaration order. The accessors listing ClientVersion first
 * have no effect on that order. Only ClientType is numeric; every other slot is a string.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GetPublicKeyRequest implements KvmSerializable {
    private String Account;
    private String MobileTel;
    private String ProtocolVersion;
    private int ClientType;
    private String ClientVersion;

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

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
    }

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

    @Override
    public Object getProperty(int i) {
        // Index 3 yields ClientType boxed as an Integer; indices outside 0 to 4 return null.
        switch (i) {
            case 0:
                return Account;

            case 1:
                return MobileTel;


            case 2:
                return ProtocolVersion;


            case 3:
                return ClientType;

            case 4:
                return ClientVersion;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // Five slots, one per case in each switch; the serializer reads indices 0 through 4.
        return 5;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        // Each case sets the element name and type used for that index; index 3 is the only
        // INTEGER_CLASS slot, matching the int field returned by getProperty.
        switch (i) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Account";
                break;

            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "MobileTel";
                break;

            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ProtocolVersion";
                break;

            case 3:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ClientType";
                break;

            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ClientVersion";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // o must not be null, since every case calls toString on it. At index 3 the text is
        // parsed, so "2" gives ClientType 2 and non-numeric text throws NumberFormatException;
        // unknown indices are ignored.
        switch (i) {
            case 0:
                Account = o.toString();
                break;

            case 1:
                MobileTel = o.toString();
                break;

            case 2:
                ProtocolVersion = o.toString();
                break;

            case 3:
                ClientType = Integer.parseInt(o.toString());
                break;

            case 4:
                ClientVersion = o.toString();
                break;
        }
    }
}
