/*
 * Holds the seven values of a login call and exposes them to ksoap2 through KvmSerializable.
 * Setters fill the fields, and the serializer reads getPropertyCount, then the name and type from
 * getPropertyInfo and the value from getProperty for each index. setProperty writes values back by
 * the same indices. The order on the wire follows these indices, not the order in which the fields
 * are declared. Any change to a field must be made in all three switches and in the count.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class UserLoginMcByProductRequest implements KvmSerializable {
    private String Account;
    private String ProtocolVersion;
    private int PwdType;
    private int ClientType;
    private String ClientVersion;
    private String TelPassword;
    private int ProductType;

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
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

    @Override
    public Object getProperty(int i) {
        Object ob = null;
        // Index order differs from declaration order. PwdType is 1 and TelPassword is 2, while
        // ProtocolVersion moves to 3 and ProductType is last at 6. Any index outside 0 to 6
        // returns null, and the int fields are autoboxed to Integer.
        switch (i) {
            case 0:
                ob = Account;
                break;
            case 1:
                ob = PwdType;
                break;
            case 2:
                ob = TelPassword;
                break;
            case 3:
                ob = ProtocolVersion;
                break;
            case 4:
                ob = ClientType;
                break;
            case 5:
                ob = ClientVersion;
                break;
            case 6:
                ob = ProductType;
                break;
        }
        return ob;
    }

    @Override
    public int getPropertyCount() {
        // Must match the seven cases below; a larger count would produce entries with null values
        // and no names.
        return 7;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Each index must describe the same field that getProperty returns for it. For example,
        // index 4 is ClientType with INTEGER_CLASS in both places, and a mismatch would label one
        // value with another field's name.
        switch (i) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Account";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "PwdType";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "TelPassword";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ProtocolVersion";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "ClientType";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "ClientVersion";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "ProductType";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // A null o throws NullPointerException on toString, and an index outside 0 to 6 changes
        // nothing.
        switch (i) {
            case 0:
                Account = o.toString();
                break;
            case 1:
                // These (int) casts unbox o, so o must be an Integer; any other type throws
                // ClassCastException.
                PwdType = (int) o;
                break;
            case 2:
                TelPassword = o.toString();
                break;
            case 3:
                ProtocolVersion = o.toString();
                break;
            case 4:
                ClientType = (int) o;
                break;
            case 5:
                ClientVersion = o.toString();
                break;
            case 6:
                ProductType = (int) o;
                break;
        }
    }
}
