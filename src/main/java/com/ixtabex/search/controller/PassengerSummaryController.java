/*
 * Builds the passenger part of a basket summary from a SummaryResponse. It adds BasketItemView
 * rows to a LinearLayout and returns the passengers' total price. calculatePrice walks the
 * passengers and skips infants. For each other passenger it adds a bold name row, then seat,
 * priority boarding, checked bag and sports bag rows, and for the first of them an SMS row; the
 * name row is hidden when nothing followed it. Checked bags become BagBasketDto objects, are
 * grouped by segment through the inherited groupBagsBySegment and shown as one row per segment by
 * addBagRows. Subclasses can change prices and rows through the protected hooks.
 */
package com.ixtabex.search.controller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtabex.core.controller.BasketBagsController;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.make.JourneySummary;
import com.ixtabex.network.model.summary.PassengerSummary;
import com.ixtabex.network.model.summary.PriorityBoardingDetails;
import com.ixtabex.network.model.summary.PriorityBoardingSummary;
import com.ixtabex.network.model.summary.SeatSummary;
import com.ixtabex.network.model.summary.SportsBagSummary;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.search.model.SportTypeEnum;

import basket.BagBasketDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PassengerSummaryController extends BasketBagsController {

	/**
	 * Returns the parsed passengers total when it is above zero. Otherwise it returns 0 if any
	 * passenger row was shown and -1 if none was. The layout is set visible only when a row was
	 * shown; its visibility is left unchanged otherwise.
	 */
	@Override
	public float calculatePrice(LinearLayout layout, Object object, String currencySign) {

		// The object must be a SummaryResponse. A non-empty currency code in it replaces the
		// currency sign passed in.
		SummaryResponse summaryResponse = (SummaryResponse) object;
		if (!TextUtils.isEmpty(summaryResponse.getCurrencyCode())) {
			currencySign = PriceUtils.resolveCurrencySymbol(summaryResponse.getCurrencyCode());
		}
		BasketItemView itmViwPsngr;

		List<JourneySummary> journeySummary = summaryResponse.getFlightsSummary().getJourneySummary();

		// Reads journey 0, so the response needs at least one journey. Its origin is what
		// groupBagsBySegment uses to split bags by direction.
		String originCode = journeySummary.get(0).getOriginCode();

		List<PassengerSummary> passengersDetails = summaryResponse.getPassengersDetails().getPassengerSummary();
		// Counts legs over the first two journeys only. For example, a return trip with two legs
		// each way gives 4, so the grouping call below gets true.
		int totalLegs = summaryResponse.getFlightsSummary().getJourneySummary().get(0).getLegsSummary().size();
		if (summaryResponse.getFlightsSummary().getJourneySummary().size() > 1)
			totalLegs += summaryResponse.getFlightsSummary().getJourneySummary().get(1).getLegsSummary().size();
		// isOnePSGR becomes true after the first non-infant passenger, which limits the SMS row to
		// that passenger. printBottomLine records whether any passenger showed a row.
		boolean isOnePSGR = false;
		boolean printBottomLine = false;
		for (PassengerSummary passenger : passengersDetails) {
			boolean isPrinted = false;
			if (passenger.getType().equals("INF")) {// skip infants
				continue;
			}

			itmViwPsngr = new BasketItemView(getContext(layout));
			itmViwPsngr.setPriceItem(BasketItemView.ItemType.BOLD, passenger.getPassengerName(), 0.F, null, true);
			itmViwPsngr.setVisibilityPriceLayout(true);
			layout.addView(itmViwPsngr);

			// Seats
			if (passenger.getSeatsDetails() != null && passenger.getSeatsDetails().getSeatSummary() != null) {
				for (SeatSummary seatsSummary : passenger.getSeatsDetails().getSeatSummary()) {
					isPrinted = true;
					// The label is "seat" plus the seat number, with an origin-to-destination
					// suffix only when both codes are present.
					String str = getResources(layout).getString(R.string.seat) + " " + seatsSummary.getSeatNo();
					if (!TextUtils.isEmpty(seatsSummary.getOrigin()) && !TextUtils.isEmpty(seatsSummary.getDestination())) {
						str = new StringBuilder(str).append(" (").append(seatsSummary.getOrigin()).append(" ").append(getResources(layout).getString(R.string.search_flight_to)).append(" ").append(seatsSummary.getDestination()).append(")")
								.toString();
					}

					BasketItemView itmViwSeats = new BasketItemView(getContext(layout));
					itmViwSeats.setItemPrice(BasketItemView.ItemType.NORMAL, str, seatsSummary.getDisplaySeatPrice(), currencySign, showSeatPrice());

					layout.addView(itmViwSeats);
				}
			}

			ArrayList<BagBasketDto> listDto = new ArrayList<BagBasketDto>();
			if (passenger.getCheckedBagsDetails() != null && passenger.getCheckedBagsDetails().getCheckedBagSummary() != null) {
				for (SportsBagSummary bagsSummary : passenger.getCheckedBagsDetails().getCheckedBagSummary()) {

					// Each checked bag is converted separately so that the grouping and merging
					// below can combine bags of the same segment.
					BagBasketDto dto = parseBagsDto(bagsSummary.getBagWeight(), bagsSummary.getBagQty(), bagsSummary.getBagsPrice(), bagsSummary.getOrigin(), bagsSummary.getDestination(), false, 0f);
					listDto.add(dto);
				}
			}

			// The long-haul flag is taken from the first journey only and then used for every
			// segment when merging bags.
			Map<Integer, List<BagBasketDto>> bags = groupBagsBySegment(listDto, originCode, totalLegs > 2);
			JourneySummary journey0 = summaryResponse.getFlightsSummary().getJourneySummary().get(0);
			boolean isLonghaul = journey0.isLongHaul();

			boolean isFlexi = false;
			// Flexi pricing applies only to a RETURN trip with exactly two journeys, both with a
			// fare type, and with identical priority boarding prices for this passenger.
			if (summaryResponse.getFlightsSummary().getTripType().equals("RETURN") && summaryResponse.getFlightsSummary().getJourneySummary().size() == 2) {
				String fareType = summaryResponse.getFlightsSummary().getJourneySummary().get(0).getFareType();
				String fareType1 = summaryResponse.getFlightsSummary().getJourneySummary().get(1).getFareType();
				if (fareType != null && fareType1 != null && allPriorityPricesEqual(passenger)) {// both journeys have a fare type and all Priority Boarding prices in response are the same
					isFlexi = true;
				}
			}
			// Priority boarding Pass
			if (passenger.getPriorityBoardingDetails() != null) {
				// Flexi also needs more than one priority entry. Then one row shows the details
				// total, and the loop stops after it. For example, two entries at 5.00 with a
				// total of 10.00 give a single 10.00 row.
				isFlexi = (isFlexi && passenger.getPriorityBoardingDetails().getPriorityBoardingSummary().size() > 1);
				for (PriorityBoardingSummary pboarding : passenger.getPriorityBoardingDetails().getPriorityBoardingSummary()) {
					isPrinted = true;
					BasketItemView itmView = new BasketItemView(layout.getContext());

					String str = getPriorityBoardingLabel(pboarding, isFlexi, layout.getContext());

					itmView.setItemPrice(BasketItemView.ItemType.NORMAL, str, isFlexi ? passenger.getPriorityBoardingDetails().getTotal() : pboarding.getPrice(), currencySign, true);

					layout.addView(itmView);
					if (isFlexi) {
						break;
					}
				}
			}

			// Bag rows come after the priority rows; isPrinted is passed through and returned as
			// true if any bag row was added.
			isPrinted = addBagRows(layout, currencySign, bags, isPrinted, isLonghaul);
			// sport baggage
			if (passenger.getSportsBagsDetails() != null && passenger.getSportsBagsDetails().getSportsBagSummary() != null) {
				List<SportsBagSummary> bagSummaries = passenger.getSportsBagsDetails().getSportsBagSummary();
				// The suffix is non-empty when the first two sports bag entries are equal. In that
				// case one row is shown with the price doubled, and the loop then stops.
				String roundtrip = getRoundTripSuffix(bagSummaries, layout);
				for (SportsBagSummary bagsSummary : bagSummaries) {
					// Entries that are null or have no price are skipped. The rest are shown only
					// if their price is above zero or the bag is flagged as included.
					if (bagsSummary == null || TextUtils.isEmpty(getBagPrice(bagsSummary)))
						continue;
					boolean shouldBePrinted = isPricedBag(bagsSummary) || bagsSummary.isIncluded();
					if (shouldBePrinted) {
						isPrinted = true;
						BasketItemView itmView = new BasketItemView(getContext(layout));

						String price = getBagPrice(bagsSummary);
						SportTypeEnum type = SportTypeEnum.find(bagsSummary.getBagDesc());
						// The label is the matched SportTypeEnum name, or the raw description when
						// nothing matches. After it comes either the route label or the round-trip
						// suffix.
						String str = new StringBuilder(type != null ? type.toString() : bagsSummary.getBagDesc()).append(TextUtils.isEmpty(roundtrip) ? buildRouteLabel(bagsSummary.getOrigin(), bagsSummary.getDestination(), getResources(layout)) : roundtrip).toString();
						itmView.setItemPrice(BasketItemView.ItemType.NORMAL, str, TextUtils.isEmpty(roundtrip) ? price : PriceUtils.formatTimesTwo(price), currencySign, true);
						layout.addView(itmView);
						if (!TextUtils.isEmpty(roundtrip)) {
							break;
						}
					}
				}
			}

			// SMS row is shown only under the first passenger
			if (!isOnePSGR) {
				String sms = null;
				// An SMS price at response level takes precedence. The passenger's own SMS price
				// is used only when the response has none and notifications are enabled.
				if (summaryResponse.getSmsDetails() != null && summaryResponse.getSmsDetails().getSmsSummary() != null) {
					sms = summaryResponse.getSmsDetails().getSmsSummary().getPrice();
				} else {
					if (passenger.isSmsNotificationEnabled()) {
						sms = passenger.getSmsNotificationPrice();
					}
				}
				if (!TextUtils.isEmpty(sms)) {
					layout.addView(createSmsRow(layout, sms, currencySign));
					isPrinted = true;
				}
			}
			isOnePSGR = true;
			printBottomLine = printBottomLine || isPrinted;
			itmViwPsngr.setVisibility(isPrinted ? View.VISIBLE : View.GONE);
		}

		if (printBottomLine) {
			layout.setVisibility(View.VISIBLE);
		}

		// passengers total price
		float totalPrice;
		// The bold total row, with extra top margin and larger text, is added only when the parsed
		// total is above zero. An empty or unparseable total counts as zero.
		if (PriceUtils.parseFloatOrZero(summaryResponse.getPassengersDetails().getDisplayTotalForPassengers()) > 0) {
			itmViwPsngr = new BasketItemView(getContext(layout));
			String str = getResources(layout).getString(R.string.basket_passengers_total);
			itmViwPsngr.setItemPrice(BasketItemView.ItemType.BOLD, str, summaryResponse.getPassengersDetails().getDisplayTotalForPassengers(), currencySign, true);
			itmViwPsngr.setItemMargins(getResources(layout).getDimensionPixelSize(R.dimen.travel_extra_margin_top), 0);
			itmViwPsngr.setTextSize(R.dimen.T5_font_size);
			layout.addView(itmViwPsngr);
			totalPrice = PriceUtils.parseFloatOrZero(summaryResponse.getPassengersDetails().getDisplayTotalForPassengers());
		} else {
			totalPrice = printBottomLine ? 0f : -1f;
		}
		return totalPrice;
	}

	protected String getBagPrice(SportsBagSummary bagsSummary) {
		return bagsSummary.getPrice();
	}

	protected BasketItemView createSmsRow(LinearLayout layout, String price, String curencySign) {
		BasketItemView itmView = new BasketItemView(getContext(layout));
		String str = getResources(layout).getString(R.string.basket_contact_me_by_sms);
		itmView.setItemPrice(BasketItemView.ItemType.NORMAL, str, price, curencySign, true);
		return itmView;
	}

	/**
	 * Each non-empty segment list is merged by aggregateBags into one row. Rows follow the map's
	 * iteration order. The method returns true if any row was added, or else the isPrinted value
	 * it was given.
	 */
	protected boolean addBagRows(LinearLayout layout, String currencySign, Map<Integer, List<BagBasketDto>> bags, boolean isPrinted, boolean islonghaul) {
		for (Map.Entry<Integer, List<BagBasketDto>> entry : bags.entrySet()) {
			List<BagBasketDto> prices = entry.getValue();
			if (prices.size() > 0) {
				BagBasketDto dto = aggregateBags(prices, islonghaul);
				isPrinted = true;
				layout.addView(createBagRow(getContext(layout), dto, "", currencySign));
			}
		}
		return isPrinted;
	}

	/**
	 * A null dto yields an empty row. An empty bagStr shows the dto price; a non-empty one shows
	 * double that price. Both use two decimals. addBagRows always passes "", so its rows are never
	 * doubled.
	 */
	protected BasketItemView createBagRow(Context context, BagBasketDto dto, String bagStr, String currencySign) {
		BasketItemView itmView = new BasketItemView(context);
		if (dto != null) {
			String str = formatBagsSummary(context, dto, false);
			itmView.setItemPrice(BasketItemView.ItemType.NORMAL, str, TextUtils.isEmpty(bagStr) ? PriceUtils.formatFloatTwoDecimals(dto.getPrice()) : PriceUtils.formatFloatTwoDecimals(dto.getPrice() * 2f), currencySign, true);

		}
		return itmView;
	}

	/**
	 * Returns true when there are no priority details, at most one entry, or every entry's price
	 * string equals the first. Prices are compared as text, so "5" and "5.00" count as different.
	 */
	private boolean allPriorityPricesEqual(PassengerSummary passengerSummary) {
		boolean result = true;
		PriorityBoardingDetails priorityBoardingDetails = passengerSummary.getPriorityBoardingDetails();
		if (priorityBoardingDetails != null && passengerSummary.getPriorityBoardingDetails().getPriorityBoardingSummary().size() > 1) {
			String price = passengerSummary.getPriorityBoardingDetails().getPriorityBoardingSummary().get(0).getPrice();
			for (PriorityBoardingSummary pboarding : passengerSummary.getPriorityBoardingDetails().getPriorityBoardingSummary()) {
				if (!price.equals(pboarding.getPrice())) {
					result = false;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * singlePrice is the flexi flag, so in flexi mode formatShcbBags builds one label for the
	 * whole trip instead of one per route.
	 */
	private String getPriorityBoardingLabel(PriorityBoardingSummary pboarding, boolean singlePrice, Context context) {
		return formatShcbBags(context, singlePrice, pboarding.getOrigin(), pboarding.getDestination());
	}

	protected boolean showSeatPrice() {
		return true;
	}

	private String getRoundTripSuffix(List<SportsBagSummary> bagSummaries, LinearLayout layout) {
		String roundtrip = "";
		// Equality is decided by SportsBagSummary.equals on the first two entries; later entries
		// are not checked.
		if (bagSummaries.size() > 1 && bagSummaries.get(0).equals(bagSummaries.get(1)))
			roundtrip = " " + getResources(layout).getString(R.string.round_trip);
		return roundtrip;
	}

	protected boolean isPricedBag(SportsBagSummary bagsSummary) {
		// A price that is empty or cannot be parsed counts as zero, so such a bag is not treated
		// as priced.
		return PriceUtils.parseFloatOrZero(getBagPrice(bagsSummary)) > 0.f;
	}

}
