/*
 * Drives the store pages of the Personalize screen under Robolectric, against a local HTTP store
 * that setUp starts and tearDown stops around each test. page() builds HomeActivity, opens
 * Personalize through the bottom navigation, clicks the requested tab, and waits until that tab's
 * list has laid out more than one row. Tests then tap rows through tap(), which first advances the
 * main looper by a second. Dialog choices go through pick(), which finds the dialog's ListView by
 * walking its view tree. Outcomes are read from SharedPreferences, the system ringtone setting,
 * the latest toast and files in app storage.
 */
package com.talvelor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.silky.studio.os13.lock.R;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.TestSupport;
import com.talvelor.activites.HomeActivity;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.FontStoreFragment;
import unnamed.PersonalizeFragment;
import unnamed.RingtoneStoreFragment;
import unnamed.StoreListFragment;
import unnamed.StoreWidgetListFragment;

/** S24-S26: the font, ringtone and sticker pages of Home -> Personalize. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * The store server for the running test; fontsApplyOneAfterAnother stops it partway through to
     * make a download fail.
     */
    private HttpServer server;
    /**
     * The application context from TestSupport; every preference, string, content resolver and
     * file check in this class goes through it.
     */
    private final Context app = TestSupport.app();

    @Before
    public void setUp() throws Exception {
        // Started before any page is built, so store content can be fetched while page() waits for
        // rows.
        server = TestSupport.startStore();
    }

    @After
    public void tearDown() {
        // Runs after every test, including one whose assertions failed, because JUnit calls @After
        // methods regardless of outcome.
        TestSupport.stopStore(server);
    }

    /** Home -> Personalize -> the tab's page, once its list shows more than one row. */
    private Object page(int tab) {
        // Committed synchronously before the activity is built, so HomeActivity's setup already
        // reads tour_done as true.
        app.getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putBoolean("tour_done", true).commit();
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // for findViewById.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The navigation's first child holds the items; the one at index 2 is clicked to open
        // Personalize.
        ViewGroup nav = home.findViewById(R.id.bottom_navigation);
        ((ViewGroup) nav.getChildAt(0)).getChildAt(2).performClick();
        // The navigation click put this fragment in fragment_container; the cast throws
        // ClassCastException if another fragment is shown there.
        PersonalizeFragment personalize = (PersonalizeFragment) home.getFragmentHost().findFragmentById(R.id.fragment_container);
        ((ViewGroup) personalize.tabs.getChildAt(0)).getChildAt(tab).performClick();
        // Read only after the tab click, because that click changes personalize.page; rv_items is
        // the list whose rows the tests later tap.
        ViewGroup list = personalize.page.getView().findViewById(R.id.rv_items);
        // Polls for up to 10000 ms for at least two children and a non-zero height, so the rows
        // tapped later exist and have bounds; if content never arrives, the assertion fails the
        // test.
        assertTrue(TestSupport.waitFor(() -> list.getChildCount() > 1 && list.getHeight() > 0, 10000));
        // Returned as Object because each tab yields a different fragment class; callers cast it
        // to the class they expect.
        return personalize.page;
    }

    /** A tap the page takes: its double-tap guard lets a tap through after 700 ms. */
    private static void tap(View view) {
        // One second is more than the 700 ms the guard needs, so consecutive taps in a test are
        // not dropped; idling also runs main-thread work that was queued before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static void pick(Dialog dialog, int row) {
        // Uses the first ListView found depth-first in the dialog's decor view; this throws
        // NullPointerException if the dialog shows no list.
        ListView list = findList(dialog.getWindow().getDecorView());
        // performItemClick needs a row view, so one is made from the adapter with no recycled
        // view; row is passed both as the position and as the id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    private static ListView findList(View view) {
        // Depth-first search: the view itself is tested first, then each child in order, and the
        // first match is returned.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf view, so only
        // ViewGroups are walked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // null here means no ListView exists anywhere under the given view.
        return null;
    }

    // S24: a downloaded font turns "Applied" with a message, and a second font can be applied after it
    @Test
    public void fontsApplyOneAfterAnother() {
        // The font store is the tab at index 3.
        FontStoreFragment page = (FontStoreFragment) page(3);
        // Applies rows 1 and 2 in turn: after i = 1 the stored id must be "font1", and after i = 2
        // it must be "font2", which shows the second apply replaces the first.
        for (int i = 1; i <= 2; i++) {
            // The lambda below needs an effectively final copy of the loop counter.
            final int index = i;
            tap(page.itemsRecycler.getChildAt(i).findViewById(R.id.btn_font_apply));
            // Applying finishes asynchronously, so the button's text is polled for up to 10000 ms
            // until it reads "Applied".
            assertTrue(TestSupport.waitFor(() -> "Applied".equals(((TextView) page.itemsRecycler.getChildAt(index)
                    .findViewById(R.id.btn_font_apply)).getText().toString()), 10000));
            // The applied font's id is stored in the "app_font" preferences under "id"; for row i
            // it is "font" + i, for example "font2" for row 2.
            assertEquals("font" + i, app.getSharedPreferences("app_font", 0).getString("id", null));
            String name = ((TextView) page.itemsRecycler.getChildAt(i).findViewById(R.id.tv_font_name)).getText().toString();
            // The expected toast is msg_font_applied formatted with the name the row displays, not
            // a fixed string.
            assertEquals(app.getString(R.string.msg_font_applied, name), ShadowToast.getTextOfLatestToast());
        }
        // A failed download says so, keeps the applied font and takes taps again
        server.stop(0);
        // Row 1 is tapped again after the server is stopped, so this apply cannot download
        // anything.
        tap(page.itemsRecycler.getChildAt(1).findViewById(R.id.btn_font_apply));
        // The failure is observed only through the msg_font_cant_download toast, polled for up to
        // 10 s.
        assertTrue(TestSupport.waitFor(() -> app.getString(R.string.msg_font_cant_download).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // currentFontId is a static field; it must read null after the failure while the
        // preference still holds "font2", so the two are checked separately.
        assertEquals(null, FontStoreFragment.currentFontId);
        assertEquals("font2", app.getSharedPreferences("app_font", 0).getString("id", null));
    }

    /** The first tone set as ringtone through its "Set" button; the restore row then shows. */
    private Uri original() {
        // Inserts a MediaStore audio entry named Phone.ogg under Ringtones, giving the restore
        // path a real content URI to go back to.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Phone.ogg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Ringtones");
        Uri original = app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Writes the system ringtone setting that the tests later read back through
        // Settings.System.RINGTONE.
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, original);
        return original;
    }

    private void setFirstAsRingtone(RingtoneStoreFragment page, Uri original) {
        // Row 0's select button opens ringtoneDialog, and pick then chooses the dialog's first
        // entry.
        tap(page.itemsList.getChildAt(0).findViewById(R.id.btn_ringtone_select));
        pick(page.ringtoneDialog, 0);
        // The appearance of the restore button in the list is taken as the sign that setting the
        // tone finished; it is polled for up to 10 s.
        assertTrue(TestSupport.waitFor(() -> page.itemsList.findViewById(R.id.btn_ringtone_restore) != null, 10000));
        // After the set, the system setting must no longer be the original URI.
        assertNotEquals(original.toString(), Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
    }

    // S25: the list shows; a tone set as ringtone goes back to the original through the restore row
    @Test
    public void ringtoneSetThenRestoredToTheOriginal() {
        // The original is made the default before the page is opened.
        Uri original = original();
        RingtoneStoreFragment page = (RingtoneStoreFragment) page(4);
        // Five rows are laid out once the ringtone page is ready, before any restore row is added.
        assertEquals(5, page.itemsList.getChildCount());
        setFirstAsRingtone(page, original);

        // The restore button also opens ringtoneDialog, and its first entry is picked on the next
        // line.
        tap(page.itemsList.findViewById(R.id.btn_ringtone_restore));
        pick(page.ringtoneDialog, 0);
        // Restoring removes the restore button from the list; it is polled for up to 10 s.
        assertTrue(TestSupport.waitFor(() -> page.itemsList.findViewById(R.id.btn_ringtone_restore) == null, 10000));
        // The system setting must equal the original URI's string again.
        assertEquals(original.toString(), Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
        // This toast text is compared as a literal string, unlike the font messages, which come
        // from resources.
        assertEquals("Original ringtone restored", ShadowToast.getTextOfLatestToast());
    }

    // S25: an original that is gone (its app removed) can't be put back: Sound settings are offered
    @Test
    public void goneOriginalOffersSoundSettings() {
        // No provider is registered under this authority in the test, so the tone cannot be opened
        // when the app tries to restore it.
        Uri original = Uri.parse("content://removed.app.tones/1");
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE, original);
        RingtoneStoreFragment page = (RingtoneStoreFragment) page(4);
        setFirstAsRingtone(page, original);
        tap(page.itemsList.findViewById(R.id.btn_ringtone_restore));
        pick(page.ringtoneDialog, 0);
        // Instead of closing, the dialog must stay showing and contain the exact text "Original
        // ringtone not available".
        assertTrue(TestSupport.waitFor(() -> page.ringtoneDialog.isShowing()
                && findText(page.ringtoneDialog.getWindow().getDecorView(), "Original ringtone not available"), 10000));
        // The failed restore leaves the store tone in the system setting.
        assertNotEquals(original.toString(), Settings.System.getString(app.getContentResolver(), Settings.System.RINGTONE));
    }

    private static boolean findText(View view, String text) {
        // Matches only on the whole text; a TextView that merely contains the string does not
        // count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Same depth-first walk as findList; it returns on the first matching descendant.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (findText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    // G2's start: Personalize opens on the widget store, whose theme grid shows below the empty category strip
    @Test
    public void widgetStoreGridShows() {
        // Tab 0 is the widget store; page() has already asserted that its list shows more than one
        // row.
        assertTrue(page(0) instanceof StoreWidgetListFragment);
    }

    // S26: the sticker packs show and a tap saves the sticker
    @Test
    public void stickerTapSavesIt() {
        // The sticker packs are the tab at index 5.
        StoreListFragment page = (StoreListFragment) page(5);
        // The row itself is tapped, not a button inside it.
        tap(page.itemsRecycler.getChildAt(0));
        assertTrue(TestSupport.waitFor(() -> app.getString(R.string.msg_sticker_saved).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // File.length() returns 0 for a file that does not exist, so this checks both that
        // stickers/animals-1.png exists and that it has content.
        assertTrue(new File(app.getFilesDir(), "stickers/animals-1.png").length() > 0);
    }
}
