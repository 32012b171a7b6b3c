/*
 * Holds one response body for the bags feature: a status code, an exception id string, a redirect
 * value, messages, a profile, a Config, and the list of Datum items that carry the bag and seat
 * data. It is a plain mutable holder with getters and setters and, unlike Datum, is not
 * Parcelable. Extra name/value pairs are kept in a separate map.
 */
package com.ixtabex.network.model.bags;

import com.ixtabex.network.model.Profile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Body {

    /**
     * Final and created once, so it is never null; the getter returns this live map, and calling
     * setAdditionalProperty with an existing name replaces its value.
     */
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();
    private Config config;
    /**
     * Defaults to an empty list, but setData stores whatever list it is given, including null.
     */
    private List<Datum> data = new ArrayList<Datum>();
    private String exceptionIdList;
    private List<Object> messages = new ArrayList<Object>();
    private Profile profile;
    private Object redirectUrl;
    private String statusCode;

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public Config getConfig() {
        return this.config;
    }

    public List<Datum> getData() {
        return this.data;
    }

    public String getExceptionIdList() {
        return this.exceptionIdList;
    }

    public List<Object> getMessages() {
        return this.messages;
    }

    public Profile getProfile() {
        return this.profile;
    }

    public Object getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getStatusCode() {
        return this.statusCode;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setExceptionIdList(String exceptionIdList) {
        this.exceptionIdList = exceptionIdList;
    }

    public void setMessages(List<Object> messages) {
        this.messages = messages;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public void setRedirectUrl(Object redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
