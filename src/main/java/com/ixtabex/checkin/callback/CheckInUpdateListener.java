/*
 * Callbacks to refresh a button and to handle web check-in clicks.
 */
package com.ixtabex.checkin.callback;

public interface CheckInUpdateListener {

	/**
	 * Shared implementation whose two methods do nothing.
	 */
	CheckInUpdateListener NO_OP_LISTENER = new CheckInUpdateListener() {
		@Override
		public void updateButton() {

		}

		@Override
		public void webCheckInClicked() {

		}
	};

	void updateButton();

	void webCheckInClicked();
}
