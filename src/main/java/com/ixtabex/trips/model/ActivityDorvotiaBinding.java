/*
 * Declares an empty final class: no fields, no methods, no subclasses.
 */
package com.ixtabex.trips.model;

public final class ActivityDorvotiaBinding {

}
