/*
 * Gathers many unrelated callbacks in one class. Each constructor sets a role tag in type and
 * stores the object that role works on in target, and each interface method casts target to the
 * class its role needs. An instance therefore serves only the methods of the role it was built
 * for, and calling another role's method throws ClassCastException at the cast. Only
 * onItemSelected reads type, to choose between the home and theme menus. Roles include a Firebase
 * preferences holder, a big-endian ByteBuffer reader, RecyclerView edge measuring, an MP4 WebVTT
 * cue parser, and billing and ad-engine callbacks.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.talvelor.activites.HomeActivity;
import com.talvelor.activites.SecurityOptionsActivity;
import com.talvelor.activites.ThemeActivity;
import com.silky.studio.os13.lock.R;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

public final class MultiRoleHandler implements CursorProvider, AcknowledgePurchaseResponseListener, ChildBoundsCallback, AsyncFetcher, ByteReader, TrackInfoFactory, PurchaseStateListener, MenuItemListener, FrameIndexer, SelectionCallback, OpenCallback, CloseCallback, EventSender, ConnectionFailureListener, CueParser, AnimationsProvider, FailureCallback, ValueSupplier {
    /**
     * Role tag fixed at construction; the byte constructor also uses it to choose which target to
     * build.
     */
    public final byte type;
    /**
     * Role object, cast anew by each method; it stays null for type 18.
     */
    public Object target;
    /**
     * The single column that query asks for.
     */
    public static final String[] PROJECTION = {"_data"};
    public static final ByteCodec DEFAULT_CODEC = new ByteCodec((byte) 29);

    /**
     * Clears the preferences when they hold data but the marker file in the no-backup directory is
     * missing. This happens when the preferences are restored from a backup, since Android leaves
     * the no-backup directory out of backups.
     */
    public MultiRoleHandler(Context context) {
        this.type = (byte) 16;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        this.target = sharedPreferences;
        File file = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // Clearing runs only when this call created the marker, so later starts find the
                // file and skip the check entirely.
                if (file.createNewFile()) {
                    boolean empty;
                    // The read and the commit both hold this instance's lock, and commit writes
                    // synchronously before the lock is released.
                    synchronized (this) {
                        empty = sharedPreferences.getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this) {
                            sharedPreferences.edit().clear().commit();
                        }
                    }
                }
            } catch (IOException e) {
                // Level 3 is DEBUG. A failed create is only logged, and the preferences are left
                // as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public final void deliver(RemoteEvent remoteEvent) {
        // A RemoteException from the proxy is logged with an empty message and swallowed, so
        // callers never see delivery failures.
        try {
            ((RemoteCallbackProxy) this.target).send(remoteEvent.getPayload());
        } catch (RemoteException e) {
            AppLogger.error("", e);
        }
    }

    @Override
    public final void onConnectionFailed(ScheduleEvent scheduleEvent) {
        // Clears result and pending while holding lock, then notifyAll wakes every thread waiting
        // on that lock so it can observe the null result.
        PendingConnection codec = (PendingConnection) this.target;
        synchronized (codec.lock) {
            codec.result = null;
            if (codec.pending != null) {
                codec.pending = null;
            }
            codec.lock.notifyAll();
        }
    }

    @Override
    public final boolean onItemSelected(MenuItem menuItem) {
        // Type 10 drives the home screen's bottom navigation; every other type is treated as the
        // theme screen's menu.
        byte b = this.type;
        boolean handled = true;
        switch (b) {
            case 10: {
                HomeActivity homeActivity = (HomeActivity) this.target;
                BaseFragment current = homeActivity.getFragmentHost().findFragmentById(R.id.fragment_container);
                int itemId = menuItem.getItemId();
                BaseFragment next;
                if (itemId == R.id.nav_home) {
                    // Selecting the tab already shown returns true without a transaction, so the
                    // current fragment is not rebuilt.
                    if (current instanceof HomeFragment) {
                        return handled;
                    }
                    next = new HomeFragment();
                } else if (itemId == R.id.nav_themes) {
                    if (current instanceof ThemesFragment) {
                        return handled;
                    }
                    next = new ThemesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 1);
                    bundle.putString("url", "https://api.lockstore.example/lock-themes-api");
                    next.setArguments(bundle);
                } else if (itemId == R.id.nav_personalize) {
                    if (current instanceof PersonalizeFragment) {
                        return handled;
                    }
                    next = new PersonalizeFragment();
                } else if (itemId == R.id.nav_settings) {
                    if (current instanceof SettingsFragment) {
                        return handled;
                    }
                    // The settings fragment is created once and kept in dataHolder, so switching
                    // back reuses the same instance and its state.
                    next = homeActivity.dataHolder;
                    if (next == null) {
                        SettingsFragment settingsFragment = new SettingsFragment();
                        next = settingsFragment;
                        homeActivity.dataHolder = settingsFragment;
                    }
                } else {
                    // An unknown item leaves next null, which makes the method return false.
                    next = null;
                }
                if (next != null) {
                    FragmentManagerHost host = homeActivity.getFragmentHost();
                    FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(host);
                    transaction.addOperation(R.id.fragment_container, next, null, 2);
                    transaction.commit(false);
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                ThemeActivity themeActivity = (ThemeActivity) this.target;
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.theme_menu) {
                    // The four menu ids map to pages 0 to 3 of the view pager; any other id
                    // returns false and the page stays where it is.
                    themeActivity.viewPager.setCurrentItem(0);
                } else if (itemId2 == R.id.lock_screen_menu) {
                    themeActivity.viewPager.setCurrentItem(1);
                } else if (itemId2 == R.id.app_menu) {
                    themeActivity.viewPager.setCurrentItem(2);
                } else if (itemId2 != R.id.control_center_menu) {
                    handled = false;
                } else {
                    themeActivity.viewPager.setCurrentItem(3);
                }
                return handled;
            }
        }
    }

    @Override
    public final long getFrameIndex(long j) {
        FrameSeeker seeker = (FrameSeeker) this.target;
        seeker.getClass();
        String str = AnalyticsTags.TAG;
        return Math.max(0L, Math.min((j * seeker.sampleRate) / 1000000L, seeker.frameCount - 1L));
    }

    @Override
    public final void onPurchaseStateChanged(boolean z) {
        // The activity is rebuilt only when the new state is true; false changes nothing.
        if (z) {
            ((SecurityOptionsActivity) this.target).recreate();
        }
    }

    @Override
    public final void onSelected(int i) {
        ((SelectionHandler) this.target).onSelected(i);
    }

    @Override
    public final int readUInt16() throws EndOfDataException {
        return (readUInt8() << 8) | readUInt8();
    }

    @Override
    public final void onCleared() {
        ((SelectionHandler) this.target).onCleared();
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final int getChildStart(View view) {
        return androidx.recyclerview.widget.a.getDecoratedTop(view) - ((ItemLayoutParams) view.getLayoutParams()).topMargin;
    }

    @Override
    public final ImmutableSequence createTracks(int i, TrackSet trackSet, int[] iArr) {
        SequenceMarker marker = ImmutableSequences.EMPTY_MARKER;
        ArgumentChecks.checkNonNegative(4, "initialCapacity");
        Object[] objArr = new Object[4];
        int i2 = 0;
        int i3 = 0;
        while (i2 < trackSet.length) {
            TrackEntry entry = new TrackEntry(i, trackSet, i2, (TrackChooser) this.target, iArr[i2]);
            int length = objArr.length;
            int newSize = i3 + 1;
            int capacity = CapacityPolicy.expandedCapacity(length, newSize);
            if (capacity > length) {
                objArr = Arrays.copyOf(objArr, capacity);
            }
            objArr[i3] = entry;
            i2++;
            i3 = newSize;
        }
        return ImmutableSequences.fromArray(objArr, i3);
    }

    @Override
    public final Object get() {
        // Reads the connector's instance at each call and wraps it in a new handle.
        return new ConnectorHandle((ConnectorConfig) ((ServiceConnector) this.target).instance);
    }

    @Override
    public final int getParentStart() {
        return ((androidx.recyclerview.widget.a) this.target).getPaddingTop();
    }

    @Override
    public final int getParentEnd() {
        androidx.recyclerview.widget.a layoutManager = (androidx.recyclerview.widget.a) this.target;
        // The bottom bound is the layout manager's B field less its bottom padding.
        return layoutManager.B - layoutManager.getPaddingBottom();
    }

    @Override
    public final void onClosed() {
    }

    @Override
    public final short readUInt8() throws EndOfDataException {
        // Masking with 255 turns a byte of 0xFF into 255 rather than -1. An empty buffer throws
        // instead of returning a value.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() >= 1) {
            return (short) (byteBuffer.get() & 255);
        }
        throw new EndOfDataException();
    }

    @Override
    public final PendingTask fetch(Object obj) {
        AppSettings settings = (AppSettings) obj;
        ImmutableNameList immutableNameList = (ImmutableNameList) this.target;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return TaskResults.completed(null);
        }
        ReportController controller = (ReportController) immutableNameList.owner;
        ReportFilter filter = ReportController.SHARED_FILTER;
        controller.prepare();
        controller.uploader.upload(null, (ReportStore) controller.holder.value);
        controller.completion.complete(null);
        return TaskResults.completed(null);
    }

    @Override
    public final Cursor query(Uri uri) {
        // Looks up the thumbnail path for the image whose id is the URI's last path segment,
        // limited to rows with kind 1. The URI itself is never queried.
        return ((ContentResolver) this.target).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    @Override
    public final void parse(byte[] bArr, int i, int i2, CueSink sink) {
        ByteScanner scanner = (ByteScanner) this.target;
        // The limit is set before the position so reads cannot run past this sample.
        scanner.reset(i2 + i, bArr);
        scanner.setPosition(i);
        ArrayList<SubtitleCue> arrayList = new ArrayList<>();
        while (scanner.bytesLeft() > 0) {
            CommonUtils.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", scanner.bytesLeft() >= 8);
            // h is the payload left in this box. A box of size 24 leaves 16, enough for one child
            // of size 16 carrying 8 payload bytes.
            int h = scanner.readInt() - 8;
            if (scanner.readInt() == 1987343459) {
                CharSequence charSequence = null;
                CueBuilder cueBuilder = null;
                while (h > 0) {
                    CommonUtils.checkArgument("Incomplete vtt cue box header found.", h >= 8);
                    int boxSize = scanner.readInt();
                    int boxType = scanner.readInt();
                    h -= 8;
                    int payloadSize = boxSize - 8;
                    String tag = AnalyticsTags.TAG;
                    // The payload is decoded as UTF-8 from the current position and then skipped,
                    // so each child is consumed whether or not its type is known.
                    String payload = new String(scanner.data, scanner.position, payloadSize, StandardCharsets.UTF_8);
                    scanner.skipBytes(payloadSize);
                    h -= payloadSize;
                    // A child of type 1937011815 supplies the cue settings and one of type
                    // 1885436268 supplies the text. If either type repeats, the last one wins.
                    if (boxType == 1937011815) {
                        CueInfoBuilder infoBuilder = new CueInfoBuilder();
                        CueTextParser.parseSettings(payload, infoBuilder);
                        cueBuilder = infoBuilder.toCueBuilder();
                    } else if (boxType == 1885436268) {
                        charSequence = CueTextParser.parseText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // A box with no text child still yields a cue, with empty text.
                if (charSequence == null) {
                    charSequence = "";
                }
                SubtitleCue cue;
                if (cueBuilder != null) {
                    cueBuilder.text = charSequence;
                    // When settings are present, the parsed text replaces any text on the builder
                    // and alignment is cleared.
                    cueBuilder.alignment = null;
                    cue = cueBuilder.build();
                } else {
                    Pattern pattern = CueTextParser.CUE_PATTERN;
                    CueInfoBuilder infoBuilder2 = new CueInfoBuilder();
                    infoBuilder2.text = charSequence;
                    cue = infoBuilder2.toCueBuilder().build();
                }
                arrayList.add(cue);
            } else {
                scanner.skipBytes(h);
            }
        }
        // Both time fields of the batch get the same constant.
        sink.accept(new TimedCues(arrayList, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Response code 0 is the billing library's OK; any other result shows nothing.
        if (billingResult.getResponseCode() == 0) {
            Toast.makeText(((BillingActivityHolder) this.target).context, R.string.msg_purchase_successful, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final int read(int i, byte[] bArr) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = Math.min(i, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(bArr, 0, min);
        return min;
    }

    @Override
    public final View getChildAt(int i) {
        return ((androidx.recyclerview.widget.a) this.target).getChildAt(i);
    }

    @Override
    public final long skip(long j) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = (int) Math.min(byteBuffer.remaining(), j);
        Buffer buffer = byteBuffer;
        buffer.position(byteBuffer.position() + min);
        return (long) min;
    }

    @Override
    public final int getChildEnd(View view) {
        return androidx.recyclerview.widget.a.getDecoratedBottom(view) + ((ItemLayoutParams) view.getLayoutParams()).bottomMargin;
    }

    @Override
    public final void onFailure() {
        AppLogger.debug("Rejecting reference for JS Engine.");
        if (((Boolean) AdsSdk.INSTANCE.flags.read(AdFlags.REPORT_ENGINE_FAILURE)).booleanValue()) {
            ((JsEngineFuture) this.target).fail("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
        } else {
            ((JsEngineFuture) this.target).reject();
        }
    }

    @Override
    public final FloatAnimation get(int i) {
        return ((SpringAnimation[]) this.target)[i];
    }

    /**
     * Builds the target each byte-tagged role needs: an empty AtomicReference for 4, a ByteScanner
     * for 24 and a ConcurrentHashMap for 26. Tag 18 gets nothing. Any other tag gets a CodecChain
     * of the default field codec followed by DEFAULT_CODEC.
     */
    public MultiRoleHandler(byte fixedType) {
        this.type = fixedType;
        switch (fixedType) {
            case (byte) 4:
                this.target = new AtomicReference(null);
                break;
            case (byte) 18:
                break;
            case (byte) 24:
                this.target = new ByteScanner();
                break;
            case (byte) 26:
                this.target = new ConcurrentHashMap();
                new AtomicInteger(0);
                break;
            default:
                int i = RuntimeVersion.CURRENT;
                FieldCodec[] codecs = new FieldCodec[]{FieldCodecs.DEFAULT, DEFAULT_CODEC};
                CodecChain chain = new CodecChain(codecs, (byte) 29);
                Charset charset = TextEncodings.DEFAULT_CHARSET;
                this.target = chain;
                break;
        }
    }

    /**
     * Throws NullPointerException when factory is null; only the future is stored.
     */
    public MultiRoleHandler(JsEngineFactory factory, JsEngineFuture future) {
        this.type = (byte) 27;
        this.target = future;
        Objects.requireNonNull(factory);
    }

    public MultiRoleHandler(CallbackOwner owner, RemoteCallbackProxy proxy) {
        this.type = (byte) 28;
        this.target = proxy;
    }

    /**
     * The caller picks both tag and target, so target must be of the class that the tagged role's
     * methods cast to.
     */
    public MultiRoleHandler(Object obj, byte fixedType) {
        this.type = fixedType;
        this.target = obj;
    }

    public MultiRoleHandler(Context context, GestureDetector.OnGestureListener onGestureListener) {
        this.type = (byte) 9;
        this.target = new GestureDetector(context, onGestureListener, null);
    }

    public MultiRoleHandler(ByteBuffer byteBuffer) {
        this.type = (byte) 7;
        this.target = byteBuffer;
        // Sets big-endian order on the caller's own buffer, which also changes how anyone else
        // sharing that buffer reads multi-byte values.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public MultiRoleHandler(float scale, float height, AnimationValues values) {
        this.type = (byte) 19;
        // One spring per entry of values, in the same order, each given the shared scale and
        // height.
        SpringAnimation[] animations = new SpringAnimation[values.size()];
        for (int i = 0; i < animations.length; i++) {
            animations[i] = new SpringAnimation(scale, height, values.valueAt(i));
        }
        this.target = animations;
    }
}
