/* Stand-in for androidx.fragment.app.FragmentManager: puts each fragment's view into its
 * container and drives its callbacks with the activity's. */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManagerHost {
    public final BaseActivity activity;
    public final ArrayList<BaseFragment> fragments = new ArrayList<>();
    public boolean stateSaved;
    public boolean visible = true;

    public FragmentManagerHost(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseFragment findFragmentById(int containerId) {
        for (int i = this.fragments.size() - 1; i >= 0; i--) {
            BaseFragment fragment = this.fragments.get(i);
            if (fragment.containerId == containerId) {
                return fragment;
            }
        }
        return null;
    }

    public BaseFragment findFragmentByTag(String tag) {
        // Searches oldest first, so a repeated tag finds the earliest added fragment;
        // FragmentManager searches newest first.
        for (BaseFragment fragment : this.fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public boolean isStateSaved() {
        return this.stateSaved;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Adds a fragment: attach, create, view into the container, start, and resume when the activity is. */
    public void add(int containerId, BaseFragment fragment, String tag) {
        fragment.host = this.activity;
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragment.added = true;
        fragment.detached = false;
        // Adding a fragment already in the list appends it again and reruns its callbacks, where
        // FragmentManager throws IllegalStateException.
        this.fragments.add(fragment);
        fragment.state = 0;
        fragment.onAttach(this.activity);
        fragment.onCreate(null);
        fragment.state = 1;
        ViewGroup container = containerId == 0 ? null : (ViewGroup) this.activity.findViewById(containerId);
        fragment.container = container;
        View view = fragment.onCreateView(LayoutInflater.from(this.activity), container);
        fragment.view = view;
        fragment.rootView = view;
        fragment.contentView = view;
        if (view != null) {
            fragment.viewLifecycleOwner = new ViewLifecycleOwner();
            if (container != null) {
                container.addView(view);
            }
            fragment.onViewCreated(view, null);
            fragment.state = 2;
        }
        // onStart runs even when the activity has not started, whereas FragmentManager holds the
        // fragment at the activity's own state.
        fragment.onStart();
        fragment.state = 5;
        if (this.activity.getLifecycle().state == LifecycleState.RESUMED) {
            fragment.resumed = true;
            fragment.state = 7;
            fragment.onResume();
        }
    }

    /** Takes a fragment down the other way and out of its container. */
    public void remove(BaseFragment fragment) {
        if (!this.fragments.remove(fragment)) {
            return;
        }
        if (fragment.resumed) {
            fragment.resumed = false;
            fragment.state = 5;
            fragment.onPause();
        }
        fragment.state = 4;
        fragment.onStop();
        if (fragment.view != null) {
            fragment.onDestroyView();
            if (fragment.container != null) {
                fragment.container.removeView(fragment.view);
            }
            fragment.view = null;
            fragment.rootView = null;
            fragment.contentView = null;
            fragment.viewLifecycleOwner = null;
        }
        fragment.state = 1;
        fragment.onDestroy();
        fragment.state = 0;
        fragment.added = false;
        fragment.detached = true;
        fragment.onDetach();
        fragment.host = null;
        fragment.state = -1;
    }

    public void replace(int containerId, BaseFragment fragment, String tag) {
        for (BaseFragment old : new ArrayList<>(this.fragments)) {
            if (old.containerId == containerId && old != fragment) {
                this.remove(old);
            }
        }
        if (!this.fragments.contains(fragment)) {
            this.add(containerId, fragment, tag);
        }
    }

    public void dispatchResume() {
        for (BaseFragment fragment : new ArrayList<>(this.fragments)) {
            if (!fragment.resumed) {
                fragment.resumed = true;
                fragment.state = 7;
                fragment.onResume();
            }
        }
    }

    public void dispatchPause() {
        for (BaseFragment fragment : new ArrayList<>(this.fragments)) {
            if (fragment.resumed) {
                fragment.resumed = false;
                fragment.state = 5;
                fragment.onPause();
            }
        }
    }

    public void dispatchDestroy() {
        for (BaseFragment fragment : new ArrayList<>(this.fragments)) {
            this.remove(fragment);
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // Every fragment gets each result here, while FragmentActivity routes it only to the
        // fragment that made the request.
        for (BaseFragment fragment : new ArrayList<>(this.fragments)) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Also sent to every fragment, not just the one that asked.
        for (BaseFragment fragment : new ArrayList<>(this.fragments)) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
