// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds five of its files, this is one they use.
// The helper that a Statistics store is handed with each event; no member of it is called.
package com.salesforce.marketingcloud.util;

public interface Helper {
}
