package app.lorlafen.com.lorlafen.other;

import android.graphics.Bitmap;
import android.os.Environment;

import com.velnerex.sdk.DyuBaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * 把图片以JPEG保存到应用外部文件的Pictures目录
     *
     * @return 文件的绝对路径；保存失败时为null
     */
    public static String saveImage(Bitmap bmp) {
        File dir = DyuBaseApplication.mApp.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = DyuBaseApplication.mApp.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
