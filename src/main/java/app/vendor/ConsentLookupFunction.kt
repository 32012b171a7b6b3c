/*
 * Reports whether a vendor has consent, per the host manager's vendor store.
 */
package app.vendor

class ConsentLookupFunction(private val manager: ConsentHost) : (String) -> Boolean {

    override fun invoke(vendor: String): Boolean {
        return manager.consentManager.vendorStore.hasConsent(vendor)
    }
}
