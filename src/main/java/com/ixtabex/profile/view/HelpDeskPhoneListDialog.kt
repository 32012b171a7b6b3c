/*
 * Dialog that lists help desk phones in a vertical RecyclerView and closes when its cancel button
 * is pressed. The adapter is given at construction and attached to the list only in onCreate,
 * after the content layout is set. getAdapter returns that same instance.
 */
package com.ixtabex.profile.view

import android.content.Context
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtabex.mobile.R

/**
 * The context!! throws if a null context is passed. Theme 0 lets the dialog take its theme from
 * the context.
 */
class HelpDeskPhoneListDialog(context: Context?, adapter: RecyclerView.Adapter<HelpDeskPhoneAdapter.HelpDeskPhoneViewHolder>) : AppCompatDialog(context!!, 0) {

    private val adapter: RecyclerView.Adapter<HelpDeskPhoneAdapter.HelpDeskPhoneViewHolder> =
        adapter

    fun getAdapter(): RecyclerView.Adapter<HelpDeskPhoneAdapter.HelpDeskPhoneViewHolder> =
        adapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.help_desk_phone_list_dialog)

        // findViewById can return null here, and the safe calls then skip setup without an error.
        val phonesList = findViewById<RecyclerView>(R.id.phones_list)
        phonesList?.apply {
            layoutManager = LinearLayoutManager(this@HelpDeskPhoneListDialog.context)
            // The qualified this is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@HelpDeskPhoneListDialog.adapter
        }

        val cancelButton = findViewById<Button>(R.id.cancel_button)
        cancelButton?.setOnClickListener {
            dismiss()
        }
    }
}
