package com.ixtabex.core.utils

import com.ixtabex.core.model.FlexDayItem
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object FlexDayItemsUtils {
    /**
     * Minimum search radius per side; longer lists widen it to half their size, e.g. 14 items give
     * 7 per side.
     */
    private const val MAX_SIDE_ITEMS = 4

    /**
     * Get nearby [FlexDayItem] left and right of the selected item, limiting the number of results to 3.
     * Items are searched up to (flexDayItemsList.size / 2 > MAX_SIDE_ITEMS ? flexDayItemsList.size / 2 : MAX_SIDE_ITEMS) positions per side.
     * @param flexDayItem - selected [FlexDayItem]
     * @param fareFilterListType - fare filter list type
     * @param searchDate  [String] - date in yyyy-MM-dd format
     */
    fun getNearbyFlexDayItems(flexDayItems: List<FlexDayItem>?, flexDayItem: FlexDayItem, fareFilterListType: Int, searchDate: String?): List<FlexDayItem> {
        // An absent list, or nothing passing the filters, yields an empty list.
        var resultList: MutableList<FlexDayItem> = mutableListOf()

        //skip if there is no list
        flexDayItems?.let {
            // get selected FlexDayItem index in list
            val selectedItemIndex = flexDayItems.indexOf(flexDayItem)
            // search up to MAX_SIDE_ITEMS items per side, or half the list size if that is larger
            val maxSideItems = if (flexDayItems.size / 2 > MAX_SIDE_ITEMS) (flexDayItems.size / 2) else MAX_SIDE_ITEMS

            // iterate through all left and right possible values
            for (sideIndex in 1 .. maxSideItems) {
                // add item that is sideIndex away to the right from selected item
                if (selectedItemIndex + sideIndex < flexDayItems.size) {
                    // Neighbours are taken alternately right then left at growing distance, so the
                    // first three accepted are the closest available days, favouring the right on
                    // ties.
                    flexDayItems[selectedItemIndex + sideIndex].let {
                        if (!it.isNoSeats && !it.isNoFlights) {
                            // Type 1 keeps only days strictly after searchDate.
                            if (fareFilterListType == 1) {
                                if (!isItemOnOrBefore(it, fareFilterListType, searchDate))
                                    resultList.add(it)

                            } else {
                                resultList.add(it)
                            }
                        }
                    }

                }
                // add item that is sideIndex away to the left from selected item
                if (selectedItemIndex - sideIndex >= 0) {
                    // The check is >= 0, so index 0 can be offered from the left side.
                    flexDayItems[selectedItemIndex - sideIndex].let {
                        if (!it.isNoSeats && !it.isNoFlights) {
                            if (fareFilterListType == 1) {
                                if (!isItemOnOrBefore(it, fareFilterListType, searchDate))
                                    resultList.add(it)
                            } else {
                                resultList.add(it)
                            }
                        }
                    }
                }
            }
        }

        // limit results to show only 3 items
        if (resultList.size > 3) {
            // Trimming happens before sorting, so the chosen three are the nearest, then shown in
            // date order.
            resultList = resultList.subList(0, 3)
        }

        // sort results by date if more than 1 item is present
        if (resultList.size > 1) {
            resultList.sortBy { it.date }
        }

        return resultList
    }

    /**
     * Check if the item's date is on the same day as or before the given date
      */
    fun isItemOnOrBefore(flexDayItem: FlexDayItem, fareFilterListType: Int, fareFilterSelectedDate: String?): Boolean {
        //only applies to fare filter list type 1
        if (fareFilterListType != 1)
            return false

        // skip if any param is null
        if (fareFilterSelectedDate == null)
            return false
        // A malformed date makes parse throw rather than reach the ?: branch.
        val formattedCurrentDate = LocalDate.parse(fareFilterSelectedDate, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)) ?: return false
        // The item's instant is read in the device time zone, so the day compared can shift with
        // that zone.
        val formattedDateToCompareWith = flexDayItem.date?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate() ?: return false

        // currentDate >= selectedDate
        return formattedCurrentDate >= formattedDateToCompareWith
    }
}
