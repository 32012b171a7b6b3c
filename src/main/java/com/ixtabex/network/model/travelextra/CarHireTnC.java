/*
 * Wraps a list of SubSection objects so that the list can be passed through a Parcel as one typed
 * list.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarHireTnC implements Parcelable {

	@Override
	public int describeContents() {
		return 0;
	}

	private List<SubSection> subSections;

	public List<SubSection> getSubSections() {
		return subSections;
	}

	/**
	 * Replaces the list reference, which may be null; a null list is written as a null marker.
	 */
	public void setSubSections(List<SubSection> subSections) {
		this.subSections = subSections;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes the element count and then each element's own parcel data.
		dest.writeTypedList(this.subSections);
	}

	public CarHireTnC() {
		// Starts with an empty list, so getSubSections returns non-null until setSubSections
		// replaces it.
		this.subSections = new ArrayList<SubSection>();
	}

	private CarHireTnC(Parcel in) {
		// A list written as null is read back as an empty list
		this.subSections = new ArrayList<SubSection>();
		// Each element is rebuilt through SubSection.CREATOR, in the order it was written.
		in.readTypedList(this.subSections, SubSection.CREATOR);
	}

	public static final Parcelable.Creator<CarHireTnC> CREATOR = new Parcelable.Creator<CarHireTnC>() {
		@Override
		public CarHireTnC createFromParcel(Parcel source) {
			return new CarHireTnC(source);
		}

		@Override
		public CarHireTnC[] newArray(int size) {
			return new CarHireTnC[size];
		}
	};
}
