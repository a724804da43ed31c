package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.b;
import com.silky.studio.os13.lock.R;

/**
 * Home's Personalize tab: a row of tabs over one store page at a time. The host's "personalize_tab"
 * extra picks the first page: 0 the widget store (where the widgets' own start sends the user),
 * 2 the wallpapers (Home's "wallpapers" tab).
 */
public class PersonalizeFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    public static final int[] TITLES = {R.string.personalize_widgets, R.string.personalize_live,
            R.string.personalize_wallpapers, R.string.personalize_fonts, R.string.personalize_ringtones,
            R.string.personalize_stickers};

    public TabLayout tabs;
    public BaseFragment page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_personalize, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.tabs = view.findViewById(R.id.personalize_tabs);
        for (int i = 0; i < TITLES.length; i++) {
            this.tabs.addTab(this.tabs.newTab().setText(getString(TITLES[i])), false);
        }
        this.tabs.c0.add(this);
        int first = requireActivity().getIntent().getIntExtra("personalize_tab", 0);
        this.tabs.selectTab(this.tabs.getTabAt(Math.max(0, Math.min(first, TITLES.length - 1))), true);
    }

    /** The store page of a tab; the live-wallpaper page is the motion list. */
    public static BaseFragment createPage(int index) {
        switch (index) {
            case 0:
                return new StoreWidgetListFragment();
            case 1:
                return new MotionFragment();
            case 2:
                return new WallpapersFragment();
            case 3:
                return new FontStoreFragment();
            case 4:
                return new RingtoneStoreFragment();
            default:
                return new StoreListFragment();
        }
    }

    @Override
    public void onTabSelected(b tab) {
        this.page = createPage(this.tabs.getSelectedTabPosition());
        new FragmentTransactionBuilder(requireActivity().getFragmentHost())
                .addOperation(R.id.personalize_container, this.page, null, 2)
                .commit(true);
    }

    @Override
    public void onTabUnselected(b tab) {
    }

    @Override
    public void onTabReselected(b tab) {
    }

    @Override
    public void onDestroyView() {
        // The page lives in this fragment's view: it goes with it.
        if (this.page != null) {
            requireActivity().getFragmentHost().remove(this.page);
            this.page = null;
        }
    }
}
