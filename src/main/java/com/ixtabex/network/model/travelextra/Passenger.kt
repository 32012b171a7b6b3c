package com.ixtabex.network.model.travelextra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param loungeIncluded : Whether a lounge is included for the passenger
 * @param loungeSelected : Represents the lounge toggle status
 * @param passengerName  : Passenger name
 * @param code           : Code (to identify)
 * @param selected       : This passenger has been selected
 * @param passengerId    : ID of the passenger
 * @param mealCode       : Selected meal code
 */
@Parcelize
data class Passenger @JvmOverloads constructor(val loungeIncluded: Boolean = false,
                                                          var loungeSelected: Boolean = false,
                                                          val passengerName: String,
                                                          val code: String,
                                                          val selected: Boolean = false,
                                                          val passengerId: String? = null,
                                                          val mealCode: String? = null) : Parcelable
