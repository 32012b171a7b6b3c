/*
 * Payment methods; CARD is the only one and is what every payment event carries.
 */
package com.ixtabex.network.model.boxever;

public enum PayType {
    CARD
}
