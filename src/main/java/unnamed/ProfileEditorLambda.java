/*
 * Builds the profile editor screen from plain views when invoked. Each entry writes into one of
 * the activity's value maps and redraws the preview. The activity holds all the state: stored
 * merges textValues, pickerValues and listValues, both for currentValues and for Save. Picker
 * buttons only record the pending key on the activity and launch its image picker. Save writes the
 * merged map through ProfileStore, repaints that widget and finishes with OK.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.studio.launcherwidgets.ui.ProfileEditorActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * The profile editor's content: a live preview, one entry per text and list field, a picture
 * button per image field, and Save, which stores the values for the widget, repaints it and
 * closes with OK.
 */
public final class ProfileEditorLambda implements BinaryFunction {
    public final ProfileEditorActivity activity;
    public final ProfileFields fields;
    public final WidgetLayout layout;
    public final boolean editTextOnly;
    public final WidgetConfig config;
    public final byte kind;
    /**
     * Set only when apply builds the screen; until then refreshPreview does nothing.
     */
    public ImageView preview;

    public ProfileEditorLambda(ProfileEditorActivity activity, ProfileFields fields, WidgetLayout layout, boolean editTextOnly, WidgetConfig config, byte kind) {
        this.activity = activity;
        this.fields = fields;
        this.layout = layout;
        this.editTextOnly = editTextOnly;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object apply(Object composer, Object flags) {
        final ProfileEditorActivity screen = this.activity;
        LinearLayout column = new LinearLayout(screen);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(screen);
        title.setText(this.layout.label);
        column.addView(title);
        this.preview = new ImageView(screen);
        column.addView(this.preview);
        for (Object item : this.fields.textFields) {
            TextField field = (TextField) item;
            addEntry(column, field.label, screen.textValues, field.key);
        }
        // Text fields are always shown; list entries and picker buttons appear only when
        // editTextOnly is false.
        if (!this.editTextOnly) {
            for (Object item : this.fields.listKeys) {
                String key = (String) item;
                addEntry(column, key, screen.listValues, key);
            }
            for (Object item : this.fields.pickerFields) {
                final PickerField field = (PickerField) item;
                Button pick = new Button(screen);
                pick.setText(field.label);
                pick.setOnClickListener(view -> {
                    // The key is stored before the launch so that the picked image can be matched
                    // to this field.
                    screen.pendingPickerKey = field.key;
                    PickRequest request = new PickRequest();
                    request.mediaType = ImageOnly.INSTANCE;
                    screen.pickImageLauncher.launch(request, null);
                });
                column.addView(pick);
            }
        }
        Button save = new Button(screen);
        save.setText(android.R.string.ok);
        save.setOnClickListener(view -> save(screen));
        column.addView(save);
        ScrollView scroll = new ScrollView(screen);
        scroll.addView(column);
        screen.setContentView(scroll);
        // Registering this object on the activity lets the activity call refreshPreview later.
        screen.editorContent = this;
        refreshPreview();
        return Unit.INSTANCE;
    }

    private void addEntry(LinearLayout column, String label, final StateMap values, final String key) {
        EditText entry = new EditText(this.activity);
        entry.setHint(label);
        // A key with no value yet starts empty instead of showing the text "null".
        Object current = values.get(key);
        entry.setText(current == null ? "" : current.toString());
        entry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the entry's full current text under the key and rerenders, so
                // the preview tracks the typing.
                values.put(key, s.toString());
                refreshPreview();
            }
        });
        column.addView(entry);
    }

    public void refreshPreview() {
        if (this.preview != null) {
            // Width and height are floored at 1 so the division never hits zero. The ratio is then
            // clamped to 0.5–4: a 2×1 layout gives 2.0, while a 10×1 layout is held at 4.0.
            int width = Math.max(1, this.layout.width);
            int height = Math.max(1, this.layout.height);
            this.preview.setImageBitmap(PreviewLambda.render(this.activity, this.layout, RangeUtils.clampFloat((float) width / height, 0.5F, 4.0F)));
        }
    }

    /** The values being edited, keyed as they are stored (list fields under their social key). */
    public static WidgetConfig currentValues(ProfileEditorActivity screen) {
        // Each stored string is wrapped as a JsonValue, giving the same shape that
        // ProfileStore.load returns.
        LinkedHashMap values = new LinkedHashMap<>();
        for (Object item : stored(screen).entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            values.put(entry.getKey(), JsonValue.of((String) entry.getValue()));
        }
        return new WidgetConfig(values);
    }

    static Map stored(ProfileEditorActivity screen) {
        LinkedHashMap values = new LinkedHashMap<>();
        // Order matters here: picker values overwrite text values that share a key. List values
        // are renamed to their social key and then overwrite both.
        values.putAll(screen.textValues);
        values.putAll(screen.pickerValues);
        for (Object item : screen.listValues.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            values.put(TemplateFieldScanner.toSocialKey((String) entry.getKey()), entry.getValue());
        }
        return values;
    }

    static void save(ProfileEditorActivity screen) {
        // ProfileStore.save merges over what the widget already holds, so keys not edited here are
        // kept.
        ProfileStore.save(screen, screen.widgetId, stored(screen));
        WidgetUpdater.updateWidgets(screen, java.util.Collections.singletonList(screen.widgetId));
        // -1 is Activity.RESULT_OK, and the appWidgetId extra names the widget the result is for.
        screen.setResult(-1, new Intent().putExtra("appWidgetId", screen.widgetId));
        screen.finish();
    }
}
