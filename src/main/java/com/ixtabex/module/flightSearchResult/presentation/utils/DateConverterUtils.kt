/*
 * Reads and formats dates from per-bound lists of flex-day items, and merges two such lists by
 * date. Lookups treat the outer list index as the bound and fall back to bound 0. Formatting uses
 * DateUtils' shared date format and gives an empty string for a null date. Merging keeps all of
 * the first list, adds second-list items whose date is not already there, then sorts the result.
 */
package com.ixtabex.module.flightSearchResult.presentation.utils

import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.core.utils.DateUtils
import java.util.Date

class DateConverterUtils {

    /**
     * Orders by date ascending; items without a date are placed after dated ones and count as
     * equal to each other.
     */
    private fun sortResultList(list: MutableList<FlexDayItem>) {
        list.sortWith { o1: FlexDayItem?, o2: FlexDayItem? ->
            if (o2!!.date != null) {
                if (o1!!.date != null) {
                    return@sortWith o1.date!!.compareTo(o2.date)
                } else {
                    return@sortWith 1
                }
            }
            if (o1!!.date != null) -1 else 0
        }
    }

    fun createDatesList(departDate: String?, returnDate: String?): List<String> {
        val list: MutableList<String> = ArrayList()
        if (departDate != null) {
            list.add(departDate)
        }
        if (returnDate != null) {
            list.add(returnDate)
        }
        return list
    }

    /**
     * Takes the first item of the requested bound, so with two bounds a boundIndex of 2 reads
     * bound 0 instead; the chosen inner list must not be empty.
     */
    fun getFirstDate(flexDayItem: List<List<FlexDayItem>>, boundIndex: Int): Date? {
        return if (flexDayItem.size > boundIndex) {
            flexDayItem[boundIndex][0].date
        } else {
            flexDayItem[0][0].date
        }
    }

    fun getFirstDateAsString(flexDayItem: List<List<FlexDayItem>>, boundIndex: Int): String {
        val result = getFirstDate(flexDayItem, boundIndex)
        return result?.let { DateUtils.getInstance().dateFormat.format(it) } ?: ""
    }

    /**
     * With more than one bound the caller's index is used as given, while with a single bound
     * bound 0 is read whatever the index; in both cases the last item of that list is taken.
     */
    fun getLastDateAsString(
        flexDayItem: List<List<FlexDayItem>>,
        index: Int,
    ): String {
        var result: Date? = null
        if (flexDayItem.size > 1) {
            result = flexDayItem[index][flexDayItem[index].size - 1].date
        } else {
            result = flexDayItem[0][flexDayItem[0].size - 1].date
        }
        return if (result != null) {
            DateUtils.getInstance().dateFormat.format(result)
        } else {
            ""
        }
    }

    fun mergeListsBasedOnDate(
        list1: List<FlexDayItem>,
        list2: List<FlexDayItem>,
    ): List<FlexDayItem> {
        val resultList: MutableList<FlexDayItem> = ArrayList(list1)
        // Iterate through each item in list2
        for (item2 in list2) {
            var isUnique = true
            // Check if the date in list2 is in list1
            for (item1 in list1) {
                // A second-list item with a null date never matches here, so it is added;
                // duplicate dates within list2 itself are not collapsed.
                if (item1.date != null && (item1.date == item2.date)) {
                    isUnique = false
                }
            }
            // If the date is not in list1, add it to the result list
            if (isUnique) {
                resultList.add(item2)
            }
        }
        sortResultList(resultList)
        return resultList
    }
}
