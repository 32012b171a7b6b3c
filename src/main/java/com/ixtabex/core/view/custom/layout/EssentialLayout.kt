/*
 * Renders one essential item as a row with an icon chosen by type, a direct title and description,
 * and an optional return line. The init block inflates the binding into this layout. After that,
 * each assignment to essential rewrites the text, visibility, accessibility description and icon
 * of every bound view.
 */
package com.ixtabex.core.view.custom.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixtabex.databinding.EssentialLineBinding
import com.ixtabex.mobile.R

class EssentialLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, and the essential setter reads it. The property's initial null goes
     * straight to the backing field without calling the setter.
     */
    private lateinit var binding: EssentialLineBinding

    var essential: EssentialLayoutData? = null
        set(value) {
            binding.apply {
                // Stores the value before the views are updated. A null value leaves blank texts,
                // a hidden return line and the seat icon.
                field = value
                essentialDirectTitle.text = value?.directTitle
                essentialDirectDescription.text = value?.directDescription

                essentialReturnTitle.text = value?.firstDetail
                essentialReturnDescription.text = value?.secondDetail

                // The return line is shown only when both of its texts are present
                if (value?.firstDetail.isNullOrEmpty() || value?.secondDetail.isNullOrEmpty()) {
                    essentialReturnTitle.visibility = GONE
                    essentialReturnDescription.visibility = GONE
                } else {
                    essentialReturnTitle.visibility = VISIBLE
                    essentialReturnDescription.visibility = VISIBLE
                }

                essentialDirectDescription.contentDescription = value?.firstDetailDescription
                essentialReturnDescription.contentDescription = value?.secondDetailDescription

                essentialIcon.setImageResource(
                    when (value?.type) {
                        EssentialItemView.EssentialType.BAG -> R.drawable.ic_rebranding_bag_medium
                        EssentialItemView.EssentialType.PRIORITY_BOARDING -> R.drawable.ic_bag_priority_boarding
                        EssentialItemView.EssentialType.CABIN_BAG -> R.drawable.ic_10kg_bag
                        EssentialItemView.EssentialType.SPORT -> R.drawable.ic_rebranding_travel_extras_sport_equipments
                        else -> R.drawable.ic_rebranding_seat
                    }
                )
            }
        }

    init {
        binding = EssentialLineBinding.inflateInto(LayoutInflater.from(context), this)
        setBackgroundResource(R.drawable.essential_layout_background)
    }
}
