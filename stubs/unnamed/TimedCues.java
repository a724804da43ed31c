/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

import java.util.ArrayList;

public class TimedCues {
    public TimedCues(ArrayList<SubtitleCue> arrayList, long j, long j2) {
    }
}
