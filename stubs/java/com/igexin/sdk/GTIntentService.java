// Stand-in for the Getui push SDK's com.igexin.sdk.GTIntentService (not served by any registry): turns start intents into the push callbacks, so a host can simulate a push.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTPushMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Start the service with one of the actions below to deliver that event to the callbacks, on the
 * thread that runs onStartCommand:
 * ACTION_CLIENT_ID (extra EXTRA_CLIENT_ID), ACTION_TRANSMIT (extra EXTRA_PAYLOAD, a byte[]),
 * ACTION_NOTIFICATION_ARRIVED / ACTION_NOTIFICATION_CLICKED (EXTRA_TITLE, EXTRA_CONTENT),
 * ACTION_ONLINE_STATE (EXTRA_ONLINE), ACTION_COMMAND_RESULT (EXTRA_ACTION, an int).
 * EXTRA_TASK_ID, EXTRA_MESSAGE_ID and EXTRA_CLIENT_ID fill the message ids when given.
 */
public abstract class GTIntentService extends Service {

    public static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.clientid";
    public static final String ACTION_TRANSMIT = "com.igexin.sdk.action.transmit";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.igexin.sdk.action.notification.arrived";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.igexin.sdk.action.notification.clicked";
    public static final String ACTION_ONLINE_STATE = "com.igexin.sdk.action.onlinestate";
    public static final String ACTION_COMMAND_RESULT = "com.igexin.sdk.action.commandresult";

    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_ONLINE = "online";
    public static final String EXTRA_ACTION = "action";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    public void onCreate() {
        super.onCreate();
        onReceiveServicePid(this, Process.myPid());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            dispatch(intent);
        }
        return START_NOT_STICKY;
    }

    private void dispatch(Intent intent) {
        String taskId = intent.getStringExtra(EXTRA_TASK_ID);
        String messageId = intent.getStringExtra(EXTRA_MESSAGE_ID);
        switch (intent.getAction()) {
            case ACTION_CLIENT_ID:
                onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
                break;
            case ACTION_TRANSMIT:
                onReceiveMessageData(this, fill(new GTTransmitMessage(taskId, messageId,
                        intent.getByteArrayExtra(EXTRA_PAYLOAD)), intent));
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(this, fill(new GTNotificationMessage(taskId, messageId,
                        intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)), intent));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(this, fill(new GTNotificationMessage(taskId, messageId,
                        intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)), intent));
                break;
            case ACTION_ONLINE_STATE:
                onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
                break;
            case ACTION_COMMAND_RESULT:
                onReceiveCommandResult(this, fill(new GTCmdMessage(intent.getIntExtra(EXTRA_ACTION, 0)), intent));
                break;
            default:
                break;
        }
    }

    private <T extends GTPushMessage> T fill(T msg, Intent intent) {
        msg.setAppid(intent.getStringExtra("appid"));
        msg.setPkgName(getPackageName());
        msg.setClientId(intent.getStringExtra(EXTRA_CLIENT_ID));
        return msg;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
