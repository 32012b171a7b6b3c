/*
 * Shows one lounge access offer for the air segment given in the fragment arguments: title,
 * description, price, the passengers it applies to and a picture slider. onCreateView inflates the
 * layout and binds the views; onViewCreated then calls initFromBundle only when an activity and
 * arguments are present. initFromBundle finds the offer whose origin matches the segment's source
 * airport, fills the texts, picks the passengers and hands the offer's pictures to initSlider.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.core.extension.ViewExtensions;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.adapter.LoungeAccessPassengerAdapter;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.search.model.details.LoungeAccessExtra;
import com.ixtabex.search.model.details.Passenger;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BaseLoungeItemFragment extends BaseBookFragment {


    protected ListView passengerList;
    protected TextView titleTextView;
    protected TextView descriptionTextView;
    protected TextView priceTextView;
    protected SliderLayout slider;

    @Override
    public int getScreenName() {
        return 0;
    }

    @Override
    protected void handleActionBarVisibility() {
    }

    /**
     * The base is formatted first, then wrapped in a bold tag and parsed as HTML; with base "%s
     * %s" and words "€", 12 the result is a bold "€ 12".
     */
    protected Spanned concateAndBold(final String base, final Object... resolvedWords) {
        return Html.fromHtml("<b>" + String.format(base, resolvedWords) + "</b>");
    }

    protected void initFromBundle(final Bundle bundle) {
        if (bundle != null) {
            LoungeAccessExtra item = null;
            final Airsegment selectedAirsegment = bundle.getParcelable("selectedAirsegment");
            final List<String> rphs = bundle.getStringArrayList("passengerRPHs");

            final String pricePattern = getString(R.string.lounge_access_price_pattern);

            // Takes the first extra whose origin code matches the segment's source airport; extras
            // with an empty origin are skipped, and item stays null when none matches.
            for (final LoungeAccessExtra extra : bookFlight.getLoungeAccessExtras()) {
                if (!TextUtils.isEmpty(extra.getOriginLocationCode()) && extra.getOriginLocationCode().equals(selectedAirsegment.getSourceAirportCode())) {
                    item = extra;
                    break;
                }
            }
            // Texts are set only when name, currency code and description are all non-empty; the
            // cost itself is not checked.
            if (item != null && item.getLoungeAccess() != null && !TextUtils.isEmpty(item.getLoungeAccess().getName()) && !TextUtils.isEmpty(item.getLoungeAccess().getCurrencyCode()) && !TextUtils.isEmpty(item.getLoungeAccess().getDescription())) {

                priceTextView.setText(concateAndBold(pricePattern, PriceUtils.resolveCurrencySymbol(item.getLoungeAccess().getCurrencyCode()), item.getLoungeAccess().getCost()));
                titleTextView.setText(item.getLoungeAccess().getName());
                descriptionTextView.setText(item.getLoungeAccess().getDescription());
            }
            // All booking passengers by default; when a check-in selection exists, only those
            // whose journey starts with the selected segment and whose rph is in the passed list.
            List<Passenger> passengers = bookFlight.getPassengers();
            if (bookFlight.getSelectedPassengersForCheckIn() != null && bookFlight.getSelectedPassengersForCheckIn().size() != 0) {
                passengers = new LinkedList<>();
                for (final PassengerCheckInSelectMap passengerCheckInSelectMap : bookFlight.getSelectedPassengersForCheckIn()) {
                    if (passengerCheckInSelectMap.getJourney().getAirsegments().get(0).equals(selectedAirsegment) && rphs.contains(passengerCheckInSelectMap.getPassenger().getRph())) {
                        passengers.add(passengerCheckInSelectMap.getPassenger());
                    }
                }
            }

            // item may be null here, and the list is then sized to its content.
            passengerList.setAdapter(new LoungeAccessPassengerAdapter(getActivity(), passengers, item));
            ViewExtensions.fitListViewToContent(passengerList);
            // With no matching offer or no pictures the slider gets an empty list.
            final List<String> pictures = new ArrayList<>();
            if (item != null && item.getPictures() != null) {
                pictures.addAll(item.getPictures());
            }
            initSlider(pictures);
        }
    }

    protected void initSlider(final List<String> images) {
        BaseSliderView sliderView;
        for (final String s : images) {
            // Each slide hides its loading bar whenever its view is built.
            sliderView = new DefaultSliderView(getActivity()) {
                @Override
                public View getView() {
                    final View contentView = super.getView();
                    contentView.findViewById(R.id.loading_bar).setVisibility(View.GONE);
                    return contentView;
                }
            };
            sliderView.setPicasso(Picasso.get());
            // The picture address is loaded; the same drawable serves as the empty placeholder and
            // the error image.
            sliderView.image(s).empty(getDrawable()).error(getDrawable()).setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
            slider.addSlider(sliderView);
        }
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        // The position indicator is shown only for two or more pictures; automatic cycling is
        // always stopped.
        if (images.size() > 1) {
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        } else {
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
        slider.stopAutoCycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = getLayoutInflater(savedInstanceState).inflate(R.layout.base_lounge_item_layout, container, false);

        passengerList = (ListView) v.findViewById(R.id.base_lounge_item_lounge_passenger_list_view);
        titleTextView = (TextView) v.findViewById(R.id.base_lounge_item_lounge_title_text_view);

        descriptionTextView = (TextView) v.findViewById(R.id.base_lounge_item_lounge_description_text_view);

        priceTextView = (TextView) v.findViewById(R.id.base_lounge_item_lounge_price_text_view);

        slider = (SliderLayout) v.findViewById(R.id.lounge_access_slider);

        v.findViewById(R.id.base_lounge_item_lounge_wrapper).setOnTouchListener((v1, event) -> {
            // On ACTION_UP the wrapper's click is performed so the touch still counts as a click.
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    v1.performClick();
                    break;
                default:
                    break;
            }
            // Let touches through only when the slider has more than one child to swipe
            return !(slider != null && slider.getChildCount() > 1);
        });
        return v;
    }

    /**
     * Drawable used as both placeholder and error image for every slide; subclasses can override
     * it.
     */
    protected int getDrawable() {
        return R.drawable.bg_lounge;
    }

    @Override
    public void onViewCreated(View view, @Nullable
    Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && getArguments() != null) {
            initFromBundle(getArguments());
        }
    }
}
