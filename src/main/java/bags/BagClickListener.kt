package bags

import com.ixtabex.network.model.Bag

/**
 * A checked bag offer was tapped.
 */
fun interface BagClickListener {
    fun onBagClicked(bag: Bag)
}
