/*
 * Privacy settings presenter that, after the base class sets the name from stored customer data,
 * shows the welcome message for adult customers and hides it otherwise. Changing settings asks the
 * view to open sign-up with request code 3.
 */
package com.ixtabex.profile.presenter;

import com.ixtabex.network.model.Customer;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.utils.ProfileUtils;

import app.profile.WelcomeContract;

public class WelcomePresenter extends BaseProfilePresenter implements WelcomeContract.PrivacySettingsPresenter {

	private final WelcomeContract.WelcomeView view;

	public WelcomePresenter(WelcomeContract.WelcomeView view, LoyaltyService loyaltyService) {
		super(view, loyaltyService);
		this.view = view;
	}

	@Override
	protected void loadCustomerData() {
		super.loadCustomerData();

		Customer customer = AccountStorageUtils.getCustomer();
		if (!ProfileUtils.isAdult(customer)) {
			view.hideWelcomeMessage();
		} else {
			view.showWelcomeMessage();
		}
	}

	@Override
	public void onSettingsChanged() {
		openSignUp(3);
	}

}
