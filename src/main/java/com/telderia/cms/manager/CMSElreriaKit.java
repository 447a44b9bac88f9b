/*
 * Provides one shared entry point to a native cloud library and to a device-command request layer.
 * It offers three kinds of calls. Thin wrappers call private native methods on the caller's thread
 * and return their int status. Validated calls check CmsGlobalInit, their arguments and
 * MWAccessConfig values, then run a native call inside a Runnable given to ThreadManager and
 * report through a handler. Device commands send a numeric command code and an XML body through
 * RequestManager.OperateDevice, or a dedicated RequestManager call, and turn the reply into
 * handler callbacks. Device ID and server URL are read at call time from MWAccessConfig and
 * DyuSharedPreferencesUtil. Two in-memory maps cache a socket handle per client ID and a local
 * video port per key.
 */
package com.telderia.cms.manager;

import android.os.Bundle;
import android.text.TextUtils;

import com.telderia.cms.been.AlarmClockEntity;
import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.global.CmsGlobalInit;
import com.telderia.cms.handler.CMSRequestAppVersionHandler;
import com.telderia.cms.handler.CMSRequestCheckRegisterHandler;
import com.telderia.cms.handler.CMSRequestGetAlarmClockHandler;
import com.telderia.cms.handler.CMSRequestGetDevChildrenLockHandler;
import com.telderia.cms.handler.CMSRequestGetDevElectricityHandler;
import com.telderia.cms.handler.CMSRequestGetDevLedArrayHandler;
import com.telderia.cms.handler.CMSRequestGetDevListHandler;
import com.telderia.cms.handler.CMSRequestGetDevMuteHandler;
import com.telderia.cms.handler.CMSRequestGetDevVersionHandler;
import com.telderia.cms.handler.CMSRequestGetMp2VolumeHandler;
import com.telderia.cms.handler.CMSRequestGetP2PInfoHandler;
import com.telderia.cms.handler.CMSRequestGetPtzStatusHandler;
import com.telderia.cms.handler.CMSRequestGetVoicePromptHandler;
import com.telderia.cms.handler.CMSRequestLoadDevInfoHandler;
import com.telderia.cms.handler.CMSRequestLoginHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestShareAddUserHandler;
import com.telderia.cms.handler.CMSRequestShareListHandler;
import com.telderia.cms.handler.CMSRequestUnitAppInfoHandler;
import com.telderia.cms.listener.ElreriaCmsGetVersionListener;
import com.telderia.cms.listener.ElreriaCmsIntListener;
import com.telderia.cms.listener.ElreriaCmsListener;
import com.telderia.cms.listener.ElreriaCmsMessageListener;
import com.telderia.cms.listener.ElreriaCmsShareListener;
import com.telderia.cms.listener.ElreriaCmsStringListener;
import com.telderia.cms.listener.ElreriaWechatListener;
import com.telderia.cms.log.CMSLog;
import com.velnerex.basic.RequestManager;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Mediawin单元Cloud SDK
 */
public class CMSElreriaKit {
    /**
     * Log tag passed to CMSLog.e when a validated call rejects its input or its configuration.
     */
    private static final String TAG = "CMSElreriaKit";

    /**
     * Holds the lazily created singleton. It stays null until the first getInstance call and is
     * never cleared afterwards.
     */
    private static volatile CMSElreriaKit cmsElreriaKit;

    // 缓存每个客户端分配的socket
    private Map<String, Integer> socketMap = new HashMap<>();
    /**
     * Maps a key to a local video port. setVideoPort fills it, and getVideoPort and getVideoPath
     * read it, returning -1 for a missing key. getVideoPath looks the port up by device ID, so a
     * caller that wants a usable URL must store the port under that same device ID.
     */
    private Map<String, Integer> videoPlayPortMap = new HashMap<>();

    /**
     * Private, so getInstance is the only way to get an object, and both caches are shared by
     * every caller in the process.
     */
    private CMSElreriaKit() {
    }

    static {
        // Loads the native library behind every private native method when the class is
        // initialised. If the library cannot be found, first use of the class throws
        // UnsatisfiedLinkError and no method here can be reached.
        System.loadLibrary("mediawincms");
    }


    public static CMSElreriaKit getInstance() {

        // Double-checked creation of the singleton. The field is volatile, so other threads see a
        // fully constructed instance, and the synchronized block guarantees a single instance.
        if (null == cmsElreriaKit) {
            synchronized (CMSElreriaKit.class) {
                if (null == cmsElreriaKit) {
                    cmsElreriaKit = new CMSElreriaKit();
                }
            }
        }
        // Every caller receives this same object, so socketMap and videoPlayPortMap act as
        // process-wide state.
        return cmsElreriaKit;
    }

    /**
     * CMSElreriaKit登录接口,连接Mediawin的Cloud
     *
     * @param account
     * @param password
     * @param always
     * @param listener
     * @return
     */
    public int login(String account, String password, boolean always, ElreriaCmsListener listener) {
        // Runs the native login on the calling thread and returns its int status unchanged.
        // account fills the native parameter named phoneNumber, and always fills bOnline.
        return _login(account, password, always, listener);
    }

    /**
     * 查询用户是否注册
     *
     * @param phoneNumber
     * @return
     */
    public int isRegistered(String phoneNumber) {
        // Synchronous native query with no listener, so the returned int is the only result the
        // caller gets.
        return _isRegistration(phoneNumber);
    }

    /**
     * 根据手机号码查找用户账号
     *
     * @param phoneNumber
     * @param listener
     * @return
     */
    public int getAccountByPhoneNumber(String phoneNumber, ElreriaCmsStringListener listener) {
        // Returns the native status. The listener object is handed to native code as is and is not
        // used on the Java side.
        return _getAccountByPhoneNumber(phoneNumber, listener);
    }

    /***
     * 注册
     * @param account
     * @param password
     * @param phoneNumber
     * @param codeType
     * @return
     */
    public int userRegister(String account, String password, String phoneNumber, int codeType) {
        // Arguments are positional. account, password, phoneNumber and codeType land in the native
        // parameters named phoneNumber, userPWD, serverAutoCode and iActiveMode.
        return _userRegister(account, password, phoneNumber, codeType);
    }

    /***
     * 获取设备列表 - 登录成功后可以调用
     * @param account
     * @param listener
     * @return
     */
    public int getCameraList(String account, ElreriaCmsListener listener) {
        // Forwards the account and listener straight to native code and returns its status.
        // Nothing checks here that a login has happened first.
        return _getCameraListProcess(account, listener);
    }

    /***
     * 根据设备Id添加设备 - 登录成功后可以调用
     * @param account
     * @param token
     * @param strDevID
     * @return
     */
    public int addIPC(String account, String token, String strDevID) {
        // Token and device ID are forwarded in order. No validation is done in Java, so empty or
        // null strings reach native code as given.
        return _addIPCProcess(account, token, strDevID);
    }

    /***
     * 根据设备Id删除设备 - 登录成功后可以调用
     * @param account
     * @param token
     * @param strDevID
     * @return
     */
    public int deleteIPC(String account, String token, String strDevID) {
        // Same forwarding as addIPC: account, token and device ID go to the native call
        // positionally, and its status is returned.
        return _deleteIPCProcess(account, token, strDevID);
    }

    /***
     * 根据设备Id分享设备给其他用户 - 登录成功后可以调用
     * @param account
     * @param password
     * @param strDevID
     * @param shareAccount
     * @param shareName
     * @param shareType
     * @return
     */
    public int shareToUser(String account, String password, String strDevID, String shareAccount, String shareName, int shareType) {
        // Forwards all six values positionally. password fills the native parameter named token,
        // shareAccount fills userID, shareName fills strUserName, and shareType fills iLimit.
        return _shareToUserProcess(account, password, strDevID, shareAccount, shareName, shareType);
    }

    /***
     * 根据设备Id删除分享该设备的用户 - 登录成功后可以调用
     * @param account
     * @param password
     * @param strDevID
     * @return
     */
    public int deleteShare(String account, String password, String strDevID) {
        // Three values reach native code in order. strDevID lands in the parameter named
        // delUserID, so the native side receives a device ID there.
        return _deleteShareProcess(account, password, strDevID);
    }

    /***
     * 修改设备ID的名称 - 登录成功后可以调用
     * @param account
     * @param strDevID
     * @param strNewName
     * @return
     */
    public int modifyDeviceName(String account, String strDevID, String strNewName) {
        // Account, device ID and new name are passed positionally. The device ID lands in the
        // native parameter named token, and the name in strName.
        return _modifyDeviceNameProcess(account, strDevID, strNewName);
    }

    /***
     * 根据设备Id取设备的名称 - 登录成功后可以调用
     * @param account
     * @param strDevID
     * @param listener
     * @return
     */
    public int getDeviceName(String account, String strDevID, ElreriaCmsStringListener listener) {
        // Account and device ID fill the native phoneNumber and token parameters. The listener is
        // passed through, and the native status is returned.
        return _getDeviceNameProcess(account, strDevID, listener);
    }

    /***
     * 配置设置/取消设备报警
     * @param account
     * @param strDevID
     * @param flag
     * @return
     */
    public int setDevAlram(String account, String strDevID, int flag) {
        // flag is handed unchanged to the native iAction parameter. No range check is made here,
        // so any int is forwarded.
        return _setDevAlramProcess(account, strDevID, flag);
    }

    /***
     * 获取当前设备报警的状态
     * @param account
     * @param strDevID
     * @param listener
     * @return
     */
    public int getAlarmSwitch(String account, String strDevID, ElreriaCmsIntListener listener) {
        // Forwards account, device ID and the int listener to native code, and returns the native
        // status as the only synchronous result.
        return _getAlarmSwitchProcess(account, strDevID, listener);
    }

    /***
     * 用户信令转发接口
     * @param account
     * @param strDevID
     * @param cmdMsg
     * @param address
     * @param listener
     * @return
     */
    public int cmdMessage(String account, String strDevID, String cmdMsg, int address, ElreriaCmsMessageListener listener) {
        // address fills the native iCmdStyle parameter. The command message string is forwarded
        // untouched, with no escaping or length check.
        return _cmdMessageProcess(account, strDevID, cmdMsg, address, listener);
    }

    /***
     * 获取当前设备的版本号
     * @param account
     * @param strDevID
     * @param listener
     * @return
     */
    public int getDeviceVersion(String account, String strDevID, ElreriaCmsGetVersionListener listener) {
        // Device ID reaches the native parameter named token. The listener is passed through to
        // native code.
        return _getDeviceVersionProcess(account, strDevID, listener);
    }

    /***
     * 根据原先的密码更改密码
     * @param account
     * @param oldPsd
     * @param newPsd
     * @return
     */
    public int changePassword(String account, String oldPsd, String newPsd) {
        // Old and new passwords are forwarded as given. Java does not compare them or check them
        // for emptiness.
        return _changePasswordProcess(account, oldPsd, newPsd);
    }

    /***
     * 根据校验码重设密码
     * @param phoneNumber
     * @param serverAutoCode
     * @param newPwd
     * @return
     */
    public int resetPassword(String phoneNumber, String serverAutoCode, String newPwd) {
        // Phone number, server code and new password go to native code in the same order, and its
        // status is returned.
        return _resetPassword(phoneNumber, serverAutoCode, newPwd);
    }

    /***
     * 登出接口
     * @param phoneNumber
     * @return
     */
    public int userLogout(String phoneNumber) {
        // The phone number argument fills the native parameter named account.
        return _userLogout(phoneNumber);
    }

    /***
     * 获取验证码
     * @param phoneNumber
     * @param listener
     * @return
     */
    public int getAuthCode(String phoneNumber, ElreriaCmsStringListener listener) {
        // Synchronous native call. The listener is handed through, and the int returned is the
        // native status.
        return _getAuthCodeProcess(phoneNumber, listener);
    }

    /***
     * 获取校验码
     * @param phoneNumber
     * @return
     */
    public int getVerifyCode(String phoneNumber) {
        // Synchronous native call with no listener, so only the int status comes back to the
        // caller.
        return _getVerifyCodeProcess(phoneNumber);
    }

    /**
     * 开启微信服务
     *
     * @param port Native的端口号
     */
    public void startWechatService(int port) {
        // Returns nothing, so this method gives the caller no sign of whether the native service
        // started on the given port.
        _startWechatService(port);
    }

    /**
     * 添加当前客户端
     *
     * @param clientType 客户端类型
     * @param clientId   客户端id
     * @param clientName 客户端名字
     * @param clientKey  客户端的Key
     * @param env
     * @param isOwner    是否所有者
     * @param listener   回调监听
     * @return
     */
    public int addCurrentClient(int clientType, String clientId, String clientName, String clientKey, String env, boolean isOwner, ElreriaWechatListener listener) {
        // Parameters reach native code positionally: clientName goes to deviceName, clientKey to
        // password, env to userInfo, and isOwner to isAdmin.
        return _addCurrentClient(clientType, clientId, clientName, clientKey, env, isOwner, listener);
    }

    /**
     * 删除当前客户端
     *
     * @param clientId 客户端id
     * @return
     */
    public int removeCurrentClient(String clientId) {
        // Does not touch socketMap, so a handle stored for clientId through setClientSocket stays
        // in the map after this call.
        return _removeCurrentClient(clientId);
    }

    /**
     * 推送音频到微信对讲
     *
     * @param clientId 接收端
     * @param data     音频数据
     * @param length   数据长度
     */
    public void sendAudioMessage(String env, String clientId, byte[] data, int length) {
        // The array and length are forwarded separately. env and clientId fill the native
        // parameters named devId and devid.
        _sendAudioMessage(env, clientId, data, length);
    }

    /**
     * 推送文本到微信对讲
     *
     * @param data     文本数据
     * @param clientId 接收端
     */
    public void sendTextMessage(String env, String clientId, String data) {
        // env and clientId fill the native devId and devid parameters, followed by the text as
        // given.
        _sendTextMessage(env, clientId, data);
    }

    /**
     * 停止微信对讲
     *
     * @param clientId 客户端id
     */
    public void stopCallUp(String env, String clientId) {
        // env and clientId fill the native parameters named phoneNumber and devId. The same
        // mapping holds for acceptCallUp and rejectCallUp below.
        _stopCallUp(env, clientId);
    }

    /**
     * 接受微信对讲
     *
     * @param clientId 客户端id
     */
    public void acceptCallUp(String env, String clientId) {
        // Same argument mapping as stopCallUp: env first, then clientId.
        _acceptCallUp(env, clientId);
    }

    /**
     * 拒绝微信对讲
     *
     * @param clientId 客户端id
     */
    public void rejectCallUp(String env, String clientId) {
        // Same argument mapping as stopCallUp. No return value reports whether the rejection was
        // delivered.
        _rejectCallUp(env, clientId);
    }

    /**
     * 设置当前环境
     *
     * @param env 环境代号
     */
    public void setEnv(int env) {
        // Forwards the environment code unchanged. Nothing here stores it on the Java side.
        _setEnv(env);
    }

    /**
     * 修改区分端的用户名
     *
     * @param name 用户名字
     */
    public void modifyUserName(String name) {
        // Forwards the name unchanged to native code.
        _modifyUserName(name);
    }

    /**
     * 停止服务
     */
    public void stopWechatService() {
        // Native-only shutdown. It does not clear socketMap or videoPlayPortMap, so cached handles
        // and ports survive a stop and restart.
        _stopWechatService();
    }

    public void setClientSocket(String clientId, int deviceHandler) {
        // Stores or replaces the handle for clientId. A later call with the same ID overwrites the
        // earlier value.
        socketMap.put(clientId, deviceHandler);
    }

    public int getClientSocket(String clientId) {
        // Returns -1 when no handle was stored, so callers must treat -1 as absent. The
        // containsKey test avoids unboxing a null Integer.
        return socketMap.containsKey(clientId) ? socketMap.get(clientId) : -1;
    }

    public void setVideoPort(String key, int port) {
        // A later call for the same key replaces the earlier port.
        videoPlayPortMap.put(key, port);
    }

    public int getVideoPort(String key) {
        // The null test guards against unboxing a missing entry. The second get then unboxes the
        // stored Integer.
        if (videoPlayPortMap.get(key) != null) {
            return videoPlayPortMap.get(key);
        }
        // Marks a key that was never set. getVideoPath embeds this value directly.
        return -1;
    }

    public String getVideoPath(String devId, int streamType) {
        return "rtsp://127.0.0.1:" + getVideoPort(devId) + "/devid=" + devId
                + "&channelno=0&streamtype=" + streamType;
    }

    /**
     * 校验是否注册
     *
     * @param phone   用户手机号
     * @param handler 结果回调
     */
    public void checkRegister(final String phone, final CMSRequestCheckRegisterHandler handler) {
        // Each guard below logs and returns without calling handler, so the caller gets no
        // callback when the SDK is uninitialised, the phone is empty, or no app key is configured.
        if (CmsGlobalInit.getInstance() == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }

        // TextUtils.isEmpty treats null and the empty string alike, so both stop the request here.
        if (TextUtils.isEmpty(phone)) {
            CMSLog.e(TAG, "mobile is empty!!!");
            return;
        }

        // The app key is read on the caller's thread and captured by the Runnable, so changing the
        // config afterwards does not affect this request.
        final String appKey = MWAccessConfig.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        // The native call runs inside the Runnable started by ThreadManager. The handler is the
        // only path for the result.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The app key goes in the native parameter named k, ahead of the phone number.
                _checkRegister(appKey, phone, handler);
            }
        });
    }


    /**
     * 注册手机号
     *
     * @param phone   用户手机号
     * @param pwd     密码
     * @param handler 结果回调
     */
    public void registerWithMobile(final String phone, final String pwd, final CMSRequestResultHandler handler) {
        if (CmsGlobalInit.getInstance() == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }

        // Both phone and password must be non-empty. Either one missing stops the request with a
        // log line and no callback.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            CMSLog.e(TAG, "param is empty!!!");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        // Dispatch mirrors checkRegister: the captured app key, phone and password go to the
        // native call together with the handler.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                _registerWithMobile(appKey, phone, pwd, handler);
            }
        });
    }

    /**
     * 登陆
     *
     * @param mobile   手机号
     * @param password 密码
     * @param token
     * @param map      扩展信息
     * @param handler  结果回调
     */
    public void loginWithMobile(final String mobile, final String password, final String token, final Map<String, String> map, final CMSRequestLoginHandler handler) {
        // Unlike checkRegister, each failed guard here reports through handler.onLoginResult with
        // code 1032 and three empty strings. The caller hears of the failure before this method
        // returns.
        if (CmsGlobalInit.getInstance() == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            handler.onLoginResult(1032, "", "", "");
            return;
        }

        // Only mobile is checked. password and token may be empty or null and are forwarded as
        // given.
        if (TextUtils.isEmpty(mobile)) {
            CMSLog.e(TAG, "param is empty!!!");
            handler.onLoginResult(1032, "", "", "");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            handler.onLoginResult(1032, "", "", "");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // token fills the native parameter named ex. The appKey, mobile and password
                // follow the same order as the native declaration.
                _loginWithMobile(appKey, mobile, password, token, handler);
            }
        });
    }

    /**
     * 登陆(需要token)
     *
     * @param mobile   手机号
     * @param password 密码
     * @param token
     * @param map      扩展信息
     * @param handler  结果回调
     */
    public void loginWithEx(final String mobile, final String password, final String token, final Map<String, String> map, final CMSRequestLoginHandler handler) {
        // Same flow, error reply and native call as loginWithMobile, except that the guard below
        // also requires a non-empty token.
        if (CmsGlobalInit.getInstance() == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            handler.onLoginResult(1032, "", "", "");
            return;
        }

        // A missing token is rejected with the same code 1032 reply as a missing mobile number.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(token)) {
            CMSLog.e(TAG, "param is empty!!!");
            handler.onLoginResult(1032, "", "", "");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            handler.onLoginResult(1032, "", "", "");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Ends in the same native login as loginWithMobile. The difference between the two
                // methods lies only in the token check above.
                _loginWithMobile(appKey, mobile, password, token, handler);
            }
        });
    }

    /**
     * 获取登陆密码或用户名
     *
     * @param phone   用户手机号
     * @param type    类型
     * @param handler 结果回调
     */
    public void getPwdWithMobile(final String phone, final int type, final CMSRequestResultHandler handler) {
        // A missing init, empty phone or missing app key ends the call with a log line and no
        // callback. type is forwarded unchecked.
        if (CmsGlobalInit.getInstance() == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            CMSLog.e(TAG, "mobile is empty!!!");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The captured app key, phone and type reach native code in that order, and the
                // handler receives the outcome.
                _getPwdWithMobile(appKey, phone, type, handler);
            }
        });
    }


    /**
     * 重设密码(通过验证code)
     *
     * @param phone       用户手机号
     * @param verifyCode  验证码
     * @param newPassword 新密码
     * @param handler     结果回调
     */
    public void resetPwdWithMobile(final String phone, final String verifyCode, final String newPassword, final CMSRequestResultHandler handler) {
        // Only phone is required. verifyCode and newPassword are forwarded even when empty or
        // null.
        if (CmsGlobalInit.getInstance() == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            CMSLog.e(TAG, "mobile is empty!!!");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The verification code fills the native parameter named authcode.
                _resetPwdWithMobile(appKey, phone, verifyCode, newPassword, handler);
            }
        });
    }

    /**
     * 获取设备端的应用信息
     */
    public void getUnitAppInfo(final String devId, final CMSRequestUnitAppInfoHandler handler) {
        // Needs a logged-in state. Besides the app key, both account and session from
        // MWAccessConfig must be non-empty, or the call logs and returns with no callback.
        if (CmsGlobalInit.getInstance() == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }

        if (TextUtils.isEmpty(devId)) {
            CMSLog.e(TAG, "devId is empty!!!");
            return;
        }

        // All three values are read before dispatch, so the request uses the configuration as it
        // stood when the method was called.
        final String appKey = MWAccessConfig.getAppKey();
        final String account = MWAccessConfig.getAccount();
        final String session = MWAccessConfig.getSession();
        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        if (TextUtils.isEmpty(account)) {
            CMSLog.e(TAG, "account is empty!!!");
            return;
        }

        if (TextUtils.isEmpty(session)) {
            CMSLog.e(TAG, "session is empty!!!");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The account is passed in the native parameter named mobile, and the device ID
                // comes before the session, matching the native declaration order.
                _getUnitAppInfo(appKey, account, devId, session, handler);
            }
        });
    }

    /**
     * 获取APP最新的版本信息
     */
    public void getAppVersionWithClientType(final int clientType, final int dysdkType, final CMSRequestAppVersionHandler handler) {
        // Requires an app key and an account but no session. clientType and dysdkType are
        // forwarded without range checks.
        if (CmsGlobalInit.getInstance() == null) {
            CMSLog.e(TAG, "Cms Global don't init");
            return;
        }

        final String appKey = MWAccessConfig.getAppKey();
        final String account = MWAccessConfig.getAccount();
        if (TextUtils.isEmpty(appKey)) {
            CMSLog.e(TAG, "AppKey is empty!!!");
            return;
        }

        if (TextUtils.isEmpty(account)) {
            CMSLog.e(TAG, "account is empty!!!");
            return;
        }

        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The captured account fills the native mobile parameter, and dysdkType fills the
                // parameter named ver.
                _getAppVersionWithClientType(appKey, account, clientType, dysdkType, handler);
            }
        });
    }

    /**
     * 设置用户设备Thruid
     *
     * @param thruid
     * @param handler
     */
    public void setThruid(String thruid, final CMSRequestResultHandler handler) {
        // No initialisation or emptiness checks. Account and session are read from MWAccessConfig
        // on the caller's thread and forwarded even if null.
        final String account = MWAccessConfig.getAccount();
        final String session = MWAccessConfig.getSession();
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                _setThruid(account, session, thruid, handler);
            }
        });
    }

    /**
     * 获取所有设备
     *
     * @param account
     * @param sesson
     * @param handler
     */
    public void getDevList(final String account, final String sesson, final CMSRequestGetDevListHandler handler) {
        // Pure dispatch: the caller-supplied account and session go to native code without any
        // checks, and the result comes back through the handler.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                _getDevList(account, sesson, handler);
            }
        });
    }

    /**
     * 分享设备
     *
     * @param account
     * @param session
     * @param mobile
     * @param someone
     * @param devid
     */
    public void shareAddUser(final String account, final String session, final String mobile, final String someone, final String devid, final CMSRequestShareAddUserHandler handler) {
        // Wraps the general native share call. mobile fills shareAccount and someone fills
        // shareName. Fixed start and end time strings and type 1 are supplied, so the caller
        // cannot choose them here.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                _shareToUser(account, session, mobile, someone, devid, "201001010000", "211001012359", 1, handler);
            }
        });
    }

    /**
     * 取消分享
     *
     * @param someone
     * @param devid
     */
    public void shareDelUser(final String account, final String session, final String someone, final String devid, final CMSRequestResultHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Account, session, the user to remove and the device ID are forwarded in that
                // order, with no checks.
                _shareDelUser(account, session, someone, devid, handler);
            }
        });
    }

    /**
     * 获取设备分享用户列表
     *
     * @param devid
     * @param handler
     */
    public void getShareUserList(final String account, final String session, final String devid, final CMSRequestShareListHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Forwards caller-supplied account, session and device ID. The list comes back
                // through the handler.
                _getshare_userlist(account, session, devid, handler);
            }
        });
    }

    /**
     * 设置分享设备信息
     *
     * @param someone    分享设备的人
     * @param devid      分享的设备id
     * @param ThmName    修改后设备名称
     * @param ThmHeadImg 修改后头像
     * @param handler
     */
    public void setShareDevInfo(final String account, final String session, final String someone, final String devid, final String ThmName, final String ThmHeadImg, final CMSRequestResultHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Forwards all six strings positionally, so the display name and head image reach
                // native code as ThmName and ThmHeadImg without validation.
                _setShareDevInfo(account, session, someone, devid, ThmName, ThmHeadImg, handler);
            }
        });
    }

    /**
     * 删除设备
     *
     * @param devid
     * @param handler
     */
    public void delDev(final String devid, final CMSRequestResultHandler handler) {
        // Does not use OperateDevice. It calls RequestManager.DelDev with the general CMS URL from
        // getCmsUrl rather than the device URL used by the commands below.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                RequestManager.DelDev(devid,
                        DyuSharedPreferencesUtil.getCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {
                                // A reply can arrive at transport level yet carry a nonzero
                                // result. Only 0 reaches onResult; anything else goes to onError
                                // with the server's own message.
                                if (result.getResult() == 0) {
                                    handler.onResult(result.getResult());
                                } else {
                                    handler.onError(result.getResult(), result.getMsg());
                                }
                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                // Transport-level failure. The code and text from the request
                                // layer are forwarded unchanged.
                                handler.onError(errorCode, error);
                            }
                        });
            }
        });
    }



    /**
     * 获取电量
     *
     * @param handler
     */
    public void GetDevElectricity(final CMSRequestGetDevElectricityHandler handler) {
        // Sends command code 25 with an empty body to the device named by MWAccessConfig. It
        // expects an XML reply whose Message root holds BatteryState and Percentage.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 25;
                String message = "";
                // The device ID comes from MWAccessConfig and the endpoint from
                // DyuSharedPreferencesUtil.getDevCmsUrl. Both are read when the Runnable runs, not
                // when this method is called.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                // Result 0 means the reply carries a data map. Its Message entry
                                // is an XML string that the parse below turns into JSON.
                                if (result.getResult() == 0) {

                                    // Unchecked cast. The data model is taken to be a map holding
                                    // a string under the key Message.
                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");

                                    JSONObject object = null;
                                    try {
                                        // XML.toJSONObject wraps the document in an object keyed
                                        // by its root element, so getJSONObject("Message") steps
                                        // into the root. A reply without that root throws
                                        // JSONException and lands in the catch.
                                        object = XML.toJSONObject(Message).getJSONObject("Message");
                                        // Values are trimmed before Integer.parseInt, because
                                        // parseInt rejects surrounding whitespace. For example, "
                                        // 2 " becomes 2.
                                        int stateElectricity = Integer.parseInt(object.getString("BatteryState").trim());
                                        int percentage = Integer.parseInt(object.getString("Percentage").trim());
                                        // Reports status 0 followed by the parsed battery state
                                        // and percentage.
                                        handler.onSuccess(0, stateElectricity, percentage);
                                    } catch (JSONException e) {
                                        // Any missing element or wrong structure ends here, with
                                        // code 15 and a fixed message instead of a server code.
                                        handler.onError(15, "解析返回参数有误");
                                        e.printStackTrace();
                                    }


                                } else {
                                    // Nonzero result: the code is forwarded with the text that
                                    // MsgEnum.GetCODE_ERROR_OperateDevice gives for it.
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                // Transport-level failure. The request layer's code and text are
                                // passed through unchanged.
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * 获取Mp2声音
     *
     * @param handler
     */
    public void GetMp2Volume(final CMSRequestGetMp2VolumeHandler handler) {
        // Same request shape as GetDevElectricity, but with command code 11. It reads the single
        // mp3Volume element of the reply.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 11;
                String message = "";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                if (result.getResult() == 0) {

                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");

                                    JSONObject object = null;
                                    try {
                                        object = XML.toJSONObject(Message).getJSONObject("Message");
                                        // The parsed mp3Volume value is what onSuccess receives as
                                        // its second argument.
                                        int stateElectricity = Integer.parseInt(object.getString("mp3Volume").trim());
                                        handler.onSuccess(0, stateElectricity);
                                    } catch (JSONException e) {
                                        // Unlike the neighbouring getters, the exception is not
                                        // printed here. Only the handler sees the failure.
                                        handler.onError(15, "解析返回参数有误");
                                    }


                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * 设置Mp2声音
     *
     * @param volume
     * @param handler
     */
    public void SetMp2Volume(final int volume, final CMSRequestResultHandler handler) {
        // Builds a bare element with no Message root and sends it with command code 10. For
        // example, volume 7 gives <mp3Volume>7</mp3Volume>.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 10;
                String message = "<mp3Volume>" + volume + "</mp3Volume>";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                // Setters report success as onResult(0) and return no reply data.
                                // Nonzero results use the MsgEnum text.
                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * 获取固件信息
     *
     * @param handler
     */
    public void LoadDevInfo(final CMSRequestLoadDevInfoHandler handler) {
        // Command code 20. The target device ID comes from DyuSharedPreferencesUtil.getDevID,
        // whereas most commands here use MWAccessConfig.getDevID.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 20;
                String message = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                if (result.getResult() == 0) {

                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");

                                    JSONObject object = null;
                                    try {
                                        // All five elements below must be present. getString
                                        // throws for a missing one, and the whole result then
                                        // becomes error 15 with the device-info parse message.
                                        object = XML.toJSONObject(Message).getJSONObject("Message");
                                        String devver = object.getString("DevVer").trim();
                                        String devId = object.getString("DevID").trim();
                                        String ssid = object.getString("SSID").trim();
                                        String devip = object.getString("DevIP").trim();
                                        String mac = object.getString("MAC").trim();
                                        // Fills a new DevInfo with the trimmed strings. No field
                                        // is converted to a number.
                                        MWDevModel.DevInfo mwDev = new MWDevModel.DevInfo();
                                        mwDev.setDevID(devId);
                                        mwDev.setDevIP(devip);
                                        mwDev.setDevVer(devver);
                                        mwDev.setSSID(ssid);
                                        mwDev.setMAC(mac);
                                        handler.onSuccess(0, mwDev);
                                    } catch (JSONException e) {
                                        handler.onError(15, "设备信息解析错误");
                                        e.printStackTrace();
                                    }


                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * 设置童锁
     *
     * @param lockState
     * @param handler
     */
    public void SetDevChildrenLock(final int lockState, final CMSRequestResultHandler handler) {
        // lockState is written inside a LockState element and sent with command code 26. No range
        // check is made, so any int is sent as its decimal text.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 26;
                String message = "<LockState>" + lockState + "</LockState>";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * 获取童锁
     *
     * @param handler
     */
    public void GetDevChildrenLock(final CMSRequestGetDevChildrenLockHandler handler) {
        // Command code 27 with an empty body. The reply's LockState element is trimmed and parsed
        // into the int passed to onSuccess.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 27;
                String message = "";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                if (result.getResult() == 0) {

                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");

                                    JSONObject object = null;
                                    try {
                                        object = XML.toJSONObject(Message).getJSONObject("Message");
                                        int lockstate = Integer.parseInt(object.getString("LockState").trim());
                                        handler.onSuccess(0, lockstate);
                                    } catch (JSONException e) {
                                        handler.onError(15, "解析错误");
                                        e.printStackTrace();
                                    }


                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * 关机命令
     *
     * @param handler
     */
    public void DevShutDown(final CMSRequestResultHandler handler) {
        // Command code 28 with an empty body. Success only confirms that the server returned
        // result 0.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 28;
                String message = "";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * 设置夜视灯
     *
     * @param LedArrayState
     * @param handler
     */
    public void SetDevLedArray(final int LedArrayState, final CMSRequestResultHandler handler) {
        // Wraps LedArrayState in its own element and sends it with command code 29. The reply is
        // checked only for result 0.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 29;
                String message = "<LedArrayState>" + LedArrayState + "</LedArrayState>";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * 获取夜视灯
     *
     * @param handler
     */
    public void GetDevLedArray(final CMSRequestGetDevLedArrayHandler handler) {
        // Command code 30 with an empty body. The reply's LedArrayState element is trimmed and
        // parsed to an int.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 30;
                String message = "";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                if (result.getResult() == 0) {

                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");

                                    JSONObject object = null;
                                    try {
                                        object = XML.toJSONObject(Message).getJSONObject("Message");
                                        int lockstate = Integer.parseInt(object.getString("LedArrayState").trim());
                                        handler.onSuccess(0, lockstate);
                                    } catch (JSONException e) {
                                        handler.onError(15, "解析错误");
                                        e.printStackTrace();
                                    }


                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * 设置语音提示
     *
     * @param mvideoPrompt
     * @param mweclomePrompt   -1 时按 1 发送
     * @param mnetworkPrompt   -1 时按 1 发送
     * @param handler
     */
    public void SetVoicePrompt(final int mvideoPrompt, final int mweclomePrompt, final int mnetworkPrompt, final CMSRequestResultHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 16;
                // Elements are appended in the order welcomePrompt, networkPrompt, videoPrompt,
                // each with the same fixed BeginTime and EndTime, all inside one Message root. For
                // example, arguments (0, -1, 0) give Flags 1, 0, 0 in that order.
                StringBuilder message = new StringBuilder();
                message.append("<Message>");
                message.append("<welcomePrompt><Flag>");
                message.append(mweclomePrompt == -1 ? 1 : mweclomePrompt);
                message.append("</Flag><BeginTime>0001</BeginTime><EndTime>2359</EndTime></welcomePrompt>");
                message.append("<networkPrompt><Flag>");
                message.append(mnetworkPrompt == -1 ? 1 : mnetworkPrompt);
                message.append("</Flag><BeginTime>0001</BeginTime><EndTime>2359</EndTime></networkPrompt>");
                message.append("<videoPrompt><Flag>");
                // videoPrompt has no -1 substitution. Its value is written as given.
                message.append(mvideoPrompt);
                message.append("</Flag><BeginTime>0001</BeginTime><EndTime>2359</EndTime></videoPrompt>");
                message.append("</Message>");
                // Command code 16 carries the assembled body to the device from MWAccessConfig.
                // Only result 0 counts as success.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message.toString(),
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /***
     * 获取语音提示
     * @param handler
     */
    public static void GetVoicePrompt(final CMSRequestGetVoicePromptHandler handler) {
        // Declared static, unlike its neighbours, so it can be called without getInstance. It uses
        // no instance state.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 17;
                String message = "";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                if (result.getResult() == 0) {

                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");

                                    JSONObject object = null;
                                    try {
                                        object = XML.toJSONObject(Message).getJSONObject("Message");
                                        // Only the videoPrompt child is read. Flag is parsed to an
                                        // int, while BeginTime and EndTime are returned as raw
                                        // strings without trimming.
                                        String Flag = object.getJSONObject("videoPrompt").getString("Flag");
                                        String BeginTime = object.getJSONObject("videoPrompt").getString("BeginTime");
                                        String EndTime = object.getJSONObject("videoPrompt").getString("EndTime");
                                        handler.onSuccess(0, Integer.parseInt(Flag), BeginTime, EndTime);
                                    } catch (JSONException e) {
                                        handler.onError(15, "解析错误");
                                        e.printStackTrace();
                                    }


                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /***
     * 设置设备静音
     * @param Flag
     * @param BeginTime
     * @param EndTime
     * @param handler
     */
    public void SetDevMute(final int Flag, final String BeginTime, final String EndTime, final CMSRequestResultHandler handler) {
        // Command code 31. For example, Flag 1 with BeginTime "b" and EndTime "e" sends
        // <Flag>1</Flag><BeginTime>b</BeginTime><EndTime>e</EndTime>, and the time strings are not
        // checked for format.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 31;
                String flag = "<Flag>" + Flag + "</Flag>";
                String begintime = "<BeginTime>" + BeginTime + "</BeginTime>";
                String endtime = "<EndTime>" + EndTime + "</EndTime>";
                // Fields are joined without a Message root, unlike SetVoicePrompt and GetP2PInfo,
                // which wrap their bodies in one.
                String message = flag + begintime + endtime;
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /***
     * 获取设备静音
     * @param handler
     */
    public void GetDevMute(final CMSRequestGetDevMuteHandler handler) {
        // Command code 32 with an empty body. The reply's Flag, BeginTime and EndTime are read
        // from the Message root.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 32;
                String message = "";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                if (result.getResult() == 0) {

                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");

                                    JSONObject object = null;
                                    try {
                                        object = XML.toJSONObject(Message).getJSONObject("Message");
                                        // All three values are trimmed before padding and parsing,
                                        // so stray whitespace does not change the length checks
                                        // below.
                                        String Flag = object.getString("Flag").trim();
                                        String BeginTime = object.getString("BeginTime").trim();
                                        String EndTime = object.getString("EndTime").trim();
                                        // 时间补足为6位
                                        if (BeginTime.length() == 5) {
                                            // A length of 5, for example "93000", gains one
                                            // leading zero and becomes "093000".
                                            BeginTime = "0" + BeginTime;
                                        } else if (BeginTime.length() == 4) {
                                            BeginTime = "00" + BeginTime;
                                        } else if (BeginTime.length() == 3) {
                                            BeginTime = "000" + BeginTime;
                                        } else if (BeginTime.length() == 2) {
                                            BeginTime = "0000" + BeginTime;
                                        } else if (BeginTime.length() == 1) {
                                            BeginTime = "00000" + BeginTime;
                                        }
                                        // Same padding as BeginTime. For example, "930" becomes
                                        // "000930" and "7" becomes "000007". An empty string, or
                                        // one of six or more characters, is left unchanged.
                                        if (EndTime.length() == 5) {
                                            EndTime = "0" + EndTime;
                                        } else if (EndTime.length() == 4) {
                                            EndTime = "00" + EndTime;
                                        } else if (EndTime.length() == 3) {
                                            EndTime = "000" + EndTime;
                                        } else if (EndTime.length() == 2) {
                                            EndTime = "0000" + EndTime;
                                        } else if (EndTime.length() == 1) {
                                            EndTime = "00000" + EndTime;
                                        }

                                        // Flag is parsed to an int, and the padded times go back
                                        // to the handler as strings.
                                        handler.onSuccess(0, Integer.parseInt(Flag), BeginTime, EndTime);
                                    } catch (JSONException e) {
                                        handler.onError(15, "解析错误");
                                        e.printStackTrace();
                                    }


                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /***
     * 设置云台控制
     * @param PtzDirection
     * @param Degree
     * @param handler
     */
    public void Ptz_Ctrl(final int PtzDirection, final int Degree, final CMSRequestResultHandler handler) {
        // Command code 33 with two bare elements. For example, direction 2 and degree 30 give
        // <PtzDirection>2</PtzDirection><Degree>30</Degree>.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 33;
                String PtzDirection_str = "<PtzDirection>" + PtzDirection + "</PtzDirection>";
                String Degree_str = "<Degree>" + Degree + "</Degree>";
                String message = PtzDirection_str + Degree_str;
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /***
     * 获取云台状态
     * @param handler
     */
    public void GetPtzStatus(final CMSRequestGetPtzStatusHandler handler) {
        // Command code 34 with an empty body. The reply is expected to carry PtzDirectionH and
        // PtzDegreeH.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 34;
                String message = "";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                if (result.getResult() == 0) {

                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");
                                    JSONObject object = null;
                                    try {
                                        object = XML.toJSONObject(Message).getJSONObject("Message");
                                        // Only the H-suffixed direction and degree are read. Both
                                        // are trimmed and parsed to ints before onSuccess.
                                        String PtzDirection = object.getString("PtzDirectionH").trim();
                                        String PtzDegree = object.getString("PtzDegreeH").trim();
                                        handler.onSuccess(0, Integer.parseInt(PtzDirection), Integer.parseInt(PtzDegree));
                                    } catch (JSONException e) {
                                        handler.onError(15, "解析错误");
                                        e.printStackTrace();
                                    }


                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /***
     * 获取设备定时Task
     * @param handler
     */
    public void GetAlarmClock(final CMSRequestGetAlarmClockHandler handler) {
        // Command code 35 with an empty body. The reply may hold zero, one or several Clock
        // elements, which are collected into a list.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 35;
                String message = "";
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                if (result.getResult() == 0) {

                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");
                                    JSONObject object = null;
                                    try {


                                        object = XML.toJSONObject(Message).getJSONObject("Message");

                                        JSONArray jsonArray;
                                        ArrayList<AlarmClockEntity> list = new ArrayList<AlarmClockEntity>();

                                        try {
                                            // XML.toJSONObject turns repeated Clock elements into
                                            // a JSONArray, so getJSONArray succeeds when two or
                                            // more clocks are present. A single Clock becomes a
                                            // plain object and throws here instead.
                                            jsonArray = object.getJSONArray("Clock");
                                            // Each array entry must carry ID, RepeatMode and Time.
                                            // If one lacks a field, the throw jumps to the
                                            // fallback below and keeps the entries already added.
                                            // For example, with three clocks where the third lacks
                                            // Time, the list holds the first two.
                                            if (jsonArray != null && jsonArray.length() > 0) {
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject obj = jsonArray.getJSONObject(i);
                                                    String ID = obj.getString("ID");
                                                    String RepeatMode = obj.getString("RepeatMode");
                                                    String Time = obj.getString("Time");
                                                    AlarmClockEntity entity = new AlarmClockEntity();
                                                    entity.setID(ID);
                                                    entity.setRepeatMode(RepeatMode);
                                                    entity.setTime(Time);
                                                    list.add(entity);
                                                }
                                            }
                                        } catch (Exception e) {
                                            // 只有一个Clock时不是数组,按单个对象解析
                                            try {
                                                // Fallback for a single Clock object. If Clock is
                                                // missing or is an array, the inner catch swallows
                                                // the error and the list is left as it was.
                                                JSONObject ldObject2 = object.getJSONObject("Clock");
                                                String ID = ldObject2.getString("ID");
                                                String RepeatMode = ldObject2.getString("RepeatMode");
                                                String Time = ldObject2.getString("Time");
                                                AlarmClockEntity entity = new AlarmClockEntity();
                                                entity.setID(ID);
                                                entity.setRepeatMode(RepeatMode);
                                                entity.setTime(Time);
                                                list.add(entity);
                                            } catch (Exception er) {
                                            }
                                        }


                                        // Reached for zero, one or many clocks. With no Clock
                                        // element, the handler gets an empty list rather than an
                                        // error.
                                        handler.onSuccess(0, list);
                                    } catch (JSONException e) {
                                        handler.onError(15, "解析错误");
                                        e.printStackTrace();
                                    }


                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /***
     * 删除定时Task
     * @param alarmid
     * @param handler
     */
    public void DelAlarmClock(final String alarmid, final CMSRequestResultHandler handler) {
        // Command code 36. The body is a bare ID element, and a null alarmid is written as the
        // text null by string concatenation.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 36;
                String ID = "<ID>" + alarmid + "</ID>";
                String message = ID;
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {

                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }



    /**
     * 修改设备名称
     *
     * @param devname
     * @param handler
     */
    public void SetDevName(final String devname, final CMSRequestResultHandler handler) {
        // Uses the dedicated RequestManager.SetDevName call rather than OperateDevice. A nonzero
        // result is reported with the server's own message instead of a MsgEnum lookup.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                RequestManager.SetDevName(MWAccessConfig.getDevID(), devname,
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {
                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), result.getMsg());
                                }
                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });
            }
        });
    }

    /**
     * 重启设备
     *
     * @param handler
     */
    public void RebootDev(final CMSRequestResultHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Device ID comes from DyuSharedPreferencesUtil, as in LoadDevInfo, while the
                // endpoint is the device CMS URL.
                RequestManager.RebootDev(DyuSharedPreferencesUtil.getDevID(),
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {
                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), result.getMsg());
                                }
                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });
            }
        });
    }

    /**
     * 设备升级
     *
     * @param handler
     */
    public void DevNotifyUpgrade(final CMSRequestResultHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // Dedicated upgrade call for the device from MWAccessConfig. Success is result 0
                // and carries no data.
                RequestManager.NotifyUpgrade(MWAccessConfig.getDevID(),
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {
                                if (result.getResult() == 0) {
                                    handler.onResult(0);
                                } else {
                                    handler.onError(result.getResult(), result.getMsg());
                                }
                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });
            }
        });
    }

    /**
     * 获取设备版本信息
     *
     * @param handler
     */
    public void GetDevVersion(final CMSRequestGetDevVersionHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                RequestManager.GetDevVersion(MWAccessConfig.getDevID(),
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {
                                // The data map carries CurDevVer and NewDevVer directly, so no XML
                                // parsing is needed. The casts treat both values as strings.
                                if (result.getResult() == 0) {
                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    handler.onSuccess(0, (String) datas.get("CurDevVer"), (String) datas.get("NewDevVer"));
                                } else {
                                    handler.onError(result.getResult(), result.getMsg());
                                }
                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });
            }
        });
    }

    /***
     * 获取设备通话p2p信息
     * @param devid
     * @param streamtype
     * @param handler
     */
    public void GetP2PInfo(final String devid, final int streamtype, final CMSRequestGetP2PInfoHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                int cmd_data = 23;

                // Account and session come from DyuSharedPreferencesUtil, not MWAccessConfig. A
                // null value is written as the text null by string concatenation.
                String account = "<Account>"+DyuSharedPreferencesUtil.getUserID()+"</Account>";
                String session = "<LoginSession>"+DyuSharedPreferencesUtil.getLoginSession()+"</LoginSession>";
                String stream = "<StreamType>"+streamtype+"</StreamType>";

                StringBuilder message = new StringBuilder();

                // The body wraps three elements in one Message root. For example, stream type 1
                // ends with <StreamType>1</StreamType></Message>.
                message.append("<Message>");
                message.append(account);
                message.append(session);
                message.append(stream);
                message.append("</Message>");

                // Command code 23, sent to the device from MWAccessConfig through the device CMS
                // URL.
                RequestManager.OperateDevice(MWAccessConfig.getDevID(), cmd_data, message.toString(),
                        DyuSharedPreferencesUtil.getDevCmsUrl(),
                        new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport result) {
                                Bundle b = new Bundle();
                                b.putString("result", result.getResult() + "");
                                b.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                if (result.getResult() == 0) {
                                    Map<String, Object> datas = (Map<String, Object>) result.getModel("data");
                                    String Message = (String) datas.get("Message");
                                    JSONObject object = null;
                                    try {
                                        object = XML.toJSONObject(Message).getJSONObject("Message");
                                        String p2pID = object.getString("p2pID").trim();
                                        String HashToken = object.getString("HashToken").trim();
                                        // VideoPort and TalkPort are read with getInt, which
                                        // throws JSONException into the catch if either is absent
                                        // or not numeric.
                                        int VideoPort = object.getInt("VideoPort");
                                        int TalkPort = object.getInt("TalkPort");
                                        // The ports are handed to the caller only. This method
                                        // does not store them in videoPlayPortMap, so setVideoPort
                                        // must be called separately before getVideoPath gives a
                                        // usable URL.
                                        handler.onSuccess(0, p2pID, HashToken, VideoPort, TalkPort);
                                    } catch (JSONException e) {
                                        handler.onError(15, "解析错误");
                                        e.printStackTrace();
                                    }


                                } else {
                                    handler.onError(result.getResult(), MsgEnum.GetCODE_ERROR_OperateDevice(result.getResult()));
                                }

                            }

                            @Override
                            public void onError(int errorCode, String error) {
                                handler.onError(errorCode, error);
                            }
                        });

            }
        });
    }

    /**
     * Native entry points implemented in the library loaded by the static block. Java matches them
     * by position, so parameter names here need not match the public wrappers.
     */
    private native int _login(String phoneNumber, String userPWD, boolean bOnline, ElreriaCmsListener listener);

    private native int _isRegistration(String phoneNumber);

    private native int _userRegister(String phoneNumber, String userPWD,
                                     String serverAutoCode, int iActiveMode);

    private native int _getAccountByPhoneNumber(String phoneNumber, ElreriaCmsStringListener listener);


    private native int _getCameraListProcess(String phoneNumber, ElreriaCmsListener listener);

    private native int _getDevListProcess(String account, String token, CMSRequestGetDevListHandler handler);

    /**
     * Returns void, so the device list reaches Java only through the handler.
     */
    private native void _getDevList(String phoneNumber, String token, CMSRequestGetDevListHandler handler);

    private native int _addIPCProcess(String phoneNumber, String token, String devID);

    private native int _deleteIPCProcess(String phoneNumber, String token, String devID);

    private native int _shareToUserProcess(String phoneNumber, String token,
                                           String devID, String userID, String strUserName, int iLimit);

    private native int _deleteShareProcess(String phoneNumber, String token, String delUserID);

    private native int _modifyDeviceNameProcess(String phoneNumber, String token, String strName);

    private native int _getDeviceNameProcess(String phoneNumber, String token,
                                             ElreriaCmsStringListener listener);

    private native int _setDevAlramProcess(String phoneNumber, String token, int iAction);

    private native int _getAlarmSwitchProcess(String phoneNumber, String token,
                                              ElreriaCmsIntListener listener);

    private native int _cmdMessageProcess(String phoneNumber, String token, String cmdMsg,
                                          int iCmdStyle, ElreriaCmsMessageListener listener);

    private native int _getDeviceVersionProcess(String phoneNumber, String token,
                                                ElreriaCmsGetVersionListener listener);


    private native int _changePasswordProcess(String phoneNumber, String userPWDOld, String userPWDNew);

    private native int _resetPassword(String phoneNumber, String serverAutoCode, String newPsd);

    private native int _userLogout(String account);


    private native int _getAuthCodeProcess(String phoneNumber, ElreriaCmsStringListener listener);

    private native int _getVerifyCodeProcess(String phoneNumber);

    /**
     * The WeChat-service natives below return void or an int status. None of them updates
     * socketMap or videoPlayPortMap on the Java side.
     */
    private native void _startWechatService(int port);

    private native int _addCurrentClient(int clientType, String clientId, String deviceName, String password, String userInfo, boolean isAdmin, ElreriaWechatListener listener);

    private native int _removeCurrentClient(String devId);

    private native void _sendAudioMessage(String devId, String devid, byte[] data, int length);

    private native void _sendTextMessage(String devId, String devid, String data);

    private native void _stopCallUp(String phoneNumber, String devId);

    private native void _acceptCallUp(String phoneNumber, String devId);

    private native void _rejectCallUp(String phoneNumber, String devId);

    private native void _setEnv(int env);

    private native void _modifyUserName(String name);

    private native void _stopWechatService();

    private native int _getShareUserList(String phoneNumber, String token, ElreriaCmsShareListener listener);

    /**
     * The natives used by the validated calls take the captured app key first, in the parameter
     * named k.
     */
    private native void _checkRegister(String k, String mobile, CMSRequestCheckRegisterHandler handler);

    private native void _registerWithMobile(String k, String mobile, String pwd, CMSRequestResultHandler handler);

    /**
     * Shared by loginWithMobile and loginWithEx. The fourth string carries the caller's token.
     */
    private native void _loginWithMobile(String k, String mobile, String pwd, String ex, CMSRequestLoginHandler handler);

    private native void _getPwdWithMobile(String k, String mobile, int type, CMSRequestResultHandler handler);

    private native void _resetPwdWithMobile(String k, String mobile, String authcode, String newPwd, CMSRequestResultHandler handler);

    private native void _getUnitAppInfo(String k, String mobile, String devid, String session, CMSRequestUnitAppInfoHandler handler);

    private native void _getAppVersionWithClientType(String k, String mobile, int type, int ver, CMSRequestAppVersionHandler handler);

    /**
     * The only native here called without any Java-side validation of its account and session.
     */
    private native void _setThruid(String mobile, String session, String thruid, CMSRequestResultHandler handler);

    /**
     * Takes explicit start and end time strings and an int type. shareAddUser supplies fixed
     * values for all three.
     */
    private native void _shareToUser(String account, String session, String shareAccount, String shareName,
                                     String devID, String startTime, String endTime, int type, CMSRequestShareAddUserHandler handler);

    private native void _shareDelUser(String account, String sendob, String somebody, String devid, CMSRequestResultHandler handler);

    /**
     * Returns void, so the share list reaches Java only through the handler passed by
     * getShareUserList.
     */
    private native void _getshare_userlist(String account, String session, String devid, CMSRequestShareListHandler handler);

    private native void _setShareDevInfo(String account, String sendob, String somebody, String devid, String ThmName, String ThmHeadImg, CMSRequestResultHandler handler);

}
