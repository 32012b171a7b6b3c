/*
 * Binds recent searches to RecyclerView rows. Each row is inflated through a data binding, filled
 * from a RecentSearch, tagged with that item and given the one click listener passed to the
 * constructor. The diff callback decides which rows are kept, moved or rebound when a new list is
 * submitted. The date line uses a single-date or a two-date string, depending on the end date.
 */
package app.recentsearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.databinding.RecentSearchesItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.search.recentsearch.view.adapter.RecentSearch

class RecentSearchesAdapter(private val clickHandler: View.OnClickListener) :
        ListAdapter <RecentSearch, RecentSearchesAdapter.RecentSearchViewHolder>(RecentSearchDiffCallback()) {

    override fun onBindViewHolder(recentSearchesViewHolder: RecentSearchViewHolder, position: Int) {
        val recentSearch =
                getItem(position)// Note] getItem(position) here means get the item from the CURRENT LIST got by ListAdapter. So need to use `submitList` for the data list to update the list.
        recentSearchesViewHolder.bind(recentSearch)
        // All rows share this one listener, so it can only tell which row was clicked through the
        // itemView tag set in bind.
        recentSearchesViewHolder.itemView.setOnClickListener(clickHandler)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        return RecentSearchViewHolder.from(parent)
    }

    class RecentSearchViewHolder(private val recentSearchesBinding: RecentSearchesItemBinding):
    RecyclerView.ViewHolder(recentSearchesBinding.root) {

        fun bind(recentSearch: RecentSearch) {
            recentSearchesBinding.recentSearchesItem = recentSearch
            // The tag carries the item to the shared click listener, which receives only the
            // clicked View.
            itemView.tag = recentSearch

            // A null or blank end date selects the one-argument resource with the start date only;
            // any other end date fills the two-argument resource with start and end.
            if (recentSearch.endDate.isNullOrBlank()) {
                val date = itemView.resources.getString(R.string.rec_searches_date_ori, recentSearch.startDate)
                recentSearchesBinding.cardItemDate.text = date
            } else {
                val date = itemView.resources.getString(R.string.rec_searches_date_ori_dest, recentSearch.startDate, recentSearch.endDate)
                recentSearchesBinding.cardItemDate.text = date
            }
        }

        companion object {
            fun from(parent: ViewGroup): RecentSearchViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches the row to the list
                // itself.
                val binding = RecentSearchesItemBinding.inflate(layoutInflater, parent, false)
                return RecentSearchViewHolder(binding)
            }
        }
    }

    class RecentSearchDiffCallback: DiffUtil.ItemCallback<RecentSearch>() {
        override fun areItemsTheSame(oldItem: RecentSearch, newItem: RecentSearch): Boolean {
            // Rows are matched by order alone, so two searches with the same order count as one
            // row even if other fields differ.
            return oldItem.order == newItem.order
        }

        override fun areContentsTheSame(oldItem: RecentSearch, newItem: RecentSearch): Boolean {
            // Uses RecentSearch's equals; when this returns false, the matched row is rebound.
            return oldItem == newItem
        }

    }
}
