package bags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.ValueConsumer
import com.ixtabex.core.viewmodel.JourneyTitleItem
import com.ixtabex.databinding.BagFlightItemBinding

/**
 * Flight tabs of the bags screen: one tab per journey title, the selected one highlighted. The
 * titles come from the layout's data binding through accept.
 */
class BagSelectionAdapter : RecyclerView.Adapter<BagSelectionAdapter.Holder>(),
    ValueConsumer<List<JourneyTitleItem>?> {

    class Holder(val binding: BagFlightItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<JourneyTitleItem> = emptyList()
    private var listener: BagSelectionListener? = null
    private var selectedPosition = 0

    override fun accept(value: List<JourneyTitleItem>?) {
        items = value.orEmpty()
        notifyDataSetChanged()
    }

    fun setListener(listener: BagSelectionListener) {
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
        val holder = Holder(BagFlightItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener?.onFlightSelected(position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setViewModel(items[position])
        holder.binding.executePendingBindings()
        holder.itemView.isSelected = position == selectedPosition
    }
}
