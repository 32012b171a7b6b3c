/*
 * Describes one car parking option: an integer identifier, names, time-to-terminal strings, a
 * description, an image path and drawable id, a per-day cost and total cost as floats, and entry
 * date, exit date and day count as strings. Equality and hash code depend on only four of these
 * fields, identifier, both names and costPerDay, so two options that differ only in dates, totals
 * or display text count as the same. Android parcelling writes all thirteen fields in a fixed
 * order that the private Parcel constructor reads back in that order.
 */
package com.ixtabex.search.model.details;

import android.os.Parcel;
import android.os.Parcelable;

public class CarParking implements Parcelable {

    private int identifier;
    private String nameTypeCarParking;
    private String nameCarParking;
    private String timeToTerminal;
    private String timeToTerminalText;
    private String description;
    private String imagePath;
    private int drawableId;
    private float costPerDay;
    private float totalCost;
    private String entryDate;
    private String exitDate;
    private String totalDays;

    public CarParking() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal to a CarParking; a null argument
     * fails the instanceof test and returns false.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarParking)) {
            return false;
        }

        final CarParking that = (CarParking) o;

        // Float.compare rather than == makes NaN equal to NaN and keeps 0.0f and -0.0f apart.
        if (Float.compare(that.costPerDay, costPerDay) != 0) {
            return false;
        }
        if (identifier != that.identifier) {
            return false;
        }
        // Null-safe: two null names match, while a null and a non-null name do not.
        if (nameCarParking != null ? !nameCarParking.equals(that.nameCarParking) : that.nameCarParking != null) {
            return false;
        }
        if (nameTypeCarParking != null ? !nameTypeCarParking.equals(that.nameTypeCarParking) : that.nameTypeCarParking != null) {
            return false;
        }

        return true;
    }

    public float getCostPerDay() {
        return costPerDay;
    }

    public String getDescription() {
        return description;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getExitDate() {
        return exitDate;
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getNameCarParking() {
        return nameCarParking;
    }

    public String getNameTypeCarParking() {
        return nameTypeCarParking;
    }

    public String getTimeToTerminal() {
        return timeToTerminal;
    }

    public String getTimeToTerminalText() {
        return timeToTerminalText;
    }

    public float getTotalCost() {
        return totalCost;
    }

    public String getTotalDays() {
        return totalDays;
    }

    /**
     * Combines the same four fields equals checks in a multiply-by-31 chain; for identifier 3,
     * both names null and costPerDay 0 the result is 3*31*31*31 = 89373.
     */
    @Override
    public int hashCode() {
        int result;
        result = identifier;
        result = 31 * result + (nameTypeCarParking != null ? nameTypeCarParking.hashCode() : 0);
        result = 31 * result + (nameCarParking != null ? nameCarParking.hashCode() : 0);
        // A cost that compares equal to +0.0f, which includes -0.0f, adds 0; otherwise the float's
        // bit pattern is mixed in. -0.0f and 0.0f are unequal under equals but share this hash,
        // which hashing allows.
        result = 31 * result + (costPerDay != +0.0f ? Float.floatToIntBits(costPerDay) : 0);
        return result;
    }

    public void setCostPerDay(float costPerDay) {
        this.costPerDay = costPerDay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setNameCarParking(String nameCarParking) {
        this.nameCarParking = nameCarParking;
    }

    public void setNameTypeCarParking(String nameTypeCarParking) {
        this.nameTypeCarParking = nameTypeCarParking;
    }

    public void setTimeToTerminal(String timeToTerminal) {
        this.timeToTerminal = timeToTerminal;
    }

    public void setTimeToTerminalText(String timeToTerminalText) {
        this.timeToTerminalText = timeToTerminalText;
    }

    public void setTotalCost(float totalCost) {
        this.totalCost = totalCost;
    }

    public void setTotalDays(String totalDays) {
        this.totalDays = totalDays;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.identifier);
        dest.writeString(this.nameTypeCarParking);
        dest.writeString(this.nameCarParking);
        dest.writeString(this.timeToTerminal);
        dest.writeString(this.timeToTerminalText);
        dest.writeString(this.description);
        dest.writeString(this.imagePath);
        dest.writeInt(this.drawableId);
        dest.writeFloat(this.costPerDay);
        dest.writeFloat(this.totalCost);
        dest.writeString(this.entryDate);
        dest.writeString(this.exitDate);
        dest.writeString(this.totalDays);
    }

    /**
     * Reads thirteen values in the same order writeToParcel writes them; a new field must go at
     * the same position in both.
     */
    private CarParking(Parcel in) {
        this.identifier = in.readInt();
        this.nameTypeCarParking = in.readString();
        this.nameCarParking = in.readString();
        this.timeToTerminal = in.readString();
        this.timeToTerminalText = in.readString();
        this.description = in.readString();
        this.imagePath = in.readString();
        this.drawableId = in.readInt();
        this.costPerDay = in.readFloat();
        this.totalCost = in.readFloat();
        this.entryDate = in.readString();
        this.exitDate = in.readString();
        this.totalDays = in.readString();
    }

    /**
     * Used by the platform to rebuild CarParking objects and arrays from a parcel.
     */
    public static final Parcelable.Creator<CarParking> CREATOR = new Parcelable.Creator<CarParking>() {
        @Override
        public CarParking createFromParcel(Parcel source) {
            return new CarParking(source);
        }

        @Override
        public CarParking[] newArray(int size) {
            return new CarParking[size];
        }
    };
}
