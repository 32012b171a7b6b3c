/*
 * Holds a duration together with an expiry date and time, all as strings, exposed through getters
 * only.
 */
package com.ixtabex.shopping.model.tripsummary;

public class DurationInfo {

    private String duration;
    private String expirationDate;
    private String expirationTime;

    public String getDuration() {
        return duration;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

}
