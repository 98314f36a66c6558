package android.app.wallpaper;

/**
 * Stand-in: an empty class of an API 36 name. Robolectric 4.18.1's WallpaperManager shadow names
 * it, and SDK 35's android-all lacks it, so WallpaperManager.getInstance fails without it.
 */
public class WallpaperDescription
{
}
