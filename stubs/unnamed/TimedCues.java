package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TimedCues {
    public TimedCues() {
    }

    public TimedCues(ArrayList<SubtitleCue> arrayList, long j, long j2) {
    }
}
