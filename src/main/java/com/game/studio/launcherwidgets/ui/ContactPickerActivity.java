/*
 * Lets the user pick a phone number from contacts for one slot of a widget. onCreate reads the
 * widget id and slot, sets a cancel result and finishes if the id is 0. On first creation it fires
 * the contact picker through contactPickLauncher; if launching throws, it logs, shows a toast and
 * closes. onContactPicked takes the picker's result code and data, reads the number from the
 * returned row, stores it, repaints the widget and finishes with OK.
 */
package com.game.studio.launcherwidgets.ui;

import unnamed.WidgetUpdater;
import unnamed.ProfileStore;
import android.net.Uri;
import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.Toast;

import com.silky.studio.os13.lock.R;

import unnamed.RecyclerBounceCallback;
import kotlin.Unit;
import unnamed.BaseActivity;
import unnamed.ActivityResultContract;
import unnamed.ActivityResultLauncher;
import unnamed.Failure;
import unnamed.Results;

/**
 * Picks a phone number for a widget slot through the system contact picker
 * (Intent.ACTION_PICK on ContactsContract.CommonDataKinds.Phone.CONTENT_URI).
 */
public final class ContactPickerActivity extends BaseActivity {

    public int widgetId;
    public int slot = -1;

    /**
     * Built when the activity object is created, before onCreate, so it exists by the time
     * onCreate launches it.
     */
    public final ActivityResultLauncher contactPickLauncher =
            registerForActivityResult(
                    new ActivityResultContract((byte) 3),
                    new RecyclerBounceCallback(this, (byte) 6));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The literal "appWidgetId" key and 0 are the values of AppWidgetManager's widget-id extra
        // key and invalid id, the constants AppPickerActivity uses.
        widgetId = intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;
        slot = intent != null ? intent.getIntExtra("slot", -1) : -1;
        setResult(RESULT_CANCELED);
        if (widgetId == 0) {
            finish();
            return;
        }
        // Skipped when restoring from saved state, so a recreated activity does not launch the
        // picker a second time.
        if (savedInstanceState == null) {
            Intent pickIntent = new Intent(
                    "android.intent.action.PICK",
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            // The launch is wrapped as a result value: Unit on success, or a Failure holding the
            // throwable, which exceptionOrNull hands back.
            Object outcome;
            try {
                contactPickLauncher.launch(pickIntent, null);
                outcome = Unit.INSTANCE;
            } catch (Throwable e) {
                outcome = new Failure(e);
            }
            Throwable throwable = Results.exceptionOrNull(outcome);
            if (throwable != null) {
                Log.w("ContactPickerActivity", "No contact picker on this device", throwable);
                Toast.makeText(this, getString(R.string.contact_pick_failed), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * The contact picker's answer: the chosen number is kept for the slot (slot_N, "tel:" form)
     * and the widget repainted; a cancel only closes.
     */
    public final void onContactPicked(int resultCode, Intent data) {
        // Only an OK result with data yields a URI; otherwise number stays null and the method
        // just finishes with the cancel result set in onCreate.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        String number = null;
        if (uri != null) {
            try (Cursor cursor = getContentResolver().query(uri,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
                // The projection has only the NUMBER column, so index 0 is that column; a null or
                // empty cursor leaves number null.
                if (cursor != null && cursor.moveToFirst()) {
                    number = cursor.getString(0);
                }
            }
        }
        if (number != null) {
            // The number is stored with a tel: prefix, e.g. 12345 becomes tel:12345, and a slot of
            // -1 goes under slot_0.
            ProfileStore.put(this, widgetId, "slot_" + Math.max(0, slot), "tel:" + number);
            WidgetUpdater.updateWidgets(this, java.util.Collections.singletonList(widgetId));
            setResult(RESULT_OK, new Intent().putExtra("appWidgetId", widgetId));
        }
        finish();
    }
}
