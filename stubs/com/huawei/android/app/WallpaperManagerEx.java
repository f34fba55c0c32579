// Stand-in for the vendor blurred-wallpaper API: the wallpaper scaled to the rect, or a plain bitmap.
package com.huawei.android.app;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class WallpaperManagerEx {
    public static Bitmap getBlurBitmap(WallpaperManager wallpaperManager, Rect rect) {
        int width = Math.max(1, rect.width());
        int height = Math.max(1, rect.height());
        Bitmap wallpaper = null;
        if (wallpaperManager != null) {
            try {
                Drawable drawable = wallpaperManager.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    wallpaper = ((BitmapDrawable) drawable).getBitmap();
                }
            } catch (RuntimeException e) {
                wallpaper = null;
            }
        }
        if (wallpaper == null) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return Bitmap.createScaledBitmap(wallpaper, width, height, true);
    }
}
