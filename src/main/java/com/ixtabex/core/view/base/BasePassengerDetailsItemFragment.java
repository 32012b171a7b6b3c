package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.validation.BaseValidator;
import com.ixtabex.core.validation.MinLengthValidator;
import com.ixtabex.core.validation.RegexValidator;
import com.ixtabex.core.view.adapter.CountryAdapter;
import com.ixtabex.core.view.adapter.FrequentFlyerProgramAdapter;
import com.ixtabex.core.view.custom.MinDatePickerField;
import com.ixtabex.core.view.custom.PassengerBirthDatePicker;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.core.view.custom.view.PrefixFloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.PhysChallNameEnum;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ui.form.ScrollToInvalidFieldHelper;

/**
 * One page of the passenger details pager: the form of one passenger. It reads the booking
 * ("bookFlight") and the passenger ("selectedPassenger") from its arguments, together with the
 * loyalty programmes ("ARG_LOYALTY_PROGRAMS"); the layout is inflated from a stub when the view is
 * created, the common fields (names, title, gender, birth date, guardian, saved profile,
 * assistance, frequent flyer programme and number, redress, passport and residence) are bound by
 * initView, filled from the passenger by setDisplayValuesForViews and written back by
 * saveFieldsData. Fields a layout does not have stay null and are skipped.
 */
public abstract class BasePassengerDetailsItemFragment extends BaseIxtaBexFragment {

    public static final String ARG_BOOK_FLIGHT = "bookFlight";
    public static final String ARG_SELECTED_PASSENGER = "selectedPassenger";
    public static final String ARG_LOYALTY_PROGRAMS = "ARG_LOYALTY_PROGRAMS";

    protected Passenger passenger;
    protected BookFlight bookFlight;
    /**
     * The adult an infant travels with; null for other passengers and until one is chosen.
     */
    protected Passenger guardian;
    /**
     * The loyalty programmes the number can be entered for; null when they could not be loaded.
     */
    protected List<FrequentFlyerProgram> programs;
    /**
     * Departure time the birth date ranges are measured from.
     */
    protected long nearestDepart;
    /**
     * Set when the server rejected the frequent flyer number, so local validation keeps that
     * error until the number changes.
     */
    protected boolean isFFNumberInvalidatedByServer;
    protected ScrollToInvalidFieldHelper scrollToFirstInvalidFieldHelper = new ScrollToInvalidFieldHelper();
    protected PassengerBirthDatePicker dialog;

    protected ScrollView scrollView;
    protected FloatLabelView firstNameEditTextHolder;
    protected FloatLabelView familyNameEditTextHolder;
    protected FloatLabelView titleSpinnerHolder;
    protected FloatLabelView genderSpinnerHolder;
    protected FloatLabelView dateTextViewHolder;
    protected FloatLabelView travelsWithSpinnerHolder;
    protected FloatLabelView guardianNameEditTextHolder;
    protected FloatLabelView savedProfileSpinnerHolder;
    protected FloatLabelView assistanceNeededSpinnerHolder;
    protected FloatLabelView programTextHolder;
    protected PrefixFloatLabelView goldFrequentNumberTextHolder;
    protected FloatLabelView redressNumberEditTextHolder;
    protected FloatLabelView countryOfNationalityFloatTextView;
    protected FloatLabelView passportNumber;
    protected FloatLabelView passportExpireDate;
    protected FloatLabelView residenceCountry;
    protected FloatLabelView residenceNumber;
    /**
     * Contact fields; only the layouts with a contact block (the lead passenger) bind them.
     */
    protected FloatLabelView emailEditText;
    protected FloatLabelView countrySpinner;
    protected FloatLabelView areaCityCodeEditText;
    protected FloatLabelView phoneNumberEditText;
    protected TextView phoneNumberErrorView;
    protected TextView programErrorView;
    protected TextView secureFlightPrivacyTextView;
    protected View redressNumberLayout;
    protected View passengerDutyTaxLayout;
    protected View passportLayout;

    // Hooks of the screens

    protected abstract CharSequence getProgramLoadingErrorMessage();

    /**
     * Screen name tracked when the redress help is opened.
     */
    public abstract int getRedressScreenName();

    /**
     * Earliest passport expiry date accepted; null when the form asks for no passport.
     */
    @Nullable
    protected abstract Date getPassportExpireMinDate();

    protected String getPassportMinErrorMessage() {
        return getString(R.string.passport_expire_error_msg_departure);
    }

    /**
     * The departure the passenger's age is measured at.
     */
    protected long getNearestDepart() {
        return bookFlight != null ? bookFlight.getDepartureDateTime() : System.currentTimeMillis();
    }

    protected void initBirthdayDialog() {
        dialog = new PassengerBirthDatePicker();
    }

    protected boolean validateBirthDate(String birthDate, long departDateTime) {
        return DateUtils.isDateWithinPassengerRange(birthDate, passenger.getType(), departDateTime);
    }

    /**
     * Called once the form is bound and filled.
     */
    protected void onLayoutInflated(View view) {
    }

    // Lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            if (bookFlight == null) {
                bookFlight = BundleValueCache.getFromBundle(args, ARG_BOOK_FLIGHT, BookFlight.class);
            }
            if (passenger == null) {
                passenger = args.getParcelable(ARG_SELECTED_PASSENGER);
            }
            Parcelable[] loyaltyPrograms = args.getParcelableArray(ARG_LOYALTY_PROGRAMS);
            if (loyaltyPrograms != null) {
                programs = new ArrayList<>();
                for (Parcelable program : loyaltyPrograms) {
                    if (program instanceof FrequentFlyerProgram) {
                        programs.add((FrequentFlyerProgram) program);
                    }
                }
            }
        }
        if (passenger != null) {
            guardian = passenger.getGuardian();
        }
        nearestDepart = getNearestDepart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.passenger_details_item_with_stub, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewStub stub = view.findViewById(R.id.stub);
        if (stub != null) {
            View form = stub.inflate();
            initView(form);
            setDisplayValuesForViews();
            onLayoutInflated(form);
        }
    }

    // Binding

    protected void initView(View view) {
        scrollView = view instanceof ScrollView ? (ScrollView) view : view.findViewById(R.id.passenger_details_scroll_view);
        firstNameEditTextHolder = view.findViewById(R.id.first_name_et);
        familyNameEditTextHolder = view.findViewById(R.id.family_name_et);
        titleSpinnerHolder = view.findViewById(R.id.title_spinner);
        genderSpinnerHolder = view.findViewById(R.id.gender_spinner);
        dateTextViewHolder = view.findViewById(R.id.birth_date_tv);
        travelsWithSpinnerHolder = view.findViewById(R.id.travels_with_et);
        guardianNameEditTextHolder = view.findViewById(R.id.guardian_name_et);
        savedProfileSpinnerHolder = view.findViewById(R.id.saved_profile_spinner);
        assistanceNeededSpinnerHolder = view.findViewById(R.id.assistance_needed_spinner);
        programTextHolder = view.findViewById(R.id.program);
        programErrorView = view.findViewById(R.id.program_error);
        goldFrequentNumberTextHolder = view.findViewById(R.id.gold_number_et);
        redressNumberEditTextHolder = view.findViewById(R.id.redress_number_et);
        redressNumberLayout = view.findViewById(R.id.redress_number_layout);
        passengerDutyTaxLayout = view.findViewById(R.id.passenger_item_duty_tax);
        passportLayout = view.findViewById(R.id.passport_layout);
        countryOfNationalityFloatTextView = view.findViewById(R.id.county_of_nationality);
        passportNumber = view.findViewById(R.id.passport_number_et);
        passportExpireDate = view.findViewById(R.id.passport_expiry_tv);
        residenceCountry = view.findViewById(R.id.residence_country_et);
        residenceNumber = view.findViewById(R.id.residence_number);
        secureFlightPrivacyTextView = view.findViewById(R.id.secure_flight_privacy);

        int minNameLength = getResources().getInteger(R.integer.min_length_text);
        if (firstNameEditTextHolder != null) {
            firstNameEditTextHolder.setRequired(true);
            firstNameEditTextHolder.addValidator(new MinLengthValidator(minNameLength));
        }
        if (familyNameEditTextHolder != null) {
            familyNameEditTextHolder.setRequired(true);
            familyNameEditTextHolder.addValidator(new MinLengthValidator(minNameLength));
        }
        if (titleSpinnerHolder != null) {
            titleSpinnerHolder.setRequired(true);
            titleSpinnerHolder.setAdapter(new ArrayAdapter<>(requireContext(),
                    android.R.layout.simple_list_item_1, getResources().getStringArray(getTitlesArray())));
        }
        if (genderSpinnerHolder != null) {
            genderSpinnerHolder.setAdapter(new ArrayAdapter<>(requireContext(),
                    android.R.layout.simple_list_item_1, new String[]{
                    getString(R.string.passenger_details_gender_male),
                    getString(R.string.passenger_details_gender_female)}));
        }
        if (dateTextViewHolder != null) {
            initBirthdayDialog();
            if (dialog != null && passenger != null) {
                dialog.setPassengerType(passenger.getType());
                dialog.setDepartureTime(nearestDepart);
                dialog.bindDatePicker(dateTextViewHolder);
            }
        }
        if (programTextHolder != null && programs != null && !programs.isEmpty()) {
            programTextHolder.setAdapter(new FrequentFlyerProgramAdapter(requireContext(),
                    programs.toArray(new FrequentFlyerProgram[0])));
            programTextHolder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                    Object selected = parent.getAdapter().getItem(position);
                    FrequentFlyerProgram program = selected instanceof FrequentFlyerProgram
                            ? (FrequentFlyerProgram) selected : null;
                    setFrequentNumberPrefixAndLimit(program);
                    // Another programme makes an earlier server rejection obsolete.
                    isFFNumberInvalidatedByServer = false;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        View redressHelp = view.findViewById(R.id.redress_number_help);
        if (redressHelp != null) {
            redressHelp.setOnClickListener(v -> showRedressHelp());
        }
        if (countryOfNationalityFloatTextView != null) {
            countryOfNationalityFloatTextView.setAdapter(new CountryAdapter(getActivity(), false, false));
        }
        if (residenceCountry != null) {
            residenceCountry.setAdapter(new CountryAdapter(getActivity(), false, false));
        }
        if (passportNumber != null) {
            passportNumber.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_passport_text)));
        }
        if (passportExpireDate != null) {
            Date minDate = getPassportExpireMinDate();
            if (minDate != null) {
                new MinDatePickerField(minDate, getPassportMinErrorMessage(), null).bindDatePicker(passportExpireDate);
            }
        }
    }

    /**
     * Infants and children get their own, shorter title lists.
     */
    private int getTitlesArray() {
        if (passenger != null && passenger.getType() == TypePassenger.INFANT) {
            return R.array.passenger_details_title_infant_list;
        }
        if (passenger != null && passenger.getType() == TypePassenger.CHILD) {
            return R.array.passenger_details_title_children_list;
        }
        return R.array.passenger_details_title_list;
    }

    private void showRedressHelp() {
        if (getContext() == null) {
            return;
        }
        if (getRedressScreenName() > 0 && analytics != null) {
            analytics.trackScreen(getString(getRedressScreenName()));
        }
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.redress_help_title)
                .setMessage(R.string.redress_help_content)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // Values

    /**
     * Fills the form from the passenger.
     */
    protected void setDisplayValuesForViews() {
        if (passenger == null) {
            return;
        }
        setText(firstNameEditTextHolder, passenger.getFirstName());
        setText(familyNameEditTextHolder, passenger.getFamilyName());
        setText(titleSpinnerHolder, passenger.getTitle());
        setText(genderSpinnerHolder, passenger.getGender());
        if (dateTextViewHolder != null) {
            // The birth date picker writes the picked date straight into the tagged passenger.
            dateTextViewHolder.setTag(passenger);
            Date birthDate = passenger.getBirthDate();
            dateTextViewHolder.setText(birthDate != null ? DateUtils.getFormats().getDateFormat().format(birthDate) : null);
        }
        setText(travelsWithSpinnerHolder, passenger.getTravelWith());
        updateGuardian();
        setText(redressNumberEditTextHolder, passenger.getRedressNumber());
        if (assistanceNeededSpinnerHolder != null) {
            PhysChallNameEnum assistance = PhysChallNameEnum.find(passenger.getAssistanceNeeded());
            if (assistance != null) {
                assistance.getString(requireContext());
                assistanceNeededSpinnerHolder.setSelectedObject(assistance);
            }
        }
        setCountry(countryOfNationalityFloatTextView, passenger.getCountryOfCitizenship());
        setCountry(residenceCountry, passenger.getCountryOfResidence());
        setText(passportNumber, passenger.getPassportNumber());
        if (passportExpireDate != null && !TextUtils.isEmpty(passenger.getPassportExpire())) {
            passportExpireDate.setText(DateUtils.reformatShortServiceDateWithDash(passenger.getPassportExpire()));
        }
        fillFrequentFlyerFields();
    }

    /**
     * A known programme is selected with its prefix and length; with no programme the first one is
     * offered; a programme that is not in the list (or no list at all) is shown read-only.
     */
    private void fillFrequentFlyerFields() {
        if (programTextHolder == null || goldFrequentNumberTextHolder == null) {
            return;
        }
        if (checkIfUserDoNotHaveFrequentNumber()) {
            disableFrequentFlyerNumber();
            return;
        }
        FrequentFlyerProgram program = findProgram(passenger.getProgramID());
        if (program == null) {
            program = programs.get(0);
        }
        programTextHolder.setEnabled(true);
        programTextHolder.setVisibility(View.VISIBLE);
        programTextHolder.setSelectedObject(program);
        if (programErrorView != null) {
            programErrorView.setVisibility(View.GONE);
        }
        goldFrequentNumberTextHolder.setEnabled(true);
        setFrequentNumberPrefixAndLimit(program);
        goldFrequentNumberTextHolder.setText(passenger.getGoldFrequentNumber());
    }

    @Nullable
    private FrequentFlyerProgram findProgram(@Nullable String code) {
        if (programs == null || TextUtils.isEmpty(code)) {
            return null;
        }
        for (FrequentFlyerProgram program : programs) {
            if (program.getCode().equalsIgnoreCase(code)) {
                return program;
            }
        }
        return null;
    }

    /**
     * True when the number cannot be entered here: no programmes were loaded, or the passenger's
     * programme is not one of them.
     */
    protected boolean checkIfUserDoNotHaveFrequentNumber() {
        if (programs == null || programs.isEmpty()) {
            return true;
        }
        String programId = passenger != null ? passenger.getProgramID() : null;
        return !TextUtils.isEmpty(programId) && findProgram(programId) == null;
    }

    /**
     * Shows a saved number read-only as "number programme" and hides the programme picker; with
     * nothing saved, the picker stays visible, disabled, with the loading error under it.
     */
    protected void disableFrequentFlyerNumber() {
        if (programTextHolder == null || goldFrequentNumberTextHolder == null || passenger == null) {
            return;
        }
        String programId = passenger.getProgramID();
        String number = passenger.getGoldFrequentNumber();
        boolean hasSavedNumber = !TextUtils.isEmpty(programId) && !TextUtils.isEmpty(number);
        programTextHolder.setEnabled(false);
        programTextHolder.setVisibility(hasSavedNumber ? View.GONE : View.VISIBLE);
        goldFrequentNumberTextHolder.setEnabled(false);
        goldFrequentNumberTextHolder.setPrefix(null);
        if (hasSavedNumber) {
            String readOnly = String.format("%s %s", number, programId);
            goldFrequentNumberTextHolder.setMaxLength(readOnly.length());
            goldFrequentNumberTextHolder.setText(readOnly);
        }
        if (programErrorView != null) {
            programErrorView.setVisibility(hasSavedNumber ? View.GONE : View.VISIBLE);
            programErrorView.setText(getProgramLoadingErrorMessage());
        }
    }

    protected void setFrequentNumberPrefixAndLimit(@Nullable FrequentFlyerProgram program) {
        if (goldFrequentNumberTextHolder == null) {
            return;
        }
        if (program == null) {
            goldFrequentNumberTextHolder.setPrefix(null);
            goldFrequentNumberTextHolder.setMaxLength(getResources().getInteger(R.integer.frequent_flyer_length));
        } else {
            goldFrequentNumberTextHolder.setPrefix(program.getPrefix());
            goldFrequentNumberTextHolder.setMaxLength(program.getMaxLength());
        }
    }

    /**
     * Writes the form back into the passenger. Disabled frequent flyer fields hold read-only
     * data and are not copied.
     */
    public void saveFieldsData() {
        if (passenger == null) {
            return;
        }
        if (firstNameEditTextHolder != null) {
            passenger.setFirstName(firstNameEditTextHolder.toString());
        }
        if (familyNameEditTextHolder != null) {
            passenger.setFamilyName(familyNameEditTextHolder.toString());
        }
        if (titleSpinnerHolder != null) {
            passenger.setTitle(emptyToNull(titleSpinnerHolder.toString()));
        }
        if (genderSpinnerHolder != null && genderSpinnerHolder.getVisibility() == View.VISIBLE) {
            passenger.setGender(emptyToNull(genderSpinnerHolder.toString()));
        }
        if (dateTextViewHolder != null && dateTextViewHolder.getVisibility() == View.VISIBLE) {
            passenger.setBirthDate(parseBirthDate(dateTextViewHolder.toString()));
        }
        if (travelsWithSpinnerHolder != null && passenger.getType() == TypePassenger.INFANT) {
            passenger.setTravelWith(emptyToNull(travelsWithSpinnerHolder.toString()));
        }
        if (redressNumberEditTextHolder != null) {
            passenger.setRedressNumber(emptyToNull(redressNumberEditTextHolder.toString()));
        }
        if (assistanceNeededSpinnerHolder != null && assistanceNeededSpinnerHolder.getVisibility() == View.VISIBLE) {
            // The passenger keeps the service code; the "no assistance" row is a plain text.
            Object assistance = assistanceNeededSpinnerHolder.getSelectedObject();
            passenger.setAssistanceNeeded(assistance instanceof PhysChallNameEnum
                    ? ((PhysChallNameEnum) assistance).getType() : null);
        }
        if (programTextHolder != null && goldFrequentNumberTextHolder != null && goldFrequentNumberTextHolder.isEnabled()) {
            Object program = programTextHolder.getSelectedObject();
            String number = emptyToNull(goldFrequentNumberTextHolder.toString());
            passenger.setGoldFrequentNumber(number);
            passenger.setProgramID(number != null && program instanceof FrequentFlyerProgram
                    ? ((FrequentFlyerProgram) program).getCode() : null);
        }
        Country nationality = selectedCountry(countryOfNationalityFloatTextView);
        if (nationality != null) {
            passenger.setCountryOfCitizenship(nationality.getCode());
        }
        Country residence = selectedCountry(residenceCountry);
        if (residence != null) {
            passenger.setCountryOfResidence(residence.getCode());
        }
        if (passportNumber != null && !TextUtils.isEmpty(passportNumber.toString())) {
            passenger.setPassportNumber(passportNumber.toString());
        }
        if (passportExpireDate != null && !TextUtils.isEmpty(passportExpireDate.toString())) {
            passenger.setPassportExpire(DateUtils.reformatDashToShortServiceDateAlt(passportExpireDate.toString()));
        }
    }

    @Nullable
    private static Date parseBirthDate(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return DateUtils.getFormats().getDateFormat().parse(text);
        } catch (Exception e) {
            LogUtils2.logException(e);
            return null;
        }
    }

    @Nullable
    private static Country selectedCountry(@Nullable FloatLabelView view) {
        if (view == null) {
            return null;
        }
        Object selected = view.getSelectedObject();
        return selected instanceof Country ? (Country) selected : null;
    }

    private static void setCountry(@Nullable FloatLabelView view, @Nullable String code) {
        if (view != null && !TextUtils.isEmpty(code)) {
            Country country = Country.getCoutryByCode(code);
            if (country != null) {
                view.setSelectedObject(country);
            }
        }
    }

    private static void setText(@Nullable FloatLabelView view, @Nullable String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    @Nullable
    private static String emptyToNull(@Nullable String text) {
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * Shows the infant's guardian by name; the guardian's picker row text when the guardian has no
     * name yet.
     */
    public void updateGuardian() {
        if (passenger == null) {
            return;
        }
        guardian = passenger.getGuardian();
        if (guardianNameEditTextHolder == null || guardian == null) {
            return;
        }
        if (!TextUtils.isEmpty(guardian.getFirstName()) && !TextUtils.isEmpty(guardian.getFamilyName())) {
            guardianNameEditTextHolder.setText(guardian.getFirstName() + " " + guardian.getFamilyName());
        } else if (travelsWithSpinnerHolder != null) {
            guardianNameEditTextHolder.setText(travelsWithSpinnerHolder.toString());
        }
    }

    /**
     * Empties the form, e.g. when "new passenger" is picked instead of a saved profile.
     */
    public void cleanView() {
        for (FloatLabelView view : new FloatLabelView[]{firstNameEditTextHolder, familyNameEditTextHolder,
                titleSpinnerHolder, genderSpinnerHolder, dateTextViewHolder, redressNumberEditTextHolder,
                goldFrequentNumberTextHolder, passportNumber, passportExpireDate, residenceNumber}) {
            if (view != null) {
                view.setText(null);
                view.setSelectedObject(null);
                view.clearErrors();
            }
        }
        if (assistanceNeededSpinnerHolder != null) {
            assistanceNeededSpinnerHolder.setText(getResources()
                    .getStringArray(R.array.passenger_details_assistance_needed_list)[0]);
            assistanceNeededSpinnerHolder.setSelectedObject(null);
        }
        isFFNumberInvalidatedByServer = false;
    }

    /**
     * Forgets what was entered or taken from a profile; the passenger keeps its place in the
     * booking (id, type, reference, guardian).
     */
    public void clearPassenger() {
        if (passenger == null) {
            return;
        }
        passenger.setFirstName(null);
        passenger.setFamilyName(null);
        passenger.setTitle(null);
        passenger.setGender(null);
        passenger.setBirthDate(null);
        passenger.setRedressNumber(null);
        passenger.setAssistanceNeeded(null);
        passenger.setGoldFrequentNumber(null);
        passenger.setProgramID(null);
        passenger.setProfileIndex(null);
        passenger.setSavedProfile(null);
        passenger.setSaved(false);
    }

    // Validation

    /**
     * Validates every visible field so each shows its error; the first invalid one is remembered
     * for scrollToItem.
     */
    public boolean isValid() {
        if (passenger == null) {
            return false;
        }
        scrollToFirstInvalidFieldHelper.reset();
        boolean valid = isValid(true, firstNameEditTextHolder, familyNameEditTextHolder, titleSpinnerHolder,
                genderSpinnerHolder, dateTextViewHolder);
        if (dateTextViewHolder != null && dateTextViewHolder.getVisibility() == View.VISIBLE
                && !dateTextViewHolder.isEmptyText()
                && !validateBirthDate(dateTextViewHolder.toString(), nearestDepart)) {
            dateTextViewHolder.setError(R.string.date_of_birth_unchanged_dialog_message);
            if (valid) {
                scrollToFirstInvalidFieldHelper.scrollTo(dateTextViewHolder);
            }
            valid = false;
        }
        if (isFFNumberInvalidatedByServer && goldFrequentNumberTextHolder != null) {
            // The server's rejection stands until the number or the programme changes.
            if (valid) {
                scrollToFirstInvalidFieldHelper.scrollTo(goldFrequentNumberTextHolder);
            }
            valid = false;
        } else if (goldFrequentNumberTextHolder != null && goldFrequentNumberTextHolder.isEnabled()
                && fieldNotEmpty(goldFrequentNumberTextHolder)) {
            Object program = programTextHolder != null ? programTextHolder.getSelectedObject() : null;
            if (program instanceof FrequentFlyerProgram) {
                FrequentFlyerProgram frequentFlyerProgram = (FrequentFlyerProgram) program;
                BaseValidator validator = new RegexValidator(frequentFlyerProgram.getRegex(),
                        frequentFlyerProgram.getErrorResId());
                int min = PriceUtils.parseFirstPlaceholder(frequentFlyerProgram.getRegex());
                int max = PriceUtils.parseMaxLength(frequentFlyerProgram.getRegex());
                validator.setMessageArgs(min == max ? new Integer[]{max} : new Integer[]{min, max});
                goldFrequentNumberTextHolder.setValidator(validator);
            }
            valid &= validate(valid, goldFrequentNumberTextHolder);
        }
        return valid;
    }

    /**
     * A page needs validating as soon as anything was entered on it.
     */
    public boolean needValidate() {
        return fieldNotEmpty(firstNameEditTextHolder) || fieldNotEmpty(familyNameEditTextHolder)
                || fieldNotEmpty(titleSpinnerHolder) || fieldNotEmpty(dateTextViewHolder)
                || fieldNotEmpty(goldFrequentNumberTextHolder) || fieldNotEmpty(redressNumberEditTextHolder);
    }

    /**
     * Validates the visible ones of the given fields (null ones are skipped) on top of the
     * running result.
     */
    protected boolean isValid(boolean isValid, FloatLabelView... floatLabelViews) {
        List<FloatLabelView> present = new ArrayList<>();
        for (FloatLabelView view : floatLabelViews) {
            if (view != null) {
                present.add(view);
            }
        }
        return scrollToFirstInvalidFieldHelper.validateFields(isValid, present.toArray(new FloatLabelView[0]));
    }

    protected boolean validate(boolean isAddToScroll, FloatLabelView floatLabelView) {
        if (floatLabelView == null) {
            return isAddToScroll;
        }
        return scrollToFirstInvalidFieldHelper.validateField(isAddToScroll, floatLabelView);
    }

    protected boolean fieldNotEmpty(@Nullable FloatLabelView floatLabelView) {
        return floatLabelView != null && floatLabelView.getVisibility() == View.VISIBLE
                && !floatLabelView.isEmptyText();
    }

    /**
     * Scrolls the form to the first field the last validation found invalid.
     */
    public void scrollToItem() {
        if (scrollView != null) {
            scrollToFirstInvalidFieldHelper.scrollToFirstInvalidField(scrollView);
        }
    }

    // Frequent flyer number checked by the server

    /**
     * A typed, editable number that changed since it was last accepted (or was rejected) is
     * checked by the server before the screen continues.
     */
    public boolean isFFNValidationNeeded() {
        if (goldFrequentNumberTextHolder == null || passenger == null || !goldFrequentNumberTextHolder.isEnabled()
                || goldFrequentNumberTextHolder.isEmptyText()) {
            return false;
        }
        String number = goldFrequentNumberTextHolder.toString();
        Object program = programTextHolder != null ? programTextHolder.getSelectedObject() : null;
        String programId = program instanceof FrequentFlyerProgram ? ((FrequentFlyerProgram) program).getCode() : null;
        return isFFNumberInvalidatedByServer
                || !TextUtils.equals(number, passenger.getLastFrequentFlyerNumber())
                || !TextUtils.equals(programId, passenger.getLastProgramID());
    }

    public void cleanValidatedByServerFlag() {
        isFFNumberInvalidatedByServer = false;
    }

    public void clearFrequentFlierNumber() {
        if (goldFrequentNumberTextHolder != null) {
            goldFrequentNumberTextHolder.setText("");
        }
        if (passenger != null) {
            passenger.setGoldFrequentNumber(null);
        }
    }

    /**
     * Shows the server's rejection on the number field and keeps it until the number changes.
     */
    public void indicateInvalidFrequentFlierNumber(@StringRes int errorMessage) {
        isFFNumberInvalidatedByServer = true;
        if (goldFrequentNumberTextHolder != null) {
            goldFrequentNumberTextHolder.setError(errorMessage);
            scrollToFirstInvalidFieldHelper.scrollTo(goldFrequentNumberTextHolder);
        }
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public String getPassengerRPH() {
        return passenger != null ? passenger.getRph() : null;
    }
}
