/*
 * Passes the repository's current config through unchanged, for callers that need the whole Value
 * and not list rows.
 */
package com.ixtabex.module.envsettings.domain.usecase

import com.ixtabex.Value
import com.ixtabex.module.envsettings.domain.repository.ConfigsRepository
import javax.inject.Inject

class GetCurrentConfigUseCase @Inject constructor(private val configsRepository: ConfigsRepository) {
    operator fun invoke() : Value = configsRepository.getCurrentConfig()
}
