/*
 * Lets the user enter bag details per passenger for one booked journey. onCreate reads the booking
 * and journey from the arguments. The view builds a title from the journey's origin and
 * destination and lists the journey's passengers through PassengerBagInfoAdapter. Done saves the
 * adapter's data, marks the screen changed and goes back, and onDestroy then signals the target
 * fragment through onFragmentResult.
 */
package com.ixtabex.checkin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtabex.MainActivity;
import com.ixtabex.checkin.adapter.PassengerBagInfoAdapter;
import com.ixtabex.checkin.utils.BagSummaryUtils;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.controller.DoneMenuController;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.search.model.book.BookFlight;

public class CheckInDeclaringBagFragment extends BaseIxtaBexFragment {

    private BookFlight bookFlight;
    private AirJourney airJourney;
    private PassengerBagInfoAdapter adapter;
    /**
     * Set only by Done, so leaving any other way sends no result.
     */
    private boolean changed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        bookFlight = BundleValueCache.getFromBundle(getArguments(), "bookFlight", BookFlight.class);
        // The arguments must be present; a missing bundle fails here.
        airJourney = getArguments().getParcelable("bookedAirJourneys");
    }

    @Override
    protected ActionBarController getActionBarController() {
        return new DoneMenuController((MainActivity) getActivity(), this);
    }

    @Override
    public int getScreenName() {
        // Zero means no screen name resource.
        return 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.done_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.declaring_bag_layout, container, false);
        TextView title = view.findViewById(R.id.declaring_bag_title);
        title.setText(getActivity().getString(R.string.check_in_declaring_bag_title_pattern, getTitleParams(airJourney)));
        // Only the journey's passengers are listed, taken from the booking.
        adapter = new PassengerBagInfoAdapter(BagSummaryUtils.getPassengersForJourney(airJourney, bookFlight), airJourney);
        ((ListView) view.findViewById(R.id.declaring_bag_passengers_bag_list)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The empty bundle with code 0 only tells the target to refresh; the saved bag data is not
        // in it.
        if (changed && getTargetFragment() instanceof BaseIxtaBexFragment) {
            ((BaseIxtaBexFragment) getTargetFragment()).onFragmentResult(new Bundle(), 0);
        }
    }

    private static Object[] getTitleParams(AirJourney airJourney) {
        // Origin comes from the first segment and destination from the last, so A→B→C gives A and
        // C; the journey needs at least one segment.
        return new Object[]{
                airJourney.getAirsegments().get(0).getSourceAirportCity(),
                airJourney.getAirsegments().get(0).getSourceAirportCode(),
                airJourney.getAirsegments().get(airJourney.getAirsegments().size() - 1).getDestinationAirportCity(),
                airJourney.getAirsegments().get(airJourney.getAirsegments().size() - 1).getDestinationAirportCode(),
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.done_action) {
            // Saving happens before navigating back, so onDestroy sees the change flag.
            adapter.saveBagInfo();
            changed = true;
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.check_in_declaring_bag_title);
    }
}
