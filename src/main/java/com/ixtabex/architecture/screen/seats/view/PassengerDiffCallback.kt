/*
 * Compares two passenger lists for DiffUtil. Rows count as the same item when their ids match, and
 * as unchanged only when the whole objects are equal.
 */
package com.ixtabex.architecture.screen.seats.view

import androidx.recyclerview.widget.DiffUtil
import app.booking.viewmodel.Passenger2

internal class PassengerDiffCallback(private val oldPassengers: List<Passenger2>, private val newPassengers: List<Passenger2>) :
        DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldProduct = oldPassengers[oldItemPosition]
        val newProduct = newPassengers[newItemPosition]
        return oldProduct.id == newProduct.id
    }

    override fun getOldListSize() = oldPassengers.size

    override fun getNewListSize() = newPassengers.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses Passenger2's equals, so what counts as a change follows that type's equality.
        return oldPassengers[oldItemPosition] == newPassengers[newItemPosition]
    }
}
