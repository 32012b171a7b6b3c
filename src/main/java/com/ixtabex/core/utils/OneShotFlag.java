package com.ixtabex.core.utils;

public final class OneShotFlag {

	private boolean consumed = false;

	/**
	 * @return true only the first time it's called; false afterwards
	 */
	public final boolean consume() {
		// Not synchronized; two threads calling at once may both get true.
		boolean first = !consumed;
		consumed = true;
		return first;
	}

	public final boolean isConsumed() {
		return consumed;
	}
}
