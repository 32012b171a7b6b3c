/*
 * A search bar that inflates a text field, a search icon and a navigation icon. Tapping the search
 * icon focuses the field and opens the keyboard, and every text change is sent to the optional
 * search listener as the full current text. The navigation icon's click handler is supplied by the
 * caller.
 */
package com.brivabex.zalladex.ui_kit.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.Keyboard
import com.ixtabex.mobile.R

class SearchNavBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val searchEditText: EditText
    private val searchIcon: View
    private val navigationIcon: View

    /**
     * Null until setSearchInputListener is called; text changes before then are dropped.
     */
    private var searchInputListener: ((String) -> Unit)? = null


    init {
        View.inflate(context, R.layout.internal_search_nav_bar, this)

        searchEditText = findViewById(R.id.internal_search_nav_bar_edittext)
        searchIcon = findViewById(R.id.internal_search_nav_bar_search_icon)
        navigationIcon = findViewById(R.id.internal_search_nav_bar_navigation_icon)

        searchIcon.setOnClickListener { view -> focusSearchInput(view) }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }

            // Fires on each change, whether typed or set in code, with the whole text rather than
            // only the changed part.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                searchInputListener?.invoke(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) { }
        })
    }

    private fun focusSearchInput(view: View) {
        // Focus comes first so the keyboard opens for this field.
        searchEditText.requestFocus()
        Keyboard.show(searchEditText)
    }

    fun setSearchInputListener(listener: (String) -> Unit) {
        searchInputListener = listener
    }

    fun setOnNavigationClick(onClick: View.OnClickListener) {
        navigationIcon.setOnClickListener(onClick)
    }
}
