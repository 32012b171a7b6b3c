/*
 * Immutable message carrying one flag for whether the drawer is open; the no-argument form means
 * closed.
 */
package com.ixtabex.network.model;

public class DrawerVisibilityEvent {
	
	public final boolean drawerOpen;
	
	public DrawerVisibilityEvent() {
		drawerOpen = false;
	}
	
	public DrawerVisibilityEvent(final boolean drowerOpen) {
		this.drawerOpen = drowerOpen;
	}

}
