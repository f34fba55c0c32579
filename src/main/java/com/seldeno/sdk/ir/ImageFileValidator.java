/*
 * Checks an image file in order: it must exist, be non-empty, fit a byte limit, decode as a
 * bitmap, and fit pixel limits. The result is (false, reason) at the first failed check, or (true,
 * null).
 */
package com.seldeno.sdk.ir;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;

import java.io.File;

public class ImageFileValidator {
    public static Pair<Boolean, String> validateImageFile(String fileName, int maxFileSize, int maxWidth, int maxHeight) {
        File file = new File(fileName);
        if (!file.exists()) {
            return Pair.create(false, "file not exists");
        }
        long size = file.length();
        if (size == 0) {
            return Pair.create(false, "file empty");
        }
        if (size > maxFileSize) {
            return Pair.create(false, "file size must less than 1M");
        }
        // Decoding the full bitmap is how width and height are found; it is recycled as soon as
        // they are read.
        Bitmap bmp = BitmapFactory.decodeFile(fileName);
        if (bmp == null) {
            return Pair.create(false, "decode failed");
        }
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        bmp.recycle();
        // Rejected only when both sides are positive and one exceeds its limit; e.g. 1200x800
        // against 1024x1024 fails on width.
        if (bmpWidth > 0 && bmpHeight > 0 && (bmpWidth > maxWidth || bmpHeight > maxHeight)) {
            return Pair.create(false, "image width or height oversize,maxWidth:" + maxWidth + ",maxHeight:" + maxHeight);
        }
        return Pair.create(true, null);
    }
}
