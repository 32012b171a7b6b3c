/*
 * Backs a RecyclerView of boarding passes: it holds the current list, inflates one holder per
 * item, and lets callers look passes up by bar code or by position. It keeps the most recently
 * attached holder as an InfoListener, so info, control-visibility and flip-reset calls from
 * outside reach that one holder. Holders leaving the window have their flip reset.
 */
package com.ixtabex.module.boardpass.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.mobile.R
import com.ixtabex.module.boardpass.presentation.holders.BoardingPassViewHolder
import com.ixtabex.module.boardpass.presentation.listeners.BoardingPassInteractionListener
import com.ixtabex.module.boardpass.presentation.listeners.InfoListener
import com.ixtabex.module.boardpass.presentation.model.BoardingPassView

internal class BoardingPassAdapter(
    private var boardingPasses: List<BoardingPassView>,
    private val listener: BoardingPassInteractionListener
) :
    RecyclerView.Adapter<BoardingPassViewHolder>() {

    /**
     * Null until the first holder attaches; each later attachment replaces it, and detaching does
     * not clear it.
     */
    private var infoListener: InfoListener? = null

    /**
     * Returns the first match or null; for bar codes [A, B, B], "B" gives 1 and "C" gives null.
     */
    fun getIndexOfBoardingPassWithBarCode(barCode: String): Int? {
        return boardingPasses
            .indexOfFirst { it.barCode == barCode }
            .takeIf { it != -1 }
    }

    override fun getItemCount(): Int {
        return boardingPasses.size
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item diff.
     */
    fun updateBoardingPasses(boardingPasses: List<BoardingPassView>) {
        this.boardingPasses = boardingPasses
        notifyDataSetChanged()
    }

    fun onInfo() {
        infoListener?.onInfo()
    }

    fun onUpdateControlsVisibility(isVisible: Boolean) {
        infoListener?.setControlsVisibility(isVisible)
    }

    override fun onBindViewHolder(holder: BoardingPassViewHolder, position: Int) {
        holder.bind(boardingPasses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardingPassViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_boardpass_layout, parent, false)
        return BoardingPassViewHolder(
            view = view,
            listener = listener
        )
    }

    /**
     * Returns null instead of throwing when the position is out of range.
     */
    fun getBoardingPassAt(position: Int): BoardingPassView? {
        return boardingPasses.getOrNull(position)
    }

    override fun onViewAttachedToWindow(holder: BoardingPassViewHolder) {
        super.onViewAttachedToWindow(holder)
        infoListener = holder
    }

    fun resetFlipIfNeeded() {
        infoListener?.resetFlipIfNeeded()
    }

    override fun onViewDetachedFromWindow(holder: BoardingPassViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.resetFlipIfNeeded()
    }
}
