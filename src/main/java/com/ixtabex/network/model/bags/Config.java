/*
 * Holds two string settings, cdn and regex, plus a map of extra name/value pairs that
 * setAdditionalProperty fills; the map is created once, its getter returns it live, and a repeated
 * name overwrites the earlier value.
 */
package com.ixtabex.network.model.bags;

import java.util.HashMap;
import java.util.Map;

public class Config {

    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();
    private String cdn;
    private String regex;

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getCdn() {
        return this.cdn;
    }

    public String getRegex() {
        return this.regex;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

}
