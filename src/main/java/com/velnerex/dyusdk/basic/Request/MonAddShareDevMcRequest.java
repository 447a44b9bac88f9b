/*
 * Carries a device-sharing request: account and session, a device ID and channel, a Someone
 * string, a Begintime/Endtime window and a Privilege number. The eight values reach ksoap2 through
 * KvmSerializable. Indices 0 to 7 follow the field declaration order, with Privilege and ChannelNo
 * as the two integer slots at 6 and 7. toString gives a labelled one-line dump of the same values
 * for logging or inspection.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class MonAddShareDevMcRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private String DevID;
    private String Someone;
    private String Begintime;
    private String Endtime;
    private int Privilege;
    private int ChannelNo;


    @Override
    public String toString() {

        // Builds space-separated key=value pairs in field order. A request with privilege 1 and
        // channel 0 ends in "privilege=1 chanel=0", and unset strings print as null.
        return "account=" + Account + " loginsession=" + LoginSession + " devid=" + DevID + " someone=" + Someone + " begin=" + Begintime + " end=" + Endtime + " privilege=" + Privilege + " chanel=" + ChannelNo;
    }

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

    public String getSomeone() {
        return Someone;
    }

    public void setSomeone(String someone) {
        Someone = someone;
    }

    public String getBegintime() {
        return Begintime;
    }

    public void setBegintime(String begintime) {
        Begintime = begintime;
    }

    public String getEndtime() {
        return Endtime;
    }

    public void setEndtime(String endtime) {
        Endtime = endtime;
    }

    public int getPrivilege() {
        return Privilege;
    }

    public void setPrivilege(int privilege) {
        Privilege = privilege;
    }

    @Override
    public Object getProperty(int i) {
        // Indices 6 and 7 return the ints autoboxed as Integer; any index outside 0 to 7 yields
        // null.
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
                return Begintime;


            case 5:
                return Endtime;


            case 6:
                return Privilege;

            case 7:
                return ChannelNo;

        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Matches the eight cases handled in each switch; ksoap2 visits indices 0 to 7.
        return 8;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        // Element names reuse the field names exactly, including the lowercase t in Begintime and
        // Endtime, so renaming a field here changes the element written. Only indices 6 and 7 are
        // INTEGER_CLASS.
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
                info.type=PropertyInfo.STRING_CLASS;
                info.name="Someone";
                break;

            case 4:
                info.type=PropertyInfo.STRING_CLASS;
                info.name="Begintime";
                break;

            case 5:
                info.type=PropertyInfo.STRING_CLASS;
                info.name="Endtime";
                break;


            case 6:
                info.type=PropertyInfo.INTEGER_CLASS;
                info.name="Privilege";
                break;

            case 7:
                info.type=PropertyInfo.INTEGER_CLASS;
                info.name="ChannelNo";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // Every case calls o.toString(), so o must not be null. Privilege and ChannelNo are parsed
        // from that text, so "3" becomes 3 and non-numeric input throws NumberFormatException;
        // unknown indices change nothing.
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
                Someone=o.toString();
                break;

            case 4:
                Begintime=o.toString();
                break;

            case 5:
                Endtime=o.toString();
                break;

            case 6:
                Privilege=Integer.parseInt(o.toString());
                break;

            case 7:
                ChannelNo=Integer.parseInt(o.toString());
                break;
        }
    }
}
