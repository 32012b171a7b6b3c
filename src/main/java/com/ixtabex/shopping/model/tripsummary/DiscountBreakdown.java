/*
 * Describes one discount line: the product type and subtype as enums, a context string, a
 * percentage as a double and an amount as a float. The type setters take raw strings and store
 * whatever the enum's find method returns, so callers pass strings in and get enum values out.
 */
package com.ixtabex.shopping.model.tripsummary;

import com.ixtabex.search.model.ProductSubTypeEnum;
import com.ixtabex.search.model.ProductTypeEnum;

public class DiscountBreakdown {

    private ProductSubTypeEnum productSubType;
    private ProductTypeEnum productType;

    private String context;
    /**
     * Percentage and amount use different numeric types (double versus float), so combining them
     * widens the float to double.
     */
    private double discountPercent;
    private float discountAmount;

    public String getContext() {
        return context;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public ProductSubTypeEnum getProductSubType() {
        return productSubType;
    }

    public ProductTypeEnum getProductType() {
        return productType;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * The getter returns the converted enum, not the string passed in.
     */
    public void setProductSubType(String productSubType) {
        this.productSubType = ProductSubTypeEnum.find(productSubType);
    }

    public void setProductType(String productType) {
        this.productType = ProductTypeEnum.find(productType);
    }
}
