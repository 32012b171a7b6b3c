/*
 * Shows car hire items in a RecyclerView. Each list pushed through accept replaces the current one
 * and redraws every row. Each holder receives the listener as it stands when the holder is
 * created, so a listener assigned later reaches only holders created after that.
 */
package ui.carhire

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.ValueConsumer
import com.ixtabex.databinding.CarHireItemBinding
import com.ixtabex.mobile.R
import com.ixtabex.search.view.extras.carhire.CarHireItem

class CarHireAdapter : RecyclerView.Adapter<CarHireViewHolder>(), ValueConsumer<List<CarHireItem>> {

    private var items: List<CarHireItem>? = null

    var listener: OnItemActionListener? = null

    override fun accept(items: List<CarHireItem>?) {
        // A null list is ignored, and the rows already shown stay in place.
        if (items != null) {
            this.items = items
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // Before any list arrives there are zero rows.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: CarHireViewHolder, position: Int) {
        holder.bind(items?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarHireViewHolder {
        val binding = DataBindingUtil.inflate<CarHireItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.car_hire_item_layout,
                parent,
                false)

        return CarHireViewHolder(binding, listener)
    }

    interface OnItemActionListener {
        fun onItemAction(position: Int, identifier: String?)
        fun onItemSecondaryAction(position: Int, identifier: String?)
    }
}
