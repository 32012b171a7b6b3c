/*
 * Base for settings screens that list text items and open the URL behind a tapped item in the
 * terms-and-conditions screen. Subclasses fill three index-aligned lists in generateItemList,
 * which onCreateView reaches through initViews. A click reads the name, URL and screen name at the
 * tapped position. A flag blocks further clicks after the first until onResume turns it back on,
 * so a quick double tap opens only one screen.
 */
package com.ixtabex.setting.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.setting.adapter.SettingListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSettingListFragment extends BaseIxtaBexFragment {

    /**
     * Title resource for each row. Subclasses create it in generateItemList, and handleClick reads
     * it by position.
     */
    protected ArrayList<Integer> nameList;
    protected List<String> urlList = new ArrayList<>();
    protected ArrayList<Integer> screenNameList = new ArrayList<>();
    /**
     * Stays -1 until a tapped row with a screen name, or a subclass, sets it.
     */
    protected int selectedScreenName = -1;
    protected String selectedUrl;
    protected boolean enableClick = true;

    protected int titleId;
    private AdapterView.OnItemClickListener getListener() {
        return (parent, view, position, id) -> {
            if (enableClick) {
                // Cleared before handling so repeat taps are ignored until onResume sets it back.
                enableClick = false;
                handleClick(position);
            }
        };
    }

    private void initViews(View view) {
        final ListView listView = (ListView) view.findViewById(R.id.setting_list);
        final SettingListAdapter adapter =
                new SettingListAdapter(
                        LayoutInflater.from(getActivity()),
                        getResources(),
                        generateItemList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(getListener());
    }

    protected ArrayList<Integer> generateItemList() {
        return new ArrayList<>();
    }

    protected void handleClick(int position) {
        titleId = nameList.get(position);
        selectedUrl = urlList.get(position);
        // Screen names are optional per row, and a position past the end of that list keeps the
        // previous value.
        if (!screenNameList.isEmpty() && position < screenNameList.size()) {
            selectedScreenName = screenNameList.get(position);
        }
        // A row with a null or empty URL still records the selection but opens nothing.
        if (!TextUtils.isEmpty(selectedUrl)) {
            openFragmentByUrl();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.setting_list_layout, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().disableDrawer();
        enableClick = true;
    }

    protected void openFragmentByUrl() {
        startFragment(TermsAndConditionsFragment.create(selectedUrl, titleId, selectedScreenName));
    }
}
