/*
 * Drives a checked-bag selection step of a flight booking, built on the bookFlight, passengerList
 * and flightHorizontalListAdapter state of its base class. On view creation it reads the booking's
 * travel essentials and sets the same-fares flag. It then either uses the booking's bag item
 * holders or loads them through a loader, and adds each holder's included bag to the matching
 * passenger and journey. On continue it turns every passenger's bags into per-request code lists
 * in codesMapForRequest, removes existing bag ancillaries, then sends one bag update per list
 * before moving on. updateContent shows the error message that fits the selected journey segment.
 */
package com.ixtabex.core.view.base.ei;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.network.base.ServicesRestClient;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.BaseAnalyticsEventSubclass;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.base.BaseFlightBagFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.AncillaryType;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.UpdateBagRequest;
import com.ixtabex.network.model.bags.BagsOnSegmentsList;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.model.make.Cost;
import com.ixtabex.network.model.travelextra.Message;
import com.ixtabex.network.refactor.service.BagService;
import com.ixtabex.search.adapter.FlightJourneyAdapter;
import com.ixtabex.search.model.BagItem;
import com.ixtabex.search.model.BagItemHolder;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.services.BagItemsLoader;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Subclasses decide which screen follows by implementing startNextFragmentWithSportCheck.
 */
public abstract class BaseEIFlightBagFragment extends BaseFlightBagFragment implements LoaderManager.LoaderCallbacks {

	/**
	 * Tells this fragment's bag-items loader apart in onCreateLoader and onLoadFinished.
	 */
	private static final int BOOKING_LOADER_ID = 20;
	
	/**
	 * While generateCodeList runs, this is the next free key in codesMapForRequest; afterwards it
	 * is compared with numberResponseBag to detect that every update has answered.
	 */
	private int numberRequestBag = 0;
	private int numberResponseBag = 0;
    /**
     * Set in onViewCreated from the travel essentials; the loader is only created while this is
     * non-null.
     */
    private List<BagsOnSegmentsList> bagsOnSegments;

	/**
	 * Keys run 0, 1, 2 … without gaps, one per passenger-journey bag that yielded codes; each
	 * value is the code list for one update request.
	 */
	public SparseArray<List<String>> codesMapForRequest;

    /**
     * Message key that is shown with a dedicated max-bags text instead of the server text.
     */
    private static final String MAX_BAG_ERROR_KEY = "module.bags.error.max_bags_booked";

	@Override
	protected boolean isExpandable() {
		return true;
	}

	/**
	 * Rebuilds the map from scratch on every call, so stale entries from an earlier continue never
	 * reach a request. E.g. two passengers with one coded bag each give keys 0 and 1.
	 */
	public void generateCodeList() {
		numberRequestBag = 0;
		if (codesMapForRequest == null){
			codesMapForRequest = new SparseArray<>();
		}
		codesMapForRequest.clear();

		for (Passenger passenger : passengerList){
			getPassengerCodeList(passenger);
		}
		// The counter has served as a key and is reset so later response counting starts from
		// zero.
		numberRequestBag = 0;
	}
	
	/**
	 * Passengers whose bag map is null add no entries; temp is a scratch list that
	 * generateCodeList empties after each use.
	 */
	private void getPassengerCodeList(Passenger passenger) {
		List<String> temp = new ArrayList<>();

		if (passenger.getBags() == null){
			return;
		}
		generateCodeList(passenger, temp);
	}

	@Override
	protected void initPassengerIncludedBags(){
		BookFlight bookFlight = this.bookFlight;
		// Without bag item holders no included bags are added.
		if (bookFlight != null && !bookFlight.getBagItemHolders().isEmpty()){
		    for (BagItemHolder bagItemHolder : bookFlight.getBagItemHolders()) {
		        initBookingBags(bagItemHolder);
            }
		}
	}

	/**
	 * Flight and traveller RPH strings are 1-based, so flight RPH "2" matches adapter position 1
	 * and traveller RPH "1" matches passenger 0. A non-numeric RPH makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	private void initBookingBags(BagItemHolder bagItemHolder) {
		Passenger passenger;
		Bag includedBag;
		for (int i = 0; i < flightHorizontalListAdapter.getCount(); i++) {
		    if (bagItemHolder != null && bagItemHolder.hasIncluded() && i == Integer.valueOf(bagItemHolder.getFlightRph()) - 1 ){
                int travellerIndex = Integer.valueOf(bagItemHolder.getTravellerRph()) - 1;
                // Only indices inside the passenger list are used; an RPH of 0 or past the count
                // is skipped.
                if (travellerIndex >= 0 && travellerIndex < passengerList.size()){
                    passenger = passengerList.get(travellerIndex);
                    AirJourney airJourney = bookFlight.getAirJourneys().get(i);
                    // A journey without bags gets the included bag; otherwise each empty bag
                    // triggers adding it.
                    if (!passenger.getBags().containsKey(airJourney)){
                        includedBag = generateIncludedBag(bagItemHolder);
                        passenger.addBag(airJourney, includedBag);
                    } else {
                        Map<String, Bag> airJourneyBagMap = passenger.getBags().get(airJourney);
                        Collection<Bag> bagCollection = airJourneyBagMap.values();
                        for (Bag bag : bagCollection){
                            if (bag.isEmpty()) {
                                includedBag = generateIncludedBag(bagItemHolder);
                                passenger.addBag(airJourney, includedBag);
                            } else {
                                // Leaves the whole method, not only this loop, at the first bag
                                // that already holds a selection.
                                return;
                            }
                        }
                    }
                }
            }
		}
	}

	/**
	 * Builds a Bag from the holder's included item, priced by the included number of bags.
	 */
	private Bag generateIncludedBag(BagItemHolder bagItemHolder){
        Bag bag = new Bag();
        BagItem includedBag = bagItemHolder.getIncluded();
        bag.setBagSize(String.valueOf(includedBag.getWeight()));
        bag.setProductGroup(includedBag.getProductGroup());
        bag.setSubGroup(includedBag.getSubGroup());
        Map<Integer, List<String>> codesMap = includedBag.getCodeListMap();
        if (codesMap != null && !codesMap.isEmpty()){
            // The included item's code map is only copied when it has entries, so an empty map
            // never replaces the bag's own code list.
            bag.setCodeList(codesMap);
        }
        Cost cost = new Cost();
        cost.setCurrency(includedBag.getCurrency());
        // The price map is keyed by bag count, so an included number of 1 takes the price stored
        // for one bag.
        cost.setCost(includedBag.getPriceAmountMap().get(includedBag.getIncludedNumber()));
        bag.setCost(cost);
        bag.setNumber(includedBag.getIncludedNumber());
        bag.setDiscount(includedBag.getDiscount());
        bag.setFullPrice(includedBag.getTotalWithoutDiscounts());
        bag.setHasDiscounts(includedBag.getHasDiscounts());
        return bag;
	}

	/**
	 * Flattens the passenger's journey-to-bags map into pairs first, then turns each bag into at
	 * most one request entry.
	 */
	private void generateCodeList(Passenger passenger, List<String> temp) {
		List<Pair<AirJourney, Bag>> list = new ArrayList<>();
		
		for (Map.Entry<AirJourney, Map<String, Bag>> airJourneyBags : passenger.getBags().entrySet()) {
			for (Map.Entry<String, Bag> codeAndBag : airJourneyBags.getValue().entrySet()){
				list.add(new Pair<>(airJourneyBags.getKey(), codeAndBag.getValue()));
			}
		}
		
		for (Pair<AirJourney, Bag> airJourneyBags : list){
			if (airJourneyBags.first == null) {
				continue;
			}
			// Position of the journey in the booking; it picks the per-journey code when fares
			// differ, and journeys outside the booking are skipped.
			int num = bookFlight.getAirJourneys().indexOf(airJourneyBags.first);
			if (num < 0) {
				continue;
			}
			
	        Bag bag = airJourneyBags.second;
	        generateResult(temp, num, bag.getCodeList(), getNumberBag(bag));
	        
	        // Only bags that produced codes take a key, which keeps the keys consecutive.
	        if (!temp.isEmpty()) {
	        	codesMapForRequest.put(numberRequestBag, new ArrayList<>(temp));
	        	temp.clear();
	        	numberRequestBag++;
	        }
		}
	}

	/**
	 * Codes are looked up by bag count; a missing count or any NONE code leaves result untouched.
	 */
	private void generateResult(List<String> result, int num, Map<Integer, List<String>> codeList, int numberBag) {
		
		if (codeList == null || codeList.isEmpty() || !codeList.containsKey(numberBag)){
			return;
		}
		List<String> arr = codeList.get(numberBag);
		//if bag is NONE for one of passengers
		if(hasNoneBag(arr)){
			return;
		}
		
		// && binds tighter than ||, so all codes are taken when the adapter has same fares or when
		// there is only one code. Otherwise, with codes [A, B] and journey index 1, only B is
		// added; with index 2 nothing is added.
		if(flightHorizontalListAdapter instanceof FlightJourneyAdapter
				&& (((FlightJourneyAdapter) flightHorizontalListAdapter).isSameFares())
				|| arr.size() == 1) {
			result.addAll(arr);
		} else if (arr.size() > num) {
			result.add(arr.get(num));
		}
	}

	/**
	 * One NONE code is enough to drop the whole list.
	 */
	private static boolean hasNoneBag(List<String> arr) {
		for (String s : arr) {
			if (isNoneBag(s)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null code counts as none as well as any code containing "NONE".
	 */
	public static boolean isNoneBag(String s) {
		return s == null || s.contains("NONE");
	}

	/**
	 * Needs codesMapForRequest built by generateCodeList; a negative or unknown index yields a
	 * request with no selected codes.
	 */
	public UpdateBagRequest generateUpdateBagRequest(int i) {
		UpdateBagRequest request = new UpdateBagRequest();
		request.setIsSelectedBag("CHECKEDBAGS");
		if (i >= 0 && codesMapForRequest.get(i) != null){
			List<String> list = codesMapForRequest.get(i); 
			if (list != null && !list.isEmpty()){
				request.getSelectedBagCode().addAll(list);
			}
		}
		return request;
	}
	
	/**
	 * A count of 0 or the none subgroup is looked up as 1, so bag number 0 uses the code list
	 * stored under key 1.
	 */
	private int getNumberBag(Bag bag) {
		int numberBag = bag.getNumber();
		if (numberBag == 0 || bag.getSubGroup() != null && bag.getSubGroup().equalsIgnoreCase(getString(R.string.bag_none_subgroup))){
			numberBag = 1;
		}
		return numberBag;
	}

    @Override
    protected void continueAction() {
        super.continueAction();
        // The code lists must exist before the removal call returns, because its success handler
        // reads their count.
        generateCodeList();

        // Existing bag ancillaries are removed first; bag updates only start once that call
        // finishes, and on its error a message is shown.
        new ServicesRestClient().removeAncillariesForView(new RemoveAncillariesRequest(AncillaryType.BAGS, true), new ServiceLoadListener<String>() {


            @Override
            public void onErrorLoad(ServiceError errorMsg) {
                if (getActivity() != null) {
                    SnackbarHelper.show(getView(), getString(R.string.add_bag_error_message));
                }
            }

            @Override
            public void onLoadDataFinish(String str) {
                // With no code lists there is nothing to update and the step goes straight to
                // analytics and the next screen.
                if (codesMapForRequest.size() == 0) {
                    updateRequest();
                } else {
                    BagService bagService = new BagService();
                    // Sends one update per key 0 to size-1 on the io scheduler and gathers all
                    // responses into one list; only when every update succeeds does the next
                    // screen start, and this path sends no BAGS analytics event.
                    Observable.range(0, codesMapForRequest.size())
                            .flatMapSingle(integer -> updateBagAsync(bagService, integer))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).toList()
                            .subscribe(new SingleObserver<List<ResponseBody>>() {
                                @Override
                                public void onSuccess(List<ResponseBody> responseBodies) {
                                    startNextFragmentWithSportCheck();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Any single failed update ends the whole batch here, logging
                                    // it and leaving the user on this screen.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    if (getActivity() != null) {
                                        SnackbarHelper.show(getView(), getString(R.string.add_bag_error_message));
                                    }
                                }
                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                            });
                    InternetActionManager.getExisting().drainPending(false, false);
                }
            }
        });
    }

    /**
     * Wraps one request index into the service's Single so flatMapSingle can merge the calls.
     */
    private SingleSource<ResponseBody> updateBagAsync(BagService bagService, Integer i) throws Exception {
        return bagService.updateSelectedBagsAsync(generateUpdateBagRequest(i));
    }


	/**
	 * True once responses match requests and the request count equals the number of code lists.
	 */
	private boolean areAllRequestsExecuted() {
		return numberRequestBag == numberResponseBag && numberRequestBag == codesMapForRequest.size();
	}

	private void resetRequestsExecuted() {
		numberRequestBag = 0;
		numberResponseBag = 0;
	}

	/**
	 * Counts each answer to a bag update; the last answer resets the counters and continues
	 * through updateRequest. On error, completion is only checked while the fragment is attached
	 * to an activity.
	 */
	private final ServiceLoadListener bagServiceView = new ServiceLoadListener() {


		@Override
		public void onErrorLoad(ServiceError errorMsg) {
			numberResponseBag++;
			if (getActivity() != null) {
				SnackbarHelper.show(getView(), getString(R.string.add_bag_error_message));
				if (areAllRequestsExecuted()) {
					resetRequestsExecuted();
					updateRequest();
				}
			}
		}

		@Override
		public void onLoadDataFinish(Object obj) {
			numberResponseBag++;
			if (areAllRequestsExecuted()) {
				resetRequestsExecuted();
				updateRequest();
			}
		}
	};


	@Override
	public Loader onCreateLoader(int id, Bundle args) {
	    // Returns null for any other id or before bagsOnSegments is set.
	    if (id == BOOKING_LOADER_ID && bagsOnSegments != null){
	        return new BagItemsLoader(getActivity(), bagsOnSegments);
        }
        return null;
    }

	@Override
	public int getScreenName() {
		return 0;
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		InternetActionManager.getExisting().hideProgressDialog();
		// The loader result is stored on the booking and the screen rebuilt from it.
		if (loader.getId() == BOOKING_LOADER_ID && bookFlight != null){
		    bookFlight.setBagItemHolders((List<BagItemHolder>) data);
            initData();
        }
	}

	@Override
	public void onLoaderReset(Loader loader) {
		InternetActionManager.getExisting().hideProgressDialog();
	}

	@Override
	public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// bookFlight is dereferenced here and must be set before the view is created.
		final Datum travelEssentials = bookFlight.getTravelEssentials();
        if (travelEssentials != null) {
            bagsOnSegments = travelEssentials.getBagsOnSegmentsList();
            if (flightHorizontalListAdapter instanceof FlightJourneyAdapter) {
                // Same fares means one bag segment list serves several journeys: 1 list and 2
                // journeys gives true, 2 lists and 2 journeys gives false.
                final boolean sameFares = bagsOnSegments.size() == 1 && bookFlight.getAirJourneys().size() > 1;
                ((FlightJourneyAdapter) flightHorizontalListAdapter).setSameFares(sameFares);
                bookFlight.setSameBags(sameFares);
            }

            // Holders already on the booking are reused; otherwise the loader builds them and
            // onLoadFinished calls initData.
            if (bookFlight.getBagItemHolders() != null && !bookFlight.getBagItemHolders().isEmpty()){
                initData();
            } else {
                getLoaderManager().initLoader(BOOKING_LOADER_ID, getArguments(), this).forceLoad();
            }
        }
    }

    protected abstract void startNextFragmentWithSportCheck();

    protected void startNextFragment(BaseBookFragment fragment) {
        // The next fragment receives the same arguments as this one.
        fragment.setArguments(getArguments());
        startBookFlightFragmentAfterTripSummary(fragment, true);
    }

    @Override
    protected void updateContent() {
        super.updateContent();

        // An error already on the bag controller is cleared and nothing else is shown.
        if (bagController.getError() != null) {
            bagController.showErrorMessage(null);
            return;
        }

        Datum du = bookFlight.getTravelEssentials();

        if (du == null) {
            bagController.showError(R.string.flight_bag_error_no_bags_available);
            return;
        }

        // A message is shown only when the selected segment exists, has no passenger bags and
        // carries messages; in every other case the error is cleared.
        int position = flightHorizontalListAdapter.getSelectedPosition();

        List<BagsOnSegmentsList> list = bookFlight.getTravelEssentials().getBagsOnSegmentsList();

        if (list.size() > position && !list.get(position).getHasPassengerBags() && list.get(position).getMessages() != null && !list.get(position).getMessages().isEmpty()) {
            setError(list.get(position).getMessages().get(0));
        } else {
            bagController.showErrorMessage(null);
        }

    }


    /**
     * Only the first message of the segment is passed in; empty text falls back to the generic
     * no-bags error.
     */
    private void setError(Message message) {
        if (MAX_BAG_ERROR_KEY.equals(message.getKey())) {
            bagController.showError(R.string.flight_bag_error_max_bags_added);
        } else if (!TextUtils.isEmpty(message.getMsg())) {
            bagController.showErrorMessage(message.getMsg());
        } else {
            bagController.showError(R.string.flight_bag_error_no_bags_available);
        }
    }

    /**
     * Records the BAGS analytics event before moving to the next screen.
     */
    public void updateRequest() {
	    analytics.trackEvent(AnalyticsEvents.BAGS, new BaseAnalyticsEventSubclass());
        startNextFragmentWithSportCheck();
    }
}
