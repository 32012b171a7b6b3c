/*
 * A click event named from the passenger index, so index 2 gives Passenger2Tab.
 */
package com.ixtabex.core.utils.analytics

class PassengerTabEvent(passengerIndex: Int, screenName: String) :
    ClickEvent(String.format("Passenger%dTab", passengerIndex), screenName)
