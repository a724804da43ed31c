/*
 * Runs one of 29 numbered actions, or a default action, against one target object, chosen by the
 * opcode given at construction. Each branch casts the target to the type it needs, so the opcode
 * and target passed together must agree or run() throws ClassCastException. Two branches post this
 * same task again with postOnAnimation, which makes per-frame loops that end once their own stop
 * tests fail. Branch 0 instead loops on a reference queue and leaves when its thread is
 * interrupted. The other branches are one-shot steps such as dismissing dialogs, replaying touch
 * events, firing notification actions, animating views and scanning launcher apps.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talvelor.activites.ChangeWallpaperActivity;
import com.talvelor.activites.HomeActivity;
import com.talvelor.entity.Notification;
import com.talvelor.views.LockScreenView;
import com.talvelor.widgets.ExpandingItemLayout;
import com.rd.PageIndicatorView;
import com.silky.studio.os13.lock.R;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

// Runnable that performs one of several posted actions on its target, chosen by the opcode.
public final class DispatchTask2 implements Runnable {
  /**
   * Selects the branch in run(). Values 0 through 28 have their own case; any other value,
   * including negative bytes, falls to the default, which expects an ActionRunner.
   */
  public final byte opcode;
  /**
   * Cast in run() to the type its opcode expects, so a mismatch shows up as ClassCastException
   * when the task runs, not when it is built.
   */
  public final Object target;

  /**
   * Takes the target first and the opcode second, the reverse of the field order; neither is
   * checked here.
   */
  public DispatchTask2(Object target, byte opcode) {
    this.opcode = opcode;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (this.opcode) {
      case 0:
        // This branch returns only after an interrupt, or if clean() throws, so it holds whichever
        // thread runs it for as long as it waits.
        RefCleaner refCleaner = (RefCleaner) this.target;
        // This loop runs until the thread is interrupted. remove() blocks until a reference is
        // enqueued, and each one dequeued is passed to clean().
        while (true) {
          try {
            refCleaner.clean((CleanupRef) ((ReferenceQueue) refCleaner.queue).remove());
          } catch (InterruptedException unused) {
            // Sets the interrupt flag again and leaves the loop, so the thread stops waiting on
            // the queue.
            Thread.currentThread().interrupt();
            return;
          }
        }
      case 1:
        // The dialog is dismissed only while the activity is not finishing, but the task executes
        // in every case; only refresh() is gated again, on ActivityUtil.isAlive.
        BillingActivityHolder billingActivityHolder = (BillingActivityHolder) this.target;
        Activity activity = billingActivityHolder.activity;
        Dialog dialog = billingActivityHolder.dialog;
        if (dialog != null && !activity.isFinishing()) {
          dialog.dismiss();
        }
        billingActivityHolder.task.execute();
        if (ActivityUtil.isAlive(activity)) {
          billingActivityHolder.refresh();
        }
        return;
      case 2:
        AndroidComposeView androidComposeView = (AndroidComposeView) this.target;
        // Removing this task's own pending posts first means a replay happens at most once per
        // run, even if it was posted more than once.
        androidComposeView.removeCallbacks(this);
        MotionEvent motionEvent = androidComposeView.z0;
        if (motionEvent != null) {
          int actionMasked = motionEvent.getActionMasked();
          // Replays the pending event unless it was an up or hover-exit.
          if (actionMasked != 10 && actionMasked != 1) {
            // The replayed action is mapped from the stored one: hover-move (7) or hover-enter (9)
            // become 7, scroll (8) becomes 9, and any other action becomes move (2). For example,
            // a stored ACTION_DOWN (0) is replayed as 2.
            androidComposeView.H(motionEvent, (actionMasked == 7 || actionMasked == 9) ? 7 : actionMasked != 8 ? 2 : 9, androidComposeView.A0, false);
          }
        }
        return;
      case 3:
        AutoScroller autoScroller = (AutoScroller) this.target;
        SelectableView view = autoScroller.view;
        ScrollState scrollState = autoScroller.state;
        if (autoScroller.running) {
          // The first frame after a start fills in the timing fields; firstTime of -1 means no
          // stop time is set yet, so the duration test below passes.
          if (autoScroller.startPending) {
            autoScroller.startPending = false;
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            scrollState.startTime = currentAnimationTimeMillis;
            scrollState.firstTime = -1L;
            scrollState.lastTime = currentAnimationTimeMillis;
            scrollState.multiplier = 0.5f;
          }
          // Scrolling continues while firstTime is unset (0 or less) or the current time is within
          // firstTime + duration. With firstTime 1000 and duration 500, a frame at 1400 continues
          // and one at 1600 sets running to false.
          if (scrollState.firstTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollState.firstTime + scrollState.duration) {
            if (autoScroller.canScroll()) {
              // Sends a single ACTION_CANCEL (action 3, at 0,0, meta state 0) to the view, and
              // only on the first scrolling frame after cancelPending is set.
              if (autoScroller.cancelPending) {
                autoScroller.cancelPending = false;
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                view.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
              }
              // A lastTime of 0 means the start block never filled it in; this path only warns and
              // does not post the task again.
              if (scrollState.lastTime != 0) {
                long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                float interpolate = scrollState.interpolate(currentAnimationTimeMillis2);
                // ramp = 4t − 4t², which is 0 at t = 0 and t = 1 and peaks at 1 when t = 0.5; for
                // example, t = 0.25 gives 0.75.
                float ramp = (-4.0f * interpolate * interpolate) + (4.0f * interpolate);
                long elapsedMillis = currentAnimationTimeMillis2 - scrollState.lastTime;
                scrollState.lastTime = currentAnimationTimeMillis2;
                // Delta = elapsed ms × ramp × scale, truncated toward zero; 16 ms × 0.75 × 2
                // scrolls the list by 24 pixels.
                autoScroller.list.scrollListBy((int) (elapsedMillis * ramp * scrollState.scale));
                WeakHashMap animatorMap = ViewRegistry.views;
                // Posting again on the next animation frame keeps the loop going until running is
                // cleared or canScroll() fails.
                view.postOnAnimation(this);
              } else {
                Errors.warn("Cannot compute scroll delta before calling start()");
              }
            } else {
              autoScroller.running = false;
            }
          } else {
            autoScroller.running = false;
          }
        }
        return;
      case 4:
        SheetHolder sheetHolder = (SheetHolder) this.target;
        // Cleared on entry, whichever branch below runs.
        sheetHolder.posted = false;
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetHolder.behaviorRef;
        ExpandState2 expandState = bottomSheetBehavior.d0;
        // A ready expand state makes the holder apply its stored state; otherwise the state goes
        // to Q only when c0 equals 2, and in any other case nothing happens.
        if (expandState != null && expandState.isReady()) {
          sheetHolder.applyState(sheetHolder.state);
        } else if (bottomSheetBehavior.c0 == 2) {
          bottomSheetBehavior.Q(sheetHolder.state);
        }
        return;
      case 5:
        Carousel carousel = (Carousel) this.target;
        carousel.C.setProgress(0.0f);
        throw null;
      case 6:
        // The target is a ClickHandler whose own target is the ChangeWallpaperActivity; the toast
        // is shown on that activity's context.
        Toast.makeText(((ChangeWallpaperActivity) ((ClickHandler) this.target).target).activity, R.string.msg_downloading_wallpaper, Toast.LENGTH_LONG).show();
        return;
      case 7:
        AdLoader adLoader = (AdLoader) this.target;
        boolean started;
        // Java monitors are reentrant, so the inner block on the same loader does not wait;
        // loading is set only when tryStart() succeeded.
        synchronized (adLoader) {
          started = adLoader.tryStart();
          if (started) {
            synchronized (adLoader) {
              adLoader.loading = true;
            }
          }
        }
        // The config fetch and the loading below run after the lock is released.
        if (started) {
          FetchedConfig config = adLoader.configProvider.getConfig();
          // While the config has not expired, loading goes ahead directly. Otherwise both source
          // tasks must finish, their results go through TaskCallback, and the outcome reaches
          // LoadResultHandler on the loader's executor.
          if (new Date(System.currentTimeMillis()).before(config.expiresAt)) {
            adLoader.load();
          } else {
            // The single combined task is wrapped in a one-element array so that all() can also
            // attach the completion handler.
            Task[] thenArr = new Task[1];
            Task[] taskArr = new Task[2];
            TaskPair taskSource = (TaskPair) adLoader.source;
            Task first = taskSource.first();
            taskArr[0] = first;
            Task second = taskSource.second();
            taskArr[1] = second;
            Task then = TaskPair.all(taskArr).then(adLoader.executor, new TaskCallback(adLoader, first, second, (byte) 0));
            thenArr[0] = then;
            TaskPair.all(thenArr).onComplete(adLoader.executor, new LoadResultHandler(adLoader, then, (byte) 5));
          }
        }
        return;
      case 8:
        // Before the first layout pass getLayout() returns null and the button is left as it is;
        // this branch only ever shows it. For example, three unellipsized lines show it and two do
        // not.
        ExpandableText expandableText = (ExpandableText) this.target;
        TextView textView = expandableText.textView;
        int lineCount;
        // Shows the expand button when the text is ellipsized or longer than two lines.
        if (textView.getLayout() != null && (lineCount = textView.getLayout().getLineCount()) > 0 && (textView.getLayout().getEllipsisCount(lineCount - 1) > 0 || lineCount > 2)) {
          expandableText.expandButton.setVisibility(View.VISIBLE);
        }
        return;
      case 9:
        ReplyClickListener replyClickListener = (ReplyClickListener) this.target;
        NotificationAdapter notificationAdapter = replyClickListener.owner;
        View actionRow = (LinearLayout) replyClickListener.view;
        Notification clickedNotification = (Notification) replyClickListener.items;
        ArrayList<NotificationAction> actions = clickedNotification.actions;
        int position = replyClickListener.position;
        // An action with remote inputs opens a reply row instead of firing anything.
        if (actions.get(position).remoteInputs != null) {
          ArrayList<NotificationAction> replyActions = clickedNotification.actions;
          int replyPosition = replyClickListener.position;
          // The reply row is taken as the first child of the action row's parent.
          View replyRow = ((LinearLayout) actionRow.getParent()).getChildAt(0);
          if (replyRow != null) {
            replyRow.setVisibility(View.VISIBLE);
            replyRow.findViewById(R.id.iv_send_reply).setVisibility(View.VISIBLE);
            // The new send and editor listeners capture the same actions list and position as the
            // click that opened the row; the send listener is built with mode 1.
            replyRow.findViewById(R.id.iv_send_reply).setOnClickListener(new ReplyClickListener(notificationAdapter, replyActions, replyPosition, replyRow, (byte) 1));
            ((EditText) replyRow.findViewById(R.id.ed_reply)).setOnEditorActionListener(new ReplyEditorListener(notificationAdapter, replyActions, replyPosition, replyRow, actionRow));
            return;
          }
          return;
        }
        try {
          // MediaStyle notifications send their pending intent directly; others go through the
          // adapter. Nothing fires when the intent is null.
          if (clickedNotification.actions.get(position).pendingIntent != null) {
            if (clickedNotification.template.equals("MediaStyle")) {
              clickedNotification.actions.get(position).pendingIntent.send();
            } else {
              notificationAdapter.performAction(clickedNotification.actions.get(position));
            }
          }
          // Non-MediaStyle rows collapse and reset the arrow icon even when no intent was fired.
          if (!clickedNotification.template.equals("MediaStyle")) {
            ((ImageView) ((RelativeLayout) actionRow.getParent().getParent()).findViewById(R.id.arrow_iv)).setImageResource(R.drawable.ic_chevron_down);
            actionRow.setVisibility(View.GONE);
          }
          return;
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      case 10:
        DismissHolder dismissHolder = (DismissHolder) this.target;
        // Hands the holder's dialog to its dismiss listener.
        dismissHolder.dismissListener.onDismiss(dismissHolder.dialog);
        return;
      case 11:
        DrawerAnimator drawerAnimator = (DrawerAnimator) this.target;
        DrawerLayout drawerLayout = drawerAnimator.drawerLayout;
        int edgeSize = drawerAnimator.dragHelper.edgeSize;
        boolean leftEdge;
        // State 3 picks the drawer with gravity 3 (left); any other state picks gravity 5 (right).
        if (drawerAnimator.state == 3) {
          leftEdge = true;
        } else {
          leftEdge = false;
        }
        View drawerView;
        int targetLeft;
        if (leftEdge) {
          drawerView = drawerLayout.findDrawerWithGravity(3);
          if (drawerView != null) {
            // The left drawer's peek position is −width + edgeSize; with width 300 and edgeSize 20
            // it rests at −280.
            targetLeft = -drawerView.getWidth();
          } else {
            targetLeft = 0;
          }
          targetLeft += edgeSize;
        } else {
          drawerView = drawerLayout.findDrawerWithGravity(5);
          // The right drawer peeks at parentWidth − edgeSize, for example 1080 − 20 = 1060.
          targetLeft = drawerLayout.getWidth() - edgeSize;
        }
        if (drawerView != null) {
          // Only a drawer that is less revealed than the peek position is moved.
          if ((leftEdge && drawerView.getLeft() < targetLeft) || (!leftEdge && drawerView.getLeft() > targetLeft)) {
            // Lock mode 0 is DrawerLayout's unlocked mode, so locked drawers are left where they
            // are.
            if (drawerLayout.getDrawerLockMode(drawerView) == 0) {
              DrawerLayoutParams drawerLayoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
              drawerAnimator.dragHelper.slideViewTo(drawerView, targetLeft, drawerView.getTop());
              drawerLayoutParams.closing = true;
              drawerLayout.invalidate();
              // The drawer on the opposite side is closed with animation.
              View otherDrawer = drawerLayout.findDrawerWithGravity(drawerAnimator.state != 3 ? 3 : 5);
              if (otherDrawer != null) {
                drawerLayout.closeDrawer(otherDrawer, true);
              }
              // The cancel goes out only while D is false, and D is set afterward, so a second run
              // with D still set sends none.
              if (!drawerLayout.D) {
                // Cancels touches in progress on every child.
                long uptimeMillis2 = SystemClock.uptimeMillis();
                MotionEvent cancelEvent2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                int childCount = drawerLayout.getChildCount();
                int childIndex = 0;
                while (childIndex < childCount) {
                  drawerLayout.getChildAt(childIndex).dispatchTouchEvent(cancelEvent2);
                  childIndex++;
                }
                cancelEvent2.recycle();
                drawerLayout.D = true;
              }
            }
          }
        }
        return;
      case 12:
        SelectableView selectableView = (SelectableView) this.target;
        // Clearing the drawable before drawableStateChanged() lets the view refresh its state
        // without it.
        selectableView.drawable = null;
        selectableView.drawableStateChanged();
        return;
      case 13:
        ((Refresher) this.target).refresh();
        return;
      case 14:
        ((ExpandingItemLayout) this.target).getChildAt(0).setEnabled(true);
        return;
      case 15:
        AnimatedViewController animatedViewController = (AnimatedViewController) this.target;
        ValueAnimator valueAnimator = animatedViewController.animator;
        int currentState = animatedViewController.state;
        // Only states 1 and 2 start the fade; state 1 first cancels the running animation. Any
        // other state returns unchanged.
        if (currentState != 1) {
          if (currentState != 2) {
            return;
          }
        } else {
          valueAnimator.cancel();
        }
        animatedViewController.state = 3;
        // Fades from the current animated value to 0 over 500 ms. The cast needs the animator to
        // hold float values.
        valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
        valueAnimator.setDuration(500);
        valueAnimator.start();
        return;
      case 16:
        BaseFragment baseFragment = (BaseFragment) this.target;
        // Runs the pending work only when some is stored.
        if (baseFragment.pending != null) {
          baseFragment.runPending();
        }
        return;
      case 17:
        ((FragmentManagerHost) this.target).setVisible(true);
        return;
      case 18:
        Loader loader = (Loader) this.target;
        // loading is cleared before fetch(), so fetch() starts with the loader marked idle.
        loader.loading = false;
        loader.fetch();
        return;
      case 19:
        HomeActivity homeActivity = (HomeActivity) this.target;
        // Remembers the package names of the camera and phone launcher apps.
        try {
          PackageManager packageManager = homeActivity.getPackageManager();
          Intent intent = new Intent("android.intent.action.MAIN", null);
          intent.addCategory("android.intent.category.LAUNCHER");
          // Every launcher activity is checked, and each match overwrites the stored value, so the
          // last matching app wins.
          for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0)) {
            String label = resolveInfo.loadLabel(packageManager).toString();
            String packageName = resolveInfo.activityInfo.packageName;
            // The label match ignores case, so "Camera" and "CAMERA" both match.
            if (label.equalsIgnoreCase("camera")) {
              String cameraPackage = resolveInfo.activityInfo.packageName;
              String[] permissions = AppUtils.PHONE_STATE_PERMISSIONS;
              PreferenceManager.getDefaultSharedPreferences(homeActivity).edit().putString("CAMERA_PKG", cameraPackage).apply();
            }
            // A phone app matches by label "phone" or by activity class name "dialler"; apply()
            // writes the preference asynchronously.
            if (resolveInfo.loadLabel(packageManager).toString().equalsIgnoreCase("phone") || resolveInfo.activityInfo.name.equalsIgnoreCase("dialler")) {
              String phonePackage = resolveInfo.activityInfo.packageName;
              String[] permissions = AppUtils.PHONE_STATE_PERMISSIONS;
              PreferenceManager.getDefaultSharedPreferences(homeActivity).edit().putString("PHONE_PKG", phonePackage).apply();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      case 20:
        // Scrolls the list while a dragged item is held past its edges.
        ItemTouchHelperAttacher itemTouchHelperAttacher = (ItemTouchHelperAttacher) this.target;
        RatingHolder ratingHolder = itemTouchHelperAttacher.holder;
        if (itemTouchHelperAttacher.viewHolder == null) {
          return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long lastMoveTime = itemTouchHelperAttacher.lastMoveTime;
        // Long.MIN_VALUE marks that no scroll has started, so the first overshooting frame reports
        // 0 ms elapsed.
        long elapsed = lastMoveTime != Long.MIN_VALUE ? currentTimeMillis - lastMoveTime : 0L;
        androidx.recyclerview.widget.a layoutManager = itemTouchHelperAttacher.recyclerView.getLayoutManager();
        Rect rect = itemTouchHelperAttacher.tempRect;
        // The rect is created once and reused on later frames.
        if (rect == null) {
          rect = new Rect();
          itemTouchHelperAttacher.tempRect = rect;
        }
        layoutManager.calculateItemDecorationsForChild(itemTouchHelperAttacher.viewHolder.itemView, rect);
        int scrollX;
        if (layoutManager.canScrollHorizontally()) {
          int itemLeft = (int) (itemTouchHelperAttacher.startX + itemTouchHelperAttacher.dx);
          // A negative value means the item passes the left padded edge. It is kept only while
          // dragging left; when dragging right the right overshoot is used, and otherwise it is 0.
          // For example, itemLeft 10, decoration 0 and padding 16 give −6.
          scrollX = itemLeft - itemTouchHelperAttacher.tempRect.left - itemTouchHelperAttacher.recyclerView.getPaddingLeft();
          float dragX = itemTouchHelperAttacher.dx;
          if (!(dragX < 0.0f) || scrollX >= 0) {
            if (!(dragX > 0.0f)) {
              scrollX = 0;
            } else {
              scrollX = itemTouchHelperAttacher.viewHolder.itemView.getWidth() + itemLeft + itemTouchHelperAttacher.tempRect.right - (itemTouchHelperAttacher.recyclerView.getWidth() - itemTouchHelperAttacher.recyclerView.getPaddingRight());
              if (scrollX <= 0) {
                scrollX = 0;
              }
            }
          }
        } else {
          scrollX = 0;
        }
        int scrollY = 0;
        if (layoutManager.canScrollVertically()) {
          int itemTop = (int) (itemTouchHelperAttacher.startY + itemTouchHelperAttacher.dy);
          int overshootY = itemTop - itemTouchHelperAttacher.tempRect.top - itemTouchHelperAttacher.recyclerView.getPaddingTop();
          float dragY = itemTouchHelperAttacher.dy;
          // Same rule as the horizontal case: top overshoot is kept for upward drags, bottom
          // overshoot for downward drags, and 0 for neither.
          if (!(dragY < 0.0f) || overshootY >= 0) {
            if (dragY > 0.0f) {
              overshootY = itemTouchHelperAttacher.viewHolder.itemView.getHeight() + itemTop + itemTouchHelperAttacher.tempRect.bottom - (itemTouchHelperAttacher.recyclerView.getHeight() - itemTouchHelperAttacher.recyclerView.getPaddingBottom());
              if (overshootY > 0) {
                scrollY = overshootY;
              }
            }
          } else {
            scrollY = overshootY;
          }
        }
        if (scrollX != 0) {
          int itemWidth = itemTouchHelperAttacher.viewHolder.itemView.getWidth();
          itemTouchHelperAttacher.recyclerView.getWidth();
          // The raw overshoot is rescaled using the item size and the time spent scrolling.
          scrollX = ratingHolder.interpolateOutOfBoundsScroll(itemTouchHelperAttacher.recyclerView, itemWidth, scrollX, elapsed);
        }
        if (scrollY != 0) {
          int itemHeight = itemTouchHelperAttacher.viewHolder.itemView.getHeight();
          itemTouchHelperAttacher.recyclerView.getHeight();
          scrollY = ratingHolder.interpolateOutOfBoundsScroll(itemTouchHelperAttacher.recyclerView, itemHeight, scrollY, elapsed);
        }
        // No overshoot resets the timer sentinel and ends the loop without posting again.
        if (scrollX == 0 && scrollY == 0) {
          itemTouchHelperAttacher.lastMoveTime = Long.MIN_VALUE;
          return;
        }
        // The start time is recorded on the first scrolling frame only, so elapsed grows across
        // later frames.
        if (itemTouchHelperAttacher.lastMoveTime == Long.MIN_VALUE) {
          itemTouchHelperAttacher.lastMoveTime = currentTimeMillis;
        }
        itemTouchHelperAttacher.recyclerView.scrollBy(scrollX, scrollY);
        ViewHolder viewHolder = itemTouchHelperAttacher.viewHolder;
        if (viewHolder != null) {
          // After the scroll, the dragged holder is re-evaluated against its new neighbours.
          itemTouchHelperAttacher.onMove(viewHolder);
        }
        // Any queued scrollRunnable is dropped before this task is posted for the next frame.
        itemTouchHelperAttacher.recyclerView.removeCallbacks(itemTouchHelperAttacher.scrollRunnable);
        RecyclerView recyclerView = itemTouchHelperAttacher.recyclerView;
        WeakHashMap viewMap = ViewRegistry.views;
        recyclerView.postOnAnimation(this);
        return;
      case 21:
        Object pendingValue;
        // The value is taken and reset to UNSET under the lock, so a later post sees nothing
        // pending; notifyValue() runs after the lock is released.
        synchronized (((ValueCache) this.target).lock) {
          pendingValue = ((ValueCache) this.target).value;
          ((ValueCache) this.target).value = ValueCache.UNSET;
        }
        ((ValueCache) this.target).notifyValue(pendingValue);
        return;
      case 22:
        LockScreenView lockScreenView = ((LockHolder) this.target).lockScreenView;
        ExecutorService executor = LockScreenView.executor;
        // Reloads the lock screen view's theme.
        lockScreenView.refreshTheme();
        return;
      case 23:
        ((ViewGroup) this.target).setNestedScrollingEnabled(true);
        return;
      case 24:
        ((MotionLayout) this.target).H0.apply();
        return;
      case 25:
        ActionClicker actionClicker = (ActionClicker) this.target;
        // Fires the action's pending intent directly; failures are printed and swallowed.
        int actionPosition = actionClicker.position;
        Notification notification = actionClicker.notification;
        try {
          if (notification.actions.get(actionPosition).pendingIntent != null) {
            notification.actions.get(actionPosition).pendingIntent.send();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        return;
      case 26:
        PageIndicatorView pageIndicatorView = (PageIndicatorView) this.target;
        ((IndicatorHolder) pageIndicatorView.n.n).getIndicator().getClass();
        // Cancels any running animation before starting a 250 ms fade to alpha 0.
        pageIndicatorView.animate().cancel();
        pageIndicatorView.animate().alpha(0.0f).setDuration(250L);
        return;
      case 27:
        Attachable attachable = (Attachable) this.target;
        ViewGroup viewGroup = attachable.container;
        // Reports the container itself to focusableViewAvailable().
        viewGroup.focusableViewAvailable(viewGroup);
        return;
      case 28:
        ((Reloader) this.target).reload();
        return;
      default:
        ActionRunner actionRunner = (ActionRunner) this.target;
        // The dispatcher receives the runner itself.
        actionRunner.dispatcher.run(actionRunner);
        return;
    }
  }
}
