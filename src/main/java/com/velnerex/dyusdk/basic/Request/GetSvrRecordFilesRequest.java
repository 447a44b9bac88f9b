/*
 * Describes a query for stored record files: account, session, device ID, file type, a begin/end
 * time window, and a paging pair of start index and record count. The eight slots feed ksoap2
 * through KvmSerializable, and the index order differs from the field order. FileType is declared
 * last but serialized at index 3, between DevID and BeginTime. ksoap2 writes properties by index,
 * so that order, not the field list, sets the element sequence, and the three switches must change
 * together. toString prints the values in the same index order.
 */
package com.velnerex.dyusdk.basic.Request;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class GetSvrRecordFilesRequest implements KvmSerializable {
    private String Account;
    private String LoginSession;
    private String DevID;
    private String BeginTime;
    private String EndTime;
    private int BeginIndex;
    private int RecordNum;
    private int FileType;

    @Override
    public Object getProperty(int i) {
        // Index order: 0 Account, 1 LoginSession, 2 DevID, 3 FileType, 4 BeginTime, 5 EndTime, 6
        // BeginIndex, 7 RecordNum. Int slots come back boxed as Integer, and out-of-range indices
        // give null.
        switch (i) {
            case 0:
                return Account;

            case 1:
                return LoginSession;

            case 2:
                return DevID;

            case 3:
                return FileType;

            case 4:
                return BeginTime;

            case 5:
                return EndTime;

            case 6:
                return BeginIndex;

            case 7:
                return RecordNum;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        // Indices 3, 6 and 7 are declared INTEGER_CLASS and the rest STRING_CLASS, matching the
        // field type getProperty returns for the same index.
        switch (i) {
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
                info.name = "FileType";
                break;

            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "BeginTime";
                break;

            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "EndTime";
                break;

            case 6:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "BeginIndex";
                break;

            case 7:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "RecordNum";
                break;
        }
    }

    @Override
    public void setProperty(int i, Object o) {
        // String slots take o.toString() and need a non-null o. The int slots at 3, 6 and 7 cast o
        // straight to int, so there o must already be an Integer; a text value such as "20" is not
        // parsed here.
        switch (i) {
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
                FileType = (int) o;
                break;

            case 4:
                BeginTime = o.toString();
                break;

            case 5:
                EndTime = o.toString();
                break;

            case 6:
                BeginIndex = (int) o;
                break;

            case 7:
                RecordNum = (int) o;
                break;
        }
    }

    @Override
    public int getPropertyCount() {
        // Eight slots, one per case in each switch.
        return 8;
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

    public int getBeginIndex() {
        return BeginIndex;
    }

    public void setBeginIndex(int beginIndex) {
        BeginIndex = beginIndex;
    }

    public int getRecordNum() {
        return RecordNum;
    }

    public void setRecordNum(int recordNum) {
        RecordNum = recordNum;
    }

    public int getFileType() {
        return FileType;
    }

    public void setFileType(int fileType) {
        FileType = fileType;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String beginTime) {
        BeginTime = beginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    @Override
    public String toString() {
        // Joins the values with '=' in serialization index order. For example, account a, session
        // s, device d, type 1, times t0 and t1, start 0 and count 20 print as a=s=d=1=t0=t1=0=20;
        // null strings appear as the text null.
        return Account + "=" + LoginSession + "=" + DevID + "=" + FileType + "=" + BeginTime + "=" + EndTime + "=" + BeginIndex + "=" + RecordNum;
    }
}
