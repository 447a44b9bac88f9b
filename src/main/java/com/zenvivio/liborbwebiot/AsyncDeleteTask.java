/*
 * Sends one HTTP DELETE with OkHttp on the AsyncTask background thread and hands the success flag,
 * response text, headers and status code to a ResultListener on the UI thread. doInBackground
 * takes url, CTK and UTK, with an optional JSON body as a fourth argument. When CTK is non-null, a
 * network interceptor adds the token headers. On an exception the result text is the exception
 * string and success is false.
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

public class AsyncDeleteTask extends AsyncTask<String, Integer, Boolean> {
    private final String TAG = getClass().getSimpleName();
    private ResultListener mResultListener = null;
    private String mResult = null;
    private Headers mHeaders = null;
    private String mMethod = null;
    /**
     * Stays -1 when no response arrived, such as on a connection error.
     */
    private int mCode = -1;

    public AsyncDeleteTask(ResultListener l) {
        mResultListener = l;
    }

    public void setMethod(String m) {
        mMethod = m;
    }

    protected void onPostExecute(Boolean resultIsSuccess) {
        if (mResultListener != null) {
            // On early failure the listener gets null headers and code -1.
            mResultListener.onComplete(resultIsSuccess, mResult, mHeaders, mCode);
        }
        super.onPostExecute(resultIsSuccess);
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected Boolean doInBackground(String... params) {
        // Fewer than three arguments fail at once; the listener still runs with false and null
        // data.
        if (params == null || params.length < 3) return false;
        final String url = params[0];
        final String CTK = params[1];
        final String UTK = params[2];
        String requestData = null;
        if (params.length > 3) requestData = params[3];
        RequestBody body = null;
        OkHttpClient client = new OkHttpClient();
        ZenvivioIOTManager.olog(TAG, "DELETE: " + url);
        if (requestData != null) {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            body = RequestBody.create(mediaType, requestData);
        }
        // UTK is added only when it is not null.
        if (CTK != null) {
            // Rewrites each outgoing request to carry the CTK header, and UTK too when it is
            // present.
            client.networkInterceptors().add(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Request newRequest;
                    Request.Builder builder = request.newBuilder()
                            .addHeader("Zenvivio-CTK", CTK);
                    if (UTK != null) builder.addHeader("Zenvivio-UTK", UTK);
                    newRequest = builder.build();
                    // Logs header names only, not their values.
                    ZenvivioIOTManager.olog(TAG, "Headers " + newRequest.headers().names().toString());
                    return chain.proceed(newRequest);
                }
            });
        }
        client.setConnectTimeout(30, TimeUnit.SECONDS);

        Request request = null;
        // Without requestData a bodyless DELETE is built.
        if (body == null) {
            request = new Request.Builder().delete().url(url).build();
        } else {
            request = new Request.Builder().delete(body).url(url).build();
        }
        try {
            Response response = client.newCall(request).execute();
            mHeaders = response.headers();
            // The body is read fully here, so mResult holds the server's text even for non-2xx
            // codes, where isSuccessful returns false.
            mResult = response.body().string();
            mCode = response.code();
            ZenvivioIOTManager.olog(TAG, "Response: " + mCode);
            ZenvivioIOTManager.olog(TAG, "Response: " + mResult);
            return response.isSuccessful();
        } catch (Exception e) {
            android.util.Log.v(TAG, "IOException: " + e.toString());
            // The exception text replaces the result so the listener can show why it failed.
            mResult = e.toString();
        }
        return false;
    }

    public interface ResultListener {
        void onComplete(boolean result, String data, Headers headers, int code);
    }
}
