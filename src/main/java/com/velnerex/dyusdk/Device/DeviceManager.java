/*
 * Wraps device, account and sharing requests for an Android client. Each request goes to
 * RequestManager, NetworkTask or BaseHttpRequest, and the reply becomes either a ResultAllListener
 * callback or a Message for a caller's Handler; in the device command wrappers that Message's
 * Bundle carries the code as a string under "result" and text under "msg". Those wrappers read the
 * device ID and service URL from DyuSharedPreferencesUtil when they run, so GetDevBySn, which
 * rewrites the stored device ID, device URL and current bean, redirects the commands that follow
 * it. The OperateDevice wrappers send a numeric command with a small XML body and, on result 0,
 * convert the reply's Message XML with org.json XML to copy chosen fields. Binding, unbinding and
 * share changes branch on the stored SDK type and can first resolve a phone number to an account,
 * while methods that build a Handler from a Callback deliver on the calling thread, which
 * therefore needs a Looper.
 */
package com.velnerex.dyusdk.Device;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velnerex.basic.RequestManager;
import com.velnerex.basic.bean.AlarmClockBean;
import com.velnerex.basic.bean.LocalFile;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.bean.TalkHistory;
import com.velnerex.basic.bean.VedioPointBean;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.http.NetworkTask;
import com.velnerex.dyusdk.basic.net.BaseHttpRequest;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.MsgEnum;
import com.velnerex.dyusdk.basic.unitily.ValidateUtil;
import com.velnerex.sdk.AppConfig;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * An instance holds the Context and one result field; the current device, session, user ID and
 * server URLs come from DyuSharedPreferencesUtil, so separate instances all see the same current
 * device and any change made through GetDevBySn.
 */
public class DeviceManager {

    /**
     * Prefix added to the log text in dyuGetVideoPlayMsg; the log channel itself is always
     * LogUtil.LOG, and the other methods write their own literal prefixes instead of this field.
     */
    private String Log = "DeviceManager";

    /**
     * Result slot written by the ControlPtz success callbacks inside dyuControlPtz and then handed
     * to that method's listener. It starts as an empty ResultSupport and is shared by every
     * dyuControlPtz call on this instance, so one call can report a value stored by an earlier
     * one.
     */
    private ResultSupport mResultsupport = new ResultSupport();

    /**
     * Passed to NetworkTask.getP2PID, NetworkTask.getTalkHistory and
     * RequestManager.MonGetAccountsByPhone; this class reads it for nothing else.
     */
    Context mContext;

    private int PTZ_CTRL_Drag_oldprogress = -1;


    public DeviceManager(Context mcontext) {
        mContext = mcontext;
    }


    /**
     * 获取播放地址
     */
    public void dyuGetVideoPlayMsg(final String userID, final String devID, final int streamType, final ResultAllListener resultlistener) {
        // Resolves the playback connection data for devID. It builds an XML body from userID, the
        // stored login session and streamType, sends OperateDevice command 23 to the stored device
        // URL, and reports a VedioPointBean under "data". A non-zero server result is also passed
        // to onSuccess unchanged, so callers must check getResult() before reading the model.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // The three values are appended without XML escaping, so userID and the stored
                // session must not contain characters such as < or & if the body is to stay well
                // formed.
                StringBuilder XMLBody = new StringBuilder();
                XMLBody.append("<Message><Account>");
                XMLBody.append(userID);
                XMLBody.append("</Account><LoginSession>");
                XMLBody.append(DyuSharedPreferencesUtil.getLoginSession());
                XMLBody.append("</LoginSession><StreamType>");
                XMLBody.append(streamType);
                XMLBody.append("</StreamType></Message>");
                String body = XMLBody.toString();
                RequestManager.OperateDevice(devID, 23, body, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        // Only result 0 carries a reply to parse; any other result is forwarded to
                        // onSuccess as received, with the message and model RequestManager put in
                        // it.
                        if (resultSupport.getResult() == 0) {
                            // The device reply arrives as an XML string under the "Message" key of
                            // the "data" map. XML.toJSONObject turns it into nested JSON whose
                            // root object is again named Message, which is why
                            // getJSONObject("Message") follows.
                            String Message = (String) ((Map<String, Object>) resultSupport.getModel("data")).get("Message");
                            JSONObject mJson;
                            try {
                                mJson = XML.toJSONObject(Message).getJSONObject("Message");
                                // getString and getInt throw JSONException when a field is
                                // missing, so a reply lacking any of the four fields goes to
                                // onError(-1, ...) before a bean is built or cached.
                                final String p2pID = mJson.getString("p2pID").trim();
                                final String HashToken = mJson.getString("HashToken").trim();
                                final int VideoPort = mJson.getInt("VideoPort");
                                final int TalkPort = mJson.getInt("TalkPort");

                                // The lookup uses the devID argument, so the cached bean belongs
                                // to the requested device.
                                final VedioPointBean vedioPoint_play_old = DyuSharedPreferencesUtil.getVedioPointBeanForList(devID);
                                LogUtil.i(LogUtil.LOG, Log + ":p2p,getP2pMsg,Message=" + Message);
                                // A cached bean takes priority over the reply: only its token and
                                // stream type are refreshed, while its p2pID and both ports keep
                                // their cached values even when the device now reports different
                                // ones.
                                if (vedioPoint_play_old != null) {
                                    vedioPoint_play_old.setToken(HashToken);
                                    vedioPoint_play_old.setStreamType(streamType);
                                    LogUtil.i(LogUtil.LOG, Log + ":p2p,startTwo,p2p_playurl=" + vedioPoint_play_old.getVideoPlayUrl());
                                    // A new ResultSupport replaces the incoming one so that "data"
                                    // holds the bean instead of the raw reply map; its result is
                                    // forced to 0 to match the branch it came from.
                                    ResultSupport resultSupportAgain = new ResultSupport();
                                    resultSupportAgain.setResult(0);
                                    resultSupportAgain.setMsg("获取播放地址成功-再次");
                                    resultSupportAgain.setModel("data", vedioPoint_play_old);
                                    resultlistener.onSuccess(resultSupportAgain);
                                } else {
                                    // First request for this device: a bean is built from the
                                    // reply and stored through setVedioPointBeanForList, so a
                                    // later call with the same devID finds it and takes the cached
                                    // branch above.
                                    final VedioPointBean vedioPoint = new VedioPointBean();
                                    vedioPoint.setDevID(devID);
                                    vedioPoint.setP2pID(p2pID);
                                    vedioPoint.setToken(HashToken);
                                    vedioPoint.setTalkPort(TalkPort);
                                    vedioPoint.setVideoPort(VideoPort);
                                    vedioPoint.setStreamType(streamType);
                                    // Created before the branch so the asynchronous lookup
                                    // callbacks and the direct path below can fill and send the
                                    // same object.
                                    final ResultSupport resultSupportNew = new ResultSupport();
                                    resultSupportNew.setResult(0);
                                    // An empty p2pID from the device triggers a lookup by the name
                                    // "elreria-" plus the device ID before the bean is saved.
                                    if (p2pID.equals("")) {
                                        LogUtil.i(LogUtil.LOG, "DeviceManager:dyuGetVideoPlayMsg，未设p2p，开始自动获取p2pid,devid=elreria-" + devID);
                                        // Whether this lookup succeeds, reports a status other
                                        // than "1", throws while its reply is read, or fails at
                                        // the network level, the bean is still saved and onSuccess
                                        // is called; the only difference is that p2pID stays empty
                                        // unless the status is "1".
                                        NetworkTask.getP2PID(mContext, "elreria-" + devID, new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                try {
                                                    LogUtil.i(LogUtil.LOG, "DeviceManager:dyuGetVideoPlayMsg，自动获取p2pid返回,responseStr=" + response.toString());
                                                    // With status "1" the response's "message" text
                                                    // becomes the p2pID, so status "1" with message
                                                    // "abc" stores "abc"; any other status keeps the
                                                    // empty value taken from the device reply.
                                                    if (response.getString("status").equals("1")) {
                                                        vedioPoint.setP2pID(response.getString("message"));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // Saving sits after the try so a JSONException
                                                // thrown while reading status or message still
                                                // caches the bean and reports success.
                                                DyuSharedPreferencesUtil.setVedioPointBeanForList(vedioPoint);
                                                resultSupportNew.setModel("data", vedioPoint);
                                                resultlistener.onSuccess(resultSupportNew);
                                            }
                                        }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                // 获取p2p失败返回的数据
                                                LogUtil.e(LogUtil.LOG, "NetworkTask.getP2PID：获取p2p失败 https response = " + (error.networkResponse != null ? error.networkResponse.statusCode + " message = " + new String(error.networkResponse.data) : error.toString()));
                                                DyuSharedPreferencesUtil.setVedioPointBeanForList(vedioPoint);
                                                resultSupportNew.setModel("data", vedioPoint);
                                                resultlistener.onSuccess(resultSupportNew);
                                            }
                                        });
                                    } else {
                                        // The device supplied a non-empty p2pID, so no lookup is
                                        // needed and the bean is cached and returned from within
                                        // this OperateDevice callback.
                                        DyuSharedPreferencesUtil.setVedioPointBeanForList(vedioPoint);
                                        resultSupportNew.setModel("data", vedioPoint);
                                        resultlistener.onSuccess(resultSupportNew);
                                    }

                                }

                            } catch (JSONException e) {
                                // Reached when the reply lacks p2pID, HashToken, VideoPort or
                                // TalkPort, holds ports that are not numbers, or is not valid XML;
                                // the listener receives code -1 with the parser's text.
                                e.printStackTrace();
                                resultlistener.onError(-1, e.getMessage());
                            }
                        } else {
                            resultlistener.onSuccess(resultSupport);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        // Errors from OperateDevice itself pass through with their original code
                        // and text, unlike the parse failure above, which is reported as -1.
                        resultlistener.onError(i, s);
                    }
                });
            }
        });
    }

    /**
     * 程序外部使用(适合开发者自己处理线程)
     *
     * @param handler
     */
    public void dyuGetDevList(final Handler handler) {
        // Adapts the listener form to a caller-owned Handler: both outcomes become a Message whose
        // what is the result code and whose Bundle holds a whole ResultSupport under "data". The
        // listener form builds its own Handler on the calling thread, so this method too must be
        // called on a thread with a Looper.
        dyuGetDevList(new ResultAllListener() {
            @Override
            public void onSuccess(ResultSupport support) {
                // No string "result" or "msg" entries are added here, unlike the device command
                // wrappers; receivers read code and text from the serialized ResultSupport.
                Message msg = handler.obtainMessage();
                msg.what = support.getResult();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", support);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(int i, String s) {
                // Error code and text are wrapped in a new ResultSupport so success and failure
                // reach the handler in the same shape and under the same key.
                ResultSupport support = new ResultSupport();
                support.setResult(i);
                support.setMsg(s);
                Message msg = handler.obtainMessage();
                msg.what = i;
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", support);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 程序外部使用
     *
     * @param resultlistener
     */
    public void dyuGetDevList(final ResultAllListener resultlistener) {
        // The Handler built here is bound to the calling thread's Looper, so handleMessage and the
        // listener both run on the thread that called this method, and that thread must have a
        // Looper or the Handler constructor throws.
        RequestManager.MonRefreshDevList2McThread(DyuSharedPreferencesUtil.getCmsUrl(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ResultSupport resultSupport = new ResultSupport();
                Bundle bundle = msg.getData();
                // The Bundle's "result" must be a decimal string, because Integer.parseInt throws
                // on a missing or non-numeric value inside handleMessage; the device list itself
                // travels in msg.obj, not in the Bundle.
                resultSupport.setResult(Integer.parseInt(bundle.getString("result")));
                resultSupport.setMsg(bundle.getString("msg"));
                if (resultSupport.getResult() == 0) {
                    resultSupport.setModel("data", msg.obj);
                    resultlistener.onSuccess(resultSupport);
                } else {
                    // Any non-zero result is reported through onError, and whatever msg.obj holds
                    // is not passed on.
                    resultlistener.onError(resultSupport.getResult(), resultSupport.getMsg());
                }
                // Returning false lets the Handler's own handleMessage run afterwards; a Handler
                // made only from a Callback does nothing there.
                return false;
            }
        }));
    }

    /*
     * 程序内部使用，获取设备列表并为每个设备获取p2pid
     * 子线程
     * */
    private void GetDevListForList(final Handler mHandler) {
        // Fetches the device list and then asks NetworkTask.getP2PID for each device's p2pID under
        // "elreria-" plus its ID, one device at a time in list order, sending a single Message to
        // mHandler after the last lookup has ended. The Bundle carries "result" and "msg" as
        // strings, and on success msg.obj holds the list of beans.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // A one-element array lets the anonymous callbacks below clear a flag that this
                // code polls; a plain local could not be assigned from inside them.
                final boolean isfinish[] = {false};
                RequestManager.MonRefreshDevList2Mc(DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        Message msg_callback = mHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        //通过设备mc获取的设备，，result，msg，data
                        bundle.putString("result", resultSupport.getResult() + "");
                        bundle.putString("msg", resultSupport.getMsg());
                        // Only result 0 with a non-null model produces a list; result 0 with no
                        // model sends the Message with msg.obj left null, which GetDevList then
                        // forwards as a null "data" model.
                        if (resultSupport.getResult() == 0) {
                            Object data = resultSupport.getModel("data");
                            if (data != null) {
                                ArrayList<VedioPointBean> datalist = new ArrayList<VedioPointBean>();
                                // The beans are updated in place and appended in the same index
                                // order, so datalist keeps the service's order while holding the
                                // same objects.
                                ArrayList<VedioPointBean> data_obj = (ArrayList<VedioPointBean>) data;
                                LogUtil.i(LogUtil.LOG, "DeviceManager:GetDevList->datasize=" + data_obj.size());
                                for (int i = 0; i < data_obj.size(); i++) {

                                    // The flag is raised before the request is issued so the wait
                                    // loop below cannot end until one of this device's callbacks
                                    // has cleared it.
                                    isfinish[0] = true;
                                    final VedioPointBean[] bean = {data_obj.get(i)};

                                    LogUtil.i(LogUtil.LOG, "DeviceManager:GetDevList->开始获取p2pid,devid=" + bean[0].getDevID() + ",isfinish=" + isfinish[0]);
                                    // This getP2PID overload reports through ResultAllListener: on
                                    // success the p2pID is taken from getMsg(), and on error the
                                    // bean keeps whatever p2pID the list already gave it.
                                    NetworkTask.getP2PID(mContext, "elreria-" + bean[0].getDevID(), new ResultAllListener() {
                                        @Override
                                        public void onSuccess(ResultSupport response) {
                                            bean[0].setP2pID(response.getMsg());
                                            isfinish[0] = false;
                                        }

                                        @Override
                                        public void onError(int i, String s) {
                                            isfinish[0] = false;
                                        }
                                    });
                                    // 等待当前设备的p2pid返回
                                    while (isfinish[0]) {
                                        try {
                                            // The flag is checked once before each 50 ms sleep, so
                                            // each device's wait is its lookup time rounded up to
                                            // the next 50 ms; three lookups of 120 ms each hold
                                            // the thread about 450 ms. An interrupt is only
                                            // printed and the wait continues.
                                            Thread.sleep(50);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    LogUtil.i(LogUtil.LOG, "DeviceManager:GetDevList->添加有p2pid的对象到list,p2pid=" + bean[0].getP2pID() + ",isfinish=" + isfinish[0]);
                                    // Beans are added whether or not a p2pID was found, so the
                                    // list has one entry per device the service returned.
                                    datalist.add(bean[0]);
                                }

                                msg_callback.obj = datalist;
                            }
                        }
                        msg_callback.setData(bundle);
                        LogUtil.i(LogUtil.LOG, "DeviceManager:GetDevList->sendMessage");
                        mHandler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {
                        // A failed list request still produces exactly one Message, carrying the
                        // code and text as strings and no msg.obj.
                        Message msg_callback = mHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", i + "");
                        bundle.putString("msg", s);
                        msg_callback.setData(bundle);
                        mHandler.sendMessage(msg_callback);
                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * 获取设备列表，已经处理p2pid的数据
     *
     * @param resultlistener
     */
    public void GetDevList(final ResultAllListener resultlistener) {
        // Listener form of GetDevListForList. The Handler created here belongs to the calling
        // thread, so the listener runs there and the thread needs a Looper. "result" equal to "0"
        // means success and the list from msg.obj becomes the "data" model; any other code is
        // parsed back to an int for onError.
        GetDevListForList(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                if (bundle.getString("result").equals("0")) {
                    //通过设备mc获取的设备，，result，msg，data
                    ResultSupport resultSupport = new ResultSupport();
                    resultSupport.setResult(Integer.parseInt(bundle.getString("result")));
                    resultSupport.setMsg(bundle.getString("msg"));
                    // msg.obj is the ArrayList built in GetDevListForList, or null when the
                    // service returned result 0 without a model.
                    resultSupport.setModel("data", msg.obj);
                    resultlistener.onSuccess(resultSupport);
                } else {
                    resultlistener.onError(Integer.parseInt(bundle.getString("result")), bundle.getString("msg"));
                }
                return false;
            }
        }));
    }

    /**
     * 连续多次控制云台
     *
     * @param PtzDirection 云台方向
     * @param CtlNum       连续次数
     */
    public void dyuControlPtz(final int PtzDirection, final int CtlNum, final ResultAllListener resultalllistener) {
        // Sends CtlNum ControlPtz requests in the given direction for the stored user, device and
        // session, then reports once. A count of 0 or less sends nothing but still calls
        // onSuccess, and ControlPtz errors are not reported at all.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {

                // A separate counter keeps CtlNum intact for the progress log; with CtlNum 3 the
                // log shows 1, 2 and 3 of 3 as rqNum falls to 2, 1 and 0.
                int rqNum = CtlNum;
                while (rqNum > 0) {
                    // The loop has no delay between requests, and the callbacks do nothing except
                    // overwrite the shared mResultsupport field on success.
                    RequestManager.ControlPtz(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getLoginSession(), PtzDirection,
                            DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                                @Override
                                public void onSuccess(ResultSupport resultSupport) {
                                    mResultsupport = resultSupport;
                                }

                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                    rqNum = rqNum - 1;
                    LogUtil.i(LogUtil.LOG, "ControlPtz（云台控制）请求次数:rqNum=" + (CtlNum - rqNum) + ",总次数=" + CtlNum);
                }
                // The listener gets whatever mResultsupport holds at this point: the newest result
                // a ControlPtz success callback has already stored, from this call or an earlier
                // one, or the initial empty ResultSupport if none has run.
                resultalllistener.onSuccess(mResultsupport);
            }
        });
    }

    /**
     * 程序内部使用
     * 获取本地文件
     *
     * @param strdirectory             拍照保存目录
     * @param strdirectory_temp        录像保存目录
     * @param strdirectory_temp_imgvid 预览图保存目录
     */
    public List<LocalFile> getloadFileList(String strdirectory, String strdirectory_temp, String strdirectory_temp_imgvid) {
        // Builds the local media list on the calling thread. Each .mp4 file in the video directory
        // becomes a flag-1 entry with date, name, path, duration and, when one exists, a preview
        // image path; after them come flag-0 entries for every entry of the photo directory.
        // Missing directories are created first, and the list is empty when either directory
        // cannot be listed.
        List<LocalFile> detailFileList = new ArrayList<LocalFile>();

        File filedirectory = new File(strdirectory);
        File filedirectory_temp = new File(strdirectory_temp);
        File filedirectory_temp_imgvid = new File(strdirectory_temp_imgvid);

        LogUtil.i(LogUtil.LOG, "getloadFileList（获取本地录像，图片，预览图）请求开始:localCameraRoot=" + strdirectory + ",localVideoRoot=" + strdirectory_temp + ",localVideoRootpreview=" + strdirectory_temp_imgvid);

        //创建本地录像目录
        if (!filedirectory_temp.exists()) {
            filedirectory_temp.mkdirs();
        }
        //创建本地照相目录
        if (!filedirectory.exists()) {
            filedirectory.mkdirs();
        }
        if (!filedirectory.exists()) {
            filedirectory.mkdirs();
        }
        //创建本地预览图目录
        if (!filedirectory_temp_imgvid.exists()) {
            filedirectory_temp_imgvid.mkdirs();
        }

        // listFiles returns null when the path is not a readable directory, and Java defines no
        // order for its entries, so the reverse loops below reverse whatever order the platform
        // returns.
        File[] strvideos = filedirectory_temp.listFiles();
        File[] dirfiles = filedirectory.listFiles();
        if (strvideos != null && dirfiles != null) {
            int strvideossize = strvideos.length;
            //1是视频，0是照片
            for (int i = strvideossize - 1; i >= 0; i--) {
                // contains matches ".mp4" anywhere in the name and is case-sensitive, so
                // "clip.mp4.tmp" is listed while "clip.MP4" is skipped.
                if (!strvideos[i].getName().contains(".mp4"))
                    continue;
                LocalFile bean = new LocalFile();
                // HH is the 24-hour field, so 13:05 and 01:05 format differently.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // lastModified is in milliseconds since the epoch and is formatted in the device's
                // default time zone; a file whose time cannot be read reports 0, which formats as
                // the epoch in that zone.
                String strdate = sdf.format(new Date(strvideos[i].lastModified()));
                bean.setCreateDate(strdate);
                //设置名称
                bean.setFileName(strvideos[i].getName());
                //设置文件路径
                bean.setFilePath(strvideos[i].getAbsolutePath());
                bean.setFlag(1);


                // String.replace swaps every ".mp4" in the name, so "a.mp4" looks for "a.jpg" in
                // the preview directory; when that file is absent the preview path is left unset.
                String strpreviewimg = strvideos[i].getName().replace(".mp4", ".jpg");
                File f_strpreviewimg = new File(strdirectory_temp_imgvid + "/" + strpreviewimg);
                if (f_strpreviewimg.exists()) {
                    //设置视频预览图路径
                    bean.setfileVideoImagePath(strdirectory_temp_imgvid + "/" + strpreviewimg);
                }

                //设置时长
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                try {
                    // METADATA_KEY_DURATION is a text value in milliseconds. A file the retriever
                    // cannot open, a missing duration (parseLong throws on null) or a non-numeric
                    // value all leave the duration unset without stopping the scan.
                    retr.setDataSource(strvideos[i].getAbsolutePath());
                    String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    long timeInmillisec = Long.parseLong(duration);
                    bean.setDuration(timeInmillisec);
                } catch (Exception e) {

                } finally {
                    try {
                        // release runs in finally so the retriever is freed even when reading
                        // fails, and an exception from release itself is ignored as well.
                        retr.release();
                    } catch (Exception e) {

                    }
                }

                detailFileList.add(bean);
            }
            // Photo entries get no extension filter and no duration, so any file or subdirectory
            // in this directory is listed with flag 0.
            for (int i = dirfiles.length - 1; i >= 0; i--) {
                LocalFile bean = new LocalFile();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strdate = sdf.format(new Date(dirfiles[i].lastModified()));
                bean.setCreateDate(strdate);
                //设置名称
                bean.setFileName(dirfiles[i].getName());
                //设置文件路径
                bean.setFilePath(dirfiles[i].getAbsolutePath());
                bean.setFlag(0);
                detailFileList.add(bean);
            }
        } else {
            // Reached when either listFiles call returned null; nothing is listed in that case,
            // even if the other directory was readable.
            LogUtil.i(LogUtil.LOG, "getloadFileList（获取本地录像，图片，预览图）请求完成:获取本地文件失败，应该是权限不够");
        }
        LogUtil.i(LogUtil.LOG, "getloadFileList（获取本地录像，图片，预览图）请求完成:cacheMap.size=" + detailFileList.size());
        // The list is never null; callers tell videos from photos by the flag rather than by
        // position.
        return detailFileList;
    }

    /**
     * 程序外部使用
     * 关联设备
     *
     * @param devid    要关联的设备id
     * @param shareuid 被关联的分享uid
     * @param handler
     */
    public void AddShareDev(final String devid, final String shareuid, final Handler handler) {
        // Adds a share of devid for the account shareuid, using the main service URL rather than
        // the device URL. The success Message includes the whole ResultSupport under "data", which
        // the phone-number overload below does not add.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.MonAddShareDev(devid, shareuid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of a null Bundle entry; the other handler callbacks in this class that
                        // build "msg" this way behave the same.
                        bundle.putString("msg", "" + support.getMsg());
                        bundle.putSerializable("data", support);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", errCode + "");
                        bundle.putString("msg", "" + errMsg);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     *
     * @param sharephone 手机号
     * @param handler
     */
    public void AddShareDev(final String sharephone, final Handler handler) {
        // Shares the stored device, not one given as an argument, with another user. A string
        // ValidateUtil.isMobile accepts is first resolved to an account through
        // MonGetAccountsByPhone; anything else is used as the account itself.
        common.execRunnable(new Runnable() {

            @Override
            public void run() {

                if (ValidateUtil.isMobile(sharephone)) {
                    //这里需要获取手机号对应的账号
                    RequestManager.MonGetAccountsByPhone(sharephone, DyuSharedPreferencesUtil.getCmsUrl(), mContext, new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            if (resultSupport.getResult() == 0) {
                                Map<String, Object> data = (Map<String, Object>) resultSupport.getModel("data");
                                String account = (String) data.get("Account");
                                String userName = (String) data.get("UserName");
                                // An empty Account means no account is linked to the phone; result
                                // "60" with a fixed message is sent instead of calling
                                // MonAddShareDev.
                                if (!account.equals("")) {

                                    //添加关联用户
                                    if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
                                        RequestManager.MonAddShareDev(DyuSharedPreferencesUtil.getDevID(), account, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                            @Override
                                            public void onSuccess(ResultSupport support) {
                                                Message msg = handler.obtainMessage();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("result", support.getResult() + "");
                                                bundle.putString("msg", "" + support.getMsg());
                                                msg.setData(bundle);
                                                handler.sendMessage(msg);
                                            }

                                            @Override
                                            public void onError(int errCode, String errMsg) {
                                                Message msg = handler.obtainMessage();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("result", errCode + "");
                                                bundle.putString("msg", "" + errMsg);
                                                msg.setData(bundle);
                                                handler.sendMessage(msg);
                                            }
                                        });
                                    } else {
                                        RequestManager.MonAddShareDev(DyuSharedPreferencesUtil.getDevID(), account, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                            @Override
                                            public void onSuccess(ResultSupport support) {
                                                Message msg = handler.obtainMessage();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("result", support.getResult() + "");
                                                bundle.putString("msg", "" + support.getMsg());
                                                msg.setData(bundle);
                                                handler.sendMessage(msg);
                                            }

                                            @Override
                                            public void onError(int errCode, String errMsg) {
                                                Message msg = handler.obtainMessage();
                                                Bundle bundle = new Bundle();
                                                bundle.putString("result", errCode + "");
                                                bundle.putString("msg", "" + errMsg);
                                                msg.setData(bundle);
                                                handler.sendMessage(msg);
                                            }
                                        });
                                    }

                                } else {
                                    Message msg = handler.obtainMessage();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("result", "60");
                                    bundle.putString("msg", "该手机号未注册");
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                }

                            } else {
                                // A phone lookup that returns a non-zero result is forwarded with
                                // its own code and message, and no share request is made.
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", resultSupport.getResult() + "");
                                bundle.putString("msg", resultSupport.getMsg());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        }

                        // Errors raised by the phone lookup are not passed on, so the handler
                        // receives no Message in that case.
                        @Override
                        public void onError(int errCode, String errMsg) {

                        }
                    });
                } else {
                    // Not a phone number: sharephone is passed straight through as the account to
                    // share with.
                    if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
                        RequestManager.MonAddShareDev(DyuSharedPreferencesUtil.getDevID(), sharephone, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport support) {
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", support.getResult() + "");
                                bundle.putString("msg", "" + support.getMsg());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", errCode + "");
                                bundle.putString("msg", "" + errMsg);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        });
                    } else {
                        RequestManager.MonAddShareDev(DyuSharedPreferencesUtil.getDevID(), sharephone, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport support) {
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", support.getResult() + "");
                                bundle.putString("msg", "" + support.getMsg());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", errCode + "");
                                bundle.putString("msg", "" + errMsg);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        });
                    }
                }

            }
        });

    }


    /**
     * 程序外部使用
     *
     * @param shareuid 被关联的分享uid
     * @param handler
     */
    public void DelShareDev(final String shareuid, final Handler handler) {
        // Removes shareuid's share of the stored device. For the tuling SDK type an unbind on the
        // other service runs first and its result decides whether the share is cancelled; other
        // types cancel the share directly.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {

                if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
                    // UnBindDevTuLing runs synchronously inside this runnable and reports every
                    // outcome through onSuccess, including its parse-failure result 61.
                    UnBindDevTuLing(DyuSharedPreferencesUtil.getApiKey(), shareuid, DyuSharedPreferencesUtil.getDevIDTuling(), new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            // Results -1 and 41002 end the call and are reported as they are; any
                            // other result, including 0 and the parse-failure 61, goes on to
                            // MonCancelShareDevMc.
                            if (support.getResult() == -1 || support.getResult() == 41002) {
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", support.getResult() + "");
                                bundle.putString("msg", "" + support.getMsg());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {
                                //删除分享设备
                                RequestManager.MonCancelShareDevMc(DyuSharedPreferencesUtil.getDevID(), shareuid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                    @Override
                                    public void onSuccess(ResultSupport support) {
                                        Message msg = handler.obtainMessage();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("result", support.getResult() + "");
                                        bundle.putString("msg", "" + support.getMsg());
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                    }

                                    @Override
                                    public void onError(int errCode, String errMsg) {
                                        Message msg = handler.obtainMessage();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("result", errCode + "");
                                        bundle.putString("msg", "" + errMsg);
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                    }
                                });
                            }
                        }

                        // UnBindDevTuLing never calls onError, reporting every outcome through
                        // onSuccess, so this callback never runs.
                        @Override
                        public void onError(int errCode, String errMsg) {

                        }
                    });
                } else {
                    // Other SDK types skip the unbind step and cancel the share on the main
                    // service directly.
                    RequestManager.MonCancelShareDevMc(DyuSharedPreferencesUtil.getDevID(), shareuid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            Message msg = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", support.getResult() + "");
                            bundle.putString("msg", "" + support.getMsg());
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Message msg = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", errCode + "");
                            bundle.putString("msg", "" + errMsg);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    });
                }

            }
        });

    }

    /**
     * 程序外部使用
     *
     * @param phone   手机号
     * @param handler 这里需要获取手机号对应的账号
     */
    public void DelShareDevByPhone(final String phone, final Handler handler) {
        // Works like DelShareDev without the tuling unbind step: a phone number accepted by
        // isMobile is resolved to an account first, any other string is used as the account, and
        // that account's share of the stored device is cancelled on the main service.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {

                if (ValidateUtil.isMobile(phone)) {
                    RequestManager.MonGetAccountsByPhone(phone, DyuSharedPreferencesUtil.getCmsUrl(), mContext, new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport support2) {
                            if (support2.getResult() == 0) {
                                Map<String, Object> data = (Map<String, Object>) support2.getModel("data");
                                String account = (String) data.get("Account");
                                String userName = (String) data.get("UserName");
                                // An empty account yields result "60" with a fixed message and no
                                // cancel request is made.
                                if (!account.equals("")) {
                                    //删除关联用户
                                    RequestManager.MonCancelShareDevMc(DyuSharedPreferencesUtil.getDevID(), account, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                        @Override
                                        public void onSuccess(ResultSupport support) {
                                            Message msg = handler.obtainMessage();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("result", support.getResult() + "");
                                            bundle.putString("msg", "" + support.getMsg());
                                            msg.setData(bundle);
                                            handler.sendMessage(msg);
                                        }

                                        @Override
                                        public void onError(int errCode, String errMsg) {
                                            Message msg = handler.obtainMessage();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("result", errCode + "");
                                            bundle.putString("msg", "" + errMsg);
                                            msg.setData(bundle);
                                            handler.sendMessage(msg);
                                        }
                                    });

                                } else {
                                    Message msg = handler.obtainMessage();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("result", "60");
                                    bundle.putString("msg", "该手机号没绑定帐号");
                                    msg.setData(bundle);
                                    handler.sendMessage(msg);
                                }

                            } else {
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", support2.getResult() + "");
                                bundle.putString("msg", support2.getMsg());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        }

                        // A failing phone lookup sends nothing to the handler.
                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                } else {
                    // Not a phone number: the string itself is used as the account whose share is
                    // cancelled.
                    RequestManager.MonCancelShareDevMc(DyuSharedPreferencesUtil.getDevID(), phone, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            Message msg = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", support.getResult() + "");
                            bundle.putString("msg", "" + support.getMsg());
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Message msg = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", errCode + "");
                            bundle.putString("msg", "" + errMsg);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    });
                }

            }
        });

    }

    /**
     * 程序外部使用
     * 关联列表
     *
     * @param handler
     */
    public void DevShareList(final Handler handler) {
        // Passes the caller's handler straight to MonGetDevShareListMc, so the Message layout is
        // whatever that method sends; nothing here adds "result" or "msg" entries.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {

                RequestManager.MonGetDevShareListMc(DyuSharedPreferencesUtil.getCmsUrl(), handler);
            }
        });
    }


    /**
     * 程序外部使用
     *
     * @param devid 要解绑的设备id
     * @param mhand
     */
    public void UnBindDev(final String devid, final Handler mhand) {
        // Unbinds a device from the current user. The tuling branch unbinds the stored tuling
        // device ID on the other service and then deletes the stored getDevID() device, so it
        // ignores the devid argument; other SDK types delete devid directly.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
                    UnBindDevTuLing(DyuSharedPreferencesUtil.getApiKey(), DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevIDTuling(), new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            // Result -1 or 41002 is reported and DelDev is skipped; any other
                            // result, 61 included, goes on to DelDev.
                            if (support.getResult() == -1 || support.getResult() == 41002) {
                                Message msg = mhand.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", support.getResult() + "");
                                bundle.putString("msg", "" + support.getMsg());
                                msg.setData(bundle);
                                mhand.sendMessage(msg);
                            } else {
                                RequestManager.DelDev(DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                                    @Override
                                    public void onSuccess(ResultSupport support) {
                                        Message msg = mhand.obtainMessage();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("result", support.getResult() + "");
                                        bundle.putString("msg", "" + support.getMsg());
                                        msg.setData(bundle);
                                        mhand.sendMessage(msg);
                                    }

                                    @Override
                                    public void onError(int errCode, String errMsg) {
                                        Message msg = mhand.obtainMessage();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("result", errCode + "");
                                        bundle.putString("msg", "" + errMsg);
                                        msg.setData(bundle);
                                        mhand.sendMessage(msg);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                } else {
                    // Only this non-tuling branch adds the ResultSupport under "data" on success;
                    // the tuling path reports string entries only.
                    RequestManager.DelDev(devid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            Message msg = mhand.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", support.getResult() + "");
                            bundle.putString("msg", "" + support.getMsg());
                            bundle.putSerializable("data", support);
                            msg.setData(bundle);
                            mhand.sendMessage(msg);
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Message msg = mhand.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", errCode + "");
                            bundle.putString("msg", "" + errMsg);
                            msg.setData(bundle);
                            mhand.sendMessage(msg);
                        }
                    });
                }
            }
        });
    }


    /**
     * 程序外部使用
     *
     * @param devid 要绑定的设备id
     * @param mhand
     */
    public void BindDev(final String devid, final Handler mhand) {
        // Adds devid to the current account on the main service and forwards the outcome as a
        // Message with string "result" and "msg", plus the ResultSupport under "data" on success.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.AddDev(devid, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg = mhand.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", "" + support.getMsg());
                        bundle.putSerializable("data", support);
                        msg.setData(bundle);
                        mhand.sendMessage(msg);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        Message msg = mhand.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", errCode + "");
                        bundle.putString("msg", "" + errMsg);
                        msg.setData(bundle);
                        mhand.sendMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     *
     * @param mhand
     */
    public void UnBindDevAll(final Handler mhand) {

        // Chooses from the stored current bean's group ID: GetDevBySn sets 1 when the device's
        // Account differs from the logged-in user, so the user's own share is cancelled; any other
        // value unbinds the stored device. A current bean must be stored before calling, and the
        // request itself runs inside the chosen method's runnable.
        if (DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() == 1) {
            //解绑分享设备
            DelShareDev(DyuSharedPreferencesUtil.getUserID(), mhand);
        } else {
            UnBindDev(DyuSharedPreferencesUtil.getDevID(), mhand);
        }

    }


    /**
     * 程序外部使用
     * 绑定设备
     *
     * @param userid
     * @param userName
     * @param imageUrl
     * @param handler
     */
    public void BindDevTuLing(final String userid, final String userName, final String imageUrl, final Handler handler) {
        // Binds the stored tuling device to a user on the other service. A userid that isMobile
        // accepts is resolved to an account first; on that path the lookup's UserName replaces the
        // userName argument, because the inner local of the same name hides the parameter. Both
        // paths report through the handler with string "result" and "msg".
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                if (ValidateUtil.isMobile(userid)) {
                    //这里需要获取手机号对应的账号
                    RequestManager.MonGetAccountsByPhone(userid, DyuSharedPreferencesUtil.getCmsUrl(), mContext, new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport resultSupport) {
                            if (resultSupport.getResult() == 0) {
                                Map<String, Object> bean = (Map<String, Object>) resultSupport.getModel("data");
                                String account = (String) bean.get("Account");
                                String userName = (String) bean.get("UserName");
                                // An empty Account means the phone has no account; result "60" is
                                // sent and no bind is attempted.
                                if (!account.equals("")) {
                                    // The resolved account is sent as uid.
                                    BindDevTuLing(account, DyuSharedPreferencesUtil.getDevIDTuling(), userName, imageUrl, new ResultAllListener() {
                                        @Override
                                        public void onSuccess(ResultSupport support) {
                                            Message msg = handler.obtainMessage();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("result", support.getResult() + "");
                                            bundle.putString("msg", support.getMsg());
                                            msg.setData(bundle);
                                            handler.sendMessage(msg);
                                        }

                                        @Override
                                        public void onError(int errCode, String errMsg) {
                                            Message msg = handler.obtainMessage();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("result", errCode + "");
                                            bundle.putString("msg", errMsg);
                                            msg.setData(bundle);
                                            handler.sendMessage(msg);
                                        }
                                    });
                                } else {
                                    Message msg = handler.obtainMessage();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("result", "60");
                                    bundle.putString("msg", "该手机号没绑定帐号");
                                    msg.setData(bundle);
                                    LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵-获取手机帐号）该手机号没绑定帐号");
                                    handler.sendMessage(msg);
                                }

                            } else {
                                LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵-获取手机帐号）获取失败，result=" + resultSupport.getResult() + ",msg=" + resultSupport.getMsg());
                                Message msg = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                bundle.putString("result", resultSupport.getResult() + "");
                                bundle.putString("msg", resultSupport.getMsg());
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        }

                        // Lookup errors are not forwarded, so the handler receives no Message when
                        // MonGetAccountsByPhone fails this way.
                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                } else {
                    // A non-phone userid is sent as uid together with the caller's userName and
                    // imageUrl.
                    LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵-帐号绑定）userid=" + userid + ",userName=" + userName + ",imageUrl=" + imageUrl);
                    BindDevTuLing(userid, DyuSharedPreferencesUtil.getDevIDTuling(), userName, imageUrl, new ResultAllListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            Message msg = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", support.getResult() + "");
                            bundle.putString("msg", support.getMsg());
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            Message msg = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            bundle.putString("result", errCode + "");
                            bundle.putString("msg", errMsg);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * 程序内部使用
     * 绑定设备
     *
     * @param uid
     * @param deviceId
     * @param name
     * @param imageUrl
     */
    public void BindDevTuLing(String uid, String deviceId, String name, String imageUrl, ResultAllListener resultlistener) {

        // Bind request that waits on the calling thread for BaseHttpRequest.RequestPost to return
        // the reply text from the "/app-author/bind" path of AppConfig.geSerUrl_http(), then calls
        // the listener before returning. The stored API key is always included with the four
        // arguments.
        ResultSupport resultSupport = new ResultSupport();

        Map<String, String> args = new HashMap<>();
        args.put("apiKey", DyuSharedPreferencesUtil.getApiKey());
        args.put("uid", uid);
        args.put("deviceId", deviceId);
        // Null name or imageUrl is sent as an empty string rather than left out of the arguments.
        args.put("name", name == null ? "" : name);
        args.put("imageUrl", imageUrl == null ? "" : imageUrl);
        String UrlGetImage = AppConfig.geSerUrl_http() + "/app-author/bind";
        LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵）最基本请求方法开始请求:url=" + UrlGetImage + ",uid=" + uid + ",deviceId=" + deviceId + ",name=" + name + ",imageUrl=" + imageUrl);
        String result = BaseHttpRequest.RequestPost(UrlGetImage, args, "utf8");
        LogUtil.i(LogUtil.LOG, "BindDevTuLing（绑定设备-图灵）最基本请求方法请求完成:result=" + result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            // The reply must be JSON with "code" and "desc"; code is parsed to an int, so a reply
            // such as {"code":"0","desc":"ok"} gives result 0 with message "ok".
            String code = jsonObject.getString("code");
            String desc = jsonObject.getString("desc");
            resultSupport.setResult(Integer.parseInt(code));
            resultSupport.setMsg(desc);
            resultlistener.onSuccess(resultSupport);
        } catch (Exception e) {
            // Any failure here, whether a null or non-JSON reply, a missing field or a non-numeric
            // code, goes to onError with 61. Because onSuccess is called inside the try, an
            // exception thrown by the listener also lands here and triggers onError.
            // UnBindDevTuLing instead reports parse failures through onSuccess.
            resultlistener.onError(61, "解绑解析出错");
        }


    }

    /**
     * 程序外部使用
     *
     * @param handler
     */
    public void BindDevTuLing(final Handler handler) {
        // Binds with the stored user ID, the stored tuling device ID and the stored user info's
        // name and image URL; getUserinfo() is read twice and must not return null.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                BindDevTuLing(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevIDTuling(), DyuSharedPreferencesUtil.getUserinfo().getName(), DyuSharedPreferencesUtil.getUserinfo().getImageUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", support.getMsg());
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", errCode + "");
                        bundle.putString("msg", errMsg);
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * 解绑设备
     *
     * @param userid
     * @param devid
     * @param handler
     */
    public void UnBindDevTuLing(final String userid, final String devid, final Handler handler) {
        // Runs the unbind with the stored API key and the given IDs. Since that method reports
        // every outcome through onSuccess, the handler gets one Message per call, with "result" as
        // a string and a "msg" that is never null.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                UnBindDevTuLing(DyuSharedPreferencesUtil.getApiKey(), userid, devid, new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", support.getMsg() + "");
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                    // Never reached, because UnBindDevTuLing never calls onError.
                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序内部使用
     * 解绑设备
     *
     * @param apiKey
     * @param uid
     * @param deviceId
     */
    public void UnBindDevTuLing(String apiKey, String uid, String deviceId, ResultAllListener resultlistener) {

        // Unbind request that waits on the calling thread for the reply text from the
        // "/app-author/unbind" path and converts its JSON "code" and "desc" into a ResultSupport.
        // A reply that cannot be parsed becomes result 61 and is still delivered through
        // onSuccess; DelShareDev and UnBindDev compare that value against -1 and 41002.
        ResultSupport resultSupport = new ResultSupport();

        Map<String, String> args = new HashMap<>();
        args.put("apiKey", apiKey);
        args.put("uid", uid);
        args.put("deviceId", deviceId);
        String UrlGetImage = AppConfig.geSerUrl_http() + "/app-author/unbind";
        LogUtil.i(LogUtil.LOG, "UnBindDevTuLing（解绑设备-图灵）开始请求:url=" + UrlGetImage + ",uid=" + uid + ",deviceId=" + deviceId);
        String result = BaseHttpRequest.RequestPost(UrlGetImage, args, "utf8");
        LogUtil.i(LogUtil.LOG, "UnBindDevTuLing（解绑设备-图灵）请求完成:result=" + result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            String desc = jsonObject.getString("desc");
            // setResult runs only after both fields are read and code has parsed, so a partial
            // reply sets neither value before the catch writes 61 and its fixed message.
            resultSupport.setResult(Integer.parseInt(code));
            resultSupport.setMsg(desc);
        } catch (Exception e) {
            resultSupport.setResult(61);
            resultSupport.setMsg("解绑解析出错");

        }
        // Called outside the try, so an exception thrown by the listener propagates to the caller
        // instead of being turned into result 61.
        resultlistener.onSuccess(resultSupport);
    }

    /**
     * 程序外部使用
     *
     * @param handler
     */
    public void UnBindDevTuLing(final Handler handler) {
        // Same as the two-ID form, but with the stored user ID and stored tuling device ID.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                UnBindDevTuLing(DyuSharedPreferencesUtil.getApiKey(), DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevIDTuling(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", support.getMsg() + "");
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * 获取绑定状态
     *
     * @param handler
     */
    public void bindStatusTuLing(final Handler handler) {
        // Runs the status query with the stored API key, user ID and tuling device ID.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                bindStatusTuLing(DyuSharedPreferencesUtil.getApiKey(), DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getDevIDTuling(), handler);
            }
        });
    }

    /**
     * 程序内部使用
     * 获取绑定状态
     *
     * @param apiKey
     * @param uid
     * @param deviceId
     * @param handler
     */
    public void bindStatusTuLing(String apiKey, String uid, String deviceId, Handler handler) {

        // Status query that waits for the reply text from the "/app-author/bind_status" path and
        // forwards the reply's "code" and "desc" strings without parsing, so a non-numeric code
        // reaches the handler as it is; Message.what is left at its default 0.
        Message msg = handler.obtainMessage();
        Bundle bundle = new Bundle();

        Map<String, String> args = new HashMap<>();
        args.put("apiKey", apiKey);
        args.put("uid", uid);
        args.put("deviceId", deviceId);
        String UrlGetImage = AppConfig.geSerUrl_http() + "/app-author/bind_status";
        LogUtil.i(LogUtil.LOG, "bindStatusTuLing（获取绑定状态-图灵）开始请求:url=" + UrlGetImage + ",uid=" + DyuSharedPreferencesUtil.getUserID() + ",deviceId=" + DyuSharedPreferencesUtil.getDevIDTuling());
        String result = BaseHttpRequest.RequestPost(UrlGetImage, args, "utf8");
        LogUtil.i(LogUtil.LOG, "bindStatusTuLing（获取绑定状态-图灵）请求完成:result=" + result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            String desc = jsonObject.getString("desc");
            bundle.putString("result", code);
            bundle.putString("msg", desc);
            msg.setData(bundle);
            handler.sendMessage(msg);
        } catch (Exception e) {
            // A null, non-JSON or incomplete reply is reported as "61" with a fixed message, so
            // the handler gets one Message on either path.
            bundle.putString("result", "61");
            bundle.putString("msg", "查看绑定状态解析出错");
            msg.setData(bundle);
            handler.sendMessage(msg);
        }


    }

    /**
     * 程序外部使用
     * 聊天记录
     *
     * @param userId
     * @param recentDays
     * @param type
     * @param searchKey
     * @param current
     * @param size
     * @param asc
     * @param startDay
     * @param endDay
     * @param deviceNumber
     */
    public void queryChatRecord(final int userId, final int recentDays, final int type, final String searchKey, final int current, final int size, final boolean asc,
                                final String startDay, final String endDay, final String deviceNumber, final Handler handler) {
        // Posts the chat-record query through BaseHttpRequest.RequestPost and hands the raw
        // response text to the handler under "result" without parsing. There is no "msg" entry and
        // Message.what stays 0, so the receiver must parse the text itself.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                Map<String, String> args = new HashMap<>();
                args.put("apiKey", DyuSharedPreferencesUtil.getApiKey());
                // Numbers are sent as decimal text and asc as "true" or "false"; a null searchKey,
                // startDay, endDay or deviceNumber is placed in the map as null.
                args.put("userId", userId + "");
                args.put("recentDays", recentDays + "");
                args.put("type", type + "");
                args.put("searchKey", searchKey);
                args.put("current", current + "");
                args.put("size", size + "");
                args.put("asc", asc == true ? "true" : "false");
                args.put("startDay", startDay);
                args.put("endDay", endDay);
                args.put("deviceNumber", deviceNumber);
                String UrlGetImage = AppConfig.geSerUrl_http() + "/app-author/bind_status";
                LogUtil.i(LogUtil.LOG, "bindStatusTuLing（获取绑定状态-图灵）开始请求:url=" + UrlGetImage + ",uid=" + DyuSharedPreferencesUtil.getUserID() + ",deviceId=" + DyuSharedPreferencesUtil.getDevIDTuling());
                String result = BaseHttpRequest.RequestPost(UrlGetImage, args, "utf8");
                LogUtil.i(LogUtil.LOG, "bindStatusTuLing（获取绑定状态-图灵）请求完成:result=" + result);
                //发送msg

                Bundle bundle = new Bundle();
                bundle.putString("result", result);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * 程序内部使用(5)
     * 获取设备电量
     */
    public void GET_DEV_ELECTRICITY(final Handler handler) {
        // Sends OperateDevice command 25 with an empty body. The reply handling recurs in the
        // command wrappers below: Message.what and "result" carry the server result, "msg" is the
        // text MsgEnum.GetCODE_ERROR_OperateDevice gives for that code rather than the server's
        // own message, and only result 0 adds parsed fields.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_data = "";
                // The device ID and URL are read when the runnable runs, so a GetDevBySn that
                // finishes before this point sends the command to the newly selected device.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 25, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {
                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");

                            try {
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");
                                // Both fields are read before either is stored, so a reply lacking
                                // one of them yields a Message with only "result" and "msg".
                                String BatteryState = mJson.getString("BatteryState").trim();
                                String Percentage = mJson.getString("Percentage").trim();

                                bundle.putString("BatteryState", BatteryState);
                                bundle.putString("Percentage", Percentage);

                            } catch (JSONException e) {
                                // Parse failures are only printed; the Message is still sent,
                                // without the battery fields.
                                e.printStackTrace();

                            }

                        }
                        msg_callback.setData(bundle);

                        handler.sendMessage(msg_callback);

                    }

                    // OperateDevice errors are dropped here, so the handler receives no Message
                    // for them; the other command wrappers below drop them the same way.
                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序 外部使用
     * (6)
     * 获取MP3音量
     */
    public void GET_MP3_VOLUME(final Handler handler) {
        // Sends command 11 with an empty body and, on result 0, copies the trimmed mp3Volume text
        // from the reply; the value is passed on as a string, not converted to a number.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_data = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 11, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {
                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");

                            try {
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");
                                // A missing mp3Volume is only printed, leaving the Message with
                                // "result" and "msg" alone.
                                String mp3Volume = mJson.getString("mp3Volume").trim();
                                bundle.putString("mp3Volume", mp3Volume);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    // Like the other command wrappers, a failed request sends nothing, so a caller
                    // waiting on this handler gets no reply.
                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序内部使用
     * (7)
     * 设置MP3音量
     *
     * @param volumeNum
     */
    public void SET_MP3_VOLUME(final int volumeNum, final Handler handler) {
        // Sends command 10 carrying the volume; the reply has no fields to parse, so the Message
        // holds only the result code and its MsgEnum text.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {

                String xmlnode1_S = "<mp3Volume>";
                String xmlnode1_E = "</mp3Volume>";
                // The value is written unchecked into the element, so volumeNum 7 gives the body
                // "<mp3Volume>7</mp3Volume>" and a negative number is sent as written.
                String xml_data = xmlnode1_S + volumeNum + xmlnode1_E;
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 10, xml_data + "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);


                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }


    /**
     * 程序外部使用
     * (8)
     * 获取设备信息
     */
    public void LoadDevInfo(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // Sends command 20 with an empty body; on result 0 the reply must contain DevVer,
                // DevID, SSID, DevIP and MAC for any of them to be copied.
                String xml_data = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 20, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {
                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");

                            try {
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");
                                // All five fields are read before any is stored, so if one is
                                // missing none of them reaches the Bundle.
                                String DevVer = mJson.getString("DevVer").trim();
                                String DevID = mJson.getString("DevID").trim();
                                String SSID = mJson.getString("SSID").trim();
                                String DevIP = mJson.getString("DevIP").trim();
                                String MAC = mJson.getString("MAC").trim();
                                bundle.putString("DevVer", DevVer);
                                bundle.putString("DevID", DevID);
                                bundle.putString("SSID", SSID);
                                bundle.putString("DevIP", DevIP);
                                bundle.putString("MAC", MAC);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);


                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序内部使用
     * (9)
     * 设备童锁控制
     *
     * @param LockState
     */
    public void SET_DEV_CHILDREN_LOCK(final int LockState, final Handler handler) {
        // Sends command 26 with the lock state; the reply is reduced to its result code and
        // MsgEnum text.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {

                String xmlnode1_S = "<LockState>";
                String xmlnode1_E = "</LockState>";
                // LockState is inserted unchecked, so 1 gives the body "<LockState>1</LockState>".
                String xml_data = xmlnode1_S + LockState + xmlnode1_E;
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 26, xml_data + "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));

                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * (10)
     * 获取设备下童锁控制
     */
    public void GET_DEV_CHILDREN_LOCK(final Handler handler) {
        // Sends command 27 with an empty body and, on result 0, copies the trimmed LockState text
        // into the Bundle under the same key.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_data = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 27, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {
                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");
                            try {
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");
                                // A reply without LockState is only printed, and the Message is
                                // still sent with "result" and "msg".
                                String LockState = mJson.getString("LockState").trim();
                                bundle.putString("LockState", LockState);

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        }
                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * (11)
     * 关机
     */
    public void SET_DEV_SHUTDOWN(final Handler handler) {
        // Sends command 28 with an empty body to the stored device; only the result code and its
        // MsgEnum text are reported.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_data = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 28, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));

                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * (12)
     * 氛围灯设置
     *
     * @param LedArrayState
     */
    public void SET_DEV_LED_ARRAY(final int LedArrayState, final Handler handler) {
        // Sends command 29 carrying the LED state; nothing is parsed from the reply.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {

                String xmlnode1_S = "<LedArrayState>";
                String xmlnode1_E = "</LedArrayState>";
                // The state is inserted unchecked, so 2 gives "<LedArrayState>2</LedArrayState>".
                String xml_data = xmlnode1_S + LedArrayState + xmlnode1_E;
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 29, xml_data + "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));


                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * (13)
     * 获取氛围灯
     */
    public void GET_DEV_LED_ARRAY(final Handler handler) {
        // Sends command 30 with an empty body and, on result 0, copies the trimmed LedArrayState
        // text under the same key.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_data = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 30, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {
                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");
                            try {
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");
                                // A reply without LedArrayState is only printed; the Message still
                                // goes out with "result" and "msg".
                                String LedArrayState = mJson.getString("LedArrayState").trim();

                                bundle.putString("LedArrayState", LedArrayState);

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        }
                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }


    /**
     * 程序外部使用
     * (15)
     * 设置声音提示，欢迎提示和网络提示为 -1 时按 1 发送
     * * @param videoPrompt
     * * @param welcomePrompt 欢迎声音
     * * @param networkPrompt 网络声音
     */
    public void SET_VOICE_PROMPT(final int videoPrompt, final int welcomePrompt, final int networkPrompt, final Handler handler) {
        // Builds one body with welcomePrompt, networkPrompt and videoPrompt blocks, each given the
        // fixed window 0001 to 2359, and sends it as command 16. Only the welcome and network
        // flags turn -1 into 1; for example (video 0, welcome -1, network 0) sends flags 1, 0 and
        // 0 for welcome, network and video.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // videoPrompt has no such mapping, so a videoPrompt of -1 goes out as -1.
                int mweclomePrompt = welcomePrompt == -1 ? 1 : welcomePrompt;
                int mnetworkPrompt = networkPrompt == -1 ? 1 : networkPrompt;
                int mvideoPrompt = videoPrompt;
                String mmessage = "<Message>" +
                        "<welcomePrompt><Flag>" + mweclomePrompt + "</Flag><BeginTime>0001</BeginTime><EndTime>2359</EndTime></welcomePrompt>" +
                        "<networkPrompt><Flag>" + mnetworkPrompt + "</Flag><BeginTime>0001</BeginTime><EndTime>2359</EndTime></networkPrompt>" +
                        "<videoPrompt><Flag>" + mvideoPrompt + "</Flag><BeginTime>0001</BeginTime><EndTime>2359</EndTime></videoPrompt></Message>";


                // The send is queued through a second common.execRunnable from inside the first;
                // mmessage is read there as an effectively final local.
                common.execRunnable(new Runnable() {
                    @Override
                    public void run() {
                        RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 16, mmessage, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                            @Override
                            public void onSuccess(ResultSupport support) {
                                Message msg_callback = handler.obtainMessage();
                                Bundle bundle = new Bundle();

                                //该动作指令执行的结果
                                msg_callback.what = support.getResult();//0 为成功，否则失败,
                                bundle.putString("result", support.getResult() + "");
                                bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));

                                msg_callback.setData(bundle);
                                handler.sendMessage(msg_callback);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });
                    }
                });


            }
        });
    }

    /**
     * 程序外部使用
     * (15)
     * 获取声音提示
     */
    public void GET_VOICE_PROMPT(final Handler handler) {
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // Sends command 17 with an empty body and, on result 0, reads only the videoPrompt
                // block; any welcomePrompt and networkPrompt blocks in the reply are not copied.
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 17, "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {
                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");
                            try {
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");

                                // Unlike the other getters, these three values are not trimmed;
                                // they are stored under keys prefixed with "videoPrompt_".
                                String videoPrompt = mJson.getJSONObject("videoPrompt").getString("Flag");
                                String videoPromptBeginTime = mJson.getJSONObject("videoPrompt").getString("BeginTime");
                                String videoPromptEndTime = mJson.getJSONObject("videoPrompt").getString("EndTime");

                                bundle.putString("videoPrompt_videoPrompt", videoPrompt);
                                bundle.putString("videoPrompt_BeginTime", videoPromptBeginTime);
                                bundle.putString("videoPrompt_EndTime", videoPromptEndTime);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * (16)
     * 设备静音时间段设置
     *
     * @param Flag
     * @param BeginTime
     * @param EndTime
     */
    public void SET_DEV_MUTE(final int Flag, final String BeginTime, final String EndTime, final Handler handler) {
        // Sends command 31 with three sibling elements and no enclosing Message element, unlike
        // SET_VOICE_PROMPT.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_flag = "<Flag>" + Flag + "</Flag>";
                String xml_begin = "<BeginTime>" + BeginTime + "</BeginTime>";
                String xml_end = "<EndTime>" + EndTime + "</EndTime>";

                // BeginTime and EndTime are inserted verbatim, so their format is up to the
                // caller; Flag 1 with "220000" and "070000" gives
                // "<Flag>1</Flag><BeginTime>220000</BeginTime><EndTime>070000</EndTime>".
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 31, xml_flag + xml_begin + xml_end, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));


                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * (17)
     * 获取设备静音时间段
     */
    public void GET_DEV_MUTE(final Handler handler) {
        // Sends command 32 with an empty body and, on result 0, returns Flag, BeginTime and
        // EndTime, with the two times padded as shown below.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_data = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 32, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {

                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");

                            try {
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");
                                String Flag = mJson.getString("Flag").trim();

                                // 时间补齐为6位
                                String BeginTime = mJson.getString("BeginTime").trim();
                                // Only lengths 1 to 5 get leading zeros, so "930" becomes
                                // "000930", while an empty string, a six-character value or
                                // anything longer is kept as it is.
                                if (BeginTime.length() == 5) {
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


                                String EndTime = mJson.getString("EndTime").trim();
                                // EndTime is padded the same way; for example "5" becomes
                                // "000005".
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


                                bundle.putString("Flag", Flag);
                                bundle.putString("BeginTime", BeginTime);
                                bundle.putString("EndTime", EndTime);

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        }

                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * (18)
     * 设备云台控制
     *
     * @param PtzDirection
     * @param Degree
     */
    public void PTZ_CTRL(final int PtzDirection, final int Degree, final Handler handler) {
        // Sends command 33 carrying a direction and an amount; the reply is reduced to its result
        // code and MsgEnum text.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xmlnode1_S = "<PtzDirection>";
                String xmlnode1_E = "</PtzDirection>";
                String xml_data = xmlnode1_S + PtzDirection + xmlnode1_E;

                String xmlnode2_S = "<Degree>";
                String xmlnode2_E = "</Degree>";
                // The body is the two elements back to back, so direction 4 with Degree 14 gives
                // "<PtzDirection>4</PtzDirection><Degree>14</Degree>", which is what
                // PTZ_CTRL_DragFanCenter sends for a 20-unit drag.
                xml_data = xml_data + xmlnode2_S + Degree + xmlnode2_E;

                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 33, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));

                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * (19)
     * 获取云台状态
     */
    public void GET_PTZ_STATUS(final Handler handler) {
        // Sends command 34 with an empty body and, on result 0, copies PtzDirectionH and
        // PtzDegreeH as trimmed text under the same keys.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_data = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 34, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {
                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");
                            try {
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");
                                // Both values are read before either is stored, so a reply missing
                                // one leaves out both.
                                String direction = mJson.getString("PtzDirectionH").trim();
                                String degree = mJson.getString("PtzDegreeH").trim();
                                bundle.putString("PtzDirectionH", direction);
                                bundle.putString("PtzDegreeH", degree);

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        }
                        msg_callback.setData(bundle);

                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * 云台中心控制,移动滑动的距离，然后转换成云台的命令
     *
     * @param direction           方向，-1 时按滑动方向决定
     * @param curent_progress     移动后控制滑块到的位置
     * @param before_ptz_progress 移动前控制滑块的位置
     */
    public void PTZ_CTRL_DragFanCenter(int direction, int curent_progress, int before_ptz_progress, ResultAllListener resultlistener) {

        // When the caller passes -1 the direction comes from the sign of the drag: a positive
        // difference gives 4, zero or negative gives 3; any other direction value is used as
        // given.
        int directionparam = curent_progress - before_ptz_progress > 0 ? 4 : 3;
        if (direction == -1)
            direction = directionparam;

        LogUtil.i(LogUtil.LOG, "云台控制:移动,移动差距=" + (curent_progress - before_ptz_progress) + ",newprogress=" + curent_progress + ",oldprogress=" + before_ptz_progress);
        // 按每 7 个刻度为一步
        int pcount = Math.abs(curent_progress - before_ptz_progress) / 7;

        LogUtil.i(LogUtil.LOG, "云台控制:移动,取商=" + pcount + "mdirrect=" + direction);

        // Only whole steps are sent: a drag from 10 to 30 gives a difference of 20, pcount 2 and a
        // Degree of 14, while a drag of 6 units or less sends nothing and the listener is never
        // called.
        if (pcount > 0) {
            int sendprogress = pcount * 7;
            LogUtil.i(LogUtil.LOG, "云台控制:确定刻度,,pc=" + sendprogress);
            // The Handler is created on the calling thread, which needs a Looper; PTZ_CTRL drops
            // its errors, so a failed request also leaves the listener uncalled.
            PTZ_CTRL(direction, sendprogress, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    ResultSupport support = new ResultSupport();
                    Bundle bundle = msg.getData();
                    support.setResult(Integer.parseInt(bundle.getString("result")));
                    support.setMsg(bundle.getString("msg"));
                    // On success the amount actually sent is returned under "data" in a map with
                    // key "pc", "14" in the 10-to-30 example; on a non-zero result the listener
                    // still gets onSuccess, with no data.
                    if (bundle.getString("result").equals("0")) {
                        Map<String, String> mapp = new HashMap<>();
                        mapp.put("pc", sendprogress + "");
                        LogUtil.i(LogUtil.LOG, "云台控制:移动返回成功,ptz_current_sendprogress(每次移动刻度)=" + sendprogress);
                        support.setModel("data", mapp);
                    }

                    resultlistener.onSuccess(support);
                    return false;
                }
            }));
        }
    }

    /**
     * 程序外部使用
     * (5)
     * 获取闹钟
     */
    public void GET_ALARM_CLOCK(final Handler handler) {
        // Sends command 35 with an empty body and, on result 0, turns the reply's Clock entries
        // into AlarmClockBean objects sent under "clocks".
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_data = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 35, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {
                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");
                            try {
                                JSONArray array = null;
                                ArrayList<AlarmClockBean> arraylist = new ArrayList<AlarmClockBean>();
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");
                                try {
                                    // XML.toJSONObject makes Clock an array only when the element
                                    // repeats; a single Clock is an object, so getJSONArray throws
                                    // and the catch below reads it that way.
                                    array = mJson.getJSONArray("Clock");
                                    if (array != null && array.length() > 0) {
                                        for (int i = 0; i < array.length(); i++) {
                                            JSONObject rowJsonObject = array.getJSONObject(i);
                                            // ID, RepeatMode and Time are read into the bean's ID,
                                            // repeat mode and time; one entry missing a field
                                            // throws out of the loop.
                                            String Flag = rowJsonObject.getString("ID");
                                            String remarks = rowJsonObject.getString("RepeatMode");
                                            String alarmTime = rowJsonObject.getString("Time");
                                            AlarmClockBean bean = new AlarmClockBean();
                                            bean.setID(Flag);
                                            bean.setRepeatMode(remarks);
                                            bean.setTime(alarmTime);
                                            arraylist.add(bean);
                                        }
                                    }
                                } catch (Exception e) {
                                    // 只有一个闹钟时 Clock 不是数组
                                    try {
                                        // If the array loop fails part way, this fallback throws
                                        // too because Clock is an array, so the list keeps the
                                        // entries added before the failure; with no Clock element
                                        // both attempts fail and an empty list is sent.
                                        JSONObject rowJsonObject = mJson.getJSONObject("Clock");
                                        String Flag = rowJsonObject.getString("ID");
                                        String remarks = rowJsonObject.getString("RepeatMode");
                                        String alarmTime = rowJsonObject.getString("Time");
                                        AlarmClockBean bean = new AlarmClockBean();
                                        bean.setID(Flag);
                                        bean.setRepeatMode(remarks);
                                        bean.setTime(alarmTime);
                                        arraylist.add(bean);
                                    } catch (Exception ee) {

                                    }
                                }
                                // The list is attached even when empty; only a reply without a
                                // Message element skips "clocks" entirely.
                                bundle.putSerializable("clocks", arraylist);
                            } catch (Exception e) {

                            }

                        }
                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * (6)
     * 删除闹钟
     */
    public void DEL_ALARM_CLOCK(final String ID, final Handler handler) {
        // Sends command 36 naming one alarm; the reply is reduced to its result code and MsgEnum
        // text.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xmlnode1_S = "<ID>";
                String xmlnode1_E = "</ID>";
                // The ID is inserted verbatim, as taken from a bean returned by GET_ALARM_CLOCK;
                // ID "2" gives the body "<ID>2</ID>".
                String xml_data = xmlnode1_S + ID + xmlnode1_E;
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 36, xml_data + "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));


                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);

                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     *
     * @param devname
     * @param mhandler
     */
    public void SetDevName(final String devname, final Handler mhandler) {
        // Renames the stored device through the device service URL; success adds the ResultSupport
        // under "data", and errors are not forwarded to the handler.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.SetDevName(DyuSharedPreferencesUtil.getDevID(), devname, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg = mhandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", support.getMsg() + "");
                        bundle.putSerializable("data", support);
                        msg.setData(bundle);
                        mhandler.sendMessage(msg);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     *
     * @param mhand
     */
    public void RebootDev(final Handler mhand) {
        // Asks RequestManager to reboot the stored device through the device service URL; success
        // adds the ResultSupport under "data", and errors send nothing.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.RebootDev(DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg = mhand.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", support.getMsg() + "");
                        bundle.putSerializable("data", support);
                        msg.setData(bundle);
                        mhand.sendMessage(msg);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     *
     * @param mhand
     */
    public void NotifyUpgrade(final Handler mhand) {
        // Calls RequestManager.NotifyUpgrade for the stored device through the device service URL;
        // success adds the ResultSupport under "data", and errors send nothing.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.NotifyUpgrade(DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg = mhand.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", support.getMsg() + "");
                        bundle.putSerializable("data", support);
                        msg.setData(bundle);
                        mhand.sendMessage(msg);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * 获取版本
     *
     * @param mhand
     */
    public void GetDevVersion(final Handler mhand) {
        // Requests the stored device's version information; errors send nothing.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.GetDevVersion(DyuSharedPreferencesUtil.getDevID(), DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg = mhand.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", support.getMsg() + "");
                        if (support.getResult() == 0) {
                            // On result 0 the model map's CurDevVer and NewDevVer are copied as
                            // text, and a missing entry becomes the string "null".
                            Map<String, Object> mapp = (Map<String, Object>) support.getModel("data");
                            String CurDevVer = (String) mapp.get("CurDevVer");
                            String NewDevVer = (String) mapp.get("NewDevVer");
                            bundle.putString("CurDevVer", CurDevVer + "");
                            bundle.putString("NewDevVer", NewDevVer + "");
                        }
                        msg.setData(bundle);
                        mhand.sendMessage(msg);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * 程序外部使用
     * 用于用户根据设备sn来获取设备信息
     *
     * @param devsn
     * @param mhand
     */
    public void GetDevBySn(final String devsn, final Handler mhand) {
        // Looks up a device by serial number on the main service. On success it both reports the
        // device's fields and makes it the current device: the stored device ID, device URL and
        // current bean are replaced, so later command wrappers that read them address this device.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                RequestManager.GetDevBySn(DyuSharedPreferencesUtil.getUserID(), DyuSharedPreferencesUtil.getLoginSession(), devsn, DyuSharedPreferencesUtil.getCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg = mhand.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", support.getMsg() + "");

                        if (support.getResult() == 0) {
                            LogUtil.i(LogUtil.LOG, "GetDevBySn(获取设备信息返回)data=" + support.getData());
                            Map<String, Object> map = (Map<String, Object>) support.getModel("data");
                            // Each field is converted with + "", so an absent one arrives as the
                            // text "null" instead of being left out.
                            bundle.putString("Devid", (String) map.get("Devid") + "");
                            bundle.putString("Name", (String) map.get("Name") + "");
                            bundle.putString("version", (String) map.get("version") + "");
                            bundle.putString("Logintime", (String) map.get("Logintime") + "");
                            bundle.putString("IpForUserLogin", (String) map.get("IpForUserLogin") + "");
                            bundle.putString("PortForUserLogin", (String) map.get("PortForUserLogin") + "");
                            bundle.putString("CloudStorageFlag", (String) map.get("CloudStorageFlag") + "");
                            bundle.putString("apiID", (String) map.get("apiID") + "");
                            bundle.putString("State", (String) map.get("State") + "");
                            bundle.putString("apiToken", (String) map.get("apiToken") + "");
                            bundle.putString("DevSN", (String) map.get("DevSN") + "");
                            bundle.putString("p2pID", (String) map.get("p2pID") + "");
                            bundle.putString("MAC", (String) map.get("MAC") + "");
                            bundle.putString("Account", (String) map.get("Account") + "");


                            VedioPointBean vedioPointBean = new VedioPointBean();

                            vedioPointBean.setDevID((String) map.get("Devid"));
                            vedioPointBean.setIpForUserlogin((String) map.get("IpForUserLogin"));
                            // PortForUserLogin must be a decimal string; a missing or non-numeric
                            // value throws here, after the Bundle is filled but before anything is
                            // stored or the Message is sent.
                            vedioPointBean.setPortForUserlogin(Integer.parseInt((String) map.get("PortForUserLogin")));
                            vedioPointBean.setName((String) map.get("Name"));
                            // State "1" sets the online flag; groupid is 0 when the stored user ID
                            // equals the device's Account and 1 otherwise, the value UnBindDevAll
                            // branches on.
                            vedioPointBean.setOnline(((String) map.get("State")).equals("1") ? true : false);
                            vedioPointBean.setGroupid(DyuSharedPreferencesUtil.getUserID().equals(map.get("Account")) ? 0 : 1);
                            vedioPointBean.setDevSN((String) map.get("DevSN"));
                            vedioPointBean.setApiID((String) map.get("apiID"));
                            vedioPointBean.setApiToken((String) map.get("apiToken"));
                            DyuSharedPreferencesUtil.setDevID(vedioPointBean.getDevID());
                            // The URL comes from the bean's getDeviceUrl and becomes the one every
                            // getDevCmsUrl-based command here uses next.
                            DyuSharedPreferencesUtil.setDevCmsUrl(vedioPointBean.getDeviceUrl());
                            // The reply's p2pID is not copied into the bean; when the previous
                            // current bean is the same device its p2pID is carried over, otherwise
                            // none is set here.
                            if (DyuSharedPreferencesUtil.getDevCurrentBean() != null && DyuSharedPreferencesUtil.getDevCurrentBean().getDevID().equals(vedioPointBean.getDevID()))
                                vedioPointBean.setP2pID(DyuSharedPreferencesUtil.getDevCurrentBean().getP2pID());
                            DyuSharedPreferencesUtil.setDevCurrentBean(vedioPointBean);
                        }
                        msg.setData(bundle);


                        mhand.sendMessage(msg);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }

    /**
     * p2p服务器获取ip
     *
     * @param handler
     * @param mStreamType 码流类型
     */
    public void GET_P2P_INFO(final String devID, final int mStreamType, final Handler handler) {
        // Sends the same command-23 request as dyuGetVideoPlayMsg for devID, but with the stored
        // user ID as account, and only reports the reply: p2pID, HashToken and the two ports go
        // into the Bundle as strings, with nothing cached and no p2pID lookup when it is empty.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                // The Message is obtained before the request and filled by whichever callback
                // runs.
                Message msg = handler.obtainMessage();
                StringBuilder XMLBody = new StringBuilder();
                XMLBody.append("<Message><Account>");
                XMLBody.append(DyuSharedPreferencesUtil.getUserID());
                XMLBody.append("</Account><LoginSession>");
                XMLBody.append(DyuSharedPreferencesUtil.getLoginSession());
                XMLBody.append("</LoginSession><StreamType>");
                XMLBody.append(mStreamType);
                XMLBody.append("</StreamType></Message>");
                String body = XMLBody.toString();
                RequestManager.OperateDevice(devID, 23, body, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {

                        Bundle bundle = new Bundle();
                        bundle.putString("result", resultSupport.getResult() + "");
                        bundle.putString("msg", resultSupport.getMsg());

                        JSONObject mJson;
                        if (resultSupport.getResult() == 0) {
                            String Message = (String) ((Map<String, Object>) resultSupport.getModel("data")).get("Message");
                            try {
                                // All four fields are read before any is stored, so a parse
                                // failure keeps "result" "0" but adds none of them; receivers must
                                // check for the keys, not only the result.
                                mJson = XML.toJSONObject(Message).getJSONObject("Message");
                                final String p2pID = mJson.getString("p2pID").trim();
                                final String HashToken = mJson.getString("HashToken").trim();
                                final int VideoPort = mJson.getInt("VideoPort");
                                final int TalkPort = mJson.getInt("TalkPort");

                                bundle.putString("p2pID", p2pID);
                                bundle.putString("HashToken", HashToken);
                                bundle.putString("VideoPort", VideoPort + "");
                                bundle.putString("TalkPort", TalkPort + "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(int i, String s) {
                        Bundle bundle = new Bundle();
                        bundle.putString("result", i + "");
                        bundle.putString("msg", s);
                        // Unlike the command wrappers, errors are forwarded here with their code
                        // and text.
                        msg.setData(bundle);
                        handler.sendMessage(msg);
                    }
                });
            }
        });
    }


    /**
     * 请求 图灵 获取会话记录
     *
     * @param userId
     * @param pageIndex
     * @param pageSize
     */
    public void TuLingGetTalkHistory(String userId, int pageIndex, int pageSize, boolean order, final ResultAllListener resultalllistener) {
        // Requests a page of conversation records through NetworkTask.getTalkHistory and maps them
        // to TalkHistory objects. Success gives result 0 with the list under "data"; a reply whose
        // "type" is not "success" calls onError with 1 and the reply's "content"; a JSON problem
        // gives 9; a Volley failure gives 11.
        NetworkTask.getTalkHistory(mContext, userId, pageIndex, pageSize, order, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ResultSupport support = new ResultSupport();
                try {
                    if (response.get("type").equals("success")) {
                        ArrayList<Object> list = new ArrayList<Object>();
                        // org.json's get throws for a missing key instead of returning null, so a
                        // reply without "data" reaches the catch and onError 9 rather than failing
                        // this check.
                        if (response.get("data") != null) {
                            LogUtil.i(LogUtil.LOG, "talkfragment:刷新数据,data=" + response.get("data"));
                            JSONArray array = ((JSONObject) response.get("data")).getJSONArray("records");
                            List<TalkHistory> templ = new ArrayList<>();
                            // Records are walked from last to first, so the list is the reverse of
                            // the reply's order: records a, b, c become c, b, a.
                            for (int i = array.length() - 1; i >= 0; i--) {
                                TalkHistory history = new TalkHistory();
                                JSONObject rowJsonObject = array.getJSONObject(i);
                                history.setUserreqid(rowJsonObject.getString("userreqid"));
                                history.setQuestion(rowJsonObject.getString("question"));
                                history.setAnswer(rowJsonObject.getString("answer"));
                                history.setCreate_time(rowJsonObject.getString("create_time"));
                                templ.add(history);
                            }
                            list.addAll(templ);

                            support.setResult(0);
                            support.setMsg("success");
                            support.setModel("data", list);
                            resultalllistener.onSuccess(support);
                        }
                    } else {
                        LogUtil.i(LogUtil.LOG, "Tailfragment:图灵，获取日志返回,erroe,type=" + response.get("type") + ",content=" + response.get("content"));
                        // A missing "content" makes get throw inside this branch, which the catch
                        // turns into onError 9 instead of 1.
                        resultalllistener.onError(1, response.get("content").toString());
                    }
                } catch (JSONException e) {
                    LogUtil.i(LogUtil.LOG, "getTalkHistory:Listener,error=" + e.getMessage());
                    resultalllistener.onError(9, e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The Volley error's text is passed on with code 11; the HTTP status, if any, is
                // not extracted.
                LogUtil.i(LogUtil.LOG, "getTalkHistory:ErrorListener,error=" + error.toString());
                resultalllistener.onError(11, error.toString());
            }
        });
    }


    /**
     * 程序内部使用
     * (61)
     * 获取微信服务状态
     */
    public void GET_WECHAT_MODE(final Handler handler) {
        // Sends command 37 with an empty body and, on result 0, copies the trimmed Flag text into
        // the Bundle.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xml_data = "";
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 37, xml_data, DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {
                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        if (support.getResult() == 0) {
                            //获取的原始的data
                            String data = (String) ((Map<String, Object>) support.getModel("data")).get("Message");

                            try {
                                JSONObject mJson = XML.toJSONObject(data).getJSONObject("Message");
                                // A reply without Flag is only printed; the Message is still sent
                                // with "result" and "msg".
                                String Flag = mJson.getString("Flag").trim();
                                bundle.putString("Flag", Flag);

                            } catch (JSONException e) {
                                e.printStackTrace();

                            }

                        }

                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }


    /**
     * 程序内部使用
     * (62)
     * 设置微信服务开关
     */
    public void SET_WECHAT_MODE(final int param, final Handler handler) {
        // Sends command 38 carrying a flag; the reply is reduced to its result code and MsgEnum
        // text, and errors send nothing.
        common.execRunnable(new Runnable() {
            @Override
            public void run() {
                String xmlnode1_S = "<Flag>";
                String xmlnode1_E = "</Flag>";
                // param is inserted unchecked, so 0 gives the body "<Flag>0</Flag>".
                String xml_data = xmlnode1_S + param + xmlnode1_E;
                RequestManager.OperateDevice(DyuSharedPreferencesUtil.getDevID(), 38, xml_data + "", DyuSharedPreferencesUtil.getDevCmsUrl(), new ResultAllListener() {
                    @Override
                    public void onSuccess(ResultSupport support) {

                        Message msg_callback = handler.obtainMessage();
                        Bundle bundle = new Bundle();

                        //该动作指令执行的结果
                        msg_callback.what = support.getResult();//0 为成功，否则失败,
                        bundle.putString("result", support.getResult() + "");
                        bundle.putString("msg", MsgEnum.GetCODE_ERROR_OperateDevice(support.getResult()));
                        msg_callback.setData(bundle);
                        handler.sendMessage(msg_callback);


                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            }
        });
    }


}
