/*
 * Pairs the outbound and inbound FlexLeg of a flex journey, read by Gson from the outbound and
 * inbound keys; either leg stays null when its key is absent. equals and hashCode compare both
 * legs null-safely, but FlexLeg does not override equals, so legs match only when they are the
 * same instance.
 */
package com.ixtabex.shopping.model.flex;

import com.google.gson.annotations.SerializedName;

public class FlexJourney {

    @SerializedName("outbound")
    private FlexLeg outbound = null;

    @SerializedName("inbound")
    private FlexLeg inbound = null;

    /**
     *
     * @return
     *     outbound
     */
    public FlexLeg getOutbound() {
        return outbound;
    }

    /**
     *
     * @param outbound
     *     outbound
     */
    public void setOutbound(FlexLeg outbound) {
        this.outbound = outbound;
    }

    /**
     *
     * @return
     *     inbound
     */
    public FlexLeg getInbound() {
        return inbound;
    }

    /**
     *
     * @param inbound
     *     inbound
     */
    public void setInbound(FlexLeg inbound) {
        this.inbound = inbound;
    }

    @Override
    public String toString()  {
        return "class FlexJourney {\n" +
                "  outbound: " + outbound + "\n" +
                "  inbound: " + inbound + "\n" +
                "}\n";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FlexJourney that = (FlexJourney) o;

        // A null leg on this side matches only a null leg on the other side.
        if (outbound != null ? !outbound.equals(that.outbound) : that.outbound != null) {
            return false;
        }
        return inbound != null ? inbound.equals(that.inbound) : that.inbound == null;

    }

    @Override
    public int hashCode() {
        // With both legs null the result is 31 * (31 * 17 + 0) + 0 = 16337.
        int result = 17;
        result = 31 * result + (outbound != null ? outbound.hashCode() : 0);
        result = 31 * result + (inbound != null ? inbound.hashCode() : 0);
        return result;
    }
}
