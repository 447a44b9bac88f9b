/*
 * Wraps CMSElreriaKit account and sharing calls in static methods, adding a second account backend
 * chosen by MWAccessConfig.getThrApiCmp(). Value 1 also routes login, share add/delete/list and
 * push-token calls through the com.roobo.sdk AccountManager and DeviceManager. Value 2 routes
 * share deletion through MWDeviceAPI.TulingUnbindDev. Other values use CMS alone. loginWithMobile
 * stores account and session in MWAccessConfig, and the share methods read them back from there,
 * so that login must complete first. Two-backend share changes run CMS first and, when the second
 * step fails, undo the CMS change with the opposite CMS call.
 */
package com.telderia.cms.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telderia.cms.been.LoginUserInfo;
import com.telderia.cms.been.ShareUser;
import com.telderia.cms.been.roobo.RobMentalModelData;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.global.CmsGlobalInit;
import com.telderia.cms.handler.CMSRequestAppVersionHandler;
import com.telderia.cms.handler.CMSRequestCheckRegisterHandler;
import com.telderia.cms.handler.CMSRequestGetSMSAuthCodeHandler;
import com.telderia.cms.handler.CMSRequestLoginHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestShareAddUserHandler;
import com.telderia.cms.handler.CMSRequestShareListHandler;
import com.telderia.cms.log.CMSLog;
import com.telderia.cms.manager.CMSElreriaKit;
import com.telderia.cms.manager.ThreadManager;
import com.velnerex.basic.RequestManager;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.Account.AccountManager;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.account.bean.LoginData;
import com.roobo.sdk.device.DeviceManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 用户信息API
 */
public class MWAccountAPI {
    /**
     * 查询手机号是否已存在
     *
     * @param mobile              手机号
     * @param requesrCheckHandler 处理回调-参数参考{@link CMSRequestCheckRegisterHandler}
     */
    public static void checkRegister(String mobile, CMSRequestCheckRegisterHandler requesrCheckHandler) {
        // Delegates straight to the CMSElreriaKit singleton and, unlike the share methods below,
        // reads and writes no MWAccessConfig state.
        CMSElreriaKit.getInstance().checkRegister(mobile, requesrCheckHandler);
    }

    /**
     * 用户注册
     *
     * @param mobile         手机号
     * @param smsAuthCode    短信验证码
     * @param resultHandler  处理回调-参数参考{@link CMSRequestResultHandler}
     */
    public static void registerWithMobile(String mobile, String smsAuthCode, CMSRequestResultHandler resultHandler) {
        // Passes the SMS code straight to CMSElreriaKit and stores nothing locally; session
        // storage happens only in the login methods.
        CMSElreriaKit.getInstance().registerWithMobile(mobile, smsAuthCode, resultHandler);
    }

    /**
     * 登录接口
     *
     * @param mobile         手机号
     * @param password       密码
     * @param handler        处理回调-参数参考{@link CMSRequestLoginHandler}
     */
    public static void loginWithMobile(final String mobile, final String password, Map<String, String> maps, final CMSRequestLoginHandler handler) {
        // Sends the CMS login with the password and an empty auth code (loginWithEx does the
        // reverse). It wraps the caller's handler, so local storage and the optional second login
        // finish before the caller is told anything. maps is passed through unchanged.
        CMSElreriaKit.getInstance().loginWithMobile(mobile, password, "", maps, new CMSRequestLoginHandler() {
            @Override
            public void onLoginResult(final int result, final String session, final String account, final String name) {
                CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile,CMS登录结果 result=" + result + ",session=" + session + ",account=" + account + ",name=" + name + ",mobile=" + mobile);
                //登录结果
                // 保存登录结果 session/account/name
                if (result == 0) {
                    // Only result 0 counts as success. The account and session saved here are what
                    // shareAddUser, shareDelUser, getShareUserList and setShareDevInfo later read
                    // back from MWAccessConfig.
                    MWAccessConfig.saveAccount(account);
                    MWAccessConfig.saveSession(session);
                    //保存uid
                    DyuSharedPreferencesUtil.setUserID(account);
                    // The same pair also goes into DyuSharedPreferencesUtil, which is a separate
                    // store from MWAccessConfig and the SDK's SharedPreferencesUtil.
                    DyuSharedPreferencesUtil.setLoginSession(session);

                    // Mode 1 adds a second login through the com.roobo.sdk AccountManager, reusing
                    // the CMS session, and the caller hears success only after it also succeeds.
                    // Example: CMS returns 0 but loginEx fails with code e, so the caller gets
                    // onLoginResult(e, "", "", msg) while the CMS session is already stored.
                    if (1 == MWAccessConfig.getThrApiCmp()) {
                        com.roobo.sdk.account.AccountManager accountManager = new com.roobo.sdk.account.AccountManager(CmsGlobalInit.getInstance());
                        accountManager.loginEx(mobile, password, session, new ResultListener() {
                            @Override
                            public void onSuccess(ResultSupport support) {
                                CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile,CMS登录-》roobb->loginEx登录成功,roobo登录验证成功：result=" + support.getResult() + ",data" + support.getData());
                                // The data model is reparsed with Gson into LoginData, and its
                                // user id and token are written to the SDK's
                                // SharedPreferencesUtil.
                                LoginData loginData = GsonUtils.getGson().fromJson(support.getModel("data").toString(), LoginData.class);
                                SharedPreferencesUtil.setAccountId(loginData.getUserId());
                                SharedPreferencesUtil.setAccountToken(loginData.getToken());
                                // 保存登录信息
                                LoginUserInfo loginUserInfo = new LoginUserInfo();
                                // In mode 1 LoginUserInfo is built only after the second login, so
                                // it can carry that backend's user id as ThrUid. The branch below
                                // saves it without ThrUid.
                                loginUserInfo.setAccountID(account);
                                loginUserInfo.setMobile(mobile);
                                loginUserInfo.setName(name);
                                loginUserInfo.setLoginSession(session);
                                loginUserInfo.setThrUid(loginData.getUserId());
                                MWAccessConfig.saveLoginUserinfo(loginUserInfo);
                                // Hands the second backend's user id to the com.velnerex.dyusdk
                                // AccountManager. The Handler callback returns false and ignores
                                // the reply, so the caller is told of success without waiting for
                                // this call.
                                AccountManager accountManager = new AccountManager(CmsGlobalInit.getInstance());
                                accountManager.SetRooboUid(loginData.getUserId(), new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        return false;
                                    }
                                }));
                                // Reports the original CMS values rather than the second login's,
                                // so the caller sees result 0 and the CMS session.
                                handler.onLoginResult(result, session, account, name);
                            }

                            @Override
                            public void onError(int i, String msg) {
                                CMSLog.i("CMSLog", "MWAccountAPI:loginWithMobile,CMS登录-》roobb->loginEx登录成功,roobo登录验证失败：" +
                                        "result=" + i + ",msg=" + msg);
                                // On failure the second backend's code replaces the CMS result.
                                // Session and account are blanked, and the message takes the name
                                // slot.
                                handler.onLoginResult(i, "", "", msg);
                            }
                        });
                    } else {
                        // 保存登录信息
                        LoginUserInfo loginUserInfo = new LoginUserInfo();
                        // For any mode other than 1, stores the user info and reports the CMS
                        // result immediately.
                        loginUserInfo.setAccountID(account);
                        loginUserInfo.setMobile(mobile);
                        loginUserInfo.setName(name);
                        loginUserInfo.setLoginSession(session);
                        MWAccessConfig.saveLoginUserinfo(loginUserInfo);
                        handler.onLoginResult(result, session, account, name);
                    }
                } else {
                    // A nonzero CMS result is forwarded unchanged and nothing is stored.
                    handler.onLoginResult(result, session, account, name);
                }
            }
        });
    }

    /**
     * SMS-code variant of loginWithMobile: the CMS call gets an empty password plus the auth code.
     * On success it writes only DyuSharedPreferencesUtil (and, in mode 1, the SDK preferences). It
     * saves nothing to MWAccessConfig and builds no LoginUserInfo.
     */
    public static void loginWithEx(final String mobile, final String authcode, Map<String, String> maps, final CMSRequestLoginHandler handler) {
        CMSElreriaKit.getInstance().loginWithMobile(mobile, "", authcode, maps, new CMSRequestLoginHandler() {
            @Override
            public void onLoginResult(final int result, final String session, final String account, final String name) {
                if (result == 0) {
                    //保存uid
                    DyuSharedPreferencesUtil.setUserID(account);
                    DyuSharedPreferencesUtil.setLoginSession(session);
                    //如果账号体系是Roobo的 则进行登录验证
                    if (1 == MWAccessConfig.getThrApiCmp()) {

                        com.roobo.sdk.account.AccountManager accountManager = new com.roobo.sdk.account.AccountManager(CmsGlobalInit.getInstance());
                        // loginEx receives mobile as both its first and second arguments here,
                        // with the CMS session as the third.
                        accountManager.loginEx(mobile, mobile, session, new ResultListener() {
                            @Override
                            public void onSuccess(ResultSupport support) {
                                CMSLog.i("CMSLog", "login:loginEx,roobo登录验证成功：result=" + support.getResult() + ",data" + support.getData());
                                LoginData loginData = GsonUtils.getGson().fromJson(support.getModel("data").toString(), LoginData.class);
                                SharedPreferencesUtil.setAccountId(loginData.getUserId());
                                SharedPreferencesUtil.setAccountToken(loginData.getToken());
                                AccountManager accountManager = new AccountManager(CmsGlobalInit.getInstance());
                                // Same uid handoff as in loginWithMobile; the reply is not awaited
                                // before the caller is told of success.
                                accountManager.SetRooboUid(loginData.getUserId(), new Handler(new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        return false;
                                    }
                                }));
                                handler.onLoginResult(result, session, account, name);
                            }

                            @Override
                            public void onError(int i, String msg) {
                                // A failed second login overrides CMS success with the SDK's code,
                                // and the message goes in the name slot.
                                handler.onLoginResult(i, "", "", msg);
                            }
                        });
                    } else {
                        // Outside mode 1 the successful CMS result is reported as it is.
                        handler.onLoginResult(result, session, account, name);
                    }
                } else {
                    handler.onLoginResult(result, session, account, name);
                }
            }
        });
    }

    /**
     * 获取密码，短信验证码可用 {@link MWAccountAPI}的GetSMSAuthCode方法获取
     *
     * @param mobile   手机号
     * @param handler  处理回调-参数参考{@link CMSRequestResultHandler}
     */
    public static void getPwdWithMobile(String mobile, int codeType, CMSRequestResultHandler handler) {
        // codeType is forwarded unchanged; its meaning is decided by CMSElreriaKit.
        CMSElreriaKit.getInstance().getPwdWithMobile(mobile, codeType, handler);
    }

    /**
     * 获取短信验证码
     *
     * @param mobile  手机号
     * @param handler 处理回调-参数参考{@link CMSRequestGetSMSAuthCodeHandler}
     */
    public static void GetSMSAuthCode(final String mobile, final CMSRequestGetSMSAuthCodeHandler handler) {
        // Starts the request on a ThreadManager worker rather than on the calling thread, unlike
        // the other methods here.
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                // The CMS base URL is read from DyuSharedPreferencesUtil at call time, not cached
                // in this class.
                RequestManager.MonGetAuthCode(mobile, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(com.velnerex.basic.bean.ResultSupport resultSupport) {
                        // code stays null for a nonzero result, so the handler then receives
                        // (result, null), whereas the onError path passes an empty string.
                        String code = null;
                        if (resultSupport.getResult() == 0) {
                            // On result 0 the data model is read as a map, and its AuthCode entry
                            // is trimmed and cached through AccountManager.setTmpPhoneCode.
                            // Example: AuthCode " 1234 " gives "1234", which is both cached and
                            // passed to the handler.
                            Map<String, Object> data = (Map<String, Object>) resultSupport.getModel("data");
                            code = ((String) data.get("AuthCode")).trim();
                            AccountManager.setTmpPhoneCode(code);
                        }
                        CMSLog.i("CMSLog", "MWAccountAPI:GetSMSAuthCode,result=" + resultSupport.getResult() + ",code=" + code);
                        handler.onResult(resultSupport.getResult(), code);
                    }

                    @Override
                    public void onError(int i, String s) {
                        handler.onResult(i, "");
                    }
                });
            }
        });

    }

    /**
     * 重置账号密码
     *
     * @param mobile      手机号
     * @param newpassword 新密码
     * @param authCode    短信验证码
     * @param handler     处理回调
     */
    public static void resetPwdWithMobile(String mobile, String newpassword, String authCode, CMSRequestResultHandler handler) {
        // Plain delegation; the SMS code is the one obtained through GetSMSAuthCode.
        CMSElreriaKit.getInstance().resetPwdWithMobile(mobile, newpassword, authCode, handler);
    }

    /**
     * 添加分享
     *
     * @param userName 分享人账号
     * @param someone  被分享人账号
     * @param handler  处理回调-参数参考{@link CMSRequestResultHandler}
     */
    public static void shareAddUser(String userName, final String someone, final CMSRequestResultHandler handler) {
        // Mode 1 goes through shareAddUserRoobo, which also invites on the second backend. Every
        // other mode, including 2, uses CMS alone.
        if (1 == MWAccessConfig.getThrApiCmp()) {

            shareAddUserRoobo(userName, someone, handler);
        } else {

            // Account, session and device id come from MWAccessConfig, so this relies on values
            // saved by loginWithMobile.
            CMSElreriaKit.getInstance().shareAddUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), userName, someone, MWAccessConfig.getDevID(), new CMSRequestShareAddUserHandler() {
                @Override
                public void onResult(int error, String resultmsg) {
                    // A nonzero result arriving through onResult is turned into onError with a
                    // fixed message, so the caller sees onResult only with 0.
                    if (error == 0) {
                        handler.onResult(error);
                    } else {
                        handler.onError(error, "添加失败");
                    }
                }

                @Override
                public void onError(int error, String resultmsg) {
                    // A transport error keeps the CMS message, appended to the fixed prefix.
                    handler.onError(error, "添加失败" + resultmsg);
                }
            });
        }
    }

    /**
     * 删除分享
     *
     * @param shareUser ShareUser对象{@link ShareUser}
     * @param handler   处理回调-参数参考{@link CMSRequestResultHandler}
     */

    public static void shareDelUser(ShareUser shareUser, final CMSRequestResultHandler handler) {

        // Three-way dispatch on getThrApiCmp. Modes 1 and 2 each pair the CMS deletion with a
        // removal on another backend. Any other value deletes from CMS only and passes the
        // caller's handler straight through.
        if (1 == MWAccessConfig.getThrApiCmp()) {
            shareDelUserRoobo(shareUser, handler);
        } else if (2 == MWAccessConfig.getThrApiCmp()) {
            shareDelUserTuling(shareUser, handler);
        } else {
            // CMS identifies the member only by the shared account name from getSomeone.
            CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), shareUser.getSomeone(), MWAccessConfig.getDevID(), handler);
        }

    }

    public static void setThruid(String roobuId, CMSRequestResultHandler handler) {
        // Plain delegation with no mode check.
        CMSElreriaKit.getInstance().setThruid(roobuId, handler);
    }

    /**
     * 获取分享列表
     */

    public static void getShareUserList(final CMSRequestShareListHandler handler) {

        // In mode 1 the CMS list is reconciled with the second backend's members, which can delete
        // mismatched members on either side. Otherwise the CMS list is returned as it is.
        if (1 == MWAccessConfig.getThrApiCmp()) {
            getShareUserListRoobo(handler);
        } else {
            //不对roobb接口操作，直接返回cms结果
            CMSElreriaKit.getInstance().getShareUserList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), MWAccessConfig.getDevID(), new CMSRequestShareListHandler() {
                @Override
                public void onSuccess(int error, ArrayList<ShareUser> list) {
                    // A nonzero result arriving on onSuccess becomes onError with a fixed message,
                    // so the caller's onSuccess always carries 0.
                    if (error == 0) {
                        handler.onSuccess(error, list);
                    } else {
                        handler.onError(error, "获取CMS分享列表失败");
                    }
                }

                @Override
                public void onError(int error, String resultmsg) {
                    handler.onError(error, resultmsg);
                }
            });
        }

    }

    /**
     * 设置分享信息
     *
     * @param shareAcc  享受人账号
     * @param shareData 设备信息
     */
    public static void setShareDevInfo(String shareAcc, String nickname, String shareData, CMSRequestResultHandler handler) {
        // Passes the logged-in account, session and device id from MWAccessConfig, together with
        // the target account, nickname and shareData, in that order.
        CMSElreriaKit.getInstance().setShareDevInfo(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), shareAcc, MWAccessConfig.getDevID(), nickname, shareData, handler);
    }

    public static void changePassword(String oldPwd, String newPwd, final CMSRequestResultHandler handler) {


        // Uses the com.velnerex.dyusdk AccountManager rather than CMSElreriaKit. Its reply arrives
        // as a Message whose Bundle holds the result as a string.
        AccountManager accountManager = new AccountManager(CmsGlobalInit.getInstance());
        accountManager.SetUserKey(oldPwd, newPwd, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String result = data.getString("result");
                // The string "0" means success. Any other value is parsed as an int error code and
                // passed on with an empty message, so the result must be numeric.
                if (result.equals("0")) {

                    handler.onResult(0);
                } else
                    handler.onError(Integer.parseInt(data.getString("result")), "");
                // Returning false lets Handler fall through to its own handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        }));
    }

    /**
     * An instance method, unlike the rest of this class, so callers need an MWAccountAPI object.
     * Its reply handling matches changePassword.
     */
    public void setUserName(String userName, final CMSRequestResultHandler handler) {
        AccountManager accountManager = new AccountManager(CmsGlobalInit.getInstance());
        accountManager.SetUserName(userName, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String result = data.getString("result");
                if (result.equals("0")) {
                    handler.onResult(0);
                } else
                    handler.onError(Integer.parseInt(data.getString("result")), "");
                return false;
            }
        }));
    }

    /**
     * 获取app版本
     *
     * @param appType 应用类型
     * @param handler 处理回调-参数参考{@link CMSRequestAppVersionHandler}
     */
    public static void getAppVersionWithClientType(int appType, CMSRequestAppVersionHandler handler) {
        // The first argument is fixed at 0; only appType varies per call.
        CMSElreriaKit.getInstance().getAppVersionWithClientType(0, appType, handler);
    }


    public static void setPushToken(String token, final CMSRequestResultHandler handler) {

        // In mode 1 the push token is registered through the com.roobo.sdk AccountManager. In
        // every other mode nothing is sent and the caller gets onResult(0) at once.
        if (1 == MWAccessConfig.getThrApiCmp()) {
            com.roobo.sdk.account.AccountManager accountManager = new com.roobo.sdk.account.AccountManager(CmsGlobalInit.getInstance());
            accountManager.setPushToken(token, new ResultListener() {
                @Override
                public void onSuccess(ResultSupport support) {
                    CMSLog.i("CMSLog", "MWAccountAPI->(roobo)setPushToken :成功 data = " + support.getData());
                    handler.onResult(0);
                }

                @Override
                public void onError(int i, String s) {
                    CMSLog.i("CMSLog", "MWAccountAPI->(roobo)setPushToken :失败 i = " + i + ",msg=" + s);
                    handler.onError(i, s);
                }
            });
        } else {
            handler.onResult(0);
        }
    }

    /**
     * Mode-1 share add: CMS first, then an invite on the second backend. userid is what inviteUser
     * receives, while rooboUid goes only to CMS. A rollback deletes the someone value returned in
     * the CMS reply.
     */
    private static void shareAddUserRoobo(final String userid, final String rooboUid, final CMSRequestResultHandler handler) {

        CMSElreriaKit.getInstance().shareAddUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), userid, rooboUid, MWAccessConfig.getDevID(), new CMSRequestShareAddUserHandler() {
            @Override
            public void onResult(int result, String someone) {
                CMSLog.i("CMSLog", "MWAccountAPI->添加分享(cms->shareAddUserRoobo->shareAddUser)：onResult result=" + result);
                // Three outcomes: 0 invites and rolls CMS back if the invite fails, 17 invites
                // without any rollback, and anything else is reported with an empty message.
                if (result == 0) {
                    com.roobo.sdk.account.AccountManager accountManager = new com.roobo.sdk.account.AccountManager(CmsGlobalInit.getInstance());
                    accountManager.inviteUser(userid, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            CMSLog.i("CMSLog", "MWAccountAPI->添加分享(roobo->inviteUser)：success data=" + support.getData());
                            // Invite success reports 0 whatever result field the SDK response
                            // carries.
                            handler.onResult(0);
                        }

                        @Override
                        public void onError(final int i, final String msg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->添加分享(roobo->inviteUser)：Error i=" + i + ",msg=" + msg);
                            // The invite failed after CMS succeeded, so the member CMS just added
                            // is deleted to keep both backends matching.
                            CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(),
                                    someone, MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
                                        @Override
                                        public void onResult(int result) {
                                            CMSLog.i("CMSLog", "MWAccountAPI->添加分享(roobo->inviteUser-》CMS再次删除成功shareDelUser)：result=" + result);
                                            // When the rollback succeeds (result 0), the caller
                                            // gets the Roobo invite error.
                                            if (result != 0) {
                                                // A failed rollback reports the rollback's own code
                                                // and the invite message plus a suffix, so the
                                                // caller can tell that CMS still holds the member.
                                                handler.onError(result, msg + ",CMS回增失败");
                                            } else {
                                                handler.onError(i, msg);
                                            }
                                        }

                                        @Override
                                        public void onError(int error, String resultmsg) {
                                            // A rollback transport error still reports the
                                            // original invite code and message.
                                            handler.onError(i, msg);
                                        }
                                    });
                        }
                    });
                } else if (result == 17) {
                    // Result 17 follows the same invite path, but a failed invite is passed on
                    // with no CMS rollback.
                    com.roobo.sdk.account.AccountManager accountManager = new com.roobo.sdk.account.AccountManager(CmsGlobalInit.getInstance());
                    accountManager.inviteUser(userid, new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            CMSLog.i("CMSLog", "MWAccountAPI->添加分享(roobo->inviteUser)重添加：success data=" + support.getData());
                            handler.onResult(0);
                        }

                        @Override
                        public void onError(int i, String msg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->添加分享(roobo->inviteUser)重添加：Error i=" + i + ",msg=" + msg);
                            handler.onError(i, msg);
                        }
                    });
                } else {
                    // Any other CMS result stops here, and the second backend is never contacted.
                    handler.onError(result, "");
                }
            }

            @Override
            public void onError(int i, String msg) {
                // A CMS transport error is logged here and passed on to the caller's handler.
                CMSLog.i("CMSLog", "MWAccountAPI->添加分享(cms->shareAddUserRoobo)：返回onError error=" + i + ",msg=" + msg);
                handler.onError(i, msg);
            }
        });
    }

    /**
     * Mode-1 share delete: deletes from CMS by account name first, then calls deleteUser on the
     * second backend with the ShareUser's rooboUid. If the second step fails, the member is added
     * back to CMS.
     */
    private static void shareDelUserRoobo(final ShareUser shareUser, final CMSRequestResultHandler handler) {
        CMSLog.i("CMSLog", "MWAccountAPI->删除分享开始删除(cms->shareDelUserRoobo" +
                "->Account=" + shareUser.getSomeone() + ",roobUid=" + shareUser.getRooboUid() +
                ",devid=" + MWAccessConfig.getDevID() + ",mcid=" + SharedPreferencesUtil.getMasterId());
        CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), shareUser.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserRoobo->shareDelUser)：onResult result=" + result);
                if (result == 0) {

                    com.roobo.sdk.account.AccountManager accountManager = new com.roobo.sdk.account.AccountManager(CmsGlobalInit.getInstance());
                    accountManager.deleteUser(shareUser.getRooboUid(), new ResultListener() {
                        // isSucess starts false and is only assigned false, so the re-add branch
                        // below runs for every error other than -312.
                        boolean isSucess = false;

                        @Override
                        public void onSuccess(ResultSupport support) {

                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserRoobo->shareDelUser(cms成功)->deleteUser(roobo)成功)：data=" + support.getData());
                            isSucess = false;
                            // Forwards the SDK's own result code rather than a fixed 0.
                            handler.onResult(support.getResult());
                        }

                        @Override
                        public void onError(final int i, String msg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserRoobo->shareDelUser(cms成功)->deleteUser(roobo)失败)：i=" + i + ",msg=" + msg);

                            //-312 时按删除成功回复
                            if (i == -312) {
                                handler.onResult(0);
                            } else if (!isSucess) {
                                //CMS数据回增
                                CMSElreriaKit.getInstance().shareAddUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), "", shareUser.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestShareAddUserHandler() {
                                    // The re-add passes an empty string where shareAddUserRoobo
                                    // passes userid, and the removed member's account name in the
                                    // next slot.
                                    @Override
                                    public void onResult(int error, String somone) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserRoobo->" + "roobo删除成员失败，CMS回增成功");
                                        // Even a successful re-add ends in onError with fixed code
                                        // 11, because the deletion as a whole did not take place.
                                        handler.onError(11, "CMS回增成功");
                                    }

                                    @Override
                                    public void onError(int error, String resultmsg) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserRoobo->" + "roobo删除成员失败，CMS回增失败，error=" + error + ",msg=" + resultmsg);
                                        // A failed re-add forwards the CMS error code, so callers
                                        // get different codes for a restored CMS entry and a lost
                                        // one.
                                        handler.onError(error, "roobo删除成员失败，CMS回增失败，msg=" + resultmsg);
                                    }
                                });
                            }
                        }
                    });

                } else {
                    CMSLog.i("CMSLog", "member:删除成员 dy,失败,error=" + result);
                    // A nonzero CMS result stops here, before the second backend is called.
                    handler.onError(result, "");
                }
            }

            @Override
            public void onError(int i, String msg) {
                handler.onError(i, msg);
            }
        });
    }

    /**
     * Mode-2 share delete: deletes from CMS first, then calls MWDeviceAPI.TulingUnbindDev with the
     * same account name. Only unbind errors -1 and 41002 trigger a CMS re-add.
     */
    private static void shareDelUserTuling(final ShareUser shareUser, final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), shareUser.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
            @Override
            public void onResult(int result) {
                CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser)：onResult result=" + result);
                if (result == 0) {

                    MWDeviceAPI.TulingUnbindDev(shareUser.getSomeone(), new CMSRequestResultHandler() {
                        @Override
                        public void onResult(int result) {
                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser(cms成功)->TulingUnbindDev(tuling)成功)：result=" + result);
                            // The unbind result is forwarded as it is.
                            handler.onResult(result);
                        }

                        @Override
                        public void onError(int i, String msg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser(cms成功)->TulingUnbindDev(tuling)失败)：onError=" + i + ",msg=" + msg);

                            //解绑失败时，在CMS中回增分享成员
                            if (i == -1 || i == 41002) {
                                // Re-adds the member to CMS with the same argument layout as
                                // shareDelUserRoobo.
                                CMSElreriaKit.getInstance().shareAddUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), "", shareUser.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestShareAddUserHandler() {
                                    @Override
                                    public void onResult(int error, String somone) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser(cms成功)->TulingUnbindDev(tuling)失败-》cms回增成功)：result=" + error);
                                        // Both re-add outcomes report code 16; only the message
                                        // says whether CMS was restored. Example: unbind error
                                        // 41002 followed by a successful re-add gives onError(16,
                                        // ...). Unbind error 5 gives onError(5, msg) with no
                                        // re-add.
                                        handler.onError(16, "删除图灵失败，回增CMS成功");
                                    }

                                    @Override
                                    public void onError(int error, String resultmsg) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserTuling->shareDelUser(cms成功)->TulingUnbindDev(tuling)失败-》cms回增失败)：result=" + error + ",msg=" + resultmsg);
                                        handler.onError(16, "删除图灵失败，回增CMS失败");
                                    }
                                });
                            } else {
                                handler.onError(i, msg);
                            }

                        }
                    });

                } else {
                    // A nonzero CMS result stops here, and TulingUnbindDev is not called.
                    handler.onError(result, "");
                }
            }

            @Override
            public void onError(int i, String msg) {
                handler.onError(i, msg);
            }
        });
    }

    /**
     * Mode-1 share list: fetches the CMS list, then the second backend's device detail, and
     * returns the list reconciled by mGetShareUserByCMS. The DeviceManager is created once and
     * reused inside the nested callback.
     */
    private static void getShareUserListRoobo(final CMSRequestShareListHandler handler) {
        final DeviceManager deviceManager = new DeviceManager(CmsGlobalInit.getInstance());
        CMSElreriaKit.getInstance().getShareUserList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), MWAccessConfig.getDevID(), new CMSRequestShareListHandler() {

            @Override
            public void onSuccess(int error, final ArrayList<ShareUser> list) {
                // The log line prints 0 when list is null.
                CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(CMS->getShareUserList)：result=" + error + ",设备数量=" + (list != null ? list.size() : "0"));

                if (error == 0) {
                    deviceManager.getDeviceDetail(new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(roobo->getShareUserList)：成功 data=" + support.getData());
                            // The data model is reparsed with Gson into RobMentalModelData, whose
                            // users list is the second backend's member list.
                            RobMentalModelData modelData = GsonUtils.getGson().fromJson(support.getModel("data").toString(), RobMentalModelData.class);
                            List<RobMentalModelData.UsersBean> RooblUserlist = modelData.getUsers();
                            // The reconciled list goes out with 0 at once. Deletions started by
                            // mGetShareUserByCMS finish later and do not change this result.
                            ArrayList<ShareUser> cmslist = mGetShareUserByCMS(list, RooblUserlist);
                            handler.onSuccess(0, cmslist);
                        }

                        @Override
                        public void onError(int i, String msg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(cms->getShareUserList->roobo getDeviceDetail)：失败 ");
                            // A device-detail failure discards the CMS list and reports the SDK
                            // error with a prefixed message.
                            handler.onError(i, "获取roobo成员失败：" + msg);
                        }
                    });
                } else {
                    // A nonzero CMS result is reported without querying the second backend.
                    handler.onError(error, "cms获取分享列表失败");
                }
            }

            @Override
            public void onError(int error, String resultmsg) {
                handler.onError(error, resultmsg);
            }
        });
    }


    /**
     * Reconciles the two member lists by second-backend user id. Pass one deletes on the second
     * backend every non-manager whose id is missing from CMS. Pass two keeps CMS entries with an
     * empty rooboUid or a matching user and deletes the rest from CMS. Example: CMS [A(r1), B(""),
     * C(r3)] and backend [manager M, r1, r2] delete r2 remotely and C from CMS, returning [A, B].
     */
    private static ArrayList<ShareUser> mGetShareUserByCMS(ArrayList<ShareUser> CMSList, List<RobMentalModelData.UsersBean> RooblUserlist) {

        ArrayList<ShareUser> mlist = new ArrayList<ShareUser>();
        //先删除roobo以外的成员
        for (RobMentalModelData.UsersBean RobUser : RooblUserlist) {
            // Managers are skipped, so they are never deleted from the second backend even when
            // absent from CMS.
            if (!RobUser.isManager()) {
                ShareUser cmsuser = RobGetShareUserByCMS(RobUser.getUserid(), CMSList);
                if (cmsuser == null) {
                    //roobo中存在CMS中不存在的成员，直接删除roobo中的成员
                    CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserRoobo->mGetShareUserByCMS(cms成功)->删除roobo存在但cms不存在的成员：userid==" + RobUser.getUserid() + ",username=" + RobUser.getName());
                    com.roobo.sdk.account.AccountManager accountManager = new com.roobo.sdk.account.AccountManager(CmsGlobalInit.getInstance());
                    // The deletion is asynchronous and its outcome is only logged; the returned
                    // list does not wait for it.
                    accountManager.deleteUser(RobUser.getUserid(), new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {

                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserRoobo->mGetShareUserByCMS(cms成功)->删除roobo存在但cms不存在的成员：成功");
                        }

                        @Override
                        public void onError(int i, String msg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->删除分享(cms->shareDelUserRoobo->mGetShareUserByCMS(cms成功)->删除roobo存在但cms不存在的成员：失败 i=" + i + ",msg=" + msg);
                        }
                    });

                }
            }
        }
        //删除CMS以外的成员
        for (ShareUser user : CMSList) {
            // Compares with equals on getRooboUid, so every CMS entry must carry a non-null
            // rooboUid.
            if (!user.getRooboUid().equals("")) {
                RobMentalModelData.UsersBean users = RobGetShareUserByRoobo(user.getRooboUid(), RooblUserlist);
                if (users != null) {
                    CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(roobo->getShareUserList)-》mGetShareUserByCMS：CMS和roobo都存在的成员,user=" + user.getSomeone() + ",roobuid=" + user.getRooboUid() + ",ThmName=" + user.getThmName());
                    mlist.add(user);
                } else {
                    //cms中存在roobo中不存在的成员，在cms中删除
                    CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(roobo->getShareUserList)-》mGetShareUserByCMS：删除CMS中存在但ROOBO不存在的成员,user=" + user.getSomeone() + ",roobuid=" + user.getRooboUid() + ",ThmName=" + user.getThmName());
                    // Removes the CMS entry and leaves it out of mlist; the callbacks only log.
                    CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), user.getSomeone(), MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
                        @Override
                        public void onResult(int result) {
                            CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(roobo->getShareUserList)-》mGetShareUserByCMS：删除CMS中存在但ROOBO不存在的成员 result=" + result);
                        }

                        @Override
                        public void onError(int i, String msg) {
                            CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(roobo->getShareUserList)-》mGetShareUserByCMS：删除CMS中存在但ROOBO不存在的成员 error=" + i + ",msg=" + msg);
                        }
                    });
                }
            } else {
                //未登录成员，添加到cms列表
                CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(roobo->getShareUserList)-》mGetShareUserByCMS：成员注册后，未登录,user=" + user.getSomeone() + ",roobuid=" + user.getRooboUid() + ",ThmName=" + user.getThmName());
                // Entries without a second-backend id are kept, in CMS order.
                mlist.add(user);
            }
        }

        CMSLog.i("CMSLog", "MWAccountAPI->获取分享列表(roobo->getShareUserList)-》mGetShareUserByCMS：cms和roobo统一后成员数量,size=" + mlist.size());
        return mlist;
    }

    /**
     * Linear scan returning the first CMS entry whose rooboUid equals rooboid, or null. It runs
     * once per non-manager member, so the work grows with the product of both list sizes.
     */
    private static ShareUser RobGetShareUserByCMS(String rooboid, ArrayList<ShareUser> cmsList) {
        Iterator<ShareUser> iterator = cmsList.iterator();
        while (iterator.hasNext()) {
            ShareUser user = iterator.next();
            if (user.getRooboUid().equals(rooboid)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Same first-match linear lookup over the second backend's users by userid, returning null
     * when absent. Managers are included, so a CMS entry matching a manager is kept.
     */
    private static RobMentalModelData.UsersBean RobGetShareUserByRoobo(String rooboid, List<RobMentalModelData.UsersBean> RooblUserlist) {
        Iterator<RobMentalModelData.UsersBean> iterator = RooblUserlist.iterator();
        while (iterator.hasNext()) {
            RobMentalModelData.UsersBean user = iterator.next();
            if (user.getUserid().equals(rooboid)) {
                return user;
            }
        }
        return null;
    }

}
