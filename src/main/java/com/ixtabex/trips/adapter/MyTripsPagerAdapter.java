/*
 * ViewPager adapter with an upcoming-trips page at index 0 and a past-trips page at index 1. The
 * past page is shown only while the past adapter holds items. Each page is a RecyclerView whose
 * TripsAdapter lives in tripAdapters, keyed by page index, and outlives the views. recyclerViews
 * tracks only the lists of pages currently built, so the setters can attach a new adapter at once
 * while instantiateItem attaches an existing one when a page is built later. Clicks on trips,
 * login and search are forwarded to the navigator.
 */
package com.ixtabex.trips.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.utils.DividerSpacingDecoration;
import com.ixtabex.mobile.R;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.trips.model.MyTrip;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.trips.contract.MyTripsContract;

public class MyTripsPagerAdapter extends PagerAdapter {

    /**
     * The past page is the last index, so dropping the count to 1 hides just that page.
     */
    private static final int VIEWPAGER_PAGES = 2;
    private static final int VIEWPAGER_PAGE_UPCOMING = 0;
    private static final int VIEWPAGER_PAGE_PAST = 1;
    /**
     * Both maps are keyed by page index. recyclerViews empties as pages are destroyed, while
     * tripAdapters keeps its adapters.
     */
    private Map<Integer, RecyclerView> recyclerViews = new TreeMap<>();
    private Map<Integer, TripsAdapter> tripAdapters = new TreeMap<>();
    @NonNull
    private final Context context;
    private View upcomingEmptyView;
    @NonNull
    private MyTripsContract.MyTripsNavigator view;

    /**
     * Applied to the adapters only inside notifyDataSetChanged, so it must be set before that call
     * to take effect.
     */
    private TripsAdapter.CheckInClickListener checkInListener;
    private View.OnClickListener loginClickListener = v -> handleLogin(v);
    private View.OnClickListener searchClickListener = v -> handleSearchClick(v);
    private TripsAdapter.TripClickListener tripClickListener = trip -> handleRetrievePnr(trip);

    public MyTripsPagerAdapter(@NonNull Context context, @NonNull MyTripsContract.MyTripsNavigator view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Reads the field at click time, so the login button follows whatever loginClickListener holds
     * when it is tapped.
     */
    private void dispatchLoginClick(View v) {
        if (loginClickListener != null) {
            loginClickListener.onClick(v);
        }
    }

    private void handleLogin(View v) {
        view.login();
    }

    private void handleSearchClick(View v) {
        view.openSearchMyTripsFragment();
    }

    private void handleRetrievePnr(MyTrip trip) {
        view.retrievePnr(trip);
    }



    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The list is dropped from the map so later setter calls do not attach adapters to a
        // detached view.
        recyclerViews.remove(position);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Example: with no past adapter, or one with zero items, the count is 1 and only the
        // upcoming tab shows.
        if (tripAdapters.containsKey(VIEWPAGER_PAGE_PAST) && tripAdapters.get(VIEWPAGER_PAGE_PAST).getItemCount() > 0) {
            return VIEWPAGER_PAGES;
        }
        return VIEWPAGER_PAGES - 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than the upcoming index gets the past title.
        return context.getResources().getString(position == VIEWPAGER_PAGE_UPCOMING ?
                R.string.my_trips_tab_upcoming : R.string.my_trips_tab_past);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    /**
     * Only detaches adapters from the lists; the adapters and map entries are kept for reuse.
     */
    public void clearRecyclerAdapters() {
        if(recyclerViews != null && !recyclerViews.isEmpty()) {
            for (RecyclerView view : recyclerViews.values()) {
                if (view != null)
                    view.setAdapter(null);
            }
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A page still held from an earlier pager is released and built again for this container.
        if (recyclerViews.containsKey(position)) {
            recyclerViews.remove(position).setAdapter(null);
        }
        View page;
        final RecyclerView recyclerView;
        if (position == VIEWPAGER_PAGE_UPCOMING) {
            // The upcoming page is a layout with both the list and an empty-state block, whose
            // login and search buttons are wired here.
            final View view = LayoutInflater.from(context).inflate(R.layout.my_trips_upcoming, container, false);
            recyclerView = view.findViewById(R.id.my_trips_list);
            upcomingEmptyView = view.findViewById(R.id.my_trips_empty_upcoming_content);
            upcomingEmptyView
                    .findViewById(R.id.my_trips_log_in_empty_upcoming)
                    .setOnClickListener(v -> dispatchLoginClick(v));

            page = view;
            view.findViewById(R.id.my_trips_find_btn_empty_upcoming).setOnClickListener(searchClickListener);
        } else {
            // The past page has no empty state, so a bare RecyclerView serves as both the page and
            // the list.
            page = recyclerView = new RecyclerView(context, null);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.default_margin), 0, 0);
        recyclerView.setClipToPadding(false);
        recyclerView.addItemDecoration(new DividerSpacingDecoration(R.dimen.default_small_margin));
        // A change duration of zero stops rows from cross-fading when trips are refreshed in
        // place.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        // Registered before the adapter lookup so the setters can find this list from now on.
        recyclerViews.put(position, recyclerView);
        if (tripAdapters.containsKey(position)) {
            recyclerView.setAdapter(tripAdapters.get(position));
            // A single item on the upcoming page means the list holds no trips.
            if (position == VIEWPAGER_PAGE_UPCOMING
                    && tripAdapters.get(VIEWPAGER_PAGE_UPCOMING).getItemCount() == 1) {
                upcomingEmptyView.setVisibility(View.VISIBLE);
                recyclerViews.get(VIEWPAGER_PAGE_UPCOMING).setVisibility(View.GONE);
            }
        }
        // Adding the page to the container is the pager's contract for instantiateItem.
        container.addView(page);
        return page;
    }

    public void setCheckInClickListener(TripsAdapter.CheckInClickListener onCheckInClickListener) {
        checkInListener = onCheckInClickListener;
    }

    /**
     * A null or empty list removes the past adapter, so getCount falls back to 1. The old adapter
     * is emptied in case a list still shows it. The pager only picks up the new count after
     * notifyDataSetChanged.
     */
    public void setPastTrips(List<CacheTrip> myTrips) {
        if (myTrips == null || myTrips.isEmpty()) {
            TripsAdapter old = tripAdapters.remove(VIEWPAGER_PAGE_PAST);
            if (old != null) {
                old.setTrips(new ArrayList<CacheTrip>());
            }
        } else {
            if (!tripAdapters.containsKey(VIEWPAGER_PAGE_PAST)) {
                // Created lazily and attached straight away if the past page already exists.
                tripAdapters.put(VIEWPAGER_PAGE_PAST, new TripsAdapter(context));
                tripAdapters.get(VIEWPAGER_PAGE_PAST).setTripClickListener(tripClickListener);
                if (recyclerViews.containsKey(VIEWPAGER_PAGE_PAST)) {
                    recyclerViews.get(VIEWPAGER_PAGE_PAST).setAdapter(tripAdapters.get(VIEWPAGER_PAGE_PAST));
                }
            }
            tripAdapters.get(VIEWPAGER_PAGE_PAST).setTrips(myTrips);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (TripsAdapter tripsAdapter : tripAdapters.values()) {
            tripsAdapter.setCheckInClickListener(checkInListener);
            tripsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The upcoming adapter always exists after this call, even for a null or empty list. It is
     * built with a footer, which is why one item means no trips in instantiateItem.
     */
    public void setUpcomingTrips(List<CacheTrip> myTrips) {

        if (!tripAdapters.containsKey(VIEWPAGER_PAGE_UPCOMING)) {
            tripAdapters.put(VIEWPAGER_PAGE_UPCOMING, new TripsAdapter(context));
            tripAdapters.get(VIEWPAGER_PAGE_UPCOMING).setTripClickListener(tripClickListener);
            tripAdapters.get(VIEWPAGER_PAGE_UPCOMING).setHasFooter(true);
            if (recyclerViews.containsKey(VIEWPAGER_PAGE_UPCOMING)) {
                recyclerViews.get(VIEWPAGER_PAGE_UPCOMING).setAdapter(tripAdapters.get(VIEWPAGER_PAGE_UPCOMING));
            }
        }
        // The first upcoming trip becomes the hero trip.
        if (myTrips != null && !myTrips.isEmpty()) {
            CacheTrip heroTrip = myTrips.get(0);
            tripAdapters.get(VIEWPAGER_PAGE_UPCOMING).setHeroTrip(heroTrip);
        }

        tripAdapters.get(VIEWPAGER_PAGE_UPCOMING).setTrips(myTrips);
        // upcomingEmptyView exists only once the upcoming page has been built. Before that, the
        // visibility is applied when the page is instantiated.
        if (upcomingEmptyView != null) {
            if (myTrips == null || myTrips.isEmpty()) {
                upcomingEmptyView.setVisibility(View.VISIBLE);
                // In the empty state the login link shows only to users who are not signed in.
                upcomingEmptyView
                        .findViewById(R.id.my_trips_log_in_empty_upcoming)
                        .setVisibility(AccountStorageUtils.isAuthorized()
                                ? View.GONE : View.VISIBLE);
                recyclerViews.get(VIEWPAGER_PAGE_UPCOMING).setVisibility(View.GONE);
            } else {
                upcomingEmptyView.setVisibility(View.GONE);
                recyclerViews.get(VIEWPAGER_PAGE_UPCOMING).setVisibility(View.VISIBLE);
            }
        }
    }
}
