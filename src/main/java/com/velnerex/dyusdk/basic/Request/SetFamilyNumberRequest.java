/*
 * Carries a device channel plus three name and number pairs as ten ksoap2 SOAP properties. The
 * index order is Account, LoginSession, DevID and ChannelNo at 0 to 3, then FamilyName1,
 * FamilyNumber1, FamilyName2, FamilyNumber2, FamilyName3 and FamilyNumber3 at 4 to 9.
 * getPropertyCount, getPropertyInfo, getProperty and setProperty all share this order. The
 * serializer walks indices 0 to 9, taking names and types from getPropertyInfo and values from
 * getProperty, so this order fixes the element order.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class SetFamilyNumberRequest implements KvmSerializable {

    private String Account;
    private String LoginSession;
    private String DevID;
    private int ChannelNo;
    /**
     * The three pairs are held in numbered fields; each name sits at an even index (4, 6, 8) and
     * its number at the next odd index.
     */
    private String FamilyName1;
    /**
     * Numbers are held as Strings and typed STRING_CLASS, so text such as leading zeros or a plus
     * sign is kept as given.
     */
    private String  FamilyNumber1;
    private String FamilyName2;
    private String  FamilyNumber2;
    private String FamilyName3;
    private String  FamilyNumber3;

    /**
     * The order of these accessors has no effect on property order, which is set only by the
     * switch statements.
     */
    public String getFamilyName1() {
        return FamilyName1;
    }

    public void setFamilyName1(String familyName1) {
        FamilyName1 = familyName1;
    }

    public String getFamilyNumber1() {
        return FamilyNumber1;
    }

    public void setFamilyNumber1(String familyNumber1) {
        FamilyNumber1 = familyNumber1;
    }

    public String getFamilyName2() {
        return FamilyName2;
    }

    public void setFamilyName2(String familyName2) {
        FamilyName2 = familyName2;
    }

    public String getFamilyNumber2() {
        return FamilyNumber2;
    }

    public void setFamilyNumber2(String familyNumber2) {
        FamilyNumber2 = familyNumber2;
    }

    public String getFamilyName3() {
        return FamilyName3;
    }

    public void setFamilyName3(String familyName3) {
        FamilyName3 = familyName3;
    }

    public String getFamilyNumber3() {
        return FamilyNumber3;
    }

    public void setFamilyNumber3(String familyNumber3) {
        FamilyNumber3 = familyNumber3;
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

    public int getChannelNo() {
        return ChannelNo;
    }

    public void setChannelNo(int channelNo) {
        ChannelNo = channelNo;
    }

    /**
     * Maps an index to a field, so 5 returns FamilyNumber1 and 9 returns FamilyNumber3. A pair
     * field that was never set returns null, and so does any index outside 0..9.
     */
    @Override
    public Object getProperty(int index) {
        switch (index){
            case 0:
                return Account;
            case 1:
                return LoginSession;
            case 2:
                return DevID;
            case 3:
                return ChannelNo;
            case 4:
                return FamilyName1;
            case 5:
                return FamilyNumber1;
            case 6:
                return FamilyName2;
            case 7:
                return FamilyNumber2;
            case 8:
                return FamilyName3;
            case 9:
                return FamilyNumber3;
            default:
                break;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Ten is four leading properties plus three name and number pairs of two each.
        return 10;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Only index 3 is INTEGER_CLASS. With no default case, an index outside 0..9 leaves info
        // unchanged.
        switch (index){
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
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ChannelNo";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FamilyName1";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FamilyNumber1";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FamilyName2";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FamilyNumber2";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FamilyName3";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FamilyNumber3";
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
        // Strings are stored through value.toString(), so a null value throws
        // NullPointerException; indices outside 0..9 are ignored.
        switch (index){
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
                // Parses the text, so either an Integer 1 or the string "1" gives ChannelNo 1;
                // non-numeric text throws NumberFormatException.
                ChannelNo = Integer.parseInt(value.toString());
                break;
            case 4:
                // Indices 4 to 9 map one to one onto the pair fields, in the same order as
                // getProperty and getPropertyInfo.
                FamilyName1 = value.toString();
                break;
            case 5:
                FamilyNumber1 = value.toString();
                break;
            case 6:
                FamilyName2 = value.toString();
                break;
            case 7:
                FamilyNumber2 = value.toString();
                break;
            case 8:
                FamilyName3 = value.toString();
                break;
            case 9:
                FamilyNumber3 = value.toString();
                break;
        }
    }
}
