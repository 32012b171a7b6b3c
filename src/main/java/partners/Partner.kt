package partners

import androidx.lifecycle.LiveData
import com.ixtabex.core.utils.SingleUseValue
import viewmodel.CtaViewModel

/**
 * Screen that hands a booking over to a partner airline: its texts and logo, the partner page to
 * open on continue, and the event that closes the screen.
 */
interface Partner : CtaViewModel {
    val logo: LiveData<Int>
    val header: LiveData<String>
    val message: LiveData<String>
    val continueButtonText: LiveData<String>
    val cancelButtonText: LiveData<String>

    /**
     * The partner URL to open, or null when there is none.
     */
    val continueEvent: LiveData<SingleUseValue<String?>>
    val backEvent: LiveData<SingleUseValue<Any>>

    override val text: LiveData<String> get() = message
    override val ctaPositive: LiveData<String> get() = continueButtonText
    override val ctaNegative: LiveData<String> get() = cancelButtonText

    fun onScreenShown()

    fun onContinueClick()

    fun onBackClick()
}
