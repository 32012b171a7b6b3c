/*
 * Plain holder for an outgoing email request, with content, a creation date-time, a header and a
 * language, each set through its own setter. It does not implement Parcelable.
 */
package com.ixtabex.network.model;

public class SendEmailRequest {

    private EmailContent content;
    /**
     * Kept as a String exactly as set, with no parsing or format check here.
     */
    private String createDateTime;
    private HeaderEmail header;
    private String language;

    public SendEmailRequest() {
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public HeaderEmail getHeader() {
        return header;
    }

    public String getLanguage() {
        return language;
    }

    public void setContent(EmailContent content) {
        this.content = content;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public void setHeader(HeaderEmail header) {
        this.header = header;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
