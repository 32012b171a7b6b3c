/*
 * Shows one trip as a card with title, outbound and return legs, stop-overs, check-in state and a
 * hero image. It acts as the View side of CheckInContract. The constructor creates a
 * TripCheckInPresenter for this banner, and showTrip hands it the trip. The presenter then calls
 * back into the setters here to fill texts, visibilities and colours, and to ask for the image
 * size and URL. Taps on the check-in and trip-detail buttons are passed to the listeners set by
 * the adapter; with no listener set they are ignored.
 */
package com.ixtabex.trips.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtabex.checkin.model.CheckInStatus;
import com.ixtabex.core.model.CacheTrip;
import com.ixtabex.core.utils.RoundedCornersTransformation;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.ViewTarget;
import com.ixtabex.trips.presenter.TripCheckInPresenter;
import com.ixtabex.trips.utils.CheckInHelper;
import com.ixtabex.mobile.R;
import com.ixtabex.trips.adapter.MyTripsAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import app.trips.contract.CheckInContract;

public class MyTripHeroBanner extends FrameLayout implements CheckInContract.View {

    @Bind(R.id.my_trip_hero_outbound_stopover_icon)
    public ImageView outBoundStopOverIcon;
    @Bind(R.id.my_trip_hero_inbound_stopover_time)
    public TextView inBoundStopOverTimeTextView;
    @Bind(R.id.my_trip_hero_title)
    public TextView titleTextView;
    @Bind(R.id.my_trip_hero_sub_title)
    public TextView subTitleTextView;
    @Bind(R.id.my_trip_hero_description)
    public TextView descriptionTextView;
    @Bind(R.id.my_trip_hero_outbound_direction)
    public TextView outboundDirectionTextView;
    @Bind(R.id.my_trip_hero_outbound_date)
    public TextView outboundDepartTimeTextView;
    @Bind(R.id.my_trip_hero_inbound_direction)
    public TextView inboundDirectionTextView;
    @Bind(R.id.my_trip_hero_inbound_date)
    public TextView inboundDepartTimeTextView;
    @Bind(R.id.my_trip_hero_return_section)
    public View inboundSectionView;
    @Bind(R.id.my_trip_hero_check_in_status_group)
    public View checkInStatusGroup;
    @Bind(R.id.my_trip_hero_check_in_button)
    public Button checkInButton;

    @Bind(R.id.my_trip_hero_check_in_status)
    public TextView checkInStatusTextView;
    @Bind(R.id.my_trip_hero_image_container)
    public RelativeLayout imageContainer;
    @Bind(R.id.my_trip_hero_outbound_icon)
    public ImageView outboundIcon;
    @Bind(R.id.my_trip_hero_card)
    public CardView wholeHeroCard;

    @Bind(R.id.my_trip_hero_outbound_stopover)
    public View outBoundStopOverGroup;
    @Bind(R.id.my_trip_hero_inbound_stopover)
    public View inBoundStopOverGroup;

    @Bind(R.id.my_trip_hero_inbound_stopover_text)
    public TextView inBoundStopOverCityTextView;

    @Bind(R.id.my_trip_hero_outbound_stopover_text)
    public TextView outBoundStopOverCityTextView;

    @Bind(R.id.my_trip_hero_outbound_stopover_time)
    public TextView outBoundStopOverTimeTextView;



    /**
     * Set through setOnCheckInButtonClicked; while null, a check-in tap has no effect.
     */
    private MyTripsAdapter.CheckInListener checkInListener;
    /**
     * Set through setOnTripDetailClickListener; while null, a trip-detail tap has no effect.
     */
    private View.OnClickListener tripDetailClickListener;

    /**
     * Held in a field because Picasso keeps only a weak reference to a Target; without this strong
     * reference the target could be garbage collected before the image arrives.
     */
    private Target imageTarget;

    private CheckInContract.Presenter presenter;

    /**
     * Set only by showTrip when its checks pass, so getTrip returns null until a trip with an
     * outbound leg has been shown.
     */
    private CacheTrip trip;

    public MyTripHeroBanner(final Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.my_trip_hero_item, this);
        ButterKnife.bind(this, this);

        // Must come after ButterKnife.bind, because imageContainer is null until binding fills it.
        imageTarget = new ViewTarget(imageContainer);
        // The presenter gets this banner as its view and drives every setter below.
        presenter = new TripCheckInPresenter(this);
        presenter.onAttach(context);
    }

    public void showTrip(final CacheTrip pCacheTrip, final String pPnr) {
        // A null trip, or one without an outbound leg, is ignored, and the previously shown trip
        // and its texts stay in place.
        if (presenter != null && pCacheTrip != null && pCacheTrip.outBound != null) {
            trip = pCacheTrip;
            // Check-in state is pushed before flight info; both arrive through the setters of this
            // class.
            presenter.showCheckedInTrip(pCacheTrip);
            presenter.showFlightInfo(pCacheTrip, pPnr);
        }
    }

    @Override
    public int getImageHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.hero_image_height);
    }

    @Override
    public int getImageWidth() {
        // The width is the screen width in pixels, minus the default margin on each side, minus
        // the card's left and right padding. For example, 1080 - 2 × 16 = 1048, and 1048 - 8 - 8 =
        // 1032 when the card has 8 px padding on each side.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.default_margin) * 2;
        return screenWidth - wholeHeroCard.getPaddingRight() - wholeHeroCard.getPaddingLeft();
    }

    public CacheTrip getTrip() {
        return trip;
    }

    @OnClick(R.id.my_trip_hero_check_in_button)
    public void onCheckInClicked() {
        if (checkInListener != null) {
            // Sends the presenter's booked flight to the listener, with null as the second
            // argument.
            checkInListener.onCheckInResult(presenter.getBookFlight(), null);
        }
    }

    @OnClick(R.id.my_trip_hero_trip_detail_button)
    public void onTripDetailClicked(final View pView) {
        if (tripDetailClickListener != null) {
            tripDetailClickListener.onClick(pView);
        }
    }

    @Override
    public void setCheckInStatus(final CheckInHelper.CheckInInfo pCheckInInfo) {
        // Only OPEN shows the check-in button. Every other status hides it and instead shows the
        // status group, with the text and the status-specific colour from pCheckInInfo.
        if (pCheckInInfo.status == CheckInStatus.OPEN) {
            checkInButton.setVisibility(VISIBLE);
            checkInStatusGroup.setVisibility(GONE);
        } else {
            checkInButton.setVisibility(GONE);
            checkInStatusGroup.setVisibility(VISIBLE);
            checkInStatusTextView.setText(pCheckInInfo.statusText);
            checkInStatusTextView.setTextColor(getContext().getResources().getColor(pCheckInInfo.status.getColorResId()));
        }
    }

    @Override
    public void setDescription(final String pDescription) {
        descriptionTextView.setText(pDescription);
    }

    @Override
    public void setInBoundDepartTime(final String pInBoundDepartTime) {
        inboundDepartTimeTextView.setText(pInBoundDepartTime);
    }

    @Override
    public void setInBoundDirection(final String pInBoundDirection) {
        inboundDirectionTextView.setText(pInBoundDirection);
    }

    @Override
    public void setInBoundStopOver(final String pInBoundStopOver) {
        // The stop-over group is hidden when StringUtils.isEmpty reports the value as empty; the
        // time text is set either way.
        inBoundStopOverGroup.setVisibility(StringUtils.isEmpty(pInBoundStopOver) ? GONE : VISIBLE);
        inBoundStopOverTimeTextView.setText(pInBoundStopOver);
    }

    @Override
    public void setInBoundStopOverCity(final String pInBoundStopOverCity) {
        inBoundStopOverCityTextView.setText(pInBoundStopOverCity);

    }

    public void setOnCheckInButtonClicked(final MyTripsAdapter.CheckInListener pCheckInListener) {
        this.checkInListener = pCheckInListener;
    }

    public void setOnTripDetailClickListener(final OnClickListener pTripDetailClickListener) {
        this.tripDetailClickListener = pTripDetailClickListener;
    }

    @Override
    public void setOutBoundDepartTime(final String pOutBoundDepartTime) {
        outboundDepartTimeTextView.setText(pOutBoundDepartTime);
    }

    @Override
    public void setOutBoundDirection(final String pOutBoundDirection) {
        outboundDirectionTextView.setText(pOutBoundDirection);
    }

    @Override
    public void setOutBoundStopOver(final String pOutBoundStopOver) {
        // Same rule as the inbound stop-over: an empty value hides the whole outbound stop-over
        // group.
        outBoundStopOverGroup.setVisibility(StringUtils.isEmpty(pOutBoundStopOver) ? GONE : VISIBLE);
        outBoundStopOverTimeTextView.setText(pOutBoundStopOver);
    }

    @Override
    public void setOutBoundStopOverCity(final String pOutBoundStopOverCity) {
        outBoundStopOverCityTextView.setText(pOutBoundStopOverCity);
    }

    @Override
    public void setOutBoundValidity(final boolean pValidity) {
        // Only the outbound leg is restyled here. A valid leg gets the normal colours and icons,
        // and an invalid one greys the direction, date, stop-over texts and both icons; the
        // inbound views are never touched.
        if (pValidity) {
            outboundDirectionTextView.setTextColor(getResources().getColor(R.color.palette_dark_storm));
            outboundIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_rebranding_plane_outbound));
            outBoundStopOverCityTextView.setTextColor(getResources().getColor(R.color.palette_dark_storm));
            outBoundStopOverTimeTextView.setTextColor(getResources().getColor(R.color.palette_dark_storm));
            outboundDepartTimeTextView.setTextColor(getResources().getColor(R.color.palette_dark_grey));
            outBoundStopOverIcon.setImageResource(R.drawable.ic_rebranding_circle_clock);
        }
        else {
            outboundDirectionTextView.setTextColor(getResources().getColor(R.color.palette_cool_grey_4));
            outboundIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_rebranding_plane_outbound_disabled));
            outBoundStopOverCityTextView.setTextColor(getResources().getColor(R.color.palette_cool_grey_4));
            outBoundStopOverTimeTextView.setTextColor(getResources().getColor(R.color.palette_cool_grey_4));
            outBoundStopOverIcon.setImageResource(R.drawable.ic_rebranding_circle_clock_disabled);
            outboundDepartTimeTextView.setTextColor(getResources().getColor(R.color.palette_cool_grey_4));
        }

    }

    @Override
    public void setReturnFlightVisibility(final boolean pShow) {
        inboundSectionView.setVisibility(pShow ? VISIBLE : GONE);
    }

    @Override
    public void setStatusText(final String pStatusText) {
        checkInStatusTextView.setText(pStatusText);
    }

    @Override
    public void setSubTitle(final String pSubTitle) {
        subTitleTextView.setText(pSubTitle);

    }

    @Override
    public void setTitle(final String pTitle) {
        titleTextView.setText(pTitle);
    }

    @Override
    public void setHeroImageUrl(final String pUrl) {
        // The placeholder resource has to be a BitmapDrawable for this cast to succeed.
        Bitmap defaultHero = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.placeholder_my_trip_hero_banner)).getBitmap();

        // Copy the default hero image so it can be given rounded corners
        final Bitmap response = Bitmap.createBitmap(defaultHero.getWidth(), defaultHero.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(response);
        canvas.drawBitmap(defaultHero, 0f, 0f, new Paint());

        // The load runs asynchronously; until it finishes, imageTarget shows the rounded
        // placeholder set below.
        RequestCreator requestCreator = Picasso.get().load(pUrl);

        // The placeholder is the copied default image after the same corner transformation that is
        // applied to the loaded image, so the corners stay the same while loading and after.
        requestCreator.placeholder(new BitmapDrawable(new RoundedCornersTransformation(getContext().getResources().getDimensionPixelSize(R.dimen.default_corner_radius), getContext().getResources().getDimensionPixelSize(R.dimen.default_corner_radius), 0, 0).transform(response)));
        requestCreator.transform(new RoundedCornersTransformation(getContext().getResources().getDimensionPixelSize(R.dimen.default_corner_radius), getContext().getResources().getDimensionPixelSize(R.dimen.default_corner_radius), 0, 0));

        // Loading into imageTarget, which wraps imageContainer, rather than into an ImageView is
        // why the field has to keep the target alive.
        requestCreator.into(imageTarget);
    }
}
