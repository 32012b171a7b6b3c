package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the rows of one item type for a RecyclerView adapter.
 */
interface AdapterDelegate<T, VH : RecyclerView.ViewHolder> {
    val layoutRes: Int

    fun createViewHolder(parent: ViewGroup): VH

    fun bind(holder: VH, data: T, position: Int)
}
