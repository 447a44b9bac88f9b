package com.velnerex.dyusdk.basic.http;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.sdk.AppConfig;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import org.json.JSONObject;

/**
 * Volley requests of the SDK. Replies are delivered on the main thread.
 */
public class NetworkTask {

    private static RequestQueue queue;

    private static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /**
     * Looks up the P2P id of a device ("elreria-" + DevID) on the CMS.
     * Reply: {"status":"1","message":"<p2pid>"}; another status means no id.
     */
    public static void getP2PID(Context context, String devName, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = DyuSharedPreferencesUtil.getCmsUrl() + "/p2pid?devid=" + Uri.encode(devName);
        getQueue(context).add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, listener, errorListener));
    }

    /**
     * Same lookup; onSuccess carries the P2P id as getMsg(), onError is called when there is none.
     */
    public static void getP2PID(Context context, String devName, final ResultAllListener listener) {
        getP2PID(context, devName, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if ("1".equals(response.optString("status"))) {
                    ResultSupport result = new ResultSupport();
                    result.setResult(0);
                    result.setMsg(response.optString("message"));
                    listener.onSuccess(result);
                } else {
                    listener.onError(1, response.optString("message"));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onError(-1, error.toString());
            }
        });
    }

    /**
     * Tuling talk history of a user, one page.
     * Reply: {"type":"success","data":{"records":[{userreqid,question,answer,create_time}]}}, or
     * {"type":..., "content":...} on failure.
     */
    public static void getTalkHistory(Context context, String userId, int pageIndex, int pageSize, boolean order,
                                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = AppConfig.geSerUrl_http() + "/app-author/talk-history?apiKey=" + Uri.encode(DyuSharedPreferencesUtil.getApiKey())
                + "&uid=" + Uri.encode(userId) + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&order=" + order;
        getQueue(context).add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, listener, errorListener));
    }
}
