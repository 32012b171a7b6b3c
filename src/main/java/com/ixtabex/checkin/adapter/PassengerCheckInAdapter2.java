package com.ixtabex.checkin.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.checkin.callback.CheckInUpdateListener;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import androidx.annotation.NonNull;

/**
 * Adapter which shows the passengers of each journey together with their check-in state.
 * <p>
 * Checked in passengers cannot be selected.
 */
public class PassengerCheckInAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row states for a passenger on one journey, derived from the consolidated special purpose
     * code through PassengerCheckInUtils.toCheckInStatus.
     */
    public enum CheckInState {AVAILABLE, CHECKED_IN, AIRPORT, UNAVAILABLE}

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_PASSENGER = 1;
    private static final int VIEW_TYPE_ADVISORY = 2;
    /**
     * The position and checked flag are stored as view tags under view ids, so they cannot clash
     * with other tags on the same checkbox.
     */
    private static final int CHECKBOX_TAG_KEY = R.id.checkin_passenger_item_checkbox;
    private static final int ICON_TAG_KEY = R.id.checkin_passenger_item_icon;

    // raw data for adapters
    private final List<PassengerCheckInStatusMap> checkInStatuses;
    /**
     * Holds adapter positions, not passenger indexes, so any change to the row layout (advisory
     * row, second journey) changes what each entry refers to.
     */
    private List<Integer> selectedPositions = new LinkedList<>();
    private CheckInUpdateListener callback = CheckInUpdateListener.NO_OP_LISTENER;
    private Context context;
    private BookFlight flight;

    private List<AirJourney> journeys;
    private boolean hasTwoJourneys;
    private LayoutInflater inflater;
    private boolean showCovidMessage;
    private SpannableStringBuilder covidMessage;
    private final Function2<View, String, Void> covidClickHandler;
    final private String missingCovidDocsMessage;

    public PassengerCheckInAdapter2(Context context, List<AirJourney> journeys,
                                    BookFlight flight, boolean showCovidMessage,
                                    SpannableStringBuilder covidMessage,
                                    Function2<View, String, Void> covidTravelRequirementsClickHandler,
                                    String missingDocsMessage) {
        this.flight = flight;
        this.checkInStatuses = flight.getCheckInStatuses();
        this.context = context;
        this.journeys = journeys;
        // Two journeys double the header and passenger rows; the position maths below only handles
        // one or two journeys.
        this.hasTwoJourneys = journeys.size() > 1;
        this.inflater = LayoutInflater.from(context);
        this.showCovidMessage = showCovidMessage;
        this.covidMessage = covidMessage;
        this.covidClickHandler = covidTravelRequirementsClickHandler;
        this.missingCovidDocsMessage = missingDocsMessage;
    }

    /*
     * ----------------------------------- index data mapping helpers ----------------------------------- 
     */

    /**
     * Figure out the {@link com.ixtabex.network.model.AdditionalCheckInInfo.FlightControlSystem}
     * for the selected position.
     */
    private AdditionalCheckInInfo.FlightControlSystem resolveFlightControlSystem(int position) {
        // With no check-in infos this defaults to RES. With one info, that info decides for every
        // journey. With several, the journey's own segments decide.
        int journeyIndex = getJourneyIndex(position);
        List<AdditionalCheckInInfo> infos = flight.getAdditionalCheckInInfos();
        int infoCount = infos.size();
        AirJourney journey = journeys.get(journeyIndex);
        if (infoCount == 0) {
            return AdditionalCheckInInfo.FlightControlSystem.RES;
        } else if (infoCount == 1) {
            return infos.get(0).getFlightControlSystem();
        } else {
            // if even one of the segments is RES, we should do a checkin on the RES system
            for (Airsegment segment : journey.getAirsegments()) {
                if (AdditionalCheckInInfo.FlightControlSystem.RES == segment.getFlightControlSystem()) {
                    return AdditionalCheckInInfo.FlightControlSystem.RES;
                }
            }
            return AdditionalCheckInInfo.FlightControlSystem.DCS;
        }
    }

    /**
     * Get the segment RPHs for the journey based on the position.
     * The view type should be {@link #VIEW_TYPE_PASSENGER}.
     *
     * @param position adapter position (should be type {@link #VIEW_TYPE_PASSENGER})
     * @return segment RPHS of the related journey
     */
    private List<String> getSegmentRphs(int position) {
        AirJourney journey;

        // Passenger rows of the second journey start after the first journey's passengers, its
        // header and the advisory row. With 3 passengers and no advisory, positions 4 and above
        // belong to the second journey.
        if (hasTwoJourneys && position > (flight.getPassengers().size() + (showCovidMessage ? 1 : 0))) {
            journey = journeys.get(1);
        } else {
            journey = journeys.get(0);

        }

        List<String> rphList = new ArrayList<>();
        for (Airsegment segment : journey.getAirsegments()) {
            rphList.add(segment.getRph());
        }
        return rphList;
    }

    /**
     * Determine which journey index the position belongs to. Uses 0-1 based indexing.
     */
    private int getJourneyIndex(int position) {
        // Rows split evenly between journeys, with the advisory row adding one at the top. With 3
        // passengers and no advisory there are 8 rows, and positions 4 to 7 (the second header
        // onwards) map to index 1. With the advisory row there are 9 rows, 9 / 2 = 4, and
        // positions 5 to 8 map to index 1.
        return hasTwoJourneys &&
                (position + 1) > ((getItemCount() / 2) + (showCovidMessage ? 1 : 0)) ? 1 : 0;
    }

    /**
     * Get the journey based on the position.
     *
     * @param position position of the item in adapter
     * @return the selected journey, or the first one by default
     */
    private AirJourney getJourney(int position) {
        return journeys.get(getJourneyIndex(position));
    }

    /**
     * Find where the passenger is in the adapter positions.
     * Requires that the passenger exists in the journey.
     *
     * @param passenger passenger to search for
     * @param journey   journey to search on
     * @return position, or -1 if could not find
     */
    private int findPositionOf(Passenger passenger, AirJourney journey) {
        // Compares by reference, so the passenger must be the same instance that
        // flight.getPassengers() returns. Header and advisory rows never match because
        // getPassenger returns null for them.
        for (int i = 0; i < getItemCount(); i++) {
            if (passenger == getPassenger(i) &&
                    journey == getJourney(i)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isSelected(int pos) {
        return selectedPositions.contains(pos);
    }

/*
 * --------------------------------- End of item positions ---------------------------------
 */

    private void applyCheckInState(PassengerViewHolder viewHolder, final int position, Passenger passenger) {
        // An infant row takes the state of its guardian, so both rows always show the same state.
        Passenger originPassenger = passenger;
        if (passenger.getGuardian() != null) {
            originPassenger = passenger.getGuardian();
        }
        CheckInState state = getCheckInState(position, originPassenger);

        switch (state) {
            case AVAILABLE:
                showAvailable(passenger, viewHolder);
                break;
            case CHECKED_IN:
                showCheckedIn(viewHolder);
                break;
            case UNAVAILABLE:
                showUnavailable(viewHolder);
                break;
            case AIRPORT:
                showCheckedInAtAirport(viewHolder);
                break;
            default:
                showUnavailable(viewHolder);
                break;
        }
    }

    private static void clickCheckBox(PassengerViewHolder viewHolder, View view) {
        viewHolder.checkBox.performClick();
    }

    /**
     * Apply the specific action once the passenger is pressed.
     */
    private void onPassengerClicked(PassengerViewHolder viewHolder, Passenger passenger, View view) {
        // The position comes from the tag set in bindPassenger, not from the captured variable, so
        // the click uses the row's latest binding.
        int currentPosition = (int) view.getTag(ICON_TAG_KEY);
        Passenger currentPassenger = getPassenger(currentPosition);
        // The state is read for the row's own passenger, while applyCheckInState reads it for the
        // guardian. The two can differ for an infant row.
        CheckInState state = getCheckInState(currentPosition, currentPassenger);

        if (state == CheckInState.AVAILABLE) {
            AdditionalCheckInInfo.FlightControlSystem flightControlSystem = resolveFlightControlSystem(currentPosition);
            PassengerFlightInfo.SpecialPurposeCodes specialPurposeCodes = getSpecialPurposeCodes(currentPosition, passenger);

            // Only NCI, RSR and CIA codes toggle selection. Other AVAILABLE codes still refresh
            // the button and the list below without changing anything.
            if (PassengerFlightInfo.SpecialPurposeCodes.NCI == specialPurposeCodes ||
                    PassengerFlightInfo.SpecialPurposeCodes.RSR == specialPurposeCodes ||
                    PassengerFlightInfo.SpecialPurposeCodes.CIA == specialPurposeCodes) {
                // Selecting one NCI passenger on a RES journey selects or clears every passenger
                // row of that journey together. RSR and CIA always toggle individually.
                if (AdditionalCheckInInfo.FlightControlSystem.RES == flightControlSystem &&
                        specialPurposeCodes != PassengerFlightInfo.SpecialPurposeCodes.RSR &&
                        specialPurposeCodes != PassengerFlightInfo.SpecialPurposeCodes.CIA) {
                    // for RES we simulate a select all for the whole journey when doing individual selections
                    boolean select = !selectedPositions.contains(currentPosition);
                    AirJourney selectedJourney = getJourney(currentPosition);
                    for (int i = 0; i < getItemCount(); i++) {
                        if (getJourney(i) == selectedJourney &&
                                getPassenger(i) != null) {
                            setPositionChecked(i, select);
                        }
                    }
                } else {
                    setPositionChecked(currentPosition, !selectedPositions.contains(currentPosition));
                }
            }
        } else {
            // the passenger can no longer be selected
            viewHolder.checkBox.setOnClickListener(null);
            // Detaching the listeners before unchecking keeps setChecked from firing another
            // selection change.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.checkBox.setChecked(false);
            return;
        }
        callback.updateButton();
        // A full refresh is needed because one click can change several rows: the whole journey,
        // or the linked infant or guardian.
        notifyDataSetChanged();
    }

    /**
     * RPHs are compared as strings, so the order is lexicographic: "10" sorts before "2".
     */
    private static int compareJourneyThenPassengerRph(final PassengerCheckInSelectMap first,
                                                      final PassengerCheckInSelectMap second) {
        int rphValue = first.getJourney().getRph().compareTo(second.getJourney().getRph());
        if (rphValue == 0) {
            rphValue = first.getPassenger().getRph().compareTo(second.getPassenger().getRph());
        }
        return rphValue;
    }

    private static int compareSelectedJourneyThenPassengerRph(final PassengerCheckInSelectMap first,
                                                              final PassengerCheckInSelectMap second) {
        int rphValue = first.getJourney().getRph().compareTo(second.getJourney().getRph());
        if (rphValue == 0) {
            rphValue = first.getPassenger().getRph().compareTo(second.getPassenger().getRph());
        }
        return rphValue;
    }

    /**
     * Internal call which also tries to find the infant/guardian in the same journey
     */
    private void setPositionChecked(int pos, boolean toSet) {
        // Throws if pos is not a passenger row, because getPassenger returns null there.
        Passenger passenger = getPassenger(pos);
        int infantOrGuardianPos = -1;

        // second derived selection from either child or parent setting
        if (passenger.getInfant() != null || passenger.getGuardian() != null) {
            // get either infant or guardian
            infantOrGuardianPos = findPositionOf(passenger.getInfant() == null ?
                    passenger.getGuardian() :
                    passenger.getInfant(), getJourney(pos));
        }

        if (toSet) {
            if (!selectedPositions.contains(pos)) {
                selectedPositions.add(pos);
            }
            // A linked position of -1 means not found. Position 0 is never a passenger row, so the
            // > 0 check only filters out the not-found case.
            if (infantOrGuardianPos > 0 && !selectedPositions.contains(infantOrGuardianPos)) {
                selectedPositions.add(infantOrGuardianPos);
            }
        } else if (selectedPositions.contains(pos)) {
            // Converting to an index with indexOf makes remove(int) remove that entry; passing the
            // Integer directly as an int would be read as an index.
            selectedPositions.remove(selectedPositions.indexOf(pos));
            if (infantOrGuardianPos > 0 && selectedPositions.contains(infantOrGuardianPos)) {
                selectedPositions.remove(selectedPositions.indexOf(infantOrGuardianPos));
            }
        }
    }

    /**
     * Resets the flag on every passenger, across both journeys, before the current selection is
     * applied again.
     */
    private void clearPassengerSelections() {
        for (Passenger passenger : flight.getPassengers()) {
            passenger.setSelected(false);
        }
    }

    /*
     * ---------------------- UI Display Events ----------------------
     */
    private void showCheckedInAtAirport(PassengerViewHolder viewHolder) {
        viewHolder.checkBox.setVisibility(View.GONE);
        viewHolder.icon.setVisibility(View.VISIBLE);
        // The airport state uses the same blocked icon as unavailable but shows red text.
        viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rebranding_avatar_checkin_blocked));
        viewHolder.stateText.setVisibility(View.VISIBLE);
        viewHolder.covidRequirementsText.setVisibility(View.GONE);
        viewHolder.stateText.setText(context.getString(R.string.checked_in_at_airport));
        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.palette_error_red));
    }

    private void showAvailable(Passenger passenger, final PassengerViewHolder viewHolder) {
        viewHolder.icon.setVisibility(View.GONE);
        viewHolder.checkBox.setVisibility(View.VISIBLE);
        // The saved flag is only the first value; bindPassenger overwrites the checked state with
        // the adapter selection straight after.
        viewHolder.checkBox.setChecked(passenger.isSaved());
        viewHolder.stateText.setVisibility(View.GONE);
        viewHolder.covidRequirementsText.setVisibility(View.GONE);

        // Tapping anywhere on the row goes through the checkbox, so row taps and checkbox taps
        // share one click path.
        viewHolder.itemView.setOnClickListener(view -> clickCheckBox(viewHolder, view));
    }

    private void showCheckedIn(PassengerViewHolder viewHolder) {
        viewHolder.checkBox.setVisibility(View.GONE);
        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rebranding_avatar_checked_in));
        viewHolder.stateText.setText(context.getString(R.string.checked_in));
        viewHolder.stateText.setVisibility(View.VISIBLE);
        viewHolder.covidRequirementsText.setVisibility(View.GONE);
        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.palette_cool_grey_4));
    }

    private void bindPassenger(final PassengerViewHolder viewHolder, final int position) {
        final Passenger passenger = getPassenger(position);
        viewHolder.passengerName.setText(StringUtils.toTitleCase(passenger.getFirstName() + " " + passenger.getFamilyName()));
        applyCheckInState(viewHolder, position, passenger);
        // Must run after applyCheckInState, otherwise the saved flag set there would hide the
        // current selection.
        viewHolder.checkBox.setChecked(isSelected(position));
        // Stored under the icon key but read back as the position in onPassengerClicked.
        viewHolder.checkBox.setTag(ICON_TAG_KEY, position);
        viewHolder.checkBox.setTag(CHECKBOX_TAG_KEY, false);

        viewHolder.checkBox.setContentDescription(buildContentDescription(passenger, position));

        // Set on every bind, even for rows that are not AVAILABLE. onPassengerClicked removes the
        // listeners on the first click in that case.
        viewHolder.checkBox.setOnClickListener(view -> onPassengerClicked(viewHolder, passenger, view));
    }

    private void showUnavailable(PassengerViewHolder viewHolder) {
        viewHolder.checkBox.setVisibility(View.GONE);
        viewHolder.icon.setVisibility(View.VISIBLE);
        viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rebranding_avatar_checkin_blocked));
        viewHolder.stateText.setVisibility(View.VISIBLE);
        viewHolder.stateText.setText(context.getString(R.string.checked_in_unavailable));
        viewHolder.covidRequirementsText.setVisibility(View.GONE);
        viewHolder.stateText.setTextColor(context.getResources().getColor(R.color.palette_cool_grey_4));
    }

    /**
     * The accessibility text is origin, final destination, then the name. It assumes the journey
     * has at least one segment.
     */
    private String buildContentDescription(Passenger passenger, int position) {
        AirJourney currentJourney = getJourney(position);
        int segmentCount = currentJourney.getAirsegments().size();
        String firstAirportCode = currentJourney.getAirsegments().get(0).getSourceAirportCode();
        String lastAirportCode = currentJourney.getAirsegments().get(segmentCount - 1).getDestinationAirportCode();
        String passengerName = passenger.getFirstName() + " " + passenger.getFamilyName();
        return firstAirportCode + " " + lastAirportCode + " " + passengerName;
    }

    /**
     * Get the current special purpose code of the passenger based on the provided position.
     *
     * @param position  adapter position used to find the journey
     * @param passenger passenger to look up
     * @return the consolidated special purpose code, can be null
     */
    private PassengerFlightInfo.SpecialPurposeCodes getSpecialPurposeCodes(final int position, Passenger passenger) {
        // Only entries matching both this journey and this passenger count. Null entries are
        // skipped.
        AirJourney currentJourney = getJourney(position);
        PassengerFlightInfo.SpecialPurposeCodes specialPurposeCodes = null;

        // only consider the special purpose codes for the correct
        // passenger/journey combination and that the data is not null
        for (PassengerCheckInStatusMap checkInStatus : checkInStatuses) {
            if (checkInStatus == null || (!checkInStatus.getJourney().equals(currentJourney) ||
                    !checkInStatus.getPassenger().equals(passenger))) {
                continue;
            }
            // The first matching code becomes the running result. Later entries may replace it or
            // end the loop early.
            CheckInState currentState = PassengerCheckInUtils.toCheckInStatus(checkInStatus.getSpecialPurposeCodes());

            // capture the first
            if (specialPurposeCodes == null) {
                specialPurposeCodes = checkInStatus.getSpecialPurposeCodes();
            }
            // a mix of available and checked in states is reported as CIAO
            switch (currentState) {
                case AVAILABLE:
                    if (PassengerCheckInUtils.toCheckInStatus(specialPurposeCodes) == CheckInState.CHECKED_IN) {
                        return PassengerFlightInfo.SpecialPurposeCodes.CIAO;
                    }
                    continue;
                case CHECKED_IN:
                    if (PassengerCheckInUtils.toCheckInStatus(specialPurposeCodes) == CheckInState.AVAILABLE) {
                        return PassengerFlightInfo.SpecialPurposeCodes.CIAO;
                    }
                    continue;
                case AIRPORT:
                    return checkInStatus.getSpecialPurposeCodes();
                case UNAVAILABLE:
                    if (PassengerCheckInUtils.toCheckInStatus(specialPurposeCodes) == CheckInState.AVAILABLE) {
                        return PassengerFlightInfo.SpecialPurposeCodes.CIAO;
                    }
                    specialPurposeCodes = checkInStatus.getSpecialPurposeCodes();
                    continue;
                default:
            }
        }
        return specialPurposeCodes;
    }

    /*
     *--------------------  Data methods for external classes ----------------------
     */

    /**
     * Get the check in state based on the position and the provided passenger.
     * Note we have to do the work on a passenger for cases where a family is involved.
     *
     * @param position  of the adapter
     * @param passenger we want the state on
     * @return state
     */
    private CheckInState getCheckInState(final int position, Passenger passenger) {
        // the special purpose code model is are not directly stored on the passenger.
        // they associate the code to the passenger, and the infant code can change according to the segment.
        // here we have to consolidate it to make it into something readable from the state.
        PassengerFlightInfo.SpecialPurposeCodes specialPurposeCode = getSpecialPurposeCodes(position, passenger);
        // check if the codes fall under the optional exception
        if (specialPurposeCode == PassengerFlightInfo.SpecialPurposeCodes.CIA &&
                PassengerCheckInUtils.isRedressApisOptional(passenger, flight.getPassengerFlightInfos(),
                        getSegmentRphs(position))) {
            // An optional redress or APIS requirement turns CIA into CIAO before the state is
            // mapped.
            specialPurposeCode = PassengerFlightInfo.SpecialPurposeCodes.CIAO;
        }
        // we should not set the state on the parent until we have checked there is no infant
        if (specialPurposeCode != PassengerFlightInfo.SpecialPurposeCodes.CIA &&
                specialPurposeCode != PassengerFlightInfo.SpecialPurposeCodes.CIAO &&
                passenger.getInfant() != null) {
            specialPurposeCode = getSpecialPurposeCodes(position, passenger.getInfant());
            // check if the codes fall under the optional exception
            if (specialPurposeCode == PassengerFlightInfo.SpecialPurposeCodes.CIA &&
                    PassengerCheckInUtils.isRedressApisOptional(passenger.getInfant(), flight.getPassengerFlightInfos(),
                            getSegmentRphs(position))) {
                specialPurposeCode = PassengerFlightInfo.SpecialPurposeCodes.CIAO;
            }
        }
        // A null code, for a passenger with no matching status, is passed straight to
        // toCheckInStatus.
        return PassengerCheckInUtils.toCheckInStatus(specialPurposeCode);
    }

    /**
     * Get the passenger for the specific position.
     *
     * @param position to find passenger
     * @return the passenger, can be null
     */
    public Passenger getPassenger(int position) {
        // calculate the correct passenger for the adapter where the adapter hasTwoJourneys contains
        // another header row.
        //
        // We have to take into account that the passenger list is shared and continuous
        // across all journeys, and we split the current list by the journeys at a header row.
        // rows before the first passenger: the journey header, plus the advisory row when shown
        int headerOffset = showCovidMessage ? 2 : 1;
        // With 3 passengers, two journeys and no advisory row: position 5 gives 5 - (1 + 4) = 0.
        // The second header at position 4 gives 3, which is out of range, so it returns null.
        int passengerPos = position -
                (hasTwoJourneys && position > ((getItemCount() / 2) + (showCovidMessage ? 1 : 0)) ?
                        headerOffset + (getItemCount() / 2) :
                        headerOffset);
        // Header and advisory rows fall outside the passenger list here, which is how callers
        // detect non-passenger rows.
        if (passengerPos < 0 || passengerPos >= flight.getPassengers().size()) {
            return null;
        }
        return flight.getPassengers().get(passengerPos);
    }

    /**
     * Get passengers from the adapter that are not selected
     *
     * @return linked list of unselected passengers
     */
    public List<PassengerCheckInSelectMap> getUnselectedPassengers() {
        List<PassengerCheckInSelectMap> unselectedPassengerList = new LinkedList<>();
        List<Integer> passengerPositions = new ArrayList<>();
        for (int position = 0; position < getItemCount(); position++) {
            if (getItemViewType(position) == VIEW_TYPE_PASSENGER) {
                passengerPositions.add(position);
            }
        }
        for (int position : passengerPositions) {
            AirJourney selectedJourney = getJourney(position);
            Passenger passenger = getPassenger(position);
            // The state comes from the guardian for infant rows, but the infant itself is what
            // gets added to the list.
            Passenger originPassenger = passenger.getGuardian() == null ? passenger : passenger.getGuardian();
            CheckInState checkInState = getCheckInState(position, originPassenger);
            // Rows in AIRPORT or UNAVAILABLE state are still reported as unselected; only
            // CHECKED_IN rows are left out.
            if (!selectedPositions.contains(position) && checkInState != CheckInState.CHECKED_IN) {
                unselectedPassengerList.add(new PassengerCheckInSelectMap(passenger, selectedJourney));
            }
        }
        Collections.sort(unselectedPassengerList, PassengerCheckInAdapter2::compareJourneyThenPassengerRph);
        return unselectedPassengerList;
    }

    /**
     * Get passengers from the adapter that are selected
     *
     * @return linked list of selected passengers
     */
    public List<PassengerCheckInSelectMap> getSelectedPassengers() {
        // Passenger flags are rebuilt from the selected positions on each call. A passenger
        // selected on either journey ends up flagged.
        clearPassengerSelections();
        List<PassengerCheckInSelectMap> selectedPassengerList = new LinkedList<>();
        // Each selected position produces one entry, so a position added twice appears twice in
        // the result.
        for (int position : selectedPositions) {
            AirJourney selectedJourney = getJourney(position);
            Passenger passenger = getPassenger(position);
            passenger.setSelected(true);
            selectedPassengerList.add(new PassengerCheckInSelectMap(passenger, selectedJourney));
        }
        // sort by journey, then by passenger
        Collections.sort(selectedPassengerList, PassengerCheckInAdapter2::compareSelectedJourneyThenPassengerRph);
        return selectedPassengerList;
    }

    public boolean hasSelection() {
        return !selectedPositions.isEmpty();
    }

    public void setCallback(CheckInUpdateListener callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Each journey has one header plus one row per passenger. With 3 passengers: one journey
        // gives 4 rows, two journeys give 8, and the advisory row adds 1.
        int headerCount = hasTwoJourneys ? 2 : 1;
        int passengerCount = flight.getPassengers().size() + 1;
        int advisoryHeaderCount = showCovidMessage ? 1 : 0;
        int totalItems = headerCount * passengerCount;
        return totalItems + advisoryHeaderCount;
    }


    @Override
    public int getItemViewType(int position) {
        if (showCovidMessage) {
            if (position == 0) {
                return VIEW_TYPE_ADVISORY;
            }

            // With the advisory row at 0, both headers shift down by one. With 3 passengers and
            // two journeys: count 9, headers at 1 and 1 + 4 = 5.
            if (position == 1 ||
                    (hasTwoJourneys && position == (1 + (getItemCount() / 2)))) {
                return VIEW_TYPE_HEADER;
            }
        } else {
            // With no advisory row the second header sits exactly at the halfway point. With 3
            // passengers: count 8, header at 4.
            if (position == 0 ||
                    (hasTwoJourneys && position == (getItemCount() / 2))) {
                return VIEW_TYPE_HEADER;
            }
        }
        return VIEW_TYPE_PASSENGER;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The switch uses the holder's type rather than the position's type, so the holder always
        // matches the cast below.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                String originAirportCode;
                String destinationAirportCode;
                AirJourney journey = getJourney(position);
                int segmentCount = journey.getAirsegments().size();
                // Header text runs from the first segment's origin to the last segment's
                // destination. It needs at least one segment.
                originAirportCode = journey.getAirsegments().get(0).getSourceAirportCode();
                destinationAirportCode = journey.getAirsegments().get(segmentCount - 1).getDestinationAirportCode();
                TextView headerName = (TextView) holder.itemView;
                headerName.setText(context.getString(R.string.search_flight_to_pattern, originAirportCode, destinationAirportCode));
                break;
            case VIEW_TYPE_PASSENGER:
                bindPassenger((PassengerViewHolder) holder, position);
                break;
            case VIEW_TYPE_ADVISORY:
                TextView messageText = (TextView) holder.itemView.findViewById(R.id.check_in_advisory_message_text);
                messageText.setText(covidMessage);
                // The link movement method makes clickable spans in the advisory message respond
                // to taps.
                messageText.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            default:
                // this should never happen
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case VIEW_TYPE_PASSENGER:
            // Unknown view types fall back to the passenger layout, so the holder is never null.
            default:
                v = inflater.inflate(R.layout.checkin_passenger_item, parent, false);
                holder = new PassengerViewHolder(v);
                break;
            case VIEW_TYPE_ADVISORY:
                v = inflater.inflate(R.layout.check_in_advisory_message, parent, false);
                holder = new RecyclerView.ViewHolder(v) {
                };
                break;
            case VIEW_TYPE_HEADER:
                v = inflater.inflate(R.layout.flight_details_element_header, parent, false);
                holder = new RecyclerView.ViewHolder(v) {
                };
                break;
        }
        return holder;
    }


    /* ---------------- View holders ----------------- */
    private static class PassengerViewHolder extends RecyclerView.ViewHolder {
        TextView passengerName;
        TextView covidRequirementsText;
        ImageView icon;
        CheckBox checkBox;
        TextView stateText;

        public PassengerViewHolder(View itemView) {
            super(itemView);
            passengerName = (TextView) itemView.findViewById(R.id.checkin_passenger_item_name);
            covidRequirementsText = (TextView) itemView.findViewById(R.id.checkin_passenger_item_covid_requirements);
            icon = (ImageView) itemView.findViewById(R.id.checkin_passenger_item_icon);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkin_passenger_item_checkbox);
            stateText = (TextView) itemView.findViewById(R.id.checkin_passenger_item_state_text);
        }
    }

    /**
     * Clears positions only. Passenger flags keep their values until getSelectedPassengers runs
     * again, and no refresh is triggered here.
     */
    public void clearSelection() {
        selectedPositions.clear();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so they only identify a row for as long as the layout stays
        // the same.
        return position;
    }

}
