/*
 * Lets the user pick which passengers and journeys to check in, then opens the passenger details
 * step. onCreate keeps two journey lists: every journey from the arguments, and a copy of the
 * journeys in the shared bookFlight. The adapter shows that copy and reports selection changes
 * back through updateButton, which toggles the continue button. On return via back, the selection
 * is reset and, if a selected passenger and journey had a CIA or CIAO status, the status is
 * fetched again for all journeys. Continuing checks minors and rebuilds Apiinfos, then loads
 * loyalty programs and the seat map, then passes per-passenger country codes to
 * CheckInPassengerDetailsFragment.
 */
package com.ixtabex.checkin.view;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.checkin.adapter.PassengerCheckInAdapter2;
import com.ixtabex.checkin.callback.CheckInUpdateListener;
import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.core.model.CheckInMissingDocsData;
import com.ixtabex.core.model.CheckInMissingDocsDataKt;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.LoyaltyProgram;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.analytics.AdvisoryMessage;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.utils.converters.FrequentFlyerProgramConverter;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseTitledFragment;
import com.ixtabex.core.viewmodel.AddedPriorityBoarding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.SeatMapUseCase;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.BookingInfo;
import com.ixtabex.network.model.BookingReferenceID;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.PassengerInfo;
import com.ixtabex.network.model.airplane.SeatMapResponseJSON;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.JsonUtils;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import constants.TermsConstants;

import static analytics.AnalyticsTracker.trackScreen;

/**
 * Check-In screen for passenger selection.
 */
public class CheckInSelectPassengersFragment extends BaseTitledFragment
        implements CheckInUpdateListener {

    /**
     * Argument key for a list of Argument objects; retrieveSeatMap reads it to link journey RPHs
     * to country codes.
     */
    static final String ARG_UCT_JOURNEY_CONFIG = "ARG_UCT_JOURNEY_CONFIG";

    /**
     * Replaced in onCreate by the "airJourneysList" argument; it is used only to build the status
     * request and to rebuild the check-in statuses.
     */
    private List<AirJourney> fullAitJourneyList = new LinkedList<>();
    /**
     * a copy of the bookFlight air journeys, restored after the full journey list was used.
     */
    private final List<AirJourney> journeys = new LinkedList<>();
    /**
     * Built in code by addPassengerList rather than inflated, and added as the screen's content.
     */
    private RecyclerView passengersList;

    /**
     * Created in addPassengerList; checkEnabledContinue reads its selection, so initViews must run
     * before that call.
     */
    private PassengerCheckInAdapter2 adapter;
    /**
     * Parsed from remote config in initViews; it is shown in the list only when non-null, visible
     * and with non-blank text.
     */
    private AdvisoryMessage advisoryMessage;
    /**
     * Given to the adapter as a link handler. It logs the click, then opens the link in a
     * TermsAndConditionsFragment titled with the app name. It returns null because a Kotlin
     * Function2 typed to Void must still return a value.
     */
    private final kotlin.jvm.functions.Function2<View, String, Void> urlClick = (view, link) -> {
        AnalyticsTracker.from(requireContext())
                .trackClickEvent(ClickEvent.SELECT_PASS_CHK_TRAVEL_REQUIREMENTS_LINK);
        final Bundle bundle = new Bundle();
        bundle.putString("webLink", link);
        bundle.putInt("title", R.string.app_name);
        bundle.putInt("screenName",
                R.string.InformationCovid19CountryByCountryTravelInformation);
        final Fragment fragment = new TermsAndConditionsFragment();
        fragment.setArguments(bundle);
        startFragment(fragment);
        return null;
    };


    /**
     * The journeys copy is filled only here, so later setAirJourneys calls on bookFlight leave it
     * unchanged and onResume can restore it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fullAitJourneyList = getArguments().getParcelableArrayList("airJourneysList");
            journeys.addAll(bookFlight.getAirJourneys());
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            view.setBackgroundResource(R.color.palette_white);
        }

        // initViews creates passengersList and adapter; update and checkEnabledContinue depend on
        // both, so this order must hold.
        initViews();
        update();
        checkEnabledContinue();
        // Forces the continue handler off after the check above, so the screen opens with continue
        // disabled.
        enableContinueHandler.setEnabled(false);
        trackScreen(107, "Checkin - Select Passenger");
        return view;
    }


    @Override
    public void onResume() {
        getActionBarController().setTitle(R.string.check_in_select_passengers);
        getActionBarController().disableDrawer();

        // retrieveSeatMap narrows bookFlight's journeys to the filtered ones before leaving.
        // Coming back restores the full copy, so the adapter and later requests see every journey
        // again.
        if (this.isBackPressed()) {
            bookFlight.setAirJourneys(this.journeys);
            this.checkEnabledContinue();
            PassengerCheckInUtils.resetToPrebooked(bookFlight);

            // Reads the selected passengers still stored in bookFlight; reCheckCheckInStatus
            // clears them, so this check must run first.
            if (isClearanceRecheckNeeded()) {
                reCheckCheckInStatus();
            }

        }

        super.onResume();
    }

    /**
     * Asks the server for the current check-in status of every passenger on every journey; on
     * success, onSuccess rebuilds the statuses and refreshes the list. toCheckInRequest reads
     * bookFlight. The selection is therefore emptied and the full journey list swapped in before
     * the request is built, and the journeys copy is put back right after.
     */
    public void reCheckCheckInStatus() {
        bookFlight.setSelectedPassengersForCheckIn(new ArrayList<>());
        bookFlight.setAirJourneys(fullAitJourneyList);
        final AirCheckInRequest airCheckInRequest = ConverterUtilsKt.toCheckInRequest(bookFlight, CheckInStep.RETRIEVE_CHECK_IN_STATUS);
        // the status request is sent without the saved Apiinfos
        for (PassengerFlightInfo passengerFlightInfo : airCheckInRequest.getPassengerFlightInfos()) {
            passengerFlightInfo.setApiinfos(null);
        }

        // the request was built from all journeys, restore the selected ones
        bookFlight.setAirJourneys(journeys);

        // Only success is acted on; on failure the statuses and list stay as they were.
        final IxtaBexResponseListener<AirCheckInResponse> ixtaBexResponseListener = new IxtaBexResponseListener<AirCheckInResponse>() {
            @Override
            public void onSuccess(@Nullable AirCheckInResponse response) {
                // Goes through the static dispatchSuccess to reach the private onSuccess from the
                // anonymous listener.
                CheckInSelectPassengersFragment.dispatchSuccess(CheckInSelectPassengersFragment.this, response);
            }

            @Override
            public void onFailure(@Nullable AirCheckInResponse response, @NonNull ServiceError error) {

            }
        };

        final CheckInService service = new CheckInService();
        service.checkInResponseParsed(airCheckInRequest, ixtaBexResponseListener);
    }

    /**
     * Needs a non-null adapter. It is called from onCreateView after initViews, from onResume, and
     * through updateButton.
     */
    public void checkEnabledContinue() {
        enableContinueHandler.setEnabled(adapter.hasSelection());
    }

    @Override
    protected void continueAction() {
        // Continue is disabled while loyalty programs and the seat map load, so repeated taps stop
        // here.
        if (!continueBtn.isEnabled()) {
            return;
        }
        if (bookFlight != null && adapter != null) {
            final List<PassengerCheckInSelectMap> selectedPassengers =
                    adapter.getSelectedPassengers();
            final List<PassengerCheckInSelectMap> unSelectedPassengers =
                    adapter.getUnselectedPassengers();
            // The selection is stored before the checks below, so it stays in bookFlight even when
            // the child dialog blocks continuing.
            bookFlight.setSelectedPassengersForCheckIn(selectedPassengers);

            // Blocks continuing when CheckInUtils.hasMinorsWithoutAdult holds for the selected
            // list. It also blocks when it holds for the unselected list and none of those
            // unselected entries has a CIAO status in bookFlight. Passengers are matched by object
            // identity (==), not by RPH. For example, a child selected without the parent makes
            // the first test true, and the dialog is shown.
            if (CheckInUtils.hasMinorsWithoutAdult(selectedPassengers)
                    || (CheckInUtils.hasMinorsWithoutAdult(unSelectedPassengers)
                    && kotlin.collections.CollectionsKt.all(unSelectedPassengers, map -> kotlin.collections.CollectionsKt.none(
                    bookFlight.getCheckInStatuses(),
                    checkInStatusMap -> checkInStatusMap.getPassenger() == map
                            .getPassenger()
                            && checkInStatusMap.getSpecialPurposeCodes()
                            == PassengerFlightInfo.SpecialPurposeCodes.CIAO)))) {
                MessageDialogFragment.newInstanceWithMessageLabel(
                        R.string.message_check_in_only_child)
                        .show(getParentFragmentManager(), "childAloneDialog");
                return;
            }
            // drop the saved priority boarding of a selected journey when it is not included
            for (PassengerCheckInSelectMap selectedPassenger : bookFlight.getSelectedPassengersForCheckIn()) {
                final AddedPriorityBoarding addedPriorityBoarding = selectedPassenger.getPassenger().getPriorityBoarding().get(selectedPassenger.getJourney());
                if (addedPriorityBoarding != null && !addedPriorityBoarding.getIncluded()) {
                    selectedPassenger.getPassenger().getPriorityBoarding().remove(selectedPassenger.getJourney());
                }
            }

            // Every selected passenger's Apiinfos are cleared before the block below may rebuild
            // them, so values from an earlier pass don't carry over.
            clearAllOutDatedApiInfo(bookFlight.getSelectedPassengersForCheckIn());
            // Returns only after the clearing above, so the stored selection and cleared Apiinfos
            // still apply when nothing is selected.
            if (selectedPassengers.isEmpty()) {
                return;
            }

            // Runs only when bookFlight has additional check-in infos. selectedList gets one entry
            // per selected passenger-journey pair, so a passenger picked for two journeys is added
            // twice. The inner loop walks every selected entry with the same passenger object,
            // including the outer one, and appends its Apiinfos to totalApiInfo. The result is set
            // on the passenger only when it is non-empty.
            if (bookFlight.getAdditionalCheckInInfos() != null
                    && bookFlight.getAdditionalCheckInInfos().size() != 0) {
                List<Passenger> selectedList = new ArrayList<>();
                for (PassengerCheckInSelectMap passengerCheckInSelectMap : selectedPassengers) {
                    selectedList.add(passengerCheckInSelectMap.getPassenger());
                    List<Apiinfo> totalApiInfo = CheckInUtils.getApiInfos(passengerCheckInSelectMap, bookFlight);
                    for (PassengerCheckInSelectMap checkInSelectMap : selectedPassengers) {
                        if (checkInSelectMap.getPassenger() == passengerCheckInSelectMap.getPassenger()) {
                            List<Apiinfo> apiInfos = CheckInUtils.getApiInfos(checkInSelectMap, bookFlight);
                            if (apiInfos != null && !apiInfos.isEmpty()) {
                                if (totalApiInfo != null && !totalApiInfo.isEmpty()) {
                                    totalApiInfo.addAll(apiInfos);
                                } else {
                                    totalApiInfo = apiInfos;
                                }
                            }
                        }
                    }

                    if (totalApiInfo != null && !totalApiInfo.isEmpty()) {
                        passengerCheckInSelectMap.getPassenger().setApiinfos(totalApiInfo);
                    }
                }
                bookFlight.setSelectedPassengers(selectedList);
            }

            // The seat map lookup keys on the first journey's PNR reference; with no journeys or a
            // blank reference, nothing happens after this point.
            if (bookFlight != null
                    && bookFlight.getAirJourneys().size() > 0
                    && !StringUtils.isBlank(bookFlight.getAirJourneys().get(0).getPnrRef())) {
                // The progress dialog shown here is hidden in retrieveSeatMap's callbacks.
                InternetActionManager.getExisting().showProgressDialog();
                // Disabled here to block a second submit; only a seat map error turns it back on.
                continueBtn.setEnabled(false);
                //get loyalty program request
                LoyaltyService service = new LoyaltyService();

                // Either outcome leads to the seat map. A failed loyalty call passes null, so the
                // details screen then gets a null loyalty programs array.
                service.getLoyaltyPrograms(new IxtaBexResponseListener<List<LoyaltyProgram>>() {
                    @Override
                    public void onSuccess(@Nullable List<LoyaltyProgram> response) {
                        final FrequentFlyerProgramConverter converter = new FrequentFlyerProgramConverter();
                        final FrequentFlyerProgram[] ffps = converter.convert(response);
                        // Goes through the static dispatchSeatMap to reach the private
                        // retrieveSeatMap.
                        CheckInSelectPassengersFragment.dispatchSeatMap(CheckInSelectPassengersFragment.this, selectedPassengers, ffps);
                    }

                    @Override
                    public void onFailure(@Nullable List<LoyaltyProgram> response, @org.jetbrains.annotations.NotNull ServiceError error) {
                        CheckInSelectPassengersFragment.dispatchSeatMap(CheckInSelectPassengersFragment.this, selectedPassengers, null);
                    }
                });
            }
        }
    }


    @Override
    protected int getContinueTextResourceId() {
        return R.string.continue_btn;
    }

    /**
     * Clears the saved Apiinfos of the given passengers.
     */
    private static void clearAllOutDatedApiInfo(final List<PassengerCheckInSelectMap> selectedPassengers) {
        for (PassengerCheckInSelectMap passengerCheckInSelectMap : selectedPassengers) {
            passengerCheckInSelectMap.getPassenger().setApiinfos(null);
        }
    }

    /**
     * Called by the adapter, which gets this fragment through setCallback, whenever the selection
     * changes.
     */
    @Override
    public void updateButton() {
        this.checkEnabledContinue();
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_SelectPassengers;
    }

    @Override
    public void webCheckInClicked() {
    }

    // region UI
    private void update() {
        passengersList.setAdapter(adapter);
    }
    // endregion UI

    // region helper function
    private void initViews() {
        // The advisory JSON comes from remote config; if it doesn't parse, is hidden or has blank
        // text, the list is built without a message.
        advisoryMessage = JsonUtils.fromJson(FirebaseRemoteConfigWrapper.INSTANCE.getCheckInPassengerAdvisory(), AdvisoryMessage.class);
        if (advisoryMessage != null && advisoryMessage.isVisible() && !StringUtils.isBlank(advisoryMessage.getText())) {

            final SpannableStringBuilder ss = this.generateCovidMessage();
            this.addPassengerList(true, ss);
            return;
        }
        this.addPassengerList(false, null);
    }

    /**
     * Parses the advisory text as HTML in legacy mode, then replaces each URLSpan with a
     * ClickableSpan that opens the link in the app.
     */
    private SpannableStringBuilder generateCovidMessage() {
        final String covidText = this.advisoryMessage.getText();
        final SpannableStringBuilder ss = new SpannableStringBuilder(Html.fromHtml(covidText, Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan urlSpan : ss.getSpans(0, ss.length(), URLSpan.class)) {


            final ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Strips every backslash-escaped double quote from the link; for example,
                    // \"page\" becomes page. A null or empty URL falls back to
                    // TermsConstants.DEFAULT_URL.
                    final String url = urlSpan.getURL() != null
                            && !urlSpan.getURL().isEmpty()
                            ? urlSpan.getURL().replaceAll("\\\\\"", "")
                            : TermsConstants.DEFAULT_URL;
                    final Fragment fragment = TermsAndConditionsFragment.create(url, R.string.app_name, 0);
                    startFragment(fragment);
                }
            };
            // StringUtils.replaceUrlSpan swaps the original span in ss for the clickable one.
            StringUtils.replaceUrlSpan(urlSpan, ss, clickableSpan, getResources());
        }
        return ss;
    }

    private void addPassengerList(final boolean isCovidMessageVisible, final SpannableStringBuilder message) {
        passengersList = new RecyclerView(requireActivity(), null);
        passengersList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        passengersList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Bottom padding equals the green button layout height, and clipToPadding is false. This
        // lets the last row scroll clear of the continue button instead of being cut off.
        passengersList.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.green_btn_layout_height));
        passengersList.setClipToPadding(false);
        passengersList.getLayoutManager().setAutoMeasureEnabled(false);
        // A second remote config message, turned into display text and handed to the adapter.
        final String missingCovidDocsMessage = CheckInMissingDocsDataKt.getDisplayText(JsonUtils.fromJson(FirebaseRemoteConfigWrapper.INSTANCE.getCheckInMissingCovidDocsMessage(), CheckInMissingDocsData.class), requireContext());

        // The adapter shows the journeys copy, not bookFlight's current list, so later changes to
        // bookFlight's journeys don't alter the rows.
        adapter = new PassengerCheckInAdapter2(getActivity(), journeys, bookFlight, isCovidMessageVisible, message, urlClick, missingCovidDocsMessage);
        adapter.setCallback(this);
        addContent(passengersList);
    }

    /**
     * Returns true as soon as one status entry matches a selected entry by journey RPH and
     * passenger RPH and has code CIA or CIAO. With no statuses or no selection, it returns false.
     */
    private boolean isClearanceRecheckNeeded() {
        Collection<PassengerCheckInStatusMap> clearanceRequiredList = bookFlight.getCheckInStatuses();

        List<PassengerCheckInSelectMap> selectedList = bookFlight.getSelectedPassengersForCheckIn();

        for (PassengerCheckInStatusMap statusMap : clearanceRequiredList) {
            for (PassengerCheckInSelectMap selectedJP : selectedList) {
                if (statusMap.getJourney().getRph().equals(selectedJP.getJourney().getRph())
                        && statusMap.getPassenger().getRph().equals(selectedJP.getPassenger().getRph())
                        && (statusMap.getSpecialPurposeCodes() == PassengerFlightInfo.SpecialPurposeCodes.CIA
                        || statusMap.getSpecialPurposeCodes() == PassengerFlightInfo.SpecialPurposeCodes.CIAO)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds bookFlight's check-in statuses from the response over the full journey list. Every
     * passenger is deselected. For each journey segment whose RPH matches a flight info's flight
     * RPH (ignoring case) for that passenger, one status map is added. For example, a journey with
     * two matching segments yields two entries for the same passenger and journey. The passenger's
     * Apiinfos end up from the last match, and PassengerInfo is set from each entry with a
     * matching RPH.
     */
    private void initCheckInStatuses(AirCheckInResponse response) {
        this.bookFlight.getCheckInStatuses().clear();
        bookFlight.setPassengerFlightInfos(response.getAirCheckInInfo().getPassengerFlightInfos());

        for (AirJourney airJouryney : fullAitJourneyList) {

            for (Passenger passenger : bookFlight.getPassengers()) {
                passenger.setSelected(false);
                for (PassengerFlightInfo passengerFlightInfo : response.getAirCheckInInfo().getPassengerFlightInfos()) {
                    for (Airsegment airsegment : airJouryney.getAirsegments()) {
                        if (passengerFlightInfo.getPassengerRPH().equalsIgnoreCase(passenger.getRph())
                                && passengerFlightInfo.getFlightRPH()
                                .equalsIgnoreCase(airsegment.getRph())) {
                            passenger.setApiinfos(passengerFlightInfo.getApiinfos());
                            PassengerCheckInStatusMap checkInStatusMap = new PassengerCheckInStatusMap(passenger, airJouryney, passengerFlightInfo.getSpecialPurposeCode());
                            bookFlight.getCheckInStatuses().add(checkInStatusMap);

                        }
                    }
                }

                for (PassengerInfo passengerInfo : response.getAirCheckInInfo().getPassengerInfos()) {
                    if (passengerInfo.getPassengerRPH().equalsIgnoreCase(passenger.getRph())) {
                        passenger.setPassengerInfo(passengerInfo);
                    }
                }
            }
        }
    }


    /**
     * Static bridge that lets the anonymous listener in reCheckCheckInStatus reach the private
     * onSuccess.
     */
    static void dispatchSuccess(final CheckInSelectPassengersFragment fragment, final AirCheckInResponse response) {
        fragment.onSuccess(response);
    }

    /**
     * Statuses are rebuilt before the adapter redraws, so rows show fresh data. The selection is
     * cleared and updateButton then re-evaluates continue from the empty selection.
     */
    private void onSuccess(final AirCheckInResponse response) {
        this.initCheckInStatuses(response);
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
        updateButton();
    }

    static void dispatchSeatMap(final CheckInSelectPassengersFragment fragment,
                                final List<PassengerCheckInSelectMap> passengers,
                                final FrequentFlyerProgram[] loyaltyPrograms) {
        fragment.retrieveSeatMap(passengers, loyaltyPrograms);
    }

    /**
     * Requests the seat map for one booking reference, the first journey's PNR. On success it
     * opens CheckInPassengerDetailsFragment; on error it hides the progress dialog, re-enables
     * continue and shows a snackbar.
     */
    private void retrieveSeatMap(final List<PassengerCheckInSelectMap> passengers,
                                 final FrequentFlyerProgram[] loyaltyPrograms) {
        final String recordLocator = bookFlight.getAirJourneys().get(0).getPnrRef();
        BookingInfo bookingInfo = new BookingInfo();
        bookingInfo.setBookingReferenceIDs(Collections.singletonList(new BookingReferenceID(recordLocator)));

        final SeatMapUseCase loader = new SeatMapUseCase();
        loader.invoke(bookingInfo, new ServiceLoadListener<SeatMapResponseJSON>() {
            @Override
            public void onLoadDataFinish(@org.jetbrains.annotations.Nullable SeatMapResponseJSON data) {
                // Without arguments nothing opens, but the progress dialog below is still hidden.
                final Bundle openArgs = getArguments();
                if (openArgs != null) {
                    final Map<String, CheckInPassengerDetailsFragment.PaxRphToCountryCodes> paxRphToCountryCodes = new HashMap<>();
                    final List<Argument> args = openArgs.getParcelableArrayList(ARG_UCT_JOURNEY_CONFIG);

                    // Builds one PaxRphToCountryCodes per passenger RPH. Each selected entry
                    // collects the country code of every Argument whose journey RPH equals its
                    // journey's RPH. For example, passenger "1" on a journey with Arguments
                    // carrying "US" and "CA" ends up with both codes.
                    if (args != null && !args.isEmpty()) {
                        for (final PassengerCheckInSelectMap selectedPassenger : passengers) {
                            final AirJourney journey = selectedPassenger.getJourney();
                            for (final Argument arg : args) {
                                if (Argument.journeyRphOf(arg).equals(journey.getRph())) {
                                    final String paxRph = selectedPassenger.getPassenger().getRph();
                                    CheckInPassengerDetailsFragment.PaxRphToCountryCodes cc = paxRphToCountryCodes.get(paxRph);
                                    if (cc == null) {
                                        cc = new CheckInPassengerDetailsFragment.PaxRphToCountryCodes(paxRph);
                                        paxRphToCountryCodes.put(paxRph, cc);
                                    }
                                    cc.addCountryCode(Argument.countryCodeOf(arg));
                                }
                            }
                        }
                    }
                    // Values come from a HashMap, so the order of passengers in this list isn't
                    // fixed.
                    final ArrayList<CheckInPassengerDetailsFragment.PaxRphToCountryCodes> passengerRphs = new ArrayList<>(paxRphToCountryCodes.values());

                    final Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("ARG_UCT_PAX_RPH", passengerRphs);
                    bundle.putParcelableArray("ARG_LOYALTY_PROGRAMS", loyaltyPrograms);
                    BundleValueCache.putBundleValue(bundle, "ancillariesRS", data);

                    final Fragment fragment = new CheckInPassengerDetailsFragment();
                    fragment.setArguments(bundle);
                    // bookFlight's journeys are narrowed to the selected ones before navigating;
                    // onResume puts the full copy back when the user returns.
                    final List<AirJourney> filteredJourneys =
                            CheckInUtils.filterSelectedJourneys(getJourneys(CheckInSelectPassengersFragment.this), bookFlight);
                    bookFlight.setAirJourneys(filteredJourneys);

                    startBookFlightFragment(fragment);
                }

                // Hidden after navigating. On success, continue stays disabled.
                InternetActionManager.getExisting().hideProgressDialog();
            }

            @Override
            public void onErrorLoad(@org.jetbrains.annotations.Nullable ServiceError errorMsg) {
                InternetActionManager.getExisting().hideProgressDialog();
                // Re-enabled so the user can retry after a failed seat map load.
                continueBtn.setEnabled(true);
                // The snackbar is shown only while the fragment is still attached to an activity.
                if (getActivity() != null) {
                    SnackbarHelper.showMessage(getView(), R.string.message_error_has_occurred);
                }
            }
        });
    }
    // endregion

    static List getJourneys(final CheckInSelectPassengersFragment fragment) {
        // Returns the internal journeys list itself, untyped, rather than a new list.
        return fragment.journeys;
    }

    /**
     * Journey RPH and country code passed to the fragment.
     */
    public static class Argument implements Parcelable {
        /**
         * RPH of the journey this country code applies to; retrieveSeatMap matches it against each
         * selected journey's RPH.
         */
        private final String journeyRph;
        private final String countryCode;

        public Argument(String journeyRph, String countryCode) {

            this.journeyRph = journeyRph;
            this.countryCode = countryCode;
        }

        public String getCountryCode() {
            return countryCode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // Write order must match the read order in the Parcel constructor: journeyRph first,
            // then countryCode.
            dest.writeString(this.journeyRph);
            dest.writeString(this.countryCode);
        }

        /**
         * Static accessors used by retrieveSeatMap to read the private fields.
         */
        static String countryCodeOf(final Argument self) {
            return self.countryCode;
        }

        static String journeyRphOf(final Argument self) {
            return self.journeyRph;
        }

        /**
         * Required so getParcelableArrayList can rebuild Argument objects from the fragment
         * arguments.
         */
        public static final Creator<Argument> CREATOR = new Creator<Argument>() {
            @Override
            public Argument createFromParcel(Parcel in) {
                return new Argument(in);
            }

            @Override
            public Argument[] newArray(int size) {
                return new Argument[size];
            }
        };

        /**
         * Reads the fields in the same order writeToParcel writes them.
         */
        protected Argument(Parcel in) {
            this.journeyRph = in.readString();
            this.countryCode = in.readString();
        }
    }
}
