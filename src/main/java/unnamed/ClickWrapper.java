package unnamed;

import android.view.View;

/** A click action handed around as an object, run by ClickDispatcher 10 or ActionClickListener 3. */
public interface ClickWrapper extends View.OnClickListener {
}
