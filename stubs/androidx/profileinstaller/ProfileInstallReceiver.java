/* Stand-in for androidx.profileinstaller.ProfileInstallReceiver (SKELETON). */
package androidx.profileinstaller;

public class ProfileInstallReceiver extends android.content.BroadcastReceiver {
}
