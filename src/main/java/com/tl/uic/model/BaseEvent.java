package com.tl.uic.model;

import java.io.Serializable;

import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;

/**
 * Common part of the UIC events: the event category and the event id (the log level of a
 * {@link JSONMessage}).
 */
public abstract class BaseEvent implements UicMessage, Serializable {
    private static final long serialVersionUID = 1L;

    private EventCategory category;

    private int eventId;

    @Override
    public Boolean reset() {
        category = null;
        eventId = 0;
        return Boolean.TRUE;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            if (getCategory() != null) {
                jsonObject.put("type", getCategory().getCode());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return jsonObject;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final BaseEvent other = (BaseEvent) obj;
        return category == other.category && eventId == other.eventId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = (prime * result) + ((category == null) ? 0 : category.hashCode());
        result = (prime * result) + eventId;
        return result;
    }

    public final EventCategory getCategory() {
        return category;
    }

    public final int getEventId() {
        return eventId;
    }

    public final void setCategory(final EventCategory category) {
        this.category = category;
    }

    public final void setEventId(final int eventId) {
        this.eventId = eventId;
    }
}
