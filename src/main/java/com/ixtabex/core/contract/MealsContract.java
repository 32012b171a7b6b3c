package com.ixtabex.core.contract;

import com.ixtabex.network.model.travelextra.MealAction;

import java.util.Map;

import androidx.annotation.NonNull;

/**
 * Holder class for the meal selection interfaces: the presenter that sends the chosen meals and
 * the listener told how the sending ended.
 */
public final class MealsContract implements BaseContract {

	public interface MealsPresenterContract extends BasePresenter {
		/**
		 * Sends the meal changes, keyed per passenger and segment.
		 */
		void saveMealRequests(@NonNull Map<String, MealAction> mapRequests);
	}

	public interface MealExtrasListener {
		void onSuccess();

		void onFailure();
	}
}
