/*
 * Supplies the two composable bodies of the app picker screen as one BinaryFunction, and kind
 * chooses between them. Kind 0 wraps a new kind-1 instance for the same activity in a surface.
 * Kind 1 renders AppPickerScreen.content with a callback bound to the activity's choose method.
 * Both kinds take a composer and an int flag word, and both return Unit.
 */
package unnamed;

import com.game.studio.launcherwidgets.ui.AppPickerActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppPickerLambda implements BinaryFunction {
    public final byte kind;
    public final AppPickerActivity activity;

    public AppPickerLambda(AppPickerActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        pq1 composer = (pq1) obj;
        int flags = (Integer) obj2;
        switch (this.kind) {
            case 0: {
                int stable = AppPickerActivity.$stable;
                // The second argument is false only when the two low flag bits equal 2; for flags
                // = 2 the check receives 0 and false, for flags = 3 it receives 1 and true.
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    // The inner lambda is a kind-1 instance, so the surface's content is the
                    // picker body in the default branch.
                    Surfaces.surface(false, ComposableLambdas.composable(-62708306, new AppPickerLambda(this.activity, (byte) 1), composer), composer, 48);
                } else {
                    composer.Q();
                }
                return unit;
            }
            default: {
                int stable = AppPickerActivity.$stable;
                if (composer.N(flags & 1, (flags & 3) != 2)) {
                    AppPickerActivity appPickerActivity = this.activity;
                    boolean changed = composer.h(appPickerActivity);
                    Object rememberedValue = composer.K();
                    // A fresh reference to choose is built only when the activity check reports
                    // true or the value read back is EmptyMarker.INSTANCE; otherwise the earlier
                    // reference is reused, so AppPickerScreen.content keeps getting the same
                    // callback object.
                    if (changed || rememberedValue == EmptyMarker.INSTANCE) {
                        MethodRef functionReference = new MethodRef(1, appPickerActivity, AppPickerActivity.class, "choose", "choose(Lcom/game/studio/launcherwidgets/ui/InstalledApp;)V", 0, (byte) 1);
                        composer.e0(functionReference);
                        rememberedValue = functionReference;
                    }
                    AppPickerScreen.content((Function1) (KFunction) rememberedValue, composer, 0);
                } else {
                    composer.Q();
                }
                return unit;
            }
        }
    }
}
