/*
 * Draws a photo-crop screen as a column holding a fixed-ratio box, a hint text and a button row.
 * The box shows the bitmap scaled to cover the crop area. The row holds a secondary button bound
 * to content and a primary confirm button. Zoom and both offsets live in remembered float holders
 * shared by the drag handler, the layer transform and the confirm action. Offsets are clamped on
 * every pass to the space by which the scaled image overflows the box. Nodes open as column, box,
 * row and close as box, row, column.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.silky.studio.os13.lock.R;

/**
 * Receives the box-constraints scope, the composer and a change-flag int, and returns the unit
 * result.
 */
public final class PhotoCropContent implements ThreeArgFunction {
    public final float fraction;
    public final Bitmap bitmap;
    public final NoArgFunction content;
    public final SingleArgFunction overlay;

    public PhotoCropContent(float fraction, Bitmap bitmap, NoArgFunction content, SingleArgFunction overlay) {
        this.fraction = fraction;
        this.bitmap = bitmap;
        this.content = content;
        this.overlay = overlay;
    }

    @Override
    public final Object compose(Object obj, Object obj2, Object obj3) {
        Bitmap bitmap;
        BoxConstraintsScope scope = (BoxConstraintsScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int intValue = ((Number) obj3).intValue();
        scope.getClass();
        long constraints = scope.constraints;
        // When the caller passed no change info for the scope, the composer is asked, setting bit
        // 4 if it changed or bit 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // The body runs unless the flags masked with 19 read exactly 18; otherwise the group is
        // skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            // Takes the widest crop that fits both limits at this ratio: max 1080x1600 with
            // fraction 0.75 gives min(1080, 1200) = 1080 wide and 1080 / 0.75 = 1440 high.
            float cropWidth = Math.min(ConstraintsMath.maxWidth(constraints), ConstraintsMath.maxHeight(constraints) * this.fraction);
            float ratio = this.fraction;
            float cropHeight = cropWidth / ratio;
            // Cover fit: the larger ratio makes the bitmap fill both sides; a 2000x1000 bitmap in
            // a 1080x1440 crop gives max(0.54, 1.44) = 1.44.
            float baseScale = Math.max(cropWidth / (bitmap = this.bitmap).getWidth(), cropHeight / bitmap.getHeight());
            // Remembered slots are read in call order, so zoom, offsetX, offsetY, the handler and
            // the later slots must keep this sequence on every pass.
            Object zoomSlot = composer.rememberedValue();
            SlotMarker empty = RememberSlots.EMPTY;
            if (zoomSlot == empty) {
                // Zoom starts at 1, so the first pass shows exactly the cover-fit scale.
                zoomSlot = new MutableFloat(1.0f);
                composer.updateRememberedValue(zoomSlot);
            }
            MutableFloat zoom = (MutableFloat) zoomSlot;
            Object offsetXSlot = composer.rememberedValue();
            if (offsetXSlot == empty) {
                offsetXSlot = new MutableFloat(0.0f);
                composer.updateRememberedValue(offsetXSlot);
            }
            MutableFloat offsetX = (MutableFloat) offsetXSlot;
            Object offsetYSlot = composer.rememberedValue();
            if (offsetYSlot == empty) {
                offsetYSlot = new MutableFloat(0.0f);
                composer.updateRememberedValue(offsetYSlot);
            }
            MutableFloat offsetY = (MutableFloat) offsetYSlot;
            float scale = baseScale * zoom.getFloat();
            float width = this.bitmap.getWidth() * scale;
            float height = this.bitmap.getHeight() * scale;
            // Half the overflow bounds each offset: with the numbers above, 2880 wide gives 900,
            // and 1440 high gives 0, which pins vertical movement.
            float maxOffsetX = Math.max(0.0f, (width - cropWidth) / 2.0f);
            float maxOffsetY = Math.max(0.0f, (height - cropHeight) / 2.0f);
            // Clamping here keeps the stored offsets valid after a zoom or bitmap change shrinks
            // the overflow.
            offsetX.setFloat(RangeMath.coerceIn(offsetX.getFloat(), -maxOffsetX, maxOffsetX));
            offsetY.setFloat(RangeMath.coerceIn(offsetY.getFloat(), -maxOffsetY, maxOffsetY));
            ColumnPolicy columnPolicy = ColumnMeasure.policy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentMap localMap = composer.currentLocalMap();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier columnModifier = ModifierMaterializer.materialize(composer, emptyModifier);
            UiNodeFactory.COMPANION.getClass();
            // When inserting, a fresh layout node is created; otherwise the existing node is
            // reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.apply(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.apply(NodeSetters.setLocalMap, composer, localMap);
            NodeSetter keyHashSetter = NodeSetters.setKeyHash;
            Integer keyHashValue = Integer.valueOf(keyHash);
            NodeUpdates.apply(keyHashSetter, composer, keyHashValue);
            NodeUpdates.syncKeyHash(composer);
            NodeUpdates.apply(NodeSetters.setModifier, composer, columnModifier);
            UiModifier background = Backgrounds.background(Entitlements.withAspectRatio(SizeModifiers.fillWidth, this.fraction), WindowUtils.color(4279242772L), ShapeDefaults.rectangle);
            Float ratioValue = Float.valueOf(this.fraction);
            Object handlerSlot = composer.rememberedValue();
            // The handler is created once and holds the holders rather than their values, so it
            // needs no change keys.
            if (handlerSlot == empty) {
                handlerSlot = new CropDragHandler(zoom, offsetX, offsetY);
                composer.updateRememberedValue(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            PointerInputConfig pointerConfig = PointerInputs.DEFAULT;
            UiModifier boxModifier = background.then(new PointerInputModifier(this.bitmap, ratioValue, handler, 4));
            BoxPolicy boxPolicy = BoxMeasure.policy(Alignments.boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentMap boxLocalMap = composer.currentLocalMap();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.apply(NodeSetters.setMeasurePolicy, composer, boxPolicy);
            NodeUpdates.apply(NodeSetters.setLocalMap, composer, boxLocalMap);
            NodeUpdates.apply(NodeSetters.setKeyHash, composer, Integer.valueOf(boxKeyHash));
            NodeUpdates.syncKeyHash(composer);
            NodeUpdates.apply(NodeSetters.setModifier, composer, boxMaterialized);
            BitmapImage image = new BitmapImage(this.bitmap);
            FillModifier fillModifier = SizeModifiers.fillSize;
            // Uses | rather than || so both comparisons run on every pass and their stored values
            // stay in step with the slot table.
            boolean transformChanged = composer.changedInstance(this.bitmap) | composer.changedFloat(scale);
            Object transformSlot = composer.rememberedValue();
            // The transform captures scale as a plain float while the offsets stay live holders,
            // so it is rebuilt when the bitmap instance or the scale changes.
            if (transformChanged || transformSlot == empty) {
                transformSlot = new CropLayerTransform(this.bitmap, scale, offsetX, offsetY);
                composer.updateRememberedValue(transformSlot);
            }
            AppStatus.image(image, null, LayerModifiers.withLayer(fillModifier, (SingleArgFunction) transformSlot), ContentScaling.DEFAULT, composer, 24624, 232);
            // Closes the box node opened for the image.
            composer.endNode(true);
            // The hint comes from resources, styled with the current typography's body text and
            // padded.
            String hint = RequestPriorities.string(R.string.photo_crop_hint, composer);
            TextStyleSpec hintStyle = ((TypographySet) composer.consume(TypographyLocals.CURRENT)).bodyText;
            long hintColor = WindowUtils.color(4290493380L);
            TextComposables.text(hint, Paddings.padding(emptyModifier, 8.0f, 14.0f, 8.0f, 8), hintColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 384, 0, 131064);
            UiModifier rowModifier = Paddings.padding(emptyModifier, 0.0f, 18.0f, 0.0f, 13);
            RowPolicy rowPolicy = RowMeasure.policy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentMap rowLocalMap = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdates.apply(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.apply(NodeSetters.setLocalMap, composer, rowLocalMap);
            NodeUpdates.apply(NodeSetters.setKeyHash, composer, Integer.valueOf(rowKeyHash));
            NodeUpdates.syncKeyHash(composer);
            NodeUpdates.apply(NodeSetters.setModifier, composer, rowMaterialized);
            ComposableLambda secondaryContent = CropComposables.secondaryButtonContent;
            Buttons.secondary(this.content, null, false, null, null, null, secondaryContent, composer, 805306368);
            SingleArgFunction overlay = this.overlay;
            // All five comparisons run; the action captures overlay, bitmap, crop size and scale
            // by value, so any change among them rebuilds it.
            boolean confirmChanged = composer.changed(overlay) | composer.changedInstance(this.bitmap) | composer.changedFloat(cropWidth) | composer.changedFloat(cropHeight) | composer.changedFloat(scale);
            Object confirmSlot = composer.rememberedValue();
            if (confirmChanged || confirmSlot == empty) {
                CropConfirmAction confirmAction = new CropConfirmAction(overlay, this.bitmap, cropWidth, cropHeight, scale, offsetX, offsetY);
                composer.updateRememberedValue(confirmAction);
                confirmSlot = confirmAction;
            }
            // The remembered action is the primary button's click callback.
            Buttons.primary((NoArgFunction) confirmSlot, Paddings.padding(emptyModifier, 12.0f, 0.0f, 0.0f, 14), false, null, null, null, null, null, CropComposables.primaryButtonContent, composer, 805306416, 508);
            // The first close ends the row, the second the column.
            composer.endNode(true);
            composer.endNode(true);
        } else {
            // Nothing relevant changed, so the content emitted earlier is kept.
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
