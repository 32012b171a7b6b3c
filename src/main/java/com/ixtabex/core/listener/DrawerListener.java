/*
 * Declares callbacks for drawer item selection by position and for drawer open, close and state
 * changes.
 */
package com.ixtabex.core.listener;

public interface DrawerListener {
	void drawerItemSelected(int position);

	void drawerStateChanged();

	void drawerOpened();

	void drawerClosed();
}
