/*
 * Read-only holder for a trip summary's travel extras: one nested details object per kind of
 * extra, plus two total strings. Every field has only a getter, and nothing here sets, checks or
 * computes a value, so any field can be null as delivered.
 */
package com.ixtabex.shopping.model.tripsummary;

public class TravelExtrasDetails {

    private CarHireDetails carHireDetails;
    private CarParkingDetails carParkingDetails;
    private HeathrowExpressDetails heathrowExpressDetails;
    private LoungeDetails loungeDetails;
    private MealsDetails mealsDetails;
    private PriorityBoardingDetails priorityBoardingDetails;
    /**
     * Both totals are kept as strings, not numbers, so callers get whatever formatting they hold;
     * one is read for the frontend and one for mobile.
     */
    private String travelExtrasDetailsTotalFrontend;
    private String travelExtrasDetailsTotalMobile;

    public CarHireDetails getCarHireDetails() {
        return carHireDetails;
    }

    public CarParkingDetails getCarParkingDetails() {
        return carParkingDetails;
    }

    public HeathrowExpressDetails getHeathrowExpressDetails() {
        return heathrowExpressDetails;
    }

    public LoungeDetails getLoungeDetails() {
        return loungeDetails;
    }

    public MealsDetails getMealsDetails() {
        return mealsDetails;
    }

    public PriorityBoardingDetails getPriorityBoardingDetails() {
        return priorityBoardingDetails;
    }

    public String getTravelExtrasDetailsTotalFrontend() {
        return travelExtrasDetailsTotalFrontend;
    }

    public String getTravelExtrasDetailsTotalMobile() {
        return travelExtrasDetailsTotalMobile;
    }
}
