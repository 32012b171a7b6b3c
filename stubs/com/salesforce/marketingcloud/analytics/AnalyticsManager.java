// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds five of its files, this is one they use.
// Only its log tag is used.
package com.salesforce.marketingcloud.analytics;

public final class AnalyticsManager {

    public static final String TAG = "AnalyticsManager";

    private AnalyticsManager() {
    }
}
