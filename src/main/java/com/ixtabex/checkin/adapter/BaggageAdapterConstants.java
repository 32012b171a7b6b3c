/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixtabex.checkin.adapter;

public final class BaggageAdapterConstants {

}
