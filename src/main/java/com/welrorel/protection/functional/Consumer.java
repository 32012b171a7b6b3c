package com.welrorel.protection.functional;

/**
 * Takes a value and returns nothing, usable wherever a ValueConsumer is expected.
 */
public interface Consumer<T> extends ValueConsumer<T> {
}
