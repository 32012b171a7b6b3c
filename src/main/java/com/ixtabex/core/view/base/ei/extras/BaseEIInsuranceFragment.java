/*
 * Shows a travel-insurance offer during booking, lets the user add or remove it, and sends that
 * choice to a service before going back. onCreateView binds the views and wires the handlers.
 * readArgs then loads the insurance from bookFlight, builds one checkbox row per confirmation,
 * lists a price per passenger and picks a logo from the country suffix of the compliance key.
 * State is shared through isSelected, the current toggle, and wasSelected, the state on entry. The
 * continue button is shown only when the two differ, and when adding it stays disabled until every
 * confirmation box is ticked. onDoneClicked writes the choice into the insurance object and calls
 * an add or remove service; subclasses supply the executors for the older call path.
 */
package com.ixtabex.core.view.base.ei.extras;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.data.remote.ancillary.RemoveAncillariesService;
import com.ixtabex.core.model.FeatureTogglesHolder;
import com.ixtabex.core.utils.CurrencyUtils;
import com.ixtabex.core.utils.ScreenMarker;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.core.view.custom.layout.BasketItemView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AncillaryType;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.network.model.make.TravelInsurance;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.AncillaryService;
import com.ixtabex.search.model.details.Passenger;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;

import ru.noties.markwon.Markwon;
import ru.noties.markwon.SpannableBuilder;
import ru.noties.markwon.SpannableConfiguration;
import ru.noties.markwon.renderer.SpannableMarkdownVisitor;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class BaseEIInsuranceFragment extends BaseBookFragment implements ScreenMarker {
    private TextView labelPolicy;
    private TextView insuranceUSDisclosure;
    private ImageView insuranceLogo;
    private ImageView addButton;
    private RelativeLayout addButtonLayout;
    private ContinueComponent continueComponent;
    private RecyclerView rvBenefits;
    /**
     * Current toggle state, flipped by each tap on the add button and first set from the insurance
     * in readArgs.
     */
    private boolean isSelected;
    /**
     * Selection state on entry, set once in readArgs; comparing it with isSelected tells whether
     * there is a change to submit.
     */
    private boolean wasSelected;
    private TravelInsurance travelInsurance;
    private TextView travelInsuranceTotal;
    private ScrollView scrollView;
    private PriceLayout priceTotal;
    private LinearLayout listTotal;
    private View linkTerms;
    /**
     * Total product price, shown in priceTotal only while isSelected is true and replaced by 0
     * when deselected.
     */
    private float price;
    /**
     * Holds the confirmation rows; each checkbox inside is looked up by the tag "terms_cb" plus
     * its confirmation index.
     */
    private LinearLayout tcLinearView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.travel_insurance_layout, container, false);
        insuranceLogo = view.findViewById(R.id.travel_insurance_logo);
        labelPolicy = view.findViewById(R.id.travel_insurance_label_policy);
        insuranceUSDisclosure = view.findViewById(R.id.travel_insurance_us_disclosure);
        addButton = view.findViewById(R.id.travel_insurance_button);
        addButtonLayout = view.findViewById(R.id.travel_insurance_add_button_layout);
        travelInsuranceTotal = view.findViewById(R.id.travel_insurance_total);
        scrollView = view.findViewById(R.id.base_book_fragment_content);
        priceTotal = view.findViewById(R.id.base_sub_total_price);
        listTotal = view.findViewById(R.id.list_total);
        rvBenefits = view.findViewById(R.id.benefits_list);
        linkTerms = view.findViewById(R.id.baggage_policy);
        tcLinearView = view.findViewById(R.id.tcLinearView);

        continueComponent = view.findViewById(R.id.done_action);
        continueComponent.setOnClickListener(view1 -> onDoneClicked());
        // Pads the bottom of the scroll view by the button height so the last content can scroll
        // clear of the continue component.
        continueComponent.setOnButtonHeightChangeListener(height -> scrollView.setPadding(0, 0, 0, height));
        // The continue component starts hidden and is only shown through animatePositions once the
        // toggle differs from the entry state.
        continueComponent.applyPositions(false, false, false);

        // Every view lookup above must come first, because both initEvents and readArgs
        // dereference these fields.
        initEvents();
        readArgs();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on each resume rather than once, so it is restored when returning to
        // this screen.
        getActionBarController().setTitle(getString(R.string.travel_extras_travel_insurance));
    }

    /**
     * Requires setTermsAndConditions to have created the tagged checkboxes, otherwise
     * findViewWithTag finds nothing. Each change re-evaluates the continue button, but only while
     * insurance is selected; unchecking during deselection therefore leaves the button alone.
     */
    private void addCheckBoxListeners() {
        for (int i = 0; i < travelInsurance.getConfirmations().size(); i++) {
            final int index = i;
            CheckBox cb = tcLinearView.findViewWithTag("terms_cb" + index);
            cb.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isSelected) {
                    continueComponent.setEnabled(areAllTermsChecked());
                }
            });
        }
    }

    /**
     * Empty prices, such as the "" returned by getPriceByType for an unlisted passenger type, add
     * no row, so that passenger is left out of the list.
     */
    private void addTotal(String currency, String passenger, String price, boolean refundable) {
        if (!TextUtils.isEmpty(price)) {
            BasketItemView sumDetail = new BasketItemView(getActivity());
            sumDetail.setDetailedItem(BasketItemView.ItemType.NORMAL, passenger, price, 0, currency, true, refundable,
                    R.string.travel_extras_travel_insurance_price_tax_included, false, "");
            listTotal.addView(sumDetail);
        }
    }

    private void addViewBenefits(List<String> benefits) {
        BenefitsAdapter2 benefitsAdapter = new BenefitsAdapter2(benefits);
        rvBenefits.setAdapter(benefitsAdapter);
    }

    /**
     * When insurance was already selected on entry this returns true at once. Otherwise it needs
     * every confirmation box ticked and a pending change; for example, with two confirmations and
     * only one ticked it returns false.
     */
    private boolean areAllTermsChecked() {
        if (wasSelected) {
            return true;
        }
        boolean allChecked = true;
        for (int i = 0; i < travelInsurance.getConfirmations().size(); i++) {
            CheckBox cb = tcLinearView.findViewWithTag("terms_cb" + i);
            if (!cb.isChecked()) {
                allChecked = false;
            }
        }
        return allChecked && isMenuAvailable();
    }

    /**
     * Swaps the label, hides the generic terms link and shows the disclosure text, then turns part
     * of that text into a link that opens a fixed web page.
     */
    private void customizeScreenForUSOutbound() {
        labelPolicy.setText(R.string.travel_extras_travel_insurance_us_corners);
        linkTerms.setVisibility(View.GONE);
        insuranceUSDisclosure.setVisibility(View.VISIBLE);

        // The span is built over the plain string of the current text, so any styling already on
        // the disclosure is replaced.
        final String text = insuranceUSDisclosure.getText().toString();
        final SpannableString spanText = new SpannableString(text);

        StringUtils.setLinkSpan(R.string.travel_extras_label_us_disclosure_link,
                spanText, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW);
                        webIntent.setData(Uri.parse("https://www.allianzworldwidepartners.com/usa/terms-and-conditions/001004512"));
                        startActivity(webIntent);
                    }
                }, getResources());

        insuranceUSDisclosure.setText(spanText);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps.
        insuranceUSDisclosure.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The country code is the part of the compliance key after its last dot, uppercased; for
     * example a key ending in ".us" gives "US", which also triggers the US layout. An empty key or
     * one without a dot leaves the layout's default logo, and unknown codes get the generic logo.
     */
    private void defineTravelInsuranceLogo() {
        if ((!TextUtils.isEmpty(travelInsurance.getComplianceTextKey()))) {
            int idx = travelInsurance.getComplianceTextKey().lastIndexOf(".");
            if (idx != -1) {
                String countryCode = travelInsurance.getComplianceTextKey().substring(idx + 1).toUpperCase();
                if (countryLogos.containsKey(countryCode)) {
                    insuranceLogo.setImageResource(countryLogos.get(countryCode));
                } else {
                    insuranceLogo.setImageResource(R.drawable.ic_logo_insurance);
                }
                if ("US".equals(countryCode)) {
                    //customize screen outbound for US
                    customizeScreenForUSOutbound();
                }
            }
        }
    }

    private void initEvents() {
        addButtonLayout.setOnClickListener(view -> {
            // Each tap flips the toggle; tapping twice returns to the entry state and hides the
            // continue button again.
            isSelected = !isSelected;

            continueComponent.animatePositions(isMenuAvailable(), false, false);
            addButton.setSelected(isSelected);

            if (getActivity() != null) {
                addButton.setContentDescription(isSelected
                        ? getActivity().getResources().getString(R.string.moba_selected)
                        : getActivity().getResources().getString(R.string.moba_selectable));
            }

            // Selecting shows the total and enables continue only if the terms allow it;
            // deselecting zeroes the total and clears every confirmation box.
            if (isSelected) {
                priceTotal.setPrice(price);
                continueComponent.setEnabled(areAllTermsChecked());
            } else {
                priceTotal.setPrice(0f);
                uncheckAllTerms();
            }
        });

        // Opens the policy URL in a browser, or shows an error snackbar when there is no insurance
        // or no URL.
        linkTerms.setOnClickListener(view -> {
            if (travelInsurance != null && travelInsurance.getPolicyUrl() != null) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(travelInsurance.getPolicyUrl()));
                startActivity(webIntent);
            } else {
                SnackbarHelper.show(getView(), getString(R.string.wl_error));
            }
        });
    }

    /**
     * True only when the toggle differs from the entry state, meaning there is something to
     * submit.
     */
    private boolean isMenuAvailable() {
        return isSelected != wasSelected;
    }

    /**
     * Only reached from the add path, where isSelected is true, so this writes false back into the
     * insurance before leaving.
     */
    private void onAddTravelInsuranceFail(){
        travelInsurance.setInsuranceSelected(!isSelected);
        onBackPressed();
    }

    /**
     * When offline this just goes back without saving; when travelInsurance is null a tap does
     * nothing.
     */
    private void onDoneClicked() {
        if (InternetActionManager.getInstance().isInternetAvailable()) {
            if (travelInsurance != null) {
                // The choice is written into the shared insurance object before the call, so the
                // add-failure handler has to revert it.
                travelInsurance.setInsuranceSelected(isSelected);

                if (isSelected) {
                    // The feature toggle picks the newer ancillary service; otherwise the
                    // subclass-supplied executor runs through InternetActionManager.
                    if(FeatureTogglesHolder.INSTANCE.getApiGatewayFeatureToggles().isMakeAvailable()){
                        com.ixtabex.network.refactor.service.AncillaryService ancillaryService = new AncillaryService();
                        ancillaryService.addInsuranceData(travelInsurance, new IxtaBexResponseListener<String>() {
                            @Override
                            public void onFailure(String result, ServiceError error) {
                                onAddTravelInsuranceFail();
                            }

                            @Override
                            public void onSuccess(String result) {
                                onBackPressed();
                            }
                        });

                    } else {
                        InternetActionManager.getInstance().executeWithListener(getSetInsuranceDataExecutor(getActivity(), travelInsurance),
                                new ServiceLoadListener() {

                                    @Override
                                    public void onErrorLoad(ServiceError serviceError) {
                                        onAddTravelInsuranceFail();

                                    }

                                    @Override
                                    public void onLoadDataFinish(Object result) {
                                        onBackPressed();
                                    }
                                });
                    }
                } else {
                    // Deselecting sends a remove request for the insurance type, and both outcomes
                    // leave the screen the same way.
                    RemoveAncillariesRequest ancillariesRequest = new RemoveAncillariesRequest(
                            AncillaryType.INSURANCE, true);

                    RemoveAncillariesService removeAncillariesService = new RemoveAncillariesService();
                    removeAncillariesService.removeAncillaries(ancillariesRequest,
                            removeAncillariesExecutor(getActivity(), ancillariesRequest),
                            new ServiceLoadListener<String>() {
                                @Override
                                public void onErrorLoad(ServiceError serviceError) {
                                    onBackPressed();
                                }

                                @Override
                                public void onLoadDataFinish(String result) {
                                    onBackPressed();
                                }
                            });
                }
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Subclasses provide the call that stores the selected insurance on the older path.
     */
    protected abstract ServiceCall getSetInsuranceDataExecutor(Context context, TravelInsurance travelInsurance);

    /**
     * Subclasses provide the call that removes ancillaries for the given request.
     */
    protected abstract ServiceCall<String> removeAncillariesExecutor(Context context, RemoveAncillariesRequest controller);

    private void readArgs() {
        // Without insurance on bookFlight the screen keeps its layout defaults and every later
        // step is skipped.
        if (bookFlight != null && bookFlight.getTravelInsurance() != null) {
            travelInsurance = bookFlight.getTravelInsurance();
            addViewBenefits(travelInsurance.getBenefits());

            isSelected = travelInsurance.getInsuranceSelected();
            // The checkboxes must exist before listeners are attached; when already selected they
            // are created pre-ticked.
            setTermsAndConditions();
            if (!isSelected) {
                // Listeners are only needed when the entry state is unselected, since
                // areAllTermsChecked returns true otherwise.
                addCheckBoxListeners();
            }

            // Captured after isSelected is read so both start equal and the continue button stays
            // hidden until the user toggles.
            wasSelected = isSelected;
            addButton.setSelected(isSelected);
            addButton.setContentDescription(
                isSelected
                        ? getResources().getString(R.string.moba_selected)
                        : getResources().getString(R.string.moba_selectable));

            if (!TextUtils.isEmpty(travelInsurance.getCurrencyCode())) {
                final String currencySymbol = CurrencyUtils.getCurrencySymbol(travelInsurance.getCurrencyCode());

                for (Passenger passenger : bookFlight.getPassengers()) {
                    TypePassenger type = passenger.getType();
                    // Young adults are priced as adults and labelled with the adult type name.
                    if (TypePassenger.YOUNG_ADULT.equals(type)) {
                        type = TypePassenger.ADULT;
                    }
                    final String price = getPriceByType(type, travelInsurance);

                    // Builds a label with the passenger's full name in bold HTML tags, followed by
                    // the localized name of the passenger type.
                    final String passengerDetails = new StringBuilder()
                            .append("<b>").append(passenger.getFirstName())
                            .append(" ").append(passenger.getFamilyName())
                            .append("</b> - ").append(StringUtils.getStringByKey(type.name())).toString();

                    // A row is marked refundable only when its price is non-empty and parses to
                    // more than zero.
                    addTotal(currencySymbol, passengerDetails, price, !TextUtils.isEmpty(price) && CurrencyUtils.parseAmount(price) > 0);
                }

                price = Float.valueOf(travelInsurance.getTotalProductPrice());
                // Formats with an English locale and two decimals, so a symbol "€" and a price of
                // 12.5 give "€12.50".
                travelInsuranceTotal.setText(String.format(Locale.ENGLISH, "%s%.02f", currencySymbol, price));
                priceTotal.setCurrency(currencySymbol);
                // The total starts at zero and is raised below only when insurance is already
                // selected.
                priceTotal.setPrice(0f);
            }

            if (isSelected) {
                priceTotal.setPrice(price);
            }

            defineTravelInsuranceLogo();
        }
    }

    private void setTermsAndConditions() {
        final Parser markwon = Markwon.createParser();
        final SpannableConfiguration visitor = SpannableConfiguration.create(getContext());

        final int confirmationsSize = travelInsurance.getConfirmations().size();
        final String policyUrl = travelInsurance.getPolicyUrl();

        // With no confirmations there are no checkboxes, so the plain terms link is shown instead.
        if (confirmationsSize != 0) {
            for (int index = 0; index < confirmationsSize; index++) {
                LinearLayout linearLayout = new LinearLayout(new ContextThemeWrapper(getContext(), R.style.TermsAndConditions_InsuranceItemContainer));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                TextView termView = new TextView(new ContextThemeWrapper(getContext(), R.style.TermsAndConditions_InsuranceText));
                StringBuilder termString = new StringBuilder();
                // Joins the lines of one confirmation with "<br>". When there is a single
                // confirmation with several lines, each break is doubled; for example lines A and
                // B become "A<br><br>B<br><br>".
                for (int j = 0; j < travelInsurance.getConfirmations().get(index).getText().size(); j++) {
                    termString.append(travelInsurance.getConfirmations().get(index).getText().get(j));
                    termString.append("<br>");

                    if (confirmationsSize == 1 && travelInsurance.getConfirmations().get(index).getText().size() > 1) {
                        termString.append("<br>");
                    }
                }

                String termsText = termString.toString();
                // Strips the "pdfWindow:" prefix from the text before it is parsed.
                termsText = termsText.replaceAll("pdfWindow:", "");
                // Hyphens become the HTML entity so the markdown parser renders them as literal
                // characters rather than as list or rule markup.
                termsText = termsText.replaceAll("-", "&#45;");

                // The markdown is parsed into spans, then inserted into the localized "by clicking
                // this box" sentence.
                final Node document = markwon.parse(termsText);

                final SpannableBuilder sink = new SpannableBuilder();
                document.accept(new SpannableMarkdownVisitor(visitor, sink));

                Markwon.setText(termView, String.format(getString(R.string.travel_extras_by_clicking_this_box), sink.text()));

                CheckBox checkBox = new CheckBox(new ContextThemeWrapper(getContext(), R.style.TermsAndConditions_InsuranceCheckBox));
                // This tag must match the "terms_cb" plus index pattern used by the lookup
                // methods.
                checkBox.setTag("terms_cb" + index);
                linearLayout.addView(checkBox);
                linearLayout.addView(termView);

                // Runs after the text is set, because addLinks rebuilds spans from the view's
                // current text.
                addLinks(termView, policyUrl);

                tcLinearView.setVisibility(View.VISIBLE);
                tcLinearView.addView(linearLayout);

                // Boxes start ticked when insurance was already selected, matching the entry
                // state.
                if (travelInsurance.getInsuranceSelected()) {
                    checkBox.setChecked(true);
                }
            }
        } else {
            linkTerms.setVisibility(View.VISIBLE);
            tcLinearView.setVisibility(View.GONE);
        }
    }

    /**
     * Assumes every tagged checkbox exists; it is only reached after readArgs has built them.
     */
    private void uncheckAllTerms() {
        for (int i = 0; i < travelInsurance.getConfirmations().size(); i++) {
            CheckBox cb = tcLinearView.findViewWithTag("terms_cb" + i);
            cb.setChecked(false);
        }
    }

    /**
     * Maps an uppercase country code to a logo drawable; codes not listed fall back to the generic
     * logo in defineTravelInsuranceLogo.
     */
    Map<String, Integer> countryLogos = new HashMap<String, Integer>() {
        {
            put("IE", R.drawable.ic_logo_insurance);
            put("GB", R.drawable.ic_logo_insurance);
            put("BE", R.drawable.ic_logo_insurance);
            put("CZ", R.drawable.ic_logo_insurance);
            put("HU", R.drawable.ic_logo_insurance);
            put("PT", R.drawable.ic_logo_insurance);
            put("NL", R.drawable.ic_logo_insurance);
            put("PL", R.drawable.ic_logo_insurance);
            put("IT", R.drawable.ic_logo_insurance);
            put("AT", R.drawable.ic_logo_insurance_allianz);
            put("DE", R.drawable.ic_logo_insurance_allianz);
            put("ES", R.drawable.ic_logo_insurance_allianz);
            put("FR", R.drawable.ic_logo_insurance_allianz);
            put("US", R.drawable.allianz);
            put("CA", R.drawable.allianz);
            put("GR", R.drawable.mondial_assistance);
        }
    };


    /**
     * Rebuilds the text as a plain SpannableString and turns two localized phrases into teal
     * clickable spans, both opening the same policy URL.
     */
    public void addLinks(TextView view, final String policyUrl) {
        final String text = view.getText().toString();
        final SpannableString spanText = new SpannableString(text);
        StringUtils.setColoredLinkSpan(getString(R.string.travel_insurance_link_terms_and_conditions),
                spanText, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openPfdDocument(policyUrl);
                    }
                }, getResources(), R.color.palette_teal);

        StringUtils.setColoredLinkSpan(getString(R.string.travel_insurance_link_terms_and_ipid),
                spanText, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openPfdDocument(policyUrl);
                    }
                }, getResources(), R.color.palette_teal);


        view.setText(spanText);
        // Without LinkMovementMethod the spans would be drawn but taps would not reach them.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    void openPfdDocument(String url) {
        // A null URL shows the generic error snackbar instead of launching an intent.
        if (url == null) {
            SnackbarHelper.show(getView(), getString(R.string.wl_error));
            return;
        }
        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(url));
        startActivity(webIntent);
    }

    /**
     * Only adult, child and infant have prices; any other type returns "", which makes addTotal
     * skip that passenger.
     */
    public String getPriceByType(TypePassenger type, TravelInsurance insurance) {
        switch (type) {
            case ADULT:
                return insurance.getAdultPrice();
            case CHILD:
                return insurance.getChildPrice();
            case INFANT:
                return insurance.getInfantPrice();
            default:
                return "";
        }
    }
}
