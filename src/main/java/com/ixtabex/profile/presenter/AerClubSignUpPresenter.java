/*
 * Settings presenter built on the shared profile presenter. Saving settings asks the view to open
 * sign-up with request code 4; everything else comes from the base class.
 */
package com.ixtabex.profile.presenter;

import com.ixtabex.network.refactor.service.LoyaltyService;

import app.profile.SettingsContract;

public class AerClubSignUpPresenter extends BaseProfilePresenter implements SettingsContract.SettingsPresenter {

	private final SettingsContract.SettingsView view;

	public AerClubSignUpPresenter(SettingsContract.SettingsView view, LoyaltyService loyaltyService) {
		super(view, loyaltyService);
		this.view = view;
	}

	@Override
	public void onSettingsSaved() {
		openSignUp(4);
	}
}
