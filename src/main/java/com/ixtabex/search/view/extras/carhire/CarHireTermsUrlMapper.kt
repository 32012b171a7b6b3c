/*
 * Maps a car hire's vendor code to its terms page URL; only the exact codes budget and avis match,
 * and any other code or a null hire gives null.
 */
package com.ixtabex.search.view.extras.carhire

import androidx.arch.core.util.Function
import com.ixtabex.search.model.details.CarHire

internal class CarHireTermsUrlMapper : Function<CarHire?, String?> {
    override fun apply(input: CarHire?): String? {
        return when (input?.vendorCode) {
            "budget" -> "https://www.budget.co.uk/TermsAndCondition"
            "avis" -> "https://www.avis.co.uk/TermsAndCondition"
            else -> null
        }
    }
}
