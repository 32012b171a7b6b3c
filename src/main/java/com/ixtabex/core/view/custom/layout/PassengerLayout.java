/*
 * A passenger card that shows the traveller's name above a grid of "essential" cells built from a
 * booking and its air journeys. updatePassenger is the entry point: it stores the passenger, reads
 * seat and bag availability from the booking's travel extras, then collects cells in a fixed order
 * (one seat cell per segment, then priority boarding or cabin bag when the booking is not
 * longhaul, then checked bags, then sports equipment) and adds them to the grid. The builder
 * methods read the stored passenger field, so setPassenger has to run before any of them.
 * setHasSports only affects grids built after it is called, and setBagsClickListener wires and
 * reveals a separate bags view.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.viewmodel.AddedPriorityBoarding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.book.TravelExtras;
import com.ixtabex.search.model.details.Passenger;

import app.codes.BagRule;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Builds its child views from the passenger_layout resource; the grid of essentials is refilled
 * from scratch whenever a different passenger is shown.
 */
public class PassengerLayout extends LinearLayout {

    private TextView passengerName;
    private GridLayout essentialsLayout;
    /**
     * Set by setPassenger and read by every builder method for its name, rph, seats, bags,
     * priority boarding and sports.
     */
    private Passenger passenger;
    /**
     * Written only in updatePassenger from the booking's BAGS travel extra; keeps its previous
     * value when the booking has no extras.
     */
    private boolean bagsAvailable;
    private boolean seatsAvailable;
    /**
     * Only made visible once a click listener is attached through setBagsClickListener.
     */
    private View bagsView;

    /**
     * Defaults to true, so sports cells are built unless setHasSports(false) runs before
     * updatePassenger.
     */
    private boolean sportsEnabled = true;

    public PassengerLayout(Context context) {
        this(context, null);
    }

    public PassengerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skips inflation in the layout editor, so the view fields stay null there.
        if (!isInEditMode()) {
            initViews();
        }
    }

    /**
     * Creates one SEAT cell per segment across all journeys, in journey order and then segment
     * order, each tagged with a running segment index and the passenger's zero-based index.
     */
    private List<View> createSegmentEssentials(List<com.ixtabex.network.model.AirJourney> journeys, boolean single) {
        final List<View> essentials = new LinkedList<>();

        // Counts across journeys rather than restarting per journey: journeys with 2 and 1
        // segments give segment tags 0, 1 and 2.
        int i = 0;
        for (int j = 0; j < journeys.size(); j++) {
            final com.ixtabex.network.model.AirJourney AirJourney = journeys.get(j);
            final int size = AirJourney.getAirsegments().size();
            for (int k = 0; k < size; k++) {
                final com.ixtabex.network.model.Airsegment Airsegment = AirJourney.getAirsegments().get(k);
                // A cell is full width only when the trip has one journey and that journey has a
                // single segment; otherwise two cells share a row.
                final EssentialItemView essential = createEssentialView(getContext(), single && size == 1);
                essential.setEssentialType(EssentialItemView.EssentialType.SEAT);
                essential.setTag(R.id.essential_segment, i++);
                // The rph is parsed as a number and shifted to zero-based, so rph "1" becomes
                // passenger index 0; a non-numeric rph throws NumberFormatException.
                essential.setTag(R.id.essential_passenger,
                        Integer.valueOf(passenger.getRph()) - 1);
                String sourceAirportCode = Airsegment.getSourceAirportCode();
                String destinationAirportCode = Airsegment.getDestinationAirportCode();
                essential.setTitle(new StringBuilder().append(sourceAirportCode).append(" ").append(getString(R.string.search_flight_to)).append(" ").append(destinationAirportCode).toString());
                essential.getDescriptionView().setContentDescription(getResources().getString(R.string.moba_seat_description_pattern, passenger.getFirstName() + " " + passenger.getFamilyName(), sourceAirportCode + " " + destinationAirportCode));

                // A seat that is not AUTO_ASSIGN is stored as the view's default tag and shows its
                // seat number; an AUTO_ASSIGN seat shows the check-in text instead, and with no
                // seat the description is left as the cell set it.
                if (passenger.getSeat(Airsegment) != null && passenger.getSeat(Airsegment).getPlaceType() != PlaceType.AUTO_ASSIGN) {
                    essential.setTag(passenger.getSeat(Airsegment));
                    essential.setDescription(getString(R.string.seat) + " " + passenger.getSeat(Airsegment).getSeatNumber());
                } else if (passenger.getSeat(Airsegment) != null && passenger.getSeat(Airsegment).getPlaceType() == PlaceType.AUTO_ASSIGN) {
                    essential.setDescription(getString(R.string.select_seats_assign_in_checkin));
                }

                essentials.add(essential);
            }
        }

        // Callers receive the list only after SeatSpacingHelper's addSpacers and
        // updateAlternateIcons have both been run on it with the journeys.
        SeatSpacingHelper.addSpacers(getContext(), essentials, journeys);
        SeatSpacingHelper.updateAlternateIcons(essentials);

        return essentials;
    }

    /**
     * Builds a cell sized for the essentials grid, either spanning the usable screen width or half
     * of it.
     */
    private static EssentialItemView createEssentialView(Context context, boolean single) {
        final EssentialItemView essential = new EssentialItemView(context, null);
        final int topBottomPadding = context.getResources().getDimensionPixelSize(R.dimen.default_text_margin_bottom);
        final int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        // Integer.MIN_VALUE is GridLayout.UNDEFINED, so the grid picks row and column itself as
        // cells are added in order.
        final GridLayout.Spec spec = GridLayout.spec(Integer.MIN_VALUE, GridLayout.FILL);
        final GridLayout.LayoutParams lp = new GridLayout.LayoutParams(spec, spec);
        // Width comes from the screen width minus the horizontal margin on both sides; for example
        // 1080 px with a 16 px margin gives 1048 px single or 524 px per half cell.
        lp.width = (context.getResources().getDisplayMetrics().widthPixels - horizontalPadding * 2) / (single ? 1 : 2);
        lp.setGravity(Gravity.TOP);
        essential.setLayoutParams(lp);
        essential.setPadding(0, topBottomPadding, 0, topBottomPadding);
        return essential;
    }

    private String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Checks if the bag sub-group matches the bag size string.
     */
    private boolean isBagSizeMatch(Bag b) {
        // The bag size string is parsed with Integer.valueOf, so a non-numeric size throws
        // NumberFormatException; a sub-group with no rule never matches.
        BagRule r = BagRule.fromSubGroup(b.getSubGroup());
        return r != null && r.weight == Integer.valueOf(b.getBagSize());
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.passenger_layout, this);
        passengerName = (TextView) findViewById(R.id.passenger_layout_name);
        essentialsLayout = (GridLayout) findViewById(R.id.passenger_layout_essentials_layout);
        // Two columns is the starting layout; updatePassenger resets the count for each passenger.
        essentialsLayout.setColumnCount(2);
        bagsView = findViewById(R.id.passenger_layout_check_in_bags);
    }

    /**
     * Totals checked bags for the first two journeys, filling one cell per journey with a count
     * and, when a size is known, a size-and-count description.
     */
    private void setBagEssentials(BookFlight book, List<com.ixtabex.network.model.AirJourney> journeys, EssentialItemView bagEssential1, EssentialItemView bagEssential2) {
        List<Bag> bags1 = new ArrayList<>();
        List<Bag> bags2 = new ArrayList<>();
        // Only journeys at index 0 and 1 are read; later journeys and journeys with no bag map
        // leave their list empty.
        if (passenger.getBags().size() > 0) {
            for (int i = 0; i < journeys.size(); i++) {
                final com.ixtabex.network.model.AirJourney j = journeys.get(i);
                if (passenger.getBags().get(j) != null) {
                    List<Bag> bg = new ArrayList<>(passenger.getBags().get(j).values());
                    if (i == 0) {
                        bags1 = bg;
                    } else if (i == 1) {
                        bags2 = bg;
                    }
                }
            }
        }
        // When the booking uses the same bags both ways and the return leg has no bags of its own,
        // the outbound bags are counted for it too.
        if (bags1.size() > 0 && bags2.size() == 0 && book.isSameBags()) {
            bags2 = bags1;
        }

        int totalBagSize1 = 0;
        int totalBagCount1 = 0;
        for (Bag b : bags1) {
            // Bags whose sub-group equals the "none" sub-group string, ignoring case, add nothing
            // to count or size.
            if (b != null && !getString(R.string.bag_none_subgroup).equalsIgnoreCase(b.getSubGroup())) {
                totalBagCount1 = totalBagCount1 + b.getNumber();
                // An empty or "0" size still adds the bag's number to the count but nothing to the
                // size.
                if (!TextUtils.isEmpty(b.getBagSize()) && !"0".equals(b.getBagSize())) {
                    // On longhaul bookings a bag whose size matches its sub-group rule counts size
                    // times number, otherwise size is added once: two 23 bags give 46 when matched
                    // and 23 when not.
                    if (book.isLonghaul() && isBagSizeMatch(b)) {
                        totalBagSize1 = totalBagSize1 + Integer.valueOf(b.getBagSize()) * b.getNumber();
                    } else {
                        totalBagSize1 = totalBagSize1 + Integer.valueOf(b.getBagSize());
                    }
                }
            }
        }

        bagEssential1.setCount(totalBagCount1);
        if (totalBagSize1 > 0) {
            // The plural form is chosen by the count, and the size and count fill the pattern, so
            // a zero size leaves the cell's own description in place.
            bagEssential1.setDescription(getResources().getQuantityString(R.plurals.flight_bags_string_result_plural, totalBagCount1, totalBagSize1, totalBagCount1));
        }

        int totalBagSize2 = 0;
        int totalBagCount2 = 0;
        for (Bag b : bags2) {
            if (b != null && !getString(R.string.bag_none_subgroup).equalsIgnoreCase(b.getSubGroup())) {
                totalBagCount2 = totalBagCount2 + b.getNumber();
                if (!TextUtils.isEmpty(b.getBagSize()) && !"0".equals(b.getBagSize())) {
                    if (book.isLonghaul() && isBagSizeMatch(b)) {
                        totalBagSize2 = totalBagSize2 + Integer.valueOf(b.getBagSize()) * b.getNumber();
                    } else {
                        totalBagSize2 = totalBagSize2 + Integer.valueOf(b.getBagSize());
                    }
                }
            }
        }

        bagEssential2.setCount(totalBagCount2);
        if (totalBagSize2 > 0) {
            bagEssential2.setDescription(getResources().getQuantityString(R.plurals.flight_bags_string_result_plural, totalBagCount2, totalBagSize2, totalBagCount2));
        }

        // With one journey the second cell is hidden but keeps its space in the grid.
        if (journeys.size() < 2) {
            bagEssential2.setVisibility(INVISIBLE);
        }

    }

    /**
     * Builds the accessibility text from the passenger's full name, the first segment's source and
     * last segment's destination, and the cell's type name.
     */
    private void setEssentialDescription(EssentialItemView essential, com.ixtabex.network.model.AirJourney journey) {
        String source = journey.getAirsegments().get(0).getSourceAirportCode();
        String dest = journey.getAirsegments().get(journey.getAirsegments().size() - 1).getDestinationAirportCode();
        essential.getDescriptionView().setContentDescription(getResources().getString(R.string.moba_essential_description_pattern, passenger.getFirstName() + " " + passenger.getFamilyName(), source + " " + dest, essential.getEssentialType().name()));
    }

    /**
     * Sets each journey's cell to priority boarding or cabin bag, or hides it, based on GDS
     * booking, regional flights and the passenger's priority boarding entries.
     */
    private void setPriorityBoardingEssentials(BookFlight book, List<com.ixtabex.network.model.AirJourney> journeys, EssentialItemView bagEssential1, EssentialItemView bagEssential2) {

        final com.ixtabex.network.model.AirJourney journey1 = journeys.get(0);
        AddedPriorityBoarding abp1 = passenger.getPriorityBoarding().get(journey1);

        com.ixtabex.network.model.AirJourney j2 = null;
        AddedPriorityBoarding abp2 = null;
        if (journeys.size() > 1) {
            j2 = journeys.get(1);
            abp2 = passenger.getPriorityBoarding().get(j2);
        }

        // GDS bookings, and trips where every journey is regional, show neither cell and stop
        // here.
        if (book.isGDS() || (journey1.isRegional() && (j2 == null || j2.isRegional()))) {
            bagEssential1.setVisibility(INVISIBLE);
            bagEssential2.setVisibility(INVISIBLE);
            return;
        } else {
            // A regional first journey still shows a priority boarding cell, but with dashes as
            // its description.
            if (journey1.isRegional()) {
                bagEssential1.applyEssentialType(EssentialItemView.EssentialType.PRIORITY_BOARDING, true);
                bagEssential1.setDescription(getResources().getString(R.string.dashes));
            } else {
                // With no priority boarding entry, or one that is neither added nor included, the
                // cell shows the cabin bag type with the free pattern; otherwise priority boarding
                // with the carry pattern, both formatted with 10.
                if (abp1 == null || (!abp1.hasAdded() && !abp1.getIncluded())) {
                    bagEssential1.applyEssentialType(EssentialItemView.EssentialType.CABIN_BAG, true);
                    bagEssential1.setDescription(getResources().getString(R.string.sh_cabin_bag_review_title_free_pattern, 10));
                } else {
                    bagEssential1.applyEssentialType(EssentialItemView.EssentialType.PRIORITY_BOARDING, true);
                    bagEssential1.setDescription(getResources().getString(R.string.sh_cabin_bag_review_title_carry_pattern, 10));
                }
            }
        }

        // The second cell is hidden when the booking itself has fewer than two journeys, even if
        // the passed list has a second one.
        if (book.getAirJourneys().size() < 2 || j2 == null) {
            bagEssential2.setVisibility(INVISIBLE);
            return;
        } else {
            if (j2.isRegional()) {
                bagEssential2.applyEssentialType(EssentialItemView.EssentialType.PRIORITY_BOARDING, false);
                bagEssential2.setDescription(getResources().getString(R.string.dashes));
            } else {
                if (abp2 == null || (!abp2.hasAdded() && !abp2.getIncluded())) {
                    bagEssential2.applyEssentialType(EssentialItemView.EssentialType.CABIN_BAG, false);
                    bagEssential2.setDescription(getResources().getString(R.string.sh_cabin_bag_review_title_free_pattern, 10));
                } else {
                    bagEssential2.applyEssentialType(EssentialItemView.EssentialType.PRIORITY_BOARDING, false);
                    bagEssential2.setDescription(getResources().getString(R.string.sh_cabin_bag_review_title_carry_pattern, 10));
                }
            }
        }
    }

    /**
     * Fills the sports cells from the passenger's equipment map and reports whether any equipment
     * was found, which buildEssentials uses to drop both cells.
     */
    private boolean setSportsEssentials(BookFlight book, List<com.ixtabex.network.model.AirJourney> journeys, EssentialItemView sportEssential1, EssentialItemView sportEssential2) {

        SportEquipment e1 = null;
        SportEquipment e2 = null;

        for (Map.Entry<com.ixtabex.network.model.AirJourney, SportEquipment> entry : passenger.getSportEquipment().entrySet()) {
            // Only the entry whose journey is first in the list fills e1; every other entry,
            // including one whose journey is not in the list and so returns -1, fills e2, and with
            // several such entries the last one in map order wins.
            int i = journeys.indexOf(entry.getKey());
            if (i == 0) {
                e1 = entry.getValue();
            } else {
                e2 = entry.getValue();
            }
        }

        // Same-sports bookings reuse the outbound equipment for the return leg when that leg has
        // none of its own.
        if (e1 != null && e2 == null && book.isSameSports()) {
            e2 = e1;
        }

        if (e1 != null) {
            sportEssential1.setDescription(e1.getTypeSport());
        }

        // A one-journey trip hides the second cell regardless of equipment.
        if (journeys.size() < 2) {
            sportEssential2.setVisibility(INVISIBLE);
        } else if (e2 != null) {
            sportEssential2.setDescription(e2.getTypeSport());
        }

        // True when either cell got equipment, including when e2 was copied from e1.
        return e1 != null || e2 != null;
    }

    /**
     * Wraps a view in a vertical container with a keyline divider above it, inset by the default
     * margin on both sides.
     */
    private View wrapWithDivider(View view) {
        final LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);

        final View divider = new View(getContext());
        divider.setBackgroundDrawable(getResources().getDrawable(R.drawable.div_keyline));
        divider.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.divider_height)));
        final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) divider.getLayoutParams();
        lp.setMargins(getResources().getDimensionPixelOffset(R.dimen.new_default_margin), 0, getResources().getDimensionPixelOffset(R.dimen.new_default_margin), 0);
        divider.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.new_default_margin), 0);
        divider.setLayoutParams(lp);

        container.addView(divider);
        container.addView(view);

        // The view must already have layout params; the same params object, widened to
        // MATCH_PARENT, is set on both the view and its container.
        final ViewGroup.LayoutParams viewLp = view.getLayoutParams();
        viewLp.width = LayoutParams.MATCH_PARENT;
        container.setLayoutParams(viewLp);

        return container;
    }

    /**
     * A null passenger is ignored, so the field and shown name keep their previous values.
     */
    private void setPassenger(Passenger passenger) {
        if (passenger == null) return;
        passengerName.setText(StringUtils.toTitleCase(passenger.getFirstName(), passenger.getFamilyName()));
        this.passenger = passenger;
    }

    /**
     * Builds the pair of per-journey cells of the given type for the first and last journeys and
     * returns only those to be shown, or an empty list when the journeys are incomplete.
     */
    protected List<View> buildEssentials(BookFlight book, List<com.ixtabex.network.model.AirJourney> journeys, EssentialItemView.EssentialType type, boolean isSeparate) {
        final List<View> essentials = new LinkedList<>();
        if (!journeys.isEmpty()) {
            final AirJourney j1 = journeys.get(0);
            // With a single journey j2 is the same journey as j1, so both cells describe the same
            // route.
            final com.ixtabex.network.model.AirJourney j2 = journeys.get(journeys.size() - 1);

            // Any null journey, empty segment list or null first or last segment yields an empty
            // list instead of a failure further down.
            if (j1 == null || j1.getAirsegments().isEmpty() || j1.getAirsegments().get(0) == null ||
                    j1.getAirsegments().get(j1.getAirsegments().size() - 1) == null ||
                    j2 == null || j2.getAirsegments().isEmpty() || j2.getAirsegments().get(0) == null ||
                    j2.getAirsegments().get(j2.getAirsegments().size() - 1) == null) {
                return essentials;
            }
            int sCount = j1.getAirsegments().size();
            // Both widths depend on the first journey's segment count, so a one-segment outbound
            // makes both cells full width when isSeparate is true.
            final EssentialItemView essential1 = createEssentialView(getContext(), isSeparate && sCount == 1);
            final EssentialItemView essential2 = createEssentialView(getContext(), isSeparate && sCount == 1);

            essential1.applyEssentialType(type, true);
            essential1.setTitle(j1.getAirsegments().get(0).getSourceAirportCode() + " " +
                    getString(R.string.search_flight_to) + " " + j1.getAirsegments().get(j1.getAirsegments().size() - 1).getDestinationAirportCode());

            essential2.applyEssentialType(type, false);
            essential2.setTitle(j2.getAirsegments().get(0).getSourceAirportCode() + " " +
                    getString(R.string.search_flight_to) + " " + j2.getAirsegments().get(j2.getAirsegments().size() - 1).getDestinationAirportCode());

            // Segment tags here are journey positions, 0 and 1, not the running segment index used
            // by the seat cells.
            essential1.setTag(R.id.essential_segment, 0);
            essential1.setTag(R.id.essential_passenger,
                    Integer.valueOf(passenger.getRph()) - 1);
            essential2.setTag(R.id.essential_segment, 1);
            essential2.setTag(R.id.essential_passenger,
                    Integer.valueOf(passenger.getRph()) - 1);

            // Each type fills the cells it needs; SPORT returns nothing when the passenger has no
            // equipment, and types without a case keep the cells as created.
            switch (type) {
                case SPORT: {
                    if (!setSportsEssentials(book, journeys, essential1, essential2)) {
                        return essentials;
                    }
                }
                break;
                case PRIORITY_BOARDING: {
                    setPriorityBoardingEssentials(book, journeys, essential1, essential2);
                    // The one-way check uses the booking's journeys, not the passed list.
                    boolean isOneWay = book.getAirJourneys().size() < 2;
                    // on a return trip both cells are kept together while at least one is shown
                    if (!isOneWay && (essential1.getVisibility() != View.INVISIBLE
                            || essential2.getVisibility() != View.INVISIBLE)) {
                        essentials.add(essential1);
                        essentials.add(essential2);
                        setEssentialDescription(essential1, j1);
                        setEssentialDescription(essential2, j2);
                        return essentials;
                    }
                }
                break;
                case BAG: {
                    setBagEssentials(book, journeys, essential1, essential2);
                }
                break;
                default:
                    break;
            }

            // Only visible cells are returned in this path, so a hidden second cell on a
            // one-journey trip never takes a grid slot.
            if (essential1.getVisibility() == View.VISIBLE) {
                essentials.add(essential1);
            }
            if (essential2.getVisibility() == View.VISIBLE) {
                essentials.add(essential2);
            }
            // Descriptions are set even on cells that were not added; this has no effect on the
            // returned list.
            setEssentialDescription(essential1, j1);
            setEssentialDescription(essential2, j2);
        }
        return essentials;
    }

    public void hideName() {
        passengerName.setVisibility(GONE);
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public boolean isBagsAvailable() {
        return bagsAvailable;
    }

    public boolean isSeatsAvailable() {
        return seatsAvailable;
    }

    /**
     * Rebuilds the whole card for a new passenger; the addSport argument is not read, since sports
     * cells depend only on setHasSports.
     */
    public void updatePassenger(BookFlight book, List<com.ixtabex.network.model.AirJourney> airJourneys, Passenger p, Boolean addSport) {
        // Passing the same passenger instance again keeps the current grid untouched.
        if (p == passenger) {
            return;
        }

        // clear
        essentialsLayout.removeAllViews();

        // Must run before the builders below, which all read the passenger field.
        setPassenger(p);

        // A null passenger leaves the grid empty after the clear above.
        if (p == null) return;

        // When the booking lists the same extra type more than once, the last entry decides
        // availability.
        if (book.getTravelExtras() != null) {
            for (TravelExtras extras : book.getTravelExtras()) {
                if (extras.getTypeExtra() == TravelExtras.TypeExtra.SEATS) {
                    seatsAvailable = extras.isAvailable();
                }
                if (extras.getTypeExtra() == TravelExtras.TypeExtra.BAGS) {
                    bagsAvailable = extras.isAvailable();
                }
            }
        }

        int dps = getResources().getDimensionPixelSize(R.dimen.default_text_padding);

        LinkedList<View> ll = new LinkedList<>();

        int topSpace = 0;

        // Infants get only a disclaimer row naming their guardian, when there is one, instead of
        // any essentials.
        if (p.getType() == TypePassenger.INFANT) {
            final TextView infantDisclaimer = new TextView(getContext());
            infantDisclaimer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_rebranding_infant), null, null, null);
            if (passenger.getGuardian() != null) {
                infantDisclaimer.setText(getResources().getString(R.string.my_trips_traveler_with,
                        StringUtils.toTitleCase(passenger.getGuardian().getFirstName(), passenger.getGuardian().getFamilyName())));
            }
            infantDisclaimer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.passenger_details_input_height)));
            infantDisclaimer.setPadding(20, dps, 0, dps);
            infantDisclaimer.setGravity(Gravity.CENTER_VERTICAL);
            infantDisclaimer.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.default_compound_drawable_padding) * 2 / 3);
            ll.add(wrapWithDivider(infantDisclaimer));
            topSpace = 2; // we will place this view at the top...
        }

        // A null journey list counts as neither single nor transit, so it takes the two-column
        // branch.
        boolean singleAirJourney = airJourneys != null && airJourneys.size() < 2;
        // A trip is transit when its first journey has more than one segment, which needs two
        // columns even on a one-way trip.
        boolean transit = airJourneys != null && !airJourneys.isEmpty()
                && airJourneys.get(0) != null && airJourneys.get(0).getAirsegments() != null
                && airJourneys.get(0).getAirsegments().size() > 1;

        // collect essentials
        final List<View> flightsView = createSegmentEssentials(airJourneys, singleAirJourney);
        // This local list holds bag cells and is unrelated to the field of the same name.
        final List<View> bagsView = buildEssentials(book, airJourneys, EssentialItemView.EssentialType.BAG, singleAirJourney);

        // add sports only when enabled
        final List<View> sportsView = sportsEnabled ? buildEssentials(book, airJourneys, EssentialItemView.EssentialType.SPORT, singleAirJourney) : new ArrayList<View>();

        // Cells are built for infants too but only added here for other passengers, which fixes
        // the on-screen order.
        if (p.getType() != TypePassenger.INFANT) {
            ll.addAll(flightsView);
            // Priority boarding and cabin bag cells are omitted for longhaul bookings.
            if (!book.isLonghaul()) {
                ll.addAll(buildEssentials(book, airJourneys, EssentialItemView.EssentialType.PRIORITY_BOARDING, singleAirJourney));
            }
            ll.addAll(bagsView);
            ll.addAll(sportsView);
        }

        if (singleAirJourney && !transit) {
            essentialsLayout.setColumnCount(1);
        } else {
            essentialsLayout.setColumnCount(2);
            // Rows are the reserved top space plus half the cells rounded up: topSpace 2 and 5
            // cells give 2 + 3 = 5 rows.
            essentialsLayout.setRowCount(topSpace + (ll.size() + 1) / 2);
        }

        // Added in list order, so the grid fills row by row from the first cell.
        for (View view : ll) {
            essentialsLayout.addView(view);
        }

    }

    /**
     * Also makes the bags view visible, so it appears only once a listener is provided.
     */
    public void setBagsClickListener(OnClickListener listener) {
        bagsView.setOnClickListener(listener);
        bagsView.setVisibility(VISIBLE);
    }

    /**
     * Takes effect on the next updatePassenger call with a different passenger; the current grid
     * is not rebuilt.
     */
    public void setHasSports(boolean hasSports) {
        sportsEnabled = hasSports;
    }

    /**
     * Clicks are routed to the name view only, so touches on the essentials grid do not reach this
     * listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        passengerName.setOnClickListener(l);
    }
}
