package unnamed;

import com.game.studio.launcherwidgets.ui.WidgetConfigureActivity;

/**
 * Kind 8: the widget picker's answer goes to the configure screen. (In its other role, a house
 * ad's load failure, there is nothing to show.)
 */
public class AdLoadListener implements ActivityResultCallback {
    public final Object target;
    public final byte kind;

    public AdLoadListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (this.kind == 8 && result instanceof ActivityOutcome) {
            ActivityOutcome outcome = (ActivityOutcome) result;
            ((WidgetConfigureActivity) this.target).onPickerResult(outcome.resultCode, outcome.data);
        }
    }

    public void onLoadFailed(AdFailure failure) {
    }
}
