/*
 * Drives the sports-equipment options of a flight booking, which are five radio buttons, one per
 * equipment type, each with its own price row. updateSportItems fills the price rows and enables
 * or pre-checks buttons from a SportItemHolder. When an option is chosen, updateSelection copies
 * the matching item's label, codes and cost into a shared SportEquipment, and onSportUpdated hands
 * it to the subclass. restoreSelection re-checks the button whose label matches the stored sport
 * type, and trackSelection sends an add or remove analytics event for that type. initViews must
 * run before the other view methods, since they all read the views it looks up.
 */
package com.ixtabex.search.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.SportsEquipmentAnalytics;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.make.Cost;
import com.ixtabex.search.model.SportItem;
import com.ixtabex.search.model.SportItemHolder;
import com.ixtabex.search.model.SportTypeEnum;
import com.ixtabex.search.model.book.BookFlight;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class SportEquipmentSection extends CheckableOptionController {

    /**
     * Maps each radio button id to the string resource used as its sport label; it is filled once
     * in the constructor and read by updateSelection and restoreSelection.
     */
    private final Map<Integer, Integer> sportLabels = new HashMap<>();
    private static final int SURFBOARD_ID = R.id.flight_sport_surf;

    private static final String FISHING_GEAR_NAME = "Fishing Gear";
    private static final String SNOWBOARD_NAME = "Snowboard";
    private static final String GOLF_CLUBS_NAME = "Golf Clubs";
    private static final String SKIS_NAME = "Skis";
    private static final String SURFBOARD_NAME = "Surfboard";

    private static final int GEAR_ID = R.id.fligth_sport_gear;
    private static final int BOARD_ID = R.id.flight_sport_board;
    private static final int GOLF_ID = R.id.flight_sport_golf;
    private static final int SKIS_ID = R.id.flight_sport_skis;

    /**
     * initSportLabels pairs each index of this array with a label, so its order matters; the same
     * array is handed to bindListeners in initViews.
     */
    private static final int[] SPORT_IDS = new int[]{GEAR_ID, BOARD_ID, GOLF_ID, SKIS_ID, SURFBOARD_ID};
    /**
     * Selection being built or restored; it stays null until setSportEquipment is called or the
     * first option is chosen.
     */
    private SportEquipment sportEquipment;
    /**
     * Last holder accepted by updateSportItems; while it is null, findSportItem finds nothing.
     */
    private SportItemHolder sportItemHolder = null;
    private TextView fishingPriceView;
    private TextView snowboardPriceView;
    private TextView golfPriceView;
    private TextView skisPriceView;
    private TextView surfPriceView;
    private RadioButton gearRadio;
    private RadioButton boardRadio;
    private RadioButton golfRadio;
    private RadioButton skisRadio;
    private RadioButton surfRadio;
    private RadioGroup bagsAmountGroup;
    private TextView sportMessageView;
    private View sportExpandView;
    private BookFlight bookFlight;
    private AnalyticsTracker analytics;


    public SportEquipmentSection(final Context pContext, final BookFlight bookFlight, final AnalyticsTracker analytics) {
        super(pContext);
        this.bookFlight = bookFlight;
        this.analytics = analytics;
        initSportLabels();
    }

    /**
     * Called from onDeselected with the current equipment, which is still null if nothing was ever
     * chosen or set.
     */
    protected abstract void onSportSelected(final SportEquipment sportEquipment);

    /**
     * Called after each option choice, once updateSelection has written the chosen type and, when
     * an item matched, its codes and cost.
     */
    protected abstract void onSportUpdated(final SportEquipment sportEquipment);

    /**
     * Shows the row holding the price view and writes the formatted price. The button can be
     * tapped only if the item is available and not already included, so an included item cannot be
     * tapped.
     */
    private void showPrice(final TextView priceView, final TextView itemView, final SportItem sportItem) {
        ((View) priceView.getParent()).setVisibility(View.VISIBLE);
        priceView.setText(formatPrice(sportItem, sportItem.getPrice()));
        itemView.setClickable(sportItem.isAvailable() && !sportItem.isIncluded());
    }

    /**
     * Unchecks the group and each of the five buttons, so restoreSelection starts with nothing
     * checked.
     */
    private void clearSelection() {
        bagsAmountGroup.clearCheck();
        gearRadio.setChecked(false);
        boardRadio.setChecked(false);
        golfRadio.setChecked(false);
        skisRadio.setChecked(false);
        surfRadio.setChecked(false);
    }

    /**
     * A positive price becomes the currency symbol followed by the price formatted to two
     * decimals; zero or a negative price shows a dash instead of an amount.
     */
    private String formatPrice(final SportItem sportItem, final float price) {
        return price > 0
                ? PriceUtils.resolveCurrencySymbol(sportItem.getCurrency()) + PriceUtils.formatTwoDecimals(price)
                : "-";
    }

    /**
     * Returns the first non-null item of the given type. It returns null when no holder has been
     * stored yet or when no item matches, and later items of the same type are ignored.
     */
    private SportItem findSportItem(final SportTypeEnum type) {
        if (sportItemHolder != null)
            for (final SportItem sportItem  : sportItemHolder.getSportItems()) {
                if (sportItem != null
                        && sportItem.getSportTypeEnum().equals(type))
                    return sportItem;
            }
        return null;
    }

    /**
     * Translates a radio id into its equipment type, for example BOARD_ID looks up the WSNO item,
     * then writes into sportEquipment, which onOptionSelected makes sure is non-null.
     */
    private void updateSelection(final int comboId) {
        SportItem sportItem = null;
        switch (comboId) {
            case GEAR_ID:
                sportItem = findSportItem(SportTypeEnum.WFIS);
                break;
            case BOARD_ID:
                sportItem = findSportItem(SportTypeEnum.WSNO);
                break;
            case GOLF_ID:
                sportItem = findSportItem(SportTypeEnum.WGOL);
                break;
            case SKIS_ID:
                sportItem = findSportItem(SportTypeEnum.WSKI);
                break;
            case SURFBOARD_ID:
                sportItem = findSportItem(SportTypeEnum.WSUR);
                break;
        }

        // The sport type is written from the label even when no item was found; in that case the
        // codes, prebooked flag and cost from an earlier selection are left as they were.
        final Integer typeSportResId = sportLabels.get(comboId);
        sportEquipment.setTypeSport(getString(typeSportResId));
        if (sportItem != null) {
            sportEquipment.setAdditionalCode(sportItem.getAdditionalCode());
            sportEquipment.setSubGroup(sportItem.getSubGroup());
            sportEquipment.setProductGroup(sportItem.getProductGroup());
            sportEquipment.setCodeList(sportItem.getCodeList());
            // Prebooked follows the item just selected: an included item marks the equipment as
            // prebooked, and any other item clears it.
            sportEquipment.setPrebooked(sportItem.isIncluded());
            // The cost is replaced on every selection, so the price and currency always belong to
            // the item just chosen.
            final Cost cost = new Cost();
            cost.setCost(sportItem.getPrice());
            cost.setCurrency(sportItem.getCurrency());
            sportEquipment.setCost(cost);
        }
    }


    /**
     * Indexes follow SPORT_IDS: 0 is fishing gear, 1 snowboard, 2 golf clubs, 3 skis and 4
     * surfboard.
     */
    private void initSportLabels() {
        sportLabels.put(SPORT_IDS[0], R.string.sport_fishing);
        sportLabels.put(SPORT_IDS[1], R.string.sport_snow_board);
        sportLabels.put(SPORT_IDS[2], R.string.sport_golf_clubs);
        sportLabels.put(SPORT_IDS[3], R.string.sport_skis);
        sportLabels.put(SPORT_IDS[4], R.string.sport_surf_board);
    }

    /**
     * Matches the stored type against the five name constants, so a type equal to none of them
     * sends no event. The event name ends in add when that sport's button is checked and in remove
     * otherwise. Each event also reports whether the booking has at most one journey, the
     * long-haul flag, the first journey's origin and destination, and the passenger numbers, so at
     * least one journey must exist.
     */
    private void trackSelection(final SportEquipment sportEquipment) {
        if (sportEquipment.getTypeSport() != null) {
            switch (sportEquipment.getTypeSport()) {
                case FISHING_GEAR_NAME:
                    final String pageNameFishingGear = gearRadio.isChecked() ? "sportsEqu_fishingGear_add" : "sportsEqu_fishingGear_remove";
                    SportsEquipmentAnalytics.trackSportsEquipmentClick(
                            pageNameFishingGear,
                            analytics,
                            bookFlight.getAirJourneys().size() <= 1,
                            bookFlight.isLonghaul(),
                            bookFlight.getAirJourneys().get(0).getOriginAirportCode(),
                            bookFlight.getAirJourneys().get(0).getDestinationAirportCode(),
                            bookFlight.getPassengerNumbers());
                    break;
                case SNOWBOARD_NAME:
                    final String pageNameSnowBoard = boardRadio.isChecked() ? "sportsEqu_snowBoard_add" : "sportsEqu_snowBoard_remove";
                    SportsEquipmentAnalytics.trackSportsEquipmentClick(
                            pageNameSnowBoard,
                            analytics,
                            bookFlight.getAirJourneys().size() <= 1,
                            bookFlight.isLonghaul(),
                            bookFlight.getAirJourneys().get(0).getOriginAirportCode(),
                            bookFlight.getAirJourneys().get(0).getDestinationAirportCode(),
                            bookFlight.getPassengerNumbers());
                    break;
                case GOLF_CLUBS_NAME:
                    final String pageNameGolfPlugs = golfRadio.isChecked() ? "sportsEqu_golfClubs_add" : "sportsEqu_golfClubs_remove";
                    SportsEquipmentAnalytics.trackSportsEquipmentClick(
                            pageNameGolfPlugs,
                            analytics,
                            bookFlight.getAirJourneys().size() <= 1,
                            bookFlight.isLonghaul(),
                            bookFlight.getAirJourneys().get(0).getOriginAirportCode(),
                            bookFlight.getAirJourneys().get(0).getDestinationAirportCode(),
                            bookFlight.getPassengerNumbers());
                    break;
                case SKIS_NAME:
                    final String pageNameSkis = skisRadio.isChecked() ? "sportsEqu_skis_add" : "sportsEqu_skis_remove";
                    SportsEquipmentAnalytics.trackSportsEquipmentClick(
                            pageNameSkis,
                            analytics,
                            bookFlight.getAirJourneys().size() <= 1,
                            bookFlight.isLonghaul(),
                            bookFlight.getAirJourneys().get(0).getOriginAirportCode(),
                            bookFlight.getAirJourneys().get(0).getDestinationAirportCode(),
                            bookFlight.getPassengerNumbers());
                    break;
                case SURFBOARD_NAME:
                    final String pageNameSurfBoard = surfRadio.isChecked() ? "sportsEqu_surfboard_add" : "sportsEqu_surfBoard_remove";
                    SportsEquipmentAnalytics.trackSportsEquipmentClick(
                            pageNameSurfBoard,
                            analytics,
                            bookFlight.getAirJourneys().size() <= 1,
                            bookFlight.isLonghaul(),
                            bookFlight.getAirJourneys().get(0).getOriginAirportCode(),
                            bookFlight.getAirJourneys().get(0).getDestinationAirportCode(),
                            bookFlight.getPassengerNumbers());
                    break;
            }
        }
    }

    /**
     * Disables the button when the item is unavailable and checks it when the item is included. It
     * never unchecks, so a button checked earlier stays checked.
     */
    private void bindRadioButton(final RadioButton sportItem, final SportItem sportItemFinder) {
        sportItem.setEnabled(sportItemFinder.isAvailable());
        if (sportItemFinder.isIncluded()){
            sportItem.setChecked(true);
        }
    }

    /**
     * A non-empty message replaces the expandable content with the message; a null or empty one
     * hides the message and shows the content again.
     */
    public void showErrorMessage(final String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            sportMessageView.setText(errorMessage);
            sportMessageView.setVisibility(View.VISIBLE);
            sportExpandView.setVisibility(View.GONE);
        } else {
            sportMessageView.setText(errorMessage);
            sportMessageView.setVisibility(View.GONE);
            sportExpandView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stored as given; restoreSelection reads it to pick the button to check.
     */
    public void setSportEquipment(final SportEquipment sportEquipment) {
        this.sportEquipment = sportEquipment;
    }

    /**
     * Unchecks everything first, so when there is no equipment or no label matches, all buttons
     * end up unchecked.
     */
    public void restoreSelection() {
        clearSelection();
        if (sportEquipment != null) {
            Integer checked = -1;
            for (final Map.Entry<Integer, Integer> entry : sportLabels.entrySet()) {
                final String typeSport = sportEquipment.getTypeSport();
                // Only the first line of each label is compared, so a label split over two lines
                // matches a type that holds just its first line. If several labels match, the last
                // one visited in the HashMap wins.
                if (typeSport != null && getString(entry.getValue()).split("\n")[0].equals(typeSport)) {
                    checked = entry.getKey();
                }
            }
            // -1 marks no match, and resource ids are positive, so any found id passes this test.
            // Both the group and the matching button are checked.
            if (checked > 0) {
                bagsAmountGroup.check(checked);
                switch (checked) {
                    case GEAR_ID:
                        gearRadio.setChecked(true);
                        break;
                    case BOARD_ID:
                        boardRadio.setChecked(true);
                        break;
                    case GOLF_ID:
                        golfRadio.setChecked(true);
                        break;
                    case SKIS_ID:
                        skisRadio.setChecked(true);
                        break;
                    case SURFBOARD_ID:
                        surfRadio.setChecked(true);
                        break;
                }
            }
        }
    }

    @Override
    public void initViews(final View view, final View sectionView) {
        // The radio buttons are found below by the same ids as the ID constants, so the switches
        // in this class line up with them. updateSportItems, restoreSelection and both error
        // methods use these fields, so this must run before them.
        bindListeners(sectionView, SPORT_IDS);
        bagsAmountGroup = (RadioGroup) sectionView.findViewById(R.id.flight_bags_amount_group);
        sportExpandView = sectionView.findViewById(R.id.flight_bags_sport_expand);
        sportMessageView = (TextView) sectionView.findViewById(R.id.flight_bag_sport_message);
        fishingPriceView = (TextView) sectionView.findViewById(R.id.flight_sport_fishing);
        snowboardPriceView = (TextView) sectionView.findViewById(R.id.flight_sport_snowboard);
        golfPriceView = (TextView) sectionView.findViewById(R.id.flight_sport_golf_price);
        skisPriceView = (TextView) sectionView.findViewById(R.id.flight_sport_skis_price);
        surfPriceView = (TextView) sectionView.findViewById(R.id.flight_sport_surf_price);
        gearRadio = (RadioButton) sectionView.findViewById(R.id.fligth_sport_gear);
        boardRadio = (RadioButton) sectionView.findViewById(R.id.flight_sport_board);
        golfRadio = (RadioButton) sectionView.findViewById(R.id.flight_sport_golf);
        skisRadio = (RadioButton) sectionView.findViewById(R.id.flight_sport_skis);
        surfRadio = (RadioButton) sectionView.findViewById(R.id.flight_sport_surf);
    }

    @Override
    protected void onSelectionChanged() {
        // Reports the change to analytics using the type already stored in sportEquipment.
        trackSelection(sportEquipment);
    }

    @Override
    protected void onDeselected() {
        // Hands the current equipment to the subclass as it stands; nothing is cleared here.
        onSportSelected(sportEquipment);
    }

    @Override
    protected void onOptionSelected(final CompoundButton view) {
        // Created on the first choice so that updateSelection always has an object to fill.
        if (sportEquipment == null) {
            sportEquipment = new SportEquipment();
        }
        updateSelection(view.getId());
        onSportUpdated(sportEquipment);
    }

    public SportEquipment getSportEquipment() {
        return sportEquipment;
    }

    public SportItemHolder getSportItemHolder() {
        return sportItemHolder;
    }

    /**
     * A null holder, or one without an item list, is ignored and keeps the previous holder and
     * views. Otherwise all five price rows are hidden first, so only the types present in the new
     * list are shown again.
     */
    public void updateSportItems(final SportItemHolder sportItemHolder) {
        if (sportItemHolder != null && sportItemHolder.getSportItems() != null) {
            this.sportItemHolder = sportItemHolder;

            ((View) fishingPriceView.getParent()).setVisibility(View.GONE);
            ((View) snowboardPriceView.getParent()).setVisibility(View.GONE);
            ((View) skisPriceView.getParent()).setVisibility(View.GONE);
            ((View) surfPriceView.getParent()).setVisibility(View.GONE);
            ((View) golfPriceView.getParent()).setVisibility(View.GONE);

            for (final SportItem sportItem : sportItemHolder.getSportItems()) {
                final float price = sportItem.getPrice();
                // Each item updates only its own row and button; a later item of the same type
                // overwrites the price shown by an earlier one.
                switch (sportItem.getSportTypeEnum()) {
                    case WFIS:
                        showPrice(fishingPriceView, gearRadio, sportItem);
                        bindRadioButton(gearRadio, sportItem);
                        break;
                    case WSNO:
                        showPrice(snowboardPriceView, boardRadio, sportItem);
                        bindRadioButton(boardRadio, sportItem);
                        break;
                    case WGOL:
                        showPrice(golfPriceView, golfRadio, sportItem);
                        bindRadioButton(golfRadio, sportItem);
                        break;
                    case WSKI:
                        showPrice(skisPriceView, skisRadio, sportItem);
                        bindRadioButton(skisRadio, sportItem);
                        break;
                    case WSUR:
                        showPrice(surfPriceView, surfRadio, sportItem);
                        bindRadioButton(surfRadio, sportItem);
                        break;
                }
            }
        }
    }

    /**
     * A resource id above zero shows that message; zero or less clears and hides the message and
     * shows the expandable content again.
     */
    public void showErrorResource(final int errorMessageRes) {
        if (errorMessageRes > 0) {
            sportMessageView.setText(errorMessageRes);
            sportMessageView.setVisibility(View.VISIBLE);
            sportExpandView.setVisibility(View.GONE);
        } else {
            sportMessageView.setText(null);
            sportMessageView.setVisibility(View.GONE);
            sportExpandView.setVisibility(View.VISIBLE);
        }
    }

}
