/* Stand-in for androidx.preference.PreferenceFragmentCompat: the preferences of an XML resource
 * as a list bound to the default preferences (switches, shown at their android:defaultValue until
 * set, and text entries). */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

public class Attachable extends BaseFragment {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** {type, key, title, defaultValue} of each preference added. */
    public final ArrayList<String[]> preferences = new ArrayList<>();
    public LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.onCreate2(savedInstanceState);
    }

    /** onCreatePreferences: subclasses add their preferences here. */
    public void onCreate2(Bundle savedInstanceState) {
    }

    public void addPreferencesFromResource(int xmlRes) {
        Context context = this.requireContext();
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_TAG || parser.getDepth() < 2) {
                    continue;
                }
                String key = parser.getAttributeValue(ANDROID, "key");
                int titleRes = parser.getAttributeResourceValue(ANDROID, "title", 0);
                String title = titleRes != 0 ? context.getString(titleRes) : parser.getAttributeValue(ANDROID, "title");
                String name = parser.getName();
                // Defaults are read only as booleans, and only switch rows use them; the library
                // also keeps string defaults for text preferences.
                String defaultValue = String.valueOf(parser.getAttributeBooleanValue(ANDROID, "defaultValue", false));
                this.preferences.add(new String[]{name.substring(name.lastIndexOf('.') + 1), key, title, defaultValue});
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad preference XML", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        final Context context = this.requireContext();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ScrollView scroll = new ScrollView(context);
        this.list = new LinearLayout(context);
        this.list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(this.list);
        int pad = Math.round(16 * context.getResources().getDisplayMetrics().density);
        for (String[] preference : this.preferences) {
            final String type = preference[0];
            final String key = preference[1];
            if (type.contains("Switch") || type.contains("CheckBox")) {
                Switch row = new Switch(context);
                row.setText(preference[2]);
                row.setPadding(pad, pad, pad, pad);
                // Switch and CheckBox preferences both appear as a platform Switch here; the
                // library draws a CheckBoxPreference as a check box.
                row.setChecked(key != null && prefs.getBoolean(key, Boolean.parseBoolean(preference[3])));
                row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        if (key != null) {
                            prefs.edit().putBoolean(key, checked).apply();
                        }
                    }
                });
                this.list.addView(row);
            } else {
                final TextView row = new TextView(context);
                row.setPadding(pad, pad, pad, pad);
                row.setText(preference[2] + (key != null && prefs.contains(key) ? "\n" + prefs.getString(key, "") : ""));
                final String title = preference[2];
                // Only EditText types react to taps; a ListPreference or another dialog preference
                // is a static row here, where the library opens its dialog.
                if (type.contains("EditText") && key != null) {
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final EditText input = new EditText(context);
                            input.setText(prefs.getString(key, ""));
                            new AlertDialog.Builder(context).setTitle(title).setView(input)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String value = input.getText().toString();
                                            prefs.edit().putString(key, value).apply();
                                            row.setText(title + "\n" + value);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, null).show();
                        }
                    });
                }
                this.list.addView(row);
            }
        }
        return scroll;
    }
}
