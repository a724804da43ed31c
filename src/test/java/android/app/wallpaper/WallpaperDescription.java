/* Stand-in for the API 36 class android.app.wallpaper.WallpaperDescription, for tests only.
 * Robolectric 4.18.1's ShadowWallpaperManager names it in a method signature, and the SDK 35
 * android-all jar lacks it, so WallpaperManager could not even load under the test runner. */
package android.app.wallpaper;

public final class WallpaperDescription {
}
