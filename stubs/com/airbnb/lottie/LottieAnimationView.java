/*
 * Stand-in for Lottie's LottieAnimationView: an ImageView that reads the animation the layout
 * names (lottie_rawRes or lottie_fileName), plays frame ranges and markers of it, and applies a
 * colour-filter value callback on "**" to the whole view. No animation is rendered: the view
 * shows its image. u is the player, y whether it plays when attached.
 */
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.ColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LottieAnimationView extends ImageView {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    public final LottieDrawable u = new LottieDrawable(this::invalidate);
    /** Plays when attached to a window. */
    public boolean y;
    private final List<LottieOnCompositionLoadedListener> compositionListeners = new ArrayList<>();
    private String[] pendingMarkers;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) {
            return;
        }
        this.y = attrs.getAttributeBooleanValue(APP_NS, "lottie_autoPlay", false);
        int rawRes = attrs.getAttributeResourceValue(APP_NS, "lottie_rawRes", 0);
        String fileName = attrs.getAttributeValue(APP_NS, "lottie_fileName");
        try {
            if (rawRes != 0) {
                load(context.getResources().openRawResource(rawRes));
            } else if (fileName != null) {
                load(context.getAssets().open(fileName));
            }
        } catch (Exception e) {
            // A missing or unreadable animation leaves the view without a composition.
        }
    }

    private void load(InputStream in) throws Exception {
        try {
            byte[] buffer = new byte[8192];
            int read;
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            setComposition(new LottieComposition(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } finally {
            in.close();
        }
    }

    public void setComposition(LottieComposition composition) {
        this.u.setComposition(composition);
        if (this.pendingMarkers != null) {
            String[] markers = this.pendingMarkers;
            this.pendingMarkers = null;
            setMinAndMaxFrame(markers[0], markers[1], Boolean.parseBoolean(markers[2]));
        }
        for (LottieOnCompositionLoadedListener listener : new ArrayList<>(this.compositionListeners)) {
            listener.onCompositionLoaded(composition);
        }
        if (this.y && isAttachedToWindow()) {
            playAnimation();
        }
    }

    public LottieComposition getComposition() {
        return this.u.composition;
    }

    /** Told now when the composition is already loaded, else once it is. */
    public boolean addLottieOnCompositionLoadedListener(LottieOnCompositionLoadedListener listener) {
        if (this.u.composition != null) {
            listener.onCompositionLoaded(this.u.composition);
        }
        return this.compositionListeners.add(listener);
    }

    /**
     * The range from the start of marker start to the start (or, with inclusive, the end) of
     * marker end. Kept until the composition is loaded.
     */
    public void setMinAndMaxFrame(String start, String end, boolean inclusive) {
        LottieComposition composition = this.u.composition;
        if (composition == null) {
            this.pendingMarkers = new String[]{start, end, String.valueOf(inclusive)};
            return;
        }
        float[] startMarker = composition.markers.get(start);
        float[] endMarker = composition.markers.get(end);
        if (startMarker == null || endMarker == null) {
            throw new IllegalArgumentException("Cannot find marker " + (startMarker == null ? start : end));
        }
        this.u.setFrameRange(startMarker[0], endMarker[0] + (inclusive ? endMarker[1] : 0));
    }

    public void setFrame(int frame) {
        this.u.setFrame(frame);
    }

    public void playAnimation() {
        this.u.play();
    }

    /**
     * Only a colour filter on every layer ("**") shows, as the view's colour filter, since the
     * layers themselves are not drawn.
     */
    public <T> void addValueCallback(KeyPath keyPath, T property, SimpleLottieValueCallback<T> callback) {
        if (property == LottieProperty.COLOR_FILTER && keyPath.matchesAll()) {
            float start = this.u.minFrame;
            float end = this.u.maxFrame;
            float progress = end > start ? (this.u.frame - start) / (end - start) : 0f;
            setColorFilter((ColorFilter) callback.getValue(new LottieFrameInfo<>(start, end, progress)));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.y && this.u.composition != null && !this.u.isRunning()) {
            playAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        this.u.stop();
        super.onDetachedFromWindow();
    }
}
