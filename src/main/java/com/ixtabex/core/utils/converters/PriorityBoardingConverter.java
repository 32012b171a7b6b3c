/*
 * Turns a network priority boarding offer into a PriorityBoardingExtra for display, with one
 * search-model PriorityBoarding per non-null product and each boarding carrying its passengers.
 * Titles and descriptions come from string resources through the application context, with the
 * airport name looked up in the CountryUtils airport meanings. The same currency symbol is set on
 * the extra and on every boarding. A null offer returns null.
 */
package com.ixtabex.core.utils.converters;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.travelextra.Pax;
import com.ixtabex.network.model.travelextra.PriorityBoarding;
import com.ixtabex.network.model.travelextra.PriorityBoardingProducts;
import com.ixtabex.search.model.details.PriorityBoardingExtra;
import com.ixtabex.search.model.details.PriorityBoardingPassenger;

import java.util.ArrayList;

public final class PriorityBoardingConverter implements Converter<PriorityBoarding, PriorityBoardingExtra> {

    @Nullable
    @Override
    public PriorityBoardingExtra convert(@Nullable PriorityBoarding priorityBoarding) {
        if (priorityBoarding == null) {
            return null;
        }
        final PriorityBoardingExtra priorityBoardingExtra = new PriorityBoardingExtra();
        priorityBoardingExtra.setCurrency(PriceUtils.resolveCurrencySymbol(priorityBoarding.getCurrencyCode()));
        priorityBoardingExtra.setDescription(priorityBoarding.getDescription());
        priorityBoardingExtra.setTitle(priorityBoarding.getTitle());

        // Fetched once before the loop and reused for every product's strings.
        final Resources resources = IxtaBexApplication.getAppContext().getResources();
        // With no products, the boarding list is never created and keeps the extra's default.
        if (priorityBoarding.getProducts() != null) {
            priorityBoardingExtra.setPriorityBoardings(new ArrayList<>());
            for (PriorityBoardingProducts item : priorityBoarding.getProducts()) {
                if (item == null) {
                    continue;
                }
                // Fully qualified because the imported PriorityBoarding is the network type being
                // read.
                final com.ixtabex.search.model.details.PriorityBoarding boarding = new
                        com.ixtabex.search.model.details.PriorityBoarding();

                // The title pattern is filled with the airport's name, not its code.
                boarding.setTitle(resources.getString(
                        R.string.travel_extras_priority_boarding_title_pattern,
                        CountryUtils.Companion.getInstance().getAirportMeanings().get(item.getAirportCode()))
                );
                boarding.setDescription(resources.getString(R.string.travel_extras_priority_boarding_description));
                boarding.setAirportCode(item.getAirportCode());
                boarding.setFareClass(item.getFareClass());
                boarding.setFareType(item.getFareType());
                boarding.setImgScreen(item.getImgScreen());
                boarding.setTotalPrice(item.getTotalPrice());
                boarding.setInbound(item.isInbound());
                boarding.setSinglePrice(item.getSinglePrice());
                // Every boarding gets this same fixed product code.
                boarding.setProductCode("PB");
                boarding.setCurrency(PriceUtils.resolveCurrencySymbol(priorityBoarding.getCurrencyCode()));
                boarding.setSelected(item.isSelected());
                // Passengers are copied in order with their name, reference, included and selected
                // flags; a null pax list leaves the boarding's pax at its default.
                if (item.getPax() != null) {
                    boarding.setPax(new ArrayList<>());
                    for (Pax pax : item.getPax()) {
                        PriorityBoardingPassenger passenger = new PriorityBoardingPassenger();
                        passenger.setName(pax.getName());
                        passenger.setRph(pax.getRph());
                        passenger.setIncluded(pax.isIncluded());
                        passenger.setSelected(pax.isSelected());
                        boarding.getPax().add(passenger);
                    }
                }
                priorityBoardingExtra.getPriorityBoardings().add(boarding);
            }
        }

        return priorityBoardingExtra;
    }
}
