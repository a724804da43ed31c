/*
 * apply reads and decodes one theme file, then posts the result to the callback through the main
 * handler. The callback gets null when the file is absent or cannot be read or parsed.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.Unit;

/**
 * Kind 5: reads one store theme with all its widgets from its file (ThemeWidgetHelper.themeFile),
 * in the store's coroutine scope, and hands it (or null) to the callback on the main thread.
 */
public final class SuspendTask implements BinaryFunction {
    public final byte kind;
    public final ResultCallback callback;
    public final Context context;
    public final String themeId;
    public final Object continuation;

    public SuspendTask(ResultCallback callback, Context context, String themeId, Object continuation, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.context = context;
        this.themeId = themeId;
        this.continuation = continuation;
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        Theme theme = null;
        try {
            File file = ThemeWidgetHelper.INSTANCE.themeFile(this.context, this.themeId);
            // A missing file is not an error: the callback still runs, with null.
            if (file.exists()) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                theme = ThemeWidgetHelper.INSTANCE.getJson().decodeFromString(Theme.Companion.serializer(), text);
            }
        } catch (Exception e) {
            theme = null;
        }
        // Copied to a final local so the posted Runnable can capture it.
        final Theme result = theme;
        // Because the result is posted, the callback runs on the main thread after apply has
        // returned, never inside it.
        MainHandler.handler.post(new Runnable() {
            @Override
            public void run() {
                SuspendTask.this.callback.onResult(result);
            }
        });
        return Unit.INSTANCE;
    }
}
