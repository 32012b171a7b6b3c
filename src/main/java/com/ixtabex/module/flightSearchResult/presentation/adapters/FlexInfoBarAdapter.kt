/*
 * Shows a series of days, each with a price, a sold-out label or an icon. An optional loading item
 * sits before the first day when isLeftAvailable is set and after the last day when
 * isRightAvailable is set. Adapter positions map to flexDayItemList through getListPosition, which
 * subtracts one while the left item is shown. The day whose stringDate matches selectedDate gets
 * its own view type and holder style, so a refresh must follow setSelectedDate. updateFlexDayItems
 * replaces the list and reports days added in front as an insertion, relying on stable ids taken
 * from each day's date.
 */
package com.ixtabex.module.flightSearchResult.presentation.adapters

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.model.FlexDayItem
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.databinding.FlexItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.flightSearchResult.presentation.viewholders.FlexBarViewHolder
import java.util.ArrayList

private const val DATE_TEXT_SIZE = 10.0f
private const val PRICE_TEXT_SIZE_BIG = 16.0f
private const val PRICE_TEXT_SIZE_SMALL = 12.0f
private const val PRICE_PERCENTAGE_FRACTIONAL = 0.75f

/**
 * getItemViewType and onCreateViewHolder use the matching literals 0, 1 and 2.
 */
private const val DAY_ITEM_VIEW_TYPE = 0
private const val SELECTED_DAY_ITEM_VIEW_TYPE = 1
private const val LOADING_VIEW_TYPE = 2

private const val TEXT_SIZE_SMALL = 12
private const val TEXT_SIZE_TINY = 10

const val NEGATIVE_POSITION = -1

open class FlexInfoBarAdapter(protected var onAction: ((FlexDayItem?) -> Unit)? = null) :
    RecyclerView.Adapter<FlexBarViewHolder>() {
    private var selectedDate: String? = null
    private var flexDayItemList: List<FlexDayItem> = emptyList()
    /**
     * Each flag adds one loading item at its end of the list, shifting or extending every adapter
     * position.
     */
    open var isRightAvailable = true
    open var isLeftAvailable = true
    private var cachedRegularTypeface: Typeface? = null
    /**
     * Price text shown on the selected day when its isService is false.
     */
    private var currentMinPrice: String? = null
    private var hidePrice = false

    var isLeftLoading = false
    var isRightLoading = false

    /**
     * Only date holders get this listener and the tag it reads. A holder whose position is no
     * longer known (adapterPosition below zero) is ignored.
     */
    private val onItemClick: (View) -> Unit = {
        val holder = it.getTag(R.layout.flexi_search_item) as FlexBarViewHolder
        if (holder.adapterPosition >= 0) {
            onAction?.invoke(flexDayItemList[getListPosition(holder.adapterPosition)])
        }
    }

    init {
        // Ids come from getItemId. With stable ids, RecyclerView can keep existing day views when
        // updateFlexDayItems reports an insertion instead of a full reset.
        setHasStableIds(true)
    }

    private fun adjustFlexBarDisplayLimitations(holder: FlexBarViewHolder, item: FlexDayItem) {
        // Checks run in order: no flights, no seats, then a false isService. The third case reads
        // the price visibility that onBindViewHolder sets just before, so the two must stay in
        // that order.
        when {
            item.isNoFlights -> showIcon(holder, item)
            item.isNoSeats -> with(holder) {
                flexItemBinding.flexSearchDate.setTextColor(itemView.context.resources.getColor(R.color.ub_camera_background))
                flexItemBinding.flexSearchDate.setTypeface(flexItemBinding.flexSearchDate.typeface, Typeface.BOLD)
                showSoldOut(this)
            }
            // Only a false isService shows the icon, unless the selected day already shows the
            // current minimum price.
            item.isService == false &&
                holder.flexItemBinding.flexSearchPrice.visibility != View.VISIBLE -> showIcon(holder, item)
            else -> maybeShowPrice(holder, hidePrice)
        }
    }

    /**
     * Sets shared colours and sizes. fontPath is read only while cachedRegularTypeface is still
     * null, so the first font loaded is reused by every later holder.
     */
    private fun configureView(holder: FlexBarViewHolder, textSize: Int, fontPath: String) {
        val context = holder.itemView.context
        holder.flexItemBinding.flexSearchPrice.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.flex_item_text_color_rebranding_new
            )
        )
        holder.flexItemBinding.flexSearchDate.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.flex_item_text_color_rebranding_new
            )
        )
        holder.flexItemBinding.flexSearchPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        holder.flexItemBinding.flexSearchDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        cachedRegularTypeface =
            cachedRegularTypeface ?: Typeface.createFromAsset(context.assets, fontPath)
    }

    /**
     * Returns the adapter position of the selected day. A match at list index 2 gives 3 while the
     * left item is shown and 2 otherwise; with no match it returns -1.
     */
    private fun countPositionBasedOnFlexDayItemList(): Int {
        flexDayItemList.forEachIndexed { index, item ->
            if (item.stringDate.equals(selectedDate, ignoreCase = true)) {
                // Shift the index by the left progress item when it is shown
                return index + if (isLeftAvailable) 1 else 0
            }
        }
        return -1
    }

    private fun displaySmartSearchDesign(holder: FlexBarViewHolder, item: FlexDayItem) {
        val textSize: Float
        // A day counts as available only when isService is true and it has both flights and seats.
        val contentAvailable = item.isService == true && !item.isNoSeats && !item.isNoFlights
        // The selected day gets 16sp price and sold-out text and all others get 12sp, overriding
        // the sizes set when the holder was created.
        if (holder.adapterPosition == selectedPosition) {
            textSize = 16f
            holder.setAsActive()
        } else {
            textSize = 12f
            if (contentAvailable) {
                holder.setAsAvailable()
            } else {
                holder.setAsInactive()
            }
        }
        holder.flexItemBinding.flexSearchDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        holder.flexItemBinding.flexSearchPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        holder.flexItemBinding.flexSearchSoldOut.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    private fun getDateViewHolder(parent: ViewGroup): FlexBarViewHolder {
        val binding = FlexItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = FlexBarViewHolder(binding)
        // The tag, keyed by the layout id, lets onItemClick find this holder from the clicked
        // view.
        holder.itemView.setOnClickListener(onItemClick)
        holder.itemView.setTag(R.layout.flexi_search_item, holder)
        cachedRegularTypeface =
            cachedRegularTypeface
                ?: Typeface.createFromAsset(parent.context.assets, "fonts/diodrum_regular.otf")
        holder.flexItemBinding.content.visibility = View.VISIBLE
        holder.flexItemBinding.progressContent.visibility = View.GONE
        configureView(holder, 10, "fonts/diodrum_medium.otf")
        holder.flexItemBinding.flexSearchPrice.typeface = cachedRegularTypeface
        holder.flexItemBinding.flexSearchDate.typeface = cachedRegularTypeface
        holder.flexItemBinding.flexSearchSoldOut.setTextAppearance(R.style.T8_DarkGrey)
        return holder
    }

    /**
     * Prints the part after the first "." at three quarters size, e.g. "€49.99" draws "99"
     * smaller; a price without a "." is printed whole at the main size.
     */
    private fun getFormattedString(currency: String?, price: String?): SpannableString {
        // A missing currency or price yields empty text. The dot itself keeps the main size
        // because neither span covers it.
        val s: SpannableString = if (currency == null || price == null) {
            SpannableString("")
        } else {
            val fullPrice = currency + price
            val dotIndex = fullPrice.indexOf(".", 0, false).takeIf { it >= 0 } ?: fullPrice.length
            SpannableString(fullPrice).also {
                // Part before "."
                it.setSpan(
                    RelativeSizeSpan(1F), 0, dotIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Part after "."
                if (dotIndex < fullPrice.length) {
                    it.setSpan(
                        RelativeSizeSpan(0.75f),
                        dotIndex + 1, fullPrice.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return s
    }

    /**
     * -1 tells showIcon to clear the image when isService is unknown.
     */
    private fun getIconByType(item: FlexDayItem): Int = when {
        item.isService == null -> -1
        item.isNoFlights || item.isService == false -> R.drawable.ic_rebranding_plane_none
        else -> R.drawable.ic_rebranding_seat_none
    }

    /**
     * Returns the index in the new list of the old first day, i.e. how many days were added in
     * front; with no match it returns NEGATIVE_POSITION.
     */
    private fun getInsertedDiff(
        oldList: List<FlexDayItem>,
        newList: List<FlexDayItem>
    ): Int {
        // Requires a non-empty oldList, which updateFlexDayItems guarantees. Example: if the old
        // list starts on a day found at index 3 of the new list, 3 days were added in front.
        newList.forEachIndexed { index, flexDayItem ->
            if (flexDayItem.stringDate.equals(oldList[0].stringDate, ignoreCase = true)) {
                return index
            }
        }
        return NEGATIVE_POSITION
    }

    private fun getProgressViewHolder(parent: ViewGroup): FlexBarViewHolder {
        val binding = FlexItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = FlexBarViewHolder(binding)
        // Loading items show only the progress view and get no click listener.
        holder.flexItemBinding.content.visibility = View.GONE
        holder.flexItemBinding.progressContent.visibility = View.VISIBLE
        return holder
    }

    private fun getSelectedViewHolder(parent: ViewGroup): FlexBarViewHolder {
        val binding = FlexItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val holder = FlexBarViewHolder(binding)
        // Unlike date holders, this holder loads the semibold typeface each time one is created,
        // and it gets no click listener.
        holder.itemView.isSelected = true
        val typeface = Typeface.createFromAsset(parent.context.assets, "fonts/diodrum_semibold.otf")
        holder.flexItemBinding.content.visibility = View.VISIBLE
        holder.flexItemBinding.progressContent.visibility = View.GONE
        configureView(holder, 12, "fonts/diodrum_semibold.otf")
        holder.flexItemBinding.flexSearchPrice.typeface = typeface
        holder.flexItemBinding.flexSearchDate.typeface = typeface
        holder.flexItemBinding.flexSearchSoldOut.setTextAppearance(R.style.T6_Bold)
        return holder
    }

    private fun isAddedToTheEnd(
        oldList: List<FlexDayItem>,
        newList: List<FlexDayItem>
    ): Boolean {
        // True when the old list is empty or both lists start on the same stringDate. The match
        // here is exact, unlike the case-insensitive match in getInsertedDiff.
        return !(oldList.isNotEmpty() && oldList[0].stringDate != newList[0].stringDate)
    }

    private fun isLoadingMode(position: Int): Boolean {
        // Loading items sit at position 0 when the left flag is set and at the last position when
        // the right flag is set.
        return position == 0 && isLeftAvailable ||
                position == itemCount - 1 && isRightAvailable
    }

    private fun maybeShowPrice(holder: FlexBarViewHolder, hide: Boolean) {
        holder.flexItemBinding.flexSearchIcon.visibility = View.GONE
        holder.flexItemBinding.flexSearchSoldOut.visibility = View.GONE

        // INVISIBLE keeps the price's space in the layout, whereas the other paths use GONE.
        holder.flexItemBinding.flexSearchPrice.visibility = View.INVISIBLE.takeIf { hide }
            ?: View.VISIBLE
    }

    private fun showIcon(holder: FlexBarViewHolder, item: FlexDayItem) {
        holder.flexItemBinding.flexSearchIcon.visibility = View.VISIBLE
        holder.flexItemBinding.flexSearchPrice.visibility = View.GONE
        holder.flexItemBinding.flexSearchSoldOut.visibility = View.GONE

        val resId = getIconByType(item)
        if (resId == -1) {
            holder.flexItemBinding.flexSearchIcon.setImageDrawable(null)
        } else {
            holder.flexItemBinding.flexSearchIcon.setImageResource(resId)
        }
    }

    private fun showSoldOut(holder: FlexBarViewHolder) {
        holder.flexItemBinding.flexSearchIcon.visibility = View.GONE
        holder.flexItemBinding.flexSearchPrice.visibility = View.GONE
        holder.flexItemBinding.flexSearchSoldOut.visibility = View.VISIBLE
    }

    /**
     * Takes a list index, not an adapter position; convert with getListPosition first.
     */
    fun getItem(position: Int): FlexDayItem = flexDayItemList[position]

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even loading items. With both flags set, 5 days give 7
        // items.
        if (flexDayItemList.isEmpty()) {
            return 0
        }
        var listSize = flexDayItemList.size
        if (isRightAvailable) {
            listSize++
        }
        if (isLeftAvailable) {
            listSize++
        }
        return listSize
    }

    override fun getItemId(position: Int): Long {
        // if left or right 'more' item, return unique ids
        if (position == 0 && isLeftAvailable) {
            // 0 and Long.MAX_VALUE are reserved for the loading items; a day without a date also
            // falls back to 0.
            return 0L
        } else if (position == itemCount - 1 && isRightAvailable) {
            return Long.MAX_VALUE
        }
        // otherwise return the relevant day id
        return flexDayItemList[getListPosition(position)].date?.time ?: 0L
    }

    /**
     * A position gets the selected type when its day's stringDate matches selectedDate ignoring
     * case, so it is built with the semibold holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoadingMode(position)) {
            2
        } else if (flexDayItemList[getListPosition(position)].stringDate.equals(
                selectedDate,
                ignoreCase = true
            )
        ) {
            1
        } else {
            0
        }
    }

    /**
     * converts adapter position to list position (factors in left arrow)
     *
     * @param adapterPosition (ie whats currently displayed)
     * @return the flex list position
     */
    fun getListPosition(adapterPosition: Int): Int {
        return when {
            isLeftAvailable -> adapterPosition - 1
            else -> adapterPosition
        }
    }

    /**
     * Adapter position of the selected day, or -1 when the list is empty or no day matches.
     */
    val selectedPosition: Int
        get() = if (flexDayItemList.isEmpty()) {
            -1
        } else countPositionBasedOnFlexDayItemList()

    fun setCurrentMinPrice(currentMinPrice: String?) {
        this.currentMinPrice = currentMinPrice
        // Only the selected day shows currentMinPrice, so only that position is redrawn.
        notifyItemChanged(selectedPosition)
    }

    fun setSelectedDate(selectedDate: String?) {
        // Stores the date only. View types and the highlight change when items are next bound, so
        // a notify call must follow.
        this.selectedDate = selectedDate
    }

    override fun onBindViewHolder(holder: FlexBarViewHolder, position: Int) {
        // Loading items carry no day and are left as created.
        if (holder.itemViewType != 0 && holder.itemViewType != 1) {
            return
        }
        val item = flexDayItemList[getListPosition(holder.adapterPosition)]

        // For a day with isService false, only the selected position shows currentMinPrice, and
        // only when prices are not hidden and the value is not blank. Other such days hide the
        // price.
        if (item.isService == false
        ) {
            if (!hidePrice && holder.adapterPosition == selectedPosition && !StringUtils.isBlank(
                    currentMinPrice
                )
            ) {
                holder.flexItemBinding.flexSearchPrice.text = currentMinPrice
                holder.flexItemBinding.flexSearchPrice.visibility = View.VISIBLE
            } else {
                holder.flexItemBinding.flexSearchPrice.text = null
                holder.flexItemBinding.flexSearchPrice.visibility = View.GONE
            }
        } else if (!hidePrice) {
            // The selected day prints its decimals smaller via getFormattedString; other days
            // print currency and price as plain text.
            if (holder.adapterPosition == selectedPosition) {
                holder.flexItemBinding.flexSearchPrice.text = getFormattedString(item.currency, item.price)
            } else {
                holder.flexItemBinding.flexSearchPrice.text = "${item.currency}${item.price}"
            }
        } else {
            holder.flexItemBinding.flexSearchPrice.visibility = View.GONE
        }
        holder.flexItemBinding.flexSearchDate.text = item.stringDate
        holder.flexItemBinding.flexSearchIcon.visibility = View.GONE
        // Runs after the price visibility is set above, which adjustFlexBarDisplayLimitations
        // reads, and before displaySmartSearchDesign applies sizes and state.
        adjustFlexBarDisplayLimitations(holder, item)
        displaySmartSearchDesign(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlexBarViewHolder {
        // The selected day gets a separate holder type, so moving the selection needs a rebind for
        // the holder to be swapped.
        return when (viewType) {
            1 -> getSelectedViewHolder(parent)
            2 -> getProgressViewHolder(parent)
            else -> getDateViewHolder(parent) // For simple date
        }
    }

    fun updateFlexDayItems(flexDayItemList: List<FlexDayItem>) {
        // nothing shown yet, take the new list as it is
        if (this.flexDayItemList.isNullOrEmpty()) {
            this.flexDayItemList = flexDayItemList
            notifyDataSetChanged()
            return
        }
        // if data was added to the end of the old list, re-set the data
        if (isAddedToTheEnd(this.flexDayItemList, flexDayItemList)) {
            // The copy keeps later changes to the caller's list from reaching the adapter.
            this.flexDayItemList = ArrayList<FlexDayItem>(flexDayItemList)
            notifyDataSetChanged()
        } else {
            val oldDataList = this.flexDayItemList
            this.flexDayItemList = ArrayList<FlexDayItem>(flexDayItemList)
            // Finds the old first day in the new copy. Its index is the number of days added in
            // front, which is reported as inserted at position 0; if the day is not found, a full
            // refresh follows.
            val insertedDiff = getInsertedDiff(oldDataList, this.flexDayItemList)
            if (insertedDiff == NEGATIVE_POSITION) {
                notifyDataSetChanged()
            } else {
                notifyItemRangeInserted(0, insertedDiff)
            }
        }
    }
}
