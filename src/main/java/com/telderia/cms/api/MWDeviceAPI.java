/*
 * Static and instance entry points that forward device requests (listing, unbinding, naming,
 * volume, child lock, LED, mute, PTZ, alarms, versions, P2P info) to the CMSElreriaKit singleton,
 * taking the account, session and device ID from MWAccessConfig. When
 * MWAccessConfig.getThrApiCmp() is 1, listing and unbinding also go through the roobo SDK. In that
 * mode the device list merges the CMS devices with roobo mcids and deletes entries found on only
 * one side. Unbinding a managed device checks its members, deletes it on CMS, then on the second
 * service, and may bind it back on CMS if the second delete fails. Each later step starts only
 * inside the success callback of the one before it. Besides MWAccessConfig, the shared state is
 * the master ID and device ID held by SharedPreferencesUtil and DyuSharedPreferencesUtil; a
 * successful unbind clears them and list merging changes the master ID for a while.
 */
package com.telderia.cms.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telderia.cms.been.MWDevModel;
import com.telderia.cms.been.ShareUser;
import com.telderia.cms.been.roobo.RobDetailInfoBean;
import com.telderia.cms.been.roobo.RobMentalModelData;
import com.telderia.cms.config.MWAccessConfig;
import com.telderia.cms.global.CmsGlobalInit;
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
import com.telderia.cms.handler.CMSRequestPtzCtrlDragHandler;
import com.telderia.cms.handler.CMSRequestResultHandler;
import com.telderia.cms.handler.CMSRequestUnitAppInfoHandler;
import com.telderia.cms.listener.ElreriaCmsGetVersionListener;
import com.telderia.cms.listener.ElreriaWechatListener;
import com.telderia.cms.log.CMSLog;
import com.telderia.cms.manager.CMSElreriaKit;
import com.telderia.cms.manager.ThreadManager;
import com.velnerex.basic.RequestManager;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.http.NetworkTask;
import com.velnerex.dyusdk.basic.net.BaseHttpRequest;
import com.velnerex.sdk.AppConfig;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设备相关的API接口类
 * 调用:MWDeviceAPI.getDevList();
 * <p>
 * 回调方法:直接以参数的方式返回.
 */
public class MWDeviceAPI {

    /**
     * 功能描述 获取UNIT APP的信息
     *
     * @param handler 内部通过接口进行回调
     */
    public static void getUnitAppInfo(final CMSRequestUnitAppInfoHandler handler) {
        // Only the current device ID from MWAccessConfig is sent; the outcome reaches the caller
        // through the handler, not a return value.
        CMSElreriaKit.getInstance().getUnitAppInfo(MWAccessConfig.getDevID(), handler);
    }

    /**
     * 获取设备列表
     *
     * @param handler 内部回调
     */
    public static void getDevList(final CMSRequestGetDevListHandler handler) {
        // A value of 1 selects the merged CMS and roobo list; any other value asks CMS alone, with
        // the stored account and session.
        if (MWAccessConfig.getThrApiCmp() == 1) {
            getDevListRoobo(handler);
        } else {
            CMSElreriaKit.getInstance().getDevList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), handler);
        }
    }

    /**
     * 删除设备,当前设备
     *
     * @param handler 内部回调
     */
    public static void unBindDev(final CMSRequestResultHandler handler) {
        // With value 1 the roobo unbind path runs; any other value reaches RemoveDev, which talks
        // to CMS only.
        if (MWAccessConfig.getThrApiCmp() == 1) {
            RemoveDevRoobo(handler);
        } else if (MWAccessConfig.getThrApiCmp() == 1) {
            RemoveDevTuling(handler);
        } else {
            RemoveDev(handler);
        }
    }

    public int modifyDeviceName(String devName, final CMSRequestResultHandler handler) {
        // The handler argument is not passed on. The int returned by CMSElreriaKit is the only
        // result.
        return CMSElreriaKit.getInstance().modifyDeviceName(MWAccessConfig.getAccount(), MWAccessConfig.getDevID(), devName);
    }

    /**
     * @param handler 内部回调
     */
    public int getDeviceVersion(final ElreriaCmsGetVersionListener handler) {
        // The listener goes to CMSElreriaKit together with the stored account and device ID, and
        // the int returned is whatever that call returns.
        return CMSElreriaKit.getInstance().getDeviceVersion(MWAccessConfig.getAccount(), MWAccessConfig.getDevID(), handler);
    }

    /**
     * 功能描述 删除设备
     */
    public int deleteDevice(final CMSRequestResultHandler handler) {
        return CMSElreriaKit.getInstance().deleteIPC("", "", "");
    }

    /**
     * 功能描述 添加当前聊天用户
     */
    public int addCurrentClient(int userType, String uid, String nick, String headImg, String roomId, boolean isForce,
                                ElreriaWechatListener handler) {
        // All arguments pass through unchanged; no stored account or device ID is added here.
        return CMSElreriaKit.getInstance().addCurrentClient(userType, uid, nick, headImg, roomId, isForce, handler);
    }

    /**
     * 功能描述 删除当前聊天用户
     */
    public int removeCurrentClient(String owner, final CMSRequestResultHandler handler) {
        return CMSElreriaKit.getInstance().removeCurrentClient(owner);
    }

    /**
     * 功能描述 发送语音消息
     * <p>
     * 发送客户端进行对讲接口
     */
    public void sendAudioMessage(String from, byte[] pcm, int eventId, final CMSRequestResultHandler handler) {
        // The stored account goes first, followed by the sender ID, the raw PCM bytes and eventId
        // as given.
        CMSElreriaKit.getInstance().sendAudioMessage(MWAccessConfig.getAccount(), from, pcm, eventId);
    }


    /**
     * 功能描述 发送文字消息
     * <p>
     * 发送客户端进行提问接口
     */
    public void sendTextMessage(String from, String text, final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().sendTextMessage(MWAccessConfig.getAccount(), from, text);
    }

    /**
     * This and the following forwarders up to GetP2PInfo pass their arguments and handler straight
     * to the CMSElreriaKit method of the same name, without adding an account or device ID here.
     */
    public static void GetDevElectricity(final CMSRequestGetDevElectricityHandler handler) {
        CMSElreriaKit.getInstance().GetDevElectricity(handler);
    }

    public static void GetMp2Volume(final CMSRequestGetMp2VolumeHandler handler) {
        CMSElreriaKit.getInstance().GetMp2Volume(handler);
    }

    public static void SetMp2Volume(int volume, final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().SetMp2Volume(volume, handler);
    }

    public static void LoadDevInfo(final CMSRequestLoadDevInfoHandler handler) {
        CMSElreriaKit.getInstance().LoadDevInfo(handler);
    }

    public static void SetDevChildrenLock(int lockid, final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().SetDevChildrenLock(lockid,handler);
    }

    public static void GetDevChildrenLock(final CMSRequestGetDevChildrenLockHandler handler) {
        CMSElreriaKit.getInstance().GetDevChildrenLock(handler);
    }

    public static void DevShutDown(final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().DevShutDown(handler);
    }

    public static void SetDevLedArray(int Status, final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().SetDevLedArray(Status,handler);
    }

    public static void GetDevLedArray(final CMSRequestGetDevLedArrayHandler handler) {
        CMSElreriaKit.getInstance().GetDevLedArray(handler);
    }

    public static void SetVoicePrompt(int SoundVolumn, final CMSRequestResultHandler handler) {
        // Only the volume is chosen by the caller; the two further parameters of
        // CMSElreriaKit.SetVoicePrompt are always given -1.
        CMSElreriaKit.getInstance().SetVoicePrompt(SoundVolumn,-1,-1,handler);
    }

    public static void GetVoicePrompt(final CMSRequestGetVoicePromptHandler handler) {
        // GetVoicePrompt is a static method on CMSElreriaKit. getInstance() is called first so
        // the singleton exists before it.
        CMSElreriaKit.getInstance();
        CMSElreriaKit.GetVoicePrompt(handler);
    }
    public static void SetDevMute(int status,String time1,String time2, final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().SetDevMute(status,time1,time2,handler);
    }

    public static void GetDevMute(final CMSRequestGetDevMuteHandler handler) {
        CMSElreriaKit.getInstance().GetDevMute(handler);
    }

    public static void PtzCtrl(int progressvalue, int newProgress, final CMSRequestResultHandler handler) {
        // PtzCtrlDrag calls this with its direction as the first argument and the step size as the
        // second.
        CMSElreriaKit.getInstance().Ptz_Ctrl(progressvalue,newProgress,handler);
    }

    /**
     * 拖动云台:按新旧进度差按7的整数倍移动,direction为-1时按差值正负自动选择方向
     */
    public static void PtzCtrlDrag(int direction,int newProgress,int oldProgress, final CMSRequestPtzCtrlDragHandler handler){
        int gap = newProgress - oldProgress;
        // A positive gap gives 4, and a zero or negative gap gives 3; this value is used only when
        // the caller passes -1.
        int autoDirection = gap > 0 ? 4 : 3;
        if (direction == -1) {
            direction = autoDirection;
        }

        CMSLog.i("CMSLog", "云台控制:移动,移动差距="+gap+",newprogress="+newProgress+",oldprogress="+oldProgress);

        // Integer division drops the remainder: from 10 to 27 the gap is 17, giving 2 steps and 14
        // sent; a gap of -5 gives 0 steps.
        int mSteps = Math.abs(gap)/7;
        CMSLog.i("CMSLog", "云台控制:移动,取商="+mSteps+"mdirrect="+direction);
        // A gap smaller than 7 in size sends nothing and calls no handler method, so the caller
        // gets no callback at all for it.
        if (mSteps>0){
            // The variable is effectively final, which lets the anonymous handler below read it.
            int ptz_current_sendprogress = mSteps*7;
            CMSLog.i("CMSLog", "云台控制:确定刻度,,pc="+ptz_current_sendprogress);
            PtzCtrl(direction,ptz_current_sendprogress,new CMSRequestResultHandler(){
                @Override
                public void onResult(int result) {
                    CMSLog.i("CMSLog", "云台控制:移动返回成功,ptz_current_sendprogress(每次移动刻度)="+ptz_current_sendprogress);
                    // The amount actually sent is reported rather than the gap, so a gap of 17
                    // reports 14 and the caller can carry the remaining 3 into the next drag.
                    handler.onSuccess(result,ptz_current_sendprogress);
                }
                @Override
                public void onError(int code, String msg) {
                    handler.onError(code,msg);
                }
            });
        }
    }

    /**
     * @param handler 内部回调
     */
    public static void GetPtzStatus(final CMSRequestGetPtzStatusHandler handler) {
        CMSElreriaKit.getInstance().GetPtzStatus(handler);
    }

    public static void GetAlarmClock(final CMSRequestGetAlarmClockHandler handler) {
        CMSElreriaKit.getInstance().GetAlarmClock(handler);
    }

    public static void DelAlarmClock(String clockID, final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().DelAlarmClock(clockID, handler);
    }

    public static void SetDevName(String devName, final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().SetDevName(devName, handler);
    }

    public static void RebootDev(final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().RebootDev(handler);
    }

    public static void DevNotifyUpgrade(final CMSRequestResultHandler handler) {
        CMSElreriaKit.getInstance().DevNotifyUpgrade(handler);
    }

    public static void GetDevVersion(final CMSRequestGetDevVersionHandler handler) {
        CMSElreriaKit.getInstance().GetDevVersion(handler);
    }

    public static void GetP2PInfo(String uid, int mode, final CMSRequestGetP2PInfoHandler handler) {
        CMSElreriaKit.getInstance().GetP2PInfo(uid, mode, handler);
    }

    public static void getP2PID(String account, final CMSRequestGetP2PInfoHandler handler) {
        // The account is prefixed with "elreria-" before the P2P ID lookup. Callers pass the bare
        // account.
        String newAccount = "elreria-"+account;
        NetworkTask.getP2PID(CmsGlobalInit.getInstance(), newAccount, new ResultAllListener() {
            @Override
            public void onError(int code, String msg) {
                // Error code and message from NetworkTask are passed through unchanged.
                handler.onError(code,msg);
            }

            @Override
            public void onSuccess(ResultSupport result) {
                // Only the message string of ResultSupport is passed on, with 0 as the result, an
                // empty string and two zeros filling the handler's other fields.
                handler.onSuccess(0,result.getMsg(),"",0,0);
            }
        });
    }

    /**
     * For a manager, device detail is fetched first and the unbind stops if more than one user is
     * listed; otherwise CMS delDev runs, then roobo deleteDevice, then the stored IDs are cleared.
     * A non-manager only removes itself from the share through MWAccountAPI.shareDelUser, using
     * the stored account and the login user's thrUid. Error codes 12, 13 and 14 tell the caller
     * which step stopped the unbind.
     */
    private static void RemoveDevRoobo(final CMSRequestResultHandler handler) {
        // getCurMWDevModel() must return a model here, since getIsManager() is called on it
        // directly.
        if (MWAccessConfig.getCurMWDevModel().getIsManager() == 1) {
            new com.roobo.sdk.device.DeviceManager(CmsGlobalInit.getInstance()).getDeviceDetail(new ResultListener() {
                @Override
                public void onSuccess(com.roobo.basic.bean.ResultSupport result) {
                    CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(roobo->RemoveDevRoobo)：解绑设备前获取分享用户列表成功,data=" + result.getData());
                    // The data model is turned back into a string and parsed with Gson; a users
                    // list longer than one stops the unbind with code 12 before anything is
                    // deleted.
                    RobMentalModelData robMentalModelData = GsonUtils.getGson().fromJson(result.getModel("data").toString(), RobMentalModelData.class);
                    if (robMentalModelData.getUsers().size() > 1) {
                        handler.onError(12, "该设备有成员，请移除成员再解绑,");
                    } else {
                        // CMS is deleted first and roobo deletion starts only inside its success
                        // callback, so a CMS failure reports 14 and leaves the roobo side
                        // untouched.
                        CMSElreriaKit.getInstance().delDev(MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
                            @Override
                            public void onResult(int result) {
                                CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(roobo->RemoveDevRoobo->delDev)：CMS删除设备成功");
                                new com.roobo.sdk.device.DeviceManager(CmsGlobalInit.getInstance()).deleteDevice(new ResultListener() {
                                    // Set once onSuccess runs, so an onError that arrives after a
                                    // success on this same listener does not bind the device back.
                                    boolean isSucess = false;
                                    @Override
                                    public void onSuccess(com.roobo.basic.bean.ResultSupport resultSupport) {
                                        isSucess=true;
                                        CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(roobo->RemoveDevRoobo->delDev->roobo(deleteDevice))：roobo删除设备成功");
                                        // All four stored IDs are cleared before the handler gets
                                        // 0, so code run from that callback already sees no
                                        // current device.
                                        MWAccessConfig.saveDevID("");
                                        MWAccessConfig.saveCurMWDevModel(null);
                                        SharedPreferencesUtil.setMasterId("");
                                        DyuSharedPreferencesUtil.setDevID("");
                                        handler.onResult(0);
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(roobo->RemoveDevRoobo->delDev->roobo(deleteDevice))：roobo删除设备失败，error=" + i + ",msg=" + s);
                                        if (!isSucess){
                                            // CMS has already deleted the device at this point, so
                                            // the stored device ID is bound back through
                                            // DeviceManager.BindDev; the handler then gets 15 with
                                            // the msg from the reply Bundle, whatever that reply
                                            // says.
                                            DeviceManager deviceManager = new DeviceManager(CmsGlobalInit.getInstance());
                                            // Handler(Callback) attaches to the Looper of the
                                            // thread creating it, so the thread running this
                                            // onError must have one.
                                            deviceManager.BindDev(DyuSharedPreferencesUtil.getDevID(), new Handler(new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg1) {
                                                    Bundle data = msg1.getData();
                                                    handler.onError(15,"删除roobo失败，回增cms成功,"+data.getString("msg"));
                                                    return false;
                                                }
                                            }));
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String msg) {
                                CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(roobo->RemoveDevRoobo->delDev)：CMS删除设备出错：msg=" + msg);
                                handler.onError(14, "CMS删除设备出错：msg=" + msg);
                            }
                        });
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(roobo->RemoveDevRoobo)：解绑设备前获取分享用户列表失败,error=" + code + ",msg=" + msg);
                    // The roobo error code and message are only logged; the caller always receives
                    // 13 from this step.
                    handler.onError(13, "解绑前获取成员失败");
                }
            });
        } else {
            CMSLog.i("CMSLog", "MWDeviceAPI->解绑设备(RemoveDevRoobo（不是主人）)");
            ShareUser shareUser = new ShareUser();
            // The current account is set as the one to remove, so the user leaves the share
            // without deleting the device for others.
            shareUser.setSomeone(MWAccessConfig.getAccount());
            shareUser.setRooboUid(MWAccessConfig.getLoginUserinfo().getThrUid());
            MWAccountAPI.shareDelUser(shareUser,handler);
        }
    }

    /**
     * Same member check and CMS-first order as RemoveDevRoobo, but the second step is
     * TulingUnbindDev rather than roobo deleteDevice, and the stored IDs are not cleared on
     * success. The result of the second step is passed to the handler as received.
     */
    private static void RemoveDevTuling(final CMSRequestResultHandler handler){
        // getCurMWDevModel() must return a model here, as in RemoveDevRoobo.
        if (MWAccessConfig.getCurMWDevModel().getIsManager() == 1) {
            com.roobo.sdk.device.DeviceManager deviceManager=new com.roobo.sdk.device.DeviceManager(CmsGlobalInit.getInstance());
            deviceManager.getDeviceDetail(new ResultListener() {
                @Override
                public void onSuccess(com.roobo.basic.bean.ResultSupport result) {
                    CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(tuling->RemoveDevTuling)：解绑设备前获取分享用户列表成功,data=" + result.getData());
                    RobMentalModelData robMentalModelData = GsonUtils.getGson().fromJson(result.getModel("data").toString(), RobMentalModelData.class);
                    if (robMentalModelData.getUsers().size() > 1) {
                        handler.onError(12, "该设备有成员，请移除成员再解绑,");
                    } else {
                        CMSElreriaKit.getInstance().delDev(MWAccessConfig.getDevID(), new CMSRequestResultHandler() {
                            @Override
                            public void onResult(int result) {
                                CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(roobo->RemoveDevRoobo->delDev)：CMS删除设备成功");
                                // TulingUnbindDev sends its request from a ThreadManager thread,
                                // so the callbacks below run on that thread, not on the one that
                                // called this method.
                                TulingUnbindDev(MWAccessConfig.getAccount(), new CMSRequestResultHandler() {
                                    @Override
                                    public void onResult(int result) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除设备(cms->RemoveDevTuling->delDev(cms删除成功)->TulingUnbindDev(tuling删除成功");
                                        handler.onResult(result);
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        CMSLog.i("CMSLog", "MWAccountAPI->删除设备(cms->RemoveDevTuling->delDev(cms成功)->TulingUnbindDev(tuling)失败)：onError="+code+",msg="+msg);
                                        // Only codes -1 and 41002 lead to binding the device back
                                        // on CMS and reporting 15; any other code reaches the
                                        // caller with its own value and CMS stays deleted.
                                        if (code==-1 || code==41002){
                                            DeviceManager deviceManager = new DeviceManager(CmsGlobalInit.getInstance());
                                            // This Handler is created on the thread running the
                                            // callback, which must have a Looper for the
                                            // Handler(Callback) constructor.
                                            deviceManager.BindDev(DyuSharedPreferencesUtil.getDevID(), new Handler(new Handler.Callback() {
                                                @Override
                                                public boolean handleMessage(Message msg1) {
                                                    Bundle data = msg1.getData();
                                                    handler.onError(15,"删除roobo失败，回增cms成功,"+data.getString("msg"));
                                                    return false;
                                                }
                                            }));
                                        }
                                        else{
                                            handler.onError(code,"CMS删除成功，图灵删除失败"+msg);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(int code, String msg) {
                                CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(roobo->RemoveDevRoobo->delDev)：CMS删除设备出错：msg=" + msg);
                                handler.onError(14, "CMS删除设备出错：msg=" + msg);
                            }
                        });
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    CMSLog.i("CMSLog", "MWDeviceAPI->获取分享列表(tuling->RemoveDevTuling)：解绑设备前获取分享用户列表失败,error=" + code + ",msg=" + msg);
                    handler.onError(13, "解绑前获取成员失败");
                }
            });
        } else {
            CMSLog.i("CMSLog", "MWDeviceAPI->解绑设备(RemoveDevTuling（不是主人）)");
            ShareUser shareUser = new ShareUser();
            shareUser.setSomeone(MWAccessConfig.getAccount());
            shareUser.setRooboUid(MWAccessConfig.getLoginUserinfo().getThrUid());
            MWAccountAPI.shareDelUser(shareUser,handler);
        }
    }

    /**
     * CMS only: a manager deletes the device, while a shared user removes itself, with the stored
     * account passed both as the first and the third argument of shareDelUser.
     */
    private static void RemoveDev(final CMSRequestResultHandler handler) {
        if (MWAccessConfig.getCurMWDevModel().getIsManager() == 1) {
            CMSElreriaKit.getInstance().delDev(MWAccessConfig.getDevID(), handler);
        } else {
            CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), MWAccessConfig.getAccount(), MWAccessConfig.getDevID(), handler);
        }
    }

    /**
     * 获取cms和roobo的设备列表,并合并为一个列表
     *
     * @param handler 内部回调
     */
    public static void getDevListRoobo(final CMSRequestGetDevListHandler handler) {
        // The roobo list is requested only after the CMS list succeeds; a failure in either step
        // reaches handler.onError with its own code, and nothing is merged then.
        final com.roobo.sdk.device.DeviceManager deviceManager = new com.roobo.sdk.device.DeviceManager(CmsGlobalInit.getInstance());
        CMSElreriaKit.getInstance().getDevList(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), new CMSRequestGetDevListHandler() {
            @Override
            public void onError(int error, String msg) {
                handler.onError(error, msg);
            }
            @Override
            public void onSuccess(int dummy, ArrayList<MWDevModel> devices) {
                CMSLog.i("CMSLog", "MWDeviceApi->获取设备列表(CMS->getDevList)：成功,设备数量=" + (devices != null ? devices.size() : "0"));
                deviceManager.getDeviceList(false, new ResultListener() {
                    @Override
                    public void onSuccess(com.roobo.basic.bean.ResultSupport result) {
                        CMSLog.i("CMSLog", "MWDeviceApi->获取设备列表(roobo->getDeviceList)：成功 data=" + result.getData());
                        // The mcids in the parsed data form the roobo side of the merge in
                        // mGetDevModeByCMS.
                        RobDetailInfoBean robDetailInfoBean = GsonUtils.getGson().fromJson(result.getModel("data").toString(), RobDetailInfoBean.class);
                        // The merged list is built and returned at once; the remote deletes that
                        // mGetDevModeByCMS starts are not awaited before onSuccess.
                        handler.onSuccess(0, mGetDevModeByCMS(devices, robDetailInfoBean.getMcids()));
                    }

                    @Override
                    public void onError(int error, String msg) {
                        CMSLog.i("CMSLog", "MWDeviceApi->获取设备列表(roobo->getDeviceList)：报错 error=" + error + ",msg=" + msg);
                        handler.onError(error, msg);
                    }
                });
            }
        });
    }

    /**
     * roobo返回的设备和cms返回的设备列表是匹配的
     * 匹配规则是：
     * roobo:mcid(ROOBO里的)
     * cms:devSN:ROOBO里的  devID(CMS里的)
     * 只在一方存在的设备会被删除
     */
    private static ArrayList<MWDevModel> mGetDevModeByCMS(ArrayList<MWDevModel> devices, List<RobDetailInfoBean.McidsBean> mcids) {
        //以ROOBO为准
        ArrayList<MWDevModel> cmsModels = new ArrayList<>();
        // Read before any mcid overwrites it, so every delete callback puts back the master ID
        // that was stored before the merge began.
        final String previousMasterId = SharedPreferencesUtil.getMasterId();
        for (RobDetailInfoBean.McidsBean bean : mcids) {
            // The result follows roobo mcid order, not CMS order, and a CMS device whose thrDevSN
            // matches no mcid never enters it.
            MWDevModel cms = RobGetDevModelByCMS(bean.getMcid(), devices);
            if (cms != null) {
                CMSLog.i("CMSLog", "MWDeviceApi->统一roobo和cms列表：设备列表在roobo和cms都存在,mcid=" + bean.getMcid() + ",mcanme=" + bean.getName() + ",mconline=" + bean.isOnline() + ",mcisMg=" + bean.isManager()+",cms:devid="+cms.getDevId()+",name=" + cms.getName()+",online="+cms.getOnline()+",mg="+cms.getIsManager());
                // Each flag is 1 only when both sides agree: CMS online 1 with roobo online false
                // gives 0, and so does CMS online 0 with roobo online true.
                if (cms.getOnline()==1 && bean.isOnline()){ //在线以二者都在线为准
                    cms.setOnline(1);
                }
                else{
                    cms.setOnline(0);
                }
                if (cms.getIsManager()==1 && bean.isManager()){ //是否属于自己，也是以二者为准
                    cms.setIsManager(1);
                }
                else {
                    cms.setIsManager(0);
                }
                // The CMS model object itself is changed and added, so the caller's devices list
                // holds the merged flags as well.
                cmsModels.add(cms);
            } else {
                CMSLog.i("CMSLog", "MWDeviceApi->deleteDevice:(roobo)删除ROOBO已绑定，但CMS没有的设备,mcid=" + bean.getMcid() + ",mcanme=" + bean.getName() + ",mconline=" + bean.isOnline() + ",mcisMg=" + bean.isManager());
                // deleteDevice acts on the stored master ID, so that ID is set to this mcid first
                // and set back once the delete answers.
                SharedPreferencesUtil.setMasterId(bean.getMcid());
                com.roobo.sdk.device.DeviceManager deviceManager = new com.roobo.sdk.device.DeviceManager(CmsGlobalInit.getInstance());
                // This delete is not awaited; the loop goes on and the returned list does not
                // depend on its outcome.
                deviceManager.deleteDevice(new ResultListener() {
                    @Override
                    public void onSuccess(com.roobo.basic.bean.ResultSupport result) {
                        CMSLog.i("CMSLog", "MWDeviceApi->deleteDevice:(roobo)删除ROOBO已绑定，但CMS没有的设备成功,"+result.getResult());
                        SharedPreferencesUtil.setMasterId(previousMasterId);
                    }

                    @Override
                    public void onError(int error, String msg) {
                        CMSLog.i("CMSLog", "MWDeviceApi->deleteDevice:(roobo)删除ROOBO已绑定，但CMS没有的设备失败,error="+error+",msg="+msg);
                        SharedPreferencesUtil.setMasterId(previousMasterId);
                    }
                });
            }
        }

        // Second pass over CMS: each device whose thrDevSN equals no mcid is removed from CMS, by
        // DelDev for managed devices and by shareDelUser for shared ones.
        for (MWDevModel model : devices) {
            boolean isExist = RobGetDevModelByRoobo(model.getThrDevSN(), mcids);
            if (!isExist) {
                CMSLog.i("CMSLog", "MWDeviceApi->mGetDevModeByCMS->shareDelUser:删除CMS比ROOBO多出的设备,devid="+model.getDevId()+",ismg="+model.getIsManager()+",online="+model.getOnline()+",devsn="+model.getThrDevSN());
                if (model.getIsManager()==1)
                    RequestManager.DelDev(model.getDevId(), DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onSuccess(ResultSupport resultSupport) {

                        }
                    });
                else
                    CMSElreriaKit.getInstance().shareDelUser(MWAccessConfig.getAccount(), MWAccessConfig.getSession(), MWAccessConfig.getAccount(), model.getDevId(), new CMSRequestResultHandler() {
                        @Override
                        public void onResult(int result) {
                            CMSLog.i("CMSLog", "MWDeviceApi->mGetDevModeByCMS->shareDelUser:删除CMS比ROOBO多出的设备成功,result="+result);
                        }

                        @Override
                        public void onError(int error, String msg) {
                            CMSLog.i("CMSLog", "MWDeviceApi->mGetDevModeByCMS->shareDelUser:删除CMS比ROOBO多出的设备失败,error="+error+",msg="+msg);
                        }
                    });
            }
        }
        return cmsModels;
    }

    /**
     * Linear scan that returns the first CMS model whose thrDevSN equals the mcid, or null when
     * none does; equals is called on thrDevSN, so each model scanned needs a non-null value.
     */
    private static MWDevModel RobGetDevModelByCMS(String devSn, ArrayList<MWDevModel> cms) {
        MWDevModel cmsModel = null;
        for (MWDevModel mwDevModel : cms) {
            if (mwDevModel.getThrDevSN().equals(devSn)) {
                cmsModel = mwDevModel;
                break;
            }
        }
        return cmsModel;
    }

    /**
     * True as soon as any mcid equals the CMS thrDevSN, false for an empty list; equals is called
     * on getMcid(), so each mcid scanned needs to be non-null.
     */
    private static boolean RobGetDevModelByRoobo(String cmsDevSn, List<RobDetailInfoBean.McidsBean> mcids) {
        boolean isExist = false;
        for (RobDetailInfoBean.McidsBean bean : mcids) {
            if (bean.getMcid().equals(cmsDevSn)) {
                return true;
            }
        }
        return isExist;
    }

    /**
     * The blocking POST runs on a ThreadManager thread. The API ID and device ID are read from the
     * current device model when the task runs, not when it is queued, and userid is sent as the
     * uid.
     */
    public static void TulingUnbindDev(final String userid,final CMSRequestResultHandler handler) {
        ThreadManager.getInstance().start(new Runnable() {
            @Override
            public void run() {
                UnBindDevTuLing(MWAccessConfig.getCurMWDevModel().getThrApiID(), userid, MWAccessConfig.getCurMWDevModel().getDevId(), handler);
            }
        });
    }

    private static void UnBindDevTuLing(final String apiKey, final String uid, final String deviceId,final CMSRequestResultHandler handler) {
        // The three values go to the request as form fields named apiKey, uid and deviceId.
        Map<String, String> map = new HashMap<>();
        map.put("apiKey", apiKey);
        map.put("uid", uid);
        map.put("deviceId", deviceId);
        // The unbind path is appended to the HTTP base URL from AppConfig.geSerUrl_http().
        String url = AppConfig.geSerUrl_http() + "/app-author/unbind";
        CMSLog.i("CMSLog", "UnBindDevTuLing（解绑设备-图灵）开始请求:url=" + url + ",apiKey=" + apiKey + ",uid=" + uid + ",deviceId=" + deviceId);
        // RequestPost returns the response body as a string synchronously, which is why this runs
        // only from the worker thread that TulingUnbindDev starts.
        String result = BaseHttpRequest.RequestPost(url, map, "utf8");
        CMSLog.i("CMSLog", "UnBindDevTuLing（解绑设备-图灵）请求完成:result=" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws when a key is missing, so a reply without code or desc lands in the
            // catch below.
            String code = jsonObject.getString("code");
            String desc = jsonObject.getString("desc");
            // The code is compared as a string: a reply with code "0" reports 0, and one with code
            // "5" and desc "x" reports onError(5, "x").
            if (code.equals("0")){
                handler.onResult(0);
            }
            else{
                handler.onError(Integer.parseInt(code),desc);
            }
        } catch (Exception e) {
            // Unparsable text, a missing key or a code that Integer.parseInt rejects all end up
            // here and report 61.
            handler.onError(61,"解绑解析出错");
        }
    }

}
