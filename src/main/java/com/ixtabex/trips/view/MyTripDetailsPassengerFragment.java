/*
 * Shows a reservation's passengers and its trip contact email and phone. onCreateView reads
 * bookFlight from the arguments, builds views and then calls init, which may replace bookFlight
 * and merge a PassengerTripContact into its trip contact before rebuilding the passenger list.
 * init runs again on every resume with the stored bundle and on each fragment result, which is
 * first merged into that bundle.
 */
package com.ixtabex.trips.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.custom.layout.PassengerLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.PassengerTripContact;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.TripContact;

import java.util.Locale;

/**
 * Contains single reservation passengers fragment.
 */
public class MyTripDetailsPassengerFragment extends BaseBookFragment {

	private TextView email;

	private LinearLayout passengersLayout;

	private TextView phone;

	/**
	 * Arguments bundle kept for onResume; fragment results are added into it so later init calls
	 * see them.
	 */
	private Bundle bundle;

	private void initContactInfo() {
		// Hides the parent of the email view when there is no contact or email; nothing here shows
		// it again.
		if (bookFlight.getTripContact() == null || bookFlight.getTripContact().getEmail() == null) {
			final View parent = (View) email.getParent();
			parent.setVisibility(View.GONE);
			return;
		}

		final TripContact tc = bookFlight.getTripContact();
		email.setText(tc.getEmail().toLowerCase(Locale.ENGLISH));
		// Assembles phone text from present parts only, e.g. country "44", prefix "20", mobile
		// "123" gives the formatted country prefix, a space, then "20 123"; all empty gives "".
		String phoneValue = "";
		if (!TextUtils.isEmpty(tc.getCountry())) {
			phoneValue = getString(R.string.phone_code_prefix_pattern, tc.getCountry()) + " ";
		}
		if (!TextUtils.isEmpty(tc.getPrefix())) {
			phoneValue = new StringBuilder(phoneValue).append(tc.getPrefix()).append(" ").toString();
		}
		if (!TextUtils.isEmpty(tc.getMobileNumber())) {
			phoneValue = new StringBuilder(phoneValue).append(tc.getMobileNumber()).toString();
		}
		phone.setText(phoneValue);
	}

	private void initPassengers() {
		// Appends one layout per passenger with a top margin, so callers must clear
		// passengersLayout first to avoid duplicates.
		for (final Passenger passenger : bookFlight.getPassengers()) {
			final PassengerLayout pLayout = new PassengerLayout(getContext(),null);
			pLayout.setHasSports(false);
			pLayout.updatePassenger(bookFlight, bookFlight.getAirJourneys(), passenger, false);
			passengersLayout.addView(pLayout);

			final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			final int value = (int) this.getResources().getDimension(R.dimen.activity_horizontal_margin);

			params.setMargins(0, value, 0, 0);
			pLayout.setLayoutParams(params);
		}
	}

	private void initViews(final View mainView) {
		passengersLayout = (LinearLayout) mainView.findViewById(R.id.my_trip_deails_passengers_layout);
		email = (TextView) mainView.findViewById(R.id.trip_contact_email);
		phone = (TextView) mainView.findViewById(R.id.trip_contact_phone);

		// The SMS-activated row and its divider are hidden when getSms is empty.
		if (TextUtils.isEmpty(bookFlight.getSms())) {
			mainView.findViewById(R.id.trip_contact_phone_activated).setVisibility(View.GONE);
			mainView.findViewById(R.id.trip_contact_phone_activated_div).setVisibility(View.GONE);
		}
	}

	public void init(final Bundle arguments) {
		this.bundle = arguments;

		// bookFlight is replaced only when the bundle carries a value, otherwise the current one
		// stays.
		if (BundleValueCache.hasBundleValue(arguments, "bookFlight")) {
			bookFlight = BundleValueCache.getFromBundle(arguments, "bookFlight", BookFlight.class);
		}

		if (arguments.getParcelable("passengerTripContact") != null) {
			final PassengerTripContact pc = arguments.getParcelable("passengerTripContact");
			if (bookFlight != null) {
				if (bookFlight.getTripContact() == null) {
					bookFlight.setTripContact(new TripContact());
				}
				final TripContact contact = bookFlight.getTripContact();
				contact.setMobileNumber(pc.getMobileNumber());
				contact.setEmail(pc.getPassengerEmailId());
				contact.setPrefix(pc.getPhoneAreaCode());
				contact.setCountry(pc.getPhoneCountryCode());
				initContactInfo();
			}
			// Removed after use so a later init with the same bundle, such as from onResume, does
			// not apply the contact again.
			arguments.remove("passengerTripContact");
		}

		// Cleared before rebuilding because initPassengers only appends.
		passengersLayout.removeAllViews();
		initPassengers();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		AnalyticsTracker.from(requireContext()).trackClickEvent(ClickEvent.PASS_ESSENTIALS_PANEL_TAB);
		final View mainView = inflater.inflate(R.layout.my_trip_details_passenger, container, false);
		bookFlight = BundleValueCache.getFromBundle(requireArguments(), "bookFlight", BookFlight.class);
		initViews(mainView);
		// init below clears and rebuilds this list.
		initPassengers();
		initContactInfo();
		init(getArguments());

		return mainView;
	}

	@Override
	public void onFragmentResult(Bundle bundle, int requestCode) {
		super.onFragmentResult(bundle, requestCode);
		if (bundle != null) {
			// Merged before init so the stored bundle also holds the result for later resumes.
			this.bundle.putAll(bundle);
			init(bundle);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		init(bundle);
	}

	@Override
	public int getScreenName() {
		// Returns 0 instead of a string resource id.
		return 0;
	}
}
