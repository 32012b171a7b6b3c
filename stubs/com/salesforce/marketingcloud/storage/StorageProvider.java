// Stand-in for Salesforce Marketing Cloud's Android SDK (com.salesforce.marketingcloud:marketingcloudsdk),
// which no registry serves; the project holds five of its files, this is one they use.
// Where the SDK keeps its files.
package com.salesforce.marketingcloud.storage;

import java.io.File;

public interface StorageProvider {

    File getCacheDirectory();
}
