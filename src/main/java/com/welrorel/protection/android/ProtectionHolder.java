/*
 * Declares an empty public final class with no fields or methods.
 */
package com.welrorel.protection.android;

public final class ProtectionHolder {
}
