/*
 * Serializable callback reporting loading-state changes and a result's status, type and data.
 */
package com.ixtabex.checkin.callback;

import java.io.Serializable;

public interface ServiceCallback extends Serializable {

	void onLoadingChanged(boolean isLoading);
	
	void onResult(int status, String type, Object data);

}
