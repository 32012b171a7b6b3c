/*
 * Holds the attributes of a hire car offer: equipment flags such as air conditioning or power
 * steering, passenger, child and baggage capacities, a full amount and a percentage discount,
 * promotion data and hire terms. Every attribute is a boxed type or a reference, so each one can
 * be absent on its own, and a no-argument instance starts with all of them null. Apart from
 * accessors, the only logic is the Parcelable round trip. In it, writeToParcel and the private
 * Parcel constructor must visit the same 37 fields in the same order, with matching write and read
 * calls.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class Details implements Parcelable {

    /**
     * Feature flags are Boolean, not boolean, so null can mean "not supplied" as distinct from
     * false. Unboxing a null into a boolean throws a NullPointerException.
     */
    private Boolean v8Engine;
    private Boolean tiltSteering;
    private Boolean amFmStereo;
    /**
     * Capacities are Integer for the same reason: null stays apart from 0, and unboxing null into
     * an int throws.
     */
    private Integer baggageQuantity;
    private Integer numberOfChildrenMax;
    /**
     * This is the only protected field, so subclasses and classes in this package can read or
     * replace it without the setter.
     */
    protected Promotions promotions;
    private Boolean antiTheft;
    private Boolean bucketSeats;
    /**
     * Float keeps a missing amount as null rather than 0.0. Nothing in this class derives
     * fullAmount and percentageDiscount from each other.
     */
    private Float fullAmount;
    private Boolean dualMirrors;
    private Float percentageDiscount;
    private Boolean sunroof;
    private Boolean powerDriversSeat;
    private Boolean cassettePlayer;
    private Boolean centralLocking;
    private Boolean powerMirrors;
    private Integer passengerQuantity;
    private String promotionText;
    private Boolean powerBrakes;
    /**
     * This field is a nested Parcelable written with writeParcelable, so its class needs a CREATOR
     * for the read side to rebuild it.
     */
    private CarHireTnC carHireProductTermsAndConds;
    private Boolean v6Engine;
    private Boolean cdPlayer;
    private Boolean dualAirCon;
    private Integer numberOfChildrenInComfort;
    private String categoryType;
    private Boolean airConditioning;
    private Boolean powerSteering;
    private Boolean cruiseControl;
    private Boolean antiSkidDevice;
    private Boolean antiLockBrakes;
    /**
     * Adult and child counts each come as a maximum and an in-comfort figure. The class stores
     * them separately and does not compare the two.
     */
    private Integer numberOfAdultsMax;
    private Integer numberOfAdultsInComfort;
    private Boolean powerWindows;
    /**
     * The small and large baggage counts sit beside the general baggageQuantity; nothing here sums
     * or compares them.
     */
    private Integer smallBaggageQuantity;
    private Integer largeBaggageQuantity;
    private Boolean airBag;
    private Boolean dualAirbag;

    /**
     * Getters return the stored boxed value unchanged, null included, with no default applied.
     */
    public Boolean getAirBag() {
        return airBag;
    }

    public Boolean getAirConditioning() {
        return airConditioning;
    }

    @SuppressWarnings("unused")
    public Boolean getAmFmStereo() {
        return amFmStereo;
    }

    public Boolean getAntiLockBrakes() {
        return antiLockBrakes;
    }

    public Boolean getAntiSkidDevice() {
        return antiSkidDevice;
    }

    @SuppressWarnings("unused")
    public Boolean getAntiTheft() {
        return antiTheft;
    }

    public Integer getBaggageQuantity() {
        return baggageQuantity;
    }

    @SuppressWarnings("unused")
    public Boolean getBucketSeats() {
        return bucketSeats;
    }

    public CarHireTnC getCarHireProductTermsAndConds() {
        return carHireProductTermsAndConds;
    }

    @SuppressWarnings("unused")
    public Boolean getCassettePlayer() {
        return cassettePlayer;
    }

    public String getCategoryType() {
        return categoryType;
    }

    @SuppressWarnings("unused")
    public Boolean getCdPlayer() {
        return cdPlayer;
    }

    public Boolean getCentralLocking() {
        return centralLocking;
    }

    public Boolean getCruiseControl() {
        return cruiseControl;
    }

    public Boolean getDualAirCon() {
        return dualAirCon;
    }

    public Boolean getDualAirbag() {
        return dualAirbag;
    }

    @SuppressWarnings("unused")
    public Boolean getDualMirrors() {
        return dualMirrors;
    }

    public Float getFullAmount() {
        return fullAmount;
    }

    public Integer getLargeBaggageQuantity() {
        return largeBaggageQuantity;
    }

    public Integer getNumberOfAdultsInComfort() {
        return numberOfAdultsInComfort;
    }

    public Integer getNumberOfAdultsMax() {
        return numberOfAdultsMax;
    }

    public Integer getNumberOfChildrenInComfort() {
        return numberOfChildrenInComfort;
    }

    public Integer getNumberOfChildrenMax() {
        return numberOfChildrenMax;
    }

    public Integer getPassengerQuantity() {
        return passengerQuantity;
    }

    public Float getPercentageDiscount() {
        return percentageDiscount;
    }

    public Boolean getPowerBrakes() {
        return powerBrakes;
    }

    @SuppressWarnings("unused")
    public Boolean getPowerDriversSeat() {
        return powerDriversSeat;
    }

    public Boolean getPowerMirrors() {
        return powerMirrors;
    }

    @SuppressWarnings("unused")
    public Boolean getPowerSteering() {
        return powerSteering;
    }

    public Boolean getPowerWindows() {
        return powerWindows;
    }

    @SuppressWarnings("unused")
    public String getPromotionText() {
        return promotionText;
    }

    @SuppressWarnings("unused")
    public Promotions getPromotions() {
        return promotions;
    }

    public Integer getSmallBaggageQuantity() {
        return smallBaggageQuantity;
    }

    @SuppressWarnings("unused")
    public Boolean getSunroof() {
        return sunroof;
    }

    @SuppressWarnings("unused")
    public Boolean getTiltSteering() {
        return tiltSteering;
    }

    public Boolean getV6Engine() {
        return v6Engine;
    }

    public Boolean getV8Engine() {
        return v8Engine;
    }

    /**
     * Setters store the argument as given, null included; nothing checks or converts it.
     */
    public void setAirBag(final Boolean airBag) {
        this.airBag = airBag;
    }

    public void setAirConditioning(final Boolean airConditioning) {
        this.airConditioning = airConditioning;
    }

    public void setAmFmStereo(final Boolean amFmStereo) {
        this.amFmStereo = amFmStereo;
    }

    public void setAntiLockBrakes(final Boolean antiLockBrakes) {
        this.antiLockBrakes = antiLockBrakes;
    }

    public void setAntiSkidDevice(final Boolean antiSkidDevice) {
        this.antiSkidDevice = antiSkidDevice;
    }

    public void setAntiTheft(final Boolean antiTheft) {
        this.antiTheft = antiTheft;
    }

    public void setBaggageQuantity(final Integer baggageQuantity) {
        this.baggageQuantity = baggageQuantity;
    }

    public void setBucketSeats(final Boolean bucketSeats) {
        this.bucketSeats = bucketSeats;
    }

    public void setCarHireProductTermsAndConds(
            final CarHireTnC carHireProductTermsAndConds) {
        this.carHireProductTermsAndConds = carHireProductTermsAndConds;
    }

    public void setCassettePlayer(final Boolean cassettePlayer) {
        this.cassettePlayer = cassettePlayer;
    }

    public void setCategoryType(final String categoryType) {
        this.categoryType = categoryType;
    }

    public void setCdPlayer(final Boolean cdPlayer) {
        this.cdPlayer = cdPlayer;
    }

    public void setCentralLocking(final Boolean centralLocking) {
        this.centralLocking = centralLocking;
    }

    public void setCruiseControl(final Boolean cruiseControl) {
        this.cruiseControl = cruiseControl;
    }

    public void setDualAirCon(final Boolean dualAirCon) {
        this.dualAirCon = dualAirCon;
    }

    public void setDualAirbag(final Boolean dualAirbag) {
        this.dualAirbag = dualAirbag;
    }

    public void setDualMirrors(final Boolean dualMirrors) {
        this.dualMirrors = dualMirrors;
    }

    public void setFullAmount(final Float fullAmount) {
        this.fullAmount = fullAmount;
    }

    public void setLargeBaggageQuantity(final Integer largeBaggageQuantity) {
        this.largeBaggageQuantity = largeBaggageQuantity;
    }

    public void setNumberOfAdultsInComfort(final Integer numberOfAdultsInComfort) {
        this.numberOfAdultsInComfort = numberOfAdultsInComfort;
    }

    public void setNumberOfAdultsMax(final Integer numberOfAdultsMax) {
        this.numberOfAdultsMax = numberOfAdultsMax;
    }

    public void setNumberOfChildrenInComfort(final Integer numberOfChildrenInComfort) {
        this.numberOfChildrenInComfort = numberOfChildrenInComfort;
    }

    public void setNumberOfChildrenMax(final Integer numberOfChildrenMax) {
        this.numberOfChildrenMax = numberOfChildrenMax;
    }

    public void setPassengerQuantity(final Integer passengerQuantity) {
        this.passengerQuantity = passengerQuantity;
    }

    public void setPercentageDiscount(final Float percentageDiscount) {
        this.percentageDiscount = percentageDiscount;
    }

    public void setPowerBrakes(final Boolean powerBrakes) {
        this.powerBrakes = powerBrakes;
    }

    public void setPowerDriversSeat(final Boolean powerDriversSeat) {
        this.powerDriversSeat = powerDriversSeat;
    }

    public void setPowerMirrors(final Boolean powerMirrors) {
        this.powerMirrors = powerMirrors;
    }

    public void setPowerSteering(final Boolean powerSteering) {
        this.powerSteering = powerSteering;
    }

    public void setPowerWindows(final Boolean powerWindows) {
        this.powerWindows = powerWindows;
    }

    public void setPromotionText(final String promotionText) {
        this.promotionText = promotionText;
    }

    public void setPromotions(final Promotions promotions) {
        this.promotions = promotions;
    }

    public void setSmallBaggageQuantity(final Integer smallBaggageQuantity) {
        this.smallBaggageQuantity = smallBaggageQuantity;
    }

    public void setSunroof(final Boolean sunroof) {
        this.sunroof = sunroof;
    }

    public void setTiltSteering(final Boolean tiltSteering) {
        this.tiltSteering = tiltSteering;
    }

    public void setV6Engine(final Boolean v6Engine) {
        this.v6Engine = v6Engine;
    }

    public void setV8Engine(final Boolean v8Engine) {
        this.v8Engine = v8Engine;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the wire format. A Parcel carries no field names, so adding,
     * removing or reordering a line here without the same change in Details(Parcel) shifts every
     * later read. For example, dropping the tiltSteering write makes the constructor put
     * amFmStereo's value into tiltSteering, and so on down the list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before each boxed value, which lets null survive and lets
        // readValue rebuild a Boolean, Integer or Float.
        dest.writeValue(this.v8Engine);
        dest.writeValue(this.tiltSteering);
        dest.writeValue(this.amFmStereo);
        dest.writeValue(this.baggageQuantity);
        dest.writeValue(this.numberOfChildrenMax);
        // writeParcelable records the nested object's class name, or a null marker, before its
        // contents. Flags 0 asks for no return-value handling.
        dest.writeParcelable(this.promotions, 0);
        dest.writeValue(this.antiTheft);
        dest.writeValue(this.bucketSeats);
        dest.writeValue(this.fullAmount);
        dest.writeValue(this.dualMirrors);
        dest.writeValue(this.percentageDiscount);
        dest.writeValue(this.sunroof);
        dest.writeValue(this.powerDriversSeat);
        dest.writeValue(this.cassettePlayer);
        dest.writeValue(this.centralLocking);
        dest.writeValue(this.powerMirrors);
        dest.writeValue(this.passengerQuantity);
        // The two strings use writeString, not writeValue, so the read side must call readString
        // at the same position.
        dest.writeString(this.promotionText);
        dest.writeValue(this.powerBrakes);
        dest.writeParcelable(this.carHireProductTermsAndConds, 0);
        dest.writeValue(this.v6Engine);
        dest.writeValue(this.cdPlayer);
        dest.writeValue(this.dualAirCon);
        dest.writeValue(this.numberOfChildrenInComfort);
        dest.writeString(this.categoryType);
        dest.writeValue(this.airConditioning);
        dest.writeValue(this.powerSteering);
        dest.writeValue(this.cruiseControl);
        dest.writeValue(this.antiSkidDevice);
        dest.writeValue(this.antiLockBrakes);
        dest.writeValue(this.numberOfAdultsMax);
        dest.writeValue(this.numberOfAdultsInComfort);
        dest.writeValue(this.powerWindows);
        dest.writeValue(this.smallBaggageQuantity);
        dest.writeValue(this.largeBaggageQuantity);
        dest.writeValue(this.airBag);
        dest.writeValue(this.dualAirbag);
    }

    /**
     * Leaves all 37 fields null, so every getter returns null until a setter fills that field.
     */
    public Details() {
    }

    /**
     * The constructor is private, so CREATOR.createFromParcel is the only way to rebuild a Details
     * from a Parcel. Each line mirrors the write at the same position in writeToParcel.
     */
    private Details(Parcel in) {
        // readValue returns Object, and the cast is right only because this slot was written from
        // a Boolean or null. If the slots fall out of step, the result is a ClassCastException or
        // a silently wrong value.
        this.v8Engine = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.tiltSteering = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.amFmStereo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.baggageQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberOfChildrenMax = (Integer) in.readValue(Integer.class.getClassLoader());
        // The class loader lets readParcelable find the nested type's CREATOR from the stored
        // class name. A null written earlier comes back as null.
        this.promotions = in.readParcelable(Promotions.class.getClassLoader());
        this.antiTheft = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bucketSeats = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.fullAmount = (Float) in.readValue(Float.class.getClassLoader());
        this.dualMirrors = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.percentageDiscount = (Float) in.readValue(Float.class.getClassLoader());
        this.sunroof = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.powerDriversSeat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cassettePlayer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.centralLocking = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.powerMirrors = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.passengerQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promotionText = in.readString();
        this.powerBrakes = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // This is the second nested Parcelable, read between powerBrakes and v6Engine to match the
        // write order.
        this.carHireProductTermsAndConds = in.readParcelable(CarHireTnC.class.getClassLoader());
        this.v6Engine = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cdPlayer = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.dualAirCon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.numberOfChildrenInComfort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.categoryType = in.readString();
        this.airConditioning = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.powerSteering = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cruiseControl = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.antiSkidDevice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.antiLockBrakes = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.numberOfAdultsMax = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberOfAdultsInComfort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.powerWindows = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.smallBaggageQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.largeBaggageQuantity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.airBag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // This is the last read. If the write and read counts differ, anything an enclosing object
        // reads from the same Parcel after this starts at the wrong offset.
        this.dualAirbag = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android uses to rebuild a Details from a Parcel; newArray
     * supplies typed arrays for reading several Details.
     */
    public static final Parcelable.Creator<Details> CREATOR = new Parcelable.Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel source) {
            return new Details(source);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };
}
