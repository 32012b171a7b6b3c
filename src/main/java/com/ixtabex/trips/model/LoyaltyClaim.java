/*
 * Records a claim made against a flight: its status, reference, date and points, with the points
 * kept as a string. Flight writes it as a nested Parcelable. The parcel constructor reads the
 * status ordinal first and then the three strings, in the same order as writeToParcel.
 */
package com.ixtabex.trips.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LoyaltyClaim implements Parcelable {

	private ClaimStatus status;

	private String claimReference;

	private String claimDate;

	private String points;

	public LoyaltyClaim() {
		// Empty constructor.
	}

	protected LoyaltyClaim(final Parcel in) {
		final int tmpStatus = in.readInt();
		// -1 stands for a null status, and any other value is a ClaimStatus ordinal, so AWAITING
		// round-trips as 1.
		this.status = tmpStatus == -1 ? null : ClaimStatus.values()[tmpStatus];
		this.claimReference = in.readString();
		this.claimDate = in.readString();
		this.points = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(this.status == null ? -1 : this.status.ordinal());
		dest.writeString(this.claimReference);
		dest.writeString(this.claimDate);
		dest.writeString(this.points);
	}

	public static final Creator<LoyaltyClaim> CREATOR = new Creator<LoyaltyClaim>() {
		@Override
		public LoyaltyClaim createFromParcel(final Parcel source) {
			return new LoyaltyClaim(source);
		}

		@Override
		public LoyaltyClaim[] newArray(final int size) {
			return new LoyaltyClaim[size];
		}
	};

	/**
	 * Returns the same static CREATOR field, for callers that use a getter rather than the field.
	 */
	public static Creator<LoyaltyClaim> getCREATOR() {
		return CREATOR;
	}

	public String getClaimDate() {
		return claimDate;
	}

	public String getClaimReference() {
		return claimReference;
	}

	public String getPoints() {
		return points;
	}

	public ClaimStatus getStatus() {
		return status;
	}

	public void setClaimDate(final String claimDate) {
		this.claimDate = claimDate;
	}

	public void setClaimReference(final String claimReference) {
		this.claimReference = claimReference;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public void setStatus(final ClaimStatus status) {
		this.status = status;
	}
}
