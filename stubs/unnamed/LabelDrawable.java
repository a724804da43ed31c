/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class LabelDrawable {
    public Object labelOpacity;
    public Object tooltipScaleX;
    public Object tooltipScaleY;

    public void invalidateSelf() {
    }
}
