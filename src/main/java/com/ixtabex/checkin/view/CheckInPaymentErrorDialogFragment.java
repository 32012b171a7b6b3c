/*
 * Shows a warning after a declined check-in payment card and lets the user either check in without
 * the paid extras or cancel check-in. Every path reads the BookFlight from the dialog arguments
 * through BundleValueCache. onCreateDialog picks the positive button from the seat availability
 * result. The "without payment" path removes seats, bags, sport equipment and lounge extras that
 * are not prebooked from that BookFlight in place, sends a check-in request and, on a response
 * with success, opens the confirmation screen. The fragmentManager field is set only in
 * show(FragmentManager, String), so the dialog must be shown that way before that path can open
 * the confirmation screen.
 */
package com.ixtabex.checkin.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.checkin.model.CheckInStep;
import com.ixtabex.checkin.utils.BagSummaryUtils;
import com.ixtabex.checkin.utils.CheckInUtils;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.ConverterUtilsKt;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.base.ConfirmationFragment;
import com.ixtabex.core.view.custom.BaseDialogFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirCheckInRequest;
import com.ixtabex.network.model.AirCheckInResponse;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Bag;
import com.ixtabex.network.model.PassengerBagInfo;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.network.model.ViewInvisibilityEvent;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CheckInService;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.trips.utils.ManageBookingFlow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class CheckInPaymentErrorDialogFragment extends BaseDialogFragment {

    /**
     * Positive-button handler used when seats are available. Clearing runs before performCheckIn
     * so that the request it builds comes from a BookFlight holding only prebooked extras.
     */
    private final DialogInterface.OnClickListener checkInClickLictener = (dialog, which) -> {
        BookFlight bookFlight = BundleValueCache.getFromBundle(getArguments(), "bookFlight", BookFlight.class);
        clearPurchases(bookFlight);
        performCheckIn(bookFlight);
    };
    private final DialogInterface.OnClickListener cancelClickListener = (dialog, which) -> {
        // Cancel handler: pops the whole back stack, then opens manage booking for the booking's
        // surname and PNR. If the arguments hold no BookFlight it returns after the pop, so the
        // back stack stays empty.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            BookFlight bookFlight =
                    BundleValueCache.getFromBundle(getArguments(), "bookFlight", BookFlight.class);
            if (bookFlight == null) {
                return;
            }
            ManageBookingFlow.launch(bookFlight.getSurname(), bookFlight.getPNR(), getFragmentManager(), getActivity());
        }
    };
    /**
     * Set only in show; startFragment depends on it when replacing the content frame.
     */
    private FragmentManager fragmentManager;

    /**
     * Clears {@link Bag}, seat, {@link SportEquipment} and lounge access purchases that were not prebooked.
     */
    public static void clearPurchases(BookFlight bookFlight) {
        // Each map's keys are copied into a new HashSet before the clear helpers remove entries,
        // so removing from the passenger's maps does not disturb the iteration and cannot throw
        // ConcurrentModificationException.
        for (Passenger passenger : bookFlight.getPassengers()) {
            final Set<Airsegment> airSegments = new HashSet<>(passenger.getSeats().keySet());
            clearSeats(passenger, airSegments);
            final Set<AirJourney> journeys = new HashSet<>(passenger.getBags().keySet());
            clearBags(passenger, journeys, bookFlight.isLonghaul());
            final Set<AirJourney> sportJourneys = new HashSet<>(passenger.getSportEquipment().keySet());
            clearSports(passenger, sportJourneys);
        }
        clearLounges(bookFlight);
        BagSummaryUtils.getJourneyBagInfoEntries(bookFlight);
    }

    private static void clearSeats(Passenger passenger, Set<Airsegment> airSegments) {
        for (Airsegment journey : airSegments) {
            // The key comes from the seat map itself, so getSeat finds an entry. Only seats that
            // are not prebooked are dropped.
            if (!passenger.getSeat(journey).isPrebooked()) {
                passenger.getSeats().remove(journey);
            }
        }
    }

    private static void clearBags(Passenger passenger, Set<AirJourney> journeys, boolean isLonghaul) {
        int bags;

        for (AirJourney journey : journeys) {
            // Works on a copy of the journey's bag list. The pruned copy only decides whether the
            // journey's bag entry is removed below.
            final ArrayList<Bag> passengerBags = new ArrayList<>(passenger.getBags(journey));
            for (int i = 0; i < passengerBags.size(); i++) {
                if (!passengerBags.get(i).isPrebooked()) {
                    passengerBags.remove(i);
                    // Steps back after a removal so the element that moved into index i is also
                    // checked. Example: [prebooked, extra, extra] removes at i=1 twice and leaves
                    // [prebooked].
                    i--;
                }
            }
            PassengerBagInfo passengerBagInfo = passenger.getPassengerBagInfoMap().get(journey);
            // Long-haul caps the allowed bags at the sum of getNumber over all prebooked bags.
            // Example: prebooked numbers 1 and 2 give max 3, and a checked count of 5 is clamped
            // to 3.
            if (isLonghaul) {
                if (passengerBags.size() == 0) {
                    passenger.getBags().remove(journey);
                }

                if (passenger.getPreBookedBags().get(journey) != null && passengerBagInfo != null) {
                    int sumOfBags = 0;
                    for (Bag bag : passenger.getPreBookedBags().get(journey).values()) {
                        sumOfBags += bag.getNumber();
                    }

                    passengerBagInfo.setMaxBagNumber(sumOfBags);
                    if (passengerBagInfo.getCheckedBagNumber() > sumOfBags) {
                        passengerBagInfo.setCheckedBagNumber(sumOfBags);
                    }
                } else {
                    // No prebooked bags or no bag info for this journey: when bag info exists,
                    // both the max and checked counts drop to 0.
                    if (passengerBagInfo != null) {
                        passengerBagInfo.setMaxBagNumber(0);
                        passengerBagInfo.setCheckedBagNumber(0);
                    }
                }
            } else {
                if (passengerBags.size() == 0) {
                    passenger.getBags().remove(journey);
                }
                if (passenger.getPreBookedBags().get(journey) != null && passengerBagInfo != null) {
                    // Short-haul uses only the number of the first prebooked bag in the map's
                    // value order as the cap, instead of a sum.
                    bags = new ArrayList<>(passenger.getPreBookedBags().get(journey).values()).get(0).getNumber();
                    passengerBagInfo.setMaxBagNumber(bags);
                    if (passengerBagInfo.getCheckedBagNumber() > bags) {
                        passengerBagInfo.setCheckedBagNumber(bags);
                    }
                } else {
                    if (passengerBagInfo != null) {
                        passengerBagInfo.setMaxBagNumber(0);
                        passengerBagInfo.setCheckedBagNumber(0);
                    }
                }
            }
        }
    }

    private static void clearSports(Passenger passenger, Set<AirJourney> sportEquipmentJourneys) {
        for (AirJourney journey : sportEquipmentJourneys) {
            // The journeys come from the sport equipment map's own keys. When unpaid equipment is
            // removed, the journey's checked and max sport counts are reset to 0 if bag info
            // exists.
            if (!passenger.getSportEquipment().get(journey).isPrebooked()) {
                passenger.getSportEquipment().remove(journey);
                if (passenger.getPassengerBagInfoMap().get(journey) != null) {
                    passenger.getPassengerBagInfoMap().get(journey).setCheckedSportNumber(0);
                    passenger.getPassengerBagInfoMap().get(journey).setMaxSportNumber(0);
                }
            }
        }
    }

    private static void clearLounges(BookFlight bookFlight) {
        // Index-based loop with i-- after a removal, so the element shifted into slot i is not
        // skipped.
        for (int i = 0; i < bookFlight.getLoungeAccessExtras().size(); i++) {
            LoungeAccessExtra loungeAccessExtra = bookFlight.getLoungeAccessExtras().get(i);
            // Extras with a null passenger list, null lounge access or no passengers are always
            // kept.
            if (loungeAccessExtra != null && loungeAccessExtra.getPassenger() != null && loungeAccessExtra.getLoungeAccess() != null) {
                if (!loungeAccessExtra.getPassenger().isEmpty()) {
                    // An extra is removed when any non-null passenger in it is missing from its
                    // prebooked passenger list. indexOf matches by equals.
                    boolean needRemove = false;
                    for (Passenger passenger : loungeAccessExtra.getPassenger()) {
                        if (passenger != null) {
                            int passengerIdx = loungeAccessExtra.getPreBookedPassengerList().indexOf(passenger);
                            if (passengerIdx < 0) {
                                needRemove = true;
                            }
                        }
                    }
                    if (needRemove) {
                        bookFlight.getLoungeAccessExtras().remove(i);
                        i--;
                    }
                }
            }
        }
    }

    private void onSuccessLoad(AirCheckInResponse data, AirCheckInRequest request, BookFlight bookFlight) {
        // Only a response with a success part opens the confirmation. rejectedPrice is fixed at 0
        // here.
        if (data.getSuccess() != null) {
            float rejectedPrice = 0;
            BaseIxtaBexFragment fragment = ConfirmationFragment.initCheckInFragment(request, data, rejectedPrice);
            Bundle b = fragment.getArguments();
            // The BookFlight goes into the confirmation fragment's own arguments bundle, which
            // startFragment sets again.
            BundleValueCache.putBundleValue(b, "bookFlight", bookFlight);
            startFragment(fragment, b);
        }
    }

    private void performCheckIn(final BookFlight bookFlight) {
        // Builds a CHECK_IN step request from the normalised BookFlight, passing null for the last
        // two arguments. onFailure is empty, so a failed request leaves the dialog state
        // unchanged.
        final AirCheckInRequest request = ConverterUtilsKt.toCheckInRequestWithCard(ConverterUtilsKt.normalizeBookFlight(bookFlight),
                CheckInStep.CHECK_IN, null, null);
        IxtaBexResponseListener<AirCheckInResponse> listener = new IxtaBexResponseListener<AirCheckInResponse>() {
            @Override
            public void onSuccess(@Nullable AirCheckInResponse airCheckInResponse) {
                onSuccessLoad(airCheckInResponse, request, bookFlight);
            }

            @Override
            public void onFailure(@Nullable AirCheckInResponse airCheckInResponse, @NonNull ServiceError error) {
            }
        };
        CheckInService service = new CheckInService();
        service.checkInResponseParsed(request, listener);
    }

    private void startFragment(BaseIxtaBexFragment fragment, Bundle b) {
        fragment.setArguments(b);

        // Posts a ViewInvisibilityEvent on the default EventBus. Then the whole back stack is
        // popped inclusively, and the new fragment replaces content_frame with its simple class
        // name used as both tag and back-stack name.
        EventBus.getDefault().post(new ViewInvisibilityEvent());

        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction().
                replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName()).
                addToBackStack(fragment.getClass().getSimpleName()).
                commit();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BookFlight bookFlight =
                BundleValueCache.getFromBundle(getArguments(), "bookFlight", BookFlight.class);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.message_warning_title);
        // The OK button has no listener and only dismisses. The second setMessage call below
        // replaces this text when no seats are left.
        builder.setMessage(R.string.message_check_in_payment_card_declined);
        builder.setNeutralButton(R.string.ok, null);
        CheckInUtils.SeatAvailability seatAvailability = CheckInUtils.getSeatAvailability(bookFlight);
        // AVAILABLE offers check-in without payment. Every other availability value offers only
        // cancelling check-in.
        if (seatAvailability == CheckInUtils.SeatAvailability.AVAILABLE) {
            builder.setPositiveButton(R.string.without_payment, checkInClickLictener);
        } else {
            builder.setPositiveButton(R.string.cancel_check_in, cancelClickListener);
        }
        if (seatAvailability == CheckInUtils.SeatAvailability.UNAVAILABLE_HAVENT_SEATS) {
            builder.setMessage(R.string.message_check_in_payment_card_declined_res);
        }
        return builder.create();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Stores the manager before super.show so startFragment has it when the check-in path
        // finishes.
        this.fragmentManager = fragmentManager;
        super.show(fragmentManager, tag);
    }
}
