package com.ixtabex.checkin.callback;

/**
 * Reports whether anything has been chosen that should count as a selection.
 */
public interface SelectionChecker  {
    /**
     * gets information about availability seat selection result
     *
     * @return availability flag
     * */
    boolean hasSelection();

}
