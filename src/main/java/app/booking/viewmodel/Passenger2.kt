package app.booking.viewmodel

import androidx.annotation.DrawableRes
import com.ixtabex.core.viewmodel.LocalizedMessage

/**
 * One passenger as a row or icon of the seat and bag screens: the seat icon, the name (with an
 * optional second line), the bags taken and whether the passenger is the one being chosen for.
 */
data class Passenger2(
    val id: String,
    val name: String,
    @DrawableRes val seatIcon: Int,
    val optionalName: LocalizedMessage? = null,
    val isOptionalNameVisible: Boolean = false,
    val numberOfBags: String? = null,
    val description: String? = null,
    val isArrowVisible: Boolean = false,
    val isSelected: Boolean = false,
)
