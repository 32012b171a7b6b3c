/*
 * Connects a MyTripHeroBanner to the views of its inflated layout. bind looks up every banner
 * child by id, stores most of them in the banner's public fields and casts each to its field type.
 * It also attaches click listeners that forward check-in and trip-detail taps to the banner's
 * handler methods. unbind sets the stored view fields back to null. The banner's own @Bind and
 * @OnClick declarations list the same ids, so any id change has to match in both places.
 */
package com.ixtabex.trips.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtabex.mobile.R;

public class MyTripHeroBanner$$ViewBinder<T extends MyTripHeroBanner> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T pMyTripHeroBanner, final Object pO) {
        // Each line searches pO for a required id and casts the view to the field's type; the
        // description string names the field so that a failed lookup or cast reports which one.
        pMyTripHeroBanner.titleTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_title, "field 'titleTextView'"), R.id.my_trip_hero_title, "field 'titleTextView'");
        pMyTripHeroBanner.subTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_sub_title, "field 'subTitleTextView'"), R.id.my_trip_hero_sub_title, "field 'subTitleTextView'");
        pMyTripHeroBanner.descriptionTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_description, "field 'descriptionTextView'"), R.id.my_trip_hero_description, "field 'descriptionTextView'");

        pMyTripHeroBanner.outBoundStopOverCityTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_outbound_stopover_text, "field 'outBoundStopOverCityTextView'"), R.id.my_trip_hero_outbound_stopover_text, "field 'outBoundStopOverCityTextView'");
        pMyTripHeroBanner.outBoundStopOverIcon = (ImageView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_outbound_stopover_icon, "field 'outBoundStopOverIcon'"), R.id.my_trip_hero_outbound_stopover_icon, "field 'outBoundStopOverIcon'");
        pMyTripHeroBanner.outBoundStopOverTimeTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_outbound_stopover_time, "field 'outBoundStopOverTimeTextView'"), R.id.my_trip_hero_outbound_stopover_time, "field 'outBoundStopOverTimeTextView'");
        // Stop-over groups, the return section and the status group are stored as plain View, so
        // no cast is needed; the banner only toggles their visibility.
        pMyTripHeroBanner.outBoundStopOverGroup = (View) finder.findRequiredView(pO, R.id.my_trip_hero_outbound_stopover, "field 'outBoundStopOverGroup'");

        pMyTripHeroBanner.inBoundStopOverGroup = (View) finder.findRequiredView(pO, R.id.my_trip_hero_inbound_stopover, "field 'inBoundStopOverGroup'");
        pMyTripHeroBanner.inBoundStopOverCityTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_inbound_stopover_text, "field 'inBoundStopOverCityTextView'"), R.id.my_trip_hero_inbound_stopover_text, "field 'inBoundStopOverCityTextView'");
        ImageView inBoundStopOverIcon = (ImageView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_inbound_stopover_icon, "field 'inBoundStopOverIcon'"), R.id.my_trip_hero_inbound_stopover_icon, "field 'inBoundStopOverIcon'");
        pMyTripHeroBanner.inBoundStopOverTimeTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_inbound_stopover_time, "field 'inBoundStopOverTimeTextView'"), R.id.my_trip_hero_inbound_stopover_time, "field 'inBoundStopOverTimeTextView'");

        pMyTripHeroBanner.outboundDirectionTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_outbound_direction, "field 'outboundDirectionTextView'"), R.id.my_trip_hero_outbound_direction, "field 'outboundDirectionTextView'");
        pMyTripHeroBanner.outboundDepartTimeTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_outbound_date, "field 'outboundDepartTimeTextView'"), R.id.my_trip_hero_outbound_date, "field 'outboundDepartTimeTextView'");
        pMyTripHeroBanner.inboundDirectionTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_inbound_direction, "field 'inboundDirectionTextView'"), R.id.my_trip_hero_inbound_direction, "field 'inboundDirectionTextView'");
        pMyTripHeroBanner.inboundDepartTimeTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_inbound_date, "field 'inboundDepartTimeTextView'"), R.id.my_trip_hero_inbound_date, "field 'inboundDepartTimeTextView'");
        pMyTripHeroBanner.inboundSectionView = (View) finder.findRequiredView(pO, R.id.my_trip_hero_return_section, "field 'inboundSectionView'");
        pMyTripHeroBanner.checkInStatusGroup = (View) finder.findRequiredView(pO, R.id.my_trip_hero_check_in_status_group, "field 'checkInStatusGroup'");
        // The check-in button is found once and used for two things: it is stored as a Button
        // field and it gets the click listener. That is why its description names both the field
        // and the handler method.
        View view = (View) finder.findRequiredView(pO, R.id.my_trip_hero_check_in_button, "field 'checkInButton' and method 'onCheckInClicked'");
        pMyTripHeroBanner.checkInButton = (Button) finder.castView(view, R.id.my_trip_hero_check_in_button, "field 'checkInButton'");
        // DebouncingOnClickListener routes clicks through doClick and ignores a repeat click that
        // arrives before it re-enables, so a fast double tap starts check-in once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View pV) {
                // Calls the banner's handler, which does nothing unless a CheckInListener has been
                // set.
                pMyTripHeroBanner.onCheckInClicked();
            }
        });
        pMyTripHeroBanner.checkInStatusTextView = (TextView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_check_in_status, "field 'checkInStatusTextView'"), R.id.my_trip_hero_check_in_status, "field 'checkInStatusTextView'");
        pMyTripHeroBanner.imageContainer = (RelativeLayout) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_image_container, "field 'imageContainer'"), R.id.my_trip_hero_image_container, "field 'imageContainer'");
        pMyTripHeroBanner.outboundIcon = (ImageView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_outbound_icon, "field 'outboundIcon'"), R.id.my_trip_hero_outbound_icon, "field 'outboundIcon'");
        ImageView inboundIcon = (ImageView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_inbound_icon, "field 'inboundIcon'"), R.id.my_trip_hero_inbound_icon, "field 'inboundIcon'");
        pMyTripHeroBanner.wholeHeroCard = (CardView) finder.castView((View) finder.findRequiredView(pO, R.id.my_trip_hero_card, "field 'wholeHeroCard'"), R.id.my_trip_hero_card, "field 'wholeHeroCard'");
        ((View) finder.findRequiredView(pO, R.id.my_trip_hero_trip_detail_button, "method 'onTripDetailClicked'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(final View pV) {
                        // Forwards the tapped view to onTripDetailClicked, which passes it to
                        // whatever OnClickListener the banner currently holds.
                        pMyTripHeroBanner.onTripDetailClicked(pV);
                    }
                });
    }

    @Override
    public void unbind(final T pMyTripHeroBanner) {
        // Each stored view field is cleared so the banner no longer keeps references to its
        // inflated children once unbound.
        pMyTripHeroBanner.titleTextView = null;
        pMyTripHeroBanner.subTitleTextView = null;
        pMyTripHeroBanner.descriptionTextView = null;

        pMyTripHeroBanner.outBoundStopOverCityTextView = null;
        pMyTripHeroBanner.outBoundStopOverIcon = null;
        pMyTripHeroBanner.outBoundStopOverTimeTextView = null;
        pMyTripHeroBanner.outBoundStopOverGroup = null;

        pMyTripHeroBanner.inBoundStopOverGroup = null;
        pMyTripHeroBanner.inBoundStopOverCityTextView = null;
        pMyTripHeroBanner.inBoundStopOverTimeTextView = null;

        pMyTripHeroBanner.outboundDirectionTextView = null;
        pMyTripHeroBanner.outboundDepartTimeTextView = null;
        pMyTripHeroBanner.inboundDirectionTextView = null;
        pMyTripHeroBanner.inboundDepartTimeTextView = null;
        pMyTripHeroBanner.inboundSectionView = null;
        pMyTripHeroBanner.checkInStatusGroup = null;
        pMyTripHeroBanner.checkInButton = null;
        pMyTripHeroBanner.checkInStatusTextView = null;
        pMyTripHeroBanner.imageContainer = null;
        pMyTripHeroBanner.outboundIcon = null;
        pMyTripHeroBanner.wholeHeroCard = null;
    }
}
