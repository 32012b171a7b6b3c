/*
 * Builds a checkout screen that gathers card, cardholder address and phone details, shows an
 * authorize text with tappable terms links, and turns the form into a PaymentForm. createView
 * reads the arguments, wires every field in initViews, and then either hides the card section when
 * no payment is needed or calls the loadPaymentForm hook. The continue button runs the field
 * checks and the terms checkbox check, then shows the stored message on failure or calls the
 * subclass's continueAction on success. setApplicablePaymentCard stores the payment options that
 * getPaymentForm later uses to map the chosen card name to codes. bookFlight is shared state: it
 * is read for price, contact and flags, and written with the payment type.
 */
package com.ixtabex.core.view.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.NumberKeyListener;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtabex.core.listener.TermsLinkSpan;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.CardTypeMapper;
import com.ixtabex.core.utils.CountryPhoneCodeLoader;
import com.ixtabex.core.utils.CardTypeHelper;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.validation.MinLengthValidator;
import com.ixtabex.core.validation.PhoneNumberValidator;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.adapter.CountryAdapter;
import com.ixtabex.core.view.custom.FutureDatePickerField;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.core.view.custom.view.CardNumberView;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.data.remote.dto.EmailDto;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.CardHolderNameDetails;
import com.ixtabex.network.model.CardNumber;
import com.ixtabex.network.model.CardType;
import com.ixtabex.network.model.CountryName;
import com.ixtabex.network.model.PaymentCard;
import com.ixtabex.network.model.PaymentForm;
import com.ixtabex.network.model.SeriesCode;
import com.ixtabex.network.model.StateProv;
import com.ixtabex.network.model.purchase.PaymentOption;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.TripContact;

import payment.CardSelectionCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ui.form.ScrollToInvalidFieldHelper;


/**
 * Subclasses supply continueAction and isPaymentRequired, and can override loadPaymentForm,
 * addTermAndConditions and addEndOfTerms to change what is loaded and which links appear.
 */
public abstract class BaseCheckoutFragment extends BaseBasketFragment implements CardSelectionCallback {

    protected BasketLayout basketLayout;
    protected FloatLabelView countryAccessCodeSpinner;
    private FloatLabelView cardTypeSpinner;
    private FloatLabelView cardDateSpinner;
    private FloatLabelView cardCVVEditText;
    private CardNumberView cardNumberEditText;
    private FloatLabelView holderFirstNameEditText;
    private FloatLabelView holderFamilyNameEditText;
    private FloatLabelView holderCityEditText;
    private FloatLabelView holderZipEditText;
    private FloatLabelView holderCountrySpinner;
    private FloatLabelView stateEditText;
    protected FloatLabelView phoneNumber;
    private CheckBox agreeCheckbox;
    private View holderTitle;
    private LinearLayout holderDetailLayout;
    protected TextView termsAndConditionsView;
    /**
     * Rebuilt on each addLink call, with one TermsLinkSpan for every entry in the link list,
     * including entries whose text is never found in the view.
     */
    private List<ClickableSpan> clickableSpans;

    private FloatLabelView addressLine1;
    private FloatLabelView addressLine2;

    /**
     * Options passed to setApplicablePaymentCard; getPaymentForm looks the chosen card name up in
     * this list, and it stays null until that setter runs while attached.
     */
    private List<PaymentOption> applicablePaymentCard;

    private View paymetInfoHeader;
    private View phoneGroupTitle;
    protected FloatLabelView areaCityCode;
    private TextView phoneNumberErrorView;
    private ScrollToInvalidFieldHelper scrollToFirstInvalidFieldHelper;
    private ScrollView scrollView;

    /**
     * Cleared on the first touch of the country field.
     */
    private boolean isFirstTimeClickCountry = true;
    /**
     * Returns false so the touch is not consumed and the spinner keeps its normal handling. On
     * ACTION_UP it calls performClick so click listeners and accessibility see the tap.
     */
    private View.OnTouchListener countryOnTouchListener = (view, event) -> {
        if (isFirstTimeClickCountry) {
            isFirstTimeClickCountry = false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.performClick();
        }
        return false;
    };

    /**
     * Text of the last check that ran, written before the result is returned, so the snackbar on
     * the continue button shows the message of whichever check ended the evaluation.
     */
    private String message;

    public abstract void continueAction();

    /**
     * Reset clears invalid fields recorded by an earlier run, so the scroll always targets the
     * first invalid field of this run.
     */
    private boolean isAllFieldsValid() {

        if (scrollToFirstInvalidFieldHelper == null) {
            scrollToFirstInvalidFieldHelper = new ScrollToInvalidFieldHelper();
        }

        scrollToFirstInvalidFieldHelper.reset();

        boolean isValid = scrollToFirstInvalidFieldHelper.validateFields(
                true,
                cardTypeSpinner,
                cardNumberEditText,
                cardDateSpinner,
                cardCVVEditText,
                holderFirstNameEditText,
                holderFamilyNameEditText,
                addressLine1,
                addressLine2,
                holderCityEditText,
                holderZipEditText,
                stateEditText,
                holderCountrySpinner,
                countryAccessCodeSpinner,
                areaCityCode,
                phoneNumber

        );

        scrollToFirstInvalidFieldHelper.scrollToFirstInvalidField(scrollView);

        // Because of &&, the phone check and its error view update run only when every listed
        // field already passed.
        return isValid && PhoneNumberValidator.validatePhoneNumber(countryAccessCodeSpinner, areaCityCode, phoneNumber, phoneNumberErrorView);
    }

    /**
     * Sets the fill-all-fields message first, so a failed result leaves that text ready for the
     * snackbar.
     */
    protected boolean isAllFieldsFilled() {
        message = getResources().getString(R.string.fill_all_fields);
        return isAllFieldsValid();
    }

    protected abstract boolean isPaymentRequired();

    /**
     * Overwrites message even when the checkbox is ticked, so the message holds the terms text
     * after any successful field check.
     */
    private boolean agreeTermsAndConditions() {
        message = getResources().getString(R.string.agree_terms_and_conditions);
        return agreeCheckbox.isChecked();
    }

    private void sendAnalytics(String eventName) {
        presenter.sendAnalyticsEvent(eventName);
    }

    /**
     * Reports the card type selection to analytics and returns null in every case.
     */
    @Override
    public String checkSelectedCard(final String obj) {
        sendAnalytics("pform_cardTypeSelector");
        return null;
    }

    /**
     * Empties the CVV, card number and expiry, revalidates them so earlier error states match the
     * empty text, and unticks the terms box. Focus moves to the card number only when that field
     * is visible, which is not the case when payment is not required.
     */
    protected void clearForm() {
        cardCVVEditText.setText(null);
        cardNumberEditText.setText(null);
        cardDateSpinner.setText(null);
        cardDateSpinner.setSelectedObject(null);
        cardCVVEditText.validateAndTrim();
        cardNumberEditText.validateAndTrim();
        cardDateSpinner.validateAndTrim();
        if (cardNumberEditText.getVisibility() == View.VISIBLE)
            cardNumberEditText.requestFocus();
        agreeCheckbox.setChecked(false);
    }

    @Override
    protected View createView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.base_checkout_layout, container, false);
        // A saved state bundle takes priority over the fragment arguments. Arguments must be read
        // before initViews, because initViews reads bookFlight for the long-haul flag, price and
        // currency.
        readArgs(savedInstanceState == null ? getArguments() : savedInstanceState);

        scrollToFirstInvalidFieldHelper = new ScrollToInvalidFieldHelper();

        initViews(view);

        // When no payment is needed, every card and cardholder view is hidden. The phone group
        // stays visible only when the trip contact lacks a complete phone number. When payment is
        // needed, the phone group is left as inflated.
        if (!isPaymentRequired()) {
            cardNumberEditText.setVisibility(View.GONE);
            holderDetailLayout.setVisibility(View.GONE);
            cardDateSpinner.setVisibility(View.GONE);
            cardTypeSpinner.setVisibility(View.GONE);
            holderDetailLayout.setVisibility(View.GONE);
            holderTitle.setVisibility(View.GONE);
            stateEditText.setVisibility(View.GONE);
            cardCVVEditText.setVisibility(View.GONE);
            paymetInfoHeader.setVisibility(View.GONE);
            updatePhoneNumberLayoutVisibility(bookFlight);
        } else {
            loadPaymentForm();
        }

        return view;
    }

    protected void loadPaymentForm() {
        // Does nothing by default
    }

    /**
     * Reads each field through its toString() value. The trip contact must be non-null, because
     * its email is added to the card. The chosen card name is also written back to bookFlight as
     * the payment type.
     */
    public PaymentForm getPaymentForm() {
        String friendlyName = cardTypeSpinner.toString().trim();
        CardHolderNameDetails cardHolderNameDetails = new CardHolderNameDetails();
        cardHolderNameDetails.setSurname(holderFamilyNameEditText.toString());
        cardHolderNameDetails.setGivenNames(Arrays.asList(holderFirstNameEditText.toString()));
        String expireDate = "";
        String originalDate = cardDateSpinner.toString();
        // Drops the slash and the two characters after it, e.g. 12/2025 -> 1225
        if (!TextUtils.isEmpty(originalDate)) {
            int slashIndex = originalDate.indexOf("/");
            // The slash must have at least three characters after it: "12/25" has length 5 and 2 +
            // 3 is not below 5, so expireDate stays empty.
            if (slashIndex != -1 && (slashIndex + 3) < originalDate.length()) {
                expireDate = originalDate.substring(0, slashIndex) + originalDate.substring(slashIndex + 3);
            }
        }

        Address address = new Address();
        address.getAddressLines().add(addressLine1.toString());
        // The second address line, postal code and state are added only when they have text; an
        // empty zip is sent as an explicit null postal code.
        if (addressLine2.getTextLength() > 0) {
            address.getAddressLines().add(addressLine2.toString());
        }

        Country country = (Country) holderCountrySpinner.getSelectedObject();
        if (country != null) {
            address.setCountryName(new CountryName(country.getCode()));

            // The selected country's code fills both the country name and the county. With no
            // country selected, neither is set.
            address.setCounty(country.getCode());
        }
        address.setCityName(holderCityEditText.toString());
        if (holderZipEditText.getTextLength() > 0) {
            address.setPostalCode(holderZipEditText.toString());
        } else {
            address.setPostalCode(null);
        }
        if (!TextUtils.isEmpty(stateEditText.toString())) {
            address.setStateProv(new StateProv(stateEditText.toString()));
        }

        PaymentCard paymentCard = new PaymentCard();
        CardNumber cardNumber = new CardNumber();
        cardNumber.setPlainText(cardNumberEditText.getCardNumberValue());

        paymentCard.setExpireDate(expireDate);
        paymentCard.setSeriesCode(new SeriesCode(cardCVVEditText.toString()));
        paymentCard.setCardNumber(cardNumber);

        Resources resources = getResources();
        String cardCode = CardTypeMapper.cardNameToCode(resources, applicablePaymentCard, friendlyName);
        String cardTypeCode;
        // If the name matches one of the applicable options, its code gives the type code.
        // Otherwise cardCode stays null and the type code is derived directly from the friendly
        // name.
        if (cardCode != null) {
            cardTypeCode = CardTypeMapper.cardCodeToTypeCode(resources, cardCode);
        } else {
            cardTypeCode = CardTypeMapper.friendlyToCardCode(resources, friendlyName);
        }
        paymentCard.setCardCode(cardCode);
        paymentCard.setCardType(new CardType(null, cardTypeCode));
        paymentCard.setCardHolderNameDetails(cardHolderNameDetails);
        paymentCard.setAddress(address);
        paymentCard.getEmails().add(new EmailDto(bookFlight.getTripContact().getEmail()));

        PaymentForm paymentForm = new PaymentForm();
        paymentForm.setPaymentCard(paymentCard);
        bookFlight.setPaymentType(friendlyName);

        return paymentForm;
    }

    protected void initViews(View container) {
        scrollView = container.findViewById(R.id.base_book_fragment_content);
        basketLayout = container.findViewById(R.id.base_review_basket);
        basketLayout.setFragment(this);
        // Requires bookFlight to be already read, which createView ensures by calling readArgs
        // first.
        basketLayout.setStrategyWithLonghaul(getStrategy(), bookFlight.isLonghaul());
        presenter.onBasketLoaded();
        continueButton.applyPositions(true, false, false);
        continueButton.setContinueButtonText(R.string.checkout_confirm_button);
        InternetActionManager.getExisting().watchView(continueButton);

        cardTypeSpinner = container.findViewById(R.id.base_checkout_card_type_spinner);

        // The card type picker starts disabled; subclasses call setCardTypeEnabled to turn it on.
        setCardTypeEnabled(false);

        cardDateSpinner = container.findViewById(R.id.exp_date_spinner);
        new FutureDatePickerField(null, null, null).attachClickListener(cardDateSpinner, () -> sendAnalytics("pform_expiryDateSelector"));


        cardCVVEditText = container.findViewById(R.id.base_checkout_cvv);
        // Limits CVV input to the digits 0 to 9 and asks for a numeric keyboard.
        cardCVVEditText.setKeyListener(new NumberKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{
                        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });

        cardCVVEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) sendAnalytics("pform_cvvNumberText");
        });


        cardNumberEditText = container.findViewById(R.id.base_checkout_card_number_text);
        cardNumberEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) sendAnalytics("pform_cardNumberText");
        });

        holderFirstNameEditText = container.findViewById(R.id.base_checkout_first_name_text);
        holderFirstNameEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) sendAnalytics("pform_firstNameText");
        });

        holderFamilyNameEditText = container.findViewById(R.id.base_checkout_family_name_text);
        holderFamilyNameEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) sendAnalytics("pform_lastNameText");
        });

        holderCityEditText = container.findViewById(R.id.cardholder_about_me_city_et);
        holderCityEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) sendAnalytics("pform_cityTownText");
        });

        holderZipEditText = container.findViewById(R.id.cardholder_about_me_zip_et);
        holderZipEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) sendAnalytics("pform_postCodeText");
        });

        holderCountrySpinner = container.findViewById(R.id.country_spinner);
        holderCountrySpinner.setAdapter(new CountryAdapter(getActivity(), false, false));
        // Sets the country list from the phone code loader, and then routes touches through
        // countryOnTouchListener.
        holderCountrySpinner.setStrings(CountryPhoneCodeLoader.Companion.startLoading());
        holderCountrySpinner.setOnTouchListener(countryOnTouchListener);
        holderCountrySpinner.setRequired(true);

        agreeCheckbox = container.findViewById(R.id.base_checkout_agree_checkbox);
        holderDetailLayout = container.findViewById(R.id.base_checkout_card_holder_details_group);
        termsAndConditionsView = container.findViewById(R.id.base_checkout_terms_and_conditions);
        holderTitle = container.findViewById(R.id.base_checkout_card_holder_details_title);

        addressLine1 = container.findViewById(R.id.cardholder_about_me_address_line_1);
        addressLine1.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) sendAnalytics("pform_addressLine1Text");
        });

        addressLine2 = container.findViewById(R.id.cardholder_about_me_address_line_2);
        addressLine2.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) sendAnalytics("pform_addressLine2Text");
        });

        stateEditText = container.findViewById(R.id.cardholder_about_me_state_country);
        // Forced visible here; createView hides it again when no payment is required.
        stateEditText.setVisibility(View.VISIBLE);
        stateEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) sendAnalytics("pform_stateProvinceText");
        });

        paymetInfoHeader = container.findViewById(R.id.base_checkout_payment_info_header);
        phoneGroupTitle = container.findViewById(R.id.base_checkout_card_phone_title);
        countryAccessCodeSpinner = container.findViewById(R.id.country_access_code_spinner);
        countryAccessCodeSpinner.setAdapterWithDefault(new CountryAdapter(getActivity(), true, true), false);

        countryAccessCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Replaces the shown text with the chosen country's phone code formatted through
                // phone_code_prefix_pattern. A null selection leaves the text unchanged.
                if (countryAccessCodeSpinner.getSelectedObject() != null) {
                    countryAccessCodeSpinner.setText(getString(R.string.phone_code_prefix_pattern, ((Country) countryAccessCodeSpinner.getSelectedObject()).getPhoneCode()));
                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> id) {

            }
        });

        areaCityCode = container.findViewById(R.id.area_city_code_et);
        phoneNumber = container.findViewById(R.id.phone_number_et);
        phoneNumberErrorView = container.findViewById(R.id.phone_number_error_tv);

        // Order matters: addLink reads the view's current text, so the authorize text must be set
        // before the links are appended. addAuthorizeText also reads the basket total, so
        // basketLayout must be set up earlier in this method.
        termsAndConditionsView.setText(addAuthorizeText());
        addTermAndConditions();

        // Both phone parts revalidate the whole number on every change, so the shared error view
        // follows the latest input.
        areaCityCode.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {
            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(countryAccessCodeSpinner, areaCityCode, phoneNumber, phoneNumberErrorView);
            }
        });

        phoneNumber.setFloatLabelValueListener(new FloatLabelView.FloatLabelValueListener() {
            @Override
            public void onValueChanged() {
                PhoneNumberValidator.validatePhoneNumber(countryAccessCodeSpinner, areaCityCode, phoneNumber, phoneNumberErrorView);
            }
        });

        continueButton.setOnClickListener(v -> {
            sendAnalytics("pform_completePurchaseButton");
            // Parsed as (payment required && fields invalid) || terms not agreed. If the fields
            // fail, the terms check is skipped and the fill-all-fields message shows. If they
            // pass, or no payment is needed, the terms check runs and sets its own message.
            if (isPaymentRequired() && !isAllFieldsFilled() || !agreeTermsAndConditions()) {
                SnackbarHelper.show(getView(), message);
            } else {
                continueAction();
            }
        });

        continueButton.setOnButtonHeightChangeListener(buttonHeight -> {
            // The scroll view's bottom margin follows the button height so the button does not
            // cover the last fields; the cast requires the scroll view's parent to be a
            // LinearLayout.
            LinearLayout.LayoutParams scrollViewLayoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            scrollViewLayoutParams.bottomMargin = buttonHeight;
            scrollView.requestLayout();
        });

        // Minimum lengths come from integer resources. City, zip and the first address line are
        // also marked required; the second address line only gets a length rule.
        cardCVVEditText.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_cvv_length)));
        holderFirstNameEditText.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        holderFamilyNameEditText.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        holderCityEditText.setRequired(true);
        holderZipEditText.setRequired(true);
        addressLine1.setRequired(true);
        addressLine1.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
        addressLine2.addValidator(new MinLengthValidator(getResources().getInteger(R.integer.min_length_text)));
    }

    private void updatePhoneNumberLayoutVisibility(BookFlight bookFlight) {
        // Hides the phone inputs when the contact already has a full number, and shows them
        // otherwise.
        updatePhoneNumberLayoutVisibility(hasPhoneNumber(bookFlight) ? View.GONE : View.VISIBLE);
    }

    protected boolean hasPhoneNumber(final BookFlight bookFlight) {
        TripContact tripContact = bookFlight.getTripContact();
        // Returns true when a contact exists and its country, prefix and mobile number are all
        // filled (areNoneBlankOrNull is true only when none is blank). The caller hides the phone
        // group in that case; a missing contact gives false.
        return tripContact != null ? StringUtils.areNoneBlankOrNull(tripContact.getCountry(), tripContact.getPrefix(), tripContact.getMobileNumber()) : false;
    }

    private void updatePhoneNumberLayoutVisibility(int visibility) {
        phoneGroupTitle.setVisibility(visibility);
        countryAccessCodeSpinner.setVisibility(visibility);
        areaCityCode.setVisibility(visibility);
        phoneNumber.setVisibility(visibility);
    }


    /**
     * With payment required, fills the authorize template with the currency symbol and the basket
     * total to two decimals, then parses the result as HTML. Otherwise it returns an empty string,
     * so no authorize text appears.
     */
    protected CharSequence addAuthorizeText() {
        if (isPaymentRequired()) {
            String stringText = getString(R.string.checkin_checkout_authorize);

            String currencySymbol = PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode());
            String text = String.format(stringText, currencySymbol, PriceUtils.formatFloatTwoDecimals(this.basketLayout.getTotalPrice()));
            CharSequence spanned = Html.fromHtml(text);
            return spanned;
        } else {
            return "";
        }
    }

    /**
     * Passes an empty list, so by default generateLinkString adds nothing and no link spans are
     * created; subclasses override this to supply link texts.
     */
    protected void addTermAndConditions() {
        List<String> toAddList = new ArrayList<>();
        addLink(toAddList);
    }

    /**
     * Generates string with links and sets these links in text view
     *
     * @param toAddList list of links or text to display at authorize text
     */
    protected void addLink(final List<String> toAddList) {
        // Builds on the text already in the view: the authorize text, plus the link sentence from
        // generateLinkString.
        String authorizeText = termsAndConditionsView.getText().toString();
        SpannableString spannableString = new SpannableString(new StringBuilder().append(authorizeText).append(generateLinkString(toAddList)).toString());

        clickableSpans = new ArrayList<>();
        // generateLinkString has already appended three legal texts to toAddList, so this loop
        // also makes spans for them. They are styled only if their text appears somewhere in the
        // combined string.
        for (String anActualLinkToAddList : toAddList) {
            ClickableSpan clickableSpan = new TermsLinkSpan(anActualLinkToAddList, bookFlight, this, getActivity());
            clickableSpans.add(clickableSpan);
            int authorizeLabel = spannableString.toString().lastIndexOf(anActualLinkToAddList);
            // lastIndexOf gives -1 when the text is missing and 0 when it starts the string; both
            // are skipped, so only matches after the first character become links. The span covers
            // exactly the matched characters.
            if (authorizeLabel > 0 && (authorizeLabel + anActualLinkToAddList.length()) <= spannableString.toString().length()) {
                spannableString.setSpan(clickableSpan, authorizeLabel, authorizeLabel
                                + anActualLinkToAddList.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.palette_teal)), authorizeLabel, authorizeLabel + anActualLinkToAddList.length(), 0);
            }
        }
        termsAndConditionsView.setText(spannableString);
        // LinkMovementMethod is what makes the ClickableSpans react to taps.
        termsAndConditionsView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        // The view is null before createView has run. When it exists, each resume enables it.
        if (termsAndConditionsView != null) {
            termsAndConditionsView.setEnabled(true);
        }
        super.onResume();
    }

    /**
     * For ["A", "B"] this produces " A, B" followed by addEndOfTerms' " <term>.", and the list
     * grows to A, B and the privacy, carriage and contract strings. An empty list returns "" and
     * is left unchanged.
     */
    private String generateLinkString(final List<String> toAddList) {
        StringBuilder tcLinks = new StringBuilder("");
        if (!toAddList.isEmpty()) {
            int index = 0;
            for (String anActualLinkToAddList : toAddList) {
                if (index == 0) {
                    tcLinks.append(" ").append(anActualLinkToAddList);
                } else if (index > 0 && index < toAddList.size()) {
                    tcLinks.append(", ").append(anActualLinkToAddList);
                }
                index++;
            }

            toAddList.add(getString(R.string.checkout_authorize_privacy_statements));
            toAddList.add(getString(R.string.checkout_authorize_condition_of_carriage));
            toAddList.add(getString(R.string.checkout_authorize_condition_of_contract));

            addEndOfTerms(toAddList, tcLinks);
        }
        return tcLinks.toString();
    }

    /**
     * The default adds only the closing term sentence; the list argument lets overrides also write
     * the extra legal link texts into the sentence.
     */
    protected void addEndOfTerms(final List<String> toAddList, final StringBuilder tcLinks) {
        tcLinks.append(" ").append(getString(R.string.checkout_authorize_term)).append(".");
    }

    @Override
    public void onShowSelectionErrorMessage(String errorMessage) {
    }

    @Override
    protected boolean isBasketVisible() {
        return false;
    }

    @Override
    public void refreshBasket(final Object o) {
        if (basketLayout != null) {
            basketLayout.submitToPresenter(o);
        }
    }

    protected void setApplicablePaymentCard(List<PaymentOption> applicablePaymentCard) {
        // Returns without storing the options when the fragment is detached, so getPaymentForm
        // keeps the previous list.
        if (getActivity() == null) {
            return;
        }
        this.applicablePaymentCard = applicablePaymentCard;
        // Hands the card, country, date, CVV and state fields to CardTypeHelper along with the
        // options, and reports country selection to analytics.
        CardTypeHelper.INSTANCE.setupCardSelection(
                cardTypeSpinner,
                getActivity(),
                holderCountrySpinner,
                cardNumberEditText,
                cardDateSpinner,
                cardCVVEditText,
                stateEditText,
                applicablePaymentCard,
                this,
                () -> sendAnalytics("pform_countrySelector")
        );
    }

    protected void setCardTypeEnabled(boolean enabled) {
        cardTypeSpinner.setEnabled(enabled);
    }
}
