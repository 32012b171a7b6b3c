/*
 * Holds one record with a traveler reference, ticket documents, payment details, a flight segment
 * total, a type string, a quantity and an rph. The two lists start as empty ArrayLists at
 * declaration, and the private Parcel constructor relies on this because readList fills an
 * existing list. writeToParcel and that constructor move the fields in one shared order, which
 * puts rph before quantity. CREATOR rebuilds instances from a parcel.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Emdinfo implements Parcelable {

    private TravelerRefNumber travelerRefNumber;
    /**
     * Non-null until a setter replaces it. The parcel constructor appends into this same list.
     */
    private List<TicketDocument> ticketDocuments = new ArrayList<TicketDocument>();
    private int totalFltSegQty;
    private String emdtype;
    private List<PaymentDetail> paymentDetails = new ArrayList<PaymentDetail>();
    private int quantity;
    private String rph;

    /**
     *
     * @return
     *     The travelerRefNumber
     */
    public TravelerRefNumber getTravelerRefNumber() {
        return travelerRefNumber;
    }

    /**
     *
     * @return
     *     The ticketDocuments
     */
    public List<TicketDocument> getTicketDocuments() {
        return ticketDocuments;
    }

    /**
     *
     * @return
     *     The totalFltSegQty
     */
    public int getTotalFltSegQty() {
        return totalFltSegQty;
    }

    /**
     *
     * @return
     *     The emdtype
     */
    public String getEmdtype() {
        return emdtype;
    }

    /**
     *
     * @return
     *     The paymentDetails
     */
    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    /**
     *
     * @return
     *     The quantity
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     *
     * @return
     *     The rph
     */
    public String getRph() {
        return rph;
    }

    /**
     *
     * @param travelerRefNumber
     *     The travelerRefNumber
     */
    public void setTravelerRefNumber(TravelerRefNumber travelerRefNumber) {
        this.travelerRefNumber = travelerRefNumber;
    }

    /**
     *
     * @param ticketDocuments
     *     The ticketDocuments
     */
    public void setTicketDocuments(List<TicketDocument> ticketDocuments) {
        // Replaces the list outright, so passing null drops the default empty list.
        this.ticketDocuments = ticketDocuments;
    }

    /**
     *
     * @param totalFltSegQty
     *     The totalFltSegQty
     */
    public void setTotalFltSegQty(int totalFltSegQty) {
        this.totalFltSegQty = totalFltSegQty;
    }

    /**
     *
     * @param emdtype
     *     The emdtype
     */
    public void setEmdtype(String emdtype) {
        this.emdtype = emdtype;
    }

    /**
     *
     * @param paymentDetails
     *     The paymentDetails
     */
    public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
        this.paymentDetails = paymentDetails;
    }

    /**
     *
     * @param quantity
     *     The quantity
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     *
     * @param rph
     *     The rph
     */
    public void setRph(String rph) {
        this.rph = rph;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order is reference, tickets, segment count, type, payments, rph, then quantity. The
        // parcel constructor must read the same sequence.
        dest.writeParcelable(this.travelerRefNumber, flags);
        dest.writeList(this.ticketDocuments);
        dest.writeInt(totalFltSegQty);
        dest.writeString(emdtype);
        dest.writeList(paymentDetails);
        dest.writeString(rph);
        dest.writeInt(quantity);
    }

    public Emdinfo() {
    }

    private Emdinfo(final Parcel source) {
        // Emdinfo's class loader resolves the Parcelable and list element classes.
        this.travelerRefNumber = source.readParcelable(Emdinfo.class.getClassLoader());
        source.readList(this.ticketDocuments, Emdinfo.class.getClassLoader());
        totalFltSegQty = source.readInt();
        emdtype = source.readString();
        source.readList(paymentDetails, Emdinfo.class.getClassLoader());
        // rph comes before quantity, mirroring the write order rather than the field order.
        rph = source.readString();
        quantity = source.readInt();
    }

    public static final Creator<Emdinfo> CREATOR = new Creator<Emdinfo>() {

        @Override
        public Emdinfo createFromParcel(final Parcel source) {
            return new Emdinfo(source);
        }

        @Override
        public Emdinfo[] newArray(final int size) {
            return new Emdinfo[size];
        }
    };

}
