/*
 * Shows a screen that hands a flight search off to a partner. newInstance stores a Metadata and a
 * BookingParams in the fragment arguments. The lazily built view model reads them back, copies the
 * booking fields into its own params type, and receives resources and an analytics tracker. The
 * layout is bound to that view model, and the fragment observes its header, logo, back and
 * continue values. Continue opens the emitted URL string with an ACTION_VIEW intent, while back
 * returns to a BookAFlightFragment if one is in the fragment manager and otherwise does a normal
 * back.
 */
package com.ixtabex.architecture.screen.partners.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ixtabex.IxtaBexApplication
import com.ixtabex.architecture.screen.partners.viewmodel.BookingParams as PartnerRedirectParams
import com.ixtabex.architecture.screen.partners.viewmodel.PartnersRedirectViewModel
import com.ixtabex.core.di.ViewModelFactories
import com.ixtabex.core.di.ViewModelLazy
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.databinding.PartnerRedirectBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.bookAFlight.presentation.fragments.BookAFlightFragment
import com.ixtabex.network.model.make.Metadata
import partners.Partner

class PartnerRedirectFragment : BaseIxtaBexFragment() {

    /**
     * Parcelable carrier for the search passed through the fragment arguments; returnDate and
     * promoCode are the only fields allowed to be null.
     */
    class BookingParams(
            val departureCode: String,
            val destinationCode: String,
            val departureDate: String,
            val returnDate: String?,
            val fareType: String,
            val fareCategory: String,
            val adults: Int,
            val youngAdults: Int,
            val children: Int,
            val infants: Int,
            val promoCode: String?) : Parcelable {


        /**
         * Reads values in exactly the order writeToParcel writes them, so reordering either side
         * moves values into the wrong fields. The non-null strings are asserted with !!, so a null
         * in those slots throws.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()) {
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(departureCode)
                writeString(destinationCode)
                writeString(departureDate)
                writeString(returnDate)
                writeString(fareType)
                writeString(fareCategory)
                writeInt(adults)
                writeInt(youngAdults)
                writeInt(children)
                writeInt(infants)
                writeString(promoCode)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that Android's Parcelable machinery can find it when
         * getParcelable rebuilds the object from the Bundle.
         */
        companion object CREATOR : Parcelable.Creator<BookingParams> {
            override fun createFromParcel(parcel: Parcel): BookingParams {
                return BookingParams(parcel)
            }

            override fun newArray(size: Int): Array<BookingParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    private lateinit var binding: PartnerRedirectBinding
    /**
     * Built on first access, which is the binding call in onCreateView. It needs the arguments
     * from newInstance: a missing bundle, BookingParams or Metadata throws a NullPointerException
     * through the !! checks.
     */
    private val viewModel: PartnersRedirectViewModel by ViewModelLazy(PartnersRedirectViewModel::class, this) {
        val args = arguments!!
        val metadata = args.getParcelable<Metadata>(ARG_METADATA)
        val bookingParams = args.getParcelable<BookingParams>(ARG_BOOKING_PARAMS)!!
        // Copies the fragment's parcelable field by field into the view model package's
        // BookingParams, imported as PartnerRedirectParams to avoid the name clash. The argument
        // order must match that constructor.
        val params = PartnerRedirectParams(
                bookingParams.departureCode,
                bookingParams.destinationCode,
                bookingParams.departureDate,
                bookingParams.returnDate,
                bookingParams.fareType,
                bookingParams.fareCategory,
                bookingParams.adults,
                bookingParams.youngAdults,
                bookingParams.children,
                bookingParams.infants,
                bookingParams.promoCode)
        val analyticsTracker = AnalyticsTracker.from(IxtaBexApplication.getContext())

        ViewModelFactories.createPartnersViewModel(
                metadata!!,
                params,
                resources,
                analyticsTracker)
    }

    override fun getScreenName() = R.string.BKNG_BookWithVueling

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.partner_redirect_layout, container, false)
        // Lets LiveData expressions in the layout update the views while the view lifecycle is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Sets the action bar title each time the header value changes, tied to the view
        // lifecycle.
        viewModel.header.observe(viewLifecycleOwner, Observer { getActionBarController().setTitle(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view) {
            findViewById<View>(R.id.partner_continue).setOnClickListener { viewModel.onContinueClick() }
            findViewById<View>(R.id.partner_cancel).setOnClickListener { viewModel.onBackClick() }

            viewModel.backEvent.observe(viewLifecycleOwner, Observer {
                if (!it.isConsumed) {
                    // Looks for any BookAFlightFragment in the same fragment manager. If one
                    // exists, the screen pops back to it; otherwise a plain back press is
                    // performed.
                    val bookFlightFragment = fragmentManager?.fragments?.firstOrNull { fragment ->
                        fragment is BookAFlightFragment
                    }
                    if (bookFlightFragment != null) {
                        goBackToParentFragment(BookAFlightFragment::class.java, false)
                    } else {
                        onBackPressed()
                    }
                }
            })
        }

        // Turns off the navigation drawer while this screen is shown.
        getActionBarController().disableDrawer()

        val logo = view.findViewById<ImageView>(R.id.partner_logo)
        // A resource id shows the logo image, and null hides the view and clears its drawable so
        // no stale logo remains.
        viewModel.logo.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                logo.visibility = View.VISIBLE
                logo.setImageResource(it)
            } else {
                logo.visibility = View.GONE
                logo.setImageDrawable(null)
            }
        })

        viewModel.continueEvent.observe(viewLifecycleOwner, Observer {
            // run only executes when consume() returns a non-null string, and that string is
            // parsed as a Uri and opened with ACTION_VIEW.
            it.consume()?.run {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
            }
        })
    }

    companion object {
        private const val ARG_METADATA = "metadata"
        private const val ARG_BOOKING_PARAMS = "booking_params"

        /**
         * Creates the fragment with both arguments under the keys that the view model factory
         * block reads back.
         */
        fun newInstance(metadata: Metadata, bookingParams: BookingParams): PartnerRedirectFragment {
            val bundle = Bundle().apply {
                putParcelable(ARG_METADATA, metadata)
                putParcelable(ARG_BOOKING_PARAMS, bookingParams)
            }

            return PartnerRedirectFragment().apply {
                arguments = bundle
            }
        }
    }
}
