/*
 * Shared account presenter that forwards user actions to the view as profile events and keeps the
 * attached Context between onAttach and onStop. hideKeyboard is the only method that calls the
 * network. While a Context is held, it asks the loyalty service for all profiles; on success it
 * reports analytics and calls loadCustomerData. Subclasses override loadCustomerData to fill their
 * own views from stored customer data. openSignUp lets subclasses pass a request code through to
 * the view.
 */
package com.ixtabex.profile.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.profile.utils.ProfileUtils;

import app.profile.AccountContract;

public class BaseProfilePresenter implements AccountContract.AccountPresenter {

	private final AccountContract.AccountView view;
	private final LoyaltyService loyaltyService;

	/**
	 * Set by onAttach and cleared by onStop. Subclasses read string resources through it, so it is
	 * null outside that window.
	 */
	protected Context context;

	public BaseProfilePresenter(AccountContract.AccountView view, LoyaltyService loyaltyService) {
		this.view = view;
		this.loyaltyService = loyaltyService;
	}

	@Override
	public void showSignIn() {
		view.sendEvent(ProfileEvent.AER_CLUB);
	}

	@Override
	public void showSignUp() {
		view.sendEvent(ProfileEvent.COMPANIONS);
	}

	@Override
	public void onLoginSuccess() {
		view.sendEvent(ProfileEvent.DETAILS);
	}

	@Override
	public void onLogout() {
		view.sendEvent(ProfileEvent.AER_CREDIT_CARD);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		this.context = context;
	}

	@Override
	public void hideKeyboard() {
		// No profile request is made once onStop has cleared the context.
		if (context != null) {
			loyaltyService.getAllProfiles(view.getActivity(), new IxtaBexResponseListener<ProfilesJson>() {
				@Override
				public void onFailure(@Nullable ProfilesJson profilesJson, @NonNull ServiceError serviceError) {
					view.onRefreshFailed();
				}

				@Override
				public void onSuccess(@Nullable ProfilesJson profilesJson) {
					view.sendAerClubAnalytics();
					loadCustomerData();
				}
			});
		}
	}

	@Override
	public void onStop() {
		context = null;
	}

	@Override
	public void onRefresh() {
		view.sendEvent(ProfileEvent.SETTINGS);
	}

	protected void loadCustomerData() {
		Customer customer = AccountStorageUtils.getCustomer();
		view.setName(ProfileUtils.getGivenName(customer), ProfileUtils.getSurname(customer));
	}

	protected void openSignUp(int requestCode) {
		view.openSignUp(requestCode);
	}
}
