package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * SOAP request body. The indexes 0 to 2 must match in getProperty, getPropertyInfo and
 * setProperty, because ksoap2 walks 0 to count-1 to build the XML in this order.
 */
public class MonGetPwdRequest implements KvmSerializable {
    private String Account;
    private int PwdType;
    private String AppKey;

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
                return PwdType;
            case 2:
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
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "PwdType";
                break;
            case 2:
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
                PwdType = Integer.parseInt(o.toString());
                break;
            case 2:
                AppKey = o.toString();
                break;
            default:
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }
}
