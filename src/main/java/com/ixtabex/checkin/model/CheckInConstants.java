/*
 * Final class with no members: it cannot be subclassed and holds nothing.
 */
package com.ixtabex.checkin.model;

public final class CheckInConstants {

}
