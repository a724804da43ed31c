/*
 * Shows a pattern pad where the user draws the current pattern, with the user's profile icon above
 * it. onCreate hides the cancel and reset buttons, wires the three buttons to ButtonClickListener
 * tags, and styles a 3x3 PatternLockView. The pattern's normal and correct color comes from the
 * applied theme JSON, falling back to a resource color. A single PatternListener built with this
 * activity is attached last, after styling. onActivityResult stores a picked image path for the
 * profile icon.
 */
package com.talvelor.activites;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.bumptech.glide.Glide;
import com.talvelor.entity.ThemeData;
import com.talvelor.utils.LockUtils;
import com.silky.studio.os13.lock.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import unnamed.AppUtils;
import unnamed.ButtonClickListener;
import unnamed.JsonCodec;
import unnamed.PatternListener;
import unnamed.PrefsProvider;
import unnamed.RestoreClickListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.ThemedBaseActivity;

public class OldPatternSilky extends ThemedBaseActivity {
    public TextView help_text;
    public OldPatternSilky activity;
    public PatternLockView mPatternLockView;
    public Button cancel_button;
    public Button reset_button;
    public Button confrm_button;
    public CircleImageView profile_icon;
    /**
     * Read from the my_boolean_key launch extra, and false when the extra is absent.
     */
    public boolean fromSetPassword = false;
    /**
     * Created when the activity is constructed with this instance, then attached to the pattern
     * view at the end of onCreate.
     */
    public final PatternListener patternListener = new PatternListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request or result code check is made. The raw Uri path is used as is, and saved only
        // when a file exists at that path.
        if (data != null) {
            Uri selectedFileUri = data.getData();
            if (selectedFileUri != null) {
                String imagePath = selectedFileUri.getPath();
                Glide.with(activity).load(imagePath).into(profile_icon);
                File imgFile = new File(imagePath);
                if (imgFile.exists()) {
                    AppUtils.setUserImage(this, data.getData().getPath());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);
        activity = this;
        // Window feature and fullscreen flags are set before setContentView, the order
        // requestWindowFeature needs.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_set_pattern);
        LockUtils.applyBackground(this, findViewById(R.id.root_layout));
        TextView user_name = (TextView) findViewById(R.id.user_name);
        profile_icon = (CircleImageView) findViewById(R.id.profile_icon);
        help_text = (TextView) findViewById(R.id.help_txt);
        help_text.setText(R.string.msg_draw_current_pattern);
        cancel_button = (Button) findViewById(R.id.cancel_button);
        // Cancel is wired but starts invisible, and reset is removed from layout entirely with
        // GONE.
        cancel_button.setVisibility(View.INVISIBLE);
        if (getIntent() != null) {
            this.fromSetPassword = getIntent().getBooleanExtra("my_boolean_key", false);
        }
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
        profile_icon.setOnClickListener(new RestoreClickListener((byte) 1));
        cancel_button.setOnClickListener(new ButtonClickListener(this, (byte) 0));
        reset_button = (Button) findViewById(R.id.ok_button);
        reset_button.setVisibility(View.GONE);
        reset_button.setOnClickListener(new ButtonClickListener(this, (byte) 1));
        confrm_button = (Button) findViewById(R.id.confrm_button);
        confrm_button.setOnClickListener(new ButtonClickListener(this, (byte) 2));
        mPatternLockView = (PatternLockView) findViewById(R.id.patter_lock_view);
        // 3 dots per side gives the usual 3x3 grid, and the sizes come from dimension resources
        // converted to int pixels.
        mPatternLockView.setDotCount(3);
        mPatternLockView.setDotNormalSize((int) getResources().getDimension(R.dimen.pattern_lock_dot_size));
        mPatternLockView.setDotSelectedSize((int) getResources().getDimension(R.dimen.pattern_lock_dot_selected_size));
        mPatternLockView.setPathWidth((int) getResources().getDimension(R.dimen.pattern_lock_path_width));
        mPatternLockView.setAspectRatioEnabled(true);
        mPatternLockView.setAspectRatio(2);
        mPatternLockView.setViewMode(0);
        mPatternLockView.setDotAnimationDuration(150);
        mPatternLockView.setPathEndAnimationDuration(100);

        int patternColor = getColor(R.color.pattern_dot);
        try {
            // The pattern color can be overridden by a theme stored as JSON under
            // applied_theme_json, decoded into ThemeData with JsonCodec tag 3.
            String themeJson = PrefsProvider.get(activity).getString("applied_theme_json", null);
            if (themeJson != null && !themeJson.isEmpty()) {
                ThemeData themeData = (ThemeData) new JsonCodec((byte)3).fromJson(ThemeData.class, themeJson);
                if (themeData != null) {
                    String customHex = themeData.getPatternColor();
                    if (customHex != null && !customHex.isEmpty()) {
                        // parseColor throws on a malformed hex string; the catch below then keeps
                        // the resource color.
                        patternColor = Color.parseColor(customHex);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int patternWrongColor = getColor(R.color.pomegranate);
        // Normal and correct states share the theme color, and only a wrong pattern uses
        // pomegranate.
        mPatternLockView.setNormalStateColor(patternColor);
        mPatternLockView.setCorrectStateColor(patternColor);
        mPatternLockView.setWrongStateColor(patternWrongColor);
        mPatternLockView.setInStealthMode(false);
        mPatternLockView.setTactileFeedbackEnabled(true);
        mPatternLockView.setInputEnabled(true);
        // Attached after all styling, so the listener only sees the fully configured view.
        mPatternLockView.D.add(this.patternListener);
    }
}
