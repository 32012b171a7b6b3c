/*
 * Builds and runs the request chains that fetch plan-page airport lists for the manage flow, then
 * hands the result to a FlightsBundleCallback inside a Bundle. AirportListPreparerBuilder checks
 * its inputs and returns a RetryPolicy. For the origins or destinations type that policy is a
 * single preparer; for the combined type it is a CombinedAirportListPreparer wrapping one of each.
 * Every policy treats stage -1 as the start, where it returns the first ServiceCall, and treats
 * later stages as the arrival of the previous call's response. The combined policy keeps the
 * origins result in its airports field and merges the destinations result into it before
 * delivering.
 */
package com.ixtabex.trips.preparator;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IntDef;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.rest.AirportRestService;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirportLists;
import com.ixtabex.network.model.PlanPageRequest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import callback.FlightsBundleCallback;

public class AirportListPreparers {

	/**
	 * Bundle key under which deliverAirports stores the AirportLists result.
	 */
	public static final String AIRPORTS_LIST_KEY = "airports_list";

	/**
	 * The only values AirportListType allows; build rejects any other value with an
	 * IllegalArgumentException.
	 */
	public static final int TYPE_ORIGINS = 1;
	public static final int TYPE_DESTINATIONS = 2;
	public static final int TYPE_ORIGINS_AND_DESTINATIONS = 3;

	/**
	 * Annotation for various airport list preparer types.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@IntDef({TYPE_ORIGINS, TYPE_DESTINATIONS, TYPE_ORIGINS_AND_DESTINATIONS})
	public @interface AirportListType {
	}

	/**
	 * Chains two single preparers into one flow. Only their stage -1 requests are used, so their
	 * own stage 0 delivery never runs here, and this class delivers once, after both responses
	 * have arrived.
	 */
	private static class CombinedAirportListPreparer extends AirportListPreparer {

		private final InternetActionManager.RetryPolicy originsPreparer;
		private final InternetActionManager.RetryPolicy destinationsPreparer;

		CombinedAirportListPreparer(InternetActionManager.RetryPolicy originsPreparer,
		                            InternetActionManager.RetryPolicy destinationsPreparer,
		                            FlightsBundleCallback doneListener) {
			this.originsPreparer = originsPreparer;
			this.destinationsPreparer = destinationsPreparer;
			this.doneListener = doneListener;
		}

		@Override
		public ServiceCall onSuccess(int currentRequest, Object previousResponse) {
			switch (currentRequest) {
				// Start: the first call is the origins request built by the nested preparer.
				case -1:
					return originsPreparer.onSuccess(-1, null);
				// Origins response: when getData holds entries, the first entry is kept; otherwise
				// the response itself becomes the base list. The destinations request is then
				// issued. A response of any other type ends the chain with nothing delivered.
				case 0:
					if (previousResponse instanceof AirportLists) {
						AirportLists airportLists = (AirportLists) previousResponse;
						if (airportLists.getData() != null && !airportLists.getData().isEmpty()) {
							airports = airportLists.getData().get(0);
						} else {
							airports = airportLists;
						}
						return destinationsPreparer.onSuccess(-1, null);
					}
					return null;
				// Destinations response: its destinations replace those on the kept list. They are
				// read from the top level when getData is null and from the first getData entry
				// otherwise, and the merged list is then delivered. Nothing is delivered if stage
				// 0 kept no list.
				case 1:
					if (airports != null && previousResponse instanceof AirportLists) {
						AirportLists airportLists = (AirportLists) previousResponse;
						if (airportLists.getData() == null) {
							airports.setDestinations(airportLists.getDestinations());
						} else {
							airports.setDestinations(airportLists.getData().get(0).getDestinations());
						}
						deliverAirports(airports);
					}
					return null;
				default:
					return null;
			}
		}
	}

	/**
	 * Sends getPlanPageDestinations; the builder creates it for TYPE_DESTINATIONS, and the
	 * combined flow uses it for its second request.
	 */
	private static class OriginsPreparer extends AirportListPreparer {

		@Override
		ServiceCall sendRequest(PlanPageRequest request) {
			return new AirportRestService().getPlanPageDestinations(request);
		}
	}

	/**
	 * Sends getPlanPageOrigins; the builder creates it for TYPE_ORIGINS, and the combined flow
	 * uses it for its first request.
	 */
	private static class DestinationsPreparer extends AirportListPreparer {

		@Override
		ServiceCall sendRequest(PlanPageRequest request) {
			return new AirportRestService().getPlanPageOrigins(request);
		}
	}

	/**
	 * Airport list preparer base class.
	 */
	private static abstract class AirportListPreparer implements InternetActionManager.RetryPolicy {

		protected Context context;
		protected FlightsBundleCallback doneListener;
		protected String departureDate;
		protected String origin;
		protected String destination;
		/**
		 * Last list received. deliverAirports passes it on, and CombinedAirportListPreparer builds
		 * the merged result in it.
		 */
		protected AirportLists airports;

		/**
		 * Every request uses the fixed MANAGE flow, the SINGLE trip type and a non-multicity
		 * origin; only the date, origin and destination vary.
		 */
		private PlanPageRequest buildRequest(String departureDate, String origin, String destination) {
			PlanPageRequest request = new PlanPageRequest();
			request.setDepartureDate(departureDate);
			request.setOrigin(origin);
			request.setDestination(destination);
			request.setFlow("MANAGE");
			request.setTripType("SINGLE");
			request.setIsOriginForMulticity(false);
			return request;
		}

		/**
		 * Single-request flow. Stage -1 builds and sends the request from the fields the builder
		 * copied in. Stage 0 delivers the response if it is an AirportLists. Any other stage
		 * returns null, so nothing more is sent.
		 */
		@Override
		public ServiceCall onSuccess(int currentRequest, Object previousResponse) {
			switch (currentRequest) {
				case -1:
					return sendRequest(buildRequest(departureDate, origin, destination));
				case 0:
					if (previousResponse instanceof AirportLists) {
						airports = (AirportLists) previousResponse;
						deliverAirports(airports);
					}
					return null;
				default:
					return null;
			}
		}

		/**
		 * No call is returned for any error, so a failed request ends the flow without reaching
		 * doneListener.
		 */
		@Override
		public ServiceCall onError(int currentRequest, ServiceError error) {
			return null;
		}

		/**
		 * Delegates request sending.
		 *
		 * @param request Request object.
		 * @return Service call.
		 */
		ServiceCall sendRequest(PlanPageRequest request) {
			// The base returns null, so a preparer without an override sends nothing at stage -1.
			return null;
		}

		/**
		 * Skipped when no listener was given; otherwise the list goes into a new Bundle under
		 * AIRPORTS_LIST_KEY.
		 */
		void deliverAirports(AirportLists airports) {
			if (doneListener != null) {
				Bundle bundle = new Bundle();
				bundle.putParcelable(AIRPORTS_LIST_KEY, airports);
				doneListener.onDone(bundle);
			}
		}

	}

	/**
	 * Holds the inputs for a preparer. departureDate is the one input not taken by the
	 * constructor, and it must be set through setDepartureDate before build.
	 */
	public static class AirportListPreparerBuilder {

		private final Context context;
		private final int type;
		private final String origin;
		private final String destination;
		private final FlightsBundleCallback doneListener;

		private String departureDate;

		public AirportListPreparerBuilder(Context context,
		                                  @AirportListType int type,
		                                  String origin, String destination,
		                                  FlightsBundleCallback doneListener) {
			this.context = context;
			this.type = type;
			this.origin = origin;
			this.destination = destination;
			this.doneListener = doneListener;
		}

		/**
		 * Maps TYPE_ORIGINS to DestinationsPreparer (origins request) and TYPE_DESTINATIONS to
		 * OriginsPreparer (destinations request), then copies the builder's current fields into
		 * it. Any other type yields null, so build never passes the combined type here.
		 */
		private InternetActionManager.RetryPolicy createPreparer(@AirportListType int type) {
			AirportListPreparer airportListPreparer = null;
			switch (type) {
				case TYPE_ORIGINS:
					airportListPreparer = new DestinationsPreparer();
					break;
				case TYPE_DESTINATIONS:
					airportListPreparer = new OriginsPreparer();
					break;
			}
			if (airportListPreparer != null) {
				airportListPreparer.context = context;
				airportListPreparer.doneListener = doneListener;
				airportListPreparer.departureDate = departureDate;
				airportListPreparer.origin = origin;
				airportListPreparer.destination = destination;
			}
			return airportListPreparer;
		}

		/**
		 * Context, a non-blank origin and a non-blank departure date are always required; a
		 * destination is required only for TYPE_DESTINATIONS and the combined type, so
		 * TYPE_ORIGINS with a blank destination passes. Field values are copied at this point, so
		 * later setter calls do not change a policy that is already built.
		 */
		public InternetActionManager.RetryPolicy build() {
			if (context == null) {
				throw new IllegalArgumentException("Parameter \"context\" is required.");
			}
			if (StringUtils.isBlank(origin)) {
				throw new IllegalArgumentException("Parameter \"origin\" is required.");
			}
			if (StringUtils.isBlank(departureDate)) {
				throw new IllegalArgumentException("Parameter \"departureDate\" is required.");
			}
			if ((type == TYPE_DESTINATIONS || type == TYPE_ORIGINS_AND_DESTINATIONS)
					&& StringUtils.isBlank(destination)) {
				throw new IllegalArgumentException("Parameter \"destination\" is required.");
			}

			InternetActionManager.RetryPolicy airportListPreparer;
			switch (type) {
				case TYPE_ORIGINS:
				case TYPE_DESTINATIONS:
					airportListPreparer = createPreparer(type);
					break;
				case TYPE_ORIGINS_AND_DESTINATIONS:
					InternetActionManager.RetryPolicy originsPreparer = createPreparer(TYPE_ORIGINS);
					InternetActionManager.RetryPolicy destinationsPreparer = createPreparer(TYPE_DESTINATIONS);
					airportListPreparer = new CombinedAirportListPreparer(originsPreparer, destinationsPreparer,
							doneListener);
					break;
				default:
					throw new IllegalArgumentException("Unsupported type: " + type);
			}
			return airportListPreparer;
		}

		/**
		 * Returns the builder so the call can be chained before build.
		 */
		public AirportListPreparerBuilder setDepartureDate(String departureDate) {
			this.departureDate = departureDate;
			return this;
		}
	}

}
