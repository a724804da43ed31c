/*
 * Runs one helper task, chosen by the "what" extra, and reports when it is done. onCreate first
 * asks the system to dismiss a locked keyguard on API 26+. Otherwise it calls startHelper
 * directly. Each branch ends in finishWithResult: at once, from onRequestPermissionsResult, from
 * onActivityResult, or from onResume after the settings screen is left. The result is an
 * EDIT_HELPER_DONE broadcast carrying "what" and an optional "path". The finished flag makes that
 * report happen at most once.
 */
package com.talvelor.activites;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.ImagePicker;
import unnamed.ImagePickerMode;
import unnamed.KeyguardDismissCallback;
import unnamed.LocalBroadcastHelper;
import unnamed.PermissionUtil;
import unnamed.ReceiverRegistrar;

/**
 * Helper activity that runs a permission request, the usage access settings
 * screen or an image picker, then broadcasts the result.
 */
public class EditHelperActivity extends BaseActivity {
    public static final int DEFAULT_MODE;

    /**
     * Always non-null after onCreate, which defaults it to "wallpaper". That keeps the String
     * switch in startHelper from throwing.
     */
    public String helperType;
    /**
     * Set just before the usage access settings screen is launched. It makes onPause and onResume
     * track the trip out and back.
     */
    public boolean awaitingSettings;
    /**
     * Set on the first pause after the settings launch. The first onResume happens before that
     * pause, so it does not end the helper early.
     */
    public boolean returnedFromSettings;
    /**
     * Makes finishWithResult run at most once, even if two callbacks reach it.
     */
    public boolean finished;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * NEW_TASK allows starting from a non-activity context. CLEAR_TOP with SINGLE_TOP reuses an
     * instance already on top of the task rather than stacking another one.
     */
    public static Intent createIntent(Context context, String what) {
        Intent intent = new Intent(context, EditHelperActivity.class);
        intent.putExtra("what", what);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        helperType = getIntent().getStringExtra("what");
        if (helperType == null) {
            helperType = "wallpaper";
        }

        if (savedInstanceState != null) {
            // Restored after recreation: the helper was already started.
            return;
        }

        KeyguardManager km = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // requestDismissKeyguard needs API 26. Show-when-locked uses the API 27 method when
        // available and the window flag on 26, so the activity can appear above the lock screen.
        if (km != null && km.isKeyguardLocked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            }
            km.requestDismissKeyguard(this, new KeyguardDismissCallback(this));
        } else {
            startHelper();
        }
    }

    public final void startHelper() {
        switch (helperType) {
            case "permission": {
                String permission = getIntent().getStringExtra("permission");
                // With no "permission" extra, or with it already granted, the helper finishes at
                // once with no path.
                if (permission == null
                        || ReceiverRegistrar.checkSelfPermission(this, permission)
                        == PackageManager.PERMISSION_GRANTED) {
                    finishWithResult(null);
                } else {
                    // Request code 41 is matched in onRequestPermissionsResult.
                    PermissionUtil.requestPermissions(this,
                            new String[]{permission}, 41);
                }
                break;
            }
            case "usage_access":
                try {
                    // The flag is set before the launch so the pause that follows is recorded. If
                    // no activity handles the settings action, the exception ends the helper
                    // instead.
                    awaitingSettings = true;
                    startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
                } catch (Exception e) {
                    finishWithResult(null);
                }
                break;
            case "image": {
                ImagePicker picker = new ImagePicker(this);
                picker.mode = ImagePickerMode.GALLERY;
                // A 2:1 crop that matches the 1024 by 512 size limits.
                picker.cropX = 2.0f;
                picker.cropY = 1.0f;
                picker.crop = true;
                picker.compress(512);
                picker.maxWidth = 1024;
                picker.maxHeight = 512;
                picker.start();
                break;
            }
            // Covers "wallpaper", the default when the extra is missing, and any unknown value,
            // with a 1080 by 1920 portrait limit.
            default: {
                ImagePicker picker = new ImagePicker(this);
                picker.mode = ImagePickerMode.GALLERY;
                picker.crop = true;
                picker.compress(1024);
                picker.maxWidth = 1080;
                picker.maxHeight = 1920;
                picker.start();
                break;
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Finishes whether the permission was granted or denied. The grant results are not read.
        if (requestCode == 41) {
            finishWithResult(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sequence: the settings screen starts, onPause sets returnedFromSettings, the user comes
        // back, and this resume finishes the helper.
        if (awaitingSettings && returnedFromSettings) {
            // Back from the usage access settings screen.
            finishWithResult(null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (awaitingSettings) {
            returnedFromSettings = true;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        android.util.Log.d("LockEdit", "picker result code=" + resultCode
                + " data=" + (data != null ? data.getData() : null));
        String path = null;
        // Reports a path only when the Uri's path names an existing file. A cancelled picker or a
        // missing file broadcasts with no path.
        if (data != null && data.getData() != null) {
            Uri uri = data.getData();
            if (uri.getPath() != null) {
                File file = new File(uri.getPath());
                if (file.exists()) {
                    path = uri.getPath();
                }
            }
        }
        finishWithResult(path);
    }

    public final void finishWithResult(String path) {
        if (finished) {
            return;
        }
        finished = true;
        android.util.Log.d("LockEdit", "helper done: " + helperType
                + " path=" + path);
        android.content.Intent result = new android.content.Intent(
                "com.talvelor.EDIT_HELPER_DONE").putExtra("what", helperType);
        if (path != null) {
            result.putExtra("path", path);
        }
        LocalBroadcastHelper.getInstance(this).sendBroadcast(result);
        finish();
        // Zero animations make the finish instant, with no transition.
        overridePendingTransition(0, 0);
    }
}
