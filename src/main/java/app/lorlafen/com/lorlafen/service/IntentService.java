/*
 * Receives push-SDK callbacks as a GTIntentService and turns some of them into EventBus
 * MessageEvents addressed to screens by name. The client id is sent to the account service through
 * setPushToken, and a reply whose bean has mt 54 is forwarded to MainActivity with code "101".
 * Each transmitted payload is decoded, parsed into a MessagePushBean, and its mt value picks the
 * target: 88 and 6001 go to PlayAudioActivity and also set static flags on BaseApplication, and
 * 102 goes to BabyVideoFragment. The instance registers with EventBus in its constructor and
 * unregisters in onDestroy; the other callbacks only log.
 */
package app.lorlafen.com.lorlafen.service;

import android.content.Context;

import app.lorlafen.com.lorlafen.base.BaseApplication;
import app.lorlafen.com.lorlafen.model.MessagePushBean;
import app.lorlafen.com.lorlafen.other.MessageEvent;
import app.lorlafen.com.lorlafen.video.FastJsonUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.account.AccountManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class IntentService extends GTIntentService{
	
	
	public IntentService() {
		LogUtil.i(LogUtil.LOG,"IntentService:IntentService");
		// Registers on every construction; onDestroy unregisters, so EventBus drops the instance
		// when the service ends.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void onReceiveServicePid(Context context, int pid) {
		LogUtil.i(LogUtil.LOG,"IntentService:onReceiveServicePid->pid="+pid);
	}

	@Override
	public void onReceiveClientId(Context context, String clientid) {


		LogUtil.i(LogUtil.LOG,"IntentService:onReceiveClientId -> clientid = " + clientid);
		// A new AccountManager is made for each client id delivered. Only the success reply is
		// parsed, and errors are just logged.
		AccountManager am=new AccountManager(context);
		am.setPushToken(clientid, new ResultListener() {
			@Override
			public void onSuccess(ResultSupport resultSupport) {
				LogUtil.i(LogUtil.LOG,"IntentService:setPushToken -> data = " + resultSupport.getData());

				// A parse failure, or a null bean making getMt throw, is caught and printed, so no
				// event is posted.
				try {
					MessagePushBean bean= FastJsonUtils.getSingleBean(resultSupport.getData(),MessagePushBean.class);
					if(bean.getMt()==54){
						EventBus.getDefault().post(new MessageEvent("IntentServic", "MainActivity",
								"101"));
					}
				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			@Override
			public void onError(int errorcode, String s) {
				LogUtil.i(LogUtil.LOG,"IntentService:setPushToken -> error = " + errorcode+",msg="+s);
			}
		});

	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		byte[] payload = msg.getPayload();
		String pkg = msg.getPkgName();
		String cid = msg.getClientId();

		LogUtil.d(LogUtil.LOG,"IntentService:onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
				+ pkg + "\ncid = " + cid);

		// A null payload is logged and dropped. A zero-length payload decodes to "" and is skipped
		// by the check below.
		if (payload == null) {
			LogUtil.e(LogUtil.LOG,"IntentService:onReceiveMessageData payload = null");
		} else {
			// new String(byte[]) decodes with the platform default charset.
			String data = new String(payload);

			LogUtil.d(LogUtil.LOG,"IntentService:onReceiveMessageData payload = " + data);
			if(!data.equals("")){
				MessagePushBean bean= null;
				try {
					bean = FastJsonUtils.getSingleBean(data,MessagePushBean.class);
					int tmpcode=bean.getMt();
					// mt values other than 88, 102 and 6001 match no case and post nothing. For
					// example, mt 102 only posts to BabyVideoFragment and sets no flag.
					switch (tmpcode){
						case 88:
							//监护人监听事件
							EventBus.getDefault().post(new MessageEvent("IntentService", "PlayAudioActivity", "8"));
							// Static flag shared through BaseApplication; this class only ever
							// sets it to true.
							BaseApplication.isAudio=true;
							break;
						case 102:
							EventBus.getDefault().post(new MessageEvent("IntentService", "BabyVideoFragment", "102"));
							break;
						case 6001:
							EventBus.getDefault().post(new MessageEvent("IntentService", "PlayAudioActivity", "6001"));
							BaseApplication.DEVICE_ISTALKING=true;
							break;

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		LogUtil.e(LogUtil.LOG,"IntentService:onReceiveOnlineState onstate ="+ online);
	}

	@Override
	public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
		LogUtil.e(LogUtil.LOG,"IntentService:onReceiveCommandResult getAction ="+ cmdMessage.getAction());
	}
	@Override
	public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
		LogUtil.d(LogUtil.LOG,"IntentService:onNotificationMessageArrived -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = "
				+ msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + 
				"\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
	}
	@Override
	public void onNotificationMessageClicked(Context context,
			GTNotificationMessage msg) {
        LogUtil.d(LogUtil.LOG,"IntentService:onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = "
                + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() +
                "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
	}

	/**
	 * Sticky subscriber: on registration, EventBus delivers the latest sticky MessageEvent to it,
	 * and the body ignores it.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
	}

}
