/*
 * Named pair of DurationFieldType references, one for the field's own duration and one for its
 * range, with plain getters and setters.
 */
package com.ixtabex.network.model;

public class DateTimeFieldType {
    private DurationFieldType rangeDurationType;
    private String name;
    private DurationFieldType durationType;

    public DateTimeFieldType() {
    }

    /**
     * The order is rangeDurationType, name, durationType. Swapping the two type arguments compiles
     * silently because they share a type.
     */
    public DateTimeFieldType(DurationFieldType rangeDurationType, String name,
                             DurationFieldType durationType) {
        this.rangeDurationType = rangeDurationType;
        this.name = name;
        this.durationType = durationType;
    }

    public DurationFieldType getDurationType() {
        return durationType;
    }

    public String getName() {
        return name;
    }

    public DurationFieldType getRangeDurationType() {
        return rangeDurationType;
    }

    public void setDurationType(DurationFieldType durationType) {
        this.durationType = durationType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRangeDurationType(DurationFieldType rangeDurationType) {
        this.rangeDurationType = rangeDurationType;
    }
}
