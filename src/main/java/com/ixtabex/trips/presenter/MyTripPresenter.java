/*
 * Backs the trips list screen in two ways: it opens booking management for a tapped trip, and it
 * tells the view once the cached trips have loaded. A flag blocks a second launch until the
 * booking flow calls back through resetListener. The context is set in onAttach and set back to
 * null in onStop, so showTripDetails only passes a usable context between those two calls.
 * showEmptyState stores the cache subscription, and showMyTripsList disposes of it.
 */
package com.ixtabex.trips.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.trips.model.MyTrip;
import com.ixtabex.trips.utils.ManageBookingFlow;

import callback.FlightsBundleCallback;
import app.trips.contract.MyTripsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public class MyTripPresenter implements MyTripsContract.MyTripsPresenter {

    /**
     * Set just before the booking flow is launched and cleared only by resetRequestFlag, so taps
     * made while the flow is open launch nothing.
     */
    private AtomicBoolean requestInFlight = new AtomicBoolean(false);

    private MyTripsContract.MyTripsNavigator view;
    private Context context;

    private Disposable disposable;
    /**
     * Handed to the booking flow so its callback clears the in-flight flag; the Bundle it delivers
     * is ignored.
     */
    private FlightsBundleCallback resetListener = this::resetRequestFlag;

    public MyTripPresenter(MyTripsContract.MyTripsNavigator view) {
        this.view = view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void showTripDetails(MyTrip trip, FragmentManager fragManager) {
        // A trip with an empty or null PNR is ignored, and the in-flight flag is left unchanged.
        if (!TextUtils.isEmpty(trip.getPnr())) {
            if (!requestInFlight.get()) {
                requestInFlight.set(true);
                ManageBookingFlow.launchWithCallback(trip.getSurname(),
                        trip.getPnr(), fragManager, context, true, resetListener);
            }
        }
    }

    @Override
    public void showEmptyState() {
        // Reads every cached trip, delivers the result on the main thread, and sends any error to
        // the logger instead of the view.
        disposable = CacheHelper.Companion.getInstance().getAllTrips()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTripsLoaded, LogUtils2::logThrowable);
    }

    /**
     * Only the latest cached-trips subscription is kept, so calling showEmptyState twice leaves the
     * first one undisposed.
     */
    @Override
    public void showMyTripsList() {
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public void onStop() {
        // Until onAttach runs again, showTripDetails would pass a null context to the booking
        // flow.
        context = null;
    }

    private void resetRequestFlag(Bundle bundle) {
        requestInFlight.set(false);
    }


    /**
     * The trip array is not read; the view is only told that loading finished.
     */
    private void handleTripsLoaded(CacheTrip[] cacheTrips) throws Exception {
        view.onProfileLoaded();
    }
}
