/*
 * Holds one analytics event: its integer type, start timestamp, EventData payload, optional
 * database id and a finalized flag. Instances come only from the two create factories; the one
 * without an id leaves databaseId null. Calling finish with an end date turns the elapsed time
 * into a duration on the payload and marks the event finalized. Only finish and the test-only
 * setter change the event after construction.
 */
package com.salesforce.marketingcloud.analytics.stats;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.salesforce.marketingcloud.Logger;

import java.util.Date;

import org.json.JSONException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AnalyticsEvent {

    public static final int TYPE_100 = 100;
    public static final int TYPE_101 = 101;
    public static final int TYPE_102 = 102;
    public static final int TYPE_103 = 103;
    public static final int TYPE_104 = 104;
    public static final int TYPE_105 = 105;
    public static final int TYPE_106 = 106;
    public static final int TYPE_107 = 107;

    /**
     * A boxed Integer so it can be null, which getDatabaseId then returns as is.
     */
    private Integer databaseId;
    private int type;
    private Date timestamp;
    @VisibleForTesting
    EventData data;
    private boolean finalized;

    @NonNull
    public static AnalyticsEvent create(int type, @NonNull Date timestamp, @NonNull EventData data, boolean finalized) {
        return new AnalyticsEvent(null, type, timestamp, data, finalized);
    }

    @NonNull
    public static AnalyticsEvent create(int databaseId, int type, @NonNull Date timestamp, @NonNull EventData data, boolean finalized) {
        return new AnalyticsEvent(databaseId, type, timestamp, data, finalized);
    }

    private AnalyticsEvent(Integer databaseId, int type, Date timestamp, EventData data, boolean finalized) {
        this.databaseId = databaseId;
        this.type = type;
        this.timestamp = timestamp;
        this.data = data;
        this.finalized = finalized;
    }

    @Nullable
    public Integer getDatabaseId() {
        return databaseId;
    }

    @NonNull
    public EventData getData() {return data;}

    public int getType() {
        return type;
    }

    @NonNull
    public Date getTimestamp() {
        return timestamp;
    }

    public boolean isFinalized() {
        return finalized;
    }

    public void finish(@NonNull Date date) {
        // Duration in whole seconds since the event's timestamp, at least 1.
        double timeDiff = (double) (date.getTime() - timestamp.getTime()) / 1000;
        // The int cast truncates toward zero, so a gap of 2900 ms gives 2.9 and then 2, and a gap
        // of -500 ms gives 0. A result of 0 or less is raised to 1, for example when the end date
        // equals or precedes the start.
        int result = (int) timeDiff;
        if (result <= 0) {
            result = 1;
        }
        try {
            data.setDuration(result);
            // Only set once the duration is written, so if setDuration throws a JSONException the
            // event stays unfinalized and the error is logged instead.
            finalized = true;
        } catch (JSONException e) {
            Logger.error(StatsTags.TAG, e, "Unable to finalize event [%d]", type);

        }
    }

    /**
     * Changes the flag alone and leaves any duration in the payload untouched.
     */
    @RestrictTo(RestrictTo.Scope.TESTS)
    public void setFinalized(boolean finalized) {
        this.finalized = finalized;
    }

}
