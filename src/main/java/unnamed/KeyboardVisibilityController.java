/*
 * Hides and shows the soft keyboard through a WindowInsetsController, falling back to the parent
 * SoftInputController behaviour. The controller comes from the insetsController field when it is
 * set, else from the view's window; with neither, hideIme defers wholly to the superclass. Hiding
 * may also go through InputMethodManager when the insets listener's flag stays false.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The view and insetsController fields are public and read on each call, so they can be set or
 * swapped after construction.
 */
public final class KeyboardVisibilityController extends SoftInputController {
    public View view;
    public WindowInsetsController insetsController;

    @Override // unnamed.SoftInputController
    public final void hideIme() {
        WindowInsetsController windowInsetsController;
        View view = this.view;
        WindowInsetsController storedController = this.insetsController;
        if (storedController == null) {
            if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        } else {
            windowInsetsController = storedController;
        }
        if (windowInsetsController != null) {
            // The flag handed to ControllableInsetsListener is read immediately after the listener
            // is registered. When it is still false and a view exists, the keyboard is also hidden
            // through InputMethodManager using the view's window token.
            AtomicBoolean controllable = new AtomicBoolean(false);
            ControllableInsetsListener insetsListener = new ControllableInsetsListener(controllable);
            windowInsetsController.addOnControllableInsetsChangedListener(insetsListener);
            if (!controllable.get() && view != null) {
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            // The listener only lives for this one call and is removed before the controller hides
            // the IME insets.
            windowInsetsController.removeOnControllableInsetsChangedListener(insetsListener);
            windowInsetsController.hide(WindowInsets.Type.ime());
            return;
        }
        // Reached only when no controller could be found, either stored or from the view.
        super.hideIme();
    }

    @Override // unnamed.SoftInputController
    public final void showIme() {
        WindowInsetsController windowInsetsController;
        View view = this.view;
        // The InputMethodManager lookup happens only below API 33 and only when a view is set.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService("input_method");
            inputMethodManager.isActive();
        }
        WindowInsetsController storedController = this.insetsController;
        if (storedController == null) {
            if (view != null) {
                windowInsetsController = view.getWindowInsetsController();
            } else {
                windowInsetsController = null;
            }
        } else {
            windowInsetsController = storedController;
        }
        if (windowInsetsController != null) {
            // The controller show is skipped when none is available, but super.showIme() below
            // runs on every path, unlike in hideIme.
            windowInsetsController.show(WindowInsets.Type.ime());
        }
        super.showIme();
    }

    /**
     * Arguments go straight to the SoftInputController constructor.
     */
    public KeyboardVisibilityController(Object obj, byte b) {
        super(obj, b);
    }
}
