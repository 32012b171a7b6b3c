/*
 * Holds one passenger type's fare: quantity, price, subtotal, taxes, discount, carrier-imposed
 * charge and change fee. Amounts are boxed Doubles, so a missing value stays null rather than
 * zero.
 */
package com.ixtabex.shopping.model.tripsummary;

public class Fare {

    private Integer passengerQuantity;
    private String passengerType;
    private Double price;
    private Double subTotal;
    private Double taxesCharges;
    private Double discount;
    private Double carrierImposedCharge;
    private Double changeFee;

    public Double getCarrierImposedCharge() {
        return carrierImposedCharge;
    }

    public Double getChangeFee() {
        return changeFee;
    }

    public Double getDiscount() {
        return discount;
    }

    /**
     * Returns int while the field is an Integer, so a null passengerQuantity throws
     * NullPointerException on unboxing here.
     */
    public int getPassengerQuantity() {
        return passengerQuantity;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public Double getPrice() {
        return price;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public Double getTaxesCharges() {
        return taxesCharges;
    }
}
