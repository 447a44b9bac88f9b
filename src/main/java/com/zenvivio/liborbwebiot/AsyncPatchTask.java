/*
 * Sends one HTTP PATCH with OkHttp on the AsyncTask background thread and returns the success
 * flag, response text, headers and status code to a PostResultListener on the UI thread.
 * doInBackground takes url, a JSON string (may be null), CTK and an optional UTK. When CTK is
 * non-null, a network interceptor adds the token headers to each request sent. The request and
 * response are logged through ZenvivioIOTManager.olog, and an exception yields false with its text
 * as the result.
 */
package com.zenvivio.liborbwebiot;

import android.os.AsyncTask;
import android.util.Log;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

public class AsyncPatchTask extends AsyncTask<String, Integer, Boolean> {
    private final String TAG = getClass().getSimpleName();
    private PostResultListener mPostResultListener = null;
    private String mResult = null;
    private Headers mHeaders = null;
    private String mMethod = null;
    /**
     * Stays -1 when no response arrived, such as on a connection error.
     */
    private int mCode = -1;

    public AsyncPatchTask(PostResultListener l) {
        mPostResultListener = l;
    }

    public void setMethod(String m) {
        mMethod = m;
    }

    protected void onPostExecute(Boolean resultIsSuccess) {
        if (mPostResultListener != null) {
            // On early failure the listener gets null headers and code -1.
            mPostResultListener.onPostComplete(resultIsSuccess, mResult, mHeaders, mCode);
        }
        super.onPostExecute(resultIsSuccess);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Boolean doInBackground(String... params) {
        // Needs at least url, JSON and CTK; e.g. three arguments leave UTK null so only CTK is
        // sent.
        if (params == null || params.length < 3) return false;
        final String url = params[0];
        String jsonString = params[1];
        final String CTK = params[2];
        final String UTK = params.length > 3 ? params[3] : null;
        OkHttpClient client = new OkHttpClient();
        RequestBody body = null;
        // A null JSON string leaves body null, which the request step replaces with an empty body.
        if (jsonString != null) {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            body = RequestBody.create(JSON, jsonString);
        }
        ZenvivioIOTManager.olog(TAG, "patch: " + url + "\n" + jsonString);
        if (CTK != null) {
            client.networkInterceptors().add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request newRequest;
                    // With UTK null only the CTK header is added; otherwise both are.
                    if (UTK == null) {
                        newRequest = request.newBuilder()
                                .addHeader("Zenvivio-CTK", CTK)
                                .build();
                    } else {
                        newRequest = request.newBuilder()
                                .addHeader("Zenvivio-CTK", CTK)
                                .addHeader("Zenvivio-UTK", UTK)
                                .build();
                    }
                    // Logs header names only, not their values.
                    ZenvivioIOTManager.olog(TAG, "Headers " + newRequest.headers().names().toString());
                    return chain.proceed(newRequest);
                }
            });
        }
        client.setConnectTimeout(30, TimeUnit.SECONDS);
        try {
            Request request = null;
            if (body == null) {
                // Without a body a PATCH with an empty body is sent.
                request = new Request.Builder().url(url).patch(RequestBody.create(null, new byte[0])).build();
            } else {
                request = new Request.Builder().url(url).patch(body).build();
            }
            // Logged only when there is a JSON body, since bodyToString needs one.
            if (body != null) ZenvivioIOTManager.olog(TAG, "Body:" + bodyToString(request));
            Response response = client.newCall(request).execute();
            mHeaders = response.headers();
            // The body is read fully here, so mResult holds the server's text even for non-2xx
            // codes, where isSuccessful returns false.
            mResult = response.body().string();
            mCode = response.code();
            ZenvivioIOTManager.olog(TAG, "Response Code: " + mCode);
            ZenvivioIOTManager.olog(TAG, "Response: " + mResult);
            return response.isSuccessful();
        } catch (Exception e) {
            Log.v(TAG, "Exception: " + e.toString());
            // The exception text replaces the result so the listener can see why it failed.
            mResult = e.toString();
        }
        return false;
    }

    /**
     * Rebuilds the request and writes its body into an okio Buffer, decoded as UTF-8; the request
     * must have a body, and a write error returns a fixed placeholder.
     */
    public static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public interface PostResultListener {
        void onPostComplete(boolean result, String data, Headers headers, int code);
    }
}
