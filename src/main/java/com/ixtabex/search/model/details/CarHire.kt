/*
 * Holds one car hire offer as nullable mutable fields and lets Android pass it between components
 * as a Parcelable. writeToParcel writes the fields in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order, so the two lists
 * must always change together. Nullable numbers, booleans and dates go through writeSerializable
 * so a null survives the round trip, while strings use writeString. equals and hashCode cover the
 * same subset of nineteen fields, so equal instances always hash alike.
 */
package com.ixtabex.search.model.details

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

const val VENDOR_CODE_AVIS = "avis"
const val VENDOR_CODE_BUDGET = "budget"

class CarHire : Parcelable {
    /**
     * Defaults to 0 rather than null; hashCode maps null to 0 as well, so an instance with null
     * and one with 0 hash the same yet are not equal.
     */
    var identifier: Int? = 0
    var nameCar: String? = null
    var countDoor: Int? = null
    var countCases: Int? = null
    var countPerson: Int? = null
    var imagePath: String? = null
    var isManual: Boolean? = null
    var hasAirConditioning: Boolean? = null
    var costPerDay: Float? = null

    var currency: String? = null

    var vendorImagePath: String? = null
    /**
     * Kept as text, so equals compares it character by character: "10.0" and "10.00" make two
     * offers unequal.
     */
    var fullCost: String? = null
    var numberOfDays: Int? = null

    var pickUpLocationCode: String? = null
    var pickUpLocationName: String? = null
    var returnLocationCode: String? = null
    var returnLocationName: String? = null

    var className: String? = null

    var aviosCollectionFrom: Int? = null

    var pickUpDate: Date? = null
    var returnDate: Date? = null

    var vendorCode: String? = null

    var ageSurcharge: Double? = null

    constructor()
    /**
     * Each read must match the type and position of the matching write; one skipped or swapped
     * field shifts every later value and makes the casts fail or land wrong data. readSerializable
     * hands back null for a null that was written, which the nullable casts accept.
     */
    private constructor(parcel: Parcel) : this() {
        identifier = parcel.readSerializable() as Int?
        nameCar = parcel.readString()
        countDoor = parcel.readSerializable() as Int?
        countCases = parcel.readSerializable() as Int?
        countPerson = parcel.readSerializable() as Int?
        imagePath = parcel.readString()
        isManual = parcel.readSerializable() as Boolean?
        hasAirConditioning = parcel.readSerializable() as Boolean?
        costPerDay = parcel.readSerializable() as Float?
        currency = parcel.readString()
        vendorImagePath = parcel.readString()
        fullCost = parcel.readString()
        numberOfDays = parcel.readSerializable() as Int?
        pickUpLocationCode = parcel.readString()
        pickUpLocationName = parcel.readString()
        returnLocationCode = parcel.readString()
        returnLocationName = parcel.readString()
        className = parcel.readString()
        // Carried through the parcel even though equals and hashCode ignore these last fields.
        aviosCollectionFrom = parcel.readSerializable() as Int?
        pickUpDate = parcel.readSerializable() as Date?
        returnDate = parcel.readSerializable() as Date?
        vendorCode = parcel.readString()
        ageSurcharge = parcel.readSerializable() as Double?
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where the Android framework looks for it
         * when it rebuilds the object from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CarHire> = object : Parcelable.Creator<CarHire> {
            override fun createFromParcel(parcel: Parcel): CarHire {
                return CarHire(parcel)
            }

            override fun newArray(size: Int): Array<CarHire?> {
                // Slots start as null until the framework fills them.
                return arrayOfNulls(size)
            }
        }
    }

    // aviosCollectionFrom, the dates and ageSurcharge take no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class and so returns false; a subclass instance is never equal
        // to a CarHire.
        if (other?.javaClass != javaClass)
            return false

        val carHire = other as CarHire

        if (identifier != carHire.identifier)
            return false
        if (nameCar != carHire.nameCar)
            return false
        if (countDoor != carHire.countDoor)
            return false
        if (countCases != carHire.countCases)
            return false
        if (countPerson != carHire.countPerson)
            return false
        if (imagePath != carHire.imagePath)
            return false
        if (vendorImagePath != carHire.vendorImagePath)
            return false
        if (isManual != carHire.isManual)
            return false
        if (hasAirConditioning != carHire.hasAirConditioning)
            return false
        if (costPerDay != carHire.costPerDay)
            return false
        if (fullCost != carHire.fullCost)
            return false
        if (numberOfDays != carHire.numberOfDays)
            return false
        if (currency != carHire.currency)
            return false
        if (pickUpLocationName != carHire.pickUpLocationName)
            return false
        if (pickUpLocationCode != carHire.pickUpLocationCode)
            return false
        if (returnLocationName != carHire.returnLocationName)
            return false
        if (returnLocationCode != carHire.returnLocationCode)
            return false
        if (className != carHire.className)
            return false
        if (vendorCode != carHire.vendorCode)
            return false

        return true
    }

    override fun hashCode(): Int {
        // Int fields feed their own value into the hash and other fields use hashCode, with null
        // counted as 0 in every case.
        val result = identifier ?: 0
        val result1 = nameCar?.hashCode() ?: 0
        val result2 = countDoor ?: 0
        val result3 = countCases ?: 0
        val result4 = countPerson ?: 0
        val result5 = imagePath?.hashCode() ?: 0
        val result6 = vendorImagePath?.hashCode() ?: 0
        val result7 = isManual?.hashCode() ?: 0
        val result8 = hasAirConditioning?.hashCode() ?: 0
        val result9 = costPerDay?.hashCode() ?: 0
        val result10 = fullCost?.hashCode() ?: 0
        val result11 = numberOfDays ?: 0
        val result12 = currency?.hashCode() ?: 0
        val result13 = pickUpLocationName?.hashCode() ?: 0
        val result14 = pickUpLocationCode?.hashCode() ?: 0
        val result15 = returnLocationName?.hashCode() ?: 0
        val result16 = returnLocationCode?.hashCode() ?: 0
        val result17 = className?.hashCode() ?: 0
        val result18 = vendorCode?.hashCode() ?: 0

        // Horner-style fold, taking the terms in the order result to result18: each step
        // multiplies the running value by 31 and adds the next term, so identifier 2 and a name
        // hash of 5 give 31*2+5=67 before the later terms. Int overflow simply wraps.
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * result + result1) + result2) + result3) + result4) + result5) + result6) + result7) + result8) + result9) + result10) + result11) + result12) + result13) + result14) + result15) + result16) + result17) + result18
    }


    /**
     * Order and write method per field mirror the Parcel constructor; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(identifier)
        parcel.writeString(nameCar)
        parcel.writeSerializable(countDoor)
        parcel.writeSerializable(countCases)
        parcel.writeSerializable(countPerson)
        parcel.writeString(imagePath)
        parcel.writeSerializable(isManual)
        parcel.writeSerializable(hasAirConditioning)
        parcel.writeSerializable(costPerDay)
        parcel.writeString(currency)
        parcel.writeString(vendorImagePath)
        parcel.writeString(fullCost)
        parcel.writeSerializable(numberOfDays)
        parcel.writeString(pickUpLocationCode)
        parcel.writeString(pickUpLocationName)
        parcel.writeString(returnLocationCode)
        parcel.writeString(returnLocationName)
        parcel.writeString(className)
        parcel.writeSerializable(aviosCollectionFrom)
        parcel.writeSerializable(pickUpDate)
        parcel.writeSerializable(returnDate)
        parcel.writeString(vendorCode)
        parcel.writeSerializable(ageSurcharge)
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
