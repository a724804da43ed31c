/*
 * apply hooks show to the activity's counter and calls it once, so the slot list is rebuilt from
 * stored values whenever the counter fires; each show replaces the whole content view with a fresh
 * column of buttons.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.game.studio.launcherwidgets.ui.AppPickerActivity;
import com.game.studio.launcherwidgets.ui.GroupSlotsActivity;
import kotlin.Unit;

/**
 * The group widget's slots: one row per slot (columns x rows of the binding, 4 when unknown)
 * showing the chosen app; tapping a slot opens the app picker for it. Shown again after each pick.
 */
public final class GroupSlotsLambda implements BinaryFunction {
    public final WidgetConfig binding;
    public final GroupSlotsActivity activity;
    public final byte kind;

    public GroupSlotsLambda(WidgetConfig binding, GroupSlotsActivity activity, byte kind) {
        this.binding = binding;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object apply(Object composer, Object flags) {
        final GroupSlotsActivity screen = this.activity;
        screen.counter.onChange = new Runnable() {
            @Override
            public void run() {
                show();
            }
        };
        show();
        return Unit.INSTANCE;
    }

    void show() {
        final GroupSlotsActivity screen = this.activity;
        // A missing binding gives 4 slots; otherwise width times height with a floor of 1, so a
        // 3x2 binding gives 6 and a zero size still gives 1.
        int count = this.binding == null ? 4 : Math.max(1, this.binding.minWidth * this.binding.minHeight);
        // Reloaded on every call, so a rebuild shows the newly stored pick.
        WidgetConfig values = ProfileStore.load(screen, screen.widgetId);
        LinearLayout column = new LinearLayout(screen);
        column.setOrientation(LinearLayout.VERTICAL);
        for (int slot = 0; slot < count; slot++) {
            // A final copy for the click listener to capture.
            final int index = slot;
            Button button = new Button(screen);
            String chosen = ConfigReader.getString(values, "slot_" + slot, null);
            // Labels count from 1, but the keys and the slot extra count from 0: slot 2 reads
            // slot_2, shows "3. " and launches the picker with slot 2, and "+" marks a slot with
            // nothing stored.
            button.setText((slot + 1) + ". " + (chosen == null ? "+" : chosen));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(screen, AppPickerActivity.class)
                            .putExtra("appWidgetId", screen.widgetId)
                            .putExtra("slot", index);
                    screen.pickLauncher.launch(intent, null);
                }
            });
            column.addView(button);
        }
        screen.setContentView(column);
    }
}
