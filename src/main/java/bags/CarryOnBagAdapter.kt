package bags

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.ValueConsumer
import com.ixtabex.core.viewmodel.PriceItem

/**
 * Passenger tabs of the bags screen: each tab shows the passenger's name and the total of the bags
 * chosen for them; the selected tab is marked selected.
 */
class CarryOnBagAdapter : RecyclerView.Adapter<CarryOnBagAdapter.Holder>(), ValueConsumer<List<PriceItem>?> {

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    private var items: List<PriceItem> = emptyList()
    private var listener: CarryOnBagListener? = null
    private var selectedPosition = 0

    override fun accept(value: List<PriceItem>?) {
        items = value.orEmpty()
        notifyDataSetChanged()
    }

    fun setListener(listener: CarryOnBagListener) {
        this.listener = listener
    }

    fun setSelectedPosition(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val label = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val holder = Holder(label)
        label.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener?.onPassengerSelected(position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.label.text = if (item.price.isEmpty()) item.name else item.name + "\n" + item.price
        holder.label.isSelected = position == selectedPosition
    }
}
