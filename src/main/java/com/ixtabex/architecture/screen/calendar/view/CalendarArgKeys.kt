/*
 * Holds the string key names for calendar screen arguments: one-way flag, departure date and
 * return selection.
 */
package com.ixtabex.architecture.screen.calendar.view

object CalendarArgKeys {
    const val KEY_IS_ONE_WAY = "isOneWay"
    const val KEY_DATE_FROM = "dateFrom"
    const val KEY_RETURN_SELECT = "returnSelect"
}
