/*
 * Enumerates how many days are chosen: none, exactly one, or several.
 */
package flight.booking;

public enum DaysSelection {
    NONE,
    ONE_DAY_SELECTED,
    FEW_DAYS_SELECTED
};
