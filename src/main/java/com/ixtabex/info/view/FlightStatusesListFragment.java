/*
 * Shows a list of flight statuses taken from the fragment arguments, with a header that names the
 * route and the departure date. The order of steps in onCreateView matters: readArg fills infos,
 * initAdapter wraps infos in the adapter, and generateTitle and the click listener then read from
 * that adapter. The header reads the adapter's first item, so the converted list is expected to
 * hold at least one model. Tapping a row opens a detail screen, but only for flights whose
 * departure status is diverted.
 */
package com.ixtabex.info.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtabex.boardpass.view.AirportLabels;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.info.adapters.FlightStatusAdapter;
import com.ixtabex.info.model.FlightInfoModel;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.info.FlightInfoResponse;

import java.util.List;

public class FlightStatusesListFragment extends BaseIxtaBexFragment {

    /**
     * List view found in the inflated layout; it gets the adapter in initAdapter and the row click
     * listener in setClickListener.
     */
    ListView statusListView;
    FlightStatusAdapter adapter;
    /**
     * Models converted from the response in readArg; this must be set before initAdapter, which
     * hands the list to the adapter.
     */
    List<FlightInfoModel> infos;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        readArg();

        View view = inflater.inflate(R.layout.info_check_status_list_status_layout, null);
        statusListView = view.findViewById(R.id.info_check_status_list_list_view);

        TextView way = view.findViewById(R.id.info_check_status_list_status_way);
        TextView date = view.findViewById(R.id.info_check_status_list_status_date);

        initAdapter();
        generateTitle(way, date);
        setClickListener();
        return view;
    }

    private void generateTitle(TextView way, TextView date) {
        // Header values come from the first row only; later rows do not change the title.
        FlightInfoModel first = adapter.getItem(0);

        // With no scheduled departure time, both header views keep whatever the layout gives them.
        if (first.getDepartureScheduledTime() != null) {

            String from;
            String to;
            // The search argument holds "from;to" airport names when present
            if (getArguments() != null
                    && getArguments().getString("extraSearchAirportName") != null) {
                final String[] arr = getArguments().getString("extraSearchAirportName")
                        .split(";");
                // For an argument of "a;b", from is "a" and to is "b".
                from = arr[0];
                to = arr[1];
            } else {
                from = first.getDepartureAirportCode();
                to = first.getArrivalAirportCode();
            }

            // The origin goes through AirportLabels, while the destination is looked up as a key
            // in the airport meanings map, so the two ends can be rendered differently.
            way.setText(
                    AirportLabels.getLabel(CountryUtils.Companion, from)
                            + " " + getString(R.string.search_flight_to)
                            + " " + CountryUtils.Companion.getInstance().getAirportMeanings().get(to)
            );

            date.setText(DateUtils.getFormats().getDateFormat().format(first.getDepartureScheduledTime()));
        }
    }

    @Override
    public int getScreenName() {
        return R.string.FlightStatus_ListOfResults;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the action bar shows this screen's title again when the user
        // comes back from the detail screen.
        getActionBarController().setTitle(R.string.info_check_status_results);
        getActionBarController().disableDrawer();
    }

    void readArg() {
        // The parcelable is read without a null check on getArguments, so the fragment needs a
        // bundle that holds "extraFlightStatusResponse".
        FlightInfoResponse response = getArguments()
                .getParcelable("extraFlightStatusResponse");
        infos = ConverterUtilsKt.toFlightInfoModels(response);
    }


    void initAdapter() {
        adapter = new FlightStatusAdapter(getActivity(), infos);
        statusListView.setAdapter(adapter);
    }

    void setClickListener() {
        statusListView.setOnItemClickListener((parent, view, position, id) -> {
            FlightInfoModel model = adapter.getItem(position);
            // Rows with any other departure status ignore the tap.
            if (model.getDepartureStatus().equals(FlightStatus.DIVERTED)) {
                FlightStatusDetailedFragment cancelledFlightDetailedInfoFragment = new FlightStatusDetailedFragment();
                final Bundle args = new Bundle();
                // The detail fragment receives the tapped model as a parcelable under
                // "extraFlightStatusModel".
                args.putParcelable("extraFlightStatusModel", model);
                startFragment(cancelledFlightDetailedInfoFragment, args);
            }
        });
    }

}
