package flight.booking

import androidx.lifecycle.LiveData
import com.ixtabex.architecture.screen.calendar.contract.PartnerRedirectScreenData
import com.ixtabex.architecture.screen.calendar.contract.SearchFlightScreenData
import com.ixtabex.core.view.base.BaseIxtaBexActivity

/**
 * What the make-flow calendar screen reads from its view model on continue: either the flight
 * search to open or the partner redirect to show.
 */
interface CalendarViewModelContract {
    val searchFlightData: LiveData<SearchFlightScreenData>
    val partnerRedirectData: LiveData<PartnerRedirectScreenData>

    fun onContinueButtonClick(activity: BaseIxtaBexActivity)
}
