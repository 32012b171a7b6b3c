/*
 * Records an interaction with a UI control as a BaseEvent in the CONTROL category. It carries the
 * target view (a ScreenView), the EventInfo describing what happened, and an optional focus-in
 * offset. toJson adds these to the base event JSON. equals and hashCode extend the base class with
 * event and target only.
 */
package com.tl.uic.model;

import java.io.Serializable;

import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;

public class ControlEvent extends BaseEvent implements UicMessage, Serializable {
    private static final long serialVersionUID = -859543818892459798L;

    private ScreenView target;

    private EventInfo event;

    private long focusInOffset;

    public ControlEvent() {
        super();
        setCategory(EventCategory.CONTROL);
    }

    /**
     * Both target and event must be set before this is called, because each is reset before its
     * reference is dropped; a null one throws NullPointerException.
     */
    @Override
    public final Boolean reset() {
        super.reset();

        target.reset();
        target = null;

        event.reset();
        event = null;

        focusInOffset = 0;
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {
        // Stays null if super.toJson throws, in which case the method returns null.
        JSONObject jsonObject = null;
        try {
            jsonObject = super.toJson();
            // The offset is written only when it is positive, so both 0 and negative values leave
            // the key out.
            if (getFocusInOffset() > 0) {
                jsonObject.put("focusInOffset", getFocusInOffset());
            }

            if (getTarget() != null) {
                jsonObject.put("target", getTarget().toJson());
            }

            if (getEvent() != null) {
                jsonObject.put("event", getEvent().toJson());
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

        return jsonObject;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (!super.equals(obj)) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        final ControlEvent other = (ControlEvent) obj;
        if (event == null) {
            if (other.event != null) {
                return false;
            }
        } else if (!event.equals(other.event)) {
            return false;
        }

        if (target == null) {
            if (other.target != null) {
                return false;
            }
        } else if (!target.equals(other.target)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;

        // Folds in super.hashCode, so base-event fields count as well; focusInOffset is not
        // included, matching equals.
        result = (prime * super.hashCode()) + ((event == null) ? 0 : event.hashCode());

        result = (prime * result) + ((target == null) ? 0 : target.hashCode());

        return result;
    }

    public final EventInfo getEvent() {
        return event;
    }

    public final long getFocusInOffset() {
        return focusInOffset;
    }

    public final ScreenView getTarget() {
        return target;
    }

    public final void setEvent(final EventInfo event) {
        this.event = event;
    }

    public final void setFocusInOffset(final long focusInOffset) {
        this.focusInOffset = focusInOffset;
    }

    public final void setTarget(final ScreenView target) {
        this.target = target;
    }
}
