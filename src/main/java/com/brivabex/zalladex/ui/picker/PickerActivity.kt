/*
 * Shows a searchable country list and hands the chosen country back through PickerResult before
 * closing. Text typed in the search bar goes to the presenter's filter, and row clicks go to
 * selectCountry. The presenter answers through showItems, which feeds the adapter, or through
 * onCountrySelected. The presenter is attached in onStart and detached in onStop, so it reaches
 * this view only while the activity is started.
 */
package com.brivabex.zalladex.ui.picker

import android.os.Bundle
import android.view.View
import com.ixtabex.mobile.R

internal class PickerActivity : androidx.appcompat.app.AppCompatActivity(), com.brivabex.zalladex.ui.picker.PickerContract.View {
    private val rowWidgetDelegate = com.brivabex.zalladex.ui_kit.delegate.RowAdapterDelegate()
    private lateinit var searchNavBar: com.brivabex.zalladex.ui_kit.widget.SearchNavBar
    private lateinit var recyclerView: androidx.recyclerview.widget.RecyclerView
    private lateinit var presenter: com.brivabex.zalladex.ui.picker.PickerContract.Presenter
    private lateinit var pickerAdapter: com.brivabex.zalladex.ui.picker.CountryAdapter

    private fun onNavigationClick(view: View) {
        finish()
    }

    override fun onCountrySelected(country: com.brivabex.zalladex.ui.picker.model.CountryInfo) {
        // The result reaches only the observer registered in PickerResult at this moment. With
        // none registered, the result is dropped and the screen still closes.
        com.brivabex.zalladex.ui.picker.PickerResult.deliver(
            com.brivabex.zalladex.ui.picker.PickerContract.OutputData(
                country
            )
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.internal_activity_picker)
        presenter = com.brivabex.zalladex.di.DependencyContainer.getPickerFactory()
        searchNavBar =
            findViewById(R.id.internal_picker_searchNavBar)
        recyclerView =
            findViewById(R.id.internal_picker_recyclerView)

        searchNavBar.setOnNavigationClick(::onNavigationClick)
        searchNavBar.setSearchInputListener { presenter.filter(it) }
        // The clicked row's listId is the country code the presenter set when it built the rows,
        // so it can be turned back into a country.
        rowWidgetDelegate.clickHandler = { presenter.selectCountry(it.listId) }
        pickerAdapter = com.brivabex.zalladex.ui.picker.CountryAdapter(rowWidgetDelegate)
        recyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this)
        recyclerView.adapter = pickerAdapter
    }

    override fun onStart() {
        super.onStart()
        // The first attach triggers loading, so the list appears only after the view is attached
        // here, not in onCreate.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    override fun showItems(displayItems: List<app.ui.model.Identifiable>) {
        pickerAdapter.submitList(displayItems)
    }
}
