/*
 * Builds the pages of a ViewPager that shows the travel extras booked on one flight booking, one
 * page per kind of extra. The constructor scans the BookFlight once in initExtraTypes to decide
 * which kinds exist and sorts them into enum order; that list then drives getCount and the page
 * positions. When the pager asks for a page, instantiateItem inflates the page layout,
 * getExtraItems pulls that kind's data from the booking as a list, and bindExtra sends it to the
 * matching bind method. Each bind method fills the page title and picture, then appends
 * description rows and keyline dividers to the page's description layout. Segment and passenger
 * lookups search the booking by rph or airport code.
 */
package com.ixtabex.trips.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.search.model.Meal;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.book.TravelExtras;
import com.ixtabex.search.model.details.CarHire;
import com.ixtabex.search.model.details.CarHireExtra;
import com.ixtabex.search.model.details.CarParkingExtra;
import com.ixtabex.search.model.details.HeathrowExpressExtra;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.MealExtra;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.PriorityBoarding;
import com.ixtabex.search.model.details.PriorityBoardingExtra;
import com.ixtabex.search.model.details.PriorityBoardingPassenger;
import com.ixtabex.search.utils.SortUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TravelExtrasPagerAdapter extends PagerAdapter {

    /**
     * Used to inflate layouts, build views and read resources for every page.
     */
    private Context context;
    /**
     * Source of every extra, segment and passenger shown; the binders read it again each time a
     * page is built.
     */
    private BookFlight bookFlight;
    /**
     * Kinds of extra to show, in page order. It is filled only by initExtraTypes from the
     * constructor, so the page set stays fixed for the adapter's lifetime.
     */
    private List<TravelExtraType> extraTypes;

    /**
     * Position of the single extra that getExtraItems wraps into a one-element list for car hire,
     * car parking, insurance, Heathrow Express and priority boarding.
     */
    private static final int DEFAULT_INDEX = 0;
    /**
     * Compared case-insensitively with the car hire company name to pick the logo.
     */
    private static final String AVIS_NAME = "AVIS";

    public TravelExtrasPagerAdapter(Context context, BookFlight bookFlight) {
        this.bookFlight = bookFlight;
        this.context = context;
        initExtraTypes();
    }

    /**
     * Scans journeys in order and their segments in order, and returns the first segment whose rph
     * equals the given one, or null when none does.
     */
    private Airsegment findSegmentByRph(String segmentRph) {
        for (AirJourney airJourney : bookFlight.getAirJourneys()) {
            for (Airsegment airsegment : airJourney.getAirsegments()) {
                if (airsegment.getRph().equals(segmentRph)) {
                    return airsegment;
                }
            }
        }
        return null;
    }

    /**
     * Matches only on the departure airport. For an outbound LHR to JFK and a return JFK to LHR,
     * the code JFK finds the return's first segment, because the outbound segment departs from
     * LHR.
     */
    private Airsegment findSegmentByAirportCode(String code) {
        for (AirJourney airJourney : bookFlight.getAirJourneys()) {
            for (Airsegment airsegment : airJourney.getAirsegments()) {
                if (airsegment.getSourceAirportCode().equals(code)) {
                    return airsegment;
                }
            }
        }
        return null;
    }

    /**
     * Builds a full-width keyline whose height is the divider dimension, with the default margin
     * above and below it.
     */
    private static View createDivider(Context context) {
        View divider = new View(context);
        Resources resources = context.getResources();
        divider.setBackgroundDrawable(resources.getDrawable(R.drawable.div_keyline));
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(R.dimen.default_divkeline_height));
        dividerParams.setMargins(
                0, resources.getDimensionPixelOffset(R.dimen.default_margin),
                0, resources.getDimensionPixelOffset(R.dimen.default_margin));
        divider.setLayoutParams(dividerParams);
        return divider;
    }

    /**
     * Full-width, wrap-content params. A margin of 0 leaves all margins at their default; any
     * other value is set as the bottom margin only, which spaces a value from the next label.
     */
    private LinearLayout.LayoutParams createItemParams(int margin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (margin != 0) {
            params.setMargins(0, 0, 0, margin);
        }
        return params;
    }

    /**
     * Linear search over the booking's passengers; returns the first whose rph matches, or null
     * when none does.
     */
    private Passenger findPassenger(String rph) {
        for (Passenger passenger : bookFlight.getPassengers()) {
            if (passenger.getRph().equals(rph)) {
                return passenger;
            }
        }
        return null;
    }

    /**
     * Centred text view for one description line. A textStyle of 0 keeps the default appearance;
     * any other value is applied as a text appearance resource.
     */
    private View createTextView(String text, int textStyle, int margin) {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textViewParams = createItemParams(margin);
        textView.setLayoutParams(textViewParams);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        if (textStyle != 0) {
            textView.setTextAppearance(context, textStyle);
        }
        textView.setText(text);
        return textView;
    }

    /**
     * Turns one kind of extra into the list that bindExtra expects. Lounge and meal extras are
     * copied into new lists. Single-valued extras are wrapped into a one-element list, so the
     * binders read them at DEFAULT_INDEX. Sports yields null, and bindSports reads the booking
     * directly instead. The raw ArrayList lets each case add its own element type and still be
     * returned as the wildcard type.
     */
    private ArrayList<? extends Parcelable> getExtraItems(TravelExtraType extraType) {
        ArrayList extraItems = null;
        switch (extraType) {
        case LOUNGE:
            extraItems = new ArrayList<LoungeAccessExtra>(bookFlight.getLoungeAccessExtras());
            break;
        case MEAL:
            extraItems = new ArrayList<MealExtra>(bookFlight.getMeals());
            break;
        case CAR_HIRE:
            extraItems = new ArrayList<CarHireExtra>();
            extraItems.add(bookFlight.getCarHire());
            break;
        case CAR_PARKING:
            extraItems = new ArrayList<CarParkingExtra>();
            extraItems.add(bookFlight.getCarParking());
            break;
        case INSURANCE:
            extraItems = new ArrayList<>();
            extraItems.add(bookFlight.getTravelInsurance());
            break;
        case HEATHROW_EXPRESS:
            extraItems = new ArrayList<HeathrowExpressExtra>();
            extraItems.add(bookFlight.getHeathrowExpress());
            break;
        case PRIOPRITY_BOARDING:
            extraItems = new ArrayList<PriorityBoardingExtra>();
            extraItems.add(bookFlight.getBoardingExtra());
            break;
        case SPORTS:
            break;
        }
        return extraItems;
    }

    /**
     * Dispatches to the binder for the page's kind; each binder fills the title, picture and
     * description rows of the inflated page view.
     */
    private void bindExtra(View view, TravelExtraType extraType, List<? extends Parcelable> extras) {
        switch (extraType) {
        case LOUNGE:
            bindLounge(view, extras);
            break;
        case MEAL:
            bindMeal(view, extras);
            break;
        case CAR_HIRE:
            bindCarHire(view, extras);
            break;
        case CAR_PARKING:
            bindCarParking(view, extras);
            break;
        case INSURANCE:
            bindInsurance(view, extras);
            break;
        case HEATHROW_EXPRESS:
            bindHeathrowExpress(view, extras);
            break;
        case PRIOPRITY_BOARDING:
            bindPriorityBoarding(view, extras);
            break;
        case SPORTS:
            bindSports(view, extras);
            break;
        }
    }

    /**
     * The page gets a title and picture in every case; the description rows are added only when a
     * car hire with a non-empty company name is present.
     */
    private void bindCarHire(View view, List<? extends Parcelable> extras) {
        DetailsViewHolder detailsViewHolder = DetailsViewHolder.fromView(view);
        detailsViewHolder.title.setText(R.string.basket_travel_extras_car_hire);

        Resources resources = context.getResources();
        detailsViewHolder.picture.setImageDrawable(resources.getDrawable(TravelExtraType.CAR_HIRE.getPictureResId()));

        CarHireExtra carHireExtra = (CarHireExtra) extras.get(DEFAULT_INDEX);
        CarHire carHire = carHireExtra.getCarHire();
        // A name equal to AVIS ignoring case shows that logo; any other non-empty name shows the
        // budget logo.
        if (carHire != null && !TextUtils.isEmpty(carHire.getNameCar())) {

            int margin = resources.getDimensionPixelOffset(R.dimen.default_margin);

            LinearLayout.LayoutParams imageViewParams = createItemParams(margin);
            imageViewParams.gravity = Gravity.CENTER_HORIZONTAL;
            ImageView carHireImage = new ImageView(context);
            carHireImage.setLayoutParams(imageViewParams);
            if (carHire.getNameCar().equalsIgnoreCase(AVIS_NAME)) {
                carHireImage.setImageDrawable(resources.getDrawable(R.drawable.avis_logo));
            } else {
                carHireImage.setImageDrawable(resources.getDrawable(R.drawable.budget_logo));
            }

            // descriptions
            detailsViewHolder.descriptionLayout.addView(createDivider(context));
            // Rows go in this order: divider, logo, company label, company name, booking number
            // label, the extra's id, reserved-only note and payment info. The name and id carry a
            // bottom margin that separates them from the next label.
            detailsViewHolder.descriptionLayout.addView(carHireImage);

            String fullName = context.getString(R.string.car_hire_company_name_label);
            detailsViewHolder.descriptionLayout.addView(createTextView(fullName, 0, 0));
            detailsViewHolder.descriptionLayout.addView(createTextView(StringUtils.toTitleCase(carHire.getNameCar()),
                                                                       R.style.T5_Light,
                                                                       margin));
            String reservationInfo = context.getString(R.string.my_trip_details_booking_num);
            detailsViewHolder.descriptionLayout.addView(createTextView(reservationInfo, 0, 0));
            detailsViewHolder.descriptionLayout.addView(createTextView(carHireExtra.getId(), R.style.T5_Light, margin));

            String reservedInfo = context.getString(R.string.car_hire_reserved_only);
            detailsViewHolder.descriptionLayout.addView(createTextView(reservedInfo, 0, 0));

            String paymentInfo = context.getString(R.string.car_hire_payment_info);
            detailsViewHolder.descriptionLayout.addView(createTextView(paymentInfo, R.style.T5_Light, 0));

        }
    }

    /**
     * One booking reference block, taken from the single wrapped car parking extra.
     */
    private void bindCarParking(View view, List<? extends Parcelable> extras) {
        DetailsViewHolder detailsViewHolder = DetailsViewHolder.fromView(view);
        detailsViewHolder.title.setText(R.string.travel_extras_car_parking);
        detailsViewHolder.picture.setImageDrawable(context.getResources().getDrawable(TravelExtraType.CAR_PARKING.getPictureResId()));

        CarParkingExtra carParkingExtra = (CarParkingExtra) extras.get(DEFAULT_INDEX);
        addBookingReference(context, detailsViewHolder, carParkingExtra.getBookingRef());
    }

    private void bindHeathrowExpress(View view, List<? extends Parcelable> extras) {
        DetailsViewHolder detailsViewHolder = DetailsViewHolder.fromView(view);
        detailsViewHolder.title.setText(R.string.travel_extras_heathrow_express);
        detailsViewHolder.picture.setImageDrawable(context.getResources().getDrawable(TravelExtraType.HEATHROW_EXPRESS.getPictureResId()));

        HeathrowExpressExtra heathrowExpressExtra = (HeathrowExpressExtra) extras.get(DEFAULT_INDEX);
        // The reference string may hold several references separated by semicolons. "A1;B2" gives
        // two blocks, each preceded by its own divider, and a closing divider follows the last
        // block.
        String[] bookingRefs = heathrowExpressExtra.getBookingRef().split(";");
        for (String bookingRef : bookingRefs) {
            addBookingReference(context, detailsViewHolder, bookingRef);
        }

        detailsViewHolder.descriptionLayout.addView(createDivider(context));
    }

    /**
     * The extras argument is not read here. Each booking passenger gets one row with the title
     * hidden, showing the bold title-cased name, a dash and the passenger type, followed by a
     * divider.
     */
    private void bindInsurance(View view, List<? extends Parcelable> extras) {
        DetailsViewHolder detailsViewHolder = DetailsViewHolder.fromView(view);
        detailsViewHolder.title.setText(R.string.travel_extras_travel_insurance);
        detailsViewHolder.picture.setImageDrawable(context.getResources().getDrawable(TravelExtraType.INSURANCE.getPictureResId()));

        for (Passenger p : bookFlight.getPassengers()) {
            DescriptionItemView descriptionItem = new DescriptionItemView(context);
            descriptionItem.getTitleView().setVisibility(View.GONE);
            descriptionItem.getDescriptionView().setText(Html.fromHtml(StringUtils.toTitleCase("<b>",
                                                                                               p.getFirstName(),
                                                                                               p.getFamilyName(),
                                                                                               "</b>",
                                                                                               "-",
                                                                                               p.getType().toString())));

            descriptionItem.setExtraType(TravelExtraType.INSURANCE);
            detailsViewHolder.descriptionLayout.addView(descriptionItem);
            detailsViewHolder.descriptionLayout.addView(createDivider(context));
        }
    }

    /**
     * Groups lounge extras by the segment their rph points to, so the page shows one row per
     * segment in the order the TreeMap gives its Airsegment keys.
     */
    private void bindLounge(View view, List<? extends Parcelable> extras) {
        DetailsViewHolder detailsViewHolder = DetailsViewHolder.fromView(view);
        detailsViewHolder.title.setText(R.string.my_trip_details_extras_lounge);
        detailsViewHolder.picture.setImageDrawable(context.getResources().getDrawable(TravelExtraType.LOUNGE.getPictureResId()));

        // A TreeMap without a comparator needs Airsegment keys that are comparable. When two
        // extras point at the same segment, put keeps the later one.
        TreeMap<Airsegment, LoungeAccessExtra> extraTreeMap = new TreeMap<Airsegment, LoungeAccessExtra>();
        for (LoungeAccessExtra loungeAccessExtra : (List<LoungeAccessExtra>) extras) {
            Airsegment loungeSegment = findSegmentByRph(loungeAccessExtra.getRph());
            if (loungeSegment != null) {
                extraTreeMap.put(loungeSegment, loungeAccessExtra);
            }
        }

        for (Map.Entry<Airsegment, LoungeAccessExtra> entry : extraTreeMap.entrySet()) {
            // Sorts the extra's pre-booked passenger list in place before their names are read, so
            // names appear in SortUtils order.
            SortUtils.sortPassengers(entry.getValue().getPreBookedPassengerList());
            // Extras whose rph matches no segment are left out of the map above, so they
            // produce no row.
            if (entry.getKey() != null && entry.getValue() != null) {
                DescriptionItemView descriptionItem = new DescriptionItemView(context);

                StringBuilder sb = new StringBuilder();
                // Names are joined with line breaks; a single passenger gives one bold name with
                // no break before it.
                for (Passenger passenger : entry.getValue().getPreBookedPassengerList()) {
                    if (sb.length() > 0) {
                        sb.append("<br/>");
                    }
                    sb.append("<b>").append(StringUtils.toTitleCase(passenger.getFirstName(), passenger.getFamilyName()));
                }

                descriptionItem.setExtraType(TravelExtraType.LOUNGE);
                descriptionItem.getTitleView()
                               .setText(context.getString(R.string.name_airport, entry.getKey().getSourceAirportName()));
                descriptionItem.getDescriptionView().setText(Html.fromHtml(sb.toString()));
                detailsViewHolder.descriptionLayout.addView(descriptionItem);
                detailsViewHolder.descriptionLayout.addView(createDivider(context));
            }
        }
    }

    /**
     * Shows one row per segment that has pre-booked meals, in journey and segment order, listing
     * each passenger with the selected meal.
     */
    private void bindMeal(View view, List<? extends Parcelable> extras) {
        DetailsViewHolder detailsViewHolder = DetailsViewHolder.fromView(view);
        detailsViewHolder.title.setText(R.string.basket_travel_extras_pre_order_meals);
        detailsViewHolder.picture.setImageDrawable(context.getResources().getDrawable(TravelExtraType.MEAL.getPictureResId()));

        HashMap<Airsegment, List<MealExtra>> mealMap = new HashMap<Airsegment, List<MealExtra>>();
        // Extras that are not pre-booked are skipped. Pre-booked extras whose segment rph matches
        // no segment are grouped under a null key, which the segment loop below never looks up, so
        // they produce no row.
        for (MealExtra mealExtra : (List<MealExtra>) extras) {
            if (!mealExtra.isPrebooked()) {
                continue;
            }

            Airsegment segment = findSegmentByRph(mealExtra.getSegmentRph());
            List<MealExtra> meals = mealMap.get(segment);
            if (meals == null) {
                meals = new ArrayList<MealExtra>();
                mealMap.put(segment, meals);
            }
            meals.add(mealExtra);
        }

        // Walking the booking's own segments orders the rows by journey and segment. Each lookup
        // uses the same segment instances that findSegmentByRph returned.
        for (AirJourney journey : bookFlight.getAirJourneys()) {
            for (Airsegment segment : journey.getAirsegments()) {

                List<MealExtra> meals = mealMap.get(segment);
                if (meals == null) {
                    continue;
                }

                StringBuilder sb = new StringBuilder();

                for (MealExtra mealExtra : meals) {
                    // An extra whose traveller rph matches no passenger adds nothing to the text.
                    // If every extra on a segment misses, the row is still added with an empty
                    // description.
                    Passenger passenger = findPassenger(mealExtra.getTravellerRph());
                    if (passenger != null && sb.length() > 0) {
                        sb.append("<br/>");
                    }
                    if (passenger != null) {
                        // The selected meal of each extra is named; a missing or empty name falls
                        // back to the generic meal title.
                        String mealTitle = null;
                        for (Meal meal : mealExtra.getMeal()) {
                            if (meal.isSelected()) {
                                mealTitle = meal.getName();
                                break;
                            }
                        }
                        if (TextUtils.isEmpty(mealTitle)) {
                            mealTitle = context.getString(R.string.travel_extras_meal_title);
                        }
                        sb.append("<b>").append(StringUtils.toTitleCase(passenger.getFirstName(), passenger.getFamilyName())).append(", ").append("</b>");
                        sb.append(mealTitle);
                    }
                }

                // The row title is built from the segment's departure and arrival airport codes
                // through the airport_to_airport string.
                DescriptionItemView descriptionItem = new DescriptionItemView(context);
                descriptionItem.getTitleView()
                               .setText(context.getString(R.string.airport_to_airport,
                                                          segment.getSourceAirportCode(),
                                                          segment.getDestinationAirportCode()));
                descriptionItem.getDescriptionView().setText(Html.fromHtml(sb.toString()));
                descriptionItem.setExtraType(TravelExtraType.MEAL);
                detailsViewHolder.descriptionLayout.addView(descriptionItem);
                detailsViewHolder.descriptionLayout.addView(createDivider(context));
            }
        }
    }

    /**
     * Shows one row per priority boarding entry that lists passengers. It returns with only the
     * title and picture set when there is no extra or the extra has no entries.
     */
    private void bindPriorityBoarding(View view, List<? extends Parcelable> extras) {
        DetailsViewHolder detailsViewHolder = DetailsViewHolder.fromView(view);
        detailsViewHolder.title.setText(R.string.travel_extras_priority_boarding);
        detailsViewHolder.picture.setImageDrawable(context.getResources().getDrawable(TravelExtraType.PRIOPRITY_BOARDING.getPictureResId()));
        PriorityBoardingExtra priorityBoardingExtra = null;
        if (extras != null && extras.size() > 0) {
            priorityBoardingExtra = (PriorityBoardingExtra) extras.get(DEFAULT_INDEX);
        } else {
            return;
        }
        if (priorityBoardingExtra == null || priorityBoardingExtra.getPriorityBoardings() == null
            || priorityBoardingExtra.getPriorityBoardings().size() <= 0) {
            return;
        }
        for (PriorityBoarding pr : priorityBoardingExtra.getPriorityBoardings()) {
            if (pr.getPax() != null && pr.getPax().size() > 0) {
                // The entry's airport code is matched against segment departure airports to find
                // the name used in the row title.
                Airsegment segment = findSegmentByAirportCode(pr.getAirportCode());
                DescriptionItemView descriptionItem = new DescriptionItemView(context);
                descriptionItem.setExtraType(TravelExtraType.PRIOPRITY_BOARDING);
                descriptionItem.getTitleView()
                               .setText(context.getString(R.string.name_airport, segment.getSourceAirportName()));

                StringBuilder descriptionStrSb = new StringBuilder();

                // Names are joined with newlines. For two names the text is "first\nsecond\n", and
                // trim drops the final newline before the whole text is made bold with a span.
                for (PriorityBoardingPassenger pass : pr.getPax()) {
                    descriptionStrSb.append(StringUtils.toTitleCase(pass.getName()));
                    descriptionStrSb.append("\n");
                }
                SpannableString ss = new SpannableString(descriptionStrSb.toString().trim());
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                descriptionItem.getDescriptionView().setText(ss);
                detailsViewHolder.descriptionLayout.addView(descriptionItem);
                detailsViewHolder.descriptionLayout.addView(createDivider(context));
            }

        }

    }

    /**
     * Appends a divider, a centred booking number label and the reference itself in bold T3 style.
     * The second view's label text is replaced by the reference before it is shown.
     */
    private static void addBookingReference(Context context, DetailsViewHolder detailsViewHolder, String bookingRef) {
        TextView referenceTitleView = new TextView(context);
        referenceTitleView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                         LinearLayout.LayoutParams.WRAP_CONTENT));
        referenceTitleView.setText(R.string.my_trip_details_booking_num);
        referenceTitleView.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView referenceTextView = new TextView(context);
        referenceTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                        LinearLayout.LayoutParams.WRAP_CONTENT));
        referenceTextView.setText(R.string.my_trip_details_booking_num);
        referenceTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        referenceTextView.setTextAppearance(context, R.style.T3_Bold);
        referenceTextView.setText(bookingRef);

        detailsViewHolder.descriptionLayout.addView(createDivider(context));
        detailsViewHolder.descriptionLayout.addView(referenceTitleView);
        detailsViewHolder.descriptionLayout.addView(referenceTextView);
    }

    /**
     * The list argument is null for this page because getExtraItems returns nothing for sports.
     * Equipment is read from each passenger's sport equipment map, keyed by journey.
     */
    private void bindSports(View view, List<? extends Parcelable> sportsEquipments) {
        DetailsViewHolder viewHolder = DetailsViewHolder.fromView(view);
        viewHolder.title.setText(R.string.travel_extras_sports);
        viewHolder.picture.setImageDrawable(context.getResources().getDrawable(TravelExtraType.SPORTS.getPictureResId()));

        for (AirJourney airJourney : bookFlight.getAirJourneys()) {
            // Collects one bold name and sport pair per passenger who has equipment on this
            // journey, separated by line breaks.
            StringBuilder sb = new StringBuilder();
            for (Passenger passenger : bookFlight.getPassengers()) {
                SportEquipment sportEquipment = passenger.getSportEquipment().get(airJourney);
                if (sportEquipment == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append("<br/>");
                }
                String sportName = StringUtils.toTitleCase(sportEquipment.getTypeSport());

                sb.append("<b>").append(StringUtils.toTitleCase((TextUtils.isEmpty(passenger.getFirstName()) ? "" : passenger.getFirstName()) + (TextUtils.isEmpty(passenger.getFamilyName()) ? "" : passenger.getFamilyName())))
                  .append(", </b>").append(sportName);
            }
            // A journey on which no passenger carries equipment produces no row.
            if (sb.length() == 0) {
                continue;
            }

            DescriptionItemView descriptionItem = new DescriptionItemView(context);
            // The title spans the whole journey. Segments LHR to FRA and FRA to JFK give the codes
            // LHR and JFK, taken from the first segment's departure and the last segment's
            // arrival.
            descriptionItem.getTitleView()
                           .setText(context.getString(R.string.airport_to_airport,
                                                      airJourney.getAirsegments().get(0).getSourceAirportCode(),
                                                      airJourney.getAirsegments()
                                                                .get(airJourney.getAirsegments().size() - 1)
                                                                .getDestinationAirportCode()));
            descriptionItem.getDescriptionView().setText(Html.fromHtml(sb.toString()));
            descriptionItem.setExtraType(TravelExtraType.SPORTS);
            viewHolder.descriptionLayout.addView(descriptionItem);
            viewHolder.descriptionLayout.addView(createDivider(context));
        }
    }

    /**
     * Decides which pages exist by checking the booking for each kind of extra. Add order does not
     * matter, because the final sort puts the pages in enum declaration order.
     */
    private void initExtraTypes() {
        extraTypes = new ArrayList<TravelExtraType>();
        if (bookFlight.getLoungeAccessExtras() != null && !bookFlight.getLoungeAccessExtras().isEmpty()) {
            extraTypes.add(TravelExtraType.LOUNGE);
        }

        boolean hasPrebooked = false;
        if (bookFlight.getMeals() != null) {
            for (MealExtra mealExtra : bookFlight.getMeals()) {
                if (mealExtra.getMeal() != null) {
                    for (Meal meal : mealExtra.getMeal()) {
                        // The meal page appears only when at least one extra is both pre-booked
                        // and has a selected meal; the OR keeps the flag true once any pair
                        // matches.
                        hasPrebooked |= mealExtra.isPrebooked() && meal.isSelected();
                    }
                }
            }
        }
        if (hasPrebooked) {
            extraTypes.add(TravelExtraType.MEAL);
        }

        if (bookFlight.getCarHire() != null) {
            extraTypes.add(TravelExtraType.CAR_HIRE);
        }
        if (bookFlight.getTravelInsurance() != null) {
            extraTypes.add(TravelExtraType.INSURANCE);
        }
        if (bookFlight.getHeathrowExpress() != null) {
            extraTypes.add(TravelExtraType.HEATHROW_EXPRESS);
        }
        if (bookFlight.getCarParking() != null) {
            extraTypes.add(TravelExtraType.CAR_PARKING);
        }
        // Priority boarding is not listed as a page; the result is unused
        bookFlight.getBoardingExtra();

        boolean hasSports = false;
        for (Passenger passenger : bookFlight.getPassengers()) {
            // Any passenger with a non-empty sport equipment map is enough to add the sports page.
            hasSports |= passenger.getSportEquipment().size() > 0;
        }
        if (hasSports) {
            extraTypes.add(TravelExtraType.SPORTS);
        }

        // Enum natural order is declaration order. With car parking and lounge booked, lounge
        // becomes page 0 and car parking page 1.
        Collections.sort(extraTypes);
    }

    /**
     * Returns null for positions at or past the page count instead of throwing.
     */
    public TravelExtraType getExtraType(int position) {
        if (position < extraTypes.size()) {
            return extraTypes.get(position);
        } else {
            return null;
        }
    }

    /**
     * Looks up the page's views by id on each call; a new holder is built every time a binder
     * runs, so nothing is cached on the view.
     */
    private static class DetailsViewHolder {
        TextView title;
        ImageView picture;
        LinearLayout descriptionLayout;
        Button addButton;

        public static DetailsViewHolder fromView(View view) {
            DetailsViewHolder holder = new DetailsViewHolder();
            holder.title = (TextView) view.findViewById(R.id.my_trips_travel_extras_details_item_title);
            holder.picture = (ImageView) view.findViewById(R.id.my_trips_travel_extras_details_item_picture);
            holder.descriptionLayout = (LinearLayout) view.findViewById(R.id.my_trips_travel_extras_details_description_layout);
            holder.addButton = (Button) view.findViewById(R.id.my_trips_travel_extras_details_item_add_button);
            return holder;
        }

    }

    /**
     * Declaration order fixes page order through the sort in initExtraTypes. Each constant carries
     * the drawable shown as that page's picture.
     */
    public enum TravelExtraType implements Serializable {
        LOUNGE(R.drawable.bg_lounge),
        MEAL(R.drawable.bg_meals),
        CAR_HIRE(R.drawable.car_hire_trip_extras),
        INSURANCE(R.drawable.bg_insurance),
        HEATHROW_EXPRESS(R.drawable.bg_express),
        CAR_PARKING(R.drawable.bg_carparking),
        SPORTS(R.drawable.bg_sports),
        PRIOPRITY_BOARDING(R.drawable.priority_boarding_banner);

        private final int pictureResId;

        private TravelExtraType(int pictureResId) {
            this.pictureResId = pictureResId;
        }

        /**
         * Maps the booking model's extra kind to a page kind. Null input, or a value none of the
         * cases list, returns null.
         */
        public static TravelExtraType fromTypeExtra(TravelExtras.TypeExtra typeExtra) {
            if (typeExtra == null) {
                return null;
            }

            switch (typeExtra) {
            case LOUNGE_ACCESS:
                return LOUNGE;
            case MEALS:
                return MEAL;
            case CAR_HIRE:
                return CAR_HIRE;
            case TRAVEL_INSURANCE:
                return INSURANCE;
            case HEATHROW_EXPRESS:
                return HEATHROW_EXPRESS;
            case CAR_PARKING:
                return CAR_PARKING;
            case SPORTS:
                return SPORTS;
            case PRIORITY_BOARDING:
                return PRIOPRITY_BOARDING;
            }
            return null;
        }

        public int getPictureResId() {
            return pictureResId;
        }
    }

    /**
     * One description row: an icon, a title and a description, inflated from its own layout into
     * this RelativeLayout.
     */
    private static class DescriptionItemView extends RelativeLayout {

        private ImageView image;
        private TextView titleView;
        private TextView descriptionView;

        public DescriptionItemView(Context context) {
            super(context);
            // Inflating with this as the root attaches the row layout's views to this view, so the
            // findViewById calls below find them.
            LayoutInflater.from(context).inflate(R.layout.my_trips_travel_extras_item_description_item, this);
            image = (ImageView) this.findViewById(R.id.my_trips_travel_extras_details_description_item_image);
            titleView = (TextView) findViewById(R.id.my_trips_travel_extras_details_description_item_title);
            descriptionView = (TextView) this.findViewById(R.id.my_trips_travel_extras_details_description_item_description);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getDescriptionView() {
            return descriptionView;
        }

        /**
         * Heathrow Express and car parking have no case here, so for them the drawable stays null
         * and the row shows no icon.
         */
        public void setExtraType(TravelExtraType extraType) {
            Drawable drawable = null;
            switch (extraType) {
            case LOUNGE:
                drawable = this.getResources().getDrawable(R.drawable.ic_rebranding_travel_extras_lounge);
                break;
            case MEAL:
                drawable = this.getResources().getDrawable(R.drawable.ic_rebranding_travel_extras_meal);
                break;
            case CAR_HIRE:
                drawable = this.getResources().getDrawable(R.drawable.ic_rebranding_travel_extras_carhire);
                break;
            case INSURANCE:
                drawable = this.getResources().getDrawable(R.drawable.ic_rebranding_travel_extras_insurance);
                break;
            case PRIOPRITY_BOARDING:
                drawable = this.getResources().getDrawable(R.drawable.ic_rebranding_travel_extras_priority_boarding);
                break;
            case SPORTS:
                drawable = this.getResources().getDrawable(R.drawable.ic_rebranding_travel_extras_sport_equipments);
                break;
            }
            image.setImageDrawable(drawable);
        }
    }

    /**
     * One page per kind found by initExtraTypes.
     */
    @Override
    public int getCount() {
        return extraTypes.size();
    }

    /**
     * An absent kind maps to page 0, the same value the first page returns, so callers cannot tell
     * the two apart.
     */
    public int indexOfExtraType(TravelExtraType travelExtraType) {
        int result = extraTypes.indexOf(travelExtraType);
        return result < 0 ? 0 : result;
    }

    /**
     * instantiateItem returns the page view itself as the key, so identity is the right test.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Undoes the addView done in instantiateItem for the page the pager no longer keeps.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The container supplies layout params, but attachToRoot is false, so the page is added to
        // the container exactly once, on the next line.
        View view = LayoutInflater.from(context).inflate(R.layout.my_trips_travel_extras_item_layout, container, false);
        container.addView(view);
        // Builds and fills a fresh page every time the pager asks for one; destroyItem removes
        // the page view from the container again.
        bindExtra(view, extraTypes.get(position), getExtraItems(extraTypes.get(position)));
        return view;
    }
}
