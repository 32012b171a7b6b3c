/*
 * Shows the loyalty-club version of the profile dashboard. It asks the base class for the club
 * layout and fills the upsell area with a paged tier-information card strip plus name, points,
 * credits and tier labels. It builds one TierPresenter that serves as both the account presenter
 * and the loyalty-card presenter. The presenter pushes data back through refreshTierInformation,
 * setName, setAerCreditCardVisibility and showDigitalCardView, which all assume getUpsellContent
 * has already assigned the views and the pager adapter. The transactions entry opens card details,
 * and the view-card button asks the presenter to refresh points.
 */
package com.ixtabex.profile.view;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.core.model.LoyalLevel;
import com.ixtabex.core.utils.DebouncedClickListener;
import com.ixtabex.core.utils.LorroviaManager;
import com.ixtabex.mobile.R;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.profile.adapter.TierInformationPagerAdapter;
import com.ixtabex.profile.presenter.TierPresenter;
import com.google.android.material.tabs.TabLayout;

import app.profile.AccountContract;
import app.profile.LoyaltyContract;

public class ProfileDashboardAerClubFragment extends ProfileDashboardFragment implements LoyaltyContract.LoyaltyCardView {
	private static final String DIGITAL_CARD_DIALOG_TAG = "DIGITAL_CARD_DIALOG_TAG";
	/**
	 * Same object as the inherited presenter field, typed to the loyalty contract. It is set
	 * inside getPresenter, which the base class calls from onCreate, so it is non-null from then
	 * on.
	 */
	private LoyaltyContract.LoyaltyPresenter presenter;
	private TextView userName;
	private TextView aviosValue;
	private TextView creditsValue;
	private TextView tierValue;
	private TextView nextLevelLabel;

	/**
	 * Created in getUpsellContent. refreshTierInformation writes every card field into it, so that
	 * method must not run before the view is built.
	 */
	private TierInformationPagerAdapter pagerAdapter;

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		LorroviaManager.sendLorroviaEvent(activity, activity.getString(R.string.lorrovia_my_aer_club_page));
	}

	@Override
	protected void onProfileMenuItemClick(@IdRes final int menuItemId) {
		if (menuItemId == R.id.profile_dashboard_my_transactions) {
			presenter.showCardDetails();
		} else {
			super.onProfileMenuItemClick(menuItemId);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// The title is set only while this fragment is top of the stack, so a fragment shown above
		// it keeps its own title.
		if(isFragmentOnTop()) {
			getActionBarController().setTitle(R.string.aerclub_profile_screen_title);
		}
	}

	@Override
	public void refreshTierInformation() {
		// Copies every card field from the presenter into the adapter before asking it to redraw
		// its date and membership backgrounds, so the redraw sees the new values. The four labels
		// are then filled straight from the presenter.
		LoyalLevel loyalLevel = presenter.getLoyalLevel();

		pagerAdapter.setLoyalLevel(loyalLevel);
		pagerAdapter.setMembershipId(presenter.getMembershipID());
		pagerAdapter.setMemberName(presenter.getName());
		pagerAdapter.setValidDate(presenter.getValidUntil());
		pagerAdapter.setExpireDate(presenter.getCardExpiryDate());
		pagerAdapter.setStartDate(presenter.getJoinDate());
		pagerAdapter.setTierStartDate(presenter.getRenewalDate());
		pagerAdapter.setAnniversaryDate(presenter.getQualificationExpiryDate());
		pagerAdapter.refreshDatesBackground();
		pagerAdapter.refreshMembershipBackground();

		aviosValue.setText(presenter.getAviosPoints());
		creditsValue.setText(presenter.getTierCredits());
		tierValue.setText(presenter.getTierTitleRes());
		nextLevelLabel.setText(presenter.getNextLevelText());
	}

	@Override
	public void setAerCreditCardVisibility(boolean visibility) {
		myAerCreditCardTextView.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setName(String firstName, String surname) {
		userName.setText(getUserName(firstName, surname));
	}

	@Override
	public void showDigitalCardView(@NonNull final String name, @NonNull final String memberNumber,
			@Nullable final String startDate, @Nullable final String endDate, @Nullable final LoyalLevel loyalLevel) {
		AerclubDigitalCardFragment fragment = AerclubDigitalCardFragment.Companion.newInstance(name, memberNumber, startDate,
				endDate, loyalLevel);
		// Shown through the child fragment manager under a fixed tag, so it is tied to this
		// fragment rather than the activity.
		fragment.show(getChildFragmentManager(), DIGITAL_CARD_DIALOG_TAG);
	}

	@Override
	protected boolean showAerClubUI() {
		return true;
	}

	@Override
	protected View getUpsellContent(final LayoutInflater layoutInflater, final ViewGroup container) {
		View view = layoutInflater.inflate(R.layout.aerclub_tier_information_layout, container, false);
		ViewPager viewPager = view.findViewById(R.id.aerclub_tier_information_view_pager);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Card width plus a margin on each side, minus screen width. With a 300px card, 16px
		// margins and a 360px screen: 300 + 32 - 360 = -28, and the page margin becomes -28 / 3 =
		// -9 after integer division, pulling neighbouring pages closer together.
		int firstPageOffset = getResources().getDimensionPixelSize(R.dimen.aerclub_card_width) +
				2 * getResources().getDimensionPixelSize(R.dimen.new_default_margin_right) - displayMetrics.widthPixels;
		viewPager.setPageMargin(firstPageOffset / 3);
		// Lets pages draw into the pager's padding so neighbouring cards stay visible at the
		// edges.
		viewPager.setClipToPadding(false);

		pagerAdapter = new TierInformationPagerAdapter();
		viewPager.setAdapter(pagerAdapter);

		TabLayout aerclubTierInformationIndicator = view.findViewById(R.id.aerclub_tier_information_indicator);
		aerclubTierInformationIndicator.setupWithViewPager(viewPager);

		userName = view.findViewById(R.id.aerclub_user_name);
		aviosValue = view.findViewById(R.id.aerclub_avios_value);
		creditsValue = view.findViewById(R.id.aerclub_tier_credits_value);
		tierValue = view.findViewById(R.id.aerclub_tier_value);
		nextLevelLabel = view.findViewById(R.id.aerclub_credits_to_next_level);
		// A tap on the view-card button asks the presenter to refresh points, with
		// DebouncedClickListener wrapping the call.
		view.findViewById(R.id.aerclub_view_card).setOnClickListener(
				new DebouncedClickListener(v -> presenter.refreshPoints()));

		// The base class binds myTransactions before calling this method, so it is non-null here.
		// Of the dashboards, this one makes the entry visible.
		myTransactions.setVisibility(View.VISIBLE);

		return view;
	}

	@Override protected AccountContract.AccountPresenter getPresenter() {
		// Called from the base onCreate. A second call would store a new instance here while the
		// base field kept the old one.
		presenter = new TierPresenter(this, new LoyaltyService());
		return presenter;
	}
}
