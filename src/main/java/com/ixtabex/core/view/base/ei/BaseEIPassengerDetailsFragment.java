/*
 * Runs the passenger details step of a booking: a pager with one page per passenger, which can be
 * filled from the signed-in user's loyalty profile. On view creation the profile (when authorized)
 * and the SMS offer are loaded, and the pager is built only after the SMS call returns. The
 * continue button drives a chain: page validation, optional frequent flier number validation, the
 * set-passenger request, a profile update for saved passengers, the SMS add or remove step, and
 * the seat map request, whose result opens the next fragment. The shared state is `bookFlight` and
 * the loaded `customer`, whose related travelers back both the saved-profile list and the profile
 * update.
 */
package com.ixtabex.core.view.base.ei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PassengerMapper;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.BaseAnalyticsEventSubclass;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BasePassengerDetailsFragment;
import com.ixtabex.core.view.base.BasePassengerDetailsItemFragment;
import com.ixtabex.SessionTimeoutManager;
import com.ixtabex.checkin.view.ProfileInfoHelper;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.TravelExtrasGridUseCase;
import com.ixtabex.network.model.AncillaryType;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.Document;
import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.model.PhysChallName;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.ProfilesJson;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.SetPassengerRequest;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.bags.Datum;
import com.ixtabex.network.model.boxever.BoxeverFactory;
import com.ixtabex.network.model.make.SmsResponse;
import com.ixtabex.network.model.profile.ProfileDelete;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.model.travelextra.TravelExtraGridState;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.AncillaryService;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.refactor.service.PassengerService;
import com.ixtabex.network.refactor.service.SeatService;
import com.ixtabex.network.refactor.service.SmsService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.network.utils.Boxever;
import com.ixtabex.network.utils.modeutils.Mode;
import com.ixtabex.search.adapter.PassengerPagerAdapter;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.TripContact;
import com.ixtabex.search.utils.SortUtils;
import com.ixtabex.profile.utils.ProfileUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base class for passenger details fragment
 *
 * Extend this class if you implement passenger details view in your child site.
 */
public abstract class BaseEIPassengerDetailsFragment extends BasePassengerDetailsFragment
        implements ServiceLoadListener<ProfileResponse> {

    /**
     * Created anew by each `initPager` call; methods that touch it before the pager exists (for
     * example `updateTitles` or `prepareNumbersToValidate`) need it to be non-null.
     */
    protected PassengerPagerAdapter passengerDetailsPageAdapter;
    /**
     * Customer of the first profile returned by the loyalty service. It is null until
     * `setPassengerByProfile` or `updateSavedPassenger` runs, and null means no profile update is
     * sent after the passengers are saved.
     */
    private Customer customer;
    /**
     * Set from outside through `isLoggedInFromPurchase(boolean)`. When true, `onResume` reloads
     * the profiles and `getProfileSuccess` overwrites the first passenger from the profile.
     */
    private boolean isLoggedInFromPurchase;
    /**
     * Set by `updateProfile` when at least one passenger is saved, and never reset elsewhere.
     * While true, every `onResume` reloads the profiles.
     */
    private boolean toBeUpdated;
    /**
     * Adults and young adults in booking order, built once in `init`. Positions in this list are
     * what `changePosition` receives.
     */
    private List<Passenger> travelWithList;
    /**
     * Profile owner at index 0, followed by the customer's related travelers. The indexes written
     * after ":" in a passenger's saved-profile string refer to positions in this list. `onDestroy`
     * sets it to null and `initPassengerList` recreates it.
     */
    private List<RelatedTraveler> relatedTravelersWithCustomer = new ArrayList<>();

    private AnalyticsTracker analytics;

    /**
     * Continue action: it stops when any page is invalid, otherwise it either runs frequent flier
     * validation in make mode (its completion is handled by the base class) or goes straight to
     * `onValidationCompleted`.
     */
    private final View.OnClickListener onClickListener = v -> {
        if (!isValid()) {
            return;
        }
        if (isFFNValidationNeeded()) {
            validateFrequentFlierNumbers(Mode.Make.INSTANCE);
        } else {
            onValidationCompleted();
        }
    };

    /**
     * Receives the seat map service result; a non-null result moves the booking on to the next
     * fragment.
     */
    private final IxtaBexResponseListener<Datum> ixtaBexResponseListener =
            new IxtaBexResponseListener<Datum>() {

                @Override
                public void onSuccess(@Nullable Datum travelEssentials) {
                    onGetTravelEssentialsSuccess(travelEssentials);
                }

                // A failure is ignored, so the screen stays where it is and the continue button is
                // not re-enabled here.
                @Override
                public void onFailure(@Nullable Datum travelEssentials, @NonNull final ServiceError error) {

                }
            };

    /**
     * Both outcomes of the SMS ancillary removal end here. The removal response text is not used:
     * any finished call goes on to the seat map, and only a transport failure stops the flow.
     */
    private final ServiceLoadListener<String> removeSmsView = new ServiceLoadListener<String>() {
        @Override
        public void onLoadDataFinish(final String removed) {
            onSmsResponse();
        }

        // Only re-arms the continue button, so the user can retry the whole save from the start.
        @Override
        public void onErrorLoad(final ServiceError errorMsg) {
            InternetActionManager.getExisting().watchView(continueButton);
        }
    };

    /**
     * Last step before the seat map. When the contact has an SMS offer that has not been requested
     * yet, the SMS is either added (when required) or its ancillary removed, and both paths reach
     * `onSmsResponse`. Otherwise the seat map is requested directly.
     */
    private void addContactBySms() {
        final TripContact tripContact = bookFlight.getTripContact();
        // All three conditions must hold for the SMS branch. A missing contact, a missing SMS
        // response or an already requested one all skip to the seat map.
        if (tripContact != null && tripContact.getSmsResponse() != null &&
                !tripContact.getSmsResponse().isRequested()) {
            if (tripContact.getSmsResponse().isSmsRequired()) {
                final SmsResponse smsResponse = tripContact.getSmsResponse();
                final SmsService smsService = new SmsService();

                smsService.addRemoveSms(smsResponse, new IxtaBexResponseListener<SmsResponse>() {
                    @Override
                    public void onSuccess(SmsResponse data) {
                        onSmsResponse();
                    }

                    @Override
                    public void onFailure(SmsResponse data, ServiceError error) {
                        InternetActionManager.getExisting().watchView(continueButton);
                    }
                });
            } else {
                // The SMS is not required, so the SMS ancillary is removed through a raw Retrofit
                // call instead of the SMS service.
                final RemoveAncillariesRequest request = new RemoveAncillariesRequest(AncillaryType.SMS,
                        true);
                final Call<ResponseBody> call = new AncillaryService().removeAncillariesCall(request);

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        final ResponseBody bodyResp = response.body();
                        String respString = null;
                        // Both a successful and an unsuccessful HTTP response continue the flow;
                        // only the body text differs, and it may be null.
                        if (response.isSuccessful() && bodyResp != null) {
                            try {
                                respString = bodyResp.string();
                            } catch (IOException ignored) {
                                // An unreadable body is reported as null
                            }
                            removeSmsView.onLoadDataFinish(respString);
                        } else {
                            removeSmsView.onLoadDataFinish(null);
                        }
                    }

                    // A network-level failure is wrapped in a `ServiceError` with code -1 and the
                    // throwable's message.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        removeSmsView.onErrorLoad(new ServiceError(-1, t.getMessage()));
                    }
                });
            }

        } else {
            // Reached when there is no pending SMS offer; the result is delivered to
            // `ixtaBexResponseListener`.
            final SeatService seatService = new SeatService();

            seatService.requestSeatMap(ixtaBexResponseListener);
        }
    }

    /**
     * Clear all previous "already selected" flags from {@link #relatedTravelersWithCustomer}
     */
    private void clearTravelers() {
        // Keeps the list objects but resets their "already selected" marks so a later screen
        // starts with no selections.
        if (relatedTravelersWithCustomer != null && !relatedTravelersWithCustomer.isEmpty()) {
            for (RelatedTraveler relatedTraveler : relatedTravelersWithCustomer) {
                relatedTraveler.setAlreadySelected(false);
            }
        }
    }

    /**
     * Maps a position in `travelWithList` to the position of the same passenger in the full
     * passenger list. Example: passengers [child, adult A, adult B] give travelWithList [A, B], so
     * position 1 (B) maps to 2. It returns -1 when no passenger is equal.
     */
    private int getCorrectTravelerPosition(final int travelerWithPosition) {
        final Passenger findInTravelersList = travelWithList.get(travelerWithPosition);
        int counter = 0;
        for (Passenger passenger : bookFlight.getPassengers()) {
            // Matching relies on `Passenger.equals`, so the first equal passenger wins.
            if (passenger.equals(findInTravelersList)) {
                return counter;
            } else {
                counter++;
            }
        }
        // Passenger not found
        return -1;
    }

    /**
     * Handles the profile reload started in `onResume`. The result is ignored once the fragment is
     * detached.
     */
    private void getProfileSuccess(final ProfilesJson data) {
        if (getActivity() == null || getContext() == null) {
            return;
        }

        // After a login during purchase, the first passenger is overwritten from the profile and
        // the pages are redrawn before the saved passengers are matched. Otherwise only the
        // saved-passenger matching runs.
        if (isLoggedInFromPurchase) {
            setPassengerByProfile(data, true);
            passengerDetailsPageAdapter.notifyDataSetChanged();

            updateSavedPassenger(data);
        } else {
            updateSavedPassenger(data);
        }
    }

    /**
     * @return Travelers we can add to selection list that allow to select traveler on each passenger.
     */
    private List<Passenger> getTravelWithList() {
        // A `LinkedList` is enough because the result is only appended to here and then handed to
        // the adapter.
        List<Passenger> available = new LinkedList<>();
        for (Passenger passenger : bookFlight.getPassengers()) {
            // Only adults and young adults can be picked as travel companions; children and
            // infants are left out.
            if (TypePassenger.ADULT.equals(passenger.getType()) || TypePassenger.YOUNG_ADULT.equals(passenger.getType())) {
                available.add(passenger);
            }
        }
        return available;
    }

    /**
     * Must run before any profile or pager work: it sets up the analytics tracker, the companion
     * list and the continue listener, and it restarts the session timeout.
     */
    private void init() {
        analytics = AnalyticsTracker.from(getActivity());
        travelWithList = getTravelWithList();
        continueButton.setOnClickListener(onClickListener);
        SessionTimeoutManager.getInstance().refreshTimeout();
    }

    /**
     * Initialization of passenger list
     */
    private void initPassengerList() {
        // Without a customer the list keeps its previous contents.
        if (customer != null) {
            if (relatedTravelersWithCustomer == null) {
                relatedTravelersWithCustomer = new ArrayList<>();
            }

            // Cleared before refilling so that repeated profile loads do not duplicate entries.
            if (!relatedTravelersWithCustomer.isEmpty()) {
                relatedTravelersWithCustomer.clear();
            }

            // Builds the combined list. The owner is placed at index 0 from the customer's first
            // person name, birth date and gender, then all related travelers follow in their own
            // order. Example: two related travelers give a list of size 3, with the second related
            // traveler at index 2.
            List<RelatedTraveler> relatedTravelers = customer.getRelatedTravelers();
            RelatedTraveler relatedTraveler = new RelatedTraveler();
            relatedTraveler.setPersonName(customer.getPersonNames().get(0));
            relatedTraveler.setBirthDate(customer.getBirthDate());
            relatedTraveler.setGender(customer.getGender());
            relatedTravelersWithCustomer.add(relatedTraveler);
            relatedTravelersWithCustomer.addAll(relatedTravelers);
        }
    }

    /**
     * Check the birthday for correctness according to the passenger type
     *
     * @param birthDate   Traveler birthday from profile
     * @param passenger   Passenger whose type is checked
     * @return True if the birthday fits the passenger type
     */
    private boolean isCustomerBirthDateValid(final String birthDate, final Passenger passenger) {
        // The check uses the current time, so the same birth date can fit a passenger type on one
        // day and not on a later one.
        if (!DateUtils.isBirthDateValidForType(birthDate, passenger.getType(), Calendar.getInstance().getTimeInMillis())) {
            return false;
        }
        return true;
    }

    /**
     * Load profile if user is logged in and no customer is loaded yet
     */
    private void loadProfile() {
        // Skips the profile request when a customer is already loaded (for example after
        // `onActivityResult`) or when the user is not authorized. In both cases the flow goes
        // straight to the SMS offer.
        if (customer != null || !AccountStorageUtils.isAuthorized()) {
            startSmsPresenter();
        } else {
            // Once the profile arrives, the first passenger is filled from it and then the SMS
            // offer is fetched; that request in turn builds the pager.
            IxtaBexResponseListener<ProfilesJson> ixtaBexResponseListener = new IxtaBexResponseListener<ProfilesJson>() {
                @Override
                public void onSuccess(@Nullable ProfilesJson data) {
                    authAnalytics.sendAerClubUserProperties(analytics, false);
                    setPassengerByProfile(data, true);
                    startSmsPresenter();
                }

                @Override
                public void onFailure(@Nullable ProfilesJson data, @NonNull ServiceError serviceError) {
                    // On profile failure the SMS step is skipped and the pager is built directly,
                    // provided the fragment is still attached.
                    if (getActivity() != null && getContext() != null) {
                        initPager();
                    }
                }
            };
            final LoyaltyService loyaltyService = new LoyaltyService();

            // `requireActivity` throws if the fragment has no activity, so this must only run
            // while attached.
            loyaltyService.getAllProfiles(requireActivity(), ixtaBexResponseListener);
        }
    }

    /**
     * An SMS offer failure still builds the pager, so the screen is usable without an SMS offer.
     */
    private void onGetSmsResponseFail() {
        if (getActivity() == null || getContext() == null) {
            return;
        }

        InternetActionManager.getExisting().watchView(continueButton);
        initPager();
    }

    /**
     * Stores the offer on the booking and marks it as already requested before the pager is built.
     */
    private void onGetSmsResponseSuccess(final SmsResponse smsResponse) {
        if (getActivity() == null || getContext() == null) {
            return;
        }

        InternetActionManager.getExisting().watchView(continueButton);
        bookFlight.setSmsResponse(smsResponse);
        // With the requested flag set, a later `addContactBySms` that reads this same response
        // object takes the direct seat map branch.
        smsResponse.setRequested(true);

        initPager();
    }

    /**
     * Stores the seat map result on the booking, advances the travel extra grid state and opens
     * the next fragment. A null result or a null next fragment stops here.
     */
    private void onGetTravelEssentialsSuccess(@Nullable final Datum response) {
        if (response == null) {
            return;
        }
        bookFlight.setTravelEssentials(response);
        // Supplied by the subclass; without it nothing more happens, and the grid state is left
        // unchanged.
        final Fragment fragment = getNextFragment();

        if (fragment == null) {
            return;
        }
        // State steps on each call: NONE becomes ONE and ONE becomes MANY, both loading the grid;
        // MANY stays MANY and loads again. Any other state (SUCCESS or ERROR left by an earlier
        // load) becomes MANY without loading. Example: first call NONE→ONE, load, success sets
        // SUCCESS; next call SUCCESS→MANY, no load; the call after that loads again.
        boolean isNeedLoadGrid = true;
        if (bookFlight.getTravelExtraGridState() == TravelExtraGridState.NONE) {
            bookFlight.setTravelExtraGridState(TravelExtraGridState.ONE);
        } else if (bookFlight.getTravelExtraGridState() == TravelExtraGridState.ONE) {
            bookFlight.setTravelExtraGridState(TravelExtraGridState.MANY);
        } else if (bookFlight.getTravelExtraGridState() != TravelExtraGridState.MANY) {
            bookFlight.setTravelExtraGridState(TravelExtraGridState.MANY);
            isNeedLoadGrid = false;
        } else {
            bookFlight.setTravelExtraGridState(TravelExtraGridState.MANY);
        }

        if (isNeedLoadGrid) {
            final TravelExtrasGridUseCase travelExtrasGridUseCase = new TravelExtrasGridUseCase();
            // The grid listener only records SUCCESS or ERROR. The next fragment is started right
            // after the grid request is issued, not from this listener.
            travelExtrasGridUseCase.invoke(new ServiceLoadListener<Object>() {
                @Override
                public void onLoadDataFinish(final Object data) {
                    bookFlight.setTravelExtraGridState(TravelExtraGridState.SUCCESS);
                }

                @Override
                public void onErrorLoad(final ServiceError errorMsg) {
                    bookFlight.setTravelExtraGridState(TravelExtraGridState.ERROR);
                }
            });
        }
        // The `false` argument is passed through to the base navigation unchanged.
        startBookFlightFragmentAfterTripSummary(fragment, false);
    }

    /**
     * Runs after the server accepted the passengers. It re-arms the button, closes the progress
     * dialog and records the passenger info event.
     */
    private void onSetPassengerInfoSuccess() {
        InternetActionManager.getExisting().watchView(continueButton);
        InternetActionManager.getExisting().hideProgressDialog();
        analytics.trackEvent(AnalyticsEvents.PAX_INFO, new BaseAnalyticsEventSubclass());

        // A profile update is sent only for an authorized user with a loaded customer; otherwise
        // the flow moves on to the SMS step.
        if (customer != null && AccountStorageUtils.isAuthorized()) {
            updateProfile();
        } else {
            addContactBySms();
        }
    }

    /**
     * Common end of the SMS add and remove paths. It marks the booking's SMS response as
     * requested, so it assumes the booking has one, and then asks for the seat map.
     */
    private void onSmsResponse() {
        bookFlight.getSmsResponse().setRequested(true);
        InternetActionManager.getExisting().watchView(continueButton);
        final SeatService seatService = new SeatService();

        seatService.requestSeatMap(ixtaBexResponseListener);
    }

    /**
     * Set profile to the selected pax view
     *
     * @param profilesData      Profile data
     * @param needPaxDataOverriding Should be pax data should be overridden or not
     */
    private void setPassengerByProfile(ProfilesJson profilesData,
                                       final boolean needPaxDataOverriding) {
        // Only the first passenger is ever filled from the profile.
        Passenger passenger = bookFlight.getPassengers().get(0);
        final TripContact tripContact = bookFlight.getTripContact();

        // Only the first profile (index 0) is used. A null profile result changes nothing.
        if (profilesData != null) {
            customer = ProfileInfoHelper.getProfileInfo(profilesData, 0)
                    .getProfile().getCustomer();
            initPassengerList();
        } else {
            return;
        }

        // An invalid birth date for the first passenger's type leaves every field unchanged and
        // also skips the page refresh at the end.
        if (isCustomerBirthDateValid(customer.getBirthDate(), passenger)) {
            if (needPaxDataOverriding) {
                // Uses the first person name and its first given name, so the profile must contain
                // at least one of each.
                final PersonName personName = customer.getPersonNames().get(0);

                passenger.setFirstName(personName.getGivenNames().get(0));
                passenger.setFamilyName(personName.getSurname());

                // An empty or missing profile birth date keeps the passenger's current birth date.
                if (customer.getBirthDate() != null && !customer.getBirthDate().equals("")) {
                    passenger.setBirthDate(DateUtils.parseDate(customer.getBirthDate()));
                }

                passenger.setGender(customer.getGender());
                // Saved-profile format is "given surname:index"; index 0 is the owner's slot in
                // `relatedTravelersWithCustomer`. `onLoadDataFinish` later splits on ":" to keep
                // this index.
                passenger.setSavedProfile(personName.getGivenNames().get(0)
                        + " " + personName.getSurname()
                        + ":" + 0);

                // The title is copied only when the profile has one; otherwise the passenger keeps
                // the current title.
                if (!customer.getPersonNames().get(0).getNameTitles().isEmpty()) {
                    passenger.setTitle(customer.getPersonNames().get(0).getNameTitles().get(0));
                }

                final CustLoyalty custLoyalty = customer.getCustLoyalty();
                if (custLoyalty != null) {
                    passenger.setGoldCircleNumber(custLoyalty.getMembershipID());
                    passenger.setProgramID(custLoyalty.getProgramID());
                }

                final List<PhysChallName> physChallNameList = customer.getPhysChallNames();
                // Only a first entry with non-empty text sets the assistance value; an empty one
                // leaves the passenger's value as it is.
                if (!physChallNameList.isEmpty() && physChallNameList.get(0) != null) {
                    final PhysChallName physChallName = physChallNameList.get(0);
                    if (physChallName != null && !TextUtils.isEmpty(physChallName.getValue())) {
                        passenger.setAssistanceNeeded(physChallName.getValue());
                    }
                }
                if (customer.getEmails() != null && (customer.getEmails().size() != 0)) {
                    if (customer.getEmails().get(0) != null &&
                            customer.getEmails().get(0).getValue() != null) {
                        // The email is lowercased with `Locale.US`, so the result does not depend
                        // on the device language.
                        final String emailLowCase = customer.getEmails().get(0).getValue().toLowerCase(Locale.US);
                        tripContact.setEmail(emailLowCase);
                    }
                }
                // Every redress document is applied in turn, so when there are several the last
                // one wins.
                for (Document document: customer.getDocuments()) {
                    if (document.getDocType() == DocType.REDRESS) {
                        passenger.setRedressNumber(document.getDocID());
                    }
                }
                // Only the first telephone is used. With no telephones, the contact's prefix,
                // number and country are cleared instead of being kept.
                if (!customer.getTelephones().isEmpty()) {
                    tripContact.setPrefix(customer.getTelephones().get(0).getAreaCityCode());
                    tripContact.setMobileNumber(customer.getTelephones().get(0).getPhoneNumber());
                    tripContact.setCountry(customer.getTelephones().get(0).getCountryAccessCode());
                } else {
                    tripContact.setPrefix(null);
                    tripContact.setMobileNumber(null);
                    tripContact.setCountry(null);
                }

                // Marker that `updateProfile` uses to send this passenger's edits to the customer
                // record and not to a related traveler.
                passenger.setProfileIndex("indexForProfile");
            }
        } else {
            return;
        }
        // The adapter may not exist yet during the first profile load, because the pager is built
        // only after the SMS call.
        if (passengerDetailsPageAdapter != null) {
            passengerDetailsPageAdapter.refreshViews();
        }
    }

    /**
     * Fetches the SMS offer; success and failure both end by building the pager.
     */
    private void startSmsPresenter() {
        final SmsService smsService = new SmsService();
        smsService.getSms(new IxtaBexResponseListener<SmsResponse>() {
            @Override
            public void onSuccess(SmsResponse data) {
                onGetSmsResponseSuccess(data);
            }

            @Override
            public void onFailure(SmsResponse data, ServiceError error) {
                onGetSmsResponseFail();
            }
        });
    }

    /**
     * Copy passenger data to the customer of the profile
     *
     * @param passenger Passenger bound to the profile owner
     */
    private void updateCustomer(final Passenger passenger) {
        // Copies the first passenger's edits back onto the profile customer before `updateProfile`
        // sends it.
        ProfileUtils.setPersonNameTitle(customer, passenger.getTitle());
        // A non-empty result lists the documents to delete; their delete request is sent at once
        // and its result is ignored.
        final String documentsToDelete = ProfileUtils.updateRedressNumber(customer, passenger.getRedressNumber());
        if (!TextUtils.isEmpty(documentsToDelete)) {
            final IxtaBexResponseListener<ProfileResponse> deleteDocumentsListener =
                    new IxtaBexResponseListener<ProfileResponse>() {
                        @Override
                        public void onSuccess(@Nullable ProfileResponse data) {

                        }

                        @Override
                        public void onFailure(@Nullable ProfileResponse data, @NonNull ServiceError serviceError) {

                        }
                    };
            // Runs separately from the later modify request, and its outcome does not affect the
            // save flow.
            new LoyaltyService().deleteProfile(getActivity(), ProfileDelete.DELETE_DOCUMENTS.getMessage(),
                    documentsToDelete, deleteDocumentsListener);
        }
        ProfileUtils.setTravelerGender(customer, StringUtils.toTitleCase(passenger.getGender()));
        // The birth date is written to the customer only when `ProfileUtils.isAerClubRegistered()`
        // is false.
        if (!ProfileUtils.isAerClubRegistered()) {
            final Date birthDate = passenger.getBirthDate();
            if (birthDate != null) {
                ProfileUtils.setTravelerBirthDate(customer, DateUtils.getInstance().getProfileDateFormat().format(birthDate));
            }
        }
        // When the loyalty membership cannot be applied to the customer, a delete request for the
        // frequent flyer data is sent and its result is ignored.
        if (!ProfileUtils.updateLoyaltyMembership(passenger.getProgramID(), passenger.getGoldFrequentNumber(), customer)) {
            final IxtaBexResponseListener<ProfileResponse> deleteFrequentFlyerListener =
                    new IxtaBexResponseListener<ProfileResponse>() {
                        @Override
                        public void onSuccess(@Nullable ProfileResponse data) {

                        }

                        @Override
                        public void onFailure(@Nullable ProfileResponse data, @NonNull ServiceError serviceError) {

                        }
                    };
            new LoyaltyService().deleteProfile(getActivity(), ProfileDelete.DELETE_FREQUENT_FLYER.getMessage(),
                    deleteFrequentFlyerListener);
        }
        // The customer always gets a single assistance entry; its value is null when the passenger
        // gave none.
        final PhysChallName challName = new PhysChallName();
        challName.setValue(TextUtils.isEmpty(passenger.getAssistanceNeeded()) ? null : passenger.getAssistanceNeeded());
        customer.setPhysChallNames(List.of(challName));
    }

    /**
     * Send saved passengers to the profile, or continue with SMS when nothing is saved
     */
    private void updateProfile() {
        // Reset before the scan and left set after it, so `onResume` later reloads the profiles
        // whenever something was saved.
        toBeUpdated = false;
        for (Passenger passenger : bookFlight.getPassengers()) {
            if (passenger.isSaved()) {
                toBeUpdated = true;
                // The owner (marked in `setPassengerByProfile`) updates the customer record; every
                // other saved passenger updates or adds a related traveler.
                if ("indexForProfile".equals(passenger.getProfileIndex())) {
                    updateCustomer(passenger);
                } else {
                    updateTraveller(passenger);
                }
            }
        }
        // The profile wraps the same `customer` field that was just edited.
        final Profile profile = new Profile();
        profile.setCustomer(customer);
        if (toBeUpdated) {
            // Addresses and telephones are set to null on the customer before the modify request,
            // so they are not part of the request.
            profile.getCustomer().setAddresses(null);
            profile.getCustomer().setTelephones(null);
            final IxtaBexResponseListener<ProfileResponse> modifyProfileListener =
                    new IxtaBexResponseListener<ProfileResponse>() {
                        @Override
                        public void onSuccess(@Nullable ProfileResponse data) {
                            onLoadDataFinish(data);
                        }

                        @Override
                        public void onFailure(@Nullable ProfileResponse data, @NonNull ServiceError serviceError) {
                            onErrorLoad(serviceError);
                        }
                    };
            // The result is routed to this fragment's `ServiceLoadListener` methods: success
            // continues to the SMS step, failure only re-arms the button.
            new LoyaltyService().modifyProfile(getActivity(), new ProfileModifyJson(profile), modifyProfileListener);
        } else {
            addContactBySms();
        }
    }

    /**
     * Updates profile index of saved passengers
     *
     * @param profilesData Profile data
     */
    private void updateSavedPassenger(ProfilesJson profilesData) {
        // Takes the first profile's customer again and rebuilds the combined list, so the indexes
        // computed below match the current profile.
        customer = ProfileInfoHelper.getProfileInfo(profilesData, 0).
                getProfile().getCustomer();
        initPassengerList();
        // Same list object as `relatedTravelersWithCustomer`; `indexOf` uses
        // `RelatedTraveler.equals`, and the owner sits at index 0.
        final List<RelatedTraveler> allTravelers = getSavedProfileList();

        for (Passenger passenger : bookFlight.getPassengers()) {
            if (passenger.isSaved()) {
                for (final RelatedTraveler relatedTraveler : customer.getRelatedTravelers()) {
                    if (relatedTraveler != null) {
                        final PersonName travelerPersonName = relatedTraveler.getPersonName();

                        // A saved passenger is matched by exact surname and first given name. If
                        // several related travelers match, the last one wins.
                        if (travelerPersonName != null
                                && travelerPersonName.getSurname().equals(passenger.getFamilyName())) {
                            if (travelerPersonName.getGivenNames() != null &&
                                    travelerPersonName.getGivenNames().get(0).equals(passenger.getFirstName())) {
                                // Stores the traveler's unique ID, which `updateTraveller` later
                                // uses to find the same related traveler. The saved-profile index
                                // is the position in the combined list, so the first related
                                // traveler gets 1.
                                passenger.setProfileIndex(relatedTraveler.getUniqueID().getId());
                                passenger.setSavedProfile(relatedTraveler.getPersonName().getGivenNames().get(0) + " " +
                                        relatedTraveler.getPersonName().getSurname() + ":" +
                                        allTravelers.indexOf(relatedTraveler));
                            }
                        }
                    }
                }
            }
        }
        // Needs the pager to exist, which holds when this runs from `onResume`.
        passengerDetailsPageAdapter.updateAllSavedPassengers();
    }

    /**
     * Refreshes one tab from the adapter titles and icons. A tab that does not exist is skipped.
     */
    private void updateTab(final int position) {
        final TabLayout.Tab tab = tabs.getTabAt(position);
        final String name = passengerDetailsPageAdapter.getTitles()[position];

        if (tab != null) {
            final int iconId = passengerDetailsPageAdapter.getIconResId(position);

            // An icon is set only when the adapter gives a positive resource ID and the tab has
            // none yet; existing icons are never replaced.
            if (iconId > 0 && tab.getIcon() == null) {
                tab.setIcon(iconId);
            }
            // Text is compared without case, so a title that differs only in case is not
            // rewritten.
            if (tab.getText() == null || !name.equalsIgnoreCase(tab.getText().toString())) {
                tab.setText(name);
            }
        }
    }

    /**
     * Copy passenger data to the matching related traveler of the customer
     *
     * @param passenger Saved passenger
     */
    private void updateTraveller(final Passenger passenger) {
        // Finds the related traveler whose unique ID equals the passenger's profile index; with no
        // match, a new related traveler is appended to the customer.
        RelatedTraveler relatedTraveler = null;

        // An empty profile index skips the search, so such a passenger always gets a new related
        // traveler.
        if (!TextUtils.isEmpty(passenger.getProfileIndex())) {
            for (final RelatedTraveler checkedRelatedTraveler : customer.getRelatedTravelers()) {
                if (checkedRelatedTraveler != null
                        && checkedRelatedTraveler.getUniqueID() != null
                        && !TextUtils.isEmpty(checkedRelatedTraveler.getUniqueID().getId())
                        && checkedRelatedTraveler.getUniqueID().getId().equals(passenger.getProfileIndex())) {
                    relatedTraveler = checkedRelatedTraveler;
                    break;
                }
            }
        }

        // The new traveler is added to the customer's list before it is filled, so it goes out
        // with the next modify request.
        if (relatedTraveler == null && customer != null) {
            relatedTraveler = new RelatedTraveler();
            customer.getRelatedTravelers().add(relatedTraveler);
        }

        // Both branches write the profile index as the unique ID, null included.
        if (passenger.getProfileIndex() != null) {
            relatedTraveler.getUniqueID().setId(passenger.getProfileIndex());
        } else {
            relatedTraveler.getUniqueID().setId(null);
        }

        String title = passenger.getTitle();
        // The literal "title" (any case) is treated as no title selected and sent as null.
        if ("title".equalsIgnoreCase(title)) {
            title = null;
        }

        final PersonName personName = ProfileUtils
                .createPersonName(passenger.getFamilyName(), passenger.getFirstName(), title);
        relatedTraveler.setPersonName(personName);
        ProfileUtils.updateRedressNumber(relatedTraveler, passenger.getRedressNumber());

        if (passenger.getBirthDate() != null) {
            final String dateStr = DateUtils.getInstance().getProfileDateFormat().format(passenger.getBirthDate());
            ProfileUtils.setTravelerBirthDate(relatedTraveler, dateStr);
        }
        ProfileUtils.setTravelerGender(relatedTraveler, StringUtils.toTitleCase(passenger.getGender()));

        // Membership and program are sent only as a pair; if either one is empty, both are
        // cleared.
        if (TextUtils.isEmpty(passenger.getGoldFrequentNumber()) || TextUtils.isEmpty(passenger.getProgramID())) {
            relatedTraveler.setMembershipID(null);
            relatedTraveler.setProgramID(null);
        } else {
            relatedTraveler.setMembershipID(passenger.getGoldFrequentNumber());
            relatedTraveler.setProgramID(passenger.getProgramID());
        }

        // An empty assistance value clears the list instead of sending an empty entry.
        if (!TextUtils.isEmpty(passenger.getAssistanceNeeded())) {
            final PhysChallName challName = new PhysChallName();
            challName.setValue(passenger.getAssistanceNeeded());
            relatedTraveler.setPhysChallNames(List.of(challName));
        } else {
            relatedTraveler.setPhysChallNames(null);
        }
    }

    /**
     * Change position of traveler
     *
     * @param position Position in the travel-with list
     */
    public void changePosition(final int position) {
        // Moves the current page next to the chosen companion. Example: the current page is 3 and
        // the companion is at passenger position 1, so the page moves to 2; if the current page is
        // 1 and the companion is at 4, it moves to 4.
        final int correctTravelerPosition = getCorrectTravelerPosition(position);
        // A companion that is not found gives -1, which places the page at 0 for any current page
        // of 0 or more.
        final int positionToAdd = findPositionToAdd(pager.getCurrentItem(), correctTravelerPosition);

        // The move happens in the adapter first, then the pager scrolls with animation to the new
        // position.
        passengerDetailsPageAdapter.movePassenger(pager.getCurrentItem(), positionToAdd);
        pager.setCurrentItem(positionToAdd, true);
    }

    /**
     * Search through all the guardians of traveler and remove guardian from appropriate passengers
     *
     * @param guardian Guardian to remove
     * @param infant   Infant who keeps the guardian
     */
    public void clearByGuardian(final Passenger guardian, final Passenger infant) {
        // Pages whose passenger has the given guardian, other than the infant itself, lose that
        // guardian and redraw their fields. The guardian is then linked to the infant. Passengers
        // are compared by reference.
        for (int i = 0; i < passengerDetailsPageAdapter.getItemCount(); i++) {
            if (passengerDetailsPageAdapter.getFragmentAt(i).getPassenger().getGuardian() == guardian &&
                        passengerDetailsPageAdapter.getFragmentAt(i).getPassenger() != infant) {
                passengerDetailsPageAdapter.getFragmentAt(i).getPassenger().setGuardian(null);
                passengerDetailsPageAdapter.getFragmentAt(i).setDisplayValuesForViews();
                // Runs once for each page that was cleared, always with the same infant.
                guardian.setInfant(infant);
            }
        }
    }

    /**
     * @return Customer of the loaded profile
     */
    public Customer getCustomer() {
        // Null until a profile has been loaded.
        return customer;
    }

    @Override
    protected BasePassengerDetailsItemFragment getItemFragment(final int passengerId) {
        // The ID is used directly as the page index in the adapter.
        return passengerDetailsPageAdapter.getFragmentAt(passengerId);
    }

    /**
     * @return Saved profiles list
     */
    public List<RelatedTraveler> getSavedProfileList() {
        // Returns the live list, not a copy, so callers see later rebuilds.
        return relatedTravelersWithCustomer;
    }

    /**
     * Create view pager which contains passenger detail views
     */
    public void initPager() {
        // Each call replaces the adapter, so previous page fragments are no longer shown. The tab
        // names are generated from the current passengers.
        passengerDetailsPageAdapter = new PassengerPagerAdapter(
                this,
                bookFlight,
                travelWithList,
                generateTabNames(bookFlight.getPassengers()));
        pager.setAdapter(passengerDetailsPageAdapter);
        // The mediator sets each tab's icon (only when the resource ID is positive) and its title
        // from the adapter.
        new TabLayoutMediator(tabs, pager, true, (tab, position) -> {
            final int iconId = passengerDetailsPageAdapter.getIconResId(position);
            if (iconId > 0) {
                tab.setIcon(iconId);
            }
            tab.setText(passengerDetailsPageAdapter.getTitles()[position]);
        }).attach();

        // The progress view is shown for a fixed 600 ms, whatever the pages are doing.
        progress.setVisibility(View.VISIBLE);
        progress.postDelayed(() -> progress.setVisibility(View.GONE), 600);

        // Selecting a tab refreshes that page's profile choices and hides the keyboard; leaving a
        // tab saves its fields and rebuilds every tab title from the new data.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                passengerDetailsPageAdapter.updateProfilesAt(tab.getPosition());
                final FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof BaseIxtaBexActivity) {
                    ((BaseIxtaBexActivity) activity).hideKeyboard();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Saving on unselect keeps the booking's passengers in step with what was typed,
                // so titles and later validation see the latest values.
                passengerDetailsPageAdapter.savePassengerFields(tab.getPosition());
                updateTitles();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fragment with pager will be started after user login in BasePassengerDetailsFragment
     * and we need to change isLoggedInFromPurchase property
     *
     * @param isLoggedIn True if the user logged in during purchase
     */
    public void isLoggedInFromPurchase(final boolean isLoggedIn) {
        // Setter named like a query; it only stores the flag that `onResume` reads.
        isLoggedInFromPurchase = isLoggedIn;
    }

    /**
     * Validates all passenger pages. If validation fails, scrolls to the first invalid page,
     * or to the first page without a fragment.
     *
     * @return True if whole data entered correctly.
     */
    @Override
    protected boolean isValid() {
        // Without a pager, nothing can be valid and no scrolling happens.
        if (passengerDetailsPageAdapter == null) {
            return false;
        }

        // Stays false unless the loop visits every page. Example: pages 0 to 2, page 1 invalid,
        // page 2 without a fragment. The loop does not stop at page 2 because a page is already
        // invalid, so the result is false and the pager scrolls to page 1.
        boolean isAllValid = false;
        boolean paxValidationStatus = true;
        int firstInvalidPaxId = -1;
        int paxId = 0;

        // `paxId` is declared outside the loop because its final value tells whether the loop
        // ended early.
        for (paxId = 0; paxId < passengerDetailsPageAdapter.getItemCount(); paxId++) {
            if (passengerDetailsPageAdapter
                    .getFragmentAt(paxId) != null) {
                passengerDetailsPageAdapter.savePassengerFields(paxId);
                passengerDetailsPageAdapter
                        .getFragmentAt(paxId).cleanValidatedByServerFlag();

                final boolean paxIsValid = passengerDetailsPageAdapter.getFragmentAt(paxId).isValid();

                paxValidationStatus &= paxIsValid;  // paxValidationStatus will be true if whole data entered correctly
                if (firstInvalidPaxId < 0 && !paxIsValid) {
                    firstInvalidPaxId = paxId;
                }
            } else {
                // A page with no fragment stops the loop only while all earlier pages were valid.
                // That page index is then scrolled to, since it cannot be validated.
                if (paxValidationStatus) {
                    // Page without fragment: validation fails and this page is shown
                    break;
                }
            }
        }

        // The loop visited every page: the result is the combined flag, and the scroll target is
        // the first invalid page, or -1 when all are valid.
        if (paxId >= passengerDetailsPageAdapter.getItemCount()) {
            isAllValid = paxValidationStatus;
            paxId = firstInvalidPaxId;
        }

        // Nothing scrolls on success, or when the loop finished with no invalid page. After an
        // early stop, the fragment passed here is null.
        if (!isAllValid && (paxId > -1)) {
            scrollToItem(paxId, passengerDetailsPageAdapter.getFragmentAt(paxId));
        }

        return isAllValid;
    }

    /**
     * Fetches the profiles again and fills the first passenger through `loadData(ProfilesJson)`. A
     * null result or a failure changes nothing.
     */
    public void loadData() {
        final IxtaBexResponseListener<ProfilesJson>  profilesResponseListener =
                new IxtaBexResponseListener<ProfilesJson>() {
                    @Override
                    public void onSuccess(@Nullable ProfilesJson data) {
                        authAnalytics.sendAerClubUserProperties(analytics, false);

                        // Null data is skipped because the private `loadData` reads the profile
                        // and the passengers without null checks.
                        if (data != null) {
                            loadData(data);
                        }
                    }

                    @Override
                    public void onFailure(@Nullable ProfilesJson data, @NonNull ServiceError serviceError) {

                    }
                };
        final LoyaltyService loyaltyService = new LoyaltyService();

        loyaltyService.getAllProfiles(requireActivity(), profilesResponseListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result that carries a "profile" extra is used; any other result is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("profile")) {
                ProfilesJson profilesData = data.getParcelableExtra("profile");
                loadData(profilesData);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Page fragments are told they are detached before this fragment goes away.
        if (passengerDetailsPageAdapter != null) {
            dispatchOnDetach(passengerDetailsPageAdapter.getFragments());
        }
        // The flags are cleared before the list is dropped; `initPassengerList` recreates the list
        // if the fragment is used again.
        clearTravelers();
        relatedTravelersWithCustomer = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The session timer started by `init` is stopped when the view is gone.
        SessionTimeoutManager.getInstance().stopSessionTimer();
    }

    /**
     * Interface method implementation
     */
    @Override
    public void onErrorLoad(ServiceError errorMsg) {
        // A profile update failure only re-arms the button and does not continue to the SMS step.
        InternetActionManager.getExisting().watchView(continueButton);
    }

    /**
     * Interface method implementation
     */
    @Override
    public void onLoadDataFinish(ProfileResponse data) {
        // After a successful profile update, each saved passenger's display name is rebuilt from
        // the current passenger fields while the index after ":" is kept. Example: "Ann Lee:2"
        // with the first name now "Anna" becomes "Anna Lee:2".
        InternetActionManager.getExisting().watchView(continueButton);
        for (Passenger passenger : bookFlight.getPassengers()) {
            if (passenger.isSaved() && !TextUtils.isEmpty(passenger.getSavedProfile())) {
                // Requires a ":" in the saved-profile string, as written by
                // `setPassengerByProfile` and `updateSavedPassenger`.
                final String updatedProfileIndex = passenger.getSavedProfile().split(":")[1];
                passenger.setSavedProfile(passenger.getFirstName() + " " + passenger.getFamilyName() +
                        ":" + updatedProfileIndex);
            }
        }
        // The confirmation message is shown only when the response reports success; either way the
        // flow goes on to the SMS step.
        if (data.getSuccess() != null) {
            SnackbarHelper.showMessage(getView(), getResources().getString(R.string.profile_updated));
        }
        addContactBySms();
    }

    @Override
    public void onResume() {
        super.onResume();

        getActionBarController().updateActionMenuItems();
        getActionBarController().setTitle(getString(R.string.passenger_details_title));
        if (passengerDetailsPageAdapter != null) {
            final java.util.Collection<Fragment> fragments = passengerDetailsPageAdapter.getFragments();

            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.getView() != null) {
                    fragment.getView().setVisibility(View.VISIBLE);
                }
            }
        }

        // The profiles are reloaded after a saved update, or after a login during purchase while
        // this fragment is visible and authorized.
        if (toBeUpdated || (isLoggedInFromPurchase && isVisible() && AccountStorageUtils.isAuthorized())) {
            final IxtaBexResponseListener<ProfilesJson> getSingleUserResponseListener =
                    new IxtaBexResponseListener<ProfilesJson>() {
                        @Override
                        public void onSuccess(@Nullable ProfilesJson data) {
                            authAnalytics.sendAerClubUserProperties(analytics, false);
                            getProfileSuccess(data);
                        }

                        @Override
                        public void onFailure(@Nullable ProfilesJson data, @NonNull ServiceError serviceError) {
                            initPager();
                        }
                    };
            final LoyaltyService loyaltyService = new LoyaltyService();

            loyaltyService.getAllProfiles(requireActivity(), getSingleUserResponseListener);
        }
    }

    /**
     * Called when all data was validated successfully.
     */
    @Override
    protected void onValidationCompleted() {
        // Applies the latest title of the current page before the data is sent.
        updateTab(pager.getCurrentItem());

        // Passengers are sorted before sending to server
        final List<Passenger> passengerList = new ArrayList<>(bookFlight.getPassengers());
        // The contact is read here and used without a null check in the request below.
        final TripContact tripContact = bookFlight.getTripContact();
        final SetPassengerRequest setPassengerRequest = new SetPassengerRequest();

        final List passengerItems = new ArrayList<>();
        final boolean isCanadaUSABarbados = bookFlight.isCanadaUSABarbados();
        final boolean isUkRoute = bookFlight.isUkRoute();

        // The sort works on a copy, so the booking's own passenger order stays as it is.
        SortUtils.sortPassengers(passengerList);

        for (Passenger passenger : passengerList) {
            // The server ID is the RPH minus one, so RPH "1" becomes 0; only the passenger with ID
            // 0 carries the trip contact. The RPH must be a number.
            final int id = Integer.valueOf(passenger.getRph()) - 1;
            passengerItems.add(PassengerMapper.toPassengerItem(
                    passenger,
                    getResources(),
                    id == 0 ? tripContact : null,
                    id,
                    isCanadaUSABarbados,
                    isUkRoute));
            passenger.setPassengerId(id);
        }

        // An unsubscribed contact sends a null email.
        setPassengerRequest.setEmail(!tripContact.isUnsubscribe() ? tripContact.getEmail() : null);
        setPassengerRequest.setPassengerList(passengerItems);
        setPassengerRequest.setNumberOfAdult(bookFlight.getCountPassengerByType(TypePassenger.ADULT));
        setPassengerRequest.setNumberOfYoungAdult(bookFlight.getCountPassengerByType(TypePassenger.YOUNG_ADULT));
        setPassengerRequest.setNumberOfChild(bookFlight.getCountPassengerByType(TypePassenger.CHILD));
        setPassengerRequest.setNumberOfInfant(bookFlight.getCountPassengerByType(TypePassenger.INFANT));
        setPassengerRequest.setUkRoute(bookFlight.isUkRoute());
        setPassengerRequest.setTransatlantic(bookFlight.isCanadaUSABarbados());

        // The button stays disabled while the request runs and is re-enabled on both outcomes,
        // which blocks a second submission.
        continueButton.setEnabled(false);
        final PassengerService passengerService = new PassengerService();

        // On success the chain continues with the profile update or the SMS step.
        passengerService.setPassenger(setPassengerRequest, new IxtaBexResponseListener<String>() {
            @Override
            public void onSuccess(@Nullable String data) {
                onSetPassengerInfoSuccess();
                continueButton.setEnabled(true);
            }

            @Override
            public void onFailure(@Nullable String data, @NonNull ServiceError error) {
                InternetActionManager.getExisting().watchView(continueButton);
                continueButton.setEnabled(true);
            }
        });

        // Boxever analytics
        final int screenName = getScreenName();
        // A screen name resource of 0 means there is none and an empty string is sent.
        String screenNameStr = screenName != 0 ? getString(screenName) : "";
        Boxever.sendEvent(BoxeverFactory.getAddContactEvent(bookFlight.getCurrencyCode(), screenNameStr,
                passengerList.get(0), tripContact));
        Boxever.sendEvent(BoxeverFactory.getAddConsumersEvent(bookFlight.getCurrencyCode(), screenNameStr,
                passengerList, tripContact));
        // The identity event is sent only for users who are not authorized; the contact and
        // consumer events are always sent, based on the first sorted passenger.
        if (!AccountStorageUtils.isAuthorized()) {
            Boxever.sendEvent(BoxeverFactory.getIdentityEvent(bookFlight.getCurrencyCode(),
                    screenNameStr, passengerList.get(0), tripContact));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

        // A fresh start loads the profile and SMS offer, and those calls build the pager. A
        // restored state builds the pager at once with the data already in the booking.
        if (savedInstanceState == null) {
            loadProfile();
        } else {
            initPager();
        }
    }

    @Override
    protected void prepareNumbersToValidate() {
        BaseEIPassengerDetailsItemFragment passengerDetailsItemFragment;
        // Fills the inherited map of page index to passenger for every page that needs frequent
        // flier validation. Every page must already have a fragment.
        final int itemCount = passengerDetailsPageAdapter.getItemCount();

        for (int i = 0; i < itemCount; i++) {
            passengerDetailsItemFragment = passengerDetailsPageAdapter.getFragmentAt(i);
            // Entries are added but never removed here, so the map is cleared elsewhere.
            if (passengerDetailsItemFragment.isFFNValidationNeeded()) {
                frequentFlierNumbersToValidate.put(i, passengerDetailsItemFragment.getPassenger());
            }
        }
    }

    /**
     * Update all tabs with new titles
     */
    public void updateTabs() {
        // Runs over the tab count, which must match the adapter title array that `updateTab`
        // indexes.
        for (int tabNumber = 0; tabNumber < tabs.getTabCount(); tabNumber++) {
            updateTab(tabNumber);
        }
    }

    /**
     * Set new tab titles to PassengerPagerAdapter and update tabs
     */
    public void updateTitles() {
        // Names are generated again from the booking so that edited names show on the tabs.
        passengerDetailsPageAdapter
                .setTitles(generateTabNames(bookFlight.getPassengers()));
        updateTabs();
    }

    private void loadData(ProfilesJson data) {
        // A server session is created for authorized users and its result is ignored; the local
        // update below does not wait for it.
        if (AccountStorageUtils.isAuthorized()) {
            final IxtaBexResponseListener<ResponseBody> sessionListener = new IxtaBexResponseListener<ResponseBody>() {
                @Override
                public void onSuccess(@Nullable ResponseBody data) {

                }

                @Override
                public void onFailure(@Nullable ResponseBody data, @NonNull ServiceError serviceError) {

                }
            };
            final LoyaltyService loyaltyService = new LoyaltyService();

            loyaltyService.createOBESession(sessionListener);
        }
        // Always overwrites the first passenger from the profile; the adapter must already exist
        // for the refresh that follows.
        setPassengerByProfile(data, true);
        //force reloading spinner for pax captions from profile
        passengerDetailsPageAdapter.refreshViews();
        updateTitles();

        String profileNameStr;
        // The welcome name is the profile owner's first given name, or the first passenger's first
        // name when there is no profile.
        if (ProfileUtils.hasProfile(data)) {
            final Profile profile = (ProfileInfoHelper
                    .getProfileInfo(data, 0)).getProfile();
            profileNameStr = profile.getCustomer().getPersonNames().get(0).getGivenNames().get(0);
        } else {
            profileNameStr = bookFlight.getPassengers().get(0).getFirstName();
        }

        final String welcomeMessage = getString(R.string.profile_logged_in_welcome_message, profileNameStr);
        // The masked form replaces the name with as many "x" characters as it has letters.
        // Example: "Ann" becomes "xxx".
        final String welcomeMessageHidden = getString(R.string.profile_logged_in_welcome_message,
                StringsKt.repeat("x", profileNameStr.length()));

        // Shows the welcome message, with its masked form set on the builder as well.
        SnackbarHelper.show(new SnackbarHelper.MessageBarBuilder(getView(), welcomeMessage)
                .setMaskedMessage(welcomeMessageHidden)
                .build());
    }

    /**
     * Target index for moving a page next to a companion: it takes the companion's index when the
     * page is at or before it, and the index after it when the page comes later.
     */
    private int findPositionToAdd(final int traveler1Position, final int traveler2Position) {
        if (traveler1Position <= traveler2Position) {
            return traveler2Position;
        } else {
            return traveler2Position + 1;
        }
    }

    /**
     * Should be overridden in child library and return corresponding fragment
     */
    public abstract BaseEIPassengerDetailsItemFragment createPassengerDetailsItemFragment();

    /**
     * Should be overridden in child library and return corresponding fragment
     */
    protected abstract Fragment getNextFragment();

    /**
     * Each subclass must supply this flag.
     */
    public abstract boolean profileCanUsed();
}
