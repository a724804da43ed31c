/*
 * Handles a click in one of several ways, chosen by the mode byte given at construction; target,
 * arg1 and arg2 are cast to different types in each branch, so the caller must pass the
 * combination that matches the mode. Mode 0 moves a category selection to the clicked row and
 * tells the category listener. Mode 1 opens a notification through a PendingIntent and drops
 * clearable entries from the list. Mode 2 and every value above 3 save a trimmed EditText entry to
 * default shared preferences and close the dialog, or show a toast when it is empty. Mode 3 opens
 * a theme preview or passes the click on.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.activites.CustomizeLockActivity;
import com.talvelor.activites.SecurityOptionsActivity;
import com.talvelor.activites.ThemePreviewActivity;
import com.talvelor.entity.Notification;
import com.talvelor.entity.ThemeData;
import com.talvelor.entity.ThemeItem;
import com.talvelor.services.MAccessibilityService;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 each have their own branch, and any other value takes
     * the default branch, which casts target to SecurityOptionsActivity.
     */
    public final byte mode;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ActionClickListener(Object target, Object arg1, Object arg2, byte mode) {
        this.mode = mode;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        // Stays -1 unless the holder's position is resolved below, so an unresolved click writes
        // -1 into category.position and passes -1 to the listener.
        int index = -1;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        switch (mode) {
            case 0: {
                CategoryAdapter category = (CategoryAdapter) target;
                ViewHolder holder = (TitleViewHolder) arg1;
                String name = (String) arg2;
                // Read before category.position is overwritten so that both the previously
                // selected row and the new one are refreshed.
                int oldPosition = category.position;
                if (holder.owner != null) {
                    RecyclerView recyclerView = holder.recyclerView;
                    if (recyclerView != null) {
                        RecyclerAdapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            int position = holder.recyclerView.getAdapterPositionInRecyclerView(holder);
                            // The position is used only if the holder still belongs to the adapter
                            // now attached to the RecyclerView; a -1 result or a holder owned by
                            // another adapter leaves index at -1.
                            if (position != -1 && holder.owner == adapter) {
                                index = position;
                            }
                        }
                    }
                }
                category.position = index;
                category.updateSelection(oldPosition);
                category.updateSelection(category.position);
                category.listener.onCategorySelected(category.position, name);
                break;
            }
            case 1: {
                NotificationAdapter adapter = (NotificationAdapter) target;
                Notification notification = (Notification) arg1;
                ViewHolder holder = (ExpandableText) arg2;
                ArrayList notifications = adapter.notifications;
                Context context = adapter.context;
                PendingIntent pendingIntent = notification.pendingIntent;
                // Fall back to the first grouped notification that carries an intent
                search: {
                    if (pendingIntent == null) {
                        HashMap<String, Notification> keyMap = notification.keyMap;
                        if (keyMap != null) {
                            Iterator<Notification> iterator = keyMap.values().iterator();
                            PendingIntent pendingIntent1;
                            // The first grouped notification follows HashMap iteration order,
                            // which is unspecified; when none has an intent, break search leaves
                            // pendingIntent null so the launch-intent fallback below runs.
                            do {
                                if (!iterator.hasNext()) {
                                    break search;
                                }
                                pendingIntent1 = iterator.next().pendingIntent;
                            } while (pendingIntent1 == null);
                            pendingIntent = pendingIntent1;
                        }
                    }
                }
                if (pendingIntent == null) {
                    String pack = notification.pack;
                    if (pack != null && !pack.isEmpty()) {
                        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(notification.pack);
                        if (launchIntentForPackage != null) {
                            // Request code 0 with FLAG_UPDATE_CURRENT means a matching
                            // PendingIntent for the same launch intent is reused with its extras
                            // replaced rather than created anew.
                            pendingIntent = PendingIntent.getActivity(context, 0, launchIntentForPackage, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                    }
                }
                // With no notification intent, no grouped intent and no launch intent, the click
                // does nothing: the listener is not told and the entry stays.
                if (pendingIntent != null) {
                    try {
                        // The intent is stored on the service instance before the listener runs,
                        // so it is already in place when onNotificationClicked is handled; a null
                        // instance throws here, and the catch below skips the listener and the
                        // removal.
                        MAccessibilityService.instance.pendingUnlockIntent = pendingIntent;
                        adapter.listener.onNotificationClicked();
                        int position = holder.getBindingPosition();
                        // The bounds check keeps remove from throwing when the holder is unbound
                        // (-1) or its position is past the end of the list; entries that are not
                        // clearable stay even after they are opened.
                        if (notification.isClearable && position != -1 && position < notifications.size()) {
                            notifications.remove(position);
                            adapter.refresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                CustomizeLockActivity owner = (CustomizeLockActivity) target;
                EditText text = (EditText) arg1;
                AlertDialogHost dialog = (AlertDialogHost) arg2;
                int currentMode = CustomizeLockActivity.DEFAULT_MODE;
                String name = text.getText().toString().trim();
                boolean empty = name.isEmpty();
                // The owner's activity field, not the owner itself, is the Context for both the
                // preferences and the toast.
                CustomizeLockActivity activity = owner.activity;
                // Whitespace-only input counts as empty; the dialog then stays open so the user
                // can try again.
                if (!empty) {
                    String[] permissions = AppUtils.PHONE_STATE_PERMISSIONS;
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("USER_NAME", name).apply();
                    dialog.dismiss();
                } else {
                    Toast.makeText(activity, R.string.msg_enter_name_first, Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 3: {
                ThemeGridAdapter gridAdapter = (ThemeGridAdapter) target;
                ThemeItem item = (ThemeItem) arg1;
                ClickWrapper clickWrapper = (ClickWrapper) arg2;
                // The grid adapter's data field must be a BaseActivity, which is used as the
                // Context that starts the preview.
                Context context = (BaseActivity) gridAdapter.data;
                // Items without a layout get no preview; the same view is handed to clickWrapper
                // instead.
                if (item.getLayout() != null) {
                    // ThemeData is built by serialising the item to JSON and parsing it back, so
                    // only fields whose JSON names match in both classes carry over; the package
                    // and store link are also sent as separate extras.
                    Intent intent = new Intent(context, ThemePreviewActivity.class);
                    // The preview reads ThemeData, whose images are thumb_image/wallpaper_url; the
                    // store item's only image (thumbnail_url) becomes both.
                    ThemeData previewData = (ThemeData) new JsonCodec((byte) 3).fromJson(ThemeData.class, new JsonCodec((byte) 3).toJson(item));
                    previewData.icon = previewData.image = item.getThumbnailUrl();
                    previewData.pkg = item.getPackage();
                    intent.putExtra("theme_json", new JsonCodec((byte) 3).toJson(previewData));
                    intent.putExtra("pkg_name", item.getPackage());
                    intent.putExtra("playstore_url", item.getPlayStoreLink());
                    context.startActivity(intent);
                } else {
                    clickWrapper.onClick(view);
                }
                break;
            }
            default: {
                // Every mode other than 0 to 3 lands here; the flow is the same as mode 2, but the
                // text is stored under USER_HINT and an empty entry shows a different message.
                SecurityOptionsActivity owner2 = (SecurityOptionsActivity) target;
                EditText text2 = (EditText) arg1;
                AlertDialogHost dialog2 = (AlertDialogHost) arg2;
                boolean enabled = SecurityOptionsActivity.resultPending;
                String name2 = text2.getText().toString().trim();
                boolean empty2 = name2.isEmpty();
                SecurityOptionsActivity activity2 = owner2.activity;
                if (!empty2) {
                    String[] permissions2 = AppUtils.PHONE_STATE_PERMISSIONS;
                    PreferenceManager.getDefaultSharedPreferences(activity2).edit().putString("USER_HINT", name2).apply();
                    dialog2.dismiss();
                } else {
                    Toast.makeText(activity2, R.string.msg_enter_hint_2, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
