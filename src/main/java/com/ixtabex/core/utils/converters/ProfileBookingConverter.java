/*
 * Flattens saved bookings into AirJourney objects, where every origin-destination option that has
 * segments becomes one journey tagged with its booking's PNR reference. Each segment with a
 * departure airport, an arrival airport and an operating airline becomes an Airsegment with codes,
 * names from the airport meanings map, duration, airline and reformatted date-times. Journey times
 * come from the kept segments, departure from the first and arrival from the last. Null or empty
 * input gives an empty list.
 */
package com.ixtabex.core.utils.converters;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FlightSegmentHelper;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.FlightSegment;
import com.ixtabex.network.model.OperatingAirline;
import com.ixtabex.network.model.OriginDestinationOption;
import com.ixtabex.network.model.ProfileBookingData;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class ProfileBookingConverter implements Converter<List<ProfileBookingData>, List<AirJourney>> {

    @NonNull
    @Override
    public List<AirJourney> convert(@Nullable final List<ProfileBookingData> profileBookingData) {
        final List<AirJourney> airJourneys = new ArrayList<>();
        // Looked up once and shared by all segments; airports missing from it get null names.
        final Map<String, String> map = CountryUtils.Companion.getInstance().getAirportMeanings();
        if (profileBookingData == null || profileBookingData.isEmpty()) {
            return airJourneys;
        }

        for (final ProfileBookingData item : profileBookingData) {
            // Bookings without an options list are skipped whole.
            if (item == null
                    || item.getOriginDestinationOptions() == null
                    || item.getOriginDestinationOptions().getOriginDestinationOptions() == null) {
                continue;
            }

            for (OriginDestinationOption originDestinationOption : item.getOriginDestinationOptions().getOriginDestinationOptions()) {
                // An option passes this check even if all its segments are dropped later, in which
                // case its journey has no segments and no parsed times.
                if (originDestinationOption == null
                        || originDestinationOption.getFlightSegments() == null
                        || originDestinationOption.getFlightSegments().isEmpty()) {
                    continue;
                }

                final AirJourney airJourney = new AirJourney();

                List<Airsegment> airsegments = new ArrayList<>();
                // Segment order is preserved, and skipped segments leave no placeholder.
                for (FlightSegment segment : originDestinationOption.getFlightSegments()) {
                    if (segment == null || segment.arrivalAirport == null || segment.operatingAirline == null
                            || segment.departureAirport == null) {
                        continue;
                    }

                    final Airsegment airsegment = new Airsegment();
                    FlightSegmentHelper.getFlightCode(segment);

                    Date depDate = null;
                    Date arrDate = null;

                    // Arrival is parsed before departure inside one try, so a bad arrival string
                    // leaves both dates null and no error is logged.
                    try {
                        if (!TextUtils.isEmpty(segment.getArrivalDateTime())) {
                            arrDate = DateUtils.getFormats().getDateFormat().parse(segment.getArrivalDateTime());
                        }
                        if (!TextUtils.isEmpty(segment.getDepartureDateTime())) {
                            depDate = DateUtils.getFormats().getDateFormat().parse(segment.getDepartureDateTime());
                        }
                    } catch (ParseException e) {
                    }

                    // The departure string is set once, by the first kept segment that has one,
                    // while the arrival string below is overwritten so that the last segment's
                    // value remains.
                    if (airJourney.getDepartDateTimeStr() == null) {
                        airJourney.setDepartDateTimeStr(segment.getDepartureDateTime());
                    }

                    airJourney.setArrivalDateTimeStr(segment.getArrivalDateTime());
                    // The raw strings go into the date fields, while the parsed values,
                    // reformatted with the date-time format, go into the date-time fields below.
                    airsegment.setDepartDate(segment.getDepartureDateTime());
                    airsegment.setArrivalDate(segment.getArrivalDateTime());

                    if (depDate != null) {
                        airsegment.setDepartDateTime(DateUtils.getFormats().getDateTimeFormat().format(depDate));
                    }
                    if (arrDate != null) {
                        airsegment.setArrivalDateTime(DateUtils.getFormats().getDateTimeFormat().format(arrDate));
                    }

                    airsegment.setSourceAirportCode(segment.getDepartureAirport().getLocationCode());
                    airsegment.setDestinationAirportCode(segment.getArrivalAirport().getLocationCode());

                    airsegment.setSourceAirportName(map.get(segment.getDepartureAirport().getLocationCode()));
                    airsegment.setDestinationAirportName(map.get(segment.getArrivalAirport().getLocationCode()));

                    airsegment.setSegmentTripDuration(segment.getFlightDuration());
                    final OperatingAirline operatingAirline = segment.getOperatingAirline();

                    if (operatingAirline != null) {
                        airsegment.setOperatingAirLineName(operatingAirline.getValue());
                        airsegment.setOperatingAirLineCode(operatingAirline.getCode());
                        airsegment.setFlightNumber(segment.getFlightNumber());
                    }

                    airsegments.add(airsegment);
                }

                if (!airsegments.isEmpty() && airsegments.get(0) != null) {
                    // Journey departure millis come from the first segment's raw departure string
                    // through DateUtils.parseMillisOrZero.
                    airJourney.setDepartDateTime(DateUtils.parseMillisOrZero(airsegments.get(0).getDepartDate()));
                }

                // Journey arrival millis come from the last segment's raw arrival string; a parse
                // failure here is logged and the value is left unset.
                if (!airsegments.isEmpty() && airsegments.get(airsegments.size() - 1) != null
                        && airsegments.get(airsegments.size() - 1).getArrivalDate() != null) {
                    try {
                        airJourney.setArrivalDateTime(DateUtils.getFormats().getDateFormat().parse(airsegments.get(airsegments.size() - 1).getArrivalDate()).getTime());
                    } catch (ParseException e) {
                        LogUtils2.logException(e);
                    }
                }

                airJourney.setAirsegments(airsegments);
                // Every journey from the same booking shares that booking's PNR reference.
                airJourney.setPnrRef(item.getPnrRef());

                airJourneys.add(airJourney);
            }
        }

        return airJourneys;
    }
}
