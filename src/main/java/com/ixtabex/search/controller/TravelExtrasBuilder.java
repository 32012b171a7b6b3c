/*
 * Builds the travel-extras part of a price summary as rows in a LinearLayout and returns the
 * extras total. calculatePrice reads a SummaryResponse, derives the currency symbol, and calls the
 * booking-billed builders in a fixed order: lounges, Heathrow Express, meals, then priority
 * boarding. It adds a divider when card-billed extras also exist, then calls car parking and
 * insurance when a card summary is present. Each protected add method appends a bold header plus
 * item rows and returns whether it drew anything, so subclasses can override single sections. A
 * bold total row closes the list when the total is positive. The method returns that total, 0 when
 * rows were drawn without a positive total, or -1 otherwise.
 */
package com.ixtabex.search.controller;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.core.controller.BasePriceCalculator;
import com.ixtabex.core.utils.CarParkTitle;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.FlightSegmentHelper;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.summary.BilledBookingSummary;
import com.ixtabex.network.model.summary.BilledCardSummary;
import com.ixtabex.network.model.summary.CarHireSummary;
import com.ixtabex.network.model.summary.CarParkingSummary;
import com.ixtabex.network.model.summary.HeathrowExpressSummary;
import com.ixtabex.network.model.summary.InsuranceSummary;
import com.ixtabex.network.model.summary.LoungeSummary;
import com.ixtabex.network.model.summary.MealSummary;
import com.ixtabex.network.model.summary.PriorityBoardingDetails;
import com.ixtabex.network.model.summary.PriorityBoardingSummary;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.network.model.summary.TravelExtrasSummary;
import com.ixtabex.network.model.summary.TravelInsuranceDetails;

import java.util.List;

import util.StringBuilderUtils;

public class TravelExtrasBuilder extends BasePriceCalculator {


    /**
     * Passenger type codes for insurance rows. Any other code is labelled as infants.
     */
    private static final String PAX_ADULT = "ADT";
    private static final String PAX_CHILD = "CHD";

    /**
     * billedCardSummary must be non-null, because it is dereferenced without a check.
     */
    private boolean hasCarHire(BilledCardSummary billedCardSummary) {
        return billedCardSummary.getCarHireSummary() != null
                && !billedCardSummary.getCarHireSummary().isEmpty();
    }

    private boolean hasCarParking(BilledCardSummary billedCardSummary) {
        return billedCardSummary.getCarParkingSummary() != null
                && !billedCardSummary.getCarParkingSummary().isEmpty();
    }

    /**
     * Requires a non-empty display cost and at least one insurance summary row.
     */
    private boolean hasInsurance(TravelInsuranceDetails travelInsuranceDetails) {
        return travelInsuranceDetails != null
                && !TextUtils.isEmpty(travelInsuranceDetails.getDisplayInsuranceCost())
                && travelInsuranceDetails.getInsuranceSummary() != null
                && travelInsuranceDetails.getInsuranceSummary().size() > 0;
    }

    /**
     * Reads as card summary non-null AND (parking OR insurance). The null check runs before
     * hasCarParking dereferences the card summary.
     */
    private boolean hasBilledCardExtras(TravelExtrasSummary travelExtrasSummary) {
        return travelExtrasSummary.getBilledCardSummary() != null
                && (hasCarParking(travelExtrasSummary.getBilledCardSummary())
                || hasInsurance(travelExtrasSummary.getBilledCardSummary()
                .getTravelInsuranceDetails()));
    }

    /**
     * Returns -1 for an unknown code, which addCarParking detects through its descRes > 0 test.
     */
    private static int getCarParkingDescriptionRes(String indicator) {
        CarParkTitle carParkTitle = CarParkTitle.Companion.findByCode(indicator);

        if (carParkTitle == null) {
            return -1;
        }

        return carParkTitle.getNameRes();
    }

    /**
     * paxType must be non-null because equals is called on it. Example: "ADT" with count 2 yields
     * the adults plural string chosen for 2.
     */
    private String getPaxTypeLabel(String paxType, int paxCount, LinearLayout holder) {
        int pluralRes;
        if (paxType.equals(PAX_ADULT)) {
            pluralRes = R.plurals.adults;
        } else if (paxType.equals(PAX_CHILD)) {
            pluralRes = R.plurals.children;
        } else {
            pluralRes = R.plurals.infants;
        }
        return getResources(holder).getQuantityString(pluralRes, paxCount);
    }

    /**
     * Adds a bold total row with a top margin, followed by a small dark-grey explanatory line
     * beneath it.
     */
    private void addTotalRow(String totalValue, LinearLayout holder, String currency) {
        BasketItemView totalItemView = new BasketItemView(getContext(holder));
        String totalText = getResources(holder).getString(R.string.basket_travel_extras_total);
        totalItemView.setItemPrice(BasketItemView.ItemType.BOLD,
                totalText, totalValue, currency, true);
        int marginTop = getResources(holder).getDimensionPixelSize(
                R.dimen.travel_extra_margin_top);
        totalItemView.setItemMargins(marginTop, 0);
        totalItemView.setTextSize(R.dimen.T5_font_size);
        holder.addView(totalItemView);

        TextView textView = new TextView(getContext(holder));
        textView.setText(getResources(holder).getString(R.string.basket_travel_extras_total_desc));
        textView.setTextColor(getResources(holder).getColor(R.color.palette_dark_grey));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources(holder).getDimensionPixelSize(R.dimen.T8_font_size));
        holder.addView(textView);
    }

    /**
     * The currencySymbol argument is overwritten from the response's currency code, so the
     * caller's value is not used. A null response or empty currency code returns -1 before
     * anything is drawn.
     */
    @Override
    public float calculatePrice(LinearLayout holder, Object data,
                                String currencySymbol) {
        SummaryResponse tripSummary = (SummaryResponse) data;
        if (tripSummary == null || TextUtils.isEmpty(tripSummary.getCurrencyCode())) {
            return -1;
        }

        currencySymbol = PriceUtils.getCurrencySymbol(tripSummary.getCurrencyCode());
        // From here on, the travel extras summary must be non-null. The booking summary is also
        // passed into builders that dereference it.
        BilledBookingSummary bookingSummary = tripSummary.getTravelExtrasSummary()
                .getBilledBookingSummary();
        // Uses |= rather than ||, so every builder runs and draws its rows even after an earlier
        // one returns true.
        boolean hasLoungesOrAFast = addLounges(bookingSummary, holder, currencySymbol);
        hasLoungesOrAFast |= addHeathrowExpress(bookingSummary, holder, currencySymbol);
        hasLoungesOrAFast |= addMeals(bookingSummary, holder, currencySymbol);
        hasLoungesOrAFast |= addPriorityBoarding(tripSummary.getTravelExtrasSummary(), holder, currencySymbol);
        // The divider separates the booking-billed group from the card-billed group only when both
        // have content.
        if (hasBilledCardExtras(tripSummary.getTravelExtrasSummary()) && hasLoungesOrAFast) {
            holder.addView(LayoutInflater.from(getContext(holder))
                    .inflate(R.layout.basket_item_divider, null));
        }
        boolean hasCarHireOrCarParking = false;
        // The base car parking and insurance builders dereference the card summary, so they run
        // only behind this check.
        if (tripSummary.getTravelExtrasSummary().getBilledCardSummary() != null) {
            hasCarHireOrCarParking |= addCarParking(tripSummary.getTravelExtrasSummary(),
                    holder, currencySymbol);
            hasCarHireOrCarParking |= addInsurance(tripSummary.getTravelExtrasSummary(),
                    holder, currencySymbol);
        }

        // Example: a total of 45.5 draws a total row showing "45.50" and returns 45.5. A total of
        // 0 returns 0 if any section was drawn, else -1.
        float extrasTotal = getExtrasTotal(tripSummary);
        if (extrasTotal > 0) {
            addTotalRow(PriceUtils.formatFloatTwoDecimals(extrasTotal), holder, currencySymbol);
            return extrasTotal;

        } else if (hasLoungesOrAFast || hasCarHireOrCarParking) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * The card summary must be non-null. Only the first car hire entry is shown. Its title joins
     * the pick-up location code with " - " through appendWithSeparator, then the pick-up date, the
     * localized "to" and the drop date.
     */
    protected boolean addCarHire(TravelExtrasSummary travelExtrasSummary,
                                 LinearLayout holder, String currencySymbol) {
        BilledCardSummary cardSummary = travelExtrasSummary.getBilledCardSummary();
        if (hasCarHire(cardSummary)) {
            addSectionHeader(getResources(holder).getString(R.string.travel_extras_car_hire),
                    holder, currencySymbol);
            BasketItemView itemView = new BasketItemView(getContext(holder));

            CarHireSummary summary = cardSummary.getCarHireSummary().get(0);
            StringBuilder sb = StringBuilderUtils.appendWithSeparator(summary.getPickUpLocationCode(), " - ")
                    .append(FlightSegmentHelper.formatDate(summary.getPickUpDate())).append(" ")
                    .append(getResources(holder).getString(R.string.search_flight_to)).append(" ")
                    .append(FlightSegmentHelper.formatDate(summary.getDropDate()));

            String price = PriceUtils.formatFloatTwoDecimals(summary.getPrice());

            itemView.setItemPrice(BasketItemView.ItemType.NORMAL, sb.toString(),
                    price, currencySymbol, true);
            holder.addView(itemView);

            return true;
        } else {
            return false;
        }
    }

    /**
     * The card summary must be non-null. Only the first parking entry is shown, titled with its
     * day count and the day plural.
     */
    protected boolean addCarParking(TravelExtrasSummary travelExtrasSummary,
                                    LinearLayout holder, String currencySymbol) {
        BilledCardSummary cardSummary = travelExtrasSummary
                .getBilledCardSummary();
        if (cardSummary.getCarParkingSummary() != null
                && !cardSummary.getCarParkingSummary().isEmpty()) {
            addSectionHeader(getResources(holder).getString(R.string.travel_extras_car_parking),
                    holder, currencySymbol);
            BasketItemView itemView = new BasketItemView(getContext(holder));

            CarParkingSummary carParkingSummary = cardSummary.getCarParkingSummary().get(0);

            int days = carParkingSummary.getNoOfDays();
            int descRes = getCarParkingDescriptionRes(carParkingSummary.getDescription());
            String title;
            // A known description code appends its localized name, for example "3 days" plus the
            // description. An unknown code leaves only the days.
            if (descRes > 0) {
                title = days + " " + getResources(holder).
                        getQuantityString(R.plurals.car_hire_day, days) + " " + getResources(holder).getString(descRes);
            } else {
                title = days + " " + getResources(holder).
                        getQuantityString(R.plurals.car_hire_day, days);
            }
            String price = carParkingSummary.getDisplayCost();

            itemView.setItemPrice(BasketItemView.ItemType.NORMAL, title,
                    price, currencySymbol, true);
            holder.addView(itemView);

            return true;
        } else {
            return false;
        }
    }

    /**
     * The mere presence of the summary is enough. The row reads "tickets x ticket type" with the
     * display cost string as its price.
     */
    protected boolean addHeathrowExpress(BilledBookingSummary billedBookingSummary,
                                         LinearLayout holder, String currencySymbol) {
        if (billedBookingSummary.getHeathrowExpressSummary() != null) {
            addSectionHeader(getResources(holder)
                    .getString(R.string.travel_extras_heathrow_express), holder, currencySymbol);
            BasketItemView itemView = new BasketItemView(getContext(holder));

            HeathrowExpressSummary heathrowExpressSummary = billedBookingSummary
                    .getHeathrowExpressSummary();
            String title = heathrowExpressSummary.getTotalNoOfTickets()
                    + " x " + heathrowExpressSummary.getTicketType();
            String price = heathrowExpressSummary.getDisplayTicketsCost();

            itemView.setItemPrice(BasketItemView.ItemType.NORMAL, title,
                    price, currencySymbol, true);
            holder.addView(itemView);

            return true;
        } else {
            return false;
        }
    }

    /**
     * The card summary must be non-null, which calculatePrice checks before calling. One row is
     * drawn per insurance summary, for example "2 x" followed by the adults plural.
     */
    protected boolean addInsurance(TravelExtrasSummary travelExtrasSummary,
                                   LinearLayout holder, String currencySymbol) {
        TravelInsuranceDetails travelInsuranceDetails = travelExtrasSummary
                .getBilledCardSummary()
                .getTravelInsuranceDetails();
        if (hasInsurance(travelInsuranceDetails)) {
            addSectionHeader(getResources(holder)
                    .getString(R.string.travel_extras_travel_insurance), holder, currencySymbol);
            for (InsuranceSummary insuranceSummary : travelInsuranceDetails.getInsuranceSummary()) {
                BasketItemView itemView = new BasketItemView(getContext(holder));

                String title = insuranceSummary.getPaxCount() +  " x " +
                        getPaxTypeLabel(insuranceSummary.getPaxType(), insuranceSummary.getPaxCount(), holder);
                String price = insuranceSummary.getDisplayInsuranceCost();

                itemView.setItemPrice(BasketItemView.ItemType.NORMAL, title,
                        price, currencySymbol, true);
                holder.addView(itemView);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws one row per lounge entry without grouping. The title is formatted from the passenger
     * count and access description.
     */
    protected boolean addLounges(BilledBookingSummary billedBookingSummary,
                                 LinearLayout holder, String currencySymbol) {
        List<LoungeSummary> loungeSummaryList = billedBookingSummary.getLoungeSummary();
        if (loungeSummaryList != null && loungeSummaryList.size() > 0) {
            addSectionHeader(getResources(holder)
                    .getString(R.string.travel_extras_lounge_title), holder, currencySymbol);
            BasketItemView itemView;
            for (LoungeSummary loungeSummary : loungeSummaryList) {
                itemView = new BasketItemView(getContext(holder));

                String title = getResources(holder).getString(R.string.trip_summary_lounge_access,
                        loungeSummary.getNoOfPassengers(), loungeSummary.getLoungeAccessDesc());
                String price = loungeSummary.getLoungeCost();

                itemView.setItemPrice(BasketItemView.ItemType.NORMAL, title,
                        price, currencySymbol, true);
                holder.addView(itemView);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws one row per meal with no grouping. The title is quantity, title-cased description and
     * "(origin to destination)" using a literal English "to".
     */
    protected boolean addMeals(BilledBookingSummary billedBookingSummary,
                               LinearLayout holder, String currencySymbol) {
        if (billedBookingSummary.getMealsDetails() != null
                && billedBookingSummary.getMealsDetails().getMealSummary() != null
                && !billedBookingSummary.getMealsDetails().getMealSummary().isEmpty()) {
            addSectionHeader(getResources(holder)
                    .getString(R.string.travel_extras_preorder_meals_title), holder, currencySymbol);

            BasketItemView itemView;
            for (MealSummary mealSummary : billedBookingSummary.getMealsDetails()
                    .getMealSummary()) {
                itemView = new BasketItemView(getContext(holder));

                String title = mealSummary.getQty() + " x "
                        + StringUtils.toTitleCase(mealSummary.getDescription())
                        + " (" + mealSummary.getOrigin() + " to "
                        + mealSummary.getDestination() + ")";
                String price = mealSummary.getDisplayPrice();

                itemView.setItemPrice(BasketItemView.ItemType.NORMAL, title,
                        price, currencySymbol, true);
                holder.addView(itemView);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires a non-null booking summary, a non-blank total and a non-empty summary list.
     * Otherwise it draws nothing and returns false.
     */
    protected boolean addPriorityBoarding(TravelExtrasSummary extrasSummary,
                                          LinearLayout holder, String currencySymbol) {
        if (extrasSummary == null
                || extrasSummary.getBilledBookingSummary() == null) {
            return false;
        }
        PriorityBoardingDetails priorityBoardingDetails =
                extrasSummary.getBilledBookingSummary().getPriorityBoardingDetails();
        if (priorityBoardingDetails == null
                || StringUtils.isBlank(priorityBoardingDetails.getTotal())
                || priorityBoardingDetails.getPriorityBoardingSummary() == null
                || priorityBoardingDetails.getPriorityBoardingSummary().isEmpty()) {
            return false;
        }

        // The header receives the details' currency code as its currency argument.
        addSectionHeader(holder.getContext().getResources().getString(
                R.string.travel_extras_carry_on_with_priority_boarding), holder,
                priorityBoardingDetails.getCurrencyCode());

        BasketItemView itemView;
        for (PriorityBoardingSummary pbs : priorityBoardingDetails.getPriorityBoardingSummary()) {
            itemView = new BasketItemView(getContext(holder));

            // Each title starts from the airport name found by airport code, then gets an
            // included-passengers suffix when that count is positive. Finally it is wrapped in the
            // multiplier pattern with the total passenger count.
            String title = getResources(holder).getString(
                    R.string.travel_extras_priority_boarding_title_pattern,
                    CountryUtils.Companion.getInstance().getAirportMeanings().get(pbs
                            .getAirportCode()));
            if (pbs.getIncludedPassengers() > 0) {
                title = StringBuilderUtils.appendWithSeparator(title, " ")
                        .append(getResources(holder).getString(
                        R.string.travel_extras_priority_boarding_title_pattern_included,
                        pbs.getIncludedPassengers())).toString();
            }
            title = getContext(holder).getResources().getString(
                    R.string.travel_extras_title_multiplier_pattern,
                    pbs.getTotalPassengers(), title);

            itemView.setItemPrice(BasketItemView.ItemType.NORMAL, title, pbs.getPrice(),
                    currencySymbol, true);
            holder.addView(itemView);
        }

        return true;
    }

    /**
     * Section headers reuse BasketItemView as a bold row with a price of 0.
     */
    protected void addSectionHeader(String title, LinearLayout holder, String currencySymbol) {
        BasketItemView itemView = new BasketItemView(getContext(holder));
        itemView.setPriceItem(BasketItemView.ItemType.BOLD, title, 0, currencySymbol, true);
        holder.addView(itemView);
    }

    /**
     * Reads as car hire OR parking OR (card summary non-null AND insurance). The card summary must
     * be non-null, because hasCarHire dereferences it first.
     */
    protected boolean hasExtras(TravelExtrasSummary travelExtrasSummary) {
        return hasCarHire(travelExtrasSummary.getBilledCardSummary())
                || hasCarParking(travelExtrasSummary.getBilledCardSummary())
                || travelExtrasSummary.getBilledCardSummary() != null
                && hasInsurance(travelExtrasSummary.getBilledCardSummary()
                .getTravelInsuranceDetails());
    }

    /**
     * Prefers the parsed insurance-inclusive display total. When that is zero or less, it falls
     * back to the billed booking total. Example: "58.20" returns 58.2, while "0.00" uses the
     * booking total.
     */
    protected float getExtrasTotal(SummaryResponse tripSummary) {
        float totalWithInsurance = PriceUtils.parsePrice(tripSummary.getTravelExtrasSummary().getDisplayTotalTravelExtrasWithInsurance());
        return totalWithInsurance <= 0 ?
                tripSummary.getTravelExtrasSummary().getBilledBookingSummary().getBilledBookingTotal() :
                totalWithInsurance;
    }
}
