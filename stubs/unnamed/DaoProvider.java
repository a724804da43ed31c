/* Stand-in for kotlin.jvm.functions.Function0 as the composables' callbacks name it (onBack, onReset...). */
package unnamed;

public interface DaoProvider {
    Object invoke();
}
