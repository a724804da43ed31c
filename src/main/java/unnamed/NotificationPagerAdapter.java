/*
 * Pager adapter that builds one card per notification in the given list. Each card inflates a
 * media notification layout, fills in the icon, sender image and texts, adds a white-tinted image
 * button for each notification action and adds a small waveform bars view. instantiateItem adds
 * each page to the ViewPager and destroyItem removes it, and the page's root view is also the key
 * that isViewFromObject compares. getItemPosition returns -2, which is PagerAdapter.POSITION_NONE,
 * so the pager rebuilds its pages whenever the data changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvelor.entity.Notification;
import com.talvelor.services.MAccessibilityService;
import com.talvelor.utils.LockUtils;
import com.talvelor.views.WaveformBarsView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;

public final class NotificationPagerAdapter extends BasePagerAdapter {
    public final Context context;
    public final ArrayList notifications;

    /**
     * The service is used as the Context for inflation, package lookups and resources, and the
     * list is stored without copying, so getCount follows its current size.
     */
    public NotificationPagerAdapter(MAccessibilityService mAccessibilityService, ArrayList arrayList) {
        this.context = mAccessibilityService;
        this.notifications = arrayList;
    }

    @Override
    public final void destroyItem(ViewPager viewPager, int position, Object object) {
        // Each page's key is its own root view, so removing that object removes the page.
        viewPager.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.notifications.size();
    }

    @Override
    public final int getItemPosition() {
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewPager viewPager, int position) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(this.context);
        // The pager is passed as the parent only to get layout params; viewPager.addView attaches
        // the card at the end.
        View viewInflate = layoutInflaterFrom.inflate(R.layout.media_notification_list_items, viewPager, false);
        Notification notification = (Notification) this.notifications.get(position);
        ImageView imageView = (ImageView) viewInflate.findViewById(R.id.iv_icon);
        ImageView shapeableImageView = (ImageView) viewInflate.findViewById(R.id.civ_senderIcon);
        TextView textView = (TextView) viewInflate.findViewById(R.id.tv_app_title);
        TextView textView2 = (TextView) viewInflate.findViewById(R.id.tv_text);
        TextView textView3 = (TextView) viewInflate.findViewById(R.id.sub_tv_text);
        LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(R.id.notification_action_container);
        // Without an icon, the image and its color filter stay as inflated.
        if (notification.icon != null) {
            imageView.setImageBitmap(notification.icon);
            imageView.clearColorFilter();
        }
        // A null or empty conversation title shows just the app name; otherwise the title is
        // appended, as in "Mail • Team".
        if (notification.conversation_title != null && notification.conversation_title.length() > 0) {
            textView.setText(notification.app_name + " • " + notification.conversation_title);
        } else {
            textView.setText(notification.app_name);
        }
        // The title text is set but then hidden.
        textView.setVisibility(View.GONE);
        textView2.setText(notification.tv_title);
        textView3.setText(notification.tv_text);
        // Without a sender icon, the view shows the music_play drawable and keeps its inflated
        // visibility.
        if (notification.senderIcon != null) {
            shapeableImageView.setVisibility(View.VISIBLE);
            shapeableImageView.setImageBitmap(notification.senderIcon);
        } else {
            shapeableImageView.setImageResource(R.drawable.music_play);
        }
        // A click on the whole card passes the notification to a ClickHandler built with byte 10.
        viewInflate.setOnClickListener(new ClickHandler(notification, (byte) 10));
        linearLayout.setVisibility(View.VISIBLE);
        // Clearing first keeps buttons from piling onto any children the layout already had.
        linearLayout.removeAllViews();
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        if (notification.actions != null) {
            for (int i = 0; i < notification.actions.size(); i++) {
                ImageView viewInflate2 = (ImageView) layoutInflaterFrom.inflate(R.layout.notification_action_item_music, null);
                Drawable drawable = null;
                try {
                    // Action icons are resource ids belonging to the posting app, so they are
                    // loaded through a context for notification.pack; a missing package or
                    // resource is logged and leaves that button without an image.
                    drawable = context.createPackageContext(notification.pack, 0).getDrawable(notification.actions.get(i).icon);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (drawable != null) {
                    // -1 is the color int 0xFFFFFFFF, opaque white.
                    drawable.setTint(-1);
                    viewInflate2.setImageDrawable(drawable);
                }
                linearLayout.addView(viewInflate2);
                PermissionHelper.addPressEffect(viewInflate2, viewInflate2, 0.85f);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewInflate2.getLayoutParams();
                // The button was inflated with no parent, so its layout params exist only after
                // the addView above.
                if (layoutParams != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    JsonCodec jsonCodec = LockUtils.jsonCodec;
                    // densityDpi / 160 converts dp to px, so each side gets 16dp; at 480 dpi that
                    // is 3 × 16 = 48 px.
                    marginLayoutParams.setMarginStart((int) (context.getResources().getDisplayMetrics().densityDpi / 160.0f * 16.0f));
                    marginLayoutParams.setMarginEnd((int) (context.getResources().getDisplayMetrics().densityDpi / 160.0f * 16.0f));
                }
                // Each button's listener receives the index i of its action.
                viewInflate2.setOnClickListener(new ActionClicker(notification, i));
            }
        }
        Context context = viewInflate.getContext();
        // density is pixels per dp; the waveform is sized 16 by 14 dp, which is 32 by 28 px at
        // density 2.0.
        float f2 = context.getResources().getDisplayMetrics().density;
        WaveformBarsView waveformsView = new WaveformBarsView(context);

        ViewParent parent = linearLayout.getParent();
        // Placement depends on where the action container sits. If its parent is a horizontal
        // LinearLayout, the waveform goes just before the container, centered vertically with a
        // 6dp end margin. Otherwise, if the root is a RelativeLayout, it is pinned to the top-end
        // corner with 12dp margins; in any other layout no waveform is added.
        if ((parent instanceof LinearLayout) && ((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL) {
            LinearLayout.LayoutParams waveform2 = new LinearLayout.LayoutParams(Math.round(16.0f * f2), Math.round(14.0f * f2));
            waveform2.gravity = Gravity.CENTER_VERTICAL;
            waveform2.setMarginEnd(Math.round(f2 * 6.0f));
            ((LinearLayout) parent).addView(waveformsView, ((LinearLayout) parent).indexOfChild(linearLayout), waveform2);
        } else if (viewInflate instanceof RelativeLayout) {
            RelativeLayout.LayoutParams waveform3 = new RelativeLayout.LayoutParams(Math.round(16.0f * f2), Math.round(14.0f * f2));
            waveform3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            waveform3.addRule(RelativeLayout.ALIGN_PARENT_END);
            waveform3.topMargin = Math.round(f2 * 12.0f);
            waveform3.setMarginEnd(Math.round(f2 * 12.0f));
            ((RelativeLayout) viewInflate).addView(waveformsView, waveform3);
        } else {
            waveformsView = null;
        }

        if (waveformsView != null) {
            // -1 draws the bars in opaque white.
            waveformsView.setBarColor(-1);
        }
        ViewAnimUtils.prepareView(viewInflate);
        viewPager.addView(viewInflate);
        return viewInflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
