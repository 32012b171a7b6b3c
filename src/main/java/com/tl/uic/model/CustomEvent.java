/*
 * A named custom event in the CUSTOM_EVENT category that carries a map of string data. The full
 * constructor also sets the event id through BaseEvent. toJson nests name and data under
 * "customEvent" inside the base event JSON.
 */
package com.tl.uic.model;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;
import com.tl.uic.util.JsonUtils;
import com.tl.uic.util.MapUtils;

public class CustomEvent extends BaseEvent implements UicMessage, Serializable {

    private static final long serialVersionUID = -4501300217682609050L;

    private HashMap<String, String> data;
    private String name;

    public CustomEvent() {
        super();
        setCategory(EventCategory.CUSTOM_EVENT);
    }

    /**
     * The caller's map is stored as is, with no copy, so later changes by the caller show up in
     * the output.
     */
    public CustomEvent(final int eventId, final String name, HashMap<String, String> data) {
        super();
        setCategory(EventCategory.CUSTOM_EVENT);
        setEventId(eventId);
        this.data = data;
        this.name = name;
    }

    @Override
    public final Boolean reset() {
        super.reset();

        name = null;

        // The map is passed to MapUtils.clearMap before the reference is dropped. Because the map
        // is the caller's own object, that call acts on the caller's map as well.
        MapUtils.clearMap(data);
        data = null;
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {

        JSONObject dataJson = new JSONObject();
        // Stays null when super.toJson throws, so the method can return null.
        JSONObject jsonObject = null;
        try {
            jsonObject = super.toJson();

            dataJson.put("name", getName());
            dataJson.put("data", JsonUtils.stringMapToJson(getData()));

            jsonObject.put("customEvent", dataJson);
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

    public final void setData(final HashMap<String, String> data) {
        this.data = data;
    }

    public final void setName(final String name) {
        this.name = name;
    }
}
