/*
 * Pairs an optional passenger type with a nearest-departure Long for a birthday dialog.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.domain.data

import com.ixtabex.network.model.TypePassenger

data class BirthdayDialogInfoData(val typePassenger: TypePassenger?, val nearestDepart: Long)
