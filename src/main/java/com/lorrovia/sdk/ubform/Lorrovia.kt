package com.lorrovia.sdk.ubform

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.sdk.UBScreenshot
import com.lorrovia.sdk.ubform.sdk.form.FeedbackFormFragment
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import kotlinx.coroutines.flow.SharedFlow
import java.lang.ref.WeakReference

/**
 * Entry point of the feedback SDK: set it up once, then load feedback forms and send app events.
 */
object Lorrovia {
    private val internal = LorroviaInternal.getInstance()

    /** Emits when the shown form is finished (submitted or closed), so the host can close its screen. */
    val sharedFlowClosingForm: SharedFlow<Unit> = internal.closingForm

    fun initialize(context: Context, appId: String?, callback: LorroviaReadyCallback? = null) {
        internal.appContext = context.applicationContext ?: context
        internal.appId = appId
        callback?.let { ready -> Handler(Looper.getMainLooper()).post { ready.onLorroviaInitialized() } }
    }

    /** Whether submissions carry device data (model, OS and app version). */
    fun setSubmitTelemetryData(submit: Boolean) {
        internal.submitTelemetryData = submit
    }

    fun setTheme(theme: LorroviaTheme) {
        internal.theme = theme
    }

    /** The fragment manager forms are shown with; the SDK keeps only a weak reference. */
    fun updateFragmentManager(fragmentManager: FragmentManager) {
        internal.fragmentManager = WeakReference(fragmentManager)
    }

    /**
     * Builds the form with the given id and hands it to the callback; a blank id fails. A theme
     * given here replaces the one set with setTheme.
     */
    fun loadFeedbackForm(formId: String, screenshot: UBScreenshot?, theme: LorroviaTheme?, callback: LorroviaFormCallback) {
        if (formId.isBlank()) {
            callback.formLoadFail()
            return
        }
        theme?.let { internal.theme = it }
        internal.formCallback = callback
        callback.formLoadSuccess(FeedbackFormFragment.newInstance(formId, screenshot))
    }

    /** Sends an app event to the feedback server, where campaigns decide whether it triggers one. */
    fun sendEvent(context: Context, event: String) {
        if (internal.appContext == null) internal.appContext = context.applicationContext ?: context
        internal.component.networkClient.sendEvent(internal.appId, event, onSuccess = {}, onFailure = {})
    }

    /** Takes down a form the SDK is showing and forgets the host's form callback. */
    fun dismiss(context: Context) {
        internal.fragmentManager?.get()?.let { manager ->
            manager.fragments.filterIsInstance<FeedbackFormFragment>().forEach { form ->
                if (!manager.isStateSaved) manager.beginTransaction().remove(form).commit()
            }
        }
        internal.formCallback = null
    }
}
