/*
 * Base for every event. It holds the type, currency and page that each subclass passes up, plus
 * fixed channel, language and point-of-sale values. Subclasses add their own fields. The page
 * comes either from a BoxeverPage code or from a raw screen-name string. Neither constructor sets
 * the browser ids, so they stay null until a setter runs.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.BoxeverPage;
import com.ixtabex.network.model.boxever.MessageType;

public class BoxeverMessage {
    /**
     * These three values are final with no setters, so they are the same on every message.
     */
    private final String channel = "MOBILE_APP";
    private final String language = "EN";
    private final String pos ="ixtabex.com";
    /**
     * browserId and browser_id are separate fields with separate accessors, so setting one leaves
     * the other unchanged.
     */
    private String browserId;
    private String browser_id;
    private String currency;
    private String page;
    private MessageType type;

    /**
     * Reads page.code directly, so a null page throws NullPointerException.
     */
    public BoxeverMessage(MessageType type, String currency, BoxeverPage page) {
        this.type = type;
        this.currency = currency;
        this.page = page.code;
    }

    public String getBrowserId() {
        return browserId;
    }

    public String getBrowser_id() {
        return browser_id;
    }

    public String getCurrency() {
        return currency;
    }

    public MessageType getType() {
        return type;
    }

    public void setBrowserId(String browserId) {
        this.browserId = browserId;
    }

    public void setBrowser_id(String browser_id) {
        this.browser_id = browser_id;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    /**
     * Stores the string as given, so null or any free text becomes the page; every subclass except
     * PassengerScreenMessage uses this form.
     */
    public BoxeverMessage(MessageType type, String currency, String page) {
        this.type = type;
        this.currency = currency;
        this.page = page;
    }
}
