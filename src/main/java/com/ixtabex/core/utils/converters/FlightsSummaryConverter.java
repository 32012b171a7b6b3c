/*
 * Builds one AirJourney per non-null journey summary and numbers them with a running reference
 * that starts at 1. Journey-level dates are parsed into millis while the raw strings are kept as
 * well, and each leg is turned into an Airsegment by ConverterUtilsKt.toAirsegment. A null summary
 * gives an empty list.
 */
package com.ixtabex.core.utils.converters;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.network.model.make.FlightsSummary;
import com.ixtabex.network.model.make.JourneySummary;
import com.ixtabex.network.model.make.LegsSummary;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public final class FlightsSummaryConverter implements Converter<FlightsSummary, List<AirJourney>> {

    @NonNull
    @Override
    public List<AirJourney> convert(@Nullable FlightsSummary flightsSummary) {
        final List<AirJourney> airJourneys = new ArrayList<>();
        if (flightsSummary == null) {
            return airJourneys;
        }

        // Incremented only after a journey is added, so skipped null entries leave no gaps:
        // entries A, null, B get references "1" and "2".
        int rph = 1;

        for (final JourneySummary item : flightsSummary.getJourneySummary()) {
            if (item == null) {
                continue;
            }

            AirJourney airJourney = new AirJourney();

            airJourney.setLonghaul(item.isLongHaul());
            airJourney.setRph(String.valueOf(rph));
            if (item.getLegsSummary() != null && !item.getLegsSummary().isEmpty()) {
                // The journey's flown flag comes from its first leg only.
                airJourney.setFlown(item.getLegsSummary().get(0).isFlown());
            }

            airJourney.setArrivalDateTimeStr(item.getArrivalDate());

            // Both parses share one try, so a bad departure date also leaves the arrival millis
            // unset; the failure is logged and conversion continues.
            try {
                if (!TextUtils.isEmpty(item.getDepartureDate())) {
                    airJourney.setDepartDateTime(DateUtils.getFormats().getDateFormat().parse(item.getDepartureDate()).getTime());
                }
                if (!TextUtils.isEmpty(item.getArrivalDate())) {
                    airJourney.setArrivalDateTime(DateUtils.getFormats().getDateFormat().parse(item.getArrivalDate()).getTime());
                }
            } catch (ParseException e) {
                LogUtils2.logException(e);
            }

            // The string forms are stored whether or not parsing worked.
            airJourney.setDepartDateTimeStr(item.getDepartureDate());
            airJourney.setFareType(FareTypeEnum.find(item.getFareType()));

            final CountryUtils countryUtils = CountryUtils.Companion.getInstance();
            // This reads the first and last legs only when the journey has legs; a journey with no
            // legs gets no segments. The route check decides the longhaul flag on every
            // segment, separately from the journey's own longhaul flag.
            final boolean hasLegs = item.getLegsSummary() != null && !item.getLegsSummary().isEmpty();
            // Checks the route from the first leg's origin to the last leg's destination, so legs
            // A to B and B to C test the route A to C.
            final boolean isBusinessClass = hasLegs && countryUtils.isBusinessRoute(
                    item.getLegsSummary().get(0).getOrigin(),
                    item.getLegsSummary().get(item.getLegsSummary().size() - 1).getDestination());

            for (final LegsSummary legsSummary : hasLegs ? item.getLegsSummary() : new ArrayList<LegsSummary>()) {
                // Segments are appended to the journey's existing list in leg order.
                final Airsegment airsegment = ConverterUtilsKt.toAirsegment(legsSummary);
                airsegment.setLonghaul(isBusinessClass);
                airJourney.getAirsegments().add(airsegment);

            }

            item.getLegsSummary();

            airJourney.setTripDuration(item.getTripDuration());

            airJourneys.add(airJourney);

            rph++;
        }

        return airJourneys;
    }

}
