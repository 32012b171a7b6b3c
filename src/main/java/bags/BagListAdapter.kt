package bags

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.utils.ValueConsumer
import com.ixtabex.core.viewmodel.SelectableBagItem
import com.ixtabex.databinding.ShBagItemBinding

/**
 * The checked bag offers of the selected passenger; a tap reports the offer's bag.
 */
class BagListAdapter : RecyclerView.Adapter<BagListAdapter.Holder>(),
    ValueConsumer<List<SelectableBagItem>?> {

    class Holder(val binding: ShBagItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<SelectableBagItem> = emptyList()
    private var listener: BagClickListener? = null

    override fun accept(value: List<SelectableBagItem>?) {
        items = value.orEmpty()
        notifyDataSetChanged()
    }

    fun setListener(listener: BagClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ShBagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener?.onBagClicked(items[position].selectableBag.bag)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setViewModel(items[position])
        holder.binding.executePendingBindings()
    }
}
