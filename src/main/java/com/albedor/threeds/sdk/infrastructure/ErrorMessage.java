/*
 * One operation: map a getTransactionID to a String, possibly throwing setPivotY.
 */
package com.albedor.threeds.sdk.infrastructure;

public interface ErrorMessage {
    String get(getTransactionID input) throws setPivotY;
}
