package com.welrorel.protection.model;

/**
 * One collected value, such as the digest of a signing certificate.
 */
public final class Item {
    private final String value;

    public Item(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Item && value.equals(((Item) o).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
