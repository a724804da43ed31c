/*
 * Routes a click to one of many actions, picked by the kind byte fixed at construction, and casts
 * the stored target to the type that action needs. Each instance must therefore be built with a
 * target of the matching type, or the click throws ClassCastException. Kinds 0 to 19 have their
 * own case, and every other value falls to the default, which treats the target as a ThemeAdapter.
 * The actions open screens, dismiss views, clear or unmask text fields, reload store lists and
 * open a dialog. The dispatcher itself keeps no state beyond the target and the kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.material.button.MaterialButtonGroup;
import com.talvelor.activites.AccessibilityGuideActivity;
import com.talvelor.activites.CustomizeLockActivity;
import com.talvelor.activites.LanguageActivity;
import com.talvelor.activites.OnboardingActivity;
import com.talvelor.application.LauncherApp;
import com.talvelor.depth.DepthEditActivity;
import com.talvelor.utils.StoreApi;
import com.talvelor.views.CoachMarkView;
import com.talvelor.views.NowBarView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; a value outside 0 to 19 takes the default branch rather than
     * failing.
     */
    public final byte kind;
    /**
     * Its runtime type must match the case that kind selects, because each branch casts it without
     * a check.
     */
    public final Object target;

    public ClickDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final Activity host = (Activity) target;
                host.startActivity(new Intent(host, AccessibilityGuideActivity.class));
                break;
            }
            case 1: {
                ((AlertDialogHost) target).dismiss();
                break;
            }
            case 2: {
                final ClearTextDelegate host = (ClearTextDelegate) target;
                final EditText edit = host.editText;
                // Does nothing while the delegate has no field.
                if (edit != null) {
                    final Editable value = edit.getText();
                    // Focus is handed to the field only when the clicked view held it, so typing
                    // can continue in the field; otherwise focus stays where it is.
                    final boolean hadFocus = v.hasFocus();
                    if (hadFocus) {
                        host.editText.requestFocus();
                    }
                    if (value != null) {
                        value.clear();
                    }
                    // Runs after clearing, so the icon state is computed from the now empty text.
                    host.refreshIconState();
                }
                break;
            }
            case 3: {
                final CoachMarkView host = (CoachMarkView) target;
                host.dismiss();
                break;
            }
            case 4: {
                final CustomizeLockActivity host = (CustomizeLockActivity) target;
                // Every option is set on the builder before start is called.
                final ImagePickerBuilder pd = new ImagePickerBuilder(host);
                pd.crop = true;
                pd.compress(1024);
                pd.maxWidth = 300;
                pd.maxHeight = 300;
                pd.start();
                break;
            }
            case 5: {
                final WallpapersFragment host = (WallpapersFragment) target;
                host.startActivity(new Intent(host.requireContext(), DepthEditActivity.class));
                break;
            }
            case 6: {
                final FadeHolder host = (FadeHolder) target;
                host.handleClick();
                break;
            }
            case 7: {
                final FontStoreFragment host = (FontStoreFragment) target;
                // The loader is shown and the empty view hidden before the request, and a
                // FontListCallback bound to this fragment receives the result.
                host.loader.setVisibility(View.VISIBLE);
                host.emptyView.setVisibility(View.GONE);
                StoreApi.loadFonts(host.requireContext(), new FontListCallback(host));
                break;
            }
            case 8: {
                final LanguageActivity host = (LanguageActivity) target;
                // The language choice is saved first, so it is recorded whichever screen follows.
                host.getSharedPreferences("language", 0).edit().putBoolean("chosen", true).apply();
                // The preloaded ad is taken and the static slot is cleared at once, so a second
                // click cannot show the same ad again.
                final LoadedInterstitial ad = AdPreloader.pendingAd;
                AdPreloader.pendingAd = null;
                boolean showAd = false;
                // The ad is shown only if all of these hold: it exists,
                // CommonUtils.isAdRemovedOrActive returns false, intro_ad_shown is still false,
                // and ActivityUtil.isUsable accepts the host.
                if (ad != null) {
                    if (!CommonUtils.isAdRemovedOrActive(host)) {
                        if (!host.getSharedPreferences("launch_ads", 0).getBoolean("intro_ad_shown", false)) {
                            if (ActivityUtil.isUsable(host)) {
                                // The flag is written before show is called, so this branch is not
                                // taken again once it has started.
                                host.getSharedPreferences("launch_ads", 0).edit().putBoolean("intro_ad_shown", true).apply();
                                ad.setCallback(new CallbackRunner(host, (byte) 2));
                                // Onboarding is started beneath the ad; unlike the fallback path,
                                // the host is not finished here.
                                host.startActivity(new Intent(host, OnboardingActivity.class));
                                LauncherApp.adShowing = true;
                                AdShowTracker.markShowing();
                                ad.show(host);
                                showAd = true;
                            }
                        }
                    }
                }
                // This is the fallback when any ad condition failed: the app goes straight to
                // onboarding and closes this screen.
                if (!showAd) {
                    host.startActivity(new Intent(host, OnboardingActivity.class));
                    host.finish();
                }
                break;
            }
            case 9: {
                ((ToggleButton) target).toggle();
                break;
            }
            case 10: {
                ((ClickWrapper) target).onClick(v);
                break;
            }
            case 11: {
                final MaterialButtonGroup host = (MaterialButtonGroup) target;
                host.m();
                final PopupMenuHelper popup = (PopupMenuHelper) host.A.q;
                // A popup that is already showing is left alone; one without an anchor is reported
                // through Errors.illegalState instead of being shown.
                if (!popup.isShowing()) {
                    if (popup.anchorView != null) {
                        popup.showPopup(0, 0, false, false);
                    } else {
                        Errors.illegalState("MenuPopupHelper cannot be used without an anchor");
                    }
                }
                break;
            }
            case 12: {
                ((Runnable) target).run();
                break;
            }
            case 13: {
                final NowBarView host = (NowBarView) target;
                final NowBarView.Host owner = host.host;
                // The owner is notified only when it is set, media is present and no drag is in
                // progress, so releasing a drag is not taken as a tap.
                if (owner != null && host.media != null && !host.dragging) {
                    owner.onNotification(host.media);
                }
                break;
            }
            case 14: {
                final NotificationAction host = (NotificationAction) target;
                // Any exception from send is caught and dropped, so a failed send turns the click
                // into a no-op.
                try {
                    if (host.pendingIntent != null) {
                        host.pendingIntent.send();
                    }
                } catch (Exception ignored) {}
                break;
            }
            case 15: {
                final PasswordToggleDelegate host = (PasswordToggleDelegate) target;
                if (host.textField != null) {
                    // The selection end is captured before the transformation is swapped and
                    // restored afterwards, so the cursor keeps its place; a negative value means
                    // there is no selection, and the restore is skipped.
                    final int cursor = host.textField.getSelectionEnd();
                    final boolean currentlyHidden = host.textField != null
                            && (host.textField.getTransformationMethod() instanceof PasswordTransformationMethod);
                    final TextView input = host.textField;
                    // Masked text becomes plain, and any other state becomes masked.
                    if (currentlyHidden) {
                        input.setTransformationMethod(null);
                    } else {
                        input.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (cursor >= 0) {
                        host.textField.setSelection(cursor);
                    }
                    host.refreshIconState();
                }
                break;
            }
            case 16: {
                final RingtoneStoreFragment host = (RingtoneStoreFragment) target;
                host.loader.setVisibility(View.VISIBLE);
                host.emptyView.setVisibility(View.GONE);
                StoreApi.loadRingtones(host.requireContext(), new StoreResultCallback(host));
                break;
            }
            case 17: {
                final ItemAdapter holder = (ItemAdapter) target;
                final RingtoneStoreFragment host = (RingtoneStoreFragment) holder.owner;
                final ArrayList typeNames = host.categoryNames;

                final Activity ctx = host.getActivity();
                // The dialog opens only when the activity is attached and not finishing, the
                // category list is not empty, and shouldThrottle returns false.
                if (ctx != null && !ctx.isFinishing() && !typeNames.isEmpty() && !host.shouldThrottle()) {
                    // The listener gets this copy, so later changes to categoryNames cannot shift
                    // which type a dialog item index refers to.
                    final ArrayList typesList = new ArrayList(typeNames);
                    final String[] labels = new String[typesList.size()];
                    // Each Integer type id is mapped through typeToIndex into TYPE_LABELS. For
                    // example, two ids give two labels in the same order, so dialog item j matches
                    // typesList index j.
                    for (int j = 0; j < labels.length; j++) {
                        final int typeId = (Integer) typesList.get(j);
                        final int index = RingtoneStoreFragment.typeToIndex(typeId);
                        labels[j] = RingtoneStoreFragment.TYPE_LABELS[index];
                    }
                    // The earlier dialog is dismissed before the new one is stored, so only the
                    // latest dialog stays tracked.
                    RingtoneStoreFragment.dismissDialog(host.ringtoneDialog);
                    final DialogBuilder builder = new DialogBuilder(ctx, 0);
                    builder.setTitle(R.string.dialog_restore_original_title);
                    final DialogClickHandler listener = new DialogClickHandler(host, typesList, (byte) 1);
                    final DialogParams params = (DialogParams) builder.params;
                    params.items = labels;
                    params.itemListener = listener;
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    host.ringtoneDialog = builder.show();
                }
                break;
            }
            case 18: {
                final StoreListFragment host = (StoreListFragment) target;
                // When no items are loaded, the categories are fetched again; otherwise the retry
                // reruns the search with currentQuery.
                if (host.items.isEmpty()) {
                    host.loadingBar.setVisibility(View.VISIBLE);
                    host.emptyView.setVisibility(View.GONE);
                    StoreApi.loadStickerCategories(host.requireContext(), new StickerCategoryCallback(host));
                } else {
                    host.search(host.currentQuery);
                }
                break;
            }
            case 19: {
                ((StoreWidgetListFragment) target).loadThemes(true);
                break;
            }
            default: {
                ((ThemeAdapter) target).host.showDefaultGrid();
                break;
            }
        }
    }
}
