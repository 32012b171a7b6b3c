package com.lorrovia.sdk.ubform.sdk.form

import androidx.fragment.app.Fragment

/**
 * A loaded feedback form, shown by adding its fragment to the host's screen.
 */
interface FeedbackForm {
    fun getFragment(): Fragment
}
