/* Stand-in for androidx.core's ViewPropertyAnimatorListener: told when a view animation starts
 * and ends. */
package unnamed;

import android.view.View;

public interface ViewAnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);
}
