/*
 * Holds the lounge total string and the per-lounge summaries; the list stays null unless filled.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.util.List;

public class LoungeDetails {

    private String loungeDetailsTotal;
    private List<LoungeSummary> loungeSummary = null;

    public String getLoungeDetailsTotal() {
        return loungeDetailsTotal;
    }

    public List<LoungeSummary> getLoungeSummary() {
        return loungeSummary;
    }

}
