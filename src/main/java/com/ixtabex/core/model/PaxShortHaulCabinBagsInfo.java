/*
 * Holds a passenger's short-haul cabin bag total as a BigDecimal together with its per-leg summary
 * entries. equals and hashCode are based on both fields. The class parcels both so the block can
 * travel inside PaxInfo.
 */
package com.ixtabex.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class PaxShortHaulCabinBagsInfo implements Parcelable {
    private BigDecimal total;
    private List<PaxShortHaulCabinBagsSummary> shortHaulCabinBagsSummary;

    public PaxShortHaulCabinBagsInfo(BigDecimal total, List<PaxShortHaulCabinBagsSummary> shortHaulCabinBagsSummary) {
        this.total = total;
        this.shortHaulCabinBagsSummary = shortHaulCabinBagsSummary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PaxShortHaulCabinBagsInfo that = (PaxShortHaulCabinBagsInfo) o;
        // BigDecimal.equals compares scale as well as value, so totals of 1.0 and 1.00 are
        // unequal. List equality compares elements with their own equals.
        // PaxShortHaulCabinBagsSummary keeps Object's identity comparison, so two lists match only
        // when they hold the same instances in the same order.
        return Objects.equals(total, that.total) && Objects.equals(shortHaulCabinBagsSummary, that.shortHaulCabinBagsSummary);
    }

    public List<PaxShortHaulCabinBagsSummary> getShortHaulCabinBagsSummary() {
        return shortHaulCabinBagsSummary;
    }

    public BigDecimal getTotal() {
        return total;
    }

    @Override
    public int hashCode() {
        return Objects.hash(total, shortHaulCabinBagsSummary);
    }

    public void setShortHaulCabinBagsSummary(List<PaxShortHaulCabinBagsSummary> shortHaulCabinBagsSummary) {
        this.shortHaulCabinBagsSummary = shortHaulCabinBagsSummary;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the BigDecimal through Java serialization because Parcel has no direct decimal
		// writer. The Parcel constructor must call readSerializable first to match this order.
		dest.writeSerializable(this.total);
		dest.writeTypedList(this.shortHaulCabinBagsSummary);
	}

	public PaxShortHaulCabinBagsInfo() {
	}

	protected PaxShortHaulCabinBagsInfo(Parcel in) {
		this.total = (BigDecimal) in.readSerializable();
		this.shortHaulCabinBagsSummary = in.createTypedArrayList(PaxShortHaulCabinBagsSummary.CREATOR);
	}

	public static final Creator<PaxShortHaulCabinBagsInfo> CREATOR = new Creator<PaxShortHaulCabinBagsInfo>() {
		@Override
		public PaxShortHaulCabinBagsInfo createFromParcel(Parcel source) {
			return new PaxShortHaulCabinBagsInfo(source);
		}

		@Override
		public PaxShortHaulCabinBagsInfo[] newArray(int size) {
			return new PaxShortHaulCabinBagsInfo[size];
		}
	};
}
