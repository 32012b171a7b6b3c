/*
 * Keeps one repository over the sandbox service, created on first access, which in turn triggers
 * the API factory's own lazy build.
 */
package com.brivabex.zalladex.factory.sandbox

import com.brivabex.zalladex.data.sandbox.SandboxZallaDexRepositoryImpl

internal object SandboxServiceFactory {
    private val serviceLazy: Lazy<SandboxZallaDexRepositoryImpl> = lazy {
        SandboxZallaDexRepositoryImpl(SandboxApiFactory.sandboxService)
    }

    val service: SandboxZallaDexRepositoryImpl by serviceLazy
}
