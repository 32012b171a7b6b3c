/*
 * Base confirmation screen shown after an AerClub account step. Subclasses supply only the title
 * and description string resources, and can turn on a mail icon. onCreateView inflates the layout,
 * applies those values and wires two buttons. One button goes back through the activity's back
 * handling, and the other starts login through MainActivity. The action bar is hidden through
 * handleActionBarVisibility and again on every resume.
 */
package com.ixtabex.profile.view.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.ixtabex.MainActivity
import com.ixtabex.core.view.base.BaseIxtaBexFragment
import com.ixtabex.mobile.R

/**
 * A simple [Fragment] subclass.
 */
abstract class AerClubConfirmationFragment : BaseIxtaBexFragment() {

    override fun handleActionBarVisibility() = actionBarController.hideActionBar()
    override fun getScreenName() = R.string.SignUpForm_AerClubAccountCreated

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.aerclub_confirmation_layout, container, false)

        val title = rootView.findViewById<TextView>(R.id.profile_register_verification_title)
        title.setText(getTitleResId())

        // The else branch clears the drawables, which removes any compound drawable the title view
        // carries from its layout.
        if (isMailIconVisible()) {
            title.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.ic_rebranding_mail),
                    null,
                    null,
                    null
            )
        } else {
            title.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
            )
        }

        val description = rootView.findViewById<TextView>(R.id.profile_register_verification_description)
        description.setText(getDescriptionResId())

        val home = rootView.findViewById<Button>(R.id.profile_register_verification_home)
        home.setOnClickListener { requireActivity().onBackPressed() }

        val signIn = rootView.findViewById<Button>(R.id.profile_register_verification_sign_in)
        // The hosting activity must be a MainActivity, otherwise this cast throws
        // ClassCastException when the button is tapped.
        signIn.setOnClickListener { (requireActivity() as MainActivity).performLogin(true) }

        return rootView
    }

    @StringRes
    protected abstract fun getDescriptionResId(): Int

    @StringRes
    protected abstract fun getTitleResId(): Int

    /**
     * Off by default. A subclass overrides it to show the mail icon at the start of the title.
     */
    protected open fun isMailIconVisible() = false

    override fun onResume() {
        super.onResume()

        // Hiding the bar again here keeps it hidden when the user returns to this screen.
        actionBarController.hideActionBar()
    }
}
