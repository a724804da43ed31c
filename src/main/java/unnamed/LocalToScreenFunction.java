/*
 * Function object that takes a transform matrix and converts its values to screen space in place,
 * using the node's current layout coordinates, then returns Unit. When the coordinates are absent
 * or detached, the matrix is left unchanged.
 */
package unnamed;

import kotlin.Unit;

public final class LocalToScreenFunction extends ReferenceFunction implements NodeKey {
    public final TextInputNode node;

    public LocalToScreenFunction(TextInputNode node) {
        super(1, InputServiceAdapter.class, "localToScreen",
                "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V",
                0);
        this.node = node;
    }

    @Override
    public final Object invoke(Object matrix) {
        float[] values = ((TransformMatrix) matrix).values;
        Coordinates coordinates = (Coordinates) this.node.coordinatesState.getValue();
        if (coordinates != null) {
            // Detached coordinates are treated the same as missing ones, so no transform is
            // applied.
            if (!coordinates.isAttached()) {
                coordinates = null;
            }
            if (coordinates != null) {
                coordinates.transformToScreen(values);
            }
        }
        return Unit.INSTANCE;
    }
}
