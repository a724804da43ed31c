/*
 * Drives the lock screen customization screen. onCreate sets up the toolbar, chooses a system bar
 * controller by API level, applies one asset font to the labels, and seeds the sound and vibration
 * toggles from stored settings. It then copies the vibration row four times, once per entry in
 * LockOptions.TOGGLE_OPTIONS, and inserts the copies directly below that row. The four new toggles
 * go, with an InsetsHolder, to the listener of the reset row. onActivityResult loads a returned
 * file path as a bitmap through Glide, and onClick opens SettingsPreference.
 */
package com.talvelor.activites;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.talvelor.PrferenceActivities.SettingsPreference;
import com.silky.studio.os13.lock.R;

import java.io.File;

import unnamed.Api26SystemBarsController;
import unnamed.Api30SystemBarsController;
import unnamed.Api35SystemBarsController;
import unnamed.BaseActivity;
import unnamed.CallbackExecutors;
import unnamed.ClickDispatcher;
import unnamed.EdgeToEdgeHelper;
import unnamed.ClickHandler;
import unnamed.GlideRequest;
import unnamed.ImageLoadTarget;
import unnamed.InsetsHolder;
import unnamed.LegacySystemBarsController;
import unnamed.LockOptions;
import unnamed.LockSettings;
import unnamed.OptionToggleListener;
import unnamed.PurchaseClickListener;
import unnamed.SystemBarsController;
import unnamed.ToggleChangeListener;

public class CustomizeLockActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_MODE;
    /**
     * Self reference assigned in onCreate before anything reads it; onActivityResult also uses it
     * as the Glide context.
     */
    public CustomizeLockActivity activity;
    /**
     * Loaded once from assets in onCreate, then reused for the fixed labels and every generated
     * row.
     */
    public Typeface typeface;
    public ToggleButton soundToggle;
    public ToggleButton vibrationToggle;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Ignores requestCode and resultCode. It acts only when the returned Uri's path names a file
     * that exists on disk.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri contentURI;
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && (contentURI = data.getData()) != null) {
            String path = contentURI.getPath();
            if (new File(path).exists()) {
                GlideRequest request = Glide.with(this.activity).asBitmap().load(path);
                // The original Uri is handed to the target together with the request, so the
                // target has both the loaded bitmap and its source.
                request.into(new ImageLoadTarget(this, contentURI, (byte) 0), null, request, CallbackExecutors.DIRECT);
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Every click routed here opens the same preference screen, whichever view was clicked.
        startActivity(new Intent(this.activity, (Class<?>) SettingsPreference.class));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SystemBarsController se;
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the edge-to-edge window setup is in place when the layout
        // inflates.
        EdgeToEdgeHelper.enable(this, null, 3);
        setContentView(R.layout.customize_lockscreen);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_txt_colr));
        getSupportActionBar().setTitle(R.string.ui_customize_lockscreen);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        this.activity = this;
        Window window2 = getWindow();
        View decorView = getWindow().getDecorView();
        InsetsHolder insetsHolder = new InsetsHolder(decorView);
        // Chooses the newest matching tier. For example, SDK 33 fails the 35 test and passes the
        // 30 test, so it gets Api30SystemBarsController.
        if (Build.VERSION.SDK_INT >= 35) {
            se = new Api35SystemBarsController(window2, insetsHolder);
        } else if (Build.VERSION.SDK_INT >= 30) {
            se = new Api30SystemBarsController(window2, insetsHolder);
        } else if (Build.VERSION.SDK_INT >= 26) {
            se = new Api26SystemBarsController(window2, insetsHolder);
        } else {
            se = new LegacySystemBarsController(window2, insetsHolder);
        }
        se.setLightStatusBars(true);
        se.setLightNavigationBars(true);
        // A second holder built from the activity, not the decor view. It is used only by the
        // reset row's listener.
        InsetsHolder insetsHolder2 = new InsetsHolder(this.activity);
        this.soundToggle = (ToggleButton) findViewById(R.id.toggle_unlockSound);
        this.vibrationToggle = (ToggleButton) findViewById(R.id.toggle_vibration);
        Typeface createFromAsset = Typeface.createFromAsset(this.activity.getAssets(), "roboto_medium.ttf");
        this.typeface = createFromAsset;
        ((TextView) findViewById(R.id.tv_changeProfileName)).setTypeface(createFromAsset);
        ((TextView) findViewById(R.id.tv_changeProfilePic)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.tv_unlockSound)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.tv_vibration)).setTypeface(this.typeface);
        ((TextView) findViewById(R.id.tv_resetAll)).setTypeface(this.typeface);
        findViewById(R.id.rl_changeProfileName).setOnClickListener(new ClickHandler(this, (byte) 4));
        findViewById(R.id.rl_changeProfilePic).setOnClickListener(new ClickDispatcher(this, (byte) 4));
        // When ENABLE_SOUND has never been stored, the toggle starts checked. The listener is
        // attached after setChecked so this initial value does not fire it.
        this.soundToggle.setChecked(PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("ENABLE_SOUND", true));
        this.soundToggle.setOnCheckedChangeListener(new ToggleChangeListener(this, (byte) 0));
        this.vibrationToggle.setChecked(LockSettings.isVibrationEnabled(this.activity));
        this.vibrationToggle.setOnCheckedChangeListener(new ToggleChangeListener(this, (byte) 1));
        // Add one row per extra option below the vibration row, styled like it.
        View anchor = this.vibrationToggle;
        // The vibration label is the style source for every generated label: colour, size, font
        // and left margin.
        TextView anchorTv = (TextView) findViewById(R.id.tv_vibration);
        Typeface typeface = this.typeface;
        // parent is the vibration row and group is its container. With the row at index 3, the new
        // rows land at 4, 5, 6 and 7, in option order.
        View parent = (View) anchor.getParent();
        ViewGroup group = (ViewGroup) parent.getParent();
        Context ctx = parent.getContext();
        int nextIndex = group.indexOfChild(parent) + 1;
        // Each entry is read as {key, label}. The loop needs at least four entries, each with two
        // elements.
        String[][] strArr = LockOptions.TOGGLE_OPTIONS;
        ToggleButton[] toggles = new ToggleButton[4];
        int i = 0;
        while (true) {
            if (i >= 4) {
                break;
            }
            String key = strArr[i][0];
            RelativeLayout rowLayout = new RelativeLayout(ctx);
            // Cloning through the constant state and mutating gives each row its own drawable, so
            // state changes on one row do not show on the shared background.
            rowLayout.setBackground(parent.getBackground() != null ? parent.getBackground().getConstantState().newDrawable().mutate() : null);
            rowLayout.setPadding(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingRight(), parent.getPaddingBottom());
            TextView tv = new TextView(ctx);
            tv.setText(strArr[i][1]);
            tv.setTextColor(anchorTv.getTextColors());
            // Unit 0 is COMPLEX_UNIT_PX. getTextSize already returns pixels, so the size copies
            // exactly with no rescaling.
            tv.setTextSize(0, anchorTv.getTextSize());
            tv.setTypeface(typeface != null ? typeface : anchorTv.getTypeface());
            // -2 is WRAP_CONTENT. Rules 15 and 9 are CENTER_VERTICAL and ALIGN_PARENT_LEFT, which
            // pin the label to the left and centre it vertically.
            RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(-2, -2);
            tvParams.addRule(15);
            tvParams.addRule(9);
            if (anchorTv.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                tvParams.leftMargin = ((ViewGroup.MarginLayoutParams) anchorTv.getLayoutParams()).leftMargin;
            }
            rowLayout.addView(tv, tvParams);
            ToggleButton newToggle = new ToggleButton(ctx);
            newToggle.setBackground(anchor.getBackground() != null ? anchor.getBackground().getConstantState().newDrawable().mutate() : null);
            // All text is emptied and made transparent, so only the cloned background draws,
            // matching the anchor toggle.
            newToggle.setTextOn("");
            newToggle.setTextOff("");
            newToggle.setText("");
            newToggle.setTextColor(android.graphics.Color.TRANSPARENT);
            ViewGroup.LayoutParams anchorLp = anchor.getLayoutParams();
            // Same size as the anchor toggle. Rules 11 and 15 pin it to the right edge and centre
            // it vertically.
            RelativeLayout.LayoutParams toggleParams = new RelativeLayout.LayoutParams(anchorLp.width, anchorLp.height);
            toggleParams.addRule(11);
            toggleParams.addRule(15);
            if (anchorLp instanceof ViewGroup.MarginLayoutParams) {
                toggleParams.rightMargin = ((ViewGroup.MarginLayoutParams) anchorLp).rightMargin;
            }
            rowLayout.addView(newToggle, toggleParams);
            // The state is set before the listener is attached, so loading the stored value does
            // not count as a user change.
            newToggle.setChecked(LockSettings.isOptionEnabled(ctx, key));
            newToggle.setOnCheckedChangeListener(new OptionToggleListener(ctx, key));
            // The whole row gets a click listener built around its own toggle, not only the toggle
            // itself.
            rowLayout.setOnClickListener(new ClickDispatcher(newToggle, (byte) 9));
            ViewGroup.LayoutParams parentLp = parent.getLayoutParams();
            // Copies the row's params while keeping their most specific type, so LinearLayout
            // weight and margins survive. A LayoutParams instance cannot be shared between two
            // children.
            ViewGroup.LayoutParams copyLp = parentLp instanceof LinearLayout.LayoutParams ? new LinearLayout.LayoutParams((LinearLayout.LayoutParams) parentLp) : parentLp instanceof ViewGroup.MarginLayoutParams ? new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) parentLp) : new ViewGroup.LayoutParams(parentLp);
            // Inserting at nextIndex and then incrementing it keeps the four rows in array order
            // below the vibration row.
            group.addView(rowLayout, nextIndex, copyLp);
            toggles[i] = newToggle;
            i++;
            nextIndex++;
        }
        // The reset row's listener receives all four generated toggles, in option order.
        findViewById(R.id.rl_resetAll).setOnClickListener(new PurchaseClickListener(this, insetsHolder2, toggles, (byte) 0));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation is sent to the back dispatcher. Returning true marks it handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
