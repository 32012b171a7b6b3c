package com.ixtabex.core.utils;

/**
 * Holds no members.
 */
public final class ReservedDateHelper {
}
