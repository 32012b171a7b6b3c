/*
 * Holds the car hire state for a trip: the offered and booked car lists, the chosen product,
 * rental dates, flags for reservation, booking and payment outcomes, a booking reference and a
 * message. A Jackson annotation makes JSON binding skip properties the class does not declare. The
 * class is also Parcelable, so the same object can be passed between Android components. Setters
 * let callers update it step by step. writeToParcel and the private Parcel constructor copy all
 * twenty fields in one fixed order, and that order is the only contract between them.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON properties are ignored, so a payload that carries extra fields still maps onto this
 * class instead of raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CarHireBooking implements Parcelable {
    /**
     * Both lists start as empty ArrayLists. The Parcel constructor fills these same instances
     * instead of assigning new ones, so reading a parcel would fail if they started null.
     */
    private List<OfferedCarHireList> bookedCarHireList = new ArrayList<>();
    /**
     * These flags are Boolean wrappers and may be null; unboxing one directly, as in an if
     * condition, throws NullPointerException, so compare with Boolean.TRUE when reading them.
     */
    private Boolean offered;
    private Boolean carHireBooked;
    private List<OfferedCarHireList> offeredCarHireList = new ArrayList<>();
    private OfferedCarHireList bookedCarHireProduct;
    private String selectedCar;
    private String goldClubNum;
    private String tripType;
    /**
     * As an Integer this can be null, which is distinct from 0 days and survives parceling through
     * writeValue.
     */
    private Integer numCarHireDays;
    private String entryDate;
    private CarHireDataBean carHireDataBean;
    private Boolean bookingErrorAfterPayment;
    private String exitDate;
    private Boolean reservationError;
    private String carHireBookingReference;
    private Boolean bookingSuccess;
    private Boolean bookingError;
    private Boolean ancillaryAvail;
    /**
     * Has a getter but no setter in this class; like message, it is assigned here only by the
     * Parcel constructor.
     */
    private String driverDateOfBirth;
    private Message message;
    public static final Creator<CarHireBooking> CREATOR = new Creator<CarHireBooking>() {
        @Override
        public CarHireBooking createFromParcel(Parcel source) {
            return new CarHireBooking(source);
        }

        @Override
        public CarHireBooking[] newArray(int size) {
            return new CarHireBooking[size];
        }
    };

    public CarHireBooking() {
    }

    public Boolean getAncillaryAvail() {
        return ancillaryAvail;
    }

    public List<OfferedCarHireList> getBookedCarHireList() {
        return bookedCarHireList;
    }

    public OfferedCarHireList getBookedCarHireProduct() {
        return bookedCarHireProduct;
    }

    public Boolean getBookingError() {
        return bookingError;
    }

    public Boolean getBookingErrorAfterPayment() {
        return bookingErrorAfterPayment;
    }

    public Boolean getBookingSuccess() {
        return bookingSuccess;
    }

    public Boolean getCarHireBooked() {
        return carHireBooked;
    }

    public String getCarHireBookingReference() {
        return carHireBookingReference;
    }

    public CarHireDataBean getCarHireDataBean() {
        return carHireDataBean;
    }

    public String getDriverDateOfBirth() {
        return driverDateOfBirth;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getExitDate() {
        return exitDate;
    }

    public String getGoldClubNum() {
        return goldClubNum;
    }

    public Message getMessage() {
        return message;
    }

    public Integer getNumCarHireDays() {
        return numCarHireDays;
    }

    public Boolean getOffered() {
        return offered;
    }

    public List<OfferedCarHireList> getOfferedCarHireList() {
        return offeredCarHireList;
    }

    public Boolean getReservationError() {
        return reservationError;
    }

    public String getSelectedCar() {
        return selectedCar;
    }

    public String getTripType() {
        return tripType;
    }

    public void setAncillaryAvail(Boolean ancillaryAvail) {
        this.ancillaryAvail = ancillaryAvail;
    }

    public void setBookedCarHireList(List<OfferedCarHireList> bookedCarHireList) {
        this.bookedCarHireList = bookedCarHireList;
    }

    public void setBookedCarHireProduct(OfferedCarHireList bookedCarHireProduct) {
        this.bookedCarHireProduct = bookedCarHireProduct;
    }

    public void setBookingError(Boolean bookingError) {
        this.bookingError = bookingError;
    }

    public void setBookingErrorAfterPayment(Boolean bookingErrorAfterPayment) {
        this.bookingErrorAfterPayment = bookingErrorAfterPayment;
    }

    public void setBookingSuccess(Boolean bookingSuccess) {
        this.bookingSuccess = bookingSuccess;
    }

    public void setCarHireBooked(Boolean carHireBooked) {
        this.carHireBooked = carHireBooked;
    }

    public void setCarHireBookingReference(String carHireBookingReference) {
        this.carHireBookingReference = carHireBookingReference;
    }

    public void setCarHireDataBean(CarHireDataBean carHireDataBean) {
        this.carHireDataBean = carHireDataBean;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    public void setGoldClubNum(String goldClubNum) {
        this.goldClubNum = goldClubNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setNumCarHireDays(Integer numCarHireDays) {
        this.numCarHireDays = numCarHireDays;
    }

    public void setOffered(Boolean offered) {
        this.offered = offered;
    }

    /**
     * Replaces the list reference. Passing null makes getOfferedCarHireList return null, yet after
     * a parcel round trip the field comes back as an empty list; setBookedCarHireList behaves the
     * same way.
     */
    public void setOfferedCarHireList(List<OfferedCarHireList> offeredCarHireList) {
        this.offeredCarHireList = offeredCarHireList;
    }

    public void setReservationError(Boolean reservationError) {
        this.reservationError = reservationError;
    }

    public void setSelectedCar(String selectedCar) {
        this.selectedCar = selectedCar;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Booleans and the Integer go through writeValue, which tags each value with its type
        // and writes null as a tag of its own, so null flags come back as null rather than false.
        dest.writeTypedList(bookedCarHireList);
        dest.writeValue(this.offered);
        dest.writeValue(this.carHireBooked);
        dest.writeTypedList(offeredCarHireList);
        // writeParcelable stores the class name ahead of the contents, and readParcelable needs a
        // class loader that can find that class; this applies to the booked product, the data bean
        // and the message.
        dest.writeParcelable(this.bookedCarHireProduct, 0);
        dest.writeString(this.selectedCar);
        dest.writeString(this.goldClubNum);
        dest.writeString(this.tripType);
        dest.writeValue(this.numCarHireDays);
        dest.writeString(this.entryDate);
        dest.writeParcelable(this.carHireDataBean, 0);
        dest.writeValue(this.bookingErrorAfterPayment);
        dest.writeString(this.exitDate);
        dest.writeValue(this.reservationError);
        dest.writeString(this.carHireBookingReference);
        dest.writeValue(this.bookingSuccess);
        dest.writeValue(this.bookingError);
        dest.writeValue(this.ancillaryAvail);
        dest.writeString(this.driverDateOfBirth);
        dest.writeParcelable(this.message, 0);
    }

    /**
     * Private and reached only through CREATOR. Each read mirrors one write in writeToParcel at
     * the same position, so a new field has to be inserted at matching spots in both methods.
     */
    private CarHireBooking(Parcel in) {
        // Lists are filled in place, so they stay non-null even when written as null
        in.readTypedList(this.bookedCarHireList, OfferedCarHireList.CREATOR);
        // readValue returns Object, so this cast relies on writeToParcel having written a Boolean
        // at this position; reads and writes that fall out of order would throw ClassCastException
        // here.
        this.offered = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.carHireBooked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        in.readTypedList(this.offeredCarHireList, OfferedCarHireList.CREATOR);
        this.bookedCarHireProduct = in.readParcelable(OfferedCarHireList.class.getClassLoader());
        this.selectedCar = in.readString();
        this.goldClubNum = in.readString();
        this.tripType = in.readString();
        this.numCarHireDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.entryDate = in.readString();
        this.carHireDataBean = in.readParcelable(CarHireDataBean.class.getClassLoader());
        this.bookingErrorAfterPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.exitDate = in.readString();
        this.reservationError = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.carHireBookingReference = in.readString();
        this.bookingSuccess = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.bookingError = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ancillaryAvail = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.driverDateOfBirth = in.readString();
        this.message = in.readParcelable(Message.class.getClassLoader());
    }
}
