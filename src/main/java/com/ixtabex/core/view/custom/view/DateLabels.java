/*
 * Holds a single private static string label constant.
 */
package com.ixtabex.core.view.custom.view;

public final class DateLabels {

    private static final String nextAvailableDateLabel = "next available date";

}
