/*
 * Turns the countries from CountrySource into display rows and sends the view either all of them
 * or those matching a search. The rows are built once into UiState on the first attach, and each
 * query filters that stored list. A selection looks the country up again by code and passes it to
 * the view. Every call to the view is skipped while no view is attached.
 */
package com.brivabex.zalladex.ui.picker

internal class PickerPresenter(
    private val countryInteractor: revolut.pay.checkout.CountrySource
) : com.brivabex.zalladex.ui_kit.arch.mvp.BasePresenter<com.brivabex.zalladex.ui.picker.PickerContract.View>(), 
    com.brivabex.zalladex.ui.picker.PickerContract.Presenter {

    private val uiState = com.brivabex.zalladex.ui.picker.PickerContract.UiState()

    /*--------------------------------------MVP-----------------------------------------*/
    override fun filter(query: String) {
        filterCountries(query)
    }

    override fun selectCountry(countryId: String) {
        // The id is parsed back into a country code. The view gets the country that the source
        // returns for that code.
        view?.onCountrySelected(countryInteractor.findCountry(country.CountryCode.from(countryId)))
    }

    override fun onViewAttached() {
        // Rows are loaded only while the stored list is empty. A later attach, such as after
        // onStop and onStart, sends nothing, and the adapter keeps the list it already shows.
        if (uiState.allItems.isEmpty()) {
            loadCountries()
            filterCountries("")
        }
    }

    override fun onViewDetached() {
    }

    private fun matchesQuery(clause: app.ui.model.Clause, query: String): Boolean {
        return when (clause) {
            is app.ui.model.TextClause -> {
                // The match ignores case and looks for a substring anywhere in the text. A null
                // text or a non-text clause never matches. For example, the query "+4" matches the
                // subtitle of a row built with dialingCode 44.
                clause.text?.contains(query, ignoreCase = true) == true
            }
            else -> false
        }
    }

    private fun filterCountries(search: String) {
        val filtered =
            if (search.isEmpty()) {
                uiState.allItems
            } else {
                uiState.allItems.filter {
                    matchesQuery(it.title, search) || it.subtitle?.let { subtitle -> matchesQuery(subtitle, search) } == true
                }
            }
        view?.showItems(filtered)
    }

    private fun loadCountries() {
        uiState.allItems = countryInteractor.getCountries().map {
            com.brivabex.zalladex.ui_kit.delegate.RowAdapterDelegate.RowModel(
                listId = it.code,
                title = app.ui.model.TextClause(it.name),
                subtitle = app.ui.model.TextClause("+${it.dialingCode}"),
                mainImage = com.brivabex.zalladex.ui_kit.delegate.RowAdapterDelegate.RowImage.Image40(
                    app.ui.model.CountryImage(
                        it.code
                    )
                )
            )
        }
    }
}
