/*
 * Holds the shared profile dashboard screen. onCreate obtains a presenter from the subclass;
 * onCreateView inflates one of two layout bindings, binds six menu entries, inserts the subclass's
 * upsell view and wires one shared click listener. Menu taps, except account settings, pass a
 * connectivity check and then route through onProfileMenuItemClick, which subclasses extend. The
 * presenter is attached on view creation and on every start, and stopped on every stop. It calls
 * back through the AccountView methods, which set the title, finish the host or forward events to
 * the hosting ProfileActivity.
 */
package com.ixtabex.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.Event2;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.databinding.AerClubLayoutBinding;
import com.ixtabex.databinding.ProfileDashboardLayoutBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.profile.ProfileActivity;

import java.util.Locale;

import app.profile.AccountContract;

public abstract class ProfileDashboardFragment extends BaseIxtaBexFragment implements AccountContract.AccountView {
	/**
	 * These fields are assigned in onCreateView from whichever binding is inflated, then read by
	 * subclasses in getUpsellContent to hide or show entries.
	 */
	View myDetailsTextView;
	View accountSettingsTextView;
	View myCompanionsTextView;
	protected View myAerClubTextView;
	protected View myAerCreditCardTextView;
	protected View myTransactions;

	protected AccountContract.AccountPresenter presenter;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView, so the presenter is set before any view callback or click can
		// use it.
		presenter = getPresenter();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup container,
			@Nullable final Bundle savedInstanceState) {
		setHasOptionsMenu(true);

		ViewGroup contentContainer;
		ViewBinding binding;
		// Both bindings expose the same six menu views and a content container, so everything
		// after this branch works with either layout. showAerClubUI picks the club layout.
		if (showAerClubUI()) {
			AerClubLayoutBinding aerclubBinding = AerClubLayoutBinding.inflate(layoutInflater);
			binding = aerclubBinding;

			myAerClubTextView = aerclubBinding.profileDashboardMyAerClubView;
			myAerCreditCardTextView = aerclubBinding.profileDashboardMyAerCreditCardView;
			myTransactions = aerclubBinding.profileDashboardMyTransactions;
			myDetailsTextView = aerclubBinding.profileDashboardMyDetailsView;
			myCompanionsTextView = aerclubBinding.profileDashboardMyCompanionsView;
			accountSettingsTextView = aerclubBinding.profileDashboardAccountSettingsView;
			contentContainer = aerclubBinding.profileDashboardContent;
		} else {
			ProfileDashboardLayoutBinding profileBinding = ProfileDashboardLayoutBinding.inflate(layoutInflater);
			binding = profileBinding;

			myAerClubTextView = profileBinding.profileDashboardMyAerClubView;
			myAerCreditCardTextView = profileBinding.profileDashboardMyAerCreditCardView;
			myTransactions = profileBinding.profileDashboardMyTransactions;
			myDetailsTextView = profileBinding.profileDashboardMyDetailsView;
			myCompanionsTextView = profileBinding.profileDashboardMyCompanionsView;
			accountSettingsTextView = profileBinding.profileDashboardAccountSettingsView;
			contentContainer = profileBinding.profileDashboardContent;
		}
		// All menu fields are assigned before this call, which lets subclasses change their
		// visibility inside getUpsellContent.
		contentContainer.addView(getUpsellContent(layoutInflater, contentContainer));
		// The listener is a field initialiser, so it is already set when this runs even though it
		// is declared further down.
		initEvents();
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The presenter is attached here and again in onStart, which runs after this on first
		// display.
		presenter.onAttach(getContext());
	}

	private void initEvents() {
		myAerClubTextView.setOnClickListener(menuItemClickListener);
		myTransactions.setOnClickListener(menuItemClickListener);
		myDetailsTextView.setOnClickListener(menuItemClickListener);
		myCompanionsTextView.setOnClickListener(menuItemClickListener);
		accountSettingsTextView.setOnClickListener(menuItemClickListener);
		myAerCreditCardTextView.setOnClickListener(menuItemClickListener);
	}

	private final View.OnClickListener menuItemClickListener = v -> {
		int viewId = v.getId();
		// Account settings triggers a presenter refresh without checking connectivity. Every other
		// entry needs internet; otherwise a no-internet message is shown and nothing is routed.
		if (viewId == R.id.profile_dashboard_account_settings_view) {
			presenter.onRefresh();
		} else if (InternetActionManager.getExisting().isInternetAvailable()) {
			onProfileMenuItemClick(viewId);
		} else {
			InternetActionManager.getExisting().showNoInternetMessage(null);
		}
	};

	protected void onProfileMenuItemClick(@IdRes final int menuItemId) {
		// Ids without a case, including the transactions entry, are ignored here.
		switch (menuItemId) {
			case R.id.profile_dashboard_my_aer_club_view:
				presenter.showSignIn();
				break;
			case R.id.profile_dashboard_my_aer_credit_card_view:
				presenter.onLogout();
				break;
			case R.id.profile_dashboard_my_companions_view:
				presenter.showSignUp();
				break;
			case R.id.profile_dashboard_my_details_view:
				presenter.onLoginSuccess();
				break;
		}
	}

	@Override
	public void onRefreshFailed() {
		// Finishes the host only when it is a ProfileActivity; any other host is left open.
		if ((getActivity() instanceof ProfileActivity)) {
			getActivity().finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, before the subclasses set their titles.
		presenter.hideKeyboard();
	}

	@Override
	public void onStart() {
		super.onStart();
		presenter.onAttach(getContext());
	}

	@Override
	public void onStop() {
		super.onStop();
		presenter.onStop();
	}

	@Override
	public void openSignUp(int signUpRequestCode) {
		FragmentActivity activity = getActivity();
		// getActivity returns null when detached, and the request is then dropped.
		if (activity != null) {
			((ProfileActivity) activity).handleRequestCode(signUpRequestCode);
		}
	}

	@Override
	public void sendAerClubAnalytics() {
		authAnalytics.sendAerClubUserProperties(analytics, false);
	}

	@Override
	public void sendEvent(final Event2 eventId) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			((ProfileActivity) activity).handleLinkEvent(eventId);
		}
	}

	@Override
	public void setName(String firstName, String surname) {
		String userName = getUserName(firstName, surname);
		if (isFragmentOnTop()) {
			getActionBarController().setTitle(userName);
		}
	}

	protected String getUserName(String firstName, String surname) {
		// Joins the names with one space, so Ana and Ruiz give Ana Ruiz. A null part is printed as
		// the text null.
		return String.format(Locale.getDefault(), "%s %s", firstName, surname);
	}

	abstract protected View getUpsellContent(LayoutInflater layoutInflater, ViewGroup container);

	abstract protected AccountContract.AccountPresenter getPresenter();

	@Override
	public int getScreenName() {
		return R.string.MyProfile_Dashboard;
	}

	/**
	 * False selects ProfileDashboardLayoutBinding in onCreateView; the club dashboard returns true
	 * to get AerClubLayoutBinding.
	 */
	protected boolean showAerClubUI() {
		return false;
	}
}
