package com.talvelor.depth;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Map;

/**
 * A depth wallpaper as the store describes it and as it is saved once applied: the layer stack
 * (photo cut-outs, clock, date, particles, events, sky, glass), the clock and date styles, the
 * parallax and the day cycle. Parsed with JsonConverter; field names follow the JSON. Sizes,
 * rects and points are fractions of the wallpaper size. The file fields are filled in by the
 * apply task when the assets are stored under files/depth; transient fields hold decoded bitmaps
 * and never go into the JSON.
 */
public class DepthWallpaper {
    public String id;
    public int version;
    public String title;
    public String preview_url;
    public String placeholder_color;
    public float width;
    public float height;
    public Point focus;
    public List<Layer> layers;
    public Parallax parallax;
    public Clock clock;
    public DateStyle date;
    public Cycle cycle;

    /** The date is drawn only when it is switched on and has a place. */
    public final boolean showsDate() {
        return this.date != null && this.date.show && this.date.rect != null;
    }

    /** The day cycle (versions, sky, weather) runs only when the wallpaper asks for it. */
    public final boolean cycleOn() {
        return this.cycle != null && this.cycle.enabled;
    }

    public static class Layer {
        /** image, clock, date, particles, events, sky or glass. */
        public String type;
        /** "effect" images keep their colours through the day cycle; "picture" is never laid on the text. */
        public String role;
        public String url;
        public String preview_url;
        public String file;
        public String mask_file;
        public String emit_mask_url;
        public String emit_mask_file;
        public List<String> sprite_urls;
        public List<String> sprite_files;
        public transient Bitmap[] sprites;
        public String coat_url;
        public String coat_file;
        public String haze_url;
        public String haze_file;
        public boolean clock_only;
        public long seed;
        public Rect rect;
        public Float parallax_depth;
        /** Part of the day or weather the layer shows in (see LayerMath), null for always. */
        public String when;
        public List<Version> versions;
        public Motion motion;
        public Backdrop backdrop;
        public Glass glass;
        public Sky sky;
        public ParticleSettings particles;
        public Map<String, EventType> events;
        public Map<String, Sound> sounds;

        public final boolean isImage() {
            return "image".equals(this.type);
        }

        public final boolean isGlass() {
            return "glass".equals(this.type) && this.glass != null;
        }

        public final boolean isParticles() {
            return "particles".equals(this.type) && this.particles != null;
        }

        public final boolean isEvents() {
            return "events".equals(this.type) && this.events != null;
        }

        public final boolean isSky() {
            return "sky".equals(this.type) && this.sky != null && this.rect != null;
        }

        public final boolean isPicture() {
            return "picture".equals(this.role);
        }

        /** A flowing texture needs its mask and at least one texture. */
        public final boolean hasMotion() {
            return this.motion != null && this.motion.textures != null && !this.motion.textures.isEmpty()
                && (this.motion.mask_url != null || this.motion.mask_file != null);
        }

        /** clock_only images are laid on the clock and date only, not drawn in the stack. */
        public final boolean drawnInStack() {
            return isImage() && !this.clock_only;
        }

        public final String emitMaskUrl() {
            return this.emit_mask_url;
        }
    }

    public static class Version {
        public String url;
        public String preview_url;
        public String file;
        public String when;
        public transient Bitmap bmp;
        public transient long shownAt;
    }

    public static class Motion {
        public String mask_url;
        public String mask_file;
        public float opacity = 1f;
        public List<Texture> textures;
    }

    public static class Texture {
        public String texture_url;
        public String file;
        public float tile_width = 0.5f;
        public float speed = 0.01f;
        public float direction;
        public float opacity = 1f;
    }

    public static class Backdrop {
        public String mask_url;
        public float blur;
        public String tint;
    }

    public static class Rect {
        public float x;
        public float y;
        public float w;
        public float h;
    }

    public static class Point {
        public float x = 0.5f;
        public float y = 0.5f;
    }

    public static class Parallax {
        public boolean enabled = true;
        public float strength = 0.03f;
    }

    public static class Gradient {
        public List<String> colors;
        public float angle;
    }

    /** Extruded ("extrude") or floating text with a shade. */
    public static class Depth3d {
        public String mode;
        public String color;
        public float angle = 45f;
        public float size = 0.05f;
        public float shade = 0.5f;

        public final boolean on() {
            return this.mode != null && !"off".equals(this.mode) && this.size > 0f;
        }

        public final boolean extrude() {
            return on() && "extrude".equals(this.mode);
        }
    }

    public static class Clock {
        public Rect rect;
        public String format;
        public String hours;
        public boolean one_digit_per_line;
        public String font_id;
        public String font_url;
        public String style;
        public boolean stretch;
        public float stroke_width = 0.02f;
        public String color;
        public String minutes_color;
        public String glow_color;
        public float glow_size;
        public float opacity = 1f;
        public float parallax_depth;
        public Gradient gradient;
        public Depth3d depth3d;
    }

    public static class DateStyle {
        public boolean show = true;
        public Rect rect;
        public String format;
        public boolean uppercase;
        public String font_id;
        public String font_url;
        public boolean stretch;
        public String color;
        public Gradient gradient;
        public Depth3d depth3d;
    }

    public static class Sound {
        public String url;
        public String file;
        public float volume = 1f;
        public float delay_min;
        public float delay_max;
    }

    public static class Sky {
        public boolean stars = true;
        public int star_count = 100;
        public boolean sun = true;
        public boolean moon = true;
        public float size = 0.08f;
        public float glow = 1f;
    }

    /** One kind of event in an events layer: how often it comes and how it looks. */
    public static class EventType {
        public float rate;
        public float intensity = 1f;
        public String color;
        public float size = 1f;
    }

    /** The settings of a particles layer. */
    public static class ParticleSettings {
        /** dot, streak, flake or puff, unless the layer has sprites. */
        public String shape = "dot";
        /** normal, add, screen or multiply. */
        public String blend;
        public float rate = 20f;
        public int max = 200;
        public float lifetime = 4f;
        public float life_var = 0.3f;
        public float speed = 60f;
        public float speed_var = 0.3f;
        public float direction = 90f;
        public float spread = 20f;
        public float gravity;
        public float size_min = 2f;
        public float size_max = 5f;
        public float size_end = 1f;
        public float spin;
        public float opacity = 1f;
        public float fade_in = 0.1f;
        public float fade_out = 0.3f;
        public float sway;
        public float sway_speed = 0.5f;
        public float edge_fade;
        /** Heading of shooting stars, in degrees. */
        public float star_direction = 30f;
        public boolean cross_box;
        public boolean edges_only;
        public List<String> colors;
        public List<Float> size_curve;
        public List<Float> alpha_curve;
    }

    public static class Glass {
        public boolean coat;
        public float coat_amount = 0.6f;
        public float blur = 0.02f;
        public String tint;
        public boolean tilt = true;
        public Drops drops;
        public Touch touch;

        public final boolean hasCoat() {
            return this.coat && this.coat_amount > 0f;
        }

        public final boolean hasDrops() {
            return this.drops != null && this.drops.enabled;
        }
    }

    public static class Drops {
        public boolean enabled = true;
        public float rate = 1f;
        public float size = 1f;
        public float slide = 1f;
        public boolean trails = true;
        public int max = 120;
    }

    public static class Touch {
        public boolean wipe = true;
        public float size = 1f;
        /** Seconds for a wiped spot to fog up again, 0 for never. */
        public float refill = 8f;
    }

    public static class Cycle {
        public boolean enabled = true;
        public String sunrise;
        public String sunset;
        public boolean use_location;
        public CycleWeather weather;
    }

    public static class CycleWeather {
        public boolean enabled;
        /** "cycle" plays the steps below; anything else follows the live weather. */
        public String source;
        public List<CycleStep> cycle;
    }

    public static class CycleStep {
        public float minutes;
        public String weather;
    }
}
