/*
 * Holds one row of a benefits list. The row is inflated from benefit_item without attaching it to
 * the parent. bind renders the benefit string as HTML with a fixed text style and a font loaded
 * from assets.
 */
package com.ixtabex.core.view.base.ei.extras

import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.mobile.R

class BenefitViewHolder(inflater: LayoutInflater, private val parent: ViewGroup) :
    RecyclerView.ViewHolder(inflater.inflate(R.layout.benefit_item, parent, false)) {

    private var benefitText: TextView = itemView.findViewById(R.id.benefit_item_text)

    fun getParent(): ViewGroup {
        return parent
    }

    fun bind(benefit: String) {
        benefitText.text = Html.fromHtml(benefit);
        benefitText.setTextAppearance(parent.context, R.style.T7_Light_LightGrey)
        // The typeface is set after setTextAppearance so the style's font cannot replace it.
        benefitText.typeface = Typeface.createFromAsset(
            benefitText.context.assets,
            "fonts/diodrum_regular.otf"
        )
    }

}
