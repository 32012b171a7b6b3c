/*
 * An empty final class with no fields, methods or behavior.
 */
package com.ixtabex.profile.adapter;

public final class ProfileAdapterMarkerTwo {
}
