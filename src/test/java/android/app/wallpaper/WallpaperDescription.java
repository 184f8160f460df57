/*
 * Test host helper, not app code: Robolectric 4.18.1's wallpaper shadow names this SDK 36 class,
 * which the SDK 35 jar lacks; this empty class of that name lets setWallpaper run on the host.
 */
package android.app.wallpaper;

public class WallpaperDescription {
}
