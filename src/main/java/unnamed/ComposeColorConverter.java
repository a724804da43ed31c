/*
 * Static helpers grouped in one class: Play Store intents and URIs, conditional Bundle writes,
 * locating a ZIP end-of-central-directory record, packing colors into 64-bit longs, color
 * interpolation, a dependency-ordering check, a trial-based feature lock, an accessibility
 * permission sheet and a hashed device id. Colors use one long layout: sRGB puts an 8-bit ARGB int
 * in the high 32 bits, and other spaces hold three half floats, a 10-bit alpha and a 6-bit
 * color-space id. isFeatureLocked caches the computed trial end in tEnd for the life of the
 * process. getDeviceId caches its result in deviceId.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talvelor.activites.FeatureUnlockActivity;
import com.talvelor.services.MAccessibilityService;
import com.silky.studio.os13.lock.R;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ComposeColorConverter {
	public static boolean flag;
	/**
	 * Trial end time in epoch milliseconds, cached by isFeatureLocked; 0 means not computed yet in
	 * this process.
	 */
	public static long tEnd;
	/** Home's feature-lock prompt was shown in this process. */
	public static boolean promptShown;
	public static final ByteKey byteKey;
	public static final float disabledAlpha;
	public static final ThemeColorToken disabledContentToken;
	/**
	 * Null until getDeviceId first runs, then holds its 32-character hex result, or "" if hashing
	 * failed on every attempt; once set it is never recomputed.
	 */
	public static String deviceId;
	public static final ThemeColorToken onSurfaceVariantToken;
	public static final ThemeColorToken outlineToken;
	public static final CoroutineSingletons suspended;

	static {
		suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		onSurfaceVariantToken = ThemeColorToken.OnSurfaceVariant;
		disabledAlpha = 0.38F;
		// The disabled-content token is the same object as the on-surface-variant token.
		disabledContentToken = onSurfaceVariantToken;
		outlineToken = ThemeColorToken.OutlineVariant;
		byteKey = new ByteKey((byte) 17);
	}

	/**
	 * Builds a VIEW intent for the play.google.com/d URI, limited to the Play Store package, with
	 * the overlay flag and caller id. hsdpParams keys and values are cast to String, so any other
	 * type throws ClassCastException.
	 */
	public static Intent buildOverlayIntent(String app, String referrer, String callerPackage, Map hsdpParams) {
		Uri uri = buildDetailsUri(app, referrer, hsdpParams);
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		intent.setPackage("com.android.vending");
		intent.putExtra("overlay", true);
		intent.putExtra("callerId", callerPackage);
		if (hsdpParams != null) {
			// catalog_token already goes into the URI query through buildDetailsUri; here it is
			// also copied into an extra.
			String token = (String) hsdpParams.get("catalog_token");
			if (token != null) {
				intent.putExtra("catalog_token", token);
			}
		}
		// The caller-source extra is the same fixed value whatever hsdpParams holds.
		intent.putExtra("hsdp_caller_source", "hpoa");
		return intent;
	}

	public static void putStringIf(Bundle bundle, String key, String value, boolean condition) {
		// Both the flag and a non-null value are needed; otherwise the bundle is left untouched.
		if (condition && value != null) {
			bundle.putString(key, value);
		}
	}

	/**
	 * The id and referrer parameters come first. Map entries with those keys are skipped so they
	 * are not added twice; the other entries follow in the map's iteration order.
	 */
	public static Uri buildDetailsUri(String app, String referrer, Map hsdpParams) {
		Uri.Builder builder = new Uri.Builder().scheme("https").authority("play.google.com").path("d").appendQueryParameter("id", app).appendQueryParameter("referrer", referrer);
		if (hsdpParams != null) {
			Set map = hsdpParams.entrySet();
			for (Map.Entry entry : (Set<Map.Entry>) map) {
				String key = (String) entry.getKey();
				if (!key.equals("id") && !key.equals("referrer")) {
					builder.appendQueryParameter(key, (String) entry.getValue());
				}
			}
		}
		return builder.build();
	}

	public static void putIntIf(Bundle bundle, String key, int value, boolean condition) {
		if (condition) {
			bundle.putInt(key, value);
		}
	}

	public static void putBooleanIf(Bundle bundle, String key, boolean value, boolean condition) {
		if (condition) {
			bundle.putBoolean(key, value);
		}
	}

	/**
	 * Returns a pair of a little-endian buffer starting at the end-of-central-directory signature
	 * and that record's absolute file offset, or null when none is found. Only the last 22 +
	 * max_eocd_size bytes of the file are read.
	 */
	public static Pair findEocdBuffer(RandomAccessFile raf, int max_eocd_size) throws IOException {
		long archive_size = raf.length();
		// 22 bytes is the fixed size of the end record with an empty comment, so a shorter file
		// cannot hold one.
		if (archive_size < 22) {
			return null;
		}
		int size_of_eocd = 22;
		// Caps the search window so the buffer never starts before offset 0. Example: a 100-byte
		// file with max 65535 gives 78, a 100-byte buffer read from position 0.
		int read_buffer_size = (int) Math.min(max_eocd_size, archive_size - size_of_eocd);
		int buffer_size = size_of_eocd + read_buffer_size;
		ByteBuffer buffer = ByteBuffer.allocate(buffer_size);
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		long buffer_pos_in_file = archive_size - buffer.capacity();
		raf.seek(buffer_pos_in_file);
		raf.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
		// The order was set just above, so this check passes on this path.
		requireLittleEndian(buffer);
		int max_eocd_start_pos_in_buf = buffer.capacity() - size_of_eocd;
		// The comment-length field is 16 bits, so the record cannot sit more than 0xffff bytes
		// before the last possible start.
		int cursed_comment_len = Math.min(max_eocd_start_pos_in_buf, 0xffff);
		int found_eocd_start_pos_in_buf = -1;
		// Scans backward from the latest possible start. At step i there are exactly i bytes after
		// the 22-byte record, which is the comment length a real record there must declare.
		for (int i = 0; i <= cursed_comment_len; i++) {
			int eocd_start_pos_in_buf = max_eocd_start_pos_in_buf - i;
			if (buffer.getInt(eocd_start_pos_in_buf) == 0x06054b50) {
				// Offset 20 in the record holds the comment length. Requiring it to equal i
				// rejects signature bytes that happen to occur inside a comment.
				int actual_comment_len = buffer.getShort(eocd_start_pos_in_buf + 20) & 0xffff;
				if (actual_comment_len == i) {
					found_eocd_start_pos_in_buf = eocd_start_pos_in_buf;
					break;
				}
			}
		}
		if (found_eocd_start_pos_in_buf == -1) {
			return null;
		}
		((Buffer) (buffer)).position(found_eocd_start_pos_in_buf);
		ByteBuffer eocd = buffer.slice();
		// A slice starts in big-endian order whatever the parent's order, so little-endian has to
		// be set again.
		eocd.order(ByteOrder.LITTLE_ENDIAN);
		long found_eocd_start_pos = buffer_pos_in_file + found_eocd_start_pos_in_buf;
		return Pair.create(eocd, found_eocd_start_pos);
	}

	public static void putNonNullString(String key, Bundle bundle, String value) {
		if (value != null) {
			bundle.putString(key, value);
		}
	}

	/**
	 * Reports through Errors.fail when the buffer is not little-endian. Callers read multi-byte
	 * ZIP fields with absolute getters that depend on this order.
	 */
	public static void requireLittleEndian(ByteBuffer buffer) {
		ByteOrder order = buffer.order();
		ByteOrder expected = ByteOrder.LITTLE_ENDIAN;
		if (order != expected) {
			String message = "ByteBuffer byte order must be little endian";
			Errors.fail(message);
		}
	}

	/**
	 * sRGB: each channel is clamped to [0,1] and rounded to 8 bits, giving an ARGB int in the high
	 * 32 bits with the low 32 bits zero. Example: r=1, g=0.5, b=0, a=1 gives 0xFFFF8000 shifted up
	 * 32. Other spaces: each channel is clamped to the space's min/max and stored as a half float,
	 * with R in bits 48-63, G in 32-47, B in 16-31, alpha as 10 bits in 6-15 and the space id in
	 * 0-5.
	 */
	public static final long packColor(float r, float g, float b, float a, ColorSpaceAccessor colorSpace) {
		boolean isSrgb = colorSpace.isSrgb();
		if (isSrgb) {
			a = a < 0.0F ? 0.0F : a;
			a = a > 1.0F ? 1.0F : a;
			int a8 = (int) (a * 255.0F + 0.5F);
			int c1 = a8 << 24;
			r = r < 0.0F ? 0.0F : r;
			r = r > 1.0F ? 1.0F : r;
			int r8 = (int) (r * 255.0F + 0.5F);
			int c2 = c1 | r8 << 16;
			g = g < 0.0F ? 0.0F : g;
			g = g > 1.0F ? 1.0F : g;
			int g8 = (int) (g * 255.0F + 0.5F);
			int c3 = c2 | g8 << 8;
			b = b < 0.0F ? 0.0F : b;
			b = b > 1.0F ? 1.0F : b;
			int b8 = (int) (b * 255.0F + 0.5F);
			int c4 = c3 | b8;
			long value = (long) c4 << 32;
			int stable = ColorValue.stable;
			return value;
		}
		int spaceId = colorSpace.spaceId;
		// An id of -1 is only logged. Masking it to 6 bits later stores 63.
		if (spaceId == -1) {
			ColorLogger.log("Unknown color space, please use a color space in ColorSpaces");
		}

		// red, clamped to the color space and stored as a half float
		float minR = colorSpace.getMin(0);
		float maxR = colorSpace.getMax(0);
		r = r < minR ? minR : r;
		r = r > maxR ? maxR : r;
		// Splits the float into sign, 8-bit biased exponent and 23-bit mantissa to build a 16-bit
		// half float by hand.
		int bitsR = Float.floatToRawIntBits(r);
		int signR = bitsR >>> 31;
		int expR = bitsR >>> 23 & 0xff;
		int mantR = bitsR & 0x7fffff;
		int outMantR;
		int halfBitsR;
		// Exponent 255 is infinity or NaN. NaN keeps a nonzero mantissa (512) so it stays NaN in
		// the half float.
		if (expR == 255) {
			outMantR = mantR != 0 ? 512 : 0;
			expR = 31;
			halfBitsR = outMantR | (signR << 15 | expR << 10);
		} else {
			// Rebiases from the float bias 127 to the half bias 15. Example: 1.0f has exponent
			// 127, which becomes 15, mantissa 0, so the result is 0x3C00.
			expR -= 112;
			// A rebiased exponent of 31 or more is beyond the half-float range. The mantissa is
			// dropped and the exponent field is set to 49.
			if (expR >= 31) {
				outMantR = 0;
				expR = 49;
				halfBitsR = outMantR | (signR << 15 | expR << 10);
			} else if (expR <= 0) {
				if (expR >= -10) {
					// Subnormal half: the implicit leading 1 (0x800000) is restored and shifted
					// right by 1 - exp. Adding 8192 when bit 12 is set rounds before the 13-bit
					// shift down to 10 mantissa bits.
					int shifted = (mantR | 0x800000) >> 1 - expR;
					outMantR = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
					expR = 0;
				} else {
					// Values below the smallest half subnormal flush to a signed zero.
					outMantR = 0;
					expR = 0;
				}
				halfBitsR = outMantR | (signR << 15 | expR << 10);
			} else {
				// Keeps the top 10 mantissa bits. When bit 12 of the float is set, adding 1 to the
				// combined exponent and mantissa rounds up, and a carry out of the mantissa bumps
				// the exponent.
				outMantR = mantR >> 13;
				if ((bitsR & 0x1000) != 0) {
					halfBitsR = (expR << 10 | outMantR) + 1 | signR << 15;
				} else {
					halfBitsR = outMantR | (signR << 15 | expR << 10);
				}
			}
		}
		short halfR = (short) halfBitsR;

		// green
		float minG = colorSpace.getMin(1);
		float maxG = colorSpace.getMax(1);
		g = g < minG ? minG : g;
		g = g > maxG ? maxG : g;
		int bitsG = Float.floatToRawIntBits(g);
		int signG = bitsG >>> 31;
		int expG = bitsG >>> 23 & 0xff;
		int mantG = bitsG & 0x7fffff;
		int outMantG;
		int halfBitsG;
		if (expG == 255) {
			outMantG = mantG != 0 ? 512 : 0;
			expG = 31;
			halfBitsG = outMantG | (signG << 15 | expG << 10);
		} else {
			expG -= 112;
			if (expG >= 31) {
				outMantG = 0;
				expG = 49;
				halfBitsG = outMantG | (signG << 15 | expG << 10);
			} else if (expG <= 0) {
				if (expG >= -10) {
					int shifted = (mantG | 0x800000) >> 1 - expG;
					outMantG = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
					expG = 0;
				} else {
					outMantG = 0;
					expG = 0;
				}
				halfBitsG = outMantG | (signG << 15 | expG << 10);
			} else {
				outMantG = mantG >> 13;
				if ((bitsG & 0x1000) != 0) {
					halfBitsG = (expG << 10 | outMantG) + 1 | signG << 15;
				} else {
					halfBitsG = outMantG | (signG << 15 | expG << 10);
				}
			}
		}
		short halfG = (short) halfBitsG;

		// blue
		float minB = colorSpace.getMin(2);
		float maxB = colorSpace.getMax(2);
		b = b < minB ? minB : b;
		b = b > maxB ? maxB : b;
		int bitsB = Float.floatToRawIntBits(b);
		int signB = bitsB >>> 31;
		int expB = bitsB >>> 23 & 0xff;
		int mantB = 0x7fffff & bitsB;
		int outMantB;
		int halfBitsB;
		if (expB == 255) {
			outMantB = mantB != 0 ? 512 : 0;
			expB = 31;
			halfBitsB = outMantB | (signB << 15 | expB << 10);
		} else {
			expB -= 112;
			if (expB >= 31) {
				outMantB = 0;
				expB = 49;
				halfBitsB = outMantB | (signB << 15 | expB << 10);
			} else if (expB <= 0) {
				if (expB >= -10) {
					int shifted = (mantB | 0x800000) >> 1 - expB;
					outMantB = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
					expB = 0;
				} else {
					outMantB = 0;
					expB = 0;
				}
				halfBitsB = outMantB | (signB << 15 | expB << 10);
			} else {
				outMantB = mantB >> 13;
				if ((bitsB & 0x1000) != 0) {
					halfBitsB = (expB << 10 | outMantB) + 1 | signB << 15;
				} else {
					halfBitsB = outMantB | (signB << 15 | expB << 10);
				}
			}
		}
		short halfB = (short) halfBitsB;

		// Alpha is clamped to [0,1] and rounded to 10 bits. Example: 0.5 gives (int)(511.5 + 0.5)
		// = 512.
		a = a < 0.0F ? 0.0F : a;
		a = a > 1.0F ? 1.0F : a;
		long value = spaceId & 0x3fL | ((halfR & 0xffffL) << 48 | (halfG & 0xffffL) << 32 | (0xffffL & halfB) << 16
				| ((int) (a * 1023.0F + 0.5F) & 0x3ffL) << 6);
		int stable = ColorValue.stable;
		return value;
	}

	/**
	 * The cast sign-extends, but shifting by 32 pushes the extended bits out, so the int lands in
	 * bits 32-63 and the low half is zero. Example: 0xFF000000 gives 0xFF00000000000000.
	 */
	public static final long toHighBits(int rgbValue) {
		int stable = ColorValue.stable;
		return (long) rgbValue << 32;
	}

	/**
	 * Bits 32-63 of value are shifted out and lost.
	 */
	public static final long toHighBitsLong(long value) {
		int stable = ColorValue.stable;
		return value << 32;
	}

	public static long packArgb(int r, int g, int b) {
		// Alpha is forced to 0xFF and each channel is masked to its low 8 bits. Example: (255, 0,
		// 0) gives 0xFFFF0000 in the high half.
		int argb = (r & 0xff) << 16 | 0xff000000 | (g & 0xff) << 8 | b & 0xff;
		return toHighBits(argb);
	}

	/**
	 * Opens a node on paintScope, creating it from ContentScale.nodeFactory when the scope is
	 * inserting and reusing the current node otherwise. It then writes style, size, the resolved
	 * modifier and the hash of the scope's current key, and closes the node. The writes fall
	 * between startNode and endNode so they apply to the node opened here.
	 */
	public static final void writeLayoutNode(DrawScope paintScope, Modifier myDrawModifier) {
		DrawStyle drawStyle = DrawStyle.instance;
		int myHash1 = Long.hashCode(paintScope.currentKey);
		Modifier resolvedModifier = ModifierResolver.resolve(paintScope, myDrawModifier);
		Size mySize = paintScope.currentSize();
		Inspector.instance.getClass();
		paintScope.startNode();
		boolean shouldIntercept = paintScope.inserting;
		if (shouldIntercept) {
			paintScope.createNode(ContentScale.nodeFactory);
		} else {
			paintScope.useNode();
		}
		ComposeNodeWriter.set(NodeProperties.style, paintScope, drawStyle);
		ComposeNodeWriter.set(NodeProperties.size, paintScope, mySize);
		ComposeNodeWriter.update(paintScope);
		ComposeNodeWriter.set(NodeProperties.modifier, paintScope, resolvedModifier);
		Integer hashCodeCaller = myHash1;
		ComposeNodeWriter.set(NodeProperties.hash, paintScope, hashCodeCaller);
		paintScope.endNode(true);
	}

	/**
	 * Same long layout as packColor, but the channels are not clamped; only alpha is clamped, and
	 * only in the non-sRGB path.
	 */
	public static final long packFloatsAsLong(float r, float g, float blue, float a, ColorSpaceAccessor colorSpace) {
		boolean isSrgb = colorSpace.isSrgb();
		if (isSrgb) {
			int stable = ColorValue.stable;
			// Inputs must already be in [0,1] here. The 8-bit values are OR-ed without masking, so
			// a rounded value of 256 would spill into the next byte.
			int a8 = (int) (a * 255.0F + 0.5F);
			int c1 = a8 << 24;
			int r8 = (int) (r * 255.0F + 0.5F);
			int c2 = c1 | r8 << 16;
			int g8 = (int) (g * 255.0F + 0.5F);
			int c3 = c2 | g8 << 8;
			int b8 = (int) (255.0F * blue + 0.5F);
			int c4 = c3 | b8;
			return (long) c4 << 32;
		}

		// red as half float, without clamping
		int bitsR = Float.floatToRawIntBits(r);
		int signR = bitsR >>> 31;
		int expR = bitsR >>> 23 & 0xff;
		int mantR = bitsR & 0x7fffff;
		int outMantR;
		int halfBitsR;
		if (expR == 255) {
			outMantR = mantR != 0 ? 512 : 0;
			expR = 31;
			halfBitsR = outMantR | (signR << 15 | expR << 10);
		} else {
			expR -= 112;
			if (expR >= 31) {
				expR = 49;
				outMantR = 0;
				halfBitsR = outMantR | (signR << 15 | expR << 10);
			} else if (expR <= 0) {
				if (expR >= -10) {
					int shifted = (mantR | 0x800000) >> 1 - expR;
					outMantR = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
					expR = 0;
				} else {
					outMantR = 0;
					expR = 0;
				}
				halfBitsR = outMantR | (signR << 15 | expR << 10);
			} else {
				outMantR = mantR >> 13;
				if ((bitsR & 0x1000) != 0) {
					halfBitsR = (expR << 10 | outMantR) + 1 | signR << 15;
				} else {
					halfBitsR = outMantR | (signR << 15 | expR << 10);
				}
			}
		}
		short halfR = (short) halfBitsR;

		// green
		int bitsG = Float.floatToRawIntBits(g);
		int signG = bitsG >>> 31;
		int expG = bitsG >>> 23 & 0xff;
		int mantG = bitsG & 0x7fffff;
		int outMantG;
		int halfBitsG;
		if (expG == 255) {
			outMantG = mantG != 0 ? 512 : 0;
			expG = 31;
			halfBitsG = outMantG | (signG << 15 | expG << 10);
		} else {
			expG -= 112;
			if (expG >= 31) {
				expG = 49;
				outMantG = 0;
				halfBitsG = outMantG | (signG << 15 | expG << 10);
			} else if (expG <= 0) {
				if (expG >= -10) {
					int shifted = (mantG | 0x800000) >> 1 - expG;
					outMantG = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
					expG = 0;
				} else {
					outMantG = 0;
					expG = 0;
				}
				halfBitsG = outMantG | (signG << 15 | expG << 10);
			} else {
				outMantG = mantG >> 13;
				if ((bitsG & 0x1000) != 0) {
					halfBitsG = (expG << 10 | outMantG) + 1 | signG << 15;
				} else {
					halfBitsG = outMantG | (signG << 15 | expG << 10);
				}
			}
		}
		short halfG = (short) halfBitsG;

		// blue
		int bitsB = Float.floatToRawIntBits(blue);
		int signB = bitsB >>> 31;
		int expB = bitsB >>> 23 & 0xff;
		int mantB = 0x7fffff & bitsB;
		int outMantB;
		int halfBitsB;
		if (expB == 255) {
			outMantB = mantB == 0 ? 0 : 512;
			expB = 31;
			halfBitsB = signB << 15 | expB << 10 | outMantB;
		} else {
			expB -= 112;
			if (expB >= 31) {
				expB = 49;
				outMantB = 0;
				halfBitsB = signB << 15 | expB << 10 | outMantB;
			} else if (expB <= 0) {
				if (expB >= -10) {
					int shifted = (mantB | 0x800000) >> 1 - expB;
					outMantB = ((shifted & 0x1000) != 0 ? shifted + 8192 : shifted) >> 13;
				} else {
					outMantB = 0;
				}
				expB = 0;
				halfBitsB = signB << 15 | expB << 10 | outMantB;
			} else {
				outMantB = mantB >> 13;
				if ((bitsB & 0x1000) != 0) {
					halfBitsB = (expB << 10 | outMantB) + 1 | signB << 15;
				} else {
					halfBitsB = signB << 15 | expB << 10 | outMantB;
				}
			}
		}

		// Blue in bits 16-31, red in 48-63, green in 32-47, clamped 10-bit alpha in 6-15 and the
		// 6-bit space id in 0-5.
		long value = ((short) halfBitsB & 0xffffL) << 16 | ((halfR & 0xffffL) << 48 | (halfG & 0xffffL) << 32)
				| ((int) (Math.max(0.0F, Math.min(a, 1.0F)) * 1023.0F + 0.5F) & 0x3ffL) << 6 | colorSpace.spaceId & 0x3fL;
		int stable = ColorValue.stable;
		return value;
	}

	public static void showAccessibilityPermissionDialog(Activity activity, PermissionCallback callback) {
		// No sheet is shown for an activity that is finishing or destroyed.
		if (activity.isFinishing() || activity.isDestroyed()) {
			return;
		}
		View sheet = LayoutInflater.from(activity).inflate(R.layout.sheet_accessibility_permission, null);
		BottomSheetDialog dialog = new BottomSheetDialog(activity);
		dialog.setContentView(sheet);
		String appName = activity.getString(R.string.app_name);
		((TextView) sheet.findViewById(R.id.perm_message)).setText(activity.getString(R.string.accessibility_dialog_desc2) + "\n\n"
				+ activity.getString(R.string.intro_consent_data));
		((TextView) sheet.findViewById(R.id.perm_how)).setText(Html.fromHtml(activity.getString(R.string.perm_how_body, appName), Html.FROM_HTML_MODE_LEGACY));
		sheet.findViewById(R.id.perm_tutorial).setOnClickListener(new ClickDispatcher(activity, (byte) 0));
		View restricted = sheet.findViewById(R.id.perm_restricted);
		// The restricted-settings help row is visible only on API 33 and above.
		restricted.setVisibility(Build.VERSION.SDK_INT >= 33 ? View.VISIBLE : View.GONE);
		restricted.setOnClickListener(new ActionClickListener3(activity, appName, (byte) 0));
		// The later button gets the dialog and the callback; the allow button gets the dialog and
		// the activity.
		sheet.findViewById(R.id.perm_later).setOnClickListener(new ActionClickListener3(dialog, callback, (byte) 1));
		sheet.findViewById(R.id.perm_allow).setOnClickListener(new ActionClickListener3(dialog, activity));
		dialog.setOnShowListener(new ShowListener(dialog, (byte) 0));
		dialog.show();
	}

	/**
	 * Indexes each component under a ProviderKey of a provided name and its exclusive flag, links
	 * nodes through kind-0 requirements, and runs Kahn's algorithm. It throws
	 * DependencyCycleException when nodes remain undrained. Nothing is returned; the method only
	 * validates.
	 */
	public static void resolveDependencies(ArrayList componentList) {
		HashMap providers = new HashMap(componentList.size());

		for (Object item : componentList) {
			ComponentInfo comp = (ComponentInfo) item;
			DependencyNode node = new DependencyNode(comp);

			for (ComponentName2 providedName : (Set<ComponentName2>) comp.provides) {
				boolean exclusive = comp.exclusive;
				ProviderKey key = new ProviderKey(providedName, exclusive);

				Set nodeSet;
				// First sight of a key gets an empty set, so the lookup below never returns null.
				if (!providers.containsKey(key)) {
					nodeSet = new HashSet();
					providers.put(key, nodeSet);
				}

				nodeSet = (Set) providers.get(key);
				// An exclusive key may collect any number of providers. A non-exclusive key
				// accepts only one; a second is reported through ErrorReporter2 and the method
				// returns before any ordering runs.
				if (nodeSet.isEmpty() || exclusive) {
					nodeSet.add(node);
				} else {
					String msg = "Multiple components provide ";
					ErrorReporter2.report(providedName, ".", msg);
					return;
				}
			}
		}

		Iterator providerIt = providers.values().iterator();

		Object set;
		while (providerIt.hasNext()) {
			set = providerIt.next();
			Iterator nodeIt = ((Set) set).iterator();

			while (nodeIt.hasNext()) {
				DependencyNode node = (DependencyNode) nodeIt.next();

				for (ComponentRequirement requirement : (Set<ComponentRequirement>) node.info.requirements) {
					if (requirement.kind == 0) {
						// The requirement is looked up under the exclusive variant of its name
						// only when matchMode is 2. An unprovided name has no set and adds no
						// edge.
						ProviderKey key = new ProviderKey(requirement.name, requirement.matchMode == 2);
						Set deps = (Set) providers.get(key);
						if (deps != null) {
							Iterator depIt = deps.iterator();

							while (depIt.hasNext()) {
								DependencyNode dep = (DependencyNode) depIt.next();
								// The requiring node's dependents set gets the provider, and the
								// provider's dependencies set gets the requirer. The sort
								// therefore starts from nodes that nothing requires.
								node.dependents.add(dep);
								dep.dependencies.add(node);
							}
						}
					}
				}
			}
		}

		// Merges all provider sets into one node set; a node providing several names is collected
		// from each of its sets.
		set = new HashSet();
		Iterator<Set> setIt = providers.values().iterator();

		while (setIt.hasNext()) {
			((Set) set).addAll((Set) setIt.next());
		}

		HashSet startNodes = new HashSet();
		Iterator<DependencyNode> setItObj = ((Set) set).iterator();

		while (setItObj.hasNext()) {
			DependencyNode node = setItObj.next();
			if (node.dependencies.isEmpty()) {
				startNodes.add(node);
			}
		}

		int sortedComponentsCount = 0;

		// Each pass removes one ready node and deletes it from the dependencies of its linked
		// nodes. A node whose dependencies empty out becomes ready.
		while (!startNodes.isEmpty()) {
			++sortedComponentsCount;
			Iterator<DependencyNode> it = startNodes.iterator();
			DependencyNode node = it.next();
			it.remove();
			Set dependentNodes = node.dependents;
			Iterator itDepObj = dependentNodes.iterator();

			Set dependencies;
			while (itDepObj.hasNext()) {
				DependencyNode dNNode = (DependencyNode) itDepObj.next();
				dependencies = dNNode.dependencies;
				dependencies.remove(node);
				dependencies = dNNode.dependencies;
				if (dependencies.isEmpty()) {
					startNodes.add(dNNode);
				}
			}
		}

		// Fewer drained nodes than listed components means some were never freed. The error lists
		// the remaining nodes that still have both dependencies and dependents.
		if (sortedComponentsCount != componentList.size()) {
			ArrayList cycleLeft = new ArrayList();
			set = ((Set) set).iterator();

			while (((Iterator) (Object) set).hasNext()) {
				DependencyNode node = (DependencyNode) ((Iterator) (Object) set).next();
				Set dependencies = node.dependencies;
				if (!dependencies.isEmpty()) {
					Set dependents = node.dependents;
					if (!dependents.isEmpty()) {
						cycleLeft.add(node.info);
					}
				}
			}

			String msg2 = "Dependency cycle detected: " + Arrays.toString(cycleLeft.toArray());
			throw new DependencyCycleException(msg2);
		}
	}

	public static final boolean areEqual(long a, long b) {
		return a == b;
	}

	public static final void invalidateLayoutRoot(LayoutNode layoutNode) {
		LayoutNode root = NodeChain.rootOf(layoutNode);
		root.invalidate();
	}

	/**
	 * Returns true only when a feature should be gated. Nulls, ad-removed or active status, and
	 * the trial period all return false; after the trial, the feature is locked unless its own or
	 * the global unlock time is still in the future.
	 */
	public static boolean isFeatureLocked(Context context, String featureKey) {
		if (context == null || featureKey == null) {
			return false;
		} else if (CommonUtils.isAdRemovedOrActive(context)) {
			return false;
		}
		long now = System.currentTimeMillis();
		boolean isDebug = CommonUtils.isDebuggable(context);
		long trialEnd;
		// A debuggable build simulating the free tier treats the trial as already over. This path
		// does not cache tEnd.
		if (isDebug && CommonUtils.isSimulatingFree(context)) {
			trialEnd = 0L;
		} else {
			trialEnd = tEnd;
			if (trialEnd == 0L) {
				Context appContext = context.getApplicationContext();
				SharedPreferences prefs = appContext.getSharedPreferences("feature_lock", 0);
				long firstSeen = prefs.getLong("first_seen", 0L);
				// first_seen is written once, on the first check in which it is absent, so later
				// launches keep the original time.
				if (firstSeen == 0L) {
					firstSeen = System.currentTimeMillis();
					prefs.edit().putLong("first_seen", firstSeen).apply();
				}
				long installTime = firstSeen;
				try {
					Context ctx = context;
					PackageManager pm = ctx.getPackageManager();
					String pkg = ctx.getPackageName();
					PackageInfo pkgInfo = pm.getPackageInfo(pkg, 0);
					// If package info cannot be read, installTime stays equal to firstSeen.
					installTime = pkgInfo.firstInstallTime;
				} catch (PackageManager.NameNotFoundException | RuntimeException e) {
				}
				// free period of three days from the later of install and first launch
				trialEnd = Math.max(installTime, firstSeen) + 259200000L;
				// Cached for the life of the process, so later edits to first_seen have no effect
				// until restart.
				tEnd = trialEnd;
			}
		}
		if (now < trialEnd) {
			return false;
		}
		Context app = context.getApplicationContext();
		SharedPreferences p = app.getSharedPreferences("feature_lock", 0);
		String key = "until_".concat(featureKey);
		long t = p.getLong(key, 0L);
		// A feature stays unlocked while either until_<key> or until_all is later than now.
		// Example: until_theme = now + 1 hour gives t > now, so the method returns false.
		boolean b = t <= now;
		if (b) {
			key = "until_all";
			t = p.getLong(key, 0L);
			b = t <= now;
		}
		if (b) {
			return true;
		}
		return false;
	}

	public static final boolean isIndexVisible(IndexRange range, int index, int totalSize) {
		// index equal to totalSize passes this check; only indices beyond it are cut when the
		// range is limited.
		if (index > totalSize && range.limited) {
			return false;
		}
		Set excluded = range.excludedIndices;
		return range.enabled && (excluded == null || !excluded.contains(index));
	}

	/**
	 * Both colors are converted to lerpSpace, and each channel including alpha is interpolated
	 * with the fraction clamped to [0,1]. The result is converted into the end color's space.
	 * Example: fraction 1.5 acts as 1 and yields the end color.
	 */
	public static final long lerpColor(float fraction, long start, long end) {
		long a1a = ColorValue.convert(start, ColorSpaces.lerpSpace);
		long a2a = ColorValue.convert(end, ColorSpaces.lerpSpace);
		float startA = ColorValue.alpha(a1a);
		float startR = ColorValue.red(a1a);
		float startG = ColorValue.green(a1a);
		float startB = ColorValue.blue(a1a);
		float endA = ColorValue.alpha(a2a);
		float endR = ColorValue.red(a2a);
		float endG = ColorValue.green(a2a);
		float endB = ColorValue.blue(a2a);
		float clampedFraction = fraction;
		if (clampedFraction < 0.0F) {
			clampedFraction = 0.0F;
		}
		if (clampedFraction > 1.0F) {
			clampedFraction = 1.0F;
		}
		float r = VisibilityUtil.lerp(startR, endR, clampedFraction);
		float g = VisibilityUtil.lerp(startG, endG, clampedFraction);
		float b = VisibilityUtil.lerp(startB, endB, clampedFraction);
		float a = VisibilityUtil.lerp(startA, endA, clampedFraction);
		// The unclamped packer is used, so interpolated values are stored as they are.
		long packed = packFloatsAsLong(r, g, b, a, ColorSpaces.lerpSpace);
		return ColorValue.convert(packed, ColorValue.getColorSpace(end));
	}

	public static final Modifier withClickHandler(Modifier receiver, NodeKey key) {
		return receiver.then(new ClickModifierNode(key));
	}

	public static void startFeatureUnlock(Context context, String featureKey) {
		Intent base = new Intent(context, FeatureUnlockActivity.class);
		String myKey = featureKey;
		Intent intent = base.putExtra("feature", myKey);
		// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
		boolean activityContext = context instanceof Activity;
		if (!activityContext) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			Context myContext = context;
			myContext.startActivity(intent);
		} catch (RuntimeException e) {
		}

	}

	public static final Object runBlockingInBackground(BinaryFunction block) {
		// Clears the calling thread's interrupt status before blocking on the coroutine.
		boolean interrupted = Thread.interrupted();
		BlockingRunner runner = new BlockingRunner(block, null, (byte) 5);
		return CoroutineRunner.runBlocking(CoroutineContexts.defaultContext, runner);
	}

	public static void applyWindowInsetsMode(Window window, boolean dark) {
		int sdk = Build.VERSION.SDK_INT;
		// API 35+ and API 30-34 are handled by separate ImagePickerUtils calls. Older versions
		// toggle the legacy flags, clearing them when dark is true and setting them otherwise.
		if (sdk >= 35) {
			ImagePickerUtils.setDecorFitsSystemWindows(window, dark);
		} else if (sdk >= 30) {
			ImagePickerUtils.setSystemUiLayout(window, dark);
		} else {
			View decorView = window.getDecorView();
			int flags = decorView.getSystemUiVisibility();
			// 0x700: layout stable, layout hide navigation and layout fullscreen
			flags = dark ? flags & ~0x700 : flags | 0x700;
			decorView.setSystemUiVisibility(flags);
		}

	}

	public static Intent buildAccessibilitySettingsIntent(Context context) {
		// The vendor-specific action is used only if some activity resolves it; otherwise the
		// standard accessibility settings action is used.
		Intent intent = new Intent("com.samsung.accessibility.installed_service");
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
		}
		// The component name in package/class form is passed both as a direct extra and inside the
		// show_fragment_args bundle.
		String serviceName = context.getPackageName() + "/" + MAccessibilityService.class.getName();
		Bundle args = new Bundle();
		args.putString(":settings:fragment_args_key", serviceName);
		intent.putExtra(":settings:fragment_args_key", serviceName);
		intent.putExtra(":settings:show_fragment_args", args);
		return intent;
	}

	public static TileSet getTileSet(Bitmap bitmap, int tileCount, String tileName) {
		// The cache is checked by name before anything else, so a hit is returned even if the
		// bitmap or tileCount differ from the first call.
		TileSet cached = (TileSet) TileSet.cache.get(tileName);
		if (cached != null) {
			return cached;
		}
		// Width must split into tileCount equal tiles. Invalid input returns null and caches
		// nothing.
		if (tileCount <= 0 || bitmap.getWidth() < tileCount || bitmap.getHeight() <= 0 || bitmap.getWidth() % tileCount != 0) {
			return null;
		}
		int tileWidth = bitmap.getWidth() / tileCount;
		IntProgression progression = RangeUtils.until(0, tileCount);
		ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(progression, 10));
		Iterator iter = progression.iterator();

		while (true) {
			IntIterator intIter = (IntIterator) iter;
			if (!intIter.hasMore) {
				break;
			}

			int i = intIter.nextInt();
			// Tiles are full-height vertical strips. Example: width 300 and count 3 give [0,100),
			// [100,200) and [200,300).
			Rect rect = new Rect(i * tileWidth, 0, (i + 1) * tileWidth, bitmap.getHeight());
			list.add(new TileRegion(bitmap, rect));
		}

		TileSet set = new TileSet(list);
		TileSet.cache.put(tileName, set);
		return set;
	}

	public static final int getColorInt(long color) {
		float[] table = ColorSpaces.table;
		// After conversion to the ARGB space the long uses the sRGB layout, so its high 32 bits
		// are the color int.
		long converted = ColorValue.convert(color, ColorSpaces.argbSpace);
		// return argb int
		return (int) (converted >>> 32);
	}

	/**
	 * options is a flat list of key, value pairs, so its size must be even or the last get reads
	 * past the end. Pairs are joined with '&', and a null value writes only the key. Example:
	 * ["a","1","b",null] appends "a=1&b".
	 */
	public static void appendQueryParams(List options, StringBuilder query) {
		IntProgression range = RangeUtils.step(RangeUtils.until(0, options.size()), 2);
		int first = range.first;
		int last = range.last;
		int step = range.step;
		if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
			while (true) {
				String key = (String) options.get(first);
				String value = (String) options.get(first + 1);
				// The separator depends on the list index, not on what the builder already holds.
				if (first > 0) {
					query.append('&');
				}

				query.append(key);
				if (value != null) {
					query.append('=');
					query.append(value);
				}

				if (first == last) {
					return;
				}

				first += step;
			}
		}

	}

	public static String pointerIdToString(long id) {
		return "PointerId(value=" + id + ")";
	}

	/**
	 * Compare-and-set from null: the first set stored wins. The loop ends once the field is
	 * non-null, so later calls leave it as it is.
	 */
	public void initRefSet(RefCountedHolder holder, Set set) {
		AtomicReferenceFieldUpdater atomic = RefCountedFields.setUpdater;
		while (!atomic.compareAndSet(holder, null, set)) {
			if (atomic.get(holder) != null) {
				break;
			}
		}
	}

	public int decrementRefCount(RefCountedHolder holder) {
		// Atomically decrements the count and returns the new value.
		return RefCountedFields.countUpdater.decrementAndGet(holder);
	}

	public static final Modifier createSuspendModifier(ModifierFactory op) {
		return new SuspendModifier(op);
	}

	/**
	 * Same query construction as buildDetailsUri, but for the store details path and without the
	 * overlay extras.
	 */
	public static Intent buildStoreIntent(String app, String referrer, Map hsdpParams) {
		Uri.Builder builder = new Uri.Builder().scheme("https").authority("play.google.com").path("store/apps/details").appendQueryParameter("id", app).appendQueryParameter("referrer", referrer);
		if (hsdpParams != null) {
			Set map = hsdpParams.entrySet();
			for (Map.Entry entry : (Set<Map.Entry>) map) {
				String key = (String) entry.getKey();
				if (!key.equals("id") && !key.equals("referrer")) {
					builder.appendQueryParameter(key, (String) entry.getValue());
				}
			}
		}
		Uri uri = builder.build();
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		intent.setPackage("com.android.vending");
		return intent;
	}

	public static Bundle getOrCreateBundle(Bundle bundle, String key) {
		Bundle b = bundle.getBundle(key);
		// A new bundle is not put into the parent; callers must store it themselves.
		return b == null ? new Bundle() : b;
	}

	/**
	 * Synchronized so only one thread computes and caches the id. It is the uppercase MD5 hex of
	 * android_id, or of "emulator" when the id is null or Checker.isUnsafeEnvironment returns
	 * true.
	 */
	public static synchronized String getDeviceId(Context context) {
		if (deviceId == null) {
			int MAX_ATTEMPS = 3;
			String hash;
			ContentResolver cr = context.getContentResolver();
			if (cr == null) {
				hash = null;
			} else {
				hash = Settings.Secure.getString(cr, "android_id");
			}
			if (hash == null || Checker.isUnsafeEnvironment()) {
				hash = "emulator";
			}
			for (int i = 0; i < MAX_ATTEMPS; i++) {
				try {
					MessageDigest digest = MessageDigest.getInstance("MD5");
					// getBytes uses the platform default charset.
					digest.update(hash.getBytes());
					byte[] bytes = digest.digest();
					BigInteger bigInt = new BigInteger(1, bytes);
					// %032X pads the positive BigInteger with leading zeros to 32 hex digits.
					String formatHash = String.format("%032X", new Object[]{bigInt});
					deviceId = formatHash;
					return deviceId;
				} catch (NoSuchAlgorithmException ignored) {
				} catch (ArithmeticException ignored) {
					break;
				}
			}
			deviceId = "";
		}
		return deviceId;
	}
}
