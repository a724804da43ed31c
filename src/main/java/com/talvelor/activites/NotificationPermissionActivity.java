/*
 * Runs the notification-permission screen: onCreate lays out the screen edge to edge with light
 * system bars and wires its two buttons and back press to listener objects. System permission
 * results go from onRequestPermissionsResult to PermissionDispatcher, with this activity as its
 * PermissionCallbacks target. When permissions are denied, it shows either a RationaleDialog or a
 * non-cancelable "enable" dialog, and onRationaleDenied leaves through leaveToHome.
 */
package com.talvelor.activites;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.silky.studio.os13.lock.R;

import java.util.List;

import unnamed.Api26SystemBarsController;
import unnamed.Api30SystemBarsController;
import unnamed.Api35SystemBarsController;
import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogHost;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.DialogClickListener;
import unnamed.DialogParams;
import unnamed.InsetsHolder;
import unnamed.LegacySystemBarsController;
import unnamed.PermissionCallbacks;
import unnamed.PermissionDispatcher;
import unnamed.PermissionHelperBase;
import unnamed.RationaleDialog;
import unnamed.SystemBarsController;
import unnamed.EdgeToEdgeHelper;
import unnamed.ClickListener;
import unnamed.WindowInsetsListener;

public class NotificationPermissionActivity extends BaseActivity implements PermissionCallbacks {
    public static final int defaultCode = 0 ;

    /**
     * Paints the view white and pads it by the system-bar insets. API 30+ reads them through the
     * typed Insets API, and older releases use the per-side system window inset getters.
     */
    public static void applyWindowInsetsPadding(View target, WindowInsets insets) {
        target.setBackgroundColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= 30) {
            Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
            target.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        } else {
            target.setPadding(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
            );
        }
    }

    /**
     * Opens HomeActivity, with a slide animation, only when the launch intent carries
     * from_permissions=true; the activity finishes in both cases.
     */
    public final void leaveToHome() {
        if (getIntent().getBooleanExtra("from_permissions", false)) {
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        }

        finish();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
       PermissionHelperBase helper = PermissionHelperBase.from(this);
        // Stops at the first denied permission whose rationale can no longer be shown, so only one
        // dialog appears. For example, with perms [A, B] where only B is past the rationale stage,
        // the dialog is shown for B. An empty list, or one where every permission can still show a
        // rationale, falls through to the settings dialog.
        for (String perm : perms) {
            if (!helper.shouldShowRationale(perm)) {
                // Each text starts as null, so TextUtils.isEmpty is true and the resource default
                // is always used.
                String rationale = null;
                if (TextUtils.isEmpty(rationale)) {
                    rationale = getString(R.string.rationale_ask_again);
                }
                String title = null;
                if (TextUtils.isEmpty(title)) {
                    title = getString(R.string.title_settings_dialog);
                }
                String positiveText = null;
                if (TextUtils.isEmpty(positiveText)) {
                    positiveText = getString(android.R.string.ok);
                }
                String negativeText = null;
                if (TextUtils.isEmpty(negativeText)) {
                    negativeText = getString(android.R.string.cancel);
                }
                // 16061 is the request code handed to the dialog along with the four texts.
                new RationaleDialog(this, rationale, title, positiveText, negativeText, 16061).show();
                return;
            }
        }
        showEnableSettingsDialog();
    }

    public final void showEnableSettingsDialog() {
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        builder.setTitle(R.string.msg_permission_required);
        builder.setMessage(R.string.msg_the_lock_screen_cannot_function_properly);
        builder.setPositiveButton(R.string.msg_enable, new DialogClickListener(this, (byte) 0));
        builder.setNegativeButton(R.string.dialog_cancel, new DialogClickListener(this, (byte) 1));
        ((DialogParams) builder.params).cancelable = false ;
        AlertDialogHost alertDialog = builder.create();
        alertDialog.show();
        // -1 and -2 are the positive and negative button ids used by DialogInterface.
        alertDialog.getButton(-1).setTextColor(Color.BLACK);
        alertDialog.getButton(-2).setTextColor(Color.BLACK);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        leaveToHome();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);
        setContentView(R.layout.slide07);

        Window window = getWindow();
        View contentView = getWindow().getDecorView();

        // Picks the system-bar controller by SDK, newest first. For example, SDK 33 fails the 35
        // test and passes 30, so it gets Api30SystemBarsController. Each controller gets an
        // InsetsHolder wrapping the decor view.
        SystemBarsController controller = Build.VERSION.SDK_INT >= 35 ? new Api35SystemBarsController(window, new InsetsHolder(contentView)) : Build.VERSION.SDK_INT >= 30 ? new Api30SystemBarsController(window, new InsetsHolder(contentView)) : Build.VERSION.SDK_INT >= 26 ? new Api26SystemBarsController(window, new InsetsHolder(contentView)) : new LegacySystemBarsController(window, new InsetsHolder(contentView));
        // Light bars request dark status and navigation icons to suit a light background.
        controller.setLightStatusBars(true);
        controller.setLightNavigationBars(true);

        findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new WindowInsetsListener());

        // Both buttons share the ClickListener type and are told apart by the byte tag, 0 for
        // cancel and 1 for agree.
        findViewById(R.id.tv_cancel).setOnClickListener(new ClickListener(this, (byte) 0));

        findViewById(R.id.tv_agree).setOnClickListener(new ClickListener(this, (byte) 1));

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(new BackPressedCallback((byte) 1, this, false), this);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, then the dispatcher maps the result onto the PermissionCallbacks
        // methods of this activity.
        PermissionDispatcher.dispatchResult(requestCode, permissions, grantResults, this);
    }



}
