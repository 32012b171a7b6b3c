/*
 * Lists the check-in steps, each carrying its step name text in message, with no lookup from text
 * back to a step.
 */
package com.ixtabex.checkin.model

enum class CheckInStep(val message: String) {
    CHECK_IN("CheckIn"),
    ADD_BOARDING_PASS("IssueBoardingPass"),
    APIS("EnterAPIS_Information"),
    RETRIEVE_CHECK_IN_STATUS("RedisplayEnteredInformationAndStatusOfCheckIn"),
    OPTIONAL("EnterAllowableSSR_OSI_Information"),
    ISSUE_BAG_TAG("IssueBagTag"),
    UPDATE_PASSENGER_INFO("UpdatePassengerInfo")
}
