/*
 * Declares analytics event types, each pairing an event name with an ordered list of keys to
 * report, and turns a parameter map into an Android Bundle. A caller hands an event's collected
 * map and a type's key list to toBundle, which copies only the listed keys whose values have a
 * supported type. Several constants share one event name and differ only in their keys, so the
 * same name can be sent with different parameter sets. The type argument of each constant ties it
 * at compile time to an AnalyticsEvent subclass.
 */
package com.ixtabex.core.utils.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.LogUtils2;

import java.util.ArrayList;
import java.util.Map;

/**
 * Analytics event types and the names of the parameters reported with each of them.
 */
@SuppressWarnings({"unchecked", "Convert2Diamond"})
public class AnalyticsEvents {

    // Private event name shared by THREE_DS_PAYMENT_MESSAGE, THREE_DS_PAYMENT_STATUS and
    // THREE_DS_PAYMENT_ERROR, which differ only in their last key.
    private static final String THREE_DS_PAYMENT = "threeDSPayment";
    // Event name of the three MESSAGES_TRACKER_ constants; unlike the two name constants beside
    // it, this one is public and readable outside the class.
    public static final String MESSAGES_TRACKER = "messages_tracker";
    // Event name shared by four purchase types with different key lists:
    // ECOMMERCE_PURCHASE_OPERATOR, _CHANGE, _DETAILS and _CHECKIN.
    private static final String ECOMMERCE_PURCHASE = "ecommerce_purchase";

    // Keys are matched exactly, so this type reads Message, Screen and Component with capital
    // letters; a value stored under a lowercase screen key would not be sent.
    public static final EventType2<ComponentMessageEvent> OPS_MESSAGE = new EventType2<>("OpsMessage", "Message", "Screen", "Component");
    // Same OpsMessage name as OPS_MESSAGE plus a Vouchers key; listing Screen before Message only
    // changes the order in which toBundle visits the keys.
    public static final EventType2<VoucherOperationalMessageEventHandler> OPS_MESSAGE_SCREEN = new EventType2<>(
            "OpsMessage", "Screen", "Message",
            "Vouchers", "Component");

    // Carries only the keys ending in L1 for the journey pairs; FLIGHT_SEARCH_INBOUND repeats this
    // list and adds the L2 set.
    public static final EventType2<MakeJourneyEvent> FLIGHT_SEARCH_OUTBOUND = new EventType2<>(
            "flightSearchOutbound",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1");

    // Keys of FLIGHT_SEARCH_OUTBOUND plus five more: airportPairL2, regionPairL2, countryPairL2,
    // departureDateTimeL2 and cityPairL2.
    public static final EventType2<PackageHelpers> FLIGHT_SEARCH_INBOUND = new EventType2<>(
            "flightSearchInbound",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2");

    // Keys of FLIGHT_SEARCH_INBOUND plus fareTypePair; PAX_INFO, SEATS, BAGS and EXTRAS use this
    // exact list in the same order under their own event names.
    public static final EventType2<JourneyDataAnalyticsEvent> FLIGHT_SELECTED = new EventType2<>(
            "flightSelected",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair");

    // Only the event name and the bound event class differ from FLIGHT_SELECTED.
    public static final EventType2<BaseAnalyticsEventSubclass> PAX_INFO = new EventType2<>(
            "paxInfo",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair");

    // Same key list as FLIGHT_SELECTED under the seats event name.
    public static final EventType2<BaseAnalyticsEventSubclass> SEATS = new EventType2<>(
            "seats",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair");

    // Puts SeatType, operatorPair and pnr before the full two-leg key set and also lists
    // checkinType, flightNumber and originalRouteBooked.
    public static final EventType2<ManageJourneyEvent> SELECT_SEATS_MNG = new EventType2<>(
            "SelectSeatsMng",
            "SeatType",
            "operatorPair",
            "pnr",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "checkinType",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair",
            "flightNumber",
            "originalRouteBooked"
    );

    // Bound to AnalyticsHandler, whose constructor sets reinitialize to false and adds no params
    // of its own.
    public static final EventType2<AnalyticsHandler> BAGS = new EventType2<>(
            "bags",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair");

    // Same key list as FLIGHT_SELECTED under the extras event name.
    public static final EventType2<BaseAnalyticsEventSubclass> EXTRAS = new EventType2<>(
            "extras",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair");

    // FLIGHT_SELECTED's keys with paymentType appended.
    public static final EventType2<PaymentEventHandler> PAYMENT = new EventType2<>(
            "payment",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair",
            "paymentType");
    // Shares ecommerce_purchase with three other types; this one lists operatorPair and
    // checkinType but no region or city pair keys, so values stored under those keys are left out
    // of the Bundle.
    public static final EventType2<BookingConfirmationEvent> ECOMMERCE_PURCHASE_OPERATOR = new EventType2<>(
            ECOMMERCE_PURCHASE,
            "operatorPair",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "countryPairL1",
            "airportPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "fareTypePair",
            "flightNumber",
            "paymentType",
            "transaction_id",
            "value",
            "tax",
            "currency",
            "items",
            "checkinType");

    // Same event name without operatorPair or checkinType, adding disruptedFlight, legToChange and
    // originalRouteBooked; like the operator variant it has no region or city pair keys.
    public static final EventType2<ManageBookingEvent> ECOMMERCE_PURCHASE_CHANGE = new EventType2<>(
            ECOMMERCE_PURCHASE,
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "countryPairL1",
            "countryPairL2",
            "airportPairL2",
            "departureDateTimeL2",
            "fareTypePair",
            "flightNumber",
            "disruptedFlight",
            "legToChange",
            "originalRouteBooked",
            "paymentType",
            "transaction_id",
            "value",
            "tax",
            "currency",
            "items");

    // The full two-leg key set with operatorPair and pnr first and fareTypePair and flightNumber
    // last.
    public static final EventType2<ManageJourneyEvent> TRIP_DETAILS_MNG = new EventType2<>(
            "tripDetailsMng",
            "operatorPair",
            "pnr",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair",
            "flightNumber");
    // Keys of TRIP_DETAILS_MNG plus disruptedFlight and legToChange; pnr moves to the end, which
    // only affects the order in which keys are visited.
    public static final EventType2<ChangeFlightEvent> FLIGHT_TO_CHANGE_MNG = new EventType2<>(
            "flightToChangeMng",
            "operatorPair",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "flightNumber",
            "fareTypePair",
            "disruptedFlight",
            "legToChange",
            "pnr");

    // FLIGHT_SEARCH_INBOUND_MNG and PAYMENT_MNG list exactly these keys in the same order.
    public static final EventType2<ChangeFlightDetailsEvent> FLIGHT_SELECTED_MNG = new EventType2<>(
            "flightSelectedMng",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair",
            "flightNumber",
            "disruptedFlight",
            "legToChange",
            "pnr",
            "originalRouteBooked");
    // Bound to DefaultAnalyticsEvent; its event name paymentMng is also used by the two constants
    // that follow, each with its own key list.
    public static final EventType2<DefaultAnalyticsEvent> PAYMENT_MNG = new EventType2<>(
            "paymentMng",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair",
            "flightNumber",
            "disruptedFlight",
            "legToChange",
            "pnr",
            "originalRouteBooked");

    // Same paymentMng name with a different list: SeatType, operatorPair and pnr first,
    // paymentType last, and none of disruptedFlight, legToChange or originalRouteBooked.
    public static final EventType2<PaymentEventHandler> PAYMENT_MNG_SEAT_TYPE = new EventType2<>(
            "paymentMng",
            "SeatType",
            "operatorPair",
            "pnr",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair",
            "flightNumber",
            "paymentType");

    // PAYMENT_MNG_SEAT_TYPE without the SeatType key.
    public static final EventType2<PaymentEventHandler> PAYMENT_MNG_OPERATOR = new EventType2<>(
            "paymentMng",
            "operatorPair",
            "pnr",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair",
            "flightNumber",
            "paymentType");

    // Only keys ending in L1 plus the change keys; unlike FLIGHT_SEARCH_INBOUND_MNG there is no L2
    // key, so second-leg values are never put into the Bundle.
    public static final EventType2<ChangeFlowEvent> FLIGHT_SEARCH_OUTBOUND_MNG = new EventType2<>(
            "flightSearchOutboundMng",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "originalRouteBooked",
            "fareTypePair",
            "flightNumber",
            "disruptedFlight",
            "legToChange",
            "pnr");

    // Bound to FlightSearchInboundMngEvent, whose addParams fills the map through the
    // AnalyticsParams helpers before the keys below are read.
    public static final EventType2<FlightSearchInboundMngEvent> FLIGHT_SEARCH_INBOUND_MNG = new EventType2<>(
            "flightSearchInboundMng",
            "passengers",
            "tripType",
            "bookToFlyLag",
            "tripLength",
            "haul",
            "frequentFlyerMembership",
            "departureDateTime",
            "aerClubTier",
            "flow",
            "customerID",
            "airportPairL1",
            "regionPairL1",
            "countryPairL1",
            "cityPairL1",
            "airportPairL2",
            "regionPairL2",
            "countryPairL2",
            "departureDateTimeL2",
            "cityPairL2",
            "fareTypePair",
            "flightNumber",
            "disruptedFlight",
            "legToChange",
            "pnr",
            "originalRouteBooked");

    // Lists SeatType, disruptedFlight and legToChange with the purchase totals, but no
    // operatorPair, pnr, or region and city pair keys.
    public static final EventType2<PurchaseEvent> ECOMMERCE_PURCHASE_DETAILS = new EventType2<>(
            ECOMMERCE_PURCHASE,
            "transaction_id",
            "value",
            "currency",
            "tax",
            "items",
            "SeatType",
            "disruptedFlight",
            "paymentType",
            "legToChange",
            "departureDateTimeL2",
            "flightNumber",
            "haul",
            "customerID",
            "tripLength",
            "frequentFlyerMembership",
            "aerClubTier",
            "tripType",
            "departureDateTime",
            "flow",
            "bookToFlyLag",
            "passengers",
            "airportPairL1",
            "countryPairL1",
            "fareTypePair",
            "airportPairL2",
            "countryPairL2");

    // The only purchase type here that lists checkinDateTime; like the other purchase types it
    // omits region and city pair keys.
    public static final EventType2<CheckInAnalyticsEvent> ECOMMERCE_PURCHASE_CHECKIN =
            new EventType2<>(
                    ECOMMERCE_PURCHASE,
                    "transaction_id",
                    "currency",
                    "tax",
                    "value",
                    "items",
                    "passengers",
                    "airportPairL1",
                    "fareTypePair",
                    "airportPairL2",
                    "checkinDateTime",
                    "checkinType",
                    "flow",
                    "flightNumber",
                    "paymentType",
                    "haul",
                    "departureDateTimeL2",
                    "customerID",
                    "tripLength",
                    "frequentFlyerMembership",
                    "aerClubTier",
                    "tripType",
                    "departureDateTime",
                    "bookToFlyLag",
                    "customerID",
                    "countryPairL1",
                    "countryPairL2"
            );

    // These seven keys match the seven that CarHireAnalyticsEvent puts, including the spelling
    // carRentalLenght; renaming a key on only one side would leave that value out of the Bundle.
    public static final EventType2<CarHireAnalyticsEvent> CAR_RESERVED = new
            EventType2<>(
            "carReserved",
            "screen",
            "carClass",
            "carType",
            "carPrice",
            "carRentalLenght",
            "carPosition",
            "carCurrency"
    );

    // Same keys as CAR_RESERVED under the carRemoved event name.
    public static final EventType2<CarHireAnalyticsEvent> CAR_REMOVED = new EventType2<>(
            "carRemoved",
            "screen",
            "carClass",
            "carType",
            "carPrice",
            "carRentalLenght",
            "carPosition",
            "carCurrency"
    );

    // Start and end of a card payment on the review-and-purchase screen.
    public static final EventType2<CommonVoucherAviosTabEventHandler> PAYMENT_STARTED = new EventType2<>("paymentStarted", "Screen");
    public static final EventType2<CommonVoucherAviosTabEventHandler> PAYMENT_FINISHED = new EventType2<>("paymentFinished", "Screen");

    // Uses screenName where many other types use Screen or screen; each key must match the one its
    // event class stores.
    public static final EventType2<MessageEvent> THREE_DS_PAYMENT_MESSAGE = new EventType2<>(
            THREE_DS_PAYMENT, "Message", "screenName");
    // THREE_DS_PAYMENT_MESSAGE's keys plus transactionStatus.
    public static final EventType2<TransactionStatusEvent> THREE_DS_PAYMENT_STATUS = new EventType2<>(THREE_DS_PAYMENT, "Message", "screenName",
            "transactionStatus");
    // THREE_DS_PAYMENT_MESSAGE's keys plus errorMessage.
    public static final EventType2<ErrorMessageEvent> THREE_DS_PAYMENT_ERROR = new EventType2<>(THREE_DS_PAYMENT, "Message", "screenName",
            "errorMessage");

    // Uses transactionID, not the transaction_id key of the purchase types; a value reaches the
    // Bundle only when it is stored under the exact spelling listed here.
    public static final EventType2<VoucherAppliedAnalyticsEvent> VOUCHER_APPLIED = new EventType2<>("voucherApplied",
            "transactionID",
            "VoucherNumber",
            "totalAllocatedToVoucher",
            "VoucherPercentage",
            "totalBalanceOnVoucher",
            "expiryDate"
    );

    // Shares the transactionID spelling with VOUCHER_APPLIED; the remaining four keys are specific
    // to this type.
    public static final EventType2<AviosPointsEventHandler> PWA_APPLIED = new EventType2<>("pwaApplied",
            "transactionID",
            "pwaCashedDiscount",
            "pwaEquivalentAvios",
            "pwaOptionsPresented",
            "pwaOptionSelected"
    );

    // This and the next four types report only the capitalised Screen key, each under its own
    // event name.
    public static final EventType2<CommonVoucherAviosTabEventHandler> PAY_WITH_VOUCHER_TAB = new EventType2<>("payWithVoucherTab", "Screen");
    public static final EventType2<CommonVoucherAviosTabEventHandler> PAY_WITH_AVIOS_TAB = new EventType2<>("payWithAviosTab", "Screen");
    public static final EventType2<CommonVoucherAviosTabEventHandler> VOUCHER_APPLY_BTN = new EventType2<>("voucherApplyBtn", "Screen");
    public static final EventType2<CommonVoucherAviosTabEventHandler> VOUCHER_REMOVE_BTN = new EventType2<>("voucherRemoveBtn", "Screen");
    public static final EventType2<CommonVoucherAviosTabEventHandler> PWA_REMOVE_BTN = new EventType2<>("pwaRemoveBtn", "Screen");

    // Gives the type argument explicitly where the other constants use the diamond; the
    // class-level Convert2Diamond suppression covers this.
    public static final EventType2<ThreeDSFailedAuthenticationEvent> MESSAGES_TRACKER_MESSAGE =
            new EventType2<ThreeDSFailedAuthenticationEvent>(MESSAGES_TRACKER, "Message", "screenName", "Component");

    // Single-leg form; MESSAGES_TRACKER_FULL repeats these keys and adds the five L2 keys.
    public static final EventType2<FareUpsellMessageEvent> MESSAGES_TRACKER_SCREEN = new EventType2<>(
            MESSAGES_TRACKER, "Screen", "Message", "Component",
            "airportPairL1", "cityPairL1", "countryPairL1", "regionPairL1", "departureDateTime",
            "bookToFlyLag", "tripLength", "flow", "haul", "passengers", "tripType"
    );

    public static final EventType2<FareUpsellDualJourneyMessageEvent> MESSAGES_TRACKER_FULL = new EventType2<>(
            MESSAGES_TRACKER, "Screen", "Message", "Component",
            "airportPairL1", "cityPairL1", "countryPairL1", "regionPairL1",
            "airportPairL2", "regionPairL2", "countryPairL2", "departureDateTimeL2", "cityPairL2",
            "departureDateTime", "bookToFlyLag", "tripLength", "flow", "haul", "passengers", "tripType"
    );

    // click_tracker is written as a literal by every click type below; this one adds value and
    // currency to the single-leg keys.
    public static final EventType2<FareUpsellSmartEvent> CLICK_TRACKER_VALUE = new EventType2<>(
            "click_tracker", "value", "click_element", "screen",
            "airportPairL1", "cityPairL1", "countryPairL1", "regionPairL1", "departureDateTime",
            "bookToFlyLag", "tripLength", "flow", "haul", "passengers", "tripType",
            "currency"
    );

    // CLICK_TRACKER_VALUE's keys plus the five L2 keys, with departureDateTime moved after them.
    public static final EventType2<FareUpsellSmartUpgradeEvent> CLICK_TRACKER_VALUE_FULL =
            new EventType2<>(
                    "click_tracker", "value", "click_element", "screen",
                    "airportPairL1", "cityPairL1", "countryPairL1", "regionPairL1",
                    "airportPairL2", "regionPairL2", "countryPairL2", "departureDateTimeL2", "cityPairL2",
                    "departureDateTime", "bookToFlyLag", "tripLength", "flow", "haul", "passengers", "tripType",
                    "currency"
            );

    // Same as CLICK_TRACKER_VALUE without value and currency.
    public static final EventType2<FareUpsellSaverSingleJourneyEvent> CLICK_TRACKER = new EventType2<>(
            "click_tracker", "click_element", "screen",
            "airportPairL1", "cityPairL1", "countryPairL1", "regionPairL1", "departureDateTime",
            "bookToFlyLag", "tripLength", "flow", "haul", "passengers", "tripType"
    );

    // CLICK_TRACKER's keys plus the five L2 keys.
    public static final EventType2<FareUpsellSaverEvent> CLICK_TRACKER_FULL = new EventType2<>(
            "click_tracker", "click_element", "screen",
            "airportPairL1", "cityPairL1", "countryPairL1", "regionPairL1",
            "airportPairL2", "regionPairL2", "countryPairL2", "departureDateTimeL2", "cityPairL2",
            "departureDateTime", "bookToFlyLag", "tripLength", "flow", "haul", "passengers", "tripType"
    );

    // CLICK_TRACKER_FARE_SELECTION and CLICK_TRACKER_JOURNEY_FARE_SUMMARY list the same keys in
    // the same order, bound to different event classes.
    public static final EventType2<FareJourneyAltEvent> CLICK_TRACKER_FARE_PRICE = new EventType2<>(
            "click_tracker", "click_element", "screen", "airportPairL1", "haul", "passengers", "tripType", "operatorPair", "fare_price", "flow"
    );

    // The CLICK_TRACKER_FARE_PRICE keys plus airportPairL2; CLICK_TRACKER_FLIGHT_DETAIL_L2 and
    // CLICK_TRACKER_JOURNEY_FARE_L2 list exactly the same keys.
    public static final EventType2<FareJourneyEvent> CLICK_TRACKER_FARE_PRICE_L2 = new EventType2<>(
            "click_tracker", "click_element", "screen", "airportPairL1", "airportPairL2", "haul", "passengers", "tripType", "operatorPair", "fare_price",
            "flow"
    );

    // CLICK_TRACKER_FARE_PRICE's keys with fareTypePair inserted before operatorPair.
    public static final EventType2<FlightFareFlowEvent> CLICK_TRACKER_FARE_TYPE = new EventType2<>(
            "click_tracker", "click_element", "screen", "airportPairL1", "haul", "passengers", "tripType", "fareTypePair", "operatorPair", "fare_price",
            "flow"
    );

    // CLICK_TRACKER_FARE_TYPE's keys plus airportPairL2.
    public static final EventType2<FlightFareScreenEvent> CLICK_TRACKER_FARE_TYPE_L2 = new EventType2<>(
            "click_tracker", "click_element", "screen", "airportPairL1", "airportPairL2", "haul", "passengers", "tripType", "fareTypePair", "operatorPair",
            "fare_price", "flow"
    );

    public static final EventType2<FlightFareDetailEvent> CLICK_TRACKER_FLIGHT_DETAIL_L2 = new EventType2<>(
            "click_tracker", "click_element", "screen", "airportPairL1", "airportPairL2", "haul", "passengers", "tripType", "operatorPair", "fare_price",
            "flow"
    );

    public static final EventType2<FareSelectionEvent> CLICK_TRACKER_FARE_SELECTION = new EventType2<>(
            "click_tracker", "click_element", "screen", "airportPairL1", "haul", "passengers", "tripType", "operatorPair", "fare_price", "flow"
    );

    public static final EventType2<JourneyFareEvent> CLICK_TRACKER_JOURNEY_FARE_L2 = new EventType2<>(
            "click_tracker", "click_element", "screen", "airportPairL1", "airportPairL2", "haul", "passengers", "tripType", "operatorPair", "fare_price",
            "flow"
    );

    public static final EventType2<JourneyFareSummaryEvent> CLICK_TRACKER_JOURNEY_FARE_SUMMARY = new EventType2<>(
            "click_tracker", "click_element", "screen", "airportPairL1", "haul", "passengers", "tripType", "operatorPair", "fare_price", "flow"
    );

    // OPS_MESSAGE's keys plus airportPairL1, haul, passengers and tripType; the L2 variant below
    // also adds airportPairL2.
    public static final EventType2<JourneyAlertDetailEvent> OPS_MESSAGE_AIRPORT = new EventType2<>(
            "OpsMessage", "Message", "Screen", "Component",
            "airportPairL1", "haul", "passengers", "tripType"
    );

    public static final EventType2<JourneyAlertEvent> OPS_MESSAGE_AIRPORT_L2 = new EventType2<>(
            "OpsMessage", "Message", "Screen", "Component",
            "airportPairL1", "airportPairL2", "haul", "passengers", "tripType"
    );

    // Returns a new type each call with the lowercase screen key only; T comes from the call site,
    // so assigning the result to EventType2<CarHireAnalyticsEvent> binds it to that class.
    public static <T extends AnalyticsEvent> EventType2<T> eventType(String eventName) {
        return new EventType2<T>(eventName, "screen");
    }

    // Never returns null; the Bundle is empty when paramNames is empty or when no listed key has a
    // supported non-null value.
    public static Bundle toBundle(@NonNull Map<String, Object> params, String[] paramNames) {
        Bundle bundle = new Bundle();
        // Loops over the key list, not the map, so entries whose keys are not listed are never
        // copied.
        for (String name : paramNames) {
            try {
                // A missing key and a null value both give null here and are skipped, leaving that
                // key absent from the Bundle.
                Object value = params.get(name);
                if (value != null) {
                    // Only String, Integer, Double, Float and ArrayList are written; any other
                    // type, such as Long or Boolean, falls through and is left out. Example: a map
                    // of screen="home", carRentalLenght=3 and x=1L with keys [screen,
                    // carRentalLenght, x] gives screen as a string and carRentalLenght as the int
                    // 3, and no x. The raw ArrayList cast does not check element types, which is
                    // why the class suppresses unchecked warnings.
                    if (value instanceof String)
                        bundle.putString(name, (String) value);
                    else if (value instanceof Integer)
                        bundle.putInt(name, (Integer) value);
                    else if (value instanceof Double)
                        bundle.putDouble(name, (Double) value);
                    else if (value instanceof Float)
                        bundle.putFloat(name, (Float) value);
                    else if (value instanceof ArrayList)
                        bundle.putParcelableArrayList(name, (ArrayList) value);
                }
            } catch (Exception e) {
                // A failure on one key is logged and the loop goes on, so the remaining keys are
                // still added.
                LogUtils2.logException(e);
            }
        }
        return bundle;
    }

    // Both fields are final and set once in the constructor. T appears in no field or method; it
    // only binds the type to an AnalyticsEvent subclass at compile time.
    public static class EventType2<T extends AnalyticsEvent> {

        private final String eventName;
        /**
         * The varargs array is stored by reference and getParamNames returns that same array, so
         * changing its elements changes the keys that every later toBundle call reads.
         */
        private final String[] paramNames;

        public EventType2(String eventName, String... paramNames) {
            this.eventName = eventName;
            this.paramNames = paramNames;
        }

        /**
         * Package-private, so only code in this package can read a type's name and keys.
         */
        String getEventName() {
            return eventName;
        }

        String[] getParamNames() {
            return paramNames;
        }
    }
}
