// Host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 type, which the sdk 35
// android-all lacks, so every WallpaperManager lookup failed with NoClassDefFoundError.
package android.app.wallpaper;

public final class WallpaperDescription {
}
