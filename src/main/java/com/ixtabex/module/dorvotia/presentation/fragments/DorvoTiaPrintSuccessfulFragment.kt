/*
 * Shows the finished-print screen. It inflates the finish layout, sets the host's title, and fills
 * in the formatted serial number on each resume. It also offers buttons to copy that number or to
 * return to the print screen. The serial number is not kept in a field; it is read again from the
 * fragment arguments through DorvoTiaPrintSuccessfulFragmentArgs each time it is needed. The
 * binding exists from onCreateView until onDestroy, and onResume and both click listeners reach it
 * through the non-null accessor.
 */
package com.ixtabex.module.dorvotia.presentation.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.ixtabex.databinding.DorvoTiaFinishBinding
import com.ixtabex.mobile.R
import com.ixtabex.module.dorvotia.presentation.DorvoTiaActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DorvoTiaPrintSuccessfulFragment : Hilt_DorvoTiaPrintSuccessfulFragment() {

    private var _binding: DorvoTiaFinishBinding? = null
    /**
     * Throws if read before onCreateView has run or after onDestroy has cleared _binding.
     */
    private val binding get() = _binding!!
    private fun setActionBar() {
        // Only DorvoTiaActivity can show the title; any other host leaves the action bar untouched.
        when (activity) {
            is DorvoTiaActivity -> {
                (activity as DorvoTiaActivity).updateScreenTitle(
                    R.string.dorvotia_finish_screen_title
                )
            }
        }
    }

    override fun getScreenName() = R.string.DORVOTIA_Finish

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        _binding = DorvoTiaFinishBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        setActionBar()
        var s = ""
        arguments?.apply {
            // fromBundle throws IllegalArgumentException if serialNumber is missing or null. When
            // the fragment has no arguments Bundle at all, the text stays as the layout set it.
            s = DorvoTiaPrintSuccessfulFragmentArgs.fromBundle(this).serialNumber
            binding.serialNumber.text = getString(R.string.dorvotia_print_succesful_tracking_number,s)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.buttonClose.setOnClickListener {
            findNavController().navigate(DorvoTiaPrintSuccessfulFragmentDirections.actionPrintFinishToPrint())
        }

        binding.successfulCopy.setOnClickListener {
            val clipboard =
                requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var s: String? = null
            arguments?.apply {
                 s =  DorvoTiaPrintSuccessfulFragmentArgs.fromBundle(this).serialNumber
            }

            // The label only describes the clipboard entry; the text actually copied is the serial
            // number.
            val clip = ClipData.newPlainText("Bag Tag Receipt", s)
            clipboard.setPrimaryClip(clip)
        }


    }
}
