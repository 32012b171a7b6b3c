/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.ixtabex.checkin.view;

public final class CheckInEmptyHelper {
}
