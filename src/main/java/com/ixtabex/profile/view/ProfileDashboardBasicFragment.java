/*
 * Shows the basic profile dashboard with a welcome panel in the upsell area, driven by a
 * WelcomePresenter that shows or hides the panel and supplies the user's name. The club and
 * credit-card menu entries are hidden, and the sign-up button forwards to the presenter's
 * onSettingsChanged.
 */
package com.ixtabex.profile.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.utils.LorroviaManager;
import com.ixtabex.mobile.R;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.profile.presenter.WelcomePresenter;

import app.profile.AccountContract;
import app.profile.WelcomeContract;

public class ProfileDashboardBasicFragment extends ProfileDashboardFragment implements WelcomeContract.WelcomeView {
	private View welcomeMessageLayout;
	private TextView welcomeMessageTextView;

	@Override
	public void hideWelcomeMessage() {
		// welcomeMessageLayout is assigned in getUpsellContent, so show and hide calls must come
		// after onCreateView.
		welcomeMessageLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAttach(@NonNull final Context context) {
		super.onAttach(context);
		LorroviaManager.sendLorroviaEvent(context, context.getString(R.string.lorrovia_my_profile_page));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Unlike the club dashboard, the title is set on every resume without an on-top check,
		// after the base class has hidden the keyboard.
		getActionBarController().setTitle(R.string.my_account);
	}

	@Override
	public void setName(String firstName, String surname) {
		// Super still sets the action bar title to the full name when on top. The welcome text
		// then gets only the first name.
		super.setName(firstName, surname);
		welcomeMessageTextView.setText(IxtaBexApplication.getAppContext()
				.getString(R.string.profile_basic_welcome_message, firstName));
	}

	@Override
	public void showWelcomeMessage() {
		welcomeMessageLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected View getUpsellContent(final LayoutInflater layoutInflater, final ViewGroup container) {
		welcomeMessageLayout = layoutInflater.inflate(R.layout.profile_dashboard_basic_content, container, false);
		welcomeMessageTextView = welcomeMessageLayout.findViewById(R.id.profile_dashboard_basic_welcome_message);

		welcomeMessageLayout
				.findViewById(R.id.profile_dashboard_sign_up_button)
				.setOnClickListener(v -> ((WelcomePresenter) presenter).onSettingsChanged());
		// The base class assigns these bindings before calling getUpsellContent, so they can
		// already be hidden here.
		myAerClubTextView.setVisibility(View.GONE);
		myAerCreditCardTextView.setVisibility(View.GONE);
		return welcomeMessageLayout;
	}

	@Override protected AccountContract.AccountPresenter getPresenter() {
		return new WelcomePresenter(this, new LoyaltyService());
	}
}
