/*
 * Groups resource ids for a title, two date labels and three backgrounds; the annotations let lint
 * check each id's resource type.
 */
package com.ixtabex.core.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ResourceIds(
    @StringRes val titleResId: Int,
    @StringRes val startDateResId: Int,
    @StringRes val expiryDateResId: Int,
    @DrawableRes val membershipPageBackground: Int,
    @DrawableRes val datesPageBackground: Int,
    @DrawableRes val informationBackground: Int,
)
