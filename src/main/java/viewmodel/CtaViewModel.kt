package viewmodel

import androidx.lifecycle.LiveData

/**
 * Texts of a call-to-action screen: title, message and the labels of its positive and negative
 * buttons.
 */
interface CtaViewModel {
    val title: LiveData<String>
    val text: LiveData<String>
    val ctaPositive: LiveData<String>
    val ctaNegative: LiveData<String>
}
