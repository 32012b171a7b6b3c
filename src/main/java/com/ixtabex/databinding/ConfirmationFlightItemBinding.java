/*
 * Holds typed references to the date, direction and status TextViews of the
 * confirmation_flight_item layout. inflate adds the layout's views straight into a caller-supplied
 * parent and then runs bind on that parent, so the binding's root is the parent itself. bind finds
 * the three TextViews beneath the given view in order and throws with the name of the first one
 * that is missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ConfirmationFlightItemBinding implements ViewBinding {
	@NonNull
	private final View rootView;
	@NonNull
	public final TextView flightDate;
	@NonNull
	public final TextView flightDirection;
	@NonNull
	public final TextView flightStatus;

	private ConfirmationFlightItemBinding(@NonNull View rootView, @NonNull TextView confirmationFlightItemDate, @NonNull TextView confirmationFlightItemDirection, @NonNull TextView confirmationFlightItemStatus) {
		this.rootView = rootView;
		this.flightDate = confirmationFlightItemDate;
		this.flightDirection = confirmationFlightItemDirection;
		this.flightStatus = confirmationFlightItemStatus;
	}

	@NonNull
	public static ConfirmationFlightItemBinding bind(@NonNull View rootView) {
		// viewId tracks the lookup in progress, so the thrown message names the first missing
		// view. For example, it names confirmation_flight_item_direction when the date exists but
		// the direction does not.
		int viewId = R.id.confirmation_flight_item_date;
		TextView flightDate = ((TextView) ViewBindings.findChildViewById(rootView, R.id.confirmation_flight_item_date));
		if (flightDate != null) {
			viewId = R.id.confirmation_flight_item_direction;
			TextView flightDirection = ((TextView) ViewBindings.findChildViewById(rootView, R.id.confirmation_flight_item_direction));
			if (flightDirection != null) {
				viewId = R.id.confirmation_flight_item_status;
				TextView flightStatus = ((TextView) ViewBindings.findChildViewById(rootView, R.id.confirmation_flight_item_status));
				if (flightStatus != null) {
					return new ConfirmationFlightItemBinding(rootView, flightDate, flightDirection, flightStatus);
				}
			}
		}
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static ConfirmationFlightItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		// The parent is required: the layout's views are added into it, and it becomes the
		// binding's root.
		if (parent == null) {
			throw new NullPointerException("parent");
		}
		// The two-argument inflate attaches the inflated views to parent, so bind has to search
		// the parent. As a result, getRoot later returns the parent, not a view of this layout.
		inflater.inflate(R.layout.confirmation_flight_item, parent);
		return bind(parent);
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}
}
