// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds five of its files, this is one they use.
// The store that analytics events are recorded in.
package com.salesforce.marketingcloud.storage;

import com.salesforce.marketingcloud.analytics.stats.AnalyticsEvent;
import com.salesforce.marketingcloud.util.Helper;

public interface Statistics {

    void addDeviceStat(AnalyticsEvent event, Helper helper);
}
