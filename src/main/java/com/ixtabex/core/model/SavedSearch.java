/*
 * Stores one saved flight search: route codes and display names, leaving and arriving dates,
 * passenger counts by age group and a business flag, with plain getters and setters. Two getters
 * return the dates as display strings through the shared DateUtils format. equals and hashCode
 * compare the search parameters but leave out id and the two display names, so a search saved
 * under two different ids counts as the same search.
 */
package com.ixtabex.core.model;

import com.ixtabex.core.utils.DateUtils;

import java.util.Date;

/**
 * Data object describes saved flight search.
 */
public class SavedSearch {

    /**
     * Saved search unique id.
     */
    private long id;

    /**
     * String representation of departure city.
     */
    private String fromMeaning;

    /**
     * Code of departure city.
     */
    private String fromCode;

    /**
     * String representation of arriving city.
     */
    private String toMeaning;

    /**
     * Code of arriving city.
     */
    private String toCode;

    /**
     * Departure date.
     */
    private Date leavingDate;

    /**
     * Arriving date.
     */
    private Date arrivingDate;

    /**
     * Amount of adult passengers.
     */
    private int adultsCount;

    /**
     * Amount of young adult passengers.
     */
    private int youngAdultsCount;

    /**
     * Amount of children passengers.
     */
    private int childrenCount;

    /**
     * Amount of infant passengers.
     */
    private int infantsCount;

    private boolean isBusiness;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFromMeaning() {
        return fromMeaning;
    }

    public void setFromMeaning(String fromMeaning) {
        this.fromMeaning = fromMeaning;
    }

    public String getFromCode() {
        return fromCode;
    }

    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }

    public String getToMeaning() {
        return toMeaning;
    }

    public void setToMeaning(String toMeaning) {
        this.toMeaning = toMeaning;
    }

    public String getToCode() {
        return toCode;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
    }

    /**
     * Formats leavingDate with the display format held by the DateUtils instance; the raw Date is
     * available through getLeavingDate.
     */
    public String getLeaving() {
        return DateUtils.getInstance().getDisplayDateFormat().format(leavingDate);
    }

    public Date getLeavingDate() {
        return leavingDate;
    }

    public void setLeavingDate(Date leavingDate) {
        this.leavingDate = leavingDate;
    }

    /**
     * Returns null instead of formatting when no arriving date is set.
     */
    public String getArriving() {
        return  arrivingDate == null ? null : DateUtils.getInstance().getDisplayDateFormat().format(arrivingDate);
    }

    public Date getArrivingDate() {
        return arrivingDate;
    }

    public void setArrivingDate(Date arrivingDate) {
        this.arrivingDate = arrivingDate;
    }

    public int getAdultsCount() {
        return adultsCount;
    }

    public void setAdultsCount(int adultsCount) {
        this.adultsCount = adultsCount;
    }

    public int getYoungAdultsCount() {
        return youngAdultsCount;
    }

    public void setYoungAdultsCount(int youngAdultsCount) {
        this.youngAdultsCount = youngAdultsCount;
    }

    public int getChildrenCount() {
        return childrenCount;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public int getInfantsCount() {
        return infantsCount;
    }

    public void setInfantsCount(int infantsCount) {
        this.infantsCount = infantsCount;
    }

    public boolean isBusiness() {
        return isBusiness;
    }

    public void setBusiness(boolean business) {
        isBusiness = business;
    }

    /**
     * Dates compare by exact millisecond value through Date.equals, so two searches for the same
     * day at different times of day are not equal. City codes compare as exact, case-sensitive
     * strings.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SavedSearch that = (SavedSearch) o;

        // The cheap int and boolean checks run before the object comparisons.
        if (adultsCount != that.adultsCount) return false;
        if (youngAdultsCount != that.youngAdultsCount) return false;
        if (childrenCount != that.childrenCount) return false;
        if (infantsCount != that.infantsCount) return false;
        if (isBusiness != that.isBusiness) return false;
        if (fromCode != null ? !fromCode.equals(that.fromCode) : that.fromCode != null)
            return false;
        if (toCode != null ? !toCode.equals(that.toCode) : that.toCode != null) return false;
        if (leavingDate != null ? !leavingDate.equals(that.leavingDate) : that.leavingDate != null)
            return false;
        return arrivingDate != null ? arrivingDate.equals(that.arrivingDate) : that.arrivingDate == null;
    }

    /**
     * Built from the same fields as equals, so equal searches hash alike. For example, with every
     * code and date null, one adult and nothing else, the result is 0 after the four object
     * fields, then 1, 31, 961 and 29791, and 923521 after the business flag.
     */
    @Override
    public int hashCode() {
        int result = fromCode != null ? fromCode.hashCode() : 0;
        result = 31 * result + (toCode != null ? toCode.hashCode() : 0);
        result = 31 * result + (leavingDate != null ? leavingDate.hashCode() : 0);
        result = 31 * result + (arrivingDate != null ? arrivingDate.hashCode() : 0);
        result = 31 * result + adultsCount;
        result = 31 * result + youngAdultsCount;
        result = 31 * result + childrenCount;
        result = 31 * result + infantsCount;
        result = 31 * result + (isBusiness ? 1 : 0);
        return result;
    }
}
