/*
 * Describes the action inside a ControlEvent through three strings: type, subType and tlEvent.
 * toJson writes all three. Only type and subType take part in equals and hashCode, so two
 * instances that differ only in tlEvent are equal and hash the same.
 */
package com.tl.uic.model;

import java.io.Serializable;

import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;

/**
 * Helper class for the {@link ControlEvent} class.
 *
 */
public class EventInfo implements UicMessage, Serializable {
    private static final long serialVersionUID = 7080612713953252184L;

    private String subType;

    private String tlEvent;

    private String type;

    @Override
    public final Boolean reset() {
        type = null;
        subType = null;
        tlEvent = null;
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {

        final JSONObject jsonObject = new JSONObject();
        try {
            // A null type passed to JSONObject.put removes the key, so type and tlEvent are left
            // out when unset, just as subType is by its explicit check.
            jsonObject.put("type", getType());

            if (getSubType() != null) {
                jsonObject.put("subType", getSubType());
            }

            jsonObject.put("tlEvent", getTlEvent());
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return jsonObject;
    }

    public final String getSubType() {
        return subType;
    }

    public final String getTlEvent() {
        return tlEvent;
    }

    public final String getType() {
        return type;
    }

    /**
     * tlEvent is left out of the comparison, and hashCode matches that choice.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        final EventInfo other = (EventInfo) obj;
        if (subType == null) {
            if (other.subType != null) {
                return false;
            }
        } else if (!subType.equals(other.subType)) {
            return false;
        }

        if (type == null) {
            if (other.type != null) {
                return false;
            }
        } else if (!type.equals(other.type)) {
            return false;
        }

        return true;
    }

    public final void setSubType(final String subType) {
        this.subType = subType;
    }

    public final void setTlEvent(final String tlEvent) {
        this.tlEvent = tlEvent;
    }

    public final void setType(final String type) {
        this.type = type;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;

        // The order of the terms is part of the value: subType is folded in first and type second.
        result = (prime * result) + ((subType == null) ? 0 : subType.hashCode());

        result = (prime * result) + ((type == null) ? 0 : type.hashCode());

        return result;
    }

}
