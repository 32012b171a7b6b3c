/*
 * Drives a flight search screen that has a promo code, on top of the inherited flex calendar
 * presenter. onLoadRequested runs a fixed-date search and loadDates runs a flex calendar search;
 * their results set the view, the promo code status and analytics. Selecting fares goes through
 * onSearchStarted, which either shows a saver-to-low upsell message or opens the next bound or the
 * flight summary. onShowFlexSummary loads loyalty programs and then hands loyaltyCallback to
 * InternetActionManager, which chains the summary, fare selection, passenger info and session
 * calls. onAttach must run before any analytics method, because it creates analyticsTracker.
 */
package com.ixtabex.core.presenter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.contract.FlexSearchPromoContract;
import com.ixtabex.core.model.FlexDayItem;
import com.ixtabex.core.model.FlexResponse;
import com.ixtabex.core.model.FlightFareInfo;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.JourneyInfo;
import com.ixtabex.core.model.LoyaltyProgram;
import com.ixtabex.core.model.ProvideFlightSummaryExecutorUseCase;
import com.ixtabex.core.model.Search;
import com.ixtabex.core.model.SegmentInfo;
import com.ixtabex.core.model.TripInfo;
import com.ixtabex.core.network.base.BaseServiceCall;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.rest.BaseLoaderRequest;
import com.ixtabex.core.utils.CabinClass2;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FareTypeUtils;
import com.ixtabex.core.utils.ListUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.TripType2;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.core.utils.analytics.FareUpsellDualJourneyMessageEvent;
import com.ixtabex.core.utils.analytics.FareUpsellMessageEvent;
import com.ixtabex.core.utils.analytics.FareUpsellSaverEvent;
import com.ixtabex.core.utils.analytics.FareUpsellSaverSingleJourneyEvent;
import com.ixtabex.core.utils.analytics.FareUpsellSmartEvent;
import com.ixtabex.core.utils.analytics.FareUpsellSmartUpgradeEvent;
import com.ixtabex.core.utils.analytics.MakeJourneyEvent;
import com.ixtabex.core.utils.analytics.PackageHelpers;
import com.ixtabex.core.utils.converters.FrequentFlyerProgramConverter;
import com.ixtabex.architecture.screen.promocode.viewmodel.PromoCodeStatus;
import com.ixtabex.network.RequestFactory;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.ApiResponse;
import com.ixtabex.network.model.FareTypeEnum;
import com.ixtabex.network.model.PassengerInfoResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.FlightService;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.refactor.service.PassengerService;
import com.ixtabex.network.refactor.service.TripsService;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.requests.shopping.ShoppingMakeFlexRequest;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.model.fixed.PassengerNumbers;
import com.ixtabex.shopping.model.fixed.Data;
import com.ixtabex.shopping.model.fixed.Flight;
import com.ixtabex.shopping.model.fixed.Leg;
import com.ixtabex.shopping.model.fixed.LegMessage;
import com.ixtabex.shopping.model.flex.FlexBody;
import com.ixtabex.shopping.model.flex.FlexData;
import com.ixtabex.shopping.model.selected.SetSelectedRequest;
import com.ixtabex.trips.model.CoreJourneyData;

import app.state.SdkConfig;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

/**
 * Shared state written by the service callbacks is read later by the analytics and flow methods.
 * This includes tripInfos, farePerPassenger, frequentFlyerPrograms and the inherited minimumPrice
 * and currency.
 */
public class FlexSearchPromoPresenter extends FlexCalendarPresenter implements FlexSearchPromoContract.FlexSearchPromoPresenter {

	/**
	 * The same object passed to the superclass, kept here under the promo view type so
	 * promo-specific view calls can be made.
	 */
	private final FlexSearchPromoContract.FlexSearchPromoView promoView;

	/**
	 * Stays null until setTripInfos stores the inherited hasLonghaulTrip result in it.
	 */
	private Boolean fareAvailable = null;
	/**
	 * Set by onShowFlexSummary, and left null when loading loyalty programs fails. It is passed
	 * unchanged to goToPassengerDetails.
	 */
	private FrequentFlyerProgram[] frequentFlyerPrograms;

	/**
	 * The outbound and inbound leg messages from the last fixed search. The inbound message is
	 * null when the response has no inbound leg.
	 */
	protected LegMessage outboundMessage;
	protected LegMessage inboundMessage;

	private AnalyticsTracker analyticsTracker;

	/**
	 * The trips mapped from the last fixed search result; getStartDate reads it to build analytics
	 * journey data.
	 */
	private List<TripInfo> tripInfos;

	/**
	 * Step handler for the InternetActionManager chain that onShowFlexSummary starts. Each
	 * non-null ServiceCall returned becomes the next request, and null ends the chain.
	 */
	protected InternetActionManager.RetryPolicy loyaltyCallback = new InternetActionManager.RetryPolicy() {
		@Override
		public ServiceCall<?> onSuccess( int id, Object lastResponse ) {
			// The id is shifted down by one, except Integer.MAX_VALUE, which falls to default. For
			// example, id 0 selects case -1, id 2 selects case 1, and id 3 selects case 2.
			switch ( id  == Integer.MAX_VALUE ? id  : id - 1 ) {
				case -2:
					// First step: builds a Search from the view's dates and passengers and runs
					// the flight summary use case.
					return new ProvideFlightSummaryExecutorUseCase( buildSearch() ).invoke();

				case -1:
					Data fixedResponse;
					// The previous response can arrive either as Data or wrapped in ApiResponse,
					// so both shapes are unwrapped to Data.
					if ( lastResponse instanceof Data ) {
						fixedResponse = ( Data ) lastResponse;
					} else {
						fixedResponse = ( ( ApiResponse< Data > ) lastResponse ).getData();
					}
					final SetSelectedRequest request =
							buildSelectedFareRequest( fixedResponse );
					// When no request can be built because a fare id is missing, returning null
					// stops the chain before passenger info is fetched.
					if ( request != null ) {
						return new BaseServiceCall< ResponseBody >() {
							@Override
							public void performRequest(
									@NonNull IxtaBexResponseListener< ResponseBody > listener ) {
								new TripsService().selectTrips( request, listener );
							}
						};
					}
					return null;
				case 0:
					return new BaseServiceCall< PassengerInfoResponse >() {
						@Override
						public void performRequest(
								@NonNull IxtaBexResponseListener< PassengerInfoResponse > listener ) {
							new PassengerService().getPassengerInfo( listener );
						}
					};
				case 1:
					// lastResponse is cast without a check, so this step relies on the previous
					// call having returned passenger info.
					PassengerInfoResponse responseObje = ( PassengerInfoResponse ) lastResponse;
					promoView.setTransatlantic( responseObje.isTransatlantic() );
					promoView.setUKRoute( responseObje.isUkRoute() );
					// Only signed-in users get a session created first. Otherwise control falls
					// through into case 2 and opens passenger details at once.
					if ( AccountStorageUtils.isAuthorized() ) {
						return new BaseServiceCall< ResponseBody >() {
							@Override
							public void performRequest(
									@NonNull IxtaBexResponseListener< ResponseBody > listener ) {
								new LoyaltyService().createOBESession( listener );
							}
						};
					}
					// not authorized: go straight to passenger details

				case 2:
				default:
					promoView.goToPassengerDetails( frequentFlyerPrograms );
					return null;
			}
		}

		// Only error id 3 still opens passenger details. Any other failing step returns null and
		// leaves the user on this screen.
		@Override
		public BaseLoaderRequest onError( int id, ServiceError error ) {
			if ( id  == 3 ) {
				promoView.goToPassengerDetails( frequentFlyerPrograms );
			}

			return null;
		}
	};

	/**
	 * Extra cost per passenger of the low fare over the saver fare, set by onSearchStarted. It
	 * stays null until then, which makes computeTotalPrice return 0.
	 */
	private Float farePerPassenger = null;

	public FlexSearchPromoPresenter( FlexSearchPromoContract.FlexSearchPromoView view ) {
		super( view );
		promoView = view;
	}

	/**
	 * Handles a successful fixed search. It maps the trips, stores the minimum price and currency
	 * for the current bound, passes results and leg messages to the view, updates the promo status
	 * and analytics, and may patch the flex calendar.
	 */
	private void handleFixedResult(Data fixedResponse) {
		// The prefix is set before convert so that the mapping uses the view's current price
		// prefix.
		this.journeyMapper.setPricePrefix( promoView.getPricePrefix() );
		this.tripInfos = journeyMapper.convert( fixedResponse );
		// When there is no trip for the current bound index, minimumPrice falls back to 0 and
		// currency to an empty string.
		if ( tripInfos != null && tripInfos.size() > promoView.getBoundIndex() ) {
			minimumPrice = getMinFare( tripInfos.get( promoView.getBoundIndex() ).getFlightList() );
			currency = getFirstCurrency( tripInfos.get( promoView.getBoundIndex() ).getFlightList() );
		} else {
			minimumPrice = 0;
			currency = "";
		}
		outboundMessage = fixedResponse.getJourney().getOutbound().getMessage();
		inboundMessage = fixedResponse.getJourney().getInbound() != null ?
				fixedResponse.getJourney().getInbound().getMessage() : null;
		promoView.onFixResultSuccess( tripInfos, outboundMessage, inboundMessage );

		// With no flights in the first trip, the promo code is reported as NA rather than valid or
		// invalid.
		if ( tripInfos.isEmpty() || tripInfos.get( 0 ).getFlightList().isEmpty() ) {
			updatePromoCodeStatus( null, fixedResponse.getAttributes().getIsValidPromoCode() );
		} else {
			updatePromoCodeStatus( promoView.getPromoCode(), fixedResponse.getAttributes().getIsValidPromoCode() );
		}

		// The inbound stage of a return trip sends the inbound search event. Every other stage
		// sends the outbound one.
		if ( isFlexSearch() ) {
			onPromoDismissed();
		} else {
			sendSearchResultsEvent();
		}

		// Only when the inherited check finds an unavailable day is the calendar corrected with
		// this search's minimum price. Bound 0 uses outbound flights and other bounds use inbound
		// flights.
		if ( hasUnavailableDay() ) {
			updateFlexDay( promoView.getBoundIndex() == 0 ? fixedResponse.getJourney().getOutbound().getFlights() :
					fixedResponse.getJourney().getInbound().getFlights() );
		}
	}

	/**
	 * Depart date for the selected-journey analytics data. It prefers the second selected flight,
	 * then the second start date string, and otherwise falls back to the current time.
	 */
	private Date getSelectedDepartDate() {
		if (promoView.getSelectedFlights().size() > 1 && promoView.getSelectedFlights().get( 1 ) != null) {
			return promoView.getSelectedFlights().get( 1 ).getDepartDate();
		} else if (promoView.getStartDates().size() > 1 && promoView.getStartDates().get( 1 ) != null) {
			return DateUtils.parseShortServiceDate( promoView.getStartDates().get( 1 ) );
		}

		return new Date();
	}

	/**
	 * Looks for the first selected flight among the first trip's flights in the new results. It
	 * returns null when there are fewer than two trips, nothing is selected, or no journey matches
	 * by dates and flight numbers.
	 */
	private JourneyInfo findMatchingJourney( @Nullable List< TripInfo > tripInfos ) {
		if ( tripInfos == null || tripInfos.size() < 2 || promoView.getSelectedFlights().isEmpty() ) {
			return null;
		}
		final JourneyInfo currentJourney = promoView.getSelectedFlights().get( 0 );
		final List< JourneyInfo > journeyInfos = tripInfos.get( 0 ).getFlightList();
		JourneyInfo newJourney = null;
		for ( JourneyInfo journeyInfo : journeyInfos ) {
			if ( isSameJourney( currentJourney, journeyInfo ) ) {
				newJourney = journeyInfo;
				break;
			}
		}
		return newJourney;
	}

	/**
	 * Start date of leg index for analytics. It is the first flight's depart date truncated to the
	 * day when that leg has flights. Otherwise the view's start date string is parsed, and the
	 * current time is used last.
	 */
	private Date getStartDate(int index) {
		if ( !hasFlightsForLeg( index, tripInfos ) &&
				(index != 1 || tripInfos.size() <= 1 || tripInfos.get( index ) == null
						|| tripInfos.get( index ).getFlightList() == null
						|| tripInfos.get( index ).getFlightList().isEmpty()) ) {
			// The string at index is parsed only if the first start date is set, or if index is 1
			// and a second one exists. When the list size equals index, for example size 1 and
			// index 1, null is passed to the parser instead.
			if (promoView.getStartDates().get( 0 ) != null ||
					(index == 1 && promoView.getStartDates().size() > 1 && promoView.getStartDates().get( index ) != null)) {
				return DateUtils.parseShortServiceDate(
						promoView.getStartDates().size() != index ? promoView.getStartDates().get( index ) : null );
			}
		} else {
			return DateUtils.truncateToDay( tripInfos.get( index ).getFlightList().get( 0 ).getDepartDate() );
		}
		return new Date();
	}

	private BaseRequest< Data> buildFixedSearchRequest() {
		PassengerNumbers passengerNumbers = promoView.getPassengerNumbers();
		// Combo is true only when the fare category matches the Business cabin name, ignoring
		// case.
		final boolean isCombo = CabinClass2.Business.name().equalsIgnoreCase( promoView.getFareCategory() );

		// The ISO dates from the view are converted to the slash format that the request expects.
		final String departDate = DateUtils.convertIsoDateToSlashNullable( promoView.getDepartDate() );
		final String returnDate = DateUtils.convertIsoDateToSlashNullable( promoView.getReturnDate() );

		return RequestFactory.getShoppingFixedSearchRequest(
				promoView.getFromCode(),
				promoView.getToCode(),
				isCombo,
				passengerNumbers.getNumAdults(),
				passengerNumbers.getNumYoungAdults(),
				passengerNumbers.getNumInfants(),
				passengerNumbers.getNumChildren(),
				departDate,
				returnDate,
				promoView.getPromoCode() );
	}

	/**
	 * Builds a flex search request with the same route, combo flag, passengers and promo code as
	 * the fixed request, but with the given date strings.
	 */
	private ShoppingMakeFlexRequest buildFlexSearchRequest(String departureDate, String arrivalDate) {
		PassengerNumbers passengerNumbers = promoView.getPassengerNumbers();

		final boolean isCombo = CabinClass2.Business.name().equalsIgnoreCase( promoView.getFareCategory() );

		return RequestFactory.getShoppingFlexSearchRequest(
				promoView.getFromCode(),
				promoView.getToCode(),
				isCombo,
				passengerNumbers.getNumAdults(),
				passengerNumbers.getNumYoungAdults(),
				passengerNumbers.getNumInfants(),
				passengerNumbers.getNumChildren(),

				departureDate,
				arrivalDate,
				promoView.getPromoCode() );
	}

	/**
	 * Journey data for the leg already selected. It carries a depart date and no return date, and
	 * is used for the inbound-stage dual analytics events.
	 */
	private CoreJourneyData buildSelectedJourneyData() {
		return new CoreJourneyData.Builder(
				promoView.getFromCode(),
				promoView.getToCode(),
				getSelectedDepartDate(),
				null,
				promoView.getPassengerNumbers() )
				.fareCategory(promoView.getFareCategory() )
				.tripType(promoView.getTripType() )
				.build();
	}

	/**
	 * Journey data for the whole search, with outbound and return start dates from getStartDate.
	 */
	private CoreJourneyData buildJourneyData() {
		return new CoreJourneyData.Builder(
				promoView.getFromCode(),
				promoView.getToCode(),
				getStartDate( 0 ),
				getStartDate( 1 ),
				promoView.getPassengerNumbers() )
				.fareCategory(promoView.getFareCategory() )
				.tripType(promoView.getTripType() )
				.build();
	}

	/**
	 * Works on a deep copy, so the inherited flexResponse stays unchanged. The view is only
	 * updated when a matching day is found.
	 */
	private void updateFlexDay(List< Flight > flights) {
		FlexResponse flexResponseCopy = flexResponse.copyDeep();
		FlexDayItem matchingFlexItem = findFlexDayItem( flights, flexResponseCopy);
		if ( matchingFlexItem != null ) {
			matchingFlexItem.updateFromFixedFlight( String.valueOf( minimumPrice ), currency );
			promoView.onFlexResultSuccess( flexResponseCopy );
		}
	}

	/**
	 * Finds the calendar day holding the departure: the item just before the first day that is
	 * after the departure. For days 10, 11 and 12 with departure on 11, the first later day is
	 * index 2, so item 1 is returned.
	 */
	private FlexDayItem findFlexDayItem( List< Flight > flights, FlexResponse flexResponseCopy) {
		List< FlexDayItem > dayItems = flexResponseCopy.getResults().get( promoView.getBoundIndex() );

		FlexDayItem matchingFlexItem = null;
		if ( flights != null ) {
			// the day item just before the first one after the departure
			int index = CollectionsKt.indexOfFirst(dayItems , (item) -> isAfterDeparture( flights, item ) );
			// If indexOfFirst gives -1 (no later day) or 0 (every day is later), no day is
			// returned.
			if (index > 0) {
				matchingFlexItem = dayItems.get( index - 1 );
			}
		}
		return matchingFlexItem;
	}

	/**
	 * Compares a calendar day against the departure date of the first trip of the first flight. A
	 * parse failure or a day without a date counts as not after.
	 */
	private static Boolean isAfterDeparture( List flights, FlexDayItem item ) {
		try {
			Date date = DateUtils.getFormats().getServiceDateFormat().parse(
					( (Flight) flights.get( 0 ) ).getTrips().get( 0 ).getDeparture().getDate());
			return item.getDate() != null ? item.getDate().after( date ) : false;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * A null promo code always gives NA. Otherwise the flag chooses VALID or INVALID, and it is
	 * unboxed, so it must not be null then.
	 */
	private void updatePromoCodeStatus( @Nullable String promoCode, Boolean isValidPromoCode ) {
		if ( promoCode != null ) {
			if ( isValidPromoCode ) {
				promoView.onUpdatePromoCodeStatus( PromoCodeStatus.VALID );
			} else {
				promoView.onUpdatePromoCodeStatus( PromoCodeStatus.INVALID );
			}
		} else {
			promoView.onUpdatePromoCodeStatus( PromoCodeStatus.NA );
		}
	}

	/**
	 * Per-passenger cost of moving from the saver fare to the low fare. It uses the outbound leg
	 * when that leg has saver selected and a low fare, and otherwise the inbound leg. For example,
	 * saver 100 and low 130 give 30.
	 */
	private float computeFareDifference( List< JourneyInfo > selected ) {
		JourneyInfo currentInfo = selected.get( 0 );
		float lowPrice;
		float saverPrice;
		if ( selected.get( 0 ).getSelectedFare().getFareType() == FareTypeEnum.SAVER &&
				selected.get( 0 ).getFlightFareInfo( FareTypeEnum.LOW ) != null ) {
			saverPrice = PriceUtils.parseFloatOrZero( currentInfo.getFlightFareInfo( FareTypeEnum.SAVER ).getPrice() );
			lowPrice = PriceUtils.parseFloatOrZero( currentInfo.getFlightFareInfo( FareTypeEnum.LOW ).getPrice() );
		} else {
			JourneyInfo journeyInfo1 = selected.get( 1 );
			saverPrice = PriceUtils.parseFloatOrZero( journeyInfo1.getFlightFareInfo( FareTypeEnum.SAVER ).getPrice() );
			lowPrice = PriceUtils.parseFloatOrZero( journeyInfo1.getFlightFareInfo( FareTypeEnum.LOW ).getPrice() );
		}

		return lowPrice - saverPrice;
	}

	/**
	 * Builds the Search for the flight summary use case from the view's passengers and dates. Each
	 * date is parsed from its string with the search format, and the view's time value is used
	 * when parsing fails.
	 */
	private Search buildSearch() {
		final String environmentName = SdkConfig.getEnvironmentName();
		final String overrideName = SdkConfig.getOverrideName();
		Date departDateObj;
		try {
			departDateObj = DateUtils.getFormats().getSearchDateFormat().parse( promoView.getDepartDateString());
		} catch ( ParseException e ) {
			departDateObj = new Date( promoView.getDepartDateTime() );
		}
		Date arrivalDateObj;
		// Only round trips get a return date; one-way searches pass null.
		if ( promoView.isRoundTrip() ) {
			try {
				arrivalDateObj = DateUtils.getFormats().getSearchDateFormat().parse(
						promoView.getReturnDateString() );
			} catch ( ParseException e ) {
				arrivalDateObj = new Date( promoView.getReturnDateTime() );
			}
		} else {
			arrivalDateObj = null;
		}

		PassengerNumbers passengers = promoView.getPassengerNumbers();
		// The constructor takes the return date before the depart date. The flag argument is true
		// for any fare category number other than 0.
		return new Search(
				overrideName,
				environmentName,
				arrivalDateObj,
				departDateObj,

				passengers.getNumAdults(),
				passengers.getNumInfants(),
				promoView.getFareCategoryInt() != 0,
				passengers.getNumChildren(),
				passengers.getNumYoungAdults()
		);
	}

	/**
	 * Collects the fare ids that match the selected outbound flight and, if the response has an
	 * inbound leg, the selected inbound flight.
	 */
	private SetSelectedRequest buildSelectedFareRequest( Data fixedResponse ) {
		List< String > fareIds = new ArrayList<>();
		Leg arrival = fixedResponse.getJourney().getInbound();
		String outboundFareId = FareTypeUtils.findFareIdForJourney(
				fixedResponse.getJourney().getOutbound(),
				promoView.getSelectedFlights().get(0) );
		String inboundFareId = null;
		if ( outboundFareId != null ) {
			fareIds.add(outboundFareId );
		}
		if (arrival != null ) {
			inboundFareId = FareTypeUtils.findFareIdForJourney(
					arrival,
					promoView.getSelectedFlights().get(1) );
			if ( inboundFareId != null ) {
				fareIds.add(inboundFareId );
			}
		}
		// The && binds first, so null is returned when the outbound id is missing, or when an
		// inbound leg exists but its id was not found. A one-way request therefore holds just the
		// outbound id.
		if ( outboundFareId == null || arrival != null && inboundFareId == null ) {
			return null;
		}
		SetSelectedRequest request = new SetSelectedRequest();
		request.setFareIds(fareIds );
		return request;
	}

	/**
	 * Total upgrade cost for all passengers, infants included. For example, 30 per passenger with
	 * two adults and one child gives 90.
	 */
	private float computeTotalPrice( PassengerNumbers passengerNumbers ) {
		if ( farePerPassenger != null ) {
			return farePerPassenger * ( passengerNumbers.getNumAdults() + passengerNumbers.getNumYoungAdults() + passengerNumbers
					.getNumChildren() + passengerNumbers.getNumInfants() );
		}
		return 0;
	}

	/**
	 * Looks up, in the second journey, the fare of the same type as the first journey's selected
	 * fare. It is available only if its price is non-empty and non-zero and it has at least one
	 * seat.
	 */
	private static boolean isFareAvailable( JourneyInfo currentInfo ,JourneyInfo previousJourneyInfo ) {
		FlightFareInfo newFareInfo = previousJourneyInfo
				.getFlightFareInfo( currentInfo.getSelectedFare().getFareType() );
		return newFareInfo != null && !TextUtils.isEmpty( newFareInfo.getPrice() )
				&& PriceUtils.parseFloatOrZero( newFareInfo.getPrice() ) != 0
				&& newFareInfo.getSeatCount() > 0;
	}

	/**
	 * True only when the list has a non-null trip at legIndex whose flight list is non-null and
	 * non-empty.
	 */
	private static boolean hasFlightsForLeg( int legIndex, List< TripInfo > flightList ) {
		return flightList != null
				&& !flightList.isEmpty()
				&& flightList.size() > legIndex
				&& flightList.get( legIndex ) != null
				&& flightList.get( legIndex ).getFlightList() != null
				&& !flightList.get( legIndex ).getFlightList().isEmpty();
	}

	/**
	 * True during the inbound stage of a return trip, as shown by either the bound index or the
	 * analytics bound being 1.
	 */
	private boolean isFlexSearch() {
		return isReturnTrip() && ( promoView.getBoundIndex() == 1 || promoView.getAnalyticsBound() == 1 );
	}

	/**
	 * Compares the two journeys' prices for the first journey's selected fare type as BigDecimal,
	 * so equal prices count as not more expensive.
	 */
	private static boolean isNewFareMoreExpensive( JourneyInfo currentInfo, JourneyInfo previousJourneyInfo ) {
		FlightFareInfo flightFareInfo = currentInfo
				.getFlightFareInfo( currentInfo.getSelectedFare().getFareType() );
		FlightFareInfo newFareInfo = previousJourneyInfo.getFlightFareInfo( flightFareInfo.getFareType() );
		return new BigDecimal( newFareInfo.getPrice() ).compareTo( new BigDecimal( flightFareInfo.getPrice() ) ) > 0;
	}

	private boolean isReturnTrip() {
		return TripType.RETURN.name().equals( promoView.getTripType() );
	}

	/**
	 * Matches on equal depart and arrival dates, plus every segment flight number of journeyInfo
	 * appearing case-insensitively in previousInfo. Extra segments in previousInfo do not prevent
	 * a match, and an empty segment list matches whenever the dates are equal.
	 */
	public static boolean isSameJourney( JourneyInfo previousInfo, JourneyInfo journeyInfo ) {
		if ( previousInfo.getDepartDate().equals( journeyInfo.getDepartDate() )
				&& previousInfo.getArrivalDate().equals( journeyInfo.getArrivalDate() ) ) {

			boolean match = true;
			for ( SegmentInfo segmentInfo : journeyInfo.getSegments() ) {

				boolean segmentFound = false;
				for ( SegmentInfo seg : previousInfo.getSegments() ) {
					segmentFound |= seg.getFlightNumber().equalsIgnoreCase( segmentInfo.getFlightNumber() );
				}

				match &= segmentFound;
			}
			return match;
		}
		return false;
	}

	private void proceedToNextStep() {
		// Uses the fare type from TripType2 rather than the trip type: only the outbound bound of
		// a return fare opens the next bound.
		if ( promoView.getBoundIndex() == 0 && TripType2.RETURN.toString().equals( promoView.getFareType() ) ) {
			promoView.onOpenNextBoundFlightFragment();
		} else {
			// validating "arrival" of inbound (2nd bound and last in this flow)
			// before opening flight summary screen
			if ( promoView.checkArrivalInboundTime() ) {
				promoView.openFlightSummaryFragment();
			} else {
				promoView.onShowSelectionError();
			}
		}
	}

	/**
	 * Sends a promo message event. At the inbound stage it includes both the full and the selected
	 * journey data; otherwise only the full journey data.
	 */
	@Override
	public void onPromoCodeApplied( @NonNull String screenName, @NonNull String message ) {
		if ( isFlexSearch() ) {
			analyticsTracker.trackEvent( AnalyticsEvents.MESSAGES_TRACKER_FULL,
					new FareUpsellDualJourneyMessageEvent( buildJourneyData(), buildSelectedJourneyData(),
							screenName, message, ComponentMessageEvent.ComponentType.ALERT ) );
		} else {
			analyticsTracker.trackEvent( AnalyticsEvents.MESSAGES_TRACKER_SCREEN,
					new FareUpsellMessageEvent( buildJourneyData(), screenName,
							message, ComponentMessageEvent.ComponentType.ALERT ) );
		}
	}

	/**
	 * Tracks the saver click with the total upgrade price, then re-runs onSearchStarted to
	 * continue the flow.
	 */
	@Override
	public void onPromoCodeRemoved(String screenName) {
		float totalPrice = computeTotalPrice(promoView.getPassengerNumbers() );
		if ( isFlexSearch() ) {
			analyticsTracker.trackEvent( AnalyticsEvents.CLICK_TRACKER_FULL,
					new FareUpsellSaverEvent( buildJourneyData(), buildSelectedJourneyData(),
							screenName, totalPrice ) );
		} else {
			analyticsTracker.trackEvent( AnalyticsEvents.CLICK_TRACKER,
					new FareUpsellSaverSingleJourneyEvent( buildJourneyData(), screenName, totalPrice ) );
		}
		onSearchStarted();
	}

	/**
	 * Runs the fixed-date search. Success goes to handleFixedResult, and failure reaches the view
	 * with its error message cleared.
	 */
	@Override
	protected void onLoadRequested() {
		PassengerNumbers passengerNumbers = promoView.getPassengerNumbers();

		final String departDate = DateUtils.convertIsoDateToSlashNullable( promoView.getDepartDate() );
		final String returnDate = DateUtils.convertIsoDateToSlashNullable( promoView.getReturnDate() );

		new FlightService().getFlightsFixedSearch( new FlexBody(
						departDate,
						returnDate,
						promoView.getFromCode(),
						promoView.getToCode(),
						passengerNumbers.getNumAdults(),
						passengerNumbers.getNumYoungAdults(),
						passengerNumbers.getNumInfants(),
						passengerNumbers.getNumChildren(),
						promoView.getFareCategory(),
						null,
						promoView.getPromoCode() ),
				new IxtaBexResponseListener< Data >() {
					@Override
					public void onFailure( Data data, @NonNull ServiceError error ) {
						error.setErrorMsg(null );
						promoView.onFixResultFailure( error );
					}

					@Override
					public void onSuccess( Data data ) {
						handleFixedResult( data );
					}
				} );
	}

	/**
	 * Runs the flex calendar search for the given dates. Success is mapped and passed to the
	 * inherited handleResult with the direction, and failure to applyErrorDirection.
	 */
	@Override
	protected void loadDates( String departDate, String returnDate, final Direction direction, boolean loading ) {
		PassengerNumbers passengerNumbers = promoView.getPassengerNumbers();

		new FlightService().getFlightsFlexSearch( new FlexBody(
				departDate,
				returnDate,
				promoView.getFromCode(),
				promoView.getToCode(),
				passengerNumbers.getNumAdults(),
				passengerNumbers.getNumYoungAdults(),
				passengerNumbers.getNumInfants(),
				passengerNumbers.getNumChildren(),
				promoView.getFareCategory(),
				null,
				promoView.getPromoCode() ),
				new IxtaBexResponseListener< FlexData >() {
					@Override
					public void onFailure( @Nullable FlexData data, @NonNull ServiceError error ) {
						applyErrorDirection( error, direction );
					}

					@Override
					public void onSuccess( @Nullable FlexData data ) {
						// This local shadows the inherited flexResponse field. Only handleResult
						// decides what is stored.
						FlexResponse flexResponse = fareMapper.map( data );

						handleResult( flexResponse, direction );
					}
				} );
	}

	/**
	 * Entry point after flights are selected. It shows the saver upsell message or moves on
	 * through proceedToNextStep.
	 */
	@Override
	public void onSearchStarted() {
		final List< JourneyInfo > results = promoView.getSelectedFlights();
		if ( !ListUtils.isNullOrEmpty( results ) ) {
			// check fares only for longhaul flights
			if ( results.get( 0 ).isLonghaul() &&
					// check if message is not showed yet
					!promoView.isSaverMessageShowed() &&
					// check if opened from diff screen
					!promoView.isFromDeepLink() ) {
				// The upsell applies when either bound has SAVER selected and also offers a LOW
				// fare.
				boolean isSaverWithLow = results.get( 0 ).getSelectedFare().getFareType() ==
						FareTypeEnum.SAVER && results.get( 0 ).getFlightFareInfo( FareTypeEnum.LOW ) != null;
				boolean isInboundSaverWithLow = results.size() > 1 &&
						results.get( 1 ).getSelectedFare().getFareType() == FareTypeEnum.SAVER &&
						results.get( 1 ).getFlightFareInfo( FareTypeEnum.LOW ) != null;

				if ( isSaverWithLow || isInboundSaverWithLow ) {
					// farePerPassenger is stored here so that the later remove or change promo
					// handlers can compute the total price from it.
					farePerPassenger = computeFareDifference( results );
					String amount = PriceUtils.formatFloatTwoDecimals( farePerPassenger );
					// The message shows the stored currency prefix followed by the difference
					// formatted with PriceUtils.
					promoView.showSaverMessage( currency + amount );
				} else {
					proceedToNextStep();
				}
			} else {
				proceedToNextStep();
			}
		} else {
			proceedToNextStep();
		}
	}

	/**
	 * Must run before any analytics method, because analyticsTracker is created only here.
	 */
	@Override
	public void onAttach( @NonNull Context context ) {
		this.context = context;
		analyticsTracker = AnalyticsTracker.from( this.context );
	}

	/**
	 * Takes trips from a new fixed search for the current bound. It updates the price and view,
	 * and at the inbound bound it checks the already selected outbound fare against the new
	 * results.
	 */
	@Override
	public void setTripInfos( List< TripInfo > tripInfoList ) {
		if ( tripInfoList != null && tripInfoList.size() > promoView.getBoundIndex()
				&& tripInfoList.get( promoView.getBoundIndex() ) != null &&
				tripInfoList.get( promoView.getBoundIndex() ).getFlightList() != null
				&& !tripInfoList.get( promoView.getBoundIndex() ).getFlightList().isEmpty() ) {


			TripInfo tripInfo = tripInfoList.get( promoView.getBoundIndex() );
			List< JourneyInfo > result = tripInfo.getFlightList();
			// The outcome of the inherited longhaul check decides whether selected fares are
			// checked against the new results.
			fareAvailable = hasLonghaulTrip( tripInfoList );

			if ( result != null ) {
				minimumPrice = getMinFare( result );
				currency = getFirstCurrency( result );
				promoView.updateAllFixedInfo( tripInfoList );
			} else if ( !TextUtils.isEmpty( tripInfo.getErrorMessage() ) ) {
				minimumPrice = 0;
				ServiceError serviceError = new ServiceError( -1, null );
				promoView.onFixResultFailure( serviceError );
			} else {
				promoView.onFixResultFailure( new ServiceError() );
			}
			if ( fareAvailable ) {
				final JourneyInfo newJourney = findMatchingJourney( tripInfoList );
				// Only bounds after the first are checked. A missing match or an unavailable fare
				// shows the unavailable message and leaves the selected flight as it is.
				if ( promoView.getBoundIndex() > 0 && ( newJourney == null || !isFareAvailable( promoView.getSelectedFlights().get( 0 ), newJourney ) ) ) {
					promoView.onShowFareUnavailableMessage();
				} else if ( promoView.getBoundIndex() > 0 && isNewFareMoreExpensive( promoView.getSelectedFlights().get( 0 ), newJourney ) ) {
					FareTypeEnum selectedFareType = promoView.getSelectedFlights().get( 0 ).getSelectedFare().getFareType();

					promoView.getSelectedFlights().get( 0 ).setFareInfoList( newJourney.getFareInfoList() );
					promoView.getSelectedFlights().get( 0 ).setTag( newJourney.getTag() );

					// Keep the previously selected fare type on the new journey
					newJourney.setSelectedFare( newJourney.getFlightFareInfo( selectedFareType ) );
					promoView.onShowFareMoreExpensiveMessage();
				} else if ( newJourney != null ) {
					// getting the new seat count and fare info list from the new journey
					promoView.getSelectedFlights().get( 0 ).setFareInfoList( newJourney.getFareInfoList() );
					promoView.getSelectedFlights().get( 0 ).setTag( newJourney.getTag() );
				}
			}

			promoView.sendBoxeverSearchAndClearCardEvents();
		} else {
			promoView.onFixResultFailure( new ServiceError() );
		}
	}

	/**
	 * Sends the inbound search event only at the inbound stage of a return trip.
	 */
	@Override
	public void onPromoDismissed() {
		if ( isFlexSearch() ) {
			analyticsTracker.trackEvent( AnalyticsEvents.FLIGHT_SEARCH_INBOUND,
					new PackageHelpers( buildSelectedJourneyData() ) );
		}
	}

	/**
	 * Starts the chain that leads to passenger details. The progress dialog is shown first, and
	 * the chain runs whether or not loyalty programs load.
	 */
	@Override
	public void onShowFlexSummary() {
		promoView.updateBookAFlight();

		final InternetActionManager manager = InternetActionManager.getExisting();
		manager.showProgressDialog();

		new LoyaltyService().getLoyaltyPrograms( new IxtaBexResponseListener< List< LoyaltyProgram > >() {
			@Override
			public void onFailure( @Nullable List< LoyaltyProgram > loyaltyPrograms, @NonNull ServiceError error ) {
				frequentFlyerPrograms = null;
				manager.execute( null, loyaltyCallback );
			}

			@Override
			public void onSuccess( @Nullable List< LoyaltyProgram > loyaltyPrograms ) {
				frequentFlyerPrograms = new FrequentFlyerProgramConverter().convert( loyaltyPrograms );
				manager.execute( null, loyaltyCallback );
			}
		} );
	}

	/**
	 * Resets the current bound's selected fare to its LOW fare and refreshes the view. It then
	 * tracks the upgrade price and re-runs onSearchStarted.
	 */
	@Override
	public void onPromoCodeChanged( String screenName ) {
		final List< JourneyInfo > results = promoView.getSelectedFlights();
		results.get( promoView.getBoundIndex() ).setSelectedFare(
				results.get( promoView.getBoundIndex() ).getFlightFareInfo( FareTypeEnum.LOW ) );
		promoView.refreshView();

		float totalPrice = computeTotalPrice( promoView.getPassengerNumbers() );
		sendPriceDifferenceEvent( screenName, totalPrice );

		onSearchStarted();
	}

	/**
	 * Tracks the price difference with the currency code that PriceUtils derives from the stored
	 * currency prefix. At the inbound stage the event also carries the selected journey.
	 */
	private void sendPriceDifferenceEvent( String screenName, Float priceDifference ) {
		if ( isFlexSearch() ) {
			analyticsTracker.trackEvent( AnalyticsEvents.CLICK_TRACKER_VALUE_FULL,
					new FareUpsellSmartUpgradeEvent( buildJourneyData(), buildSelectedJourneyData(), screenName,
							priceDifference, PriceUtils.getCurrencyCode( currency ) ) );
		} else {
			analyticsTracker.trackEvent( AnalyticsEvents.CLICK_TRACKER_VALUE,
					new FareUpsellSmartEvent( buildJourneyData(), screenName,
							priceDifference, PriceUtils.getCurrencyCode( currency ) ) );
		}
	}

	/**
	 * Tracks an outbound search with the full journey data.
	 */
	private void sendSearchResultsEvent() {
		analyticsTracker.trackEvent( AnalyticsEvents.FLIGHT_SEARCH_OUTBOUND, new MakeJourneyEvent( buildJourneyData() ) );
	}

}
