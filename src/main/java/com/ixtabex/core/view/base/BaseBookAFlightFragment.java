/*
 * Base screen for flight search that keeps the chosen origin and destination codes and names, the
 * promo code and the passenger counts, and lets the presenter read them back through the getters.
 * An airport choice can arrive in two ways: as a result posted to the parent fragment manager, or
 * through onFragmentResult. Both go through onAirportSelected into setAirportsOnFragmentResult,
 * which updates the fields and the bound text views. The subclass supplies the view binding in
 * onCreateView and the presenter before onStart. The presenter is attached in onStart and stopped
 * in onStop.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.databinding.BaseBookAFlightLayoutBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.module.airportSelection.presentation.AirportSelectionFragment;
import com.ixtabex.search.model.fixed.PassengerNumbers;

import java.util.ArrayList;
import java.util.List;

import app.screen.contract.FlightSearchContract;
import analytics.AnalyticsTracker;

public abstract class BaseBookAFlightFragment<P extends FlightSearchContract.Presenter>
        extends BaseIxtaBexFragment
        implements FlightSearchContract.View2 {

    protected String originCode;
    protected String originName;
    protected String destinationCode;
    protected String destinationName;
    protected String promoCode;
    protected Bundle arguments;
    /**
     * Starts at one adult and no young adults, children or infants until setPassengerNumbers
     * replaces it.
     */
    protected PassengerNumbers passengerNumbers = new PassengerNumbers(1, 0, 0, 0);
    protected P presenter;
    /**
     * Assigned in onCreateView, so every method that touches views must run after the view exists.
     */
    private BaseBookAFlightLayoutBinding binding;
    public static final String AIRPORT_CODES_LIST = "airportCodesList";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is tied to this fragment's lifecycle and reads the airport code, the
        // airport name and the destination flag from each result posted under this request key.
        getParentFragmentManager().setFragmentResultListener("search_request_key", this, (requestKey, result) -> {
            String code = result.getString("extraSearchAirportCode");
            String name = result.getString("extraSearchAirportName");
            boolean isDest = result.getBoolean("destinationAirport");
            onAirportSelected(code, name, isDest);
        });
    }

    /**
     * Subclasses can override this hook; the default reorders the arguments into the
     * isDestination-first form of setAirportsOnFragmentResult.
     */
    protected void onAirportSelected(String code, String name, boolean destinationIsSet) {
        setAirportsOnFragmentResult(destinationIsSet, code, name);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The binding is taken from the subclass before the base class builds the view.
        binding = getViewBinding();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public abstract BaseBookAFlightLayoutBinding getViewBinding();

    @Override
    public abstract void initFromBundle(Bundle arguments);

    @Override
    public void onStart() {
        super.onStart();
        // Throws if the subclass has not assigned presenter before onStart.
        presenter.onAttach(requireContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers the choose-dates button with the shared internet manager again on each resume.
        InternetActionManager.getExisting().watchView(binding.chooseDatesButton);
    }

    @Override
    public abstract void updateChooseDatesButtonTitle(boolean newOrderOption);

    @Override
    public void setPassengerNumbers(int numAdults, int numYoungAdults, int numChildren, int numInfants) {
        // A new object replaces the old one, so a PassengerNumbers reference read earlier keeps
        // the previous counts.
        passengerNumbers = new PassengerNumbers(numAdults, numYoungAdults, numChildren, numInfants);
    }

    @Override
    public String getOriginCode() {
        return originCode;
    }

    @Override
    public String getDestinationCode() {
        return destinationCode;
    }

    @Override
    public String getPromoCode() {
        return promoCode;
    }

    @Override
    public PassengerNumbers getPassengerNumbers() {
        return passengerNumbers;
    }

    @Override
    public String getOrigin() {
        return originName;
    }

    @Override
    public String getDestination() {
        return destinationName;
    }

    @Override
    public void refreshPassengersView() {
        // Adults and young adults are summed first; for example 2 adults, 1 young adult, 1 child
        // and 1 infant give 5, which picks the plural form and is also the number shown.
        int allAdults = passengerNumbers.getNumAdults() + passengerNumbers.getNumYoungAdults();
        int allCount = allAdults + passengerNumbers.getNumChildren() + passengerNumbers.getNumInfants();
        binding.passengersText.setText(getResources().getQuantityString(R.plurals.search_flight_passengers,
                allCount, allCount));
    }

    @Override
    public void setAirportsOnFragmentResult(boolean isDestination, String airportCode,
                                            String airportName) {
        // A destination choice always overwrites the stored destination and its text.
        if (isDestination) {
            destinationCode = airportCode;
            destinationName = airportName;
            binding.destinationText.setText(airportName);
        } else {
            // An origin choice acts only when it differs, ignoring case, so "lhr" after "LHR"
            // changes nothing; a new origin clears the destination and then enables the
            // destination group.
            if (originCode == null || !originCode.equalsIgnoreCase(airportCode)) {
                destinationCode = null;
                destinationName = null;
                binding.destinationText.setText(null);
                originCode = airportCode;
                originName = airportName;
                binding.originText.setText(airportName);
                binding.destinationGroup.setEnabled(true);
            }
        }
    }

    @Override
    public boolean shouldContinueBeEnabled() {
        // Returns true only when the origin and destination texts are both non-empty and the
        // internet manager reports a connection.
        return (binding.originText.getText() != null || binding.destinationText.getText() != null) &&
                binding.originText.getText().length() > 0 && binding.destinationText.getText() != null &&
                binding.destinationText.getText().length() > 0 &&
                InternetActionManager.getExisting().isInternetAvailable();
    }

    @Override
    public void onRefreshButtonState() {
        // Skipped once the fragment's state is saved, leaving the button as it was.
        if (!isStateSaved()) {
            binding.chooseDatesButton.setEnabled(shouldContinueBeEnabled());
        }
    }

    @Override
    public void onOpenAirportFragment(boolean selectDest, List<String> airportCodes) {
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because the Bundle call needs that type; with a
        // null list the key is left out.
        if (airportCodes != null)
            args.putStringArrayList(AIRPORT_CODES_LIST, new ArrayList<>(airportCodes));
        args.putBoolean("destinationAirport", selectDest);

        Fragment fragment = new AirportSelectionFragment();
        fragment.setArguments(args);
        // startFragment adds the picker on top of this screen and pushes a back-stack entry for
        // it.
        startFragment(fragment);
        AnalyticsTracker.trackView(85, "Make - Select Destination View - Android");
    }

    @Override
    public void onFragmentResult(Bundle data, int requestCode) {
        // Only request code 2 is handled and other codes are ignored; despite the local names, the
        // values are forwarded unchanged whatever the destination flag says.
        if (requestCode == 2) {
            String originCode = data.getString("extraSearchAirportCode");
            String originName = data.getString("extraSearchAirportName");
            boolean destination = data.getBoolean("destinationAirport");

            onAirportSelected(originCode, originName, destination);
        }
    }
}
