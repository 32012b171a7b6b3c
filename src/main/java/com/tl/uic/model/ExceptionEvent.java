/*
 * An exception report stored as a BaseEvent in the EXCEPTION category, with event id 0. It carries
 * a name, a description, a stack trace string and an optional map of string data. toJson nests
 * these under "exception" in the base event JSON.
 */
package com.tl.uic.model;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;
import com.tl.uic.util.JsonUtils;

public class ExceptionEvent extends BaseEvent implements UicMessage, Serializable {

    private static final long serialVersionUID = 1817811642841780549L;

    private String description;

    private String stackTrace;

    private String name;

    private HashMap<String, String> data;

    public ExceptionEvent() {
        super();
        setCategory(EventCategory.EXCEPTION);

        // Every ExceptionEvent starts with event id 0. JSONMessage takes its log level from this
        // id.
        setEventId(0);
    }

    /**
     * Clears name, description and stackTrace; the data map reference is kept.
     */
    @Override
    public final Boolean reset() {
        super.reset();

        name = null;
        description = null;
        stackTrace = null;
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {

        JSONObject dataJson = new JSONObject();
        // Stays null if super.toJson throws, so the method can return null.
        JSONObject jsonObject = null;

        try {
            jsonObject = super.toJson();

            dataJson.put("name", getName());
            dataJson.put("description", getDescription());
            dataJson.put("stackTrace", getStackTrace());

            // The data key is added only when a map is set; the three string fields are put even
            // when null, which removes those keys.
            if (getData() != null) {
                dataJson.put("data", JsonUtils.stringMapToJson(getData()));
            }

            jsonObject.put("exception", dataJson);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return jsonObject;
    }

    public final String getName() {
        return name;
    }

    public final HashMap<String, String> getData() {
        return data;
    }

    public final String getDescription() {
        return description;
    }

    public final String getStackTrace() {
        return stackTrace;
    }

    public final void setData(final HashMap<String, String> data) {
        this.data = data;
    }

    public final void setDescription(final String description) {
        this.description = description;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setStackTrace(final String stackTrace) {
        this.stackTrace = stackTrace;
    }
}
