/*
 * Hosts a feedback form from the Lorrovia SDK. onCreate sets up the toolbar, gives the SDK this
 * activity's fragment manager and theme, then asks it to load the form whose id comes from the
 * intent, with this activity as the callback. On success, the form's fragment fills the content
 * frame. On failure, a server-error snackbar is shown and the screen finishes. Between onStart and
 * onStop, a main-thread coroutine listens to the SDK's closing-form flow.
 */
package com.ixtabex.feedback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ixtabex.core.utils.ActivityViewUtils
import com.ixtabex.core.view.SnackbarHelper
import com.ixtabex.mobile.R
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaFormCallback
import com.lorrovia.sdk.ubform.sdk.form.FeedbackForm
import com.lorrovia.sdk.ubform.sdk.form.model.UbFonts
import com.lorrovia.sdk.ubform.sdk.form.model.LorroviaTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FeedbackActivity : AppCompatActivity(), LorroviaFormCallback {

    companion object {
        const val LORROVIA_ID_EXTRA = "LorroviaId"
    }

    /**
     * The scope itself is never cancelled; onStop cancels only its children, so each onStart can
     * launch a fresh collector on it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    // Closes the screen once Lorrovia reports that the form was closed.
    private fun collectClosingFormSharedFlow() {
        coroutineScope.launch {
            Lorrovia.sharedFlowClosingForm.collect {
                finish()
            }
        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.suggest_improvements_title)
            setSupportActionBar(this)
        }
    }

    private fun setupLorroviaForm() {
        Lorrovia.updateFragmentManager(supportFragmentManager)

        // The theme is handed to the SDK before the form load is requested.
        setTheme()
        val lorroviaId = intent.getStringExtra(LORROVIA_ID_EXTRA)

        // Throws if the activity was started without the LorroviaId extra.
        Lorrovia.loadFeedbackForm(lorroviaId!!, null, null, this)
    }

    private fun setTheme() {
        val dm = resources.displayMetrics
        // getDimension returns pixels; dividing by density and truncating gives whole dp, e.g.
        // 30px at density 2.0 gives 15.
        val t5FontSize = (resources.getDimension(R.dimen.T5_font_size) / dm.density).toInt()
        val t6FontSize = (resources.getDimension(R.dimen.T6_font_size) / dm.density).toInt()
        val t7FontSize = (resources.getDimension(R.dimen.T7_font_size) / dm.density).toInt()
        val ubFonts = UbFonts(R.font.font_diodrum_normal, true, t5FontSize, t6FontSize, t7FontSize)

        Lorrovia.setTheme(LorroviaTheme(ubFonts, null))
    }

    override fun formLoadFail() {
        ActivityViewUtils.getRootView(this).let {
            SnackbarHelper.showMessage(it, R.string.message_server_error)
        }
        finish()
    }

    override fun formLoadSuccess(form: FeedbackForm) {
        // commit() throws IllegalStateException once state is saved, so the fragment is not added
        // in that case and the form stays unshown.
        if (supportFragmentManager.isStateSaved.not()) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.feedback_activity_content_frame, form.getFragment())
                    .commit()
        }
    }

    override fun mainButtonTextUpdated(text: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activity)

        setupToolbar()
        setupLorroviaForm()
    }

    override fun onStart() {
        super.onStart()
        collectClosingFormSharedFlow()
    }

    override fun onStop() {
        super.onStop()
        // Stops the collector while stopped, so finish is not triggered from the background and
        // collectors do not pile up across restarts.
        coroutineScope.coroutineContext.cancelChildren()
    }
}
