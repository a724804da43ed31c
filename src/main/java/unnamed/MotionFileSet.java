package unnamed;

import java.util.List;

/**
 * A motion wallpaper as the list, the downloads and the stored state (MotionStateStore) hold it;
 * the fields are MotionItem's.
 */
public class MotionFileSet extends MotionItem {

    /** One page of the wallpaper API. */
    public static class Response {
        public List<MotionFileSet> data;
    }
}
