package com.lorrovia.sdk.ubform

import com.lorrovia.sdk.ubform.sdk.form.FeedbackForm

/**
 * Hears the outcome of Lorrovia.loadFeedbackForm.
 */
interface LorroviaFormCallback {
    /** The form could not be loaded; nothing is shown. */
    fun formLoadFail()

    /** The form is ready; the host shows form.getFragment(). */
    fun formLoadSuccess(form: FeedbackForm)

    /** The form's main button now reads text (it changes from "Submit" to "Close" once feedback is sent). */
    fun mainButtonTextUpdated(text: String)
}
