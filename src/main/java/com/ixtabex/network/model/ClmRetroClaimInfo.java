/*
 * Holds a retro claim's id and creation time, both kept as raw strings with no parsing or
 * validation; both stay null until set.
 */
package com.ixtabex.network.model;

public class ClmRetroClaimInfo {

    private String retroID;
    private String creationDateTime;

    public ClmRetroClaimInfo() {
    }

    public String getCreationDateTime() {
        return creationDateTime;
    }

    public String getRetroID() {
        return retroID;
    }

    public void setCreationDateTime(String creationDateTime) {
        this.creationDateTime = creationDateTime;
    }

    public void setRetroID(String retroID) {
        this.retroID = retroID;
    }
}
