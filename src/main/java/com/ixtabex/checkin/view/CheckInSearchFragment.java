/*
 * Looks up a reservation by booking reference and surname for check-in, checks it, and opens
 * flight selection. searchClick sends a ReservationRetrieveRequest through InternetActionManager,
 * and the response arrives in servicesView. onLoadDataFinish converts the reservation to a
 * BookFlight and stops with a snackbar at the first failed check; otherwise it hands both objects
 * and the typed values to CheckInSelectFlightFragment. On resume, refresh may move straight to
 * CheckInListTripsFragment instead of showing the search form.
 */
package com.ixtabex.checkin.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.MainActivity;
import com.ixtabex.core.model.Refreshable;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.network.base.rest.ReservationRetrieveRequest;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.base.BaseSearchFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.Reservation;
import com.ixtabex.network.model.ReservationFull;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.trips.utils.TripListManager;

import io.reactivex.schedulers.Schedulers;

public class CheckInSearchFragment extends BaseSearchFragment implements Refreshable {
    /**
     * One listener instance serves every search started from this fragment.
     */
    private final ServiceLoadListener<ReservationFull> servicesView = new ServiceLoadListener<ReservationFull>() {

        @Override
        public void onLoadDataFinish(ReservationFull data) {
            // A null or empty air reservation list falls through to the generic unavailable
            // message in the else branch.
            if (data.getAirReservations() != null && data.getAirReservations().size() != 0) {
                // Warm up the trips cache in the background when no future trips are known yet
                if (TripListManager.getInstance().getFutureTrips().isEmpty()) {
                    // firstOrError takes only the first emitted value, and the result is
                    // discarded, so this only fills the cache.
                    CacheHelper.Companion.getInstance().getAllTrips()
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .firstOrError()
                            .subscribe();
                }

                BookFlight bookFlight = ConverterUtilsKt.toBookFlight(data);
                // A reservation that cannot be converted is reported as unavailable rather than
                // failing later.
                if (bookFlight == null) {
                    SnackbarHelper.showMessage(getView(), R.string.check_in_status_unavailable_message);
                    return;
                }
                if (bookFlight.isGroup()) {
                    SnackbarHelper.showMessage(getView(), R.string.checked_in_unavailable_group_booking);
                    return;
                }
                // Multi-city bookings are rejected only while the feature flag is off.
                if (bookFlight.isMultiCity() && !ConfigsProvider.getConfigs().getFeatureFlags().getEnableMultiCityCheckin()) {
                    SnackbarHelper.showMessage(getView(), R.string.message_check_in_multi_reservation);
                    return;
                }
                // This rejection also hides the progress dialog, which the other rejections here
                // do not do.
                if (!checkFullFlightInfo(bookFlight)) {
                    SnackbarHelper.showMessage(getView(), R.string.check_in_status_unavailable_message);
                    InternetActionManager.getExisting().hideProgressDialog();
                    return;
                }
                // Cancellation is checked after the completeness checks, so an incomplete
                // cancelled booking shows the unavailable message instead.
                if (bookFlight.isCancelled()) {
                    SnackbarHelper.showMessage(getView(),
                            com.ixtabex.core.model.Error.ErrorType.RESERVATION_CANCELLED.getMessageResId());
                    return;
                }
                Fragment checkInFragment = new CheckInSelectFlightFragment();
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("reservation", data);
                mBundle.putString("myTripsBookingReference", bookingReferenceEditText.toString());
                mBundle.putString("myTripsSurname", surnameEditText.toString());
                // The reservation travels as a parcelable, while the converted BookFlight goes
                // through BundleValueCache under the key bookFlight.
                BundleValueCache.putBundleValue(mBundle, "bookFlight", bookFlight);
                checkInFragment.setArguments(mBundle);
                startIxtabexFlightFragment(checkInFragment, true);
            } else {
                SnackbarHelper.showMessage(getView(), R.string.check_in_status_unavailable_message);
            }
        }

        @Override
        public void onErrorLoad(final ServiceError errorMsg) {
            // Only status code 24 produces a message, shown as the cancelled-reservation text;
            // null errors and other codes show nothing here.
            if (errorMsg != null && errorMsg.getStatusCode() == 24) {
                SnackbarHelper.showMessage(getView(),
                        com.ixtabex.core.model.Error.ErrorType.RESERVATION_CANCELLED.getMessageResId());
            }
        }
    };

    /**
     * The consent call runs only when the host is MainActivity; any other host skips it.
     */
    private void handleForceUpdate() {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).observeConsent(true);
        }
    }

    @Override
    protected Class<? extends BaseIxtaBexFragment> getNextClass() {
        return CheckInListTripsFragment.class;
    }

    @Override
    public void onResume() {
        getActionBarController().setTitle(R.string.check_in_to_flight_title);
        // Skipping refresh after a back press stops the fragment from redirecting to the trips
        // list again as soon as the user returns.
        if (!isBackPressed()) {
            refresh();
        }
        handleForceUpdate();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchButton.setText(getString(R.string.check_in));
    }

    @Override
    public void refresh() {
        if (getActivity() != null) {
            // A true fromTrips argument keeps the user on the search form.
            if (getArguments() != null && getArguments().getBoolean("fromTrips") && getArguments() != null) {
                return;
            } else {
                // The fragment redirects when future trips are already known or the user is
                // authorized.
                if (!TripListManager.getInstance().getFutureTrips().isEmpty() || AccountStorageUtils.isAuthorized()) {
                    startIxtabexFlightFragment(new CheckInListTripsFragment(), false);
                }
            }
        }
    }

    @Override
    protected void searchClick() {
        Reservation reservation = new Reservation(bookingReferenceEditText.toString(), surnameEditText.toString());
        // The switch state controls whether the fetched reservation is saved to the cache; the
        // result or error goes to servicesView.
        InternetActionManager.getExisting().executeWithListener(
                new ReservationRetrieveRequest(reservation.getBookingReference(), reservation.getSurname(),
                        requireContext(), saveToCacheSwitch.isChecked(), true).fetchReservation(true), servicesView);
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_Checkin;
    }

}
