/*
 * Groups a priority boarding total with its list of PriorityBoardingSummary entries and gives the
 * pair value semantics: equals, hashCode and toString each use both fields. Plain setters and
 * getters are the only way in, and nothing here derives the total from the list.
 */
package com.ixtabex.shopping.model.tripsummary;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class PriorityBoardingDetails {

    private BigDecimal total;
    private List<PriorityBoardingSummary> priorityBoardingSummary;

    public List<PriorityBoardingSummary> getPriorityBoardingSummary() {
        return priorityBoardingSummary;
    }

    public void setPriorityBoardingSummary(List<PriorityBoardingSummary> priorityBoardingSummary) {
        this.priorityBoardingSummary = priorityBoardingSummary;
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
        PriorityBoardingDetails priorityBoardingDetails = (PriorityBoardingDetails) o;
        // BigDecimal equality counts scale, so a total of 5.0 does not equal 5.00 here, and list
        // equality depends on each element's equals.
        return Objects.equals(total, priorityBoardingDetails.total) &&
                Objects.equals(priorityBoardingSummary, priorityBoardingDetails.priorityBoardingSummary);
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds each field in with a multiplier of 31, using 0 for null. With
        // both fields null the result is 31 * (31 * 17) = 16337. It uses the same two fields as
        // equals, so equal objects hash alike.
        int result = 17;
        result = 31 * result + (total != null ? total.hashCode() : 0);
        result = 31 * result + (priorityBoardingSummary != null ? priorityBoardingSummary.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class PriorityBoardingDetails {\n");

        sb.append("  total: ").append(total).append("\n");
        sb.append("  priorityBoardingSummary: ").append(priorityBoardingSummary).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
