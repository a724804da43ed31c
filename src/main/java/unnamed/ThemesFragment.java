/*
 * Shows a two-column grid of lock screen themes fetched from a URL passed in the fragment
 * arguments, with tabs that filter the grid by category. onCreateView reads the URL and index, and
 * onViewCreated builds the tabs, grid and adapter and then starts the request. allThemes holds the
 * decoded list, while filteredThemes is the list the adapter shows. filterByCategory rebuilds
 * filteredThemes in place, so the adapter keeps the same list object and only needs
 * notifyDataSetChanged.
 */
package unnamed;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.tabs.TabLayout;
import com.talvelor.entity.Theme;
import com.talvelor.entity.ThemeData;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ThemesFragment extends BaseFragment
{
    public ThemeAdapter themeAdapter;
    public LoadingIndicator loadingIndicator;
    public RecyclerView themesRecyclerView;
    public String url;
    public int index;
    public final ArrayList<ThemeData> allThemes = new ArrayList<>();
    public final ArrayList<ThemeData> filteredThemes = new ArrayList<>();
    /**
     * Tab order follows this array, and loadThemes maps the selected tab position back into it, so
     * the two must stay aligned.
     */
    public final String[] categories = {"All", "Classic", "Fresh and Clean"};
    public TabLayout tabLayout;

    @Override
    public final void onResume()
    {
        called = true;
        // The adapter is null until onViewCreated has run.
        if(themeAdapter != null)
            themeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        themesRecyclerView = view.findViewById(R.id.themes_gridView);
        loadingIndicator = view.findViewById(R.id.pbLoader);
        tabLayout = view.findViewById(R.id.tab_layout);
        for(String category : categories)
        {
            com.google.android.material.tabs.b tab = tabLayout.newTab();
            tab.setText(category);
            // The second argument of addTab decides whether the new tab becomes selected.
            tabLayout.addTab(tab, tabLayout.o.isEmpty());
        }
        // register the tab listener only once
        TabSelectionListener listener = new TabSelectionListener(this, (byte) 2);
        ArrayList listeners = tabLayout.c0;
        if(!listeners.contains(listener))
            listeners.add(listener);
        tabLayout.post(new TaskRunnable(this, (byte) 4));
        GridLayoutManager layoutManager = new GridLayoutManager(2);
        themesRecyclerView.setLayoutManager(layoutManager);
        ThemeAdapter adapter = new ThemeAdapter();
        adapter.activity = getActivity();
        // The adapter gets the filteredThemes reference itself, so later filtering shows up after
        // a refresh.
        adapter.themes = filteredThemes;
        adapter.index = index;
        themeAdapter = adapter;
        themesRecyclerView.setAdapter(adapter);
        try
        {
            HashMap<String, String> params = new HashMap<>();
            params.put("Content-Type", "application/json");
            params.put("Authorization", "Basic " + Base64.encodeToString("API_USER:API_PASSWORD".getBytes(), Base64.NO_WRAP));
            // Failures while building or sending the request are only printed, and the grid stays
            // empty.
            MotionLoader.load(requireContext(), "lock_themes:" + url, url, params, null, new ThemesRequestCallback(this), new ThemesRequestCallback(this));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void loadThemes(JSONObject response)
    {
        try
        {
            Theme theme = (Theme) new JsonCodec((byte) 3).decode(Theme.class, response.toString());
            allThemes.clear();
            allThemes.addAll(theme.getAppThems());
            for(int index = 0; index < allThemes.size(); index++)
                if(allThemes.get(index).getPkg() != null && allThemes.get(index).getPkg().equals(getActivity().getPackageName()))
                    allThemes.remove(index);
            // The current tab's category is reapplied, so a response that arrives after the user
            // has switched tabs still shows the matching subset.
            filterByCategory(categories[tabLayout.getSelectedTabPosition()]);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        // Bundle.getInt yields 0 when "index" is absent, and getString yields null for a missing
        // "url".
        index = arguments.getInt("index");
        url = arguments.getString("url");
        return inflater.inflate(R.layout.fragment_theme, container, false);
    }

    public final void filterByCategory(String category)
    {
        filteredThemes.clear();
        // Category matching ignores case. In the else branch, themes with a null category never
        // match.
        if("All".equalsIgnoreCase(category))
        {
            filteredThemes.addAll(allThemes);
        }
        else
        {
            for(ThemeData theme : allThemes)
            {
                if(theme.getCategory() != null && theme.getCategory().equalsIgnoreCase(category))
                    filteredThemes.add(theme);
            }
        }
        ThemeData specialTheme = null;
        for(ThemeData theme : filteredThemes)
        {
            if("Simple OS Lock Screen".equalsIgnoreCase(theme.name))
            {
                specialTheme = theme;
                break;
            }
        }
        // The theme named "Simple OS Lock Screen" is moved to the front, so [A, B, Simple] becomes
        // [Simple, A, B]. Only the first match is moved, and it is also passed to
        // AdRewardManager.prepareTheme.
        if(specialTheme != null)
        {
            filteredThemes.remove(specialTheme);
            filteredThemes.add(0, specialTheme);
            AdRewardManager.prepareTheme(getActivity(), specialTheme, null);
        }
        if(themeAdapter != null)
            themeAdapter.notifyDataSetChanged();
    }
}
