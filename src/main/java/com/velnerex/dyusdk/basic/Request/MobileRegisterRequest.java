package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * SOAP request body. The indexes 0 to 6 must match in getProperty, getPropertyInfo and
 * setProperty, because ksoap2 walks 0 to count-1 to build the XML in this order.
 */
public class MobileRegisterRequest implements KvmSerializable {
    private String Account;
    private String MobileTel;
    private String TelPassword;
    private int PwdType;
    private String DevID;
    private String DevKey;
    private String AppKey;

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

    public String getTelPassword() {
        return TelPassword;
    }

    public void setTelPassword(String telPassword) {
        TelPassword = telPassword;
    }

    public int getPwdType() {
        return PwdType;
    }

    public void setPwdType(int pwdType) {
        PwdType = pwdType;
    }

    public String getDevID() {
        return DevID;
    }

    public void setDevID(String devID) {
        DevID = devID;
    }

    public String getDevKey() {
        return DevKey;
    }

    public void setDevKey(String devKey) {
        DevKey = devKey;
    }

    public String getAppKey() {
        return AppKey;
    }

    public void setAppKey(String appKey) {
        AppKey = appKey;
    }

    @Override
    public Object getProperty(int i) {
        switch (i){
            case 0:
                return Account;
            case 1:
                return MobileTel;
            case 2:
                return TelPassword;
            case 3:
                return PwdType;
            case 4:
                return DevID;
            case 5:
                return DevKey;
            case 6:
                return AppKey;
            default:
                break;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        switch (i){
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Account";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "MobileTel";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "TelPassword";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "PwdType";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "DevID";
                break;
            case 5:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "DevKey";
                break;
            case 6:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "AppKey";
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        switch (i){
            case 0:
                Account = o.toString();
                break;
            case 1:
                MobileTel = o.toString();
                break;
            case 2:
                TelPassword = o.toString();
                break;
            case 3:
                PwdType = Integer.parseInt(o.toString());
                break;
            case 4:
                DevID = o.toString();
                break;
            case 5:
                DevKey = o.toString();
                break;
            case 6:
                AppKey = o.toString();
                break;
            default:
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        return 7;
    }
}
