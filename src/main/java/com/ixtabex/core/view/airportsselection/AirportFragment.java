/*
 * Shows a scrollable, alphabetised list of airports so the user can pick an origin or destination
 * airport, and hands the choice back to the fragment that opened it. Arguments read in onCreate
 * set the direction, an optional list of airport codes and the screen name. onCreateView builds
 * the list, then asks the presenter to load airports through the loader manager. Cursors arrive
 * through updateAirportsList, and taps on airport rows go to the presenter. airportSelected packs
 * the chosen airport into a Bundle for the target fragment and then navigates back.
 */
package com.ixtabex.core.view.airportsselection;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.ixtabex.common.actionbar.ActionBarController;
import com.ixtabex.common.actionbar.SearchActionBarController;
import com.ixtabex.core.utils.ActionBarTitled;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.search.adapter.AlphabetListAdapter;
import com.ixtabex.search.callback.FragmentResultListener;

import java.util.List;

/**
 * Airport fragment.
 */
public class AirportFragment extends BaseIxtaBexFragment implements AirportSelectionListener, ActionBarTitled {

    private AlphabetListAdapter alphabetListAdapter;
    private ListView listView;
    private Activity parentActivity;
    private FragmentResultListener callback;
    private List<String> airportCodesList;
    private boolean isDestinationAirport;
    /**
     * Built in the field initializer with this fragment as listener, so it exists before any
     * lifecycle call; the later casts require it to stay an AirportPresenterImpl.
     */
    private AirportPresenter airportPresenter = new AirportPresenterImpl(this);
    private LayoutInflater layoutInflater;
    private int screenName;

    public AirportFragment() {
        isDestinationAirport = false;
    }

    private void initList() {
        // The adapter starts with no cursor and shows nothing until updateAirportsList supplies
        // one.
        alphabetListAdapter = new AlphabetListAdapter(getActivity(), null, layoutInflater);

        listView.setAdapter(alphabetListAdapter);
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(
                (adapterView, view, position, id) ->
                {
                    // Category headers (view type 1) are not selectable
                    final AlphabetListAdapter.AlphabetListItem listItem = alphabetListAdapter.getListItem(position);
                    // A position with no backing item is ignored the same way as a header.
                    if (listItem == null || listItem.getViewType() == 1) {
                        return;
                    }
                    ((AirportPresenterImpl) airportPresenter).onAirportClicked(listItem);
                });
    }

    private void initView(final View view) {
        listView = (ListView) view;
        listView.setFastScrollEnabled(true);
        initList();
    }

    @Override
    public void airportSelected(String airport, String code) {
        // With no target listener or an empty airport name, no result is sent, but the screen
        // still closes at the end.
        if (callback != null && !TextUtils.isEmpty(airport)) {
            final Bundle args = new Bundle();
            args.putBoolean("destinationAirport", isDestinationAirport);
            // The visible label is the pattern string formatted with the airport name and its
            // code; name and code are also passed separately.
            args.putString("extraSearchAirportName",
                    getResources().getString(R.string.search_flight_direction_pattern, airport, code));
            args.putString("extraSearchAirportMeaning", airport);
            args.putString("extraSearchAirportCode", code);
            // The request code 2 is how the receiving fragment tells this result apart from
            // others.
            callback.onFragmentResult(args, 2);
        }
        onBackPressed();
    }

    @Override
    protected ActionBarController getActionBarController() {
        // Created lazily on first use and then reused, so each onResume configures the same
        // controller.
        if (actionBarController == null) {
            actionBarController = new SearchActionBarController((BaseIxtaBexActivity) getActivity(), this, airportPresenter);

        }
        return actionBarController;
    }

    @Override
    public int getScreenName() {
        return screenName;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without this argument, airportCodesList stays null and is passed to loadAirports as
            // null.
            if (getArguments().getStringArrayList("airportCodesList") != null) {
                airportCodesList = getArguments().getStringArrayList("airportCodesList");
            }
            isDestinationAirport =
                    getArguments().getBoolean("destinationAirport");
        }
        // Only a target fragment implementing FragmentResultListener receives results; otherwise
        // callback stays null.
        if (getTargetFragment() instanceof FragmentResultListener) {
            callback = (FragmentResultListener) getTargetFragment();
        }

        if (isDestinationAirport) {
            screenName = R.string.BKNG_SelectDestinationAirport;
        } else {
            screenName = R.string.BKNG_SelectOriginAirport;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field because initList passes it to the adapter, so it must be set before
        // initView runs.
        layoutInflater = getLayoutInflater(savedInstanceState);
        setHasOptionsMenu(true);

        final View view = layoutInflater.inflate(R.layout.search_flights_airport_list, container, false);
        // The adapter must exist before loading starts, because updateAirportsList calls it
        // directly.
        initView(view);

        ((AirportPresenterImpl) airportPresenter).loadAirports(parentActivity, getLoaderManager(), isDestinationAirport, airportCodesList);

        return view;
    }

    @Override
    public void onDetach() {
        // Cleared here, so onPause and onResume skip window changes when no activity is attached.
        parentActivity = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Resize mode is used only while this screen is resumed; leaving it restores pan mode.
        if (parentActivity != null) {
            parentActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setupActionBar();
        getActionBarController().setTitle(getString(isDestinationAirport ?
                R.string.title_activity_search_destination_airports :
                R.string.title_activity_search_departure_airports));

        if (parentActivity != null) {
            parentActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public void updateAirportsList(Cursor cursor) {
        alphabetListAdapter.changeCursor(cursor);
    }
}
