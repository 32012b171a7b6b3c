/*
 * Holds a single back-press flag, set only through the constructor and false by default.
 */
package com.ixtabex.network.model;

public class BackPressedRequest {

	private boolean isBackPressed;

	public boolean isBackPressed() {
		return isBackPressed;
	}

	public BackPressedRequest(boolean isBackPressed) {
		this.isBackPressed = isBackPressed;
	}

	public BackPressedRequest() {
	}

}
