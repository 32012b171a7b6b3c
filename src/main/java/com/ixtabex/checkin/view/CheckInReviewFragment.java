/*
 * Review screen of check-in. It lists the passengers and journeys selected for check-in, shows the
 * prohibited items and baggage-confirmation footer, and starts with Continue disabled, its enabled
 * state following the confirmation checkbox. onCreate works out whether payment is due and copies
 * prebooked bags into passengers without bag entries. onViewCreated picks the DCS or RES agreement
 * views. continueAction either goes to a purchase or checkout screen when payment is due, or sends
 * the check-in request itself. In that second case success leads to the confirmation screen, while
 * errors lead to a seat-map recall or a snackbar.
 */
package com.ixtabex.checkin.view;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.checkin.adapter.BaggageFlightAdapter;
import com.ixtabex.checkin.callback.SelectionChecker;
import com.ixtabex.checkin.controller.SeatAvailabilityChecker;
import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.utils.BagSummaryUtils;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.core.extension.ViewExtensions;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseReviewFragment;
import com.ixtabex.core.view.base.ConfirmationFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPurchase.presentation.CheckInPurchaseFragment;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.PassengerBagInfo;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.utils.SortUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import analytics.AnalyticsTracker;
import constants.TermsConstants;

public class CheckInReviewFragment extends BaseReviewFragment implements ServiceLoadListener<AirCheckInResponse> {
    private SelectionChecker expandableListener;
    /**
     * Set in onCreate. Together with a non-zero total bag count it selects the DCS footer views.
     */
    private boolean hasDCSFlights = false;
    /**
     * Computed in onCreate and again in onViewCreated, so a recreated view uses the current
     * booking state for the button text and for continueAction.
     */
    private boolean isPaymentNeeded;
    /**
     * Kept as a field so onSuccess can hand the same request to the confirmation screen.
     */
    private AirCheckInRequest request;
    private BaggageFlightAdapter checkInBaggageFlightsAdapter;
    private ViewSwitcher agreementsSwitcher;
    private CheckBox baggageConfirmationCheckBox;
    private TextView baggageConfirmationCheckBoxText;
    /**
     * Continue follows the checkbox: checking enables it, unchecking disables it again.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (compoundButton, aBoolean) -> setContinueEnabled(aBoolean);

    /**
     * Copies prebooked bags into the passengers' bags for journeys that have no bags yet.
     */
    public static void preparePassengers(BookFlight bookFlight) {
        // Only fills journeys that have no bag entry yet. Existing entries, even empty ones, stay
        // untouched, and the prebooked value object itself is stored.
        for (Passenger passenger : bookFlight.getPassengers()) {
            for (AirJourney journey : bookFlight.getAirJourneys()) {
                if (!passenger.getBags().containsKey(journey)) {
                    if (passenger.getPreBookedBags().containsKey(journey)) {
                        passenger.getBags().put(journey, passenger.getPreBookedBags().get(journey));
                    }
                }
            }
        }
    }

    @Override
    protected void continueAction(View btn) {
        if (isPaymentNeeded) {
            // The refactored purchase screen is used only when the feature config enables it and
            // remote config does not disable it. Otherwise the legacy checkout screen is used.
            if (ConfigsProvider.getConfigs().getFeatureConfig().getCheckInPurchaseRefactoringEnabled() && !FirebaseRemoteConfigWrapper.INSTANCE.isPurchaseRefactoringDisabled()) {
                startBookFlightFragment(new CheckInPurchaseFragment());
            } else {
                startBookFlightFragment(new CheckInCheckoutFragment());
            }
        } else {
            // No payment due: this screen sends the check-in directly. The request is stored in
            // the field for onSuccess.
            request =
                    ConverterUtilsKt.toCheckInRequestWithCard(ConverterUtilsKt.normalizeBookFlight(bookFlight),
                            CheckInStep.CHECK_IN, null, null);
            IxtaBexResponseListener<AirCheckInResponse> listener = new IxtaBexResponseListener<AirCheckInResponse>() {
                @Override
                public void onSuccess(@Nullable AirCheckInResponse airCheckInResponse) {
                    onLoadDataFinish(airCheckInResponse);
                }

                @Override
                public void onFailure(@Nullable AirCheckInResponse airCheckInResponse, @NonNull ServiceError error) {
                    onErrorLoad(error);
                }
            };
            CheckInService service = new CheckInService();
            service.checkInResponseParsed(request, listener);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);

        // The footer comes from the base review fragment and is available once super.createView
        // returns.
        footer.findViewById(R.id.check_in_review_prohibited_items_title).setVisibility(View.VISIBLE);
        LinearLayout prohibitedListLayout = footer.findViewById(R.id.review_footer_prohibited_items);
        prohibitedListLayout.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    protected List<AirJourney> getAirJourneys(Passenger passenger) {
        // The TreeSet orders journeys by rph and treats equal rph as duplicates. Example:
        // selections on rph 2, 1, 2 for one passenger give [1, 2].
        TreeSet<AirJourney> set = new TreeSet<>(Comparator.comparing(AirJourney::getRph));
        for (PassengerCheckInSelectMap item : bookFlight.getSelectedPassengersForCheckIn()) {
            if (item.getPassenger().equals(passenger)) {
                set.add(item.getJourney());
            }
        }
        return new ArrayList<>(set);
    }

    @NonNull
    @Override
    public List<Passenger> getPassengers() {
        // A passenger selected on several journeys appears once. The result is sorted with
        // PassengerComparator because HashSet order is arbitrary.
        Set<Passenger> set = new HashSet<>();
        for (PassengerCheckInSelectMap item : bookFlight.getSelectedPassengersForCheckIn()) {
            set.add(item.getPassenger());
        }
        List<Passenger> passengers = new ArrayList<>(set);
        Collections.sort(passengers, new SortUtils.PassengerComparator());
        return passengers;
    }

    @NonNull
    @Override
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.CHECK_IN;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPaymentNeeded = CheckInUtils.hasPaymentDue(bookFlight);
        hasDCSFlights = PassengerCheckInUtils.hasDcsSelectedJourney(bookFlight);
        // Bag info is updated only for short-haul bookings with a DCS journey selected, and before
        // preparePassengers copies prebooked bags.
        if (hasDCSFlights && !bookFlight.isLonghaul()) PassengerCheckInUtils.updatePassengerBagInfo(bookFlight);
        preparePassengers(bookFlight);
    }

    @Override
    public void onErrorLoad(ServiceError errorMsg) {
        onError(errorMsg);
    }

    @Override
    public void onFragmentResult(Bundle result, int requestCode) {
        super.onFragmentResult(result, requestCode);
        // Rebuilds the passenger views after a result arrives, so changes made on a child screen
        // show up.
        initPassengers();
    }

    @Override
    public void onResume() {
        // On return via back, the bag-flight list is refreshed before super.onResume. The adapter
        // exists only on the DCS path, hence the null check.
        if(isBackPressed() && checkInBaggageFlightsAdapter != null) {
            checkInBaggageFlightsAdapter.notifyDataSetChanged();
        }
        super.onResume();
        getActionBarController().setTitle(R.string.check_in_review_title);
        getActionBarController().disableDrawer();
        // Passes false while expandableListener is still null, before onViewCreated has created
        // it.
        updateExpandable(expandableListener != null && expandableListener.hasSelection());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPaymentNeeded = CheckInUtils.hasPaymentDue(bookFlight);
        String continueStr = isPaymentNeeded ? getString(R.string.continue_btn) : getString(R.string.check_in);
        continueButton.setContinueButtonText(continueStr);
        agreementsSwitcher = (ViewSwitcher) footer.findViewById(R.id.check_in_review_baggage_confirmation_switcher);
        // DCS views need both a selected DCS journey and at least one bag. Otherwise the RES
        // agreement is shown.
        if (hasDCSFlights && BagSummaryUtils.totalBagCount(bookFlight) > 0) {
            initDCSViews(footer);
        } else {
            initRESViews(footer);
        }
        expandableListener = new SeatAvailabilityChecker(bookFlight.getPassengers(), this);
        AnalyticsTracker.trackScreen(112, "Checkin - Review Screen");
    }

    private void initDCSViews(View wholeView) {
        agreementsSwitcher.setVisibility(View.VISIBLE);
        // showNext switches the switcher to its second child, the DCS agreement. The RES path
        // keeps the first child.
        agreementsSwitcher.showNext();

        wholeView.findViewById(R.id.check_in_review_baggage_confirmation_layout).setVisibility(View.VISIBLE);
        baggageConfirmationCheckBox =
                (CheckBox) wholeView.findViewById(R.id.check_in_review_baggage_confirmation_dcs_check_box);
        baggageConfirmationCheckBoxText =
                (TextView) wholeView.findViewById(R.id.check_in_review_baggage_confirmation_dcs_check_box_text);

        ListView checkInBaggageFlightsListView =
                (ListView) wholeView.findViewById(R.id.check_in_review_baggage_flight_list);
        wholeView.findViewById(R.id.check_in_review_baggage_title).setVisibility(View.VISIBLE);
        checkInBaggageFlightsListView.setVisibility(View.VISIBLE);
        checkInBaggageFlightsAdapter = new BaggageFlightAdapter(bookFlight);
        checkInBaggageFlightsListView.setAdapter(checkInBaggageFlightsAdapter);
        ViewExtensions.fitListViewToContent(checkInBaggageFlightsListView);

        // Continue starts disabled until the DCS confirmation box is checked.
        setContinueEnabled(false);

        // Tapping a flight opens bag declaration for that journey, with this review registered as
        // the target fragment and the BookFlight passed through BundleValueCache.
        checkInBaggageFlightsListView.setOnItemClickListener((parent, view1, position, id) -> {
            if (parent.getAdapter() instanceof BaggageFlightAdapter) {
                final Map.Entry<AirJourney, List<PassengerBagInfo>> item =
                        ((BaggageFlightAdapter) parent.getAdapter()).getItem(position);
                Bundle arguments = new Bundle();
                arguments.putParcelable("bookedAirJourneys", item.getKey());
                BundleValueCache.putBundleValue(arguments, "bookFlight", bookFlight);
                CheckInDeclaringBagFragment fragment = new CheckInDeclaringBagFragment();
                fragment.setTargetFragment(CheckInReviewFragment.this, 0);
                startFragment(fragment, arguments);
            }
        });

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onBaggageRestrictionClick(widget);
            }
        };

        ActivityViewUtils.addClickableLink(baggageConfirmationCheckBoxText,
                R.string.flight_bags_dcs_restriction_agreement_link, clickableSpan);

        baggageConfirmationCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void initRESViews(View wholeView) {
        agreementsSwitcher.setVisibility(View.VISIBLE);

        baggageConfirmationCheckBox =
                (CheckBox) wholeView.findViewById(R.id.check_in_review_baggage_confirmation_res_check_box);
        baggageConfirmationCheckBoxText =
                (TextView) wholeView.findViewById(R.id.check_in_review_baggage_confirmation_res_check_box_text);

        baggageConfirmationCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onBaggageRestrictionClick(widget);
            }
        };

        ActivityViewUtils.addClickableLink(baggageConfirmationCheckBoxText,
                R.string.check_in_review_confirm_bags_confirm_link_res, clickableSpan);

        // Continue starts disabled until the RES confirmation box is checked.
        setContinueEnabled(false);
    }

    private void onBaggageRestrictionClick(View widget) {
        startFragment(
                TermsAndConditionsFragment.create(TermsConstants.BAGGAGE_RESTRICTION,
                        R.string.flight_bags_restriction_agreement_link,
                        R.string.CHIN_Bags_Restriction));
        // Toggles only when the clicked view implements Checkable. For a plain TextView only the
        // terms screen opens.
        if (widget instanceof Checkable) {
            ((Checkable) widget).toggle();
        }
    }

    private void onError(ServiceError errorMsg) {
        // Status code 213 sends the user back to seat selection with a seat-map recall. Any other
        // error shows its message in a snackbar, and a null error is ignored.
        if (errorMsg != null && errorMsg.getStatusCode() == 213) {
            CheckInCheckoutFragment.openSeatsWithSeatMapRecall(this);
        } else if (errorMsg != null) {
            SnackbarHelper.showMessage(getView(), errorMsg.getErrorMsg());
        }
    }

    private void onSuccess(AirCheckInResponse data) {
        // A success part opens the confirmation. Otherwise any errors are wrapped with the
        // response status code and routed through onErrorLoad, and a response with neither does
        // nothing.
        if (data.getSuccess() != null) {
            float rejectedPrice = 0;
            ConfirmationFragment fragment = ConfirmationFragment.initCheckInFragment(request, data, rejectedPrice);
            startBookFlightFragment(fragment, false);
        } else if (data.getErrors() != null) {
            onErrorLoad(new ServiceError(data.getErrors(), data.getStatusCode()));
        }
    }

    @Override
    public void onLoadDataFinish(AirCheckInResponse data) {
        onSuccess(data);
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_Review;
    }
}
