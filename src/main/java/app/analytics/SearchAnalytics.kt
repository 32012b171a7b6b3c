/*
 * Holds the current search context as shared mutable singleton state, which toBundle copies into a
 * string-keyed Bundle whenever it is called.
 */
package app.analytics

import android.os.Bundle
import com.ixtabex.core.utils.BookingFlow
import com.ixtabex.core.utils.TripType

object SearchAnalytics {
    var flow: BookingFlow = BookingFlow.MAKE

    var passengers: String = ""

    var route: String = ""

    var screen: String = ""

    var tripType: TripType = TripType.ONEWAY

    var enabled: Boolean = true

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("route", this.route)
        bundle.putString("passengers", this.passengers)
        bundle.putString("screen", this.screen)
        // The trip type is stored by its enum constant name, while the flow is stored as its flow
        // property.
        bundle.putString("tripType", this.tripType.name)
        bundle.putString("flow", this.flow.flow)
        return bundle
    }
}
