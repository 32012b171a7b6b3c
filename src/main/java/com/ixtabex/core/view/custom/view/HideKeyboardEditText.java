/*
 * An EditText that dismisses the soft keyboard whenever its own visibility or an ancestor's
 * visibility changes, using the input method service and this view's window token.
 */
package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class HideKeyboardEditText extends EditText {

	public HideKeyboardEditText(final Context context) {
		super(context);
	}

	public HideKeyboardEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public HideKeyboardEditText(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	private void hideKeyboard() {
		final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flags of 0 hide the keyboard even if it was shown explicitly, not only when it was shown
		// implicitly.
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
	}

	@Override
	protected void onVisibilityChanged(final View changedView, final int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		// Hide the soft keyboard on every visibility change, except in the layout editor
		if (!this.isInEditMode()) {
			this.hideKeyboard();
		}
	}
}
