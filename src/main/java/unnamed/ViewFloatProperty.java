/*
 * Float property over a View whose axis byte chooses the attribute: 0 alpha, 1 translationX, 2
 * translationY, 3 scaleX, 4 scaleY, 5 rotation, 6 rotationX, and any other value rotationY.
 * setValue and getValue use the same mapping, so a value written through one instance reads back
 * from the same attribute. The target is cast to View, so any other object throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

public final class ViewFloatProperty extends ViewPropertyBase {
    public final byte axis;

    public ViewFloatProperty(byte axis) {
        // The base class receives its own fixed byte tag, separate from axis.
        super((byte) 9);
        this.axis = axis;
    }

    @Override
    public final void setValue(Object object, float value) {
        switch (axis) {
            case 0:
                ((View) object).setAlpha(value);
                break;
            case 1:
                ((View) object).setTranslationX(value);
                break;
            case 2:
                ((View) object).setTranslationY(value);
                break;
            case 3:
                ((View) object).setScaleX(value);
                break;
            case 4:
                ((View) object).setScaleY(value);
                break;
            case 5:
                ((View) object).setRotation(value);
                break;
            case 6:
                ((View) object).setRotationX(value);
                break;
            // Every axis value above 6, or below 0, lands here and writes rotationY.
            default:
                ((View) object).setRotationY(value);
                break;
        }
    }

    @Override
    public final float getValue(Object object) {
        switch (axis) {
            case 0:
                return ((View) object).getAlpha();
            case 1:
                return ((View) object).getTranslationX();
            case 2:
                return ((View) object).getTranslationY();
            case 3:
                return ((View) object).getScaleX();
            case 4:
                return ((View) object).getScaleY();
            case 5:
                return ((View) object).getRotation();
            case 6:
                return ((View) object).getRotationX();
            // Matches the setter's default, so out-of-range axes read rotationY.
            default:
                return ((View) object).getRotationY();
        }
    }
}
