/*
 * A CardView that shows one passenger's name, initials and, for an infant with a guardian, the
 * guardian's name, and fills a grid with tiles per flight for seats, priority boarding or cabin
 * bag, checked bags and sport equipment. bindPassenger is the entry point: it clears the grid and
 * stores the passenger, then builds seat tiles with createSeatViews and other tiles with
 * createEssentialViews. createEssentialViews hands off to setupBags, setupPriorityBoarding or
 * setupSportEquipment, and bindPassenger then adds the results to the grid. Each setup method
 * reads the stored passenger field, so setPassenger must run before them. Tile widths use
 * contentWidth as it is at creation time, so setFullParentPaddingValue must be called before
 * binding.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;

import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.base.ei.BaseEISeatsFragment;
import com.ixtabex.core.viewmodel.AddedPriorityBoarding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.bags.Seat;
import com.ixtabex.search.helper.ChevronToggleListener;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public class PassengerLayout3 extends CardView {

	private TextView nameView;
	private TextView guardianNameView;
    private TextView avatarNameView;
	private GridLayout gridLayout;
	private CardView spannableCard;
	private ImageView chevronView;
	private LinearLayout headerView;
    /**
     * The passenger last shown on this card. bindPassenger skips any call made with this same
     * reference, and the setup methods read their bag, boarding and sport data from it.
     */
    private Passenger passenger;
    /**
     * Horizontal padding in pixels taken off the screen width when sizing each tile. It stays 0
     * until setFullParentPaddingValue runs, so tiles then split the whole screen width.
     */
    private int contentWidth;

    public PassengerLayout3(final Context context) {
		this(context, null);
	}

	/**
	 * In the layout editor nothing is inflated, so all view fields stay null in preview.
	 */
	public PassengerLayout3(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			initViews();
		}
	}

	/**
	 * Builds one grid tile sized from the screen width rather than the grid's measured width.
	 * Width = (screen width − padding) / columns. For example, a 1080 px screen with 120 px
	 * padding and two columns gives 480 px tiles. The tile gets padding on the left, top and
	 * bottom but none on the right.
	 */
	private static EssentialItemView createEssentialView(final Context context,
														int fullParentPaddingValue,
														boolean uniqueColumn) {

		final EssentialItemView view = new EssentialItemView(context, null);

		final int padding = context.getResources().getDimensionPixelSize(R.dimen.default_text_margin_bottom);

		final GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL), GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL));
		int windowWidth = context.getResources().getDisplayMetrics().widthPixels;
		params.width = (windowWidth - fullParentPaddingValue) / (uniqueColumn ? 1:2);
		params.setGravity(Gravity.TOP);
		view.setLayoutParams(params);

		view.setPadding(padding, padding, 0, padding);
		return view;
	}

	private String getString(final int resId) {
		return getResources().getString(resId);
	}

	/**
	 * Inflates the spannable layout into this card itself and looks up the child views. The grid
	 * starts with two columns, and bindPassenger may reset that to one.
	 */
	private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.passenger_layout_spannable, this);

        nameView = findViewById(R.id.passenger_layout_name);
        guardianNameView = findViewById(R.id.guardian_name_et);
        avatarNameView = findViewById(R.id.passenger_avatar_name);
		gridLayout = findViewById(R.id.passenger_layout);
		spannableCard = findViewById(R.id.passenger_layout_spannable_card);
		chevronView = findViewById(R.id.passenger_layout_spannable_chevron);
		headerView = findViewById(R.id.passenger_header);
		gridLayout.setColumnCount(2);
	}

	/**
	 * Reads only the bag maps of the first two journeys, by their position in airJourneys, and
	 * ignores any later journey. It then filters the bags, totals count and size for each tile,
	 * and writes those totals into the origin and destination tiles.
	 */
	private void setupBags(final BookFlight bookFlight,
						   final List<AirJourney> airJourneys,
						   final EssentialItemView originEssential,
						   final EssentialItemView destinationEssential,
                           boolean addBags) {
		Map<String, Bag> bagsMapJourneyOne = new HashMap<>();
		Map<String, Bag> bagsMapJourneyTwo = new HashMap<>();
		if(passenger.getBags().size() > 0){
			for(int index = 0; index < airJourneys.size(); index++){
				AirJourney journey = airJourneys.get(index);
				if(passenger.getBags().get(journey) != null) {
					switch (index) {
						case 0:
							bagsMapJourneyOne = passenger.getBags().get(journey);
							break;
						case 1:
							bagsMapJourneyTwo = passenger.getBags().get(journey);
							break;
					}
				}
			}
		}

		// When only the first journey has bags and the booking reuses bags across journeys, the
		// second tile shows the first journey's bags too.
		if(bagsMapJourneyOne.size() > 0 && bagsMapJourneyTwo.size() == 0 && bookFlight.isSameBags()){
			bagsMapJourneyTwo = bagsMapJourneyOne;
		}

		ArrayList<Bag> tempListOne = new ArrayList<>();
		// For a long-haul booking in add-bags mode, a bag that has a cost but no added pieces is
		// left out. Every other case keeps every bag.
		if (bookFlight.isLonghaul() && addBags) {
            if (!bagsMapJourneyOne.isEmpty()) {
                for (Bag bag : bagsMapJourneyOne.values()) {
                    if (bag.getCost() != null && bag.getAddedPieces() == null) { continue;
                    }
                    tempListOne.add(bag);
                }
            }
		}else{
			tempListOne.addAll(bagsMapJourneyOne.values());
		}

		ArrayList<Bag> tempListTwo = new ArrayList<>();
        if (bookFlight.isLonghaul() && addBags) {
            if (bagsMapJourneyTwo != null && !bagsMapJourneyTwo.isEmpty()) {
                for (Bag bag : bagsMapJourneyTwo.values()) {
                    if (bag.getCost() != null && bag.getAddedPieces() == null) {
                        continue;
                    }
                    tempListTwo.add(bag);
                }
            }
        }else{
            tempListTwo.addAll(bagsMapJourneyTwo.values());
        }

		int bagCountOne = 0;
		int bagCountTwo = 0;
		int sizeOne = 0;
		int sizeTwo = 0;

		// Bags whose subgroup matches the "none" subgroup string, compared ignoring case, add
		// nothing. For a long-haul booking, a paid bag, or any bag outside add-bags mode, adds
		// number × size: two 23-size bags add 46. Otherwise the size is replaced by this bag's own
		// size, so the last such bag wins. Counts always add up here.
		for (Bag bag : tempListOne) {
			if (bag == null) { continue; }

			if(!getString(R.string.bag_none_subgroup).equalsIgnoreCase(bag.getSubGroup())){
				bagCountOne += bag.getNumber();

				if (!TextUtils.isEmpty(bag.getBagSize()) && !"0".equals(bag.getBagSize())) {
					try {
                        if (bookFlight.isLonghaul()) {
                            if ((bag.getCost() != null && bag.getCost().getCost() > 0) || !addBags) {
                                sizeOne += bag.getNumber() * Integer.valueOf(bag.getBagSize());
                            } else {
                                sizeOne = Integer.valueOf(bag.getBagSize());
                            }
                        } else {
                            sizeOne = Integer.valueOf(bag.getBagSize());
                        }

					} catch (NumberFormatException e) {
						LogUtils2.logError("Wrong number format for bags");
					}
				}
			}
		}

		originEssential.setCount(bagCountOne);
		// With no positive size the description is left as it was. The plural form is picked by
		// the count, and the arguments are size, then count.
		if (sizeOne > 0) {
			originEssential.setDescription(getResources().getQuantityString(R.plurals.flight_bags_string_result_plural, bagCountOne, sizeOne, bagCountOne));
		}

        // Same rules as the first journey, except that a short-haul booking takes the count from
        // the last bag rather than adding counts.
        for (Bag bag : tempListTwo) {
			if (bag == null) { continue; }

			if(!getString(R.string.bag_none_subgroup).equalsIgnoreCase(bag.getSubGroup())){
				if(bookFlight.isLonghaul()){
					bagCountTwo += bag.getNumber();
				}else{
					bagCountTwo = bag.getNumber();
				}
				if (!TextUtils.isEmpty(bag.getBagSize()) && !"0".equals(bag.getBagSize())) {
					try {
                        if (bookFlight.isLonghaul()) {
                            if ((bag.getCost() != null && bag.getCost().getCost() > 0) || !addBags) {
                                sizeTwo += bag.getNumber() * Integer.valueOf(bag.getBagSize());
                            } else {
                                sizeTwo = Integer.valueOf(bag.getBagSize());
                            }
                        } else {
                            sizeTwo = Integer.valueOf(bag.getBagSize());
                        }
					} catch (NumberFormatException e) {
						LogUtils2.logError("Wrong number format for bags");
					}
				}
			}
		}

		destinationEssential.setCount(bagCountTwo);
		if (sizeTwo > 0) {
			destinationEssential.setDescription(getResources().getQuantityString(R.plurals.flight_bags_string_result_plural, bagCountTwo, sizeTwo, bagCountTwo));
		}

		// A single journey hides the second tile with INVISIBLE. createEssentialViews adds only
		// VISIBLE tiles, so the hidden tile is dropped.
		if (airJourneys.size() < 2) {
			destinationEssential.setVisibility(INVISIBLE);
		}
	}

    /**
     * Sets an accessibility description from the passenger's full name, the journey's first origin
     * and last destination codes, and the tile type's enum name. It needs at least one segment in
     * the journey.
     */
    private void setEssentialDescription(EssentialItemView essential, AirJourney airJourney){
        essential.getDescriptionView().setContentDescription(
                getResources().getString(R.string.moba_essential_description_pattern,
                        passenger.getFirstName() + " " + passenger.getFamilyName(),
                        (airJourney.getAirsegments().get(0)).getSourceAirportCode() + " " +
                                (airJourney.getAirsegments().get(airJourney.getAirsegments().size() - 1)).getDestinationAirportCode(),
                        essential.getEssentialType().name()));

    }

	/**
	 * When the first journey is regional and the second is absent or also regional, both tiles are
	 * hidden. Otherwise each journey is handled on its own: a regional one shows priority boarding
	 * with dashes. Added or included priority boarding, or an attached infant, shows priority
	 * boarding with the carry pattern. Anything else, including no boarding entry at all, shows
	 * the cabin-bag free pattern. Both patterns get the same fixed argument.
	 */
	private void setupPriorityBoarding(final BookFlight bookFlight,
									   final List<AirJourney> airJourneys,
									   final EssentialItemView originEssential,
									   final EssentialItemView destinationEssential) {

		if (airJourneys.get(0).isRegional() && (airJourneys.size() == 1 || airJourneys.get(1).isRegional())) {
			originEssential.setVisibility(INVISIBLE);
			destinationEssential.setVisibility(INVISIBLE);
		} else {
			final AddedPriorityBoarding one = passenger.getPriorityBoarding().get(airJourneys.get(0));
			final AddedPriorityBoarding two;

			if (airJourneys.size() > 1) {
				two = passenger.getPriorityBoarding().get(airJourneys.get(1));
			} else {
				two = null;
			}

			if (airJourneys.get(0).isRegional()) {
				originEssential.applyEssentialType(EssentialItemView.EssentialType.PRIORITY_BOARDING, true);
				originEssential.setDescription(getResources().getString(R.string.dashes));
			} else if (one != null && (one.hasAdded() || one.getIncluded()
					|| passenger.getInfant() != null)) {
				originEssential.applyEssentialType(EssentialItemView.EssentialType.PRIORITY_BOARDING, true);
				originEssential.setDescription(getResources().getString(R.string.sh_cabin_bag_review_title_carry_pattern, 10));
			} else {
				originEssential.applyEssentialType(EssentialItemView.EssentialType.CABIN_BAG, true);
				originEssential.setDescription(getResources().getString(R.string.sh_cabin_bag_review_title_free_pattern, 10));
			}

			// Without a second journey the destination tile is hidden. createEssentialViews then
			// keeps the origin tile alone, unless its multi-journey rule applies.
			if (airJourneys.size() < 2) {
				destinationEssential.setVisibility(INVISIBLE);
			} else {
				if (airJourneys.get(1).isRegional()) {
					destinationEssential.applyEssentialType(EssentialItemView.EssentialType.PRIORITY_BOARDING, false);
					destinationEssential.setDescription(getResources().getString(R.string.dashes));
				} else if (two != null && (two.hasAdded() || two.getIncluded()
						|| passenger.getInfant() != null)) {
					destinationEssential.applyEssentialType(EssentialItemView.EssentialType.PRIORITY_BOARDING, false);
					destinationEssential.setDescription(getResources().getString(R.string.sh_cabin_bag_review_title_carry_pattern, 10));
				} else {
					destinationEssential.applyEssentialType(EssentialItemView.EssentialType.CABIN_BAG, false);
					destinationEssential.setDescription(getResources().getString(R.string.sh_cabin_bag_review_title_free_pattern, 10));
				}
			}
		}
	}

	/**
	 * Sorts the passenger's sport entries by journey. A key at index 0 fills the first slot, and
	 * any other key fills the second slot, including a journey not in the list, where indexOf
	 * gives −1. When several keys go to one slot, the last one iterated wins. It returns false
	 * when neither slot is filled, and the caller then drops both tiles.
	 */
	private boolean setupSportEquipment(final BookFlight bookFlight,
										final List<AirJourney> airJourneys,
										final EssentialItemView originEssential,
										final EssentialItemView destinationEssential) {

		SportEquipment sportOne = null;
		SportEquipment sportTwo = null;

		for (Map.Entry<AirJourney, SportEquipment> entry : passenger.getSportEquipment().entrySet()) {
			if (airJourneys.indexOf(entry.getKey()) == 0) {
				sportOne = entry.getValue();
			} else {
				sportTwo = entry.getValue();
			}
		}

		// As with bags, equipment on the first journey alone is copied to the second when the
		// booking reuses sports equipment.
		if(sportOne != null && sportTwo == null && bookFlight.isSameSports()){
			sportTwo = sportOne;
		}

		if (sportOne != null) {
			originEssential.setDescription(sportOne.getTypeSport());
		}

		if (airJourneys.size() < 2) {
			destinationEssential.setVisibility(INVISIBLE);
		} else if (sportTwo != null) {
			destinationEssential.setDescription(sportTwo.getTypeSport());
		}

		return sportOne != null || sportTwo != null;
	}

    /**
     * A null passenger changes nothing, so the name views and the field keep the previous
     * passenger.
     */
    private void setPassenger(Passenger passenger) {
        if (passenger == null) {return;}

        final String fullName = StringUtils.toTitleCase(passenger.getFirstName(), passenger.getFamilyName());
		nameView.setText(fullName);
        avatarNameView.setText(StringUtils.getInitialsOfPair(passenger.getFirstName(), passenger.getFamilyName()));
        this.passenger = passenger;
	}

	public Passenger getPassenger() {
		return passenger;
	}

    /**
     * Builds an origin and a destination tile of one type for this passenger. The origin uses the
     * first journey and the destination uses the last, so with one journey both refer to the same
     * journey. It returns an empty list when there are no journeys, when either journey is null,
     * or when either has no segments or a null first or last segment.
     */
    protected List<View> createEssentialViews(final BookFlight bookFlight,
                                              final List<AirJourney> airJourneys,
                                              final EssentialItemView.EssentialType type,
                                              final List<Triple<String, String, String>> actualAirportCodes,
                                              boolean gridUniqueColumn, boolean addBags) {
		final LinkedList<View> viewList = new LinkedList<>();

        if (airJourneys.isEmpty()) {
            return viewList;
        }

		final AirJourney journeyOne = airJourneys.get(0);
		final AirJourney journeyTwo = airJourneys.get(airJourneys.size() - 1);

        if (journeyOne == null
                || journeyOne.getAirsegments().isEmpty()
                || journeyOne.getAirsegments().get(0) == null
				|| journeyOne.getAirsegments().get(journeyOne.getAirsegments().size() - 1) == null
                || journeyTwo == null
                || journeyTwo.getAirsegments().isEmpty()
                || journeyTwo.getAirsegments().get(0) == null
				|| journeyTwo.getAirsegments().get(journeyTwo.getAirsegments().size() - 1) == null) {
			return viewList;
		}

        int segmentCount = journeyOne.getAirsegments().size();
        // One column is used only when the caller asks for it and the first journey has exactly
        // one segment.
        boolean singleColumnOneJourney = gridUniqueColumn && segmentCount == 1;

		final EssentialItemView viewOne = createEssentialView(getContext(), contentWidth, singleColumnOneJourney);
		final EssentialItemView viewTwo = createEssentialView(getContext(), contentWidth, singleColumnOneJourney);

		viewOne.applyEssentialType(type, true);
        // When actual airport codes are given, the title runs from the first element to the third
        // element of that journey's triple. Otherwise it runs from the segment endpoints.
        if (actualAirportCodes != null && !actualAirportCodes.isEmpty()) {
            viewOne.setTitle(actualAirportCodes.get(0).getFirst() + " "
                    + getString(R.string.search_flight_to) + " "
                    + actualAirportCodes.get(0).getThird());
        } else {
			viewOne.setTitle(journeyOne.getAirsegments().get(0).getSourceAirportCode() + " "
					+ getString(R.string.search_flight_to) + " "
					+ journeyOne.getAirsegments().get(journeyOne.getAirsegments().size() - 1).getDestinationAirportCode());
        }

		viewTwo.applyEssentialType(type, false);
        if (actualAirportCodes != null && actualAirportCodes.size() > 1) {
            viewTwo.setTitle(actualAirportCodes.get(1).getFirst() + " "
					+ getString(R.string.search_flight_to) + " "
                    + actualAirportCodes.get(1).getThird());
        } else {
			viewTwo.setTitle(journeyTwo.getAirsegments().get(0).getSourceAirportCode() + " "
					+ getString(R.string.search_flight_to) + " "
					+ journeyTwo.getAirsegments().get(journeyTwo.getAirsegments().size() - 1).getDestinationAirportCode());
        }

		viewOne.setTag(R.id.essential_segment, 0);
		// The passenger tag is the zero-based index from the passenger's RPH string: "2" gives 1.
		// A non-numeric RPH throws NumberFormatException.
		viewOne.setTag(R.id.essential_passenger, Integer.valueOf(passenger.getRph()) - 1);
		viewTwo.setTag(R.id.essential_segment, 1);
		viewTwo.setTag(R.id.essential_passenger, Integer.valueOf(passenger.getRph()) - 1);

		switch (type) {
			case BAG:
                setupBags(bookFlight, airJourneys, viewOne, viewTwo, addBags);
				break;
			case SPORT:
				// With no sport equipment on any journey, no tiles are returned for this
				// passenger.
				final boolean successOne = setupSportEquipment(bookFlight, airJourneys, viewOne, viewTwo);
				if (!successOne) {
					return viewList;
				}
				break;
			case PRIORITY_BOARDING:
				setupPriorityBoarding(bookFlight, airJourneys, viewOne, viewTwo);
				// The journey count comes from the booking itself, not from the airJourneys
				// argument.
				final boolean isOneJourney = bookFlight.getAirJourneys().size() < 2;
				// On a multi-journey booking both views are kept together so the grid stays aligned
				if (!isOneJourney && (viewOne.getVisibility() != INVISIBLE || viewTwo.getVisibility() != INVISIBLE)) {
					viewList.add(viewOne);
					viewList.add(viewTwo);
                    setEssentialDescription(viewOne, journeyOne);
                    setEssentialDescription(viewTwo, journeyTwo);
                    return viewList;
				}
				break;
			default:
				break;
		}

		// Tiles hidden by a setup method are left out. Both tiles still get accessibility
		// descriptions.
		if (viewOne.getVisibility() == VISIBLE) {
			viewList.add(viewOne);
		}

		if (viewTwo.getVisibility() == VISIBLE) {
			viewList.add(viewTwo);
		}
        setEssentialDescription(viewOne, journeyOne);
        setEssentialDescription(viewTwo, journeyTwo);
        return viewList;
	}

	/**
	 * Creates one seat tile for every segment of every journey. segmentNumber runs across
	 * journeys, so two journeys with 2 and 1 segments tag their tiles 0, 1 and 2. Passes the
	 * finished list to SeatSpacingHelper to add spacers and update the alternate icons.
	 */
	@NonNull
    public List<View> createSeatViews(final BookFlight bookFlight,
                                      final List<AirJourney> airJourneys,
                                      final Passenger passenger,
                                      final List<Triple<String, String, String>> actualAirportCodes,
                                      final boolean isAddAncillary,
                                      final boolean gridUniqueColumn) {
		final LinkedList<View> viewList = new LinkedList<>();
		int segmentNumber = 0;
		for (int i = 0; i < airJourneys.size(); i++) {
			AirJourney airJourney = airJourneys.get(i);
			int segmentCount = airJourney.getAirsegments().size();
			boolean singleColumnOneJourney = gridUniqueColumn && segmentCount == 1;

			for (int j = 0; j < segmentCount; j++) {
				boolean isAvailableSeatView = false;
                Airsegment airSegment = airJourney.getAirsegments().get(j);
				final EssentialItemView seatViewOne = createEssentialView(getContext(), contentWidth, singleColumnOneJourney);
				seatViewOne.setEssentialType(EssentialItemView.EssentialType.SEAT);
				seatViewOne.setTag(R.id.essential_segment, segmentNumber);
				seatViewOne.setTag(R.id.essential_passenger, Integer.valueOf(passenger.getRph()) - 1);


                String origCode, destCode;
                // With an airport-code triple for journey i, the journey's first segment runs from
                // the first element to the second. Every later segment runs from the second to the
                // third. Without a triple the segment's own codes are used.
                if (actualAirportCodes != null && actualAirportCodes.size() > i && j == 0) {
                    origCode = actualAirportCodes.get(i).getFirst();
                    destCode = actualAirportCodes.get(i).getSecond();
                } else if (actualAirportCodes != null && actualAirportCodes.size() > i) {
					origCode = actualAirportCodes.get(i).getSecond();
					destCode = actualAirportCodes.get(i).getThird();
                } else {
					destCode = airSegment.getDestinationAirportCode();
					origCode = airSegment.getSourceAirportCode();
				}

				seatViewOne.setTitle(new StringBuilder().append(origCode).append(" ")
						.append(getString(R.string.search_flight_to)).append(" ")
						.append(destCode).toString());

                seatViewOne.getDescriptionView().setContentDescription(
                        getResources().getString(R.string.moba_seat_description_pattern,
                                passenger.getFirstName() + " " + passenger.getFamilyName(),
                                origCode + " " + destCode));

                // A seat counts as available only when the booking's seat lookup finds it and its
                // link title does not contain "unavailable", ignoring case. A chosen seat puts the
                // Seat object in the tile's untagged slot and shows its number. An auto-assigned
                // seat shows the check-in message instead.
                if (passenger.getSeat(airSegment) != null) {
                    Seat seat = BaseEISeatsFragment.getSeat(bookFlight,
                            passenger.getSeat(airSegment).getSeatNumber(),
                            airSegment.getNumberInParty());
                    isAvailableSeatView = !(seat == null || seat.getSeatLinkTitle().toLowerCase().contains("unavailable"));
                    if (passenger.getSeat(airSegment) != null
                            && passenger.getSeat(airSegment).getPlaceType() != PlaceType.AUTO_ASSIGN) {
                        seatViewOne.setTag(passenger.getSeat(airSegment));
                        seatViewOne.setDescription(getString(R.string.seat) + " " + passenger.getSeat(airSegment).getSeatNumber());
                    } else if (passenger.getSeat(airSegment) != null
                            && passenger.getSeat(airSegment).getPlaceType() == PlaceType.AUTO_ASSIGN) {
                        seatViewOne.setDescription(getString(R.string.select_seats_assign_in_checkin));
                    }
                }
                // In add-ancillary mode only available seats get a tile. Otherwise every segment
                // gets one, even with no seat chosen.
                if (isAddAncillary){
                    if (isAvailableSeatView) {
                        viewList.add(seatViewOne);
                    }
                }else {
                    viewList.add(seatViewOne);
                }
				segmentNumber ++;
			}
		}
        SeatSpacingHelper.addSpacers(getContext(), viewList, airJourneys);
        SeatSpacingHelper.updateAlternateIcons(viewList);
		return viewList;
	}

    /**
     * Rebuilds the card for a passenger and a mode. Normal mode shows seats, priority boarding
     * (short haul only), bags and sport, with the header toggling the grid. Add-ancillary mode
     * shows available seats only, with no toggle. Add-bags mode shows priority boarding (short
     * haul only) and filtered bags.
     */
    public void bindPassenger(final BookFlight bookFlight,
                              final List<AirJourney> airJourneys,
                              final Passenger passenger,
                              boolean isChangeFlight,
                              boolean isAddAncillary,
                              boolean addBags,
                              List<Triple<String, String, String>> actualAirportCodes) {
        // Passing the same object again returns at once, even when the flags differ.
        if (passenger == this.passenger) {
			return;
		}

		// The grid is cleared before the null check, so a null passenger leaves an empty grid
		// under the previous name.
		gridLayout.removeAllViews();

        setPassenger(passenger);

        if (passenger == null) { return; }

        // The guardian line shows only for an infant with a guardian; a reused card hides it first.
        guardianNameView.setVisibility(GONE);
        // An infant's name loses its compound drawables whether or not a guardian is set.
        if (passenger.getType() == TypePassenger.INFANT){
            nameView.setCompoundDrawables(null, null, null, null);
            if (passenger.getGuardian() != null) {
                guardianNameView.setVisibility(VISIBLE);
                guardianNameView.setText(getResources().getString(R.string.my_trips_traveler_with,
                        StringUtils.toTitleCase(passenger.getGuardian().getFirstName(), passenger.getGuardian().getFamilyName())));
            }
        }

		// Infants and change-flight mode get no grid and no chevron at all.
		final boolean showExpandButton = passenger.getType() != TypePassenger.INFANT && !isChangeFlight;

		if (showExpandButton) {
			gridLayout.setVisibility(VISIBLE);
			chevronView.setVisibility(GONE);

            // A null journey list counts as multi-journey but also as having only one segment. A
            // single column needs one non-null journey with at most one segment.
            boolean isSingleJourney = airJourneys != null && airJourneys.size() < 2;
            boolean isOnlyAirsegments = airJourneys == null
                    || airJourneys.isEmpty()
                    || airJourneys.get(0) == null
                    || airJourneys.get(0).getAirsegments() == null
                    || airJourneys.get(0).getAirsegments().size() <= 1;
            boolean isSingleColumn = isSingleJourney && isOnlyAirsegments;

			final List<View> viewList = new LinkedList<>(createSeatViews(bookFlight, airJourneys, passenger, actualAirportCodes, isAddAncillary, isSingleColumn));
			// In add-bags mode the seat tiles are built and then thrown away.
			if(addBags){
				viewList.clear();
			}

			if (!isAddAncillary && !addBags) {
                setOnClickListener(new ChevronToggleListener(gridLayout, chevronView));
                chevronView.setVisibility(VISIBLE);

                // Only non-add-ancillary, non-add-bags mode shows sport tiles. Bags here skip the
                // add-bags filtering.
                if (!bookFlight.isLonghaul()) viewList.addAll(createEssentialViews(bookFlight, airJourneys, EssentialItemView.EssentialType.PRIORITY_BOARDING, actualAirportCodes, isSingleJourney, false));
                viewList.addAll(createEssentialViews(bookFlight, airJourneys, EssentialItemView.EssentialType.BAG, actualAirportCodes, isSingleJourney, false));
                viewList.addAll(createEssentialViews(bookFlight, airJourneys, EssentialItemView.EssentialType.SPORT, actualAirportCodes, isSingleJourney, false));
			}

			if (addBags) {
				setOnClickListener(new ChevronToggleListener(gridLayout, chevronView));
				chevronView.setVisibility(VISIBLE);
                if (!bookFlight.isLonghaul()) viewList.addAll(createEssentialViews(bookFlight, airJourneys, EssentialItemView.EssentialType.PRIORITY_BOARDING, actualAirportCodes, isSingleJourney, true));
                viewList.addAll(createEssentialViews(bookFlight, airJourneys, EssentialItemView.EssentialType.BAG, actualAirportCodes, isSingleJourney, true));
			}

			// Two columns need ceil(n/2) rows: five tiles give (5 + 1) / 2 = 3 rows.
			if (isSingleColumn) {
				gridLayout.setColumnCount(1);
			} else {
				gridLayout.setColumnCount(2);
				int rowsCount = (viewList.size() + 1) / 2;
				gridLayout.setRowCount(rowsCount);
			}

			for (final View view : viewList) {
				gridLayout.addView(view);
			}
		} else {
			chevronView.setVisibility(GONE);
			gridLayout.setVisibility(GONE);
		}
	}

	/**
	 * contentWidth = card left padding + given value + card right padding, plus twice the corner
	 * radius when compat padding is on. With 16, 32 and 16 plus a 4 px radius, that is 64 + 8 =
	 * 72.
	 */
	public void setFullParentPaddingValue(int fullParentPaddingValue){
        int paddings = spannableCard.getContentPaddingLeft() + fullParentPaddingValue + spannableCard.getContentPaddingRight();
        contentWidth = paddings + (spannableCard.getUseCompatPadding() ? 2 * getResources().getDimensionPixelSize(R.dimen.default_corner_radius) : 0);
	}

	/**
	 * Listeners set on this card go to the header only, so the chevron toggle responds to header
	 * taps rather than taps anywhere on the card.
	 */
	@Override
	public void setOnClickListener(final View.OnClickListener onClickListener) {
		headerView.setOnClickListener(onClickListener);
	}
}
