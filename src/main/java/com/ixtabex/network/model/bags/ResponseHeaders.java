/*
 * Bean for a few fixed HTTP response header values, with a map for any other header names and
 * values. The fixed fields are plain strings, so dates and lengths are not parsed.
 */
package com.ixtabex.network.model.bags;

import java.util.HashMap;
import java.util.Map;

public class ResponseHeaders {

    /**
     * Field names start with a capital, matching header spellings such as Content-Type without the
     * hyphen.
     */
    private String Connection;
    private String ContentType;
    private String Date;
    private String transferEncoding;
    /**
     * HashMap, so a null name or value is accepted, and a repeated name replaces the earlier
     * value.
     */
    private final Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Returns the live map, not a copy, so edits through it change this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getConnection() {
        return Connection;
    }

    public String getContentType() {
        return ContentType;
    }

    public String getDate() {
        return Date;
    }

    public String getTransferEncoding() {
        return transferEncoding;
    }

    public void setAdditionalProperty( String name, Object value ) {
        this.additionalProperties.put( name, value );
    }

    public void setConnection( String Connection ) {
        this.Connection = Connection;
    }

    public void setContentType( String ContentType ) {
        this.ContentType = ContentType;
    }

    public void setDate( String Date ) {
        this.Date = Date;
    }

    public void setTransferEncoding( String transferEncoding ) {
        this.transferEncoding = transferEncoding;
    }
}
