/*
 * Reloads every cached trip when cancel is clicked and asks the detail view to refresh once the
 * trips arrive on the main thread. The subscription from the latest load is kept so that onDetach
 * can dispose it.
 */
package com.ixtabex.checkin.presenter;

import android.content.Context;

import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.LogUtils2;

import checkin.contract.CheckInContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CachedTripsPresenter implements CheckInContract.CheckInPresenter {

    private CheckInContract.CheckInDetailView view;

    /**
     * Holds the subscription from the most recent onCancelClicked call, so onDetach can dispose
     * it.
     */
    private Disposable tripsSubscription;

    public CachedTripsPresenter(CheckInContract.CheckInDetailView view) {
        this.view = view;
    }

    @Override
    public void onAttach(Context activityContext) {
    }

    @Override
    public void onDetach() {
        if (tripsSubscription != null) {
            tripsSubscription.dispose();
        }
    }

    @Override
    public void onCancelClicked() {
        // The results are moved to the main thread before onTripsLoaded touches the view. Load
        // errors are only logged.
        tripsSubscription = CacheHelper.Companion.getInstance().
                getAllTrips().
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onTripsLoaded, LogUtils2::logThrowable);
    }

    /**
     * The trips array is never read; its arrival only triggers updateView.
     */
    private void onTripsLoaded(final CacheTrip[] trips) throws Exception {
        view.updateView();
    }

    @Override
    public void onStop() {
    }
}
