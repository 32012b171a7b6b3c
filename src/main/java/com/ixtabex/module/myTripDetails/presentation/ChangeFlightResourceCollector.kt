/*
 * Passes each emitted change-flight resource to handleChangeFlight; with(viewModel) is needed
 * because that function is a member extension of the view model.
 */
package com.ixtabex.module.myTripDetails.presentation

import com.ixtabex.data.repository.ChangeFlightResponses
import com.ixtabex.module.common.Resource
import kotlinx.coroutines.flow.FlowCollector

class ChangeFlightResourceCollector(
    private val viewModel: MyTripDetailsViewModel
) : FlowCollector<Resource<ChangeFlightResponses>> {
    override suspend fun emit(value: Resource<ChangeFlightResponses>) {
        with(viewModel) { handleChangeFlight(value) }
    }
}
