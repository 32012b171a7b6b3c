/*
 * Maps a single leg summary onto an Airsegment, mostly by copying fields directly. The flight
 * reference is kept as text and also turned into a zero-based party number, and the arrival date
 * is normalised through the DateUtils date format with an optional next-day shift. A null leg
 * returns a fresh, empty Airsegment.
 */
package com.ixtabex.core.utils.converters;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.make.LegsSummary;

import java.text.ParseException;
import java.util.Date;

import kotlin.text.StringsKt;

public final class LegsSummaryConverter implements Converter<LegsSummary, Airsegment> {

    @NonNull
    @Override
    public Airsegment convert(@Nullable final LegsSummary legsSummary) {
        Airsegment airsegment = new Airsegment();

        if (legsSummary == null) {
            return airsegment;
        }

        airsegment.setRph(legsSummary.getFlightRPH());
        final String flightRph = legsSummary.getFlightRPH();
        // Worked example: a reference of "3" gives 2, while null or non-numeric text is treated as
        // 0 and gives -1.
        final Integer parsedRph = flightRph != null ? StringsKt.toIntOrNull(flightRph) : null;
        int rph = parsedRph != null ? parsedRph : 0;
        rph--;
        airsegment.setNumberInParty(rph);
        // The local date-time strings are copied without parsing.
        airsegment.setArrivalDateTime(legsSummary.getArrivalLocalDateTime());
        airsegment.setDepartDateTime(legsSummary.getDepartureLocalDateTime());
        airsegment.setDepartDate(legsSummary.getDepartureDate());


        try {
            // When parsing succeeds, the arrival day is the reformatted date and may move one day
            // forward. When it fails, ArrivalDate stays unset.
            if (!TextUtils.isEmpty(legsSummary.getArrivalDate())) {
                // Parsing and then formatting with the same format returns the date in that
                // format, even when no day is added.
                Date date = DateUtils.getFormats().getDateFormat().parse(legsSummary.getArrivalDate());
                final long millis = date.getTime();
                if (legsSummary.isNextDayArrival()) {
                    // One day in millis
                    date = new Date(millis + 86400000L);
                }

                airsegment.setArrivalDate(DateUtils.getFormats().getDateFormat().format(date));
            }
        } catch (ParseException ignore) {
        }

        airsegment.setSourceAirportCode(legsSummary.getOrigin());
        airsegment.setDestinationAirportCode(legsSummary.getDestination());

        airsegment.setSourceAirportName(legsSummary.getOriginMeaning());
        airsegment.setDestinationAirportName(legsSummary.getDestinationMeaning());

        airsegment.setStopOverDuration(legsSummary.getStopOverDuration());
        airsegment.setIxtabexUK(legsSummary.isIxtabexUK());

        airsegment.setOperatingAirLineName(legsSummary.getOperatingAirlineName());
        airsegment.setOperatingAirLineCode(legsSummary.getOperatingAirlineCode());

        airsegment.setCarrierAirlineCode(legsSummary.getCarrierAirlineCode());

        // The leg's flight number fills both the operating flight number and the flight number.
        airsegment.setOperatingFlightNumber(legsSummary.getFlightNumber());
        // The leg's fare type is stored as the fare basis code.
        airsegment.setFareBasisCode(legsSummary.getFareType());
        airsegment.setSegmentTripDuration(legsSummary.getDuration());

        airsegment.setFlightNumber(legsSummary.getFlightNumber());

        return airsegment;
    }

}
