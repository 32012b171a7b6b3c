/*
 * Holds one travel document record: a state, a flow string, the document id, holder nationality,
 * expiry date and the MandatoryFields lists. It moves the record through Parcels, storing the
 * state as its enum position.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class Passport implements Parcelable {
    public static final Creator<Passport> CREATOR = new Creator<Passport>() {
        @Override
        public Passport createFromParcel(Parcel in) {
            return new Passport(in);
        }

        @Override
        public Passport[] newArray(int size) {
            return new Passport[size];
        }
    };

    public String getDocHolderNationality() {
        return docHolderNationality;
    }

    public String getDocId() {
        return docId;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getFlow() {
        return flow;
    }

    public MandatoryFields getMandatoryFields() {
        return mandatoryFields;
    }

    public State getState() {
        return state;
    }

    public void setDocHolderNationality(final String docHolderNationality) {
        this.docHolderNationality = docHolderNationality;
    }

    public void setDocId(final String docId) {
        this.docId = docId;
    }

    public void setExpireDate(final String expireDate) {
        this.expireDate = expireDate;
    }

    private State state;
    private String flow;
    private String docId;
    private String docHolderNationality;
    private String expireDate;
    private MandatoryFields mandatoryFields;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the enum ordinal, or -1 for null; for example, the second State constant is
        // written as 1. Reordering or inserting constants in State changes what an already written
        // ordinal decodes to.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeString(this.flow);
        dest.writeString(this.docId);
        dest.writeString(this.docHolderNationality);
        dest.writeString(this.expireDate);
        // mandatoryFields is written with flags 0 and may be null.
        dest.writeParcelable(this.mandatoryFields, 0);
    }

    public Passport() {
    }

    private Passport(Parcel in) {
        int tmpState = in.readInt();
        // Maps -1 back to null and any other value to State.values()[value]; a value outside that
        // range throws ArrayIndexOutOfBoundsException.
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.flow = in.readString();
        this.docId = in.readString();
        this.docHolderNationality = in.readString();
        this.expireDate = in.readString();
        this.mandatoryFields =
                in.readParcelable(MandatoryFields.class.getClassLoader());
    }

}
