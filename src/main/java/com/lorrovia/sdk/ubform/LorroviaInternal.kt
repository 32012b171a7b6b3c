package com.lorrovia.sdk.ubform

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.lorrovia.sdk.ubform.db.QueueStorage
import com.lorrovia.sdk.ubform.di.Component
import com.lorrovia.sdk.ubform.net.NetworkClient
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

/**
 * The SDK's state behind Lorrovia: the app it was initialized for, the shared component, the
 * host's fragment manager and the form theme.
 */
class LorroviaInternal private constructor() {
    @Volatile
    var appContext: Context? = null
        internal set
    var appId: String? = null
        internal set
    var submitTelemetryData: Boolean = true
        internal set
    var theme: LorroviaTheme? = null
        internal set
    internal var fragmentManager: WeakReference<FragmentManager>? = null
    internal var formCallback: LorroviaFormCallback? = null
    internal val closingForm = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Built on first use; the SDK must have been initialized. */
    val component: Component by lazy {
        val context = checkNotNull(appContext) { "Lorrovia.initialize has not been called" }
        Component(NetworkClient(), QueueStorage(context))
    }

    internal fun closeForm() {
        closingForm.tryEmit(Unit)
    }

    companion object {
        private val instance = LorroviaInternal()

        @JvmStatic
        fun getInstance(): LorroviaInternal = instance
    }
}
