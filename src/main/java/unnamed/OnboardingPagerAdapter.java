/*
 * Supplies the tour's pages to a ViewPager: position 0 is a permission page with one row per
 * permission, and each later position shows one OnboardingStep with its title, subtitle and a
 * phone preview. The activity's previewViews and loadingViews maps, keyed by pager position, are
 * filled in instantiateItem and emptied in destroyItem, so they hold only pages that currently
 * exist. Each page is attached to the container before the activity is asked to refresh or bind
 * it.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.silky.studio.os13.lock.R;
import com.talvelor.activites.OnboardingActivity;
import com.talvelor.views.PhonePreviewView;

/**
 * Kind 1: the tour's pages. Page 0 asks for the permissions (one row each); the others show a
 * live preview of the app, registered with the screen so it can bind and cycle them.
 */
public final class OnboardingPagerAdapter extends PagerAdapter {
    public final OnboardingActivity activity;
    public final byte kind;

    public OnboardingPagerAdapter(OnboardingActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final int getCount() {
        // One more than introPages for the leading permission page; with 3 steps there are 4
        // pages, indices 0 to 3.
        return this.activity.introPages.size() + 1;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewPager container, int position) {
        OnboardingActivity activity = this.activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View page;
        if (position == 0) {
            page = inflater.inflate(R.layout.onboarding_intro_page, container, false);
            ((TextView) page.findViewById(R.id.intro_page_title)).setText(R.string.app_name);
            ((TextView) page.findViewById(R.id.intro_page_subtitle)).setText(R.string.intro_consent_data);
            LinearLayout rows = page.findViewById(R.id.intro_perm_rows);
            // Cleared first because the pager can destroy and re-create page 0, so rows from an
            // earlier instance are not kept beside the new ones.
            activity.permissionRows.clear();
            activity.addPermissionRow(rows, PermissionType.ACCESSIBILITY, R.drawable.ic_feature_lock,
                    R.string.guide_accessibility, R.string.msg_turn_on_accessibility);
            activity.addPermissionRow(rows, PermissionType.NOTIFICATION_ACCESS, R.drawable.ic_feature_lock,
                    R.string.intro_lock_step_notifications, R.string.permission_txt);
            // The post-notifications runtime permission exists only from API 33, so older versions
            // show two rows.
            if (Build.VERSION.SDK_INT >= 33) {
                activity.addPermissionRow(rows, PermissionType.POST_NOTIFICATIONS, R.drawable.ic_feature_lock,
                        R.string.msg_permission_required, R.string.intro_lock_step_notifications_bar);
            }
            container.addView(page);
            // Runs after the rows are added and the page is attached, so the refresh sees every
            // row just built.
            activity.refreshPermissionRows();
            return page;
        }
        // Positions are offset by one from introPages because of the permission page: position 1
        // shows step 0.
        OnboardingStep step = (OnboardingStep) activity.introPages.get(position - 1);
        page = inflater.inflate(R.layout.onboarding_preview_page, container, false);
        ((TextView) page.findViewById(R.id.intro_page_title)).setText(step.titleRes);
        ((TextView) page.findViewById(R.id.intro_page_subtitle)).setText(step.subtitleRes);
        PhonePreviewView preview = page.findViewById(R.id.intro_preview);
        // Keyed by pager position, not step index; destroyItem removes the same keys.
        activity.previewViews.put(position, preview);
        activity.loadingViews.put(position, page);
        container.addView(page);
        // bindPreviewPage receives only the position, so the map entries must be in place before
        // it runs.
        activity.bindPreviewPage(position);
        return page;
    }

    @Override
    public final void destroyItem(ViewPager container, int position, Object object) {
        PhonePreviewView preview = (PhonePreviewView) this.activity.previewViews.get(position);
        if (preview != null) {
            // The preview's cycle is stopped before its page is dropped, so it does not keep
            // running for a page no longer shown; page 0 has no entry and is passed over by the
            // null check.
            preview.stopCycle();
        }
        this.activity.previewViews.remove(position);
        this.activity.loadingViews.remove(position);
        container.removeView((View) object);
    }
}
