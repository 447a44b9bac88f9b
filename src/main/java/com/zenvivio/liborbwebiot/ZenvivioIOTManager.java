/*
 * Wraps an HTTP account and device back end, local device CGI requests and MQTT messaging behind
 * one lazily created singleton. Each REST method builds a URL from BackEndDomain (or a base the
 * caller passes in) and a JSON body made with jsonQuote. It then runs an async task whose result
 * listener combines the transport outcome with APIResponse and hands the caller a boolean plus any
 * parsed data. Each CGI method fills an sDeviceReq with a request code and port and runs a
 * CGI_REQTask. The MQTT methods return an MQTTInstance as an opaque Object that the subscribe,
 * publish and free calls cast back; its subscription map lets a shared background handler thread
 * re-subscribe after automatic reconnects. Call init before any request that reads CTK, and call
 * setIOT_UTK before the two MQTT-service REST calls.
 */
package com.zenvivio.liborbwebiot;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.util.Log;

import com.squareup.okhttp.Headers;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttTraceHandler;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZenvivioIOTManager {
    private final String TAG = "ZenvivioIOTManager";
    /**
     * Static, so one switch covers every caller and the static olog helper. init overwrites it,
     * and most log lines below also check it themselves.
     */
    private static boolean DEBUG = false;

    /*	------------------------------------------------------------------------------------------------
            data

		-------------------------------------------------------------------------------------------------*/
    private String CTK;
    /**
     * Sent as the fourth task argument only by UserSetMQTTService and UserGetMQTTInfo. It stays
     * null until setIOT_UTK is called, so those two requests go out without it before then.
     */
    private String IOT_UTK;
    /**
     * Default base URL for every REST call except the MQTT-service and push-token calls, which
     * take their base from the caller. init replaces it only with a non-null, non-empty value.
     */
    private String BackEndDomain = "https://auth.backend.example";

    /**
     * Single shared manager. It is created on the first getInstance call together with the handler
     * thread below, and is never reset.
     */
    private static ZenvivioIOTManager instance = null;
    /**
     * Posts the re-subscribe runnables from the MQTT trace hook onto mThread's looper. Because
     * that is a single thread, a runnable still waiting for a reconnection delays every runnable
     * posted after it.
     */
    private static Handler mThreadHandler = null; //主工作胴
    /**
     * Background looper thread that backs mThreadHandler; it is started once in getInstance and
     * never quit.
     */
    private static HandlerThread mThread = null; //函數工作胴

    /**
     * Lazily builds the singleton on the first call. The thread is started before getLooper is
     * read, because a HandlerThread has no looper until it runs. Later calls only return the
     * stored instance.
     */
    static public ZenvivioIOTManager getInstance() {
        if (instance == null) {
            mThread = new HandlerThread("mqtt_threadhandler");
            mThread.start();
            mThreadHandler = new Handler(mThread.getLooper());
            instance = new ZenvivioIOTManager();
        }

        return instance;
    }

    /**
     * Sets the debug flag, an optional replacement base URL and the key CTK, which every REST and
     * phone task receives. Calling with a null or empty backendDomain keeps the current base, so
     * init can be called again just to change the key or the debug flag.
     */
    public void init(boolean enabledebug, String backendDomain, String key) {
        DEBUG = enabledebug;
        if (backendDomain != null && !backendDomain.isEmpty())
            BackEndDomain = backendDomain;
        CTK = key;
    }

    /**
     * Stores the token that UserSetMQTTService and UserGetMQTTInfo send instead of a user session
     * token.
     */
    public void setIOT_UTK(String utk) {
        IOT_UTK = utk;
    }

    /*=================================================================================================

			IOT Cloud REST API

	=================================================================================================*/

    /******************************************************************************************//**

    *	@fn	UserCreate

    ***********************************************************************************************/
    public interface UserCreateListener {
        /**
         * On failure, error carries the response text exactly as the post task returned it, so the
         * caller can inspect the server's reply.
         */
        void onUserCreateDone(boolean success, String error);
    }

    /**
     * Creates an account with a POST to /v1.2/users. The listener reports success only when both
     * the transport and APIResponse succeed. info.password is sent as both password and
     * confirm_password, so the confirmation check always sees matching values.
     */
    public void UserCreate(final UserInfo info, final UserCreateListener listener) {
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (listener != null) {
                    // The text passed to the callback as error is wrapped in APIResponse. Its
                    // isSuccess result gates success here and in most other REST callbacks.
                    APIResponse apires = new APIResponse(error);
                    listener.onUserCreateDone(success && apires.isSuccess(), error);
                }
            }
        });

        String url = BackEndDomain + "/v1.2/users";
        String body = String.format("{\"email\": %s, \"password\": %s, \"confirm_password\": %s , \"name\":%s}", jsonQuote(info.email), jsonQuote(info.password), jsonQuote(info.password), jsonQuote(info.name));
        // Task arguments are positional: URL, body, then CTK. No session token is passed because
        // the user is not signed in yet.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK);
    }

    /******************************************************************************************//**

    *	@fn	UserSignIn

    ***********************************************************************************************/
    public interface UserSigninListener {
        /**
         * info is the cloned UserInfo described in UserSignIn; it is passed on success and failure
         * alike, and its error field holds the server text.
         */
        void onUserSigninDone(boolean success, UserInfo info);
    }

    /**
     * Signs in with a POST to /v1.2/users/session. On success it stores the returned
     * session_token, Base64 encoded, in the result object. That encoded form is what the later
     * calls pass as info.session_token.
     */
    public void UserSignIn(final UserInfo info, final UserSigninListener listener) {
        // resinfo comes from info.clone(). It is the object that gets the error text and the
        // token, and it is what the listener receives.
        final UserInfo resinfo = info.clone();
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                resinfo.error = error;
                APIResponse apires = new APIResponse(error);

                if (success && apires.isSuccess()) {
                    try {

                        // apires.messages must hold a JSON object; if it does not, the
                        // JSONException below turns the result into a failure.
                        JSONObject jObj = new JSONObject(apires.messages);
                        String strsession = jsongetString("session_token", jObj);
                        if (strsession != null) {
                            // NO_WRAP keeps the encoded token on one line. For example, a
                            // session_token of abc is stored as YWJj, and the later calls send
                            // that form.
                            resinfo.session_token = new String(Base64.encode(strsession.getBytes(), Base64.NO_WRAP));
                        } else {
                            // A successful response without session_token is reported as failure.
                            // A JSONException is reported as failure as well.
                            success = false;
                        }
                    } catch (JSONException e) {
                        Log.v(TAG, "JSONException " + e.toString());
                        success = false;
                    }
                } else {
                    success = false;
                }

                if (DEBUG) {
                    olog(TAG, "SignIn: " + success + " \n" + error);
                    // dump is only called in debug mode, after the success flag has reached its
                    // final value.
                    resinfo.dump();
                }
                if (listener != null) {
                    // The listener always gets resinfo, even on failure. In that case its
                    // session_token is whatever the clone carried over and its error field holds
                    // the server text.
                    listener.onUserSigninDone(success, resinfo);
                }
            }
        });

        final String url = BackEndDomain + "/v1.2/users/session";
        // Only the email and password go in the body; both are quoted by jsonQuote.
        final String body = String.format("{\"email\": %s, \"password\": %s}", jsonQuote(info.email), jsonQuote(info.password));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK);
    }

    /******************************************************************************************//**

    *	@fn	UserSignOut

    ***********************************************************************************************/
    public void UserSignOut(final UserInfo info, final CommonListener listener) {
        // Signs out with the patch task and no body. Unlike most calls, the listener gets only the
        // transport result, because this callback does not consult APIResponse.
        AsyncPatchTask task = new AsyncPatchTask(new AsyncPatchTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "UserSignOut: " + success + " " + error);
                }
                if (listener != null) {
                    listener.onDone(success, error);
                }
            }
        });

        final String url = BackEndDomain + String.format("/v1.2/users/session/%s", info.email);
        // Patch task arguments: URL, body (null here), CTK, then the Base64 session token from
        // sign-in.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, null, CTK, info.session_token);

    }

    /******************************************************************************************//**

    *	@fn	UserGetSignInStatus

    ***********************************************************************************************/
    public interface UserSigninStatusListener {
        /**
         * status is non-null only when success is true.
         */
        void onUserSigninStatusDone(boolean success, SignInStatus status);
    }

    /**
     * Queries the session with a POST task and a null body, on the same path that UserSignOut
     * patches. The fields are parsed into a SignInStatus only if both the transport and
     * APIResponse succeed.
     */
    public void UserGetSignInStatus(final UserInfo info, final UserSigninStatusListener listener) {
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "UserGetSignInStatus: " + success + " " + error);
                }
                APIResponse apires = new APIResponse(error);
                SignInStatus status = new SignInStatus();
                if (success && apires.isSuccess()) {
                    try {
                        JSONObject jObj = new JSONObject(apires.messages);
                        status.company = jsongetString("company", jObj);
                        status.email = jsongetString("email", jObj);
                        status.session_token = jsongetString("session_token", jObj);
                        status.session_issued_at = jsongetString("session_issued_at", jObj);
                        // is_verified and is_deleted count as true only for yes in any letter
                        // case; for example, YES gives true and no gives false. If either key is
                        // missing, jsongetString returns null, the resulting exception is caught
                        // below, and the whole call fails.
                        status.is_verified = jsongetString("is_verified", jObj).toLowerCase().equals("yes");
                        status.is_deleted = jsongetString("is_deleted", jObj).toLowerCase().equals("yes");

                    } catch (Exception e) {
                        Log.v(TAG, "Exception " + e.toString());
                        success = false;
                    }
                } else {
                    success = false;
                }

                if (listener != null) {
                    // On failure the listener receives null rather than the partly filled status
                    // object.
                    listener.onUserSigninStatusDone(success, success ? status : null);
                }
            }
        });

        final String url = BackEndDomain + String.format("/v1.2/users/session/%s", info.email);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, null, CTK, info.session_token);
    }

    /******************************************************************************************//**

    *	@fn	UserDelete

    ***********************************************************************************************/
    public void UserDelete(final UserInfo info, final CommonListener listener) {
        // Deactivates the account by patching /deactivation under the session path. The body is an
        // empty string here rather than null as in UserSignOut.
        AsyncPatchTask task = new AsyncPatchTask(new AsyncPatchTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "UserDelete: " + success + " " + error);
                }
                APIResponse apires = new APIResponse(error);
                if (listener != null) {
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }
        });

        final String url = BackEndDomain + String.format("/v1.2/users/session/%s/deactivation", info.email);
        // Sends the session token from sign-in, because deactivation is tied to the signed-in
        // email.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, "", CTK, info.session_token);

    }

    /******************************************************************************************//**

    *	@fn	UserResetPassword

    ***********************************************************************************************/
    public void UserResetPassword(final UserInfo info, final CommonListener listener) {
        // Asks the server to reset the password for info.email. Only CTK is sent and no session
        // token, so this works without signing in.
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "UserResetPassword: " + success + " " + error);
                }

                if (listener != null) {
                    APIResponse apires = new APIResponse(error);
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }
        });

        String url = BackEndDomain + "/v1.2/users/password";
        String body = String.format("{\"email\": %s}", jsonQuote(info.email));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK);

    }

    /******************************************************************************************//**

    *	@fn	UserChangePassword

    ***********************************************************************************************/
    public void UserChangePassword(final UserInfo info, final CommonListener listener) {
        // Changes the password for a signed-in user. info.new_password is sent as both
        // new_password and confirmed_new_password, and info.password is sent as the current one.
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "ChangePassword: " + success + " " + error);
                }

                if (listener != null) {
                    APIResponse apires = new APIResponse(error);
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }
        });

        String url = BackEndDomain + String.format("/v1.2/users/session/%s/password", info.email);
        String body = String.format("{ \"password\": %s, \"new_password\": %s, \"confirmed_new_password\": %s}", jsonQuote(info.password), jsonQuote(info.new_password), jsonQuote(info.new_password));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, info.session_token);
    }

    /******************************************************************************************//**

    *	@fn	UserGetProfile

    ***********************************************************************************************/
    public void UserGetProfile(final UserInfo info, final CommonListener listener) {
        // Fetches the profile with an empty body. The reply is not parsed here; the caller
        // receives it only through the error string of CommonListener.onDone.
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "GetUserProfile: " + success + " " + error);
                }

                if (listener != null) {
                    APIResponse apires = new APIResponse(error);
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }
        });

        String url = BackEndDomain + String.format("/v1.2/users/session/%s/profile", info.email);
        String body = "";
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, info.session_token);
    }

    /******************************************************************************************//**

    *	@fn	UserSetMQTTService

    ***********************************************************************************************/
    public void UserSetMQTTService(String server_ip_port, UserInfo info, boolean enable, final CommonListener listener) {
        // Turns the MQTT service on or off at a server the caller names rather than at
        // BackEndDomain. It authenticates with IOT_UTK instead of a user session token, so
        // setIOT_UTK must be called first.
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "SetMQTTService: " + success + " " + error);
                }

                if (listener != null) {
                    APIResponse apires = new APIResponse(error);
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }
        });

        // For example, a base of B with enable true gives B/v1/mqtt/enable, and with enable false
        // gives B/v1/mqtt/disable.
        String url = server_ip_port + String.format("/v1/mqtt/%s", enable ? "enable" : "disable");
        String body = "";
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, IOT_UTK);
    }

    /******************************************************************************************//**

    *	@fn	UserGetMQTTInfo

    ***********************************************************************************************/
    public void UserGetMQTTInfo(String server_ip_port, final CommonListener listener) {
        // Reads MQTT user information from the caller-named server with a null body and IOT_UTK.
        // As with UserGetProfile, the result reaches the caller only as the raw error text.
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "GetMQTTInfo: " + success + " " + error);
                }

                if (listener != null) {
                    APIResponse apires = new APIResponse(error);
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }
        });

        String url = server_ip_port + String.format("/v1/mqtt/user");
        String body = null;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, IOT_UTK);
    }

    /******************************************************************************************//**

    *	@fn	DeviceSetName

    ***********************************************************************************************/
    public void DeviceSetName(final UserInfo info, final DeviceInfo device, final CommonListener listener) {
        // Renames a device by patching its name and sid under the user's devices path. Only the
        // transport result is reported, because APIResponse is not checked here.
        AsyncPatchTask task = new AsyncPatchTask(new AsyncPatchTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "SetDeviceName: " + success + " " + error);
                }
                if (listener != null) {
                    listener.onDone(success, error);
                }
            }
        });

        String url = BackEndDomain + String.format("/v1.2/users/%s/devices/name", info.email);
        String body = String.format("{\"device_name\": %s, \"zenvivio_sid\": %s}", jsonQuote(device.name), jsonQuote(device.sid));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, info.session_token);
    }

    /******************************************************************************************//**

    *	@fn	DeviceRemove

    ***********************************************************************************************/
    public void DeviceRemove(final UserInfo info, final DeviceInfo device, final CommonListener listener) {
        // Deletes one device by sid. It uses the delete task, whose listener is onComplete rather
        // than onPostComplete.
        AsyncDeleteTask task = new AsyncDeleteTask(new AsyncDeleteTask.ResultListener() {
            @Override
            public void onComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "RemoveDevice: " + success + " " + error);
                }
                APIResponse apires = new APIResponse(error);
                if (listener != null) {
                    listener.onDone(success && apires.isSuccess(), error);
                }

            }
        });

        String url = BackEndDomain + String.format("/v1.2/users/%s/devices/%s", info.email, device.sid);
        // The delete task takes URL, CTK and token with no body slot, unlike the post and patch
        // tasks, which take the body second.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, CTK, info.session_token);

    }

    /******************************************************************************************//**

    *	@fn	ResendActivation

    ***********************************************************************************************/
    public void ResendActivation(final UserInfo info, final CommonListener listener) {
        // Asks for the activation mail again, using the email and password and no session token.
        // Only the transport result is reported.
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "ResendActivation: " + success + " " + error);
                }
                if (listener != null) {
                    listener.onDone(success, error);
                }
            }
        });

        String url = BackEndDomain + "/v1.2/users/activation/resendemail";
        String body = String.format("{ \"email\": %s, \"password\": %s}", jsonQuote(info.email), jsonQuote(info.password));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK);
    }

    /******************************************************************************************//**

    *	@fn	DeviceGetPairingToken

    ***********************************************************************************************/
    public interface DeviceGetPairingTokenListener {
        /**
         * info is always non-null, even on failure, and its error field holds the same text as the
         * error argument.
         */
        void onDeviceGetPairingTokenDone(boolean success, DeviceParingInfo info, String error);
    }

    /**
     * Requests a pairing key for the signed-in user. The parsed pairing_key, created_at and
     * expired_at are returned in a DeviceParingInfo.
     */
    public void DeviceGetPairingToken(final UserInfo info, final DeviceGetPairingTokenListener listener) {
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                // check, not success, is what the listener receives. It starts false and becomes
                // true only once the JSON object has been parsed.
                boolean check = false;
                if (DEBUG) {
                    olog(TAG, "DeviceGetPairingToken: " + success + " " + error);
                }
                APIResponse apires = new APIResponse(error);
                DeviceParingInfo pairingtoken = new DeviceParingInfo();
                pairingtoken.error = error;
                if (success && apires.isSuccess()) {
                    try {
                        JSONObject jObj = new JSONObject(apires.messages);

                        pairingtoken.pairing_key = jsongetString("pairing_key", jObj);
                        pairingtoken.created_at = jsongetString("created_at", jObj);
                        pairingtoken.expired_at = jsongetString("expired_at", jObj);
                        // jsongetString returns null rather than throwing for a missing key, so
                        // check can be true even when some of the three fields are null. Only an
                        // unparseable messages string makes it false.
                        check = true;
                    } catch (Exception e) {
                        Log.v(TAG, "Exception " + e.toString());
                        check = false;
                    }
                }
                if (DEBUG) {
                    olog(TAG, "zenvivio_pairing_key: " + pairingtoken.pairing_key);
                }
                if (listener != null) {
                    // pairingtoken is passed whether or not the request succeeded, so callers
                    // should test check before reading pairing_key.
                    listener.onDeviceGetPairingTokenDone(check, pairingtoken, error);
                }
            }
        });

        String url = BackEndDomain + String.format("/v1.2/users/%s/devices/pairing_key", info.email);
        String body = "";
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, info.session_token);
    }

    /******************************************************************************************//**

    *	@fn	DeviceRegister

    ***********************************************************************************************/
    private void DeviceRegister(final String token, final DeviceRegisterInfo info, final CommonListener listener) {
        // Registers a device under info.email. The caller-supplied token takes the place of a
        // session token as the fourth task argument, and both the transport and APIResponse must
        // succeed.
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "DeviceRegister: " + success + " " + error);
                }
                APIResponse apires = new APIResponse(error);
                if (!success || !apires.isSuccess()) {
                    success = false;
                }
                if (listener != null) {
                    listener.onDone(success, error);
                }
            }
        });

        String url = BackEndDomain + String.format("/v1.2/users/%s/devices", info.email);
        // The body's key names differ from the DeviceRegisterInfo field names, so the pairing key
        // and sid go out under the keys written in this format string.
        String body = String.format("{\"orbweb_pairing_key\":%s,\"orbweb_sid\":%s,\"mac_address\":%s,\"password\":%s}", jsonQuote(info.zenvivio_pairing_key), jsonQuote(info.zenvivio_sid), jsonQuote(info.mac_address), jsonQuote(info.password));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, token);
    }

    /******************************************************************************************//**

    *	@fn	DeviceGetList

    ***********************************************************************************************/
    public interface DeviceGetListListener {
        /**
         * devices is never null; on failure, or when the server reports no devices, it is empty.
         */
        void onDeviceGetListDone(boolean success, List<DeviceInfo> devices, String error);
    }

    /**
     * Lists the user's devices with a null-body post. Each entry's name and sid go into a
     * DeviceInfo.
     */
    public void DeviceGetList(final UserInfo info, final DeviceGetListListener listener) {
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "GetDeviceList: " + success + " " + error);
                }
                List<DeviceInfo> devices = new ArrayList<DeviceInfo>();
                APIResponse apires = new APIResponse(error);
                if (success && apires.isSuccess()) {
                    try {
                        JSONObject jObj = new JSONObject(apires.messages);
                        // jsongetInt yields 0 for a missing or non-numeric count. The list is then
                        // left empty while success stays true, so an empty account counts as a
                        // success.
                        int tnum = jsongetInt("Device Numbers", jObj);
                        if (tnum > 0) {
                            // For example, {"Device Numbers":2,"Devices
                            // List":[{"name":"a","sid":"1"},{"name":"b","sid":"2"}]} yields two
                            // DeviceInfo objects in array order. A missing array leaves the list
                            // empty.
                            JSONArray array = jsongetJSONArray("Devices List", jObj);
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    // Each element is cast straight to JSONObject, so every item
                                    // in Devices List must be an object.
                                    JSONObject obj = (JSONObject) array.get(i);
                                    DeviceInfo device = new DeviceInfo();
                                    device.name = jsongetString("name", obj);
                                    device.sid = jsongetString("sid", obj);
                                    devices.add(device);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        Log.v(TAG, "JSONException " + e.toString());
                        success = false;
                    }
                } else {
                    success = false;
                }
                if (listener != null) {
                    // On a JSON error the devices parsed so far are still passed, together with
                    // success false.
                    listener.onDeviceGetListDone(success, devices, error);
                }
            }

        });

        String url = BackEndDomain + String.format("/v1.2/users/%s/devices", info.email);
        String body = null;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, info.session_token);
    }

    /******************************************************************************************//**

    *	@fn	RegisterNotificationToken

    ***********************************************************************************************/
    public void RegisterNotificationToken(final UserInfo info, String backendurl, String messageToken, String platform, final CommonListener listener) {
        // Registers a push token. The base URL comes from backendurl rather than BackEndDomain, so
        // this endpoint can live on another server.
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "RegisterNotif: " + success + " " + error);
                }
                APIResponse apires = new APIResponse(error);
                if (listener != null) {
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }
        });

        String url = backendurl + "/v1.2/message/pushtoken";
        // messageToken and platform are quoted by jsonQuote, so a null value is sent as the text
        // "null".
        String body = String.format("{ \"messageToken\": %s, \"platform\": %s }", jsonQuote(messageToken), jsonQuote(platform));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, info.session_token);
    }

    /*=================================================================================================

			OIB CGI

	=================================================================================================*/
    /******************************************************************************************//**

    *	@fn	CGI_GetDeviceInfo

    ***********************************************************************************************/
    public interface CGI_GetDeviceInfoListener {
        /**
         * When success is true, error holds the raw device response rather than an error text.
         */
        void onDeviceInfoReady(boolean success, CGIDeviceInfo devinfo, String error);
    }

    /**
     * Asks the device on reqport for its details. The request code 1000 and the port go into
     * sDeviceReq, and the task is started with no extra arguments.
     */
    public void CGI_GetDeviceInfo(int reqport, final CGI_GetDeviceInfoListener listener) {
        if (DEBUG) {
            olog(TAG, "CGI_GetDeviceInfo ");
        }
        sDeviceReq dreq = new sDeviceReq();
        dreq.reqtype = 1000;
        dreq.port = reqport;
        dreq.mListener = new CGI_REQTask.ReqResultListener() {
            @Override
            public void onReqComplete(boolean success, String response) {
                if (DEBUG) {
                    olog(TAG, "onReqComplete " + response);
                }
                CGIDeviceInfo devinfo = new CGIDeviceInfo();
                // A failed request skips parsing; the listener then gets an empty CGIDeviceInfo,
                // false and the raw response.
                if (success) {
                    try {

                        // The five top-level strings are read with jsongetString, so a missing one
                        // becomes null without failing the call.
                        JSONObject jObj = new JSONObject(response);
                        devinfo.DeviceType = jsongetString("DeviceType", jObj);
                        devinfo.DeviceName = jsongetString("DeviceName", jObj);
                        devinfo.SerialNum = jsongetString("SerialNum", jObj);
                        devinfo.HardwareVersion = jsongetString("HardwareVersion", jObj);
                        devinfo.SoftwareVersion = jsongetString("SoftwareVersion", jObj);

                        //Capability
                        JSONArray dArray = jObj.getJSONArray("Capability");

                        // The Capability array is read by position, not by key: index 0 must hold
                        // PTZ, 1 VIDEO_QUALITY, 2 PICTURE_ADJUSTMENT, 3 SUPPORT_NOTIFY, 4
                        // SUPPORT_PUSHTOTALK and 5 SUPPORT_FISHEYE. A shorter array throws
                        // JSONException and stops filling the remaining fields. A missing array
                        // throws JSONException as well.
                        JSONObject rObj = (JSONObject) dArray.get(0);
                        // jsoninsertJSONArray appends into the list already held by devinfo and
                        // swallows its own JSONException. A capability object without the PTZ key
                        // therefore leaves that list empty without stopping the rest.
                        jsoninsertJSONArray("PTZ", rObj, devinfo.PTZ);

                        rObj = (JSONObject) dArray.get(1);
                        jsoninsertJSONArray("VIDEO_QUALITY", rObj, devinfo.VIDEO_QUALITY);

                        rObj = (JSONObject) dArray.get(2);
                        jsoninsertJSONArray("PICTURE_ADJUSTMENT", rObj, devinfo.PICTURE_ADJUSTMENT);

                        rObj = (JSONObject) dArray.get(3);
                        // SUPPORT_NOTIFY is true only when the value is yes in any case; for
                        // example, Yes gives true and no or a missing key gives false.
                        devinfo.SUPPORT_NOTIFY = jsongetBoolByString("SUPPORT_NOTIFY", rObj, "yes");

                        rObj = (JSONObject) dArray.get(4);
                        devinfo.SUPPORT_PUSHTOTALK = jsongetBoolByString("SUPPORT_PUSHTOTALK", rObj, "yes");

                        rObj = (JSONObject) dArray.get(5);
                        devinfo.SUPPORT_FISHEYE = jsongetBoolByString("SUPPORT_FISHEYE", rObj, "yes");

                    } catch (JSONException e) {
                        // On a parse error the listener is called here with false and the method
                        // returns, so no second callback follows.
                        if (listener != null) {
                            listener.onDeviceInfoReady(false, devinfo, e.toString());
                        }
                        return;
                    }

                }

                if (listener != null) {
                    // On success, the third argument carries the raw response, not an error.
                    listener.onDeviceInfoReady(success, devinfo, response);
                }
            }
        };
        CGI_REQTask task = new CGI_REQTask(dreq);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /******************************************************************************************//**

    *	@fn	CGI_GetRTSPInfo

    ***********************************************************************************************/
    public interface CGI_GetRtspInfoListener {
        /**
         * RtspInfo is never null; on a parse error it holds whatever was filled before the error.
         */
        void onRtspInfoReady(boolean success, CGIRtspInfo RtspInfo, String error);
    }

    /**
     * Requests the stream addresses with request code 1004. user and pwd are passed to the task as
     * its two parameters.
     */
    public void CGI_GetRTSPInfo(int reqport, String user, String pwd, final CGI_GetRtspInfoListener listener) {
        sDeviceReq dreq = new sDeviceReq();
        dreq.reqtype = 1004;
        dreq.port = reqport;

        dreq.mListener = new CGI_REQTask.ReqResultListener() {
            @Override
            public void onReqComplete(boolean success, String response) {
                CGIRtspInfo rtspinfo = new CGIRtspInfo();
                if (DEBUG) {
                    olog(TAG, "CGI_GetRTSPInfo " + success + " " + response);
                }
                if (success) {
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // Both counters fall back to 0 when missing, through jsongetInt.
                        rtspinfo.MAX_Channels = jsongetInt("MAX_Channels", jObj);
                        rtspinfo.STATUS = jsongetInt("STATUS", jObj);
                        JSONArray dArray = jsongetJSONArray("AliveUrl", jObj);
                        if (dArray != null && dArray.length() > 0) {
                            for (int i = 0; i < dArray.length(); i++) {
                                JSONObject rObj = (JSONObject) dArray.get(i);
                                // A missing CHANNEL_ID becomes 0 and a missing URL becomes null.
                                // Both are still stored.
                                int CHANNEL_ID = jsongetInt("CHANNEL_ID", rObj);
                                String URL = jsongetString("URL", rObj);
                                // For example, AliveUrl
                                // [{"CHANNEL_ID":1,"URL":"u1"},{"CHANNEL_ID":2,"URL":"u2"}] gives
                                // entries 1 to u1 and 2 to u2.
                                rtspinfo.AliveUrls.put(CHANNEL_ID, URL);
                            }
                        }
                    } catch (JSONException e) {
                        // As in CGI_GetDeviceInfo, a parse error reports false here and returns
                        // without reporting again.
                        if (listener != null) {
                            listener.onRtspInfoReady(false, rtspinfo, e.toString());
                        }
                        return;
                    }

                }
                if (listener != null) {
                    // As in CGI_GetDeviceInfo, a successful result passes the raw response as the
                    // third argument.
                    listener.onRtspInfoReady(success, rtspinfo, response);
                }
            }
        };
        CGI_REQTask task = new CGI_REQTask(dreq);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, user, pwd);
    }

    /******************************************************************************************//**

    *	@fn	CGI_SendParingReq

    ***********************************************************************************************/
    public void CGI_SendParingReq(String loginToken, final String sid, int reqport, final CommonListener listener) {
        // Sends a pairing request with request code 1001. The task receives sid then loginToken as
        // its parameters.
        sDeviceReq dreq = new sDeviceReq();
        dreq.reqtype = 1001;
        dreq.port = reqport;
        dreq.mListener = new CGI_REQTask.ReqResultListener() {
            @Override
            public void onReqComplete(boolean success, String response) {

                if (success) {
                    // -1 stays in place when the response is not valid JSON, so a parse error is
                    // reported the same way as a failed request.
                    int status = -1;
                    try {
                        JSONObject jObj = new JSONObject(response);
                        // jsongetInt yields 0 when STATUS is absent, and the check below treats
                        // that the same as a STATUS of 0.
                        status = jsongetInt("STATUS", jObj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // For example, STATUS 3 reports false with "3", and STATUS 0 reports true with
                    // "0". The status code travels as the error string.
                    if (status != 0) {
                        if (listener != null) {
                            listener.onDone(false, String.valueOf(status));
                        }
                    } else {
                        if (listener != null) {
                            listener.onDone(true, "0");
                        }
                    }
                } else {
                    if (listener != null) {
                        // A failed request reports "-1", the same text as an unparseable reply.
                        listener.onDone(false, "-1");
                    }
                }
            }
        };
        CGI_REQTask task = new CGI_REQTask(dreq);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sid, loginToken);
    }

    /*=================================================================================================

			MQTT

	=================================================================================================*/
    public interface MessangerClientListener {
        /**
         * mygivenclient is the MQTTInstance handle that the other Messanger and Messenger methods
         * take as their Object argument; it is null whenever success is false.
         */
        void onConnectDone(boolean success, Object mygivenclient, String error);

        /**
         * Called with the trace message each time the client logs a trace tag that starts with
         * Reconnect.
         */
        void onReConnectDone(String error);

        /**
         * error is the cause's text, or null when the client gives no cause.
         */
        void connectionLost(String error);
    }

    public interface MessangerSubscribeListener {
        void onSubscribeDone(boolean success, String error);

        /**
         * message is the payload decoded with the platform default charset, or an empty string
         * when there is no payload.
         */
        void onMessageArrived(String topic, String message);
    }

    /******************************************************************************************//**

    *	@fn	MessangerCreate

    ***********************************************************************************************/
    public void MessangerCreate(final Context context, final String serverUri, String clientid, final String username, final String password, final String capath, final String capass, final MessangerClientListener ClientListener) {
        // Builds, configures and connects one MQTT client. The result arrives only through
        // ClientListener.onConnectDone, which carries the MQTTInstance handle on success.
        final MQTTInstance myMqtt = new MQTTInstance();
        // The application context is used, so the client does not hold the caller's context beyond
        // its lifetime.
        myMqtt.mqttAndroidClient = new MqttAndroidClient(context.getApplicationContext(), serverUri, clientid);
        myMqtt.mqttAndroidClient.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                String errinfo = null;

                if (cause != null) {
                    errinfo = cause.toString();
                }
                if (DEBUG) {
                    olog(TAG, "CreateMessangerClient connectionLost: " + errinfo);
                }
                // Setting retry to 0 ends a re-subscribe wait loop that is already running,
                // because that loop decrements retry and quits once it reaches 0 or below.
                myMqtt.retry = 0;
                // Each tracked topic is unsubscribed, but its entry stays in mSubscribes, so the
                // reconnect hook can subscribe to it again. A failure on one topic is logged and
                // the loop moves on.
                if (!myMqtt.mSubscribes.isEmpty()) {
                    for (Map.Entry<String, IMqttMessageListener> entry : myMqtt.mSubscribes.entrySet()) {
                        try {
                            String topic = entry.getKey();
                            if (DEBUG) {
                                olog(TAG, "connectionLost UnSubscribe:  " + topic);
                            }
                            if (topic != null) {
                                myMqtt.mqttAndroidClient.unsubscribe(topic);
                            }
                        } catch (Exception e) {
                            if (DEBUG) {
                                olog(TAG, "connectionLost Exception:  " + e.toString());
                            }
                        }
                    }
                }

                if (ClientListener != null) {
                    ClientListener.connectionLost(errinfo);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                if (DEBUG) {
                    olog(TAG, "CreateMessangerClient messageArrived: " + topic + ":" + new String(message.getPayload()));
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                try {
                    if (DEBUG) {
                        olog(TAG, "CreateMessangerClient deliveryComplete: " + String.valueOf(token.getMessage()));
                    }
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        });

        if (DEBUG) {
            olog(TAG, "CreateMessangerClient serverUri: " + serverUri);
            olog(TAG, "CreateMessangerClient ClientID: " + clientid);
            olog(TAG, "CreateMessangerClient username: " + username);
            olog(TAG, "CreateMessangerClient password: ****");
        }

        // The trace hook is what detects automatic reconnects: a debug trace tagged Reconnect
        // schedules the re-subscription on the shared handler thread.
        myMqtt.mqttAndroidClient.setTraceCallback(new MqttTraceHandler() {
            @Override
            public void traceDebug(String tag, String message) {
                Log.v(TAG, "traceDebug: " + tag + "[" + message + "]");
                if (tag != null && tag.startsWith("Reconnect")) {
                    // With no tracked topics nothing is posted, but onReConnectDone below is still
                    // called.
                    if (!myMqtt.mSubscribes.isEmpty()) {

                        // wait for the reconnection, then restore the subscriptions
                        mThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The loop below sleeps 1 second per pass, so 300 passes give
                                // roughly 300 seconds before it gives up without re-subscribing.
                                myMqtt.retry = 300;//5 min
                                // This blocks the shared handler thread while waiting, which holds
                                // up any other re-subscribe runnable queued behind it.
                                while (myMqtt.mqttAndroidClient.isConnected() == false) {
                                    if (DEBUG) {
                                        olog(TAG, "waiting connected...  ");
                                    }
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    myMqtt.retry--;

                                    // For example, retry 300 drops to 0 after 300 failed checks
                                    // and the runnable returns. A retry reset to 0 elsewhere drops
                                    // to -1 at the next pass and also returns.
                                    if (myMqtt.retry <= 0) {
                                        if (DEBUG) {
                                            olog(TAG, "no connection? ");
                                        }
                                        return;
                                    }
                                }

                                // Cleared once connected, so connectionLost and MessangerFree see
                                // no wait in progress.
                                myMqtt.retry = 0;
                                for (Map.Entry<String, IMqttMessageListener> entry : myMqtt.mSubscribes.entrySet()) {
                                    try {

                                        String topic = entry.getKey();
                                        IMqttMessageListener listener = myMqtt.mSubscribes.get(topic);
                                        if (listener != null) {
                                            if (DEBUG) {
                                                olog(TAG, "Reconnect subscribe:  " + topic);
                                            }
                                            // Re-subscribes at QoS 0 with the stored listener, so
                                            // payloads keep reaching the caller's
                                            // onMessageArrived. A failure on one topic is logged
                                            // and the others are still tried.
                                            myMqtt.mqttAndroidClient.subscribe(entry.getKey(), 0, listener);
                                        }
                                    } catch (Exception e) {
                                        if (DEBUG) {
                                            olog(TAG, "Reconnect Exception:  " + e.toString());
                                        }
                                    }
                                }

                            }
                        });
                    }

                    // Called right after posting the runnable, so the caller may hear of the
                    // reconnect before the subscriptions are restored.
                    if (ClientListener != null) {
                        ClientListener.onReConnectDone(message);
                    }
                }
            }

            @Override
            public void traceError(String tag, String message) {
                Log.v(TAG, "traceError: " + tag + ":" + message);
            }

            @Override
            public void traceException(String tag, String message, Exception e) {
                Log.v(TAG, "traceException: " + tag + ":" + message);
            }
        });
        // Tracing must be on, or traceDebug never fires and reconnects are not followed by
        // re-subscription.
        myMqtt.mqttAndroidClient.setTraceEnabled(true);
        MqttConnectOptions connectOptions = new MqttConnectOptions();
        // A clean session means the broker keeps no subscriptions across a reconnect, which is why
        // the trace hook restores them from mSubscribes.
        connectOptions.setCleanSession(true);
        // Both values are in seconds: the client waits up to 60 seconds to connect and sends
        // keep-alive pings every 30 seconds.
        connectOptions.setConnectionTimeout(60);
        connectOptions.setKeepAliveInterval(30);
        // Automatic reconnect is what produces the Reconnect trace tags the hook above depends on.
        connectOptions.setAutomaticReconnect(true);
        try {
            // Only URIs beginning with ssl load the CA file named by capath from the app's assets,
            // opened with capass; other URIs connect without a custom socket factory.
            if (serverUri.startsWith("ssl")) {
                InputStream caStream = context.getApplicationContext().getAssets().open(capath);
                try {
                    connectOptions.setSocketFactory(myMqtt.mqttAndroidClient.getSSLSocketFactory(caStream, capass));
                } finally {
                    // The asset stream is closed whether or not building the socket factory
                    // succeeds.
                    caStream.close();
                }
            }
        } catch (IOException e1) {
            // A missing asset or a bad CA store is reported before any connect attempt, and the
            // method returns without connecting.
            if (ClientListener != null) {
                ClientListener.onConnectDone(false, null, e1.toString());
            }
            return;
        } catch (MqttSecurityException e1) {
            if (ClientListener != null) {
                ClientListener.onConnectDone(false, null, e1.toString());
            }
            return;
        }


        // The password is turned into a char array as connect options require, so password must
        // not be null.
        connectOptions.setUserName(username);
        connectOptions.setPassword(password.toCharArray());
        try {
            // connect is asynchronous: the outcome arrives in onSuccess or onFailure, with no user
            // context object.
            myMqtt.mqttAndroidClient.connect(connectOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (DEBUG) {
                        olog(TAG, "CreateMessangerClient onSuccess: ");
                    }
                    if (ClientListener != null) {
                        // myMqtt is the handle the caller must keep and pass to subscribe, publish
                        // and MessangerFree.
                        ClientListener.onConnectDone(true, myMqtt, null);
                    }

                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (DEBUG) {
                        exception.printStackTrace();
                        olog(TAG, "CreateMessangerClient onFailure: " + exception.toString());
                    }
                    if (ClientListener != null) {
                        ClientListener.onConnectDone(false, null, exception.toString());
                    }
                    // After a failed connect the client is closed and its resources unregistered,
                    // so a new MessangerCreate call is needed to try again.
                    myMqtt.mqttAndroidClient.close();
                    myMqtt.mqttAndroidClient.unregisterResources();
                }

            });
        } catch (MqttException e) {
            if (ClientListener != null) {
                ClientListener.onConnectDone(false, null, e.toString());
            }
            // The client is closed here when connect throws synchronously; an asynchronous failure
            // is closed in onFailure.
            myMqtt.mqttAndroidClient.close();
        }

    }

    /******************************************************************************************//**

    *	@fn	MessangerFree

    ***********************************************************************************************/
    public void MessangerFree(Object mymessanger) {
        // Frees a handle from MessangerCreate. A null handle does nothing.
        if (mymessanger == null) {
            return;
        }

        if (DEBUG) {
            olog(TAG, "MessangerFree");
        }


        final MQTTInstance myMqtt = (MQTTInstance) mymessanger;
        // Ends any re-subscribe wait loop that is still running, as explained at the loop.
        myMqtt.retry = 0;
        // The callbacks are removed first, so teardown neither reports connectionLost nor posts
        // re-subscribe work from reconnect traces.
        myMqtt.mqttAndroidClient.setCallback(null);
        myMqtt.mqttAndroidClient.setTraceCallback(null);

        // Each topic is unsubscribed before disconnecting; a failure is logged and the loop moves
        // on.
        if (!myMqtt.mSubscribes.isEmpty()) {
            for (Map.Entry<String, IMqttMessageListener> entry : myMqtt.mSubscribes.entrySet()) {
                try {

                    String topic = entry.getKey();
                    if (DEBUG) {
                        olog(TAG, "MessangerFree UnSubscribe:  " + topic);
                    }
                    if (topic != null) {
                        myMqtt.mqttAndroidClient.unsubscribe(topic);
                    }
                } catch (Exception e) {
                    if (DEBUG) {
                        olog(TAG, "MessangerFree Exception:  " + e.toString());
                    }
                }
            }
        }
        // Clearing the map means a handle that is still held has nothing left to restore.
        myMqtt.mSubscribes.clear();
        try {
            // close and unregisterResources run on both disconnect outcomes, so the client is
            // released whether or not the disconnect succeeds.
            myMqtt.mqttAndroidClient.disconnect(null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    myMqtt.mqttAndroidClient.close();
                    myMqtt.mqttAndroidClient.unregisterResources();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    myMqtt.mqttAndroidClient.close();
                    myMqtt.mqttAndroidClient.unregisterResources();
                }
            });
        } catch (Exception e) {
            // If disconnect throws synchronously, the same release happens here instead.
            Log.v(TAG, "MessangerFree Exception: " + e.toString());
            myMqtt.mqttAndroidClient.close();
            myMqtt.mqttAndroidClient.unregisterResources();
        }


    }

    /******************************************************************************************//**

    *	@fn	MessengerSubscribe

    ***********************************************************************************************/
    public void MessengerSubscribe(Object mymessanger, final String topic, final MessangerSubscribeListener listener) {

        // Subscribes the handle to one topic. Each failure is reported through onSubscribeDone
        // with a short reason or the exception text.
        if (mymessanger == null) {
            if (listener != null) {
                listener.onSubscribeDone(false, "Invalid parameter.");
            }
            return;
        }

        MQTTInstance myMqtt = (MQTTInstance) mymessanger;
        if (DEBUG) {
            olog(TAG, "MessengerSubscribe: isConnected " + myMqtt.mqttAndroidClient.isConnected());
        }
        // It subscribes only while connected; otherwise it reports "Not connected." and does not
        // track the topic.
        if (myMqtt.mqttAndroidClient.isConnected() == false) {
            if (listener != null) {
                listener.onSubscribeDone(false, "Not connected.");
            }
            return;
        }

        try {
            // Wraps the caller's listener so each payload arrives as a String.
            IMqttMessageListener mListener = new IMqttMessageListener() {

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    String msg = "";
                    if (message.getPayload() != null) {
                        msg = new String(message.getPayload());
                    }

                    if (DEBUG) {
                        olog(TAG, "MessengerSubscribe: messageArrived " + msg);
                    }
                    if (listener != null) {
                        listener.onMessageArrived(topic, msg);
                    }
                }
            };
            // The topic is tracked before subscribing, so reconnects restore it. Subscribing to
            // the same topic again replaces the stored listener.
            myMqtt.mSubscribes.put(topic, mListener);
            // QoS 0, the same level the reconnect hook uses.
            myMqtt.mqttAndroidClient.subscribe(topic, 0, mListener);
            if (listener != null) {
                // Success is reported once the subscribe call returns without throwing, not when
                // the broker acknowledges it.
                listener.onSubscribeDone(true, null);
            }
        } catch (MqttException e) {
            if (listener != null) {
                listener.onSubscribeDone(false, e.toString());
            }
        }
    }

    /******************************************************************************************//**

    *	@fn	MessengerUnSubscribe

    ***********************************************************************************************/
    public boolean MessengerUnSubscribe(Object mymessanger, String topic) {
        // Stops tracking and unsubscribes a topic. It returns false for a null handle or topic, or
        // when unsubscribe throws.
        if (mymessanger != null && topic != null) {
            if (DEBUG) {
                olog(TAG, "MessengerUnSubscribe:  " + topic);
            }
            MQTTInstance myMqtt = (MQTTInstance) mymessanger;
            try {
                // The map entry is removed first, so even if unsubscribe throws, the topic will
                // not be restored after a reconnect.
                myMqtt.mSubscribes.remove(topic);
                myMqtt.mqttAndroidClient.unsubscribe(topic);
                return true;
            } catch (Exception e) {
                if (DEBUG) {
                    olog(TAG, "MessengerUnSubscribe Exception:  " + e.toString());
                }
                return false;
            }

        } else {
            return false;
        }

    }

    /******************************************************************************************//**

    *	@fn	MessengerPublish

    ***********************************************************************************************/
    public boolean MessengerPublish(Object mymessanger, String topic, String message) {
        // Publishes a string and returns whether the publish call was accepted; there is no
        // callback.
        if (mymessanger == null) {
            return false;
        }
        MQTTInstance myMqtt = (MQTTInstance) mymessanger;
        // When the client is not connected, nothing is queued and false is returned at once.
        if (myMqtt.mqttAndroidClient.isConnected() == false) {
            return false;
        }
        try {
            // QoS 0 and not retained. The payload is the message's bytes in the platform default
            // charset.
            myMqtt.mqttAndroidClient.publish(topic, message.getBytes(), 0, false);
            return true;
        } catch (MqttException e) {
            if (DEBUG) {
                olog(TAG, "MessengerPublish:  " + e.toString());
            }
            return false;
        }
    }

    /*=================================================================================================

			Phone

	=================================================================================================*/
    /******************************************************************************************//**

    *	@fn	PhoneAddInfo

    ***********************************************************************************************/
    public void PhoneAddInfo(final PhoneInfo info, final CommonListener listener) {
        // Records this phone's details for an email under the android path segment. Only CTK is
        // sent, and the token slot is explicitly null.
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "PhoneAddInfo: " + success + " " + error);
                }
                if (listener != null) {
                    APIResponse apires = new APIResponse(error);
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }
        });

        String url = BackEndDomain + String.format("/v1.2/mobile/app/info/%s/%s", "android", info.email);
        String body = String.format("{\"password\":%s, \"uuid\":%s,\"phone_name\":%s}", jsonQuote(info.password), jsonQuote(info.uuid), jsonQuote(info.phone_name));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, null);
    }

    /******************************************************************************************//**

    *	@fn	PhoneUpdateInfo

    ***********************************************************************************************/
    public void PhoneUpdateInfo(final UserInfo info, final PhoneInfo phone, final CommonListener listener) {
        // Updates the phone record with a patch task. The path uses phone.email, while the session
        // token comes from info, so both objects must describe the same account.
        AsyncPatchTask task = new AsyncPatchTask(new AsyncPatchTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "PhoneUpdateInfo: " + success + " " + error);
                }
                APIResponse apires = new APIResponse(error);
                if (listener != null) {
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }
        });

        String url = BackEndDomain + String.format("/v1.2/mobile/app/info/%s/%s", "android", phone.email);
        String body = String.format("{\"password\":%s,\"pushtoken\":%s,\"uuid\":%s,\"phone_name\":%s}", jsonQuote(phone.password), jsonQuote(phone.pushtoken), jsonQuote(phone.uuid), jsonQuote(phone.phone_name));
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, info.session_token);

    }

    /******************************************************************************************//**

    *	@fn	PhoneDelete

    ***********************************************************************************************/
    public void PhoneDelete(final UserInfo info, final PhoneInfo phone, final CommonListener listener) {
        // Deletes the phone record, which is identified by password and uuid in the body.
        AsyncDeleteTask task = new AsyncDeleteTask(new AsyncDeleteTask.ResultListener() {
            @Override
            public void onComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "PhoneDelete: " + success + " " + error);
                }
                APIResponse apires = new APIResponse(error);
                if (listener != null) {
                    listener.onDone(success && apires.isSuccess(), error);
                }
            }

        });
        final String url = BackEndDomain + String.format("/v1.2/mobile/app/info/%s/%s", "android", phone.email);
        String body = String.format("{\"password\":%s, \"uuid\":%s}", jsonQuote(phone.password), jsonQuote(phone.uuid));
        // The delete task here receives URL, CTK, token and then the body, one more argument than
        // DeviceRemove passes.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, CTK, info.session_token, body);

    }

    /******************************************************************************************//**

    *	@fn	PhoneGetInfo

    ***********************************************************************************************/
    public interface PhoneGetInfoListener {
        /**
         * phones is never null; on failure it may be empty or partly filled.
         */
        void onPhoneGetInfoDone(boolean success, List<PhoneInfo> phones);
    }

    /**
     * Reads phone records for one email and uuid. The reply's messages must be a top-level JSON
     * array, not an object.
     */
    public void PhoneGetInfo(final UserInfo info, final PhoneInfo phone, final PhoneGetInfoListener listener) {
        AsyncPostTask task = new AsyncPostTask(new AsyncPostTask.PostResultListener() {
            @Override
            public void onPostComplete(boolean success, String error, Headers headers, int statuscode) {
                if (DEBUG) {
                    olog(TAG, "PhoneGetList: " + success + " " + error);
                }
                List<PhoneInfo> phones = new ArrayList<PhoneInfo>();
                APIResponse apires = new APIResponse(error);
                if (success && apires.isSuccess()) {
                    try {

                        JSONArray jArray = new JSONArray(apires.messages);
                        if (jArray != null && jArray.length() > 0) {
                            for (int i = 0; i < jArray.length(); i++) {
                                PhoneInfo phone = new PhoneInfo();
                                // Each item has its own try, so an entry that cannot be read is
                                // logged and skipped while the rest are still collected.
                                try {
                                    JSONObject jObj = (JSONObject) jArray.get(i);
                                    phone.uuid = jsongetString("uuid", jObj);
                                    phone.platform = jsongetString("platform", jObj);
                                    phone.phone_name = jsongetString("phone_name", jObj);
                                    phone.pushtoken = jsongetString("pushtoken", jObj);
                                    phone.created_date = jsongetString("created_date", jObj);
                                    phone.updated_date = jsongetString("updated_date", jObj);
                                    phones.add(phone);
                                } catch (JSONException e) {
                                    Log.v(TAG, "JSONException " + e.toString());
                                }

                            }
                        }

                    } catch (JSONException e) {
                        Log.v(TAG, "JSONException " + e.toString());
                        // Only an unparseable array marks the whole call as failed.
                        success = false;
                    }
                } else {
                    success = false;
                }
                if (listener != null) {
                    listener.onPhoneGetInfoDone(success, phones);
                }
            }
        });

        String url = BackEndDomain + String.format("/v1.2/mobile/app/info/%s/%s/%s", "android", phone.email, phone.uuid);
        String body = null;
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, body, CTK, info.session_token);
    }

    /*=================================================================================================
		CGI_Auth
	=================================================================================================*/
    /******************************************************************************************//**

    *	@fn	CGI_Auth

    ***********************************************************************************************/

    public interface CGI_AuthListener {
        /**
         * status is the device's STATUS value, -3 when no usable reply arrived.
         */
        void onAuthDone(boolean success, int status);
    }

    /**
     * Authenticates against the device on reqport with request code 1005. sid, pairingkey and user
     * are passed to the task in that order.
     */
    public void CGI_Auth(int reqport, String sid, String pairingkey, String user, final CGI_AuthListener listener) {
        if (DEBUG) {
            olog(TAG, "CGI_Auth " + reqport + " " + sid + " " + pairingkey + " " + user);
        }
        sDeviceReq dreq = new sDeviceReq();
        dreq.reqtype = 1005;
        dreq.port = reqport;

        dreq.mListener = new CGI_REQTask.ReqResultListener() {
            @Override
            public void onReqComplete(boolean success, String response) {
                CGIRtspInfo rtspinfo = new CGIRtspInfo();
                if (DEBUG) {
                    olog(TAG, "CGI_Auth " + success + " " + response);
                }
                // -3 remains when the request fails or the reply is not parseable, which lets
                // callers tell those cases from a real STATUS.
                int status = -3;
                if (success) {

                    try {
                        JSONObject jObj = new JSONObject(response);
                        // getInt is called directly, not through jsongetInt, so a missing STATUS
                        // throws and is reported as false with -3, instead of passing as 0.
                        status = jObj.getInt("STATUS");
                        // For example, STATUS 0 reports true with 0, and STATUS 2 reports false
                        // with 2.
                        if (status == 0) {
                            success = true;
                        } else {
                            success = false;
                        }

                    } catch (JSONException e) {
                        // A JSON error reports false here, with status still at its starting
                        // value of -3, and returns without a second call.
                        if (listener != null) {
                            listener.onAuthDone(false, status);
                        }
                        success = false;
                        return;
                    }

                }
                if (listener != null) {
                    listener.onAuthDone(success, status);
                }
            }
        };
        CGI_REQTask task = new CGI_REQTask(dreq);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sid, pairingkey, user);

    }

    /*=================================================================================================

			JSON functions

	=================================================================================================*/
    private static String jsonQuote(Object value) {
        // String.valueOf first turns null into the text null, so a null field is quoted like any
        // other string. For example, the input a"b gives the JSON text "a\"b".
        return JSONObject.quote(String.valueOf(value));
    }

    /**
     * Returns true only when the value, lowercased, equals check exactly, so check must be given
     * in lowercase to ever match. A missing key gives false.
     */
    public boolean jsongetBoolByString(String name, JSONObject jobj, String check) {
        boolean res = false;
        try {
            String v = jobj.getString(name);
            if (v != null && v.toLowerCase().equals(check)) {
                res = true;
            }
        } catch (JSONException e) {
        }

        if (DEBUG) {
            Log.v(TAG, "jsongetBoolByString: " + name + " " + res);
        }
        return res;
    }

    /**
     * Returns 0 for a missing key or a value that org.json cannot read as a number, so a real 0
     * cannot be told apart from an absent field.
     */
    public int jsongetInt(String name, JSONObject jobj) {
        try {
            return jobj.getInt(name);
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Same fallback as jsongetInt: 0 when the key is missing or not numeric.
     */
    public long jsongetLong(String name, JSONObject jobj) {
        try {
            return jobj.getLong(name);
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * The value is read as a string and parsed. A missing key gives 0.
     */
    public double jsongetDouble(String name, JSONObject jobj) {
        try {
            return Double.parseDouble(jobj.getString(name));
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Returns null for a missing key. Otherwise the value's characters are turned into ISO-8859-1
     * bytes and those bytes are decoded as UTF-8.
     */
    public static String jsongetString(String name, JSONObject jobj) {
        try {
            // For example, the two-character text Ã© becomes é, while plain ASCII passes through
            // unchanged.
            String ret = new String(jobj.getString(name).getBytes("ISO-8859-1"), "UTF-8");
            return ret;
        } catch (JSONException e) {
            return null;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Returns the named value cast to JSONArray, or null if it is missing or of another type. The
     * error is logged even when debug is off.
     */
    public JSONArray jsongetJSONArray(String name, JSONObject jobj) {
        if (DEBUG) {
            Log.d(TAG, "jsongetJSONArray " + name);
        }
        try {
            return (JSONArray) jobj.get(name);
        } catch (Exception e) {
            Log.d(TAG, "jsongetJSONArray Error = " + e.toString());
            return null;
        }
    }

    /**
     * Appends each string element of the named array to tarray, leaving what is already there. A
     * missing array is logged and leaves tarray as it was.
     */
    public void jsoninsertJSONArray(String name, JSONObject jobj, ArrayList<String> tarray) {
        if (DEBUG) {
            Log.d(TAG, "jsoninsertJSONArray " + name);
        }

        try {
            JSONArray dArray = (JSONArray) jobj.getJSONArray(name);
            if (dArray != null && dArray.length() > 0) {
                for (int j = 0; j < dArray.length(); j++) {
                    // getString converts non-string elements to text, so numbers in the array are
                    // stored as strings.
                    String v = (String) dArray.getString(j);
                    if (DEBUG) {
                        Log.d(TAG, "Support " + name + ":" + v);
                    }
                    if (v != null) {
                        tarray.add(v);
                    }
                }
            }

        } catch (JSONException e) {
            Log.d(TAG, "jsoninsertJSONArray Error = " + e.toString());
        }
    }

    /*=================================================================================================

			olog

	=================================================================================================*/
    public static void olog(String tag, String msg) {
        // Logs at verbose level only while DEBUG is on; callers that already check DEBUG just skip
        // building the message otherwise.
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

}
