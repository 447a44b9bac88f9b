package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * SOAP request body. The indexes 0 to 1 must match in getProperty, getPropertyInfo and
 * setProperty, because ksoap2 walks 0 to count-1 to build the XML in this order.
 */
public class MonGetAuthCodeRequest implements KvmSerializable {
    private String MobileTel;
    private String AppKey;

    public String getMobileTel() {
        return MobileTel;
    }

    public void setMobileTel(String mobileTel) {
        MobileTel = mobileTel;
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
                return MobileTel;
            case 1:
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
                propertyInfo.name = "MobileTel";
                break;
            case 1:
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
                MobileTel = o.toString();
                break;
            case 1:
                AppKey = o.toString();
                break;
            default:
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }
}
