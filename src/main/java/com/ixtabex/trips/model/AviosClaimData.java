/*
 * Holds a claim status, a points total and a list of ClaimModel entries, and passes them between
 * Android components as a Parcel. The parcel constructor reads back what writeToParcel writes, in
 * the same order: the status as an ordinal int, then the points, then the typed list. Equality and
 * hashing cover all three fields, so two instances with equal lists compare equal.
 */
package com.ixtabex.trips.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class AviosClaimData implements Parcelable {

	private ClaimStatus claimStatus;

	private int points;

	private List<ClaimModel> claimModelList;

	public AviosClaimData() {
		// Empty constructor.
	}

	public AviosClaimData(final ClaimStatus claimStatus, final int points, final List<ClaimModel> claimModelList) {
		this.claimStatus = claimStatus;
		this.points = points;
		this.claimModelList = claimModelList;
	}

	protected AviosClaimData(final Parcel in) {
		// A status is stored as its enum ordinal, with -1 for null. For example, AWARDED is
		// written as 2 and restored by values()[2], so reordering the ClaimStatus constants
		// changes what stored parcels decode to.
		final int tmpClaimStatus = in.readInt();
		this.claimStatus = tmpClaimStatus == -1 ? null : ClaimStatus.values()[tmpClaimStatus];
		this.points = in.readInt();
		// Reads the list that writeTypedList wrote, rebuilding each element through
		// ClaimModel.CREATOR.
		this.claimModelList = in.createTypedArrayList(ClaimModel.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(this.claimStatus == null ? -1 : this.claimStatus.ordinal());
		dest.writeInt(this.points);
		dest.writeTypedList(this.claimModelList);
	}

	public static final Creator<AviosClaimData> CREATOR = new Creator<AviosClaimData>() {
		@Override
		public AviosClaimData createFromParcel(final Parcel source) {
			return new AviosClaimData(source);
		}

		@Override
		public AviosClaimData[] newArray(final int size) {
			return new AviosClaimData[size];
		}
	};

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		// Because exact classes are compared, a subclass instance never equals an AviosClaimData,
		// even when its fields match.
		if (o == null || AviosClaimData.class != o.getClass()) {
			return false;
		}
		final AviosClaimData that = (AviosClaimData) o;
		return points == that.points &&
				claimStatus == that.claimStatus &&
				Objects.equals(claimModelList, that.claimModelList);
	}

	@Override
	public int hashCode() {
		return Objects.hash(claimStatus, points, claimModelList);
	}

	public List<ClaimModel> getClaimModelList() {
		return claimModelList;
	}

	public ClaimStatus getClaimStatus() {
		return claimStatus;
	}

	public int getPoints() {
		return points;
	}

	/**
	 * A null status falls back to the AWAITING colour, so callers always get a colour resource id.
	 */
	public int getStatusResourceColor() {
		if (claimStatus == null) {
			return ClaimStatus.AWAITING.getResColour();
		}
		return claimStatus.getResColour();
	}

	public void setClaimModelList(final List<ClaimModel> claimModelList) {
		this.claimModelList = claimModelList;
	}

	public void setClaimStatus(final ClaimStatus claimStatus) {
		this.claimStatus = claimStatus;
	}

	public void setPoints(final int points) {
		this.points = points;
	}
}
