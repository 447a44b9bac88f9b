/*
 * Wraps a remote SOAP service for accounts, devices and sharing in static calls that all follow
 * the same steps. Each call fills a request bean and wraps it in a ksoap2 PropertyInfo named
 * "req". It sends the bean through BaseHttpRequest.wsRequestStruct to the CMS URL it is given,
 * then turns the response's "Result" code into a ResultSupport whose message comes from a MsgEnum
 * table; a null response becomes -1. Most calls report through ResultAllListener.onSuccess, and
 * two report through an Android Handler. Many calls take the account and login session from
 * DyuSharedPreferencesUtil rather than from their parameters, so these must be stored before those
 * calls run.
 */
package com.velnerex.basic;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telderia.cms.config.MWAccessConfig;
import com.velnerex.basic.bean.ChannelBean;
import com.velnerex.basic.bean.MonShareInfo;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.Request.AddDevRequest;
import com.velnerex.dyusdk.basic.Request.AuthTelSessionRequest;
import com.velnerex.dyusdk.basic.Request.ControlPtzRequest;
import com.velnerex.dyusdk.basic.Request.DelDevRequest;
import com.velnerex.dyusdk.basic.Request.GetDevBySnRequest;
import com.velnerex.dyusdk.basic.Request.GetDevVersionRequest;
import com.velnerex.dyusdk.basic.Request.GetPublicKeyRequest;
import com.velnerex.dyusdk.basic.Request.MobileRegisterRequest;
import com.velnerex.dyusdk.basic.Request.MonAddShareDevMcRequest;
import com.velnerex.dyusdk.basic.Request.MonCancelShareDevMcRequest;
import com.velnerex.dyusdk.basic.Request.MonGetAccountsByPhoneRequest;
import com.velnerex.dyusdk.basic.Request.MonGetAuthCodeRequest;
import com.velnerex.dyusdk.basic.Request.MonGetDevShareListMcRequest;
import com.velnerex.dyusdk.basic.Request.MonGetProductClientVersionRequest;
import com.velnerex.dyusdk.basic.Request.MonGetPwdRequest;
import com.velnerex.dyusdk.basic.Request.MonRefreshDevList2McRequest;
import com.velnerex.dyusdk.basic.Request.MonUserLoginMcRequest;
import com.velnerex.dyusdk.basic.Request.NotifyUpgradeRequest;
import com.velnerex.dyusdk.basic.Request.OperateDeviceRequest;
import com.velnerex.dyusdk.basic.Request.RebootDevRequest;
import com.velnerex.dyusdk.basic.Request.ResetPwdRequest;
import com.velnerex.dyusdk.basic.Request.SetDevNameRequest;
import com.velnerex.dyusdk.basic.Request.SetRooboUidRequest;
import com.velnerex.dyusdk.basic.Request.SetUserKeyRequest;
import com.velnerex.dyusdk.basic.Request.SetUserNameRequest;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.net.BaseHttpRequest;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Holds no fields, so each call depends only on its arguments, the stored preferences and the
 * server's reply. Every call blocks until wsRequestStruct returns, except the one that hands its
 * work to common.execRunnable.
 */
public class RequestManager {

	/**
	 * Sends a pan/tilt command for channel 0 of the device, with the caller's account and session
	 * rather than the stored ones. The callback gets only a code and its message, with no data
	 * model.
	 */
	public static void ControlPtz(String Account, String DevID, String LoginSession, int PtzDirection, String Cms, ResultAllListener callback) {
		LogUtil.i(LogUtil.LOG, "ControlPtz（云台控制）开始请求:Account=" + Account + ",DevID=" + DevID + ",PtzDirection=" + PtzDirection + ",DevCms=" + Cms);
		ControlPtzRequest req = new ControlPtzRequest();
		req.setAccount(Account);
		req.setChannelNo(0);
		req.setDevID(DevID);
		req.setLoginSession(LoginSession);
		req.setPtzDirection(PtzDirection);

		// Every method builds the same wrapper: the property name "req", the bean's runtime class
		// as its type, and the bean as its value. The bean is also passed on its own to
		// wsRequestStruct with the request type name.
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setType(req.getClass());
		pi.setValue(req);

		ResultSupport result = new ResultSupport();
		// The operation name and request type name are passed as strings, so they must match what
		// the service expects. A null return is the only signal of a failed exchange and is mapped
		// to code -1.
		SoapObject soapObject = BaseHttpRequest.wsRequestStruct(Cms, "ControlPtz", pi, req, "ControlPtzRequest");
		if (null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			// Result is parsed twice. A non-numeric value throws NumberFormatException out of the
			// method, and then the callback is not invoked at all.
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(mResult)));
		} else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
		}
		LogUtil.i(LogUtil.LOG, "ControlPtz（云台控制）开始完成:Result=" + result.getResult() + ",REMsg=" + result.getMsg());
		// onSuccess receives failures too, so callers must check getResult(), where 0 means
		// success, and not rely on which callback method fired.
		callback.onSuccess(result);
	}
	
	
	
	/**
	 * Looks up a device by its serial number. On Result "0" it copies the device fields into a map
	 * stored under "data" and records the device ID through MWAccessConfig.saveDevID; on any other
	 * code only the code and message are set.
	 */
	public static void GetDevBySn(String Account, String LoginSession, String DevSn,String Cms, ResultAllListener callback) {
		LogUtil.i(LogUtil.LOG, "GetDevBySn（根据devsn号获取设备ID等信息）开始请求:DevSn="+DevSn+",baseCms="+Cms);
		ResultSupport result = new ResultSupport();
		GetDevBySnRequest req = new GetDevBySnRequest();
		req.setAccount(Account);
		req.setLoginSession(LoginSession);
		req.setDevSn(DevSn);

		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(Cms,"GetDevBySn",pi,req,"GetDevBySnRequest");

		if(null != soapObject) {

			String mResult = soapObject.getProperty("Result").toString();

			if(mResult.equals("0")) {
				String Devid = soapObject.getProperty("Devid").toString();
				String Name =    soapObject.getProperty("Name").toString();
                // "version" is optional. Its read sits in a try/catch and a null value becomes "",
                // so a reply without it still succeeds with an empty version.
                String version = "";
                try {
                    Object versionObj = soapObject.getProperty("version");
                    version = versionObj == null ? "" : versionObj.toString();
                } catch (Exception e) {

                }

				// These reads have no guard, so any exception from getProperty or from a null
				// property escapes the method, and the callback is skipped.
				String Logintime =    soapObject.getProperty("Logintime").toString();
				String State =    soapObject.getProperty("State").toString();
				String IpForUserLogin =    soapObject.getProperty("IpForUserLogin").toString();
				String PortForUserLogin =    soapObject.getProperty("PortForUserLogin").toString();
				String CloudStorageFlag =    soapObject.getProperty("CloudStorageFlag").toString();
				String apiID =    soapObject.getProperty("apiID").toString();
				String apiToken =    soapObject.getProperty("apiToken").toString();
				String DevSN =    soapObject.getProperty("DevSN").toString();
				String p2pID =    soapObject.getProperty("p2pID").toString();
				String MAC =    soapObject.getProperty("MAC").toString();

				// The device ID is saved before the optional Account field is read and before the
				// map is built, but only on the success branch.
				MWAccessConfig.saveDevID(Devid);

				// Account is optional in the same way as version. If it is missing, the map holds
				// "" under "Account".
				String mAccount = "";
                try {
                    mAccount =    soapObject.getProperty("Account").toString();
                } catch (Exception e) {

                }

				// Map keys match the SOAP property names one for one, so callers read the same
				// names the service returns.
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("Devid",Devid);
				map.put("Name",Name);
				map.put("version",version);
				map.put("Logintime",Logintime);
				map.put("State",State);
				map.put("IpForUserLogin",IpForUserLogin);
				map.put("PortForUserLogin",PortForUserLogin);
				map.put("CloudStorageFlag",CloudStorageFlag);
				map.put("apiID",apiID);
				map.put("apiToken",apiToken);
				map.put("DevSN",DevSN);
				map.put("p2pID",p2pID);
				map.put("MAC",MAC);
				map.put("Account",mAccount);
				result.setModel("data",map);
			}


			// The code is set after the data model, so even a failing lookup keeps the code and
			// message the server sent.
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_GetDevBySn(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_GetDevBySn(-1));
		}
		LogUtil.i(LogUtil.LOG, "GetDevBySn（根据devsn号获取设备ID等信息）请求完成:soapObject="+soapObject);
		callback.onSuccess(result);
	}
	
	
	
	
    /**
     * Asks the server to validate the given session for the phone number. The response yields only
     * a code, and its message comes from the AuthTelSession table.
     */
    public static void AuthTelSession(String Tel,String LoginSession , String Cms,ResultAllListener callback) {
		LogUtil.i(LogUtil.LOG, "AuthTelSession（ROOBO登录验证）开始请求:tel="+Tel+",baseCms="+Cms);
	    ResultSupport result = new ResultSupport();
    	AuthTelSessionRequest req = new AuthTelSessionRequest();
		req.setTel(Tel);
		req.setLoginSession(LoginSession);
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(Cms,"AuthTelSession",pi,req,"AuthTelSessionRequest");
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_AuthTelSession(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_AuthTelSession(-1));
		}
		// The log line guards against a null response before it calls toString on it.
		LogUtil.i(LogUtil.LOG, "AuthTelSession（ROOBO登录验证）请求完成:result="+result.getResult()+",soapObject="+(soapObject == null ? "" : soapObject.toString()));
		callback.onSuccess(result);
		
	
	}
	
	
	
	 /**
	  * Requests an SMS verification code for the phone number. On Result "0" the returned AuthCode
	  * is placed under "data".
	  */
	 public static void MonGetAuthCode(String MobileTel,String baseCms,ResultAllListener callback) {
		LogUtil.i(LogUtil.LOG, "MonGetAuthCode（获取短信验证码）开始请求:tel="+MobileTel+",baseCms="+baseCms);
	    ResultSupport result = new ResultSupport();
    	MonGetAuthCodeRequest req = new MonGetAuthCodeRequest();
		req.setMobileTel(MobileTel);
		// The app key is added only when a stored value exists; otherwise the bean's AppKey is
		// left at whatever the bean holds by default.
		if( DyuSharedPreferencesUtil.getAppKey()!=null) {
		req.setAppKey(DyuSharedPreferencesUtil.getAppKey());
		}
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"MonGetAuthCode",pi,req,"MonGetAuthCodeRequest");
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			if(mResult.equals("0")) {
			String ObjAuthCode = soapObject.getProperty("AuthCode").toString();
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("AuthCode",ObjAuthCode);
			result.setModel("data",map);
			}
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_MonGetAuthCode(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_MonGetAuthCode(-1));
		}
       LogUtil.i(LogUtil.LOG, "MonGetAuthCode（获取短信验证码）请求完成:result="+result.getResult());
       callback.onSuccess(result);

	}
	
	
	
	 
	 /**
	  * Registers an account with a phone and password. PwdType is fixed at 0 and DevID and DevKey
	  * are set to null, so registration is never tied to a device.
	  */
	 public static void MobileRegister(String Account,String MobileTel,String TelPassword,String baseCms,ResultAllListener callback) {
		 LogUtil.i(LogUtil.LOG, "MobileRegister（注册帐号）开始请求:Account="+Account+",MobileTel="+MobileTel+",baseCms="+baseCms);
		ResultSupport result = new ResultSupport();
		MobileRegisterRequest req = new MobileRegisterRequest();
		req.setAccount(Account);
		req.setMobileTel(MobileTel);
		req.setTelPassword(TelPassword);
		req.setPwdType(0);
		req.setDevID(null);
		req.setDevKey(null);
		// Same conditional app-key step as the SMS code request.
		if( DyuSharedPreferencesUtil.getAppKey()!=null) {
		req.setAppKey(DyuSharedPreferencesUtil.getAppKey());
		}
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"MobileRegister",pi,req,"MobileRegisterRequest");
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_MobileRegister(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_MobileRegister(-1));
		}
        LogUtil.i(LogUtil.LOG, "MobileRegister（注册帐号）请求完成:result="+result.getResult());
		callback.onSuccess(result);

	}
	 
	 
	 
	 /**
	  * Resets a password using the phone password and a new password. The log masks both password
	  * values.
	  */
	 public static void ResetPwd(String Account,String TelPassword,String newpassword,String baseCms,ResultAllListener callback) {
		 LogUtil.i(LogUtil.LOG, "ResetPwd（重置密码）开始请求:Account="+Account+",NewPassword=***,TelPassword=***,baseCms="+baseCms);
		ResultSupport result = new ResultSupport();
		ResetPwdRequest req = new ResetPwdRequest();
		req.setAccount(Account);
		req.setTelPassword(TelPassword);
		req.setNewPassword(newpassword);
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"ResetPwd",pi,req,"ResetPwdRequest");
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_ResetPwd(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_ResetPwd(-1));
		}
		LogUtil.i(LogUtil.LOG, "ResetPwd（重置密码）请求完成:result="+result.getResult()+",message="+result.getMsg());
		callback.onSuccess(result);
		
	    
	}
	 
	 
	 
	 
	 /**
	  * Fetches a public key for the account. The other request fields are sent as empty strings
	  * and client type 0.
	  */
	 public static void GetPublicKey(String account,String baseCms,ResultAllListener callback) {
		 LogUtil.i(LogUtil.LOG, "GetPublicKey（获取公钥）开始请求:Account="+account+",baseCms="+baseCms);
		ResultSupport result = new ResultSupport();
		GetPublicKeyRequest req  = new GetPublicKeyRequest();
		req.setAccount(account);
		req.setMobileTel("");
		req.setProtocolVersion("");
		req.setClientType(0);
		req.setClientVersion("");
		
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"GetPublicKey",pi,req,"GetPublicKeyRequest");
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			// Only a "0" reply is searched for PublicKey. If reading it throws, mResult becomes
			// "1" and no data is stored. Example: a reply with Result 0 but no PublicKey ends up
			// as result 1 with the GetCODE_GetPublicKey(1) message.
			if(mResult.equals("0")) {
			try {
			String FlashKey = soapObject.getProperty("PublicKey").toString();
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("PublicKey",FlashKey);
			result.setModel("data",map);
			}catch (Exception e) {
				mResult="1";
			}
			}

			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_GetPublicKey(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_GetPublicKey(-1));
		}
		LogUtil.i(LogUtil.LOG, "GetPublicKey（获取公钥）请求完成:result="+result.getResult()+",message="+result.getMsg()+",data="+result.getData());
		callback.onSuccess(result);
	    
		
	}
	 
	 /**
	  * Changes the stored user's password. The account and session come from preferences, and the
	  * old and new passwords come from the parameters.
	  */
	 public static void SetUserKey(String password,String newpassword,String baseCms,ResultAllListener callback) {
		 LogUtil.i(LogUtil.LOG, "SetUserKey（修改密码）开始请求:baseCms="+baseCms);
		ResultSupport result = new ResultSupport();
		SetUserKeyRequest req = new SetUserKeyRequest();
		req.setAccount(DyuSharedPreferencesUtil.getUserID());
		req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
		req.setNewPassword(newpassword);
		req.setPassword(password);
		
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"SetUserKey",pi,req,"SetUserKeyRequest");
        
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_SetUserKey(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_SetUserKey(-1));
		}
		LogUtil.i(LogUtil.LOG, "SetUserKey（修改密码）请求完成:result="+result.getResult()+",message="+result.getMsg());
		callback.onSuccess(result);
	    
	}
	 
	 /**
	  * Finds the account linked to a phone number. The reply lists candidate accounts, and the one
	  * picked is the entry whose Account, trimmed, equals common.GetAccountByAuthoPhone(context,
	  * phone).
	  */
	 public static void MonGetAccountsByPhone(String phone,String baseCms,Context context,ResultAllListener callback) {
		 LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）开始请求:phone="+phone+",baseCms="+baseCms);
		 MonGetAccountsByPhoneRequest req = new MonGetAccountsByPhoneRequest();
		 req.setPhone(phone);
		 
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());
		ResultSupport result = new ResultSupport();
        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"MonGetAccountsByPhone",pi,req,"MonGetAccountsByPhoneRequest");
         if(null != soapObject) {
		    String mResult = soapObject.getProperty("Result").toString();
		   
            if(mResult.equals("0")) {
	  	    Object AccountNum =soapObject.getProperty("AccountNum");
		    String Account = "";
		    String UserName ="";
		    
            // A non-numeric AccountNum throws NumberFormatException. If AccountNum is 0 or the
            // reply has only two properties, Account and UserName stay "".
            if(Integer.parseInt(AccountNum.toString()) > 0) {
	        if(soapObject.getPropertyCount()>2) {
		    // account entries follow the first two properties
		    for(int i =2;i<soapObject.getPropertyCount();i++) {
	
			// Each entry is cast to SoapObject. A primitive at these positions would throw
			// ClassCastException.
			String Accountitem = ((SoapObject)soapObject.getProperty(i)).getProperty("Account").toString();
			String UserNameitem = ((SoapObject)soapObject.getProperty(i)).getProperty("UserName").toString();
			if(Accountitem.trim().equals(common.GetAccountByAuthoPhone(context,phone))) {
			Account = Accountitem;
			UserName = UserNameitem;
			break;
			}
	
		    }
	     }
	
	 }
            // On a "0" reply the map is stored even when nothing matched, so callers must treat an
            // empty Account as not found even though AccountNum may be nonzero.
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("AccountNum",AccountNum.toString());
            map.put("Account",Account.toString());
            map.put("UserName",UserName.toString());
            result.setModel("data",map);
	}
	    result.setResult(Integer.parseInt(mResult)); 
	    result.setMsg(MsgEnum.GetCODE_MonGetAccountsByPhone(Integer.parseInt(mResult))); 
       }else {
   	      result.setResult(-1); 
          result.setMsg(MsgEnum.GetCODE_MonGetAccountsByPhone(-1));
       }
		LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）请求完成:Result="+result.getResult()+";msg="+result.getMsg()+";soapObject="+(soapObject == null ? "" : soapObject.toString()));
		callback.onSuccess(result);
	    
		
	}
	 
	 
	 /**
	  * Logs in with the given credentials and client details against dbsUrl. On Result "0" the
	  * LoginSession returned by the server is placed under "data".
	  */
	 public static void MonUserLoginMc(String account,String password,int pwdType,String clientVersion,String protocolVersion,int clientType,String dbsUrl,ResultAllListener callback) {
		 LogUtil.i(LogUtil.LOG, "MonUserLoginMc（登录）开始请求:Account="+account+",Password=***,PwdType="+pwdType+",ClientVersion="+clientVersion+",ProtocolVersion="+protocolVersion+",ClientType="+clientType+",baseCms="+dbsUrl);
		ResultSupport result = new ResultSupport();
		MonUserLoginMcRequest req = new MonUserLoginMcRequest();
		req.setAccount(account);
		req.setTelPassword(password);
		req.setPwdType(pwdType);
		req.setClientVersion(clientVersion);
		req.setProtocolVersion(protocolVersion);
		req.setClientType(clientType);
		if( DyuSharedPreferencesUtil.getAppKey()!=null) {
		req.setAppKey(DyuSharedPreferencesUtil.getAppKey());
		}
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(dbsUrl,"MonUserLoginMc",pi,req,"MonUserLoginMcRequest");
        if(null != soapObject) { 
			String mResult = soapObject.getProperty("Result").toString();
			if(mResult.equals("0")) {
			// This method only returns the session. The later calls read it from
			// DyuSharedPreferencesUtil, so the caller must store it there before making them.
			String LoginSession = soapObject.getProperty("LoginSession").toString();
			Map<String,Object> map = new HashMap<String,Object>();
			map.put("LoginSession",LoginSession);
			result.setModel("data",map);
			}
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_MonUserLoginMc(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_MonUserLoginMc(-1));
		}
		LogUtil.i(LogUtil.LOG, "MonUserLoginMc（登录）请求完成:result="+result.getResult()+",data="+result.getData());
		callback.onSuccess( result);
	    
		
	}
	 
	 /**
	  * Asks the server for a password of the given type. The request type name sent is
	  * "MonGetPwdRequest", which differs from the operation name.
	  */
	 public static void MonGetPassword(String account,int mpwdtype,String Cms,ResultAllListener callback) {
		 LogUtil.i(LogUtil.LOG, "MonGetPassword（随机密码）开始请求:Account="+account+",mpwdtype="+mpwdtype+",baseCms="+Cms);
		 ResultSupport result = new ResultSupport();
		MonGetPwdRequest req = new MonGetPwdRequest();
		req.setAccount(account);
		req.setPwdType(mpwdtype);
		if( DyuSharedPreferencesUtil.getAppKey()!=null) {
		req.setAppKey(DyuSharedPreferencesUtil.getAppKey());
		}
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(Cms,"MonGetPassword",pi,req,"MonGetPwdRequest");
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_MonGetPassword(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_MonGetPassword(-1));
		}
		LogUtil.i(LogUtil.LOG, "MonGetPassword（随机密码）请求完成:result="+result.getResult()+"msg="+result.getMsg()+",data="+result.getData());
		callback.onSuccess(result);
	
		
	}
	 
	 
	 
	 /**
	  * Fetches the stored user's device list. On Result "0" the list built by refreshData is
	  * placed under "data" as an ArrayList of VedioPointBean.
	  */
	 public static void MonRefreshDevList2Mc(String Cms,ResultAllListener callback) {
		 LogUtil.i(LogUtil.LOG, "MonRefreshDevList2Mc（获取设备列表）开始请求:baseCms="+Cms);
		 ResultSupport result = new ResultSupport();
		 MonRefreshDevList2McRequest req = new MonRefreshDevList2McRequest();
		 req.setAccount(DyuSharedPreferencesUtil.getUserID());
		 req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
		 PropertyInfo pi = new PropertyInfo();
		 pi.setName("req");
	     pi.setValue(req);
	     pi.setType(req.getClass());
	     SoapObject soapObject = BaseHttpRequest.wsRequestStruct(Cms, "MonRefreshDevList2Mc", pi, req, "MonRefreshDevList2McRequest");
         if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			if(mResult.equals("0")) {
				result.setModel("data",refreshData(soapObject));
			}
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_MonRefreshDevList2Mc(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_MonRefreshDevList2Mc(-1));
		}
		LogUtil.i(LogUtil.LOG, "MonRefreshDevList2Mc（获取设备列表）请求完成:result="+result.getResult());
	    callback.onSuccess(result);
	    
	}
	 
	/**
	 * Does the same work as the callback version but hands it to common.execRunnable and reports
	 * through the Handler. The bundle holds "result" as a string and "msg", and msg.obj holds the
	 * device list only when the result is "0".
	 */
	public static void MonRefreshDevList2McThread(String Cms,final Handler h) {
		 common.execRunnable(new Runnable() {
			
			@Override
			public void run() {
				// Cms is read inside the anonymous Runnable, so it must remain effectively final.
				// The request is built inside run(), so the stored account and session are read
				// when the task runs, not when it is scheduled.
				LogUtil.i(LogUtil.LOG, "MonRefreshDevList2Mc（获取设备列表）开始请求:baseCms="+Cms);
				 // The message is obtained from h, so it targets that Handler. It is sent once,
				 // after either branch has filled the bundle.
				 Message msg = h.obtainMessage();
				 Bundle b = new Bundle();
				 MonRefreshDevList2McRequest req = new MonRefreshDevList2McRequest();
				 req.setAccount(DyuSharedPreferencesUtil.getUserID());
				 req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
				 PropertyInfo pi = new PropertyInfo();
				 pi.setName("req");
			     pi.setValue(req);
			     pi.setType(req.getClass());
			     SoapObject soapObject = BaseHttpRequest.wsRequestStruct(Cms, "MonRefreshDevList2Mc", pi, req, "MonRefreshDevList2McRequest");
		         if(null != soapObject) {
					String mResult = soapObject.getProperty("Result").toString();
					b.putString("result", mResult);
					// The message lookup uses the parsed code, but the bundle keeps the raw
					// string. A non-numeric Result throws before sendMessage, and the Handler then
					// never hears back.
					b.putString("msg", MsgEnum.GetCODE_ERROR_MonRefreshDevList2Mc(Integer.parseInt(mResult)));
					if(mResult.equals("0")) {
					    msg.obj = refreshData(soapObject);
					}
				}else {
					b.putString("result","-1");
					b.putString("msg",MsgEnum.GetCODE_ERROR_MonRefreshDevList2Mc(-1));
				}
				LogUtil.i(LogUtil.LOG, "MonRefreshDevList2Mc（获取设备列表）请求完成:obj="+(soapObject == null ? "null" : soapObject.toString()));
				msg.setData(b);
				h.sendMessage(msg);
			}
		}
		 
		 );
	 }
	 
	 
	 
	 /**
	  * Turns a device-list reply into beans, one per top-level property that names a device. It is
	  * shared by both list methods, so both return the same shape.
	  */
	 private static ArrayList<VedioPointBean> refreshData(SoapObject soap){
			List<VedioPointBean> list = new ArrayList<VedioPointBean>();
			VedioPointBean point = new VedioPointBean();
		  
		    // every property containing "DevID" describes one device
		    for(int i =0;i<soap.getPropertyCount();i++){
			Object obj1 = soap.getProperty(i);
			if(obj1.toString().indexOf("DevID") != -1){
				point = new VedioPointBean();
			
				
				// The online flag is read once from the device's ChannelList child. It is true
				// only for the exact string "1" and is applied to the device and to each of its
				// channels.
				boolean isOnline = ((SoapObject)((SoapObject)obj1).getProperty("ChannelList")).getProperty("OnLine").toString().equals("1")	? true : false;
                // Each child whose printed form contains "ChannelNo" becomes a ChannelBean.
                // setChannel is called once per match, so with several channels the last one
                // parsed stays on the point.
                for(int k=0;k<((SoapObject)obj1).getPropertyCount();k++){
			    Object ppp = ((SoapObject)obj1).getProperty(k);
                if(ppp.toString().indexOf("ChannelNo") != -1){
				ChannelBean channel = new ChannelBean();
				SoapObject channelObj = (SoapObject)ppp;
				// Every numeric channel field goes through Integer.parseInt, so an empty or
				// non-numeric value throws and aborts the whole list.
				channel.setOpenLive(Integer.parseInt(channelObj.getProperty("OpenLive").toString()));
				channel.setLiveType(Integer.parseInt(channelObj.getProperty("LiveType").toString()));
				channel.setChannelNo(Integer.parseInt(channelObj.getProperty("ChannelNo").toString()));
				channel.setChannelName(channelObj.getProperty("ChannelName").toString());
				channel.setOnLine(isOnline);
				channel.setPtzFlag(Integer.parseInt(channelObj.getProperty("PtzFlag").toString()));
				channel.setShareFlag(Integer.parseInt(channelObj.getProperty("ShareFlag").toString()));
				// CloudStorageStatus is optional. It is detected by a text search of the channel's
				// printed form and parsed only when present.
				if(ppp.toString().indexOf("CloudStorageStatus") != -1){
				channel.setCloudStorageStatus(Integer.parseInt(channelObj.getProperty("CloudStorageStatus").toString()));
				}
				point.setChannel(channel);
			 }
                 }
				// The device fields are read after the channel loop. The point's PTZ and share
				// flags are copied from the channel set last.
				point.setName(((SoapObject)obj1).getProperty("Name").toString());
				point.setDevID(((SoapObject)obj1).getProperty("DevID").toString());
				point.setChannelNo(((SoapObject)obj1).getProperty("ChannelNum").toString());
				point.setOnline(isOnline);
				point.setGroupid(Integer.parseInt(((SoapObject)obj1).getProperty("Groupid").toString()));
				// URL is set to the empty string for every device.
				point.setURL("");
				point.setIpForUserlogin(((SoapObject)obj1).getProperty("IpForUserlogin").toString());
				point.setPortForUserlogin(Integer.parseInt(((SoapObject)obj1).getProperty("PortForUserlogin").toString()));
				point.setPtzFlag(point.getChannel().getPtzFlag());
				point.setShareFlag(point.getChannel().getShareFlag());
                list.add(point);
				
			}
		}
		
		LogUtil.i(LogUtil.LOG, "MonRefreshDevList2Mc（获取设备列表）请求完成中:设备数量="+list.size());
		// The list was created as an ArrayList, so this cast cannot fail.
		return (ArrayList<VedioPointBean>) list;
		
	}
	
  
	 /**
	  * Sends a general device operation: the stored account and session, the device, channel 0, an
	  * operation code and a message string. Any Message that comes back is placed under "data".
	  */
	 public static void OperateDevice(String DevID,int mOperate,String mmMessage,String devCmsUrl,ResultAllListener callback) {
		 LogUtil.i(LogUtil.LOG, "OperateDevice（通用接口）开始请求:account="+DyuSharedPreferencesUtil.getUserID()+"，LoginSession=***, DevID="+DevID+",Operate="+mOperate+",Message="+mmMessage+", devCmsUrl="+devCmsUrl);	
		ResultSupport result = new ResultSupport();
		OperateDeviceRequest req = new OperateDeviceRequest();
		req.setAccount(DyuSharedPreferencesUtil.getUserID());
		req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
		req.setDevID(DevID);
		req.setChannelNo(0);
		req.setOperate(mOperate);
		req.setMessage(mmMessage);
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(devCmsUrl,"OperateDevice",pi,req,"OperateDeviceRequest");
        // The map is created before the response is checked and is attached on every path. A null
        // response therefore gives an empty map, and a nonzero result gives Message "".
        Map<String,Object> map  = new HashMap<String,Object>();
		if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			if(mResult.equals("0")) {
				String mMessage = "";
			    // The reply's Message is optional. Any exception while reading or logging it is
			    // swallowed and leaves "", so the success path still completes.
			    try {
			    Object obj = soapObject.getProperty("Message");
			    if(obj != null) {
				mMessage = obj.toString();
				try {
				LogUtil.i(LogUtil.LOG, "OperateDevice（通用接口）请求完成中返回:mmMessage="+mMessage);	
				}catch (Exception e) {

				}
			    }
			    } catch (Exception e) {

				}
                map.put("Message",mMessage);	
		     }else {
                map.put("Message","");	
             }
		result.setResult(Integer.parseInt(mResult));
		result.setMsg(MsgEnum.GetCODE_ERROR_OperateDevice(Integer.parseInt(mResult)));
		}else {
		result.setResult(-1);
		result.setMsg(MsgEnum.GetCODE_ERROR_OperateDevice(-1));
		}
		 // Setting "data" after the branches means callers can read it without checking the code
		 // first.
		 result.setModel("data",map);	
		
		LogUtil.i(LogUtil.LOG, "OperateDevice（通用接口）请求完成:DevID="+DevID+",Operate="+mOperate+",result="+result.getResult()+",msg="+result.getMsg()+",soapObject="+soapObject);
		callback.onSuccess(result);
		
	}
	 
	 
	 
	 /**
	  * Shares a device with another user. It sends the stored account and session, the device, the
	  * target user as Someone, fixed Begintime and Endtime strings, privilege 1 and channel -1.
	  */
	 public static void MonAddShareDev(String DevID,String ShareUserID,String baseCms,ResultAllListener callback) {
		LogUtil.i(LogUtil.LOG, "MonAddShareDev（分享用户）开始请求:devid="+DevID+",shareuserid="+ShareUserID+",baseCms="+baseCms);
		ResultSupport result = new ResultSupport();
		MonAddShareDevMcRequest req = new MonAddShareDevMcRequest();
		req.setAccount(DyuSharedPreferencesUtil.getUserID());
		req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
		req.setDevID(DevID);
		req.setSomeone(ShareUserID);
		req.setBegintime("201001010000");
		req.setEndtime("211001012359");
		req.setPrivilege(1);
		req.setChannelNo(-1);
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setValue(req);
		pi.setType(req.getClass());

        // The request type name passed here, "MonAddShareDevRequest", differs from the bean's
        // class name. The PropertyInfo type is still the bean class.
        SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"MonAddShareDev",pi,req,"MonAddShareDevRequest");
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(-1));
		}
		LogUtil.i(LogUtil.LOG, "MonAddShareDev（分享用户）开始请求请求完成:result="+result.getResult());
	    callback.onSuccess(result);
	    
	}
	 
	 
	 
	 /**
	  * Removes another user's access to a device, with channel -1. Its messages come from the
	  * MonAddShareDev table, so both share calls report with the same wording.
	  */
	 public static void MonCancelShareDevMc(String DevID,String ShareUserID,String baseCms,ResultAllListener callback) {
			LogUtil.i(LogUtil.LOG, "MonCancelShareDevMc（取消分享用户）开始请求:devid="+DevID+",shareuserid="+ShareUserID+",baseCms="+baseCms);
			ResultSupport result = new ResultSupport();
			MonCancelShareDevMcRequest req = new MonCancelShareDevMcRequest();
			req.setAccount(DyuSharedPreferencesUtil.getUserID());
			req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
			req.setDevID(DevID);
			req.setSomeone(ShareUserID);
			req.setChannelNo(-1);
			PropertyInfo pi = new PropertyInfo();
			pi.setName("req");
			pi.setValue(req);
			pi.setType(req.getClass());
			  
		    SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"MonCancelShareDevMc",pi,req,"MonCancelShareDevMcRequest");
            if(null != soapObject) {
				String mResult = soapObject.getProperty("Result").toString();
				result.setResult(Integer.parseInt(mResult));
				result.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(Integer.parseInt(mResult)));
			}else {
				result.setResult(-1);
				result.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(-1));
			}
			LogUtil.i(LogUtil.LOG, "MonCancelShareDevMc（取消分享用户）开始请求请求完成:result="+result.getResult());
		    callback.onSuccess(result);
		    
		}
	 
	 /**
	  * Lists the users a device is shared with, for the device ID stored in preferences. Unlike
	  * the refresh thread variant, the request runs on the calling thread before the Handler is
	  * notified.
	  */
	 public static void MonGetDevShareListMc(String baseCms,final Handler msg) {
			LogUtil.i(LogUtil.LOG, "MonGetDevShareListMc（分享用户列表）开始请求:baseCms="+baseCms);
			ResultSupport result = new ResultSupport();
			MonGetDevShareListMcRequest req = new MonGetDevShareListMcRequest();
			req.setAccount(DyuSharedPreferencesUtil.getUserID());
			req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
			req.setDevID(DyuSharedPreferencesUtil.getDevID());
			req.setChannelNo(0);
			PropertyInfo pi = new PropertyInfo();
			pi.setName("req");
			pi.setValue(req);
			pi.setType(req.getClass());

			// The Handler message carries the code in what, the text under "msg" in the bundle,
			// and the list in obj only on "0". The ResultSupport built alongside it is used only
			// for the log line.
			Message m = msg.obtainMessage();
			Bundle b = new Bundle();
		    SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"MonGetDevShareListMc",pi,req,"MonGetDevShareListMcRequest");
		    if(null != soapObject) {
				String mResult = soapObject.getProperty("Result").toString();
				m.what = Integer.parseInt(mResult);
				result.setResult(Integer.parseInt(mResult));
				result.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(m.what));
				b.putString("msg", MsgEnum.GetCODE_ERROR_MonAddShareDev(m.what));
				if(mResult.equals("0")) {
					List<MonShareInfo> list = new ArrayList<MonShareInfo>();
					
				 for(int i =0;i<soapObject.getPropertyCount();i++) {
				  Object obj = soapObject.getProperty(i);
				  // Entries are found by the printed form of a property containing "Someone".
				  // Every other property, such as Result, is skipped.
				  if(obj.toString().indexOf("Someone") != -1) {
					  MonShareInfo info = new MonShareInfo();
					  SoapObject item = (SoapObject)obj;
					  info.setSomeone(item.getProperty("Someone").toString());
					  info.setBeginTime(item.getProperty("BeginTime").toString());
					  info.setEndTime(item.getProperty("EndTime").toString());
					  info.setPrivilege(item.getProperty("Privilege").toString());
					  String UserName = item.getProperty("UserName").toString(); 
					 
					  // The strings "anyType{}" and "(null)" are treated as no name and stored as
					  // "".
					  if(UserName.equals("anyType{}") || UserName.equals("(null)")) {
						  UserName = "";
					  }
					  info.setUserName(UserName);
					  // RooboUid is optional. If reading it throws, the entry is still added, and
					  // setRooboID is not called for it.
					  try {
					  String RooboUid = ((SoapObject)obj).getProperty("RooboUid").toString();
					  if(RooboUid.equals("anyType{}") || RooboUid.equals("(null)")) {
						  RooboUid = "";
					  }
					  info.setRooboID(RooboUid);
					  }catch (Exception e) {

					  }
					  list.add(info);
				   }
				  }
				 
					LogUtil.i(LogUtil.LOG, "MonGetDevShareListMc（分享用户列表）请求完成中:列表数="+list.size());
				 m.obj = list;
				}
			}else {
				m.what = -1;
				b.putString("msg",MsgEnum.GetCODE_ERROR_MonAddShareDev(-1));
				result.setResult(m.what);
				result.setMsg(MsgEnum.GetCODE_ERROR_MonAddShareDev(m.what));
			}
			LogUtil.i(LogUtil.LOG, "MonGetDevShareListMc（分享用户列表）开始请求请求完成:result="+result.getResult()+",soapObject="+soapObject);
			m.setData(b);
			msg.sendMessage(m);
		    
		}
	 
	 
	 
	 /**
	  * Binds a device to the stored account. The device key sent with it is derived from the
	  * device ID instead of being passed in.
	  */
	 public static void AddDev(String DevID,String Cms,ResultAllListener callback) {
			LogUtil.i(LogUtil.LOG, "AddDev（取消分享用户）开始请求:devid="+DevID+",baseCms="+Cms);
			ResultSupport result = new ResultSupport();
			// the device key is the last six characters of the device id
			String mDevKey = DevID.substring(DevID.length()-6);
			AddDevRequest req = new AddDevRequest();
			req.setAccount(DyuSharedPreferencesUtil.getUserID());
			req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
			req.setDevID(DevID);
			req.setDevKey(mDevKey);
			PropertyInfo pi = new PropertyInfo();
			pi.setName("req");
			pi.setValue(req);
			pi.setType(req.getClass());
			  
		    SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(Cms,"AddDev",pi,req,"AddDevRequest");
            if(null != soapObject) {
				String mResult = soapObject.getProperty("Result").toString();
				result.setResult(Integer.parseInt(mResult));
				result.setMsg(MsgEnum.GetCODE_ERROR_ADD_DEV(Integer.parseInt(mResult)));
			}else {
				result.setResult(-1);
				result.setMsg(MsgEnum.GetCODE_ERROR_ADD_DEV(-1));
			}
			LogUtil.i(LogUtil.LOG, "AddDev（取消分享用户）开始请求请求完成:result="+result.getResult());
		    callback.onSuccess(result);
		    
		}
	 
	 /**
	  * Unbinds a device with the same six-character key derived from its ID, so the same length
	  * rule applies. Its messages come from the ADD_DEV table.
	  */
	 public static void DelDev(String DevID,String Cms,ResultAllListener callback) {
			LogUtil.i(LogUtil.LOG, "DelDev（删除设备）开始请求:devid="+DevID+",baseCms="+Cms);
			ResultSupport result = new ResultSupport();
			String mDevKey = DevID.substring(DevID.length()-6);
			DelDevRequest req = new DelDevRequest();
			req.setAccount(DyuSharedPreferencesUtil.getUserID());
			req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
			req.setDevID(DevID);
			req.setDevKey(mDevKey);
			PropertyInfo pi = new PropertyInfo();
			pi.setName("req");
			pi.setValue(req);
			pi.setType(req.getClass());
			  
		    SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(Cms,"DelDev",pi,req,"DelDevRequest");
            if(null != soapObject) {
				String mResult = soapObject.getProperty("Result").toString();
				result.setResult(Integer.parseInt(mResult));
				result.setMsg(MsgEnum.GetCODE_ERROR_ADD_DEV(Integer.parseInt(mResult)));
			}else {
				result.setResult(-1);
				result.setMsg(MsgEnum.GetCODE_ERROR_ADD_DEV(-1));
			}
			LogUtil.i(LogUtil.LOG, "DelDev（删除设备）开始请求请求完成:result="+result.getResult());
		    callback.onSuccess( result);
		    
		}
	 
	 
	 
    /**
     * Renames a device by sending the new name as ChannelName with channel -1. The caller's DevCms
     * is used as the endpoint.
     */
    public static void SetDevName(String DevID,String devname,String DevCms,ResultAllListener callback) {
		LogUtil.i(LogUtil.LOG, "SetDevName（修改设备名称）开始请求:DevID="+DevID+",devname="+devname+",DevCms="+DevCms);
        SetDevNameRequest req  = new SetDevNameRequest();
		req.setAccount(DyuSharedPreferencesUtil.getUserID());
		req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
		req.setDevID(DevID);
		req.setChannelNo(-1);
		req.setChannelName(devname);
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setType(req.getClass());
		pi.setValue(req);
		ResultSupport result = new ResultSupport();
		SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(DevCms,"SetDevName",pi,req,"SetDevNameRequest");
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
		}
		LogUtil.i(LogUtil.LOG, "SetDevName（修改设备名称）开始完成:Result="+result.getResult()+",REMsg="+result.getMsg());
		callback.onSuccess(result);
		
    }
    
    
    
    /**
     * Asks the server to reboot the device for the stored account. Only a code comes back, with
     * its message taken from the ControlPtz table.
     */
    public static void RebootDev(String DevID,String DevCms,ResultAllListener callback) {
		LogUtil.i(LogUtil.LOG, "RebootDev（重启设备）开始请求:DevID="+DevID+",DevCms="+DevCms);
    	RebootDevRequest req  = new RebootDevRequest();
		req.setAccount(DyuSharedPreferencesUtil.getUserID());
		req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
		req.setDevID(DevID);
	
		PropertyInfo pi = new PropertyInfo();
		pi.setName("req");
		pi.setType(req.getClass());
		pi.setValue(req);
		ResultSupport result = new ResultSupport();
		SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(DevCms,"RebootDev",pi,req,"RebootDevRequest");
        if(null != soapObject) {
			String mResult = soapObject.getProperty("Result").toString();
			result.setResult(Integer.parseInt(mResult));
			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(mResult)));
		}else {
			result.setResult(-1);
			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
		}
		LogUtil.i(LogUtil.LOG, "RebootDev（重启设备）开始完成:Result="+result.getResult()+",REMsg="+result.getMsg());
		callback.onSuccess( result);
	    
	}
	
    
     /**
      * Asks the server to start an upgrade of the device. It reports only a code and its message,
      * like the reboot call.
      */
     public static void NotifyUpgrade(String DevID,String DevCms,ResultAllListener callback) {
    	 LogUtil.i(LogUtil.LOG, "NotifyUpgrade（升级设备）开始请求:DevID="+DevID+",DevCms="+DevCms);
    	 NotifyUpgradeRequest req  = new NotifyUpgradeRequest();
 		req.setAccount(DyuSharedPreferencesUtil.getUserID());
 		req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
 		req.setDevID(DevID);
 	
 		PropertyInfo pi = new PropertyInfo();
 		pi.setName("req");
 		pi.setType(req.getClass());
 		pi.setValue(req);
 		ResultSupport result = new ResultSupport();
 		SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(DevCms,"NotifyUpgrade",pi,req,"NotifyUpgradeRequest");
         if(null != soapObject) {
 			String mResult = soapObject.getProperty("Result").toString();
 			result.setResult(Integer.parseInt(mResult));
 			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(mResult)));
 		}else {
 			result.setResult(-1);
 			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
 		}
 		LogUtil.i(LogUtil.LOG, "NotifyUpgrade（升级设备）开始完成:Result="+result.getResult()+",REMsg="+result.getMsg());
 		callback.onSuccess(result);
 	    
 	}
     
     
     /**
      * Reads the device's current and available firmware versions. On Result "0" both are placed
      * under "data" as strings.
      */
     public static void GetDevVersion(String DevID,String DevCms,ResultAllListener callback) {
    	 LogUtil.i(LogUtil.LOG, "GetDevVersion（获取设备设备新旧版本）开始请求:DevID="+DevID+",DevCms="+DevCms);
    	 GetDevVersionRequest req  = new GetDevVersionRequest();
  		 req.setAccount(DyuSharedPreferencesUtil.getUserID());
  		 req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
  		 req.setDevID(DevID);
  		 PropertyInfo pi = new PropertyInfo();
  		 pi.setName("req");
  		 pi.setType(req.getClass());
  		 pi.setValue(req);
  		 ResultSupport result = new ResultSupport();
  		 SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(DevCms,"GetDevVersion",pi,req,"GetDevVersionRequest");
         if(null != soapObject) {
  			String mResult = soapObject.getProperty("Result").toString();
  			if(mResult.equals("0")) {
  			Object CurDevVer = soapObject.getProperty("CurDevVer");
  			Object NewDevVer = soapObject.getProperty("NewDevVer");
 	
 			// Only NewDevVer is converted from "anyType{}" to "", so callers can test it for
 			// emptiness. CurDevVer is passed through in its printed form.
 			String CurDevVerItem = CurDevVer.toString();
 			String NewDevVerItem = NewDevVer.toString();
 			NewDevVerItem = NewDevVerItem.equals("anyType{}") ? "" : NewDevVerItem;
 			Map<String,Object> map = new HashMap<String,Object>();
 			map.put("CurDevVer",CurDevVerItem);
 			map.put("NewDevVer",NewDevVerItem);
 			result.setModel("data",map);
 	
 		}result.setResult(Integer.parseInt(mResult));
 			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(mResult)));
 		}else {
 			result.setResult(-1);
 			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
 		}
 		LogUtil.i(LogUtil.LOG, "GetDevVersion（获取设备设备新旧版本）开始完成:Result="+result.getResult()+",REMsg="+result.getMsg()+",data="+result.getData());
 		callback.onSuccess(result);
 	    
 	}
     
     
     
     
     /**
      * Asks the server for the app version for a client type and product type. On Result "0" it
      * returns the download URL, the client version and the protocol version.
      */
     public static void MonGetProductClientVersion(int mClientType,int mProductType,String baseCms,ResultAllListener callback) {
    	 LogUtil.i(LogUtil.LOG, "MonGetProductClientVersion（获取APP版本号）开始请求:ClientType="+mClientType+",mProductType="+mProductType+",baseCms="+baseCms);
    	 MonGetProductClientVersionRequest req = new MonGetProductClientVersionRequest();
   	     req.setClientType(mClientType);
   	     req.setProductType(mProductType);
   	     PropertyInfo pi = new PropertyInfo();
   	     pi.setName("req");
   	     pi.setValue(req);
   	     pi.setType(req.getClass());
   	     ResultSupport result = new ResultSupport();
   	     SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(baseCms,"MonGetProductClientVersion",pi,req,"MonGetProductClientVersionRequest");
   	     if(null != soapObject) {
   			String mResult = soapObject.getProperty("Result").toString();
   			if(mResult.equals("0")) {
   			Object DownloadUrl =soapObject.getProperty("DownloadUrl");
   			Object ClientVersion =soapObject.getProperty("ClientVersion");
   			Object ProtocolVersion =soapObject.getProperty("ProtocolVersion");
   			String DownloadUrlItem = DownloadUrl.toString();
   			String ClientVersionItem = ClientVersion.toString();
   			String ProtocolVersionItem = ProtocolVersion.toString();
   			// Both version strings are converted from "anyType{}" to "". DownloadUrl is not
   			// converted.
   			ClientVersionItem =  ClientVersionItem.equals("anyType{}") ? "" : ClientVersionItem;
   			ProtocolVersionItem =  ProtocolVersionItem.equals("anyType{}") ? "" : ProtocolVersionItem;
   			Map<String,Object> map = new HashMap<String,Object>();
   			map.put("DownloadUrl",DownloadUrlItem);
   			// The client version is stored under "ClientVersionstr", not under the SOAP property
   			// name, so callers must use this key.
   			map.put("ClientVersionstr",ClientVersionItem);
   			map.put("ProtocolVersion",ProtocolVersionItem);
   			result.setModel("data",map);
   		   }
   			result.setResult(Integer.parseInt(mResult));
   			result.setMsg(MsgEnum.getCODE_MonGetProductClientVersion(Integer.parseInt(mResult)));
   		  }else {
   			result.setResult(-1);
   			result.setMsg(MsgEnum.getCODE_MonGetProductClientVersion(-1));
   		 }
   	     LogUtil.i(LogUtil.LOG, "MonGetProductClientVersion（获取APP版本号）请求完成:Result="+result.getResult()+";data="+result.getData());
   		 callback.onSuccess(result);
   	    
    }
     
     
     /**
      * Changes the stored user's display name. It sends the stored account and session and reports
      * a code with a message from the ControlPtz table.
      */
     public static void SetUserName(String UserName,String DevCms,ResultAllListener callback) {
     	 LogUtil.i(LogUtil.LOG, "SetUserName（修改用户名称）开始请求:UserName="+UserName+",DevCms="+DevCms);
     	 SetUserNameRequest req  = new SetUserNameRequest();
   		 req.setAccount(DyuSharedPreferencesUtil.getUserID());
   		 req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
   		 req.setUserName(UserName);

   		 PropertyInfo pi = new PropertyInfo();
   		 pi.setName("req");
   		 pi.setType(req.getClass());
   		 pi.setValue(req);
   		 ResultSupport result = new ResultSupport();
   		 SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(DevCms,"SetUserName",pi,req,"SetUserNameRequest");
          if(null != soapObject) {
   			String mResult = soapObject.getProperty("Result").toString();
   			result.setResult(Integer.parseInt(mResult));
   			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(mResult)));
   		}else {
   			result.setResult(-1);
   			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
   		}
   		LogUtil.i(LogUtil.LOG, "SetUserName（修改用户名称）开始完成:Result="+result.getResult()+",REMsg="+result.getMsg());
   		callback.onSuccess(result);
   	   
   	}
      
     
     /**
      * Stores a RooboUid for the stored account. The reply carries only a code, and the callback
      * runs on both success and failure.
      */
     public static void SetRooboUid(String RooboUid,String Cms,ResultAllListener callback) {
    	 LogUtil.i(LogUtil.LOG, "SetRooboUid（修改保存用户ROOBUID）开始请求:RooboUid="+RooboUid+",baseCms="+Cms);
	     SetRooboUidRequest req  = new SetRooboUidRequest(); 		
	     req.setAccount(DyuSharedPreferencesUtil.getUserID());
		 req.setLoginSession(DyuSharedPreferencesUtil.getLoginSession());
		 req.setRooboUid(RooboUid);
		 
		 PropertyInfo pi = new PropertyInfo();
		 pi.setName("req");
		 pi.setType(req.getClass());
		 pi.setValue(req);
		 ResultSupport result = new ResultSupport();
		 SoapObject soapObject  = BaseHttpRequest.wsRequestStruct(Cms,"SetRooboUid",pi,req,"SetRooboUidRequest");
        
         if(null != soapObject) {
  			String mResult = soapObject.getProperty("Result").toString();
  			result.setResult(Integer.parseInt(mResult));
  			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(Integer.parseInt(mResult)));
  		}else {
  			result.setResult(-1);
  			result.setMsg(MsgEnum.GetCODE_ERROR_ControlPtz(-1));
  		}
  		LogUtil.i(LogUtil.LOG, "SetRooboUid（修改保存用户ROOBUID）开始完成:Result="+result.getResult()+",REMsg="+result.getMsg());
  		callback.onSuccess(result);
    	   
   	}
	
}
