/*
 * Shows the dashboard variant whose upsell area invites the user to migrate, backed by an
 * AerClubSignUpPresenter. Its sign-up button calls onSettingsSaved. Part of the welcome text is
 * made clickable and sends the contact-us event to the hosting ProfileActivity.
 */
package com.ixtabex.profile.view;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.profile.presenter.AerClubSignUpPresenter;

import app.profile.AccountContract;
import app.profile.SettingsContract;

public class ProfileDashboardMigrateFragment extends ProfileDashboardFragment implements SettingsContract.SettingsView {
	@Override
	public void onResume() {
		super.onResume();
		getActionBarController().setTitle(R.string.my_account);
	}

	@Override
	protected View getUpsellContent(final LayoutInflater layoutInflater, final ViewGroup container) {
		View upsellLayout = layoutInflater.inflate(R.layout.profile_dashboard_migrate_layout, container, false);
		TextView welcomeMessageTextView = upsellLayout.findViewById(R.id.profile_dashboard_migrate_welcome_message);
		upsellLayout
				.findViewById(R.id.profile_dashboard_sign_up_button)
				.setOnClickListener(v -> ((AerClubSignUpPresenter) presenter).onSettingsSaved());

		CharSequence textWithLink = welcomeMessageTextView.getText();
		// The layout's text is copied into a SpannableString so a span can be attached.
		// StringUtils is given the contact_link string and the white colour resource for the link.
		SpannableString welcomeMessageString = new SpannableString(textWithLink);
		StringUtils.applyClickSpanFromResource(
				R.string.contact_link,
				welcomeMessageString,
				new ClickableSpan() {
					@Override
					public void onClick(View view) {
						// Ignored when the host is not a ProfileActivity, including when the
						// fragment is detached.
						if (getActivity() instanceof ProfileActivity) {
							((ProfileActivity) getActivity()).handleLinkEvent(ProfileEvent.CONTACT_US);
						}
					}
				},
				getResources(),
				R.color.palette_white);
		welcomeMessageTextView.setText(welcomeMessageString);
		// LinkMovementMethod is what lets the ClickableSpan receive taps; without it the link text
		// would not respond.
		welcomeMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());

		return upsellLayout;
	}

	@Override protected AccountContract.AccountPresenter getPresenter() {
		return new AerClubSignUpPresenter(this, new LoyaltyService());
	}
}
