package com.velnerex.dyusdk.basic.http;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.toolbox.NoCache;
import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.sdk.AppConfig;
import com.velnerex.sdk.DyuSharedPreferencesUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;

/**
 * Volley requests of the SDK. Replies are delivered on the main thread.
 */
public class NetworkTask {

    private static RequestQueue queue;

    private static synchronized RequestQueue getQueue(Context context) {
        if (queue == null) {
            // Built by hand on HttpURLConnection: Volley's own stacks (Volley.newRequestQueue,
            // BasicNetwork) name the Apache HttpClient types, which Android no longer ships.
            queue = new RequestQueue(new NoCache(), new UrlNetwork());
            queue.start();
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

    /** Performs a request with HttpURLConnection. */
    private static class UrlNetwork implements Network {
        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            HttpURLConnection c = null;
            try {
                c = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                c.setConnectTimeout(request.getTimeoutMs());
                c.setReadTimeout(request.getTimeoutMs());
                for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                    c.setRequestProperty(h.getKey(), h.getValue());
                }
                byte[] body = request.getBody();
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestMethod("POST");
                    c.setRequestProperty("Content-Type", request.getBodyContentType());
                    OutputStream out = c.getOutputStream();
                    out.write(body);
                    out.close();
                }
                int code = c.getResponseCode();
                InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) data.write(buf, 0, n);
                    in.close();
                }
                NetworkResponse response = new NetworkResponse(code, data.toByteArray(), false, 0, new ArrayList<Header>());
                if (code >= 300) throw new ServerError(response);
                return response;
            } catch (AuthFailureError e) {
                throw e;
            } catch (IOException e) {
                if (c != null) c.disconnect();
                throw new NoConnectionError(e);
            }
        }
    }
}
