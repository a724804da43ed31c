/*
 * Saves a countdown's name and target day when its button is clicked. The day chosen in the date
 * picker is turned into local midnight and checked against minDate; an earlier day only shows a
 * toast and changes nothing. Otherwise the trimmed name and the timestamp are written to the
 * widget preferences, the editor's widgets are redrawn and its sheet is closed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.LockScreenEditor;
import com.silky.studio.os13.lock.R;

import java.util.Calendar;

public final class CountdownDateClickListener implements View.OnClickListener {

    public final EditText nameInput;
    public final DatePicker datePicker;
    public final LockScreenEditor editor;
    /**
     * Earliest accepted timestamp in milliseconds; the picked day at 00:00:00.000 local time must
     * be at or after it.
     */
    public final long minDate;

    public CountdownDateClickListener(final LockScreenEditor editor, final DatePicker datePicker, final long minDate, final EditText editText){
        this.editor = editor;
        this.datePicker = datePicker;
        this.minDate = minDate;
        this.nameInput = editText;
    }

    @Override
    public final void onClick(final View v) {
        final Calendar calendar = Calendar.getInstance();

        // Hour, minute and second are zeroed here and milliseconds on the next line, so the stored
        // value is the start of the chosen day in the default time zone. DatePicker months are
        // zero-based, as Calendar expects.
        calendar.set(this.datePicker.getYear(), this.datePicker.getMonth(),
                this.datePicker.getDayOfMonth(), 0, 0, 0);

        calendar.set(Calendar.MILLISECOND, 0);

        final long pickedTime = calendar.getTimeInMillis();

        final MAccessibilityService service = this.editor.service;
        // A pick exactly equal to minDate passes; only strictly earlier days are rejected.
        if(pickedTime < this.minDate){
            Toast.makeText(service, R.string.msg_pick_a_day_after_today, Toast.LENGTH_SHORT).show();

            return;
        }

        final String text = this.nameInput.getText().toString();

        final long timeInMillis = calendar.getTimeInMillis();
        final SharedPreferences prefs = WidgetHelper.getPrefs(service);
        final SharedPreferences.Editor editor = prefs.edit().putString("countdown_name",
                (text == null) ? "" : text.trim());

        // apply() updates the in-memory preferences at once and writes to disk later, so
        // refreshWidgets below already reads the new name and date.
        editor.putLong("countdown_date", timeInMillis).apply();

        this.editor.refreshWidgets();

        this.editor.hideSheet();
    }
}
