package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.talvelor.activites.NotificationPermissionActivity;

/** The notification screen's content is padded clear of the system bars. */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        NotificationPermissionActivity.applyWindowInsetsPadding(view, insets);
        return insets;
    }
}
