/* The app's own wallpaper-blur task of the theme preview (owner = ThemePreviewActivity), as
 * ActionRunnable kinds 17 and 18 read it. Nothing in the build constructs kind 17 (which alone posts
 * 18), so nothing reaches it. */
package unnamed;

public class ThemePreviewTask {
    public Object owner;
}
