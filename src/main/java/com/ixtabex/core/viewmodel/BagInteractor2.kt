package com.ixtabex.core.viewmodel

/**
 * The check-in bag interactor.
 */
interface BagInteractor2 : BagInteractor
