/*
 * Bundles several helpers that share three fields: kind, set by each constructor, picks the branch
 * in the switches; value is an int whose meaning depends on the helper; target holds an object
 * whose type the constructor fixes and each method casts. The Context constructors and the setters
 * fill DialogParams, which createDialog turns into a dialog. One group manages a growable char
 * buffer and another a one-based heap ordered by time. The rest move and restore dragged
 * RecyclerView items and remap their direction flags, hash text lines into Base64, read
 * variable-length integers, render a star rating, write JSON and forward ping results.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.recyclerview.widget.RecyclerView;

import com.silky.studio.os13.lock.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

public class RatingHolder implements JsonParams, AnimationSpec, Observer,
    DurationSpec {

    /**
     * Both interpolators serve interpolateOutOfBoundsScroll: this one scales the scroll by time
     * since the drag began, the next one by how far the item overshoots.
     */
    public static final ScrollInterpolator SCROLL_TIME_INTERPOLATOR = new ScrollInterpolator(
        (byte) 0);
    public static final ScrollInterpolator VIEW_SCROLL_CAP_INTERPOLATOR = new ScrollInterpolator(
        (byte) 1);

    /**
     * One entry per rating from 0 to 5; updateRatingViews indexes this array directly with value.
     */
    public static final String[] RATING_FACES = {
        "\uD83D\uDE42",
        "\uD83D\uDE1E",
        "\uD83D\uDE41",
        "\uD83D\uDE10",
        "\uD83D\uDE0A",
        "\uD83E\uDD29"
    };

    public static final int[] STAR_IDS = {
        R.id.rating_star_1, R.id.rating_star_2,
        R.id.rating_star_3, R.id.rating_star_4,
        R.id.rating_star_5
    };

    /**
     * Meaning depends on the constructor: used length of the char buffer, heap size, dialog theme,
     * scroll cap in pixels (-1 until resolved), rating, hash queue capacity, ping code or bytes
     * consumed by readVarInt.
     */
    public int value;

    /**
     * Its type is fixed by the constructor; a method called on a holder built for another purpose
     * fails when it casts this field.
     */
    public Object target;

    /**
     * Selects the branch in the switches of the byte constructors, onError, onResult and toString.
     */
    public byte kind;

    public RatingHolder(byte b) {
        this.kind = b;

        // Kind 15 gets an eight-byte scratch buffer for readVarInt, enough for the first byte plus
        // up to seven more, and value stays 0 so it can count the bytes consumed.
        switch (this.kind) {
            case 15:
                this.target = new ScratchBuffer(8);
                return;
            default:
                this.value = 255;
                this.target = null;
                return;
        }
    }

    /**
     * Undoes drawChild: it restores the elevation saved in the view tag, clears the tag so the
     * next drag saves a fresh value, and resets both translations to zero.
     */
    public static void clearView(ViewHolder viewHolder) {
        View view = viewHolder.itemView;

        Object object =
            view.getTag(R.id.item_touch_helper_previous_elevation);

        // A missing or non-Float tag means drawChild never lifted this view, so its elevation is
        // left unchanged.
        if (object instanceof Float) {
            float elevation = (float) ((Float) object);

            WeakHashMap weakHashMap = ViewCompatState.viewMap;
            view.setElevation(elevation);
        }

        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
    }

    /**
     * Deletes the named database file unless the name denotes an in-memory database or is blank; a
     * failed delete is logged, not thrown.
     */
    public static void deleteDatabaseFile(String fileName) {
        // The ":memory:" check ignores case, and such a database has no file to delete.
        if (!fileName.equalsIgnoreCase(":memory:")) {
            // Trim blank characters from both ends before checking for an empty path
            int end = fileName.length() - 1;
            boolean startFound = false;
            int start = 0;
            while (start <= end) {
                char c = !startFound ? fileName.charAt(start) : fileName.charAt(end);
                // Any char at or below the space character counts as blank, so control characters
                // are trimmed as well.
                boolean blank = Equality.compareInts(c, (int) ' ') <= 0;

                if (!startFound) {
                    if (!blank) startFound = true;
                    else start++;
                } else {
                    if (!blank) break;

                    end--;
                }
            }

            // Example: for "  ", start reaches 2 while end is 1, which gives an empty sequence and
            // an early return; the deletion below still uses the untrimmed name.
            CharSequence charSequence = fileName.subSequence(start, end + 1);
            int length = charSequence.toString().length();

            if (length == 0) return;
            else {
                Log.w("SupportSQLite", "deleting the database file: " + fileName);

                try {
                    SQLiteDatabase.deleteDatabase(new File(fileName));
                } catch (Exception exception) {
                    Log.w("SupportSQLite", "delete failed: ", exception);
                }

                return;
            }
        }
    }

    /**
     * Moves a dragged item by dx and dy; while the drag is active it also lifts the item above all
     * its siblings, once per drag, and keeps the original elevation in a view tag.
     */
    public static void drawChild(RecyclerView recyclerView,
                                 ViewHolder viewHolder, float dx, float dy, boolean isActive) {
        View view = viewHolder.itemView;

        if (isActive) {
            Object object =
                view.getTag(R.id.item_touch_helper_previous_elevation);
            
            // The tag also works as a flag: only the first active call saves the elevation and
            // lifts the view, and later calls only translate it.
            if (object == null) {
                WeakHashMap weakHashMap = ViewCompatState.viewMap;

                object = view.getElevation();
                int childCount = recyclerView.getChildCount();
                float maxElevation = 0.0F;

                // Example: siblings at elevations 2 and 4 give the dragged view elevation 5; with
                // no other children it gets 1.
                for (int n = 0; n < childCount; ++n) {
                    View child = recyclerView.getChildAt(n);
                    
                    if (child != view) {
                        weakHashMap = ViewCompatState.viewMap;
                        float elevation = child.getElevation();

                        if (elevation > maxElevation) {
                            maxElevation = elevation;
                        }
                    }
                }

                view.setElevation(maxElevation + 1.0F);
                view.setTag(R.id.item_touch_helper_previous_elevation, object);
            }
        }

        view.setTranslationX(dx);
        view.setTranslationY(dy);
    }

    // Turns absolute left/right flags into start/end flags for the layout direction
    public static int convertToRelativeDirection(int flags, int layoutDirection) {
        // 0xC0C0C selects bits 2 and 3 in each of the three low bytes, and the same remapping is
        // done in every byte.
        int masked = flags & 0xC0C0C;

        if (masked == 0) {
            return flags;
        } else {
            int result = flags & ~masked;
            
            // Layout direction 0 shifts both bits up two places, so 4 becomes 16 and 8 becomes 32.
            if (layoutDirection == 0) result |= masked << 2;
            else {
                // Any other direction swaps them: bit 3 shifted once lands on bit 4 and stays
                // there, while bit 2 lands on bit 3, inside the mask, and moves two more places to
                // bit 5; so 4 becomes 32 and 8 becomes 16.
                int shifted = masked << 1;

                result |= (~ 0xC0C0C & shifted);
                result |= ((shifted & 0xC0C0C) << 2);
            }

            return result;
        }
    }

    /**
     * This and the other dialog setters write into the DialogParams held by target and return this
     * for chaining, so they need one of the Context constructors.
     */
    public RatingHolder setPositiveButton(CharSequence text,
                                          DialogInterface.OnClickListener listener) {
        DialogParams params = (DialogParams) this.target;
        params.positiveButtonText = text;
        params.positiveButtonListener = listener;

        return this;
    }

    public RatingHolder setTitle(String title) {
        DialogParams params =
            (DialogParams) this.target;

        params.title = title;
        return this;
    }

    /**
     * Builds the dialog from the collected params and shows it, then returns the shown dialog.
     */
    public AlertDialogHost show() {
        AlertDialogHost dialog = this.createDialog();
        dialog.show();

        return dialog;
    }

    /**
     * Appends to the char buffer in target, where value counts the chars in use; an empty string
     * returns before any growth.
     */
    public void append(String text) {
        int length = text.length();
        if (length == 0) {
            return;
        }

        // This must run before target is read, because it may replace the array.
        ensureCapacity(this.value, length);
        char[] chars = (char[]) this.target;
        int offset = this.value;
        text.getChars(0, text.length(), chars, offset);
        this.value += length;
    }

    // Hashes six-token windows of every line and returns the kept hashes as Base64
    public String hashLines(ArrayList lines) {
        // Lines are lowercased with a fixed locale so the hashes don't change with the device
        // language.
        StringBuilder builder = new StringBuilder();
        int size = lines.size();
        for (int n = 0; n < size; n++) {
            builder.append(((String) lines.get(n)).toLowerCase(Locale.US));
            builder.append('\n');
        }

        // String.split drops trailing empty strings, so blank lines at the end add no rows.
        String[] rows = builder.toString().split("\n");
        int rowCount = rows.length;
        String result = "";
        if (rowCount == 0) {
            return "";
        }

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(4096);
        // Flags 10 combine Base64.NO_WRAP and Base64.URL_SAFE, so the output is a single line of
        // URL-safe text.
        Base64OutputStream base64Stream = new Base64OutputStream(byteStream, 10);
        // value, set by the (int, byte) constructor, limits how many hashes offerEntry keeps and
        // also sets the queue's initial capacity; PriorityQueue rejects a capacity below 1.
        int capacity = this.value;
        PriorityQueue queue = new PriorityQueue<>(capacity, new EntryComparator((byte) 15));
        rowLoop:
        for (int n = 0; n < rows.length; n++) {
            String[] tokens = TextTokens.tokenize(rows[n], false);
            if (tokens.length != 0) {
                int tokenCount = tokens.length;
                // A row of six or more tokens yields one hash per six-token window, and the first
                // window is hashed in full; a shorter row skips this block and gets a single hash
                // of the whole row below.
                if (tokenCount >= 6) {
                    long hash = ShingleHashes.rollingHash(6, tokens);
                    ShingleHashes.offerEntry(capacity, hash, ShingleHashes.joinTokens(tokens, 0, 6), 6, queue);
                    int start = 1;
                    while (true) {
                        int count = tokens.length;
                        // Rolled windows start at 1 through count - 6. Example: 8 tokens give
                        // windows at 0, 1 and 2, three hashes in all, and then the loop moves to
                        // the next row.
                        if (start >= count - 5) {
                            continue rowLoop;
                        }

                        int dropped = TextTokens.tokenHash(tokens[start - 1]);
                        int added = TextTokens.tokenHash(tokens[start + 5]);
                        String shingle = ShingleHashes.joinTokens(tokens, start, 6);
                        long factor = ShingleHashes.modPow(5, 16785407L);
                        // Removes the dropped token's term, scaled by factor, from the old hash;
                        // the modulus is added first so the difference stays non-negative, and the
                        // product with 16785407 shifts the five remaining tokens up one place.
                        long shifted = (hash + 1073807359L - (dropped + 2147483647L) % 1073807359L * factor % 1073807359L) % 1073807359L
                                * 16785407L % 1073807359L;
                        // Adds the term of the new last token, offset and reduced the same way as
                        // the dropped term so the two cancel consistently.
                        hash = ((added + 2147483647L) % 1073807359L + shifted) % 1073807359L;
                        ShingleHashes.offerEntry(capacity, hash, shingle, count, queue);
                        start++;
                    }
                }

                // Reached only for rows of one to five tokens, since longer rows continue rowLoop
                // above.
                ShingleHashes.offerEntry(capacity, ShingleHashes.rollingHash(tokenCount, tokens),
                        ShingleHashes.joinTokens(tokens, 0, tokenCount), tokenCount, queue);
            }
        }

        // PriorityQueue iterates in heap layout order, not in sorted order, so the hashes are
        // written in that order.
        Iterator iterator = queue.iterator();
        while (true) {
            if (iterator.hasNext()) {
                HashEntry entry = (HashEntry) iterator.next();
                try {
                    // The text of each kept shingle is hashed again by the TokenHasher in target,
                    // and the bytes are Base64-encoded into byteStream.
                    base64Stream.write(((TokenHasher) this.target).hash(entry.text));
                    continue;
                } catch (IOException e) {
                    int level = AdLog.level;
                    AdLog.error("Error while writing hash to byteStream", e);
                }
            }

            try {
                // Closing the Base64 stream flushes the last encoded bytes into byteStream, so it
                // has to come before toString.
                base64Stream.close();
            } catch (IOException e) {
                int level = AdLog.level;
                AdLog.error("HashManager: Unable to convert to Base64.", e);
            }

            try {
                byteStream.close();
                // If close throws, result stays the empty string.
                result = byteStream.toString();
            } catch (IOException e) {
                int level = AdLog.level;
                AdLog.error("HashManager: Unable to convert to Base64.", e);
            } catch (Throwable e) {
                throw e;
            }

            return result;
        }
    }

    /**
     * Computes how far to auto-scroll while a dragged item overshoots the list edge, from the
     * share of the view that overshoots and the time the drag has lasted.
     */
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView,
                                            int viewSize, int outOfBounds, long msSinceStart) {
        int maxScroll = this.value;

        // -1, set by the DragCallback constructor, marks the per-frame maximum as unresolved; it
        // is read from resources once and then cached in value.
        if (maxScroll == -1) {
            maxScroll =
                recyclerView.getResources().getDimensionPixelSize(
                    R.dimen.item_touch_helper_max_drag_scroll_per_frame
                );

            this.value = maxScroll;
        }

        int absOutOfBounds = Math.abs(outOfBounds);
        int direction = (int) Math.signum(outOfBounds);
        // The share of the view that overshoots, capped at 1; example: 50 of 100 pixels gives 0.5.
        float ratio = Math.min(1.0F, absOutOfBounds * 1.0F / viewSize);

        int cappedScroll = (int) (VIEW_SCROLL_CAP_INTERPOLATOR.getInterpolation(ratio) * (direction * maxScroll));

        // Time ramps from 0 to 1 over the first 2000 ms and then stays at 1; example: 500 ms gives
        // 0.25.
        float timeRatio = msSinceStart <= 2000L ? msSinceStart / 2000.0F : 1.0F;
        float cappedValue = cappedScroll;
        int scroll = (int) (SCROLL_TIME_INTERPOLATOR.getInterpolation(timeRatio) * cappedValue);

        // A zero result becomes 1 for a positive overshoot and -1 otherwise, so each call moves
        // the list at least one pixel.
        if (scroll == 0) {
            if (outOfBounds > 0) return 1;
            return -1;
        }

        return scroll;
    }

    /**
     * Reverses convertToRelativeDirection: bits 4 and 5 of each byte (mask 0x303030) are turned
     * back into bits 2 and 3.
     */
    public int convertRelativeFlags(int flags, int layoutDirection) {
        int masked = flags & 0x303030;

        if (masked == 0) return flags;
        else {
            int result = flags & (~masked);

            // Direction 0 shifts down two places, so 16 becomes 4 and 32 becomes 8.
            if (layoutDirection == 0) result |= masked >> 2;
            else {
                // Other directions swap: bit 4 moves to bit 3 and stays there, while bit 5 moves
                // to bit 4, inside the mask, and on to bit 2; so 16 becomes 8 and 32 becomes 4.
                int shifted = masked >> 1;
                result |= (shifted & ~ 0x303030);
                
                result |= ((shifted & 0x303030) >> 2);
            }

            return result;
        }
    }

    @Override
    public int getFlags() {
        return 0;
    }

    public boolean hasPayload() {
        if (((Payload) this.target) != null) return true;
        return false;
    }

    /**
     * Puts entry at index in a one-based min-heap over target ordered by time, moving later
     * parents down until the parent is not later; index 1 is the root and slot 0 is never used.
     */
    public void siftUp(int index, HeapEntry entry) {
        while (true) {
            int parentIndex = index >> 1;

            if (parentIndex == 0) break;
            else {
                HeapEntry parent =
                    ((HeapEntry[]) this.target)[parentIndex];

                long time = parent.time;
                // Stops once entry.time minus the parent's time is not negative, so the comparison
                // uses the sign of the difference.
                if (Equality.compareLongs(0L,
                                entry.time - time) <= 0) break;
                else {
                    // Each moved entry's heapIndex is kept equal to its slot, and remove relies on
                    // this to find entries.
                    parent.heapIndex = index;

                    ((HeapEntry[]) this.target)[index] = parent;
                    index = parentIndex;
                }
            }
        }

        ((HeapEntry[]) this.target)[index] = entry;
        entry.heapIndex = index;
    }

    @Override
    public int getCount() {
        return this.value;
    }

    public void dispatchUpdate(UpdateCallback callback, int position, int count) {
        ((UpdateDispatcher) this.target).dispatch(new CallbackWrapper(callback), position, count);
    }

    /**
     * Gives the char buffer back to the shared pool for reuse, unless that would bring the pooled
     * total to PoolLimits.maxChars or more; in that case the array is not pooled.
     */
    public void recycle() {
        CharArrayPool pool = CharArrayPool.INSTANCE;

        char[] c = (char[]) this.target;
        // The pool is shared, so its size and its queue are updated together under its lock.
        synchronized (pool) {
            int size = pool.size;
            if (c.length + size < PoolLimits.maxChars) {
                pool.size = size + c.length;
                pool.arrays.addLast(c);
            }
        }
    }

    /**
     * Removes entry by moving the last heap entry into its slot and sifting that entry down or up;
     * an entry whose heapIndex is -1 is not in the heap and triggers Requirement.fail.
     */
    public void remove(HeapEntry entry) {
        int index = entry.heapIndex;
        if (index != -1) {
            int last = this.value;
            HeapEntry lastEntry =
                ((HeapEntry[]) this.target)[last];

            // Marks the entry as removed and shrinks the size before any sifting, so the loops
            // below never read the vacated last slot.
            entry.heapIndex = -1;
            ((HeapEntry[]) this.target)[last] = null;
            this.value = last - 1;

            // Removing the last entry needs no reordering.
            if (entry == lastEntry) {
                return;
            }

            long time = entry.time;
            // The sign picks the direction: equal times fit the slot as they are, a later last
            // entry sinks, and an earlier one rises through siftUp.
            int order = Equality.compareLongs(0L, lastEntry.time - time);

            if (order == 0) {
                ((HeapEntry[]) this.target)[index] = lastEntry;
                lastEntry.heapIndex = index;
                return;
            }

            if (order < 0) {
                // Move the last entry down until both children are not earlier
                while (true) {
                    int left = index << 1;
                    int right = left + 1;
                    int size = this.value;
                    HeapEntry child;

                    // With two children the earlier one is chosen; on equal times the right child
                    // wins.
                    if (right <= size) {
                        child =
                            ((HeapEntry[]) this.target)[left];
                        HeapEntry rightChild =
                            ((HeapEntry[]) this.target)[right];

                        long leftTime = child.time;
                        if (Equality.compareLongs(0L, rightChild.time - leftTime) >= 0) {
                            child = rightChild;
                        }
                    } else {
                        // With no children left, the current slot is final.
                        if (left > size) {
                            break;
                        }

                        child =
                            ((HeapEntry[]) this.target)[left];
                    }

                    long lastTime = lastEntry.time;
                    // Stops once the chosen child is not earlier than the sinking entry.
                    if (Equality.compareLongs(0L, child.time - lastTime) <= 0) break;

                    // The child's own heapIndex gives the next slot, which equals left or right
                    // here.
                    int childIndex = child.heapIndex;
                    child.heapIndex = index;
                    ((HeapEntry[]) this.target)[index] =
                        child;

                    index = childIndex;
                }

                ((HeapEntry[]) this.target)[index] = lastEntry;
                lastEntry.heapIndex = index;
                return;
            }

            siftUp(index, lastEntry);
            return;
        }

        Requirement.fail("Failed requirement.");
    }

    /**
     * With this false, createDialog also skips setCanceledOnTouchOutside.
     */
    public RatingHolder setNotCancelable() {
        DialogParams params =
            (DialogParams) this.target;

        params.cancelable = false;
        return this;
    }

    public RatingHolder setMessage(CharSequence message) {
        DialogParams params =
            (DialogParams) this.target;

        params.message = message;
        return this;
    }

    public RatingHolder setNegativeButton(CharSequence text,
                                          DialogInterface.OnClickListener listener) {
        DialogParams params = (DialogParams) this.target;
        params.negativeButtonText = text;
        params.negativeButtonListener = listener;

        return this;
    }

    @Override
    public void onError(Throwable throwable) {
        // Kind 18 ignores failures; every other kind reports them to the shared error reporter
        // under a fixed label.
        switch (this.kind) {
            case 18:
                break;
            default:
                AdRuntime.instance.errorReporter.report("BufferingUrlPinger.attributionReportingManager",
                                                         throwable);
                break;
        }
    }

    @Override
    public void onResult(Object object) {
        switch (this.kind) {
            // Kind 18 records the current time against the tag for value in the pinger's store.
            case 18: {
                String tag = PingTags.forCode(this.value);
                long currentTimeMillis = System.currentTimeMillis();
                ((PingStore) ((PingerHost) this.target).store).record(tag, currentTimeMillis);
                
                return;
            }
            default: {
                // Other kinds treat the result as a URL: without an app-install purchase it is
                // pinged right away; otherwise it is stored as an attribution event with the code,
                // the current time and the response id, written on the store's executor.
                PingRequest request = (PingRequest) this.target;
                
                String url = (String) object;
                int code = this.value;
                PingConfig config = request.config;
                
                if (!config.hadAppInstallPurchase) {
                    UrlPinger pinger = request.pinger;
                    PingContext context = request.context;
                    pinger.ping(url,
                                config.pingUrls,
                                context,
                                null);
                    
                } else {
                    AttributionStore store = request.attribution;
                    String responseId = request.response.id;
                    long currentTimeMillis = System.currentTimeMillis();
                    AttributionEvent event = new AttributionEvent(code, currentTimeMillis, responseId, url);
                    Executor runner = store.runner;
                    runner.execute(new AttributionWrite(runner, event, (byte) 23, false));
                }
                
                return;
            }
        }
    }

    public RatingHolder(int value, Object target, byte b) {
        this.kind = b;
        this.value = value;
        this.target = target;
    }

    public RatingHolder(Object target, int value, byte b) {
        this.kind = b;
        this.target = target;
        this.value = value;
    }

    /**
     * Kind 22 stores 1 when any flag is true and 0 when all of them are false.
     */
    public RatingHolder(boolean first, boolean second, boolean third) {
        this.kind = (byte) 22;
        this.value = !first && !second && !third ? 0 : 1;
    }

    /**
     * Kind 14 rejects a null sink before storing it.
     */
    public RatingHolder(ResultSink sink, int value) {
        this.kind = (byte) 14;
        Guard.checkNotNull(sink);
        this.target = sink;
        this.value = value;
    }

    /**
     * Kind 16 keeps a copy of the brand codes, so later changes to the caller's array don't show
     * through; null gives the shared empty view, and value holds the major brand for toString.
     */
    public RatingHolder(int[] brands, int major) {
        this.kind = (byte) 16;
        this.value = major;
        IntArrayView view;
        if (brands != null) {
            int[] copy = Arrays.copyOf(brands, brands.length);
            view = new IntArrayView(copy, copy.length);
        } else {
            view = IntArrayView.EMPTY;
        }
        this.target = view;
    }

    /**
     * Kind 0 is for the rating screen: value starts at 0, meaning no stars are chosen, and
     * updateRatingViews reads the activity from target.
     */
    public RatingHolder(RatingActivity activity) {
        this.kind = (byte) 0;
        this.target = activity;
    }

    public RatingHolder(byte b, boolean flag) {
        this.kind = b;
    }

    /**
     * Kind 17 gets the TokenHasher that hashLines uses on kept shingles, and value is the number
     * of shingles kept.
     */
    public RatingHolder(int value, byte b) {
        this.kind = b;

        switch (b) {
            case 17:
                this.target = new TokenHasher((byte) 2);
                this.value = value;
                return;
            default:
                this.value = value;
                return;
        }
    }

    /**
     * Sets kind 12 through the constructor above, then replaces target with the dispatcher that
     * dispatchUpdate uses.
     */
    public RatingHolder(UpdateDispatcher dispatcher, int value) {
        this(value, (byte) 12);
        this.target = dispatcher;
    }

    public RatingHolder(Context context) {
        this(context, AlertDialogHost.resolveDialogTheme(context, 0));
    }

    /**
     * Kind 2: target collects dialog params with a context themed by the resolved theme, while
     * value keeps the theme id as passed, for createDialog.
     */
    public RatingHolder(Context context, int theme) {
        this.kind = (byte) 2;
        this.target = new DialogParams(new ContextThemeWrapper(context, AlertDialogHost.resolveDialogTheme(context, theme)));
        this.value = theme;
    }

    /**
     * Kind 13 wraps a tween of the given duration and easing in an adapter, and lookup and resolve
     * delegate to it.
     */
    public RatingHolder(int duration, Easing easing) {
        this.kind = (byte) 13;
        this.value = duration;
        this.target = new VectorSpecAdapter(new TweenCurve(duration, easing));
    }

    /**
     * Kind 1 is for item dragging; value -1 leaves the scroll cap unresolved until
     * interpolateOutOfBoundsScroll first runs.
     */
    public RatingHolder(DragCallback callback) {
        this.kind = (byte) 1;
        this.value = -1;
        this.target = callback;
    }

    @Override
    public AnimVector lookup(long l, AnimVector initial,
                             AnimVector targetVector, AnimVector velocity)
    {
        return ((VectorSpecAdapter) this.target).lookup(l,
                                                        initial, targetVector, velocity);
    }

    @Override
    public AnimVector resolve(long l, AnimVector initial,
                              AnimVector targetVector, AnimVector velocity)
    {
        return ((VectorSpecAdapter) this.target).resolve(l,
                                                         initial, targetVector,
                                                         velocity);
    }

    /**
     * The flags come from the Boolean tag on the holder's drag handle; a missing tag fails on
     * unboxing.
     */
    public int getMovementFlags(ViewHolder viewHolder) {
        boolean enabled =
            (Boolean) ((ExpandableText) viewHolder).dragHandle.getTag();

        int flags = 0;

        if (enabled) flags = 12;
        
        // 12 sets bits 2 and 3, and copying them into the second byte gives 12 | 3072 = 3084 when
        // enabled, or 0 otherwise.
        return flags | (flags << 8);
    }

    /**
     * Renders rating value 0 to 5 on the screen: it tints the stars and sets the texts, face,
     * hint, ring and button state; a value outside 0 to 5 goes past the end of RATING_FACES.
     */
    public void updateRatingViews(View view, ImageView[] imageViews) {
        Activity activity = (Activity) this.target;
        
        int onColor = activity.getColor(R.color.rating_star_on);
        int offColor = activity.getColor(R.color.rating_star_off);
        
        // Stars before index value are on; example: value 3 with five stars lights the first
        // three.
        for (int n = 0; n < imageViews.length; ++n) {
            imageViews[n].setImageTintList(
                ColorStateList.valueOf(n < this.value ? onColor : offColor)
            );
        }

        int rating = this.value;
        int titleRes;
        int messageRes;
        
        // 0 asks for a rating, 1 and 2 are low, 3 is mid, 4 is good, and 5 or more is best.
        if (rating == 0) {
            titleRes = R.string.rating_title_ask;
            messageRes = R.string.rating_message_ask;
        } else if (rating <= 2) {
            titleRes = R.string.rating_title_low;
            messageRes = R.string.rating_message_low;
        } else if (rating == 3) {
            titleRes = R.string.rating_title_mid;
            messageRes = R.string.rating_message_mid;
        } else if (rating == 4) {
            titleRes = R.string.rating_title_good;
            messageRes = R.string.rating_message_good;
        } else {
            titleRes = R.string.rating_title_best;
            messageRes = R.string.rating_message_best;
        }

        ((TextView) view.findViewById(R.id.rating_title)).setText(titleRes);
        ((TextView) view.findViewById(R.id.rating_message)).setText(messageRes);
        ((TextView) view.findViewById(R.id.rating_face)).setText(
            RATING_FACES[this.value]
        );

        int best = 0;

        if (this.value == 5) best = 1;

        // 4 is View.INVISIBLE and 0 is View.VISIBLE; at rating 5 both the hint and the ring are
        // hidden, and at other ratings both are shown.
        view.findViewById(R.id.rating_best_hint).setVisibility(best != 0 ? 4 : 0);
        view.findViewById(R.id.rating_best_ring).setVisibility(best == 0 ? 0 : 4);

        TextView button = (TextView) view.findViewById(R.id.rating_button);
        button.setText(
            best != 0 ? R.string.rating_button_play : R.string.rating_button_rate
        );
        
        // With no rating the button is disabled and drawn half transparent.
        button.setEnabled(this.value > 0);
        
        button.setAlpha(
            this.value > 0 ? 1.0F : 0.5F
        );
    }

    /**
     * Builds an AlertDialogHost from the collected params and copies each field that is set into
     * its controller; fields left null keep the controller's defaults.
     */
    public AlertDialogHost createDialog() {
        DialogParams params = (DialogParams) this.target;

        ContextThemeWrapper context = params.context;
        ContextThemeWrapper listContext = params.context;

        int theme = this.value;
        AlertDialogHost dialog = new AlertDialogHost(context, theme);
        View customTitle = params.customTitleView;
        DialogController controller = dialog.controller;
        
        // A custom title view replaces both the title text and the icon.
        if (customTitle != null) {
            controller.customTitleView = customTitle;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                // The views may not exist yet, so each value is stored on the controller and also
                // set on any view that already exists.
                controller.title = title;
                TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }

                controller.window.setTitle(title);
            }

            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);

                    controller.iconView.setImageDrawable(icon);
                }
            }
        }

        CharSequence message = params.message;
        if (message != null) {
            controller.message = message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }

        CharSequence positiveText = params.positiveButtonText;
        if (positiveText != null) {
            // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL; a button is added only when its text is set.
            controller.setButton(-1, positiveText, params.positiveButtonListener);
        }

        CharSequence negativeText = params.negativeButtonText;
        if (negativeText != null) {
            controller.setButton(-2, negativeText, params.negativeButtonListener);
        }

        CharSequence neutralText = params.neutralButtonText;
        if (neutralText != null) {
            controller.setButton(-3, neutralText, params.neutralButtonListener);
        }

        // A list is built when items or an adapter is given; multi-choice always uses the items,
        // and otherwise a given adapter wins over the items.
        if ((params.items != null || params.adapter != null)) {
            AlertController$RecycleListView recycleListView =
                (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, null);

            ListAdapter adapter;
            if (params.multiChoice) {
                int layout = controller.multiChoiceItemLayout;
                CharSequence[] items = params.items;
                adapter = new MultiChoiceAdapter(params, listContext, layout, items, recycleListView);
            } else {
                int layout = params.singleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
                adapter = params.adapter;

                if (adapter == null) {
                    CharSequence[] items = params.items;
                    adapter = new TextItemAdapter(listContext, layout, android.R.id.text1, items);
                }
            }

            controller.adapter = adapter;
            controller.checkedItem = params.checkedItem;

            // A plain click listener takes precedence over a checkbox listener, and only one of
            // them is attached.
            if (params.onClickListener != null) {
                recycleListView.setOnItemClickListener(new ListItemClickListener(params, controller));
            } else if (params.onCheckboxClickListener != null) {
                recycleListView.setOnItemClickListener(new DialogItemClickListener(params, recycleListView, controller));
            }

            // Choice modes 1 and 2 are the ListView single-choice and multiple-choice modes.
            if (params.singleChoice) recycleListView.setChoiceMode(1);
            else if (params.multiChoice) {
                recycleListView.setChoiceMode(2);
            }

            controller.listView = recycleListView;
        }

        // params.view wins over customView.
        View view = params.view != null ? params.view : params.customView;
        if (view != null) {
            controller.view = view;
            controller.viewSpacingSpecified = false;
        }

        dialog.setCancelable(params.cancelable);

        if (params.cancelable) dialog.setCanceledOnTouchOutside(true);

        dialog.setOnCancelListener(params.onCancelListener);

        dialog.setOnDismissListener(params.onDismissListener);

        DialogInterface.OnKeyListener keyListener = params.onKeyListener;
        if (keyListener != null) dialog.setOnKeyListener(keyListener);

        return dialog;
    }

    /**
     * Grows the char array when the used length plus extra reaches its size, to the larger of
     * twice the used length and the required length; example: 10 used, 15 extra and size 16 give
     * 25.
     */
    public void ensureCapacity(int length, int extra) {
        int required = extra + length;
        char[] c = (char[]) this.target;

        // Because the test uses <=, the array also grows on an exact fit, which leaves at least
        // one spare slot.
        if (c.length <= required) {
            int grown = length * 2;

            if (required >= grown) grown = required;
            this.target =
                Arrays.copyOf(c, grown);
        }
    }

    @Override
    public String toString() {
        // Kind 16 formats the brand codes, kind 7 returns the buffer contents up to value, and
        // other kinds use the default form.
        switch (this.kind) {
            case 16: {
                IntArrayView brands = (IntArrayView) this.target;
                int count = brands.length;

                ArrayList list = new ArrayList(count);

                for (int n = 0; n < count; ++n) {
                    // Each brand code becomes its tag text, and the list's own toString gives the
                    // bracketed, comma-separated form.
                    list.add(AnalyticsTags.toTag(brands.get(n)));
                }

                String major = AnalyticsTags.toTag(this.value);

                String compatible = list.toString();
                // 37 is the combined length of the two literal labels appended below.
                int capacity = StringUtils.capacity(compatible, major.length() + 37, 1);

                StringBuilder builder = new StringBuilder(capacity);
                builder.append("UnsupportedBrands{major=");

                builder.append(major);
                builder.append(", compatible=");

                builder.append(compatible);
                builder.append("}");

                return builder.toString();
            }
            case 7:
                return new String((char[]) this.target, 0, this.value);
            default:
                return super.toString();
        }
    }

    // Reads a variable-length integer whose size is given by the leading set bit
    public long readVarInt(MediaInput input) throws IOException {
        // target must be the eight-byte scratch buffer from the kind 15 constructor.
        ScratchBuffer buffer = (ScratchBuffer) this.target;
        
        byte[] data = buffer.data;
        int index = 0;
        input.readFully(data, 0, 1, false);
        
        int firstByte = buffer.data[0] & 0xFF;
        
        // A zero first byte has no marker bit, so the method returns Long.MIN_VALUE without
        // reading more.
        if (firstByte != 0) {
            int mask = 128;
            int extraBytes = 0;
            int length;
            // Each leading zero bit adds one more byte; example: 0x41 has its first set bit at
            // 0x40, so extraBytes is 1 and length is 2.
            while (true) {
                length = extraBytes + 1;
                if ((firstByte & mask) != 0) {
                    break;
                }
                mask >>= 1;
                extraBytes = length;
            }

            // Clearing the marker bit leaves the value's high bits; in the example, 0x41 leaves
            // 0x01.
            long result = firstByte & ~mask;

            input.readFully(buffer.data, 1, extraBytes, false);

            // Appends the extra bytes in big-endian order; example: 0x01 followed by 0x23 gives
            // 0x123.
            while (index < extraBytes) {
                index++;
                result = (buffer.data[index] & 0xFF) + (result << 8);
            }

            // value adds up the bytes consumed across calls.
            this.value += length;

            return result;
        } else {
            long l =
                Long.MIN_VALUE;

            return l;
        }
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        int code = this.value;
        Map params = (Map) this.target;
        
        jsonWriter.name("params").beginObject();

        jsonWriter.name("firstline").beginObject();

        JsonWriter json = jsonWriter.name("code");
        json = json.value(code);
        jsonWriter.endObject();

        JsonUtil.writeMap(jsonWriter, params);
        jsonWriter.endObject();
    }

    private final void ignoreError(Throwable throwable) {
    }
}
