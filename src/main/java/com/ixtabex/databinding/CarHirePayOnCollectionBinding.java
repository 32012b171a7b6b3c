/*
 * Binds the car_hire_pay_on_collection layout, whose root is a LinearLayout, to typed references
 * for its title row, details section, price, rental-period, pick-up, drop-off, duration, location
 * and explanation texts, plus a constraint Barrier. inflate creates the view tree and hands its
 * root to bind. bind finds every required child by ID and passes them all to the private
 * constructor. After bind returns, none of the fourteen child references is null; if any one is
 * missing, bind throws instead of returning. Every field is final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class CarHirePayOnCollectionBinding implements ViewBinding {
	/**
	 * Each public field is filled from a layout view whose ID starts with basket_, for example
	 * basket_car_hire_details_section. If an ID is renamed in the layout, the matching lookup in
	 * bind has to change with it.
	 */
	@NonNull
	public final ConstraintLayout carHireDetailsSection;
	@NonNull
	public final TextView carHirePrice;
	@NonNull
	public final TextView carHireTitle;
	@NonNull
	public final ImageView carHireTitleIcon;
	@NonNull
	public final LinearLayout carHireTitleSection;
	@NonNull
	public final TextView payOnCollectionDropOffDate;
	@NonNull
	public final TextView payOnCollectionDuration;
	@NonNull
	public final TextView payOnCollectionDurationTitle;
	@NonNull
	public final TextView payOnCollectionExplanation;
	@NonNull
	public final TextView payOnCollectionLocation;
	@NonNull
	public final TextView payOnCollectionPickUpDate;
	@NonNull
	public final TextView payOnCollectionPickUpDropOffTitle;
	@NonNull
	public final TextView payOnCollectionRentalPeriodTitle;
	/**
	 * Kept private and exposed twice: as a LinearLayout through getRootView and as a View through
	 * getRoot. bind casts the root to LinearLayout, so a layout whose root is any other type fails
	 * with ClassCastException there.
	 */
	@NonNull
	private final LinearLayout rootView;
	/**
	 * A Barrier draws no content, but it is still a required lookup in bind, so removing it from
	 * the layout makes bind throw.
	 */
	@NonNull
	public final Barrier locationBarrier;

	/**
	 * Private, so bind is the only way to build an instance. The argument order must match the
	 * call in bind: most arguments are TextViews, so a swap would still compile but wire the wrong
	 * views.
	 */
	private CarHirePayOnCollectionBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout basketCarHireDetailsSection, @NonNull TextView basketCarHirePrice, @NonNull TextView basketCarHireTitle, @NonNull ImageView basketCarHireTitleIcon, @NonNull LinearLayout basketCarHireTitleSection, @NonNull TextView basketPayOnCollectionDropOffDate, @NonNull TextView basketPayOnCollectionDuration, @NonNull TextView basketPayOnCollectionDurationTitle, @NonNull TextView basketPayOnCollectionExplanation, @NonNull TextView basketPayOnCollectionLocation, @NonNull TextView basketPayOnCollectionPickUpDate, @NonNull TextView basketPayOnCollectionPickUpDropOffTitle, @NonNull TextView basketPayOnCollectionRentalPeriodTitle, @NonNull Barrier locationBarrier) {
		this.rootView = rootView;
		this.carHireDetailsSection = basketCarHireDetailsSection;
		this.carHirePrice = basketCarHirePrice;
		this.carHireTitle = basketCarHireTitle;
		this.carHireTitleIcon = basketCarHireTitleIcon;
		this.carHireTitleSection = basketCarHireTitleSection;
		this.payOnCollectionDropOffDate = basketPayOnCollectionDropOffDate;
		this.payOnCollectionDuration = basketPayOnCollectionDuration;
		this.payOnCollectionDurationTitle = basketPayOnCollectionDurationTitle;
		this.payOnCollectionExplanation = basketPayOnCollectionExplanation;
		this.payOnCollectionLocation = basketPayOnCollectionLocation;
		this.payOnCollectionPickUpDate = basketPayOnCollectionPickUpDate;
		this.payOnCollectionPickUpDropOffTitle = basketPayOnCollectionPickUpDropOffTitle;
		this.payOnCollectionRentalPeriodTitle = basketPayOnCollectionRentalPeriodTitle;
		this.locationBarrier = locationBarrier;
	}

	@NonNull
	public static CarHirePayOnCollectionBinding bind(@NonNull View rootView) {
		// viewId always holds the ID of the lookup in progress, so when the chain stops at a null
		// the exception below names the first missing view. The lookups run in a fixed order. For
		// example, if the details section and the price are found but the title is not, viewId is
		// basket_car_hire_title when control falls through.
		int viewId = R.id.basket_car_hire_details_section;
		// findChildViewById searches the views beneath rootView. The cast throws
		// ClassCastException if a view with this ID exists but is not a ConstraintLayout, and the
		// same holds for each later lookup and its type.
		ConstraintLayout carHireDetailsSection = ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.basket_car_hire_details_section));
		if (carHireDetailsSection != null) {
			viewId = R.id.basket_car_hire_price;
			TextView carHirePrice = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_car_hire_price));
			if (carHirePrice != null) {
				viewId = R.id.basket_car_hire_title;
				TextView carHireTitle = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_car_hire_title));
				if (carHireTitle != null) {
					viewId = R.id.basket_car_hire_title_icon;
					ImageView carHireTitleIcon = ((ImageView) ViewBindings.findChildViewById(rootView, R.id.basket_car_hire_title_icon));
					if (carHireTitleIcon != null) {
						viewId = R.id.basket_car_hire_title_section;
						LinearLayout carHireTitleSection = ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.basket_car_hire_title_section));
						if (carHireTitleSection != null) {
							viewId = R.id.basket_pay_on_collection_drop_off_date;
							TextView payOnCollectionDropOffDate = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_pay_on_collection_drop_off_date));
							if (payOnCollectionDropOffDate != null) {
								viewId = R.id.basket_pay_on_collection_duration;
								TextView payOnCollectionDuration = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_pay_on_collection_duration));
								if (payOnCollectionDuration != null) {
									viewId = R.id.basket_pay_on_collection_duration_title;
									TextView payOnCollectionDurationTitle = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_pay_on_collection_duration_title));
									if (payOnCollectionDurationTitle != null) {
										viewId = R.id.basket_pay_on_collection_explanation;
										TextView payOnCollectionExplanation = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_pay_on_collection_explanation));
										if (payOnCollectionExplanation != null) {
											viewId = R.id.basket_pay_on_collection_location;
											TextView payOnCollectionLocation = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_pay_on_collection_location));
											if (payOnCollectionLocation != null) {
												viewId = R.id.basket_pay_on_collection_pick_up_date;
												TextView payOnCollectionPickUpDate = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_pay_on_collection_pick_up_date));
												if (payOnCollectionPickUpDate != null) {
													viewId = R.id.basket_pay_on_collection_pick_up_drop_off_title;
													TextView payOnCollectionPickUpDropOffTitle = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_pay_on_collection_pick_up_drop_off_title));
													if (payOnCollectionPickUpDropOffTitle != null) {
														viewId = R.id.basket_pay_on_collection_rental_period_title;
														TextView payOnCollectionRentalPeriodTitle = ((TextView) ViewBindings.findChildViewById(rootView, R.id.basket_pay_on_collection_rental_period_title));
														if (payOnCollectionRentalPeriodTitle != null) {
															viewId = R.id.locationBarrier;
															Barrier locationBarrier = ((Barrier) ViewBindings.findChildViewById(rootView, R.id.locationBarrier));
															if (locationBarrier != null) {
																// Reached only when all fourteen lookups succeed;
																// this is also the point where rootView is cast to
																// LinearLayout.
																return new CarHirePayOnCollectionBinding((LinearLayout) rootView, carHireDetailsSection, carHirePrice, carHireTitle, carHireTitleIcon, carHireTitleSection, payOnCollectionDropOffDate, payOnCollectionDuration, payOnCollectionDurationTitle, payOnCollectionExplanation, payOnCollectionLocation, payOnCollectionPickUpDate, payOnCollectionPickUpDropOffTitle, payOnCollectionRentalPeriodTitle, locationBarrier);
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric ID into its full package:type/entry name, so the
		// message shows the readable name of the missing view rather than a number.
		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@NonNull
	public static CarHirePayOnCollectionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CarHirePayOnCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates with attachToRoot false even when a parent is given, so the parent only
		// supplies layout parameters. Attaching is done separately below, so bind always receives
		// the layout's own root rather than the parent.
		View root = inflater.inflate(R.layout.car_hire_pay_on_collection, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null or this call throws.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public LinearLayout getRootView() {
		return rootView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return rootView;
	}
}
