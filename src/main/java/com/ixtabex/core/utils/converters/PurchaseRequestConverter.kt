/*
 * Maps the card section of a PaymentForm into a flat PurchaseRequest. It copies the card code, the
 * number and CVV as plain text, the expiry split into month and four-digit year, the holder names
 * and the billing address. Address lines, state, postal code and country are copied only when the
 * address has a country.
 */
package com.ixtabex.core.utils.converters

import com.ixtabex.core.utils.StringUtils
import com.ixtabex.network.model.PaymentForm
import com.ixtabex.network.model.purchase.PurchaseRequest

class PurchaseRequestConverter : Converter<PaymentForm, PurchaseRequest> {

    /**
     * The form must be non-null; a missing series code leaves cvvNumber unset.
     */
    override fun convert(paymentForm: PaymentForm?): PurchaseRequest {
        val purchaseRequest = PurchaseRequest()
        val paymentCard = paymentForm!!.paymentCard
        // The same card code fills both ccCode and ccCompany.
        purchaseRequest.ccCode = paymentCard.cardCode
        purchaseRequest.ccCompany = paymentCard.cardCode
        purchaseRequest.cardNumber = paymentCard.cardNumber.plainText
        purchaseRequest.cityName = paymentCard.address.cityName
        val seriesCode = paymentCard.seriesCode
        if (seriesCode != null) {
            purchaseRequest.cvvNumber = seriesCode.plainText
        }
        val expireDate = paymentCard.expireDate
        // expireDate holds a two-digit month followed by a two-digit year
        if (expireDate.length > 3) {
            val month = expireDate.substring(0, 2)
            purchaseRequest.expMonth = month
            val year = expireDate.substring(2)
            purchaseRequest.expYear = "20$year"
        }
        // Only the first given name is sent as fname, and the surname is copied whether or not it
        // is null.
        if (paymentCard.cardHolderNameDetails != null) {
            purchaseRequest.lname = paymentCard.cardHolderNameDetails.surname
            if (paymentCard.cardHolderNameDetails.givenNames != null &&
                paymentCard.cardHolderNameDetails.givenNames.size > 0
            ) {
                purchaseRequest.fname = paymentCard.cardHolderNameDetails.givenNames[0]
            }
        }
        if (paymentCard.address != null && paymentCard.address.countryName != null) {
            if (paymentCard.address.addressLines != null) {
                // When the list exists, its first line is always read; the second is read only
                // when there are at least two.
                purchaseRequest.addLineOne = paymentCard.address.addressLines[0]
                if (paymentCard.address.addressLines.size > 1) {
                    purchaseRequest.addLineTwo =
                        paymentCard.address
                            .addressLines[1]
                }
            }
            if (paymentCard.address.stateProv != null &&
                !StringUtils.isBlank(
                    paymentCard.address.stateProv.value,
                )
            ) {
                purchaseRequest.stateName = paymentCard.address.stateProv.value
            }
            if (!StringUtils.isBlank(paymentCard.address.postalCode)) {
                purchaseRequest.postalCode = paymentCard.address.postalCode
            }
            // The country's value is preferred over its code, and whichever is chosen fills both
            // countryName and countryCode.
            if (paymentCard.address.countryName.value != null) {
                purchaseRequest.countryName = paymentCard.address.countryName.value
                purchaseRequest.countryCode = paymentCard.address.countryName.value
            } else {
                purchaseRequest.countryName = paymentCard.address.countryName.code
                purchaseRequest.countryCode = paymentCard.address.countryName.code
            }
        }

        return purchaseRequest
    }
}
