package com.ixtabex.core.utils.analytics;

import ra.c_2;

/**
 * Model for an advisory message; each field is filled from the JSON key named in its annotation,
 * and a missing key leaves the field at its default.
 */
public class AdvisoryMessage {
    @c_2("confirmationError")
    private String confirmationError;
    @c_2("confirmationText")
    private String confirmationText;
    @c_2("confirmationTitle")
    private String confirmationTitle;
    @c_2("text")
    private String text;
    @c_2("visible")
    private boolean visible;
    @c_2("addDeeplinkParams")
    private boolean addDeeplinkParams = true;

    public String getConfirmationError() {
        return confirmationError;
    }

    public String getConfirmationText() {
        return confirmationText;
    }

    public String getConfirmationTitle() {
        return confirmationTitle;
    }

    public String getText() {
        return text;
    }

    public boolean isAddDeeplinkParams() {
        return addDeeplinkParams;
    }

    public boolean isVisible() {
        return visible;
    }
}
