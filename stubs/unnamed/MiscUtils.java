/* Stand-in for com.bumptech.glide.util.Executors.directExecutor, as the wallpaper screen names it. */
package unnamed;

import java.util.concurrent.Executor;

public final class MiscUtils {
    public static final Executor sStyleMatcher = TaskExecutors.DIRECT;
}
