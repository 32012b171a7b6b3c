/*
 * Holds one screen list's state: items exposes the list in every case, and Nothing always carries
 * an empty list.
 */
package com.ixtabex.module.myTripDetails.presentation

sealed class MyTripDetailsState<T>(val items: List<T>) {
    data class Loading<T>(val newItems: List<T>) : MyTripDetailsState<T>(newItems)
    data class ListItemsLoaded<T>(val newItems: List<T>) : MyTripDetailsState<T>(newItems)
    class Nothing<T>() : MyTripDetailsState<T>(emptyList())
}
