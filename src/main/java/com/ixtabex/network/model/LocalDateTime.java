/*
 * A mutable holder for the parts of a date and time: each calendar and clock component is its own
 * int field, next to a Chronology reference and three lists of values, field types and fields. It
 * is filled either by the no-argument constructor and then setters, or all at once by the long
 * constructor, and every getter returns the stored value as it is. No field is computed from
 * another, so setting year leaves yearOfEra, yearOfCentury and weekyear unchanged, and setting
 * millisOfDay leaves hourOfDay, minuteOfHour and secondOfMinute unchanged. Keeping them consistent
 * is up to the caller, and any field not set stays 0 or null.
 */
package com.ixtabex.network.model;

import java.util.List;

public class LocalDateTime {

    private int centuryOfEra;
    private int era;
    private int hourOfDay;
    private int dayOfYear;
    private int yearOfEra;
    /**
     * Holds the list the caller supplied, not a copy, so later changes to that list show up here.
     */
    private List<Integer> values;
    private int minuteOfHour;
    private Chronology chronology;
    private int dayOfMonth;
    private int monthOfYear;
    private int weekyear;
    private int year;
    private int yearOfCentury;
    private List<DateTimeFieldType> fieldTypes;
    private int dayOfWeek;
    private int weekOfWeekyear;
    private List<DateTimeField> fields;
    private int secondOfMinute;
    /**
     * An int is wide enough here, because a whole day is 86,400,000 ms and the int limit is
     * 2,147,483,647.
     */
    private int millisOfDay;
    private int millisOfSecond;
    /**
     * Leaves every int at 0 and every reference at null until setters fill them.
     */
    public LocalDateTime() {
    }

    public int getCenturyOfEra() {
        return centuryOfEra;
    }

    public Chronology getChronology() {
        return chronology;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getDayOfYear() {
        return dayOfYear;
    }

    public int getEra() {
        return era;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public List<DateTimeFieldType> getFieldTypes() {
        return fieldTypes;
    }

    public List<DateTimeField> getFields() {
        return fields;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMillisOfDay() {
        return millisOfDay;
    }

    public int getMillisOfSecond() {
        return millisOfSecond;
    }

    public int getMinuteOfHour() {
        return minuteOfHour;
    }

    public int getMonthOfYear() {
        return monthOfYear;
    }

    public int getSecondOfMinute() {
        return secondOfMinute;
    }

    /**
     * Like the other list getters, this returns the live list and may return null if the list was
     * never set.
     */
    public List<Integer> getValues() {
        return values;
    }

    public int getWeekOfWeekyear() {
        return weekOfWeekyear;
    }

    public int getWeekyear() {
        return weekyear;
    }

    public int getYear() {
        return year;
    }

    public int getYearOfCentury() {
        return yearOfCentury;
    }

    public int getYearOfEra() {
        return yearOfEra;
    }

    public void setCenturyOfEra(int centuryOfEra) {
        this.centuryOfEra = centuryOfEra;
    }

    public void setChronology(Chronology chronology) {
        this.chronology = chronology;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDayOfYear(int dayOfYear) {
        this.dayOfYear = dayOfYear;
    }

    public void setEra(int era) {
        this.era = era;
    }

    public void setFieldTypes(List<DateTimeFieldType> fieldTypes) {
        this.fieldTypes = fieldTypes;
    }

    public void setFields(List<DateTimeField> fields) {
        this.fields = fields;
    }

    public void setHourOfDay(int hourOfDay) {
        this.hourOfDay = hourOfDay;
    }

    public void setMillisOfDay(int millisOfDay) {
        this.millisOfDay = millisOfDay;
    }

    public void setMillisOfSecond(int millisOfSecond) {
        this.millisOfSecond = millisOfSecond;
    }

    public void setMinuteOfHour(int minuteOfHour) {
        this.minuteOfHour = minuteOfHour;
    }

    public void setMonthOfYear(int monthOfYear) {
        this.monthOfYear = monthOfYear;
    }

    public void setSecondOfMinute(int secondOfMinute) {
        this.secondOfMinute = secondOfMinute;
    }

    /**
     * Stores the reference as given; null is accepted and later comes back from getValues.
     */
    public void setValues(List<Integer> values) {
        this.values = values;
    }

    public void setWeekOfWeekyear(int weekOfWeekyear) {
        this.weekOfWeekyear = weekOfWeekyear;
    }

    public void setWeekyear(int weekyear) {
        this.weekyear = weekyear;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setYearOfCentury(int yearOfCentury) {
        this.yearOfCentury = yearOfCentury;
    }

    public void setYearOfEra(int yearOfEra) {
        this.yearOfEra = yearOfEra;
    }

    /**
     * Parameters follow the order in which the fields are declared, and most of them are int, so
     * two swapped int arguments still compile and put values into the wrong fields.
     */
    public LocalDateTime(int centuryOfEra, int era, int hourOfDay, int dayOfYear, int yearOfEra, List<Integer> values, int minuteOfHour, Chronology chronology, int dayOfMonth, int monthOfYear, int weekyear, int year, int yearOfCentury, List<DateTimeFieldType> fieldTypes, int dayOfWeek, int weekOfWeekyear, List<DateTimeField> fields, int secondOfMinute, int millisOfDay, int millisOfSecond) {
        this.centuryOfEra = centuryOfEra;
        this.era = era;
        this.hourOfDay = hourOfDay;
        this.dayOfYear = dayOfYear;
        this.yearOfEra = yearOfEra;
        this.values = values;
        this.minuteOfHour = minuteOfHour;
        this.chronology = chronology;
        this.dayOfMonth = dayOfMonth;
        this.monthOfYear = monthOfYear;
        this.weekyear = weekyear;
        this.year = year;
        this.yearOfCentury = yearOfCentury;
        this.fieldTypes = fieldTypes;
        this.dayOfWeek = dayOfWeek;
        this.weekOfWeekyear = weekOfWeekyear;
        this.fields = fields;
        this.secondOfMinute = secondOfMinute;
        this.millisOfDay = millisOfDay;
        this.millisOfSecond = millisOfSecond;
    }
}
