/*
 * Lets the traveller pick one car park option from a swipeable pager, enter a registration number,
 * and save or remove that choice on the current booking. The options come from the Daa in the
 * fragment arguments and are converted once into carParkings, so the pager position, the adapter
 * position and the list index all name the same entry. Swiping only refreshes the details panel.
 * Selecting or deselecting goes through onExtraAdd, and typing updates the working copy
 * newCarParking. When online, the done button compares that copy with previousCarParking, the
 * booking's state when the screen opened, and sends an add or remove request before leaving.
 */
package com.ixtabex.core.view.base.ei.extras;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.network.base.ServicesRestClient;
import com.ixtabex.core.utils.analytics.CarParkingClickTracker;
import com.ixtabex.core.utils.converters.CarParkConverter;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.TermsAndConditionsFragment;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.AddCarParkingRequest;
import com.ixtabex.network.model.AncillaryType;
import com.ixtabex.network.model.RemoveAncillariesRequest;
import com.ixtabex.network.model.travelextra.Daa;
import com.ixtabex.network.model.travelextra.TravelExtraResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.CarService;
import com.ixtabex.search.adapter.ImagePagerAdapter;
import com.ixtabex.search.callback.ExtraAddCallback;
import com.ixtabex.search.callback.ExtraFormCallback;
import com.ixtabex.search.model.Constants;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.CarParking;
import com.ixtabex.search.model.details.CarParkingExtra;
import com.ixtabex.search.model.details.TravelExtraPagerItem;
import com.google.android.material.tabs.TabLayout;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public abstract class BaseEICarParkingFragment extends BaseBookFragment implements ExtraAddCallback, ExtraFormCallback {

    protected FloatLabelView carRegistration;
    /**
     * Working copy of the selection being edited on this screen; its car park is null while
     * nothing is selected.
     */
    protected CarParkingExtra newCarParking;
    private WrappingViewPager viewPager;
    private ImagePagerAdapter adapter;
    private TextView carParkingName;
    private TextView carParkingDailyPrice;
    private TextView carParkingTotalDays;
    private FloatLabelView entryDate;
    private FloatLabelView exitDate;
    private TextView carParkingType;
    private PriceLayout totalPriceView;
    private TextView carParkingTimeToTerminal;
    private TextView carParkingDescription;
    private View changeGroup;
    private View terms;
    private String atText;
    private String currency;
    /**
     * Price shown in the subtotal view: parkingTotalPrice when an option is selected, and 0 after
     * deselection.
     */
    private float subtotalPrice = 0;
    /**
     * Total cost of the option last shown by initByCarParking, which is the one the panel
     * currently displays, not necessarily the selected one.
     */
    private float parkingTotalPrice = 0;
    /**
     * Snapshot of the booking's parking when the screen opened; used to decide between add and
     * remove, and to roll the booking back on failure.
     */
    private CarParkingExtra previousCarParking;
    private TextView carParkingPriceTotal;
    private TabLayout tabLayout;
    private List<CarParking> carParkings;
    private TextView carParkingTimeToTerminalPart2;
    private Daa daa;
    /**
     * Offline, the done button leaves the screen without sending anything, so the booking keeps
     * whatever it held before.
     */
    private final View.OnClickListener doneActionClickListener = view -> {
        if (InternetActionManager.getExisting().isInternetAvailable()) {
            onSaveExtra();
        } else {
            onBackPressed();
        }
    };
    private ContinueComponent doneAction;
    /**
     * Remembers the last add event so that a later deselection can send the matching remove event.
     */
    private String carParkEventName = "";
    private final String noParkingEventSelected = "noParkingEventSelected";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The Daa and atText must be ready before initView, because initView converts the Daa and
        // calls initByCarParking, which formats dates with atText. If the argument is missing, daa
        // stays null and is passed to the converter as is.
        final View mainView = inflater.inflate(R.layout.car_parking_layout, container, false);
        if (getArguments() != null && getArguments().getParcelable("travelExtraResponse") != null) {
            final TravelExtraResponse travelExtraResponse = getArguments().getParcelable("travelExtraResponse");
            daa = travelExtraResponse.getDaa();
        }
        atText = getResources().getString(R.string.car_hire_at);
        initView(mainView);
        // initData runs after initView because it writes to carRegistration, viewPager and
        // adapter, and reads the parkingTotalPrice set there.
        initData();
        return mainView;
    }

    private void doneClick() {
        // The booking is updated before the request finishes so the screen reflects the choice at
        // once; onError restores the old value if the add fails.
        if (newCarParking != null && newCarParking.getCarParking() != null && isAllFieldsFilled()) {
            newCarParking.setRegistrationNumber(carRegistration.toString());
            bookFlight.setCarParking(new CarParkingExtra(newCarParking));
            updateRequest();
            sendAnalyticEvent("carParking_doneBtn");
        } else if ((newCarParking == null || newCarParking.getCarParking() == null) && getPreviousCarParkingIdentifier() > 0) {
            removeRequest();
            bookFlight.setCarParking(null);
        }
    }

    private void updateRequest() {
        final AddCarParkingRequest addCarParkingRequest = new AddCarParkingRequest();
        addCarParkingRequest.setRegNumber(newCarParking.getRegistrationNumber());
        // The service expects the option identifier as a string, e.g. identifier 2 is sent as "2".
        addCarParkingRequest.setCarParkOptionID(String.valueOf(newCarParking.getCarParking().getIdentifier()));
        new CarService().addCarParking(
                addCarParkingRequest,
                new IxtaBexResponseListener<String>() {
                    @Override
                    public void onSuccess(@Nullable String data) {
                        onBackPressed();
                    }

                    @Override
                    public void onFailure(@Nullable String message, @NonNull ServiceError error) {
                        onError(error);
                    }
                });
    }

    private void onError(final ServiceError errorMsg) {
        // Skips everything once the fragment is detached, since getView and getString need an
        // attached fragment.
        if (isAdded()) {
            // Undoes the optimistic update made in doneClick by putting back the booking's state
            // from when the screen opened.
            final boolean hasPreviousInstanceOfBook = hasPreviousCarParking();
            if (!hasPreviousInstanceOfBook) {
                bookFlight.setCarParking(null);
            } else {
                bookFlight.setCarParking(previousCarParking);
            }
            // An HTTP 500 shows the app's own add-failed text; any other status shows the server's
            // message.
            if (errorMsg.getStatusCode() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                SnackbarHelper.showMessage(getView(), getString(R.string.add_car_parking_error_message));
            } else {
                SnackbarHelper.showMessage(getView(), errorMsg.getErrorMsg());
            }
            onBackPressed();
        }
    }

    private void removeRequest() {
        final ArrayList<String> removableIds = new ArrayList<>();
        removableIds.add(String.valueOf(getPreviousCarParkingIdentifier()));
        final RemoveAncillariesRequest removeAncillariesRequest = new RemoveAncillariesRequest(AncillaryType.CAR_PARKING, false, removableIds);
        // Both success and failure simply leave the screen; the booking was already cleared in
        // doneClick before this request started.
        new ServicesRestClient().removeAncillariesForView(removeAncillariesRequest, new ServiceLoadListener<String>() {
            @Override
            public void onLoadDataFinish(String data) {
                onBackPressed();
            }

            @Override
            public void onErrorLoad(ServiceError errorMsg) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Drops the working selection before the fragment is popped.
        newCarParking = null;
        super.onBackPressed();
    }

    /**
     * Builds one pager item per car park in list order, which keeps pager indexes equal to
     * carParkings indexes.
     */
    private List<TravelExtraPagerItem> initPagerItems() {
        LinkedList<TravelExtraPagerItem> itemsList = new LinkedList<>();
        for (CarParking carPar : carParkings) {
            TravelExtraPagerItem item = new TravelExtraPagerItem();
            item.setIdentifier(carPar.getIdentifier());
            item.setDrawableId(carPar.getDrawableId());
            itemsList.add(item);
        }
        return itemsList;
    }

    private void initData() {
        if (bookFlight != null) {
            previousCarParking = bookFlight.getCarParking();
            if (hasPreviousCarParking()) {
                newCarParking = new CarParkingExtra(previousCarParking);
                initExistCarParking();
            } else {
                newCarParking = new CarParkingExtra();
                carRegistration.setText("");
            }
        }
    }

    /**
     * Finds the list index of a car park using equals. If it is not found, it falls back to 0, the
     * first page; e.g. an option no longer in the list opens on page 0.
     */
    private int getCurrentPosition(final CarParking previous) {
        int i = 0;
        for (CarParking park : carParkings) {
            if (previous.equals(park)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    private void initExistCarParking() {
        int pos = getCurrentPosition(newCarParking.getCarParking());
        viewPager.setCurrentItem(pos);
        // Restores the subtotal from parkingTotalPrice, the total of the option last shown by
        // initByCarParking.
        subtotalPrice = parkingTotalPrice;

        PriceUtils.setPriceOrClear(totalPriceView, this.subtotalPrice);
        // Marks the restored option as selected in the adapter so the pager shows it as chosen.
        adapter.setSelectedPosition(pos);
        carRegistration.setText(newCarParking.getRegistrationNumber());
    }

    private boolean hasPreviousCarParking() {
        return previousCarParking != null && previousCarParking.getCarParking() != null;
    }

    private int getPreviousCarParkingIdentifier() {
        // Returns -1 when the booking had no car park; callers compare against this to detect a
        // change or a removal.
        return hasPreviousCarParking() ? previousCarParking.getCarParking().getIdentifier() : -1;
    }

    private void initView(final View mainView) {
        viewPager = (WrappingViewPager) mainView.findViewById(R.id.car_parking_pager);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        int dp = getActivity().getResources().getDimensionPixelSize(R.dimen.new_default_margin);
        viewPager.setClipToPadding(false);
        // Each side gets 2/7 of the screen width as padding, and clipToPadding is false, so
        // neighbouring pages show at the edges. For example, at 1080 px wide each side gets 308
        // px, leaving 464 px for the centred page.
        viewPager.setPadding(displayWidth * 2 / 7, 0, displayWidth * 2 / 7, 0);
        viewPager.setPageMargin(dp);
        totalPriceView = (PriceLayout) mainView.findViewById(R.id.base_sub_total_price);
        carRegistration = (FloatLabelView) mainView.findViewById(R.id.car_parking_registration_number);
        entryDate = (FloatLabelView) mainView.findViewById(R.id.car_parking_entry_date);
        exitDate = (FloatLabelView) mainView.findViewById(R.id.car_parking_exit_date);

        carParkingType = (TextView) mainView.findViewById(R.id.car_parking_type);
        carParkingName = (TextView) mainView.findViewById(R.id.car_parking_name);
        carParkingPriceTotal = (TextView) mainView.findViewById(R.id.car_parking_price_total);
        carParkingTotalDays = (TextView) mainView.findViewById(R.id.car_parking_total_days);
        carParkingDailyPrice = (TextView) mainView.findViewById(R.id.car_parking_price_per_day);
        carParkingTimeToTerminal = (TextView) mainView.findViewById(R.id.car_parking_time1);
        carParkingTimeToTerminalPart2 = (TextView) mainView.findViewById(R.id.car_parking_time2);
        carParkingDescription = (TextView) mainView.findViewById(R.id.car_parking_description);
        changeGroup = mainView.findViewById(R.id.car_parking_change_group);

        terms = mainView.findViewById(R.id.car_parking_terms);
        doneAction = mainView.findViewById(R.id.done_action);
        doneAction.applyPositions(false, false, false);
        doneAction.setOnClickListener(doneActionClickListener);
        PriceUtils.clearPrice(totalPriceView);
        // The panel is filled from carParkings.get(0) a few lines below, so the converter must
        // return at least one option.
        carParkings = new CarParkConverter(getResources()).convert(daa);
        // Starts with no add event recorded, so a first deselection sends no remove event.
        carParkEventName = noParkingEventSelected;
        if (bookFlight != null) {
            currency = PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode());
            totalPriceView.setCurrency(currency);
        }
        tabLayout = (TabLayout) mainView.findViewById(R.id.car_parking_indicator);
        adapter = new ImagePagerAdapter(getActivity(), LayoutInflater.from(getActivity()), initPagerItems(), R.drawable.ic_rebranding_car_parking_teal);
        adapter.setCallback(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Shows the first option's details straight away, because setting the first item does not
        // go through the page listener registered after it.
        initByCarParking(carParkings.get(0));
        viewPager.setOnPageChangeListener(onPageChangeListener);
        tabLayout.setupWithViewPager(viewPager);

        carRegistration.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // Keeps the working copy in step with each keystroke so isMenuAvailable sees the
                // current registration.
                if (newCarParking != null) {
                    newCarParking.setRegistrationNumber(charSequence.toString());
                }
                final boolean menuAvailable = isMenuAvailable();
                // Re-evaluates after every change whether the done button should be shown as
                // active.
                doneAction.animatePositions(menuAvailable, false, false);
            }

            @Override
            public void afterTextChanged(final Editable editable) {
            }
        });
        carRegistration.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    sendAnalyticEvent("carParking_carRegistrationNumberText");
                }
            }
        });
        entryDate.setOnClickListener(view -> {
            sendAnalyticEvent("carParking_entryDate&TimeCalendar");
        });
        exitDate.setOnClickListener(view -> {
            sendAnalyticEvent("carParking_exitDate&TimeCalendar");
        });
        terms.setOnClickListener((View view) -> {
            final Bundle bundle = new Bundle();
            // Cork departures use their own terms, all others the Dublin ones
            bundle.putString("webLink",
                    "ORK".equals(bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportCode())
                            ? Constants.PARKING_ORC_TERMS_URL : Constants.PARKING_DUB_TERMS_URL);
            bundle.putInt("title", R.string.terms_and_conditions);
            bundle.putInt("screenName", R.string.BKNG_CarPark_TermsAndConditions);
            startFragment(new TermsAndConditionsFragment(), bundle);
            // Disabled after one tap so that repeated taps cannot open the terms screen twice;
            // onResume enables it again.
            terms.setEnabled(false);
            sendAnalyticEvent("carParking_terms&CondLink");
        });
    }

    @Override
    public boolean isAllFieldsFilled() {
        return isCarRegistrationFilled();
    }

    private boolean isCarRegistrationFilled() {
        return carRegistration.validateAndTrim();
    }

    protected boolean isMenuAvailable() {
        // True in two cases. First, an option is selected with a non-empty registration and
        // differs from the booking: the booking has no car park, the identifier differs, or the
        // registration differs. Second, nothing is selected but the booking holds a car park,
        // which is a pending removal. For example, a booking with id 5 and "ABC" against a
        // selection of 5 and "ABC" gives false; typing "ABD" gives true.
        return (newCarParking != null && newCarParking.getCarParking() != null && newCarParking.getRegistrationNumber().length() > 0 && (bookFlight.getCarParking() == null || bookFlight.getCarParking().getCarParking() == null || newCarParking.getCarParking().getIdentifier() != getPreviousCarParkingIdentifier() || !newCarParking.getRegistrationNumber().equals(bookFlight.getCarParking().getRegistrationNumber()))) || (newCarParking != null && newCarParking.getCarParking() == null && bookFlight.getCarParking() != null && bookFlight.getCarParking().getCarParking() != null);
    }

    /**
     * Fills the details panel for the given option, then fades the change group.
     */
    private void initByCarParking(final CarParking cp) {
        final String title = cp.getNameTypeCarParking();
        carParkingType.setText(title);
        carParkingName.setText(cp.getNameCarParking());
        carParkingDailyPrice.setText("(" + currency + PriceUtils.formatTwoDecimals(cp.getCostPerDay()) + " " + getResources().getString(R.string.car_hire_per_day) + ")");
        // Also sets parkingTotalPrice, which onExtraAdd and initExistCarParking later copy into
        // the subtotal.
        parkingTotalPrice = cp.getTotalCost();
        carParkingPriceTotal.setText(currency + PriceUtils.formatTwoDecimals(parkingTotalPrice));
        final String qty = cp.getTotalDays();
        carParkingTotalDays.setText(" " + getResources().getString(R.string.car_hire_for)
                + " " + qty + " " + getResources().getQuantityString(R.plurals.car_hire_day, Integer.parseInt(qty)));
        entryDate.setText(DateUtils.formatDateAtTime(DateUtils.parseServiceDateMillis(cp.getEntryDate()), atText, true));

        exitDate.setText(DateUtils.formatDateAtTime(DateUtils.parseServiceDateMillis(cp.getExitDate()), atText, true));

        carParkingTimeToTerminal.setText(cp.getTimeToTerminal());
        carParkingDescription.setText(cp.getDescription());
        final Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        changeGroup.startAnimation(animation);
        final Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(200);
        changeGroup.startAnimation(animation1);
    }

    @Override
    public void onSaveExtra() {
        doneClick();
    }

    @Override
    public void onExtraAdd(final float value, int position) {
        // The value is cast to an index; any negative value means the option was deselected. For
        // example, 1.0 selects carParkings.get(1), while -1 clears the selection.
        if ((int) value >= 0) {
            viewPager.setCurrentItem((int) value);
            subtotalPrice = parkingTotalPrice;
            newCarParking.setCarParking(carParkings.get((int) value));
            // The cost is taken from parkingTotalPrice, that is, the option last shown in the
            // panel.
            newCarParking.setCost(parkingTotalPrice);
            PriceUtils.setPriceOrClear(totalPriceView, this.subtotalPrice);
            // Index 0 is reported as the red car park and every other index as blue.
            if (value == 0) {      //X-Press Red
                carParkEventName = "carpark_longTermExpressRed_add";
                sendAnalyticEvent("carpark_longTermExpressRed_add");
            } else {    // Long Term Blue
                carParkEventName = "carpark_longTermBlue_add";
                sendAnalyticEvent("carpark_longTermBlue_add");
            }
        } else {
            // Sends a remove event only if the last recorded event was the matching add. For
            // example, after "carpark_longTermBlue_add" a deselection sends
            // "carpark_longTermBlue_remove", while a deselection with no prior add sends nothing.
            if (Objects.equals(carParkEventName, "carpark_longTermExpressRed_add") && !carParkEventName.equals(noParkingEventSelected)) {
                carParkEventName = "carpark_longTermExpressRed_remove";
                sendAnalyticEvent("carpark_longTermExpressRed_remove");
            } else if (Objects.equals(carParkEventName, "carpark_longTermBlue_add") && !carParkEventName.equals(noParkingEventSelected)) {
                carParkEventName = "carpark_longTermBlue_remove";
                sendAnalyticEvent("carpark_longTermBlue_remove");
            }
            // Resets the recorded event so that a second deselection does not send another remove
            // event.
            carParkEventName = noParkingEventSelected;
            subtotalPrice = 0;
            newCarParking.setCarParking(null);
            PriceUtils.clearPrice(totalPriceView);
        }
        // Updates the done button for both branches, since either can change whether there is
        // something to save.
        final boolean menuAvailable = isMenuAvailable();
        doneAction.animatePositions(menuAvailable, false, false);
    }

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(final int i, final float v, final int i1) {
        }

        @Override
        public void onPageSelected(final int i) {
            // Swiping only changes the displayed details; the selection changes only through
            // onExtraAdd.
            initByCarParking(carParkings.get(i));
        }

        @Override
        public void onPageScrollStateChanged(final int i) {
        }
    };

    private void sendAnalyticEvent(String eventName) {
        CarParkingClickTracker.INSTANCE.trackClick(
                eventName,
                analytics,
                bookFlight.getAirJourneys().size() <= 1,
                bookFlight.isLonghaul(),
                bookFlight.getAirJourneys().get(0).getOriginAirportCode(),
                bookFlight.getAirJourneys().get(0).getDestinationAirportCode(),
                bookFlight.getPassengerNumbers());
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(getString(R.string.travel_extras_car_parking));
        // Enables the terms link again after returning from the terms screen, which disabled it on
        // tap.
        terms.setEnabled(true);
    }

}
