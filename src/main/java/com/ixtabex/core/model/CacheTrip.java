/*
 * One cached booking as built by CacheFlightConverter: reference, surname, last update time and up
 * to two legs.
 */
package com.ixtabex.core.model;

import androidx.annotation.NonNull;

import java.util.Date;

public class CacheTrip {
    @NonNull
    public String pnrREF;
    public String surname;
    public Date lastUpdate;
    public CacheLeg outBound;
    public CacheLeg inBound;

    /**
     * Compares reference, surname and both legs null-safely, delegating to CacheLeg.equals;
     * lastUpdate is ignored, so a refreshed but unchanged trip is equal.
     */
    public boolean equals(CacheTrip otherTrip) {
        if ( otherTrip == null ) {
            return false;
        }

        if ( otherTrip == this ) {
            return true;
        }

        if ( !(pnrREF != null ? pnrREF.equals(otherTrip.pnrREF) : otherTrip.pnrREF == null) ||
             !(surname != null ? surname.equals(otherTrip.surname) : otherTrip.surname == null) ||
             !(outBound != null ? outBound.equals(otherTrip.outBound) : otherTrip.outBound == null) ||
             !(inBound != null ? inBound.equals(otherTrip.inBound) : otherTrip.inBound == null) ) {
            return false;
        }

        return true;
    }
}
