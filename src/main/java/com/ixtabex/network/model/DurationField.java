/*
 * Data holder for a duration unit: a name, a DurationFieldType, supported and precise flags, and
 * the unit length in milliseconds. Values are stored and returned without checks.
 */
package com.ixtabex.network.model;

public class DurationField {
    private boolean supported;
    private String name;
    private DurationFieldType type;
    private boolean precise;
    /**
     * A long holds unit lengths beyond int range. For example, a 30-day unit is 2,592,000,000 ms,
     * above Integer.MAX_VALUE of 2,147,483,647.
     */
    private long unitMillis;

    /**
     * Default state: both flags false, unitMillis 0, name and type null.
     */
    public DurationField() {
    }

    public DurationField(boolean supported,
                         String name,
                         DurationFieldType type,
                         boolean precise,
                         long unitMillis) {
        this.supported = supported;
        this.name = name;
        this.type = type;
        this.precise = precise;
        this.unitMillis = unitMillis;
    }

    public String getName() {
        return name;
    }

    public DurationFieldType getType() {
        return type;
    }

    public long getUnitMillis() {
        return unitMillis;
    }

    public boolean isPrecise() {
        return precise;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrecise(boolean precise) {
        this.precise = precise;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setType(DurationFieldType type) {
        this.type = type;
    }

    public void setUnitMillis(long unitMillis) {
        this.unitMillis = unitMillis;
    }
}
