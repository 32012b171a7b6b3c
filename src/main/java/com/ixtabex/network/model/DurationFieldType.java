package com.ixtabex.network.model;

/**
 * Data holder for a duration unit (such as "days"); name stays null when the no-arg constructor is
 * used.
 */
public class DurationFieldType {
    private String name;

    public DurationFieldType() {
    }

    public DurationFieldType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
