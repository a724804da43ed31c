package com.talvelor.depth;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.HashMap;

import unnamed.FrameClock;
import unnamed.Token;

/**
 * The day-cycle arithmetic of depth wallpapers: sun times, the weight a layer or version has at
 * a part of the day or weather, the colour grade of the photo, and the sun and moon discs.
 * A "when" is a comma-separated list of day parts (dawn, day, dusk, night) and weathers.
 */
public final class LayerMath {
    public static final String[] layerNames = {"image", "clock", "date", "particles", "events", "sky", "glass"};
    public static final String[] phaseNames = {"dawn", "day", "dusk", "night"};
    public static final String[] weatherCodes = {"clear", "cloudy", "rain", "snow", "fog", "storm"};
    public static final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final HashMap starCache = new HashMap();
    public static final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** "HH:mm" as minutes after midnight, or the fallback. */
    public static float toMinutes(String time, float fallback) {
        if (time == null) {
            return fallback;
        }
        String[] parts = time.trim().split(":");
        try {
            float hours = Float.parseFloat(parts[0]);
            float minutes = parts.length > 1 ? Float.parseFloat(parts[1]) : 0f;
            if (hours < 0f || hours > 24f || minutes < 0f || minutes >= 60f) {
                return fallback;
            }
            return hours * 60f + minutes;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Sunrise or sunset in UTC hours for the day of year at the place (the standard sunrise
     * equation, sun 0.833 degrees below the horizon); NaN when the sun does not rise or set.
     */
    public static double solarTime(int dayOfYear, double latitude, double longitude, boolean sunrise) {
        double gamma = 2.0 * Math.PI / 365.0 * (dayOfYear - 1);
        double eqTime = 229.18 * (0.000075 + 0.001868 * Math.cos(gamma) - 0.032077 * Math.sin(gamma)
            - 0.014615 * Math.cos(2 * gamma) - 0.040849 * Math.sin(2 * gamma));
        double decl = 0.006918 - 0.399912 * Math.cos(gamma) + 0.070257 * Math.sin(gamma)
            - 0.006758 * Math.cos(2 * gamma) + 0.000907 * Math.sin(2 * gamma)
            - 0.002697 * Math.cos(3 * gamma) + 0.00148 * Math.sin(3 * gamma);
        double lat = Math.toRadians(latitude);
        double cosHa = (Math.cos(Math.toRadians(90.833)) - Math.sin(lat) * Math.sin(decl)) / (Math.cos(lat) * Math.cos(decl));
        if (cosHa < -1.0 || cosHa > 1.0) {
            return Double.NaN;
        }
        double ha = Math.toDegrees(Math.acos(cosHa));
        double minutes = 720.0 - 4.0 * (longitude + (sunrise ? ha : -ha)) - eqTime;
        return minutes / 60.0;
    }

    /**
     * The live-weather mix: fades from the frozen weights to the current bucket over 3 s.
     * Returns true while the fade runs.
     */
    public static boolean smoothWeather(Token state, long now, float[] out) {
        float f = Math.max(0f, Math.min(1f, (now - state.changedAt) / 3000f));
        for (int i = 0; i < out.length && i < state.weights.length; i++) {
            out[i] = state.weights[i] * (1f - f) + (i == state.bucket ? f : 0f);
        }
        return f < 1f;
    }

    public static int indexOfWeather(String name, String[] codes) {
        if (name == null) {
            return -1;
        }
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equalsIgnoreCase(name.trim())) {
                return i;
            }
        }
        return -1;
    }

    /** The colour grade of the photo for the part of the day and the weather. */
    public static ColorMatrixColorFilter computeBackdrop(DepthWallpaper wallpaper, FrameClock clock) {
        if (clock == null) {
            return null;
        }
        // Per part of the day: red, green, blue gain and saturation.
        float[][] phaseGrade = {
            {1.05f, 0.92f, 0.88f, 0.95f},
            {1f, 1f, 1f, 1f},
            {1.08f, 0.86f, 0.78f, 1.05f},
            {0.55f, 0.62f, 0.85f, 0.7f}
        };
        // Per weather: brightness and saturation.
        float[][] weatherGrade = {{1f, 1f}, {0.9f, 0.8f}, {0.78f, 0.7f}, {0.95f, 0.6f}, {1f, 0.55f}, {0.65f, 0.7f}};
        float r = 0f, g = 0f, b = 0f, sat = 0f;
        for (int i = 0; i < 4; i++) {
            r += clock.phases[i] * phaseGrade[i][0];
            g += clock.phases[i] * phaseGrade[i][1];
            b += clock.phases[i] * phaseGrade[i][2];
            sat += clock.phases[i] * phaseGrade[i][3];
        }
        float light = 0f, wsat = 0f, total = 0f;
        for (int i = 0; i < 6; i++) {
            light += clock.weathers[i] * weatherGrade[i][0];
            wsat += clock.weathers[i] * weatherGrade[i][1];
            total += clock.weathers[i];
        }
        if (total <= 0f) {
            light = 1f;
            wsat = 1f;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(Math.max(0f, sat * wsat));
        ColorMatrix gain = new ColorMatrix();
        gain.setScale(r * light, g * light, b * light, 1f);
        matrix.postConcat(gain);
        return new ColorMatrixColorFilter(matrix);
    }

    /** How much a layer shows now: 1 without a cycle or a "when". */
    public static float layerWeight(DepthWallpaper.Layer layer, FrameClock clock) {
        if (layer == null || layer.when == null || clock == null) {
            return 1f;
        }
        return whenWeight(layer.when, clock);
    }

    /** How much a version of a photo shows now: a version without a "when" never does. */
    public static float versionWeight(String when, FrameClock clock) {
        if (when == null || clock == null) {
            return 0f;
        }
        return whenWeight(when, clock);
    }

    public static float whenWeight(String when, FrameClock clock) {
        float phase = 0f;
        float weather = 0f;
        boolean anyPhase = false;
        boolean anyWeather = false;
        for (String part : when.split(",")) {
            int p = indexOfWeather(part, phaseNames);
            if (p >= 0) {
                phase += clock.phases[p];
                anyPhase = true;
                continue;
            }
            int w = indexOfWeather(part, weatherCodes);
            if (w >= 0) {
                weather += clock.weathers[w];
                anyWeather = true;
            }
        }
        if (!anyPhase && !anyWeather) {
            return 1f;
        }
        return Math.min(1f, (anyPhase ? phase : 1f) * (anyWeather ? weather : 1f));
    }

    /**
     * How soon the picture changes by itself: fast while the weather fades or a sky layer
     * twinkles, else once a minute with a cycle; -1 without one (minute ticks redraw the clock).
     */
    public static long nextRefreshDelay(DepthWallpaper wallpaper, FrameClock clock) {
        if (wallpaper == null || clock == null) {
            return -1L;
        }
        if (clock.weatherChanging || clock.weatherFading) {
            return 100L;
        }
        if (wallpaper.layers != null) {
            for (DepthWallpaper.Layer layer : wallpaper.layers) {
                if (layer.isSky() && layer.sky.stars && clock.phases[3] > 0.01f) {
                    return 200L;
                }
            }
        }
        return 60000L;
    }

    public static int rgb(int r, int g, int b) {
        return Color.rgb(r, g, b);
    }

    /**
     * A sun or moon disc on its arc across the sky rect: progress 0 at the left horizon, 1 at the
     * right. phaseLight is the moon phase (0 new, 0.5 full), -1 for the sun.
     */
    public static void drawSunMoon(Canvas canvas, DepthWallpaper.Rect bounds, DepthWallpaper.Sky sky, float wallpaperWidth, float wallpaperHeight,
            float progress, float discSize, int color, float glow, float brightness, float phaseLight) {
        if (brightness <= 0.003f || discSize <= 0f) {
            return;
        }
        float left = bounds.x * wallpaperWidth;
        float top = bounds.y * wallpaperHeight;
        float width = bounds.w * wallpaperWidth;
        float height = bounds.h * wallpaperHeight;
        float radius = discSize / 2f;
        float cx = left + radius + (width - discSize) * progress;
        float cy = top + radius + (height - discSize) * (1f - (float) Math.sin(progress * Math.PI));
        int alpha = Math.round(255f * Math.min(1f, brightness));
        if (glow > 0f) {
            float glowRadius = radius * (1f + glow * 2f);
            glowPaint.setShader(new RadialGradient(cx, cy, glowRadius, (color & 0xFFFFFF) | (Math.round(alpha * 0.5f) << 24), color & 0xFFFFFF, Shader.TileMode.CLAMP));
            canvas.drawCircle(cx, cy, glowRadius, glowPaint);
            glowPaint.setShader(null);
        }
        starPaint.setColor(color);
        starPaint.setAlpha(alpha);
        canvas.drawCircle(cx, cy, radius, starPaint);
        if (phaseLight >= 0f) {
            // The dark part of the moon: a disc shifted by the phase, clipped to the moon.
            float lit = (float) (1.0 - Math.cos(2.0 * Math.PI * phaseLight)) / 2f;
            float shift = discSize * lit * (phaseLight < 0.5f ? 1f : -1f);
            int save = canvas.save();
            android.graphics.Path clip = new android.graphics.Path();
            clip.addCircle(cx, cy, radius, android.graphics.Path.Direction.CW);
            canvas.clipPath(clip);
            starPaint.setColor(0xFF000000);
            starPaint.setAlpha(Math.round(alpha * 0.85f));
            canvas.drawCircle(cx + shift, cy, radius, starPaint);
            canvas.restoreToCount(save);
        }
        starPaint.setColor(Color.WHITE);
    }
}
