/* Stand-in for androidx.activity.SystemBarStyle: bar colours and whether the icons are dark. */
package unnamed;

import android.graphics.Color;

public class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    /** Light bars (dark icons); null follows the night mode. */
    public final Boolean lightBars;

    public BarStyle(int lightScrim, int darkScrim, Boolean lightBars) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.lightBars = lightBars;
    }

    /** SystemBarStyle.auto with transparent bars. */
    public static BarStyle defaultStyle() {
        return new BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, null);
    }

    public static BarStyle dark() {
        return new BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, Boolean.FALSE);
    }

    public static BarStyle light() {
        return new BarStyle(Color.TRANSPARENT, Color.TRANSPARENT, Boolean.TRUE);
    }
}
