/*
 * Performs user account operations (login, registration, verification codes, password reset and
 * change, session check, client version query, user name and id updates, phone lookup) as
 * asynchronous chains of RequestManager calls. Most public methods wrap the work in
 * common.execRunnable and report back either through a ResultAllListener or as a Message sent to
 * the caller's Handler, whose what field usually holds the result code and whose Bundle carries
 * the ResultSupport under "data" and/or "result" and "msg" strings. Login picks a phone or account
 * path: the phone path first resolves the phone to an account and then reuses the account path,
 * which fetches a public key before submitting the encrypted password. Shared state is the static
 * tmp_PhoneCode written by GetAuthCode and the user id, login session and user info written to
 * DyuSharedPreferencesUtil after a successful login. Every request reads the CMS URL from
 * DyuSharedPreferencesUtil at the moment it is issued.
 */
package com.velnerex.dyusdk.Account;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.velnerex.basic.RequestManager;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.bean.UserInfo;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.dyusdk.basic.unitily.Security;
import com.velnerex.dyusdk.basic.unitily.ValidateUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @goal 用户相关操作接口
 */
public class AccountManager
{

    /**
     * Needed by the phone-to-account lookups (MonGetAccountsByPhone) and by
     * common.GetAccountByAuthoPhone when registration must derive an account name.
     */
    Context mContext;

    private String Log = "AccountManager";

    public AccountManager(Context context)
    {
        mContext = context;
    }

    /**
     * Returns the last verification code stored by GetAuthCode; null until a code request has
     * succeeded.
     */
    public static String getTmpPhoneCode() {
        return tmp_PhoneCode;
    }

    public static void setTmpPhoneCode(String tmp_PhoneCode) {
        AccountManager.tmp_PhoneCode = tmp_PhoneCode;
    }

    /**
     * Static, so the code is shared by every AccountManager instance; GetAuthCode overwrites it
     * with the trimmed code each time the request returns result 0.
     */
    public static String tmp_PhoneCode;

    /**
     * Turns a transport-level error into the same Handler message shape the success paths use, so
     * receivers can read either the "data" ResultSupport or the "result"/"msg" strings. Example:
     * code 5 with "timeout" gives msg.what 5, "result" "5", "msg" "timeout", and a ResultSupport
     * holding both.
     */
    private void sendError(Handler handler, int ResultCodeType, String errmsg) {
        // A fresh ResultSupport is built because onError supplies only a code and a text, not a
        // result object.
        ResultSupport Result = new ResultSupport();
        Result.setResult(ResultCodeType);
        Result.setMsg(errmsg);
        Message msg = handler.obtainMessage();
        msg.what = ResultCodeType;
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", Result);
        bundle.putString("result", ResultCodeType + "");
        bundle.putString("msg", errmsg);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * Handler form of login with isSer false, so the plain password is md5-hashed before use.
     * Server-side failures arrive through onSuccess with a nonzero result code, so the receiver
     * must check msg.what rather than rely on the error branch alone.
     */
    public void Login(final String account, final String pwd, final String cmscode, final
    int ClientType, final Handler handler) {
        // The listener adapts callbacks into Handler messages; success messages carry only the
        // "data" key, not the "result"/"msg" strings that sendError adds.
        Login(account, pwd, cmscode, ClientType, false, new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport Result) {
                Message msg = handler.obtainMessage();
                msg.what = Result.getResult();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", Result);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(int ResultCodeType, String errmsg) {
                sendError(handler, ResultCodeType, errmsg);
            }
        });
    }

    /**
     * 登录账户
     */
    public void Login(final String account, final String pwd, final String cmscode, final
    int ClientType, final boolean isSer, final Handler handler) {
        // Same adaptation as the overload above, but isSer is passed through: with true, pwd is
        // sent to the account login as already hashed.
        Login(account, pwd, cmscode, ClientType, isSer, new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport Result) {
                Message msg = handler.obtainMessage();
                msg.what = Result.getResult();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", Result);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(int ResultCodeType, String errmsg) {
                sendError(handler, ResultCodeType, errmsg);
            }
        });
    }


    /**
     * 登录账户
     */
    public void Login(final String account, final String pwd, final String cmscode, final
    int ClientType, final boolean isSer, final ResultAllListener listener) {
        // The phone-or-account choice and the first request both run inside the runnable handed to
        // common.execRunnable, so this method returns before any result is known.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // ValidateUtil.isMobile decides the path: input accepted as a mobile number goes
                // to LoginByPhone, which must first resolve it to an account name; anything else
                // is used directly as the account name.
                if (ValidateUtil.isMobile(account)) {
                    // The wrapping listener only forwards both callbacks unchanged to the caller's
                    // listener.
                    LoginByPhone(account, pwd, cmscode, ClientType, isSer, new ResultAllListener
                            () {
                        @Override
                        public void onSuccess(ResultSupport Result) {
                            listener.onSuccess(Result);
                        }

                        @Override
                        public void onError(int ResultCodeType, String errmsg) {
                            listener.onError(ResultCodeType, errmsg);
                        }
                    });
                } else {
                    // Same forwarding as the phone branch; no state is touched here,
                    // LoginByAccount itself stores the session.
                    LoginByAccount(account, pwd, cmscode, ClientType, isSer, new ResultAllListener
                            () {
                        @Override
                        public void onSuccess(ResultSupport Result) {
                            listener.onSuccess(Result);
                        }

                        @Override
                        public void onError(int ResultCodeType, String errmsg) {
                            listener.onError(ResultCodeType, errmsg);
                        }
                    });
                }
            }
        });
    }

    /**
     * 帐号登录
     */
    public void LoginByAccount(final String account, final String pwd, final String cmscode,
                               final int ClientType, final boolean isSer, final
                               ResultAllListener listener) {
        // Step one of two: fetch the public key for this account, which is needed to encrypt the
        // password in step two. Unlike Login, this method does not go through common.execRunnable
        // itself.
        RequestManager.GetPublicKey(account, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport Result) {
                // A nonzero result from the key request is passed to onSuccess as is, so callers
                // see server-side failures as a result code, not as onError.
                if (Result.getResult() == 0) {
                    Map map = (Map) Result.getModel("data");
                    String PublicKey = (String) map.get("PublicKey");

                    // With isSer true the password is taken as already md5-hashed, so the "pwd"
                    // value this method places in the result (the hashed form) can be passed back
                    // later without hashing it twice.
                    String mdpwd = isSer ? pwd : Security.md5Pwd(pwd);

                    // The hashed password is further transformed with the fetched public key via
                    // Security.rsa_md5 before sending; the remaining literals are passed through
                    // unchanged to the login request.
                    RequestManager.MonUserLoginMc(account, Security.rsa_md5(mdpwd, PublicKey), 2, "1.0.4.55",
                            "2.2", ClientType, DyuSharedPreferencesUtil.getCmsUrl()
                            , new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport Result) {
                            // Only a result of 0 persists login state; any other code is forwarded
                            // untouched.
                            if (Result.getResult() == 0) {
                                Map ResultMap = Result.getModel("data") == null ? null : (Map)
                                        Result.getModel("data");
                                Map<String, Object> linshimap = new HashMap<>();
                                // The stored user id is the account name used for this login,
                                // which for a phone login is the account resolved from the phone,
                                // not the phone itself.
                                DyuSharedPreferencesUtil.setUserID(account);
                                // The server session is saved in preferences and also copied into
                                // the replacement data map below.
                                DyuSharedPreferencesUtil.setLoginSession((String)
                                        ResultMap.get("LoginSession"));
                                linshimap.put("loginsession", ResultMap.get
                                        ("LoginSession"));
                                linshimap.put("account", account);
                                linshimap.put("pwd", mdpwd);

                                // The server's data model is replaced by a map with
                                // "loginsession", "account" and "pwd" (the hashed password);
                                // LoginByPhone reads "pwd" back from this map.
                                Result.setModel("data", linshimap);
                            }
                            // Called for every result code, so the listener must check getResult
                            // before using the "data" map.
                            listener.onSuccess(Result);
                        }

                        @Override
                        public void onError(int ResultCodeType, String errmsg) {
                            listener.onError(ResultCodeType, errmsg);
                        }
                    });
                } else {
                    listener.onSuccess(Result);
                }
            }

            @Override
            public void onError(int ResultCodeType, String errmsg) {
                listener.onError(ResultCodeType, errmsg);
            }
        });
    }

    /**
     * Phone login: look up the account registered for the phone, then log in through
     * LoginByAccount, and on success store a UserInfo combining account, name, phone and the
     * hashed password.
     */
    public void LoginByPhone(final String phone, final String pwd, final String cmscode, final
    int ClientType, final boolean isSer, final ResultAllListener listener) {

        // Filled across two nested callbacks (lookup fields first, password after the login),
        // which is why it is a final local captured by both listeners.
        final UserInfo userinfo = new UserInfo();

        RequestManager.MonGetAccountsByPhone(phone, DyuSharedPreferencesUtil.getCmsUrl(),
                mContext, new ResultAllListener() {

                    @Override
                    public void onSuccess(ResultSupport Result) {
                        if (Result.getResult() == 0) {
                            Map map = (Map) Result.getModel("data");
                            // The lookup is taken to return an "Account" entry; an empty string
                            // there means no account for this phone.
                            String account = (String) map.get("Account");

                            String username = (String) map.get("UserName");
                            userinfo.setUserID(account);
                            // The literal "anyType{}" from the lookup is stored as an empty name
                            // instead of being shown as a name.
                            userinfo.setName(username.equals("anyType{}") ? "" : username);
                            userinfo.setTelMobile(phone);

                            // An empty account ends the chain with a locally built result instead
                            // of attempting a login.
                            if (!account.equals("")) {
                                LoginByAccount(account, pwd, cmscode, ClientType, isSer, new
                                        ResultAllListener() {
                                            @Override
                                            public void onSuccess(ResultSupport Result) {
                                                if (Result.getResult() == 0) {
                                                    Map ResultMap = Result.getModel
                                                            ("data") == null ? null : (Map) Result
                                                            .getModel("data");
                                                    // This pwd shadows the method parameter and holds
                                                    // the hashed password that LoginByAccount placed in
                                                    // its replacement data map.
                                                    String pwd = (String) ResultMap.get("pwd");

                                                    userinfo.setPWD(pwd);

                                                    // The user info is saved only after the account
                                                    // login returned 0, so a failed login leaves any
                                                    // previously stored user info in place.
                                                    DyuSharedPreferencesUtil.setUserinfo
                                                            (userinfo);
                                                }
                                                // Forwarded for every result code, matching the
                                                // account path.
                                                listener.onSuccess(Result);
                                            }

                                            @Override
                                            public void onError(int ResultCodeType, String
                                                    errmsg) {
                                                listener.onError(ResultCodeType, errmsg);
                                            }
                                        });
                            } else {
                                // Result code 31 with a "phone number does not exist" message is
                                // delivered through onSuccess, consistent with server failures,
                                // not through onError.
                                Result = new ResultSupport();
                                Result.setResult(31);
                                Result.setMsg("该手机号不存在");
                                listener.onSuccess(Result);
                            }
                        } else {
                            // A nonzero lookup result is forwarded without attempting a login.
                            listener.onSuccess(Result);
                        }
                    }

                    @Override
                    public void onError(int ResultCodeType, String errmsg) {
                        listener.onError(ResultCodeType, errmsg);
                    }
                });
    }

    /**
     * 获取手机验证码
     *
     * @param mobileNo
     * @param handler
     */
    public void GetAuthCode(final String mobileNo, final Handler handler) {

        // Requests a verification code for the number; the reply goes to the handler with msg.what
        // set to the result code.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.MonGetAuthCode(mobileNo, DyuSharedPreferencesUtil.getCmsUrl(),
                        new ResultAllListener() {

                            @Override
                            public void onSuccess(ResultSupport Result) {
                                String AuthCode = null;
                                // Only on result 0 is the code read, trimmed of surrounding
                                // whitespace and stored in the static tmp_PhoneCode; otherwise the
                                // "AuthCode" bundle entry is null.
                                if (Result.getResult() == 0) {
                                    Map ResultMap = (Map) Result.getModel("data");
                                    AuthCode = (String) ResultMap.get("AuthCode");
                                    AuthCode = AuthCode.trim();
                                    setTmpPhoneCode(AuthCode);
                                }
                                Message msg = handler.obtainMessage();
                                msg.what = Result.getResult();
                                Bundle bundle = new Bundle();
                                // The code is put in the bundle both as the "AuthCode" string and
                                // inside the "data" ResultSupport.
                                bundle.putString("AuthCode", AuthCode);
                                bundle.putSerializable("data", Result);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int ResultCodeType, String errmsg) {
                                sendError(handler, ResultCodeType, errmsg);
                            }
                        });
            }
        });
    }


    /**
     * 手机号注册账号
     *
     * @param MobileTel
     * @param TelPassword
     * @param handler
     */
    public void MobileRegister(final String Account, final String MobileTel,
                               final String TelPassword, final Handler handler) {

        // Registration runs two requests in order: a phone lookup that rejects already registered
        // numbers, then the actual registration.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.MonGetAccountsByPhone(MobileTel, DyuSharedPreferencesUtil
                        .getCmsUrl(), mContext, new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport Result) {
                        LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）返回完成" +
                                ":Result=" + Result.getResult() + ",msg=" + Result.getMsg() +
                                ";data=" + Result.getData());
                        String account = "";
                        Message msg = handler.obtainMessage();
                        // A result of 0 only means the lookup succeeded; whether the phone is free
                        // is decided by the "Account" entry.
                        if (Result.getResult() == 0)
                        {
                            Map ResultMap = (Map) Result.getModel("data");
                            account = (String) ResultMap.get("Account");
                            // A non-empty account means the phone is already registered: the
                            // lookup result is rewritten to code 1101 with the MsgEnum text and
                            // sent without registering.
                            if (!account.equals("")) {
                                LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）返回完成:手机号已注册,Account=" + (String) ResultMap.get("Account"));
                                msg.what = 1101;
                                Result.setResult(1101);
                                Result.setMsg(MsgEnum.getCODE_Error(1101));
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Result);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {
                                // An explicit Account argument wins; a null or empty one makes the
                                // account name be derived from the phone via
                                // common.GetAccountByAuthoPhone.
                                if (Account == null || Account.equals(""))
                                    account = common.GetAccountByAuthoPhone(mContext, MobileTel);
                                else
                                    account = Account;
                                // The password is md5-hashed before sending, the same hashing the
                                // login path applies when isSer is false, so the registered
                                // password can later be used with Login.
                                RequestManager.MobileRegister(account, MobileTel, Security.md5Pwd
                                                (TelPassword),
                                        DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener
                                                () {
                                            @Override
                                            public void onSuccess(ResultSupport Result) {

                                                LogUtil.i(LogUtil.LOG, "MobileRegister（注册帐号）返回完成:Result=" +
                                                        Result.getResult() + ",msg=" + Result
                                                        .getMsg() + ";data=" + Result.getData());

                                                // The registration reply is sent with msg.what equal
                                                // to its result code and the ResultSupport under
                                                // "data".
                                                Message msg = handler.obtainMessage();
                                                msg.what = Result.getResult();
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("data", Result);
                                                msg.setData(bundle);
                                                handler.sendMessage(msg);
                                            }

                                            @Override
                                            public void onError(int ResultCodeType, String errmsg) {
                                            }
                                        });//end register
                            }
                        } else {
                            // A nonzero lookup result is forwarded unchanged and no registration
                            // request is made.
                            msg.what = Result.getResult();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", Result);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onError(int ResultCodeType, String errmsg) {
                        sendError(handler, ResultCodeType, errmsg);
                    }
                });
            }
        });
    }


    /**
     * 重置密码
     *
     * @param TelPhone
     * @param TelPassword
     * @param NewPassword
     * @param handler
     */
    public void ResetPwd(final String TelPhone, final String TelPassword, final String NewPassword, final Handler handler) {

        // Reset runs a phone lookup and then the reset request; the check is the inverse of
        // MobileRegister, since here the phone must already have an account.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.MonGetAccountsByPhone(TelPhone, DyuSharedPreferencesUtil
                        .getCmsUrl(), mContext, new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport Result) {
                        LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）返回完成" +
                                ":Result=" + Result.getResult() + ",msg=" + Result.getMsg() +
                                ";data=" + Result.getData());
                        String account = "";
                        Message msg = handler.obtainMessage();
                        if (Result.getResult() == 0) {
                            Map ResultMap = (Map) Result.getModel("data");
                            account = (String) ResultMap.get("Account");
                            // An empty account means the phone is not registered, which ends the
                            // chain with code 1102 and the MsgEnum text.
                            if (account.equals("")) {
                                LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取登录帐号）返回完成:手机号已注册,Account=" + (String) ResultMap.get("Account"));
                                msg.what = 1102;
                                Result.setResult(1102);
                                Result.setMsg(MsgEnum.getCODE_Error(1102));
                                // Messages from this method carry only the "result" and "msg"
                                // strings, not the "data" ResultSupport, so receivers must read
                                // those strings.
                                Bundle bundle = new Bundle();
                                bundle.putString("result", Result.getResult() + "");
                                bundle.putString("msg", Result.getMsg());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {
                                // Only the new password is md5-hashed; TelPassword is passed to
                                // the request as given.
                                RequestManager.ResetPwd(account, TelPassword, Security.md5Pwd
                                        (NewPassword), DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                    @Override
                                    public void onSuccess(ResultSupport Result) {
                                        LogUtil.i(LogUtil.LOG, "ResetPwd（重置密码）返回完成:Result=" + Result
                                                .getResult() + ",msg=" + Result.getMsg() + ";data=" + Result
                                                .getData());
                                        // The reset reply is passed on with msg.what set to its
                                        // result code.
                                        Message msg = handler.obtainMessage();
                                        msg.what = Result.getResult();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("result", Result.getResult() + "");
                                        bundle.putString("msg", Result.getMsg());
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                    }

                                    @Override
                                    public void onError(int ResultCodeType, String errmsg) {
                                    }
                                });
                            }
                        } else {
                            // A nonzero lookup result is passed through as strings without a reset
                            // request.
                            msg.what = Result.getResult();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", Result.getResult() + "");
                            bundle.putString("msg", Result.getMsg());
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onError(int ResultCodeType, String errmsg) {
                        sendError(handler, ResultCodeType, errmsg);
                    }
                });
            }
        });
    }

    /**
     * 修改密码
     *
     * @param oldPassword
     * @param NewPassword
     * @param handler
     */
    public void SetUserKey(final String oldPassword, final String NewPassword, final Handler
            handler) {

        // Both old and new passwords are md5-hashed here, so callers pass plain text; no account
        // is passed with this request.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.SetUserKey(Security.md5Pwd(oldPassword), Security.md5Pwd
                                (NewPassword), DyuSharedPreferencesUtil.getCmsUrl(),
                        new ResultAllListener() {

                            @Override
                            public void onSuccess(ResultSupport Result) {
                                // The reply carries only "result" and "msg" strings, with msg.what
                                // set to the result code.
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                msg.what = Result.getResult();
                                bundle.putString("result", Result.getResult() + "");
                                bundle.putString("msg", Result.getMsg());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int ResultCodeType, String errmsg) {
                                sendError(handler, ResultCodeType, errmsg);
                            }
                        });
            }
        });
    }

    /**
     * 重置密码-获取手机验证码
     *
     * @param telphone
     * @param handler
     */
    public void ResetPwdGetPhoneCode(final String telphone, final Handler handler) {

        // Resolves the phone to an account and then calls MonGetPassword for that account.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.MonGetAccountsByPhone(telphone, DyuSharedPreferencesUtil
                        .getCmsUrl(), mContext, new ResultAllListener() {

                    @Override
                    public void onSuccess(ResultSupport Result) {
                        LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取帐号）返回完成" +
                                ":Result=" + Result.getResult() + ",msg=" + Result.getMsg() +
                                ";data=" + Result.getData());
                        String Account = "";
                        Message msg = handler.obtainMessage();
                        if (Result.getResult() == 0) {
                            Map ResultMap = (Map) Result.getModel("data");
                            Account = (String) ResultMap.get("Account");
                            // An empty account ends the chain with code 1102 and its MsgEnum text
                            // inside the "data" ResultSupport.
                            if (Account.equals("")) {
                                LogUtil.i(LogUtil.LOG, "MonGetAccountsByPhone（手机号获取帐号）返回完成:手机号不存在,Account=" + (String) ResultMap.get("Account"));
                                msg.what = 1102;
                                Result.setResult(1102);
                                Result.setMsg(MsgEnum.getCODE_Error(1102));
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", Result);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {
                                // Only reached when the lookup returned 0 with a non-empty
                                // account; its reply is passed on with msg.what set to its result
                                // code.
                                RequestManager.MonGetPassword(Account, 1, DyuSharedPreferencesUtil.getCmsUrl(),
                                        new ResultAllListener() {
                                            @Override
                                            public void onSuccess(ResultSupport Result) {
                                                Message msg = handler.obtainMessage();
                                                msg.what = Result.getResult();
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("data", Result);
                                                msg.setData(bundle);
                                                handler.sendMessage(msg);
                                            }

                                            @Override
                                            public void onError(int ResultCodeType, String errmsg) {
                                            }
                                        });
                            }
                        } else {
                            // A nonzero lookup result is forwarded with its original code.
                            msg.what = Result.getResult();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data", Result);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void onError(int ResultCodeType, String errmsg) {
                    }
                });
            }
        });
    }


    /**
     * 验证手机号登录会话
     *
     * @param mobileNo
     * @param loginsession
     */
    public void AuthTelSession(final String mobileNo, final String loginsession, final
    ResultAllListener listener) {

        // Asks the server whether the login session matches the phone number and forwards both
        // callbacks unchanged to the caller's listener.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.AuthTelSession(mobileNo, loginsession, DyuSharedPreferencesUtil.getCmsUrl(),
                        new ResultAllListener() {

                            @Override
                            public void onSuccess(ResultSupport Result) {
                                listener.onSuccess(Result);
                            }

                            @Override
                            public void onError(int ResultCodeType, String errmsg) {
                                listener.onError(ResultCodeType, errmsg);
                            }
                        });
            }
        });
    }

    /**
     * 获得客户端最新版本
     *
     * @param mProductType
     * @param handler
     */
    public void MonGetProductClientVersion(final int mProductType, final Handler handler) {
        // Queries the latest client version for mProductType and reports it through the handler.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.MonGetProductClientVersion(0, mProductType, DyuSharedPreferencesUtil.getCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport Result) {
                                // msg.what is left as obtained from the handler, so receivers must
                                // read the "result" string to tell success from failure.
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", Result.getResult() + "");
                                bundle.putString("msg", Result.getMsg());
                                Map ResultMap;
                                // The download URL and the version strings are added to the bundle
                                // only on result 0; otherwise only "result" and "msg" are present.
                                if (Result.getResult() == 0) {
                                    ResultMap = (Map) Result.getModel("data");
                                    bundle.putString("DownloadUrl", (String) ResultMap.get("DownloadUrl"));
                                    bundle.putString("ClientVersionstr", (String) ResultMap.get("ClientVersionstr"));
                                    bundle.putString("ProtocolVersion", (String) ResultMap.get("ProtocolVersion"));
                                }
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int ResultCodeType, String errmsg) {
                            }
                        });
            }
        });

    }

    /**
     * 发送姓名
     *
     * @param UserName
     */
    public void SetUserName(final String UserName, final Handler handler) {
        // Sends the user name and reports only the "result" and "msg" strings; msg.what is not
        // set.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.SetUserName(UserName, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport Result) {
                        // Each reply, whatever its code, is sent as a new message obtained from
                        // the handler.
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", Result.getResult() + "");
                        bundle.putString("msg", Result.getMsg());
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(int ResultCodeType, String errmsg) {

                    }
                });
            }
        });
    }

    /**
     * 发送Roobo用户id
     *
     * @param RooboUid
     */
    public void SetRooboUid(final String RooboUid, final Handler handler) {
        // Sends the given user id value with the same string-only reply shape as SetUserName.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.SetRooboUid(RooboUid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport Result) {
                        // As in SetUserName, the result code is available only as the "result"
                        // string.
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", Result.getResult() + "");
                        bundle.putString("msg", Result.getMsg());
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(int ResultCodeType, String errmsg) {

                    }
                });
            }
        });
    }

    /**
     * 判断手机号是否存在
     *
     * @param telphone
     */
    public void GetAccountExistsByPhone(final String telphone, final Handler handler) {
        // Reports the phone lookup as is; deciding whether the phone exists is left to the
        // receiver, for example by checking the map's "Account" entry for an empty string.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.MonGetAccountsByPhone(telphone, DyuSharedPreferencesUtil.getCmsUrl(), mContext, new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport Result) {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", Result.getResult() + "");
                        // Appending "" turns a null message into the string "null", so the "msg"
                        // entry is always present.
                        bundle.putString("msg", Result.getMsg() + "");
                        Map ResultMap;
                        if (Result.getResult() == 0) {
                            ResultMap = (Map) Result.getModel("data");
                            // The raw lookup map goes in msg.obj only on result 0; on other codes
                            // msg.obj stays unset.
                            msg.obj = ResultMap;
                        }
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(int ResultCodeType, String errmsg) {

                    }
                });
            }
        });
    }
}
