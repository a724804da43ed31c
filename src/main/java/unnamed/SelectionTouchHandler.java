/*
 * Tap handler for a text field, called with the tap position. It first gives the field focus or,
 * if the field is already focused, shows the software keyboard. Then, only when the field is
 * focused and enabled, it either moves the cursor to the tapped character or clears an active
 * selection. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SelectionTouchHandler implements NodeKey {

    public final TextFieldState editorState;
    public final FocusRequester dragHandler;
    public final boolean enabled;
    public final SelectionManager selectionHandler;
    public final OffsetMapping offsetMapper;

    public SelectionTouchHandler(TextFieldState editorState, FocusRequester dragHandler, boolean enabled, SelectionManager selectionHandler, OffsetMapping offsetMapper) {
        this.editorState = editorState;
        this.dragHandler = dragHandler;
        this.enabled = enabled;
        this.selectionHandler = selectionHandler;
        this.offsetMapper = offsetMapper;
    }

    @Override public final Object invoke(Object object) {
        Offset event = (Offset) object;
        TextFieldState editorState = this.editorState;
        if (!editorState.isFocused()) {
            FocusRequester.requestFocus(this.dragHandler);
        } else {
            KeyboardController textToolbar = editorState.keyboardController;
            // The keyboard controller may be absent, in which case nothing is shown.
            if (textToolbar != null) {
                ((SoftwareKeyboardController) textToolbar).show();
            }
        }

        boolean isEnabled = this.enabled;
        // Focus is tested again here, so a tap that only requested focus moves the cursor only if
        // focus has already been granted.
        if (editorState.isFocused() && isEnabled) {
            if (editorState.getHandleState() != HandleState.Selection) {
                TextLayoutResultProxy layoutResult = editorState.getLayoutResult();
                if (layoutResult != null) {
                    long localPos = event.packedValue;
                    int offset = layoutResult.getOffsetForPosition(localPos, true);
                    // The layout works on transformed text; the offset mapping converts the hit
                    // back to an offset in the stored value.
                    offset = this.offsetMapper.toOriginal(offset);
                    long selection;
                    // Equal start and end make a collapsed selection, that is, a cursor at the
                    // tapped offset.
                    selection = TextRange.create(offset, offset);
                    ValueHolder selectionState = editorState.valueHolder;
                    ValueCallback commandQueue = editorState.onValueChange;
                    TextFieldValue combinedState = (TextFieldValue) selectionState.value;
                    commandQueue.invoke(TextFieldValue.copy(combinedState, null, selection, 5));
                    String text = ((AnnotatedString) editorState.textDelegate.text).text;
                    int length = text.length();
                    // The cursor handle state is set only when the text is non-empty.
                    if (length > 0) {
                        HandleState cursor = HandleState.Cursor;
                        editorState.handleStateHolder.setValue(cursor);
                    }
                }
            } else {
                this.selectionHandler.deselect(event);
            }
        }
        return Unit.INSTANCE;
    }}
