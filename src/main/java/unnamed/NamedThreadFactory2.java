/*
 * Thread factory whose type byte picks the thread made for each runnable. Type 0 gives a thread
 * named glide-active-resources that runs the runnable inside a WrappedRunnable. Type 1 gives a
 * BackgroundThread, type 2 a BackgroundThread named fonts-androidx, and any other value a plain
 * thread named ExoPlayer:AudioTrackReleaseThread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final byte type;

    public NamedThreadFactory2(byte type) {
        this.type = type;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            case 0:
                return new Thread(new WrappedRunnable(runnable, (byte) 0), "glide-active-resources");
            case 1:
                return new BackgroundThread(runnable);
            case 2:
                return new BackgroundThread(runnable, "fonts-androidx");
            default:
                String threadName = "ExoPlayer:AudioTrackReleaseThread";
                String tag = AnalyticsTags.tag;
                return new Thread(runnable, threadName);
        }
    }
}
