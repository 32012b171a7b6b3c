package app.base

/**
 * Common contract of the screen interactors: the owning view model calls clear() when it is
 * cleared, so the interactor stops the work it still has running.
 */
interface BaseInteractor {
    fun clear()
}
