/*
 * Stand-in for Lottie's LottieComposition, reduced to what playback needs: the frame range, the
 * frame rate and the named markers of the animation JSON. No layers are read.
 */
package com.airbnb.lottie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class LottieComposition {
    public final float startFrame;
    public final float endFrame;
    public final float frameRate;
    /** Marker name to {start frame, duration in frames}. */
    public final Map<String, float[]> markers = new HashMap<>();

    public LottieComposition(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        this.startFrame = (float) root.optDouble("ip", 0);
        this.endFrame = (float) root.optDouble("op", 0);
        this.frameRate = (float) root.optDouble("fr", 30);
        JSONArray list = root.optJSONArray("markers");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject marker = list.getJSONObject(i);
                this.markers.put(marker.optString("cm").trim(),
                        new float[]{(float) marker.optDouble("tm", 0), (float) marker.optDouble("dr", 0)});
            }
        }
    }
}
