package unnamed;

/** One laid-out line of the clock or date; the minutes start at splitIndex (-1: one colour). */
public final class TextLine {
    public String text;
    public float x;
    public float y;
    public int splitIndex = -1;
    public float splitX;
}
