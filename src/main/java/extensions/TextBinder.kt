package extensions

import android.view.View
import android.widget.TextView
import app.ui.model.Clause
import com.brivabex.zalladex.ui_kit.utils.ClauseTextFormatter
import com.brivabex.zalladex.ui_kit.utils.ClickData

/**
 * Puts a clause into a text view; a null clause clears and hides the view.
 */
object TextBinder {
    fun bindClause(textView: TextView, clause: Clause?, listener: ((ClickData) -> Unit)? = null) {
        if (clause == null) {
            textView.text = null
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        ClauseTextFormatter(textView.context).setClauseText(clause, textView, listener)
    }
}
