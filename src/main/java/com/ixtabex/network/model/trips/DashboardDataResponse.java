/*
 * Wraps a list of DashboardResponse items and parcels it as a typed list, which is rebuilt through
 * DashboardResponse.CREATOR.
 */
package com.ixtabex.network.model.trips;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DashboardDataResponse implements Parcelable {

	/**
	 * Null until setData or unparceling fills it; it has no empty default.
	 */
	private List<DashboardResponse> data;

	public DashboardDataResponse() {
	}

	public List<DashboardResponse> getData() {
		return data;
	}

	public void setData(final List<DashboardResponse> data) {
		this.data = data;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the element count and then each element. A null list is written as a marker and
		// reads back as null.
		dest.writeTypedList(this.data);
	}

	protected DashboardDataResponse(Parcel in) {
		this.data = in.createTypedArrayList(DashboardResponse.CREATOR);
	}

	public static final Creator<DashboardDataResponse> CREATOR = new Creator<DashboardDataResponse>() {
		@Override
		public DashboardDataResponse createFromParcel(Parcel source) {
			return new DashboardDataResponse(source);
		}

		@Override
		public DashboardDataResponse[] newArray(int size) {
			return new DashboardDataResponse[size];
		}
	};
}
