package com.telderia.ussndtransenc;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the sound-wave resources shipped in the assets to storage.
 */
public class ElreRiaSonicTransUtil {

    /**
     * Copies the contents of the asset folder assetDir into dest, keeping sub-folders.
     */
    public static void doCopy(Context context, String assetDir, String dest) throws IOException {
        String[] names = context.getAssets().list(assetDir);
        new File(dest).mkdirs();
        for (String name : names) {
            String assetPath = assetDir + "/" + name;
            String destPath = dest + "/" + name;
            String[] children = context.getAssets().list(assetPath);
            if (children != null && children.length > 0) {
                doCopy(context, assetPath, destPath);
            } else {
                InputStream in = context.getAssets().open(assetPath);
                try {
                    OutputStream out = new FileOutputStream(destPath);
                    try {
                        byte[] buf = new byte[4096];
                        int len;
                        while ((len = in.read(buf)) > 0) {
                            out.write(buf, 0, len);
                        }
                    } finally {
                        out.close();
                    }
                } finally {
                    in.close();
                }
            }
        }
    }
}
