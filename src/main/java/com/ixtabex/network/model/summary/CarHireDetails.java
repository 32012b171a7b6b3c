/*
 * Holds a list of car-hire data, a list of car-hire summaries, a messages object and a status
 * code, and carries them as a Parcelable. Jackson's JsonIgnoreProperties lets JSON with extra keys
 * deserialize without failing. The parcel constructor fills the lists that the field initializers
 * create, so those initializers must stay.
 */
package com.ixtabex.network.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtabex.network.model.travelextra.Message;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CarHireDetails implements Parcelable {
    public static final Parcelable.Creator<CarHireDetails> CREATOR = new Parcelable.Creator<CarHireDetails>() {
        @Override
        public CarHireDetails createFromParcel(Parcel in) {
            return new CarHireDetails(in);
        }

        @Override
        public CarHireDetails[] newArray(int size) {
            return new CarHireDetails[size];
        }
    };

    /**
     * Both lists start empty, so the getters on a default instance return empty lists, not null,
     * until a setter replaces them.
     */
    private List<CarHireData> data = new ArrayList<CarHireData>();
    private List<CarHireSummary> carHireSummary = new ArrayList<CarHireSummary>();
    private Messages messages;
    private String statusCode;

    CarHireDetails(Parcel in) {
        // readList appends into an existing list. This works only because the field initializers
        // have already created the lists before this body runs.
        in.readList(this.data, CarHireDetails.class.getClassLoader());
        in.readList(this.carHireSummary, CarHireDetails.class.getClassLoader());
        this.statusCode = in.readString();
        // The Messages object is read with the class loader of Message from the travelextra
        // package. The read order (data, summaries, status, messages) must match writeToParcel.
        this.messages = in.readParcelable(Message.class.getClassLoader());
    }

    public List<CarHireData> getCarHireData() {
        return data;
    }

    public List<CarHireSummary> getCarHireSummary() {
        return carHireSummary;
    }

    public Messages getMessages() {
        return messages;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public void setCarHireData(List<CarHireData> data) {
        this.data = data;
    }

    public void setCarHireSummary(List<CarHireSummary> carHireSummary) {
        this.carHireSummary = carHireSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element together with its type, so readList can rebuild it.
        dest.writeList(this.data);
        dest.writeList(this.carHireSummary);
        dest.writeString(this.statusCode);
        dest.writeParcelable(this.messages, 0);
    }

    /**
     * Default constructor
     */
    public CarHireDetails() {
        super();
    }

}
