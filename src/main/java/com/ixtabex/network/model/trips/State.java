/*
 * Defines three states, each tied to a matching text code; find returns the state whose code
 * matches, or null when none does, including for a null code.
 */
package com.ixtabex.network.model.trips;

public enum State {

    REQUIRED("REQUIRED"),
    PROVIDED("PROVIDED"),
    NOT_REQUIRED("NOT_REQUIRED");

    private final String code;

    State(final String code) {
        this.code = code;
    }

    public static State find(final String code) {
        for (final State state : values()) {
            if (state.code.equals(code)) {
                return state;
            }
        }
        return null;
    }
}
