/*
 * Carries the disruption status of one flight booking: identifiers, six date strings, two
 * long-valued expiry fields, a nullable Integer and five flags, all exposed through plain getters
 * and setters. writeToParcel and the private Parcel constructor handle all eighteen fields in the
 * same fixed order, starting with refundable and ending with active. Any field that is added or
 * moved must be changed in both places at once. CREATOR is how Android rebuilds an instance from a
 * Parcel.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightsDisruptionInfoList implements Parcelable {
    public static final Creator<FlightsDisruptionInfoList> CREATOR = new Creator<FlightsDisruptionInfoList>() {
        @Override
        public FlightsDisruptionInfoList createFromParcel(Parcel in) {
            return new FlightsDisruptionInfoList(in);
        }

        @Override
        public FlightsDisruptionInfoList[] newArray(int size) {
            return new FlightsDisruptionInfoList[size];
        }
    };
    /**
     * The date fields are kept as strings exactly as they are set, while the two expiry fields are
     * longs; their format and unit are not interpreted here.
     */
    private String activeUpdateDate;
    private String disruptionReason;
    private String flightDate;
    private long flightExpireDate;
    private String flightNumber;
    private long freeChangeExpireDate;
    private String insertDate;
    private String lastUpdateDate;
    private String pnr;
    private String pnrCreationDate;
    private String status;
    private String statusUpdateDate;
    /**
     * The only nullable number in the class; it is parcelled with writeValue so that null survives
     * the round trip.
     */
    private Integer timeInPast;
    /**
     * These five flags are primitives, so an instance built with the default constructor has all
     * of them false until they are set.
     */
    private boolean refundable;
    private boolean minDeliveryTime;
    private boolean freeChange;
    private boolean resetFreeChangeFlag;
    private boolean active;

    public String getActiveUpdateDate() {
        return activeUpdateDate;
    }

    public String getDisruptionReason() {
        return disruptionReason;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public long getFlightExpireDate() {
        return flightExpireDate;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public long getFreeChangeExpireDate() {
        return freeChangeExpireDate;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getPnr() {
        return pnr;
    }

    public String getPnrCreationDate() {
        return pnrCreationDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusUpdateDate() {
        return statusUpdateDate;
    }

    public Integer getTimeInPast() {
        return timeInPast;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFreeChange() {
        return freeChange;
    }

    public boolean isMinDeliveryTime() {
        return minDeliveryTime;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public boolean isResetFreeChangeFlag() {
        return resetFreeChangeFlag;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setActiveUpdateDate(String activeUpdateDate) {
        this.activeUpdateDate = activeUpdateDate;
    }

    public void setDisruptionReason(String disruptionReason) {
        this.disruptionReason = disruptionReason;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public void setFlightExpireDate(long flightExpireDate) {
        this.flightExpireDate = flightExpireDate;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setFreeChange(boolean freeChange) {
        this.freeChange = freeChange;
    }

    public void setFreeChangeExpireDate(long freeChangeExpireDate) {
        this.freeChangeExpireDate = freeChangeExpireDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public void setLastUpdateDate(String lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setMinDeliveryTime(boolean minDeliveryTime) {
        this.minDeliveryTime = minDeliveryTime;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setPnrCreationDate(String pnrCreationDate) {
        this.pnrCreationDate = pnrCreationDate;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public void setResetFreeChangeFlag(boolean resetFreeChangeFlag) {
        this.resetFreeChangeFlag = resetFreeChangeFlag;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusUpdateDate(String statusUpdateDate) {
        this.statusUpdateDate = statusUpdateDate;
    }

    public void setTimeInPast(Integer timeInPast) {
        this.timeInPast = timeInPast;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The primitive booleans are autoboxed to Boolean here, so writeValue stores a Boolean tag
        // plus its value rather than a bare byte, and the reader must use readValue for these same
        // fields.
        dest.writeValue(refundable);
        dest.writeString(pnrCreationDate);
        dest.writeString(statusUpdateDate);
        // The two expiry longs use writeLong, so they never carry a null marker and are 0 when
        // unset.
        dest.writeLong(flightExpireDate);
        dest.writeString(status);
        dest.writeString(disruptionReason);
        dest.writeString(activeUpdateDate);
        dest.writeString(pnr);
        dest.writeString(insertDate);
        // timeInPast goes through writeValue, so a null Integer is recorded as a null tag.
        dest.writeValue(timeInPast);
        dest.writeString(flightNumber);
        dest.writeValue(minDeliveryTime);
        dest.writeValue(freeChange);
        dest.writeLong(freeChangeExpireDate);
        dest.writeString(lastUpdateDate);
        dest.writeString(flightDate);
        dest.writeValue(resetFreeChangeFlag);
        dest.writeValue(active);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; any mismatch would shift every
     * later read onto the wrong bytes.
     */
    private FlightsDisruptionInfoList(final Parcel in) {
        // readValue returns a Boolean object, which is cast and unboxed; because the writer always
        // boxes a primitive, the value read here is never null.
        refundable = (boolean) in.readValue(Boolean.class.getClassLoader());
        pnrCreationDate = in.readString();
        statusUpdateDate = in.readString();
        flightExpireDate = in.readLong();
        status = in.readString();
        disruptionReason = in.readString();
        activeUpdateDate = in.readString();
        pnr = in.readString();
        insertDate = in.readString();
        // The cast is to Integer with no unboxing, so a null timeInPast comes back as null.
        timeInPast = (Integer) in.readValue(Integer.class.getClassLoader());
        flightNumber = in.readString();
        minDeliveryTime = (boolean) in.readValue(Boolean.class.getClassLoader());
        freeChange = (boolean) in.readValue(Boolean.class.getClassLoader());
        freeChangeExpireDate = in.readLong();
        lastUpdateDate = in.readString();
        flightDate = in.readString();
        resetFreeChangeFlag = (boolean) in.readValue(Boolean.class.getClassLoader());
        active = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Leaves every string null, both longs at 0 and all flags false; callers fill the fields
     * through the setters.
     */
    public FlightsDisruptionInfoList() {
    }
}
