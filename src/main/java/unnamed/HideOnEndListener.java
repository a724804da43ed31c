/*
 * Turns layout suppression on a container on or off as a transition pauses, resumes, is cancelled
 * or ends. A cancel turns suppression off and sets canceled, so the later end callback skips a
 * second call but still removes this listener from the transition.
 */
package unnamed;

import android.view.ViewGroup;

public final class HideOnEndListener extends TransitionListener {
  public boolean canceled = false;

  public final ViewGroup container;

  public HideOnEndListener(ViewGroup viewGroup) {
    this.container = viewGroup;
  }

  @Override
  public final void onTransitionEnd(AnimationTransition transition) {
    if (!this.canceled) {
      VisibilityUtil.suppressLayout(this.container, false);
    }
    transition.removeListener(this);
  }

  @Override
  public final void onTransitionPause() {
    VisibilityUtil.suppressLayout(this.container, false);
  }

  @Override
  public final void onTransitionResume() {
    VisibilityUtil.suppressLayout(this.container, true);
  }

  @Override
  public final void onTransitionCancel(AnimationTransition transition) {
    VisibilityUtil.suppressLayout(this.container, false);
    this.canceled = true;
  }
}
