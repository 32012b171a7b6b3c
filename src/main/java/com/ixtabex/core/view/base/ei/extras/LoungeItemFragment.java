/*
 * Shows the first entry of a lounge offer as a static detail page with title, description, price,
 * a per-passenger list and a single fixed banner image. onCreate reads the Lounge parcelable from
 * the fragment arguments into the lounge field, and initFromBundle reads that field rather than
 * its own Bundle argument, so onCreate must run first. The slider is built after the list is
 * filled and is cleared in onDestroy.
 */
package com.ixtabex.core.view.base.ei.extras;

import android.os.Bundle;
import android.view.View;

import com.ixtabex.core.extension.ViewExtensions;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseLoungeItemFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.travelextra.Lounge;
import com.ixtabex.network.model.travelextra.Lounges;
import com.ixtabex.search.adapter.PassengerLoungeAdapter;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.squareup.picasso.Picasso;

public class LoungeItemFragment extends BaseLoungeItemFragment {

    /**
     * Only this entry of the lounge list is shown; any further entries are ignored.
     */
    public static final int LOUNGE_INDEX = 0;
    private Lounge lounge;

    private PassengerLoungeAdapter adapter;

    /**
     * Builds a banner that looks like a slider but acts as a still image: one slide, no paging, no
     * indicators and no auto cycling.
     */
    private void initSlider() {

        BaseSliderView loungeSliderView = new DefaultSliderView(getActivity()) {
            @Override
            public View getView() {
                View v = super.getView();
                // The default slide shows a loading bar, which is hidden because the image is a
                // local drawable with nothing to load.
                v.findViewById(R.id.loading_bar).setVisibility(View.GONE);
                return v;
            }
        };
        loungeSliderView.setPicasso(Picasso.get());
        // The same drawable is used for the image, empty and error states, so the banner looks the
        // same whatever happens.
        loungeSliderView
                .image(R.drawable.bg_lounge)
                .empty(R.drawable.bg_lounge)
                .error(R.drawable.bg_lounge)
                .setScaleType(BaseSliderView.ScaleType.FitCenterCrop);
        slider.addSlider(loungeSliderView);
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setEnabled(false);
        // Returning true consumes generic motion events so they never move the slider;
        // setEnabled(false) alone does not cover them.
        slider.setOnGenericMotionListener((view, motionEvent) -> true);
        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        slider.stopAutoCycle();

    }

    @Override
    protected void initFromBundle(Bundle arg) {

        // With no lounge entries nothing is filled in and the slider is never set up, so the views
        // keep their layout defaults.
        if (lounge.getLounges() == null || lounge.getLounges().isEmpty()) {
            return;
        }
        titleTextView.setText(lounge.getLounges().get(LOUNGE_INDEX).getProductTitle());
        descriptionTextView.setText(lounge.getLounges().get(LOUNGE_INDEX).getProductDesc());
        String currency = PriceUtils.resolveCurrencySymbol(lounge.getCurrencyCode());
        Float price = lounge.getLounges().get(LOUNGE_INDEX).getProductPrice();
        // A zero price hides the price text, but 0 is still handed to the passenger adapter
        // together with the currency symbol.
        if (price == 0F) {
            priceTextView.setVisibility(View.GONE);
        } else {
            String loungePrice = getString(R.string.lounge_access_price_pattern, currency, price);
            priceTextView.setText(loungePrice);
        }
        adapter = new PassengerLoungeAdapter(getActivity(), lounge.getLounges().get(LOUNGE_INDEX).getPassengers(),
                price, currency);

        passengerList.setAdapter(adapter);
        // Resizes the list to its full content height, as the page shows every passenger row at
        // once.
        ViewExtensions.fitListViewToContent(passengerList);

        initSlider();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lounge = getArguments().getParcelable("lounge");
        }
    }

    @Override
    public void onDestroy() {

        if (slider != null) {
            // Removes the slides so the slider holds no views after the fragment is destroyed.
            slider.removeAllSliders();
        }
        super.onDestroy();

    }

    @Override
    public void onStop() {
        if (slider != null) {
            slider.stopAutoCycle();
        }
        super.onStop();
    }

}
