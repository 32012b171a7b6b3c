/*
 * An open base for OneTrust SDK event listeners in which every callback does nothing, so a
 * subclass overrides only the events it cares about. OneTrustManager takes an instance of this
 * type when it shows the banner or the preference centre and registers it with the SDK.
 */
package com.ixtabex.home.utils.onetrust

import com.onetrust.otpublishers.headless.Public.OTEventListener
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason

/**
 * Open so that callers can subclass it. Every override has an empty body, so an event the subclass
 * does not override is simply ignored. The nullable ids and status integers are passed on from the
 * SDK as they are.
 */
open class OTEventListenerImpl : OTEventListener() {
    override fun allSDKViewsDismissed(destination: String?) {}
    override fun onBannerClickedAcceptAll() {}
    override fun onBannerClickedRejectAll() {}
    override fun onHideBanner() {}
    override fun onHidePreferenceCenter() {}
    override fun onHideVendorList() {}
    override fun onPreferenceCenterAcceptAll() {}
    override fun onPreferenceCenterConfirmChoices() {}
    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, status: Int) {}
    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, status: Int) {}
    override fun onPreferenceCenterRejectAll() {}
    override fun onShowBanner(reason: OTUIDisplayReason?) {}
    override fun onShowPreferenceCenter(reason: OTUIDisplayReason?) {}
    override fun onShowVendorList() {}
    override fun onVendorConfirmChoices() {}
    override fun onVendorListVendorConsentChanged(vendorId: String?, status: Int) {}
    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, status: Int) {}
}
