/*
 * Defines the picker's view and presenter roles, its in-memory row state and the parcelable
 * result. The activity implements View, and PickerPresenter implements Presenter and owns a
 * UiState. OutputData wraps the chosen country for PickerResult.
 */
package com.brivabex.zalladex.ui.picker

internal interface PickerContract {

    /**
     * Holds the full, unfiltered rows. Filtering builds a new list and leaves this one as it is,
     * and an empty list is read as not yet loaded.
     */
    data class UiState(
        var allItems: List<com.brivabex.zalladex.ui_kit.delegate.RowAdapterDelegate.RowModel> = emptyList()
    )

    interface Presenter : com.brivabex.zalladex.ui_kit.arch.mvp.Presenter<View> {
        fun filter(query: String)
        fun selectCountry(countryId: String)
    }

    interface View : com.brivabex.zalladex.ui_kit.arch.mvp.MvpView {
        fun showItems(displayItems: List<app.ui.model.Identifiable>)
        fun onCountrySelected(country: com.brivabex.zalladex.ui.picker.model.CountryInfo)
    }

    data class OutputData(val countryInfo: com.brivabex.zalladex.ui.picker.model.CountryInfo) :
        android.os.Parcelable {
        override fun describeContents() = 0

        /**
         * Only the country is written, so createFromParcel must read back exactly what CountryInfo
         * writes, and in the same order.
         */
        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            countryInfo.writeToParcel(out, flags)
        }

        companion object CREATOR :
            android.os.Parcelable.Creator<com.brivabex.zalladex.ui.picker.PickerContract.OutputData> {
            override fun newArray(size: Int) = arrayOfNulls<com.brivabex.zalladex.ui.picker.PickerContract.OutputData>(size)

            override fun createFromParcel(parcel: android.os.Parcel): com.brivabex.zalladex.ui.picker.PickerContract.OutputData {
                return com.brivabex.zalladex.ui.picker.PickerContract.OutputData(
                    com.brivabex.zalladex.ui.picker.model.CountryInfo.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        }
    }
}
