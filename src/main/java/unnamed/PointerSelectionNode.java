/*
 * Turns touch changes (onEvent), pointer packets (dispatch) and select-key events (onKeyEvent)
 * into press, release and finish interactions sent on an InteractionChannel, and runs haptic and
 * feedback callbacks once a click is recognized. Touch input works through trackedPointer and
 * pendingHold, and resetGesture(true) clears it. Pointer packets work through pendingPointer and
 * pendingTouch, and resetGesture(false) clears them. Key presses are kept in pointerMap. The state
 * string goes from "idle" to "waiting" on a down, to "recognized" on a release, and back to "idle"
 * on the Final pass or on a reset. The channel may be created lazily by ensureNode, and onDetach
 * releases everything before dropping it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Recognizes clicks from pointer, indirect pointer and key input and reports the matching press interactions.
 */
public final class PointerSelectionNode extends CompositeNode implements PlayerCallback, KeyInputHandler, SemanticsProvider, LocalReader, ReadObserver, DragDropListener, TraversableNode {

    /**
     * The outline node that ensureNode creates from the chosen factory. It is registered as a
     * delegate and removed again in onDetach.
     */
    public EventSource node;
    /**
     * May be null. In that case every interaction send is skipped, and ensureNode creates a
     * channel once a factory is available.
     */
    public InteractionChannel eventSink;
    public String tag;
    /**
     * When false, down events are still tracked but no interactions are sent and onRecognized is
     * not called, and the semantics mark the node disabled.
     */
    public boolean recognizeEnabled;
    public DaoProvider feedback;
    public final FocusHelper focusHelper;

    /**
     * Selects focusedNodeFactory over nodeFactory in ensureNode, and enables read observation in
     * observeFocus.
     */
    public boolean hasFocusTarget;

    public OutlineFactory focusedNodeFactory;

    public OutlineFactory nodeFactory;

    public PressHandler pressHandler;

    /**
     * The touch change that started the current touch gesture. While it is set, later Main passes
     * check for release or cancellation instead of a new down.
     */
    public TouchChange trackedPointer;

    /**
     * Set only when a press is delayed. While this job is running, a reset cancels it instead of
     * sending a release.
     */
    public TaskHandle activeJob;

    /**
     * The press sent for the pointer-packet path, waiting to be released or finished.
     */
    public PressEvent pendingTouch;

    /**
     * The press sent for the touch path, waiting to be released or finished.
     */
    public PressEvent pendingHold;

    /**
     * The down change that started the current pointer-packet gesture.
     */
    public PointerChange pendingPointer;

    /**
     * Sent as a HoverExitEvent by stop and releaseAll, and then cleared.
     */
    public HoverEvent pendingRelease;

    /**
     * Tracks keys and their associated press interactions.
     */
    public final KeyPressMap pointerMap;

    
    /**
     * Holds only "idle", "waiting" or "recognized" in this class, and getState reports it.
     */
    public String state;
    /**
     * Packed float offset of the bounds' centre, updated on every dispatch. Key presses are
     * reported at this position.
     */
    public long pressPosition;

    /**
     * The channel given at construction. When it is null, onDetach drops any lazily created
     * channel so that a reattach creates a new one.
     */
    public InteractionChannel initialSink;

    /**
     * True when no channel was given. onAttach then skips ensureNode, and the node is created on
     * the first input instead.
     */
    public boolean noInitialSink;

    public PointerSelectionNode(
            InteractionChannel sink,
            OutlineFactory factory,
            boolean hasFocus,
            boolean recognize,
            String tagName,
            DaoProvider feedbackProvider) {
        eventSink = sink;
        nodeFactory = factory;
        hasFocusTarget = hasFocus;
        tag = tagName;
        recognizeEnabled = recognize;
        feedback = feedbackProvider;

        // The helper starts with the constructor's channel. ensureNode later hands it the lazily
        // created channel, so that the helper and the outline node share one channel.
        focusHelper = new FocusHelper(sink, 0, new FunctionRef(1, this, PointerSelectionNode.class, "onFocusChange", "onFocusChange(Z)V", 0, (byte) 0));
        
        state = "idle";
        pointerMap = new KeyPressMap(6);
        pressPosition = 0L;
        initialSink = eventSink;
        noInitialSink = initialSink == null;
    }

    @Override
    public final boolean isMeasured() {
        return false;
    }
    @Override
    public final void stop() {
        // Sends the hover exit first and then resets only the pointer-packet gesture.
        // trackedPointer is left as it is.
        InteractionChannel sink = eventSink;
        if (sink != null) {
            HoverEvent release = pendingRelease;
            if (release != null) {
                sink.send(new HoverExitEvent(release));
            }
        }
        pendingRelease = null;
        resetGesture(false);
    }

    @Override
    public final void onAttach() {
        // Order: focus observation, then the node (only when a channel already exists), then the
        // focus delegate (only when recognition is on).
        observeFocus();
        if (!noInitialSink) {
            ensureNode();
        }
        if (recognizeEnabled) {
            addDelegate(focusHelper);
        }
    }

    @Override
    public final void onDetach() {
        // Runs before the channel is dropped, so pending presses still get release events.
        releaseAll();
        if (initialSink == null) {
            eventSink = null;
        }
        EventSource current = node;
        if (current != null) {
            removeDelegate(current);
        }
        node = null;
        PressHandler handler = pressHandler;
        if (handler != null) {
            removeDelegate(handler);
        }
        pressHandler = null;
    }

    @Override
    public final boolean isPointerTracking() {
        return true;
    }

    @Override
    public final String getState() {
        return state;
    }

    /**
     * Clears the tracked pointer and either cancels the running press job or releases the pending press.
     */
    public final void resetGesture(boolean isPointer) {
        // The flag picks which gesture to clear: true clears the touch path and false clears the
        // pointer-packet path.
        if (isPointer) {
            trackedPointer = null;
        } else {
            pendingPointer = null;
        }
        InteractionChannel sink = eventSink;
        if (sink != null) {
            Task job = activeJob;
            // A running delay job means the press may not have been sent yet, so cancelling the
            // job replaces sending a release.
            if (job != null && job.isRunning()) {
                Task current = activeJob;
                if (current != null) {
                    current.cancel(null);
                }
            } else {
                // Sends a release only for the press of the chosen path. A completion callback is
                // registered on the parent task found in the scope context, if one exists, before
                // the release task is launched.
                PressEvent pending = isPointer ? pendingHold : pendingTouch;
                if (pending != null) {
                    ReleaseEvent release = new ReleaseEvent(pending);
                    CompletionSource parent = (CompletionSource) ((NodeScope) getScope()).context.get(TaskKeys.TASK);
                    Registration registration = parent != null ? parent.onCompletion(new CompletionCallback(sink, release, (byte) 0)) : null;
                    NodeUtils.launch(getScope(), null, null, new ReleaseTask(sink, release, registration, null, (byte) 0), 3);
                }
            }
            if (isPointer) {
                pendingHold = null;
            } else {
                pendingTouch = null;
            }
        }
        // The state is reset even when there is no channel, but the pending press fields are
        // cleared only when a channel exists.
        state = "idle";
    }

    /**
     * Checks if the press should be delayed based on ancestor "pressed state" behaviour.
     */
    public final boolean shouldDelayPress() {
        // The ancestor traversal with the PressHandler key can fill the holder. Any non-null value
        // means delay. Only if it stays null is the Android view parent chain checked.
        ValueHolder delay = new ValueHolder();
        TraversalVisitor visitor = new TraversalVisitor(delay, (byte) 1);
        TraversalCallback callback = new TraversalCallback(visitor, (byte) 0);
        Traversal.visitAncestors(this, PressHandler.TRAVERSE_KEY, callback);
        if (delay.value != null) {
            return true;
        }
        int tapTimeout = PressDelays.TAP_TIMEOUT;
        ViewParent p = NodeViews.getNodeView(this).getParent();
        // Walks up through ViewGroup parents and stops at the first non-ViewGroup parent or at the
        // root. Any ancestor whose shouldDelayChildPressedState returns true delays the press.
        while (p != null && (p instanceof ViewGroup)) {
            ViewGroup vg = (ViewGroup) p;
            if (vg.shouldDelayChildPressedState()) {
                return true;
            }
            p = vg.getParent();
        }
        return false;
    }

    /**
     * Reset all input and trigger a release event for all pending and active pointers.
     */
    public final void releaseAll() {
        // Sends releases for both paths' pending presses, a hover exit, and one release per key
        // press in the map. The fields and the map are cleared afterwards even when there is no
        // channel.
        InteractionChannel sink = eventSink;
        KeyPressMap pointers = pointerMap;
        if (sink != null) {
            PressEvent pending = pendingTouch;
            if (pending != null) {
                sink.send(new ReleaseEvent(pending));
            }
            PressEvent pendingRel = pendingHold;
            if (pendingRel != null) {
                sink.send(new ReleaseEvent(pendingRel));
            }
            HoverEvent pendingExit = pendingRelease;
            if (pendingExit != null) {
                sink.send(new HoverExitEvent(pendingExit));
            }
            // Walks the occupied slots of the map, eight metadata bytes per group.
            Object[] values = pointers.values;
            long[] metadata = pointers.metadata;
            // With fewer than two metadata words there are no groups to scan and the loop is
            // skipped.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    // Only groups that pass this mask test are scanned slot by slot. Other groups
                    // are skipped.
                    if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                        // Every group except the last scans 8 slots, and the last scans 7. For
                        // example, with group 0 and lastGroup 2, ~(-2) >>> 31 gives 0, so 8 slots.
                        // With group equal to lastGroup, ~0 >>> 31 gives 1, so 7 slots, and the
                        // loop then ends.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        int slot = 0;
                        while (slot < slots) {
                            // A metadata byte below 128 marks a slot whose value is read as a key
                            // press and released.
                            if ((word & 255L) < 128L) {
                                PressEvent pointer = (PressEvent) values[(group << 3) + slot];
                                sink.send(new ReleaseEvent(pointer));
                            }
                            // Shifting by 8 moves the next slot's metadata byte into the low bits.
                            word >>= 8;
                            slot++;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        pendingTouch = null;
        pendingHold = null;
        pendingRelease = null;
        pointers.clear();
    }

    /**
     * Finishes the pending press at the given position, through the running job if there is one.
     */
    public final void cancelPress(long cancelPos, boolean isPointer) {
        // If the delay job is still running, it is cancelled and a FinishTask gets the job and the
        // position. Otherwise the pending press of the chosen path is handed to a PressTask. With
        // no channel, nothing is sent and the pending fields are kept.
        InteractionChannel sink = eventSink;
        if (sink != null) {
            Task job = activeJob;
            if (job != null && job.isRunning()) {
                job.cancel(null);
                NodeUtils.launch(getScope(), null, null, new FinishTask(job, cancelPos, sink, null, (byte) 0), 3);
            } else {
                PressEvent pending = isPointer ? pendingHold : pendingTouch;
                if (pending != null) {
                    NodeUtils.launch(getScope(), null, null, new PressTask(pending, sink, null), 3);
                }
            }
            if (isPointer) {
                pendingHold = null;
            } else {
                pendingTouch = null;
            }
        }
    }

    public final void ensureNode() {
        // Does nothing once a node exists, or when the chosen factory is null. In that case the
        // channel also stays null if none was given.
        if (node == null) {
            OutlineFactory factory = hasFocusTarget ? focusedNodeFactory : nodeFactory;
            if (factory != null) {
                InteractionChannel sink = eventSink;
                if (sink == null) {
                    InteractionChannel created = new InteractionChannel();
                    eventSink = created;
                    sink = created;
                }
                focusHelper.setChannel(sink);
                InteractionChannel sink2 = eventSink;
                sink2.getClass();
                EventSource source = factory.createOutline(sink2);
                addDelegate(source);
                node = source;
            }
        }
    }

    

    public final void onRecognized() {
        // Haptic feedback runs only if the local provides one. The feedback provider is always run
        // and must be non-null.
        HapticFeedback haptic = (HapticFeedback) ViewAnimUtils.readLocal(this, Locals.HAPTIC_FEEDBACK);
        if (haptic != null) {
            haptic.perform();
        }
        feedback.run();
    }

    @Override
    public final void onDragEnded() {
        resetGesture(true);
    }

    @Override
    public final void observeFocus() {
        if (hasFocusTarget) {
            ObserverUtils.observeReads(this, new NodeCallback(this, (byte) 0));
        }
    }

    @Override
    public final boolean consumeKey(KeyEvent event) {
        return false;
    }

    @Override
    public final void onEvent(TouchEvent pointerEvent, ItemSink pass) {
        ArrayList changes = (ArrayList) pointerEvent.changes;
        ensureNode();
        // Creates the press handler lazily on the first event, and only when recognition is on.
        if (recognizeEnabled && pressHandler == null) {
            PressHandler handler = new PressHandler(this);
            addDelegate(handler);
            pressHandler = handler;
        }
        if (pass == ItemSink.Main) {
            // No touch gesture yet: the first pressed change in the list starts one. A press is
            // sent immediately, or through a delay job when an ancestor asks for delayed pressed
            // state. Only in the immediate case is pendingHold set.
            if (trackedPointer == null) {
                int count = changes.size();
                for (int index = 0; index < count; index++) {
                    TouchChange pointer = (TouchChange) changes.get(index);
                    if (ViewAnimUtils.isPressed(pointer)) {
                        TouchChange first = (TouchChange) changes.get(0);
                        first.consumed = true;
                        trackedPointer = first;
                        if (recognizeEnabled) {
                            state = "waiting";
                            InteractionChannel sink = eventSink;
                            if (sink != null) {
                                PressEvent touch = new PressEvent(first.position);
                                if (shouldDelayPress()) {
                                    activeJob = NodeUtils.launch(getScope(), null, null, new DelayedPressTask(sink, touch, this, null, (byte) 0), 3);
                                    return;
                                } else {
                                    pendingHold = touch;
                                    NodeUtils.launch(getScope(), null, null, new PressTask(sink, touch, null, (byte) 1), 3);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            int count = changes.size();
            for (int index = 0; index < count; index++) {
                TouchChange otherPointer = (TouchChange) changes.get(index);
                // A change that is consumed, pressed or cancelled means the gesture has not been
                // released yet. The gesture is reset if any change was consumed or moved more than
                // touchSlop from the tracked position. For example, with a slop of 8, a move of 10
                // resets the gesture and a move of 5 keeps waiting.
                boolean hasOtherEvent = otherPointer.consumed || otherPointer.pressed || otherPointer.cancelled;
                if (hasOtherEvent) {
                    float touchSlop = ((ViewConfig) ViewAnimUtils.readLocal(this, Locals.VIEW_CONFIGURATION)).touchSlop();
                    int total = changes.size();
                    for (int other = 0; other < total; other++) {
                        TouchChange change = (TouchChange) changes.get(other);
                        long delta = Offsets.minus(change.position, trackedPointer.position);
                        boolean moved = Math.abs(Offsets.distance(delta)) > touchSlop;
                        if (change.consumed || moved) {
                            resetGesture(true);
                            return;
                        }
                    }
                    return;
                }
            }
            ((TouchChange) changes.get(0)).consumed = true;
            if (recognizeEnabled) {
                state = "recognized";
                TouchChange tracked = trackedPointer;
                tracked.getClass();
                cancelPress(tracked.position, true);
                onRecognized();
            }
            trackedPointer = null;
        } else if (pass == ItemSink.Final) {
            // On the Final pass, a change consumed by someone else (not the tracked one) cancels
            // the touch gesture.
            if (trackedPointer != null) {
                int count = changes.size();
                for (int index = 0; index < count; index++) {
                    TouchChange pointer = (TouchChange) changes.get(index);
                    if (pointer.consumed && pointer != trackedPointer) {
                        resetGesture(true);
                        break;
                    }
                }
            }
            // "recognized" lasts only from the Main pass to the Final pass of the same event.
            if (Equality.areEqual(state, "recognized")) {
                state = "idle";
            }
        }
    }

    @Override
    public final void dispatch(MediaItem packet, ItemSink pass, long bounds) {
        // Center of the bounds (half width, half height) packed as an offset.
        long center = bounds >> 33 << 32 | bounds << 32 >> 33 & 4294967295L;
        long centerX = Float.floatToRawIntBits((int) (center >> 32));
        // Packs the half-size ints as floats. For example, 200x100 bounds give a pressPosition of
        // (100.0f, 50.0f).
        pressPosition = Float.floatToRawIntBits((int) (center & 4294967295L)) & 4294967295L | centerX << 32;
        ensureNode();
        if (recognizeEnabled) {
            if (pressHandler == null) {
                PressHandler handler = new PressHandler(this);
                addDelegate(handler);
                pressHandler = handler;
            }
            if (pass == ItemSink.Main) {
                int eventType = packet.type;
                // Packet types 4 and 5 each launch an indirect press task, with kinds 0 and 1.
                // Other types launch nothing here.
                if (eventType == 4) {
                    NodeUtils.launch(getScope(), null, null, new IndirectPressTask(this, null, (byte) 0), 3);
                } else if (eventType == 5) {
                    NodeUtils.launch(getScope(), null, null, new IndirectPressTask(this, null, (byte) 1), 3);
                }
            }
        }
        if (pass == ItemSink.Main) {
            if (pendingPointer != null) {
                List changes = packet.changes;
                int count = changes.size();
                for (int index = 0; index < count; index++) {
                    PointerChange pointer = (PointerChange) changes.get(index);
                    // Any change that is not up means the gesture continues. It is then checked
                    // for consumption or for leaving the bounds.
                    if (!PointerChecks.isUp(pointer)) {
                        long touchSlop = ((ViewConfig) ViewAnimUtils.readLocal(this, Locals.VIEW_CONFIGURATION)).minimumTouchTargetSize();
                        long touchSlopPx = NodeUtils.requireLayout(this).density.toPixelSize(touchSlop);
                        // The touch target extends each side by half the amount the minimum target
                        // size exceeds the bounds, and by 0 when it does not. For example, a 48 px
                        // minimum with a width of 40 gives 4 px per side, while a height of 60
                        // gives 0.
                        float touchSlopPxX = Math.max(0.0f, Float.intBitsToFloat((int) (touchSlopPx >> 32)) - (int) (bounds >> 32)) / 2.0f;
                        float touchSlopPxY = Math.max(0.0f, Float.intBitsToFloat((int) (touchSlopPx & 4294967295L)) - (int) (bounds & 4294967295L)) / 2.0f;
                        long add = Float.floatToRawIntBits(touchSlopPxX);
                        long half = Float.floatToRawIntBits(touchSlopPxY) & 4294967295L | add << 32;
                        int size2 = changes.size();
                        for (int other = 0; other < size2; other++) {
                            PointerChange change = (PointerChange) changes.get(other);
                            if (change.isConsumed() || PointerChecks.isOutOfBounds(change, bounds, half)) {
                                resetGesture(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                ((PointerChange) changes.get(0)).consume();
                if (recognizeEnabled) {
                    state = "recognized";
                    PointerChange pending = pendingPointer;
                    pending.getClass();
                    cancelPress(pending.position, false);
                    onRecognized();
                }
                pendingPointer = null;
                return;
            }
            // Starts a gesture only on a first down. Any other packet with no pending pointer is
            // ignored.
            if (DownDetector.isFirstDown(packet, true)) {
                PointerChange p = (PointerChange) packet.changes.get(0);
                p.consume();
                pendingPointer = p;
                if (recognizeEnabled) {
                    state = "waiting";
                    InteractionChannel sink = eventSink;
                    if (sink != null) {
                        PressEvent touch = new PressEvent(p.position);
                        if (shouldDelayPress()) {
                            activeJob = NodeUtils.launch(getScope(), null, null, new DelayedPressTask(sink, touch, this, null, (byte) 1), 3);
                            return;
                        } else {
                            pendingTouch = touch;
                            NodeUtils.launch(getScope(), null, null, new PressTask(sink, touch, null, (byte) 2), 3);
                            return;
                        }
                    }
                }
            }
        } else if (pass == ItemSink.Final) {
            if (pendingPointer != null) {
                List p2 = packet.changes;
                int count = p2.size();
                for (int index = 0; index < count; index++) {
                    PointerChange pointer = (PointerChange) p2.get(index);
                    if (pointer.isConsumed() && pointer != pendingPointer) {
                        resetGesture(false);
                        break;
                    }
                }
            }
            if (Equality.areEqual(state, "recognized")) {
                state = "idle";
            }
        }
    }

    @Override
    public final void applySemantics(SemanticsConfig semantics) {
        String tagName = tag;
        NodeCallback onClick = new NodeCallback(this, (byte) 1);
        // The click action is always set, with the tag as its label. Without recognition, the node
        // is also marked disabled instead of getting the focus semantics.
        semantics.set(ActionKeys.CLICK, new ClickAction(tagName, onClick));
        if (recognizeEnabled) {
            FocusHelper focusHelper = this.focusHelper;
            focusHelper.applySemantics(semantics);
            return;
        }
        semantics.set(PropertyKeys.DISABLED, Unit.INSTANCE);
    }

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        ensureNode();
        long keyCode = KeyEvents.keyOf(keyEvent);
        int action = KeyEvents.typeOf(keyEvent);
        // Type 2 with a select key starts a press at the last centre position. A key already in
        // the map returns false, so only the first such event creates a press.
        if (recognizeEnabled && action == 2 && KeyChecks.isSelectKey(keyEvent)) {
            KeyPressMap set = pointerMap;
            if (set.containsKey(keyCode)) {
                return false;
            }
            PressEvent touch = new PressEvent(pressPosition);
            set.put(keyCode, touch);
            if (eventSink != null) {
                NodeUtils.launch(getScope(), null, null, new KeyPressTask(this, touch, null, (byte) 2), 3);
            }
            return true;
        }
        if (recognizeEnabled && action == 1 && KeyChecks.isSelectKey(keyEvent)) {
            KeyPressMap set2 = pointerMap;
            set2.getClass();
            // Removes the key's entry by probing the map's metadata groups for a matching hash byte.
            int hash = Long.hashCode(keyCode) * (-862048943);
            int mixed = hash ^ (hash << 16);
            int fingerprint = mixed & 127;
            int mask = set2.mask;
            int index = (mixed >>> 7) & mask;
            
            int step = 0;
            int slot = -1;
            probe:
            while (true) {
                long[] results = set2.metadata;
                int i = index >> 3;
                int shift = (index & 7) << 3;
                // Reads eight metadata bytes beginning at an unaligned index by joining two
                // adjacent words. The mask expression drops the second word when the shift is 0.
                long word = ((-(long) shift >> 63) & (results[i + 1] << (64 - shift))) | (results[i] >>> shift);
                long matchesRaw = (fingerprint * 72340172838076673L) ^ word;
                long last = ~matchesRaw & (matchesRaw - 72340172838076673L) & -9187201950435737472L;
                while (last != 0L) {
                    int candidate = (index + (Long.numberOfTrailingZeros(last) >> 3)) & mask;
                    if (set2.keys[candidate] == keyCode) {
                        slot = candidate;
                        break probe;
                    }
                    last &= (last - 1L);
                }
                if ((word & ~word << 6 & -9187201950435737472L) != 0L) {
                    break;
                }
                step += 8;
                index = (index + step) & mask;
            }
            PressEvent touch = null;
            if (slot >= 0) {
                // Removing the entry decrements size and writes 254 into the slot's metadata byte,
                // in both its group and the mirrored position the index expression computes. The
                // stored press is then taken out of the values array.
                set2.size--;
                long[] data = set2.metadata;
                int indexMask = set2.mask;
                int group = slot >> 3;
                int groupShift = (slot & 7) << 3;
                data[((slot - 7) & indexMask) + (indexMask & 7) >> 3] = data[group] = (data[group] & ~(255L << groupShift)) | (254L << groupShift);
                Object[] values = set2.values;
                touch = (PressEvent) values[slot];
                values[slot] = null;
            }
            if (touch != null) {
                if (eventSink != null) {
                    NodeUtils.launch(getScope(), null, null, new KeyPressTask(this, touch, null, (byte) 3), 3);
                }
                onRecognized();
            }
            // True only when the key had a stored press, which is then released (kind 3) and
            // reported as a click.
            return touch != null;
        }
        return false;
    }

}
