/*
 * Enum whose constants each carry one fixed string, handed back unchanged by getMessage.
 */
package com.ixtabex.network.model.profile;

public enum ProfileDelete {
    DELETE_TRAVELER("relatedTraveler"),
    DELETE_DOCUMENTS("doc"),
    DELETE_PHONE("phone"),
    DELETE_ADDRESS("address"),
    DELETE_FREQUENT_FLYER("frequentflyer"),
    DELETE_SPEC_SERVICE_CODE("physChall");
    //----------------------------------------------------------------------------------------------
    // Variables
    //----------------------------------------------------------------------------------------------

    private final String message;

    //----------------------------------------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------------------------------------

    ProfileDelete(String msg) {
        // Stored once when the constant is created and final afterwards, so
        // DELETE_PHONE.getMessage() always yields "phone" and DELETE_SPEC_SERVICE_CODE yields
        // "physChall".
        message = msg;
    }

    //----------------------------------------------------------------------------------------------
    // Methods
    //----------------------------------------------------------------------------------------------

    public String getMessage() {
        // The result is never null, because every constant passes a string literal to the
        // constructor.
        return message;
    }
}
