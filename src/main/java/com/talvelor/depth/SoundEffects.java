/*
 * Holds shared static state for short wallpaper sounds. getSoundPool lazily builds one SoundPool
 * limited to three streams. canPlaySounds decides whether the user's settings and the device state
 * allow playback. loadSound turns a sound file path into a pool sound id and caches the id per
 * path, so each file is loaded into the pool once.
 */
package com.talvelor.depth;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

import unnamed.SoundLoadListener;

public abstract class SoundEffects {

	public static final HashMap<String, Integer> soundIds = new HashMap<>();
	public static final HashMap streamIds = new HashMap<>();
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	public static final Random random = new Random();
	public static SoundPool soundPool;

	public static SoundPool getSoundPool() {
		SoundPool pool = soundPool;
		// The pool is created on first use and then reused. The load listener is attached once,
		// when the pool is built.
		if (pool == null) {
			SoundPool.Builder builder = new SoundPool.Builder().setMaxStreams(3);
			AudioAttributes attrs = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
			SoundPool built = builder.setAudioAttributes(attrs).build();
			soundPool = built;
			built.setOnLoadCompleteListener(new SoundLoadListener());
			pool = built;
		}
		return pool;
	}

	public static boolean canPlaySounds(Context context) {
		// The "sounds_on" preference defaults to true when it has never been written.
		if (!context.getSharedPreferences("depth_wallpaper", Context.MODE_PRIVATE).getBoolean("sounds_on", true)) {
			return false;
		}
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// Sounds are skipped while the screen is not interactive.
		if (pm != null && !pm.isInteractive()) {
			return false;
		}
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// The value 2 is AudioManager.RINGER_MODE_NORMAL, so silent and vibrate modes block
		// sounds.
		if (audioManager == null || audioManager.getRingerMode() != 2) {
			return false;
		}
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Do Not Disturb blocks sounds unless the filter is ALL or UNKNOWN. A missing
		// NotificationManager allows them.
		return notificationManager == null
			|| notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_ALL
			|| notificationManager.getCurrentInterruptionFilter() == NotificationManager.INTERRUPTION_FILTER_UNKNOWN;
	}

	public static Integer loadSound(DepthWallpaper.Sound sound) {
		if (sound == null || sound.file == null) {
			return null;
		}
		// The file check runs before the cache lookup, so a file deleted after loading returns
		// null even though its id is still cached.
		if (!(new File(sound.file).isFile())) {
			return null;
		}
		HashMap<String, Integer> map = soundIds;
		Integer soundId = map.get(sound.file);
		if (soundId == null) {
			soundId = getSoundPool().load(sound.file, 1);
			map.put(sound.file, soundId);
		}
		return soundId;
	}
}
