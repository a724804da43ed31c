/*
 * Exercises the security options screen and the screens that set and check a PIN or pattern,
 * driving them with real key clicks and synthetic touch strokes under Robolectric. Saved secrets
 * are read back from the default shared preferences under Password and PATTERN, and lock modes
 * from AppStatus; success on a check screen shows as the activity finishing and
 * SecurityOptionsActivity.resultPending turning true. The options tests set the billing and ads
 * test hooks, TestPurchases and TestAdFill, to decide whether PIN and pattern may be turned on.
 * Static state shared across tests is reset after each one.
 */
package com.talvelor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import com.andrognito.patternlockview.PatternLockView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPurchases;
import com.google.android.gms.ads.TestAdFill;
import com.silky.studio.os13.lock.R;
import com.talvelor.TestSupport;
import com.talvelor.activites.OldPasswordSilky;
import com.talvelor.activites.OldPatternSilky;
import com.talvelor.activites.SecurityOptionsActivity;
import com.talvelor.activites.SetPasswordSilky;
import com.talvelor.activites.SetPatternSilky;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.AppStatus;

/** S14-S18: the security options screen and the PIN and pattern set/verify screens. */
@RunWith(RobolectricTestRunner.class)
public class SecurityScreensTest {

    @After
    public void tearDown() {
        // Test purchases, resultPending and ActivityUtil.ready are static and outlive a single
        // test, so each goes back to its start value here.
        TestPurchases.setTestPurchases(Collections.emptyList());
        SecurityOptionsActivity.resultPending = false;
        unnamed.ActivityUtil.ready = false;
    }

    /**
     * Moves the main looper clock forward by the given time, running every delayed task that falls
     * due within it.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the keypad's digit keys, as the user does. */
    private static void type(Activity a, String digits) {
        for (char c : digits.toCharArray()) {
            // Keys are looked up by the name lnum plus the character, so each character must be a
            // digit with a matching key.
            int id = a.getResources().getIdentifier("lnum" + c, "id", a.getPackageName());
            a.findViewById(id).performClick();
        }
        // 200 ms of looper time lets any delayed handling of the last key run before the caller
        // checks.
        idle(200);
    }

    private static void ok(Activity a) {
        a.findViewById(R.id.btn_ok).performClick();
        idle(200);
    }

    /** Draws a pattern through the given cells (row * 3 + column) with one finger stroke. */
    static void draw(PatternLockView view, int... cells) {
        // A view may not be laid out yet under Robolectric, so a zero-width one is measured and
        // laid out at 300x300 to give the cells real coordinates.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 300, 300);
        }
        // Each cell is the padded-in width or height split three ways; at 300 with no padding, cw
        // = ch = 100.
        float cw = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float ch = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Each touch lands on a cell centre: cell 5 is column 5 % 3 = 2 and row 5 / 3 = 1, so
            // in the 300x300 no-padding case x = 250 and y = 150.
            float x = view.getPaddingLeft() + (cells[i] % 3) * cw + cw / 2;
            float y = view.getPaddingTop() + (cells[i] / 3) * ch + ch / 2;
            // One stroke: DOWN on the first cell, MOVE through the rest a millisecond apart, and
            // an UP on the last cell to end it.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        idle(50);
    }

    private static String nextStarted() {
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns the class name of the next recorded started activity, or null; each call
        // consumes that intent.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void buyNoAds() {
        // Makes the billing test hook report one purchased no_ads item; it must be set before the
        // options screen is built.
        TestPurchases.setTestPurchases(Arrays.asList(
                new Purchase("inapp", "no_ads", "t2-token", Purchase.PurchaseState.PURCHASED)));
    }

    // S15: each digit has its own dot, evenly spaced
    @Test
    public void setPinTwiceStoresItAndEnablesPasscode() {
        SetPasswordSilky a = Robolectric.buildActivity(SetPasswordSilky.class).setup().get();
        // Six digits give six dots whose left edges must be evenly spaced, the step wider than one
        // dot so they do not overlap, and all at the first dot's top.
        type(a, "123456");
        android.view.ViewGroup dots = (android.view.ViewGroup) a.firstPinDot.getParent();
        assertEquals(6, dots.getChildCount());
        int step = dots.getChildAt(1).getLeft() - dots.getChildAt(0).getLeft();
        assertTrue(step > dots.getChildAt(0).getWidth());
        for (int i = 1; i < 6; i++) {
            assertEquals(step, dots.getChildAt(i).getLeft() - dots.getChildAt(i - 1).getLeft());
            assertEquals(dots.getChildAt(0).getTop(), dots.getChildAt(i).getTop());
        }
        // OK moves from the first entry to the repeat; a matching repeat finishes without another
        // OK, saving the PIN and turning the passcode on.
        ok(a);
        type(a, "123456");
        assertTrue(a.isFinishing());
        assertEquals("123456", TestSupport.dp().getString("Password", ""));
        assertTrue(AppStatus.isPasscodeEnabled(a));
    }

    // S15: fewer than 4 digits and a mismatched repeat are refused; digits past 8 are ignored
    @Test
    public void setPinRulesLengthAndMismatch() {
        SetPasswordSilky a = Robolectric.buildActivity(SetPasswordSilky.class).setup().get();
        // Three digits and OK are refused, leaving firstPin empty.
        type(a, "123");
        ok(a);
        assertEquals("", a.firstPin);
        // The refused 123 stays in the entry, so 456789012 adds 45678 to reach the eight-digit cap
        // and the last four digits are dropped, giving 12345678.
        type(a, "456789012");
        assertEquals("12345678", a.enteredPin);
        ok(a);
        // A repeat differing in its last digit neither finishes nor saves; the right eight digits
        // typed next do, so the repeat entry starts over after a mismatch.
        type(a, "12345670");
        assertFalse(a.isFinishing());
        assertEquals("", TestSupport.dp().getString("Password", ""));
        type(a, "12345678");
        assertTrue(a.isFinishing());
        assertEquals("12345678", TestSupport.dp().getString("Password", ""));
    }

    // S16
    @Test
    public void verifyPinRightPassesWrongIsRefused() {
        TestSupport.dp().edit().putString("Password", "2580").commit();
        ActivityController<OldPasswordSilky> c = Robolectric.buildActivity(OldPasswordSilky.class).setup();
        OldPasswordSilky a = c.get();
        // A wrong PIN keeps the screen open, shows msg_wrong_password in the prompt and leaves
        // resultPending false; the right one finishes with result code 5555 and sets it.
        type(a, "1111");
        ok(a);
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.msg_wrong_password), a.txt_enter_passcode.getText().toString());
        assertFalse(SecurityOptionsActivity.resultPending);
        type(a, "2580");
        ok(a);
        assertTrue(a.isFinishing());
        assertTrue(SecurityOptionsActivity.resultPending);
        assertEquals(5555, shadowOf(a).getResultCode());
    }

    // S16: from "change PIN" the right PIN leads on to a new PIN
    @Test
    public void verifyPinForChangeOpensSetPin() {
        TestSupport.dp().edit().putString("Password", "2580").commit();
        // With my_boolean_key set, the right PIN starts SetPasswordSilky to pick a new PIN.
        Intent i = new Intent(TestSupport.app(), OldPasswordSilky.class).putExtra("my_boolean_key", true);
        OldPasswordSilky a = Robolectric.buildActivity(OldPasswordSilky.class, i).setup().get();
        type(a, "2580");
        ok(a);
        assertEquals(SetPasswordSilky.class.getName(), nextStarted());
    }

    // S17
    @Test
    public void setPatternDrawConfirmStoresIt() {
        SetPatternSilky a = Robolectric.buildActivity(SetPatternSilky.class).setup().get();
        // The OK button is visible once a pattern is drawn; OK asks for the repeat, and confirm
        // after a matching repeat saves 0125 and turns pattern lock on.
        draw(a.patternLockView, 0, 1, 2, 5);
        assertEquals(View.VISIBLE, a.okButton.getVisibility());
        a.okButton.performClick();
        draw(a.patternLockView, 0, 1, 2, 5);
        a.confirmButton.performClick();
        assertTrue(a.isFinishing());
        assertEquals("0125", TestSupport.dp().getString("PATTERN", ""));
        assertTrue(AppStatus.isPatternEnabled(a));
    }

    // S17: a different repeat is refused and nothing is stored
    @Test
    public void setPatternMismatchIsRefused() {
        SetPatternSilky a = Robolectric.buildActivity(SetPatternSilky.class).setup().get();
        draw(a.patternLockView, 0, 1, 2, 5);
        a.okButton.performClick();
        // 6, 7, 8 differs from 0, 1, 2, 5, so confirm must leave the screen open with nothing
        // saved.
        draw(a.patternLockView, 6, 7, 8);
        a.confirmButton.performClick();
        assertFalse(a.isFinishing());
        assertEquals("", TestSupport.dp().getString("PATTERN", ""));
        assertFalse(AppStatus.isPatternEnabled(a));
    }

    // S18
    @Test
    public void verifyPatternRightPassesWrongIsRefused() {
        TestSupport.dp().edit().putString("PATTERN", "0125").commit();
        OldPatternSilky a = Robolectric.buildActivity(OldPatternSilky.class).setup().get();
        // Drawing alone triggers the check, with no button: a wrong stroke shows
        // msg_wrong_pattern_please_retry, the right one finishes and sets resultPending.
        draw(a.mPatternLockView, 6, 4, 2);
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.msg_wrong_pattern_please_retry), a.help_text.getText().toString());
        assertFalse(SecurityOptionsActivity.resultPending);
        draw(a.mPatternLockView, 0, 1, 2, 5);
        assertTrue(a.isFinishing());
        assertTrue(SecurityOptionsActivity.resultPending);
    }

    // S14: PIN on needs two rewarded ads; no fill (ads SDK up, as after the app's start) keeps it locked
    @Test
    public void pinOnHeldWithoutAdsOpenedByTwoRewards() {
        ActivityController<SecurityOptionsActivity> c = Robolectric.buildActivity(SecurityOptionsActivity.class).setup();
        SecurityOptionsActivity a = c.get();
        // With no purchase, turning PIN on opens the ad dialog and leaves the toggle unchecked.
        a.passcodeToggle.performClick();
        idle(10);
        assertTrue(a.adDialog.isShowing());
        assertFalse(a.passcodeToggle.isChecked());
        // With the ads helper initialised but no fill queued, tapping watch and idling eleven
        // seconds starts nothing, keeps the dialog up and leaves the passcode off.
        unnamed.ActivityUtil.initialize(a);
        a.adDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(11000);
        assertNull(nextStarted());
        assertTrue(a.adDialog.isShowing());
        assertFalse(AppStatus.isPasscodeEnabled(a));

        // Two fills are queued; after two taps nothing is started yet, a third tap closes the
        // dialog.
        TestAdFill.fillNextLoad();
        TestAdFill.fillNextLoad();
        a.adDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        a.adDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertNull(nextStarted());
        a.adDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertFalse(a.adDialog.isShowing());
        // Only after pause and resume, as on coming back to the screen, is SetPasswordSilky
        // started for result.
        c.pause().resume();
        Intent setPin = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SetPasswordSilky.class.getName(), setPin.getComponent().getClassName());
    }

    // S14: PIN off goes through the PIN check; its result turns the passcode off
    @Test
    public void pinOffAfterVerifiedPin() {
        TestSupport.dp().edit().putString("Password", "2580").commit();
        AppStatus.setPasscodeEnabled(true, TestSupport.app());
        SecurityOptionsActivity a = Robolectric.buildActivity(SecurityOptionsActivity.class).setup().get();
        assertTrue(a.passcodeToggle.isChecked());
        // With the passcode on, clicking the toggle starts the PIN check for result instead of
        // turning it off directly.
        a.passcodeToggle.performClick();
        Intent verify = shadowOf(a).getNextStartedActivityForResult().intent;
        OldPasswordSilky old = Robolectric.buildActivity(OldPasswordSilky.class, verify).setup().get();
        type(old, "2580");
        ok(old);
        // The check screen's own result code is handed back through receiveResult, and that result
        // turns both the toggle and the passcode off.
        shadowOf(a).receiveResult(verify, shadowOf(old).getResultCode(), null);
        assertFalse(a.passcodeToggle.isChecked());
        assertFalse(AppStatus.isPasscodeEnabled(a));

        // Change passcode opens the PIN check with my_boolean_key true, the flag that leads on to
        // setting a new PIN.
        a.findViewById(R.id.rl_changePasscode).performClick();
        Intent change = shadowOf(a).getNextStartedActivity();
        assertEquals(OldPasswordSilky.class.getName(), change.getComponent().getClassName());
        assertTrue(change.getBooleanExtra("my_boolean_key", false));
    }

    // S14: pattern on is premium; the no_ads purchase opens it (and PIN on without ads)
    @Test
    public void patternOnHeldUnpaidOpenedByPurchase() {
        SecurityOptionsActivity a = Robolectric.buildActivity(SecurityOptionsActivity.class).setup().get();
        // Unpaid, pattern on shows the premium dialog, leaves the toggle off and starts nothing.
        a.patternToggle.performClick();
        assertFalse(a.patternToggle.isChecked());
        assertTrue(a.premiumDialog.isDialogShowing());
        assertNull(nextStarted());

        // The purchase is set before the second activity is built, and the 100 ms idle lets its
        // posted work run; then pattern and PIN each go straight to their set screens for result.
        buyNoAds();
        SecurityOptionsActivity paid = Robolectric.buildActivity(SecurityOptionsActivity.class).setup().get();
        idle(100);
        paid.patternToggle.performClick();
        assertEquals(SetPatternSilky.class.getName(),
                shadowOf(paid).getNextStartedActivityForResult().intent.getComponent().getClassName());
        paid.passcodeToggle.performClick();
        assertEquals(SetPasswordSilky.class.getName(),
                shadowOf(paid).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    // S14: an empty password hint is refused; a typed one is saved to USER_HINT
    @Test
    public void passwordHintIsSaved() {
        AppStatus.setPasscodeEnabled(true, TestSupport.app());
        SecurityOptionsActivity a = Robolectric.buildActivity(SecurityOptionsActivity.class).setup().get();
        a.findViewById(R.id.rl_passcodeHint).performClick();
        idle(10);
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_hint)).setText("  ");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(d.isShowing());
        assertFalse(TestSupport.dp().contains("USER_HINT"));
        assertEquals(a.getString(R.string.msg_enter_hint_2), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.et_hint)).setText("my dog");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(d.isShowing());
        assertEquals("my dog", TestSupport.dp().getString("USER_HINT", ""));
    }
}
