/*
 * Dialog shown when a booked flight turns out to be overbooked, letting the user either search
 * again for a fare or restart booking. It acts as the view for FlexSearchPresenter2: the getters
 * rebuild the search request from the BookFlight passed in arguments, and the presenter later
 * calls openFlightResultPage or openBookAFlightPage to navigate. Button taps must record the
 * fragment manager before the presenter is called, since those navigation methods read it.
 */
package com.ixtabex.search.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.CabinClass2;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.module.flightSearchResult.presentation.fragments.FlightSearchResultFragment;
import com.ixtabex.network.model.BackPressedRequest;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.search.presenter.FlexSearchPresenter2;

import java.lang.ref.WeakReference;

import app.screen.contract.HomeContract;

import org.greenrobot.eventbus.EventBus;


public class OverbookingDialogFragment extends BaseDialogFragment implements HomeContract.View2 {

    /**
     * Created with this dialog as its view at construction time, so it exists before onCreate
     * attaches it to a context.
     */
    @Nullable
    private HomeContract.Presenter presenter = new FlexSearchPresenter2(this);

    /**
     * Data needed for search
     */
    private BookFlight bookFlight;

    private WeakReference<FragmentManager> fragmentManager;

    private final boolean isFareRedesignEnabled = ConfigsProvider.getConfigs().getFeatures().isFareRedesignEnabled();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // restore request from bundle

        bookFlight = BundleValueCache.getFromBundle(getArguments(), "bookFlight", BookFlight.class);
        // Attached only after bookFlight is restored, because the presenter's search reads the
        // getters below, which dereference bookFlight.
        presenter.onAttach(getContext());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setMessage(R.string.overbooking_message)
                .setPositiveButton(
                        R.string.overbooking_select_fare_button,
                        (dialog, which) -> {
                            // Held weakly so navigation can still run after the dialog is
                            // dismissed without keeping the manager alive; the navigation methods
                            // bail out if it has been cleared.
                            fragmentManager = new WeakReference<>(getFragmentManager()); // save current fragment manager
                            presenter.onSearchClicked();
                        })
                .setNegativeButton(
                        R.string.overbooking_start_again_button,
                        (dialog, which) -> {
                            fragmentManager = new WeakReference<>(getFragmentManager()); // save current fragment manager
                            presenter.onContinueClicked();
                        });

        return builder.create();
    }

    @Override
    public PassengerNumbers getPassengerNumbers() {
        return bookFlight.getPassengerNumbers();
    }

    @Override
    public String getDepartureDate() {
        // Departure date and origin come from the first air journey; getOrigin also takes the
        // first segment of that journey.
        return bookFlight.getAirJourneys().get(0).getDepartDateTimeStr();
    }

    @Override
    public String getReturnDate() {
        // A second journey means a return trip; with one journey the request is treated as one-way
        // and null is returned.
        if (bookFlight.getAirJourneys().size() > 1) {
            return bookFlight.getAirJourneys().get(1).getDepartDateTimeStr();
        } else {
            return null;
        }
    }

    @Override
    public String getOrigin() {
        return bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportCode();
    }

    @Override
    public String getDestination() {
        // The destination is the arrival airport of the last segment of the outbound journey, so a
        // journey with a connection still yields its final stop.
        return bookFlight.getAirJourneys().get(0).getAirsegments()
                .get(bookFlight.getAirJourneys().get(0).getAirsegments().size() - 1)
                .getDestinationAirportCode();
    }

    @Nullable
    @Override
    public String getPromoCode() {
        return bookFlight.getPromoCode();
    }

    @Override
    public boolean isBusiness() {
        // Matches the fare category against the enum constant name case-insensitively, so
        // "business" and "BUSINESS" both count.
        return bookFlight.getFareCategory().equalsIgnoreCase(CabinClass2.Business.name());
    }

    @Override
    public void openFlightResultPage(final Bundle bundle) {
        // Returns silently when the weakly held manager has been collected, leaving the user where
        // they are.
        if (fragmentManager.get() == null) {
            return;
        }

        Fragment fragment;

        Fragment searchDateFragment = fragmentManager.get().findFragmentByTag(SearchDateFragment.class.getSimpleName());
        // Pops back to the SearchDateFragment entry while keeping it (flags 0); if no such
        // fragment is found the name is null and only the topmost back stack entry is popped.
        fragmentManager.get().popBackStackImmediate(
                searchDateFragment == null ? null : searchDateFragment.getClass().getSimpleName(),
                0);

        // A remote feature flag picks between the redesigned results screen and the older
        // SearchFlightFragment; both receive the same bundle and are added to the back stack under
        // their class name.
        if (isFareRedesignEnabled) {
            fragment = new FlightSearchResultFragment();
        } else {
            fragment = new SearchFlightFragment();
        }

        fragment.setArguments(bundle);

        fragmentManager.get().beginTransaction()
                .replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }


    @Override
    public void openBookAFlightPage() {
        if (fragmentManager.get() == null) {
            return;
        }
        // The fragment is looked up by tag but the back stack is popped by its class name, so the
        // pop only lands there when the two match.
        Fragment bookAFlightFragment = fragmentManager.get().findFragmentByTag("BookAFlightFragment");

        fragmentManager.get().popBackStackImmediate(
                bookAFlightFragment == null ? null : bookAFlightFragment.getClass().getSimpleName(),
                0);

        // Only when the booking screen exists is a back-press request posted, letting that screen
        // react after the pop.
        if (bookAFlightFragment != null) {
            EventBus.getDefault().post(new BackPressedRequest(true));
        }
    }

    @Override
    public void showMessage(final int resId, final int duration) {
        // A null view is passed, leaving SnackbarHelper to decide where the message appears.
        SnackbarHelper.showMessage(null, resId, duration);
    }

    @Override
    public void showMessage(final String text, final int duration) {
        SnackbarHelper.showMessage(null, text, duration);
    }

    @Override
    public void onShowProgress() {}

    @Override
    public void onHideProgress() {}

}
