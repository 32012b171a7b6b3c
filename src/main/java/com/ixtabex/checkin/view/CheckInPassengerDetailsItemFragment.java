/*
 * Drives one passenger's check-in details form as the view half of a presenter that onCreate
 * builds: the presenter pushes field values, visibility, required and enabled state through the
 * many setters, and reads the user's input back through the getters. User actions such as choosing
 * a nationality, a residency type or a card type, or flipping the Canadian resident switch, are
 * forwarded to the presenter, which then calls back into the setters. isValid always runs
 * resetValidator first so that required flags and error texts match the current choices, then
 * checks every field group in turn. getPassengerApis turns the booking's or passenger's document
 * entries into a filled, renumbered list built from the current field values. A nested holder runs
 * the optional health-contact block with its own validation and reuse-address callback, and a
 * small holder keeps the views of each inflated confirmation row.
 */
package com.ixtabex.checkin.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.ixtabex.checkin.adapter.AssistanceAdapter;
import com.ixtabex.checkin.adapter.ResidencyTypeAdapter;
import com.ixtabex.checkin.callback.CheckInFormListener;
import com.ixtabex.checkin.callback.ServiceCallback;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.checkin.presenter.CheckInPassengerDetailsPresenter;
import com.ixtabex.checkin.utils.ApiInfoUtils2;
import com.ixtabex.checkin.utils.PassengerCheckInUtils;
import com.ixtabex.checkin.view.uct.SingleFieldPhoneNumber;
import com.ixtabex.checkin.view.uct.UctInfoAcknowledgementView;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.model.FrequentFlyerProgramLegacy;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ClickEvent;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.validation.BaseValidator;
import com.ixtabex.core.validation.DefaultValidationChain;
import com.ixtabex.core.validation.EmailValidator;
import com.ixtabex.core.validation.MinLengthValidator;
import com.ixtabex.core.validation.PhoneNumberValidator;
import com.ixtabex.core.validation.RegexValidator;
import com.ixtabex.core.validation.SameNumberValidator;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.TextChangeListener;
import com.ixtabex.core.view.adapter.CountryAdapter;
import com.ixtabex.core.view.adapter.FrequentFlyerProgramLegacyAdapter;
import com.ixtabex.core.view.adapter.StateAdapter;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.ei.BaseAdvancePassengerDetailsItemFragment;
import com.ixtabex.core.view.custom.ValidateEditText;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.CardHolderNameDetails;
import com.ixtabex.network.model.CdcPaxInfo;
import com.ixtabex.network.model.CountryName;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.PassengerFlightInfo;
import com.ixtabex.network.model.PassengerInfo;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.State;
import com.ixtabex.network.model.StateProv;
import com.ixtabex.network.model.StreetNmbr;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.PhysChallNameEnum;
import com.ixtabex.search.model.USAState;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import checkin.contract.PassengerDetailsContract.PassengerDetailsActions;
import checkin.contract.PassengerDetailsContract.PassengerDetailsActions.AdvisoryState;
import checkin.contract.PassengerDetailsContract.PassengerDetailsView;

import ui.form.ScrollToInvalidFieldHelper;

import kotlin.jvm.functions.Function2;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import constants.TermsConstants;

public class CheckInPassengerDetailsItemFragment extends BaseAdvancePassengerDetailsItemFragment implements PassengerDetailsView {

    /**
     * Bundle key for a string list that onCreate reads and hands to the presenter; when the
     * fragment has no arguments the presenter receives null instead.
     */
    public static final String ARGS_UCT_COUNTRY_CODE = "ARGS_UCT_COUNTRY_CODE";
    /**
     * Bundle key for the analytics screen name; initView reads it with "" as the default, and
     * every click event, the health-contact holder and the acknowledgement view report under that
     * value.
     */
    public static final String ARGS_SCREEN_NAME_KEY = "args_analytics_screen_name";
    /**
     * Position of the non-resident entry in the residency type list; the selection listener and
     * updateFields both compare against it, so it has to match the order of the options the
     * adapter shows.
     */
    private static final int NON_US_RESIDENT_ITEM_INDEX = 2;
    /**
     * Created in onCreate, attached in onViewCreated and stopped in onDestroy, so no view callback
     * that uses it can run before onCreate.
     */
    private PassengerDetailsActions presenter;

    protected TextView phoneNumberError;
    protected TextView usPrimaryPhoneNumberError;
    protected TextView usSecondaryPhoneNumberError;
    protected View usContactLayout;
    protected TextView residencyTitle;
    protected FloatLabelView usPrimaryAreaCityCode;
    protected FloatLabelView usPrimaryPhoneNumber;
    protected FloatLabelView usSecondaryPhoneNumber;
    protected FloatLabelView usSecondaryAreaCityCode;
    protected FloatLabelView usPrimaryAccessCodeSpinner;
    protected FloatLabelView usSecondaryAccessCodeSpinner;
    protected FloatLabelView countryAccessCodeSpinner;
    protected FloatLabelView phoneNumber;
    protected FloatLabelView areaCityCode;
    protected FloatLabelView cardType;
    protected FloatLabelView emergencyFirstName;
    protected FloatLabelView emergencyFamilyName;
    protected LinearLayout destinationAddressLayout;
    protected FloatLabelView destinationAddressLine1;
    protected FloatLabelView destinationAddressCity;
    protected FloatLabelView destinationAddressZip;
    protected FloatLabelView destinationAddressCountry;
    protected FloatLabelView destinationAddressState;
    protected CheckBox sameAddressCheckBox;
    protected SwitchCompat canadianResidentSwitch;
    /**
     * Optional listener for the destination address. initView installs the address focus and
     * selection listeners only when it is already set, and every other use checks it for null
     * first.
     */
    protected ServiceCallback nonResidentCallback;
    /**
     * The health-contact holder receives this reference once, when initView builds it, so
     * setReuseAddressCallback has to be called before initView for the holder to use it.
     */
    CheckInFormListener reuseAddressCallback;
    protected FloatLabelView residencyTypeSpinner;
    /**
     * Residency options for the current nationality. The nationality listener recomputes it on
     * every selection, onNationalityChanged fills it only when it is still null, and
     * fieldsNeedToBeCleared reads its second entry.
     */
    private CharSequence[] residencyTypeArray;
    private String countryCode;
    /**
     * Updated only inside the enabled-or-blank branch of onNationalityChanged; resetValidator and
     * the Canadian switch logic read it, so it can lag behind the nationality spinner while the
     * residency selector is locked.
     */
    private String selectedNationalityCode;
    private TextView typeOfResidenceTextView;
    private LinearLayout emailLayout;
    private FloatLabelView emailAddress;
    private View usSecondaryPhoneNumberSplitFields;
    private ViewGroup uctInfoGroupView;
    private ViewGroup uctConfirmationGroupView;

    /**
     * Nationality code from the previous selection, written after onNationalityChanged has run so
     * that fieldsNeedToBeCleared and the reload check compare the old value with the new one.
     */
    private String previouslySelectedNationality;
    private UctInfoAcknowledgementView uctInfoAcknowledgementView;
    private String screenName;
    /**
     * One shared instance: isValid stores both the primary and the secondary number on it before
     * the fields validate, and addSecondNumberValidator chains it behind the secondary number's
     * other validators.
     */
    private SameNumberValidator sameNumberValidator = new SameNumberValidator();
    private CovidViewHolder covidViewHolder;
    private View usPrimaryPhoneLayout;
    private View usSecondaryPhoneLayout;
    private SingleFieldPhoneNumber usPrimaryPhoneNumberSingleField;
    private TextView usPrimaryPhoneNumberSingleFieldError;
    private SingleFieldPhoneNumber usSecondaryPhoneNumberSingleField;
    private TextView usSecondaryPhoneNumberSingleFieldError;
    private View usPrimaryPhoneNumberSplitFields;
    private View contactUsView;

    /**
     * Opens the privacy notice page in a terms fragment, with its own title and analytics screen
     * name; initSecureFlightPrivacy attaches it to the link text of the privacy message.
     */
    private final ClickableSpan callCenterClickListener = new ClickableSpan() {

        @Override
        public void onClick(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("webLink", TermsConstants.SECURE_FLIGHT_PRIVACY_URL);
            bundle.putInt("title", R.string.check_in_tsa_message_title);
            bundle.putInt("screenName", R.string.CHIN_Secure_Flight_Privacy_Notice);
            final Fragment fragment = new TermsAndConditionsFragment();
            fragment.setArguments(bundle);
            startFragment(fragment);
        }

    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Airport code to country code map; the same lookup is done again in fillCountries for
        // every segment.
        Map<String, String> countriesCode = CountryUtils.Companion.getInstance().getAirportCountryCodes();
        // Set country code for default phone number prefix
        countryCode = Country.IRELAND.getCode();
        // The emergency phone prefix follows the country of the first segment's departure airport;
        // without a booking, journeys or segments the default country stays. Whatever the map
        // returns for that airport becomes countryCode.
        if (bookFlight != null && bookFlight.getAirJourneys().size() > 0 && bookFlight.getAirJourneys().get(0).getAirsegments().size() > 0) {
            countryCode = countriesCode.get(bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportCode());
        }

        ArrayList<String> uctCountryCodes = null;
        // getArguments() returns null when no arguments were set; the catch turns that case into a
        // null list for the presenter rather than a crash.
        try {
            uctCountryCodes = getArguments().getStringArrayList(ARGS_UCT_COUNTRY_CODE);
        } catch (NullPointerException ignore) {
        }
        // The presenter receives the phone code derived above, the code list and the booking, and
        // keeps this fragment as its view.
        presenter = new CheckInPassengerDetailsPresenter(this, Country.getPhoneCodeByCountry(countryCode), uctCountryCodes, bookFlight);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with presenter.onAttach in onViewCreated and runs after the superclass has been
        // torn down.
        presenter.onStop();
    }



    @Override
    public void onResume() {
        super.onResume();
        // updateFields re-reports the non-resident state and reloads after a back navigation; the
        // frequent flyer number and program are then saved again as the passenger's last values.
        updateFields();
        copyLastFrequentFlyerNumber();

        // Clearing focus on the root stops a field from holding focus when the screen comes back,
        // which would otherwise fire the focus-based analytics and address listeners.
        if (getView() != null) {
            getView().clearFocus();
        }

    }



    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds validators to the destination, emergency contact and email fields, so those views
        // must already be found before this call.
        checkValidators();
        // Country codes are written onto every segment before the presenter attaches, so anything
        // the presenter reads from the booking already carries them.
        fillCountries();
        presenter.onAttach(getContext());
        // The presenter loads first, then the residency selector is emptied as the default state;
        // the empty text only sticks while the selector is enabled.
        presenter.showLoading();
        // Default state.
        clearResidencyTypeSpinner();

        if (getArguments() != null) {
            // get the passenger relation here
            RelatedTraveler relatedTraveler = getArguments().getParcelable("travelCompanion");
            presenter.onRelatedTravelerSelected(passenger, relatedTraveler, bookFlight.getDepartureDateTime());
        }
    }



    /**
     * Stamps the source and destination country code onto every segment of every journey; an
     * airport missing from the map gets null, since Map.get returns null for an absent key.
     */
    private void fillCountries() {
        Map<String, String> countriesCode = CountryUtils.Companion.getInstance().getAirportCountryCodes();
        for (AirJourney airJourney : bookFlight.getAirJourneys()) {
            for (Airsegment airsegment : airJourney.getAirsegments()) {
                airsegment.setSourceAirportCountryCode(countriesCode.get(airsegment.getSourceAirportCode()));
                airsegment.setDestinationAirportCountryCode(countriesCode.get(airsegment.getDestinationAirportCode()));
            }
        }
    }



    /**
     * Reports destination address edits to nonResidentCallback: text fields report when they lose
     * focus, spinners report on selection, each time with the view id, its text and its selected
     * object. initView calls this only when the callback is set.
     */
    private void initAddressEvents() {
        final View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
            // Only an edit text whose parent is a float label reports, because the id, text and
            // selection are read from that parent.
            if (!hasFocus && v instanceof ValidateEditText) {
                if (v.getParent() instanceof FloatLabelView) {
                    FloatLabelView floatLabelView = (FloatLabelView) v.getParent();
                    nonResidentCallback.onResult(floatLabelView.getId(), floatLabelView.toString(), floatLabelView.getSelectedObject());
                }
            }
        };
        final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                CheckInPassengerDetailsItemFragment.this.onItemSelected(view);
            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
        destinationAddressLine1.setOnFocusChangeListener(focusChangeListener);
        destinationAddressZip.setOnFocusChangeListener(focusChangeListener);
        destinationAddressCity.setOnFocusChangeListener(focusChangeListener);
        destinationAddressState.setOnItemSelectedListener(itemSelectedListener);
        destinationAddressCountry.setOnItemSelectedListener(itemSelectedListener);
    }



    /**
     * Passes the passenger's current document entries to the presenter before reloading, so the
     * reload works on fresh data.
     */
    @Override
    public void refreshView() {
        super.refreshView();
        presenter.setPassengerApiInfos(passenger.getApiinfos());
        presenter.showLoading();
    }



    @Override
    public void setDocumentTypeSelectorVisibility(boolean visible) {
        // The header and the selector always share one visibility.
        typeOfResidenceTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
        residencyTypeSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void setEmailAddressEnabled(boolean isEmailEnable) {
        emailAddress.setEnabled(isEmailEnable);
    }



    @Override
    public void setEmailAddressVisibility(boolean isEmailVisible) {
        emailLayout.setVisibility(isEmailVisible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void setEmailAddressText(String email) {
        // A null email leaves the field as it is; any other value is shown in lower case.
        if (email != null) {
            emailAddress.setText(email.toLowerCase());
        }
    }



    /**
     * Empties every destination address field, including the selected country and state objects;
     * before initView has bound the views it returns at once.
     */
    public void clearAddress() {
        if (destinationAddressCity == null) {
            return;
        }
        destinationAddressCity.setText(null);
        destinationAddressCountry.setText(null);
        destinationAddressCountry.setSelectedObject(null);
        destinationAddressLine1.setText(null);
        destinationAddressState.setText(null);
        destinationAddressState.setSelectedObject(null);
        destinationAddressZip.setText(null);
    }



    /**
     * Only disabling has an effect, and it clears the address; enabling leaves the fields
     * untouched.
     */
    public void setAddressEnabled(boolean enabled) {
        if (!enabled) {
            clearAddress();
        }
    }



    /**
     * Mirrors one value into the matching destination field while the same-address box is checked
     * and ignores it otherwise. Spinner targets receive both the text and the selected object; an
     * id that matches none of the five fields changes nothing.
     */
    public void setAddress(int viewId, String text, Object selectedObject) {
        if (sameAddressCheckBox.isChecked()) {
            switch (viewId) {
            case R.id.check_in_destination_address_city:
                destinationAddressCity.setText(text);
                break;
            case R.id.check_in_destination_address_line:
                destinationAddressLine1.setText(text);
                break;
            case R.id.check_in_destination_address_postal:
                destinationAddressZip.setText(text);
                break;
            case R.id.check_in_destination_address_state_selector:
                destinationAddressState.setText(text);
                destinationAddressState.setSelectedObject(selectedObject);
                break;
            case R.id.country_spinner:
                destinationAddressCountry.setText(text);
                destinationAddressCountry.setSelectedObject(selectedObject);
                break;
            default:
                break;
            }
        }
    }



    @Override
    public void setAddressStreetEnabled(boolean isAddressStreetEnabled) {
        destinationAddressLine1.setEnabled(isAddressStreetEnabled);
    }



    @Override
    public void setAddressCityEnabled(boolean isAddressCityEnabled) {
        destinationAddressCity.setEnabled(isAddressCityEnabled);
    }



    @Override
    public void setAddressPostalEnabled(boolean isAddressPostalEnabled) {
        destinationAddressZip.setEnabled(isAddressPostalEnabled);
    }



    @Override
    public void setAddressCountryEnabled(boolean isAddressCountryEnabled) {
        destinationAddressCountry.setEnabled(isAddressCountryEnabled);
    }



    @Override
    public void setAddressStateEnabled(boolean isAddressStateEnabled) {
        destinationAddressState.setEnabled(isAddressStateEnabled);
    }



    @Override
    public void setAddressStreetVisibility(boolean isAddressStreetVisible) {
        // Required follows visibility, so a hidden street field can never fail validation.
        destinationAddressLine1.setVisibility(isAddressStreetVisible ? View.VISIBLE : View.GONE);
        destinationAddressLine1.setRequired(isAddressStreetVisible);
    }



    @Override
    public void setAddressCityVisibility(boolean isAddressCityVisible) {
        destinationAddressCity.setVisibility(isAddressCityVisible ? View.VISIBLE : View.GONE);
        destinationAddressCity.setRequired(isAddressCityVisible);
    }



    @Override
    public void setAddressPostalVisibility(boolean isAddressPostalVisible) {
        destinationAddressZip.setVisibility(isAddressPostalVisible ? View.VISIBLE : View.GONE);
        destinationAddressZip.setRequired(isAddressPostalVisible);
    }



    @Override
    public void setAddressCountryVisibility(boolean isAddressCountryVisible) {
        // Unlike the other address visibility setters, this one changes only the required flag of
        // the country field and leaves its visibility alone.
        destinationAddressCountry.setRequired(isAddressCountryVisible);
        // The state selector can only be used once a real Country is chosen, since its adapter is
        // built from that country.
        destinationAddressState.setEnabled(destinationAddressCountry.getSelectedObject() instanceof Country);
        // The current listener is captured so the new one can call it; each call wraps whatever
        // listener is installed at that moment.
        AdapterView.OnItemSelectedListener mExternalListener = destinationAddressCountry.getOnItemSelectedListener();
        destinationAddressCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The state list is disabled first and enabled again only after a StateAdapter for
                // the newly chosen Country is in place, so it is never usable with the wrong
                // country's states.
                destinationAddressState.setEnabled(false);
                if (destinationAddressCountry.getSelectedObject() instanceof Country) {
                    destinationAddressState.setAdapter(new StateAdapter(getActivity(),
                            ((Country) destinationAddressCountry.getSelectedObject())));
                    destinationAddressState.setEnabled(true);
                }
                if (mExternalListener != null) {
                    mExternalListener.onItemSelected(adapterView, view, i, l);
                }
                // Clear other data
                destinationAddressState.setSelectedObject(null);
                destinationAddressState.setText(null);
            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Receiving no selection leaves the country field enabled.
                destinationAddressCountry.setEnabled(true);
            }

        });
    }



    @Override
    public void setAddressStateVisibility(boolean isAddressStateVisible) {
        destinationAddressState.setVisibility(isAddressStateVisible ? View.VISIBLE : View.GONE);
        destinationAddressState.setRequired(isAddressStateVisible);
    }



    @Override
    public void setAddressGroupVisibility(boolean isAddressGroupVisible) {
        destinationAddressLayout.setVisibility(isAddressGroupVisible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void setCountryAccessCodeEnabled(boolean isCountryAccessCodeEnabled) {
        countryAccessCodeSpinner.setEnabled(isCountryAccessCodeEnabled);
    }



    @Override
    public void setAreaCityCodeEnabled(boolean isAreaCityCodeEnabled) {
        areaCityCode.setEnabled(isAreaCityCodeEnabled);
    }



    @Override
    public void setPhoneNumberEnabled(boolean isPhoneNumberEnabled) {
        phoneNumber.setEnabled(isPhoneNumberEnabled);
    }



    @Override
    public void setEmergencyContactDetailsVisibility(boolean isEmergencyContactDetailsVisible) {
        usContactLayout.setVisibility(isEmergencyContactDetailsVisible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void setEmergencyContactDetailsFirstNameEnabled(boolean isEmergencyContactDetailsFirstNameEnabled) {
        emergencyFirstName.setEnabled(isEmergencyContactDetailsFirstNameEnabled);
    }



    @Override
    public void setEmergencyContactDetailsFamilyNameEnabled(boolean isEmergencyContactDetailsFamilyNameEnabled) {
        emergencyFamilyName.setEnabled(isEmergencyContactDetailsFamilyNameEnabled);
    }



    /**
     * Wires the same-address box and the Canadian resident switch; initView calls it after all
     * views are bound.
     */
    private void setEvents() {
        sameAddressCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // While the box is checked the destination fields are locked, because their values
                // arrive through setAddress instead of user input.
                destinationAddressCountry.setEnabled(!isChecked);
                destinationAddressState.setEnabled(!isChecked);
                destinationAddressCity.setEnabled(!isChecked);
                destinationAddressLine1.setEnabled(!isChecked);
                destinationAddressZip.setEnabled(!isChecked);
                // The checked state is also reported to the optional address listener.
                if (nonResidentCallback != null) {
                    nonResidentCallback.onLoadingChanged(isChecked);
                }
            }

        });
        canadianResidentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The presenter decides what the switch changes; it answers through the residence
                // number and other setters.
                presenter.onCanadianResidentChecked(isChecked);
            }

        });
    }



    @Override
    public void clearContactInfoFields() {
        // Clears the emergency contact name and phone parts together, so no partial contact stays
        // behind.
        emergencyFirstName.setText(null);
        emergencyFamilyName.setText(null);
        countryAccessCodeSpinner.setText(null);
        phoneNumber.setText(null);
        areaCityCode.setText(null);
    }



    @Override
    public void setCountryAccessCode(String countryAccessCode) {
        countryAccessCodeSpinner.setText(countryAccessCode);
    }



    @Override
    public void setAreaCityCode(String areaCityCode) {
        this.areaCityCode.setText(areaCityCode);
    }



    @Override
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber.setText(phoneNumber);
    }



    @Override
    public void setEmergencyContactDetailsFirstName(String emergencyContactDetailsFirstName) {
        emergencyFirstName.setText(emergencyContactDetailsFirstName);
    }



    @Override
    public void setEmergencyContactDetailsFamilyName(String emergencyContactDetailsFamilyName) {
        emergencyFamilyName.setText(emergencyContactDetailsFamilyName);
    }



    @Override
    public void setAddressStreet(String addressStreet) {
        destinationAddressLine1.setText(addressStreet);
    }



    @Override
    public void setAddressCity(String addressCity) {
        destinationAddressCity.setText(addressCity);
    }



    @Override
    public void setAddressPostal(String addressPostal) {
        destinationAddressZip.setText(addressPostal);
    }



    @Override
    public void setAddressState(State addressState) {
        // A null state clears the visible text; otherwise the state object is selected.
        if (addressState != null) {
            destinationAddressState.setSelectedObject(addressState);
        } else {
            destinationAddressState.setText(null);
        }

    }



    @Override
    public void setAddressCountry(Country addressCountry) {
        destinationAddressCountry.setSelectedObject(addressCountry);
    }



    @Override
    public void setCardTypeVisibility(boolean isCardTypeVisible) {
        // Visibility, required and enabled all follow the same flag, so a hidden card type is
        // neither validated nor editable.
        cardType.setVisibility(isCardTypeVisible ? View.VISIBLE : View.GONE);
        cardType.setRequired(isCardTypeVisible);
        cardType.setEnabled(isCardTypeVisible);
    }



    @Override
    public void setCardTypeEnabled(boolean isCardTypeEnabled) {
        cardType.setEnabled(isCardTypeEnabled);
    }



    @Override
    public void setCardTypeText(@StringRes int cardTypeText) {
        // 0 means no resource, which clears the field, because getString cannot resolve that id.
        if (cardTypeText != 0) {
            cardType.setText(getResources().getString(cardTypeText));
        } else {
            cardType.setText(null);
        }
    }



    @Override
    public void setContactUsVisibility(boolean visible) {
        contactUsView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void setPassportNumberVisibility(boolean isPassportNumberVisible) {
        // As with the other visibility setters, required follows visibility.
        passportNumber.setVisibility(isPassportNumberVisible ? View.VISIBLE : View.GONE);
        passportNumber.setRequired(isPassportNumberVisible);
    }



    @Override
    public void setPassportExpireDateVisibility(boolean isPassportExpireDateVisible) {
        passportExpireDate.setVisibility(isPassportExpireDateVisible ? View.VISIBLE : View.GONE);
        passportExpireDate.setRequired(isPassportExpireDateVisible);
    }



    @Override
    public void setPassportExpire(String passportExpire) {
        passportExpireDate.setText(passportExpire);
    }



    @Override
    public void setPassportNumber(String passportNumber) {
        this.passportNumber.setText(passportNumber);
    }



    @Override
    public void setCountryOfNationalityEnabled(boolean isCountryOfNationalityEnabled) {
        countryOfNationalityFloatTextView.setEnabled(isCountryOfNationalityEnabled);
    }



    @Override
    public void setCountryOfNationality(Country passportCountryObject, boolean shouldClearFields, boolean isFormPrefilledWhenReturnToPD) {
        // The spinner is set first, then the same handling as a user selection runs, with the
        // presenter choosing whether fields are cleared and whether the form was prefilled.
        countryOfNationalityFloatTextView.setSelectedObject(passportCountryObject);
        onNationalityChanged(passportCountryObject, shouldClearFields, isFormPrefilledWhenReturnToPD);
    }



    @Override
    public void setCountryOfResidenceVisibility(boolean isCountryOfResidenceVisible) {
        residenceCountry.setVisibility(isCountryOfResidenceVisible ? View.VISIBLE : View.GONE);
        residenceCountry.setRequired(isCountryOfResidenceVisible);
    }



    @Override
    public void setResidenceCountry(Country residenceCountryObject) {
        residenceCountry.setSelectedObject(residenceCountryObject);
    }



    @Override
    public void setResidenceCountryEnabled(boolean isResidenceCountryEnabled) {
        residenceCountry.setEnabled(isResidenceCountryEnabled);
    }



    @Override
    public void setPassportGroupVisibility(boolean isPassportGroupVisible) {
        // Shows or hides the passport block and its three fields together; unlike
        // setPassportNumberVisibility it does not change any required flag.
        passportLayout.setVisibility(isPassportGroupVisible ? View.VISIBLE : View.GONE);
        passportNumber.setVisibility(isPassportGroupVisible ? View.VISIBLE : View.GONE);
        passportExpireDate.setVisibility(isPassportGroupVisible ? View.VISIBLE : View.GONE);
        countryOfNationalityFloatTextView.setVisibility(isPassportGroupVisible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void setPassportNumberEnabled(boolean isPassportNumberEnabled) {
        passportNumber.setEnabled(isPassportNumberEnabled);
    }



    @Override
    public void setPassportExpireEnabled(boolean isPassportExpireEnabled) {
        passportExpireDate.setEnabled(isPassportExpireEnabled);
    }



    @Override
    public void setPassportCountryVisibility(boolean isPassportCountryVisible) {
        countryOfNationalityFloatTextView.setVisibility(isPassportCountryVisible ? View.VISIBLE : View.GONE);
        countryOfNationalityFloatTextView.setRequired(isPassportCountryVisible);
    }



    @Override
    public void setAssistanceNeededEnabled(boolean isAssistanceNeededEnabled) {
        assistanceNeededSpinnerHolder.setEnabled(isAssistanceNeededEnabled);
    }



    @Override
    public void setCanadianResidentSwitchVisibility(boolean isCanadianResidentSwitchVisible) {
        canadianResidentSwitch.setVisibility(isCanadianResidentSwitchVisible ? View.VISIBLE : View.GONE);
        // The residency title always follows the switch's visibility.
        residencyTitle.setVisibility(!isCanadianResidentSwitchVisible ? View.GONE : View.VISIBLE);
    }



    @Override
    public void setCanadianResidentSwitchChecked(boolean isCanadianResidentSwitchChecked) {
        canadianResidentSwitch.setChecked(isCanadianResidentSwitchChecked);
    }



    @Override
    public void setCanadianResidentSwitchEnabled(boolean isCanadianResidentSwitchEnabled) {
        canadianResidentSwitch.setEnabled(isCanadianResidentSwitchEnabled);
    }



    @Override
    public void setResidenceNumberVisibility(boolean isResidenceNumberVisible) {
        residenceNumber.setVisibility(isResidenceNumberVisible ? View.VISIBLE : View.GONE);
        // Required depends on the passenger's residence documents, not on whether the field is
        // shown. Hiding the field empties it.
        residenceNumber.setRequired(presenter.isResidenceNumberRequired());
        if (!isResidenceNumberVisible) {
            residenceNumber.setText("");
        }
    }



    @Override
    public void setResidenceNumberEnabled(boolean isResidenceNumberEnabled) {
        residenceNumber.setEnabled(isResidenceNumberEnabled);
    }



    @Override
    public void setResidenceNumber(String residencyNumber) {
        residenceNumber.setText(residencyNumber);
    }



    @Override
    public void setResidenceNumberHint(int residencyNumberHint) {
        // The argument is a string resource id, resolved here to the hint text.
        residenceNumber.setHint(getString(residencyNumberHint));
    }



    /**
     * Finds the float label behind a spinner selection, which is either the selected view itself
     * or its grandparent, and reports its id, text and selected object to the address listener; if
     * neither is a float label nothing is reported.
     */
    private void onItemSelected(View view) {
        FloatLabelView floatLabelView = null;
        if (view instanceof FloatLabelView) {
            floatLabelView = (FloatLabelView) view;
        } else if (view.getParent().getParent() instanceof FloatLabelView) {
            floatLabelView = (FloatLabelView) view.getParent().getParent();
        }
        if (floatLabelView != null) {
            nonResidentCallback.onResult(floatLabelView.getId(), floatLabelView.toString(), floatLabelView.getSelectedObject());
        }

    }



    @Override
    public void setSameAddressCheckBoxVisibility(boolean isSameAddressCheckBoxVisible) {
        sameAddressCheckBox.setVisibility(isSameAddressCheckBoxVisible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void setDateOfBirthVisibility(boolean isDateOfBirthVisible) {
        dateTextViewHolder.setVisibility(isDateOfBirthVisible ? View.VISIBLE : View.GONE);
        dateTextViewHolder.setRequired(isDateOfBirthVisible);
    }



    @Override
    public void setDateOfBirth(String dob) {
        dateTextViewHolder.setText(dob);
    }



    @Override
    public void setDateOfBirthEnabled(boolean isDateOfBirthFieldEnabled) {
        dateTextViewHolder.setEnabled(isDateOfBirthFieldEnabled);
    }



    @Override
    public void setGenderVisibility(boolean isGenderVisible) {
        genderSpinnerHolder.setVisibility(isGenderVisible ? View.VISIBLE : View.GONE);
        genderSpinnerHolder.setRequired(isGenderVisible);
    }



    @Override
    public void setGenderEnabled(boolean isEnabled) {
        genderSpinnerHolder.setEnabled(isEnabled);
    }



    @Override
    public void setGender(String gender) {
        genderSpinnerHolder.setText(gender);
    }



    @Override
    public void setTitleEnabled(boolean titleEditTextEnabled) {
        titleSpinnerHolder.setEnabled(titleEditTextEnabled);
    }



    @Override
    public void setFirstNameEnabled(boolean isFirstNameEnabled) {
        firstNameEditTextHolder.setEnabled(isFirstNameEnabled);
    }



    @Override
    public void setLastNameEnabled(boolean isLastNameEnabled) {
        familyNameEditTextHolder.setEnabled(isLastNameEnabled);
    }



    @Override
    public void setRedressNumberEnabled(boolean isRedressNumberEnabled) {
        redressNumberEditTextHolder.setEnabled(isRedressNumberEnabled);
    }



    @Override
    public void setRedressNumber(String number) {
        redressNumberEditTextHolder.setText(number);
    }



    @Override
    public void setRedressNumberVisibility(boolean visible) {
        redressNumberLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }



    @Override
    public void setUsPhoneVisibility(boolean usPhoneVisibility, DocType docType) {
        // Only the primary and secondary phone entries have layouts; any other document type is
        // ignored.
        switch (docType) {
        case PRIMARY_PHONE_NUMBER:
            usPrimaryPhoneLayout.setVisibility(usPhoneVisibility ? View.VISIBLE : View.GONE);
            break;
        case SECONDARY_PHONE_NUMBER:
            usSecondaryPhoneLayout.setVisibility(usPhoneVisibility ? View.VISIBLE : View.GONE);
            break;
        default:
            break;
        }
    }



    @Override
    public void setUsPhoneEnable(boolean isUSPhoneEnabled, DocType docType) {
        // Enables or disables every input of one number, both the split fields and the single
        // field, so switching between the two modes keeps them consistent.
        switch (docType) {
        case PRIMARY_PHONE_NUMBER:
            usPrimaryPhoneNumber.setEnabled(isUSPhoneEnabled);
            usPrimaryAccessCodeSpinner.setEnabled(isUSPhoneEnabled);
            usPrimaryAreaCityCode.setEnabled(isUSPhoneEnabled);
            usPrimaryPhoneNumberSingleField.setEnabled(isUSPhoneEnabled);
            break;
        case SECONDARY_PHONE_NUMBER:
            usSecondaryPhoneNumber.setEnabled(isUSPhoneEnabled);
            usSecondaryAccessCodeSpinner.setEnabled(isUSPhoneEnabled);
            usSecondaryAreaCityCode.setEnabled(isUSPhoneEnabled);
            usSecondaryPhoneNumberSingleField.setEnabled(isUSPhoneEnabled);
            break;
        default:
            break;
        }
    }



    @Override
    public void setUsPhoneNumberPrefilledInSingleField(String phoneNumber, DocType docType) {
        // Prefilling switches that number to single-field mode; isPhoneNumberLengthValid picks the
        // check by whether the primary split fields are visible.
        switch (docType) {
        case PRIMARY_PHONE_NUMBER:
            usPrimaryPhoneNumberSplitFields.setVisibility(View.GONE);
            usPrimaryPhoneNumberSingleField.setVisibility(View.VISIBLE);
            usPrimaryPhoneNumberSingleField.setValue(phoneNumber);
            break;
        case SECONDARY_PHONE_NUMBER:
            usSecondaryPhoneNumberSplitFields.setVisibility(View.GONE);
            usSecondaryPhoneNumberSingleField.setVisibility(View.VISIBLE);
            usSecondaryPhoneNumberSingleField.setValue(phoneNumber);
            break;
        default:
            break;
        }
    }



    @Override
    public void showUctConfigurationError(@StringRes int message) {
        // The error only reaches a parent fragment that implements UctErrorListener; with any
        // other parent it is dropped.
        Fragment fragment = getParentFragment();
        if (fragment instanceof UctErrorListener) {
            ((UctErrorListener) fragment).onUctError(message);
        }
    }



    @Override
    public void setupUct(@Nullable List<AdvisoryState> uctInfos) {
        // Both groups are rebuilt from scratch on every call; a null list leaves them empty.
        uctInfoGroupView.removeAllViews();
        uctConfirmationGroupView.removeAllViews();
        if (uctInfos == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (AdvisoryState advisory : uctInfos) {
            // Every link in this advisory's texts opens through this listener: the advisory's URL
            // parameters are appended to the link's URL as query parameters and the result opens
            // with ACTION_VIEW. For example, a link with one parameter pair a=1 opens with a=1
            // added to its query.
            Function2<View, URLSpan, Void> listener = (view, span) -> {
                Uri.Builder builder = Uri.parse(span.getURL()).buildUpon();
                Map<String, String> params = advisory.getUrlParams();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                Uri uri = builder.build();
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return null;
            };

            String advisoryMessage = advisory.getAdvisoryMessage();
            // An advisory message is inflated only when it is flagged visible and has non-blank
            // text.
            if (advisory.isAdvisoryMessageVisible() && !StringUtils.isBlank(advisoryMessage)) {
                View advisoryView = inflater.inflate(R.layout.check_in_advisory_message, uctInfoGroupView, false);
                TextView advisoryText = (TextView) advisoryView
                        .findViewById(R.id.check_in_advisory_message_text);
                ActivityViewUtils.setLinkedText(advisoryText, advisoryMessage, listener);
                uctInfoGroupView.addView(advisoryView);
            }
            if (advisory.isConfirmationVisible()) {
                View uctConfirmation = inflater
                        .inflate(R.layout.uct_confirmation_layout, uctConfirmationGroupView, false);
                // The holder is stored as the row's tag, which is how validateUctCheckBoxes and
                // clearUctValidationState find each row's checkbox and error text.
                UctConfirmationHolder holder = new UctConfirmationHolder(uctConfirmation);
                uctConfirmation.setTag(holder);
                String title = advisory.getConfirmationTitle();
                // A blank title or error from the advisory falls back to the default string
                // resources.
                if (StringUtils.isBlank(title)) {
                    title = getString(R.string.uct_title);
                }
                holder.title.setText(title);
                CharSequence error = advisory.getConfirmationError();
                if (StringUtils.isBlank(error)) {
                    error = getResources().getText(R.string.uct_checkbox_error_message);
                }
                holder.errorText.setText(error);
                ActivityViewUtils.setLinkedText(holder.text, advisory.getConfirmationTextHtml(), listener);
                uctConfirmationGroupView.addView(uctConfirmation);
            }

        }

    }



    @Override
    public void setupCovidSameAddressCheckboxVisibility() {
        // Resets the reuse-address listener through the holder; nothing happens if no listener was
        // set before initView.
        covidViewHolder.notifyReuseAddressCallback();
    }



    public void displayCovidSameAddressCheckbox() {
        covidViewHolder.showReuseAddressCheckBox();
    }



    @Override
    public void displayUsAcknowledgementSection(String textHtml) {
        // Infant passengers never get the acknowledgement section shown.
        if (passenger.getType() != TypePassenger.INFANT) {
            uctInfoAcknowledgementView.setAcknowledgementText(textHtml);
            uctInfoAcknowledgementView.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void hideUsAcknowledgementSection() {
        uctInfoAcknowledgementView.setVisibility(View.GONE);
    }



    /**
     * True only when the emergency first name has text and is still editable; isValid then checks
     * the whole contact group and saveFieldsData notifies the presenter.
     */
    public boolean hasNewContactInfo() {
        return emergencyFirstName.getText().length() > 0 && emergencyFirstName.isEnabled();

    }



    @Override
    protected void setDisplayValuesForViews() {
        super.setDisplayValuesForViews();
        // An assistance value that matches a known entry locks the selector.
        if (!StringUtils.isBlank(passenger.getAssistanceNeeded()) && PhysChallNameEnum.find(passenger.getAssistanceNeeded()) != null) {
            assistanceNeededSpinnerHolder.setEnabled(false);
        }
        if (checkIfUserDoNotHaveFrequentNumber()) {
            disableFrequentFlyerNumber();
        }
        // Handles a program id that is a legacy program but not a current one: the program list
        // switches to the legacy adapter with one of two entries removed and the stored number is
        // shown. For example, a passenger on CATHAY_PACIFIC sees a list without QUANTAS, and any
        // other legacy program sees a list without CATHAY_PACIFIC.
        if (!TextUtils.isEmpty(passenger.getProgramID())
                && FrequentFlyerProgram.find(passenger.getProgramID()) == null
                && FrequentFlyerProgramLegacy.find(passenger.getProgramID()) != null) {
            FrequentFlyerProgramLegacy program = FrequentFlyerProgramLegacy.find(passenger.getProgramID());
            FrequentFlyerProgramLegacy extra = program == FrequentFlyerProgramLegacy.CATHAY_PACIFIC
                    ? FrequentFlyerProgramLegacy.QUANTAS
                    : FrequentFlyerProgramLegacy.CATHAY_PACIFIC;
            ArrayAdapter<FrequentFlyerProgramLegacy> adapter = new FrequentFlyerProgramLegacyAdapter(getActivity());
            adapter.remove(extra);
            programTextHolder.setAdapter(adapter);
            programTextHolder.setSelectedObject(program);
            goldFrequentNumberTextHolder.setText(passenger.getGoldFrequentNumber());
        }
    }



    @Override
    protected void setFrequentNumberPrefixAndLimit(@Nullable FrequentFlyerProgram program) {
        // With no program there is no prefix and the length limit comes from resources; with a
        // program the limit becomes that program's maximum.
        if (program == null) {
            goldFrequentNumberTextHolder.setPrefix(null);
            goldFrequentNumberTextHolder.setMaxLength(getResources().getInteger(R.integer.frequent_flyer_length));
        } else {
            // A number longer than the new program allows is emptied before the limit is applied.
            // Example: with a maximum of 9, a 10-character number is cleared.
            if (goldFrequentNumberTextHolder.getText().length() > program.getMaxLength()) {
                goldFrequentNumberTextHolder.setText("");
            }
            goldFrequentNumberTextHolder.setMaxLength(program.getMaxLength());
        }
    }



    /**
     * Sets up the static validators once: the postal code gets a length cap and a chain whose
     * default step carries the minimum-length message, followed by a regex step, and the contact
     * fields get minimum-length checks and the email a format check.
     */
    protected void checkValidators() {
        destinationAddressZip.setMaxLength(getResources().getInteger(R.integer.max_zip_apis_length));
        DefaultValidationChain validationChain = new DefaultValidationChain(R.string.min_message_postal_code);
        destinationAddressZip.setValidator(validationChain.setNextValidator(
                new RegexValidator(getString(R.string.zip_regex), R.string.regex_zip_message_apis)));
        emergencyFirstName.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        emergencyFamilyName.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        phoneNumber.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_phone_length)));
        areaCityCode.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_phone_length)));
        emailAddress.addValidator(new EmailValidator());
    }



    /**
     * False for any booking that is not long-haul. For a long-haul booking it is true unless one
     * of the merged flight document entries is a destination address entry; with no entries at all
     * it stays true.
     */
    @Override
    public boolean isUsaOutboundFlightOnly() {
        boolean isUsaOutbound;
        if (!bookFlight.isLonghaul()) {
            return false;
        } else {
            isUsaOutbound = true;
            List<Apiinfo> apiInfoList = getFlightApiInfo();
            if (apiInfoList != null) {
                for (Apiinfo apiInfo : apiInfoList) {
                    if (ApiInfoUtils2.isDestinationAddressDoc(apiInfo)) {
                        isUsaOutbound = false;
                        break;
                    }
                }
            }
        }
        return isUsaOutbound;
    }



    @Override
    public boolean isValid() {
        // resetValidator must run first: it decides which fields are required and clears old
        // errors, and the checks below depend on that.
        resetValidator();
        boolean valid = super.isValid();
        // Both US numbers are stored on the shared validator before any field validates, so the
        // secondary number's chain compares current values.
        sameNumberValidator.setPrimaryNumber(getUsPhoneNumber(usPrimaryAccessCodeSpinner, usPrimaryAreaCityCode,
                usPrimaryPhoneNumber, usPrimaryPhoneNumberSingleField.getNumberView()));
        sameNumberValidator.setSecondaryNumber(getUsPhoneNumber(usSecondaryAccessCodeSpinner, usSecondaryAreaCityCode,
                usSecondaryPhoneNumber, usSecondaryPhoneNumberSingleField.getNumberView()));
        boolean isExpireDateValid = passportExpireDate.isValid();
        // The expiry dialog appears only for a visible, non-empty, invalid date and only while the
        // fragment manager exists and has not saved its state, since committing a fragment
        // transaction after the state is saved throws an exception.
        if (!passportExpireDate.isEmptyText() && !isExpireDateValid
                && passportExpireDate.getVisibility() == View.VISIBLE && getFragmentManager() != null
                && !getFragmentManager().isStateSaved()) {
            new PassportExpireDateWrongDialogFragment()
                    .show(getFragmentManager(), "PassportExpireDateWrongDialogFragment");
        }
        // The residency selector counts here only while it is visible.
        valid &= residencyTypeSpinner.getVisibility() != View.VISIBLE || residencyTypeSpinner.isValid();
        // Each step uses a compound &=, so its right side always runs and every group gets to show
        // its errors; the running result is handed to the helpers.
        valid &= isValid(valid, cardType);
        valid &= validate(valid, residenceNumber);
        valid &= isValid(valid, passportNumber, passportExpireDate, countryOfNationalityFloatTextView,
                residenceCountry, destinationAddressCity, destinationAddressCountry, destinationAddressZip,
                destinationAddressLine1, destinationAddressState);
        // Emergency contact fields are checked only when hasNewContactInfo is true; otherwise this
        // step passes.
        valid &= !hasNewContactInfo() || isValid(valid, emergencyFirstName, emergencyFamilyName,
                countryAccessCodeSpinner, areaCityCode, phoneNumber);
        valid &= isValid(valid, residencyTypeSpinner, redressNumberEditTextHolder, goldFrequentNumberTextHolder);
        valid &= validate(valid, residencyTypeSpinner);
        valid &= covidViewHolder.validateCovid(valid);
        valid &= validateUctCheckBoxes(valid);
        valid &= validate(valid, emailAddress);
        valid &= isValid(valid, usPrimaryAccessCodeSpinner, usPrimaryPhoneNumber, usPrimaryAreaCityCode,
                usPrimaryPhoneNumberSingleField.getNumberView());
        // The non-short-circuit & makes isPhoneNumberLengthValid run even when the field checks
        // already failed, so its error texts are still updated.
        valid &= isValid(valid, usSecondaryAccessCodeSpinner, usSecondaryPhoneNumber, usSecondaryAreaCityCode,
                usSecondaryPhoneNumberSingleField.getNumberView()) & isPhoneNumberLengthValid();
        // The acknowledgement check likewise runs in every case, showing its error even when
        // earlier steps failed.
        return valid & isAcknowledgementValid(valid);
    }



    /**
     * Sets required flags and validators to fit the current selections and clears the errors that
     * isValid can show; it is called at the start of every isValid.
     */
    private void resetValidator() {
        titleSpinnerHolder.setRequired(false);
        goldFrequentNumberTextHolder.clearErrors();
        String programId = passenger.getProgramID();
        boolean isKnownProgram = false;
        if (programs != null) {
            for (FrequentFlyerProgram program : programs) {
                // equalsIgnoreCase returns false for a null argument, so a passenger without a
                // program id never matches a listed program.
                isKnownProgram = program.getCode().equalsIgnoreCase(programId);
                if (isKnownProgram) {
                    break;
                }
            }
        }
        // A non-empty program id that is not in the loaded list is not validated at all; otherwise
        // the selected program's regex is used.
        if (!TextUtils.isEmpty(programId) && !isKnownProgram) {
            goldFrequentNumberTextHolder.setRequired(false);
        } else {
            FrequentFlyerProgram selectedProgram = (FrequentFlyerProgram) programTextHolder.getSelectedObject();
            if (selectedProgram != null) {
                BaseValidator validator = new RegexValidator(selectedProgram.getRegex(),
                        selectedProgram.getErrorResId());
                String regex = selectedProgram.getRegex();
                // Both limits are parsed from the program's regex and passed as message arguments:
                // equal values give one argument, as in 8 and 8 giving [8], and different values
                // give two, as in 7 and 10 giving [7, 10].
                int minLength = PriceUtils.parseFirstPlaceholder(regex);
                int maxLength = PriceUtils.parseMaxLength(regex);
                validator.setMessageArgs(minLength == maxLength ? new Integer[]{Integer.valueOf(maxLength)}
                        : new Integer[]{Integer.valueOf(minLength), Integer.valueOf(maxLength)});
                goldFrequentNumberTextHolder.setValidator(validator);
                // The number is required only if fieldNotEmpty says the field has content; a
                // passenger whose frequent flyer number was already set gets an extra default
                // chain and is never required.
                goldFrequentNumberTextHolder.setRequired(fieldNotEmpty(goldFrequentNumberTextHolder));
                if (passenger.isFrequentFlyerHasBeenSet()) {
                    goldFrequentNumberTextHolder.addValidator(new DefaultValidationChain());
                    goldFrequentNumberTextHolder.setRequired(false);
                }
            }
        }
        emergencyFirstName.clearErrors();
        emergencyFamilyName.clearErrors();
        countryAccessCodeSpinner.clearErrors();
        phoneNumber.clearErrors();
        areaCityCode.clearErrors();
        clearValidationStateForUsPhoneNumber();
        // The residence number is required when the presenter says so, or when the Canadian
        // resident switch is both visible and on.
        if (!presenter.isResidenceNumberRequired()
                && (canadianResidentSwitch.getVisibility() != View.VISIBLE || !canadianResidentSwitch.isChecked())) {
            residenceNumber.setRequired(false);
        } else {
            residenceNumber.setRequired(true);
        }
        // On a US-outbound-only trip a non-US nationality does not need a residency type, so its
        // old error is cleared; in every other case the selector is required.
        if (isUsaOutboundFlightOnly() && !PassengerCheckInUtils.isUnitedStatesNationality(selectedNationalityCode)) {
            residencyTypeSpinner.setError(null);
            residencyTypeSpinner.setRequired(false);
        } else {
            residencyTypeSpinner.setRequired(true);
        }
        // The health-contact holder, the confirmation rows, the email and the acknowledgement view
        // all start this round without errors.
        covidViewHolder.resetValidationState();
        clearUctValidationState();
        emailAddress.clearErrors();
        uctInfoAcknowledgementView.hideError();
    }



    private boolean isAcknowledgementValid(boolean isValid) {
        // When a box is unchecked the helper receives the first unchecked one and decides the
        // result, and the section shows its error; when all are checked the input comes back
        // unchanged.
        if (!uctInfoAcknowledgementView.isAllChecked()) {
            isValid = scrollToFirstInvalidFieldHelper.validateCheckBox(isValid,
                    uctInfoAcknowledgementView.getFirstUncheckedBox());
            uctInfoAcknowledgementView.showError();
        }
        return isValid;
    }



    /**
     * Visits every inflated confirmation row: an unchecked box shows that row's error text, and
     * the helper folds each box into the result.
     */
    private boolean validateUctCheckBoxes(boolean valid) {
        for (int i = 0; i < uctConfirmationGroupView.getChildCount(); i++) {
            Object tag = uctConfirmationGroupView.getChildAt(i).getTag();
            if (tag instanceof UctConfirmationHolder) {
                UctConfirmationHolder holder = (UctConfirmationHolder) tag;
                CheckBox checkBox = holder.checkBox;
                if (!checkBox.isChecked()) {
                    holder.errorText.setVisibility(View.VISIBLE);
                }
                valid = scrollToFirstInvalidFieldHelper.validateCheckBox(valid, checkBox);
            }
        }
        return valid;
    }



    private Boolean isPhoneNumberLengthValid() {
        // The mode is read from the primary number only; the secondary number is checked in the
        // same mode.
        if (usPrimaryPhoneNumberSplitFields.getVisibility() == View.VISIBLE) {
            return isValidSplitFieldPhoneNumbers();
        }
        return isValidSingleFieldPhoneNumbers();
    }



    /**
     * Single-field mode checks the primary and secondary US numbers; the emergency contact phone
     * is not checked here. The && stops at the first failure, so the secondary error text is not
     * updated when the primary fails.
     */
    private boolean isValidSingleFieldPhoneNumbers() {
        return PhoneNumberValidator.validateUsPhoneNumber(usPrimaryPhoneNumberSingleField,
                usPrimaryPhoneNumberSingleFieldError)
                && PhoneNumberValidator.validateUsPhoneNumber(usSecondaryPhoneNumberSingleField,
                usSecondaryPhoneNumberSingleFieldError);
    }



    /**
     * Split mode checks the emergency contact phone, then the primary, then the secondary US
     * number; the && stops at the first invalid one, so the later error texts stay as they were.
     */
    private boolean isValidSplitFieldPhoneNumbers() {
        return PhoneNumberValidator.validatePhoneNumber(countryAccessCodeSpinner, areaCityCode, phoneNumber,
                phoneNumberError)
                && PhoneNumberValidator.validatePhoneNumber(usPrimaryAccessCodeSpinner, usPrimaryAreaCityCode,
                usPrimaryPhoneNumber, usPrimaryPhoneNumberError)
                && PhoneNumberValidator.validatePhoneNumber(usSecondaryAccessCodeSpinner, usSecondaryAreaCityCode,
                usSecondaryPhoneNumber, usSecondaryPhoneNumberError);
    }



    @Override
    protected void initBirthdayDialog() {
        // Supplies the date limits the birthday dialog works with.
        dialog = new PassengerDateLimit();
    }



    @Override
    protected void initView(View view) {
        // The superclass binds the shared fields first; everything below uses them.
        super.initView(view);
        uctInfoGroupView = (ViewGroup) view.findViewById(R.id.check_in_advisory_message_layout);
        usPrimaryPhoneLayout = view.findViewById(R.id.us_primary_phone_number);
        usSecondaryPhoneLayout = view.findViewById(R.id.us_secondary_phone_number);
        // Must follow the lookup of the two US phone layouts, because the fields are found inside
        // them.
        initUsPhoneFields();
        view.findViewById(R.id.saved_profile_spinner).setVisibility(View.GONE);
        view.findViewById(R.id.save_profile_group).setVisibility(View.GONE);
        cardType = (FloatLabelView) view.findViewById(R.id.passenger_details_landed_card_selector);
        residencyTypeSpinner = (FloatLabelView) view.findViewById(R.id.passenger_details_citizenship);
        residencyTypeSpinner.setEnabled(false);
        emailLayout = (LinearLayout) view.findViewById(R.id.email_container);
        emailAddress = (FloatLabelView) view.findViewById(R.id.email_et);
        // The analytics listener is attached right after the email field is found; the screen name
        // is read from the field when an event fires, so setting it later is enough.
        setEmailAnalyticsEvents();

        destinationAddressLayout = (LinearLayout) view.findViewById(R.id.destination_address);
        destinationAddressLine1 = (FloatLabelView) destinationAddressLayout.findViewById(R.id.check_in_destination_address_line);
        destinationAddressCity = (FloatLabelView) destinationAddressLayout.findViewById(R.id.check_in_destination_address_city);
        destinationAddressZip = (FloatLabelView) destinationAddressLayout.findViewById(R.id.check_in_destination_address_postal);
        destinationAddressCountry = (FloatLabelView) destinationAddressLayout.findViewById(R.id.check_in_destination_address_country);
        destinationAddressState = (FloatLabelView) destinationAddressLayout.findViewById(R.id.check_in_destination_address_state_selector);
        typeOfResidenceTextView = (TextView) view.findViewById(R.id.passenger_details_citizenship_header);
        sameAddressCheckBox = (CheckBox) view.findViewById(R.id.passenger_details_same_address_check_box);
        canadianResidentSwitch = (SwitchCompat) view.findViewById(R.id.passenger_details_item_canadian_resident_switch);
        contactUsView = view.findViewById(R.id.passenger_details_item_contact_us);
        TextView contactUs = view.findViewById(R.id.contact_us_text_view);
        contactUs.setOnClickListener(v -> onContactUsClicked());
        residencyTitle = (TextView) view.findViewById(R.id.passenger_details_item_residency_title);
        usContactLayout = view.findViewById(R.id.passenger_details_item_contact_person_group);
        emergencyFirstName = (FloatLabelView) view.findViewById(R.id.passenger_details_item_contact_person_first_name);
        emergencyFamilyName = (FloatLabelView) view.findViewById(R.id.passenger_details_item_contact_person_family_name);
        View emergencyContactInfo = view.findViewById(R.id.emergency_contact_info);
        countryAccessCodeSpinner = (FloatLabelView) emergencyContactInfo
                .findViewById(R.id.country_access_code_spinner);
        // The emergency access code uses a country list with a default entry; choosing a country
        // writes its phone code into the field through the prefix pattern.
        countryAccessCodeSpinner.setAdapterWithDefault(new CountryAdapter(getActivity(), true, false), true);
        countryAccessCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (countryAccessCodeSpinner.getSelectedObject() != null) {
                    countryAccessCodeSpinner.setText(getString(R.string.phone_code_prefix_pattern,
                            ((Country) countryAccessCodeSpinner.getSelectedObject()).getPhoneCode()));
                }
            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });
        areaCityCode = (FloatLabelView) emergencyContactInfo.findViewById(R.id.area_city_code_et);
        phoneNumber = (FloatLabelView) emergencyContactInfo.findViewById(R.id.phone_number_et);
        phoneNumberError = (TextView) emergencyContactInfo.findViewById(R.id.phone_number_error_tv);
        // The same-address box and the destination block start hidden; the presenter reveals them
        // through the visibility setters.
        sameAddressCheckBox.setVisibility(View.GONE);
        destinationAddressLayout.setVisibility(View.GONE);
        // Both phone parts re-check the whole emergency number whenever either value changes,
        // updating the shared error text.
        areaCityCode.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {
            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(countryAccessCodeSpinner, areaCityCode, phoneNumber, phoneNumberError);
            }



        });
        phoneNumber.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {
            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(countryAccessCodeSpinner, areaCityCode, phoneNumber, phoneNumberError);
            }



        });
        countryOfNationalityFloatTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each selection recomputes the residency options for the chosen nationality and
                // trip type before deciding whether to clear fields.
                Country selectedCountry = (Country) countryOfNationalityFloatTextView.getSelectedObject();

                residencyTypeArray = PassengerCheckInUtils.getCitizenshipOptions(getActivity(),
                        selectedCountry.getCode(), isUsaOutboundFlightOnly());
                // fieldsNeedToBeCleared compares against previouslySelectedNationality, so the
                // previous value is overwritten only after onNationalityChanged has run.
                final boolean shouldClearFieldsOnNationalityChanged = fieldsNeedToBeCleared(selectedCountry);
                onNationalityChanged(selectedCountry, shouldClearFieldsOnNationalityChanged, false);
                previouslySelectedNationality = selectedCountry.getCode();
            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }

        });
        residencyTypeSpinner.setOnItemSelectedListener(getResidencyTypeSelectionListener());
        cardType.setOnItemSelectedListener(getCardTypeSelectedListener());
        cardType.setVisibility(View.GONE);
        residencyTypeSpinner.setVisibility(View.VISIBLE);
        countryOfNationalityFloatTextView.setAdapter(new CountryAdapter(getActivity(), false, false));
        destinationAddressCountry
                .setAdapterWithDefault(new com.ixtabex.checkin.adapter.CountryAdapter(getActivity()), true);
        // The destination country starts disabled, and the state list is built for whatever the
        // country spinner holds at this point.
        destinationAddressCountry.setEnabled(false);
        destinationAddressState.setAdapter(new StateAdapter(getActivity(), ((Country) destinationAddressCountry
                .getSelectedObject())));
        destinationAddressState.setEnabled(true);
        residenceCountry.setAdapter(new CountryAdapter(getActivity(), false, false));
        passportLayout.setVisibility(View.VISIBLE);
        passportNumber.setVisibility(View.VISIBLE);
        passportExpireDate.setVisibility(View.VISIBLE);
        countryOfNationalityFloatTextView.setVisibility(View.VISIBLE);

        // Infants get no assistance selector; for others it becomes visible with its adapter.
        if (!TypePassenger.INFANT.equals(passenger.getType())) {
            assistanceNeededSpinnerHolder.setAdapter(new AssistanceAdapter(getActivity()));
            assistanceNeededSpinnerHolder.setVisibility(View.VISIBLE);
        }
        initSecureFlightPrivacy();

        setEvents();
        // The address listeners are installed only if the address callback is already set at this
        // point.
        if (nonResidentCallback != null) {
            initAddressEvents();
        }
        refreshFFNFieldsForPax();

        uctConfirmationGroupView = (ViewGroup) view.findViewById(R.id.uct_layout);
        View covidView = view.findViewById(R.id.additional_layout);
        ClickableSpan linkClickListener = new ClickableSpan() {
            @Override
            public void onClick(final View view) {
                final Bundle bundle = new Bundle();
                bundle.putString("webLink", Constants.COVID_DATA_COLLECTION_POLICY_URL);
                bundle.putInt("title", R.string.app_name);
                bundle.putInt("screenName",
                        R.string.CHIN_COVID_Data_Collection_Policy);
                final TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
                startFragment(fragment, bundle);
            }

        };

        // The holder and the acknowledgement view receive the screen name as a value, so it has to
        // be read before they are set up.
        screenName = getArguments().getString(ARGS_SCREEN_NAME_KEY, "");
        // The holder is built hidden, with one link for the impacted areas page and one for the
        // data collection policy, sharing the scroll view, the reuse-address callback and the
        // scroll-to-invalid helper.
        covidViewHolder = new CovidViewHolder(covidView, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                final Bundle bundle = new Bundle();
                bundle.putString("webLink", Constants.COVID_IMPACTED_AREAS_URL);
                bundle.putInt("title", R.string.app_name);
                bundle.putInt("screenName",
                        R.string.CHIN_COVID_Impacted_Areas);
                final TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
                startFragment(fragment, bundle);
            }
        }, linkClickListener, scrollView, reuseAddressCallback, false,
                scrollToFirstInvalidFieldHelper, AnalyticsTracker.from(view.getContext()), screenName);
        uctInfoAcknowledgementView = (UctInfoAcknowledgementView) view.findViewById(R.id.acknowledgement_view);

        // Analytics setup runs last, after every field it touches has been found.
        setUSDestinationAnalyticsEvents();
        setUSAcknowledgementAnalyticsEvents();
        setEmergencyContactAnalyticsEvents();
        setCardTypeAndPrCardNumberAnalyticsEvents();
        setAerClubAnalyticsEvents(view);
        setPassportFieldsAnalyticsEvents(view);
    }



    private void onContactUsClicked() {
        // Opens the contact page in a terms fragment with its title and screen name resources.
        startFragment(TermsAndConditionsFragment.create(TermsConstants.CONTACT_US_URL,
                R.string.setting_contact_aer_lingus, R.string.ContactUs));
    }



    protected AdapterView.OnItemSelectedListener getCardTypeSelectedListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The selected position is handed to the presenter, which decides what follows
                // from the chosen card type.
                presenter.navigateToPassengerCheckIn(position, bookFlight, passenger);
            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }



    protected AdapterView.OnItemSelectedListener getResidencyTypeSelectionListener() {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The presenter gets the chosen position first; the address listener is then told
                // whether the non-resident entry is selected.
                presenter.navigateToPassengerDetails(position, bookFlight, passenger);
                if (nonResidentCallback != null) {
                    nonResidentCallback.onLoadingChanged(position == NON_US_RESIDENT_ITEM_INDEX);
                }
            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        };
    }



    /**
     * Re-reports to the address listener whether the residency text equals the non-resident
     * option, and reloads the presenter after a back navigation.
     */
    public void updateFields() {
        if (nonResidentCallback != null) {
            nonResidentCallback.onLoadingChanged(residencyTypeSpinner.toString()
                    .equals(residencyTypeSpinner.getStrings()[NON_US_RESIDENT_ITEM_INDEX]));
        }
        if (isBackPressed()) {
            presenter.showLoading();
        }
    }



    @Override
    protected CharSequence getProgramLoadingErrorMessage() {
        // The message resource is HTML and is parsed in legacy mode.
        return Html.fromHtml(getString(R.string.program_error_check_in), Html.FROM_HTML_MODE_LEGACY);
    }



    @Override
    protected Date getPassportExpireMinDate() {
        // With a known booking arrival time the expiry must be at least one day after it.
        if (bookFlight.getArrivalDateTime() > 0) {
            return DateUtils.addDaysToInitialDate(new Date(bookFlight.getArrivalDateTime()), 1);
        } else {
            // Otherwise the latest of now and every journey's arrival time is used, without the
            // extra day. Example: journeys arriving one hour before and one day after now give the
            // later arrival.
            long time = System.currentTimeMillis();
            List<AirJourney> airJourneys = bookFlight.getAirJourneys();

            for (AirJourney airJourney : airJourneys) {
                time = Math.max(airJourney.getArrivalDateTime(), time);
            }
            return new Date(time);
        }
    }



    @Override
    protected String getPassportMinErrorMessage() {
        // Round trips and one-way trips show different expiry messages.
        return bookFlight.isRoundTrip() ? getString(R.string.passport_expire_error_msg_returning)
                : getString(R.string.passport_expire_error_msg_departure);
    }



    @Override
    protected void onLayoutInflated(View v) {
    }



    @Override
    @Nullable
    public List<PassengerFlightInfo> getFlightInfoForPassenger() {
        // Keeps only the flight entries whose passenger RPH equals this passenger's; with no match
        // the result is an empty list, not null.
        String passengerRph = passenger.getRph();
        List<PassengerFlightInfo> passengerFlightInfos = new ArrayList<>();
        for (PassengerFlightInfo passengerFlightInfo : bookFlight.getPassengerFlightInfos()) {
            if (passengerRph.equals(passengerFlightInfo.getPassengerRPH())) {
                passengerFlightInfos.add(passengerFlightInfo);
            }
        }
        return passengerFlightInfos;
    }



    @Override
    public List<AdditionalCheckInInfo> getAdditionalCheckInInfo() {
        return bookFlight.getAdditionalCheckInInfos();
    }



    @Override
    public List<Apiinfo> getGuardianApiInfo() {
        // No guardian means no entries; otherwise the guardian's own list, which may itself be
        // null.
        return guardian == null
                ? null
                : guardian.getApiinfos() == null
                        ? null : guardian.getApiinfos();
    }



    @Override
    public void initResidencyTypeSelector(@Nullable CharSequence previouslySelectedCitizenship,
            boolean isEnabled, boolean clearPreviousCitizenship) {
        // The old error goes first; the given citizenship is selected only when the flag asks for
        // it, otherwise the current selection stays.
        residencyTypeSpinner.setError(null);
        residencyTypeSpinner.setEnabled(isEnabled);
        if (clearPreviousCitizenship) {
            residencyTypeSpinner.setSelectedObject(previouslySelectedCitizenship);
        }
    }



    @Override
    public String getCountryAccessCode() {
        return countryAccessCodeSpinner.getText().toString();
    }



    @Override
    public String getAreaCityCode() {
        return areaCityCode.getText().toString();
    }



    @Override
    public String getPhoneNumber() {
        return phoneNumber.getText().toString();
    }



    @Override
    public String getDateOfBirth() {
        return dateTextViewHolder.toString();
    }



    @Override
    public String getGender() {
        return genderSpinnerHolder.toString();
    }



    @Override
    public String getEmergencyContactDetailsFirstName() {
        return emergencyFirstName.toString();
    }



    @Override
    public String getEmergencyContactDetailsFamilyName() {
        return emergencyFamilyName.toString();
    }



    @Override
    public String getAddressStreet() {
        return destinationAddressLine1.toString();
    }



    @Override
    public String getAddressCity() {
        return destinationAddressCity.toString();
    }



    @Override
    public String getAddressPostal() {
        return destinationAddressZip.toString();
    }



    @Override
    public Country getAddressCountry() {
        // A selection that is not a Country, such as nothing chosen, gives null.
        return destinationAddressCountry.getSelectedObject() instanceof Country
                ? (Country) destinationAddressCountry.getSelectedObject()
                : null;
    }



    @Override
    public String getAddressState() {
        return destinationAddressState.toString();
    }



    @Override
    public String getPassportNumber() {
        return passportNumber.toString();
    }



    @Override
    public String getExpireDate() {
        return passportExpireDate.toString();
    }



    @Override
    public Country getPassportCountry() {
        return countryOfNationalityFloatTextView.getSelectedObject() instanceof Country
                ? (Country) countryOfNationalityFloatTextView.getSelectedObject()
                : null;
    }



    @Override
    public String getRedressNumber() {
        return redressNumberEditTextHolder.toString();
    }



    @Override
    public Passenger getPassenger() {
        return passenger;
    }



    public String getPassengerRPH() {
        return passenger.getRph();
    }



    @Override
    public Country getResidenceCountry() {
        return residenceCountry.getSelectedObject() instanceof Country
                ? (Country) residenceCountry.getSelectedObject()
                : null;
    }



    @Override
    public void saveFieldsData() {
        super.saveFieldsData();
        // Once an assistance value is stored the selector stays locked.
        if (!StringUtils.isBlank(passenger.getAssistanceNeeded())) {
            assistanceNeededSpinnerHolder.setEnabled(false);
        }
        // The presenter is told about the passenger only when a new emergency contact was entered.
        if (hasNewContactInfo()) {
            presenter.onPassengerUpdated(passenger);
        }

    }

    @Override
    public List<Apiinfo> getFlightApiInfo() {
        // Flight-level entries merged from every booked segment; see getMergedList.
        return getMergedList(bookFlight);
    }

    @Override
    public List<Apiinfo> getPassengerApiInfo() {
        return passenger.getApiinfos();
    }

    /**
     * Builds the document entries to send for this passenger. Entries come from the passenger when
     * it has any, otherwise from the flight-level info whose flight RPH equals rph, and then each
     * one is filled from the form.
     */
    public List<Apiinfo> getPassengerApis(String rph) {
        List<Apiinfo> list = null;
        // it can be from flight model or from passenger model;
        // if the passenger has none, get it from flight level (additionalCheckInInfos)
        if (passenger.getApiinfos() == null || passenger.getApiinfos().isEmpty()) {
            // The loop does not stop at the first match, so when several infos share the RPH the
            // last one wins; with no match the list is empty.
            for (AdditionalCheckInInfo additionalCheckInInfo : bookFlight.getAdditionalCheckInInfos()) {
                if (additionalCheckInInfo.getFlightRPH() != null && additionalCheckInInfo.getFlightRPH()
                        .equals(rph)) {
                    list = new LinkedList<>(additionalCheckInInfo.getApiinfos());
                }
            }
            if (list == null) {
                list = new LinkedList<>();
            }
        } else {
            list = new LinkedList<>(passenger.getApiinfos());
        }

        final List<Apiinfo> result = new ArrayList<>();
        for (Apiinfo apiinfo : list) {
            final Apiinfo apiinfoCopy = new Apiinfo(apiinfo);
            // Numbers are assigned from the size of the result, so skipped entries use no number.
            // Example: with three entries where the first is skipped, the second gets "1" and the
            // third gets "2".
            apiinfoCopy.setRph(String.valueOf(result.size() + 1));
            // Entries that isApiinfoAcceptable marks are left out, as are entries the filler
            // rejects by returning null.
            if (!isApiinfoAcceptable(apiinfoCopy)) {
                Apiinfo preparedApiinfo = fillPassengerApiinfos(apiinfoCopy);
                if (preparedApiinfo != null) {
                    result.add(preparedApiinfo);
                }
            }
        }

        return result;
    }

    @Override
    public PassengerInfo getPassengerInfo() {
        return passenger.getPassengerInfo();
    }



    @Override
    public List<PassengerCheckInSelectMap> getSelectedForCheckInPassengers() {
        return bookFlight.getSelectedPassengersForCheckIn();
    }

    /**
     * Views of one inflated confirmation row, kept as the row's tag.
     */
    private static class UctConfirmationHolder {

        TextView title;
        CheckBox checkBox;
        TextView text;
        TextView errorText;

        UctConfirmationHolder(View container) {
            title = container.findViewById(R.id.uct_title);
            checkBox = container.findViewById(R.id.uct_checkbox);
            text = container.findViewById(R.id.uct_text);
            errorText = container.findViewById(R.id.uct_error);

        }
    }

    /**
     * Implemented by a parent fragment that wants to show configuration errors for the advisory
     * section.
     */
    public interface UctErrorListener {

        void onUctError(@StringRes int message);
    }

    /**
     * Address-type entries go to fillAddress, other typed entries to fillApiinfo, and an entry
     * with neither is dropped by returning null.
     */
    @Nullable
    private Apiinfo fillPassengerApiinfos(@NonNull final Apiinfo apiinfo) {
        if (ApiInfoUtils2.isDestinationOrResidence(apiinfo)) {
            return fillAddress(apiinfo);
        } else if (apiinfo.getDocType() != null) {
            return fillApiinfo(apiinfo);
        } else {
            return null;
        }

    }

    private Apiinfo fillAddress(final Apiinfo apiinfo) {
        // A document type is moved onto the first address, which is created when the list is
        // empty, and then removed from the entry, so the address type decides what gets filled.
        if (apiinfo.getDocType() != null) {
            if (apiinfo.getAddresses().size() == 0) {
                apiinfo.getAddresses().add(new Address());
            }
            apiinfo.getAddresses().get(0).setType(apiinfo.getDocType());
            apiinfo.setDocType(null);
        }
        final Address address = apiinfo.getAddresses().get(0);
        switch (address.getType()) {
        case DESTINATION_ADDRESS:
            fillDestinationAddress(address);
            break;
        case COUNTRY_OF_RESIDENCE:
            fillResidence(address);
            // A residence entry also takes the residence country's code as its issue country.
            if (residenceCountry.getSelectedObject() instanceof Country) {
                apiinfo.setDocIssueCountry(((Country) residenceCountry.getSelectedObject()).getCode());
            }
            break;
        default:
            break;
        }

        return apiinfo;
    }

    private void fillDestinationAddress(final Address address) {
        // Address lines are emptied; city, street and country come from the destination fields.
        address.setAddressLines(null);
        address.setCityName(destinationAddressCity.toString());
        if (destinationAddressCountry.getSelectedObject() != null) {
            address.setCountryName(new CountryName(
                    ((Country) destinationAddressCountry.getSelectedObject()).getCode()));
        }
        final String zip = destinationAddressZip.toString();
        // A blank postal code leaves the address's existing postal code in place.
        if (!StringUtils.isBlank(zip)) {
            address.setPostalCode(zip);
        }
        address.setStreetNmbr(new StreetNmbr(destinationAddressLine1.toString()));

        // A state is written only when a State object is selected; typed text alone is not sent.
        if (destinationAddressState.getSelectedObject() instanceof State) {
            String state = ((State) destinationAddressState.getSelectedObject()).getCode();
            address.setStateProv(new StateProv(state));
        }
    }

    private void fillResidence(final Address address) {
        address.setAddressLines(null);
        if (residenceCountry.getSelectedObject() != null) {
            address.setCountryName(new CountryName(
                    ((Country) residenceCountry.getSelectedObject()).getCode()));
        }
    }

    private Apiinfo fillApiinfo(final Apiinfo apiinfo) {
        // Fills one entry from the matching fields; types without a case come back unchanged.
        switch (apiinfo.getDocType()) {
        case PRIMARY_PHONE_NUMBER:
            // Both US numbers are sent as digits only, taken from the single field when it has
            // text and otherwise from the split parts.
            apiinfo.setPhoneNumber(getUsPhoneNumber(usPrimaryAccessCodeSpinner,
                    usPrimaryAreaCityCode,
                    usPrimaryPhoneNumber, usPrimaryPhoneNumberSingleField.getNumberView()));
            break;
        case SECONDARY_PHONE_NUMBER:
            apiinfo.setPhoneNumber(getUsPhoneNumber(usSecondaryAccessCodeSpinner,
                    usSecondaryAreaCityCode,
                    usSecondaryPhoneNumber, usSecondaryPhoneNumberSingleField.getNumberView()));
            break;
        case PASSPORT:
            fillPassportFromView(apiinfo);
            break;
        case ALIEN_RESIDENCE_DETAILS:
        case PERMANENT_RESIDENT_CARD:
            // An empty residence number that is not required removes the whole entry instead of
            // sending an empty document ID.
            if (!presenter.isResidenceNumberRequired() && residenceNumber.getTextLength() == 0) {
                return null;
            }
            apiinfo.setDocID(residenceNumber.toString());
            break;
        case REDRESS:
            // An empty redress number drops the entry.
            if (redressNumberEditTextHolder.getTextLength() == 0) {
                return null;
            }
            apiinfo.setDocID(redressNumberEditTextHolder.toString());
            break;
        case EMAIL:
            apiinfo.setEmailAddress(emailAddress.getText().toString());
            break;
        default:
            break;
        }
        return apiinfo;
    }

    private void fillPassportFromView(@NonNull final Apiinfo passportApiinfo) {
        // Copies the passport fields from the form into the entry, including gender, number,
        // nationality, holder name and infant flag.
        passportApiinfo.setGender(genderSpinnerHolder.toString());
        // An existing birth date is kept when the date field is disabled or empty; otherwise the
        // field's value is reformatted into the service format.
        if (!StringUtils.isBlank(passportApiinfo.getBirthDate())
                && (!dateTextViewHolder.isEnabled() || dateTextViewHolder.toString().isEmpty())) {
            // Do nothing - leave original date if the value in the UI is undefined.
        } else {
            passportApiinfo.setBirthDate(DateUtils.reformatDashToShortServiceDate(dateTextViewHolder.toString()));
        }
        passportApiinfo.setDocID(passportNumber.toString());
        // The issue country is always cleared; the nationality below is set only when one is
        // selected.
        passportApiinfo.setDocIssueCountry(null);

        CardHolderNameDetails cardHolderNameDetails = new CardHolderNameDetails();
        cardHolderNameDetails.getGivenNames().add(firstNameEditTextHolder.toString());
        cardHolderNameDetails.setSurname(familyNameEditTextHolder.toString());
        passportApiinfo.setDocHolderFormattedName(cardHolderNameDetails);
        try {
            // The expiry is converted from the display format to the service format; an
            // unparseable value leaves the entry's previous expiry as it was.
            Date tempDate = DateUtils.getFormats().getDisplayFormat().parse(passportExpireDate.toString());
            passportApiinfo
                    .setExpireDate(DateUtils.getFormats().getServiceFormat().format(tempDate));
        } catch (ParseException ignored) {
        }
        passportApiinfo.setInfantInd(passenger.getType() == TypePassenger.INFANT);
        if (countryOfNationalityFloatTextView.getSelectedObject() != null) {
            passportApiinfo.setDocHolderNationality(
                    ((Country) countryOfNationalityFloatTextView.getSelectedObject()).getCode());
        }
    }

    /**
     * Builds a digits-only phone number. A non-empty single field wins; otherwise the access code,
     * area code and local number are joined in that order. Example: "+1", "212" and "555-0100"
     * give "12125550100". The last parameter is the primary or the secondary single field's number
     * view.
     */
    private String getUsPhoneNumber(FloatLabelView accessCodeView, FloatLabelView cityCodeView,
            FloatLabelView phoneNumberView, FloatLabelView singleFieldNumberView) {
        String number = singleFieldNumberView.isEmptyText()
                ? accessCodeView.getText().toString()
                + cityCodeView.getText().toString()
                + phoneNumberView.getText().toString()
                : singleFieldNumberView.getText().toString();
        return number.replaceAll("\\D", "");
    }

    /**
     * True when an entry with the same document type and the same remark is already in the list;
     * both are enum values, so == compares them by identity.
     */
    private static boolean hasTheSameDocType(@NonNull List<Apiinfo> apiinfoList, Apiinfo apiinfo2) {
        for (Apiinfo apiinfo : apiinfoList) {
            if (apiinfo2.getDocType() == apiinfo.getDocType()
                    && apiinfo2.getRemark() == apiinfo.getRemark()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for an entry with no document type and no typed first address, or for one whose remark
     * is SELECT; getPassengerApis skips such entries.
     */
    private boolean isApiinfoAcceptable(Apiinfo apiinfo) {
        return (apiinfo.getDocType() == null && (apiinfo.getAddresses() == null
                || apiinfo.getAddresses().isEmpty()
                || apiinfo.getAddresses().get(0).getType() == null))
                || apiinfo.getRemark() == Apiinfo.Remark.SELECT;
    }

    /**
     * Collects flight-level entries for the booked segments only, keeping the first entry per
     * document type and remark. Example: two segments that each carry a passport entry yield one
     * passport entry, taken from the earlier info. Returns null when the booking has no
     * flight-level infos.
     */
    private static List<Apiinfo> getMergedList(BookFlight bookFlight) {
        if (bookFlight == null
                || bookFlight.getAdditionalCheckInInfos() == null
                || bookFlight.getAdditionalCheckInInfos().isEmpty()) {
            return null;
        }
        final List<String> flightRph = new ArrayList<>();
        for (AirJourney airJourney : bookFlight.getAirJourneys()) {
            for (Airsegment airsegment : airJourney.getAirsegments()) {
                flightRph.add(airsegment.getRph());
            }
        }
        List<Apiinfo> mergedApiinfos = new ArrayList<>();
        for (int i = 0; i < bookFlight.getAdditionalCheckInInfos().size(); i++) {
            if (bookFlight.getAdditionalCheckInInfos()
                    .get(i).getApiinfos() != null
                    &&
                    flightRph.contains(bookFlight.getAdditionalCheckInInfos().get(i).getFlightRPH())) {
                for (Apiinfo apiinfo : bookFlight.getAdditionalCheckInInfos()
                        .get(i).getApiinfos()) {
                    if (!hasTheSameDocType(mergedApiinfos, apiinfo)) {
                        mergedApiinfos.add(apiinfo);
                    }
                }
            }
        }
        return mergedApiinfos;
    }

    public void refreshFFNFieldsForPax() {
        copyLastFrequentFlyerNumber();
    }

    /**
     * Stores the current frequent flyer number and program id as the passenger's last values;
     * without a passenger nothing happens.
     */
    protected void copyLastFrequentFlyerNumber() {
        if (passenger != null) {
            passenger.setLastFrequentFlyerNumber(passenger.getGoldFrequentNumber());
            passenger.setLastProgramID(passenger.getProgramID());
        }
    }

    /**
     * Fields are cleared when the nationality moves from US to non-US or back, unless the current
     * residency text equals the second option. Example: a previous US nationality, a new non-US
     * one and a residency text different from that option give true; with no previous nationality
     * only a change to US gives true.
     */
    private boolean fieldsNeedToBeCleared(Country nationality) {
        boolean oldNationalityIsUs = previouslySelectedNationality != null
                && PassengerCheckInUtils.isUnitedStatesNationality(previouslySelectedNationality);
        boolean isNewNationalityUs = PassengerCheckInUtils.isUnitedStatesNationality(nationality.getCode());
        boolean isNotUsResOrGC = !StringUtils.isBlank(residencyTypeSpinner.getText())
                && residencyTypeArray != null
                && residencyTypeArray.length > 1
                && residencyTypeSpinner.getText().toString().contentEquals(residencyTypeArray[1]);
        return !isNotUsResOrGC && oldNationalityIsUs != isNewNationalityUs;
    }



    private void onNationalityChanged(@Nullable Country nationality,
            boolean shouldClearFieldsWhenCountryChanged, boolean isFormPrefilledWhenReturnToPD) {
        // A null nationality changes nothing.
        if (nationality == null) {
            return;
        }
        // The residency selector and the fields that depend on it are reset only while the
        // selector is enabled or still empty.
        if (residencyTypeSpinner.isEnabled() || StringUtils.isBlank(residencyTypeSpinner.getText())) {
            selectedNationalityCode = nationality.getCode();
            if (residencyTypeArray == null) {
                residencyTypeArray = PassengerCheckInUtils.getCitizenshipOptions(getActivity(),
                        selectedNationalityCode, isUsaOutboundFlightOnly());
            }
            residencyTypeSpinner.setAdapter(new ResidencyTypeAdapter(getActivity(), residencyTypeArray));
            CharSequence citizenship = "";
            // When clearing, the card type, residence number and emergency contact are hidden
            // before the selector is reset to an empty value; otherwise the current residency text
            // is selected again.
            if (shouldClearFieldsWhenCountryChanged) {
                setCardTypeVisibility(false);
                setResidenceNumberVisibility(false);
                setEmergencyContactDetailsVisibility(false);
            } else {
                citizenship = residencyTypeSpinner.toString();
            }
            initResidencyTypeSelector(citizenship, true, true);
            // The address, email, both US phones and the acknowledgement section are hidden only
            // after the selector has been reset.
            if (shouldClearFieldsWhenCountryChanged) {
                setAddressGroupVisibility(false);
                setEmailAddressVisibility(false);
                setUsPhoneVisibility(false, DocType.PRIMARY_PHONE_NUMBER);
                setUsPhoneVisibility(false, DocType.SECONDARY_PHONE_NUMBER);
                hideUsAcknowledgementSection();
            }
            // The presenter receives the options and the nationality code last, so it works from
            // the updated state.
            presenter.setResidencyTypes(residencyTypeArray);
            presenter.setNationalityCode(selectedNationalityCode);
        }
        if (canadianResidentSwitch.getVisibility() == View.VISIBLE) {
            // A Canadian nationality turns the switch off, locks it and empties the residence
            // number; any other nationality unlocks it. The code is selectedNationalityCode, which
            // changes only in the branch above.
            if (PassengerCheckInUtils.isCanadianNationality(selectedNationalityCode)) {
                canadianResidentSwitch.setChecked(false);
                canadianResidentSwitch.setEnabled(false);
                setResidenceNumber(null);
            } else {
                canadianResidentSwitch.setEnabled(true);
            }
        }

        if (isUsaOutboundFlightOnly() && !isFormPrefilledWhenReturnToPD) {
            // On a US-outbound-only trip that was not prefilled, the presenter reloads when there
            // was no previous nationality, or when the nationality changed and either the old or
            // the new one is US. Example: two different non-US nationalities in a row cause no
            // reload.
            if (previouslySelectedNationality == null || !previouslySelectedNationality
                    .equals(nationality.getCode())
                    && (PassengerCheckInUtils.isUnitedStatesNationality(previouslySelectedNationality)
                            || PassengerCheckInUtils.isUnitedStatesNationality(nationality.getCode()))) {
                presenter.showPassengerDetails(bookFlight, passenger);
            }

        }

    }

    @Override
    public void clearResidencyTypeSpinner() {
        // A disabled selector keeps its text.
        if (residencyTypeSpinner.isEnabled()) {
            residencyTypeSpinner.getText().clear();
        }
    }

    private void addSecondNumberValidator() {
        MinLengthValidator minLengthValidator = new MinLengthValidator(
                getResources().getInteger(R.integer.min_phone_length));
        RegexValidator regexValidator = new RegexValidator(getResources().getString(R.string.phone_number_regex),
                R.string.regex_message_numbers);

        // The secondary number is checked for minimum length, then the regex, then that it differs
        // from the primary according to the shared validator.
        usSecondaryPhoneNumber.setValidator(minLengthValidator
                .setNextValidator(regexValidator.setNextValidator(sameNumberValidator)));
    }

    private void setAerClubAnalyticsEvents(View root) {
        setViewInteractionAnalytics(programTextHolder, "selPaxForm_AerClub_ProgramTypeSelector");
        setViewInteractionAnalytics(goldFrequentNumberTextHolder, "selPaxForm_AerClub_FFNText");
        setViewInteractionAnalytics(redressNumberEditTextHolder, "selPaxForm_AerClub_RedressNumberText");
        setViewInteractionAnalytics(assistanceNeededSpinnerHolder,
                "selPaxForm_AerClub_SpecialAssistSelector");
    }

    private void setPassportFieldsAnalyticsEvents(View root) {
        setViewInteractionAnalytics(passportNumber, "selPaxForm_Passport_PassportNumText");
        setViewInteractionAnalytics(passportExpireDate, "selPaxForm_Passport_ExpiryDateCalendar");
        setViewInteractionAnalytics(countryOfNationalityFloatTextView, "selPaxForm_Passport_NationalitySelector");
        setViewInteractionAnalytics(residenceCountry, "selPaxForm_Passport_CountryResidenceSel");
        setViewInteractionAnalytics(residencyTypeSpinner, "selPaxForm_TypeOfResidenceSelector");
    }

    private void setEmailAnalyticsEvents() {
        setViewInteractionAnalytics(emailAddress, "selPaxForm_EmailAddressText");
    }

    private void setCardTypeAndPrCardNumberAnalyticsEvents() {
        setViewInteractionAnalytics(cardType, "selPaxForm_USResident_SelectCardTypeSel");
        setViewInteractionAnalytics(residenceNumber, "selPaxForm_USResident_PRCardNumberText");
    }

    private void setEmergencyContactAnalyticsEvents() {
        setViewInteractionAnalytics(emergencyFirstName, "selPaxForm_EmergencyContact_FirstNText");
        setViewInteractionAnalytics(emergencyFamilyName, "selPaxForm_EmergencyContact_FamilyNText");
        setViewInteractionAnalytics(countryAccessCodeSpinner, "selPaxForm_EmergencyPhone_CountryCodeSel");
        setViewInteractionAnalytics(areaCityCode, "selPaxForm_EmergencyPhone_PrefixText");
        setViewInteractionAnalytics(phoneNumber, "selPaxForm_EmergencyPhone_LocalNumText");
    }

    /**
     * Sends a click event with the given name and the current screen name: a spinner-mode float
     * label sends one on every text change, another float label on gaining focus, and any other
     * view on a click. A null view is ignored.
     */
    private void setViewInteractionAnalytics(View view, String eventName) {
        if (view != null) {
            if (view instanceof FloatLabelView) {
                FloatLabelView floatLabelView = (FloatLabelView) view;
                if (floatLabelView.isSpinnerMode()) {
                    floatLabelView.addTextWatcher(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            analytics.trackClickEvent(new ClickEvent(eventName, screenName));
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                } else {
                    view.setOnFocusChangeListener((v, hasFocus) -> {
                        if (hasFocus) {
                            analytics.trackClickEvent(new ClickEvent(eventName, screenName));
                        }
                    });
                }
            } else {
                view.setOnClickListener(v -> analytics.trackClickEvent(new ClickEvent(eventName, screenName)));
            }
        }

    }

    private void setAccessCodeSpinner(FloatLabelView accessCodeSpinner) {
        // The country list has a default entry; choosing a country writes its phone code into the
        // spinner through the prefix pattern.
        accessCodeSpinner.setAdapterWithDefault(new CountryAdapter(getActivity(), true, false), true);
        accessCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (accessCodeSpinner.getSelectedObject() != null) {
                    accessCodeSpinner.setText(getString(R.string.phone_code_prefix_pattern,
                            ((Country) accessCodeSpinner.getSelectedObject()).getPhoneCode()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initUsPhoneFields() {
        // Both US layouts reuse the same child ids, so every lookup is scoped to its own layout.
        usPrimaryPhoneNumberSplitFields = usPrimaryPhoneLayout.findViewById(R.id.primary_number);
        usPrimaryAreaCityCode = (FloatLabelView) usPrimaryPhoneLayout
                .findViewById(R.id.area_city_code_et);
        usPrimaryPhoneNumber = (FloatLabelView) usPrimaryPhoneLayout
                .findViewById(R.id.phone_number_et);
        usPrimaryPhoneNumberError = (TextView) usPrimaryPhoneLayout
                .findViewById(R.id.phone_number_error_tv);
        usPrimaryAccessCodeSpinner = (FloatLabelView) usPrimaryPhoneLayout
                .findViewById(R.id.country_access_code_spinner);
        usPrimaryPhoneNumberSingleField = (SingleFieldPhoneNumber) usPrimaryPhoneLayout
                .findViewById(R.id.primary_number_single_field);
        usPrimaryPhoneNumberSingleFieldError = (TextView) usPrimaryPhoneLayout
                .findViewById(R.id.phone_number_single_field_error_tv);

        usSecondaryPhoneNumberSplitFields = usSecondaryPhoneLayout.findViewById(R.id.secondary_number);
        usSecondaryAreaCityCode = (FloatLabelView) usSecondaryPhoneLayout
                .findViewById(R.id.area_city_code_et);
        usSecondaryPhoneNumber = (FloatLabelView) usSecondaryPhoneLayout
                .findViewById(R.id.phone_number_et);
        usSecondaryPhoneNumberError = (TextView) usSecondaryPhoneLayout
                .findViewById(R.id.phone_number_error_tv);
        usSecondaryAccessCodeSpinner = (FloatLabelView) usSecondaryPhoneLayout
                .findViewById(R.id.country_access_code_spinner);
        usSecondaryPhoneNumberSingleField = (SingleFieldPhoneNumber) usSecondaryPhoneLayout
                .findViewById(R.id.secondary_number_single_field);
        usSecondaryPhoneNumberSingleFieldError = (TextView) usSecondaryPhoneLayout
                .findViewById(R.id.phone_number_single_field_error_tv);

        // Each split part re-validates its whole number as the value changes, updating that
        // number's error text.
        usPrimaryAreaCityCode.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {

            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(
                        usPrimaryAccessCodeSpinner,
                        usPrimaryAreaCityCode,
                        usPrimaryPhoneNumber,
                        usPrimaryPhoneNumberError);
            }
        });
        usPrimaryPhoneNumber.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {

            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(
                        usPrimaryAccessCodeSpinner,
                        usPrimaryAreaCityCode,
                        usPrimaryPhoneNumber,
                        usPrimaryPhoneNumberError);
            }
        });
        usSecondaryAreaCityCode.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {

            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(
                        usSecondaryAccessCodeSpinner,
                        usSecondaryAreaCityCode,
                        usSecondaryPhoneNumber,
                        usSecondaryPhoneNumberError);

            }
        });
        usSecondaryPhoneNumber.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {

            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(
                        usSecondaryAccessCodeSpinner,
                        usSecondaryAreaCityCode,
                        usSecondaryPhoneNumber,
                        usSecondaryPhoneNumberError);
            }
        });

        // The single fields are checked with the US number rule as their value changes.
        usPrimaryPhoneNumberSingleField.getNumberView()
                .setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {

                    @Override
                    public void onValueChanged() {
                        PhoneNumberValidator.validateUsPhoneNumber(usPrimaryPhoneNumberSingleField,
                                usPrimaryPhoneNumberSingleFieldError);
                    }
                });

        usSecondaryPhoneNumberSingleField.getNumberView()
                .setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {

                    @Override
                    public void onValueChanged() {
                        PhoneNumberValidator.validateUsPhoneNumber(usSecondaryPhoneNumberSingleField,
                                usSecondaryPhoneNumberSingleFieldError);
                    }
                });

        setAccessCodeSpinner(usPrimaryAccessCodeSpinner);
        // The primary number and its area code get minimum-length checks; the secondary number
        // gets the longer chain from addSecondNumberValidator.
        addPhoneValidator(usPrimaryPhoneNumber);
        addPhoneValidator(usPrimaryAreaCityCode);

        setAccessCodeSpinner(usSecondaryAccessCodeSpinner);
        addSecondNumberValidator();
        addPhoneValidator(usSecondaryAreaCityCode);

        setUSPhoneAnalyticsEvents();
    }

    private void initSecureFlightPrivacy() {
        // The notice shows only for bookings that isCanadaUSABarbados accepts.
        setPrivacyVisibility(bookFlight != null && bookFlight.isCanadaUSABarbados());
        final String callCenterTemplate =
                getString(R.string.check_in_tsa_message);
        final SpannableString message = new SpannableString(callCenterTemplate);
        // Make the link part of the message clickable
        StringUtils.applyClickSpan(R.string.check_in_tsa_message_link, message, callCenterClickListener, getResources());
        secureFlightPrivacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        secureFlightPrivacyTextView.setText(message);
        setViewInteractionAnalytics(secureFlightPrivacyTextView, "selPaxForm_SecureFlightPrivacyNoticeLink");
    }

    private void setUSPhoneAnalyticsEvents() {
        setViewInteractionAnalytics(usPrimaryPhoneNumber, "selPaxForm_PrimaryContact_LocalNumText");
        setViewInteractionAnalytics(usPrimaryPhoneNumberSingleField, "selPaxForm_PrimaryContact_LocalNumText");
        setViewInteractionAnalytics(usPrimaryAreaCityCode, "selPaxForm_PrimaryContact_PrefixText");
        setViewInteractionAnalytics(usPrimaryAccessCodeSpinner, "selPaxForm_PrimaryContact_CountryCodeSel");
        setViewInteractionAnalytics(usSecondaryPhoneNumber, "selPaxForm_SecondContact_LocalNumText");
        setViewInteractionAnalytics(usSecondaryPhoneNumberSingleField, "selPaxForm_SecondContact_LocalNumText");
        setViewInteractionAnalytics(usSecondaryAreaCityCode, "selPaxForm_SecondContact_PrefixText");
        setViewInteractionAnalytics(usSecondaryAccessCodeSpinner, "selPaxForm_SecondContact_CountryCodeSel");
    }

    private void setUSDestinationAnalyticsEvents() {
        setViewInteractionAnalytics(destinationAddressLine1, "selPaxForm_DestAddress_AddressLine1Text");
        setViewInteractionAnalytics(destinationAddressCity, "selPaxForm_DestAddress_CityText");
        setViewInteractionAnalytics(destinationAddressZip, "selPaxForm_DestAddress_ZipCodeText");
        setViewInteractionAnalytics(destinationAddressCountry, "selPaxForm_DestAddress_CountrySeclector");
        setViewInteractionAnalytics(destinationAddressState, "selPaxForm_DestAddress_StateSelector");
    }

    private void setUSAcknowledgementAnalyticsEvents() {
        uctInfoAcknowledgementView.setAnalytics(analytics, screenName);
    }

    @Override
    public void setPrivacyVisibility(boolean isPrivacyVisible) {
        secureFlightPrivacyTextView.setVisibility(isPrivacyVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCovidQuestionVisible(boolean visible) {
        covidViewHolder.setCovidLayoutVisible(visible);
    }

    public CdcPaxInfo getCdcPaxInfo() {
        // Health-contact data is built only when the section is visible and the user answered yes;
        // otherwise the result is null.
        if (covidViewHolder.isCovidVisible() && covidViewHolder.isYesSelected()) {

            return presenter.buildCdcPaxInfo(passenger,
                    getValue(titleSpinnerHolder),
                    getValue(firstNameEditTextHolder),
                    getValue(familyNameEditTextHolder),
                    getValue(covidViewHolder.addressLine),
                    getValue(covidViewHolder.addressCity),
                    getValue(covidViewHolder.addressPostal),
                    getStateValue(covidViewHolder.addressState),
                    getCdcCountryCode(covidViewHolder.addressCountry),
                    getValue(covidViewHolder.email),
                    getIntValue(covidViewHolder.primaryAccessCodeSpinner),
                    getIntValue(covidViewHolder.primaryAreaCityCode),
                    getIntValue(covidViewHolder.primaryPhoneNumber),
                    getIntValue(covidViewHolder.secondaryAccessCodeSpinner),
                    getIntValue(covidViewHolder.secondaryAreaCityCode),
                    getIntValue(covidViewHolder.secondaryPhoneNumber),
                    covidViewHolder.rejectInfoCheckBox.isChecked());
        } else {
            return null;
        }
    }

    /**
     * Any failure, such as no selection or a selection that is not a Country, gives null.
     */
    private String getCdcCountryCode(FloatLabelView country) {
        try {
            return ((Country) country.getSelectedObject()).getCode();
        } catch (Exception e) {
            return null;
        }
    }

    private String getStateValue(FloatLabelView state) {
        // In spinner mode the selected US state's code is used; if the selection is not a USAState
        // the visible text is used instead.
        if (state.isSpinnerMode()) {
            try {
                return ((USAState) state.getSelectedObject()).getCode();
            } catch (Exception e) {
                return state.toString();
            }
        } else {
            return state.toString();
        }
    }

    private Integer getIntValue(FloatLabelView view) {
        String value = getValue(view);
        if (value == null) {
            return null;
        } else {
            try {
                // Integer.parseInt accepts a leading sign, so "+1" gives 1; any other non-digit
                // gives null.
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    /**
     * Returns the field's text, or null when it is empty or when a spinner shows text equal to its
     * hint, ignoring case.
     */
    private String getValue(FloatLabelView view) {
        if (view.isEmptyText()) {
            return null;
        }
        if (view.isSpinnerMode()) {
            String text = view.toString();
            CharSequence hint = view.getHint();
            // a spinner that still shows its hint has no value
            if (kotlin.text.StringsKt.equals(text, hint == null ? null : hint.toString(), true)) {
                return null;
            } else {
                return text;
            }
        } else {
            return view.toString();
        }
    }

    public void setCovidDestinationStateSpinner(boolean covidStateSpinner) {
        covidViewHolder.setStateSpinner(covidStateSpinner);
    }

    public void fillCovidAddress(String covidAddress) {
        covidViewHolder.fillAddressLine(covidAddress);
    }

    public void clearCovidAddress() {
        covidViewHolder.clearAddressFields();
    }

    @Override
    public void clearUsPrimaryPhoneFields() {
        clearUsPhoneDataFields();
    }

    private void clearUsPhoneDataFields() {
        // Errors are cleared before the values, so no stale message remains on an empty field.
        clearValidationStateForUsPhoneNumber();
        usPrimaryPhoneNumber.setText(null);
        usPrimaryAreaCityCode.setText(null);
        usPrimaryAccessCodeSpinner.setText(null);
        usSecondaryAccessCodeSpinner.setText(null);
        usSecondaryAreaCityCode.setText(null);
        usSecondaryPhoneNumber.setText(null);
        usPrimaryPhoneNumberSingleField.setValue(null);
        usSecondaryPhoneNumberSingleField.setValue(null);
    }

    private void clearValidationStateForUsPhoneNumber() {
        usPrimaryAccessCodeSpinner.clearErrors();
        usPrimaryPhoneNumber.clearErrors();
        usPrimaryAreaCityCode.clearErrors();

        usSecondaryAccessCodeSpinner.clearErrors();
        usSecondaryPhoneNumber.clearErrors();
        usSecondaryAreaCityCode.clearErrors();
    }

    private void clearUctValidationState() {
        // Hides every confirmation row's error text before a new validation round.
        for (int i = 0; i < uctConfirmationGroupView.getChildCount(); i++) {
            Object holder = uctConfirmationGroupView.getChildAt(i).getTag();
            if (holder instanceof UctConfirmationHolder) {
                ((UctConfirmationHolder) holder).errorText.setVisibility(View.GONE);
            }
        }
    }

    public void enableCovidAddressLayout(boolean covidAddressLayout) {
        covidViewHolder.setAddressFieldsEnabled(covidAddressLayout);
    }

    public void setReuseAddressCallback(CheckInFormListener callback) {
        reuseAddressCallback = callback;
    }

    public void fillCovidCity(String city) {
        covidViewHolder.fillAddressCity(city);
    }

    public void fillCovidPostalCode(String postal) {
        covidViewHolder.fillAddressPostal(postal);
    }

    public void fillCovidDestinationCountry(Country country) {
        covidViewHolder.fillCountry(country);
    }

    public void fillCovidDestinationState(USAState state) {
        covidViewHolder.fillState(state);
    }

    public void fillCovidDestinationState(String state) {
        covidViewHolder.fillStateName(state);
    }

    @Override
    public int getRedressScreenName() {
        return R.string.CHIN_Redress_Number;
    }

    @Override
    public int getScreenName() {
        return 0;
    }

    private void addPhoneValidator(FloatLabelView phoneNumber) {
        // Adds a minimum-length check with the shared phone length resource.
        MinLengthValidator validator = new MinLengthValidator(getResources().getInteger(R.integer.min_phone_length));
        phoneNumber.addValidator(validator);
    }

    @Override
    protected boolean validateBirthDate(String birthDate, long departDateTime) {
        // Non-adults are checked against their own age range; adults also pass when they fall in
        // the young adult range.
        if (passenger.getType() != TypePassenger.ADULT) {
            return DateUtils.isDateWithinPassengerRange(birthDate, passenger.getType(), departDateTime);
        } else {
            return DateUtils.isDateWithinPassengerRange(birthDate, TypePassenger.ADULT, departDateTime)
                    || DateUtils.isDateWithinPassengerRange(birthDate, TypePassenger.YOUNG_ADULT,
                            departDateTime);
        }
    }

    public boolean wasFFNProvided() {
        // True when the frequent flyer number field has any text.
        return StringUtils.isNotEmpty(goldFrequentNumberTextHolder.getText());
    }


    /**
     * Runs the health-contact section: a yes/no question, an optional address and two optional
     * phone numbers, an email and a refusal box. While the reuse box is checked it forwards
     * address edits to a callback, and validateCovid applies its own required rules.
     */
    private static class CovidViewHolder {

        private FloatLabelView primaryAccessCodeSpinner;
        private FloatLabelView primaryAreaCityCode;
        private FloatLabelView primaryPhoneNumber;
        private FloatLabelView secondaryAccessCodeSpinner;
        private FloatLabelView secondaryAreaCityCode;
        private FloatLabelView secondaryPhoneNumber;
        private FloatLabelView addressLine;
        private FloatLabelView addressCity;
        private FloatLabelView addressCountry;
        private FloatLabelView addressState;
        private FloatLabelView addressPostal;
        private FloatLabelView email;
        private CheckBox rejectInfoCheckBox;
        private CheckBox reuseAddressCheckBox;
        /**
         * The details block shown only after a yes answer; rootView is the whole section.
         */
        private View covidLayout;
        private RadioGroup answerRadioGroup;
        private final View rootView;
        /**
         * Set on any answer; validateCovid reports an error while it is still false.
         */
        private boolean answered;
        private TextView questionErrorText;
        private TextView questionText;
        private TextView rejectDescriptionText;
        private final ClickableSpan linkClickListener;
        private final ClickableSpan refusalLinkClickListener;
        private final Context context;
        private final ScrollToInvalidFieldHelper scrollToFirstInvalidFieldHelper;
        private final AnalyticsTracker analytics;
        private final String screenName;
        /**
         * May be null; most uses check it first.
         */
        private CheckInFormListener callback;

        private CovidViewHolder(View root, ClickableSpan linkClickListener,
                ClickableSpan refusalLinkClickListener, ScrollView scrollView,
                CheckInFormListener reuseAddressCallback, boolean isCovidViewVisible,
                ScrollToInvalidFieldHelper scrollToFirstInvalidFieldHelper,
                AnalyticsTracker analytics, String screenName) {
            callback = reuseAddressCallback;
            this.rootView = root;
            // The section's visibility is set from the start; initView passes false, so it stays
            // hidden until setCovidQuestionVisible.
            setCovidLayoutVisible(isCovidViewVisible);
            this.linkClickListener = linkClickListener;
            this.refusalLinkClickListener = refusalLinkClickListener;
            this.context = root.getContext();
            this.scrollToFirstInvalidFieldHelper = scrollToFirstInvalidFieldHelper;
            this.analytics = analytics;
            this.screenName = screenName;
            questionErrorText = rootView.findViewById(R.id.covid_question_error);
            answerRadioGroup = rootView.findViewById(R.id.covid_radio_selector);
            // The answer listener gets the scroll view and tracker directly, which lets it scroll
            // to the revealed block and send events.
            answerRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onCovidAnswerChanged(scrollView, analytics, group, checkedId));
            covidLayout = root.findViewById(R.id.covid_layout);
            questionText = rootView.findViewById(R.id.covid_question_text_view);
            rejectDescriptionText = rootView.findViewById(R.id.covid_reject_description);
            email = rootView.findViewById(R.id.covid_email);
            email.addValidator(new EmailValidator());
            rejectInfoCheckBox = rootView.findViewById(R.id.covid_reject_info);
            rejectInfoCheckBox
                    .setOnCheckedChangeListener((buttonView, isChecked) -> trackRejectClick(analytics, buttonView, isChecked));
            // The question and refusal texts, the address listeners and the phone fields are set
            // up after the base views are found, since each of them uses those views.
            setupQuestionText();
            setupRejectText();
            bindListeners();
            setupContactNumbers();
        }

        private void bindListeners() {
            reuseAddressCheckBox = rootView.findViewById(R.id.covid_reuse_address);
            reuseAddressCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onReuseAddressChanged(buttonView, isChecked));
            addressLine = rootView.findViewById(R.id.covid_check_in_destination_address_line);
            // While the reuse box is checked and a callback is set, each address edit is forwarded
            // to the callback.
            addressLine.addTextWatcher(new TextChangeListener() {
                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                    if (callback != null) {
                        if (reuseAddressCheckBox.isChecked()) {
                            callback.setFirstName(s.toString());
                        }

                    }
                }
            });
            addressCity = rootView.findViewById(R.id.covid_check_in_destination_address_city);
            addressCity.addTextWatcher(new TextChangeListener() {
                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                    if (callback != null) {
                        if (reuseAddressCheckBox.isChecked()) {
                            callback.setDocumentNumber(s.toString());
                        }

                    }
                }
            });
            addressPostal = rootView.findViewById(R.id.covid_check_in_destination_address_postal);
            addressPostal.addTextWatcher(new TextChangeListener() {
                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                    if (callback != null) {
                        if (reuseAddressCheckBox.isChecked()) {
                            callback.setLastName(s.toString());
                        }

                    }
                }
            });
            addressCountry = rootView.findViewById(R.id.covid_check_in_destination_address_country);
            addressState = rootView.findViewById(R.id.covid_check_in_destination_address_state_selector);
            addressState.addTextWatcher(new TextChangeListener() {
                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                    if (callback != null) {
                        // Typed state text is forwarded only in text mode; a spinner selection is
                        // forwarded by the listener below, only in spinner mode.
                        if (reuseAddressCheckBox.isChecked() && !addressState.isSpinnerMode()) {
                            callback.setPhone(s.toString());
                        }
                    }
                }
            });
            addressState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (callback != null) {
                        if (reuseAddressCheckBox.isChecked() && addressState.isSpinnerMode()) {
                            Object selectedState = addressState.getSelectedObject();
                            if (selectedState instanceof USAState) {
                                callback.setUsState((USAState) selectedState);
                            }
                        }
                    }
                }



                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // The address country list has a default entry.
            addressCountry.setAdapterWithDefault(new CountryAdapter(context, false, true), false);
            addressCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Object selectedCountry = addressCountry.getSelectedObject();
                    if (callback != null) {
                        if (reuseAddressCheckBox.isChecked() && selectedCountry instanceof Country) {
                            callback.setCountry((Country) selectedCountry);
                        }
                    }
                    // Choosing the United States turns the state field into a spinner of US states
                    // and clears it; any other country empties the state selection and switches it
                    // to text mode.
                    if (selectedCountry == Country.UNITED_STATES) {
                        addressState.setText(null);
                        addressState.setSpinner(true);
                        addressState.setAdapter(new StateAdapter(context, Country.UNITED_STATES));
                    } else {
                        if (addressState.getSelectedObject() != null) {
                            addressState.setSelectedObject(null);
                            addressState.setText(null);
                        }
                        addressState.setSpinner(false);
                        // The EMPTY placeholder entry clears the country selection and its text.
                        if (selectedCountry == Country.EMPTY) {
                            addressCountry.setSelectedObject(null);
                            addressCountry.setText(null);
                        }
                    }
                    if (callback != null) {
                        if (reuseAddressCheckBox.isChecked()) {
                            // With the reuse box checked, the callback is told whether the state
                            // field is now a spinner.
                            callback.setPassengerValid(addressState.isSpinnerMode());
                        }

                    }
                }



                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        private void setupQuestionText() {
            String questionText = context.getString(R.string.covid_question);
            SpannableString questionString = new SpannableString(questionText);
            // Makes the link part of the question clickable; the movement method is needed for the
            // span to get clicks.
            StringUtils.applyClickSpan(R.string.covid_question_link_text, questionString, linkClickListener,
                    context.getResources());
            this.questionText.setMovementMethod(LinkMovementMethod.getInstance());
            this.questionText.setText(questionString);
        }

        private void setupRejectText() {
            String rejectText = context.getString(R.string.covid_reject_info_description);
            SpannableString rejectDescriptionString = new SpannableString(rejectText);
            StringUtils.applyClickSpan(R.string.covid_refusal_question_link_text, rejectDescriptionString,
                    refusalLinkClickListener, context.getResources());
            rejectDescriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            rejectDescriptionText.setText(rejectDescriptionString);
        }

        /**
         * Both contact number layouts reuse the same child ids, so lookups are scoped to each
         * layout. Every part starts as optional; validateCovid makes them required when any part
         * of a number is filled.
         */
        private void setupContactNumbers() {
            Resources resources = context.getResources();
            View primaryContactLayout = rootView.findViewById(R.id.covid_primary_contact_number_layout);
            primaryAccessCodeSpinner = primaryContactLayout.findViewById(R.id.country_access_code_spinner);
            primaryAccessCodeSpinner.setAdapterWithDefault(new CountryAdapter(context, true, true), false);
            primaryAccessCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Object selectedCountry = primaryAccessCodeSpinner.getSelectedObject();
                    // Selecting the EMPTY placeholder clears the access code; a real country
                    // writes its phone code through the prefix pattern.
                    if (selectedCountry == Country.EMPTY) {
                        primaryAccessCodeSpinner.setSelectedObject(null);
                        primaryAccessCodeSpinner.setText(null);
                    } else if (selectedCountry != null) {
                        primaryAccessCodeSpinner.setText(context.getString(R.string.phone_code_prefix_pattern,
                                ((Country) primaryAccessCodeSpinner.getSelectedObject()).getPhoneCode()));
                    }
                }



                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            primaryAreaCityCode = primaryContactLayout.findViewById(R.id.area_city_code_et);
            primaryPhoneNumber = primaryContactLayout.findViewById(R.id.phone_number_et);
            primaryAccessCodeSpinner.setRequired(false);
            primaryAreaCityCode.setRequired(false);
            primaryPhoneNumber.setRequired(false);
            primaryAreaCityCode
                    .addValidator(new MinLengthValidator(resources.getInteger(R.integer.min_phone_length)));
            primaryPhoneNumber
                    .addValidator(new MinLengthValidator(resources.getInteger(R.integer.min_length_text)));

            View secondaryContactLayout =
                    rootView.findViewById(R.id.covid_secondary_contact_number_layout);
            secondaryAccessCodeSpinner = secondaryContactLayout.findViewById(R.id.country_access_code_spinner);
            secondaryAccessCodeSpinner.setAdapterWithDefault(new CountryAdapter(context, true, true),
                    false);

            secondaryAccessCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Object selectedCountry = secondaryAccessCodeSpinner.getSelectedObject();
                    if (selectedCountry == Country.EMPTY) {
                        secondaryAccessCodeSpinner.setSelectedObject(null);
                        secondaryAccessCodeSpinner.setText(null);
                    } else if (selectedCountry != null) {
                        secondaryAccessCodeSpinner.setText(context.getString(R.string.phone_code_prefix_pattern,
                                ((Country) secondaryAccessCodeSpinner.getSelectedObject()).getPhoneCode()));
                    }
                }



                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            secondaryAreaCityCode = secondaryContactLayout.findViewById(R.id.area_city_code_et);
            secondaryPhoneNumber = secondaryContactLayout.findViewById(R.id.phone_number_et);
            secondaryAccessCodeSpinner.setRequired(false);
            secondaryAreaCityCode.setRequired(false);
            secondaryPhoneNumber.setRequired(false);
            secondaryAreaCityCode
                    .addValidator(new MinLengthValidator(resources.getInteger(R.integer.min_phone_length)));
            secondaryPhoneNumber
                    .addValidator(new MinLengthValidator(resources.getInteger(R.integer.min_length_text)));
        }

        /**
         * Reports the consent state to the callback. When checked, every non-empty address value
         * is pushed at once, the state as a USAState in spinner mode or as text otherwise; when
         * unchecked the callback's onSubmit runs.
         */
        private void onReuseAddressChanged(CompoundButton buttonView, boolean isChecked) {
            callback.setConsentChecked(isChecked);
            if (isChecked) {
                String firstName = addressLine.getText().toString();
                if (!firstName.isEmpty()) {
                    callback.setFirstName(firstName);
                }
                String documentNumber = addressCity.getText().toString();
                if (!documentNumber.isEmpty()) {
                    callback.setDocumentNumber(documentNumber);
                }
                String lastName = addressPostal.getText().toString();
                if (!lastName.isEmpty()) {
                    callback.setLastName(lastName);
                }
                String phone = addressState.getText().toString();
                if (!phone.isEmpty()) {
                    boolean addressStateIsSpinner = addressState.isSpinnerMode();
                    callback.setPassengerValid(addressStateIsSpinner);
                    if (addressStateIsSpinner) {
                        USAState usState = null;
                        // In spinner mode an unset or non-state selection is ignored and no state
                        // is sent.
                        try {
                            usState = (USAState) addressState.getSelectedObject();
                        } catch (Exception ignore) {
                            // no value here is just not set yet.
                        }
                        if (usState != null) {
                            callback.setUsState(usState);
                        }
                    } else {
                        callback.setPhone(phone);
                    }
                }
                Object country = addressCountry.getSelectedObject();
                if (country instanceof Country) {
                    callback.setCountry((Country) country);
                }
            } else {
                callback.onSubmit();
            }
        }

        /**
         * Scrolls down by 100 dp converted with the system display density. Example: at density
         * 2.0 the scroll moves 200 pixels from the current position.
         */
        private static void scrollDownSlightly(ScrollView covidBlock) {
            Resources resources = Resources.getSystem();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float dp = 100.0F;
            int pixels = (int) (metrics.density * dp);
            covidBlock.smoothScrollTo(0, covidBlock.getScrollY() + pixels);
        }

        private void onCovidAnswerChanged(ScrollView scrollView, AnalyticsTracker analytics, RadioGroup group, int checkedId) {
            // Any answer counts as answered, even when it is later changed.
            answered = true;
            // No resets every field, hides the details, hides the keyboard and tracks the click;
            // yes shows the details and scrolls to them once the layout change has been processed.
            if (checkedId == R.id.no) {
                resetAnswers();
                rootView.requestFocus();
                covidLayout.setVisibility(View.GONE);
                ((BaseIxtaBexActivity) context).hideKeyboard();
                analytics.trackClickEvent(ClickEvent.CDC_NO_BUTTON);
            } else if (checkedId == R.id.yes) {
                covidLayout.setVisibility(View.VISIBLE);
                scrollView.post(() -> scrollDownSlightly(scrollView));
                analytics.trackClickEvent(ClickEvent.CDC_YES_BUTTON);
            }
            // Errors from an earlier validation are cleared after either answer.
            resetValidationState();
        }

        private static void trackRejectClick(AnalyticsTracker analytics,
                CompoundButton buttonView, boolean isChecked) {
            // Only checking the refusal box is tracked, not unchecking it.
            if (isChecked) {
                analytics.trackClickEvent(ClickEvent.CDC_REJECT_CLICK);
            }
        }

        private void resetAnswers() {
            // Unchecking the reuse box fires its listener, which calls the callback's onSubmit.
            if (reuseAddressCheckBox.isChecked()) {
                reuseAddressCheckBox.setChecked(false);
            }
            // The address is cleared only while its fields are editable.
            if (addressLine.isEnabled()) {
                clearAddressFields();
            }

            primaryAccessCodeSpinner.setSelectedObject(null);
            primaryAccessCodeSpinner.setText(null);
            primaryAreaCityCode.setText(null);
            primaryPhoneNumber.setText(null);

            secondaryAccessCodeSpinner.setSelectedObject(null);
            secondaryAccessCodeSpinner.setText(null);
            secondaryAreaCityCode.setText(null);
            secondaryPhoneNumber.setText(null);

            email.setText(null);
            rejectInfoCheckBox.setChecked(false);
        }

        /**
         * Sends the inline error text as an analytics message; blank text sends nothing. The
         * caller makes the error view visible itself.
         */
        private void showQuestionError(@NonNull CharSequence text) {
            if (!StringUtils.isBlank(text)) {
                analytics.trackEvent(AnalyticsEvents.OPS_MESSAGE,
                        new ComponentMessageEvent(screenName, text.toString(), ComponentMessageEvent.ComponentType.INLINE, true));
            }
        }

        private void setCovidLayoutVisible(boolean visible) {
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        private void setAddressFieldsEnabled(boolean enabled) {
            addressLine.setEnabled(enabled);
            addressCity.setEnabled(enabled);
            addressPostal.setEnabled(enabled);
            addressCountry.setEnabled(enabled);
            addressState.setEnabled(enabled);
        }

        boolean isYesSelected() {
            return answerRadioGroup.getCheckedRadioButtonId() == R.id.yes;
        }

        boolean isCovidVisible() {
            return rootView.getVisibility() == View.VISIBLE;
        }

        /**
         * A hidden section passes the input through. Checks run only while the result is still
         * true, so after an earlier failure this section shows no errors.
         */
        boolean validateCovid(boolean valid) {
            if (!isCovidVisible()) {
                return valid;
            }
            if (valid) {
                if (!answered) {
                    questionErrorText.setVisibility(View.VISIBLE);
                    showQuestionError(questionErrorText.getText());
                    scrollToFirstInvalidFieldHelper.scrollTo(answerRadioGroup);
                    return false;
                }
                // hack for contact numbers. either all or nothing
                boolean primaryAccessCodeIsSelected = primaryAccessCodeSpinner.getSelectedObject() != null;
                boolean primaryAreaCodeIsEmpty = StringUtils.isBlank(primaryAreaCityCode.getText());
                boolean primaryPhoneIsEmpty = StringUtils.isBlank(primaryPhoneNumber.getText());
                if (primaryAreaCodeIsEmpty && primaryPhoneIsEmpty
                        && !primaryAccessCodeIsSelected) {
                    primaryAccessCodeSpinner.setRequired(false);
                    primaryAreaCityCode.setRequired(false);
                    primaryPhoneNumber.setRequired(false);
                } else {
                    primaryAccessCodeSpinner.setRequired(true);
                    primaryAreaCityCode.setRequired(true);
                    primaryPhoneNumber.setRequired(true);
                }

                boolean secondaryAccessCodeIsSelected = secondaryAccessCodeSpinner.getSelectedObject() != null;
                boolean secondaryAreaCodeIsEmpty = StringUtils.isBlank(secondaryAreaCityCode.getText());
                boolean secondaryPhoneIsEmpty = StringUtils.isBlank(secondaryPhoneNumber.getText());
                if (secondaryAreaCodeIsEmpty && secondaryPhoneIsEmpty && !secondaryAccessCodeIsSelected) {
                    secondaryAccessCodeSpinner.setRequired(false);
                    secondaryAreaCityCode.setRequired(false);
                    secondaryPhoneNumber.setRequired(false);
                } else {
                    secondaryAccessCodeSpinner.setRequired(true);
                    secondaryAreaCityCode.setRequired(true);
                    secondaryPhoneNumber.setRequired(true);
                }

                // The address is required only while its fields are editable and at least one
                // address field, the postal code included, has content.
                boolean anyAddressState = !addressLine.isEmptyText()
                        || !addressCity.isEmptyText()
                        || !addressCountry.isEmptyText()
                        || !addressState.isEmptyText();
                boolean notEmptyPostal = !addressPostal.isEmptyText();
                boolean addressRequired = addressLine.isEnabled() && (anyAddressState || notEmptyPostal);
                addressLine.setRequired(addressRequired);
                addressCity.setRequired(addressRequired);
                addressState.setRequired(addressRequired);
                addressCountry.setRequired(addressRequired);
                // zip is required only if the address is required and zip is not empty
                addressPostal.setRequired(addressRequired && notEmptyPostal);
                // All fields and the email are folded into the result through the
                // scroll-to-invalid helper.
                valid = scrollToFirstInvalidFieldHelper.validateFields(valid, addressLine, addressCity,
                        addressPostal, addressCountry, addressState, primaryAccessCodeSpinner, primaryAreaCityCode,
                        primaryPhoneNumber, secondaryAccessCodeSpinner, secondaryAreaCityCode,
                        secondaryPhoneNumber, email);
            }
            return valid;
        }

        void fillAddressLine(String covidAddress) {
            addressLine.setText(covidAddress);
        }

        void fillAddressCity(String covidCity) {
            addressCity.setText(covidCity);
        }

        void fillAddressPostal(String covidPostalCode) {
            addressPostal.setText(covidPostalCode);
        }

        void fillCountry(Country covidDestinationCountry) {
            addressCountry.setSelectedObject(covidDestinationCountry);
            // A null country also clears the visible text, which setting a null selection alone
            // does not do.
            if (covidDestinationCountry == null) {
                addressCountry.setText(null);
            }

        }

        void fillState(USAState covidDestinationState) {
            addressState.setSelectedObject(covidDestinationState);
            // A null state clears the text in the same way.
            if (covidDestinationState == null) {
                addressState.setText(null);
            }
        }

        void fillStateName(String covidDestinationState) {
            addressState.setText(covidDestinationState);
        }

        void setStateSpinner(boolean spinner) {
            addressState.setSpinner(spinner);
        }

        void notifyReuseAddressCallback() {
            if (callback != null) {
                callback.onReset();
            }
        }

        void resetValidationState() {
            questionErrorText.setVisibility(View.GONE);
            addressLine.clearErrors();
            addressCity.clearErrors();
            addressPostal.clearErrors();
            addressCountry.clearErrors();
            addressState.clearErrors();

            primaryAccessCodeSpinner.clearErrors();
            primaryAreaCityCode.clearErrors();
            primaryPhoneNumber.clearErrors();

            secondaryAccessCodeSpinner.clearErrors();
            secondaryAreaCityCode.clearErrors();
            secondaryPhoneNumber.clearErrors();

            email.clearErrors();
        }

        void clearAddressFields() {
            addressLine.setText(null);
            addressCity.setText(null);
            addressPostal.setText(null);
            addressCountry.setSelectedObject(null);
            addressCountry.setText(null);
            // The state goes back to text mode along with clearing, so the next country choice
            // decides its mode again.
            addressState.setSpinner(false);
            addressState.setSelectedObject(null);
            addressState.setText(null);
        }

        void showReuseAddressCheckBox() {
            // Only ever shows the box; nothing in this class hides it again.
            if (reuseAddressCheckBox.getVisibility() != View.VISIBLE) {
                reuseAddressCheckBox.setVisibility(View.VISIBLE);
            }
        }

    }

}
