/*
 * Holds a card payment request as nested value objects, builds them from one flat list of card,
 * name, address and contact fields, and sends the whole tree between Android components through a
 * Parcel or out as Base64-encoded JSON. The flat constructor spreads its arguments into
 * PaymentToken, PaymentInstrument and PaymentDataExt, and PaymentDataExt wraps BillingContact and
 * an optional Phone. Each type writes its fields to a Parcel in a fixed order, and its CREATOR
 * reads them back in that same order. A nullable nested object is written as an int flag, 0 for
 * null and 1 for present, followed by its own fields. Writers and readers must change together,
 * because an added, removed or reordered write without the matching read shifts every later value.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.annotation.Keep
import com.ixtabex.core.utils.StringUtils
import com.ixtabex.network.utils.JsonUtils
import com.google.gson.annotations.SerializedName

/**
 * The primary constructor takes the nested parts ready-made and gives every one a default, so
 * Parcel reading and JSON tools can call it directly. The token source defaults to the same
 * literal that the flat constructor passes in.
 */
@Keep
data class CardPaymentDataRequest(
    val tokenSource: String? = "TOKEN_EX",
    val paymentToken: PaymentToken? = null,
    val paymentInstrument: PaymentInstrument? = null,
    val paymentDataExt: PaymentDataExt? = null,
    val sha1hash: String? = null
) : Parcelable {

    /**
     * Takes every field flat and builds the three nested parts, so the same first and last name
     * end up in PaymentToken, in PaymentInstrument's holder name and in BillingContact.
     * JvmOverloads gives Java callers an overload without the trailing sha1hash, which then stays
     * null.
     */
    @JvmOverloads
    constructor(
        type: String?,
        ccCode: String?,
        cardNumber: String?,
        expMonth: String,
        expYear: Int,
        cvvNumber: String?,
        cardType: String?,
        uniqueIdentifier: String?,
        identifier: String?,
        description: String?,
        firstName: String,
        lastName: String,
        addressLine1: String?,
        city: String?,
        countryCode: String?,
        postalCode: String?,
        phoneCode: String?,
        phoneNumber: String?,
        email: String?,
        sha1hash: String? = null,
    ) : this(
        "TOKEN_EX",
        PaymentToken(
            cardNumber,
            expMonth,
            expYear,
            cvvNumber,
            firstName,
            lastName
        ),
        PaymentInstrument(
            type,
            ccCode,
            cardType,
            uniqueIdentifier,
            identifier,
            description,
            // Expiry is the year followed by the month
            expYear.toString() + expMonth,
            firstName + " " + lastName
        ),
        PaymentDataExt(
            firstName,
            lastName,
            addressLine1,
            city,
            countryCode,
            postalCode,
            phoneCode,
            phoneNumber,
            email
        ),
        sha1hash
    )

    /**
     * Holds the card number, expiry and CVV. Its Parcel form has no presence flags, because none
     * of its fields is a nested object.
     */
    @Keep
    data class PaymentToken(
        val paymentAccountIdentifierToken: String? = null,
        val expMonth: String? = null,
        val expYear: Int = 0,
        val cvvNumber: String? = null,
        val firstName: String? = null,
        val lastName: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        // The expression body returns the Unit from the last writeString. The write order is
        // string, string, int, then three strings, and createFromParcel below must read in exactly
        // that order.
        override fun writeToParcel(out: Parcel, flags: Int) =
            with(out) {
                writeString(paymentAccountIdentifierToken)
                writeString(expMonth)
                writeInt(expYear)
                writeString(cvvNumber)
                writeString(firstName)
                writeString(lastName)
            }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentToken> =
                object : Parcelable.Creator<PaymentToken> {
                    // Takes positional arguments, so each read has to stay in step with both the
                    // writeToParcel order and the constructor's parameter order. The readInt for
                    // expYear sits in the third position.
                    override fun createFromParcel(parcel: Parcel) = PaymentToken(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<PaymentToken>(size)
                }
        }
    }

    /**
     * The card description object. Its expiry and holderName hold values derived from the flat
     * constructor. Through that constructor, the ccCode argument lands in subType.
     */
    @Keep
    data class PaymentInstrument(
        val type: String? = null,
        val subType: String? = null,
        val cardType: String? = null,
        val uniqueIdentifier: String? = null,
        val identifier: String? = null,
        val description: String? = null,
        val expiry: String? = null,
        val holderName: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(type)
                writeString(subType)
                writeString(cardType)
                writeString(uniqueIdentifier)
                writeString(identifier)
                writeString(description)
                writeString(expiry)
                writeString(holderName)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentInstrument> =
                object : Parcelable.Creator<PaymentInstrument> {
                    // Named arguments tie each read to a property, so reordering the constructor
                    // parameters cannot misassign fields. The read sequence still has to match the
                    // order in writeToParcel.
                    override fun createFromParcel(parcel: Parcel) = PaymentInstrument(
                        type = parcel.readString(),
                        subType = parcel.readString(),
                        cardType = parcel.readString(),
                        uniqueIdentifier = parcel.readString(),
                        identifier = parcel.readString(),
                        description = parcel.readString(),
                        expiry = parcel.readString(),
                        holderName = parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<PaymentInstrument>(size)
                }
        }
    }

    /**
     * Groups billing address, phone and email. Each nested object is optional and is written with
     * its own presence flag.
     */
    @Keep
    data class PaymentDataExt(
        val billingContact: BillingContact? = null,
        val phone: Phone? = null,
        val email: String? = null
    ) : Parcelable {

        /**
         * BillingContact is always built, even when every address argument is null, so this path
         * never yields a null billingContact.
         */
        constructor(
            firstName: String?,
            lastName: String?,
            addressLine1: String?,
            city: String?,
            countryCode: String?,
            postalCode: String?,
            phoneCode: String?,
            phoneNumber: String?,
            email: String?
        ) : this(
            BillingContact(
                firstName,
                lastName,
                addressLine1,
                city,
                countryCode,
                postalCode
            ),
            if (StringUtils.areNoneBlankOrNull(phoneCode, phoneNumber)) {
                Phone(
                    phoneCode,
                    phoneNumber
                )
            } else {
                null
            },
            email
        )

        override fun describeContents() = 0

        /**
         * Writes the flag 0 or 1 before each nested object so the reader can tell null from
         * present. The email string is written last and needs no flag, because writeString can
         * carry null itself.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (billingContact == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                billingContact.writeToParcel(out, flags)
            }

            if (phone == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                phone.writeToParcel(out, flags)
            }

            out.writeString(email)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PaymentDataExt> =
                object : Parcelable.Creator<PaymentDataExt> {
                    // Reads the billing flag, then the billing fields, then the phone flag, then
                    // the phone fields, then the email. This follows writeToParcel step by step. A
                    // flag of 0 skips the reading of fields entirely.
                    override fun createFromParcel(parcel: Parcel) = PaymentDataExt(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            BillingContact.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Phone.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<PaymentDataExt>(size)
                }
        }
    }

    /**
     * Six address strings written and read in declaration order. Parcel strings keep null values,
     * so null fields survive the round trip.
     */
    @Keep
    data class BillingContact(
        val firstName: String? = null,
        val lastName: String? = null,
        val addressLine1: String? = null,
        val city: String? = null,
        val countryCode: String? = null,
        val postalCode: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(firstName)
            out.writeString(lastName)
            out.writeString(addressLine1)
            out.writeString(city)
            out.writeString(countryCode)
            out.writeString(postalCode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillingContact> =
                object : Parcelable.Creator<BillingContact> {
                    override fun createFromParcel(parcel: Parcel) = BillingContact(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<BillingContact>(size)
                }
        }
    }

    /**
     * The code is written before the number, and createFromParcel reads positionally in that same
     * order.
     */
    @Keep
    data class Phone(
        val code: String? = null,
        val number: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(code)
            out.writeString(number)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Phone> = object : Parcelable.Creator<Phone> {
                override fun createFromParcel(parcel: Parcel) = Phone(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Phone>(size)
            }
        }
    }

    /**
     * SerializedName gives each property a snake_case JSON key, for example sdkTransId becomes
     * "sdk_trans_id". It has no effect on the Parcel layout, which follows the order in
     * writeToParcel below.
     */
    @Keep
    data class ThreeDsSdkInformation(
        @SerializedName("application_id")
        val applicationId: String? = null,
        @SerializedName("encoded_data")
        val encodedData: String? = null,
        @SerializedName("ephemeral_public_key")
        val ephemeralPublicKey: EphemeralPublicKey? = null,
        @SerializedName("maximum_timeout")
        val maximumTimeout: String? = null,
        @SerializedName("reference_number")
        val referenceNumber: String? = null,
        @SerializedName("sdk_trans_id")
        val sdkTransId: String? = null,
        @SerializedName("device_render_options")
        val deviceRenderOptions: DeviceRenderOptions? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(applicationId)
                writeString(encodedData)

                // The key gets a presence flag because it is a nested object, and it is written
                // between the encoded data and the timeout. The reader must read the flag at that
                // same point.
                if (ephemeralPublicKey == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    ephemeralPublicKey.writeToParcel(this, flags)
                }

                writeString(maximumTimeout)
                writeString(referenceNumber)
                writeString(sdkTransId)

                // The render options come after the three trailing strings, with the same 0 or 1
                // flag scheme, and the reader reads their flag last.
                if (deviceRenderOptions == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    deviceRenderOptions.writeToParcel(this, flags)
                }

            }
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<ThreeDsSdkInformation> =
                object : Parcelable.Creator<ThreeDsSdkInformation> {
                    // Reads two strings, the flag and key, three strings, then the flag and render
                    // options. Any change to writeToParcel has to be mirrored here.
                    override fun createFromParcel(parcel: Parcel) = ThreeDsSdkInformation(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0 ) null else EphemeralPublicKey.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0 ) null else DeviceRenderOptions.CREATOR.createFromParcel(parcel),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ThreeDsSdkInformation>(size)
                }
        }
    }

    /**
     * Four strings written and read in the fixed order kty, crv, x, y. A mismatch would silently
     * swap the values, because all four share one type.
     */
    @Keep
    data class EphemeralPublicKey(
        val kty: String? = null,
        val crv: String? = null,
        val x: String? = null,
        val y: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(kty)
            out.writeString(crv)
            out.writeString(x)
            out.writeString(y)
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<EphemeralPublicKey> =
                object : Parcelable.Creator<EphemeralPublicKey>{
                    override fun createFromParcel(parcel: Parcel) = EphemeralPublicKey(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<EphemeralPublicKey>(size)
                }
        }
    }

    /**
     * The one type here with a list field. In JSON the list is keyed "sdk_ui_type".
     */
    @Keep
    data class DeviceRenderOptions(
        @SerializedName("sdk_interface")
        val sdkInterface: String? = null,
        @SerializedName("sdk_ui_type")
        val sdkUIType: List<String>? = null
    ): Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(sdkInterface)
            // writeStringList records a null list as length -1, and createStringArrayList turns
            // that back into null. An empty list stays empty, so null and empty stay distinct
            // after a round trip.
            out.writeStringList(sdkUIType)
        }

        companion object {
            @JvmField
            val CREATOR : Parcelable.Creator<DeviceRenderOptions> =
                object : Parcelable.Creator<DeviceRenderOptions>{
                    override fun createFromParcel(parcel: Parcel) = DeviceRenderOptions(
                        parcel.readString(),
                        parcel.createStringArrayList()
                    )

                    override fun newArray(size: Int) = arrayOfNulls<DeviceRenderOptions>(size)

                }
        }
    }

    /**
     * Turns the whole request, nested objects included, into JSON through JsonUtils, encodes the
     * string's bytes with Kotlin's default UTF-8, then Base64-encodes them. NO_WRAP leaves out
     * line breaks, so the result is one unbroken line.
     */
    fun toBase64String(): String? =
        Base64.encodeToString(
            JsonUtils.toJson(this)
                .toByteArray(),
            Base64.NO_WRAP
        )

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents() = 0

    /**
     * The top-level layout is tokenSource, then a flag and fields for each of the three nested
     * parts, then sha1hash. CREATOR below reads these in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tokenSource)

        if (paymentToken == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentToken.writeToParcel(out, flags)
        }

        if (paymentInstrument == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentInstrument.writeToParcel(out, flags)
        }

        if (paymentDataExt == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentDataExt.writeToParcel(out, flags)
        }

        // Written last, and read last by CREATOR. A null hash round-trips as null.
        out.writeString(sha1hash)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardPaymentDataRequest> =
            object : Parcelable.Creator<CardPaymentDataRequest> {
                // Each nested part is read only when its flag is non-zero. A tokenSource written
                // as null comes back null and does not take the "TOKEN_EX" default, because the
                // constructor receives an explicit argument.
                override fun createFromParcel(parcel: Parcel) = CardPaymentDataRequest(
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PaymentToken.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PaymentInstrument.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PaymentDataExt.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    parcel.readString()
                )

                // Returns an array of the given size with every slot null, as the Parcelable
                // framework needs when it unpacks arrays of this type.
                override fun newArray(size: Int) =
                    arrayOfNulls<CardPaymentDataRequest>(size)
            }
    }
}
