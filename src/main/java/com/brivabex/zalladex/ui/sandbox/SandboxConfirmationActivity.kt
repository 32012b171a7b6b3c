package com.brivabex.zalladex.ui.sandbox

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.brivabex.zalladex.ui.navigator.internal.BrowserCommand
import app.zalladex.navigation.Navigator
import com.ixtabex.mobile.R

/**
 * This activity provides functionality for user to confirm the payment, it's a stub to imitate
 * the payment application or any other confirmation flow
 * */
class SandboxConfirmationActivity : AppCompatActivity(), SandboxConfirmationPresenter.ConfirmationView {

    /**
     * Built during construction with this activity instance, so it lives and dies with the
     * activity.
     */
    private val navigator = Navigator(this)

    /**
     * instance of presenter
     * */
    private val presenter by lazy {
        SandboxConfirmationPresenter(this)
    }

    /**
     * on order confirmed button click
     * @param view: view
     * */
    private fun onConfirmClicked(orderToken: String?, returnUrl: String?, view: View) {
        // A missing orderToken is sent as an empty string rather than blocking the request; the
        // view argument is unused.
        presenter.confirmPayment(orderToken ?: "", returnUrl)
    }

    /**
     * on cancel payment button click
     * @param view: view
     * */
    private fun onCancelClicked(view: View) {
        finish()
    }

    override fun showMessage(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun onConfirmationFinished(returnUrl: String?) {
        // The activity finishes before navigating, so the browser opens over whatever screen lies
        // beneath; an empty or null returnUrl simply closes the screen.
        finish()
        returnUrl?.let {
            if (it.isNotEmpty()) {
                val uri = Uri.parse(it)
                navigator.navigate(BrowserCommand(uri))
            }
        }
    }

    /**
     * on create activity
     * @param savedInstanceState: previous state
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.internal_revolut_pay_sandbox_confirmation_activity)
        title = "Sandbox Payment Confirmation flow"
        // Both values come from query parameters of the launching deep link and are null when the
        // intent has no data or the parameter is absent.
        val orderToken = intent.data?.getQueryParameter("orderToken")
        val returnUrl = intent.data?.getQueryParameter("returnUrl")
        findViewById<TextView>(R.id.internalZallaDex_confirmTextView).text =
            getString(R.string.revolut_pay_confirmation_text, orderToken)
        findViewById<Button>(R.id.internalZallaDex_confirmPaymentButton).setOnClickListener {
            onConfirmClicked(orderToken, returnUrl, it)
        }
        findViewById<Button>(R.id.internalZallaDex_cancelPaymentButton).setOnClickListener {
            onCancelClicked(it)
        }
    }

    /**
     * on pause event
     * */
    override fun onPause() {
        super.onPause()
        presenter.pause()
    }


    /**
     * on resume event
     * */
    override fun onResume() {
        super.onResume()
        presenter.resume()
    }
}
