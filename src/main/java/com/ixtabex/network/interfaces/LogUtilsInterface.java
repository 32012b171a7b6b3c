/*
 * Declares error, debug, info and warning logging calls, plus an error call that takes a
 * Throwable.
 */
package com.ixtabex.network.interfaces;

public interface LogUtilsInterface {
	void e(String logMessage);

	void d(String debugLog);

	void i(String infoLog);

	void w(String warningMessage);

	void e(Throwable ex);

	/**
	 * A shared no-op logger whose five methods all discard their input, for places that need a
	 * logger but should write nothing.
	 */
	LogUtilsInterface NULL_LOG_UTILS_INTERFACE = new LogUtilsInterface() {
		@Override
		public void e(String logMessage) {}
		@Override
		public void d(String debugLog) {}
		@Override
		public void i(String infoLog) {}
		@Override
		public void w(String warningMessage) {}
		@Override
		public void e(Throwable ex) {}
	};
}
