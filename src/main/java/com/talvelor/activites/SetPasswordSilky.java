/*
 * Creates a numeric passcode in two passes and lets the user change the profile picture shown
 * above the keypad. The digit keys append to enteredPin and redraw the dots. OK either keeps the
 * first entry in firstPin and asks for it again, or, when the retyped entry matches, writes it as
 * "Password" in the default SharedPreferences, sets the passcode flag and finishes with result
 * 3333. A mismatch shakes the layout and clears only the retyped entry. The profile picture goes
 * through storage permission request 13, a picker and onActivityResult, which saves the chosen
 * file's path.
 */
package com.talvelor.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.talvelor.utils.WindowInsetsUtils;
import com.silky.studio.os13.lock.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import unnamed.RestoreClickListener;
import unnamed.ActivityUtils;
import unnamed.AppStatus;
import unnamed.AutoSubmitRunnable;
import unnamed.ClickHandler;
import unnamed.ImagePickerBuilder;
import unnamed.PermissionBaseActivity;
import unnamed.PermissionDispatcher;
import unnamed.PermissionManager;
import unnamed.PermissionRationaleDialog;
import unnamed.PermissionRequest;
import unnamed.PermissionUtils;
import unnamed.PermissionsDeniedListener;
import unnamed.PermissionsGrantedListener;
import unnamed.RewardedAdHelper;
import unnamed.StringBuilderUtils;
import unnamed.EdgeToEdgeHelper;

public class SetPasswordSilky extends PermissionBaseActivity implements View.OnClickListener, PermissionsDeniedListener, PermissionsGrantedListener {
    /**
     * Self-reference used as the Context throughout; it is assigned in onCreate.
     */
    public SetPasswordSilky activity;
    public TextView instructionText;
    public TextView emergencyText;
    public RelativeLayout deleteButton;
    public Typeface typeface;
    public TextView userName;
    public CircleImageView profileIcon;
    public RelativeLayout oneKey;
    public RelativeLayout twoKey;
    public RelativeLayout threeKey;
    public RelativeLayout fourKey;
    public RelativeLayout fiveKey;
    public RelativeLayout sixKey;
    public RelativeLayout sevenKey;
    public RelativeLayout eightKey;
    public RelativeLayout nineKey;
    public RelativeLayout zeroKey;
    public RelativeLayout okButton;
    /**
     * The only dot view kept in a field; updatePinDots passes it to RewardedAdHelper.showPinDots.
     */
    public ImageView firstPinDot;
    /**
     * Digits typed in the current pass; it is reset after the first pass is accepted and after a
     * mismatch.
     */
    public String enteredPin = "";

    public Vibrator vibrator;
    /**
     * Empty during the first pass. During confirmation it holds the first entry, and its length
     * then caps the retyped entry and triggers the automatic submit.
     */
    public String firstPin = "";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);
        // Window features must be requested before setContentView, so this call and the fullscreen
        // flags come ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_change_password);
        WindowInsetsUtils.applyInsets(this, findViewById(R.id.lout_main_passcode));
        activity = this;

        profileIcon = (CircleImageView) findViewById(R.id.profile_icon);
        userName = (TextView) findViewById(R.id.user_name);
        oneKey = (RelativeLayout) findViewById(R.id.lnum1);
        twoKey = (RelativeLayout) findViewById(R.id.lnum2);
        threeKey = (RelativeLayout) findViewById(R.id.lnum3);
        fourKey = (RelativeLayout) findViewById(R.id.lnum4);
        fiveKey = (RelativeLayout) findViewById(R.id.lnum5);
        sixKey = (RelativeLayout) findViewById(R.id.lnum6);
        sevenKey = (RelativeLayout) findViewById(R.id.lnum7);
        eightKey = (RelativeLayout) findViewById(R.id.lnum8);
        nineKey = (RelativeLayout) findViewById(R.id.lnum9);
        zeroKey = (RelativeLayout) findViewById(R.id.lnum0);
        okButton = (RelativeLayout) findViewById(R.id.btn_ok);
        firstPinDot = (ImageView) findViewById(R.id.imgpass1);
        // The other three dots are only looked up into locals; all dot drawing goes through
        // firstPinDot.
        ImageView secondPinDot = (ImageView) findViewById(R.id.imgpass2);
        ImageView thirdPinDot = (ImageView) findViewById(R.id.imgpass3);
        ImageView fourthPinDot = (ImageView) findViewById(R.id.imgpass4);
        instructionText = (TextView) findViewById(R.id.txt_enter_password);
        emergencyText = (TextView) findViewById(R.id.txt_emergency);
        deleteButton = (RelativeLayout) findViewById(R.id.txt_delete);
        // A missing or unreadable font asset falls back to the default typeface instead of
        // aborting onCreate.
        try {
            typeface = Typeface.createFromAsset(this.getAssets(), "roboto_medium.ttf");
        } catch (Exception e) {
            typeface = Typeface.DEFAULT;
        }
        instructionText.setTypeface(typeface);
        emergencyText.setTypeface(typeface);
        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);

        // The stored name replaces the layout text only when it is not empty.
        if (!ActivityUtils.getUserName(activity).equals("")) {
            userName.setText(ActivityUtils.getUserName(activity));
        }
        // The default icon is used when no path is stored or the stored file no longer exists;
        // otherwise Glide loads the stored path.
        if (ActivityUtils.getProfileImagePath(activity) == null) {
            profileIcon.setImageResource(R.drawable.profile_icon);
        } else {
            File imgFile = new File(ActivityUtils.getProfileImagePath(activity));

            if (imgFile.exists()) {


                Glide.with(activity).load(ActivityUtils.getProfileImagePath(activity)).into(profileIcon);

            } else {
                profileIcon.setImageResource(R.drawable.profile_icon);
            }
        }
        profileIcon.setOnClickListener(new RestoreClickListener((byte) 3));
        userName.setOnClickListener(new RestoreClickListener((byte) 4));
        emergencyText.setOnClickListener(new RestoreClickListener((byte) 5));
        deleteButton.setOnClickListener(new ClickHandler(this, (byte) 16));


        // All ten digit keys and OK share onClick, which tells them apart by view id.
        oneKey.setOnClickListener(this);
        twoKey.setOnClickListener(this);
        threeKey.setOnClickListener(this);
        fourKey.setOnClickListener(this);
        fiveKey.setOnClickListener(this);
        sixKey.setOnClickListener(this);
        sevenKey.setOnClickListener(this);
        eightKey.setOnClickListener(this);
        nineKey.setOnClickListener(this);
        zeroKey.setOnClickListener(this);

        okButton.setOnClickListener(this);


        RewardedAdHelper.applyEdgeToEdge(this, findViewById(android.R.id.content));

        instructionText.setText(R.string.pin_length_hint);
    }

    /**
     * Passes the entered length and a total to showPinDots. During confirmation the total is the
     * first PIN's length; otherwise it is at least 4 and grows with the entry. For example, 2
     * digits in the first pass give 2 of 4, 6 digits give 6 of 6, and 3 digits while confirming a
     * 5-digit PIN give 3 of 5.
     */
    public final void updatePinDots(String pin) {
        RewardedAdHelper.showPinDots(firstPinDot, pin.length(),
                firstPin.isEmpty() ? Math.max(4, pin.length()) : firstPin.length());
    }


    /**
     * Tagged with request 13; it opens the picker with cropping on, compress(1024) and a maximum
     * of 300 by 300.
     */
    @PermissionRequest(13)
    public void accessStoragePermision() {
        ImagePickerBuilder picker = new ImagePickerBuilder(this);
        picker.cropEnabled = true;
        picker.compress(1024);
        picker.maxWidth = 300;
        picker.maxHeight = 300;
        picker.start();
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        // Acts only for request 13 and only when hasPermissions reports the storage permissions
        // held. It then opens the system gallery with request code 1122, and if no activity can
        // handle that, the exception text is shown as a toast.
        if (requestCode == 13 && PermissionUtils.hasPermissions(activity, ActivityUtils.storagePermissions)) {
            try {
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1122);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        PermissionManager pm = PermissionManager.from(this);
        // The first denied permission for which shouldShowRationale is false opens the settings
        // dialog under 16061 and ends the method; if each denied permission can still show a
        // rationale, only the toast is shown. Each TextUtils.isEmpty(null) test is true, so the
        // dialog always gets the string resources.
        for (String deniedPermission : (List<String>) perms) {
            if (!pm.shouldShowRationale(deniedPermission)) {
                new PermissionRationaleDialog(this, TextUtils.isEmpty(null) ? getString(R.string.rationale_ask_again) : null, TextUtils.isEmpty(null) ? getString(R.string.title_settings_dialog) : null, TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null, TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null, 16061).show();
                return;
            }
        }
        Toast.makeText(activity, R.string.msg_required_permission_not_granted, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs for any returned data URI, whatever the request or result code. The image is always
     * displayed; a content URI is first copied into the app's files, and the path is stored only
     * if that file exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);
        if (intent != null) {
            Uri imagePath = intent.getData();
            if (imagePath != null) {
                String image_path = imagePath.getPath();
                // A content URI's path is not a file path, so the data is copied through
                // OldPasswordSilky.copyToFile and that file's path is used instead.
                if ("content".equals(imagePath.getScheme())) {
                    image_path = OldPasswordSilky.copyToFile(this, imagePath);
                }
                Glide.with(activity).load(imagePath).into(profileIcon);
                // image_path can be null, for example when getPath returns null, so it is checked
                // before a File is built.
                if (image_path != null && new File(image_path).exists()) {
                    ActivityUtils.setProfileImagePath(this, image_path);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionDispatcher with this activity as the target.
        PermissionDispatcher.dispatchResult(requestCode, permissions, grantResults, this);
    }

    public void onClick(View v) {
        if (v.getId() != R.id.btn_ok) {
            // Digits are ignored once the limit is reached: 8 in the first pass, or the first
            // PIN's length while confirming. For example, with firstPin "1234" a fifth digit is
            // dropped.
            if (enteredPin.length() < (firstPin.isEmpty() ? 8 : firstPin.length())) {
                int id = v.getId();
                if (id == R.id.lnum0) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "0");
                } else if (id == R.id.lnum1) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "1");
                } else if (id == R.id.lnum2) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "2");
                } else if (id == R.id.lnum3) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "3");
                } else if (id == R.id.lnum4) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "4");
                } else if (id == R.id.lnum5) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "5");
                } else if (id == R.id.lnum6) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "6");
                } else if (id == R.id.lnum7) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "7");
                } else if (id == R.id.lnum8) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "8");
                } else if (id == R.id.lnum9) {
                    enteredPin = StringBuilderUtils.concat(new StringBuilder(), enteredPin, "9");
                }
                String trimmedValue = enteredPin.trim();
                updatePinDots(trimmedValue);
                // Confirmation entry submits itself once it reaches the first PIN's length
                if (!firstPin.isEmpty() && enteredPin.length() == firstPin.length()) {
                    okButton.postDelayed(new AutoSubmitRunnable(okButton, (byte) 3), 120L);
                }
                // The short key-press vibration is best effort; any exception from the vibrator is
                // swallowed so the key press still counts.
                if (AppStatus.isVibrationEnabled(activity)) {
                    try {
                        vibrator.vibrate(20L);
                    } catch (Exception e) {
                    }
                }
            }
        } else if (this.enteredPin.length() < 4) {
            // OK with fewer than 4 digits only shows the length hint and keeps the entry.
            Toast.makeText(this.activity, R.string.pin_length_hint, Toast.LENGTH_SHORT).show();
        } else if (this.firstPin.equals("")) {
            // First pass accepted: remember it, ask for a retype and clear both the entry and the
            // dots.
            this.firstPin = this.enteredPin;
            this.instructionText.setText(R.string.msg_re_type_password);
            this.enteredPin = "";
            updatePinDots("");
        } else if (this.firstPin.equals(this.enteredPin)) {
            String str = this.enteredPin;
            // The PIN is stored under "Password", the key SecurityOptionsActivity reads to choose
            // between creating and changing a passcode, and the passcode flag is then set.
            SharedPreferences.Editor e2 = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            e2.putString("Password", str);
            e2.apply();
            AppStatus.setPasscodeEnabled(true, activity);
            // SecurityOptionsActivity's 2222 branch does not inspect this result code; it re-reads
            // the passcode flag set just above.
            this.activity.setResult(3333);
            this.activity.finish();
        } else {
            try {
                // Mismatch: shake the layout, vibrate and clear only the retyped entry. firstPin
                // stays, so the user retries the confirmation rather than the whole PIN.
                Animation shake = AnimationUtils.loadAnimation(this.activity, R.anim.shake);
                this.activity.findViewById(R.id.shakelayout).startAnimation(shake);
                if (AppStatus.isVibrationEnabled(this.activity)) {
                    this.vibrator.vibrate(100L);
                }
                this.enteredPin = "";
                updatePinDots("");
            } catch (Exception e3) {
            }
        }
    }
}
