package com.ixtabex.search.model.flex;

public enum SeatState {
    /**
     * Freely to choose
     */
    FREE,

    /**
     * Selected by another user
     */
    BUSY,
    /**
     * Selected by me
     */
    BUSY_BY_ME,
    /**
     * Selected by another user, transitive state between FREE and BUSY
     */
    JUST_BUSY,

    /**
     * The trailing semicolon ends the constant list so members could follow.
     */
    ;
}
