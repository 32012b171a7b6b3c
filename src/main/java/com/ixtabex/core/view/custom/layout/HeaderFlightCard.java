/*
 * Shows the heading of a flight card: departure date, flight number, the airline of the first
 * segment and, when there is more than one segment, the airline of the second. setAirJourney takes
 * a network AirJourney and setCacheLeg takes a cached CacheLeg; both follow the same order. First
 * the date and flight number come from segment 0 and the free width is measured. Then each airline
 * is shown as a UK name, a logo or a text name, and the first airline is hidden when both segments
 * share it. Last, any visible text name is shrunk to the free width. setCacheLeg also sets a fare
 * label. The bind overloads run the matching setter and then attach a click listener to the UK
 * name view.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtabex.core.model.CacheLeg;
import com.ixtabex.core.model.CacheSegment;
import com.ixtabex.core.utils.ActivityViewUtils;
import com.ixtabex.core.utils.AirlineLogoUtils;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.FareTypeUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.databinding.HeaderFlightCardBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;

public class HeaderFlightCard extends RelativeLayout {

    /**
     * These view references are assigned once, by initViews during construction, and every setter
     * reuses them.
     */
    private ImageView logoView;
    /**
     * A single view shows the UK airline name for either segment and is the click target set by
     * bind.
     */
    private TextView ukAirlineNameView;
    private TextView airlineNameView;
    private ImageView secondLogoView;
    private TextView secondAirlineNameView;
    private TextView flightNumberView;
    private TextView dateView;
    private TextView fareView;

    /**
     * The other two constructors delegate here, so initViews runs once for each instance,
     * whichever constructor is used.
     */
    public HeaderFlightCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public HeaderFlightCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderFlightCard(Context context) {
        this(context, null, 0);
    }

    /**
     * Adds this view's left and right margins (only when its layout params are MarginLayoutParams)
     * and its left and right padding, then recurses into each ancestor that is a View. The
     * recursion stops at the first parent that is not a View. Example: card padding 16+16 and a
     * parent with margins 8+8 give 48.
     */
    private static int getHorizontalSpacing(View view) {
        int horizontalSpace = 0;
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            horizontalSpace += ((MarginLayoutParams) view.getLayoutParams()).leftMargin
                    + ((MarginLayoutParams) view.getLayoutParams()).rightMargin;
        }
        horizontalSpace += view.getPaddingLeft() + view.getPaddingRight();
        if (view.getParent() instanceof View) {
            horizontalSpace += getHorizontalSpacing((View) view.getParent());
        }
        return horizontalSpace;
    }

    private void initViews(Context context) {
        // Passing true attaches the inflated layout to this RelativeLayout, so the bound views
        // become children of the card.
        HeaderFlightCardBinding binding = HeaderFlightCardBinding.inflate(LayoutInflater.from(context), this, true);

        logoView = binding.headerFlightCardFirstAirlineIcon;
        ukAirlineNameView = binding.headerFlightCardAirlineLogoReplacement;
        airlineNameView = binding.headerFlightCardFirstAirlineName;
        secondLogoView = binding.headerFlightCardSecondAirlineIcon;
        secondAirlineNameView = binding.headerFlightCardSecondAirlineName;
        flightNumberView = binding.headerFlightCardFlightNumber;
        dateView = binding.headerFlightCardDate;
        fareView = binding.headerFlightCardFare;
    }

    /**
     * Two cached segments count as the same airline when their codes match ignoring case, their UK
     * flags are equal and both codes resolve to the same logo resource.
     */
    private boolean isSameCacheSegmentAirline(CacheSegment firstSegment, CacheSegment secondSegment) {
        return firstSegment.airlineCode.equalsIgnoreCase(secondSegment.airlineCode)
                && firstSegment.isIxtabexUk == secondSegment.isIxtabexUk
                && AirlineLogoUtils.getLogoResource(firstSegment.airlineCode, firstSegment.operatingAirLineName, getContext())
                == AirlineLogoUtils.getLogoResource(secondSegment.airlineCode, secondSegment.operatingAirLineName, getContext());
    }

    /**
     * Like the cached comparison, except that an empty or null first operating code always gives
     * false. A null second code makes equalsIgnoreCase return false.
     */
    private boolean isSameAirSegmentAirline(Airsegment firstSegment, Airsegment secondSegment) {
        return !StringUtils.isNullOrEmpty(firstSegment.getOperatingAirLineCode())
                && firstSegment.getOperatingAirLineCode().equalsIgnoreCase(secondSegment.getOperatingAirLineCode())
                && firstSegment.isIxtabexUK() == secondSegment.isIxtabexUK()
                && AirlineLogoUtils.getLogoResource(firstSegment.getOperatingAirLineCode(), firstSegment.getOperatingAirLineName(), getContext())
                == AirlineLogoUtils.getLogoResource(secondSegment.getOperatingAirLineCode(), secondSegment.getOperatingAirLineName(), getContext());
    }

    /**
     * Gets a scale factor for the text at the given width. Only a factor below 1.0 is applied, as
     * a RelativeSizeSpan over the whole text. For example, 0.8 draws the name at 80% of its size.
     * Text that already fits is left unchanged.
     */
    private static void shrinkTextToFit(TextView textView, int spaceToFit) {
        float currentTextSize = ActivityViewUtils.getTextScaleToFit(textView,
                textView.getText().toString(),
                spaceToFit);

        if (currentTextSize < 1.0f) {
            SpannableString shrinkedAirlineName = new SpannableString(textView.getText().toString());
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(currentTextSize);
            shrinkedAirlineName.setSpan(relativeSizeSpan, 0, textView.length(), 0);
            textView.setText(shrinkedAirlineName);
        }
    }

    /**
     * Both segments write to this one view, so when both are UK the second segment's name replaces
     * the first.
     */
    private void showAirlineName(String name) {
        ukAirlineNameView.setVisibility(VISIBLE);
        ukAirlineNameView.setText(name);
    }


    /**
     * Needs at least one segment, because segment 0 is read without a check. The fare label is not
     * touched here.
     */
    public void setAirJourney(AirJourney airJourney) {
        dateView.setText(DateUtils.formatArrivalDateTime(airJourney.getAirsegments().get(0).getDepartDateTime()));
        Airsegment firstSegment = airJourney.getAirsegments().get(0);
        flightNumberView.setText(getResources().getString(
                R.string.standard_card_flight_number_pattern,
                firstSegment.getCarrierAirlineCode(),
                firstSegment.getFlightNumber()));
        flightNumberView.setVisibility(VISIBLE);


        // A measure spec of 0 is UNSPECIFIED, so the measured width is the date text's natural
        // width.
        dateView.measure(0, 0);
        // The free width for airline names is the screen width minus all ancestor margins and
        // padding minus the date width. Example: 1080 - 48 - 200 = 832 pixels.
        int spaceToFit = this.getContext().getResources().getDisplayMetrics().widthPixels
                - getHorizontalSpacing(this)
                - dateView.getMeasuredWidth();

        // A UK segment shows its operating airline name as text in place of both the logo and the
        // plain name.
        if (firstSegment.isIxtabexUK()) {
            airlineNameView.setVisibility(GONE);
            logoView.setVisibility(GONE);
            showAirlineName(firstSegment.getOperatingAirLineName());
        } else {
            ukAirlineNameView.setVisibility(GONE);
            Airsegment segment = airJourney.getAirsegments().get(0);
            int resId = AirlineLogoUtils.getLogoResource(segment.getOperatingAirLineCode(),
                    segment.getOperatingAirLineName(),
                    getContext());

            // A resource id above 0 means a logo was found. Otherwise the plain airline name is
            // shown instead.
            if (resId > 0) {
                airlineNameView.setVisibility(GONE);
                logoView.setVisibility(VISIBLE);
                logoView.setImageDrawable(getResources().getDrawable(resId));
            } else {
                logoView.setVisibility(GONE);
                airlineNameView.setVisibility(VISIBLE);
                airlineNameView.setText(airJourney.getAirsegments().get(0).getAirLineName());
            }
        }


        // isDirect is true when there are two or more segments. Only segments 0 and 1 are ever
        // shown.
        boolean isDirect = airJourney.getAirsegments().size() > 1;
        if (isDirect) {
            // With more than one segment, the single flight number is hidden.
            flightNumberView.setVisibility(GONE);

            Airsegment segment = airJourney.getAirsegments().get(1);
            if (segment.isIxtabexUK()) {
                secondAirlineNameView.setVisibility(GONE);
                secondLogoView.setVisibility(GONE);
                showAirlineName(segment.getOperatingAirLineName());

            } else {

                int resId = AirlineLogoUtils.getLogoResource(segment.getOperatingAirLineCode(),
                        segment.getOperatingAirLineName(),
                        getContext());

                if (resId > 0) {
                    secondLogoView.setVisibility(VISIBLE);
                    secondLogoView.setImageDrawable(getResources().getDrawable(resId));
                    secondAirlineNameView.setVisibility(GONE);
                } else {
                    secondLogoView.setVisibility(GONE);
                    secondAirlineNameView.setVisibility(VISIBLE);
                    secondAirlineNameView.setText(airJourney.getAirsegments().get(1).getAirLineName());
                }
            }

        } else {
            secondAirlineNameView.setVisibility(GONE);
            secondLogoView.setVisibility(GONE);
        }

        // This check runs after the second airline is shown, so only the first airline is hidden.
        // INVISIBLE keeps the name's space in the layout. The UK name view is not changed here.
        if (isDirect && isSameAirSegmentAirline(firstSegment, airJourney.getAirsegments().get(1))) {
            airlineNameView.setVisibility(INVISIBLE);
            logoView.setVisibility(GONE);

        }

        // Shrinking applies only to views still VISIBLE after all the branches above, which is why
        // it runs last.
        if (airlineNameView.getVisibility() == VISIBLE) {
            shrinkTextToFit(airlineNameView, spaceToFit);
        }
        if (secondAirlineNameView.getVisibility() == VISIBLE) {
            shrinkTextToFit(secondAirlineNameView, spaceToFit);
        }


    }

    /**
     * Follows the same flow as setAirJourney but reads CacheSegment fields. The fallback name
     * comes from CountryUtils rather than from the segment, and a fare label is set at the end.
     * The leg needs at least one segment.
     */
    public void setCacheLeg(CacheLeg leg) {
        dateView.setText(DateUtils.formatArrivalDateTime(leg.cacheSegments.get(0).departureTime));
        flightNumberView.setText(getResources().getString(R.string.standard_card_flight_number_pattern,
                leg.cacheSegments.get(0).airlineCode,
                leg.cacheSegments.get(0).airlineFlightNumber));
        flightNumberView.setVisibility(VISIBLE);

        dateView.measure(0, 0);
        int spaceToFit = this.getContext().getResources().getDisplayMetrics().widthPixels
                - getHorizontalSpacing(this)
                - dateView.getMeasuredWidth();

        if (leg.cacheSegments.get(0).isIxtabexUk) {
            airlineNameView.setVisibility(GONE);
            logoView.setVisibility(GONE);
            showAirlineName(leg.cacheSegments.get(0).operatingAirLineName);

        } else {
            ukAirlineNameView.setVisibility(GONE);
            CacheSegment segment = leg.cacheSegments.get(0);
            int resId = AirlineLogoUtils.getLogoResource(segment.airlineCode,
                    segment.operatingAirLineName,
                    getContext());

            if (resId > 0) {
                airlineNameView.setVisibility(GONE);
                logoView.setVisibility(VISIBLE);
                logoView.setImageDrawable(getResources().getDrawable(resId));
            } else {
                logoView.setVisibility(GONE);
                airlineNameView.setVisibility(VISIBLE);
                // The name is taken from the getAirportMeanings lookup, using the first segment's
                // airline code as the key.
                airlineNameView.setText(CountryUtils.Companion.getInstance().getAirportMeanings().get(leg.cacheSegments.get(0).airlineCode));
            }
        }


        boolean isDirect = leg.cacheSegments.size() > 1;
        if (isDirect) {
            flightNumberView.setVisibility(GONE);
            if (leg.cacheSegments.get(1).isIxtabexUk) {
                secondAirlineNameView.setVisibility(GONE);
                secondLogoView.setVisibility(GONE);
                showAirlineName(leg.cacheSegments.get(1).operatingAirLineName);

            } else {
                CacheSegment segment = leg.cacheSegments.get(1);
                int resId = AirlineLogoUtils.getLogoResource(segment.airlineCode,
                        segment.operatingAirLineName,
                        getContext());

                if (resId > 0) {
                    secondLogoView.setVisibility(VISIBLE);
                    secondLogoView.setImageDrawable(getResources().getDrawable(resId));
                    secondAirlineNameView.setVisibility(GONE);
                } else {
                    secondLogoView.setVisibility(GONE);
                    secondAirlineNameView.setVisibility(VISIBLE);
                    secondAirlineNameView.setText(CountryUtils.Companion.getInstance().getAirportMeanings().get(leg.cacheSegments.get(1).airlineCode));
                }
            }
        } else {
            secondAirlineNameView.setVisibility(GONE);
            secondLogoView.setVisibility(GONE);
        }

        // The logo of the second airline stays. Only the first is hidden when both segments
        // resolve to the same airline.
        if (isDirect && isSameCacheSegmentAirline(leg.cacheSegments.get(0), leg.cacheSegments.get(1))) {
            airlineNameView.setVisibility(INVISIBLE);
            logoView.setVisibility(GONE);
        }

        if (airlineNameView.getVisibility() == VISIBLE) {
            shrinkTextToFit(airlineNameView, spaceToFit);
        }
        if (secondAirlineNameView.getVisibility() == VISIBLE) {
            shrinkTextToFit(secondAirlineNameView, spaceToFit);
        }

        // The route runs from the first segment's origin to the last segment's destination, so
        // stops in between do not affect the fare type.
        String from = leg.cacheSegments.get(0).originCode;
        // destination of the last segment
        String to = leg.cacheSegments.get(leg.cacheSegments.size() - 1).destinationCode;
        boolean isInUK = CountryUtils.Companion.getInstance().isBusinessRoute(from, to);
        // The business-route result is negated before it is passed to getFareTypeName.
        String fare = FareTypeUtils.getFareTypeName(getResources(), leg.fareType, !isInUK);
        fareView.setText(fare);

        // Set visible if needed
        setFareVisible(!TextUtils.isEmpty(fare));
    }

    /**
     * Shows the journey; the listener handles taps on the UK airline name shown in place of a logo.
     */
    public void bind(AirJourney airJourney, View.OnClickListener ukAirlineClickListener) {
        setAirJourney(airJourney);
        ukAirlineNameView.setOnClickListener(ukAirlineClickListener);
    }

    public void bind(CacheLeg leg, View.OnClickListener ukAirlineClickListener) {
        setCacheLeg(leg);
        ukAirlineNameView.setOnClickListener(ukAirlineClickListener);
    }

    /**
     * The null check lets this be called safely before the views exist.
     */
    public void setFareVisible(boolean visible) {
        if (fareView != null) {
            fareView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
