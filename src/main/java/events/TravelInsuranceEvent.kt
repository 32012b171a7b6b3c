package events

/**
 * Travel insurance was added to or removed from the booking on the insurance screen, at the given
 * price; the travel extras list shows it in the extras total.
 */
data class TravelInsuranceEvent(val isSelected: Boolean, val price: Float)
