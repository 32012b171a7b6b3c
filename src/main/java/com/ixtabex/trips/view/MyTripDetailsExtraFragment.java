/*
 * Lists the travel extras of a booking and opens a detail screen when a qualifying extra is
 * tapped. init reads the BookFlight from the arguments and changes its travel-extras list in
 * place. It first adds car parking or hire, then sports, then priority boarding, and finally
 * removes priority boarding when the booking has no boarding data. The car check runs first
 * because it adds entries only while the list is still empty.
 */
package com.ixtabex.trips.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.summary.PassengerSummary;
import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.book.TravelExtras;
import com.ixtabex.search.model.book.TravelExtras.TypeExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.trips.adapter.TravelExtrasAdapter;
import com.ixtabex.trips.adapter.TravelExtrasPagerAdapter;

import java.util.List;

public class MyTripDetailsExtraFragment extends BaseBookFragment {


    private ListView editableExtrasList;

    /**
     * Runs only on an empty list, and adds one entry for each of car parking and car hire that the
     * booking holds. For example, an empty list with both present ends with two entries, both
     * marked as added.
     */
    private void checkCarHireParking(List<TravelExtras> travelExtraList) {
        if (travelExtraList.size() == 0) {
            if (bookFlight.getBookingTravelExtrasData().getCarParking() != null) {
                TravelExtras carParkingTE = new TravelExtras();
                carParkingTE.setTypeExtra(TypeExtra.CAR_PARKING);
                carParkingTE.setAdded(true);
                travelExtraList.add(carParkingTE);
            }
            if (bookFlight.getBookingTravelExtrasData().getCarHire() != null) {
                TravelExtras carHireTE = new TravelExtras();
                carHireTE.setTypeExtra(TypeExtra.CAR_HIRE);
                carHireTE.setAdded(true);
                travelExtraList.add(carHireTE);
            }
        }
    }

    /**
     * Priority boarding is added only when the list has no such entry and the arguments carry a
     * dashboard response. One entry is added for each passenger with a non-empty priority-boarding
     * summary, so two such passengers give two entries.
     */
    private void checkPriorityBoarding(List<TravelExtras> travelExtraList) {

        boolean isPriorityBoardingContains = false;
        for (TravelExtras extra : travelExtraList) {
            if (extra.getTypeExtra() == TypeExtra.PRIORITY_BOARDING) {
                isPriorityBoardingContains = true;
                break;
            }
        }

        Bundle args = getArguments();
        if (!isPriorityBoardingContains && args != null && args.containsKey("dashboardResponse")) {
            DashboardResponse response = args.getParcelable("dashboardResponse");
            if (response != null && response.getFareInfo() != null
                    && response.getFareInfo().getPassengersDetails() != null
                    && response.getFareInfo().getPassengersDetails().getPassengerSummary() != null) {
                for (PassengerSummary passenger : response.getFareInfo().getPassengersDetails().getPassengerSummary()) {
                    if (passenger.getPriorityBoardingDetails() != null
                            && passenger.getPriorityBoardingDetails().getPriorityBoardingSummary() != null
                            && !passenger.getPriorityBoardingDetails().getPriorityBoardingSummary().isEmpty()) {
                        TravelExtras priorityBoarding = new TravelExtras();
                        priorityBoarding.setTypeExtra(TypeExtra.PRIORITY_BOARDING);
                        priorityBoarding.setAdded(true);
                        priorityBoarding.setAvailable(true);
                        travelExtraList.add(priorityBoarding);
                    }
                }
            }
        }

        // Without boarding-extra data on the booking, every priority boarding entry is removed.
        // The loop walks backwards by index, which avoids a concurrent modification exception.
        if (bookFlight.getBoardingExtra() == null
                || bookFlight.getBoardingExtra().getPriorityBoardings() == null
                || bookFlight.getBoardingExtra().getPriorityBoardings().size() == 0) {
            for (int i = travelExtraList.size() - 1; i >= 0; i--) {
                if (travelExtraList.get(i).getTypeExtra() == TypeExtra.PRIORITY_BOARDING) {
                    travelExtraList.remove(i);
                }
            }
        }
    }

    /**
     * The |= keeps the flag true once any passenger has equipment, so at most one SPORTS entry is
     * added however many passengers carry equipment.
     */
    private void checkSports(List<TravelExtras> arrayList) {

        boolean isAnyPassengerSports = false;
        for (Passenger p : bookFlight.getPassengers()) {
            isAnyPassengerSports |= p.getSportEquipment().size() > 0;
        }

        if (isAnyPassengerSports) {
            TravelExtras extra = new TravelExtras();
            extra.setTypeExtra(TypeExtra.SPORTS);
            extra.setAdded(true);
            arrayList.add(extra);
        }
    }

    /**
     * The header view is added before setAdapter. ListView then wraps the adapter, so the click
     * listener's parent.getAdapter().getItem(position) accounts for the header's position.
     */
    public void init(Bundle arguments) {
        bookFlight = BundleValueCache.getFromBundle(arguments, "bookFlight", BookFlight.class);
        List<TravelExtras> arrayList = bookFlight.getTravelExtras();
        checkCarHireParking(arrayList);
        checkSports(arrayList);
        checkPriorityBoarding(arrayList);
        TravelExtrasAdapter adapter = new TravelExtrasAdapter(getActivity(), arrayList);
        editableExtrasList.addHeaderView(new View(getContext()));
        editableExtrasList.setAdapter(adapter);
        editableExtrasList.setOnItemClickListener(travelExtraItemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_trip_details_extra, container, false);

        editableExtrasList = view.findViewById(R.id.my_trip_details_extra_list);

        View zeroView = view.findViewById(R.id.my_trip_details_extra_no_extras_layout);
        // The no-extras layout shows automatically whenever the adapter has no items.
        editableExtrasList.setEmptyView(zeroView);

        init(getArguments());
        return view;
    }


    /**
     * Corporate bookings open the detail screen for any tapped extra. Other bookings open it only
     * for added extras of the listed types. The type is converted to the pager's extra type and
     * passed as "travelExtraType".
     */
    private AdapterView.OnItemClickListener travelExtraItemClickListener = (parent, view, position, id) -> {
        TravelExtras te = (TravelExtras) parent.getAdapter().getItem(position);
        TypeExtra extraType = te.getTypeExtra();
        if (bookFlight.isCorporate() || (te.isAdded() && (extraType == TypeExtra.CAR_HIRE
                || extraType == TypeExtra.CAR_PARKING || extraType == TypeExtra.PRIORITY_BOARDING
                || extraType == TypeExtra.TRAVEL_INSURANCE || extraType == TypeExtra.LOUNGE_ACCESS
                || extraType == TypeExtra.SPORTS || extraType == TypeExtra.MEALS || extraType == TypeExtra.HEATHROW_EXPRESS))) {

            Bundle args = new Bundle();
            args.putSerializable("travelExtraType", TravelExtrasPagerAdapter.TravelExtraType.fromTypeExtra(extraType));
            Fragment fr = new MyTripsTravelExtrasFragment();
            fr.setArguments(args);
            startBookFlightFragment(fr);

        }
    };

    @Override
    public int getScreenName() {
        return 0;
    }
}
