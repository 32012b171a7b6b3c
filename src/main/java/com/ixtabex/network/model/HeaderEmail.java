/*
 * Plain mutable holder for the fields of an email header, with no Parcel support.
 */
package com.ixtabex.network.model;

import java.util.ArrayList;
import java.util.List;

public class HeaderEmail {

    /**
     * Both lists start empty, so a fresh instance never returns null from getContactName or
     * getTos. The setters, though, accept null or a caller's list and store that reference as is,
     * so later changes to that list show up here.
     */
    private List<String> contactName = new ArrayList<>();
    private String fromAddress;
    private List<String> tos = new ArrayList<>();
    private String subject;
    private String replyTo;
    private String source;

    public List<String> getContactName() {
        return contactName;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public String getSubject() {
        return subject;
    }

    public List<String> getTos() {
        return tos;
    }

    public void setContactName(List<String> contactName) {
        this.contactName = contactName;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTos(List<String> tos) {
        this.tos = tos;
    }
}
