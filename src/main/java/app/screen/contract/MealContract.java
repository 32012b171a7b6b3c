/*
 * Defines a meal extras listener told of success or failure, and a presenter that receives the
 * chosen meal actions in a map keyed by string.
 */
package app.screen.contract;

import com.ixtabex.core.contract.BaseContract;
import com.ixtabex.network.model.travelextra.MealAction;

import java.util.Map;

public interface MealContract extends BaseContract {

    interface MealExtrasListener extends BaseView {

        void onSuccess();

        void onFailure();

    }

    interface MealsPresenterContract extends BasePresenter {

        void onMealActionsSelected(Map<String, MealAction> mealActions);
    }

}
