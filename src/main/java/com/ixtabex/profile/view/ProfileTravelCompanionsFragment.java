/*
 * Lists the related travellers of the first loaded profile and opens an add or edit companion
 * screen through ProfileActivity. onResume fetches all profiles through LoyaltyService while
 * isNeedUpdate is set; onLoadDataFinish stores the result, and initData builds the adapter and
 * clears the flag. Opening a companion passes along a FrequentFlyerProgram array, which is a fixed
 * list when the feature flag is off and is otherwise fetched from the loyalty service once and
 * then cached. readBundle applies results from the companion screen: DONE schedules a reload, and
 * DELETE removes the matching traveller locally.
 */
package com.ixtabex.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.checkin.view.ProfileInfoHelper;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.LoyaltyProgram;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.converters.FrequentFlyerProgramConverter;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.profile.adapter.TravelCompanionAdapter;
import com.ixtabex.profile.event.AdvancePassengerInfoEvent;

import java.util.ArrayList;
import java.util.List;

import ui.menu.TravelCompanionMenuController;

public class ProfileTravelCompanionsFragment extends BaseIxtaBexFragment implements ServiceLoadListener<ProfilesJson> {

	private ListView travelCompanionList;
	private TravelCompanionAdapter travelCompanionAdapter;
	private ProfilesJson profilesData;
	/**
	 * If true - load user data from service
	 */
	private boolean isNeedUpdate = true;
	private TravelCompanionMenuController actionBarController;

	/**
	 * Opens the edit screen for the traveller at the tapped position.
	 */
	private final AdapterView.OnItemClickListener travelCompanionClickListener =
			new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					openTravelCompanionScreen(
							travelCompanionAdapter.getItem(position));
				}
			};

	/**
	 * A null value means the programs are not known yet, which makes openTravelCompanionScreen
	 * fetch them.
	 */
	private FrequentFlyerProgram[] programs;

	public ProfileTravelCompanionsFragment() {
		super();
		// With the flag off, a fixed list of seven programs is used and no program request is ever
		// made.
		if (!ConfigsProvider.getConfigs().getFeatureFlags().getAjbFfnProfile()) {
			programs = new FrequentFlyerProgram[]{
					FrequentFlyerProgram.AER_CLUB,
					FrequentFlyerProgram.BRITISH_AIRWAYS,
					FrequentFlyerProgram.CATHAY_PACIFIC,
					FrequentFlyerProgram.QUANTAS,
					FrequentFlyerProgram.UNITED,
					FrequentFlyerProgram.ALASKA_AIRLINES,
					FrequentFlyerProgram.IBERIA_AIRLINES
			};
		}
	}

	@Override
	public int getScreenName() {
		return R.string.MyProfile_TravelCompanions;
	}

	private void initData() {

		// Nothing is bound until onLoadDataFinish has stored profiles.
		if (profilesData == null) {
			return;
		}

		// Clearing the flag stops onResume from fetching again on every resume; a DONE result in
		// readBundle sets it again.
		isNeedUpdate = false;
		travelCompanionAdapter = new TravelCompanionAdapter(this,
				ProfileInfoHelper.getProfileInfo(profilesData, 0).getProfile().getCustomer().getRelatedTravelers());

		travelCompanionList.setAdapter(travelCompanionAdapter);

		travelCompanionList.setOnItemClickListener(travelCompanionClickListener);
	}

	private void initView(View view) {

		travelCompanionList = (ListView) view.findViewById(R.id.profile_travel_companions_list);
		// The ListView shows the empty view whenever the adapter has no items, and also before any
		// adapter is set.
		travelCompanionList.setEmptyView(view.findViewById(android.R.id.empty));

		view.findViewById(R.id.profile_travel_companions_add_view)
				.setOnClickListener(v -> openTravelCompanionScreen(null));

	}

	private void openTravelCompanionScreen(@Nullable RelatedTraveler traveler) {
		// Shows a progress dialog while the programs load. On failure the screen still opens with
		// programs still null. On success the converted array is cached, so later opens skip the
		// request.
		if (programs == null) {
			final InternetActionManager networkManager = InternetActionManager.getExisting();
			networkManager.showProgressDialog();
			LoyaltyService loyaltyService = new LoyaltyService();
			loyaltyService.getLoyaltyPrograms(new IxtaBexResponseListener<List<LoyaltyProgram>>() {
				@Override
				public void onFailure(@Nullable List<LoyaltyProgram> response,
				                      @NonNull
						                      ServiceError error) {
					networkManager.hideProgressDialog();
					openTravelCompanionScreen(traveler, programs);
				}

				@Override
				public void onSuccess(@Nullable List<LoyaltyProgram> response) {
					programs = new FrequentFlyerProgramConverter().convert(response);
					networkManager.hideProgressDialog();
					openTravelCompanionScreen(traveler, programs);
				}
			});
		} else {
			openTravelCompanionScreen(traveler, programs);
		}
	}

	private void openTravelCompanionScreen(@Nullable RelatedTraveler traveler, @Nullable FrequentFlyerProgram[] programs) {
		// The screen is not opened if the fragment is no longer attached, for example when the
		// program request returns late.
		if (getActivity() == null) {
			return;
		}
		final Bundle args = new Bundle();
		// The traveller is null for a new companion; the program array may also be null after a
		// failed fetch.
		args.putParcelable("selectedPassenger", traveler);
		args.putParcelableArray("loyaltyPrograms", programs);
		((ProfileActivity) getActivity()).handleEventWithParams(ProfileEvent.ADD_COMPANION, args);
	}

	@Override
	protected ActionBarController getActionBarController() {
		if (actionBarController == null) {
			actionBarController = new TravelCompanionMenuController((BaseIxtaBexActivity) getActivity(), this);
		}
		return actionBarController;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.profile_travel_companion_menu, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		final View view = inflater.inflate(R.layout.profile_travel_companions, container, false);
		setHasOptionsMenu(true);
		initView(view);
		return view;
	}

	@Override
	public void onErrorLoad(ServiceError exception) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_add) {
			openTravelCompanionScreen(null);
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if (getActivity() == null) {
			return;
		}

		getActionBarController().enableDrawer();
		getActionBarController().setTitle(R.string.profile_travel_companion_title);

		// Profiles are fetched only while the flag is set, which is initially true and again after
		// a DONE result.
		if (isNeedUpdate) {
			IxtaBexResponseListener<ProfilesJson> responseListener = new IxtaBexResponseListener<ProfilesJson>() {
				@Override
				public void onFailure(@Nullable ProfilesJson response,
				                      @NonNull
						                      ServiceError error) {
					onErrorLoad(error);
				}

				@Override
				public void onSuccess(@Nullable ProfilesJson response) {
					// Sends the user-property analytics before handing the data on.
					authAnalytics.sendAerClubUserProperties(analytics, false);
					onLoadDataFinish(response);
				}
			};

			LoyaltyService loyaltyService = new LoyaltyService();
			loyaltyService.getAllProfiles(getActivity(), responseListener);
		}
	}

	/**
	 * Applies a companion update or deletion passed back in the bundle
	 *
	 * @param args bundle
	 */
	public void readBundle(Bundle args) {
		if (args == null) {
			return;
		}
		AdvancePassengerInfoEvent event = args.getParcelable("PROFILE_FRAGMENT_CALLBACK");
		if (event == null) {
			return;
		}
		switch (event.getAction()) {
			case DONE:
				// DONE only marks the list for a reload on the next onResume; the current list is
				// not refreshed here.
				isNeedUpdate = true;
				break;
			case DELETE:
				// Finds the first traveller whose unique ID's id equals rph; the break means at
				// most one is removed. A null rph, or travellers without IDs, remove nothing. This
				// path reads profilesData, so profiles must already have loaded.
				String rph = event.getRph();
				List<RelatedTraveler> travelers = ProfileInfoHelper.getProfileInfo(profilesData, 0).getProfile().getCustomer().getRelatedTravelers();
				if ((travelers == null) || travelers.isEmpty()) {
					break;
				}
				ArrayList<RelatedTraveler> toRemove = new ArrayList<>();
				for (RelatedTraveler passenger : travelers) {
					if ((rph != null) && (passenger.getUniqueID() != null) && rph.equals(passenger.getUniqueID().getId())) {
						toRemove.add(passenger);
						break;
					}
				}
				travelers.removeAll(toRemove);
				// Redraws the list after the removal.
				travelCompanionAdapter.notifyDataSetChanged();
				break;
		}
	}

	@Override
	public void onLoadDataFinish(ProfilesJson data) {
		// A result that arrives after the fragment has detached is dropped, and profilesData keeps
		// its previous value.
		if (getActivity() == null) {
			return;
		}
		profilesData = data;
		initData();
	}

}
