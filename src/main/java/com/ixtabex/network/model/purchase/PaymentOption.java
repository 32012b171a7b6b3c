/*
 * Model of one selectable payment option, filled from JSON by Jackson, passed between Android
 * components as a Parcelable and ordered by sortOrder. Three getters fall back to a second field
 * when their own is null: card code falls back to code, card name to value, and type code to
 * cardCode. equals and hashCode use the six string fields and sortOrder, and leave out the flags,
 * sizes and authorization. canRequestDcc is true only when authorization is PAYMENTHUB.
 */
package com.ixtabex.network.model.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Properties in the JSON that have no matching field here are skipped instead of failing the whole
 * parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentOption implements Parcelable, Comparable<PaymentOption> {
    public enum PaymentOptionAuthorization {
        REALEX,
        PAYMENTHUB
    }
    private String paymentTypeCode;
    private String paymentCardName;
    private String paymentCardCode;
    private String value;
    private boolean cvvRequired;
    private boolean issueNumberRequired;
    private boolean elvRequired;
    private int maxSize;
    private int minSize;
    private String code;
    private String cardCode;
    private int sortOrder;
    /**
     * Null when no authorization was set; canRequestDcc then answers false, as it does for REALEX.
     */
    @Nullable
    private PaymentOptionAuthorization authorization;

    public boolean canRequestDcc() {
        return authorization == PaymentOptionAuthorization.PAYMENTHUB;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PaymentOption that = (PaymentOption) o;

        // Compares raw fields, not the fallback getters. An option with paymentCardCode null and
        // code "X" is unequal to one with paymentCardCode "X" and code null, even though
        // getPaymentCardCode returns "X" for both.
        return sortOrder == that.sortOrder
                && (paymentTypeCode != null ? paymentTypeCode.equals(that.paymentTypeCode) : that.paymentTypeCode == null)
                && (paymentCardName != null ? paymentCardName.equals(that.paymentCardName) : that.paymentCardName == null)
                && (paymentCardCode != null ? paymentCardCode.equals(that.paymentCardCode) : that.paymentCardCode == null)
                && (value != null ? value.equals(that.value) : that.value == null)
                && (code != null ? code.equals(that.code) : that.code == null)
                && (cardCode != null ? cardCode.equals(that.cardCode) : that.cardCode == null);
    }

    @Nullable
    public PaymentOptionAuthorization getAuthorization() {
        return authorization;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCode() {
        return code;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public String getPaymentCardCode() {
        // For example, paymentCardCode null and code "X" gives "X"; when both are null the result
        // is null.
        return paymentCardCode == null ? code : paymentCardCode;
    }

    public String getPaymentCardName() {
        return paymentCardName == null ? value : paymentCardName;
    }

    public String getPaymentTypeCode() {
        return paymentTypeCode == null ? cardCode : paymentTypeCode;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Built from exactly the fields that equals compares, so equal options always hash alike.
        // Each step multiplies by 31 and adds the next field's hash, or 0 for null.
        int result = paymentTypeCode != null ? paymentTypeCode.hashCode() : 0;
        result = 31 * result + (paymentCardName != null ? paymentCardName.hashCode() : 0);
        result = 31 * result + (paymentCardCode != null ? paymentCardCode.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (cardCode != null ? cardCode.hashCode() : 0);
        result = 31 * result + sortOrder;
        return result;
    }

    public boolean isCvvRequired() {
        return cvvRequired;
    }

    public boolean isElvRequired() {
        return elvRequired;
    }

    public boolean isIssueNumberRequired() {
        return issueNumberRequired;
    }

    public void setAuthorization(@Nullable final PaymentOptionAuthorization authorization) {
        this.authorization = authorization;
    }

    public void setCardCode(final String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setCvvRequired(final boolean cvvRequired) {
        this.cvvRequired = cvvRequired;
    }

    public void setElvRequired(final boolean elvRequired) {
        this.elvRequired = elvRequired;
    }

    public void setIssueNumberRequired(final boolean issueNumberRequired) {
        this.issueNumberRequired = issueNumberRequired;
    }

    public void setMaxSize(final int maxSize) {
        this.maxSize = maxSize;
    }

    public void setMinSize(final int minSize) {
        this.minSize = minSize;
    }

    public void setPaymentCardCode(final String paymentCardCode) {
        this.paymentCardCode = paymentCardCode;
    }

    public void setPaymentCardName(final String paymentCardName) {
        this.paymentCardName = paymentCardName;
    }

    public void setPaymentTypeCode(final String paymentTypeCode) {
        this.paymentTypeCode = paymentTypeCode;
    }

    public void setSortOrder(final int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setValue(final String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Uses the fallback getter, so the text is paymentCardName, or value when the name is
        // null.
        return getPaymentCardName();
    }

    //----------------------------------------------------------------------------------------------
    // Parcelable
    //----------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Each boolean goes out as one byte, 1 or 0, and the parcel constructor reads any non-zero
        // byte as true.
        dest.writeByte(cvvRequired ? (byte) 1 : 0);
        dest.writeByte(issueNumberRequired ? (byte) 1 : 0);
        dest.writeByte(elvRequired ? (byte) 1 : 0);
        dest.writeInt(maxSize);
        dest.writeInt(minSize);
        // The write order must match the parcel constructor exactly. Authorization is written last
        // as its name, or null when absent.
        dest.writeString(paymentTypeCode);
        dest.writeString(paymentCardName);
        dest.writeString(paymentCardCode);
        dest.writeString(value);
        dest.writeString(code);
        dest.writeString(cardCode);
        dest.writeInt(sortOrder);
        dest.writeString(authorization == null ? null : authorization.name());
    }

    public PaymentOption() {
        //default constructor
    }

    @Override
    public int compareTo(@NonNull final PaymentOption another) {
        // A smaller sortOrder sorts first: 3 against 5 gives -2. This ordering looks only at
        // sortOrder, so it can report two options as equal that equals treats as different.
        return sortOrder - another.getSortOrder();
    }

    private PaymentOption(final Parcel in) {
        // Reads must mirror writeToParcel one for one; inserting a field in only one of them
        // shifts every later value.
        cvvRequired = in.readByte() != 0;
        issueNumberRequired = in.readByte() != 0;
        elvRequired = in.readByte() != 0;
        maxSize = in.readInt();
        minSize = in.readInt();
        paymentTypeCode = in.readString();
        paymentCardName = in.readString();
        paymentCardCode = in.readString();
        value = in.readString();
        code = in.readString();
        cardCode = in.readString();
        sortOrder = in.readInt();
        final String authorizationName = in.readString();
        // valueOf throws IllegalArgumentException for a name that matches no constant; names
        // written by name() above map back to the same constant.
        authorization = authorizationName == null ? null : PaymentOptionAuthorization.valueOf(authorizationName);
    }

    /**
     * Android uses this creator to rebuild options, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<PaymentOption> CREATOR = new Parcelable.Creator<PaymentOption>() {
        @Override
        public PaymentOption createFromParcel(final Parcel source) {
            return new PaymentOption(source);
        }

        @Override
        public PaymentOption[] newArray(final int size) {
            return new PaymentOption[size];
        }
    };
}
