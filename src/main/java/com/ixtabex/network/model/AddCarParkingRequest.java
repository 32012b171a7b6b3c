/*
 * Carries a car park option ID and a registration number; it has setters only and no getters.
 */
package com.ixtabex.network.model;

public class AddCarParkingRequest {

    private String carParkOptionID;

    private String regNumber;

    public void setCarParkOptionID(String carParkOptionID) {
        this.carParkOptionID = carParkOptionID;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }
}
