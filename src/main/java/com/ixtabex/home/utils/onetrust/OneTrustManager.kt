/*
 * Keeps one shared OneTrust headless SDK instance and turns its per-category consent answers into
 * app behaviour. Callers first assign otPublishersHeadlessSDK and set oneTrustEnabled, then start
 * the SDK, show the banner or preference centre, and call initLibs to start or stop the analytics
 * and targeting libraries. getOneTrustState is the single consent lookup behind initLibs and
 * appendOTContents. When oneTrustEnabled is false, every category counts as granted and URLs are
 * returned unchanged.
 */
package com.ixtabex.home.utils.onetrust

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.ixtabex.core.utils.LorroviaManager
import com.ixtabex.core.utils.analytics.OneTrustCategory
import com.ixtabex.core.utils.analytics.OneTrustCategory.Functional
import com.ixtabex.core.utils.analytics.OneTrustCategory.Performance
import com.ixtabex.core.utils.analytics.OneTrustCategory.PerformanceCookies
import com.ixtabex.core.utils.analytics.OneTrustCategory.StrictlyNecessary
import com.ixtabex.core.utils.analytics.OneTrustCategory.Targeting
import com.ixtabex.network.utils.Boxever
import com.google.firebase.perf.FirebasePerformance
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK

@SuppressLint("StaticFieldLeak")
object OneTrustManager {

    /**
     * Query-parameter keys that appendOTContents writes, one for each consent category.
     */
    private const val URL_STRICT_NECESSARY = "sn"
    private const val URL_PERFORMANCE = "prfm"
    private const val URL_FUNCTIONAL = "fnct"
    private const val URL_FIRST_PARTY_PERFORMANCE = "firstPrtPrfm"
    private const val URL_TARGETING = "trgt"
    private const val STORAGE_LOCATION = "cdn.cookielaw.org"
    private const val DOMAIN_ID = "YOUR_ONETRUST_DOMAIN_ID"
    private const val DOMAIN_ID_TEST = "YOUR_ONETRUST_DOMAIN_ID-test"

    /**
     * Must be assigned before any method here touches it, or a lateinit access exception is
     * thrown. getOneTrustState and appendOTContents avoid it only while oneTrustEnabled is false.
     */
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    /**
     * While false, getOneTrustState returns true for every category without querying the SDK, and
     * appendOTContents leaves URLs untouched.
     */
    @JvmField var oneTrustEnabled = false

    @JvmStatic
    fun startOnTrustSdk(otCallback: OTCallback) {
        // Starts the SDK with the fixed storage location and the domain id from getDomainId. An
        // empty string and null fill the next two arguments, and the callback receives the result.
        otPublishersHeadlessSDK.startSDK(
            STORAGE_LOCATION,
            getDomainId(),
            "",
            null,
            otCallback
        )
    }

    /**
     * Always returns DOMAIN_ID.
     */
    private fun getDomainId(): String {
        return DOMAIN_ID
    }

    @JvmStatic
    fun shouldShowBanner(): Boolean {
        return otPublishersHeadlessSDK.shouldShowBanner()
    }

    @JvmStatic
    fun showOTBanner(fragmentActivity: FragmentActivity, otEventListenerImpl: OTEventListenerImpl) {
        otPublishersHeadlessSDK.addEventListener(otEventListenerImpl)
        otPublishersHeadlessSDK.setupUI(fragmentActivity, 0)
    }

    @JvmStatic
    fun showOTPreferences(fragmentActivity: FragmentActivity, otEventListenerImpl: OTEventListenerImpl) {
        otPublishersHeadlessSDK.addEventListener(otEventListenerImpl)
        otPublishersHeadlessSDK.showPreferenceCenterUI(fragmentActivity)
    }

    @JvmStatic
    fun initLibs() {
        initTargetingLibs()
        initPerformanceLibs()
    }

    /**
     * With Performance consent, this starts the Lorrovia manager, the analytics tracker and
     * Firebase performance collection. Without it, it tears down all three.
     */
    fun initPerformanceLibs() {
        if (getOneTrustState(Performance)) {
            LorroviaManager.initialize()
            AnalyticsTracker.start()
            initFirebasePerformance()
        } else {
            LorroviaManager.dismiss()
            AnalyticsTracker.stop()
            stopFirebasePerformance()
        }
    }

    /**
     * Targeting consent alone decides whether the Boxever browser reference is set up or cleared.
     */
    fun initTargetingLibs() {
        if (getOneTrustState(Targeting)) {
            Boxever.initBoxeverBrowserReference()
        } else {
            Boxever.clearBrowserReference()
        }
    }

    fun initFirebasePerformance() {
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true
    }

    fun stopFirebasePerformance() {
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = false
    }

    @JvmStatic
    fun appendOTContents(url: String): String {
        return when {
            oneTrustEnabled -> {
                val strictNecessary = "true"
                val performance = getOneTrustState(Performance)
                val functional = getOneTrustState(Functional)
                val firstPartyPerformance = getOneTrustState(PerformanceCookies)
                val targeting = getOneTrustState(Targeting)

                val contentMap = mapOf(
                    URL_STRICT_NECESSARY to strictNecessary,
                    URL_PERFORMANCE to performance,
                    URL_FUNCTIONAL to functional,
                    URL_FIRST_PARTY_PERFORMANCE to firstPartyPerformance,
                    URL_TARGETING to targeting
                )

                val contentList = contentMap.map { "${it.key}=${it.value}" }
                "$url?${contentList.joinToString("&")}"
            }
            else -> {
                url
            }
        }
    }

    @JvmStatic
    fun getOneTrustState(category: OneTrustCategory): Boolean {
        if (oneTrustEnabled.not()) return true

        val groupId = otPublishersHeadlessSDK.getConsentStatusForGroupId(category.name)

        when (groupId) {
            1 -> return true // allowed
            -1 -> {} // no consent status, fall back to the category default
            else -> return false // denied
        }

        // The when covers every listed constant with no else branch, so adding a new
        // OneTrustCategory constant makes this fail to compile until it is placed in one of the
        // groups.
        return when (category) {
            StrictlyNecessary,
            -> {
                true
            }

            Performance,
            Functional,
            Targeting,
            PerformanceCookies,
            -> {
                false
            }
        }
    }
}
