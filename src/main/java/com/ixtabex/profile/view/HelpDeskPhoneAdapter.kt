/*
 * Shows help desk phone entries in a RecyclerView, one row per entry with its number and
 * description, and passes the tapped entry's phone number to the callback given at construction.
 * onCreateViewHolder inflates a row, and the nested holder looks up its two text views once.
 * onBindViewHolder fills those views and attaches the click listener. Rows are read straight from
 * the list by position, so its size and order decide what appears.
 */
package com.ixtabex.profile.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.mobile.R
import com.ixtabex.profile.HelpDeskPhone

class HelpDeskPhoneAdapter(private val phoneNumbersList: List<HelpDeskPhone>, private val onPhoneClick: (String) -> Unit) :
    RecyclerView.Adapter<HelpDeskPhoneAdapter.HelpDeskPhoneViewHolder>() {

    override fun getItemCount(): Int = phoneNumbersList.size
    override fun onBindViewHolder(viewHolder: HelpDeskPhoneViewHolder, position: Int) {
        viewHolder.bind(phoneNumbersList[position])
        // The listener is set on every bind, so a recycled row reports the number of the entry it
        // was last bound to.
        viewHolder.itemView.setOnClickListener {
            onPhoneClick(phoneNumbersList[position].phoneNumber)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpDeskPhoneViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.help_desk_phone_item, parent, false)
        return HelpDeskPhoneViewHolder(view)

    }


    class HelpDeskPhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder rather than on every bind.
         */
        private val numberView: TextView = itemView.findViewById(R.id.help_desk_phone_number)
        private val descriptionView: TextView = itemView.findViewById(R.id.help_desk_phone_description)
        fun bind(helpPhone: HelpDeskPhone) {
            numberView.text = helpPhone.phoneNumber
            descriptionView.text = helpPhone.description
        }
    }

}
