/*
 * The adapter binds a card's views through this holder without searching the view tree again.
 * ExpandCollapseListener reads detailsContainer, messageListContainer, messageRowContainer,
 * bigTextTxt and toggleImg from it to switch a card between its collapsed and expanded forms.
 */
package unnamed;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.silky.studio.os13.lock.R;

import de.hdodenhof.circleimageview.CircleImageView;
import eightbitlab.com.blurview.BlurView;

/**
 * A lock screen notification row (notification_list_items / notification_compact_item), its views
 * looked up once. Some views are read under two names: the header text is also the swipe handle
 * (its tag says whether the notification is clearable), and the body text with the arrow are the
 * expandable text and its expand button.
 */
public final class ExpandableText extends ViewHolder {
    public final BlurView blurView;
    public final View cardContent;
    public final ImageView notifIcon;
    public final TextView headerTxt;
    public final TextView timeTxt;
    public final TextView keyCount;
    public final ImageView toggleImg;
    public final TextView bigTitleTxt;
    public final TextView bigTextTxt;
    public final Chronometer chronometer;
    public final ProgressBar progressBar;
    public final View mediaProgress;
    public final LinearLayout messageListContainer;
    public final CircleImageView senderIcon;
    public final ImageView bigPictureImg;
    public final View detailsContainer;
    public final LinearLayout messageRowContainer;
    public final View dragHandle;
    public final TextView textView;
    public final View expandButton;

    /**
     * Every lookup runs once per holder. An id that the inflated layout lacks leaves its field
     * null, so code that serves both layouts must check before use.
     */
    public ExpandableText(View itemView) {
        super(itemView);
        this.blurView = itemView.findViewById(R.id.bv_notification_item);
        this.cardContent = itemView.findViewById(R.id.card_content);
        this.notifIcon = itemView.findViewById(R.id.iv_icon);
        this.headerTxt = itemView.findViewById(R.id.tv_app_title);
        this.timeTxt = itemView.findViewById(R.id.tv_time);
        this.keyCount = itemView.findViewById(R.id.tv_key_count);
        this.toggleImg = itemView.findViewById(R.id.arrow_iv);
        // bigTitleTxt reads tv_text and bigTextTxt reads sub_tv_text. ExpandCollapseListener
        // writes the expanded text and its line limit into bigTextTxt.
        this.bigTitleTxt = itemView.findViewById(R.id.tv_text);
        this.bigTextTxt = itemView.findViewById(R.id.sub_tv_text);
        this.chronometer = itemView.findViewById(R.id.chronometer);
        this.progressBar = itemView.findViewById(R.id.progress_bar);
        this.mediaProgress = itemView.findViewById(R.id.media_progress);
        this.messageListContainer = itemView.findViewById(R.id.ll_message_list);
        this.senderIcon = itemView.findViewById(R.id.civ_senderIcon);
        this.bigPictureImg = itemView.findViewById(R.id.iv_big_picture);
        this.detailsContainer = itemView.findViewById(R.id.ll_details);
        this.messageRowContainer = itemView.findViewById(R.id.ll_message_row);
        // The three alias fields hold the same objects as headerTxt, bigTextTxt and toggleImg, not
        // copies. Setting text, a tag or visibility through either name changes the one view.
        this.dragHandle = this.headerTxt;
        this.textView = this.bigTextTxt;
        this.expandButton = this.toggleImg;
    }
}
