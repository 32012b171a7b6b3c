/*
 * Parcelable holder for a chosen Heathrow Express code and ID with child and adult counts, so it
 * can be passed between Android components.
 */
package com.ixtabex.network.model.travelextra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * JvmOverloads lets Java callers omit action, which then defaults to "add".
 */
@Parcelize
data class HeathrowExpressRequestData @JvmOverloads constructor(val selectedHexCode: String,
                                      val selectedHexId: String,
                                      val noOfChild: Int,
                                      val noOfAdult: Int,
                                      val action : String = "add") : Parcelable
