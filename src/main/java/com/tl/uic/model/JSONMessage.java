/*
 * A serialized message ready to be queued, made of its JSON text, a log level, a size and a flag
 * for UIC data. It is built either empty, with only the flag set, or from a BaseEvent, which it
 * serializes at once. equals and hashCode use jsonData, logLevel and hasUICData; size is ignored.
 * toString prints all four fields.
 */
package com.tl.uic.model;

import java.io.Serializable;

/**
 * JSON message data with its log level and size.
 *
 */
public class JSONMessage implements Serializable {

    private static final long serialVersionUID = 3976757161355685264L;

    private static final int HASH_PRIME = 31;

    private String jsonData;

    private Boolean hasUICData;

    private int logLevel;

    private long size;

    /**
     * Sets hasUICData to false, not null, so hashCode keeps working after a reset.
     */
    public final Boolean reset() {

        jsonData = null;
        logLevel = 0;
        size = 0;
        hasUICData = false;
        return Boolean.TRUE;
    }

    /**
     * Starts with an empty string rather than null, so equals compares text from the first call.
     */
    public JSONMessage(final Boolean hasUICData) {
        this.logLevel = 0;
        this.jsonData = "";
        size = 0;
        this.hasUICData = hasUICData;
    }

    /**
     * The event is turned to text here, so later changes to the event are not reflected. Its event
     * id becomes the log level: an ExceptionEvent gives 0. The size stays 0 until setSize is
     * called.
     */
    public JSONMessage(BaseEvent event) {
        this.logLevel = event.getEventId();
        this.jsonData = event.toJson().toString();
        this.size = 0;
        this.hasUICData = false;
    }

    public final Boolean getHasUICData() {
        return hasUICData;
    }

    public final String getJsonData() {
        return jsonData;
    }

    public final int getLogLevel() {
        return logLevel;
    }

    public final long getSize() {
        return size;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }

        final JSONMessage msg = (JSONMessage) obj;
        if (jsonData == null) {
            if (msg.jsonData != null) {
                return false;
            }
        } else if (!jsonData.equals(msg.jsonData)) {
            return false;
        }

        if (logLevel != msg.logLevel) {
            return false;
        }

        if (hasUICData != msg.hasUICData) {
            return false;
        }

        return true;
    }

    public final void setHasUICData(final Boolean hasUICData) {
        this.hasUICData = hasUICData;
    }

    public final void setJsonData(final String jsonData) {
        this.jsonData = jsonData;
    }

    public final void setLogLevel(final int msgType) {
        this.logLevel = msgType;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = (HASH_PRIME * result) + ((jsonData == null) ? 0 : jsonData.hashCode());
        result = (HASH_PRIME * result) + logLevel;
        // Calls hashCode on the Boolean, so hasUICData must not be null here.
        result = (HASH_PRIME * result) + hasUICData.hashCode();
        return result;
    }

    public final void setSize(final long size) {
        this.size = size;
    }

    @Override
    public final String toString() {
        return new StringBuffer("JSONMessage [jsonData=").append(jsonData).append(", logLevel=").append(logLevel).append(", size=").append(size)
                .append(", hasUICData=").append(hasUICData).append(']').toString();
    }

}
