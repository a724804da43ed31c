/*
 * Builds the screen for drawing a new pattern: a 3 by 3 PatternLockView styled from dimension
 * resources and from the applied theme's pattern colour, plus cancel, OK and confirm buttons and
 * the profile name and picture. Drawing events go to patternListener, and button presses go to
 * PatternButtonListener instances told apart by codes 0, 1 and 2. This class only initialises the
 * pattern, attempt and saved-state fields. onActivityResult stores a picked picture's path when
 * that file exists.
 */
package com.talvelor.activites;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.bumptech.glide.Glide;
import com.talvelor.entity.ThemeData;
import com.talvelor.utils.WindowInsetsUtils;
import com.silky.studio.os13.lock.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import unnamed.RestoreClickListener;
import unnamed.ActivityUtils;
import unnamed.JsonConverter;
import unnamed.PatternButtonListener;
import unnamed.PatternListener;
import unnamed.PermissionBaseActivity;
import unnamed.PreferenceHelper;
import unnamed.EdgeToEdgeHelper;

public class SetPatternSilky extends PermissionBaseActivity {
    public SetPatternSilky activity;
    public Button cancelButton;
    public PatternLockView patternLockView;
    public boolean patternSaved = false;
    public Button okButton;
    public Button confirmButton;
    public TextView helpText;
    public TextView userName;
    public CircleImageView profileIcon;
    public String pattern = "";
    public int attempts = 0;
    /**
     * Created by the field initialisers before onCreate runs, and registered on the lock view at
     * the end of onCreate.
     */
    public final PatternListener patternListener = new PatternListener(this);
    public String pendingPattern = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);
        activity = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_set_pattern);
        WindowInsetsUtils.applyInsets(this, findViewById(R.id.root_layout));
        userName = (TextView) findViewById(R.id.user_name);
        profileIcon = (CircleImageView) findViewById(R.id.profile_icon);
        helpText = (TextView) findViewById(R.id.help_txt);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        // A view keeps only one click listener, so the RestoreClickListener(7) set further down on
        // the same view replaces this one.
        userName.setOnClickListener(new RestoreClickListener((byte) 6));
        // The default icon is used when no path is stored or the file is gone; otherwise Glide
        // loads the stored path.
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
        userName.setOnClickListener(new RestoreClickListener((byte) 7));
        cancelButton.setOnClickListener(new PatternButtonListener(this, (byte) 0));
        okButton = (Button) findViewById(R.id.ok_button);
        okButton.setOnClickListener(new PatternButtonListener(this, (byte) 1));
        confirmButton = (Button) findViewById(R.id.confrm_button);
        confirmButton.setOnClickListener(new PatternButtonListener(this, (byte) 2));
        patternLockView = (PatternLockView) findViewById(R.id.patter_lock_view);
        // setDotCount(3) gives a 3 by 3 grid; the sizes come from dimension resources, with the
        // pixel floats truncated to int.
        patternLockView.setDotCount(3);
        patternLockView.setDotNormalSize((int) getResources().getDimension(R.dimen.pattern_lock_dot_size));
        patternLockView.setDotSelectedSize((int) getResources().getDimension(R.dimen.pattern_lock_dot_selected_size));
        patternLockView.setPathWidth((int) getResources().getDimension(R.dimen.pattern_lock_path_width));
        patternLockView.setAspectRatioEnabled(true);
        patternLockView.setAspectRatio(2);
        patternLockView.setViewMode(0);
        patternLockView.setDotAnimationDuration(150);
        patternLockView.setPathEndAnimationDuration(100);

        // Check for dynamic theme pattern color
        int defaultDotColor = getColor(R.color.pattern_dot);
        // Any exception, such as unparsable JSON or a colour string that Color.parseColor rejects,
        // is logged and leaves the resource colour in place; a null or empty theme colour also
        // keeps it.
        try {
            String json = PreferenceHelper.getPrefs(activity).getString("applied_theme_json", null);
            if (json != null && !json.isEmpty()) {
                ThemeData theme = (ThemeData) new JsonConverter((byte) 3).fromJson(ThemeData.class, json);
                if (theme != null) {
                    String patternColor = theme.getPatternColor();
                    if (patternColor != null && !patternColor.isEmpty()) {
                        defaultDotColor = Color.parseColor(patternColor);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The normal and correct states share the chosen colour; only a wrong pattern shows the
        // fixed pomegranate colour.
        patternLockView.setNormalStateColor(defaultDotColor);
        patternLockView.setCorrectStateColor(defaultDotColor);
        patternLockView.setWrongStateColor(getColor(R.color.pomegranate));
        patternLockView.setInStealthMode(false);
        patternLockView.setTactileFeedbackEnabled(true);
        patternLockView.setInputEnabled(true);
        // From here on, drawing events reach patternListener.
        patternLockView.D.add(patternListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent intent) {
        // Unlike SetPasswordSilky, the picture is loaded from the URI's path string with no copy
        // for content URIs, and that path is stored only if a file exists there.
        super.onActivityResult(requestCode, resultcode, intent);
        if (intent != null) {
            Uri imagePath = intent.getData();
            if (imagePath != null) {
                String image_path = imagePath.getPath();
                Glide.with(activity).load(image_path).into(profileIcon);
                if (new File(image_path).exists()) {
                    ActivityUtils.setProfileImagePath(this, imagePath.getPath());
                }
            }
        }
    }
}
