// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds five of its files, this is one they use.
// The log tag of the analytics statistics.
package com.salesforce.marketingcloud.analytics.stats;

final class StatsTags {

    static final String TAG = "Stats";

    private StatsTags() {
    }
}
