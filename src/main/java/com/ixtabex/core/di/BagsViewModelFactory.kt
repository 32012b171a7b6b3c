/*
 * Builds the manage-flow bag view model in three layers. A repository gets the booking and
 * NetworkApiImpl, an interactor wraps that repository, and the view model gets the interactor plus
 * the caller's analytics, segment index and resources. The internet action manager comes from
 * InternetActionManager.getOrCreate with the given context.
 */
package com.ixtabex.core.di

import android.content.Context
import app.format.ResourceProvider
import com.ixtabex.architecture.screen.bags.contract.ManageFlowBagRepository
import com.ixtabex.architecture.screen.bags.viewmodel.ManageFlowBagInteractor
import com.ixtabex.architecture.screen.bags.viewmodel.ManageFlowBagViewModel
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.network.base.NetworkApiImpl
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.search.model.book.BookFlight

object BagsViewModelFactory {

public fun createBagsViewModel(
    bookFlight: BookFlight,
    analytics: AnalyticsTracker,
    segmentIndex: Int,
    resources: ResourceProvider,
    context: Context
): ManageFlowBagViewModel {
    // NetworkApiImpl is referenced without a constructor call, so every repository built here
    // receives that same object.
    val model = ManageFlowBagRepository(bookFlight, NetworkApiImpl)
    val interactor = ManageFlowBagInteractor(model)
    val manager = InternetActionManager.getOrCreate(context)
    return ManageFlowBagViewModel(interactor, analytics, segmentIndex, resources, manager)
}
}
