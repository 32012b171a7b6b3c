/*
 * A three-string callback passing an event name and one bundle key and value, unchanged and in
 * order, to sendAnalytics.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.fragments

internal class SendAnalyticsFunction(val fragment: TravelExtrasInsuranceFragment) : (String, String, String) -> Unit {

    override operator fun invoke(eventName: String, bundleKey: String, bundleValue: String) {
        fragment.sendAnalytics(eventName,
                               bundleKey,
                               bundleValue)
    }
}
