// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds five of its files, this is one they use.
// The JSON payload of an AnalyticsEvent.
package com.salesforce.marketingcloud.analytics.stats;

import org.json.JSONException;
import org.json.JSONObject;

public class EventData {

    private final JSONObject payload;

    public EventData(JSONObject payload) {
        this.payload = payload;
    }

    /**
     * Writes the event's duration in seconds into the payload.
     */
    public void setDuration(int seconds) throws JSONException {
        payload.put("duration", seconds);
    }

    @Override
    public String toString() {
        return payload.toString();
    }
}
