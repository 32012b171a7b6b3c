/*
 * Immutable value carrying a single flag that tells whether a dialog is shown or hidden.
 */
package com.ixtabex.core.model;

public class DialogVisibilityEvent {

    private final boolean shown;

    public DialogVisibilityEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }

}
