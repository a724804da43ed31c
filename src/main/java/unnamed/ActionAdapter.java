/*
 * Adapts a provider into a callback chosen by kind. Kind 0 takes the provider's result as a Number
 * and stores it as a float on the argument, for example an Integer 3 becomes 3.0f. Kind 1 only
 * invokes the provider. Any other kind returns the provider's result cast to ComposedResult. The
 * argument is cast to a different type for each kind, so an argument of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;

public final class ActionAdapter implements NodeKey {
    public final DaoProvider source;
    public final byte kind;
    @Override
    public final Object apply(Object defaultShortcut) {
        final DaoProvider soma;
        switch (kind) {
            case 0:
                final FloatTarget furtherDecoding;
                furtherDecoding = (FloatTarget) defaultShortcut;
                soma = source;
                final Object rn = soma.invoke();
                furtherDecoding.setValue(((Number) rn).floatValue());
                return Unit.INSTANCE;
            case 1:
                final ReceiverScope exportedEntryCompatible;
                exportedEntryCompatible = (ReceiverScope) defaultShortcut;
                soma = source;
                soma.invoke();
                return Unit.INSTANCE;
            default:
                final ContentScope subscriber;
                subscriber = (ContentScope) defaultShortcut;
                soma = source;
                final ComposedResult annotationAtomFactory;
                annotationAtomFactory = (ComposedResult) soma.invoke();
                return annotationAtomFactory;
        }
    }

    public ActionAdapter(DaoProvider provider, byte b) {
        kind = b;
        source = provider;
    }
}
