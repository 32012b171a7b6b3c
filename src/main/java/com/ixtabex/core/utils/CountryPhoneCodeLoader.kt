/*
 * Keeps one shared, insertion-ordered table that maps a country display name to its dialling code,
 * held in the companion object. The table is filled in two ways: an instance runs a
 * PhoneCodeLoader through the LoaderManager and replaces the table with the result, and the
 * companion's startLoading fills it synchronously through PhoneCodeLoader.load when it is empty.
 * The name-based getters call startLoading first, while getCountryByPhoneCode and getPhoneCode
 * read only what is already loaded.
 */
package com.ixtabex.core.utils

import android.content.Context
import android.os.Bundle
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.ixtabex.IxtaBexApplication
import loaders.PhoneCodeLoader
import java.util.Random

class CountryPhoneCodeLoader(private val context: Context, private val loaderManager: LoaderManager, private val withCode: Boolean) : LoaderManager.LoaderCallbacks<Map<String, String>> {

    /**
     * The loader ID is random, plus LOADER_ID_OFFSET at each use; if the sum overflows it wraps
     * the same way in both places, so the IDs still match.
     */
    private val loaderId: Int = (Random()).nextInt()

    fun startLoading() {
        val bundle = Bundle()
        bundle.putBoolean("CODE", withCode)
        // initLoader reuses a loader that already has this ID, and forceLoad starts the load
        // straight away.
        loaderManager.initLoader(loaderId + LOADER_ID_OFFSET, bundle, this).forceLoad()
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Map<String, String>> {
        return if (id == loaderId + LOADER_ID_OFFSET) {
            PhoneCodeLoader(context, args)
        } else Loader(context)// Loader with no content if id does not matches
    }

    override fun onLoadFinished(loader: Loader<Map<String, String>>, data: Map<String, String>) {
        // The new data replaces the table rather than merging with it, so names missing from data
        // disappear.
        phoneCodes.clear()
        phoneCodes.putAll(data)
    }

    override fun onLoaderReset(loader: Loader<Map<String, String>>) {}

    companion object {
        private val phoneCodes = LinkedHashMap<String, String>()

        private const val LOADER_ID_OFFSET = 10

        private val codeMap: Map<String, String>
            get() = phoneCodes

        private val countryKeyList: List<String>
            get() {
                val keyList = ArrayList<String>()
                keyList.addAll(phoneCodes.keys)
                // "Code" is appended after the country names, so a table of 3 countries gives 4
                // strings with "Code" last.
                keyList.add("Code")
                return keyList
            }

        val countryKeyArray: Array<String>
            get() = countryKeyList.toTypedArray()

        /**
         * Makes sure the table is there (read from [com.ixtabex.core.model.Country] on first use,
         * keyed by display name) and gives the country names for a country picker.
         */
        fun startLoading(): Array<String> {
            // The lock makes the empty check and the fill one step, so concurrent first callers
            // load the table once.
            synchronized(phoneCodes) {
                if (phoneCodes.isEmpty()) {
                    phoneCodes.putAll(PhoneCodeLoader.load(IxtaBexApplication.getAppContext(), false))
                }
            }
            return phoneCodes.keys.toTypedArray()
        }

        /** Country names of the picker, in table order. */
        fun getStrings(): Array<String> = startLoading()

        fun getCountryNames(): Array<String> = startLoading()

        /** Dialling code with its plus ("+353") of a country shown by name, or null. */
        fun getPhoneCodeByName(countryName: String?): String? {
            if (countryName == null) return null
            startLoading()
            return phoneCodes[countryName]
        }

        /**
         * Linear scan in table order, so when several countries share a code the first one wins;
         * an unloaded table gives null.
         */
        fun getCountryByPhoneCode(phoneCode: String): String? {
            for ((key, value) in phoneCodes) {
                if (phoneCode == value)
                    return key
            }
            return null
        }

        /**
         * Does not trigger loading, so it returns null until the table is filled.
         */
        fun getPhoneCode(country: String): String? {
            return if (phoneCodes.containsKey(country)) {
                phoneCodes[country]
            } else null
        }
    }
}
