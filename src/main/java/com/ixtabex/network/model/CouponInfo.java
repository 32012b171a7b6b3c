/*
 * Holds one ticket coupon: a coupon number, a check digit, a list of flight RPHs, a
 * reason-for-issuance object, the sold segment RPH, a coupon reference and a status. writeToParcel
 * and the private Parcel constructor handle these seven values in the same order, so any change
 * must be made on both sides. flightRPHs has no initial value: a default-built instance returns
 * null from getFlightRPHs until it is set, while one rebuilt from a Parcel always has a list.
 */
package com.ixtabex.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CouponInfo implements Parcelable {
	private String couponNumber;
    private String documentNumberCheckDigit;
	/**
	 * No initialiser, so this is null on a default-built instance; see the Parcel constructor for
	 * the other case.
	 */
	private List<String> flightRPHs;
	private ReasonForIssuance reasonForIssuance;
	private String soldFlightSegmentRPH;
    private String couponReference;
	private String status;

    public String getCouponNumber() {
        return couponNumber;
    }

    public String getCouponReference() {
        return couponReference;
    }

    public String getDocumentNumberCheckDigit() {
        return documentNumberCheckDigit;
    }

    public List<String> getFlightRPHs() {
        return flightRPHs;
    }

    public ReasonForIssuance getReasonForIssuance() {
        return reasonForIssuance;
    }

    public String getSoldFlightSegmentRPH() {
        return soldFlightSegmentRPH;
    }

	public String getStatus() {
		return status;
	}

	public void setCouponNumber(String couponNumber) {
		this.couponNumber = couponNumber;
	}

	public void setCouponReference(String couponReference) {
		this.couponReference = couponReference;
	}

	public void setDocumentNumberCheckDigit(String documentNumberCheckDigit) {
		this.documentNumberCheckDigit = documentNumberCheckDigit;
	}

	/**
	 * Stores the caller's list without copying it.
	 */
	public void setFlightRPHs(List<String> flightRPHs) {
		this.flightRPHs = flightRPHs;
	}

	public void setReasonForIssuance(ReasonForIssuance reasonForIssuance) {
		this.reasonForIssuance = reasonForIssuance;
	}

	public void setSoldFlightSegmentRPH(String soldFlightSegmentRPH) {
		this.soldFlightSegmentRPH = soldFlightSegmentRPH;
	}

	public void setStatus(String status) {
		this.status = status;
	}

//    constructors

	public CouponInfo() {
	}

	/**
	 * Reads the seven values in exactly the order writeToParcel wrote them; only CREATOR calls
	 * this.
	 */
	private CouponInfo(Parcel in) {
		this.couponNumber = in.readString();
		this.documentNumberCheckDigit = in.readString();
		// A new list is made first because readList appends into an existing list rather than
		// returning one.
		this.flightRPHs = new ArrayList<>();
		in.readList(this.flightRPHs, CouponInfo.class.getClassLoader());
		// Returns whatever concrete Parcelable writeParcelable recorded, or null if
		// reasonForIssuance was null when written.
		this.reasonForIssuance = in.readParcelable(CouponInfo.class.getClassLoader());
		this.soldFlightSegmentRPH = in.readString();
		this.couponReference = in.readString();
		this.status = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.couponNumber);
		dest.writeString(this.documentNumberCheckDigit);
		// The RPH strings go through the generic writeList, so each element carries a type tag
		// that readList uses to rebuild it.
		dest.writeList(this.flightRPHs);
		dest.writeParcelable(this.reasonForIssuance, flags);
		dest.writeString(this.soldFlightSegmentRPH);
		dest.writeString(this.couponReference);
		dest.writeString(this.status);
	}


	public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
		@Override
		public CouponInfo createFromParcel(Parcel source) {
			return new CouponInfo(source);
		}

		@Override
		public CouponInfo[] newArray(int size) {
			return new CouponInfo[size];
		}
	};

	}
