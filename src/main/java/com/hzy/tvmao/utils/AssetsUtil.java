/*
 * Reads files bundled in the app's assets through the context held by KKSDK and copies them into
 * app storage. loadCheckDB places data.db in the files directory once, using the recursive
 * copyFilesFassets. getAssertsFileInBytes and getAllAssetsList return contents or names, and give
 * null when reading fails.
 */
package com.hzy.tvmao.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.seldeno.sdk.KKSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

    /**
     * 存放数据库及其附属文件的目录
     */
    private static final String DB_PATH = KKSDK.getContext().getFilesDir() + File.separator;
    private static final String DB_FILENAME = "data.db" ;

    /**
     * 加载数据库文件
     */
    public static void loadCheckDB(){

        // DB_PATH was built from KKSDK's context when this class loaded, so that context must
        // exist before the class is first used.
        String db = DB_PATH + DB_FILENAME;
        File dbFile = new File(db);
        //数据库不存在，加载
        if (!dbFile.exists()) {
            LogUtil.d("copying db....");
            // The same name serves as asset path and target file name; a false result deletes
            // whatever was partly written, so the exists check fails again and the next call
            // retries.
            if (!copyFilesFassets(DB_FILENAME, DB_PATH + DB_FILENAME)) {
                dbFile.delete();
            }
        }
    }

    /**
     * 加载文件
     *
     * @param filePath
     * @return byte[]
     */
    public static byte[] getAssertsFileInBytes(String filePath) {
        InputStream inputStream;
        ByteArrayOutputStream byteArrayOutputStream;
        try {
            // Reads one byte per read call into memory; any IOException is printed and turns into
            // a null return, so callers must check for null.
            inputStream = KKSDK.getContext().getResources().getAssets().open(filePath);
            byteArrayOutputStream = new ByteArrayOutputStream();
            int i = 0;
            while ((i = inputStream.read()) != -1) {
                byteArrayOutputStream.write(i);
            }
            byteArrayOutputStream.close();
            inputStream.close();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 列出asserts指定路径下的所有文件列表
     *
     * @param sPath
     */
    public static String[] getAllAssetsList(String sPath) {

        AssetManager asm = KKSDK.getContext().getAssets();
        // Stays null if list throws, and that null is what gets returned.
        String filePath[] = null;
        try {
            filePath = asm.list(sPath);
            int length = filePath.length;
            for (int i = 0; i < length; i++) {
                LogUtil.d(filePath[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 从assets拷贝文件到手机存储
     *
     * @param assetFilePath  文件在assets下的路径
     * @param targetFilePath 文件在手机的存放路径
     */
    public static boolean copyFilesFassets(String assetFilePath, String targetFilePath) {

        Context context = KKSDK.getContext();
        // The parent folder is the target up to its last separator, e.g. files/data.db gives
        // files; it is created first so the file write below has a directory.
        File folderFile = new File(targetFilePath.substring(0,
                targetFilePath.lastIndexOf(File.separator)));
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }

        try {
            String fileNames[] = context.getAssets().list(assetFilePath);// 获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {// 如果是目录
                File file = new File(targetFilePath);
                file.mkdirs();// 创建目标目录
                for (String fileName : fileNames) {
                    // The slash is added to assetFilePath once and kept, so asset db with entries
                    // a and b yields db/a and db/b; an empty path, meaning the assets root, gets
                    // no slash.
                    if (!TextUtils.isEmpty(assetFilePath) && !assetFilePath.endsWith("/")) {
                        assetFilePath = assetFilePath + "/";
                    }
                    // Results of these recursive calls are not checked, so a directory copy
                    // returns true even if one entry failed.
                    copyFilesFassets(assetFilePath + fileName, targetFilePath
                            + "/" + fileName);
                }
            } else {// 如果是文件
                // An asset path with no entries is treated as a file; if it cannot be opened, the
                // catch below returns false.
                InputStream inputStream = context.getAssets().open(
                        assetFilePath);
                FileOutputStream fos = new FileOutputStream(new File(
                        targetFilePath));
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                while ((byteCount = inputStream.read(buffer)) != -1) {// 循环从输入流读取
                    fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
                }
                fos.flush();// 刷新缓冲区
                inputStream.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
