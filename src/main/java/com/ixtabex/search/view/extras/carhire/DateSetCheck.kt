/*
 * Returns true when isContinueEnabled is exactly false or a date is present. A null flag therefore
 * needs a date.
 */
package com.ixtabex.search.view.extras.carhire

import java.util.Date

internal class DateSetCheck : Function2<Boolean?, Date?, Boolean> {
    override fun invoke(isContinueEnabled: Boolean?, date: Date?): Boolean {
        return isContinueEnabled == false || date != null
    }
}
