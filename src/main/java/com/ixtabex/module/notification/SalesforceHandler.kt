package com.ixtabex.module.notification

import com.ixtabex.ConfigsProvider
import com.ixtabex.core.utils.LogUtils2
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.marketingcloud.MarketingCloudSdk

/**
 * Push notifications through Marketing Cloud; the main activity calls it once the notification
 * permission is granted. Both steps do nothing while the environment's Salesforce toggle is off.
 */
object SalesforceHandler {

    private fun isEnabled(): Boolean = ConfigsProvider.getConfig().enableSalesForceNotifications

    @JvmStatic
    fun enablePushNotifications() {
        if (!isEnabled()) return
        MarketingCloudSdk.requestSdk { sdk -> sdk.pushMessageManager.enablePush() }
    }

    /**
     * Hands the device's Firebase messaging token to Marketing Cloud, which sends the pushes to
     * it; a failure to get the token is logged and push stays without a token.
     */
    @JvmStatic
    fun passTokenFromFirebase() {
        if (!isEnabled()) return
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                MarketingCloudSdk.requestSdk { sdk -> sdk.pushMessageManager.setPushToken(token) }
            }
            .addOnFailureListener { LogUtils2.logThrowable(it) }
    }
}
