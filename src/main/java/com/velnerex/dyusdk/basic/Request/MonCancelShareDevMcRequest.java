package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * SOAP request body. The indexes 0 to 4 must match in getProperty, getPropertyInfo and
 * setProperty, because ksoap2 walks 0 to count-1 to build the XML in this order.
 */
public class MonCancelShareDevMcRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private String DevID;
    private String Someone;
    private int ChannelNo;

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

    public String getSomeone() {
        return Someone;
    }

    public void setSomeone(String someone) {
        Someone = someone;
    }

    public int getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(int channelNo) {
        ChannelNo = channelNo;
    }

    @Override
    public Object getProperty(int i) {
        switch (i){
            case 0:
                return Account;
            case 1:
                return LoginSession;
            case 2:
                return DevID;
            case 3:
                return Someone;
            case 4:
                return ChannelNo;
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
                propertyInfo.name = "LoginSession";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "DevID";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "Someone";
                break;
            case 4:
                propertyInfo.type = PropertyInfo.INTEGER_CLASS;
                propertyInfo.name = "ChannelNo";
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
                LoginSession = o.toString();
                break;
            case 2:
                DevID = o.toString();
                break;
            case 3:
                Someone = o.toString();
                break;
            case 4:
                ChannelNo = Integer.parseInt(o.toString());
                break;
            default:
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        return 5;
    }
}
