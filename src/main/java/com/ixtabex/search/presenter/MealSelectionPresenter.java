/*
 * Turns a map of meal actions into meal service calls. Selected code-list entries that share
 * passenger and segment with an unselected one become updates, the remaining selected entries
 * become adds, and all of them are sent only after a delete call succeeds. The pendingMeals
 * counter, shared with mealsListener, makes the view hear onSuccess once, after the last call
 * succeeds, while any failure reports onFailure. Saves run only between onAttach and onStop, which
 * set and clear the context.
 */
package com.ixtabex.search.presenter;

import android.content.Context;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.travelextra.CodeList;
import com.ixtabex.network.model.travelextra.MealAction;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.MealsService;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import com.ixtabex.core.contract.MealsContract;
import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class MealSelectionPresenter implements MealsContract.MealsPresenterContract,
		ServiceLoadListener {

	/**
	 * Null before onAttach and after onStop; while it is null, saveMealRequests makes no calls and
	 * does not notify the view.
	 */
	private Context context;
	private final MealsContract.MealExtrasListener view;

	private final MealsService mealsService = new MealsService();

	/**
	 * Counts the update and add calls still unanswered; it is set before the delete call and
	 * decremented only by mealsListener.
	 */
	private int pendingMeals;

	@Override
	public void saveMealRequests(final Map<String, MealAction> mapRequests) {

		if (mapRequests != null && !mapRequests.isEmpty() && context != null) {
			final ArrayList<CodeList> unselected = new ArrayList<CodeList>();

			final ArrayList<CodeList> matched = new ArrayList<CodeList>();

			final ArrayList<CodeList> selected = new ArrayList<CodeList>();

			Set<Map.Entry<Boolean, CodeList>> codeLists;

			// Each code list is keyed by Boolean, so one action gives at most one unselected entry
			// and one selected entry.
			for (MealAction mealAction : mapRequests.values()) {
				codeLists = mealAction.getCodeList().entrySet();
				for (Map.Entry<Boolean, CodeList> codeList : codeLists) {
					Boolean isSelected = codeList.getKey();
					CodeList codeListValue = codeList.getValue();
					if (!isSelected) {
						unselected.add(codeListValue);
					}
				}
			}

			for (MealAction mealAction : mapRequests.values()) {
				codeLists = mealAction.getCodeList().entrySet();
				for (Map.Entry<Boolean, CodeList> codeList : codeLists) {
					Boolean isSelected = codeList.getKey();
					CodeList codeListValue = codeList.getValue();
					if (isSelected) {
						selected.add(codeListValue);
					}
				}
			}

			// A selected meal for the same passenger and segment as an unselected one becomes an update
			for (int i = 0; i < unselected.size(); i++) {
				for (int j = 0; j < selected.size(); j++) {
					if (unselected.get(i).getPaxId() == selected.get(j).getPaxId()
							&& unselected.get(i).getSegmentId() == selected
									.get(j).getSegmentId()) {
						matched.add(selected.get(j));
						selected.remove(j);
						unselected.remove(i);
						// Both lists have shrunk, so index i is checked again. For example,
						// unselected [A(pax 1, seg 1)] with selected [B(pax 1, seg 1), C(pax 2,
						// seg 1)] leaves matched [B], selected [C] and pendingMeals 2.
						i--;
						break;
					}
				}
			}

			// The updates and adds are sent once the deletion has answered, so that it can't remove
			// them, and the view hears once all of them have answered.
			pendingMeals = matched.size() + selected.size();
			mealsService.deleteMeals(new IxtaBexResponseListener<String>() {
				@Override
				public void onSuccess(@Nullable String response) {
					// With no updates or adds to send, the delete's success alone completes the
					// save.
					if (pendingMeals == 0) {
						view.onSuccess();
					}
					for (CodeList bag : matched) {
						mealsService.updateMeals(bag, mealsListener);
					}
					for (CodeList bag : selected) {
						mealsService.addMeals(bag, mealsListener);
					}
				}

				@Override
				public void onFailure(@Nullable String data, @NotNull ServiceError error) {
					view.onFailure();
				}
			});

			InternetActionManager.getExisting().drainPending(true, true);
		} else {
			// A null or empty map has nothing to save and succeeds at once, but only while
			// attached.
			if (context != null) {
				view.onSuccess();
			}
		}
	}

	@Override
	public void onAttach(Context c) {
		this.context = c;
	}

	public MealSelectionPresenter(MealsContract.MealExtrasListener view) {
		this.view = view;
	}

	@Override
	public void onStop() {
		this.context = null;
	}

	@Override
	public void onErrorLoad(ServiceError errorMsg) {
		view.onFailure();
	}

	@Override
	public void onLoadDataFinish(Object object) {
		view.onSuccess();
	}

	private final IxtaBexResponseListener<String> mealsListener = new IxtaBexResponseListener<String>() {
		@Override
		public void onSuccess(@Nullable String response) {
			// For example, 1 update and 2 adds start the count at 3, and the third success brings
			// it to 0. A failure doesn't decrement the count, so onSuccess never fires after one.
			if (--pendingMeals == 0) {
				view.onSuccess();
			}
		}

		@Override
		public void onFailure(@Nullable String data, @NotNull ServiceError error) {
			view.onFailure();
		}
	};
}
