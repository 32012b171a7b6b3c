/*
 * Drives one passenger's form in the booking details flow: it fills a Passenger and, for the
 * passenger whose ID is 0, a shared TripContact. onCreate takes the parent details fragment, which
 * supplies the customer, the saved-profile list and title refreshes. initView finds the views, and
 * only passenger 0 gets contact, subscription and SMS controls; it then calls updateView to build
 * the saved-profile spinner and set visibility rules. Choosing a saved profile copies the account
 * holder's or a related traveler's data into the Passenger. saveFieldsData and isValid then read
 * the form back. setTripContact, setSmsResponse and setPassengersWith must run before the view is
 * built, because initView and updateView read those fields.
 */
package com.ixtabex.core.view.base.ei;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixtabex.checkin.adapter.AssistanceAdapter;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.ExceptionLogger;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.validation.EmailValidator;
import com.ixtabex.core.validation.MinLengthValidator;
import com.ixtabex.core.validation.PhoneNumberValidator;
import com.ixtabex.core.validation.RegexValidator;
import com.ixtabex.core.validation.BaseValidator;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.adapter.CountryAdapter;
import com.ixtabex.core.view.base.BasePassengerDetailsItemFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.CustLoyalty;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.Document;
import com.ixtabex.network.model.PhysChallName;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.make.SmsResponse;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.search.adapter.PassengerAdapter;
import com.ixtabex.search.adapter.RelatedTravelerAdapter;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.TripContact;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import constants.TermsConstants;

/**
 * Subclasses supply only the saved-profile analytics screen name; all form behaviour lives here
 * and in the base passenger-details fragment.
 */
public abstract class BaseEIPassengerDetailsItemFragment extends BasePassengerDetailsItemFragment {

    /**
     * Used as the profile index when the account holder is chosen (spinner position 0); related
     * travelers use their unique ID instead.
     */
    public static final String PROFILE_INDEX = "indexForProfile";

    /**
     * Parent details fragment, set in onCreate only when a parent exists. updateView, the focus
     * listener and the spinner listeners dereference it without a null check, so this fragment
     * must be hosted as a child of that parent.
     */
    protected BaseEIPassengerDetailsFragment fragment;
    /**
     * Traveler currently chosen for this passenger. Its alreadySelected flag is raised while
     * chosen, so the spinner listener rejects it for other forms; clearTraveler lowers it.
     */
    private RelatedTraveler relatedTraveler;
    /**
     * Candidate guardians for an infant, fed into the travels-with spinner by initInfant.
     */
    private List<Passenger> passengersWith;
    /**
     * Contact object shared with the caller; passenger 0's form reads it when displaying and
     * writes it when saving, and the subscription and SMS controls update it directly.
     */
    private TripContact tripContact;
    private RelatedTravelerAdapter passengerSpinnerAdapter;

    private CheckBox isSavedHolder;
    private View saveProfile;
    private View saveProfileGroup;
    private View contactInfoGroup;
    private CheckBox subscriptionCheckBox;
    private TextView subscriptionTextView;
    private LinearLayout subscriptionContainer;
    private View contactBySMS;
    private CheckBox contactBySMSCheckBox;
    private TextView contactBySMSCost;

    /**
     * SMS offer from the caller; when it has a currency code, initContactBySMS shows the cost and
     * the checkbox toggles it in place.
     */
    private SmsResponse smsResponse;

    /**
     * Latest copy of the parent's saved-profile list, replaced on every getSavedProfileList call.
     * It stays null until that first call, which getSelectionItemByName treats as "nothing built
     * yet".
     */
    private ArrayList<RelatedTraveler> relatedTravelersWithCustomer;

    /**
     * Returns 0 for every instance; the saved-profile screen uses getSavedProfileScreenName
     * instead.
     */
    @Override
    public int getScreenName() {
        return 0;
    }

    /**
     * Only a positive value makes opening the saved-profile list send an analytics screen event
     * and set the cache's pending count.
     */
    protected abstract int getSavedProfileScreenName();

    /**
     * Drops any ":position" suffix, then compares the rest case-insensitively against "first given
     * name + space + surname" for each saved profile. For example, "ann lee:5" is cut to "ann lee"
     * and matches a traveler named Ann Lee. Returns null when nothing matches.
     */
    private RelatedTraveler getRelatedTravelerByName(String savedProfileName) {
        if (savedProfileName.contains(":")) {
            savedProfileName = savedProfileName.substring(0, savedProfileName.indexOf(":"));
        }
        // The loop runs from the end of the list, so when two profiles share a name the later one
        // is returned. Each getSavedProfileList call rebuilds the cached copy, but the copy holds
        // the same traveler objects.
        for (int i = getSavedProfileList().size() - 1; i >= 0; i--) {
            RelatedTraveler traveler = getSavedProfileList().get(i);
            String fullName = traveler.getPersonName().getGivenNames().get(0) + " "
                    + traveler.getPersonName().getSurname();
            if (savedProfileName.equalsIgnoreCase(fullName)) {
                return traveler;
            }
        }
        return null;
    }

    /**
     * Overwrites relatedTravelersWithCustomer on every call. Later indexOf lookups therefore
     * search the newest copy, and they still find travelers by identity because only the list is
     * new.
     */
    private List<RelatedTraveler> getSavedProfileList() {
        relatedTravelersWithCustomer = new ArrayList<RelatedTraveler>();
        relatedTravelersWithCustomer.addAll(fragment.getSavedProfileList());
        return relatedTravelersWithCustomer;
    }

    // Saved profile is stored as "<given name> <surname>:<position>"
    private String getSavedProfileName(String savedProfileNamePosition) {
        // With no colon the whole string comes back unchanged, so a bare name is returned as is.
        String[] items = savedProfileNamePosition.split(":");
        return items[0];
    }


    /**
     * Requires the "<name>:<position>" form: "Ann Lee:2" gives 2. A string without a colon throws
     * ArrayIndexOutOfBoundsException, and a non-numeric suffix throws NumberFormatException.
     */
    private int getSavedProfilePosition(String savedProfileNamePosition) {
        String[] items = savedProfileNamePosition.split(":");
        return Integer.valueOf(items[1]);
    }

    /**
     * Returns the stored position, or -1 before the list has ever been built. For example, "Ann
     * Lee:2" returns 2. If position 2 is in range, that traveler is marked selected. Otherwise the
     * traveler is matched by name and its current position is returned. If no name matches, the
     * out-of-range 2 is still returned, so callers must range-check the result before using it as
     * an index.
     */
    private int getSelectionItemByName(String savedProfileName) {
        int selection = -1;
        if (relatedTravelersWithCustomer == null) {
            return selection;
        }
        selection = getSavedProfilePosition(savedProfileName);
        RelatedTraveler traveler;
        if (selection >= 0 && selection < getSavedProfileList().size()) {
            traveler = getSavedProfileList().get(getSavedProfilePosition(savedProfileName));
        } else {
            traveler = getRelatedTravelerByName(savedProfileName);
            if (traveler == null) {
                return selection;
            }
            // getRelatedTravelerByName has just rebuilt the cached list, so the index is the
            // traveler's position in that fresh copy, not the stored one.
            selection = relatedTravelersWithCustomer.indexOf(traveler);
        }
        relatedTraveler = traveler;
        // Marking the traveler here makes a later spinner selection of the same profile be refused
        // and reverted.
        traveler.setAlreadySelected(true);
        return selection;
    }

    /**
     * Clears the server-rejection flag so the next isValid rebuilds the frequent-flyer regex
     * validator, replacing the server error with local checks.
     */
    @Override
    public boolean isFFNValidationNeeded() {
        isFFNumberInvalidatedByServer = false;
        return super.isFFNValidationNeeded();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Gives the assistance-needed spinner its options before updateView and
        // setDisplayValuesForViews touch it.
        assistanceNeededSpinnerHolder
                .setAdapter(new AssistanceAdapter(getActivity()));

        // This is an initial setting; updateView later sets the same layout from the
        // Canada/USA/Barbados route check, and that result is the one that stays.
        redressNumberLayout.setVisibility(bookFlight.isTransatlantic() ? View.VISIBLE : View.GONE);

        isSavedHolder = (CheckBox) view.findViewById(R.id.save_profile_chb);
        saveProfile = view.findViewById(R.id.save_profile_tv);
        saveProfileGroup = view.findViewById(R.id.save_profile_group);
        // Logged-in users never see the save-profile offer here; setDisplayValuesForViews and the
        // spinner listener may show or hide it again later.
        saveProfileGroup.setVisibility(AccountStorageUtils.isAuthorized() ? View.GONE : View.VISIBLE);
        contactInfoGroup = view.findViewById(R.id.contact_info);
        // Contact, subscription and SMS views are looked up only for passenger 0, so on every
        // other form these fields stay null. isNameFilledIn and needValidate allow for that.
        if (passenger.getPassengerId() == 0) {
            subscriptionContainer = (LinearLayout) contactInfoGroup.findViewById(R.id.subscription_container);
            subscriptionCheckBox = (CheckBox) contactInfoGroup.findViewById(R.id.subscription_checkbox);
            subscriptionTextView = (TextView) contactInfoGroup.findViewById(R.id.subscription_text);
            emailEditText = (FloatLabelView) contactInfoGroup.findViewById(R.id.email_et);
            countrySpinner = (FloatLabelView) contactInfoGroup.findViewById(R.id.country_access_code_spinner);

            contactBySMS = view.findViewById(R.id.contact_me);
            contactBySMSCheckBox = (CheckBox) view.findViewById(R.id.contact_me_chb);
            contactBySMSCost = (TextView) view.findViewById(R.id.contact_me_tv);

            areaCityCodeEditText = (FloatLabelView) contactInfoGroup.findViewById(R.id.area_city_code_et);
            // Both the area code and the phone number re-run the combined phone check on every
            // change, so the shared error view follows whichever field was edited last.
            areaCityCodeEditText.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {
                @Override
                public void onValueChanged() {
                    PhoneNumberValidator.validatePhoneNumber(countrySpinner, areaCityCodeEditText, phoneNumberEditText,
                            phoneNumberErrorView);
                }
            });
            phoneNumberEditText = (FloatLabelView) contactInfoGroup.findViewById(R.id.phone_number_et);
            phoneNumberEditText.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {
                @Override
                public void onValueChanged() {
                    PhoneNumberValidator.validatePhoneNumber(countrySpinner, areaCityCodeEditText, phoneNumberEditText,
                            phoneNumberErrorView);
                }
            });
            phoneNumberErrorView = (TextView) contactInfoGroup.findViewById(R.id.phone_number_error_tv);

            ((TextView) contactInfoGroup.findViewById(R.id.contact_me_terms_tv)).setOnClickListener(view1 -> {
                Bundle bundle = new Bundle();
                bundle.putString("webLink", Constants.SMS_TERMS_URL);
                bundle.putInt("title", R.string.terms_and_conditions);
                bundle.putInt("screenName", R.string.SMS_TermsAndConditions);
                Fragment fragment = new TermsAndConditionsFragment();
                fragment.setArguments(bundle);
                startFragment(fragment);
            });

            // Only an adult is offered the e-mail subscription. For any other type the trip
            // contact is marked unsubscribed outright, which needs tripContact to be set already.
            if (passenger.getType() == TypePassenger.ADULT) {
                initSubscription();
            } else {
                tripContact.setUnsubscribe(true);
            }
        }

        firstNameEditTextHolder.setOnFocusChangeListener(onFocusChangeListener);
        familyNameEditTextHolder.setOnFocusChangeListener(onFocusChangeListener);

        if (passenger.getPassengerId() == 0) {
            // Runs after the SMS views above are found, and only for passenger 0, because those
            // views exist only on that form.
            initContactBySMS();
        }

        // Builds the saved-profile spinner and applies the route- and type-based visibility rules
        // once all views are bound.
        updateView();
    }

    /**
     * Shows the SMS option only when an SMS response with a non-empty currency code is present.
     * The cost reads as the resolved currency symbol plus the amount, through the hint_cost
     * pattern. The same response object is handed to tripContact, so checkbox changes reach the
     * trip contact without being copied.
     */
    private void initContactBySMS() {
        if (smsResponse != null && !TextUtils.isEmpty(smsResponse.getCurrencyCode())) {
            String currencyCode = PriceUtils
                    .resolveCurrencySymbol(smsResponse.getCurrencyCode());

            String smsCost = getString(R.string.hint_cost, currencyCode, smsResponse.getSmsAmount());
            contactBySMSCost.setText(smsCost);

            contactBySMS.setVisibility(View.VISIBLE);
            contactBySMSCheckBox.setChecked(smsResponse.isSmsRequired());
            tripContact.setSmsResponse(smsResponse);

            contactBySMSCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (smsResponse != null) {
                    smsResponse.setSmsRequired(checked);
                    // Any change of the choice resets the requested flag, so the new choice counts
                    // as not yet requested.
                    smsResponse.setRequested(false);
                }
            });
        }
    }

    /**
     * Builds the subscription text with one bold phrase and one teal, tappable privacy-policy
     * phrase. Both phrases must appear inside the description string: indexOf returns -1
     * otherwise, and setSpan rejects a negative start.
     */
    private void initSubscription() {
        subscriptionContainer.setVisibility(View.VISIBLE);


        final ClickableSpan clickablePrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(final View widget) {
                final Bundle args = new Bundle();
                args.putString("webLink", TermsConstants.PRIVACY_POLICY_URL);
                args.putInt("title", R.string.app_name);
                args.putInt("screenName", R.string.PrivacyPolicy);
                startFragment(new TermsAndConditionsFragment(), args);
            }
        };

        // A checked box means the customer opts out, so the flag is stored as unsubscribe rather
        // than subscribe.
        subscriptionCheckBox.setOnCheckedChangeListener((compoundButton, checked) -> tripContact.setUnsubscribe(checked));

        final String unsubscribeBold = getString(R.string.email_subscribe_bold);
        final String unsubscribePrivacy = getString(R.string.email_subscribe_privacy);
        final String unsubscribeMsg = getString(R.string.email_subscribe_description);
        final int indexPrivacy = unsubscribeMsg.indexOf(unsubscribePrivacy);
        final int indexBold = unsubscribeMsg.indexOf(unsubscribeBold);

        final SpannableString str = new SpannableString(unsubscribeMsg);
        str.setSpan(new StyleSpan(Typeface.BOLD), indexBold, indexBold + unsubscribeBold.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(clickablePrivacyPolicy, indexPrivacy, indexPrivacy + unsubscribePrivacy.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.palette_teal)), indexPrivacy,
                indexPrivacy + unsubscribePrivacy.length(), 0);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the privacy link would do nothing.
        subscriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        subscriptionTextView.setText(str);
    }

    /**
     * The null check on the first-name field makes this return false before initView has run.
     * Contact fields count only when they exist (passenger 0), and an infant also needs a valid
     * travels-with choice.
     */
    public boolean isNameFilledIn() {
        return firstNameEditTextHolder != null && firstNameEditTextHolder.isValid()
                && familyNameEditTextHolder.isValid()
                && titleSpinnerHolder.isValid()
                && dateTextViewHolder.isValid()
                && genderSpinnerHolder.isValid()
                && (emailEditText == null || emailEditText.isValid())
                && (phoneNumberEditText == null || phoneNumberEditText.isValid())
                && (areaCityCodeEditText == null || areaCityCodeEditText.isValid())
                && (countrySpinner == null || countrySpinner.isValid())
                && !(passenger.getType() == TypePassenger.INFANT && !travelsWithSpinnerHolder.isValid());
    }

    /**
     * Returns false with no passenger. Otherwise it combines the checks with non-short-circuit &
     * so that every field validator runs and shows its own error, even after an earlier one
     * failed.
     */
    @Override
    public boolean isValid() {
        if (passenger == null) {
            return false;
        }

        boolean isValid;

        // After a server rejection of the frequent-flyer number, resetting would clear that server
        // error, so the validator is kept as it is.
        if (!isFFNumberInvalidatedByServer) {
            resetValidator();
        }

        isValid = super.isValid();

        if (TypePassenger.INFANT == passenger.getType()) {
            isValid &= validate(isValid, travelsWithSpinnerHolder);
        }

        // While the server rejection stands, the gold number is left out of local validation so
        // its server error stays shown. Otherwise it is checked with the regex validator built in
        // resetValidator.
        if (isFFNumberInvalidatedByServer) {
            isValid = isValid & isValid(isValid, redressNumberEditTextHolder);
        } else {
            isValid = isValid & isValid(isValid, redressNumberEditTextHolder, goldFrequentNumberTextHolder);
        }

        // Contact fields and the combined phone check apply only to passenger 0, the only form
        // that has those views.
        if (passenger.getPassengerId() == 0) {
            isValid = isValid & isValid(isValid, emailEditText, countrySpinner, areaCityCodeEditText, phoneNumberEditText);
            isValid = isValid & PhoneNumberValidator.validatePhoneNumber(countrySpinner, areaCityCodeEditText,
                    phoneNumberEditText, phoneNumberErrorView);
        }

        return isValid;
    }

    /**
     * Validation is also needed when any contact field on passenger 0's form has content. && binds
     * tighter than ||, so the contact checks apply only when the passenger ID is 0.
     */
    @Override
    public boolean needValidate() {
        return super.needValidate() || passenger.getPassengerId() == 0 && (
                fieldNotEmpty(emailEditText)
                        ||
                        fieldNotEmpty(countrySpinner)
                        ||
                        fieldNotEmpty(areaCityCodeEditText)
                        ||
                        fieldNotEmpty(phoneNumberEditText)
        );
    }

    /**
     * Rebuilds the frequent-flyer number validator from the selected program's regex and error
     * message. The message gets one argument when the two values parsed from the regex are equal,
     * and two otherwise: 9 and 9 give {9}, while 8 and 10 give {8, 10}. The field is required only
     * when it already has text, so an empty number passes.
     */
    private void resetValidator() {
        if (goldFrequentNumberTextHolder == null)
            return;

        goldFrequentNumberTextHolder.clearErrors();

        /* valid by regex str for button check frequent number */
        final Object fp = programTextHolder.getSelectedObject();
        if (fp instanceof FrequentFlyerProgram) {
            final FrequentFlyerProgram frequentFlyerProgram = (FrequentFlyerProgram) fp;
            final BaseValidator v = new RegexValidator(
                    frequentFlyerProgram.getRegex(),
                    frequentFlyerProgram.getErrorResId());
            final String regex = frequentFlyerProgram.getRegex();
            final int firstValue = PriceUtils.parseFirstPlaceholder(regex);
            final int secondValue = PriceUtils.parseMaxLength(regex);
            v.setMessageArgs(firstValue == secondValue ? new Integer[]{
                    secondValue
            } : new Integer[]{
                    firstValue,
                    secondValue
            });
            goldFrequentNumberTextHolder.setValidator(v);
            goldFrequentNumberTextHolder.setRequired(fieldNotEmpty(goldFrequentNumberTextHolder));
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no parent fragment, the fragment field stays null.
        if (getParentFragment() != null) {
            fragment = (BaseEIPassengerDetailsFragment) getParentFragment();
        }
    }


    /**
     * Mirrors the save-profile checkbox into the passenger as it changes; updateView installs it
     * only for logged-in users who may use profiles.
     */
    private final CompoundButton.OnCheckedChangeListener isSavedCheckedListener = (compoundButton, checked) -> passenger.setSaved(compoundButton.isChecked());
    /**
     * Returns when the fragment is detached from a context, since both the tracker and getString
     * need one.
     */
    private final View.OnClickListener onOpenSavedProfileListListener = view -> {
        if(getContext() == null) return;
        if (getSavedProfileScreenName() > 0) {
            AnalyticsTracker.from(getContext()).trackScreen(getString(getSavedProfileScreenName()));
            CacheHelper.Companion.getInstance().setPendingCount(getSavedProfileScreenName());
        }
    };
    /**
     * Runs on both gaining and losing focus, copying the current name fields into the passenger so
     * the parent can refresh the passenger titles at once.
     */
    private final View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(final View v, final boolean hasFocus) {
            final String firstName = firstNameEditTextHolder.toString();
            passenger.setFirstName(firstName);

            final String familyName = familyNameEditTextHolder.toString();
            passenger.setFamilyName(familyName);

            fragment.updateTitles();
        }
    };

    /**
     * Copies a saved profile into the passenger. Position 0 reads the account's own customer data,
     * and position n reads related traveler n - 1, so position 3 reads
     * getRelatedTravelers().get(2). Names, title, gender, loyalty IDs, assistance, the first
     * redress document ID and the birth date are copied.
     */
    private void setSavedProfile(final int position, final Passenger passenger) {
        String firstName, familyName, profileIndex, birthDate, gender, goldCircleNumber, programID, nameTitle, documentID;

        final Customer customer = fragment.getCustomer();

        List<PhysChallName> physChallNames = null;

        if (position == 0) {
            firstName = customer.getPersonNames().get(0).getGivenNames().get(0);
            familyName = customer.getPersonNames().get(0).getSurname();
            profileIndex = PROFILE_INDEX;
            birthDate = customer.getBirthDate();
            gender = customer.getGender();
            final CustLoyalty custLoyalty = customer.getCustLoyalty();
            if (custLoyalty != null) {
                passenger.setProgramID(custLoyalty.getProgramID());
                goldCircleNumber = custLoyalty.getMembershipID();
                programID = custLoyalty.getProgramID();
            } else {
                goldCircleNumber = null;
                programID = null;
            }
            physChallNames = customer.getPhysChallNames();
            // Takes the first name title when there is one and clears the title otherwise.
            if (customer.getPersonNames().get(0).getNameTitles() != null && customer.getPersonNames().get(0).getNameTitles().size() != 0) {
                nameTitle = customer.getPersonNames().get(0).getNameTitles().get(0);
            } else {
                nameTitle = null;
            }

            documentID = null;
            // Only the first document whose type is REDRESS supplies the redress number; with
            // none, the number is cleared.
            for (final Document document : customer.getDocuments()) {
                if (document.getDocType() != DocType.REDRESS) {
                    continue;
                }
                documentID = document.getDocID();
                break;
            }
        } else {
            final RelatedTraveler traveler = fragment.getCustomer().getRelatedTravelers().get(position - 1);
            firstName = traveler.getPersonName().getGivenNames().get(0);
            familyName = traveler.getPersonName().getSurname();
            profileIndex = traveler.getUniqueID().getId();
            birthDate = traveler.getBirthDate();
            gender = traveler.getGender();
            goldCircleNumber = traveler.getMembershipID();
            programID = traveler.getProgramID();
            physChallNames = traveler.getPhysChallNames();
            if (!physChallNames.isEmpty() && physChallNames.get(0) != null && !TextUtils.isEmpty(physChallNames.get(0).getValue())) {
                passenger.setAssistanceNeeded(physChallNames.get(0).getValue());
            } else {
                passenger.setAssistanceNeeded(null);
            }
            if (traveler.getPersonName().getNameTitles() != null && traveler.getPersonName().getNameTitles().size() != 0) {
                nameTitle = traveler.getPersonName().getNameTitles().get(0);
            } else {
                nameTitle = null;
            }

            documentID = null;
            for (final Document document : traveler.getDocuments()) {
                if (document.getDocType() != DocType.REDRESS) {
                    continue;
                }
                documentID = document.getDocID();
                break;
            }
        }

        // The passenger gets the first assistance entry's value, or null when the list is empty or
        // that entry is null or blank.
        initAssistanceNeeded(passenger, physChallNames);


        passenger.setGoldCircleNumber(goldCircleNumber);
        passenger.setProgramID(programID);
        passenger.setFirstName(firstName);
        passenger.setFamilyName(familyName);
        passenger.setProfileIndex(profileIndex);
        passenger.setGender(gender);
        passenger.setRedressNumber(documentID);
        passenger.setTitle(nameTitle);

        // Any parse failure, whatever its cause, is logged and leaves the birth date cleared
        // rather than holding an old value.
        try {
            passenger.setBirthDate(DateUtils.getFormats().getBirthDateFormat().parse(birthDate));
        } catch (final Exception e) {
            ExceptionLogger.logException(e);
            passenger.setBirthDate(null);
        }
    }

    private void initAssistanceNeeded(Passenger passenger, List<PhysChallName> physChallNames) {
        if (physChallNames.isEmpty() || physChallNames.get(0) == null ||
                TextUtils.isEmpty(physChallNames.get(0).getValue())) {
            passenger.setAssistanceNeeded(null);
        } else {
            passenger.setAssistanceNeeded(physChallNames.get(0).getValue());
        }
    }

    /**
     * Shows the stored saved profile's name in the spinner and hides the save-profile group once a
     * profile is in use.
     */
    private void setSavedTitle(final Passenger passenger) {
        final String savedProfileName = passenger.getSavedProfile();
        if (!TextUtils.isEmpty(savedProfileName)) {
            // pos may be an out-of-range stored position, since getSelectionItemByName returns it
            // when no name matches. In that case getItem would be asked for a missing index.
            final int pos = getSelectionItemByName(savedProfileName);
            if (pos >= 0) {
                final RelatedTraveler item = passengerSpinnerAdapter.getItem(pos);
                savedProfileSpinnerHolder.setText(
                        getString(
                                R.string.passenger_details_saved_passenger_name_pattern,
                                item.getPersonName().getGivenNames().get(0),
                                item.getPersonName().getSurname()));
                saveProfileGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebinds the adapter to the cached list without rebuilding it, and restores the spinner text
     * while this form still holds a selected traveler. The guardian refresh runs even when no
     * adapter exists.
     */
    public void updateSavedProfiles() {
        if (passengerSpinnerAdapter != null) {
            passengerSpinnerAdapter.setTravelers(relatedTravelersWithCustomer);
            if (relatedTraveler != null && relatedTraveler.isAlreadySelected()) {
                savedProfileSpinnerHolder.setText(
                        getString(
                                R.string.passenger_details_saved_passenger_name_pattern,
                                relatedTraveler.getPersonName().getGivenNames().get(0),
                                relatedTraveler.getPersonName().getSurname()));
            }
        }
        updateGuardian();
    }

    @Override
    protected Date getPassportExpireMinDate() {
        return null;
    }

    /**
     * True when the booking counts at least one young adult.
     */
    private static boolean hasYongAdults(final BookFlight bookFlight) {
        return bookFlight.getPassengerNumbers().getNumYoungAdults() > 0;
    }

    /**
     * Lowers the selection flag before dropping the reference, so the profile can be chosen again
     * on another passenger's form.
     */
    public void clearTraveler() {
        if (relatedTraveler != null) {
            relatedTraveler.setAlreadySelected(false);
            relatedTraveler = null;
        }
    }


    /**
     * Handles saved-profile spinner choices. A saved entry is accepted only when no form already
     * holds it and its birth date fits this passenger type at the nearest departure. Otherwise the
     * text goes back to the current choice or to blank.
     */
    private final AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onNothingSelected(AdapterView<?> spinner) {
        }

        @Override
        public void onItemSelected(AdapterView<?> spinner, View view, int position, long id) {
            // The last item of the spinner is not a saved passenger
            final boolean isSavedPassenger = (position != spinner.getCount() - 1);
            if (isSavedPassenger) {

                final RelatedTraveler item = passengerSpinnerAdapter.getItem(position);
                if (item != null) {

                    if (item.isAlreadySelected() || !DateUtils.isDateWithinPassengerRange(
                            item.getBirthDate(), passenger.getType(), nearestDepart)) {
                        if (relatedTraveler != null) {
                            savedProfileSpinnerHolder.setText(relatedTraveler.getPersonName().getGivenNames().get(0) + " " +
                                    relatedTraveler.getPersonName().getSurname());
                        } else {
                            savedProfileSpinnerHolder.setText("");
                        }
                    } else {
                        // The previous choice is released first. Its text is cleared only when it
                        // sat after the first entry of the cached list.
                        if (relatedTraveler != null) {
                            relatedTraveler.setAlreadySelected(false);
                            if (relatedTravelersWithCustomer.indexOf(relatedTraveler) > 0) {
                                savedProfileSpinnerHolder.setText("");
                            }
                        }
                        relatedTraveler = item;
                        // Builds the "<given name> <surname>:<index>" form that
                        // getSavedProfileName and getSavedProfilePosition split, for example "Ann
                        // Lee:2".
                        String name = relatedTraveler.getPersonName().getGivenNames().get(0) + " " +
                                relatedTraveler.getPersonName().getSurname()
                                + ":" + relatedTravelersWithCustomer.indexOf(item);

                        relatedTraveler.setAlreadySelected(true);

                        // The stored name must be set before setDisplayValuesForViews, which looks
                        // it up again. The profile data must be copied before the redraw, and the
                        // fields are saved last so the passenger keeps the redrawn values.
                        passenger.setSavedProfile(name);
                        setSavedProfile(position, passenger);
                        setDisplayValuesForViews();
                        savedProfileSpinnerHolder.setText(getSavedProfileName(name));
                        saveFieldsData();

                        // The first automatic selection on passenger 0's form skips validation, so
                        // errors do not show before the user edits anything; every later selection
                        // validates.
                        if (passenger.getPassengerId() == 0 && isFirstTime) {
                            isFirstTime = false;
                        } else {
                            isValid();
                        }
                    }
                }

            } else {
                // Choosing the last entry clears the form, the chosen traveler and the passenger
                // data.
                cleanView();
                clearTraveler();
                clearPassenger();
            }

            // The save-profile offer is hidden only for a logged-in user on a saved entry;
            // choosing the last entry or being logged out shows it.
            saveProfileGroup.setVisibility((AccountStorageUtils.isAuthorized() && isSavedPassenger) ? View.GONE : View.VISIBLE);

            fragment.updateTitles();
        }

    };
    /**
     * Consumed by the first saved-profile selection on passenger 0's form.
     */
    private boolean isFirstTime = true;

    /**
     * Fills the infant's travels-with spinner from passengersWith. A choice sets the guardian,
     * shows "selector text + guardian RPH", stores that text as travelWith and fills the guardian
     * name. It then saves the fields and tells the parent to clear conflicting guardian use, move
     * position and refresh titles.
     */
    private void initInfant() {
        travelsWithSpinnerHolder.setAdapter(new PassengerAdapter(
                getActivity(), passengersWith));
        travelsWithSpinnerHolder
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(final AdapterView<?> parent,
                                               final View view, final int position, final long id) {
                        final Object item = parent.getAdapter().getItem(position);
                        if (item instanceof Passenger) {
                            final String selectedText = getString(R.string.passenger_details_selector)
                                    + " " + ((Passenger) item).getRph();
                            travelsWithSpinnerHolder.setText(selectedText);
                            passenger.setGuardian(((Passenger) item));
                            travelsWithSpinnerHolder.setText(selectedText);
                            travelsWithSpinnerHolder.setSelectedObject(selectedText);

                            passenger.setTravelWith(travelsWithSpinnerHolder.toString());
                            if (!TextUtils.isEmpty(passenger.getGuardian().getFirstName()) && !TextUtils.isEmpty(passenger.getGuardian().getFamilyName())) {
                                guardianNameEditTextHolder
                                        .setText(passenger.getGuardian().getFirstName()
                                                + " " + passenger.getGuardian().getFamilyName());
                            } else {
                                // Without a full guardian name, the tapped row's own text is used,
                                // which requires the adapter's row views to be FloatLabelView
                                // instances.
                                guardianNameEditTextHolder
                                        .setText(((FloatLabelView) view).getText());
                            }
                            saveFieldsData();
                            fragment.clearByGuardian((Passenger) item, passenger);
                            fragment.changePosition(position);
                            fragment.updateTitles();
                        }
                    }

                    @Override
                    public void onNothingSelected(
                            final AdapterView<?> arg0) {
                    }
                });
    }

    /**
     * Before initView the checkbox is null, so only the base fields are saved. After it, the saved
     * flag and, when a trip contact exists, its e-mail, prefix, number and country are written
     * back.
     */
    @Override
    public void saveFieldsData() {
        super.saveFieldsData();

        if (isSavedHolder == null) {
            return;
        }

        passenger.setSaved(isSavedHolder.isChecked());

        if (tripContact != null) {
            tripContact.setEmail(emailEditText.toString());
            tripContact.setPrefix(areaCityCodeEditText.toString());
            tripContact.setMobileNumber(phoneNumberEditText.toString());
            tripContact.setCountry(countrySpinner.toString());
        }
    }


    /**
     * Rebinds the saved-profile adapter, then, for logged-in users who may use profiles, syncs the
     * spinner text and save controls with the stored saved-profile name. The text is rewritten
     * only when the spinner's current position differs from the stored one.
     */
    @Override
    public void setDisplayValuesForViews() {
        super.setDisplayValuesForViews();

        if (passengerSpinnerAdapter != null) {
            passengerSpinnerAdapter.setTravelers(relatedTravelersWithCustomer);
        }


        if (fragment.profileCanUsed() && AccountStorageUtils.isAuthorized()) {
            final String savedProfileName = passenger.getSavedProfile();
            if (!TextUtils.isEmpty(savedProfileName)) {
                final int pos = getSelectionItemByName(savedProfileName);
                if (savedProfileSpinnerHolder.getSelectedItemPosition() >= 0
                        && pos >= 0 && savedProfileSpinnerHolder
                        .getSelectedItemPosition() != pos) {
                    if (savedProfileSpinnerHolder.getAdapter() instanceof RelatedTravelerAdapter) {
                        final RelatedTraveler item = ((RelatedTravelerAdapter) savedProfileSpinnerHolder
                                .getAdapter()).getItem(pos);
                        savedProfileSpinnerHolder.setText(
                                getString(
                                        R.string.passenger_details_saved_passenger_name_pattern,
                                        item.getPersonName().getGivenNames().get(0),
                                        item.getPersonName().getSurname()));
                    }
                }
                saveProfileGroup.setVisibility(View.GONE);
            } else {
                // With no stored profile the reference to the traveler is dropped, and the spinner
                // and save offer are reset for a fresh entry.
                relatedTraveler = null;
                savedProfileSpinnerHolder.setText("");
                saveProfileGroup.setVisibility(View.VISIBLE);
            }
            isSavedHolder.setChecked(passenger.isSaved());
        }

        if (TypePassenger.INFANT.equals(passenger.getType())) {
            // Infants never request assistance: the field is hidden, shows the list's first entry
            // and holds no selected value.
            assistanceNeededSpinnerHolder.setVisibility(View.GONE);
            assistanceNeededSpinnerHolder.setText(this.getResources()
                    .getStringArray(R.array.passenger_details_assistance_needed_list)[0]);
            assistanceNeededSpinnerHolder.setSelectedObject(null);
        } else {
            assistanceNeededSpinnerHolder.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLayoutInflated(View view) {
        // Re-applies the stored contact values to passenger 0's fields after the layout is
        // inflated.
        if (passenger.getPassengerId() == 0) {
            setTripContactValues();
        }
    }

    @Override
    protected long getNearestDepart() {
        return bookFlight.getDepartureDateTime();
    }

    /**
     * Builds the saved-profile spinner from a fresh copy of the parent's list, but only when a
     * customer exists, then applies the visibility and required rules. For example, a UK-route
     * young adult on a route without redress gets date of birth and gender shown and required.
     */
    public void updateView() {
        int newVisibility;
        String displayVal;

        final Customer customer = fragment.getCustomer();

        if (customer != null) {
            List<RelatedTraveler> savedProfileList = getSavedProfileList();

            passengerSpinnerAdapter = new RelatedTravelerAdapter(savedProfileList, getResources(),
                    LayoutInflater.from(getActivity()), passenger.getType());

            // The departure reference is taken only when the booking has journeys; otherwise
            // nearestDepart keeps its previous value.
            if (bookFlight.getAirJourneys() != null && !bookFlight.getAirJourneys().isEmpty()) {
                nearestDepart = getNearestDepart();
                passengerSpinnerAdapter.setNearestDepart(nearestDepart);
            }

            savedProfileSpinnerHolder.setAdapter(passengerSpinnerAdapter);
            savedProfileSpinnerHolder.setOnItemSelectedListener(onItemSelectedListener);
            savedProfileSpinnerHolder.setOuterClickListener(onOpenSavedProfileListListener);
            savedProfileSpinnerHolder.setVisibility(View.VISIBLE);
        } else {
            savedProfileSpinnerHolder.setVisibility(View.GONE);
        }


        setSavedTitle(passenger);

        if (fragment.profileCanUsed() && AccountStorageUtils.isAuthorized()) {
            saveProfile.setVisibility(View.VISIBLE);
            isSavedHolder.setVisibility(View.VISIBLE);
            isSavedHolder.setOnCheckedChangeListener(isSavedCheckedListener);
        } else {
            saveProfile.setVisibility(View.GONE);
            isSavedHolder.setVisibility(View.GONE);
        }


        newVisibility = View.GONE;

        // The passenger duty tax section appears only on a UK route, for a non-adult passenger, in
        // a booking with at least one young adult.
        if (bookFlight.isUkRoute() && !TypePassenger.ADULT.equals(passenger.getType())) {
            if (hasYongAdults(bookFlight)) {
                newVisibility = View.VISIBLE;
            }
        }

        passengerDutyTaxLayout.setVisibility(newVisibility);


        programTextHolder.setVisibility(View.VISIBLE);
        travelsWithSpinnerHolder.setVisibility(View.GONE);
        guardianNameEditTextHolder.setVisibility(View.GONE);
        dateTextViewHolder.setVisibility(View.GONE);

        // This decision replaces the transatlantic check made in initView.
        newVisibility = bookFlight.isCanadaUSABarbados() ? View.VISIBLE : View.GONE;

        redressNumberLayout.setVisibility(newVisibility);

        // The travels-with text is read before initInfant replaces the adapter, then restored as
        // the selected object so an earlier guardian choice is kept.
        displayVal = travelsWithSpinnerHolder.toString();

        boolean isInfant = TypePassenger.INFANT.equals(passenger.getType());
        if (isInfant) {
            initInfant();

            if (!displayVal.isEmpty()) {
                travelsWithSpinnerHolder.setSelectedObject(displayVal);
            }
        }

        newVisibility = isInfant ? View.VISIBLE : View.GONE;

        travelsWithSpinnerHolder.setVisibility(newVisibility);
        guardianNameEditTextHolder.setVisibility(newVisibility);

        // Both fields are driven by the redress layout's current visibility, so they must be set
        // after it.
        initDobField(redressNumberLayout.getVisibility() == View.VISIBLE, isInfant);
        initGenderField(redressNumberLayout.getVisibility() == View.VISIBLE);

        if (passenger.getPassengerId() == 0) {
            // The country spinner shows the chosen country's phone code through
            // phone_code_prefix_pattern instead of the country name.
            countrySpinner.setAdapter(new CountryAdapter(getActivity(), true, false));
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (countrySpinner.getSelectedObject() != null) {
                        countrySpinner.setText(getString(R.string.phone_code_prefix_pattern,
                                ((Country) countrySpinner.getSelectedObject()).getPhoneCode()));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            contactInfoGroup.setVisibility(View.VISIBLE);

            // Validators are added each time updateView runs for passenger 0, before the stored
            // contact values are filled in.
            emailEditText.addValidator(new EmailValidator());
            phoneNumberEditText.addValidator(new MinLengthValidator(
                    (getResources().getInteger(R.integer.min_length_text))));
            areaCityCodeEditText.addValidator(new MinLengthValidator(
                    (getResources().getInteger(R.integer.min_phone_length))));

            setTripContactValues();
        }
    }

    /**
     * Shows the stored country by its phone code with any "+" removed, so "+44" becomes "44" and
     * Country.getCountryByPhoneCode("44") is selected. An empty country clears both the selection
     * and the text.
     */
    private void setTripContactValues() {
        if (!TextUtils.isEmpty(tripContact.getCountry())) {
            String phoneCode = tripContact.getCountry().replace("+", "");
            Country country = Country.getCountryByPhoneCode(phoneCode);
            String phoneCodeText = getResources().getString(R.string.passenger_details_country_code_with_prefix, phoneCode);
            countrySpinner.setSelectedObject(country);
            countrySpinner.setText(phoneCodeText);
        } else {
            countrySpinner.setSelectedObject(null);
            countrySpinner.setText(null);
        }
        emailEditText.setText(tripContact.getEmail());
        areaCityCodeEditText.setText(tripContact.getPrefix());
        phoneNumberEditText.setText(tripContact.getMobileNumber());
    }

    /**
     * Gender is shown and required when redress applies, or for a young adult on a UK route.
     */
    private void initGenderField(boolean redressVisible) {
        final boolean isGenderEnabled = redressVisible ||
                bookFlight.isUkRoute() && TypePassenger.YOUNG_ADULT.equals(passenger.getType());
        initVisibilityField(genderSpinnerHolder, isGenderEnabled);
    }

    /**
     * Date of birth is shown and required for infants, when redress applies, or for a young adult
     * on a UK route.
     */
    private void initDobField(final boolean isUSOrCanadaRoute, final boolean isInfant) {
        final boolean isDobEnabled = isInfant || isUSOrCanadaRoute ||
                bookFlight.isUkRoute() && TypePassenger.YOUNG_ADULT.equals(passenger.getType());
        initVisibilityField(dateTextViewHolder, isDobEnabled);
    }

    /**
     * Tying required to visibility keeps a hidden field from failing validation.
     */
    private void initVisibilityField(final FloatLabelView field, final boolean isEnabled) {
        field.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        field.setRequired(isEnabled);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Swaps in a new passenger and its guardian, then redraws. Field values are applied before
     * updateView, which rebuilds the spinner and visibility rules.
     */
    public void updatePassenger(final Passenger passenger) {
        this.passenger = passenger;
        guardian = passenger.getGuardian();
        setDisplayValuesForViews();
        updateView();
    }

    /**
     * Lighter refresh than updatePassenger: it reloads the saved-profile list and title but does
     * not redraw the other fields.
     */
    public void updateSavedPassengers(Passenger passenger) {
        this.passenger = passenger;
        guardian = passenger.getGuardian();
        if (passengerSpinnerAdapter != null) {
            passengerSpinnerAdapter.setTravelers(getSavedProfileList());
            passengerSpinnerAdapter.notifyDataSetChanged();
        }
        setSavedTitle(passenger);
    }

    /**
     * Needed before an infant's form is built, because initInfant wraps this list in the adapter.
     */
    public void setPassengersWith(final List<Passenger> passengersWith) {
        this.passengersWith = passengersWith;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    /**
     * Must be set before initView on passenger 0's form, which writes the subscription choice and
     * SMS response into it.
     */
    public void setTripContact(TripContact tripContact) {
        this.tripContact = tripContact;
    }

    /**
     * Read once, in initContactBySMS; setting it after initView has no visible effect.
     */
    public void setSmsResponse(SmsResponse smsResponse) {
        this.smsResponse = smsResponse;
    }
}
