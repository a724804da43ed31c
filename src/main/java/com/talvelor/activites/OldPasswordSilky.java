/*
 * Verifies the current numeric passcode before the user may change it, and also lets the user pick
 * a profile image. onClick collects digit taps into PASSCODE, up to the length from
 * AdRewardManager, and redraws the dots through setDotsState. The OK button compares that text
 * with the "Password" value in default SharedPreferences. On a match, it opens SetPasswordSilky
 * when the launch extra my_boolean_key is true; otherwise it sets
 * SecurityOptionsActivity.resultPending and returns result 5555. Image picking runs through the
 * permission callbacks, an ImagePickerBuilder or an ACTION_PICK intent, and ends in
 * onActivityResult, which stores the chosen path with AppUtils.setUserImage.
 */
package com.talvelor.activites;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talvelor.utils.LockUtils;
import com.silky.studio.os13.lock.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import unnamed.AdRewardManager;
import unnamed.AppUtils;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.FadeOutEndAction;
import unnamed.ImagePickerBuilder;
import unnamed.LayoutMath;
import unnamed.LockSettings;
import unnamed.PermissionCallbacks;
import unnamed.PermissionDispatcher;
import unnamed.PermissionHelperBase;
import unnamed.RationaleDialog;
import unnamed.RationaleListener;
import unnamed.RestoreClickListener;
import unnamed.RuntimeIntTag;
import unnamed.StringUtil;
import unnamed.EdgeToEdgeHelper;

public class OldPasswordSilky extends BaseActivity implements View.OnClickListener, PermissionCallbacks, RationaleListener {
    /**
     * First dot view; setDotsState passes only this view to AdRewardManager.
     */
    public ImageView pass1;
    /**
     * Digits entered so far. onClick appends to it and clears it after a wrong attempt.
     */
    public String PASSCODE = "";
    public RelativeLayout btn_0;
    public RelativeLayout btn_1;
    public RelativeLayout btn_2;
    public RelativeLayout btn_3;
    public RelativeLayout btn_4;
    public RelativeLayout btn_5;
    public RelativeLayout btn_6;
    public RelativeLayout btn_7;
    public RelativeLayout btn_8;
    public RelativeLayout btn_9;
    public RelativeLayout btn_delete;
    public RelativeLayout btn_ok;

    public Vibrator vibrator;

    public TextView txt_enter_passcode;
    public TextView txt_emergencycall;

    /**
     * Self reference assigned in onCreate and used as the Context everywhere else, so it is null
     * before onCreate runs.
     */
    public OldPasswordSilky activity;
    public CircleImageView profile_icon;
    public TextView user_name;
    public Typeface typeface;
    /**
     * Set in onCreate from the my_boolean_key extra, and decides where a correct passcode leads.
     */
    public boolean fromSetPassword = false;

    public final void setDotsState(String passcode) {
        // Gives the entered length and the required length, so the dots can show progress, for
        // example 2 of 4.
        AdRewardManager.setDotsState(pass1, passcode.length(), AdRewardManager.getPasscodeLength(activity));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionHelperBase helper = PermissionHelperBase.from(this);
        for (String perm : perms) {
            // As in the first denied permission without a rationale, that one permission gets the
            // RationaleDialog with default texts, and the method returns.
            if (!helper.shouldShowRationale(perm)) {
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
                new RationaleDialog(this, rationale, title, positiveText, negativeText, 16061).show();
                return;
            }
        }
        // Reached only when every denied permission can still show a rationale, or the list is
        // empty.
        Toast.makeText(activity, R.string.msg_required_permission_not_granted, Toast.LENGTH_LONG).show();
    }

    /**
     * Tagged 13, the same request code that onRationaleDenied checks.
     */
    @RuntimeIntTag(value = 13)
    public void accessStoragePermision() {
        // Requests a square 300x300 crop, with a maximum size of 1024 passed to setMaxSize.
        ImagePickerBuilder builder = new ImagePickerBuilder(this);
        builder.cropable = true;
        builder.setMaxSize(1024);
        builder.cropWidth = 300;
        builder.cropHeight = 300;
        builder.start();
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // Acts only for request 13, and only when the storage permissions are already held, by
        // falling back to the system image picker with request code 1122.
        if (requestCode == 13) {
            if (StringUtil.hasPermissions(activity, AppUtils.STORAGE_PERMISSIONS)) {
                try {
                    startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1122);
                } catch (ActivityNotFoundException e) {
                    // A missing picker app is reported as a short toast of the exception text.
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any result that carries a data Uri is
        // treated as a picked image.
        if (data != null) {
            Uri selectedFileUri = data.getData();
            if (selectedFileUri != null) {
                // content Uris are copied into app storage because they have no usable file path;
                // other schemes use the Uri path directly.
                String imagePath = "content".equals(selectedFileUri.getScheme()) ? copyToFile(this, selectedFileUri) : selectedFileUri.getPath();
                if (imagePath == null) {
                    return;
                }
                // The icon is loaded before the existence check, but the path is saved only if the
                // file exists.
                Glide.with(activity).load(imagePath).into(profile_icon);
                File imgFile = new  File(imagePath);
                if (imgFile.exists()) {
                    AppUtils.setUserImage(this, imagePath);
                    return;
                }
                return;
            }
            return;
        }
        return;
    }

    /** Copies a picked image into the app's files; the copy's path, or null when it cannot be read. */
    static String copyToFile(Context context, Uri uri) {
        // The timestamped name gives each pick a new file, for example
        // user_image_1700000000000.jpg.
        File out = new File(context.getFilesDir(), "user_image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            // openInputStream can return null for a provider, and then no path is returned.
            if (in == null) {
                return null;
            }
            // Copies in 8 KB chunks until read returns -1 at end of stream.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            // Any I/O or provider failure gives null, and onActivityResult then returns without
            // changes.
            return null;
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            // At least 4 digits are required before comparing, even when the configured length is
            // longer. For example, "12" only shows the toast.
            if (PASSCODE.length() < 4) {
                Toast.makeText(activity, R.string.msg_enter_4_digit_passcode, Toast.LENGTH_SHORT).show();
                return;
            } else if (PASSCODE.equals(PreferenceManager.getDefaultSharedPreferences(activity).getString("Password", ""))) {
                // A match either continues to setting a new password or reports back with result
                // 5555. In both cases this screen finishes.
                if (fromSetPassword) {
                    Intent intent = new Intent(activity, SetPasswordSilky.class);
                    startActivity(intent);
                    finish();
                } else {
                    SecurityOptionsActivity.resultPending = true;
                    setResult(5555);
                    finish();
                }
            } else {
                // Wrong entry: shake, vibrate for 100 ms if enabled, show the error text, then
                // clear the digits and the dots. If any step throws, the later steps are skipped.
                try {
                    findViewById(R.id.shakelayout).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                    if (LockSettings.isVibrateEnabled(activity)) {
                        vibrator.vibrate(100);
                    }
                    txt_enter_passcode.setText(R.string.msg_wrong_password);
                    PASSCODE = "";
                    setDotsState("");
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        } else if (PASSCODE.length() < AdRewardManager.getPasscodeLength(activity)) {
            // Taps are taken only while the entry is shorter than the configured length, so extra
            // digits are ignored. Ids other than lnum0 to lnum9 append nothing, but the dots are
            // still redrawn.
            int digitId = view.getId();
            if (digitId == R.id.lnum0) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "0");
            } else if (digitId == R.id.lnum1) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "1");
            } else if (digitId == R.id.lnum2) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "2");
            } else if (digitId == R.id.lnum3) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "3");
            } else if (digitId == R.id.lnum4) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "4");
            } else if (digitId == R.id.lnum5) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "5");
            } else if (digitId == R.id.lnum6) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "6");
            } else if (digitId == R.id.lnum7) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "7");
            } else if (digitId == R.id.lnum8) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "8");
            } else if (digitId == R.id.lnum9) {
                PASSCODE = LayoutMath.append(new StringBuilder(), PASSCODE, "9");
            }
            setDotsState(PASSCODE.trim());
                // When the last digit fills the entry, for example the 4th of 4, a
                // FadeOutEndAction with tag 2 is posted on the OK button to run 120 ms later.
                if (PASSCODE.length() == AdRewardManager.getPasscodeLength(activity)) {
                    RelativeLayout relativeLayout = btn_ok;
                    relativeLayout.postDelayed(new FadeOutEndAction(relativeLayout, (byte) 2), 120);
                }
            if (LockSettings.isVibrateEnabled(activity)) {
                try {
                    // The short tap vibration is best effort, and any exception is swallowed.
                    vibrator.vibrate(20);
                } catch (Exception e2) {
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);
        // requestWindowFeature has to come before setContentView, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_change_password);
        LockUtils.applyBackground(this, findViewById(R.id.lout_main_passcode));
        // Tag 2 sets this back callback apart from the one the notification screen registers with
        // tag 1.
        getOnBackPressedDispatcher().addCallback(new BackPressedCallback((byte) 2, this, false), this);

        activity = this;


        // Without the extra, fromSetPassword stays false and a match returns result 5555.
        if (getIntent() !=  null){
            this.fromSetPassword =  getIntent().getBooleanExtra("my_boolean_key", false);
        }


        profile_icon = (CircleImageView) findViewById(R.id.profile_icon);
        user_name = (TextView) findViewById(R.id.user_name);
        btn_1 = (RelativeLayout) findViewById(R.id.lnum1);
        btn_2 = (RelativeLayout) findViewById(R.id.lnum2);
        btn_3 = (RelativeLayout) findViewById(R.id.lnum3);
        btn_4 = (RelativeLayout) findViewById(R.id.lnum4);
        btn_5 = (RelativeLayout) findViewById(R.id.lnum5);
        btn_6 = (RelativeLayout) findViewById(R.id.lnum6);
        btn_7 = (RelativeLayout) findViewById(R.id.lnum7);
        btn_8 = (RelativeLayout) findViewById(R.id.lnum8);
        btn_9 = (RelativeLayout) findViewById(R.id.lnum9);
        btn_0 = (RelativeLayout) findViewById(R.id.lnum0);
        btn_ok = (RelativeLayout) findViewById(R.id.btn_ok);
        pass1 = (ImageView) findViewById(R.id.imgpass1);
        ImageView pass2 = (ImageView) findViewById(R.id.imgpass2);
        ImageView pass3 = (ImageView) findViewById(R.id.imgpass3);
        ImageView pass4 = (ImageView) findViewById(R.id.imgpass4);
        txt_enter_passcode = (TextView) findViewById(R.id.txt_enter_password);
        txt_emergencycall = (TextView) findViewById(R.id.txt_emergency);
        btn_delete = (RelativeLayout) findViewById(R.id.txt_delete);
        txt_enter_passcode.setText(R.string.msg_enter_current_password);

        try {

            // If the asset is missing, the default typeface is used.
            this.typeface = Typeface.createFromAsset(getAssets(), "roboto_medium.ttf");
        } catch (Exception e) {
            this.typeface = Typeface.DEFAULT;
        }

        txt_enter_passcode.setTypeface(this.typeface);
        txt_emergencycall.setTypeface(this.typeface);
        // The emergency-call text is styled but hidden, and INVISIBLE keeps its layout space.
        txt_emergencycall.setVisibility(View.INVISIBLE);
        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);


        // The stored name replaces the layout text only when it is not empty.
        if (!AppUtils.getUserName(activity).isEmpty()) {
            user_name.setText(AppUtils.getUserName(activity));
        }

        // The default icon is used when no image path is stored or the stored file no longer
        // exists.
        if (AppUtils.getUserImage(activity) == null) {
            profile_icon.setImageResource(R.drawable.profile_icon);
        } else {
            File file = new File(AppUtils.getUserImage(activity));
            if (file.exists()) {
                Glide.with(activity).load(AppUtils.getUserImage(activity)).into(profile_icon);
            } else {
                profile_icon.setImageResource(R.drawable.profile_icon);
            }
        }

        profile_icon.setOnClickListener(new RestoreClickListener((byte) 0));
        // Delete uses a separate ClickHandler (tag 13), not this onClick, so onClick has no delete
        // branch.
        btn_delete.setOnClickListener(new ClickHandler(this, (byte) 13));
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);
        btn_5.setOnClickListener(this);
        btn_6.setOnClickListener(this);
        btn_7.setOnClickListener(this);
        btn_8.setOnClickListener(this);
        btn_9.setOnClickListener(this);
        btn_0.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        AdRewardManager.setupLayout(this, findViewById(android.R.id.content));
        // Draws the initial dots with an empty entry, so none are filled.
        setDotsState(PASSCODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher routes results to onPermissionsDenied, onRationaleDenied and the tagged
        // method.
        PermissionDispatcher.dispatchResult(requestCode, permissions, grantResults, this);
    }
}
