/*
 * Decides whether a booking still needs check-in clearance and reports the answer through a
 * CheckInStatusListener. verifyCheckIn first runs a local check with needsClearance and sends a
 * check-in status request only when that check says so; otherwise it answers at once with
 * onClearanceNotRequired. A successful response is scanned by notifyFromResponse for CIA or CIAO
 * codes, and a failed request counts as requiring clearance. Each call that gets past the argument
 * check ends in one of the two listener methods.
 */
package com.ixtabex.checkin.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.model.PassengerCheckInStatusMap;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.search.model.book.BookFlight;

import java.util.TreeSet;

public final class CheckInStatusChecker {
    public interface CheckInStatusListener {
        void onClearanceRequired();
        void onClearanceNotRequired();
    }

    static void handleResponse(AirCheckInResponse data, CheckInStatusListener listener) {
        notifyFromResponse(data, listener);
    }

    private static  void requestCheckInStatus(BookFlight book, CheckInStatusListener listener) {
        // The request is built for the RETRIEVE_CHECK_IN_STATUS step and then has its API infos
        // removed from every passenger flight info, so the status query carries none of them.
        AirCheckInRequest request = ConverterUtilsKt.toCheckInRequest(book, CheckInStep.RETRIEVE_CHECK_IN_STATUS);
        for(PassengerFlightInfo passengerFlightInfo : request.getPassengerFlightInfos()) {
            passengerFlightInfo.setApiinfos(null);
        }

        IxtaBexResponseListener<AirCheckInResponse> requestListener = new IxtaBexResponseListener<AirCheckInResponse>() {
            @Override
            public void onSuccess(@Nullable AirCheckInResponse response) {
                handleResponse(response, listener);
            }

            @Override
            public void onFailure(@Nullable AirCheckInResponse response, @NonNull ServiceError serviceError) {
                // A failed status request reports clearance as required, never as not required.
                listener.onClearanceRequired();
            }
        };


        CheckInService checkInService = new CheckInService();
        checkInService.checkInResponseParsed(request, requestListener);
    }

    private static boolean needsClearance(BookFlight book) {
        boolean needsRequestToCheckCleared = false;
        for(PassengerCheckInStatusMap statusMap : book.getCheckInStatuses()) {
            // The flag is OR-ed across all statuses, so one CIA or CIAO entry is enough; for
            // example, statuses with codes none and CIAO give true.
            needsRequestToCheckCleared |= (statusMap.getSpecialPurposeCodes() == PassengerFlightInfo.SpecialPurposeCodes.CIA)
                    || (statusMap.getSpecialPurposeCodes() == PassengerFlightInfo.SpecialPurposeCodes.CIAO);
        }

        // No need for more sophisticated suff if that condition is not met, so just return FALSE here.
       if(!needsRequestToCheckCleared) {
           return false;
       }

       /*
        Check whether any journey's flight still requires clearance in the additional check-in infos.
       */
        TreeSet<String> flightRphsForJourneys = new TreeSet<>();

        // The RPHs come from every journey of the booking, not only from the journeys selected for
        // check-in.
        for(AirJourney journey : book.getAirJourneys()) {
            flightRphsForJourneys.add(journey.getRph());
        }

        // Infos for flights outside these journeys are ignored, and the first matching info that
        // requires clearance returns true at once.
        for(AdditionalCheckInInfo info : book.getAdditionalCheckInInfos()) {
            if(flightRphsForJourneys.contains(info.getFlightRPH())) {
                if(info.isClearanceRequired()) {
                    return true;
                }
            }
        }

       return false;
    }

    private static void notifyFromResponse(AirCheckInResponse data, CheckInStatusListener listener) {
        // The first passenger with CIAO or CIA triggers onClearanceRequired and returns, so
        // onClearanceNotRequired is reached only when no passenger carries either code.
        for (PassengerFlightInfo passengerFlightInfo : data.getAirCheckInInfo().getPassengerFlightInfos()){
            if(passengerFlightInfo.getSpecialPurposeCode() == PassengerFlightInfo.SpecialPurposeCodes.CIAO
                || passengerFlightInfo.getSpecialPurposeCode() == PassengerFlightInfo.SpecialPurposeCodes.CIA)
            {
                listener.onClearanceRequired();
                return;
            }
        }
        listener.onClearanceNotRequired();
    }

    public static void verifyCheckIn(BookFlight book, Context context,CheckInStatusListener listener) {
        // With any null argument the method returns without calling the listener; context is only
        // checked here and is not used afterwards.
        if (book == null || context == null || listener == null) {
            return;
        }

        if(needsClearance(book)) {
            requestCheckInStatus(book, listener);
        } else {
            listener.onClearanceNotRequired();
        }

    }
}
