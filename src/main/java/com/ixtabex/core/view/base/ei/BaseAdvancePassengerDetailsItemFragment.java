/*
 * Abstract passenger-details item fragment whose refreshView hook does nothing unless a subclass
 * overrides it.
 */
package com.ixtabex.core.view.base.ei;

import com.ixtabex.core.view.base.BasePassengerDetailsItemFragment;

public abstract class BaseAdvancePassengerDetailsItemFragment extends BasePassengerDetailsItemFragment {

	public void refreshView() {
	}

}
