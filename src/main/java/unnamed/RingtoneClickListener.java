/*
 * Click handler for one row's controls, reaching its ringtone store fragment through the adapter's
 * owner. The preview button acts at once. Other clicks pass a throttle and need the fragment
 * attached, then open the set-as dialog directly or, for a paid tone still locked, through a
 * premium dialog whose unlock runs that same step.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.talvelor.entity.RingtoneItem;

/**
 * A ringtone row. Kind 0 (the play button) starts or stops the preview; kinds 1 (Set) and 2 (the
 * row) offer to set the tone, behind the premium dialog while a paid tone is locked.
 */
public final class RingtoneClickListener implements View.OnClickListener {
    public final byte kind;
    public final ItemAdapter adapter;
    public final RingtoneItem item;

    public RingtoneClickListener(ItemAdapter adapter, RingtoneItem item, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        final RingtoneStoreFragment fragment = (RingtoneStoreFragment) this.adapter.owner;
        if (this.kind == 0) {
            fragment.playPreview(this.item);
            return;
        }
        // The throttle check follows the preview branch, so only set-as clicks are rate-limited.
        if (fragment.shouldThrottle()) {
            return;
        }
        Context context = fragment.getContext();
        BaseActivity activity = fragment.getHostActivity();
        if (context == null || activity == null) {
            return;
        }
        // A tone counts as locked only when all three hold: it is paid, ads are neither removed
        // nor active, and its unlock id has no saved unlock.
        if (this.item.isPaid && !CommonUtils.isAdRemovedOrActive(context) && !AdRewardManager.isUnlocked(context, this.item.unlockId())) {
            PremiumDialogController dialog = new PremiumDialogController(activity);
            dialog.adUnitId = this.item.unlockId();
            dialog.themeTitle = this.item.title;
            dialog.itemType = "ringtone";
            final RingtoneItem item = this.item;
            dialog.onUnlock = new Runnable() {
                @Override
                public void run() {
                    fragment.showSetAsDialog(item);
                }
            };
            fragment.sheetController = dialog;
            dialog.showDialog();
            return;
        }
        fragment.showSetAsDialog(this.item);
    }
}
