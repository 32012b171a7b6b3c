/*
 * A UiNode that stands for a screen, extended with the time spent on it, a previous-state map and
 * a visit count. toJson adds these three to the UiNode JSON. equals and hashCode add prevState and
 * visitedCount to the UiNode comparison; dwell is ignored.
 */
package com.tl.uic.model;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

import com.tl.uic.util.ErrorLogger;
import com.tl.uic.util.JsonUtils;
import com.tl.uic.util.MapUtils;

public class ScreenView extends UiNode implements UicMessage, Serializable {

    private static final long serialVersionUID = 4998476519365613648L;

    private long dwell;

    private HashMap<String, Object> prevState;

    /**
     * -1 means "not counted": toJson writes the count only when it is 0 or more.
     */
    private int visitedCount = -1;

    public ScreenView() {
        super();
    }

    @Override
    public final Boolean reset() {
        super.reset();
        MapUtils.clearMap(prevState);
        prevState = null;

        // reset sets the count to 0, not back to -1, so a reset view still writes "visitedCount":
        // 0.
        visitedCount = 0;
        dwell = 0;
        return Boolean.TRUE;
    }

    @Override
    public final JSONObject toJson() {
        final JSONObject jsonObject = super.toJson();

        try {
            // prevState is always written, even when it is null; the result depends on what
            // JsonUtils.mapToJson returns for null.
            jsonObject.put("prevState", JsonUtils.mapToJson(getPrevState()));
            if (getVisitedCount() > -1) {
                jsonObject.put("visitedCount", getVisitedCount());
            }

            // Dwell is written only when positive, so 0 leaves the key out.
            if (getDwell() > 0) {
                jsonObject.put("dwell", getDwell());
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

        final ScreenView other = (ScreenView) obj;
        if (prevState == null) {
            if (other.prevState != null) {
                return false;
            }
        } else if (!prevState.equals(other.prevState)) {
            return false;
        }

        if (visitedCount != other.visitedCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;

        // Folds in super.hashCode so the UiNode fields count, matching the super.equals check.
        result = (prime * super.hashCode()) + ((prevState == null) ? 0 : prevState.hashCode());

        result = (prime * result) + visitedCount;

        return result;
    }

    public final long getDwell() {
        return dwell;
    }

    public final HashMap<String, Object> getPrevState() {
        return prevState;
    }

    public final int getVisitedCount() {
        return visitedCount;
    }

    public final void setDwell(final long dwell) {
        this.dwell = dwell;
    }

    public final void setPrevState(final HashMap<String, Object> prevState) {
        this.prevState = prevState;
    }

    public final void setVisitedCount(final int visitedCount) {
        this.visitedCount = visitedCount;
    }
}
