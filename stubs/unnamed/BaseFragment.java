/* Stand-in for androidx.fragment.app.Fragment: hosted by a BaseActivity through
 * FragmentManagerHost, which makes its view and drives its callbacks. */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the host, view and lifecycle flags that FragmentManagerHost fills in; each lifecycle
 * callback here only sets called.
 */
public class BaseFragment {
    public Bundle arguments;
    public BaseActivity host;
    public View view;
    /** The view under the names the fragments read it by (mView). */
    public View rootView;
    public View contentView;
    /** Set by each lifecycle callback here, as the library checks its super calls (mCalled). */
    public boolean called;
    public boolean detached;
    /** The library's state numbers: 0 attached, 1 created, 2 view created, 5 started, 7 resumed. */
    public int state = -1;
    public ViewGroup container;
    public int containerId;
    public String tag;
    public boolean added;
    public boolean resumed;
    public Runnable pending;
    public ViewLifecycleOwner viewLifecycleOwner;

    public void setArguments(Bundle arguments) {
        // Stored at any time in this stub, whereas androidx throws IllegalStateException once the
        // fragment is added and its state saved.
        this.arguments = arguments;
    }

    public BaseActivity getActivity() {
        return this.host;
    }

    public BaseActivity getHostActivity() {
        return this.host;
    }

    public Context getContext() {
        return this.host;
    }

    public Context getHostContext() {
        return this.host;
    }

    public BaseActivity requireActivity() {
        if (this.host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return this.host;
    }

    public Context requireContext() {
        return this.requireActivity();
    }

    public Resources getResources() {
        return this.requireContext().getResources();
    }

    public String getString(int resId) {
        return this.requireContext().getString(resId);
    }

    public View getView() {
        return this.view;
    }

    public boolean isAdded() {
        return this.added && this.host != null;
    }

    /** Runs the task left for later, once. */
    public void runPending() {
        Runnable task = this.pending;
        this.pending = null;
        if (task != null) {
            task.run();
        }
    }

    /** A launcher bound to this fragment; it finds the activity when launched. */
    public Object registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // Built at any lifecycle point here, whereas androidx throws IllegalStateException when a
        // fragment registers after it is created.
        return new ResultLauncher(this, contract, callback);
    }

    public void startActivity(Intent intent) {
        this.requireActivity().startActivity(intent);
    }

    public void startIntent(Intent intent) {
        this.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        this.requireActivity().startActivityForResult(intent, requestCode);
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        this.requireActivity().requestPermissions(permissions, requestCode);
    }

    public void onAttach(Context context) {
        this.called = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.called = true;
    }

    /** The fragment's view; fragments write this or onCreateView2. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return this.onCreateView2(inflater, container);
    }

    public View onCreateView2(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.called = true;
    }

    public void onStart() {
        this.called = true;
    }

    public void onResume() {
        this.called = true;
    }

    public void onPause() {
        this.called = true;
    }

    public void onStop() {
        this.called = true;
    }

    public void onSaveInstanceState(Bundle outState) {
        this.called = true;
    }

    public void onDestroyView() {
        this.called = true;
    }

    public void onDestroy() {
        this.called = true;
    }

    public void onDetach() {
        this.called = true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
