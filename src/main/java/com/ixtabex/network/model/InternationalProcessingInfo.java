/*
 * Records whether a traveler's documents are verified, as a boolean flag plus a
 * DocumentVerification value, together with an airport processing code, and moves them through
 * Android Parcels. Enums travel as their ordinal, with -1 for null, so the writer and the Parcel
 * constructor both depend on the order of the enum constants.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InternationalProcessingInfo  implements Parcelable {

    /**
     * toString returns the string passed to the constructor, which equals each constant's own
     * name.
     */
    public enum DocumentVerification {
        VERIFIED("VERIFIED"),
        NOT_VERIFIED("NOT_VERIFIED");

        private final String name;

        DocumentVerification(String s) {
            name = s;
        }

        public String toString() {
            return this.name;
        }
    }

    /**
     * Has a single constant, so its only valid ordinal is 0.
     */
    public enum AirportPassengerProcessingCode {
        CIAP("CIAP");

        private final String name;

        AirportPassengerProcessingCode(String s) {
            name = s;
        }

        public String toString() {
            return this.name;
        }
    }


    private boolean documentVerifiedInd;
    private DocumentVerification documentVerification;
    private AirportPassengerProcessingCode airportPassengerProcessingCode;

    public AirportPassengerProcessingCode getAirportPassengerProcessingCode() {
        return airportPassengerProcessingCode;
    }

    public DocumentVerification getDocumentVerification() {
        return documentVerification;
    }

    public boolean isDocumentVerifiedInd() {
        return documentVerifiedInd;
    }

    public void setAirportPassengerProcessingCode(AirportPassengerProcessingCode airportPassengerProcessingCode) {
        this.airportPassengerProcessingCode = airportPassengerProcessingCode;
    }

    public void setDocumentVerification(DocumentVerification documentVerification) {
        this.documentVerification = documentVerification;
    }

    public void setDocumentVerifiedInd(boolean documentVerifiedInd) {
        this.documentVerifiedInd = documentVerifiedInd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes as one byte, 1 for true and 0 for false; the reader treats only 1 as
        // true.
        dest.writeByte(this.documentVerifiedInd ? (byte) 1 : (byte) 0);
        // Null becomes -1; otherwise the ordinal is written, so NOT_VERIFIED is written as 1.
        dest.writeInt(this.documentVerification == null ? -1 : this.documentVerification.ordinal());
        dest.writeInt(this.airportPassengerProcessingCode == null ? -1 : this.airportPassengerProcessingCode.ordinal());
    }

    public InternationalProcessingInfo() { }

    private InternationalProcessingInfo(Parcel in) {
        this.documentVerifiedInd = in.readByte() == 1;
        int tmpVer = in.readInt();
        // Any negative value leaves the field null. Otherwise values()[n] maps the ordinal back,
        // so 1 restores NOT_VERIFIED, and an ordinal past the last constant throws
        // ArrayIndexOutOfBoundsException.
        if (tmpVer >= 0) {
            this.documentVerification = DocumentVerification.values()[tmpVer];
        }

        // Same scheme as above; the only non-negative value this writer produces is 0, for CIAP.
        int tmpApV = in.readInt();
        if (tmpApV >= 0) {
            this.airportPassengerProcessingCode = AirportPassengerProcessingCode.values()[tmpApV];
        }
    }

    public static final Creator<InternationalProcessingInfo> CREATOR = new Creator<InternationalProcessingInfo>() {
        @Override
        public InternationalProcessingInfo createFromParcel(Parcel source) {
            return new InternationalProcessingInfo(source);
        }

        @Override
        public InternationalProcessingInfo[] newArray(int size) {
            return new InternationalProcessingInfo[size];
        }
    };
}
