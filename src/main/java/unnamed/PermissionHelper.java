/*
 * Wraps an Activity target for permission requests, rationale checks and rationale dialogs. The
 * mode byte matters only in showRationale: mode 0 uses the platform FragmentManager and
 * RationaleDialogFragment, and any other value uses the BaseActivity's fragment host and
 * RationaleDialogCompat. The other branches of requestPermissions, getContext and
 * shouldShowRationale behave the same for every mode. Two static helpers read a permission's
 * granted state and give a view a scale effect while it is pressed.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class PermissionHelper extends PermissionHelperBase {
    /**
     * Any non-zero value needs a BaseActivity target, because showRationale casts target to it;
     * mode 0 needs only an Activity.
     */
    public final byte mode;

    public PermissionHelper(Object target, byte mode) {
        super(target);
        this.mode = mode;
    }

    @Override
    public final void requestPermissions(int requestCode, String... permissions) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                // target must be an Activity in every mode, or the cast throws ClassCastException.
                PermissionUtil.requestPermissions((Activity) target, permissions, requestCode);
                break;
            default:
                PermissionUtil.requestPermissions((Activity) target, permissions, requestCode);
                break;
        }
    }

    @Override
    public final Context getContext() {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0: return (Context) target;
            default: return (Context) target;
        }
    }

    @Override
    public final boolean shouldShowRationale(String permission) {
        switch (mode) {
            case 0:
                return PermissionUtil.shouldShowRationale((Activity) target, permission);
            default:
                return PermissionUtil.shouldShowRationale((Activity) target, permission);
        }
    }

    @Override
    public final void showRationale(String rationale, String positiveButton, String negativeButton, int requestCode, String... permissions) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                FragmentManager fragmentManager = ((Activity) target).getFragmentManager();
                // The tag lookup keeps a second rationale dialog from stacking on top when
                // showRationale is called again while one is still attached.
                if (fragmentManager.findFragmentByTag("RationaleDialogFragment") instanceof RationaleDialogFragment) {
                    Log.d("ActPermissionHelper", "Found existing fragment, not showing rationale.");
                } else {
                    // Every argument goes into the bundle before show, so the dialog is given the
                    // buttons, message, request code and permissions it is built with.
                    RationaleDialogFragment fragment = new RationaleDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("positiveButton", positiveButton);
                    bundle.putString("negativeButton", negativeButton);
                    bundle.putString("rationaleMsg", rationale);
                    bundle.putInt("theme", -1);
                    bundle.putInt("requestCode", requestCode);
                    bundle.putStringArray("permissions", permissions);
                    fragment.setArguments(bundle);
                    fragment.show(fragmentManager);
                }
                break;
            default:
                FragmentManagerHost fragmentManagerHost = ((BaseActivity) target).getFragmentHost();
                if (fragmentManagerHost.findFragmentByTag("RationaleDialogFragmentCompat") instanceof RationaleDialogCompat) {
                    Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
                } else {
                    RationaleDialogCompat fragment2 = new RationaleDialogCompat();
                    Bundle args = new Bundle();
                    args.putString("positiveButton", positiveButton);
                    args.putString("negativeButton", negativeButton);
                    args.putString("rationaleMsg", rationale);
                    args.putInt("theme", -1);
                    args.putInt("requestCode", requestCode);
                    args.putStringArray("permissions", permissions);
                    fragment2.setArguments(args);
                    // Once the host's state is saved the dialog is simply not shown, and nothing
                    // is logged.
                    if (!fragmentManagerHost.isStateSaved()) {
                        fragment2.show(fragmentManagerHost, "RationaleDialogFragmentCompat");
                    }
                }
                break;
        }
    }

    /** The granted state of one permission for a context (0 granted, -1 denied), as the permission prompts read it. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * While touchView is pressed, target shrinks or grows to scale, and it returns to full size on
     * release or cancel. The touch is not consumed, so clicks still reach touchView.
     */
    public static void addPressEffect(View touchView, View target, final float scale) {
        // With either view null no listener is installed, and the call does nothing.
        if (touchView == null || target == null) {
            return;
        }
        final View scaled = target;
        // setOnTouchListener replaces any touch listener already set on touchView.
        touchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only press, release and cancel change the scale, so a drag that leaves the view
                // stays scaled until UP or CANCEL arrives; for example, scale 0.9 shrinks to 90%
                // in 100 ms and returns to 100% in 150 ms.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        scaled.animate().scaleX(scale).scaleY(scale).setDuration(100L).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        scaled.animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
                        break;
                }
                return false;
            }
        });
    }
}
