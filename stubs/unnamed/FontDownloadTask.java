/* Stand-in for Firebase Messaging token task runnable. */
package unnamed;

public class FontDownloadTask {
}
