/*
 * Records one analytics event as a device statistic when the task runs, handing the event and a
 * Helper to Statistics.addDeviceStat. Any exception thrown while storing is caught and logged with
 * the event type, so execute returns normally even when recording fails.
 */
package com.salesforce.marketingcloud.analytics.stats;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.analytics.AnalyticsManager;
import com.salesforce.marketingcloud.internal.Task2;
import com.salesforce.marketingcloud.storage.Statistics;
import com.salesforce.marketingcloud.util.Helper;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class AddDeviceStatTask extends Task2 {

    private final Statistics statistics;

    private final Helper helper;

    private final AnalyticsEvent stat;

    public AddDeviceStatTask(@NonNull Statistics statistics, @NonNull Helper helper, @NonNull AnalyticsEvent stat) {
        // Identifies this task to Task2 by a fixed name, the same for every instance.
        super("add_device_stat");
        this.statistics = statistics;
        this.helper = helper;
        this.stat = stat;
    }

    @Override protected void execute() {
        try {
            statistics.addDeviceStat(stat, helper);
        } catch (Exception e) {
            Logger.error(AnalyticsManager.TAG, e, "Unable to record device stat [%d].", stat.getType());
        }
    }
}
