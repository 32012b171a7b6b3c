package com.ixtabex.module.myTripDetails.presentation.passengers

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.core.view.custom.layout.PassengerLayout
import com.ixtabex.databinding.MyTripsContactInfoBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.myTripDetails.presentation.PassengerDetailItem
import java.util.Locale

/**
 * Rows of the passengers tab: one card per passenger, then the trip contact.
 */
class MyTripDetailsPassengersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<PassengerDetailItem> = emptyList()

    fun submitItems(newItems: List<PassengerDetailItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PassengerDetailItem.PassengerInfo -> VIEW_TYPE_PASSENGER
        is PassengerDetailItem.TripContactInfo -> VIEW_TYPE_CONTACT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VIEW_TYPE_PASSENGER -> PassengerViewHolder(PassengerLayout(parent.context, null).apply {
                layoutParams = RecyclerView.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = parent.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
                }
                setHasSports(false)
            })
            else -> ContactViewHolder(
                MyTripsContactInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is PassengerDetailItem.PassengerInfo -> (holder as PassengerViewHolder).bind(item)
            is PassengerDetailItem.TripContactInfo -> (holder as ContactViewHolder).bind(item)
        }
    }

    class PassengerViewHolder(private val layout: PassengerLayout) : RecyclerView.ViewHolder(layout) {
        fun bind(item: PassengerDetailItem.PassengerInfo) {
            layout.updatePassenger(item.bookFlight, item.airJourneys, item.passenger, false)
        }
    }

    class ContactViewHolder(private val binding: MyTripsContactInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The phone shows the country code, the prefix and the number, each only when present;
         * the SMS confirmation line shows only when an SMS number was booked.
         */
        fun bind(item: PassengerDetailItem.TripContactInfo) {
            val context = binding.root.context
            val contact = item.tripContact
            binding.tripContactEmail.text = contact.email?.lowercase(Locale.ENGLISH)
            val phone = StringBuilder()
            if (!TextUtils.isEmpty(contact.country)) {
                phone.append(context.getString(R.string.phone_code_prefix_pattern, contact.country)).append(" ")
            }
            if (!TextUtils.isEmpty(contact.prefix)) {
                phone.append(contact.prefix).append(" ")
            }
            if (!TextUtils.isEmpty(contact.mobileNumber)) {
                phone.append(contact.mobileNumber)
            }
            binding.tripContactPhone.text = phone.toString()
            val smsVisibility = if (TextUtils.isEmpty(item.sms)) View.GONE else View.VISIBLE
            binding.tripContactPhoneActivated.visibility = smsVisibility
            binding.tripContactPhoneActivatedDiv.visibility = smsVisibility
        }
    }

    private companion object {
        const val VIEW_TYPE_PASSENGER = 0
        const val VIEW_TYPE_CONTACT = 1
    }
}
