/*
 * Copies one asset file or a whole asset directory tree into the file system, recursing into
 * subdirectories and returning false at the first failure.
 */
package com.seldeno.sdk.ir;

import android.content.Context;
import android.text.TextUtils;

import com.hzy.tvmao.SeldenoSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AssetCopier {
    /**
     * Reads the context from the SDK's static accessor on every call rather than keeping it.
     */
    private static Context getContext() {
        return SeldenoSDK.getContext();
    }

    /**
     * 复制assets目录下的文件
     *
     * @param src  assets里面的文件路径
     * @param data 要复制的目标路径
     */
    public static boolean copyAssets(String src, String data) {
        Context context = getContext();
        // Makes sure the target's parent directory exists; data must contain File.separator,
        // otherwise lastIndexOf gives -1 and substring throws before the try is reached.
        String tempath = data.substring(0, data.lastIndexOf(File.separator));
        File f = new File(tempath);
        if (!f.exists()) {
            f.mkdirs();
        }
        try {
            String[] files = context.getAssets().list(src);
            // AssetManager.list returns an empty array for a plain file, so a non-empty listing is
            // taken as a directory.
            if (files.length > 0) {// 如果是目录
                File file = new File(data);
                file.mkdirs();
                for (String fileName : files) {
                    // An empty src is the assets root, whose children need no prefix: src "" and
                    // child "a.db" gives "a.db", while src "ir" gives "ir/a.db".
                    String dir = TextUtils.isEmpty(src) ? src : src + "/";
                    // Stops at the first child that fails, and files already copied stay in place.
                    if (!copyAssets(dir + fileName, data + "/" + fileName)) {
                        return false;
                    }
                }
            } else {// 如果是文件
                InputStream is = context.getAssets().open(src);
                FileOutputStream fos = new FileOutputStream(new File(data));
                // Copies in 1 KB chunks until read reports end of stream with -1.
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();//刷新缓存区
                is.close();
                fos.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
