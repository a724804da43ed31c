/*
 * Binds a shared list of Notification entities to RecyclerView rows in either a compact
 * single-line layout or a full card layout, chosen by compactMode. Each bind schedules a staggered
 * entrance animation remembered per notification key, rebuilds the row's blur background, and
 * fills icon, texts, counts, progress and action buttons before attaching click listeners that
 * lead to expand/collapse, actions and replies. performAction and sendReply fire the
 * notification's PendingIntents; activity launches are routed through the service's lock panel
 * instead of being sent directly. The list passed to the constructor is kept by reference, so
 * refresh must be called after it changes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.entity.Notification;
import com.talvelor.services.MAccessibilityService;
import com.silky.studio.os13.lock.R;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.PreDrawBlurController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationAdapter extends RecyclerAdapter implements BaseListAdapter {

    /**
     * Stored by reference from the constructor; getItemCount reports 0 when it is null.
     */
    public final ArrayList notifications;
    public final NotificationEventListener listener;
    public final Context context;
    /**
     * Set to the container of the most recent onCreateViewHolder call.
     */
    public ViewGroup recyclerParent;
    /**
     * When non-null, used as the blur source for every row instead of each row's root view.
     */
    public ViewGroup topContainer;
    /**
     * Selects view type 1 (compact) for every row; a change shows up only on rows bound or created
     * afterwards, for example after refresh().
     */
    public boolean compactMode;

    /**
     * Position of the current new row in a burst of binds; it grows while new rows arrive within
     * 100 ms of each other and drops back to 0 otherwise.
     */
    public int staggerIndex;
    public long lastBindTime;
    /**
     * Caps the stagger, so a row never waits more than 6 × 40 = 240 ms past its bind time.
     */
    private static final int MAX_STAGGER = 6;
    private static final long STAGGER_INTERVAL = 40;

    /**
     * Maps a notification key to the uptime in milliseconds when its entrance animation starts. It
     * is insertion-ordered, so eviction removes the key that was added first.
     */
    public final LinkedHashMap animationStartTimes = new LinkedHashMap<>();
    private static final int MAX_ANIMATION_ENTRIES = 300;

    public NotificationAdapter(final MAccessibilityService context, ArrayList notifications, NotificationEventListener listener) {
        super();
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    /** Rebinds every row after the shared list changed. */
    @Override
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Cancels any running rotation first so quick toggles do not fight; 180 degrees marks expanded
     * and 0 collapsed.
     */
    public static void rotateArrow(View arrow, boolean toExpanded) {
        if (arrow == null) return;
        arrow.animate().cancel();
        arrow.animate()
                .rotation(toExpanded ? 180f : 0f)
                .setDuration(250)
                .start();
    }

    public static void animateParentTransition(View view) {
        View parent = view;
        // Climbs to the highest ancestor that is still below the RecyclerView, normally the row's
        // item view, or the window root if no RecyclerView is above.
        while (parent.getParent() instanceof ViewGroup && !(parent.getParent() instanceof RecyclerView)) {
            parent = (View) parent.getParent();
        }

        if (parent instanceof ViewGroup) {
            TransitionSet transition = new TransitionSet();
            transition.setOrdering(TransitionSet.ORDERING_TOGETHER);
            transition.addTransition(new ChangeBounds());
            transition.addTransition(new Fade(Fade.IN));
            transition.addTransition(new Fade(Fade.OUT));
            transition.setDuration(250);

            // Must be called before the visibility or size changes it should animate. Layout
            // changes inside that subtree on the next frame then move their bounds and fade
            // together over 250 ms.
            TransitionManager.beginDelayedTransition((ViewGroup) parent, transition);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type; 1 and 0 are matched in onCreateViewHolder to pick the
        // compact or full layout.
        return compactMode ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return notifications != null ? notifications.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the container
        // only supplies layout params.
        final View itemView = LayoutInflater.from(context).inflate(
                viewType == 1 ? R.layout.notification_compact_item : R.layout.notification_list_items,
                container, false);
        recyclerParent = container;
        return new ExpandableText(itemView);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        ExpandableText eT = (ExpandableText) holder;
        // Stops any view animation left on the card content before the holder is reused for
        // another notification.
        eT.cardContent.clearAnimation();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpandableText eT = (ExpandableText) holder;
        final View itemView = eT.itemView;

        final TextView bigTitleTxt = eT.bigTitleTxt;
        final TextView bigTextTxt = eT.bigTextTxt;
        final CircleImageView senderIcon = eT.senderIcon;
        final ImageView bigPictureImg = eT.bigPictureImg;
        final LinearLayout messageListContainer = eT.messageListContainer;

        final TextView headerTxt = eT.headerTxt;
        final ImageView notifIcon = eT.notifIcon;

        final LinearLayout messageRowContainer = eT.messageRowContainer;
        final View media_progress = eT.mediaProgress;
        final ImageView toggleImg = eT.toggleImg;
        final View detailsContainer = eT.detailsContainer;
        final TextView keyCount = eT.keyCount;
        final ProgressBar progressBar = eT.progressBar;
        final Chronometer chronometer = eT.chronometer;

        // Cleared first because only the full-layout branch sets a long-click listener, so a
        // recycled holder bound in compact mode must not keep an old one.
        itemView.setOnLongClickListener(null);
        itemView.setLongClickable(false);

        // An out-of-range position leaves the row unbound after the long-click reset.
        if (position < 0 || position >= notifications.size()) return;
        final Notification notification = (Notification) notifications.get(position);

        // Falls back to package plus post time when the key is null, for example "pkg|12345", so
        // the same notification keeps the same animation entry across binds.
        String animKey = notification.key != null ? notification.key : notification.pack + "|" + notification.postTime;
        long now = SystemClock.uptimeMillis();

        // Items bound in quick succession get a staggered animation start
        Long existingStart = (Long) animationStartTimes.get(animKey);
        if (existingStart == null) {
            // Three new rows bound 10 ms apart get indices 0, 1 and 2, so they start at now, now +
            // 40 and now + 80 ms. A row bound 100 ms or more after the previous new row restarts
            // at 0.
            staggerIndex = (now - lastBindTime < 100) ? staggerIndex + 1 : 0;
            lastBindTime = now;
            existingStart = now + Math.min(staggerIndex, MAX_STAGGER) * STAGGER_INTERVAL;
            animationStartTimes.put(animKey, existingStart);
            // Rows already seen reuse their stored start, so scrolling back to them does not
            // replay the entrance. The map is trimmed to 300 entries by dropping its oldest key.
            if (animationStartTimes.size() > MAX_ANIMATION_ENTRIES) {
                Iterator it = animationStartTimes.keySet().iterator();
                if (it.hasNext()) { it.next(); it.remove(); }
            }
        }
        final long startTime = existingStart;

        itemView.animate().cancel();
        long elapsed = now - startTime;
        // Rows whose 450 ms entrance is already over snap straight to their final alpha, scale and
        // position.
        if (elapsed >= 450L) {
            itemView.setAlpha(1f);
            itemView.setScaleX(1f);
            itemView.setScaleY(1f);
            itemView.setTranslationY(0f);
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            float slideDistance = -16f * density;
            // Progress is derived from elapsed time: at elapsed = 225 ms it is ENTER at 0.5. A row
            // still waiting for its staggered start has negative elapsed and starts from progress
            // 0.
            float initialProgress = elapsed <= 0 ? 0f : Interpolators.ENTER.getInterpolation(
                    elapsed / 450.0f);
            itemView.setAlpha(Math.min(1f, initialProgress));
            // Scale runs from 0.9 to 1 and the slide from -16 dp to 0 as progress goes from 0 to
            // 1, so the row drops into place while fading in.
            float s = 0.9f + 0.1f * initialProgress;
            itemView.setScaleX(s);
            itemView.setScaleY(s);
            itemView.setTranslationY(slideDistance * (1f - initialProgress));
            // At elapsed = -80 the animation waits 80 ms and runs the full 450 ms with ENTER. At
            // elapsed = 200 it starts at once, runs the remaining 250 ms and uses a decelerate
            // curve from the values set above.
            itemView.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f)
                    .setStartDelay(Math.max(0, -elapsed))
                    .setDuration(450L - Math.max(0, elapsed))
                    .setInterpolator(elapsed <= 0 ? Interpolators.ENTER : new DecelerateInterpolator())
                    .start();
        }

        final BlurView blurView = eT.blurView;
        // Blurs against topContainer if set, otherwise the root view. API 31+ uses
        // RenderEffectBlur and older releases use LegacyBlurAlgorithm.
        if (blurView != null){
            final View topView = itemView.getRootView();
            try {
                // With no topContainer and a root that is not a ViewGroup, the blur setup is
                // skipped and the view keeps whatever it had.
                ViewGroup blurTarget = topContainer != null ? topContainer :
                        (topView instanceof ViewGroup ? (ViewGroup) topView : null);
                if (blurTarget != null) {
                    Drawable bg = blurTarget.getBackground();
                    BlurAlgorithm blurAlgorithm;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        blurAlgorithm = new RenderEffectBlur();
                    } else {
                        blurAlgorithm = new LegacyBlurAlgorithm(context);
                    }
                    blurView.n.destroy();
                    PreDrawBlurController controller = new PreDrawBlurController(blurView, blurTarget, blurView.o, blurAlgorithm);
                    blurView.n = controller;
                    // The target's background is used to clear each frame before blurring, with a
                    // fixed radius of 15.
                    controller.frameClearDrawable = bg;
                    controller.blurRadius = 15f;

                    blurView.setOutlineProvider(new CardOutlineProvider(this, (byte) 2));
                    blurView.setClipToOutline(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final TextView time_Txt = eT.timeTxt;

        // A non-null timeTxt means the holder came from the compact layout, which takes this
        // single-line branch; otherwise the full card branch below runs.
        if(time_Txt != null){
            notifIcon.clearColorFilter();

            if (notification.icon != null) {
                notifIcon.setImageBitmap(notification.icon);
            }else {
                try {
                    // getApplicationIcon throws when the package cannot be found, and the default
                    // icon is used instead.
                    Drawable icon = context.getPackageManager().getApplicationIcon(notification.pack);
                    notifIcon.setImageDrawable(icon);
                } catch (Exception e2) {
                    notifIcon.setImageResource(R.drawable.default_blue);
                }
            }

            // Use the most recent child notification of the group
            Notification ir = notification;
            if (notification.keyMap.size() > 0) {
                for (Notification i : notification.keyMap.values()) {
                    if (i == null){ continue; }
                    // The first non-null child is always taken, then any later child with an equal
                    // or newer postTime. Children posted at 10 and 10 resolve to the one that
                    // comes later in keyMap iteration order.
                    if (ir == notification || i.postTime >= ir.postTime) {
                        ir = i;
                    }
                }
            }
            // An empty or null title falls back to the app name; a null text becomes empty.
            CharSequence tt = ir.tv_title != null && ir.tv_title.length() > 0 ? ir.tv_title : notification.app_name;
            CharSequence tx = ir.tv_text != null ? ir.tv_text : "";

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (tt != null) {
                // Newlines become spaces so the header stays on one line. A title "Title" and text
                // "Body" give "Title  Body" with only "Title" in bold.
                String cleanTitle = tt.toString().replace('\n', ' ');
                ssb.append(cleanTitle);
                ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), 0);
            }
            if (tx.length() > 0) {
                if (ssb.length() > 0) {
                    ssb.append("  ");
                }
                String cleanText = tx.toString().replace('\n', ' ');
                ssb.append(cleanText);
            }
            headerTxt.setText(ssb);
            headerTxt.setTag(notification.isClearable);

            String stamp = ((MAccessibilityService) context).config.formatRelativeTime(notification.postTime);
            time_Txt.setText(stamp != null ? stamp : "");
            int count = notification.keyMap.size();
            // The compact badge appears only for two or more children, and counts above 9 read
            // "9+", for example 12 becomes "9+".
            keyCount.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
            keyCount.setText(count <= 9 ? String.valueOf(count) : "9+");

            itemView.setOnClickListener(new ActionClickListener(this, notification, eT, (byte) 1));

            ViewAnimUtils.applyTouchAnimation(itemView);
        }else{
            // Rows are recycled, so every bind resets the card to its collapsed state: arrow down,
            // details hidden and text limited to two lines.
            toggleImg.setImageResource(R.drawable.ic_chevron_down);
            detailsContainer.setVisibility(View.GONE);
            bigTextTxt.setMaxLines(2);

            notifIcon.clearColorFilter();

            if (notification.icon != null) {
                notifIcon.setImageBitmap(notification.icon);
            } else {
                if (notification.pack != null && !notification.pack.isEmpty()) {
                    try {
                        Drawable icon = context.getPackageManager().getApplicationIcon(notification.pack);
                        notifIcon.setImageDrawable(icon);
                    } catch (Exception e2) {
                        notifIcon.setImageResource(R.drawable.default_blue);
                    }
                } else {
                    notifIcon.setImageResource(R.drawable.default_blue);
                }
            }

            // A big picture is shown only for a single, ungrouped notification; grouped rows
            // always clear it.
            if (notification.picture != null && notification.keyMap.size() == 0) {
                bigPictureImg.setImageBitmap(notification.picture);
                bigPictureImg.setVisibility(View.VISIBLE);
            } else {
                bigPictureImg.setImageBitmap(null);
                bigPictureImg.setVisibility(View.GONE);
            }

            String stamp = ((MAccessibilityService) context).config.formatRelativeTime(notification.postTime);
            if (stamp != null && !stamp.isEmpty()) {
                headerTxt.setText(notification.app_name + " • " + stamp);
            } else {
                headerTxt.setText(notification.app_name);
            }
            headerTxt.setTag(notification.isClearable);

            // For grouped notifications the single title and text are hidden and the children
            // appear as rows added by addMessageRows.
            if (notification.keyMap.size() > 0) {
                bigTitleTxt.setVisibility(View.GONE);
                bigTextTxt.setVisibility(View.GONE);
                senderIcon.setVisibility(View.GONE);
            } else {
                bigTitleTxt.setVisibility(View.VISIBLE);
                bigTextTxt.setVisibility(View.VISIBLE);

                bigTitleTxt.setText(notification.tv_title);
                bigTextTxt.setText(notification.tv_text);

                if (notification.senderIcon != null) {
                    senderIcon.setVisibility(View.VISIBLE);
                    senderIcon.setImageBitmap(notification.senderIcon);
                } else {
                    senderIcon.setImageResource(0);
                    senderIcon.setVisibility(View.GONE);
                }
            }

            messageListContainer.setTag("collapsed");
            messageListContainer.removeAllViews();
            addMessageRows(notification, messageListContainer);

            messageRowContainer.setVisibility(View.GONE);
            media_progress.setVisibility(View.GONE);

            // Progress views appear only when progressMax is positive. A hidden chronometer is
            // stopped and its base reset to now, so a recycled row does not keep an old timer
            // running.
            if(notification.progressMax > 0){
                if(notification.showChronometer){
                    chronometer.setVisibility(View.VISIBLE);
                    chronometer.start();
                } else {
                    chronometer.setVisibility(View.GONE);
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    chronometer.stop();
                }
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setMax(notification.progressMax);
                progressBar.setProgress(notification.progress);
                progressBar.setIndeterminate(notification.progressIndeterminate);
            } else {
                progressBar.setVisibility(View.GONE);
                chronometer.setVisibility(View.GONE);
                chronometer.setBase(SystemClock.elapsedRealtime());
                chronometer.stop();
            }

            itemView.setOnClickListener(new ExpandCollapseListener(this, notification, eT));

            // Unlike the compact badge, the full card shows the count for any grouped
            // notification, including a single child, again capped at "9+".
            if(notification.keyMap.size() > 0){
                keyCount.setVisibility(View.VISIBLE);
                int keysCount = notification.keyMap.size();
                if (keysCount > 9) keyCount.setText("9+");
                else keyCount.setText(String.valueOf(keysCount));
            } else keyCount.setVisibility(View.GONE);

            toggleImg.setRotation("expanded".equals(messageListContainer.getTag())
                    || messageRowContainer.getVisibility() == View.VISIBLE
                    || detailsContainer.getVisibility() == View.VISIBLE
                    ? 180 : 0);

            // A row can expand if it is grouped, has a bigText that is non-empty and differs from
            // tv_text, or has actions, messaging messages or a picture. A bigText identical to
            // tv_text therefore does not count.
            boolean hasExpandableContent = notification.keyMap.size() > 0;
            if (!hasExpandableContent) {
                hasExpandableContent = notification.bigText != null
                        && !notification.bigText.toString().isEmpty()
                        && !notification.bigText.toString().equals(notification.tv_text.toString());
                if (!hasExpandableContent) {
                    if (notification.actions != null && !notification.actions.isEmpty()) {
                        hasExpandableContent = true;
                    } else if (notification.messagingMessages != null && !notification.messagingMessages.isEmpty()) {
                        hasExpandableContent = true;
                    } else if (notification.picture != null) {
                        hasExpandableContent = true;
                    }
                }
            }
            if (hasExpandableContent) {
                toggleImg.setVisibility(View.VISIBLE);
            } else {
                toggleImg.setVisibility(View.GONE);
                bigTextTxt.post(new DispatchTask2(eT, (byte) 8));
            }

            // MediaStyle rows override the arrow visibility set above with INVISIBLE, which keeps
            // its space, and show the action buttons inline at all times.
            if (notification.template.equals("MediaStyle")) {
                toggleImg.setVisibility(View.INVISIBLE);

                messageRowContainer.setVisibility(View.VISIBLE);
                messageRowContainer.removeAllViews();
                addActionButtons(notification, messageRowContainer);
            }

            toggleImg.setOnClickListener(new ExpandCollapseListener(this, eT, notification));

            itemView.setOnLongClickListener(new ItemLongClickListener());

            ViewAnimUtils.applyTouchAnimation(itemView);
        }
    }

    /**
     * Adds at most two child rows, in keyMap iteration order, skipping null children. A lone child
     * whose text equals the parent's text adds no row and does not count toward the limit.
     */
    public void addMessageRows(Notification notification, LinearLayout parentView){
        int showItemsCount = 0;

        for (final String key : notification.keyMap.keySet()) {
            if(showItemsCount >= 2) break;
            final Notification ir = notification.keyMap.get(key);

            if(ir != null) {
                if (notification.keyMap.size() == 1) {
                    if (notification.tv_text.equals(ir.tv_text)) {
                        continue;
                    }
                    parentView.addView(createMinRow(ir.tv_title, ir.tv_text));
                    showItemsCount++;
                } else {
                    parentView.addView(createMinRow(ir.tv_title, ir.tv_text));
                    showItemsCount++;
                }
            }
        }
    }

    /**
     * Each action becomes an inflated TextView whose click handler receives the action's index.
     * Buttons after the first get 50 px of raw left padding.
     */
    public void addActionButtons(Notification notification, LinearLayout layout){
        if(notification.actions != null){
            for (int i = 0; i < notification.actions.size(); i++) {
                final TextView btn = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.notification_action_item, null);

                // The fallback icon stays in place when loading the action's icon from the posting
                // package's resources fails.
                Drawable actionIcon = context.getResources().getDrawable(R.drawable.ic_bright, null);
                try {
                    actionIcon = context.createPackageContext(notification.pack, 0)
                            .getDrawable(notification.actions.get(i).icon);
                }catch (Exception e) {
                    e.printStackTrace();
                }

                btn.setText(notification.actions.get(i).title);
                btn.setTextColor(-1);

                // MediaStyle buttons are icon-only, with the icon tinted white and the label
                // cleared.
                if (notification.template.equals("MediaStyle")) {
                    actionIcon.setTint(-1);
                    btn.setCompoundDrawablesWithIntrinsicBounds(actionIcon, null, null, null);
                    btn.setText("");
                }
                if (i > 0) {
                    btn.setPadding(50, 5, 5, 5);
                }

                layout.addView(btn);

                btn.setOnClickListener(new ReplyClickListener(this, notification, i, layout, (byte) 0));
            }
        }
    }

    @SuppressLint("InflateParams")
    public LinearLayout createMinRow(CharSequence title, CharSequence text){
        final LinearLayout item = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.notification_min_row_item, null);

        int padding = (int) AppUtils.dpToPx(5.0f, context);

        // An empty title hides the first text view and gives the second 5 dp padding on the top,
        // end and bottom with none at the start. When both are empty, an empty row is still
        // returned.
        if(title == null || title.toString().isEmpty()){
            item.findViewById(R.id.item_text_a).setVisibility(View.GONE);
            item.findViewById(R.id.item_text_b).setPadding(0, padding, padding, padding);
        }else ((TextView) item.findViewById(R.id.item_text_a)).setText(title);

        if(text == null || text.toString().isEmpty()){
            item.findViewById(R.id.item_text_b).setVisibility(View.GONE);
        }else{
            ((TextView) item.findViewById(R.id.item_text_b)).setText(text);
        }

        return item;
    }

    /**
     * Parses messagingMessages as a JSON array of objects with "sender" and "text" fields,
     * treating missing fields as empty strings. A null, empty or unparseable value leaves the
     * container hidden; rows added before a parse failure stay in it but are not shown.
     */
    public void bindMessages(Notification notification, ViewGroup messageContainer) {
        messageContainer.removeAllViews();

        if (notification.messagingMessages == null || notification.messagingMessages.isEmpty()) {
            messageContainer.setVisibility(View.GONE);
            return;
        }

        try {
            JSONArray messages = new JSONArray(notification.messagingMessages);

            if (messages.length() == 0) {
                messageContainer.setVisibility(View.GONE);
                return;
            }

            messageContainer.setVisibility(View.VISIBLE);

            int dynamicGap = (int) AppUtils.dpToPx(12f, context);

            int avatarSize = (int) AppUtils.dpToPx(32f, context);

            for (int i = 0; i < messages.length(); i++) {
                JSONObject m = messages.getJSONObject(i);

                String sender = m.optString("sender", "");
                String text = m.optString("text", "");

                LinearLayout messageRow = new LinearLayout(context);
                messageRow.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Consecutive messages are separated by a 12 dp top margin; the first row has
                // none.
                rowParams.setMargins(0, i == 0 ? 0 : dynamicGap, 0, 0);
                messageRow.setLayoutParams(rowParams);

                TextView avatar = new TextView(context);
                avatar.setGravity(Gravity.CENTER);
                avatar.setTextColor(Color.WHITE);
                avatar.setTextSize(14);
                avatar.setTypeface(null, Typeface.BOLD);

                LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(
                        avatarSize, avatarSize);
                avatar.setLayoutParams(avatarParams);

                // A circle avatar shows the sender's first letter in upper case, or "?" with a
                // gray background for an empty sender.
                String initial = sender.isEmpty() ? "?" : sender.substring(0, 1).toUpperCase();
                avatar.setText(initial);

                GradientDrawable circleBg = new GradientDrawable();
                circleBg.setShape(GradientDrawable.OVAL);

                int avatarColor = Color.GRAY;
                if (!sender.isEmpty()) {
                    int[] colors = {
                            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7,
                            0xFF3F51B5, 0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4,
                            0xFF4CAF50, 0xFF8BC34A, 0xFFFF9800, 0xFFFF5722
                    };
                    // The remainder of the hash by 12 lies between -11 and 11, so abs keeps the
                    // index within 0..11. A hash of -25 gives -1 and picks colors[1].
                    int colorIndex = Math.abs(sender.hashCode() % colors.length);
                    avatarColor = colors[colorIndex];
                }
                circleBg.setColor(avatarColor);
                avatar.setBackground(circleBg);

                LinearLayout textContent = new LinearLayout(context);
                textContent.setOrientation(LinearLayout.VERTICAL);
                // Zero width with weight 1 lets the text column take all space left beside the 32
                // dp avatar.
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1.0f);

                textParams.setMarginStart((int) AppUtils.dpToPx(5f, context));
                textContent.setLayoutParams(textParams);

                TextView senderView = new TextView(context);
                senderView.setTextColor(Color.WHITE);
                senderView.setTextSize(13);
                senderView.setTypeface(null, Typeface.BOLD);
                senderView.setText(sender);

                TextView textView = new TextView(context);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(14);
                textView.setText(text);

                textContent.addView(senderView);
                textContent.addView(textView);

                messageRow.addView(avatar);
                messageRow.addView(textContent);

                messageContainer.addView(messageRow);
            }
        } catch (Exception e) {
            e.printStackTrace();
            messageContainer.setVisibility(View.GONE);
        }
    }

    public void performAction(NotificationAction action){
        try {
            // Torch actions are handed to BackgroundTask on a new thread named "lock-torch" rather
            // than run on the caller's thread.
            if(action.isTorchAction){
                final CameraManager con = (CameraManager) context.getApplicationContext().
                        getSystemService(Context.CAMERA_SERVICE);

                new Thread(new BackgroundTask(con, (byte) 28), "lock-torch").start();

            } else {
                // The SDK check comes first because PendingIntent.isActivity() exists only from
                // API 31. Below that, when unlock is required or the intent opens an activity, the
                // intent is parked on the service and the lock panel is toggled instead of sending
                // it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || action.requiresUnlock
                        || (action.pendingIntent.isActivity()) ) {
                    MAccessibilityService.instance.pendingUnlockIntent = action.pendingIntent;
                    ((MAccessibilityService) context).toggleLockPanel();
                } else {
                    action.pendingIntent.send();
                }
            }
        }catch (Throwable th){
            // Any failure, including a checked CanceledException from send(), is rethrown
            // unchanged without declaring it.
            throw sneakyThrow(th);
        }
    }

    public void sendReply(PendingIntent pendingIntent,
                           RemoteInput[] remoteInput,
                           RemoteInput remoteInputTxt, String reply) {
        // The fill-in intent carries the reply under the text input's result key, and
        // addResultsToIntent receives the full remoteInput array.
        Intent i = new Intent();
        final Bundle dataBundle = new Bundle();

        dataBundle.putString(remoteInputTxt.getResultKey(), reply);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RemoteInput.addResultsToIntent(remoteInput, i, dataBundle);

        // From API 28 the result is marked as free-form text or as a chosen option, depending on
        // whether the text input allows free-form input.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if(remoteInputTxt.getAllowFreeFormInput()){
                RemoteInput.setResultsSource(i, RemoteInput.SOURCE_FREE_FORM_INPUT);
            } else {
                RemoteInput.setResultsSource(i, RemoteInput.SOURCE_CHOICE);
            }
        }

        try {
            // A canceled PendingIntent is printed and the reply is dropped without telling the
            // caller.
            pendingIntent.send(context, 0, i);
        }catch (PendingIntent.CanceledException e){
            e.printStackTrace();
        }
    }

    // Rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
