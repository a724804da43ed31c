/*
 * Callback interface that receives a single float alpha value.
 */
package unnamed;

public interface FloatCallback {

    void setAlpha(final float alpha);

}
