/*
 * Edits a passenger's residence and passport details, redress number, frequent flyer program and
 * number, and assistance needed. onCreate reads whether the frequent flyer pair may be edited.
 * onCreateView takes the passenger and program array from the arguments, lets initViews bind
 * fields and validators, then lets fillFields copy the passenger into them. The save menu item
 * runs saveAction, which checks connectivity and the fields and may validate the frequent flyer
 * number remotely. onValidateFrequentFlierNumberResponse then writes the fields back into the same
 * passenger object and hands it to ProfileActivity as a back event.
 */
package com.ixtabex.profile.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.Event2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.validation.BaseValidator;
import com.ixtabex.core.validation.DefaultValidationChain;
import com.ixtabex.core.validation.MinLengthValidator;
import com.ixtabex.core.validation.RegexValidator;
import com.ixtabex.core.view.adapter.CountryAdapter;
import com.ixtabex.core.view.adapter.FrequentFlyerProgramAdapter;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.MinDatePickerField;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.ValidateAerClubNumberUseCase;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.ProfileEvent;
import com.ixtabex.profile.event.AdvancePassengerInfoEvent;
import com.ixtabex.search.model.details.Passenger;

import java.util.Date;
import java.util.Objects;

import ui.menu.DefaultActionBarController;

public class ProfileAdvancePassengerInfoFragment extends BaseIxtaBexFragment {

    /**
     * Taken from the arguments and changed in place by fillPassenger before being sent back. When
     * it is null, fillFields leaves every field empty and saveAction never saves.
     */
    private Passenger passenger;
    /**
     * May be null or empty; hasLoyaltyPrograms guards each use that would dereference it, and
     * findProgramByCode relies on that guard.
     */
    private FrequentFlyerProgram[] programs;
    private FloatLabelView residenceCountry;
    private FloatLabelView passportCountry;
    private FloatLabelView passportNumber;
    private FloatLabelView passportExpiry;
    private FloatLabelView redressNumber;
    private FloatLabelView programView;
    private TextView programLoadingErrorView;
    private FloatLabelView goldFrequentNumber;
    private FloatLabelView assistanceNeededSpinner;

    /**
     * Overwritten in onCreate. Without arguments it becomes false, so the saved frequent flyer
     * pair is locked.
     */
    private boolean isFrequentFlyerEditable = true;

    /**
     * Uses the spinner position directly as an index into programs and caps the number field at
     * the chosen program's maximum length.
     */
    private final AdapterView.OnItemSelectedListener programSelectionListener = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            FrequentFlyerProgram selectedProgram = programs[pos];
            setFrequentNumberPrefixAndLimit(selectedProgram);
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * The program branch depends on the getAjbFfnProfile flag. With it on, a saved program is
     * selected only when both code and number are saved, and an unknown code with both saved gives
     * the read-only view. With it off, any saved code is looked up, and an unknown one is written
     * as raw text before the read-only view. With no programs, the read-only view is always used.
     */
    private void fillFields() {
        if (passenger != null) {
            final String countryOfResidence = passenger.getCountryOfResidence();
            if (!TextUtils.isEmpty(countryOfResidence)) {
                residenceCountry.setSelectedObject(Country.getCoutryByCode(countryOfResidence));
            }
            final String passportCountryCode = passenger.getPassportCountry();
            if (!TextUtils.isEmpty(passportCountryCode)) {
                passportCountry.setSelectedObject(Country.getCoutryByCode(passportCountryCode));
            }
            passportNumber.setText(passenger.getPassportNumber());
            final String passportExpire = passenger.getPassportExpire();
            if (!TextUtils.isEmpty(passportExpire)) {
                final String formattedPassportExpire = DateUtils.reformatShortServiceDateWithDash(passportExpire);
                passportExpiry.setText(formattedPassportExpire);
            }
            redressNumber.setText(passenger.getRedressNumber());
            String savedLoyaltyProgram = passenger.getProgramID();
            String savedGoldFrequentNumber = passenger.getGoldFrequentNumber();

            if (hasLoyaltyPrograms()) {
                programView.setAdapterWithDefault(new FrequentFlyerProgramAdapter(getActivity(), programs), true);
                programView.setOnItemSelectedListener(programSelectionListener);
                // A saved number is shown and, when editing is not allowed, both the number and
                // the program picker are disabled.
                if (!TextUtils.isEmpty(savedGoldFrequentNumber)) {
                    goldFrequentNumber.setText(savedGoldFrequentNumber);
                    goldFrequentNumber.setEnabled(isFrequentFlyerEditable);
                    programView.setEnabled(isFrequentFlyerEditable);
                }
                if (ConfigsProvider.getInstance().getConfig().getAjbFfnProfile()) {
                    boolean isSavedDataFilled = !TextUtils.isEmpty(savedLoyaltyProgram) && !TextUtils.isEmpty(savedGoldFrequentNumber);
                    FrequentFlyerProgram curProgram = isSavedDataFilled ? findProgramByCode(savedLoyaltyProgram) : null;
                    if (curProgram != null) {
                        programView.setSelectedObject(curProgram);
                        setFrequentNumberPrefixAndLimit(curProgram);
                    } else if (isSavedDataFilled) {
                        showReadOnlyFFNData(savedLoyaltyProgram, savedGoldFrequentNumber);
                    }
                } else if (!TextUtils.isEmpty(savedLoyaltyProgram)) {
                    FrequentFlyerProgram curProgram = findProgramByCode(savedLoyaltyProgram);
                    if (curProgram != null) {
                        programView.setSelectedObject(curProgram);
                        setFrequentNumberPrefixAndLimit(curProgram);
                    } else {
                        programView.setText(savedLoyaltyProgram);
                        showReadOnlyFFNData(savedLoyaltyProgram, savedGoldFrequentNumber);
                    }
                }
            } else {
                showReadOnlyFFNData(savedLoyaltyProgram, savedGoldFrequentNumber);
            }
            assistanceNeededSpinner.setText(passenger.getAssistanceNeeded());
        }
    }

    /**
     * Copies the views back into passenger, skipping unset countries and an empty passport number.
     * Expiry and redress are always overwritten, even with empty text. Program and number are
     * written only while the number field is enabled, so the combined text from
     * showReadOnlyFFNData is never stored.
     */
    private void fillPassenger() {
        Object selectedResidenceCountry = residenceCountry.getSelectedObject();
        if (selectedResidenceCountry != null) {
            passenger.setCountryOfResidence(((Country) selectedResidenceCountry).getCode());
        }
        Object selectedPassportCountry = passportCountry.getSelectedObject();
        if (selectedPassportCountry != null) {
            passenger.setPassportCountry(((Country) selectedPassportCountry).getCode());
        }
        if (!TextUtils.isEmpty(passportNumber.toString())) {
            passenger.setPassportNumber(passportNumber.toString());
        }
        passenger.setPassportExpire(DateUtils.reformatDashToShortServiceDateAlt(passportExpiry.toString()));
        passenger.setRedressNumber(redressNumber.toString());
        // A frequent flyer number was already saved, so the passenger is flagged for deletion
        if (!TextUtils.isEmpty(passenger.getGoldFrequentNumber())) {
            passenger.setDeletePassenger(true);
        }
        if (goldFrequentNumber.isEnabled()) {
            passenger.setGoldCircleNumber(goldFrequentNumber.toString());

            if (programView.getSelectedObject() != null) {
                passenger.setProgramID(((FrequentFlyerProgram) programView.getSelectedObject()).getCode());
            }
        }
        passenger.setAssistanceNeeded(assistanceNeededSpinner.toString());
    }

    /**
     * Linear scan for the first program whose code equals the given one exactly, case included;
     * null when none matches. Dereferences programs, so it must only run when hasLoyaltyPrograms
     * is true.
     */
    @Nullable
    private FrequentFlyerProgram findProgramByCode(@NonNull final String code) {
        for (FrequentFlyerProgram program : programs) {
            if (code.equals(program.getCode())) {
                return program;
            }
        }
        return null;
    }

    private boolean hasLoyaltyPrograms() {
        return programs != null && programs.length > 0;
    }

    /**
     * Every text field is marked required with the default chain, but isAllFieldsFilled validates
     * a group only once it has text, so "required" applies only after the user starts that group.
     */
    private void initViews(final View layout) {
        residenceCountry = layout.findViewById(R.id.residence_country_et);
        passportCountry = layout.findViewById(R.id.passport_country_et);
        passportNumber = layout.findViewById(R.id.passport_number_et);
        passportExpiry = layout.findViewById(R.id.passport_expiry_tv);
        redressNumber = layout.findViewById(R.id.redress_number_et);
        // Casts the host activity to ProfileActivity, so this fragment only works inside that
        // activity.
        layout.findViewById(R.id.redress_number_help).setOnClickListener(view -> ((ProfileActivity) getActivity()).handleLinkEvent(ProfileEvent.REDRESS_NUMBER_WHAT_THIS_LINK));
        programView = layout.findViewById(R.id.program);
        programLoadingErrorView = layout.findViewById(R.id.program_error);
        goldFrequentNumber = layout.findViewById(R.id.gold_number_et);
        assistanceNeededSpinner = layout.findViewById(R.id.assistance_needed_spinner);
        assistanceNeededSpinner.setVisibility(View.VISIBLE);

        residenceCountry.setAdapter(new CountryAdapter(getActivity(), false, false));
        passportCountry.setAdapter(new CountryAdapter(getActivity(), false, false));

        passportNumber.setRequired(true);
        passportCountry.setRequired(true);
        passportExpiry.setRequired(true);
        goldFrequentNumber.setRequired(true);
        redressNumber.setRequired(true);

        passportNumber.addValidator(new DefaultValidationChain());
        passportCountry.addValidator(new DefaultValidationChain());
        passportExpiry.addValidator(new DefaultValidationChain());
        goldFrequentNumber.addValidator(new DefaultValidationChain());
        redressNumber.addValidator(new DefaultValidationChain());

        // The passport number also needs at least the number of characters given by the
        // min_passport_text resource.
        passportNumber.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_passport_text)));

        // Binds the expiry field to a date picker built with the current date.
        MinDatePickerField pf = new MinDatePickerField(new Date(), "", null);
        pf.bindDatePicker(passportExpiry);

    }

    /**
     * Replaces the number field's validator with one built from the selected program's regex. The
     * number is required only while its field is enabled. Each check uses &= instead of a
     * short-circuit, so every started field is validated and shows its error in one pass.
     */
    private boolean isAllFieldsFilled() {
        boolean result = true;

        if (programView.getSelectedObject() != null) {
            FrequentFlyerProgram curProgram = (FrequentFlyerProgram) programView.getSelectedObject();
            BaseValidator validator = new RegexValidator(curProgram.getRegex(), curProgram.getErrorResId());
            // Message arguments come from the lengths parsed from the regex. A minimum and maximum
            // of 8 give {8}; a minimum of 6 and a maximum of 10 give {6, 10}.
            if (ConfigsProvider.getInstance().getConfig().getAjbFfnProfile() && goldFrequentNumber.isEnabled()) {
                String regex = curProgram.getRegex();
                int minAerClubLength = PriceUtils.parseFirstPlaceholder(regex);
                int maxAerClubLength = PriceUtils.parseMaxLength(regex);
                Integer[] range = minAerClubLength == maxAerClubLength ? new Integer[]{maxAerClubLength} :
                        new Integer[]{minAerClubLength, maxAerClubLength};
                validator.setMessageArgs(range);
            }
            goldFrequentNumber.setValidator(validator);
            goldFrequentNumber.setRequired(goldFrequentNumber.isEnabled());
        }
        //at least one of fields should be filled
        if (passportNumber.getTextLength() != 0 || passportCountry.getTextLength() != 0 || passportExpiry.getTextLength() != 0) {
            // If any of passport number, country or expiry has text, all three are validated.
            // Filling only the country therefore fails on the empty number and expiry.
            result &= passportNumber.validateAndTrim();
            result &= passportCountry.validateAndTrim();
            result &= passportExpiry.validateAndTrim();
        }

        if (goldFrequentNumber.getTextLength() != 0) {
            result &= goldFrequentNumber.validateAndTrim();
        }
        if (redressNumber.getTextLength() != 0) {
            result &= redressNumber.validateAndTrim();
        }

        return result;
    }

    /**
     * Checks if FFN was updated and new validation needed
     *
     * @param newProgramCode newly selected loyalty program code
     * @param newFFN         newly entered FFN
     * @return true if updated
     */
    private boolean isFFNUpdated(@Nullable String newProgramCode, @Nullable String newFFN) {
        // Objects.equals treats two nulls as equal. A change to either the program code or the
        // number counts as an update.
        final String currentProgramCode = passenger.getProgramID();
        final String currentFFN = passenger.getGoldFrequentNumber();
        return !Objects.equals(currentProgramCode, newProgramCode) || !Objects.equals(currentFFN, newFFN);
    }

    /**
     * Checks if remote FFN validation needed
     *
     * @param loyaltyProgramCode loyalty program code
     * @param frequentFlyerNumber FFN
     * @return true if remote validation is needed
     */
    private boolean isRemoteValidationNeeded(@Nullable String loyaltyProgramCode, @Nullable String frequentFlyerNumber) {
        // Remote checking is skipped when there are no programs, the number field is locked,
        // either value is empty, or the pair matches what the passenger already holds. For
        // example, saving an unchanged pair goes straight to the success path.
        return hasLoyaltyPrograms()
                && goldFrequentNumber.isEnabled()
                && !TextUtils.isEmpty(loyaltyProgramCode)
                && !TextUtils.isEmpty(frequentFlyerNumber)
                && isFFNUpdated(loyaltyProgramCode, frequentFlyerNumber);
    }

    /**
     * A null error means success: the fields are copied into passenger and it is sent under
     * "PROFILE_FRAGMENT_CALLBACK" with the UPDATE_PASSENGER action. Status code 4 marks the number
     * as not matching the passenger; any other error marks it invalid, and the screen stays open.
     */
    private void onValidateFrequentFlierNumberResponse(@Nullable ServiceError error) {
        if (error == null) { // Validation successful
            fillPassenger();
            Bundle bundle = new Bundle();
            bundle.putParcelable("PROFILE_FRAGMENT_CALLBACK", new AdvancePassengerInfoEvent(AdvancePassengerInfoEvent.Action.UPDATE_PASSENGER, passenger));
            ((ProfileActivity) getActivity()).handleEventWithParams(Event2.BACK_EVENT, bundle);
        } else {
            if (error.getStatusCode() == 4) {
                goldFrequentNumber.setError(R.string.message_aerclub_number_mismatch);
            } else {
                goldFrequentNumber.setError(R.string.message_aerclub_number_invalid);
            }
        }
    }

    /**
     * Without a connection, a message is shown and nothing is validated or saved. When validation
     * fails or passenger is null, the method returns silently and the field errors stay visible.
     */
    private void saveAction() {
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            InternetActionManager.getExisting().showNoInternetMessage(null);
            return;
        }
        if (isAllFieldsFilled() && passenger != null) {
            final FrequentFlyerProgram selectedLoyalty = (FrequentFlyerProgram) programView.getSelectedObject();
            final String selectedLoyaltyCode = selectedLoyalty != null ? selectedLoyalty.getCode() : null;
            final String enteredFrequentFlyer = goldFrequentNumber.toString();

            // The remote check runs only with the getAjbFfnProfile flag on. Otherwise the fields
            // go straight to the success handler.
            if (ConfigsProvider.getInstance().getConfig().getAjbFfnProfile() && isRemoteValidationNeeded(selectedLoyaltyCode, enteredFrequentFlyer)) {
                // The progress dialog opened here is closed in both callbacks before the response
                // is handled.
                InternetActionManager.getExisting().showProgressDialog();

                final ValidateAerClubNumberUseCase useCase = new ValidateAerClubNumberUseCase();
                final IxtaBexResponseListener<Void> listener = new IxtaBexResponseListener<Void>() {
                    @Override
                    public void onFailure(@Nullable Void carrier, @NonNull ServiceError error) {
                        InternetActionManager.getExisting().hideProgressDialog();
                        onValidateFrequentFlierNumberResponse(error);
                    }

                    @Override
                    public void onSuccess(@Nullable Void data) {
                        InternetActionManager.getExisting().hideProgressDialog();
                        onValidateFrequentFlierNumberResponse(null);
                    }
                };
                // The check sends the program code and number with the passenger's first and
                // family names.
                useCase.invoke(selectedLoyaltyCode, enteredFrequentFlyer, passenger.getFirstName(), passenger.getFamilyName(), listener);
            } else {
                onValidateFrequentFlierNumberResponse(null);
            }
        }
    }

    /**
     * Without a program, the default limit comes from the frequent_flyer_length resource.
     */
    private void setFrequentNumberPrefixAndLimit(@Nullable final FrequentFlyerProgram curProgram) {
        if (curProgram == null) {
            goldFrequentNumber.setMaxLength(getResources().getInteger(R.integer.frequent_flyer_length));
        } else {
            goldFrequentNumber.setMaxLength(curProgram.getMaxLength());
        }
    }

    /**
     * Always disables the number field, so fillPassenger keeps the stored pair. When both values
     * exist, the picker and error are hidden and the field shows "number program"; "123456 AB" is
     * 9 characters, so the limit becomes 9 and nothing is cut off. Otherwise the disabled picker
     * and the profile program error text are shown.
     */
    private void showReadOnlyFFNData(String savedLoyaltyProgram, String savedGoldFrequentNumber) {
        boolean isSavedDataFilled = !TextUtils.isEmpty(savedLoyaltyProgram) && !TextUtils.isEmpty(savedGoldFrequentNumber);
        programView.setEnabled(false);
        programView.setVisibility(isSavedDataFilled ? View.GONE : View.VISIBLE);
        programLoadingErrorView.setVisibility(isSavedDataFilled ? View.GONE : View.VISIBLE);
        goldFrequentNumber.setEnabled(false);
        if (isSavedDataFilled) {
            String frequentFlyerNumber = String.format("%s %s", savedGoldFrequentNumber, savedLoyaltyProgram);
            goldFrequentNumber.setMaxLength(frequentFlyerNumber.length());
            goldFrequentNumber.setText(frequentFlyerNumber);
        } else {
            programLoadingErrorView.setText(getString(R.string.program_error_profile));
        }
    }

    @Override
    public int getScreenName() {
        return R.string.MyProfile_AdvancedInfo;
    }

    @Override
    protected ActionBarController getActionBarController() {
        // A new controller is created on each call, holding this fragment and its activity.
        return new DefaultActionBarController((BaseIxtaBexActivity) getActivity(), this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // True only when arguments exist and the "frequentFlyerEditable" key is missing or true.
        isFrequentFlyerEditable = getArguments() != null && getArguments().getBoolean("frequentFlyerEditable", true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Enables the options menu whose save item leads to saveAction.
        setHasOptionsMenu(true);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // Read in onCreateView, before initViews and fillFields, which need the passenger and
            // programs in place.
            passenger = bundle.getParcelable("selectedPassenger");
            programs = (FrequentFlyerProgram[]) bundle.getParcelableArray("loyaltyPrograms");
        }
        View layout = inflater.inflate(R.layout.profile_advance_passenger_info_layout, container, false);

        initViews(layout);
        fillFields();
        return layout;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The save item is consumed here; every other item goes to the base class.
        if (item.getItemId() == R.id.save_action) {
            saveAction();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the advanced info title and turns off the navigation drawer each time the screen
        // resumes.
        getActionBarController().setTitle(R.string.profile_advanced_info);
        getActionBarController().disableDrawer();
    }

}
