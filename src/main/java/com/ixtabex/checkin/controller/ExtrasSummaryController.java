/*
 * Check-in version of the core extras summary controller that fills a LinearLayout with basket
 * rows. Its overrides add a row for each seat that is neither prebooked nor auto-assigned, rows
 * for sport equipment that is not prebooked, a bold total row, and the passenger name row only
 * when that passenger has selected items.
 */
package com.ixtabex.checkin.controller;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.search.model.details.Seat;

import java.util.List;
import java.util.Map;

/**
 * Extras summary view controller class.
 *
 */
public class ExtrasSummaryController extends com.ixtabex.core.controller.ExtrasSummaryController {

	@Override
	protected void showExtrasTotal(LinearLayout container, String currency,
								   float amount) {
		// A negative amount adds no total row; zero still adds one.
		if (amount >= 0) {
			BasketItemView totalView = new BasketItemView(getContext(container));
			String text = getResources(container).getString(R.string.basket_passengers_total);
			totalView.setPricedItem(BasketItemView.ItemType.BOLD, text, amount, currency, true, true);
			totalView.setItemMargins(getResources(container).getDimensionPixelSize(R.dimen.travel_extra_margin_top), 0);
			totalView.setTextSize(R.dimen.T5_font_size);
			container.addView(totalView);
		}
	}

	@Override
	protected float sumSeatCosts(Map<Airsegment, Seat> selectedSeats) {
		// The total comes from PassengerCheckInUtils and does not depend on which rows this class
		// adds.
		return PassengerCheckInUtils.getTotalSeatCost(selectedSeats);
	}

	@Override
	protected boolean addSeatViews(Map<Airsegment, Seat> selectedSeats, List<AirJourney> airJourneys,
                                   LinearLayout container, String currency) {
		// Stays false for a null seat map or when no seat qualifies; a single added row makes it
		// true.
		boolean hasSelectedSeats = false;

//        check if there selected seats for this passenger.
		if (selectedSeats != null) {
			// Check selected seats for all air segments in flight plan.
			for (AirJourney airJourney : airJourneys) {
				// Rows follow the journey and segment order, not the map's order; segments missing
				// from the map add nothing.
				for (Airsegment airsegment : airJourney.getAirsegments()) {
					Seat selectedSeat = selectedSeats.get(airsegment);
                    if (selectedSeat != null && selectedSeat.isPrebooked()) {
                        continue;
                    }
					// Prebooked and auto-assigned seats get no row; seat 12A on a segment with
					// both airport codes gets the seat label, 12A, then the codes joined by the to
					// label in brackets.
					if (selectedSeat != null && selectedSeat.getPlaceType() != PlaceType.AUTO_ASSIGN) {
						// Add this item to basket.
						String titleText = getResources(container).getString(R.string.seat) + " "
								+ selectedSeat.getSeatNumber();

						// The route suffix needs both airport codes to be non-empty; otherwise the
						// title is only the seat label and number.
						if (!TextUtils.isEmpty(airsegment.getSourceAirportCode())
								&& !TextUtils.isEmpty(airsegment.getDestinationAirportCode())) {
							titleText = titleText
									+ " ("
									+ airsegment.getSourceAirportCode()
									+ " "
									+ getResources(container).getString(R.string.search_flight_to)
									+ " "
									+ airsegment.getDestinationAirportCode()
									+ ")";
						}

						BasketItemView basketItem = new BasketItemView(getContext(container));
						basketItem.setPricedItem(BasketItemView.ItemType.NORMAL, titleText, selectedSeat
								.getCost().getCost(), currency, true, true);
						container.addView(basketItem);
                        // The cost is passed to the row, but its price layout is then hidden, so
                        // the row shows only the title.
                        basketItem.setVisibilityPriceLayout(false);
						hasSelectedSeats = true;
					}
				}
			}
		}
		return hasSelectedSeats;
	}

	@Override
	protected float addSportEquipmentViews(LinearLayout container,
										   String currency, Map<AirJourney, SportEquipment> sportEquipment, float sumSportEquipmentPrice, List<BasketItemView> sportEquipBasketItems) {
        // A non-empty round-trip label makes the loop stop after the first item added, so only one
        // item is added and priced.
        String roundTripText = getRoundTripLabel(sportEquipment, container);
		for (Map.Entry<AirJourney, SportEquipment> equipmentEntry : sportEquipment.entrySet()) {
			SportEquipment sportEquipmentItem = equipmentEntry.getValue();
			AirJourney airJourney = equipmentEntry.getKey();
			if (sportEquipmentItem != null && !sportEquipmentItem.isPrebooked()) {
				// Each added item's price is added to the incoming sum, which is returned; null
				// and prebooked items add nothing.
				sumSportEquipmentPrice += addSportEquipmentView(airJourney, sportEquipmentItem,
						roundTripText, currency, container, sportEquipBasketItems);
				if (!TextUtils.isEmpty(roundTripText)){
					break;
				}
			}
		}
		return sumSportEquipmentPrice;
	}


    @Override
    protected void addPassengerNameRow(LinearLayout container, BasketItemView newBasketView, boolean hasSelectedItems) {
        // Passengers with no selected items get no name row.
        if (hasSelectedItems) {
            container.addView(newBasketView);
        }
    }
}
