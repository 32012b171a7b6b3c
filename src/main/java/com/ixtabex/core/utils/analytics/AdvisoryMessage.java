/*
 * Holds an advisory message read by Gson: its text, a visibility flag and the title, text and
 * error of a confirmation step, with each JSON key matching its field name and only getters for
 * access.
 */
package com.ixtabex.core.utils.analytics;

import com.google.gson.annotations.SerializedName;

public class AdvisoryMessage {
    @SerializedName("confirmationError")
    private String confirmationError;
    @SerializedName("confirmationText")
    private String confirmationText;
    @SerializedName("confirmationTitle")
    private String confirmationTitle;
    @SerializedName("text")
    private String text;
    @SerializedName("visible")
    private boolean visible;
    /**
     * Stays true when the JSON omits this key, because Gson runs the default constructor and keeps
     * the initializer.
     */
    @SerializedName("addDeeplinkParams")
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
