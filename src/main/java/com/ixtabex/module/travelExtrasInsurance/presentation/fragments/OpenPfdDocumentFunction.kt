/*
 * A String callback that forwards each document URL to the fragment's openPfdDocument.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.fragments

internal class OpenPfdDocumentFunction(val fragment: TravelExtrasInsuranceFragment) : (String) -> Unit {

    override operator fun invoke(url: String) {
        fragment.openPfdDocument(url)
    }
}
