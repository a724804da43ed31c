/*
 * Runs one of nineteen click actions (codes 0 to 18), chosen by a byte code fixed at construction,
 * or a theme-loading default for any other code. Each action reads its own types out of the two
 * untyped fields target and payload. Every case casts those fields to the types it expects, so a
 * listener built with a code and objects that don't match fails with a ClassCastException only
 * when it is clicked. The actions include opening permission and settings screens with fallbacks,
 * building the lock screen widget picker sheet, throttled widget launches, rating submission,
 * rewarded-ad unlocking and sticker and wallpaper picks.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.chip.Chip;
import com.talvelor.activites.LanguageActivity;
import com.talvelor.activites.OnboardingActivity;
import com.talvelor.activites.SecurityOptionsActivity;
import com.talvelor.background.WallpaperDetailActivity;
import com.talvelor.entity.FontItem;
import com.talvelor.entity.StickerItem;
import com.talvelor.entity.WallpaperItem;
import com.talvelor.motion.MotionPreviewActivity;
import com.talvelor.services.MAccessibilityService;
import com.talvelor.services.NotificationService;
import com.talvelor.views.LockScreenEditor;
import com.talvelor.views.LockScreenView;
import com.talvelor.views.NowBarView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.IntConsumer;

public final class ActionClickListener3 implements View.OnClickListener {
    // selects which action onClick performs
    public final byte kind;
    /**
     * Receiver of the action; its type depends on kind: an Activity for 0, a BottomSheetDialog for
     * 1 and 4, a LockScreenEditor for 7 and 8, an IntConsumer for 9.
     */
    public final Object target;
    /**
     * Argument of the action, also typed by kind: a help string for 0, an optional Runnable for 1
     * and 13, a dialog for 2 and 15, an Intent for 3, a Runnable array for 9.
     */
    public final Object payload;

    /**
     * Builds the code 18 listener for one wallpaper tile in the theme grid; the int argument is
     * never read.
     */
    public ActionClickListener3(ThemeGridAdapter target, WallpaperItem payload, int ignored) {
        this.kind = 18;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.payload;
        switch (this.kind) {
            // Shows a restricted-permission dialog whose message formats the help string with the
            // payload string; the positive button goes through DialogActionListener code 0, and
            // cancel passes a null listener so it only closes.
            case 0:
                Context dialogContext = (Activity) this.target;
                Object[] helpArgs = {(String) obj};
                DialogBuilder dialogBuilder = new DialogBuilder(dialogContext, 0);
                dialogBuilder.setTitle(R.string.perm_restricted);
                String helpText = dialogContext.getString(R.string.perm_restricted_help, helpArgs);
                ((DialogParams) dialogBuilder.params).message = helpText;
                dialogBuilder.setPositiveButton(R.string.perm_open_app_info, new DialogActionListener(dialogContext, (byte) 0));
                dialogBuilder.setNegativeButton(android.R.string.cancel, null);
                dialogBuilder.show();
                return;
            // Dismisses the sheet before running the optional follow-up, so the runnable runs with
            // the sheet already gone; a null payload just closes the sheet.
            case 1:
                ((BottomSheetDialog) this.target).dismiss();
                Runnable runnable = (Runnable) obj;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            // Closes the sheet first, then opens accessibility settings; if starting that intent
            // throws anything, a long toast asks the user to turn the service on instead.
            case 2:
                ((BottomSheetDialog) obj).dismiss();
                Activity activity = (Activity) this.target;
                try {
                    activity.startActivity(ComposeColorConverter.buildAccessibilitySettingsIntent(activity));
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, R.string.msg_turn_on_accessibility, Toast.LENGTH_LONG).show();
                    return;
                }
            // Starts the intent held in payload; any exception, not only a missing activity, falls
            // back to SettingsFallback.open on the same activity.
            case 3:
                BaseActivity baseActivity = (BaseActivity) this.target;
                Intent intent = (Intent) obj;
                try {
                    baseActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    SettingsFallback.open(baseActivity);
                    return;
                }
            // Closes the sheet and goes straight to SettingsFallback.open for the activity held in
            // payload.
            case 4:
                ((BottomSheetDialog) this.target).dismiss();
                SettingsFallback.open((BaseActivity) obj);
                return;
            // Forwards the tapped font item to the fragment that owns the adapter.
            case 5:
                ItemAdapter fontAdapter = (ItemAdapter) this.target;
                ((FontStoreFragment) fontAdapter.owner).onItemClicked((FontItem) obj);
                return;
            // Changes language only when the tapped code differs from the current selection,
            // refreshing the list before setAppLocale; tapping the selected language does nothing.
            case 6:
                ItemAdapter languageAdapter = (ItemAdapter) this.target;
                String sCode = (String) obj;
                LanguageActivity languageActivity = (LanguageActivity) languageAdapter.owner;
                if (!sCode.equals(languageActivity.selectedLanguage)) {
                    languageAdapter.notifyDataSetChanged();
                    languageActivity.setAppLocale(sCode);
                    return;
                }
                return;
            // Saves the reminder list typed in the edit box: each line is trimmed, blank lines are
            // dropped and the rest are rejoined with single newlines. For example, the lines "
            // milk ", "" and "bread" are stored as milk and bread on two lines under
            // reminder_items.
            case 7:
                LockScreenEditor lockScreenEditor = (LockScreenEditor) this.target;
                EditText editText = (EditText) obj;
                MAccessibilityService mAccessibilityService = lockScreenEditor.service;
                String[] split = editText.getText().toString().split("\n");
                List asList = Arrays.asList(split);
                StringBuilder sb = new StringBuilder();
                Iterator it = asList.iterator();
                while (it.hasNext()) {
                    String trim = ((String) it.next()).trim();
                    if (!trim.isEmpty()) {
                        // The separator goes only between kept lines, so the stored text never
                        // starts or ends with a newline.
                        if (sb.length() > 0) {
                            sb.append('\n');
                        }
                        sb.append(trim);
                    }
                }
                WidgetHelper.prefs(mAccessibilityService).edit().putString("reminder_items", sb.toString()).apply();
                // The sheet is hidden and the views refreshed only after the new list has been
                // written.
                lockScreenEditor.hideSheet();
                lockScreenEditor.refreshViews();
                return;
            // Builds the widget picker sheet for one category: a header row whose click goes to
            // LockScreenOptionsClickListener code 6, then an inner card listing the category's
            // widgets, grouped by size into rows of tiles.
            case 8:
                final LockScreenEditor lockScreenEditor2 = (LockScreenEditor) this.target;
                final WallpaperCategory group = (WallpaperCategory) obj;
                final Context context = lockScreenEditor2.themedContext;
                final LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(1);
                linearLayout.setPadding(0, lockScreenEditor2.dp(12), 0, lockScreenEditor2.dp(16));
                View header = lockScreenEditor2.createWallpaperRow(group);
                header.setOnClickListener(new LockScreenOptionsClickListener(lockScreenEditor2, (byte) 6));
                linearLayout.addView(header);
                LinearLayout linearLayout2 = new LinearLayout(context);
                linearLayout2.setOrientation(1);
                linearLayout2.setBackgroundResource(R.drawable.bg_edit_sheet_inner);
                linearLayout2.setPadding(lockScreenEditor2.dp(16), lockScreenEditor2.dp(24), lockScreenEditor2.dp(16), lockScreenEditor2.dp(16));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card fills the width and
                // wraps its height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.setMargins(lockScreenEditor2.dp(24), lockScreenEditor2.dp(4), lockScreenEditor2.dp(24), 0);
                linearLayout.addView(linearLayout2, layoutParams);
                // One block of rows is built for each size kind from MathUtil.ordinals(2); kind 2
                // gets two tiles per row and every other kind three.
                for (int sizeKind : MathUtil.ordinals(2)) {
                    int perRow = sizeKind == 2 ? 2 : 3;
                    ArrayList arrayList = new ArrayList();
                    // Collects this size's widgets in category order, so each block holds a single
                    // size.
                    for (WidgetType type : group.items) {
                        if (type.size == sizeKind) {
                            arrayList.add(type);
                        }
                    }
                    // Steps by perRow while the inner loop stops at the list end, so the last row
                    // may be short: 7 widgets at 3 per row give rows of 3, 3 and 1.
                    for (int i2 = 0; i2 < arrayList.size(); i2 += perRow) {
                        LinearLayout linearLayout3 = new LinearLayout(context);
                        linearLayout3.setOrientation(0);
                        // Gravity 49 is TOP combined with CENTER_HORIZONTAL.
                        linearLayout3.setGravity(49);
                        for (int i3 = i2; i3 < Math.min(i2 + perRow, arrayList.size()); i3++) {
                            final WidgetType widgetType = (WidgetType) arrayList.get(i3);
                            LinearLayout linearLayout4 = new LinearLayout(context);
                            linearLayout4.setOrientation(1);
                            linearLayout4.setGravity(1);
                            linearLayout4.setClickable(true);
                            linearLayout4.setFocusable(true);
                            linearLayout4.setPadding(lockScreenEditor2.dp(4), 0, lockScreenEditor2.dp(4), lockScreenEditor2.dp(16));
                            // The preview and the WidgetPickListener get the same LockWidget
                            // instance, so tapping a tile picks exactly the widget it shows.
                            final LockWidget entry = new LockWidget(group, widgetType);
                            View widgetView = WidgetHelper.createView(lockScreenEditor2.service, entry, true);
                            // Copies the width and height that createView set on the preview, so
                            // the preview keeps its own size inside the tile.
                            linearLayout4.addView(widgetView, new LinearLayout.LayoutParams(widgetView.getLayoutParams().width, widgetView.getLayoutParams().height));
                            TextView textView = new TextView(context);
                            textView.setText(widgetType.label);
                            // -16777216 is opaque black; typeface style 1 is bold and gravity 17
                            // centers the text.
                            textView.setTextColor(-16777216);
                            textView.setTextSize(16.0f);
                            textView.setTypeface(null, 1);
                            textView.setGravity(17);
                            textView.setPadding(0, lockScreenEditor2.dp(12), 0, 0);
                            textView.setMaxLines(2);
                            linearLayout4.addView(textView, new LinearLayout.LayoutParams(-1, -2));
                            TextView textView2 = new TextView(context);
                            String sizeLabel;
                            // Only sizes 1 and 2 have a label, 1x1 and 2x1.
                            if (sizeKind != 1) {
                                if (sizeKind != 2) {
                                    throw null;
                                }
                                sizeLabel = "2x1";
                            } else {
                                sizeLabel = "1x1";
                            }
                            textView2.setText(sizeLabel);
                            textView2.setTextColor(-8750464);
                            textView2.setTextSize(14.0f);
                            textView2.setGravity(17);
                            linearLayout4.addView(textView2);
                            linearLayout4.setOnClickListener(new WidgetPickListener(lockScreenEditor2, entry, (byte) 1));
                            // Width 0 with weight 1 gives every tile in a row an equal share of
                            // the width.
                            linearLayout3.addView(linearLayout4, new LinearLayout.LayoutParams(0, -2, 1.0f));
                        }
                        linearLayout2.addView(linearLayout3, new LinearLayout.LayoutParams(-1, -2));
                    }
                }
                lockScreenEditor2.showSheet(linearLayout, true, false);
                return;
            // Passes the clicked view's Integer tag to the consumer, then runs the first Runnable
            // in the payload array; the view must carry an Integer tag or the unboxing throws.
            case 9:
                ((IntConsumer) this.target).accept(((Integer) view.getTag()).intValue());
                ((Runnable) ((Runnable[]) obj)[0]).run();
                return;
            // Opens a lock screen widget at most once per 2000 ms; lastTime is set before the
            // open, so a second tap within two seconds is ignored even if the first open threw.
            case 10:
                LockScreenView lockScreenView = (LockScreenView) this.target;
                LockWidget widget = (LockWidget) obj;
                ExecutorService executorService = LockScreenView.executor;
                if (System.currentTimeMillis() - lockScreenView.lastTime >= 2000) {
                    lockScreenView.lastTime = System.currentTimeMillis();
                    MAccessibilityService mAccessibilityService2 = lockScreenView.service;
                    try {
                        // With neither PIN nor pattern set the control center is just hidden; with
                        // either one the lock panel is toggled instead, then the widget opens.
                        // Exceptions are printed and swallowed.
                        if (!LockSettings.isPinEnabled(mAccessibilityService2) && !LockSettings.isPatternEnabled(mAccessibilityService2)) {
                            mAccessibilityService2.hideControlCenter();
                        } else {
                            mAccessibilityService2.toggleLockPanel();
                        }
                        WidgetHelper.openWidget(mAccessibilityService2, widget);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            // Records the chosen category, checks only the chip that was clicked, unchecks every
            // other child chip, then re-applies the filter.
            case 11:
                MotionFragment motionFragment = (MotionFragment) this.target;
                String str2 = (String) obj;
                motionFragment.selectedCategory = str2;
                for (int i4 = 0; i4 < motionFragment.chipGroup.getChildCount(); i4++) {
                    ((Chip) motionFragment.chipGroup.getChildAt(i4)).setChecked(motionFragment.chipGroup.getChildAt(i4) == view);
                }
                motionFragment.applyFilter();
                return;
            // Serializes the motion set to JSON under motion_item and lets the owning fragment
            // launch the preview activity.
            case 12:
                ItemAdapter motionAdapter = (ItemAdapter) this.target;
                MotionFileSet motionFileSet = (MotionFileSet) obj;
                Intent intent2 = new Intent(view.getContext(), (Class<?>) MotionPreviewActivity.class);
                intent2.putExtra("motion_item", new JsonCodec((byte) 3).toJson(motionFileSet));
                ((MotionFragment) motionAdapter.owner).launchIntent(intent2);
                return;
            // Runs the action only when one is set and the now bar is not being dragged, so taps
            // during a drag do nothing.
            case 13:
                NowBarView nowBarView = (NowBarView) this.target;
                Runnable runnable2 = (Runnable) obj;
                HashMap map = NowBarView.packageContexts;
                if (runnable2 != null && !nowBarView.dragging) {
                    runnable2.run();
                }
                return;
            // Handles an onboarding permission step by ordinal after setting autoAdvance: 0 shows
            // the accessibility permission dialog, 1 opens notification listener settings, 2
            // handles the notification permission, and any other ordinal only sets the flag.
            case 14:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                PermissionType step = (PermissionType) obj;
                int i5 = OnboardingActivity.START_INDEX;
                onboardingActivity.autoAdvance = true;
                int iOrdinal = step.ordinal();
                if (iOrdinal != 0) {
                    if (iOrdinal == 1) {
                        try {
                            Intent intent3 = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                            // The component string, package name slash service class name, is sent
                            // both as a plain extra and inside the show_fragment_args bundle under
                            // the same key.
                            String strFlattenToString = onboardingActivity.getPackageName() + "/" + NotificationService.class.getName();
                            Bundle bundle = new Bundle();
                            bundle.putString(":settings:fragment_args_key", strFlattenToString);
                            intent3.putExtra(":settings:fragment_args_key", strFlattenToString);
                            intent3.putExtra(":settings:show_fragment_args", bundle);
                            // Opens with fade animations; any exception shows a toast that the
                            // notification service screen was not found.
                            onboardingActivity.startActivity(intent3, ActivityOptions.makeCustomAnimation(onboardingActivity, R.anim.fade_in, R.anim.fade_out).toBundle());
                            return;
                        } catch (Exception e) {
                            Toast.makeText(onboardingActivity, R.string.msg_notification_service_not_found, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    if (iOrdinal == 2) {
                        // The first tap sets pendingAdvance and launches the runtime request. On
                        // later taps, if no rationale would be shown, the app's notification
                        // settings open instead, falling back to the app details page if that
                        // launch throws.
                        if (onboardingActivity.pendingAdvance && !PermissionUtil.shouldShowRationale(onboardingActivity, "android.permission.POST_NOTIFICATIONS")) {
                            try {
                                onboardingActivity.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", onboardingActivity.getPackageName()));
                                return;
                            } catch (Exception e) {
                                onboardingActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", onboardingActivity.getPackageName(), null)));
                                return;
                            }
                        }
                        onboardingActivity.pendingAdvance = true;
                        onboardingActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                        return;
                    }
                    return;
                }
                ComposeColorConverter.showAccessibilityPermissionDialog(onboardingActivity, null);
                return;
            // Submits the rating chosen in the holder; a value of 0 means nothing picked and
            // leaves the dialog open.
            case 15:
                RatingHolder holder = (RatingHolder) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) obj;
                Activity ratingActivity = (Activity) holder.target;
                if (holder.value == 0) {
                    return;
                }
                String[] ratingEntries = RatingHolder.RATING_FACES;
                // For any non-zero rating the one-time rating flag is stored as false before the
                // dialog closes.
                PreferenceManager.getDefaultSharedPreferences(ratingActivity).edit().putBoolean("RATING_DIALOUGE_ONETIME", false).apply();
                dialog.dismiss();
                // A rating of 5 opens the store listing, trying the market scheme first and the
                // web page second, and shows nothing if both fail; any other rating shows a thanks
                // toast.
                if (holder.value == 5) {
                    try {
                        ratingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + ratingActivity.getPackageName())));
                        return;
                    } catch (ActivityNotFoundException e) {
                        try {
                            ratingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + ratingActivity.getPackageName())));
                            return;
                        } catch (ActivityNotFoundException fallbackError) {
                            return;
                        }
                    }
                }
                Toast.makeText(ratingActivity, ratingActivity.getString(R.string.rating_thanks), Toast.LENGTH_LONG).show();
                return;
            // Unlocks the passcode feature through a rewarded ad.
            case 16:
                SecurityOptionsActivity securityOptionsActivity = (SecurityOptionsActivity) this.target;
                Button button = (Button) obj;
                boolean unlocked = SecurityOptionsActivity.resultPending;
                // With no ad ready it starts a load with a PasscodeUnlockRunnable code 0 callback,
                // refreshes the ad button and posts a code 1 runnable after 10 seconds; with an ad
                // ready it shows it under feature_passcode with a RecyclerBounceCallback code 27.
                if (!AdRewardManager.isReady()) {
                    AdRewardManager.load(securityOptionsActivity, new PasscodeUnlockRunnable(securityOptionsActivity, (byte) 0));
                    securityOptionsActivity.updateAdButton();
                    button.postDelayed(new PasscodeUnlockRunnable(securityOptionsActivity, (byte) 1), 10000L);
                    return;
                } else {
                    AdRewardManager.show(securityOptionsActivity, "feature_passcode", new RecyclerBounceCallback(securityOptionsActivity, (byte) 27));
                    return;
                }
            // Adds a sticker only if the fragment has a context, the sticker is not already added
            // and no other sticker is waiting for permission.
            case 17:
                ItemAdapter stickerAdapter = (ItemAdapter) this.target;
                final StickerItem stickerItem = (StickerItem) obj;
                StoreListFragment storeListFragment = (StoreListFragment) stickerAdapter.owner;
                HashSet hashSet = StoreListFragment.featuredPacks;
                Context context2 = storeListFragment.getContext();
                if (context2 == null || StoreListFragment.addedStickerIds.contains(stickerItem.stickerId) || storeListFragment.pendingSticker != null) {
                    return;
                }
                long jElapsedRealtime = SystemClock.elapsedRealtime();
                // Taps less than 500 ms after the last accepted one are dropped; only accepted
                // taps move lastUpdate.
                if (jElapsedRealtime - storeListFragment.lastUpdate < 500) {
                    return;
                }
                storeListFragment.lastUpdate = jElapsedRealtime;
                // From API 29 on, or when the storage write check returns 0, the sticker is added
                // at once. Otherwise it is parked in pendingSticker and the permission request
                // launched; while it stays parked, the guard above blocks further sticker taps.
                if (Build.VERSION.SDK_INT >= 29 || ReceiverRegistrar.checkPermission(context2, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    storeListFragment.addSticker(stickerItem);
                    return;
                } else {
                    storeListFragment.pendingSticker = stickerItem;
                    storeListFragment.launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                    return;
                }
            // A registered selection listener takes the wallpaper; only when there is none does
            // the detail screen open with url, title, id, the item as JSON and type WALLPAPERS.
            case 18:
                ThemeGridAdapter gridAdapter = (ThemeGridAdapter) this.target;
                WallpaperItem item = (WallpaperItem) obj;
                // The adapter's data field is the Context that starts the detail activity.
                Context context3 = (Context) gridAdapter.data;
                WallpaperSelectionListener listener = (WallpaperSelectionListener) gridAdapter.payload;
                if (listener != null) {
                    listener.onWallpaperSelected(item);
                    return;
                }
                Intent intent4 = new Intent(context3, (Class<?>) WallpaperDetailActivity.class);
                intent4.putExtra("url", item.imageUrl);
                intent4.putExtra("title", item.title);
                intent4.putExtra("wallpaper_id", item.id);
                intent4.putExtra("item_json", new JsonCodec((byte) 3).toJson(item));
                intent4.putExtra("type", "WALLPAPERS");
                context3.startActivity(intent4);
                return;
            // Any other kind, including negative byte values, asks the adapter's host to load the
            // themes for the tapped theme's id.
            default:
                ThemeAdapter themeAdapter = (ThemeAdapter) this.target;
                Theme themeEntry = (Theme) obj;
                themeAdapter.host.loadThemesFor(themeEntry.id, themeEntry);
                return;
        }
    }

    /**
     * Builds the code 2 listener; the dialog comes first in the argument list but is still stored
     * as payload.
     */
    public ActionClickListener3(BottomSheetDialog payload, Activity target) {
        this.kind = 2;
        this.payload = payload;
        this.target = target;
    }

    /**
     * General constructor; b becomes kind, so obj and obj2 must have the types that case casts
     * them to.
     */
    public ActionClickListener3(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.payload = obj2;
    }
}
