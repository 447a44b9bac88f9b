package app.lorlafen.com.lorlafen.other;

import android.os.Environment;
import android.text.TextUtils;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件下载：在OkHttp的后台线程里把URL保存到外部存储的saveDir目录，回调也在该线程。
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private Call mCall;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url      下载地址
     * @param saveDir  外部存储下的保存目录
     * @param fileName 保存的文件名，为空时取URL的最后一段
     * @param listener 下载监听
     */
    public void download(final String url, final String saveDir, String fileName, final OnDownloadListener listener) {
        final String name = TextUtils.isEmpty(fileName) ? getNameFromUrl(url) : fileName;
        Request request = new Request.Builder().url(url).build();
        final Call call = okHttpClient.newCall(request);
        mCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                if (!call.isCanceled()) {
                    listener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    listener.onDownloadFailed();
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                File file = null;
                try {
                    File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    file = new File(dir, name);
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[2048];
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            listener.onDownloading((int) (sum * 1.0f / total * 100));
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    if (!call.isCanceled()) {
                        listener.onDownloadFailed();
                    }
                    return;
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                if (!call.isCanceled()) {
                    listener.onDownloadSuccess(file.getAbsolutePath());
                }
            }
        });
    }

    /**
     * 停止当前下载，被取消的下载不再回调
     */
    public void stortDownload() {
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }

    private static String getNameFromUrl(String url) {
        String path = url;
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
