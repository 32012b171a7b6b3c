package com.ixtabex.network.model;

/**
 * Text of an email the service sends to the customer (a verification link, a username reminder).
 */
public class EmailContent {

    private final String value;

    public EmailContent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
