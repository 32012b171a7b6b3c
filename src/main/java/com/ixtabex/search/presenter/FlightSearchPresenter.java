/*
 * Drives the flight search form: it restores form state from arguments, fills in the airport
 * nearest the device, and forwards picker, search and airport actions to the view. The
 * nearest-airport lookup runs through the activity's LoaderManager. loadNearestAirport shows a
 * progress dialog and starts loader LOADER_ID, and onCreateLoader builds a repository query from
 * the last known location. onLoadFinished then passes the cursor to showAirportFromCursor, which
 * updates the view, closes the cursor and hides the dialog. The context is set in onAttach and
 * cleared in onStop. The restoringState flag spans restoreState, so a setOneWay call made
 * meanwhile does not report a trip-type change.
 */
package com.ixtabex.search.presenter;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.LocationHelper;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.make.PartnerMarketsResponse;
import com.ixtabex.search.database.SearchRepository;

import app.screen.contract.FlightSearchContract;
import app.state.SdkConfig;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class FlightSearchPresenter implements FlightSearchContract.Presenter,
        LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader id.
     */
    private static final int LOADER_ID = 10;
    /**
     * Search view.
     */
    protected final FlightSearchContract.View2 view;
    /**
     * Context.
     */
    protected Context context;
    /**
     * Partner markets reply.
     */
    @Nullable
    private PartnerMarketsResponse partnerMarkets;
    /**
     * Whether the state is being restored from arguments.
     */
    private boolean restoringState = false;

    public FlightSearchPresenter(FlightSearchContract.View2 view) {
        this.view = view;
    }

    /**
     * Shows the nearest airport from the cursor.
     *
     * @param cursor the airports cursor
     */
    private void showAirportFromCursor(final Cursor cursor) {
        // On an empty cursor moveToFirst is false, so with no nearby airport the view is left as
        // it was. With a null context after onStop the view is also not touched.
        if (!cursor.isClosed() && cursor.moveToFirst()) {
            if (context != null) {
                final String airportCode =
                        cursor.getString(cursor.getColumnIndex("code"));
                final String airportName =
                        cursor.getString(cursor.getColumnIndex("meaning"));

                // The label fills the string resource pattern with the airport name first and the
                // code second.
                final String direction = context.getResources().getString(R.string.search_flight_direction_pattern, airportName, airportCode);
                view.showNearestAirport(airportCode, direction);
                SdkConfig.setEnvironmentName(airportCode);
            }
        }
        // Closing the cursor and hiding the dialog happen on every path, including a closed cursor
        // or a null context. This way the dialog shown by loadNearestAirport comes down whenever
        // the load finishes.
        cursor.close();
        InternetActionManager.getExisting().hideProgressDialog();
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {

        // Only the loader started with LOADER_ID is handled, and results from any other id are
        // ignored.
        switch (loader.getId()) {
            case LOADER_ID:
                showAirportFromCursor(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void openAirportFragment(final boolean isDestination, final List<String> restrictedAirports) {
        view.onOpenAirportFragment(isDestination, restrictedAirports);
    }

    @Override
    public void restoreState(final Bundle args) {
        restoringState = true;

        // Deep-link arguments win over popular-search arguments. With neither flag set, or null
        // args, the nearest airport is loaded instead.
        if (args != null && args.getBoolean("isDeepLink", false)) {
            // The flag is removed from the Bundle itself, so restoring again from the same Bundle
            // does not reapply the deep link.
            args.remove("isDeepLink");
            view.initFromBundle(args);
            // checkBusinessRoute runs after initFromBundle, so it reads the view's origin and
            // destination once the bundle has been applied.
            checkBusinessRoute();
            view.onRefreshButtonState();
            // applyDeepLink runs in both branches. The flightFlown key is also removed, so the
            // flown message appears once per Bundle and only after the deep link is applied.
            if (args.getBoolean("flightFlown")) {
                args.remove("flightFlown");
                view.applyDeepLink(args);
                view.showFlightFlownMessage();
            } else {
                view.applyDeepLink(args);
            }
        } else if (args != null && args.getBoolean("popularSearch", false)) {
            view.applyPopularSearch(args);
        } else {
            loadNearestAirport();
        }

        // This runs on every restore path, so the dates button title matches the view's one-way
        // state afterwards.
        view.updateChooseDatesButtonTitle(view.isOneWay());

        restoringState = false;
    }

    @Override
    public void checkBusinessRoute() {
        view.setBusinessAvailable(CountryUtils.Companion.loadInstance().isBusinessRoute(view
                .getOriginCode(), view.getDestinationCode()));
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        // Keeps the hosting activity rather than the given context, since loadNearestAirport needs
        // a BaseIxtaBexActivity to reach its LoaderManager.
        this.context = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context);
    }

    @Override
    public void loadNearestAirport() {
        // The loader is started only when the attached context is a BaseIxtaBexActivity, and
        // with any other context the progress dialog is never shown.
        if (context instanceof BaseIxtaBexActivity) {
            // The dialog is hidden again in showAirportFromCursor. forceLoad makes a loader
            // already registered under this id load afresh instead of only redelivering its last
            // result.
            InternetActionManager.getExisting().showProgressDialog();
            ((BaseIxtaBexActivity) context).getSupportLoaderManager().initLoader(LOADER_ID, null, this)
                    .forceLoad();
        }
    }

    @Override
    public void handleArguments(final Bundle bundle) {
        view.applyArguments(bundle);
    }

    @Override
    public void setOneWay(final boolean isOpenEndedMode) {
        // During restoreState the trip-type change is not reported, but the dates button title is
        // updated either way.
        if (!restoringState) {
            view.onTripTypeChanged();
        }
        view.updateChooseDatesButtonTitle(isOpenEndedMode);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // Once onStop has cleared the context, no loader is created.
        if (context == null) {
            return null;
        }
        switch (id) {
            case LOADER_ID:
                final Location location = LocationHelper.getLastKnownLocation(context);
                return SearchRepository.getInstance(context).createNearestAirportLoader(
                        location.getLatitude(), location.getLongitude());
            default:
                break;
        }
        return null;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onStop() {
        // The null checks in showAirportFromCursor and onCreateLoader exist for a context cleared
        // here.
        context = null;
    }

    @Override
    public void openDatePicker() {
        view.showDatePicker();
    }

    @Override
    public void openPassengerPicker() {
        view.showPassengerPicker();
    }

    @Override
    public void search() {
        view.startSearch();
    }
}
