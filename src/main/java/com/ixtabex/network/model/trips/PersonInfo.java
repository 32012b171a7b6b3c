/*
 * Holds a traveller's birth date, gender, flow text, a State value and a nested MandatoryFields
 * object, and round-trips them through an Android Parcel. writeToParcel and the private Parcel
 * constructor have to handle the same five values in the same order: state ordinal, flow, gender,
 * birth date, then the nested parcelable. CREATOR rebuilds instances through that constructor.
 * Only birth date and gender have setters.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonInfo implements Parcelable {
    private State state;
    private String birthDate;
    private String flow;
    private String gender;
    private MandatoryFields mandatoryFields;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getFlow() {
        return flow;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public MandatoryFields getMandatoryFields() {
        return mandatoryFields;
    }

    public State getState() {
        return state;
    }

    public PersonInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null state is written as -1 so the reader can tell it apart from ordinal 0. For
        // example, the third State constant is written as 2.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeString(this.flow);
        dest.writeString(this.gender);
        dest.writeString(this.birthDate);
        // writeParcelable stores the class name before the object, or a null marker, so a missing
        // MandatoryFields survives the round trip.
        dest.writeParcelable(this.mandatoryFields, 0);
    }

    private PersonInfo(Parcel in) {
        int tmpState = in.readInt();
        // The ordinal is looked up by position in State.values(), so the order of the State
        // constants is part of the parcel format.
        this.state = tmpState == -1 ? null : State.values()[tmpState];
        this.flow = in.readString();
        this.gender = in.readString();
        this.birthDate = in.readString();
        this.mandatoryFields = in.readParcelable(MandatoryFields.class.getClassLoader());
    }

    public static final Parcelable.Creator<PersonInfo> CREATOR = new Parcelable.Creator<PersonInfo>() {
        @Override
        public PersonInfo createFromParcel(Parcel source) {
            return new PersonInfo(source);
        }

        @Override
        public PersonInfo[] newArray(int size) {
            return new PersonInfo[size];
        }
    };
}
