/*
 * Implements one click listener whose behaviour is chosen by actionId. onClick casts target to the
 * type that id expects and runs the matching action: dismissing dialogs, finishing screens,
 * deleting the last PIN digit, sending notification intents, driving navigation menu selection and
 * more. Two constructors fix id 19 or 20 and reject a null target; the general constructor pairs
 * any object with any id unchecked. A target, or for ids 11 and 12 a view, of the wrong type fails
 * with ClassCastException only when clicked.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.talvelor.activites.ChangeWallpaperActivity;
import com.talvelor.activites.CustomizeLockActivity;
import com.talvelor.activites.HelpActivity;
import com.talvelor.activites.HomeActivity;
import com.talvelor.activites.IntroActivity;
import com.talvelor.activites.NotificationPermissionActivity;
import com.talvelor.activites.OldPasswordSilky;
import com.talvelor.activites.PermissionsActivity;
import com.talvelor.activites.SetPasswordSilky;
import com.talvelor.activites.StartActivity;
import com.talvelor.activites.ThemeActivity;
import com.talvelor.entity.Notification;
import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.LockScreenView;
import com.talvelor.widgets.ExpandingItemLayout;
import com.silky.studio.os13.lock.R;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 21 each have a branch in onClick; any other value takes the default branch.
     */
    public final byte actionId;
    public final Object target;

    public ClickHandler(j17 adFlow) {
        this.actionId = 19;
        Objects.requireNonNull(adFlow);
        this.target = adFlow;
    }

    public ClickHandler(Object object, byte actionId) {
        this.actionId = actionId;
        this.target = object;
    }

    public ClickHandler(yw6 owner) {
        this.actionId = 20;
        Objects.requireNonNull(owner);
        this.target = owner;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        String s = "";
        wy2 expandedItem = null;
        Object target = this.target;
        Message message = null;
        switch(this.actionId) {
            case 0: {
                ((m3)target).a();
                return;
            }
            case 1: {
                // Matches the clicked view against buttons i, l and o and sends a copy of that
                // button's stored message. Message.obtain(Message) copies, so the stored message
                // stays usable for later clicks. A button with no message sends nothing.
                p6 controller = (p6)target;
                if(view == controller.i && controller.k != null) {
                    message = Message.obtain(controller.k);
                }
                else if(view == controller.l && controller.n != null) {
                    message = Message.obtain(controller.n);
                }
                else if(view == controller.o && controller.q != null) {
                    message = Message.obtain(controller.q);
                }

                if(message != null) {
                    message.sendToTarget();
                }

                // After any button, message 1 carrying b is sent through handler F.
                controller.F.obtainMessage(1, controller.b).sendToTarget();
                return;
            }
            case 2: {
                vw dialog = (vw)target;
                if(dialog.x && dialog.isShowing()) {
                    if(!dialog.z) {
                        // windowCloseOnTouchOutside is read from the theme only on the first
                        // qualifying click, defaulting to true, then cached in y with z marking it
                        // read. The dialog is cancelled only while x is set, it is showing and y
                        // is true.
                        TypedArray attributes = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.y = attributes.getBoolean(0, true);
                        attributes.recycle();
                        dialog.z = true;
                    }

                    if(dialog.y) {
                        dialog.cancel();
                        return;
                    }
                }

                return;
            }
            case 3: {
                ChangeWallpaperActivity activity = (ChangeWallpaperActivity)target;
                ConnectivityManager connectivityManager = (ConnectivityManager)activity.activity.getSystemService("connectivity");
                // With no active network, or one that is not connected, only a long toast appears
                // and the setting is left unchanged.
                if(connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnected()) {
                    Toast.makeText(activity.activity, R.string.wifi_connected_no_internet, Toast.LENGTH_LONG).show();
                    return;
                }

                AutoWallpaperUtils.setEnabled(activity.activity, true);
                // DispatchTask2 runs one second later on the view's UI thread, after the setting
                // has been enabled.
                view.postDelayed(new DispatchTask2(this, (byte) 6), 1000L);
                return;
            }
            case 4: {
                CustomizeLockActivity activity = (CustomizeLockActivity)target;
                View dialogView = LayoutInflater.from(activity.activity).inflate(R.layout.item_dialog_profile_name, null);
                EditText profileNameInput = (EditText)dialogView.findViewById(R.id.et_profile_name);
                profileNameInput.setText(AutoWallpaperUtils.getProfileName(activity.activity));
                // Both buttons get null listeners here. Behaviour once the dialog shows comes from
                // ProfileNameShowListener, which receives the dialog and the prefilled input
                // field.
                DialogBuilder builder = new DialogBuilder(activity.activity, 0);
                builder.setTitle(R.string.ui_change_profile_name);
                ((DialogParams)builder.params).view = dialogView;
                builder.setPositiveButton(R.string.quick_settings_done, null);
                builder.setNegativeButton(R.string.dialog_cancel, null);
                AlertDialogHost alertDialog = builder.create();
                alertDialog.setOnShowListener(new ProfileNameShowListener(activity, alertDialog, profileNameInput, ((byte)0)));
                alertDialog.show();
                return;
            }
            case 5: {
                // Disabling the clicked view first stops a second click while the layout expands.
                view.setEnabled(false);
                ((ExpandingItemLayout)this.target).setExpanded(true);
                return;
            }
            case 6: {
                ((HelpActivity)target).finish();
                return;
            }
            case 7: {
                ((IntroActivity)target).finish();
                return;
            }
            case 8: {
                LockScreenView lockScreenView = (LockScreenView)target;
                // Acts as PIN backspace. Empty input does nothing; otherwise the last character is
                // removed, the dots are redrawn and the device vibrates for 50 ms.
                if(lockScreenView.pinInput.length() > 0) {
                    lockScreenView.pinInput = lockScreenView.pinInput.substring(0, lockScreenView.pinInput.length() - 1);
                    lockScreenView.updatePinDots(lockScreenView.pinInput);
                    lockScreenView.vibrate(50);
                }

                return;
            }
            case 9: {
                MAccessibilityService accessibilityService = (MAccessibilityService)target;
                accessibilityService.toggleLockPanel();
                try {
                    // 0x10000000 is FLAG_ACTIVITY_NEW_TASK, needed because a service rather than
                    // an activity starts StartActivity. A missing activity is only logged.
                    accessibilityService.startActivity(new Intent(accessibilityService, StartActivity.class).addFlags(0x10000000));
                }
                catch(ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                accessibilityService.getClass();
                return;
            }
            case 10: {
                try {
                    // A notification without a pending intent does nothing. Any failure to send,
                    // such as a cancelled intent, is logged and swallowed.
                    PendingIntent pendingIntent = ((Notification)target).pendingIntent;
                    if(pendingIntent != null) {
                        pendingIntent.send();
                    }
                }
                catch(Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            case 11: {
                // The item is marked checked when it is checkable and either the call on
                // presenter.a returned false or the item is already checked.
                wy2 itemData = ((NavigationBarItemView)view).getItemData();
                NavigationBarMenuView menuView = (NavigationBarMenuView)target;
                z63 presenter = menuView.c0;
                c73 menu = menuView.b0;
                boolean handled = presenter.a.s(itemData, menu, 0);
                if(itemData != null && itemData.isCheckable() && (!handled || itemData.isChecked())) {
                    menuView.setCheckedItem(itemData);
                }

                return;
            }
            case 12: {
                NavigationMenuItemView itemView = (NavigationMenuItemView)view;
                z73 presenter = (z73)target;
                r73 adapter = presenter.r;
                if(adapter != null) {
                    // Flag e stays raised only around the selection call. The item is marked
                    // through presenter.r when it is checkable and the call returned true, and
                    // only then does presenter.c(false) run.
                    adapter.e = true;
                }

                wy2 itemData = itemView.getItemData();
                boolean z = presenter.p.s(itemData, presenter, 0);
                if(itemData != null && itemData.isCheckable() && z) {
                    presenter.r.p(itemData);
                }
                else {
                    z = false;
                }

                adapter = presenter.r;
                if(adapter != null) {
                    adapter.e = false;
                }

                if(z) {
                    presenter.c(false);
                    return;
                }

                return;
            }
            case 13: {
                OldPasswordSilky oldPasswordActivity = (OldPasswordSilky)target;
                String current = oldPasswordActivity.PASSCODE;
                yc6 shared = com.talvelor.utils.LockUtils.shared;
                // A null or whitespace-only passcode becomes empty; otherwise one character is
                // dropped from the end, so "123" becomes "12". A 20 ms vibration follows when
                // vibration is enabled.
                if(current != null && !current.trim().isEmpty()) {
                    s = current.substring(0, current.length() - 1);
                }

                oldPasswordActivity.PASSCODE = s;
                oldPasswordActivity.setDotsState(s);
                if(AppStatus.isVibrationEnabled(oldPasswordActivity.activity)) {
                    oldPasswordActivity.vibrator.vibrate(20L);
                }

                return;
            }
            case 14: {
                PermissionsActivity permissionsActivity = (PermissionsActivity)target;
                // Below API 33 no notification permission is requested, so the permission screen
                // is skipped. From 33 on it is skipped only when checkPermission returns 0, the
                // granted value. Both paths slide right and finish this screen.
                if(Build.VERSION.SDK_INT < 33 || ReceiverRegistrar.checkPermission(permissionsActivity.activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                    permissionsActivity.startActivity(new Intent(permissionsActivity.activity, HomeActivity.class));
                    permissionsActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
                    permissionsActivity.finish();
                    return;
                }

                Intent intent = new Intent(permissionsActivity.activity, NotificationPermissionActivity.class);
                intent.putExtra("from_permissions", true);
                permissionsActivity.startActivity(intent);
                permissionsActivity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
                permissionsActivity.finish();
                return;
            }
            case 15: {
                ((Preference)target).performClick(view);
                return;
            }
            case 16: {
                SetPasswordSilky setPasswordActivity = (SetPasswordSilky)target;
                String current = setPasswordActivity.enteredPin;
                yc6 shared = com.talvelor.utils.LockUtils.shared;
                // Applies the same backspace rule as case 13 to enteredPin.
                if(current != null && !current.trim().isEmpty()) {
                    s = current.substring(0, current.length() - 1);
                }

                setPasswordActivity.enteredPin = s;
                setPasswordActivity.updatePinDots(s);
                if(AppStatus.isVibrationEnabled(setPasswordActivity.activity)) {
                    setPasswordActivity.vibrator.vibrate(20L);
                }

                return;
            }
            case 17: {
                ((ThemeActivity)target).finish();
                return;
            }
            case 18: {
                // Collapses the toolbar's expanded action view when presenter c0 holds one; with
                // no presenter or no expanded item nothing happens.
                n65 expandedPresenter = ((Toolbar)target).c0;
                if(expandedPresenter != null) {
                    expandedItem = expandedPresenter.o;
                }

                if(expandedItem != null) {
                    expandedItem.collapseActionView();
                }

                return;
            }
            case 19: {
                ((j17)target).N();
                return;
            }
            case 20: {
                ((yw6)target).H(true);
                return;
            }
            case 21: {
                f99 flow = (f99)target;
                flow.K = 2;
                flow.o.finish();
                return;
            }
            default: {
                ((yj7)target).j.b = true;
                return;
            }
        }
    }
}
