/*
 * Static helpers for several jobs: hex encoding and decoding, argument and index checks,
 * view-to-window matrix building, task awaiting, sorted-array search, app flags read from
 * SharedPreferences, and animation path parsing built on AnimatableValueParser. Most argument
 * checks log through Errors, while the index checks throw IndexOutOfBoundsException. The wallpaper
 * pair is the main stateful path. saveBackgroundImage picks a text colour from the image and
 * starts a background blur task. It then writes the original JPEG through a temporary file and
 * replaceFile, and finally calls saveBlurredBackground, which writes a blurred copy the same way.
 * The abstract findChildView and isBlurEnabled are left to subclasses.
 */
package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.ExtractedText;
import android.widget.ImageView;

import com.silky.studio.os13.lock.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CancellationException;

public abstract class CommonUtils implements ViewFinder {
    public static final int DEFAULT_VALUE;
    public static final char[] DIGITS_UPPER;
    public static final char[] DIGITS_LOWER;
    public static final PropertyKey ACCESSIBILITY_ROLE_KEY;
    public static final PropertyKey ACCESSIBILITY_CLASS_NAME_KEY;
    public static final PropertyKey REAL_VIEW_KEY;
    public static final ByteKey RAW_CONSTRAINTS;
    public static final ShortKey SHADOW_KEY;

    static {
        DEFAULT_VALUE = 0;
        // Digit tables are indexed by a nibble from 0 to 15. toUpperHex reads DIGITS_UPPER and
        // toLowerHex reads DIGITS_LOWER.
        DIGITS_UPPER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        DIGITS_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        ACCESSIBILITY_ROLE_KEY = new PropertyKey("TestTagsAsResourceId", false, new MergeStrategy((byte) 19));
        MergeStrategy mergestrategy = new MergeStrategy((byte) 11);
        ACCESSIBILITY_CLASS_NAME_KEY = new PropertyKey("AccessibilityClassName", true, mergestrategy);
        REAL_VIEW_KEY = new PropertyKey("CredentialRequest", false, new MergeStrategy((byte) 20));
        RAW_CONSTRAINTS = new ByteKey((byte) 11);
        SHADOW_KEY = new ShortKey((byte) 12);
    }

    /**
     * Each byte is decoded from two hex characters with Integer.parseInt in radix 16, so "0aff"
     * gives {0x0a, (byte) 0xff}. An odd length is logged and yields null. A pair that is not hex
     * makes parseInt throw NumberFormatException instead of returning null.
     */
    public static byte[] decodeHex(String s) {
        int i = s.length();
        byte[] bytes;
        if (i % 2 != 0) {
            Errors.logError("Hex string has odd number of characters");
            bytes = null;
        } else {
            bytes = new byte[i / 2];

            for (int j = 0; j < i; j += 2) {
                int k = j / 2;
                int l = j + 2;
                bytes[k] = (byte) Integer.parseInt(s.substring(j, l), 16);
            }
        }

        return bytes;
    }

    /**
     * The whole buffer is reported as one extracted text. partialStartOffset -1 signals that the
     * full text replaces any earlier copy, and partialEndOffset is the text length. The selection
     * start and end are unpacked from the single long through TextSelection.
     */
    public static final ExtractedText toExtractedText(TextInput textinput) {
        ExtractedText extractedtext = new ExtractedText();
        String s = textinput.buffer.text;
        extractedtext.text = s;
        extractedtext.startOffset = 0;
        extractedtext.partialEndOffset = s.length();
        extractedtext.partialStartOffset = -1;
        long i = textinput.selection;
        extractedtext.selectionStart = TextSelection.start(i);
        extractedtext.selectionEnd = TextSelection.end(i);
        // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE, and it is set only when the text holds
        // no newline.
        extractedtext.flags = !TextUtil.containsChar(textinput.buffer.text, '\n') ? 1 : 0;
        return extractedtext;
    }

    /**
     * The method recurses to the outermost View ancestor first, so each level's offsets are
     * applied to values in root-to-child order. temp is scratch space for every step, and location
     * must have room for two ints.
     */
    public static void computeViewMatrix(View view, float[] values, float[] temp, int[] location) {
        ViewParent viewparent = view.getParent();
        if (viewparent instanceof View) {
            computeViewMatrix((View) viewparent, values, temp, location);
            // Inside a parent, this view's own scroll is removed first, and then its left/top
            // position within that parent is added.
            ViewMatrixMath.mapPoint(values, -(float) view.getScrollX(), -(float) view.getScrollY(), temp);
            ViewMatrixMath.mapPoint(values, view.getLeft(), view.getTop(), temp);
        } else {
            // The top View has no View parent, so its window position from getLocationInWindow is
            // used in place of left/top.
            view.getLocationInWindow(location);
            ViewMatrixMath.mapPoint(values, -(float) view.getScrollX(), -(float) view.getScrollY(), temp);
            ViewMatrixMath.mapPoint(values, location[0], location[1], temp);
        }

        Matrix matrix = view.getMatrix();
        // The copy and multiply are skipped when the view's transform matrix is identity, because
        // an identity matrix would change nothing.
        if (!matrix.isIdentity()) {
            ViewMatrixMath.copyValues(matrix, temp);
            ViewMatrixMath.mapMatrix(values, temp);
        }
    }

    public abstract View findChildView(int i);

    public abstract boolean isBlurEnabled();

    /**
     * The message is logged only while the debug flag's value is true. The flag is read on every
     * call.
     */
    public static void logDebug(String s) {
        if ((Boolean) SafeBrowsingFlags.safeBrowsingDebugFlag.get()) {
            int level = AppLogger.level;
            AppLogger.debug(s);
        }

    }

    public static void ensureTrue(boolean flag) {
        if (!flag) {
            ErrorReporter2.fail();
        }

    }

    /**
     * Digits are decoded with Character.digit, so both upper and lower case are accepted. For
     * example, "1F" gives 1*16+15 = 31. Any character that is not hex, or an odd length, makes the
     * call log an error and return null.
     */
    public static byte[] parseHexBytes(String s) {
        byte bytes[];
        if ((0x1 & s.length()) != 0) {
            Errors.logError("Expected a string of even length");
            bytes = null;
        } else {
            int i = s.length() >> 1;
            bytes = new byte[i];

            for (int j = 0; j < i; j++) {
                // k is the index of the high digit for output byte j, and k + 1 holds its low
                // digit.
                int k = j + j;
                int l = Character.digit(s.charAt(k), 16);
                int i1 = Character.digit(s.charAt(k + 1), 16);
                if (l == -1 || i1 == -1) {
                    Errors.logError("input is not hexadecimal");
                    return null;
                }

                bytes[j] = (byte) (l * 16 + i1);
            }
        }

        return bytes;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * These checkArgument variants log through Errors.logError rather than throwing. Their message
     * is formatted only when the check fails.
     */
    public static void checkArgument(String s, boolean flag) {
        if (!flag) {
            Errors.logError(s);
        }

    }

    public static void checkArgumentInt(String s, boolean flag, int value) {
        if (!flag) {
            Errors.logError(BitOps.format(s, value));
        }

    }

    public static void checkArgumentLong(long value, String s, boolean flag) {
        if (!flag) {
            Errors.logError(BitOps.format(s, value));
        }

    }

    public static void checkArgumentObject(boolean flag, String s, Object value) {
        if (!flag) {
            Errors.logError(BitOps.format(s, value));
        }

    }

    public static void checkState(boolean flag) {
        if (!flag) {
            ErrorListener2.reportFailure();
        }

    }

    public static void checkStateMessage(String s, boolean flag) {
        if (!flag) {
            Errors.logFailure(s);
        }

    }

    public static void checkNotNull(Object obj, String s) {
        if (obj == null) {
            ErrorReporter2.failWith(s);
        }

    }

    /**
     * Valid indices are 0 <= i < j. A negative index, or one at or beyond the size, throws
     * IndexOutOfBoundsException with a formatted message. A negative size with a non-negative
     * index is only logged, and the method returns without throwing.
     */
    public static void checkElementIndex(int i, int j) {
        if (i < 0 || i >= j) {
            String s;
            if (i < 0) {
                s = BitOps.format("%s (%s) must not be negative", "index", i);
            } else if (j < 0) {
                Errors.logError(StringFormatter.buildMessage(j, "negative size: ", new StringBuilder(String.valueOf(j).length() + 15)));
                return;
            } else {
                s = BitOps.format("%s (%s) must be less than size (%s)", "index", i, j);
            }

            throw new IndexOutOfBoundsException(s);
        }
    }

    /**
     * A position index may equal the size, so 0 <= i <= j is accepted. For example, i = 3 and j =
     * 3 pass here but would fail checkElementIndex.
     */
    public static void checkPositionIndex(int i, int j) {
        if (i < 0 || i > j) {
            IndexErrors.throwError(badPositionIndex("index", i, j));
        }
    }

    /**
     * The range [i, j] is checked against size k, and the message is chosen in a fixed order. A
     * start outside 0..k is reported first, then an end outside 0..k. Only when both lie inside
     * does the message say the end is before the start, as with i = 4, j = 2, k = 5.
     */
    public static void checkPositionIndexes(int i, int j, int k) {
        String s;
        if (i < 0 || j < i || j > k) {
            if (i >= 0 && i <= k) {
                if (j >= 0 && j <= k) {
                    s = BitOps.format("end index (%s) must not be less than start index (%s)", j, i);
                } else {
                    s = badPositionIndex("end index", j, k);
                }
            } else {
                s = badPositionIndex("start index", i, k);
            }

            throw new IndexOutOfBoundsException(s);
        }
    }

    /**
     * The message cases are tried in order: a negative index first, then a negative size, which is
     * logged and returns null. Otherwise the message says the index exceeds the size.
     */
    public static String badPositionIndex(String s, int i, int j) {
        String s1;
        if (i < 0) {
            s1 = BitOps.format("%s (%s) must not be negative", s, i);
        } else if (j < 0) {
            Errors.logError(StringFormatter.buildMessage(j, "negative size: ", new StringBuilder(String.valueOf(j).length() + 15)));
            s1 = null;
        } else {
            s1 = BitOps.format("%s (%s) must not be greater than size (%s)", s, i, j);
        }

        return s1;
    }

    /**
     * When j >= k the result is 0 or k - j, depending on flag. Otherwise take i = 10, j = 20, k =
     * 100 with flag false: 20 <= 10 fails, 80 <= 10 fails, so the last branch returns i = 10. With
     * flag true, i = 10, j = 5, k = 100, the test k - j = 95 > 10 holds, so the method returns i =
     * 10.
     */
    public static final int computeScrollOffset(int i, int j, int k, boolean flag) {
        int l;
        if (j >= k) {
            l = flag ? 0 : k - j;
        } else if (!flag && j <= i || flag && k - j > i) {
            if (flag) {
                l = i;
            } else {
                l = i - j;
            }
        } else if (flag && j > i || !flag && k - j <= i) {
            if (flag) {
                l = k - j;
            } else {
                l = 0;
            }
        } else {
            if (flag) {
                l = i - j;
            } else {
                l = i;
            }
        }

        return l;
    }

    /**
     * A ScaleModifier for factor f is combined with the given chain through then, and the combined
     * modifier is returned.
     */
    public static Modifier applyScale(Modifier modifier, float f) {
        return modifier.then(new ScaleModifier(f));
    }

    /**
     * For a task that is already complete, its stored exception is thrown first, then a
     * CancellationException if it was cancelled, and otherwise its result is returned at once. For
     * a pending task, a CancellableContinuation is built on the intercepted continuation. A
     * listener on the direct executor is registered to resume it, and its getResult value is
     * returned.
     */
    public static final Object awaitTask(Deferred deferred, Continuation continuation) {
        try {
            if (deferred.isComplete()) {
                Exception exception = deferred.getException();
                if (exception != null) {
                    throw exception;
                }

                if (deferred.cancelled) {
                    throw new CancellationException("Task " + deferred + " was cancelled normally.");
                }

                return deferred.getResult();
            }

            CancellableContinuation cancellablecontinuation = new CancellableContinuation(1, BitOps.intercepted(continuation));
            cancellablecontinuation.init();
            deferred.addListener(TaskExecutors.DIRECT, new DialogPurchaseCallback(cancellablecontinuation));
            return cancellablecontinuation.getResult();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Entries must be sorted ascending by key. The method returns the index of an exact match, or
     * the index of the entry just below key when the next entry is above it. With keys [10, 20,
     * 30], key 25 returns 1 and key 5 returns 0. An empty array skips the loop and returns 0.
     */
    public static final int binarySearchIndex(int key, SortedArray sortedarray) {
        int i = 0;
        int j = -1 + sortedarray.size;

        while (i < j) {
            int k = i + (j - i) / 2;
            int l = ((KeyedEntry) sortedarray.entries[k]).key;
            if (l == key) {
                return k;
            }

            if (l < key) {
                i = k + 1;
                // Here k < j, so i = k + 1 is at most j and entries[i] is in range. This early
                // exit stops at the lower neighbour instead of narrowing further.
                if (key < ((KeyedEntry) sortedarray.entries[i]).key) {
                    return k;
                }
            } else {
                j = k - 1;
            }
        }

        return i;
    }

    /**
     * Each byte becomes two chars, high nibble first. For example, (byte) -1 gives "ff" and 10
     * gives "0a".
     */
    public static String toLowerHex(byte[] bytes) {
        char chars[] = new char[bytes.length * 2];
        int i = 0;
        int j = 0;

        while (j < bytes.length) {
            byte value = bytes[j];
            int l = i + 1;
            char digits[] = DIGITS_LOWER;
            // Masking with 0xff drops the sign extension, so the shift yields 0 to 15 for negative
            // bytes too.
            chars[i] = digits[(value & 0xff) >>> 4];
            i = l + 1;
            chars[l] = digits[value & 0xf];
            j++;
        }

        return new String(chars);
    }

    /**
     * The layout matches toLowerHex but uses uppercase digits. Masking with 0xf0 before >>> 4
     * keeps the index within 0 to 15, so 0x0A becomes "0A".
     */
    public static String toUpperHex(byte[] bytes) {
        StringBuilder stringbuilder = new StringBuilder(bytes.length * 2);

        int j;
        for (int i = 0; i < bytes.length; i = j) {
            j = i + 1;
            int k = (bytes[i] & 0xf0) >>> 4;
            char digits[] = DIGITS_UPPER;
            stringbuilder.append(digits[k]);
            stringbuilder.append(digits[bytes[i] & 0xf]);
        }

        return stringbuilder.toString();
    }

    /**
     * A detached node yields LayoutInfo.EMPTY. Otherwise, when flag is set the coordinator
     * resolves itself. When flag is clear, the root found from the coordinator looks it up, with
     * flag1 passed along.
     */
    public static final LayoutInfo getLayoutInfo(Node node, boolean flag, boolean flag1) {
        Object result;
        if (!node.data.attached) {
            result = LayoutInfo.EMPTY;
        } else if (!flag) {
            NodeCoordinator nodecoordinator = NodeChain.coordinatorOf(node, 8);
            result = CommonUtils2.findRoot(nodecoordinator).lookup(nodecoordinator, flag1);
        } else {
            result = NodeChain.coordinatorOf(node, 8).resolve();
        }

        return ((LayoutInfo) (result));
    }

    public static final void detachSemantics(SemanticsNode semanticsnode) {
        NodeChain.ownerOf(semanticsnode).detach();
    }

    /**
     * In a debuggable build the result is true unless free mode is being simulated. In every other
     * case it is true only when the "ads" preferences record isAdRemoved or subActive.
     */
    public static boolean isAdRemovedOrActive(Context context) {
        boolean flag;
        if (isSimulatingFree(context) || !isDebuggable(context)) {
            SharedPreferences sharedpreferences = context.getSharedPreferences("ads", 0);
            if (!sharedpreferences.getBoolean("isAdRemoved", false) && !sharedpreferences.getBoolean("subActive", false)) {
                flag = false;
            } else {
                flag = true;
            }
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * The bit 0x2 is ApplicationInfo.FLAG_DEBUGGABLE.
     */
    public static boolean isDebuggable(Context context) {
        return (0x2 & context.getApplicationInfo().flags) != 0;
    }

    /**
     * The result is true only in a debuggable build whose preferences have debug_simulate_free
     * set. Non-debuggable builds skip the preference read.
     */
    public static boolean isSimulatingFree(Context context) {
        boolean flag;
        if (!isDebuggable(context) || !context.getSharedPreferences("", 0).getBoolean("debug_simulate_free", false)) {
            flag = false;
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * The bounds are inclusive on every side. A rect from (0,0) to (10,10) contains (10,10) but
     * not (11,5). All four bounds are unpacked from the single long by PackedRect.
     */
    public static final boolean containsPoint(int i, int j, long l) {
        int k = PackedRect.minX(l);
        boolean flag;
        if (i > PackedRect.maxX(l) || k > i) {
            flag = false;
        } else {
            k = PackedRect.minY(l);
            if (j > PackedRect.maxY(l) || k > j) {
                flag = false;
            } else {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Calling getClass acts as a null check on the scope, throwing NullPointerException before the
     * flow is built.
     */
    public static FlowHandle createFlow(CoroutineScope coroutinescope, SuspendBlock suspendblock) {
        coroutinescope.getClass();
        return FlowFactory.build(new FlowCoroutine(coroutinescope, DispatcherConfig.DEFAULT, suspendblock, (byte) 5));
    }

    /**
     * The method moves file onto file1. If the first rename fails while the source still exists,
     * the target is deleted and the rename retried. If the retry also fails, the source is deleted
     * too and the failure logged. A missing source is only logged.
     */
    public static void replaceFile(File file, File file1) {
        if (!file.renameTo(file1)) {
            if (!file.exists()) {
                ErrorListener2.logFileIssue(file, "Lost ");
            } else {
                file1.delete();
                if (!file.renameTo(file1)) {
                    file.delete();
                    ErrorListener2.logFileIssue(file1, "Could not save ");
                }
            }
        }
    }

    /**
     * The path parsers below differ only in reader type, scale, value parser and the byte tag
     * given to the wrapper. createClipPath always scales by ScaleProvider.current() and
     * createScaledPath does so when flag is set; the others use 1.0.
     */
    public static AnimatableValueWrapper createBoundsPath(JsonReader2 jsonreader2, Composition composition) {
        return new AnimatableValueWrapper(AnimatableValueParser.parse(jsonreader2, composition, 1.0F, PathTypes.BOUNDS, false), (byte) 0);
    }

    public static AnimatableValue createScaledPath(JsonInput jsoninput, Composition composition, boolean flag) {
        float f;
        if (flag) {
            f = ScaleProvider.current();
        } else {
            f = 1.0F;
        }

        return new AnimatableValue(AnimatableValueParser.parse(jsoninput, composition, f, PathTypes.SCALED, false), (byte) 2);
    }

    /**
     * Keyframes whose start and end carry different numbers of values are rebuilt so both ends
     * share one sorted set of distinct values. For example, [0, 0.5, 1] and [0, 1] merge to [0, 0,
     * 0.5, 1, 1], which compacts to [0, 0.5, 1].
     */
    public static AnimatableValueWrapper createSplitPaths(JsonReader2 jsonreader2, Composition composition, int k) {
        SplitPathParser colorvaluecallback = new SplitPathParser();
        colorvaluecallback.segments = k;
        ArrayList list = AnimatableValueParser.parse(jsonreader2, composition, 1.0F, colorvaluecallback, false);

        for (int l = 0; l < list.size(); l++) {
            Keyframe keyframe = (Keyframe) list.get(l);
            KeyValues keyvalues = (KeyValues) keyframe.start;
            KeyValues keyvalues1 = (KeyValues) keyframe.end;
            if (keyvalues != null && keyvalues1 != null && keyvalues.values.length != keyvalues1.values.length) {
                float merged[] = new float[keyvalues.values.length + keyvalues1.values.length];
                System.arraycopy(keyvalues.values, 0, merged, 0, keyvalues.values.length);
                System.arraycopy(keyvalues1.values, 0, merged, keyvalues.values.length, keyvalues1.values.length);
                Arrays.sort(merged);
                // Starting from NaN keeps the first element, because NaN compares unequal to every
                // float.
                float f = (0.0F / 0.0F);
                int i = 0;

                for (int i1 = 0; i1 < merged.length; i1++) {
                    float f1 = merged[i1];
                    // After sorting, duplicates sit next to each other, so comparing with the last
                    // kept value is enough to compact in place.
                    if (f1 != f) {
                        merged[i] = f1;
                        i++;
                        f = merged[i1];
                    }
                }

                float distinct[] = Arrays.copyOfRange(merged, 0, i);
                KeyValues keyvalues2 = keyvalues.withValues(distinct);
                KeyValues keyvalues3 = keyvalues1.withValues(distinct);
                keyframe = new Keyframe(keyvalues2, keyvalues3);
            }

            list.set(l, keyframe);
        }

        return new AnimatableValueWrapper(list, (byte) 1);
    }

    public static AnimatableValueWrapper createOutlinePath(JsonInput jsoninput, Composition composition) {
        return new AnimatableValueWrapper(AnimatableValueParser.parse(jsoninput, composition, 1.0F, PathTypes.OUTLINE, false), (byte) 2);
    }

    public static AnimatableValueWrapper createClipPath(JsonReader2 jsonreader2, Composition composition) {
        return new AnimatableValueWrapper(AnimatableValueParser.parse(jsonreader2, composition, ScaleProvider.current(), DefaultInterpolators.CLIP_PATH, true), (byte) 3);
    }

    /**
     * The loop ends only when i lies strictly between the cursor's current position and end, or
     * when both current and i are 0. On each other pass the cursor advances, the listener is
     * notified if the new position matches, and next is called.
     */
    public static final void advanceUntil(Cursor cursor, MatchListener matchlistener, int i) {
        do {
            int j = cursor.current;
            if (i > j && i < cursor.end || j == 0 && i == 0) {
                break;
            }

            cursor.advance();
            if (cursor.matches(cursor.current)) {
                matchlistener.onMatch();
            }

            cursor.next();
        } while (true);
    }

    /**
     * A blurred JPEG copy is written into the imageDirBlr directory, using blur radius 25,
     * sampling 4 and a translucent grey tint, sized to the source bitmap. The image goes to a
     * temporary file first and replaces the target through replaceFile only after the stream is
     * closed.
     */
    public static void saveBlurredBackground(Context context, Bitmap bitmap) {
        File file = context.getDir("imageDirBlr", 0);
        File file1 = new File(file, context.getString(R.string.backgroundImageName));
        FileOutputStream fileoutputstream = null;
        File file2 = null;

        try {
            file2 = File.createTempFile(file1.getName(), ".tmp", file);
            fileoutputstream = new FileOutputStream(file2);
            ImageView imageview = new ImageView(context);
            int i = ViewDefaults.DEFAULT_FLAGS;
            new View(context).setTag("");
            BlurOptions blurconfig = new BlurOptions();
            blurconfig.tintColor = 0;
            blurconfig.radius = 25;
            blurconfig.sampling = 4;
            // This tint overwrites the 0 set above, and this later value is the one the blur
            // receives.
            blurconfig.tintColor = Color.argb(66, 150, 150, 150);
            blurconfig.width = bitmap.getWidth();
            blurconfig.height = bitmap.getHeight();
            imageview.setImageDrawable(new BitmapDrawable(context.getResources(), BlurEngine.blur(imageview.getContext(), bitmap, blurconfig)));
            ((BitmapDrawable) imageview.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, fileoutputstream);
            fileoutputstream.close();
            replaceFile(file2, file1);
            AppUtils.toggleWallpaperUpdated(context);
        } catch (Exception e) {
            e.printStackTrace();
            if (fileoutputstream != null) {
                try {
                    fileoutputstream.close();
                } catch (Exception ignored) {
                }
            }

            if (file2 != null) {
                file2.delete();
            }
        }
    }

    public static void saveBackgroundImage(Context context, Bitmap bitmap) {
        int i;
        Object bitmap1;

        Rect rect;
        File tempFile = null;
        FileOutputStream fos = null;

        if (bitmap == null) {
            i = -1;
        } else {
            // The top strip, at most 200 rows, is averaged by scaling it down to a single pixel.
            // With no bitmap, the colour is -1.
            bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), Math.min(200, bitmap.getHeight()));
            Bitmap bitmap2 = Bitmap.createScaledBitmap((Bitmap) bitmap1, 1, 1, true);
            i = bitmap2.getPixel(0, 0);
            ((Bitmap) bitmap1).recycle();
            bitmap2.recycle();
        }

        // A background with luminance below 0.5 gets -1 as its text colour, and a lighter one gets
        // the dark_color resource. The choice is saved under DATE_TIME_COLOR.
        boolean dark = ColorUtils.luminance(i) < 0.5;
        int textColor = dark ? -1 : context.getResources().getColor(R.color.dark_color);

        String PHONE_STATE_PERMISSIONS[] = AppUtils.PHONE_STATE_PERMISSIONS;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.edit().putInt("DATE_TIME_COLOR", textColor).apply();

        AppUtils.toggleWallpaperUpdated(context);

        RefCleaner refsclearer = new RefCleaner(bitmap);
        bitmap1 = (Bitmap) refsclearer.bitmap;
        if (bitmap1 != null) {
            // The blur region is the lower half of the image; for example, 1080x1920 gives (0,
            // 960, 1080, 1920) intersected with the bitmap bounds. If they do not intersect, the
            // error is logged and the method returns before any blur or file write.
            int top = bitmap.getHeight() / 2;
            int right = bitmap.getWidth();
            int bottom = bitmap.getHeight();
            rect = (Rect) refsclearer.region;
            if (rect == null) {
                rect = new Rect();
                refsclearer.region = rect;
            }
            ((Rect) refsclearer.region).set(0, 0, ((Bitmap) bitmap1).getWidth(), ((Bitmap) bitmap1).getHeight());
            if (!((Rect) refsclearer.region).intersect(0, top, right, bottom)) {
                Errors.logError("The given region must intersect with the Bitmap's dimensions.");
                return;
            }
        }

        // The blur task runs on the shared thread pool, so it proceeds independently of the file
        // writes below.
        BlurListener imageLoadCB = new BlurListener(context);
        (new BlurTask(refsclearer, imageLoadCB))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{(Bitmap) bitmap1});

        File dir = context.getDir("imageDir", Context.MODE_PRIVATE); //Creating an internal dir;
        File mypath = new File(dir, context.getString(R.string.backgroundImageName));


        // The same temp-file-then-replace scheme as saveBlurredBackground is used. The blurred
        // copy is written only after the original has been saved.
        try {
            tempFile = File.createTempFile(mypath.getName(), ".tmp", dir);
            fos = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            replaceFile(tempFile, mypath);
            AppUtils.toggleWallpaperUpdated(context);
            saveBlurredBackground(context, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            if (tempFile != null)
                tempFile.delete();
        }
        mypath.getAbsolutePath();
    }

    /** One step of a data class hashCode over a long: (hash + value's hash) * multiplier. */
    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** One step of a data class hashCode over a boolean. */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
