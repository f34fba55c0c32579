/*
 * Loads remote images into ImageViews through two caches: an in-memory map of soft-referenced
 * bitmaps and image files under the app's files directory. loadImage shows a memory hit right
 * away, then always queues a LoaderTask on a shared pool. The task reads the disk file, or
 * downloads it over HTTPS into that file, in the background. onPostExecute then caches the bitmap,
 * and sets it only if the view is still alive and sViewUrls still maps it to the same URL.
 */
package com.huawei.android.remotecontroller.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.huawei.android.remotecontroller.RemoteControllerApplication;
import com.huawei.android.remotecontroller.https.CertificateUtil;
import com.huawei.remotecontroller.appfeature.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class ImageLoader {
    private static final String DIR_CACHE_TEMP_PIC = "cache";
    private static final String DIR_TEMP = "Huawei" + File.separator + "RemoteController" + File.separator + "temp";
    /**
     * Both extensions are cut from a URL before it becomes a disk path, so cached files carry no
     * extension.
     */
    private static final String ITEM_TYPE_JPG = ".jpg";
    private static final String ITEM_TYPE_PNG = ".png";
    private static final String TAG = "ImageLoader";
    /**
     * Keyed by the local cache path of the full URL, extension included. When the VM reclaims a
     * bitmap, its entry stays with a null referent until a later download for the same key
     * replaces it.
     */
    public static Map<String, SoftReference<Bitmap>> sBitmapCaches = new HashMap<>();
    /**
     * At most three loads run at once; further tasks wait in the pool's queue.
     */
    public static volatile Executor sDefaultExecutor = Executors.newFixedThreadPool(3);
    // Latest URL requested for each view; touched only on the main thread.
    private static final Map<ImageView, String> sViewUrls = new WeakHashMap<>();

    /**
     * Even a memory hit is followed by a background load, so the view gets setImageBitmap a second
     * time when the task finishes. A cached bitmap whose view is not attached is evicted instead
     * of shown.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        String cachePath = convertImageUrlToLocalCachePath(url);
        if (sBitmapCaches.containsKey(cachePath)) {
            SoftReference<Bitmap> value = sBitmapCaches.get(cachePath);
            if (value.get() != null) {
                Bitmap bitmap = value.get();
                if (isAttachToWindow(imageView) && bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    LogUtils.e(TAG, "loadImage error");
                    sBitmapCaches.remove(cachePath);
                }
            }
        }
        DownloadFileEntry entry = new DownloadFileEntry(imageView, url);
        // This is recorded before the task starts so onPostExecute can tell whether it is still
        // this view's latest request; a later call for the same view overwrites it.
        sViewUrls.put(imageView, url);
        new LoaderTask().executeOnExecutor(sDefaultExecutor, entry);
    }

    /**
     * Same flow as the two-argument loadImage, but both the cached bitmap and the task's result
     * are scaled to point.x by point.y pixels, and a null point shows them at their own size. Here
     * the task is queued before the cache check, so the early return on a reclaimed reference
     * still leaves it running.
     */
    public static void loadImage(ImageView imageView, String url, Point point) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        String cachePath = convertImageUrlToLocalCachePath(url);
        DownloadFileEntry entry = new DownloadFileEntry(imageView, url);
        sViewUrls.put(imageView, url);
        entry.setPoint(point);
        new LoaderTask().executeOnExecutor(sDefaultExecutor, entry);
        if (sBitmapCaches.containsKey(cachePath)) {
            SoftReference<Bitmap> value = sBitmapCaches.get(cachePath);
            if (value.get() == null) {
                return;
            }
            Bitmap bitmap = value.get();
            if (isAttachToWindow(imageView) && bitmap != null) {
                if (point != null) {
                    imageView.setImageBitmap(scaleBitmap(bitmap, point.x, point.y));
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                LogUtils.e(TAG, "loadImage fail");
                sBitmapCaches.remove(cachePath);
            }
        }
    }

    // Maps an image URL to <filesDir>/Huawei/RemoteController/temp/cache/<last path segment>.
    public static String convertImageUrlToLocalCachePath(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        // A URL without '/' yields null, and one ending in '/' yields an empty name, so the path
        // is the cache directory itself. Query strings stay in the name, e.g. .../tv.png?v=2 gives
        // cache/tv.png?v=2.
        int lastIndex = url.lastIndexOf("/");
        if (lastIndex < 0) {
            return null;
        }
        String itemName = url.substring(lastIndex + 1);
        String prefixPath = "";
        // If the files directory cannot be resolved, the prefix stays empty and the result starts
        // at /Huawei.
        try {
            prefixPath = RemoteControllerApplication.getRemoteControllerApplication().getApplicationContext().getFilesDir().getCanonicalPath();
        } catch (IOException e) {
            LogUtils.e(TAG, "convertImageUrlToLocalCachePath fail");
        }
        StringBuilder fullItemPath = new StringBuilder(prefixPath);
        fullItemPath.append(File.separator);
        fullItemPath.append(DIR_TEMP);
        fullItemPath.append(File.separator);
        fullItemPath.append(DIR_CACHE_TEMP_PIC);
        fullItemPath.append(File.separator);
        fullItemPath.append(itemName);
        return fullItemPath.toString();
    }

    /**
     * The view is held weakly, so a queued or running task does not keep a discarded view alive;
     * point is an optional target size.
     */
    public static class DownloadFileEntry {
        public Point point;
        public WeakReference<ImageView> imageView;
        public String url;

        private DownloadFileEntry(ImageView imageView, String url) {
            this.imageView = new WeakReference<>(imageView);
            this.url = url;
        }

        public final Point getPoint() {
            return this.point;
        }

        public void setPoint(Point point) {
            this.point = point;
        }
    }

    /**
     * Walks up the parents and returns true on reaching the window's content container. Inside an
     * AdapterView, the view counts only if it is still one of that adapter view's children, and no
     * higher ancestor is checked. A parent that is not a ViewGroup, including null, gives false.
     */
    public static boolean isAttachToWindow(View view) {
        ViewParent prt = view.getParent();
        if (!(prt instanceof ViewGroup)) {
            return false;
        }
        ViewGroup vg = (ViewGroup) prt;
        if (!(vg instanceof AdapterView)) {
            if (vg.getId() == android.R.id.content) {
                return true;
            }
            return isAttachToWindow(vg);
        }
        int count = vg.getChildCount();
        for (int i = 0; i < count; i++) {
            if (view == vg.getChildAt(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any file at filename with the stream contents and always closes in. If copying
     * fails part-way the partial file is deleted, though the File is still returned, so callers
     * must not take a non-null result as an existing image.
     */
    public static File saveFile(String filename, InputStream in) {
        File iconFile = null;
        FileOutputStream out = null;
        // A null filename returns before the try block, so in is not closed in that case.
        if (filename == null) {
            return null;
        }
        try {
            iconFile = new File(filename);
            // If deletion fails, createNewFile below returns false and the method returns null. A
            // new file's parent is taken up to the last '/', so filename must contain one.
            if (iconFile.exists()) {
                if (!iconFile.delete()) {
                    LogUtils.e(TAG, "file delete fail");
                }
            } else {
                File parentDir = new File(filename.substring(0, filename.lastIndexOf("/")));
                if (!parentDir.exists() && !parentDir.mkdirs()) {
                    LogUtils.e(TAG, "parent directory create fail!");
                    return null;
                }
            }
            if (!iconFile.createNewFile()) {
                LogUtils.e(TAG, "image file create fail");
                return null;
            }
            out = new FileOutputStream(iconFile);
            byte[] b = new byte[256];
            // A null stream leaves an empty file, which is still returned.
            if (in != null) {
                while (true) {
                    int read = in.read(b);
                    if (read == -1) {
                        break;
                    }
                    out.write(b, 0, read);
                }
            }
        } catch (IOException e) {
            LogUtils.e(TAG, "saveFile io fail");
            if (iconFile != null && iconFile.exists() && !iconFile.delete()) {
                LogUtils.e(TAG, "file delete fail");
            }
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    LogUtils.e(TAG, "Exception to close FileOutputStream");
                }
            }
            close(in);
        }
        return iconFile;
    }

    public static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LogUtils.e(TAG, "Exception to close InputStream");
            }
        }
    }

    public static class LoaderTask extends AsyncTask<DownloadFileEntry, Void, Bitmap> {
        public DownloadFileEntry downLoadParam;

        @Override
        public Bitmap doInBackground(DownloadFileEntry... params) {
            this.downLoadParam = params[0];
            String portUrlWithoutType = this.downLoadParam.url.replace(ImageLoader.ITEM_TYPE_PNG, "").replace(ImageLoader.ITEM_TYPE_JPG, "");
            try {
                // An existing but undecodable file decodes to null and falls through to a fresh
                // download.
                Bitmap cacheBitMap = ImageLoader.loadImageFromLocal(ImageLoader.convertImageUrlToLocalCachePath(portUrlWithoutType));
                if (cacheBitMap != null) {
                    return cacheBitMap;
                }
                // For a non-HTTPS URL the stream is null, so saveFile writes an empty file,
                // decodeFile returns null and nothing is shown or cached.
                InputStream urlInputStream = getUrlInputStream(this.downLoadParam.url);
                ImageLoader.saveFile(ImageLoader.convertImageUrlToLocalCachePath(portUrlWithoutType), urlInputStream);
                // The file is decoded again instead of the stream; a failed copy leaves no file,
                // so this then returns null.
                return BitmapFactory.decodeFile(ImageLoader.convertImageUrlToLocalCachePath(portUrlWithoutType));
            } catch (IOException | OutOfMemoryError e) {
                LogUtils.e(ImageLoader.TAG, "loadImageFromLocal fail");
                return null;
            }
        }

        /**
         * Method, headers and body are written before getInputStream, because a connection rejects
         * those settings once it has started. A non-HTTPS connection is never connected, and null
         * is returned.
         */
        public final InputStream getUrlInputStream(String url) throws IOException {
            InputStream inputStream;
            URLConnection conn = new URL(url).openConnection();
            if (conn instanceof HttpsURLConnection) {
                HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
                httpsConn.setConnectTimeout(3000);
                httpsConn.setReadTimeout(3000);
                httpsConn.setSSLSocketFactory(CertificateUtil.getSslSocketFactory());
                httpsConn.setHostnameVerifier(CertificateUtil.getHostnameVerifier());
                writeHttpParams(httpsConn);
                inputStream = httpsConn.getInputStream();
            } else {
                inputStream = null;
            }
            return inputStream;
        }

        // Sends the request as a POST with an empty form body.
        public final void writeHttpParams(HttpsURLConnection conn) {
            OutputStreamWriter writer = null;
            try {
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.addRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                writer.write("");
                writer.flush();
            } catch (IOException e) {
                LogUtils.e(ImageLoader.TAG, "writeHttpParams failed");
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        LogUtils.e(ImageLoader.TAG, "writeHttpParams failed finally");
                    }
                }
            }
        }

        @Override
        public void onPostExecute(Bitmap result) {
            if (result == null) {
                LogUtils.e(ImageLoader.TAG, "onPostExecute: bitmap is null");
                return;
            }
            ImageLoader.sBitmapCaches.put(ImageLoader.convertImageUrlToLocalCachePath(this.downLoadParam.url), new SoftReference<>(result));
            if (this.downLoadParam.imageView == null || this.downLoadParam.imageView.get() == null) {
                LogUtils.e(ImageLoader.TAG, "onPostExecute: download success, but the imageView is null");
                return;
            }
            ImageView imageView = this.downLoadParam.imageView.get();
            if (imageView == null) {
                return;
            }
            // The result is dropped when this view has since been asked for another URL, e.g. a
            // reused list row now showing a different image; it is also dropped when the view's
            // entry in sViewUrls is gone.
            if (!this.downLoadParam.url.equals(ImageLoader.sViewUrls.get(imageView))) {
                return;
            }
            Point point = this.downLoadParam.getPoint();
            if (point != null) {
                imageView.setImageBitmap(ImageLoader.scaleBitmap(result, point.x, point.y));
            } else {
                imageView.setImageBitmap(result);
            }
        }
    }

    /**
     * The file is decoded only if it exists and its canonical path starts with the files
     * directory; an empty prefix lets every path pass. An IOException from the file's own
     * canonical path reaches the caller. Decode failures give null, and the modified time is set
     * to now even then.
     */
    public static Bitmap loadImageFromLocal(String path) throws IOException {
        Bitmap iconBitmap = null;
        File iconFile = new File(path);
        String prefixPath = "";
        try {
            prefixPath = RemoteControllerApplication.getRemoteControllerApplication().getApplicationContext().getFilesDir().getCanonicalPath();
        } catch (IOException e) {
            LogUtils.e(TAG, "loadImageFromLocal fail");
        }
        if (!iconFile.getCanonicalPath().startsWith(prefixPath) || !iconFile.exists()) {
            return null;
        }
        FileInputStream instream = null;
        try {
            instream = new FileInputStream(iconFile);
            iconBitmap = BitmapFactory.decodeStream(instream);
            if (!iconFile.setLastModified(System.currentTimeMillis())) {
                LogUtils.e(TAG, "setLastModified fail");
            }
        } catch (IOException | OutOfMemoryError e) {
            LogUtils.e(TAG, "loadImageFromLocal IO fail");
        } finally {
            if (instream != null) {
                try {
                    instream.close();
                } catch (IOException e) {
                    LogUtils.e(TAG, "loadImageFromLocal io failed");
                }
            }
        }
        return iconBitmap;
    }

    /**
     * Each axis is scaled independently, so a 200x100 bitmap scaled to 100x100 uses factors 0.5
     * and 1.0. A null bitmap is returned as is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(((float) newWidth) / ((float) width), ((float) newHeight) / ((float) height));
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}
