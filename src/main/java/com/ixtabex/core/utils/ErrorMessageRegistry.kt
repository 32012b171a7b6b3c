/*
 * Maps server message keys to local string resources by adding entries to the shared map from
 * StringResources.getResourceIds().
 */
package com.ixtabex.core.utils

import com.ixtabex.mobile.R

internal class ErrorMessageRegistry {
    companion object {
        /**
         * The companion's init block runs once, when this class is first initialised, so these
         * keys resolve only after that. Putting a key that is already in the map replaces its
         * resource id.
         */
        init {
            StringResources.getResourceIds()["esb.pnrref.doesnt.exist.msg"] = R.string.esb_pnrref_doesnt_exist_msg
            StringResources.getResourceIds()["flightSchedule.service.discontinued"] = R.string.flightSchedule_service_discontinued
            StringResources.getResourceIds()["corp.booking.dashboard.mytrips"] = R.string.corp_booking_dashboard_mytrips
            StringResources.getResourceIds()["module.retrieve.error.schedule_change"] = R.string.module_retrieve_error_schedule_change
            StringResources.getResourceIds()["deposit.booking.cancelled"] = R.string.deposit_booking_cancelled
            StringResources.getResourceIds()["pricelock.booking.cancelled"] = R.string.pricelock_booking_cancelled
            StringResources.getResourceIds()["group.booking.cancelled"] = R.string.group_booking_cancelled
            StringResources.getResourceIds()["availability.recheck.failed"] = R.string.availability_recheck_failed
            StringResources.getResourceIds()["strong.customer.authentication.required"] = R.string.strong_customer_authentication_required
        }
    }
}
