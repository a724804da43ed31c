/*
 * Three-argument callback whose behaviour is chosen by the kind byte, with state holding the
 * object that kind acts on. The kinds handle cancellation, text selection changes, pointer
 * movement, lock release, disposal, and (for any other kind) building a composed modifier.
 */
package unnamed;

public final class ContinuationAdapter implements TriFunction {
    public final byte kind;
    public final Object state;

    public ContinuationAdapter(SuspendLock lock, LockWaiter waiter) {
        this.kind = 3;
        this.state = lock;
    }

    public ContinuationAdapter(Object obj, byte b) {
        this.kind = b;
        this.state = obj;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Object obj4 = this.state;
        switch (b) {
            case 0:
                Throwable th = (Throwable) obj;
                ((CancelHandler) obj4).onCancel(th);
                return VoidResult.INSTANCE;
            case 1:
                int intValue = ((Number) obj).intValue();
                int intValue2 = ((Number) obj2).intValue();
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                // When the third argument is false, both offsets are mapped through offsetMapping
                // first; when it is true, they are used as given.
                int start = !booleanValue ? ((TextInputNode) obj4).offsetMapping.map(intValue) : intValue;
                int end = !booleanValue ? ((TextInputNode) obj4).offsetMapping.map(intValue2) : intValue2;
                if (((TextInputNode) obj4).enabled) {
                    long j = ((TextInputNode) obj4).value.selection;
                    int i = TextSpan.DEFAULT;
                    // The current selection is packed as a long with the start in the high 32 bits
                    // and the end in the low 32 bits; an unchanged range returns false without
                    // doing anything.
                    if (start == ((int) (j >> 32)) && end == ((int) (j & 4294967295L))) {
                        return Boolean.FALSE;
                    }
                    // An offset below 0 or past the text length hides the toolbar and handles and
                    // rejects the change; for example, an end of 12 on 10-character text is
                    // rejected.
                    if (Math.min(start, end) < 0 || Math.max(start, end) > ((TextInputNode) obj4).value.text.length()) {
                        SelectionController manager = ((TextInputNode) obj4).selectionManager;
                        manager.setToolbarShown(false);
                        manager.setHandleState(HandleMode.None);
                        return Boolean.FALSE;
                    } else if (booleanValue || start == end) {
                        SelectionController manager2 = ((TextInputNode) obj4).selectionManager;
                        manager2.setToolbarShown(false);
                        manager2.setHandleState(HandleMode.None);
                    } else {
                        ((TextInputNode) obj4).selectionManager.enterSelectionMode(true);
                    }
                    ((TextInputNode) obj4).state.onValueChange.invoke(new EditValue(((TextInputNode) obj4).value.text, RangePacker.pack(start, end), null));
                    // True means the new selection was sent through onValueChange with the text
                    // unchanged; a disabled node always returns false.
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 2:
                PointerChange previous = (PointerChange) obj;
                PointerChange current = (PointerChange) obj2;
                PointOffset offset = (PointOffset) obj3;
                ((NodeKey) obj4).invoke(new PointOffset(current.position));
                return VoidResult.INSTANCE;
            case 3:
                Throwable th2 = (Throwable) obj;
                // The owner is cleared before release is called.
                SuspendLock.OWNER.set((SuspendLock) obj4, (Object) null);
                ((SuspendLock) obj4).release(null);
                return VoidResult.INSTANCE;
            case 4:
                Throwable th3 = (Throwable) obj;
                ((Disposer) obj4).dispose();
                return VoidResult.INSTANCE;
            default:
                UiModifier modifier = (UiModifier) obj;
                ComposeContext composer = (ComposeContext) obj2;
                ((Number) obj3).intValue();
                composer.startGroup(1980580247);
                ScreenDensity density = (ScreenDensity) composer.readLocal(AmbientLocals.DENSITY);
                Object cached = composer.cachedValue();
                EmptyMarker empty = ComposeSentinel.EMPTY;
                if (cached == empty) {
                    cached = CommonUtils2.createHolder(new PackedSize(0L));
                    composer.storeCachedValue(cached);
                }
                StateHolder holder = (StateHolder) cached;
                boolean h = composer.changedInstance(obj4);
                Object cached2 = composer.cachedValue();
                // The SelectionUpdater is rebuilt when the controller instance changes, and the
                // DensityUpdater when the density changes; both share the one size holder.
                if (h || cached2 == empty) {
                    cached2 = new SelectionUpdater((SelectionController) obj4, holder, (byte) 1);
                    composer.storeCachedValue(cached2);
                }
                DaoProvider daoProvider = (DaoProvider) cached2;
                boolean f3 = composer.changed(density);
                Object cached3 = composer.cachedValue();
                if (f3 || cached3 == empty) {
                    cached3 = new DensityUpdater(density, holder, (byte) 0);
                    composer.storeCachedValue(cached3);
                }
                NodeKey nodeKey = (NodeKey) cached3;
                DefaultValue defaultValue = DefaultsHolder.VALUE;
                CallbackPair pair = new CallbackPair(daoProvider, nodeKey);
                UiModifier result = ModifierResolver.combine(modifier, pair);
                composer.endGroup(false);
                return result;
        }
    }
}
