/*
 * Shows the status of a single flight. It reuses the list fragment's argument reading and adapter
 * setup, but keeps only the first entry of infos and adds a footer holding one
 * FlightInfoDetailView per leg of that entry. Its arguments carry either a full response under
 * "extraFlightStatusResponse", which is trimmed to the first item, or a single FlightInfoModel
 * under "extraFlightStatusModel".
 */
package com.ixtabex.info.view;

import android.widget.LinearLayout;

import com.ixtabex.core.view.custom.view.FlightInfoDetailView;
import com.ixtabex.info.adapters.FlightStatusListAdapter;
import com.ixtabex.info.model.FlightInfoModel;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.info.FlightInfoResponse;

import java.util.ArrayList;

public class FlightStatusDetailedFragment extends FlightStatusesListFragment {
	private void addFooter() {
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		// Relies on infos holding at least one entry, since the footer is built from the legs of
		// its first element.
		for (FlightInfoModel info : infos.get(0).getLegList()) {
			FlightInfoDetailView detailView = new FlightInfoDetailView(getActivity());
			detailView.bindFlightInfo(info);
			layout.addView(detailView);
		}
		statusListView.addFooterView(layout);
	}

	@Override
	protected void setClickListener() {
	}

	private void generateSingleInfoList() {
		if (infos.size() > 1) {
			// Removes entries from the end down to index 1; with size 3, index 2 is removed and
			// then index 1, leaving only the first.
			for (int i = infos.size() - 1; i > 0; i--) {
				infos.remove(i);
			}
		}
	}

	@Override
	protected void readArg() {
		FlightInfoResponse flightInfoResponse = getArguments().getParcelable("extraFlightStatusResponse");

		if (flightInfoResponse != null) {
			super.readArg();
			generateSingleInfoList();
		} else {
			FlightInfoModel flightInfoModel = getArguments().getParcelable("extraFlightStatusModel");
			// With no response argument, infos becomes an empty list or a one-item list holding
			// the passed model.
			infos = new ArrayList<>();
			if (flightInfoModel != null) {
				infos.add(flightInfoModel);
			}
		}
	}

	@Override
	protected void initAdapter() {
		adapter = new FlightStatusListAdapter(getActivity(), infos);
		// The footer is added before setAdapter is called on the list.
		addFooter();
		statusListView.setAdapter(adapter);
		statusListView.setDividerHeight(0);
		((LinearLayout.LayoutParams) statusListView.getLayoutParams()).setMargins(0, 0, 0, 0);
	}

	@Override
	public void onResume() {
		super.onResume();
		getActionBarController().setTitle(R.string.info_check_status_results);
	}

	@Override
	public int getScreenName() {
		return R.string.FlightStatus_SpecificFlight;
	}
}
