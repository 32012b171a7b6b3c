/*
 * Holds a Success object, a list of PricedOffer, and correlation, target, transaction and
 * timestamp strings, all filled by Jackson from JSON. JSON properties with no matching field are
 * skipped rather than failing the read. Unlike the request type, it is not Parcelable and only
 * moves through JSON and its getters and setters.
 */
package com.ixtabex.network.model;

import com.ixtabex.network.model.checkin.PricedOffer;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AncillariesRS {

    private Success success;

    /**
     * Starts empty, so getPricedOffers returns a list when the JSON has no pricedOffers property.
     * An explicit JSON null or setPricedOffers(null) replaces it with null.
     */
    private List<PricedOffer> pricedOffers = new ArrayList<>();

    private String correlationID;

    private String targetName;

    private String transactionIdentifier;

    /**
     * Kept as the raw string from the JSON; nothing here parses it.
     */
    private String timeStamp;

    public String getCorrelationID() {
        return correlationID;
    }

    public List<PricedOffer> getPricedOffers() {
        return pricedOffers;
    }

    public Success getSuccess() {
        return success;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTransactionIdentifier() {
        return transactionIdentifier;
    }


    public void setCorrelationID(String correlationID) {
        this.correlationID = correlationID;
    }

    public void setPricedOffers(List<PricedOffer> pricedOffers) {
        this.pricedOffers = pricedOffers;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTransactionIdentifier(String transactionIdentifier) {
        this.transactionIdentifier = transactionIdentifier;
    }
}
