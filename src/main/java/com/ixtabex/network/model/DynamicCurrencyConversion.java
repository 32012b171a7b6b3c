/*
 * Response wrapper holding a list of conversion results, a messages value of any shape and a
 * status code string. Jackson skips unknown JSON properties instead of failing the read.
 */
package com.ixtabex.network.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicCurrencyConversion {

    /**
     * Starts null, not empty, so callers must check for null before iterating when no data was
     * set.
     */
    private List<DynamicCurrencyConversionData> data = null;
    /**
     * Typed as Object, so any JSON value can be stored here.
     */
    private Object messages;
    private String statusCode;

    /**
     * 
     * @return
     *     The data
     */
    public List<DynamicCurrencyConversionData> getData() {
        return data;
    }

    /**
     * 
     * @return
     *     The messages
     */
    public Object getMessages() {
        return messages;
    }

    /**
     * 
     * @return
     *     The statusCode
     */
    public String getStatusCode() {
        return statusCode;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(List<DynamicCurrencyConversionData> data) {
        this.data = data;
    }

    /**
     * 
     * @param messages
     *     The messages
     */
    public void setMessages(Object messages) {
        this.messages = messages;
    }

    /**
     * 
     * @param statusCode
     *     The statusCode
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
