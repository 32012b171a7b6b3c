/*
 * Plain Jackson-filled holder for amounts in an original and a foreign currency, with their
 * exchange rate. Unknown properties are ignored, so extra server fields don't fail parsing.
 */
package com.ixtabex.network.requests.make;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DCCResponse {

    public String originalAmount;

    public String originalCurrencySymbol;

    public String originalCurrencyCode;

    public String foreignAmount;

    public String foreignCurrencyCode;

    public String foreignCurrencySymbol;

    public String rateOfExchange;

    public boolean dccoffered;

    public String dateOfOfferedExchangeRate;

    public String carParkingForeignAmount;
}
