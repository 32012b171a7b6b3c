/*
 * Gson response wrapper mapping the JSON "data" field into PriorityBoardingV2.
 */
package com.ixtabex.network.model.travelextra

import com.google.gson.annotations.SerializedName

data class PriorityBoardingResponse(@SerializedName("data") val priorityBoardingV2: PriorityBoardingV2)
