/*
 * Hosts the two flight status search tabs in a ViewPager with a sliding tab strip: position 0
 * searches by city, position 1 by flight number. TabsAdapter keeps its own map from position to
 * fragment. The map is filled both when getItem creates a fragment and when instantiateItem
 * returns one, so onResume can reach the tab fragments, make their views visible and call their
 * onResume directly. onDetach detaches every tracked fragment and empties the map, unless the
 * fragment manager is already destroyed. The action bar title is shown on resume and hidden again
 * on pause.
 */
package com.ixtabex.info.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.MainActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.core.view.custom.view.TabIdProvider;
import com.ixtabex.info.model.FlightStatus;
import com.ixtabex.mobile.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CheckFlightStatusRootFragment extends BaseIxtaBexFragment {
	private TabsAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		View root = inflater.inflate(R.layout.info_check_status_root_layout, null);
		// FlightStatus is initialised with the activity's resources before the tabs are built.
		FlightStatus.init(getActivity().getResources());

		initViews(root);

		return root;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Once the manager is destroyed, no detach transaction is attempted.
		if (getFragmentManager().isDestroyed()) {
			return;
		}

		if (adapter != null) {
			adapter.clearFragments();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getActivity() != null) {
			((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	}

	@Override
	public void onResume() {
		getActionBarController().enableDrawer();
		getActionBarController().setTitle(R.string.info_check_status_title);
		((MainActivity) getActivity()).getSupportActionBar().setTitle(R.string.info_check_status_title);
		if (getActivity() != null) {
			((MainActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
		}
		if (adapter != null) {
			// A tab is touched only when its fragment is tracked and already has a view.
			if (adapter.getFragmentMap().get(0) != null && adapter.getFragmentMap().get(0).getView() != null) {
				adapter.getFragmentMap().get(0).getView().setVisibility(View.VISIBLE);
				adapter.resumeFragment(0);
			}
			if (adapter.getFragmentMap().get(1) != null && adapter.getFragmentMap().get(1).getView() != null) {
				adapter.getFragmentMap().get(1).getView().setVisibility(View.VISIBLE);
				adapter.resumeFragment(1);
			}
		}
		super.onResume();
	}

	private void initViews(View root) {
		ViewPager pager = (ViewPager) root.findViewById(R.id.info_check_status_root_pager);
		PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) root.findViewById(R.id.info_check_status_root_tabs);
		// The adapter gets this fragment's own FragmentManager rather than its child manager, and
		// clearFragments commits through that same manager.
		pager.setAdapter(adapter = new TabsAdapter(getFragmentManager()));
		tabs.setViewPager(pager);
	}

	@Override
	public int getScreenName() {
		return 0;
	}

	private class TabsAdapter extends FragmentStatePagerAdapter implements TabIdProvider {
		private final Map<Integer, Fragment> fragmentsByPosition;

		TabsAdapter(FragmentManager fm) {
			// Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT.
			super(fm, 0);
			fragmentsByPosition = new HashMap<>();
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0: {
					// A cached fragment is reused when present. Case 1 ends at the closing brace
					// of the switch, and any other position returns whatever the map holds, null
					// unless it was set earlier.
					if (!fragmentsByPosition.containsKey(position)) {
						fragmentsByPosition.put(position, new CheckCityFlightStatusFragment());
					}
					break;
				}
				case 1:
					if (!fragmentsByPosition.containsKey(position)) {
						fragmentsByPosition.put(position, new CheckNumberFlightStatusFragment());
					}
			}
			return fragmentsByPosition.get(position);
		}

		Map<Integer, Fragment> getFragmentMap() {
			return fragmentsByPosition;
		}

		public Collection<Fragment> getFragments() {
			return fragmentsByPosition.values();
		}

		/**
		 * All tracked fragments are detached in one transaction, and the map is then cleared, so
		 * the next getItem call creates new instances.
		 */
		public void clearFragments() {
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			for (Fragment fragment : fragmentsByPosition.values()) {
				transaction.detach(fragment);
			}
			transaction.commit();
			fragmentsByPosition.clear();
		}

		@Override
		public int getItemPosition(Object object) {
			if (object instanceof CheckCityFlightStatusFragment) {
				return 0;
			} else if (object instanceof CheckNumberFlightStatusFragment) {
				return 1;
			} else {
				return POSITION_NONE;
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Every position other than 0 gets the flight-number title.
			if (position == 0) {
				return CheckFlightStatusRootFragment.this.getString(R.string.info_check_status_by_city);
			} else {
				return CheckFlightStatusRootFragment.this.getString(R.string.info_check_status_by_flight_number);
			}
		}

		@Override
		public int getCount() {
			return 2;
		}

		/**
		 * Calls onResume on the tracked fragment directly, outside the normal lifecycle; an
		 * untracked position does nothing.
		 */
		public void resumeFragment(int position) {
			if (fragmentsByPosition.containsKey(position)) {
				fragmentsByPosition.get(position).onResume();
			}
		}

		@NonNull
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Records whichever instance the pager supplies, which may be a restored fragment
			// rather than the one getItem created.
			Fragment fragmentId = ((Fragment) super.instantiateItem(container, position));
			fragmentsByPosition.put(position, fragmentId);
			return fragmentId;
		}

		@Override
		public int getTabId(int position) {
			// Gives each tab a fixed view id; positions outside 0 and 1 map to 0.
			switch (position) {
				case 0:
					return R.id.info_check_status_by_city;
				case 1:
					return R.id.info_check_status_by_flight_number;
				default:
					return 0;
			}
		}
	}
}
