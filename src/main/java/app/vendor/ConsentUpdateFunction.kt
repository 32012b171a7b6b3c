/*
 * Applies one consent decision for an id: it notifies the OneTrust SDK if one is set, updates the
 * manager's granted ids and vendor map, and saves, then applies consent on grant or posts false to
 * the consent state on withdrawal.
 */
package app.vendor

import app.consent.ConsentManager
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

class ConsentUpdateFunction(private val manager: ConsentHost) : (String, Boolean) -> Unit {

    override fun invoke(id: String, value: Boolean) {
        val m: ConsentManager = manager.consentManager
        val sdk: OTPublishersHeadlessSDK? = m.oneTrustSdk

        sdk?.updateSDKConsentStatus(id, value)

        // The id is recorded when granted and removed when withdrawn, before saving.
        if (value) m.consentedIds.add(id) else m.consentedIds.remove(id)
        // An id that resolves to no vendor code leaves the map untouched but is still saved.
        val vendorCode = m.idResolver.resolve(id)
        vendorCode?.let {
            m.consentMap.put(it, m.consentedIds)
        }
        m.save()

        if (value) {
            m.applyConsent()
        } else {
            m.consentState.post(false)
        }
    }
}
