/*
 * Fetches the long-haul or short-haul change fee as HTML, strips the markup, and returns the text
 * only when it looks like a price.
 */
package com.ixtabex.data.repository

import android.text.Html
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.data.remote.api.ChangeFeeApiService
import com.ixtabex.module.myTripDetails.domain.repository.ChangeFeeRepository
import javax.inject.Inject

class ChangeFeeRepositoryImpl @Inject constructor(
    private val changeFeeApiService: ChangeFeeApiService
) : ChangeFeeRepository {

    override suspend fun getChangeFee(isLongHaul: Boolean): String? {
        val response = if (isLongHaul) {
            changeFeeApiService.getLongHaulChangeFee()
        } else {
            changeFeeApiService.getShortHaulChangeFee()
        }
        // Legacy-mode parsing drops the tags and decodes entities, leaving only the visible text.
        val stripped = Html.fromHtml(response.string(), Html.FROM_HTML_MODE_LEGACY).toString()
        // The first character is skipped, so for "£75" only "75" must pass PriceUtils.isNumeric.
        // Text of one character or less gives null.
        return if (stripped.length > 1 && PriceUtils.isNumeric(stripped.substring(1))) {
            stripped
        } else {
            null
        }
    }
}
