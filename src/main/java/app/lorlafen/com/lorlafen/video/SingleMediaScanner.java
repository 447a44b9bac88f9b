package app.lorlafen.com.lorlafen.video;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * 把单个文件交给媒体扫描，使其出现在相册中。扫描请求发出后即回调onScanFinish
 * （MediaScannerConnection不保证回调）。
 */
public class SingleMediaScanner {

    public SingleMediaScanner(Context context, File file, ScanListener listener) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
        listener.onScanFinish();
    }

    public interface ScanListener {
        void onScanFinish();
    }
}
