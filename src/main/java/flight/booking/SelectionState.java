package flight.booking;

/**
 * Which ends of a from/to pair are selected.
 */
public enum SelectionState {
    NONE_SELECTED,
    FROM_SELECTED,
    TO_SELECTED,
    BOTH_SELECTED
}
