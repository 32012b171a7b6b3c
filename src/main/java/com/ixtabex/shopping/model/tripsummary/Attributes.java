/*
 * Exposes read-only the booking currency, a flow id and four flags for the change flight, edit
 * contact info, upgrade cabin and add travel essential flows. There are no setters, so the boolean
 * flags stay false unless the fields are assigned directly.
 */
package com.ixtabex.shopping.model.tripsummary;

public class Attributes {

    private String currency;
    private String flowID;
    private boolean changeFlightFlow;
    private boolean editContactInfoFlow;
    private boolean upgradeCabinFlow;
    private boolean addTravelEssentialFlow;

    public String getCurrency() {
        return currency;
    }

    public String getFlowID() {
        return flowID;
    }

    public boolean isChangeFlightFlow() {
        return changeFlightFlow;
    }

    public boolean isEditContactInfoFlow() {
        return editContactInfoFlow;
    }

    public boolean isUpgradeCabinFlow() {
        return upgradeCabinFlow;
    }

    public boolean isAddTravelEssentialFlow() {
        return addTravelEssentialFlow;
    }
}
