package com.ixtabex

import kotlinx.serialization.Serializable

/**
 * One environment of the app's configuration, as res/raw/configs.json lists them (and as the
 * environment settings screen saves an override): its API gateways, feature toggles, hosts and keys.
 * [Configs] is the same environment with the names the app reads it by.
 */
@Serializable
open class Value(
    val gatewayList: List<ApiGateway>,
    val featureToggles: FeatureToggles = FeatureToggles(),
    val settings: Settings,
    val auth0: Auth0,
    val revolutMerchantIdsList: RevolutMerchantIds,
) {
    fun copy(featureToggles: FeatureToggles = this.featureToggles): Value =
        Value(gatewayList, featureToggles, settings, auth0, revolutMerchantIdsList)
}

/** Hosts (each ending in "/") and client keys of an environment. */
@Serializable
data class Settings(
    val ixtabexHost: String,
    val ixtabexCmsHost: String,
    val nearFormHost: String,
    val tokenExHost: String,
    val mfpHost: String,
    val awsUctHost: String,
    val boxeverHost: String,
    val imagesHost: String,
    val lorroviaHost: String,
    val zallaDexHost: String,
    val zallaDexSandboxHost: String,
    val zallaDexSandboxApiHost: String,
    val zallaDexPageHost: String,
    val zallaDexSandboxPageHost: String,
    val zallaDexAssetsHost: String,
    val firebaseRemoteConfigHost: String,
    val boxeverClientId: String = "",
    val tokenizationV3Sandbox: Boolean = false,
)

/** Merchant key the pay button checks out with. */
@Serializable
data class RevolutMerchantIds(
    val revolutMerchantIds: String,
)
