/*
 * Groups a total with a list of ShortHaulCabinBagSummary lines and defines equality, hashing and a
 * printable form over both. PassengerSummary holds an instance of it as its priority boarding
 * details. The total has a setter, while the list is read-only.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import androidx.annotation.NonNull;

public class ShortHaulCabinBagsDetails {

    private BigDecimal total;
    /**
     * Holds ShortHaulCabinBagSummary items. List equality compares them in order through their
     * equals, which looks only at trip type, price, origin and destination.
     */
    private List<ShortHaulCabinBagSummary> priorityBoardingSummary;

    public List<ShortHaulCabinBagSummary> getPriorityBoardingSummary() {
        return priorityBoardingSummary;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShortHaulCabinBagsDetails priorityBoardingDetails = (ShortHaulCabinBagsDetails) o;
        return Objects.equals(total, priorityBoardingDetails.total) &&
                Objects.equals(priorityBoardingSummary, priorityBoardingDetails.priorityBoardingSummary);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (priorityBoardingSummary != null ? priorityBoardingSummary.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // The header text matches what PriorityBoardingDetails prints, so the class name in the
        // output does not tell the two types apart.
        sb.append("class PriorityBoardingDetails {\n");

        sb.append("  total: ").append(total).append("\n");
        sb.append("  priorityBoardingSummary: ").append(priorityBoardingSummary).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
