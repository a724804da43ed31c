/*
 * Keyboard commands (start, show, hide and stop) are only recorded by enqueue, and the
 * TaskRunnable posted to the executor acts on them later. Value and layout updates take effect
 * immediately. updateState feeds layout data to the CursorAnchorController under its lock.
 * updateValue pushes the new field value to every live connection, then either calls restartInput
 * or reports the selection and extracted text through InputMethodManager. stopInput replaces the
 * callbacks that startInputSession installs with no-op callbacks.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.ui.platform.AndroidComposeView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Passes text field state and keyboard requests from the view to the input method.
 * Requests are queued and flushed on the executor.
 */
public final class TextInputSession implements ImeService {

    /**
     * Set by startInputSession and cleared by stopInput.
     */
    public boolean started;
    public FieldValue textFieldValue;
    public ImeSettings imeAction;
    /**
     * Holds the callbacks from startInputSession; the constructor and stopInput install
     * NoOpCallback instances instead, so nothing reaches the handlers of an ended session.
     */
    public Callback1 incomingState;
    public Callback1 outgoingState;
    public final CursorAnchorController textInputConnection;
    public final View view;
    public final LazyValue inputMethodManager$delegate;
    /**
     * Integer-rounded copy of the last cursor rectangle; null until updateCursorRect runs, and
     * reset to null by stopInput.
     */
    public Rect cursorRect;
    public final MainExecutor executor;
    /**
     * Pending keyboard commands in arrival order, with an initial capacity of 16.
     */
    public final GrowableArray requests;
    /**
     * Non-null while a flush task is posted; enqueue posts a new task only while this is null.
     */
    public TaskRunnable pendingFlush;
    public final ImmHolder inputMethodHelper;
    /**
     * Holds WeakReferences to ImeConnection objects; entries whose referent is gone are skipped,
     * not removed.
     */
    public final ArrayList connections;

    public TextInputSession(View view, AndroidComposeView composeView, MainExecutor executor) {
        ImmHolder helper = new ImmHolder(view);
        this.view = view;
        this.inputMethodHelper = helper;
        this.executor = executor;
        this.incomingState = new NoOpCallback((byte) 7);
        this.outgoingState = new NoOpCallback((byte) 8);
        this.textFieldValue = new FieldValue(4, TextSpan.ZERO, "");
        this.imeAction = ImeSettings.DEFAULT;
        this.connections = new ArrayList();
        this.inputMethodManager$delegate = Lazies.create(SynchronizationMode.NONE, new LazyInit(this, (byte) 20));
        this.textInputConnection = new CursorAnchorController(composeView, this.inputMethodHelper);
        this.requests = new GrowableArray(new InputEventType[16]);
    }

    @Override
    public final void startInput() {
        this.enqueue(InputEventType.StartInput);
    }

    @Override
    public final void showKeyboard() {
        this.enqueue(InputEventType.ShowKeyboard);
    }

    @Override
    public final void updateState(FieldValue newValue, OffsetMap imeConfig, LayoutResult minInclusive, TransformUpdater exclusive, FloatRect deletedRange, FloatRect dstContent) {
        CursorAnchorController connection = this.textInputConnection;
        // The fields are replaced together under the controller's lock; an update is sent at once
        // only while monitoring is on or an immediate request is pending, and otherwise the values
        // are only stored.
        synchronized (connection.lock) {
            connection.textValue = newValue;
            connection.offsetMap = imeConfig;
            connection.layoutResult = minInclusive;
            connection.transform = exclusive;
            connection.innerBounds = deletedRange;
            connection.outerBounds = dstContent;
            if (connection.monitoring || connection.immediatePending) {
                connection.sendUpdate();
            }
        }
    }

    @Override
    public final void stopInput() {
        // Clears started and the cursor and swaps in no-op callbacks before queuing StopInput, so
        // nothing from the ended session remains.
        this.started = false;
        this.incomingState = new NoOpCallback((byte) 5);
        this.outgoingState = new NoOpCallback((byte) 6);
        this.cursorRect = null;
        this.enqueue(InputEventType.StopInput);
    }

    @Override
    public final void updateValue(FieldValue oldState, FieldValue newValue) {
        // Compared against the previous textFieldValue before it is overwritten: true when the
        // selection or the composition differs, while a change in text alone leaves it false.
        boolean textChanged = (!TextSpan.same(this.textFieldValue.selection, newValue.selection)) || !Equality.areEqual(this.textFieldValue.composition, newValue.composition);
        this.textFieldValue = newValue;
        // Every live connection receives the new value before anything is sent to the input
        // method.
        int count = this.connections.size();
        for (int index = 0; index < count; index++) {
            ImeConnection inputConnectionWrapper = (ImeConnection) ((WeakReference) this.connections.get(index)).get();
            if (inputConnectionWrapper != null) {
                inputConnectionWrapper.value = newValue;
            }
        }
        CursorAnchorController textConnection = this.textInputConnection;
        // Cached layout data is dropped, so the controller cannot report positions computed for
        // the old text until updateState supplies new ones.
        synchronized (textConnection.lock) {
            textConnection.textValue = null;
            textConnection.offsetMap = null;
            textConnection.layoutResult = null;
            textConnection.transform = DefaultTransforms.NONE;
            textConnection.innerBounds = null;
            textConnection.outerBounds = null;
        }
        // When oldState equals newValue, only the ranges may have moved, so updateSelection is
        // called if they did and nothing is sent otherwise. For example, a selection packed as
        // 5..2 with no composition reports (2, 5, -1, -1), because min and max order the ends.
        if (Equality.areEqual(oldState, newValue)) {
            if (textChanged) {
                ImmHolder helper = this.inputMethodHelper;
                int selStart = TextSpan.min(newValue.selection);
                int selEnd = TextSpan.max(newValue.selection);
                TextSpan composition = this.textFieldValue.composition;
                int compStart = composition != null ? TextSpan.min(composition.packed) : -1;
                TextSpan composition2 = this.textFieldValue.composition;
                int compEnd = composition2 != null ? TextSpan.max(composition2.packed) : -1;

                InputMethodManager imm = (InputMethodManager) ((LazyValue) helper.managerLazy).getValue();
                View view = (View) helper.targetView;
                imm.updateSelection(view, selStart, selEnd, compStart, compEnd);
                return;
            }
        } else {
            // A text change, or a composition change with an unchanged selection, makes the input
            // method restart instead of receiving incremental updates; a null oldState skips this
            // test.
            if (oldState != null) {
                if (!Equality.areEqual(oldState.text.content, newValue.text.content)
                        || (TextSpan.same(oldState.selection, newValue.selection) && !Equality.areEqual(oldState.composition, newValue.composition))) {
                    ImmHolder helper = this.inputMethodHelper;
                    InputMethodManager inputMethodManager = (InputMethodManager) ((LazyValue) helper.managerLazy).getValue();
                    inputMethodManager.restartInput((View) helper.targetView);
                    return;
                }
            }
            int size = this.connections.size();
            for (int index = 0; index < size; index++) {
                ImeConnection inputConnectionWrapper = (ImeConnection) ((WeakReference) this.connections.get(index)).get();
                // Only active connections are updated; extracted text goes only to connections
                // that asked to monitor it, using the token each one supplied.
                if (inputConnectionWrapper != null && inputConnectionWrapper.active) {
                    FieldValue value = this.textFieldValue;
                    ImmHolder helper = this.inputMethodHelper;
                    inputConnectionWrapper.value = value;
                    if (inputConnectionWrapper.monitorExtracted) {
                        int token = inputConnectionWrapper.extractedToken;
                        ExtractedText extractedText = ComposeNodeWriter.toExtractedText(value);

                        InputMethodManager inputMethodManager = (InputMethodManager) ((LazyValue) helper.managerLazy).getValue();
                        inputMethodManager.updateExtractedText((View) helper.targetView, token, extractedText);
                    }
                    TextSpan composition = value.composition;
                    long selection = value.selection;
                    // -1 for both ends tells updateSelection that there is no composition.
                    int candidIdx3 = composition != null ? TextSpan.min(composition.packed) : -1;
                    int candidIdx4 = composition != null ? TextSpan.max(composition.packed) : -1;
                    int selStart = TextSpan.min(selection);
                    int selEnd = TextSpan.max(selection);

                    InputMethodManager inputMethodManager = (InputMethodManager) ((LazyValue) helper.managerLazy).getValue();
                    inputMethodManager.updateSelection((View) helper.targetView, selStart, selEnd, candidIdx3, candidIdx4);
                }
            }
        }
    }

    @Override
    public final void hideKeyboard() {
        this.enqueue(InputEventType.HideKeyboard);
    }

    @Override
    public final void updateCursorRect(FloatRect rect) {
        // Each edge is rounded to an int. The view is asked to bring the rectangle on screen only
        // while no connection exists, and it receives a copy, so the stored cursorRect is left as
        // it was.
        this.cursorRect = new Rect(CollectionArrays.roundToInt(rect.left), CollectionArrays.roundToInt(rect.top), CollectionArrays.roundToInt(rect.right), CollectionArrays.roundToInt(rect.bottom));
        if (this.connections.isEmpty()) {
            View view = this.view;
            Rect cursorRect = this.cursorRect;
            if (cursorRect != null) {
                Rect rect1 = new Rect(cursorRect);
                view.requestRectangleOnScreen(rect1);
            }
        }
    }

    @Override
    public final void startInputSession(FieldValue value, ImeSettings imeOptions, EditCommandHandler editorState, ImeActionHandler currentState) {
        // The value, options and callbacks are stored before StartInput is queued, so the later
        // flush sees this session's state.
        this.started = true;
        this.textFieldValue = value;
        this.imeAction = imeOptions;
        this.incomingState = editorState;
        this.outgoingState = currentState;
        this.enqueue(InputEventType.StartInput);
    }

    public final void enqueue(InputEventType request) {
        this.requests.add(request);
        // Requests made before the flush runs share one posted TaskRunnable, while the queue keeps
        // their order.
        if (this.pendingFlush == null) {
            TaskRunnable task = new TaskRunnable(this, (byte) 18);
            this.executor.execute(task);
            this.pendingFlush = task;
        }
    }
}
