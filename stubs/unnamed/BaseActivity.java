/* Stand-in for androidx.appcompat.app.AppCompatActivity: the result API (launchers that start the
 * activity or the permission request and hand the result to the callback), the support action bar
 * over the Toolbar stand-in, back-press dispatch, a lifecycle state and a fragment host. */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class BaseActivity extends Activity {

    /** Request codes of the result launchers start here, above the codes the screens use. */
    public static final int FIRST_LAUNCHER_CODE = 0xA000;

    public final ArrayList<ResultLauncher> launchers = new ArrayList<>();
    public final LifecycleStateHolder lifecycle = new LifecycleStateHolder(this);
    public FragmentManagerHost fragmentHost;
    public BackPressDispatcher backDispatcher;
    public SupportActionBar actionBar;

    /**
     * Registers a contract and its callback. The launcher can be made before onCreate (as field
     * initializers do); it only needs the activity when launched.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, contract, callback);
        launcher.requestCode = FIRST_LAUNCHER_CODE + this.launchers.size();
        this.launchers.add(launcher);
        return launcher;
    }

    /** Hands a result to the launcher that asked for it; false when none did. */
    public final boolean deliverLauncherResult(int requestCode, int resultCode, Intent data) {
        for (ResultLauncher launcher : this.launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.deliver(resultCode, data);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.deliverLauncherResult(requestCode, resultCode, data)) {
            return;
        }
        if (this.fragmentHost != null) {
            this.fragmentHost.dispatchActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ResultLauncher launcher : this.launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.deliverPermissions(permissions, grantResults);
                return;
            }
        }
        if (this.fragmentHost != null) {
            this.fragmentHost.dispatchPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final LifecycleStateHolder getLifecycle() {
        return this.lifecycle;
    }

    public final FragmentManagerHost getSupportFragmentManager() {
        if (this.fragmentHost == null) {
            this.fragmentHost = new FragmentManagerHost(this);
        }
        return this.fragmentHost;
    }

    public final FragmentManagerHost getFragmentHost() {
        return this.getSupportFragmentManager();
    }

    public final BackPressDispatcher getOnBackPressedDispatcher() {
        if (this.backDispatcher == null) {
            this.backDispatcher = new BackPressDispatcher(new Runnable() {
                @Override
                public void run() {
                    BaseActivity.super.onBackPressed();
                }
            });
        }
        return this.backDispatcher;
    }

    @Override
    public void onBackPressed() {
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    /** Up in the action bar; the screens that show it override this. */
    public boolean onSupportNavigateUp() {
        // Always false here, so up leaves the screen only where a subclass overrides this;
        // AppCompatActivity navigates to the manifest's parent activity when one is declared and
        // then returns true.
        return false;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        this.actionBar = toolbar == null ? null : new SupportActionBar(this, toolbar);
        if (toolbar != null && this.getTitle() != null) {
            toolbar.setTitle(this.getTitle());
        }
    }

    public SupportActionBar getSupportActionBar() {
        return this.actionBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycle.moveTo(LifecycleState.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycle.moveTo(LifecycleState.STARTED);
        if (this.fragmentHost != null) {
            this.fragmentHost.stateSaved = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycle.moveTo(LifecycleState.RESUMED);
        if (this.fragmentHost != null) {
            this.fragmentHost.stateSaved = false;
            this.fragmentHost.dispatchResume();
        }
    }

    @Override
    protected void onPause() {
        if (this.fragmentHost != null) {
            this.fragmentHost.dispatchPause();
        }
        this.lifecycle.moveTo(LifecycleState.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Fragments hear resume, pause and destroy but not start or stop, and stopping leaves
        // stateSaved false; the real FragmentManager dispatches both and counts a stopped host as
        // having saved its state.
        this.lifecycle.moveTo(LifecycleState.CREATED);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this.fragmentHost != null) {
            this.fragmentHost.stateSaved = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (this.fragmentHost != null) {
            this.fragmentHost.dispatchDestroy();
        }
        this.lifecycle.moveTo(LifecycleState.DESTROYED);
        super.onDestroy();
    }

    /** The action bar drawn by a Toolbar: title and the up button. */
    public static class SupportActionBar {
        public final BaseActivity activity;
        public final Toolbar toolbar;
        public boolean homeAsUp;
        public boolean showing = true;

        public SupportActionBar(BaseActivity activity, Toolbar toolbar) {
            this.activity = activity;
            this.toolbar = toolbar;
        }

        public void setTitle(int resId) {
            this.toolbar.setTitle(this.activity.getString(resId));
        }

        public void setTitle(CharSequence title) {
            this.toolbar.setTitle(title);
        }

        public void hideTitle() {
            this.toolbar.setTitle(null);
        }

        public void setDisplayHomeAsUpEnabled(boolean enabled) {
            this.homeAsUp = enabled;
            // Only the click listener is set, so no up arrow appears unless the toolbar already
            // has a navigation icon; the library also shows the up indicator.
            this.toolbar.setNavigationOnClickListener(enabled ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The up click goes straight to onSupportNavigateUp; in AppCompat it first
                    // reaches onOptionsItemSelected as android.R.id.home.
                    SupportActionBar.this.activity.onSupportNavigateUp();
                }
            } : null);
        }

        public void enableHomeButton() {
            this.setDisplayHomeAsUpEnabled(true);
        }

        public void showHomeButton() {
            this.setDisplayHomeAsUpEnabled(true);
        }

        public void show() {
            this.showing = true;
            this.toolbar.setVisibility(View.VISIBLE);
        }

        public void hide() {
            this.showing = false;
            this.toolbar.setVisibility(View.GONE);
        }
    }
}
