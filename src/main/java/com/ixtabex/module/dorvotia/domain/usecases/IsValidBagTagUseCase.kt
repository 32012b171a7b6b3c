/*
 * Looks up a saved bag tag matching the given string and emits it once as a flow, or emits null
 * when nothing matches.
 */
package com.ixtabex.module.dorvotia.domain.usecases

import com.ixtabex.data.local.dao.model.DorvoTiaBagTag
import com.ixtabex.module.dorvotia.domain.repository.DorvoTiaRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IsValidBagTagUseCase @Inject constructor(
    private val dorvoTiaRepository: DorvoTiaRepository
) {
    operator fun invoke(data: String): Flow<DorvoTiaBagTag?> = flow {
        // Runs only when the flow is collected.
        val isValid = dorvoTiaRepository.retrieveSavedBagTag(data)
        emit(isValid)
    }
}
