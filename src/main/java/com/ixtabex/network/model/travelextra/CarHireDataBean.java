/*
 * Carries forty values as a mutable bean that Android can pass through a Parcel: twenty-seven
 * Strings, six nullable Booleans and seven nested Parcelable objects describing outbound and
 * return dates, times, selections and locations. Callers fill it through the setters, or the
 * CREATOR rebuilds it from a Parcel through the private constructor. A Parcel stores only values,
 * not field names, so writeToParcel and that constructor must visit the same forty fields in the
 * same order. Booleans go through writeValue/readValue so null survives, and the nested objects go
 * through writeParcelable/readParcelable.
 */
package com.ixtabex.network.model.travelextra;

import android.os.Parcel;
import android.os.Parcelable;

public class CarHireDataBean implements Parcelable {

	/**
	 * Returns 0 because no field holds a file descriptor, which is the only special content this
	 * flag reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Fields are declared in the exact order writeToParcel writes them and the Parcel constructor
	 * reads them; when adding or moving one, keep all three places in step.
	 */
	private Boolean minRtnDateLimit;
	private String outSelectedDay;
	private OutMonths outMonths;
	private RtnDays rtnDays;
	private String outSelectedHour;
	private String defaultOutSelectionCode;
	private String outSelectedMinute;
	private String defaultOutMinute;
	private String returnLocationCode;
	private String defaultOutMonth;
	private String rtnSelectedYear;
	private String rtnSelectedDay;

	private OutDays outDays;
	private String outSelectedYear;
	private String rtnSelectedMinute;
	/**
	 * The Boolean fields are boxed, so each stays null until set, and the parcel code carries that
	 * null across.
	 */
	private Boolean pickUpBeforeArrival;
	private Boolean reRequestFlag;
	private String pickUpDateCalendar;
	/**
	 * Unlike defaultOutMonth, which is a String, the default return month is a RtnMonths object of
	 * the same type as rtnMonths, and it is parcelled as a nested Parcelable.
	 */
	private RtnMonths defaultRtnMonth;
	private OutHours outHours;
	private String defaultRtnHour;
	private String outSelectedMonth;
	private String pickUpContextCode;
	private String defaultRtnMinute;
	private String outSelectedCode;
	private RtnMonths rtnMonths;
	private String rtnSelectedCode;
	private String defaultOutHour;
	private String returnDateCalendar;
	private String defaultOutDay;
	private Boolean rtnBeforeOut;
	private String defaultRtnDay;
	private String returnContextCode;
	private Boolean rtnDateLimit;
	private RtnHours rtnHours;
	private String rtnSelectedMonth;
	private Boolean dropOffAfterDeparture;
	private String pickUpLocationCode;
	private String defaultRtnSelectionCode;
	private String rtnSelectedHour;

	/**
	 * Getters return the stored field itself; for the nested objects this is the instance the bean
	 * holds, so changes made through it show up in the next parcel.
	 */
	public String getDefaultOutDay() {
		return defaultOutDay;
	}

	public String getDefaultOutHour() {
		return defaultOutHour;
	}

	public String getDefaultOutMinute() {
		return defaultOutMinute;
	}

	public String getDefaultOutMonth() {
		return defaultOutMonth;
	}

	public String getDefaultOutSelectionCode() {
		return defaultOutSelectionCode;
	}

	public String getDefaultRtnDay() {
		return defaultRtnDay;
	}

	public String getDefaultRtnHour() {
		return defaultRtnHour;
	}

	public String getDefaultRtnMinute() {
		return defaultRtnMinute;
	}

	public RtnMonths getDefaultRtnMonth() {
		return defaultRtnMonth;
	}

	public String getDefaultRtnSelectionCode() {
		return defaultRtnSelectionCode;
	}

	/**
	 * Returns a boxed Boolean that is null unless it was set or read from a Parcel; unboxing it
	 * into a boolean would then throw NullPointerException.
	 */
	public Boolean getDropOffAfterDeparture() {
		return dropOffAfterDeparture;
	}

	public Boolean getMinRtnDateLimit() {
		return minRtnDateLimit;
	}

	public OutDays getOutDays() {
		return outDays;
	}

	public OutHours getOutHours() {
		return outHours;
	}

	public OutMonths getOutMonths() {
		return outMonths;
	}

	public String getOutSelectedCode() {
		return outSelectedCode;
	}

	public String getOutSelectedDay() {
		return outSelectedDay;
	}

	public String getOutSelectedHour() {
		return outSelectedHour;
	}

	public String getOutSelectedMinute() {
		return outSelectedMinute;
	}

	public String getOutSelectedMonth() {
		return outSelectedMonth;
	}

	public String getOutSelectedYear() {
		return outSelectedYear;
	}

	public Boolean getPickUpBeforeArrival() {
		return pickUpBeforeArrival;
	}

	public String getPickUpContextCode() {
		return pickUpContextCode;
	}

	public String getPickUpDateCalendar() {
		return pickUpDateCalendar;
	}

	public String getPickUpLocationCode() {
		return pickUpLocationCode;
	}

	public Boolean getReRequestFlag() {
		return reRequestFlag;
	}

	public String getReturnContextCode() {
		return returnContextCode;
	}

	public String getReturnDateCalendar() {
		return returnDateCalendar;
	}

	public String getReturnLocationCode() {
		return returnLocationCode;
	}

	public Boolean getRtnBeforeOut() {
		return rtnBeforeOut;
	}

	public Boolean getRtnDateLimit() {
		return rtnDateLimit;
	}

	public RtnDays getRtnDays() {
		return rtnDays;
	}

	public RtnHours getRtnHours() {
		return rtnHours;
	}

	public RtnMonths getRtnMonths() {
		return rtnMonths;
	}

	public String getRtnSelectedCode() {
		return rtnSelectedCode;
	}

	public String getRtnSelectedDay() {
		return rtnSelectedDay;
	}

	public String getRtnSelectedHour() {
		return rtnSelectedHour;
	}

	public String getRtnSelectedMinute() {
		return rtnSelectedMinute;
	}

	public String getRtnSelectedMonth() {
		return rtnSelectedMonth;
	}

	public String getRtnSelectedYear() {
		return rtnSelectedYear;
	}

	/**
	 * Setters store the given value as is, with no check; null is accepted and is later parcelled
	 * as null.
	 */
	public void setDefaultOutDay(String defaultOutDay) {
		this.defaultOutDay = defaultOutDay;
	}

	public void setDefaultOutHour(String defaultOutHour) {
		this.defaultOutHour = defaultOutHour;
	}

	public void setDefaultOutMinute(String defaultOutMinute) {
		this.defaultOutMinute = defaultOutMinute;
	}

	public void setDefaultOutMonth(String defaultOutMonth) {
		this.defaultOutMonth = defaultOutMonth;
	}

	public void setDefaultOutSelectionCode(String defaultOutSelectionCode) {
		this.defaultOutSelectionCode = defaultOutSelectionCode;
	}

	public void setDefaultRtnDay(String defaultRtnDay) {
		this.defaultRtnDay = defaultRtnDay;
	}

	public void setDefaultRtnHour(String defaultRtnHour) {
		this.defaultRtnHour = defaultRtnHour;
	}

	public void setDefaultRtnMinute(String defaultRtnMinute) {
		this.defaultRtnMinute = defaultRtnMinute;
	}

	/**
	 * Takes a RtnMonths object, not a month String; in the parcel it sits between
	 * pickUpDateCalendar and outHours.
	 */
	public void setDefaultRtnMonth(RtnMonths defaultRtnMonth) {
		this.defaultRtnMonth = defaultRtnMonth;
	}

	public void setDefaultRtnSelectionCode(String defaultRtnSelectionCode) {
		this.defaultRtnSelectionCode = defaultRtnSelectionCode;
	}

	public void setDropOffAfterDeparture(Boolean dropOffAfterDeparture) {
		this.dropOffAfterDeparture = dropOffAfterDeparture;
	}

	public void setMinRtnDateLimit(Boolean minRtnDateLimit) {
		this.minRtnDateLimit = minRtnDateLimit;
	}

	public void setOutDays(OutDays outDays) {
		this.outDays = outDays;
	}

	public void setOutHours(OutHours outHours) {
		this.outHours = outHours;
	}

	public void setOutMonths(OutMonths outMonths) {
		this.outMonths = outMonths;
	}

	public void setOutSelectedCode(String outSelectedCode) {
		this.outSelectedCode = outSelectedCode;
	}

	public void setOutSelectedDay(String outSelectedDay) {
		this.outSelectedDay = outSelectedDay;
	}

	public void setOutSelectedHour(String outSelectedHour) {
		this.outSelectedHour = outSelectedHour;
	}

	public void setOutSelectedMinute(String outSelectedMinute) {
		this.outSelectedMinute = outSelectedMinute;
	}

	public void setOutSelectedMonth(String outSelectedMonth) {
		this.outSelectedMonth = outSelectedMonth;
	}

	public void setOutSelectedYear(String outSelectedYear) {
		this.outSelectedYear = outSelectedYear;
	}

	public void setPickUpBeforeArrival(Boolean pickUpBeforeArrival) {
		this.pickUpBeforeArrival = pickUpBeforeArrival;
	}

	public void setPickUpContextCode(String pickUpContextCode) {
		this.pickUpContextCode = pickUpContextCode;
	}

	public void setPickUpDateCalendar(String pickUpDateCalendar) {
		this.pickUpDateCalendar = pickUpDateCalendar;
	}

	public void setPickUpLocationCode(String pickUpLocationCode) {
		this.pickUpLocationCode = pickUpLocationCode;
	}

	public void setReRequestFlag(Boolean reRequestFlag) {
		this.reRequestFlag = reRequestFlag;
	}

	public void setReturnContextCode(String returnContextCode) {
		this.returnContextCode = returnContextCode;
	}

	public void setReturnDateCalendar(String returnDateCalendar) {
		this.returnDateCalendar = returnDateCalendar;
	}

	public void setReturnLocationCode(String returnLocationCode) {
		this.returnLocationCode = returnLocationCode;
	}

	public void setRtnBeforeOut(Boolean rtnBeforeOut) {
		this.rtnBeforeOut = rtnBeforeOut;
	}

	public void setRtnDateLimit(Boolean rtnDateLimit) {
		this.rtnDateLimit = rtnDateLimit;
	}

	public void setRtnDays(RtnDays rtnDays) {
		this.rtnDays = rtnDays;
	}

	public void setRtnHours(RtnHours rtnHours) {
		this.rtnHours = rtnHours;
	}

	public void setRtnMonths(RtnMonths rtnMonths) {
		this.rtnMonths = rtnMonths;
	}

	public void setRtnSelectedCode(String rtnSelectedCode) {
		this.rtnSelectedCode = rtnSelectedCode;
	}

	public void setRtnSelectedDay(String rtnSelectedDay) {
		this.rtnSelectedDay = rtnSelectedDay;
	}

	public void setRtnSelectedHour(String rtnSelectedHour) {
		this.rtnSelectedHour = rtnSelectedHour;
	}

	public void setRtnSelectedMinute(String rtnSelectedMinute) {
		this.rtnSelectedMinute = rtnSelectedMinute;
	}

	public void setRtnSelectedMonth(String rtnSelectedMonth) {
		this.rtnSelectedMonth = rtnSelectedMonth;
	}

	public void setRtnSelectedYear(String rtnSelectedYear) {
		this.rtnSelectedYear = rtnSelectedYear;
	}

	/**
	 * Writes all forty fields in declaration order, and the Parcel constructor reads them back in
	 * exactly this order. Reordering, adding or dropping one line here shifts every later read, so
	 * values land in the wrong fields or fail to unparcel.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue writes a type tag before the value, so a null Boolean round-trips as null;
		// writeString likewise carries a null String.
		dest.writeValue(this.minRtnDateLimit);
		dest.writeString(this.outSelectedDay);
		// Nested objects are written with flags 0 rather than the caller's flags. writeParcelable
		// records the class name before the object so that readParcelable can find its CREATOR,
		// and a null field is written as a null marker.
		dest.writeParcelable(this.outMonths, 0);
		dest.writeParcelable(this.rtnDays, 0);
		dest.writeString(this.outSelectedHour);
		dest.writeString(this.defaultOutSelectionCode);
		dest.writeString(this.outSelectedMinute);
		dest.writeString(this.defaultOutMinute);
		dest.writeString(this.returnLocationCode);
		dest.writeString(this.defaultOutMonth);
		dest.writeString(this.rtnSelectedYear);
		dest.writeString(this.rtnSelectedDay);
		dest.writeParcelable(this.outDays, 0);
		dest.writeString(this.outSelectedYear);
		dest.writeString(this.rtnSelectedMinute);
		dest.writeValue(this.pickUpBeforeArrival);
		dest.writeValue(this.reRequestFlag);
		dest.writeString(this.pickUpDateCalendar);
		// This is the first of the two RtnMonths values in the layout, at position nineteen;
		// rtnMonths follows at position twenty-six.
		dest.writeParcelable(this.defaultRtnMonth, 0);
		dest.writeParcelable(this.outHours, 0);
		dest.writeString(this.defaultRtnHour);
		dest.writeString(this.outSelectedMonth);
		dest.writeString(this.pickUpContextCode);
		dest.writeString(this.defaultRtnMinute);
		dest.writeString(this.outSelectedCode);
		dest.writeParcelable(this.rtnMonths, 0);
		dest.writeString(this.rtnSelectedCode);
		dest.writeString(this.defaultOutHour);
		dest.writeString(this.returnDateCalendar);
		dest.writeString(this.defaultOutDay);
		dest.writeValue(this.rtnBeforeOut);
		dest.writeString(this.defaultRtnDay);
		dest.writeString(this.returnContextCode);
		dest.writeValue(this.rtnDateLimit);
		dest.writeParcelable(this.rtnHours, 0);
		dest.writeString(this.rtnSelectedMonth);
		dest.writeValue(this.dropOffAfterDeparture);
		dest.writeString(this.pickUpLocationCode);
		dest.writeString(this.defaultRtnSelectionCode);
		dest.writeString(this.rtnSelectedHour);
	}

	/**
	 * Leaves every field null until its setter is called; unparcelling goes through the private
	 * constructor instead.
	 */
	public CarHireDataBean() {
	}

	/**
	 * Rebuilds an instance from a Parcel written by writeToParcel. It is private, so only CREATOR
	 * calls it, and it consumes exactly forty values, leaving the Parcel positioned just after
	 * them.
	 */
	private CarHireDataBean(Parcel in) {
		// readValue returns Object, so the cast is needed; it yields null when a null Boolean was
		// written.
		this.minRtnDateLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.outSelectedDay = in.readString();
		// Each nested read passes its own class's loader so the recorded class name can be
		// resolved; a field written as null reads back as null.
		this.outMonths = in.readParcelable(OutMonths.class.getClassLoader());
		this.rtnDays = in.readParcelable(RtnDays.class.getClassLoader());
		this.outSelectedHour = in.readString();
		this.defaultOutSelectionCode = in.readString();
		this.outSelectedMinute = in.readString();
		this.defaultOutMinute = in.readString();
		this.returnLocationCode = in.readString();
		this.defaultOutMonth = in.readString();
		this.rtnSelectedYear = in.readString();
		this.rtnSelectedDay = in.readString();
		this.outDays = in.readParcelable(OutDays.class.getClassLoader());
		this.outSelectedYear = in.readString();
		this.rtnSelectedMinute = in.readString();
		this.pickUpBeforeArrival = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.reRequestFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.pickUpDateCalendar = in.readString();
		// This read matches the nineteenth write; the RtnMonths loader is used again for rtnMonths
		// further down.
		this.defaultRtnMonth = in.readParcelable(RtnMonths.class.getClassLoader());
		this.outHours = in.readParcelable(OutHours.class.getClassLoader());
		this.defaultRtnHour = in.readString();
		this.outSelectedMonth = in.readString();
		this.pickUpContextCode = in.readString();
		this.defaultRtnMinute = in.readString();
		this.outSelectedCode = in.readString();
		this.rtnMonths = in.readParcelable(RtnMonths.class.getClassLoader());
		this.rtnSelectedCode = in.readString();
		this.defaultOutHour = in.readString();
		this.returnDateCalendar = in.readString();
		this.defaultOutDay = in.readString();
		this.rtnBeforeOut = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.defaultRtnDay = in.readString();
		this.returnContextCode = in.readString();
		this.rtnDateLimit = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.rtnHours = in.readParcelable(RtnHours.class.getClassLoader());
		this.rtnSelectedMonth = in.readString();
		this.dropOffAfterDeparture = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.pickUpLocationCode = in.readString();
		this.defaultRtnSelectionCode = in.readString();
		this.rtnSelectedHour = in.readString();
	}

	/**
	 * Android's Parcel framework looks up this public static field by name to recreate instances,
	 * so its name and modifiers must stay as they are.
	 */
	public static final Parcelable.Creator<CarHireDataBean> CREATOR = new Parcelable.Creator<CarHireDataBean>() {
		@Override
		public CarHireDataBean createFromParcel(Parcel source) {
			// Delegates to the private constructor, which reads the forty values from the Parcel's
			// current position.
			return new CarHireDataBean(source);
		}

		@Override
		public CarHireDataBean[] newArray(int size) {
			// Returns an array of nulls of the requested size, as the Parcelable contract expects
			// for typed arrays.
			return new CarHireDataBean[size];
		}
	};
}
