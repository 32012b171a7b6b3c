/*
 * Declares the priority boarding picker's view and presenter. The presenter supplies boarding
 * options, the price and the selection state, and handles a boarding request event. The view holds
 * the chosen boarding extra, shows its price and handles back presses. Implementing BaseContract
 * lets the nested interfaces extend BaseView and BasePresenter by simple name, and adds no methods
 * of its own.
 */
package com.ixtabex.core.contract;

import androidx.compose.runtime.internal.StabilityInferred;

import com.ixtabex.network.model.PriorityBoardingRequest;
import com.ixtabex.search.model.details.PriorityBoarding;
import com.ixtabex.search.model.details.PriorityBoardingExtra;

import java.util.List;

import androidx.annotation.NonNull;

@StabilityInferred(parameters = 0)
public final class PriorityBoardingContract implements BaseContract {
	public static final int VERSION = 0;

	public interface PriorityBoardingView extends BaseView {

        void setBoardingExtra(@NonNull PriorityBoardingExtra boardingExtra);

        @NonNull PriorityBoardingExtra getBoardingExtra();

        void backPressed();

		void setPrice(float price);
	}

	public interface PriorityBoardingPresenter extends BasePresenter {
        @NonNull List<PriorityBoarding> getPriorityBoardingOptions();

        float getBoardingPrice();

        boolean isBoardingSelected();

        void onBoardingOptionsLoaded();

        void onEvent(@NonNull PriorityBoardingRequest request);
    }
}
