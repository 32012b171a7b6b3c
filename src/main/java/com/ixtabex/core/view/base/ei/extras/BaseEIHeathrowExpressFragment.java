/*
 * Builds the booking screen where the user picks an airport rail ticket extra, sets how many
 * adults and children it covers, and saves or removes it through a service call. onCreateView
 * builds the title map, then initViews turns the offered tickets from the "travelExtraResponse"
 * argument into pager pages, then initData fills the form from the extra already on the booking or
 * from the flight dates. The pager page, the express/business radio group and the passenger counts
 * together decide the current ticket and its price. selectedHeathrowExpress holds the pending
 * choice and bookFlight the booked one, and isSelectedEqualBooked compares them to drive the done
 * action. Subclasses supply the update and remove service executors.
 */
package com.ixtabex.core.view.base.ei.extras;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceCall;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.data.remote.ancillary.RemoveAncillariesService;
import com.ixtabex.data.remote.ancillary.UpdateHeathrowService;
import com.ixtabex.core.utils.ActionBarTitled;
import com.ixtabex.core.utils.CurrencyUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.PassengerPickerDialogFragment;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.AncillaryType;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.travelextra.TktClassCode;
import com.ixtabex.network.model.travelextra.TktDetail;
import com.ixtabex.network.model.travelextra.TravelExtraResponse;
import com.ixtabex.network.model.travelextra.TripDetail;
import com.ixtabex.network.model.travelextra.UpdateHeathrowExpressRequest;
import com.ixtabex.search.adapter.TravelExtraPagerAdapter;
import com.ixtabex.search.callback.ExtraAddCallback;
import com.ixtabex.search.model.details.HeathrowExpress;
import com.ixtabex.search.model.details.HeathrowExpressExtra;
import com.ixtabex.search.model.details.HeathrowExpressPagerItem;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.TravelExtraPagerItem;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Subclasses provide only the two service executors; the pager adapter reports taps on a page's
 * add control back through onExtraAdd, and ActionBarTitled supplies the screen name.
 */
public abstract class BaseEIHeathrowExpressFragment extends BaseBookFragment implements ExtraAddCallback, ActionBarTitled {

    private TextView heathrowExpressTitle;
    private TextView heathrowExpressName;
    private RadioGroup heathrowGroup;
    private TextView heathrowPriceView;

    private TextView savedReturnType;
    private TextView savedReturnDefinition;
    private FloatLabelView passengersView;
    private FloatLabelView outboundDate;
    private FloatLabelView returnDate;
    private View termsView;
    private View changeGroup;

    private ContinueComponent doneAction;
    private PriceLayout totalPriceView;
    private WrappingViewPager viewPager;
    private TravelExtraPagerAdapter adapter;

    /**
     * Each ticket class code maps to four string resource ids in a fixed order: title,
     * description, saver type and saver definition. The four getters below read them by index 0 to
     * 3, so the order in getTitleMap must not change.
     */
    private Map<TktClassCode, List<Integer>> titleStatusMap;

    /**
     * Pending selection, edited freely on this screen and written to bookFlight only by
     * onSaveExtra. Its inner ticket being null means no ticket is chosen.
     */
    private HeathrowExpressExtra selectedHeathrowExpress;
    private List<HeathrowExpress> heathrowExpresses;

    /**
     * One pager page per trip detail; list index, pager position and page identifier are the same
     * number.
     */
    private List<TravelExtraPagerItem> travelExtraPagerItems;

    /**
     * Sub-total shown at the bottom. heathrowPrice is the price of the ticket on the page in view,
     * while totalPrice only follows it when that ticket is the selected one or when a ticket is
     * explicitly chosen.
     */
    private float totalPrice = 0;
    private float heathrowPrice = 0;
    /**
     * Counts come from the booking's passengers at start, from a saved extra, or from the
     * passenger picker, and are multiplied by the fares in setPriceByPosition.
     */
    private int countAdults;
    private int countChildren;


    /**
     * Precondition: the booking has at least one journey with at least one segment, since get(0)
     * on an empty list throws. Only the return-ticket description depends on the route: if the
     * first segment departs from "lhr" (case-insensitive), the return texts use the Paddington
     * variant, otherwise the Heathrow variant.
     */
    private Map<TktClassCode, List<Integer>> getTitleMap(Context context) {
        Map<TktClassCode, List<Integer>> titledTillCodes = new HashMap<>();
        boolean isOnHeathrow = true;
        List<AirJourney> air = bookFlight.getAirJourneys();
        AirJourney airJourney = air.get(0);
        List<Airsegment> airSegments = airJourney.getAirsegments();
        // Only the first segment of the first journey is checked; later segments do not affect the
        // choice.
        if (!airSegments.get(0).getSourceAirportCode().equalsIgnoreCase("lhr")) {
            isOnHeathrow = false;
        }
        if (isOnHeathrow) {
            titledTillCodes.put(TktClassCode.RETURN_EXPRESS, Arrays.asList(R.string.heathrow_express_return_trip,
                    R.string.heathrow_express_paddington_return,
                    R.string.heathrow_express_express_saver_return,
                    R.string.heathrow_express_definition));
            titledTillCodes.put(TktClassCode.RETURN_FIRST_CLASS, Arrays.asList(R.string.heathrow_express_return_trip,
                    R.string.heathrow_express_paddington_return,
                    R.string.heathrow_express_business_first_return,
                    R.string.heathrow_express_definition_business));
        } else {
            titledTillCodes.put(TktClassCode.RETURN_EXPRESS, Arrays.asList(R.string.heathrow_express_return_trip,
                    R.string.heathrow_express_heathrow_return,
                    R.string.heathrow_express_express_saver_return,
                    R.string.heathrow_express_definition));
            titledTillCodes.put(TktClassCode.RETURN_FIRST_CLASS, Arrays.asList(R.string.heathrow_express_return_trip,
                    R.string.heathrow_express_heathrow_return,
                    R.string.heathrow_express_business_first_return,
                    R.string.heathrow_express_definition_business));
        }
        // Single outbound and inbound texts are the same for every route, so they are added
        // outside the branch.
        titledTillCodes.put(TktClassCode.OUTBOUND_EXPRESS, Arrays.asList(R.string.heathrow_express_single_outbound,
                R.string.heathrow_express_heathrow,
                R.string.heathrow_express_express_saver_single,
                R.string.heathrow_express_definition));
        titledTillCodes.put(TktClassCode.OUTBOUND_FIRST_CLASS, Arrays.asList(R.string.heathrow_express_single_outbound,
                R.string.heathrow_express_heathrow,
                R.string.heathrow_express_business_first_single,
                R.string.heathrow_express_definition_business));
        titledTillCodes.put(TktClassCode.INBOUND_EXPRESS, Arrays.asList(R.string.heathrow_express_single_inbound,
                R.string.heathrow_express_paddington,
                R.string.heathrow_express_express_saver_single,
                R.string.heathrow_express_definition));
        titledTillCodes.put(TktClassCode.INBOUND_FIRST_CLASS, Arrays.asList(R.string.heathrow_express_single_inbound,
                R.string.heathrow_express_paddington,
                R.string.heathrow_express_business_first_single,
                R.string.heathrow_express_definition_business));

        return titledTillCodes;
    }

    /**
     * Precondition for all four getters: the ticket's class code must be one of the six keys put
     * in getTitleMap, otherwise the map lookup returns null and the get call fails.
     */
    private int getTitle(HeathrowExpress heathrowExpress) {
        return titleStatusMap.get(heathrowExpress.getTktClassCode()).get(0);
    }

    private int getDescription(HeathrowExpress heathrowExpress) {
        return titleStatusMap.get(heathrowExpress.getTktClassCode()).get(1);
    }

    private int getSaverType(HeathrowExpress heathrowExpress) {
        return titleStatusMap.get(heathrowExpress.getTktClassCode()).get(2);
    }

    private int getSaverDefinition(HeathrowExpress heathrowExpress) {
        return titleStatusMap.get(heathrowExpress.getTktClassCode()).get(3);
    }


    /**
     * Order matters: initViews creates the views and builds travelExtraPagerItems, and initData
     * then reads both and looks up texts in the title map built just before.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mainView = inflater.inflate(R.layout.heatrow_express_layout, container, false);
        initTitleMap();
        initViews(mainView, inflater);
        initData();
        return mainView;
    }

    /**
     * When the booking already carries a ticket, a new HeathrowExpressExtra is built from it, so
     * edits change a separate object from the booking's until onSaveExtra. Otherwise the dates are
     * taken from the flights and the first page is shown, but nothing is selected until the user
     * adds a ticket. If bookFlight is null the form stays as initViews left it.
     */
    private void initData() {
        if (bookFlight != null) {
            HeathrowExpressExtra heathrowExpressExtra = bookFlight.getHeathrowExpress();
            if (heathrowExpressExtra != null && heathrowExpressExtra.getHeathrowExpress() != null) {
                //Heathrow Express already selected for the booking
                selectedHeathrowExpress = new HeathrowExpressExtra(heathrowExpressExtra);
                initExistHeathrowExpress();
            } else {
                //create object for selected extra
                selectedHeathrowExpress = new HeathrowExpressExtra();
                //first open of Heathrow Express
                initDatesHeathrowExpress();
                HeathrowExpressPagerItem heathrowExpressPagerItem = (HeathrowExpressPagerItem) travelExtraPagerItems.get(0);
                initByHeathrowExpress(heathrowExpressPagerItem.getCurrentHeathrowExpress());
            }
        }
        // Passes whether the pending choice differs from the booked one, so the done action
        // reflects unsaved changes.
        doneAction.animatePositions(!isSelectedEqualBooked(), false, false);
    }

    /**
     * The outbound date takes the calendar date of the first journey's arrival and the time of day
     * of its first segment's departure. The return date takes the date of the second journey's
     * first segment and the time of that journey's last segment's departure. With one journey
     * only, the return field is hidden.
     */
    private void initDatesHeathrowExpress() {
        List<AirJourney> airJourneys = bookFlight.getAirJourneys();
        if(airJourneys != null && !airJourneys.isEmpty()) {
            AirJourney airJourney = airJourneys.get(0);
            if(airJourney != null) {
                Airsegment airsegment = airJourney.getAirsegments().get(0);
                if(airsegment != null) {
                    //set Outbound Date
                    long flightDate = DateUtils.parseDateTime(airJourney.getArrivalDateTimeStr());
                    // Keeps the date parsed just above but replaces its time of day with the first
                    // segment's departure time.
                    flightDate = DateUtils.withTime(flightDate, DateUtils.extractTime(airsegment.getDepartDateTime()), 0L);
                    selectedHeathrowExpress.setOutboundDate(flightDate);
                    outboundDate.setText(DateUtils.formatDate(flightDate,
                            getResources().getString(R.string.car_hire_at), false));

                    // Only the second journey is read; any further journeys play no part in the
                    // dates.
                    if(airJourneys.size() > 1) {
                        //set Return Date
                    AirJourney returnAirJourney = airJourneys.get(1);
                    Airsegment returnSegment = returnAirJourney.getAirsegments().get(0);
                    long returnDateFlight = DateUtils.parseDateTime(returnSegment.getDepartDateTime());
                    returnDateFlight = DateUtils.withTime(returnDateFlight,
                            getDepartDateTime(returnAirJourney), 0L);
                    selectedHeathrowExpress.setReturnDate(returnDateFlight);
                    returnDate.setText(DateUtils.formatDate(returnDateFlight,
                            getResources().getString(R.string.car_hire_at), false));
                } else {
                    returnDate.setVisibility(View.GONE);
                }
                }
            }
        }

    }

    /**
     * Counts are restored from the saved ticket first, because getCurrentPosition stamps them onto
     * every page's ticket before comparing.
     */
    private void initExistHeathrowExpress() {
        HeathrowExpress heathrowExpress = selectedHeathrowExpress.getHeathrowExpress();
        countAdults = heathrowExpress.getAdultsNumber();
        countChildren = heathrowExpress.getChildrenNumber();
        heathrowExpressTitle.setText(getTitle(heathrowExpress));
        heathrowExpressName.setText(getDescription(heathrowExpress));
        savedReturnType.setText(getSaverType(heathrowExpress));
        int currentPosition = getCurrentPosition(heathrowExpress);
        viewPager.setCurrentItem(currentPosition);
        // Prices the matching page, then copies that price into the sub-total, since the selection
        // is already known here.
        setPriceByPosition(currentPosition);
        totalPrice = heathrowPrice;
        CurrencyUtils.setPrice(totalPriceView, totalPrice);
        adapter.setSelectedPosition(currentPosition);
        // RadioGroup.check fires heathrowGroupChangeListener when the checked id actually changes,
        // which reprices the page in view, refreshes its texts and, because a ticket is selected,
        // replaces the selection with that page's ticket.
        heathrowGroup.check(selectedHeathrowExpress.isExpress() ? R.id.heathrow_express_express_btn : R.id.heathrow_express_business_btn);
        outboundDate.setText(DateUtils.formatDate(selectedHeathrowExpress.getOutboundDate(),
                getResources().getString(R.string.car_hire_at), false));
        // A return date of zero or less is treated as none, and the field is hidden.
        if (selectedHeathrowExpress.getReturnDate() > 0) {
            returnDate.setText(DateUtils.formatDate(selectedHeathrowExpress.getReturnDate(),
                    getResources().getString(R.string.car_hire_at), false));
        }else {
            returnDate.setVisibility(View.GONE);
        }
        passengersView.setText(getPassengerStringByCount(countAdults, countChildren));
    }

    /**
     * Walks the pages in order and switches each one to the saved ticket's business flag. It
     * stamps the current counts onto its ticket so equals compares like with like, and returns the
     * index of the first page that matches. This leaves every visited page switched to that class
     * as a side effect.
     */
    private int getCurrentPosition(HeathrowExpress heathrowExpress) {
        boolean isBusiness = heathrowExpress.isTktStarClassFlag();
        int position = 0;
        for (TravelExtraPagerItem item : travelExtraPagerItems) {
            HeathrowExpressPagerItem heathrowExpressPagerItem = (HeathrowExpressPagerItem) item;
            heathrowExpressPagerItem.setBuseness(isBusiness);
            HeathrowExpress express = heathrowExpressPagerItem.getCurrentHeathrowExpress();
            express.setAdultsNumber(countAdults);
            express.setChildrenNumber(countChildren);
            if (heathrowExpress.equals(express)) {
                return position;
            }
            position++;
        }
        // No page matched: the radio group is set to the saved class and the first page is used.
        heathrowGroup.check(isBusiness ? R.id.heathrow_express_business_btn : R.id.heathrow_express_express_btn);
        return 0;
    }

    /**
     * Set all views listeners and properties
     */
    private void initViews(View mainView, LayoutInflater inflater) {
        // Runs before initData; this also registers the listeners that later calls to
        // heathrowGroup.check in initData will fire.
        mainView.setBackgroundColor(getResources().getColor(R.color.palette_cool_grey));
        mainView.setClickable(true);

        viewPager = mainView.findViewById(R.id.heathrow_express_pager);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager systemService = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        systemService.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        viewPager.setClipToPadding(false);
        // Each side gets 2/7 of the screen width as padding, leaving 3/7 for the centred page so
        // its neighbours peek in; for a 1080 px wide screen that is 308 px each side and 464 px in
        // the middle. setClipToPadding(false) lets the side pages draw into that padding.
        final int dimensionPixelSize = screenWidth * 2 / 7;
        viewPager.setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);

        viewPager.setPageMargin(getActivity().getResources().getDimensionPixelSize(R.dimen.new_default_margin));

        totalPriceView = mainView.findViewById(R.id.base_sub_total_price);

        passengersView = mainView.findViewById(R.id.heathrow_express_passengers);
        outboundDate = mainView.findViewById(R.id.heathrow_express_outbound_date);
        returnDate = mainView.findViewById(R.id.heathrow_express_return_date);

        outboundDate.setEnabled(false);
        returnDate.setEnabled(false);

        heathrowExpressTitle = mainView.findViewById(R.id.heathrow_express_title);
        heathrowExpressName = mainView.findViewById(R.id.heathrow_express_name);
        heathrowPriceView = mainView.findViewById(R.id.heathrow_express_price_total);

        heathrowGroup = mainView.findViewById(R.id.heathrow_express_radioGroup);

        savedReturnType = mainView.findViewById(R.id.heathrow_express_saved_return_text);
        savedReturnDefinition = mainView.findViewById(R.id.heathrow_express_saved_return_def);

        termsView = mainView.findViewById(R.id.heathrow_express_terms);
        termsView.setOnClickListener(termClickListener);

        changeGroup = mainView.findViewById(R.id.heathrow_express_change_group);

        CurrencyUtils.resetPrice(totalPriceView);
        totalPriceView.setCurrency(CurrencyUtils.getCurrencySymbol(bookFlight.getCurrencyCode()));
        // Must run before the adapter is created because it also builds travelExtraPagerItems,
        // which the adapter takes.
        heathrowExpresses = getHeathrowExpresses();

        CirclePageIndicator indicator = mainView.findViewById(R.id.heathrow_express_indicator);
        adapter = new TravelExtraPagerAdapter(getActivity(), inflater, travelExtraPagerItems, R.color.palette_white);
        adapter.setCallback(this);
        // Keeps up to three pages on each side of the current one alive, so swiping does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // getPassengersString also sets countAdults and countChildren, which setPriceByPosition on
        // the next line multiplies by.
        passengersView.setText(getPassengersString());
        setPriceByPosition(0);

        indicator.setViewPager(viewPager);
        // The indicator installs itself on the pager in setViewPager and forwards page events, so
        // the page listener is given to the indicator rather than to the pager.
        indicator.setOnPageChangeListener(onPageChangeListener);
        // Registered after the first pricing, so the setup above does not trigger a refresh; later
        // check calls in initData do.
        heathrowGroup.setOnCheckedChangeListener(heathrowGroupChangeListener);
        passengersView.setOnClickListener(passengerGroupOnClickListener);

        doneAction = mainView.findViewById(R.id.done_action);
        // Starts from a fixed state before initData animates it to match the pending selection.
        doneAction.applyPositions(false, false, false);
        doneAction.setOnClickListener(doneActionClickListener);

    }

    /**
     * Out-of-range positions are ignored and leave the previous price. The page is switched to the
     * class checked in the radio group, and its price is the adult fare times adults plus the
     * child fare times children. For example, fares of 25 and 10 with 2 adults and 1 child give
     * 60, shown as the currency symbol followed by 60.00. Locale.UK keeps a dot as the decimal
     * separator.
     */
    private void setPriceByPosition(int position) {
        if (travelExtraPagerItems != null && !travelExtraPagerItems.isEmpty() && position < travelExtraPagerItems.size()) {
            HeathrowExpressPagerItem heathrowExpressPagerItem = (HeathrowExpressPagerItem) travelExtraPagerItems.get(position);
            heathrowExpressPagerItem.setBuseness(heathrowGroup.getCheckedRadioButtonId() == R.id.heathrow_express_business_btn);
            heathrowPrice = heathrowExpressPagerItem.getCurrentHeathrowExpress().getTktAdultFare() * countAdults + heathrowExpressPagerItem.getCurrentHeathrowExpress().getTktChildFare() * countChildren;
            heathrowPriceView.setText(String.format(Locale.UK, "%s%.2f", CurrencyUtils.getCurrencySymbol(bookFlight.getCurrencyCode()), heathrowPrice));
            // The sub-total follows this price only when the priced ticket equals the selected
            // one; browsing other pages leaves it alone.
            if (selectedHeathrowExpress != null && selectedHeathrowExpress.getHeathrowExpress() != null) {
                if (selectedHeathrowExpress.getHeathrowExpress().equals(heathrowExpressPagerItem.getCurrentHeathrowExpress())) {
                    totalPrice = heathrowPrice;
                }
            }
        }

    }


    /**
     * Requires fragment arguments containing the response. Each trip detail becomes one pager page
     * with a running identifier starting at 0, and each ticket detail becomes a HeathrowExpress
     * added to that page. The page icon is set once per ticket, so the last ticket's class code
     * decides it.
     */
    private List<HeathrowExpress> getHeathrowExpresses() {
        ArrayList<HeathrowExpress> heathrowExpresses = new ArrayList<>();
        Bundle arguments = getArguments();
        TravelExtraResponse travelExtraResponse = arguments.getParcelable("travelExtraResponse");
        int identifier = 0;
        travelExtraPagerItems = new LinkedList<>();
        for (TripDetail tripDetail : travelExtraResponse.getHex().getOfferedHexDetails().getTripDetails()) {
            HeathrowExpressPagerItem item = new HeathrowExpressPagerItem();
            for (TktDetail detail : tripDetail.getTktDetails()) {
                HeathrowExpress heathrowExpress = new HeathrowExpress();
                heathrowExpress.setTktClassCode(detail.getTktClassCode());
                heathrowExpress.setTktCode(detail.getTktCode());
                heathrowExpress.setTktId(detail.getTktId());
                heathrowExpress.setTktPriceCalculated(detail.getTktPriceCalculated());
                heathrowExpress.setTktStarClassFlag(detail.isTktStarClassFlag());
                heathrowExpress.setTktType(detail.getTktType());
                heathrowExpress.setTktChildFare(detail.getTktChildFare());
                heathrowExpress.setTktAdultFare(detail.getTktAdultFare());
                item.addHeathrowExpress(heathrowExpress);
                item.setDrawableId(getDrawableIdByTktCode(detail.getTktClassCode()));
                heathrowExpresses.add(heathrowExpress);
            }
            item.setIdentifier(identifier);
            travelExtraPagerItems.add(item);
            identifier++;
        }
        return heathrowExpresses;
    }

    /**
     * Outbound and inbound codes get their own icons, and every other code, including both return
     * codes, falls to the return icon.
     */
    private int getDrawableIdByTktCode(TktClassCode tktClassCode) {
        switch (tktClassCode) {
            case OUTBOUND_EXPRESS:
            case OUTBOUND_FIRST_CLASS:
                return R.drawable.ic_rebranding_heathrow_express_outbound;
            case INBOUND_EXPRESS:
            case INBOUND_FIRST_CLASS:
                return R.drawable.ic_rebranding_heathrow_express_inbound;
            default:
                return R.drawable.ic_rebranding_heathrow_express_return;
        }
    }


    /**
     * Counts are stamped onto the selection first so the comparison below sees the latest picker
     * values. Without internet access the screen just closes and nothing is saved. Otherwise the
     * outcome is one of three: update when a ticket is chosen and nothing is booked, or the ticket
     * or counts differ; remove when nothing is chosen but the booking has a ticket; close in every
     * other case.
     */
    private View.OnClickListener doneActionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (selectedHeathrowExpress.getHeathrowExpress() != null) {
                selectedHeathrowExpress.getHeathrowExpress().setAdultsNumber(countAdults);
                selectedHeathrowExpress.getHeathrowExpress().setChildrenNumber(countChildren);
            }
            if (!InternetActionManager.getInstance().isInternetAvailable()) {
                onBackPressed();
            } else {
                // Short-circuit order matters: the booked ticket is only read after the null
                // checks on the booking's extra have passed.
                if (selectedHeathrowExpress.getHeathrowExpress() != null &&
                        (bookFlight.getHeathrowExpress() == null || bookFlight.getHeathrowExpress().getHeathrowExpress() == null
                                || !bookFlight.getHeathrowExpress().getHeathrowExpress().equals(selectedHeathrowExpress.getHeathrowExpress())
                                || selectedHeathrowExpress.getHeathrowExpress().getAdultsNumber() != bookFlight.getHeathrowExpress().getHeathrowExpress().getAdultsNumber()
                                || selectedHeathrowExpress.getHeathrowExpress().getChildrenNumber() != bookFlight.getHeathrowExpress().getHeathrowExpress().getChildrenNumber())) {
                    updateHeathrow();
                } else if (selectedHeathrowExpress.getHeathrowExpress() == null
                        && bookFlight.getHeathrowExpress() != null && bookFlight.getHeathrowExpress().getHeathrowExpress() != null) {
                    removeHeathrow();
                } else {
                    onBackPressed();
                }
            }
        }
    };

    /**
     * Removes the booked ticket by its ticket code as a ground transport ancillary. On success
     * onSaveExtra stores the pending extra, whose ticket is null, on the booking. On error the
     * screen closes and the booking keeps its ticket.
     */
    private void removeHeathrow() {
        List<String> uniqueIds = Arrays.asList(bookFlight.getHeathrowExpress().getHeathrowExpress().getTktCode());
        RemoveAncillariesRequest ancillariesRequest = new RemoveAncillariesRequest(AncillaryType.GROUND_TRANSPORT, false, uniqueIds);
        RemoveAncillariesService removeAncillariesService = new RemoveAncillariesService();
        ServiceCall<String> ancillaryExecutor = removeAncillariesExecutor(getActivity(), ancillariesRequest);
        removeAncillariesService.execute(ancillariesRequest, ancillaryExecutor, new ServiceLoadListener<String>() {
            @Override
            public void onErrorLoad(ServiceError error) {
                onBackPressed();
            }

            @Override
            public void onLoadDataFinish(String response) {
                onSaveExtra();
                onBackPressed();
            }
        });
    }

    /**
     * create updateHeathrowExpress executor
     */
    protected abstract ServiceCall<TravelExtraResponse> getUpdateHeathrowExpressExecutor(Context context, UpdateHeathrowExpressRequest req);

    /**
     * create removeAncillaries executor
     */
    protected abstract ServiceCall<String> removeAncillariesExecutor(Context context, RemoveAncillariesRequest ancillariesRequest);


    /**
     * Sends the counts, the class code's enum name and the ticket code of the pending selection.
     * The response body is not used: on success the local selection is written to the booking, and
     * on error the screen closes with the booking unchanged.
     */
    private void updateHeathrow() {
        UpdateHeathrowExpressRequest updateHeathrowExpressRequest = new UpdateHeathrowExpressRequest();
        updateHeathrowExpressRequest.setNoOfAdult(countAdults);
        updateHeathrowExpressRequest.setNoOfChild(countChildren);
        updateHeathrowExpressRequest.setSelectedHexCode(selectedHeathrowExpress.getHeathrowExpress().getTktClassCode().name());
        updateHeathrowExpressRequest.setSelectedHexId(selectedHeathrowExpress.getHeathrowExpress().getTktCode());
        final ServiceCall<TravelExtraResponse> updateHeathrowExpressExecutor = getUpdateHeathrowExpressExecutor(getActivity(), updateHeathrowExpressRequest);
        final UpdateHeathrowService getUpdateHeathrowExpress = new UpdateHeathrowService();

        getUpdateHeathrowExpress.execute(updateHeathrowExpressRequest, updateHeathrowExpressExecutor, new ServiceLoadListener<TravelExtraResponse>() {
            @Override
            public void onErrorLoad(ServiceError error) {
                onBackPressed();
            }

            @Override
            public void onLoadDataFinish(TravelExtraResponse response) {
                onSaveExtra();
                onBackPressed();
            }
        });
    }

    /**
     * Opens the terms screen and disables the terms view so repeated taps do not stack fragments;
     * onResume enables it again.
     */
    private View.OnClickListener termClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Bundle args = new Bundle();
            args.putString("webLink", "https://www.airline.example/localized/en/modals/heathrow-express-terms.html");
            args.putInt("title", R.string.terms_and_conditions);
            startFragment(new TermsAndConditionsFragment(), args);
            termsView.setEnabled(false);
        }
    };

    /**
     * Switches every page to the chosen class, then refreshes from the page in view. If a ticket
     * was selected, the selection moves to the ticket on the page in view in the new class, even
     * if a different page had been selected, and the sub-total follows it.
     */
    private RadioGroup.OnCheckedChangeListener heathrowGroupChangeListener = new RadioGroup.OnCheckedChangeListener() {
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            if (checkedId == R.id.heathrow_express_express_btn) {
                setBusiness(false);
            } else {
                setBusiness(true);
            }
            HeathrowExpressPagerItem item = (HeathrowExpressPagerItem) travelExtraPagerItems.get(viewPager.getCurrentItem());
            initByHeathrowExpress(item.getCurrentHeathrowExpress());
            if (selectedHeathrowExpress != null && selectedHeathrowExpress.getHeathrowExpress() != null) {
                selectedHeathrowExpress.setHeathrowExpress(item.getCurrentHeathrowExpress());
                totalPrice = heathrowPrice;
                CurrencyUtils.setPrice(totalPriceView, totalPrice);
            }
            doneAction.animatePositions(!isSelectedEqualBooked(), false, false);
        }
    };

    /**
     * Prices the page the pager shows rather than reading the price of the argument, so callers
     * must pass that page's ticket for the texts and price to match. The texts come from the title
     * map by the ticket's class code.
     */
    private void initByHeathrowExpress(HeathrowExpress currentHeathrowExpress) {
        setPriceByPosition(viewPager.getCurrentItem());
        CurrencyUtils.setPrice(totalPriceView, totalPrice);

        String price = String.format(Locale.UK, "%s%.2f", CurrencyUtils.getCurrencySymbol(bookFlight.getCurrencyCode()), heathrowPrice);
        heathrowPriceView.setText(price);
        heathrowExpressTitle.setText(getTitle(currentHeathrowExpress));
        heathrowExpressName.setText(getDescription(currentHeathrowExpress));
        savedReturnType.setText(getSaverType(currentHeathrowExpress));
        savedReturnDefinition.setText(getSaverDefinition(currentHeathrowExpress));

        // Both fades run on changeGroup for 200 ms each.
        Animation animFadeOut = new AlphaAnimation(1.0f, 0.0f);
        animFadeOut.setDuration(200);
        changeGroup.startAnimation(animFadeOut);
        Animation animFadeIn = new AlphaAnimation(0.0f, 1.0f);
        animFadeIn.setDuration(200);
        changeGroup.startAnimation(animFadeIn);
    }

    /**
     * Switches every pager item to the business or the express class.
     */
    private void setBusiness(boolean business) {
        // Pages keep an express and a business ticket, and this flag decides which one
        // getCurrentHeathrowExpress returns.
        for (TravelExtraPagerItem item : travelExtraPagerItems) {
            ((HeathrowExpressPagerItem) item).setBuseness(business);
        }
    }

    /**
     * The radio group's class is applied to every page before reading the new page's ticket, so
     * the shown ticket matches the chosen class. Changing page does not change the selection; the
     * sub-total moves only if the page's ticket equals the selected one.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (heathrowGroup.getCheckedRadioButtonId() == R.id.heathrow_express_express_btn) {
                setBusiness(false);
            } else {
                setBusiness(true);
            }
            HeathrowExpressPagerItem item = (HeathrowExpressPagerItem) travelExtraPagerItems.get(position);
            initByHeathrowExpress(item.getCurrentHeathrowExpress());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    /**
     * Opens the picker with the current counts. The adult limit is the booking's adults plus young
     * adults and the child limit is its children, so the extra can never cover more travellers
     * than the booking.
     */
    private View.OnClickListener passengerGroupOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PassengerPickerDialogFragment passengerPickerDialogFragment = new PassengerPickerDialogFragment();
            Bundle args = new Bundle();
            args.putInt("countAdult", countAdults);
            args.putInt("countChild", countChildren);
            args.putInt("maxAdultCount", bookFlight.getPassengerNumbers().getNumAdults() + bookFlight.getPassengerNumbers().getNumYoungAdults());
            args.putInt("maxChildrenCount", bookFlight.getPassengerNumbers().getNumChildren());
            passengerPickerDialogFragment.setArguments(args);
            passengerPickerDialogFragment.setPassengerSetListener(passengerSetListener);
            passengerPickerDialogFragment.show(getActivity().getSupportFragmentManager(), getClass().getSimpleName());
        }
    };
    /**
     * Counts are updated before isSelectedEqualBooked, because it stamps them onto the selection
     * before comparing. Afterwards the page in view is repriced with the new counts.
     */
    private PassengerPickerDialogFragment.PassengerSetListener passengerSetListener = new PassengerPickerDialogFragment.PassengerSetListener() {
        @Override
        public void onPassengersSet(int numAdults, int numChildren) {
            passengersView.setText(getPassengerStringByCount(numAdults, numChildren));
            countAdults = numAdults;
            countChildren = numChildren;
            doneAction.animatePositions(!isSelectedEqualBooked(), false, false);
            HeathrowExpressPagerItem item = (HeathrowExpressPagerItem) travelExtraPagerItems.get(viewPager.getCurrentItem());
            initByHeathrowExpress(item.getCurrentHeathrowExpress());
        }
    };


    /**
     * The singular resource is used for a count of 0 or 1 and the plural for more. Each word is
     * lowercased with Locale.US and then capitalized, and the children part is left out when the
     * count is 0. For counts 2 and 1 the result is "2 ", the plural adults word, ", 1 " and the
     * singular child word.
     */
    private String getPassengerStringByCount(int countAdult, int countChild) {
        return new StringBuilder("")
                .append(countAdult).append(" ")
                .append(StringUtils.capitalize(getResources().getString(countAdult > 1 ? R.string.search_flight_adults : R.string.adult).toLowerCase(Locale.US)))
                .append(countChild > 0 ? ", " + countChild + " " + StringUtils.capitalize(getResources().getString(countChild > 1 ? R.string.search_flight_children : R.string.child).toLowerCase(Locale.US)) : "")
                .toString();
    }

    private void initTitleMap() {
        titleStatusMap = getTitleMap(getActivity());
    }

    /**
     * Resets and recounts both counts from the booking's passengers other than infants; ordinals
     * not listed in the switch are skipped. If bookFlight is null, it returns an empty string and
     * leaves the counts untouched.
     */
    private String getPassengersString() {
        String result = "";
        if (bookFlight != null) {
            countAdults = 0;
            countChildren = 0;
            List<Passenger> passengers = bookFlight.getPassengersWithoutInfants();
            for (Passenger passenger : passengers) {
                // passenger type ordinals 0 and 1 count as adults, 3 as children
                switch (passenger.getType().ordinal()) {
                    case 0:
                    case 1:
                        countAdults++;
                        break;
                    case 3:
                        countChildren++;
                        break;
                }
            }
            result = getPassengerStringByCount(countAdults, countChildren);
        }

        return result;
    }

    /**
     * Gives the time of day of the last segment's departure, or an empty string when the journey
     * has no segments.
     */
    private String getDepartDateTime(AirJourney airJourney) {
        List<Airsegment> airsegments = airJourney.getAirsegments();
        if (airsegments != null && !airsegments.isEmpty()) {
            Airsegment lastAirSegment = airsegments.get(airsegments.size() - 1);
            return DateUtils.extractTime(lastAirSegment.getDepartDateTime());
        } else {
            return "";
        }
    }

    /**
     * Keeps selectedHeathrowExpress non-null before any view exists; initData replaces it once the
     * booking is read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedHeathrowExpress = new HeathrowExpressExtra();
    }

    /**
     * Re-enables the terms view that termClickListener disabled, once this screen is back in
     * front.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.travel_extras_heathrow_express);
        termsView.setEnabled(true);
    }


    /**
     * The position is truncated to an int. A non-negative value selects that page's ticket, sets
     * the sub-total to its price and scrolls the pager to it; a negative value clears the
     * selection and the sub-total. totalPrice is set here explicitly because setPriceByPosition
     * compared against the old selection.
     */
    @Override
    public void onExtraAdd(float position, int requestCode) {
        int num = (int) position;
        if (num >= 0) {
            setPriceByPosition(num);
            totalPrice = heathrowPrice;
            selectedHeathrowExpress.setHeathrowExpress(((HeathrowExpressPagerItem) travelExtraPagerItems.get(num)).getCurrentHeathrowExpress());
            CurrencyUtils.setPrice(totalPriceView, totalPrice);
            viewPager.setCurrentItem(num);
        } else {
            totalPrice = 0;
            selectedHeathrowExpress.setHeathrowExpress(null);
            CurrencyUtils.resetPrice(totalPriceView);
        }
        doneAction.animatePositions(!isSelectedEqualBooked(), false, false);
    }

    /**
     * Records the chosen class from the radio group and stamps the latest counts. The booking then
     * holds this very object, so later edits to selectedHeathrowExpress also reach the booking.
     */
    public void onSaveExtra() {
        selectedHeathrowExpress.setExpress(heathrowGroup.getCheckedRadioButtonId() == R.id.heathrow_express_express_btn);
        if (selectedHeathrowExpress.getHeathrowExpress() != null) {
            selectedHeathrowExpress.getHeathrowExpress().setAdultsNumber(countAdults);
            selectedHeathrowExpress.getHeathrowExpress().setChildrenNumber(countChildren);
        }
        bookFlight.setHeathrowExpress(selectedHeathrowExpress);
    }

    /**
     * Resource id that names this screen.
     */
    @Override
    public int getScreenName() {
        return R.string.BKNG_Heathrow;
    }


    /**
     * Returns false when one side has a ticket and the other has none, and true when neither has
     * one. Otherwise it compares the tickets with equals and also compares both counts. As a side
     * effect it stamps the current counts onto the selected ticket. For example, the same ticket
     * booked for 2 adults but now set to 3 gives false.
     */
    private boolean isSelectedEqualBooked() {
        if (selectedHeathrowExpress == null) {
            return false;
        } else {
            if (selectedHeathrowExpress.getHeathrowExpress() != null) {
                if (bookFlight.getHeathrowExpress() == null || bookFlight.getHeathrowExpress().getHeathrowExpress() == null) {
                    return false;
                }
            }
            if (bookFlight.getHeathrowExpress() != null && bookFlight.getHeathrowExpress().getHeathrowExpress() != null) {
                if (selectedHeathrowExpress.getHeathrowExpress() == null) {
                    return false;
                }
            }
            if (selectedHeathrowExpress.getHeathrowExpress() != null) {
                selectedHeathrowExpress.getHeathrowExpress().setChildrenNumber(countChildren);
                selectedHeathrowExpress.getHeathrowExpress().setAdultsNumber(countAdults);
                return selectedHeathrowExpress.getHeathrowExpress().equals(bookFlight.getHeathrowExpress().getHeathrowExpress()) &&
                        selectedHeathrowExpress.getHeathrowExpress().getAdultsNumber() == bookFlight.getHeathrowExpress().getHeathrowExpress().getAdultsNumber() &&
                        selectedHeathrowExpress.getHeathrowExpress().getChildrenNumber() == bookFlight.getHeathrowExpress().getHeathrowExpress().getChildrenNumber();
            } else {
                return true;
            }
        }
    }

    /**
     * Always true; this screen has no required fields to check.
     */
    public boolean isAllFieldsFilled() {
        return true;
    }
}
