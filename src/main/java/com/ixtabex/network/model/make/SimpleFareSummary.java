/*
 * Holds one fare breakdown as eleven doubles and two int counts. It is filled through the
 * no-argument constructor and setters, and read back through getters. It implements Parcelable so
 * it can be flattened into an Android Parcel and rebuilt. writeToParcel writes all thirteen fields
 * in a fixed order, and the package-private Parcel constructor, reached through CREATOR, reads
 * them back in that same order. SubTotal nests up to four of these.
 */
package com.ixtabex.network.model.make;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleFareSummary implements Parcelable {

    private double discount;
    private double fare;
    private double changeFee;
    private double total;
    private double perPersonTotal;
    private int numberOfPass;
    private double displayDiscount;
    private double displayFare;
    private double tax;
    private double displayTax;
    private double displayTotal;
    private double displayPerPersonTotal;

    private int numberOfPersons;

    public SimpleFareSummary() {
    }

    public double getChangeFee() {
        return changeFee;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDisplayDiscount() {
        return displayDiscount;
    }

    public double getDisplayFare() {
        return displayFare;
    }

    public double getDisplayPerPersonTotal() {
        return displayPerPersonTotal;
    }

    public double getDisplayTotal() {
        return displayTotal;
    }

    public double getFare() {
        return fare;
    }

    public int getNumberOfPass() {
        return numberOfPass;
    }

    public int getNumberOfPersons() {
        return numberOfPersons;
    }

    public double getPerPersonTotal() {
        return perPersonTotal;
    }

    public double getTax() {
        return tax;
    }

    public double getTotal() {
        return total;
    }

    public void setChangeFee(double changeFee) {
        this.changeFee = changeFee;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDisplayFare(double displayFare) {
        this.displayFare = displayFare;
    }

    public void setDisplayPerPersonTotal(double displayPerPersonTotal) {
        this.displayPerPersonTotal = displayPerPersonTotal;
    }

    public void setDisplayTotal(double displayTotal) {
        this.displayTotal = displayTotal;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public void setNumberOfPass(int numberOfPass) {
        this.numberOfPass = numberOfPass;
    }

    public void setNumberOfPersons(int numberOfPersons) {
        this.numberOfPersons = numberOfPersons;
    }

    public void setPerPersonTotal(double perPersonTotal) {
        this.perPersonTotal = perPersonTotal;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is positional and carries no field names, so this order must match the reads
        // in the Parcel constructor exactly. Swapping, say, total and displayTotal on one side
        // only would silently load each value into the other. Moving an int past a double would
        // misalign every later read.
        dest.writeDouble(this.total);
        dest.writeDouble(this.displayTotal);
        dest.writeDouble(this.tax);
        dest.writeInt(this.numberOfPass);
        dest.writeDouble(this.fare);
        dest.writeDouble(this.displayPerPersonTotal);
        dest.writeDouble(this.perPersonTotal);
        dest.writeDouble(this.displayDiscount);
        dest.writeDouble(this.displayTax);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.displayFare);
        dest.writeDouble(this.changeFee);
        // numberOfPersons goes last, after changeFee; a new field must be appended at the same
        // spot on both the write and read side.
        dest.writeInt(this.numberOfPersons);
    }

    /**
     * Rebuilds an instance by reading the thirteen values in the order writeToParcel wrote them.
     */
    SimpleFareSummary(Parcel in) {
        this.total = in.readDouble();
        this.displayTotal = in.readDouble();
        this.tax = in.readDouble();
        this.numberOfPass = in.readInt();
        this.fare = in.readDouble();
        this.displayPerPersonTotal = in.readDouble();
        this.perPersonTotal = in.readDouble();
        this.displayDiscount = in.readDouble();
        this.displayTax = in.readDouble();
        this.discount = in.readDouble();
        this.displayFare = in.readDouble();
        this.changeFee = in.readDouble();
        this.numberOfPersons = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to unparcel the class. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<SimpleFareSummary> CREATOR = new Parcelable.Creator<SimpleFareSummary>() {
        @Override
        public SimpleFareSummary createFromParcel(Parcel source) {
            return new SimpleFareSummary(source);
        }

        @Override
        public SimpleFareSummary[] newArray(int size) {
            return new SimpleFareSummary[size];
        }
    };
}
