/*
 * Holds three fare hold flags (deposit, lock and locked), each false unless the field is assigned.
 */
package com.ixtabex.shopping.model.tripsummary;

public class FareHoldAttributes {

    private boolean fareDeposit;
    private boolean fareLock;
    private boolean fareLocked;

    public boolean isFareDeposit() {
        return fareDeposit;
    }

    public boolean isFareLock() {
        return fareLock;
    }

    public boolean isFareLocked() {
        return fareLocked;
    }

}
