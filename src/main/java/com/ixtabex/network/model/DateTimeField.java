/*
 * Plain data holder describing one date-time field: its name and type, a value range, two flags,
 * and three DurationField references. No method computes or checks anything. Getters return
 * exactly what the constructor or setters stored, and referenced objects are kept as passed.
 */
package com.ixtabex.network.model;

public class DateTimeField {
    /**
     * Nothing enforces minimumValue <= maximumValue; both are stored as given.
     */
    private int maximumValue;
    private boolean lenient;
    /**
     * The three DurationField slots may be null or may point at the same object; none is required.
     */
    private DurationField leapDurationField;
    private DurationField durationField;
    private int minimumValue;
    private boolean supported;
    private String name;
    private DurationField rangeDurationField;
    private DateTimeFieldType type;

    /**
     * Leaves the ints at 0, the booleans false and the references null until the setters run.
     */
    public DateTimeField() {
    }

    /**
     * The parameter order differs from the field order. minimumValue sits between durationField
     * and supported, and lenient comes last, after type. Positional calls must follow this
     * signature, and swapping the three DurationField arguments still compiles.
     */
    public DateTimeField(int maximumValue, DurationField leapDurationField,
                         DurationField durationField, int minimumValue, boolean supported,
                         String name, DurationField rangeDurationField, DateTimeFieldType type,
                         boolean lenient) {
        this.maximumValue = maximumValue;
        this.leapDurationField = leapDurationField;
        this.durationField = durationField;
        this.minimumValue = minimumValue;
        this.supported = supported;
        this.name = name;
        this.rangeDurationField = rangeDurationField;
        this.type = type;
        this.lenient = lenient;
    }

    public DurationField getDurationField() {
        return durationField;
    }

    public DurationField getLeapDurationField() {
        return leapDurationField;
    }

    public int getMaximumValue() {
        return maximumValue;
    }

    public int getMinimumValue() {
        return minimumValue;
    }

    public String getName() {
        return name;
    }

    public DurationField getRangeDurationField() {
        return rangeDurationField;
    }

    public DateTimeFieldType getType() {
        return type;
    }

    public boolean isLenient() {
        return lenient;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setDurationField(DurationField durationField) {
        this.durationField = durationField;
    }

    public void setLeapDurationField(DurationField leapDurationField) {
        this.leapDurationField = leapDurationField;
    }

    public void setLenient(boolean lenient) {
        this.lenient = lenient;
    }

    public void setMaximumValue(int maximumValue) {
        this.maximumValue = maximumValue;
    }

    public void setMinimumValue(int minimumValue) {
        this.minimumValue = minimumValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRangeDurationField(DurationField rangeDurationField) {
        this.rangeDurationField = rangeDurationField;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setType(DateTimeFieldType type) {
        this.type = type;
    }
}
