/*
 * Builds a depth-clock editor entirely in code: a full-screen DepthWallpaperView preview with a
 * bottom panel of colour swatches, font chips, sound and parallax switches, a link to turn the
 * depth effect off and a Save button. It loads the saved wallpaper and closes at once if there is
 * none. The current choice lives in selectedColor and selectedFont, seeded from the
 * depth_wallpaper preferences; refreshSelection renders the preview with that choice through
 * DepthWallpaperHelper.applyStyle and restyles every swatch and chip. Swatches are tagged with
 * their colour and chips with their index into fontFamilies, and every control hands this activity
 * and a selector byte to a shared listener class.
 */
package com.talvelor.depth;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.silky.studio.os13.lock.R;

import unnamed.DepthEditClickListener;
import unnamed.DepthSwitchListener;
import unnamed.BaseActivity;

/**
 * Pick a text color and a font for the depth clock, then save.
 */
public class DepthEditActivity extends BaseActivity {

    // 0 means "leave the colour alone" - the background's own colour for its clock.
    public static final int[] colorPalette = {
        0, 0xFFFFFFFF, 0xFF000000, 0xFFFFD60A, 0xFFFF9F0A, 0xFFFF375F,
        0xFFBF5AF2, 0xFF0A84FF, 0xFF30D158, 0xFF64D2FF
    };

    /**
     * Indexed in parallel with fontLabels: the chip loop runs over this array and reads fontLabels
     * at the same index, so both must keep the same length and order. null stands for the
     * wallpaper's own font.
     */
    public static final String[] fontFamilies = {
        null, "condensed_bold", "rounded_bold", "rounded_outline", "serif_display", "thin", "mono"
    };

    public static final String[] fontLabels = {
        "Wallpaper default", "Condensed", "Rounded", "Rounded outline",
        "Serif", "Thin", "Mono"
    };

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DepthWallpaper wallpaper;
    public DepthWallpaperView wallpaperView;
    public LinearLayout colorRow, fontRow;
    /**
     * 0 keeps the wallpaper's own clock colour, matching the first palette entry.
     */
    public int selectedColor;
    /**
     * null keeps the wallpaper's own font, matching the first entry of fontFamilies.
     */
    public String selectedFont;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wallpaper = DepthWallpaperHelper.loadSavedWallpaper(this);
        // Without a saved wallpaper there is nothing to preview or style; the return stops the
        // rest of onCreate, which would otherwise pass null on to applyStyle.
        if (wallpaper == null) {
            finish();
            return;
        }
        // Defaults 0 and null select the first swatch and the first chip when nothing has been
        // saved.
        selectedColor = getSharedPreferences("depth_wallpaper", MODE_PRIVATE)
            .getInt("color", 0);
        selectedFont = getSharedPreferences("depth_wallpaper", MODE_PRIVATE)
            .getString("font", null);

        FrameLayout content = new FrameLayout(this);
        content.setBackgroundColor(0xFF000000);

        // The preview sits behind the panel.
        wallpaperView = new DepthWallpaperView(this);
        // Added first and sized -1, -1 (match parent) so the back button and panel added later
        // draw over it.
        content.addView(wallpaperView, new FrameLayout.LayoutParams(-1, -1));

        ImageView back = new ImageView(this);
        back.setImageResource(com.silky.studio.os13.lock.R.drawable.ic_arrow_back);
        back.setColorFilter(0xFFFFFFFF);
        back.setPadding(dp(8), dp(8), dp(8), dp(8));
        back.setOnClickListener(new DepthEditClickListener(this, (byte) 0));
        // -2 is wrap content; the margins keep the button clear of the top edge.
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(-2, -2);
        backParams.setMargins(dp(16), dp(32), 0, 0);
        content.addView(back, backParams);

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(dp(20), dp(18), dp(20), dp(20));
        {
            GradientDrawable g = new GradientDrawable();
            g.setColor(0xF2202124);
            float r = dp(24);
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two top corners are rounded.
            g.setCornerRadii(new float[] { r, r, r, r, 0, 0, 0, 0 });
            panel.setBackground(g);
            // A clickable panel consumes touches that land on it, so they do not reach the preview
            // underneath.
            panel.setClickable(true);
        }
        // Full width, height of its content, pinned to the bottom of the frame.
        FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        content.addView(panel, pp);

        panel.addView(makeLabel("Depth clock", true, 20));

        TextView colorHead = makeLabel("Colour", true, 14);
        colorHead.setTextColor(0xCCFFFFFF);
        colorHead.setPadding(0, dp(14), 0, dp(8));
        panel.addView(colorHead);

        colorRow = new LinearLayout(this);
        colorRow.setGravity(Gravity.CENTER_VERTICAL);
        // Each swatch is tagged with its colour int, which refreshSelection reads back to fill and
        // highlight it. The 0 entry has no colour of its own, so it shows a black A on the light
        // grey fill refreshSelection gives it.
        for (int c : colorPalette) {
            FrameLayout swatch = new FrameLayout(this);
            LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(dp(40), dp(40));
            sp.setMarginEnd(dp(10));
            swatch.setLayoutParams(sp);
            swatch.setTag(c);
            if (c == 0) {
                TextView a = makeLabel("A", true, 15);
                a.setTextColor(0xFF000000);
                a.setGravity(Gravity.CENTER);
                swatch.addView(a, new FrameLayout.LayoutParams(-1, -1));
            }
            // All swatches share selector 1; only the clicked view and its tag differ between
            // them.
            swatch.setOnClickListener(new DepthEditClickListener(this, (byte) 1));
            colorRow.addView(swatch);
        }
        HorizontalScrollView colorScroll = new HorizontalScrollView(this);
        colorScroll.setHorizontalScrollBarEnabled(false);
        colorScroll.addView(colorRow);
        panel.addView(colorScroll);

        TextView fontHead = makeLabel("Font", true, 14);
        fontHead.setTextColor(0xCCFFFFFF);
        fontHead.setPadding(0, dp(14), 0, dp(8));
        panel.addView(fontHead);

        fontRow = new LinearLayout(this);
        // Each chip is tagged with its index i, which refreshSelection maps back to fontFamilies;
        // all chips share selector 2.
        for (int i = 0; i < fontFamilies.length; i++) {
            TextView t = makeLabel(fontLabels[i], false, 14);
            t.setTag(i);
            t.setPadding(dp(14), dp(8), dp(14), dp(8));
            LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(-2, -2);
            tp.setMarginEnd(dp(8));
            t.setLayoutParams(tp);
            t.setOnClickListener(new DepthEditClickListener(this, (byte) 2));
            fontRow.addView(t);
        }
        HorizontalScrollView fontScroll = new HorizontalScrollView(this);
        fontScroll.setHorizontalScrollBarEnabled(false);
        fontScroll.addView(fontRow);
        panel.addView(fontScroll);

        {
            Switch soundSwitch = new Switch(this);
            soundSwitch.setText("Wallpaper sounds");
            soundSwitch.setTextColor(0xFFFFFFFF);
            soundSwitch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            soundSwitch.setTypeface(null, Typeface.BOLD);
            soundSwitch.setPadding(0, dp(14), 0, 0);
            // Reading the field makes sure the sound class is loaded.
            SoundPool soundPool = SoundEffects.soundPool;
            // A missing preference counts as on, here and for parallax below. DepthSwitchListener
            // gets selector 0 for this switch and 1 for the parallax switch.
            soundSwitch.setChecked(getSharedPreferences("depth_wallpaper", MODE_PRIVATE)
                .getBoolean("sounds_on", true));
            soundSwitch.setOnCheckedChangeListener(new DepthSwitchListener(this, (byte) 0));
            panel.addView(soundSwitch,
                new LinearLayout.LayoutParams(-1, -2));
        }

        {
            Switch parallaxSwitch = new Switch(this);
            parallaxSwitch.setText("Parallax (tilt to move)");
            parallaxSwitch.setTextColor(0xFFFFFFFF);
            parallaxSwitch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            parallaxSwitch.setTypeface(null, Typeface.BOLD);
            parallaxSwitch.setPadding(0, dp(14), 0, 0);
            parallaxSwitch.setChecked(getSharedPreferences("depth_wallpaper", MODE_PRIVATE)
                .getBoolean("parallax_on", true));
            parallaxSwitch.setOnCheckedChangeListener(
                new DepthSwitchListener(this, (byte) 1));
            panel.addView(parallaxSwitch,
                new LinearLayout.LayoutParams(-1, -2));
        }

        TextView note = makeLabel("The clock's size and place come with the wallpaper, so the photo stays in front of it.", false, 13);
        note.setTextColor(0xB3FFFFFF);
        note.setPadding(0, dp(14), 0, dp(4));
        panel.addView(note);

        TextView flatten = makeLabel("Turn off depth effect", true, 15);
        flatten.setTextColor(0xFF4DA3FF);
        flatten.setPadding(0, dp(10), 0, dp(14));
        // Selector 3 is used for this link and 4 for Save below; like the other controls they
        // reach this activity through DepthEditClickListener.
        flatten.setOnClickListener(
            new DepthEditClickListener(this, (byte) 3));
        panel.addView(flatten);

        Button save = new Button(this);
        save.setText("Save");
        save.setAllCaps(false);
        save.setTextColor(0xFFFFFFFF);
        save.setTextSize(17);
        save.setTypeface(null, Typeface.BOLD);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFF0084FF);
        bg.setCornerRadius(dp(26));
        save.setBackground(bg);
        save.setOnClickListener(
            new DepthEditClickListener(this, (byte) 4));
        // Full width and 52dp tall.
        panel.addView(save, new LinearLayout.LayoutParams(-1, dp(52)));

        setContentView(content);
        // Runs once after the views exist so the preview and highlights match the loaded
        // preferences from the start.
        refreshSelection();
    }

    /**
     * Converts dp to whole pixels with the screen density, rounding to nearest; e.g. 24 at density
     * 2.75 gives 66.
     */
    public final int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /**
     * Returns a white label sized in sp and bold on request; callers change colour, padding or
     * gravity afterwards as needed.
     */
    public final TextView makeLabel(String text, boolean bold, int spSize) {
        TextView t = new TextView(this);
        t.setText(text);
        t.setTextColor(0xFFFFFFFF);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize);
        if (bold) {
            t.setTypeface(null, Typeface.BOLD);
        }
        return t;
    }

    public final void refreshSelection() {
        // Re-render the preview with the candidate style, and mark which swatch is on.
        DepthWallpaper staged = DepthWallpaperHelper.applyStyle(
            wallpaper, selectedColor, selectedFont);
        wallpaperView.setWallpaper(staged);

        // Each call builds new drawables, so no two views share a background's mutable state.
        for (int i = 0; i < colorRow.getChildCount(); i++) {
            View swatch = colorRow.getChildAt(i);
            int c = (int) swatch.getTag();
            GradientDrawable ring = new GradientDrawable();
            ring.setShape(GradientDrawable.OVAL);
            // Colour 0 is drawn light grey behind its A; the selected swatch gets a 3dp blue ring,
            // the others a 1dp translucent white one.
            ring.setColor(c == 0 ? 0xFFEEEEEE : c);
            boolean on = (c == selectedColor);
            ring.setStroke(dp(on ? 3 : 1), on ? 0xFF4DA3FF : 0x66FFFFFF);
            swatch.setBackground(ring);
        }
        for (int i = 0; i < fontRow.getChildCount(); i++) {
            TextView t = (TextView) fontRow.getChildAt(i);
            // A null family, the default chip, is on only when selectedFont is null; other
            // families compare by equals, so a selectedFont of thin lights the chip at index 5.
            String family = fontFamilies[(int) t.getTag()];
            boolean on = family == null ? selectedFont == null : family.equals(selectedFont);
            GradientDrawable pill = new GradientDrawable();
            pill.setCornerRadius(dp(18));
            pill.setColor(on ? 0xFF0084FF : 0x33FFFFFF);
            t.setBackground(pill);
        }
    }

}
