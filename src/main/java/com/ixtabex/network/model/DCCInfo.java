/*
 * Holds a card number and card code as two public, mutable strings with no checks.
 */
package com.ixtabex.network.model;

public class DCCInfo {

    public String cardNumber;
    public String cardCode;

}
