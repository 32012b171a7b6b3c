/*
 * Defines the promo widget's MVP contract: view and presenter interfaces plus the Parcelable state
 * classes that DomainState bundles together. DomainState puts a 0/1 presence flag before each of
 * its two optional fields and writes its three nested states with writeParcelable. writeParcelable
 * records each state's class, so readParcelable can find the matching CREATOR. Each nested state's
 * writeToParcel uses a fixed layout that its own CREATOR reads back in the same order, so the two
 * must change together. The presenter exposes save and restore as plain Parcelable alongside
 * click, country and phone-input callbacks, and drives the view through loading, phone-input,
 * promo-state and country setters.
 */
package com.brivabex.zalladex.ui.promo_widget

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import app.ui.layout.PhoneInputState
import com.brivabex.zalladex.api.CashbackState
import com.brivabex.zalladex.api.EnrollmentStatus
import com.brivabex.zalladex.ui.learn_more_activity.LearnMoreActivity
import com.brivabex.zalladex.ui.picker.model.CountryInfo
import com.brivabex.zalladex.ui.promo_widget.internal.PromoWidgetState
import com.brivabex.zalladex.ui_kit.arch.mvp.MvpView
import com.brivabex.zalladex.ui_kit.arch.mvp.Presenter
import com.brivabex.zalladex.ui_kit.params.PhoneInputData
import com.brivabex.zalladex.ui_kit.utils.ClickData
import country.CountryCode
import androidx.annotation.Keep

interface PromoWidgetContract {

    /**
     * Mutable holder for the widget's domain data, with every field a var so it can be updated in
     * place. cashbackState and experienceEnrollment may be null, while the three nested states are
     * non-null types.
     */
    @Keep
    class DomainState(
            var cashbackState: CashbackState?,
            var experienceEnrollment: EnrollmentStatus?,
            var phoneState: PhoneState,
            var emailState: EmailState,
            var sendingFlowState: SendingFlowState
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Each nullable field is preceded by an int flag: 0 for null, 1 for present.
            // createFromParcel reads that flag first to decide whether a value follows.
            if (cashbackState == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // CashbackState is written inline with no class name, so the reader must call
                // CashbackState.CREATOR directly rather than readParcelable.
                cashbackState!!.writeToParcel(out, flags)
            }
            if (experienceEnrollment == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The enum is stored by constant name and restored with valueOf. Renaming a
                // constant makes parcels written under the old name throw IllegalArgumentException
                // when read.
                out.writeString(experienceEnrollment!!.name)
            }
            // writeParcelable writes the concrete implementation's class before its data, so the
            // reader needs no separate tag to tell the PhoneState variants apart.
            out.writeParcelable(phoneState, flags)
            out.writeParcelable(emailState, flags)
            out.writeParcelable(sendingFlowState, flags)
        }

        companion object CREATOR : Parcelable.Creator<DomainState> {
            override fun createFromParcel(parcel: Parcel): DomainState {
                // Reads must follow the exact write order: cashback flag and value, enrollment
                // flag and name, then the phone, email and sending-flow states. Example: a parcel
                // that begins with int 0 and then int 1 gives cashbackState = null, and then reads
                // an enrollment name string.
                return DomainState(
                        cashbackState = if (parcel.readInt() == 0) null else CashbackState.CREATOR.createFromParcel(parcel),
                        experienceEnrollment = if (parcel.readInt() == 0) null else EnrollmentStatus.valueOf(parcel.readString()),
                        phoneState = parcel.readParcelable(DomainState::class.java.classLoader),
                        emailState = parcel.readParcelable(DomainState::class.java.classLoader),
                        sendingFlowState = parcel.readParcelable(DomainState::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<DomainState?> {
                return arrayOfNulls(size)
            }
        }
    }

    interface PhoneState : Parcelable {

        @Keep
        object Empty : PhoneState {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // The single int written here must be consumed by createFromParcel. Otherwise
                // every later field in the parcel would be read from the wrong offset.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Empty> {
                override fun createFromParcel(parcel: Parcel): Empty {
                    parcel.readInt()
                    // Returns the singleton, so comparisons against Empty still hold after
                    // restore.
                    return Empty
                }

                override fun newArray(size: Int): Array<Empty?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Holds one phone string, and its parcel form is exactly that string.
         */
        @Keep
        data class Preset(
                val phone: String
        ) : PhoneState {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(phone)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Preset> {
                    override fun createFromParcel(parcel: Parcel): Preset {
                        return Preset(
                                phone = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Preset?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Writes its CountryInfo inline and reads it back through CountryInfo.CREATOR, so this
         * state's parcel layout is CountryInfo's three strings.
         */
        @Keep
        data class CountrySelected(
                val countryInfo: CountryInfo
        ) : PhoneState {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                countryInfo.writeToParcel(out, flags)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CountrySelected> {
                    override fun createFromParcel(parcel: Parcel): CountrySelected {
                        return CountrySelected(
                                countryInfo = CountryInfo.CREATOR.createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<CountrySelected?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Sealed, unlike PhoneState and SendingFlowState, so a when over EmailState can be exhaustive
     * over Empty and Valid.
     */
    sealed interface EmailState : Parcelable {

        @Keep
        object Empty : EmailState {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Uses the same one-int layout as PhoneState.Empty, and the CREATOR below discards
                // that int.
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Empty> {
                override fun createFromParcel(parcel: Parcel): Empty {
                    parcel.readInt()
                    return Empty
                }

                override fun newArray(size: Int): Array<Empty?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class Valid(
                val email: String
        ) : EmailState {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Writes only the email string, which the CREATOR reads back as the single field.
                out.writeString(email)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Valid> {
                    override fun createFromParcel(parcel: Parcel): Valid {
                        return Valid(
                                email = parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<Valid?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Error and Confirmation are singletons with the one-int layout, and their CREATORs return the
     * same object, so type or identity checks still work after restore. Sent is the only variant
     * that carries data.
     */
    interface SendingFlowState : Parcelable {
        @Keep
        object Error : SendingFlowState {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                override fun createFromParcel(parcel: Parcel): Error {
                    parcel.readInt()
                    return Error
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        object Confirmation : SendingFlowState {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(1)
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Confirmation> {
                override fun createFromParcel(parcel: Parcel): Confirmation {
                    parcel.readInt()
                    return Confirmation
                }

                override fun newArray(size: Int): Array<Confirmation?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Keep
        data class Sent(
                val phoneInputData: PhoneInputData
        ) : SendingFlowState {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                // PhoneInputData is written inline, so reading must go through
                // parcelableCreator<PhoneInputData>() rather than readParcelable.
                phoneInputData.writeToParcel(out, flags)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Sent> {
                    // parcelableCreator looks up the CREATOR of PhoneInputData by its reified
                    // type, matching the inline write above.
                    override fun createFromParcel(parcel: Parcel): Sent {
                        return Sent(
                                phoneInputData = kotlinx.parcelize.parcelableCreator<PhoneInputData>().createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<Sent?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * The presenter calls these to toggle loading, push phone-input and promo state, set the
     * entered phone and country, and read locale, language, country code and link color.
     */
    interface PromoWidgetView : MvpView {
        fun showLoading()

        fun hideLoading()

        fun getLocale(): String

        fun getLanguage(): String

        fun getLocaleCountryCode(): CountryCode

        fun getLinkColor(): Int

        fun setPhoneInputState(phoneState: PhoneInputState)

        /**
         * Accepts null as well as a PromoWidgetState.
         */
        fun setPromoState(state: PromoWidgetState?)

        fun setPhoneNumberEntered(phone: String)

        fun setCountry(country: CountryInfo)

    }

    interface PromoWidgetPresenter : Presenter<PromoWidgetView> {
        fun onStart()

        fun setPhoneInputData(phoneInputData: PhoneInputData)

        /**
         * Save and restore use plain Parcelable in both directions, and both accept null, so
         * callers can store the result without knowing the concrete state type.
         */
        fun getSavedState(): Parcelable?

        fun setSavedState(savedState: Parcelable?)

        /**
         * Receives the click as a ClickData.
         */
        fun onClick(screenParams: ClickData)

        fun getCashbackState(): CashbackState?

        fun getLearnMoreTarget(): LearnMoreActivity.CashbackData?

        fun setPhoneInputDataForSend(phoneInputData: PhoneInputData)

        /**
         * Takes a picked country as CountryInfo, the same type that PhoneState.CountrySelected
         * stores and PromoWidgetView.setCountry accepts.
         */
        fun onCountrySelected(country: CountryInfo)
    }
}
