package com.ixtabex.core.model.avios;

/**
 * One way to pay with Avios: the points it takes, the money part that remains, and whether the
 * customer has picked it.
 */
public class PricePoint {

    private String id;
    private Integer points;
    private double monetaryPrice;
    private String currency;
    private Boolean selected = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public double getMonetaryPrice() {
        return monetaryPrice;
    }

    public void setMonetaryPrice(double monetaryPrice) {
        this.monetaryPrice = monetaryPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /** Never null: a price point the service did not mark counts as not selected. */
    public Boolean getSelected() {
        return selected != null && selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "PricePoint{" +
                "id='" + id + '\'' +
                ", points=" + points +
                ", monetaryPrice=" + monetaryPrice +
                ", currency='" + currency + '\'' +
                ", selected=" + selected +
                '}';
    }
}
