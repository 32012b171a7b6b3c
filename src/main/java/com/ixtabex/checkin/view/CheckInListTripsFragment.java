/*
 * Lists the user's future trips for check-in and opens flight selection for a trip whose check-in
 * is open. A CachedTripsPresenter created in onCreate drives updateView. updateView adds a search
 * footer once per created view and creates or refreshes a MyTripsAdapter from TripListManager's
 * future trips. On each resume an authorized user's loyalty profiles are reloaded, and a
 * successful load refreshes the trips. The adapter's status checking and the presenter are
 * released in onDestroy.
 */
package com.ixtabex.checkin.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.checkin.adapter.MyTripsAdapter;
import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.checkin.presenter.CachedTripsPresenter;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.trips.utils.TripListManager;

import checkin.contract.CheckInContract;

public class CheckInListTripsFragment extends BaseBookFragment
        implements ServiceLoadListener<ProfilesJson>, CheckInContract.CheckInDetailView {

    /**
     * Activity stored in onAttach, used to inflate the footer and to build the adapter.
     */
    private Context context;

    private MyTripsAdapter adapter;

    private ListView tripsListView;

    private CheckInContract.CheckInPresenter presenter;

    /**
     * Set true by onCreateView so that each new view receives the footer once in updateView.
     */
    private boolean firstTime = false;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the view, because initView already calls into it.
        presenter = new CachedTripsPresenter(this);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.my_trips_menu, menu);
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkin_my_trips_layout, container, false);
        setHasOptionsMenu(true);
        initView(view);
        firstTime = true;
        return view;
    }

    private void initView(final View view) {
        tripsListView = view.findViewById(R.id.my_trips_list);
        // A tap opens CheckInSelectFlightFragment only when the trip, its booking and an OPEN
        // status for its pnrREF all exist. The booking is passed through BundleValueCache under
        // "bookFlight", and the inherited bookFlight is overwritten by the lookup even when
        // nothing opens.
        tripsListView.setOnItemClickListener((parent, clickedView, position, id) -> {
            CacheTrip trip = adapter
                    .getItem(position);
            if (trip != null) {
                CheckInStatus status = adapter
                        .getCheckInStatus(trip.pnrREF);

                bookFlight = adapter.getBookFlight(trip.pnrREF);
                if (bookFlight != null && status != null && status == CheckInStatus.OPEN) {
                    Bundle args = new Bundle();
                    BundleValueCache.putBundleValue(args, "bookFlight", bookFlight);
                    Fragment f = new CheckInSelectFlightFragment();
                    f.setArguments(args);
                    startBookFlightFragment(f);
                }
            }
        });
        presenter.onCancelClicked();
    }

    @Override
    public void onDestroy() {
        // Stops the adapter's status checking before the presenter is detached.
        if (adapter != null) {
            adapter.stopChecking();
        }
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_MyTrips;
    }

    @Override
    public void onResume() {
        // The cast assumes the host is a BaseIxtaBexActivity.
        if (isFragmentOnTop()) {
            // The flow check and the list redraw happen only while this fragment is on top; the
            // title and drawer are set on every resume.
            BaseIxtaBexActivity activity = (BaseIxtaBexActivity) getActivity();
            activity.checkCurrentFlow(3);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        getActionBarController().setTitle(R.string.check_in_search_title);
        getActionBarController().enableDrawer();

        // Profiles are requested only for an authorized account. Success sends the user properties
        // and refreshes the trip list; failure goes to onErrorLoad.
        if (AccountStorageUtils.isAuthorized()) {
            IxtaBexResponseListener<ProfilesJson> profilesListener = new IxtaBexResponseListener<ProfilesJson>() {
                @Override
                public void onFailure(@Nullable ProfilesJson profilesJson, @NonNull ServiceError error) {
                    onErrorLoad(error);
                }

                @Override
                public void onSuccess(@Nullable ProfilesJson profilesJson) {
                    authAnalytics.sendAerClubUserProperties(analytics, false);
                    onLoadDataFinish(profilesJson);
                }
            };
            new LoyaltyService().getAllProfiles(requireActivity(), profilesListener);
        }
        super.onResume();
    }

    @Override
    public void onLoadDataFinish(final ProfilesJson profiles) {
        // The loaded profiles are not read; the adapter just reloads the future trips.
        if (adapter != null) {
            adapter.updateTrips(TripListManager.getInstance().getFutureTrips());
        }
    }


    @Override
    public void onErrorLoad(final ServiceError restError) {

    }

    @Override
    public void updateView() {
        // On the first call after a view is created, the footer is added before any adapter is set
        // on the list.
        if (firstTime) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.cannot_see_layout, tripsListView, false);
            footerView.findViewById(R.id.my_trips_find_btn)
                    .setOnClickListener(onSearchClickListener);
            tripsListView.addFooterView(footerView);
            firstTime = false;
        }
        if (adapter == null) {
            adapter = new MyTripsAdapter(context,
                    TripListManager.getInstance().getFutureTrips());
            tripsListView.setAdapter(adapter);
        } else {
            // Reattaches the existing adapter when the list has none, then refreshes it with the
            // current future trips.
            if (tripsListView.getAdapter() == null) {
                tripsListView.setAdapter(adapter);
            }
            adapter.updateTrips(TripListManager.getInstance().getFutureTrips());
        }
    }

    private View.OnClickListener onSearchClickListener = v -> {
        Fragment f = new CheckInSearchFragment();

        Bundle args = new Bundle();
        // Tells the search screen it was opened from the trips list.
        args.putBoolean("fromTrips", true);
        f.setArguments(args);

        startFragment(f);
    };

    /**
     * Pairs a booking rph with its check-in status.
     */
    public static class PnrStatus {
        public String rph;
        public CheckInStatus status;

        public PnrStatus(final String rph, final CheckInStatus status) {
            this.rph = rph;
            this.status = status;
        }
    }
}
