/*
 * Reservation lookup by the given reference and surname, sent as two positional parameters and
 * typed to ReservationFull.
 */
package com.ixtabex.network.requests;

import com.ixtabex.network.model.ReservationFull;

/**
 * Make requests for view trip flow
 * <p/>
 * "reservationAdapter": "ReservationAdapter",
 * "reservationRetrieve": "reservationRetrieve"
 */
public class TripsRequest extends BaseRequest<ReservationFull> {

    public TripsRequest(String pnrRef, String surname) {
        super("ReservationAdapter",
                "reservationRetrieve",
                ReservationFull.class,
                pnrRef,
                surname);
    }

    /**
     * Same call with the merchandise flag appended as a third parameter, boxed to Boolean by the
     * varargs.
     */
    public TripsRequest(String pnrRef, String surname, boolean merchandise) {
        super("ReservationAdapter",
                "reservationRetrieve",
                ReservationFull.class,
                pnrRef,
                surname,
                merchandise);
    }
}
