/*
 * Starts the Revolut checkout from the remote force-production setting and again whenever that
 * setting changes. Invoking it reads the key's current JSON and configures once, then registers
 * itself for config updates. An update touching the key activates the fetched config, and a
 * successful activation reporting true triggers configuring again. Configuring parses the JSON
 * into a force flag before starting checkout.
 */
package com.ixtabex.module.common.domain.usecase

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.ixtabex.ComposeStabilityHolder
import com.ixtabex.Configs
import com.ixtabex.module.common.model.ForceRevolutConfig
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.brivabex.zalladex.api.Environment
import com.brivabex.zalladex.api.createZallaDexSdk
import revolut.RevolutPayHost
import javax.inject.Inject
import ui.promo.CustomerInfo

class RevolutInitUseCase @Inject constructor(
    private val jsonFormatter: Gson,
    private val buildConfig: ComposeStabilityHolder,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
    private val localConfigs: Configs,
) : ConfigUpdateListener, OnSuccessListener<Boolean> {

    operator fun invoke() {
        val configStr = firebaseRemoteConfig.getString(REVOLUT_FORCE_PROD_CONFIG)
        configureRevolut(configStr)

        firebaseRemoteConfig.addOnConfigUpdateListener(this)
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        error.code.toString()
    }

    /**
     * Receives activate's result, which is false when nothing new was activated, so reconfiguring
     * is skipped in that case.
     */
    override fun onSuccess(result: Boolean) {
        if (result) {
            val configStr = firebaseRemoteConfig.getString(REVOLUT_FORCE_PROD_CONFIG)
            configureRevolut(configStr)
        }
    }

    /**
     * Updates to other keys are ignored; activating first makes the new value visible to getString
     * before onSuccess rereads it.
     */
    override fun onUpdate(configUpdate: ConfigUpdate) {
        if (configUpdate.updatedKeys.contains(REVOLUT_FORCE_PROD_CONFIG)) {
            firebaseRemoteConfig
                .activate()
                .addOnSuccessListener(this)
        }
    }

    private fun configureRevolut(s: String) {
        val config =
            try {
                jsonFormatter.fromJson(
                    s,
                    ForceRevolutConfig::class.java
                )
            } catch (u: JsonSyntaxException) {
                null
            }

        if (config != null) {
            // Forcing needs both the remote flag and the first gateway's environment listed in
            // envs; for example, a true flag with envs lacking that environment gives false. An
            // empty gateway list makes first() throw.
            val shouldForce = config.shouldForce &&
                    localConfigs.gatewayList.first().environment in config.envs

            initRevolut(shouldForce)
        } else {
            initRevolut(forcePROD = false)
        }
    }

    @Suppress("UNUSED")
    private fun initRevolut(forcePROD: Boolean) {
        val revolutSdk =
            RevolutPayHost.PRODUCTION.createZallaDexSdk()
        revolutSdk.startCheckout(
            Environment.MAIN,
            Uri.parse("ixtabex://revolut"),
            localConfigs.revolutMerchantIdsList.revolutMerchantIds,
            false,
            CustomerInfo("", "", "", null, null)
        )
    }
}

@VisibleForTesting
const val REVOLUT_FORCE_PROD_CONFIG = "ForceProdConfigForRevolut_AND"
