/*
 * Holds one payment card's holder name, number, address, type, series code, card code, expiry,
 * emails and issuer, and carries them between Android components as a Parcelable. writeToParcel
 * and the private Parcel constructor must move the fields in exactly the same order, because a
 * Parcel is read back by position. CREATOR hands that constructor to the framework. Equality and
 * hashing use only card code, number, type and expiry, so cards that differ only in holder,
 * address, emails, series code or issuer compare equal.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.data.remote.dto.EmailDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PaymentCard implements Parcelable {

    private CardHolderNameDetails cardHolderNameDetails;
    private CardNumber cardNumber;
    private Address address;
    private CardType cardType;
    private SeriesCode seriesCode;
    private String cardCode;
    private String expireDate;
    /**
     * Created up front so the Parcel constructor can fill it in place with readList; setEmails may
     * later replace it with any list, including null.
     */
    private List<EmailDto> emails = new ArrayList<>();
    private Issuer issuer;
    /**
     * Builds empty holder-name, number, address and type objects so callers can fill them through
     * the getters. Series code, issuer, card code and expiry stay null until set.
     */
    public PaymentCard() {
        cardHolderNameDetails = new CardHolderNameDetails();
        cardNumber = new CardNumber();
        address = new Address();
        cardType = new CardType();
    }

    /**
     * Reads in the order writeToParcel writes: card code, five nested parcelables, expiry, the
     * email list, then the issuer. A nested object that was null when written comes back null
     * here, not as an empty instance.
     */
    private PaymentCard(final Parcel in) {
        cardCode = in.readString();
        cardHolderNameDetails = in.readParcelable(PaymentCard.class.getClassLoader());
        cardNumber = in.readParcelable(PaymentCard.class.getClassLoader());
        address = in.readParcelable(PaymentCard.class.getClassLoader());
        cardType = in.readParcelable(PaymentCard.class.getClassLoader());
        seriesCode = in.readParcelable(PaymentCard.class.getClassLoader());
        expireDate = in.readString();
        // readList appends into the list already created by the field initializer, so the card
        // ends up with exactly the written entries.
        in.readList(emails, PaymentCard.class.getClassLoader());
        issuer = in.readParcelable(PaymentCard.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final PaymentCard that = (PaymentCard) o;
        // Uses the same four fields as hashCode, so equal cards also hash alike. Objects.equals
        // treats two nulls as equal, so two cards with all four fields unset are equal.
        return Objects.equals(cardCode, that.cardCode) && Objects.equals(cardNumber, that.cardNumber)
                && Objects.equals(cardType, that.cardType) && Objects.equals(expireDate, that.expireDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cardCode, cardNumber, cardType, expireDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(cardCode);
        // writeParcelable records each nested object's class name, which is why the reader passes
        // a class loader to readParcelable.
        dest.writeParcelable(cardHolderNameDetails, 1);
        dest.writeParcelable(cardNumber, 1);
        dest.writeParcelable(address, 1);
        dest.writeParcelable(cardType, 1);
        dest.writeParcelable(seriesCode, 1);
        dest.writeString(expireDate);
        dest.writeList(emails);
        dest.writeParcelable(issuer, 1);
    }

    /**
     * The framework calls createFromParcel to rebuild a card from a Parcel, and newArray to size
     * arrays of cards.
     */
    public static final Parcelable.Creator<PaymentCard> CREATOR = new Parcelable.Creator<PaymentCard>() {

        @Override
        public PaymentCard createFromParcel(final Parcel in) {
            return new PaymentCard(in);
        }

        @Override
        public PaymentCard[] newArray(final int size) {
            return new PaymentCard[size];
        }
    };

    public Address getAddress() {
        return address;
    }

    public String getCardCode() {
        return cardCode;
    }

    public CardHolderNameDetails getCardHolderNameDetails() {
        return cardHolderNameDetails;
    }

    public CardNumber getCardNumber() {
        return cardNumber;
    }

    public CardType getCardType() {
        return cardType;
    }

    public List<EmailDto> getEmails() {
        return emails;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public SeriesCode getSeriesCode() {
        return seriesCode;
    }

    public void setAddress(final Address address) {
        this.address = address;
    }

    public void setCardCode(final String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardHolderNameDetails(final CardHolderNameDetails cardHolderNameDetails) {
        this.cardHolderNameDetails = cardHolderNameDetails;
    }

    public void setCardNumber(final CardNumber cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(final CardType cardType) {
        this.cardType = cardType;
    }

    public void setEmails(final List<EmailDto> emails) {
        this.emails = emails;
    }

    public void setExpireDate(final String expireDate) {
        this.expireDate = expireDate;
    }

    public void setIssuer(final Issuer issuer) {
        this.issuer = issuer;
    }

    public void setSeriesCode(final SeriesCode seriesCode) {
        this.seriesCode = seriesCode;
    }
}
