/*
 * Describes one priority boarding item: code, price, airport, description, passenger counts, a
 * journey id and a Pax list. The six fields that have setters are the ones used by equals,
 * hashCode and toString. journeyId and pax have getters only and take no part in those three
 * methods.
 */
package com.ixtabex.shopping.model.tripsummary;

import com.ixtabex.network.model.travelextra.Pax;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class PriorityBoardingSummary {

    /**
     * Read-only here and ignored by equals and hashCode, so two summaries for different journeys
     * with otherwise matching fields compare equal and share a hash code.
     */
    private int journeyId;

    public int getJourneyId() {
        return journeyId;
    }

    private String code;
    private BigDecimal price;
    private String airportCode;
    private String description;
    private Integer totalPassengers;
    private Integer includedPassengers;
    /**
     * Not part of equals, hashCode or toString, so a difference in passengers alone does not make
     * two summaries unequal.
     */
    private List<Pax> pax;

    public List<Pax> getPax() {
        return pax;
    }

    /**
     * code of priority boarding
     **/
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * airport code
     **/
    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    /**
     * Priority boarding description
     **/
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * total number of passengers
     **/
    public Integer getTotalPassengers() {
        return totalPassengers;
    }

    public void setTotalPassengers(Integer totalPassengers) {
        this.totalPassengers = totalPassengers;
    }

    /**
     * total number of included passengers
     **/
    public Integer getIncludedPassengers() {
        return includedPassengers;
    }

    public void setIncludedPassengers(Integer includedPassengers) {
        this.includedPassengers = includedPassengers;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PriorityBoardingSummary priorityBoardingSummary = (PriorityBoardingSummary) o;
        // Compares the six fields one by one with Objects.equals, so two nulls match. Price uses
        // BigDecimal equality, which treats 10.0 and 10.00 as different.
        return Objects.equals(code, priorityBoardingSummary.code) &&
                Objects.equals(price, priorityBoardingSummary.price) &&
                Objects.equals(airportCode, priorityBoardingSummary.airportCode) &&
                Objects.equals(description, priorityBoardingSummary.description) &&
                Objects.equals(totalPassengers, priorityBoardingSummary.totalPassengers) &&
                Objects.equals(includedPassengers, priorityBoardingSummary.includedPassengers);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals, in the same order, starting from 17 and
        // multiplying by 31 at each step. A null field adds 0, and int overflow simply wraps.
        int result = 17;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (airportCode != null ? airportCode.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (totalPassengers != null ? totalPassengers.hashCode() : 0);
        result = 31 * result + (includedPassengers != null ? includedPassengers.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {

        // Prints one field per line in the same order as equals. journeyId and pax are left out,
        // and null values print as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("class PriorityBoardingSummary {\n");

        sb.append("  code: ").append(code).append("\n");
        sb.append("  price: ").append(price).append("\n");
        sb.append("  airportCode: ").append(airportCode).append("\n");
        sb.append("  description: ").append(description).append("\n");
        sb.append("  totalPassengers: ").append(totalPassengers).append("\n");
        sb.append("  includedPassengers: ").append(includedPassengers).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
