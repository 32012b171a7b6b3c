/*
 * Shows one priority boarding product taken from the "priorityBoarding" argument: its title,
 * description, unit price, per-passenger prices and an image slider. A footer row below the
 * passenger list toggles the product for the whole booking. Each toggle flips the model's selected
 * flag and posts a PriorityBoardingRequest with ADD or REMOVE on the default EventBus, carrying
 * the product code and the total price. A product whose total is not above zero is shown as
 * included and cannot be toggled. Views are bound in onCreateView and filled in onViewCreated
 * through initFromBundle.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Action;
import com.ixtabex.network.model.PriorityBoardingRequest;
import com.ixtabex.search.adapter.PassengerPriceAdapter;
import com.ixtabex.search.model.details.PriorityBoarding;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BasePriorityBoardingItemFragment extends Fragment {

    private PriorityBoarding priorityBoarding;

    protected TextView titleTextView;
    protected TextView descriptionTextView;
    protected TextView priceTextView;
    protected SliderLayout slider;
    protected ListView passengerList;

    private View addFooter(final PriorityBoarding priorityBoarding, String currencySymbol) {

        View footer = LayoutInflater.from(getContext())
                .inflate(R.layout.base_lounge_passenter_item, null);

        TextView name = footer.findViewById(R.id.base_lounge_passenger_item_passenger_name);
        name.setText(R.string.travel_extras_priority_boarding);
        View includeHint = footer.findViewById(R.id.base_include_hint);
        PriceLayout priceLayout = footer.findViewById(R.id.base_lounge_passenger_item_price_layout);
        priceLayout.setBold(true);
        ImageView picture = footer.findViewById(R.id.base_lounge_passenger_item_picture);
        float price = PriceUtils.parseFloatOrZero(priorityBoarding.getTotalPrice());
        picture.setSelected(priorityBoarding.isSelected());

        // Above zero, the row is clickable and shows the price. Otherwise it is marked selected,
        // shows the include hint, hides the price and gets no click listener.
        if (price > 0) {
            footer.setOnClickListener(getClickListener(priorityBoarding, picture));
            priceLayout.setCurrency(currencySymbol);
            priceLayout.setPrice(price);
        } else {
            // Only the icon is forced selected; the model's selected flag is left as it was.
            picture.setSelected(true);
            includeHint.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.GONE);
        }

        // Added before initFromBundle calls setAdapter, because older ListView versions accept
        // footers only before an adapter is set.
        passengerList.addFooterView(footer);

        return footer;
    }

    private void addPriorityBoarding(PriorityBoarding priorityBoarding, boolean isAdd) {
        float price = PriceUtils.parseFloatOrZero(priorityBoarding.getTotalPrice());
        EventBus.getDefault().post(new PriorityBoardingRequest(isAdd ? Action.ADD : Action.REMOVE,
                priorityBoarding.getProductCode(), price));
    }

    @NonNull
    private View.OnClickListener getClickListener(final PriorityBoarding priorityBoarding, final ImageView picture) {
        // The model and the icon are flipped together, so the icon always matches the flag sent in
        // the event.
        return buttonView -> {
            if (priorityBoarding.isSelected()) {
                priorityBoarding.setSelected(false);
                picture.setSelected(false);
            } else {
                priorityBoarding.setSelected(true);
                picture.setSelected(true);
            }
            addPriorityBoarding(priorityBoarding, priorityBoarding.isSelected());
        };
    }

    /**
     * Receives the arguments bundle from onViewCreated, so the parameter is non-null whenever
     * arguments exist and both checks pass together. Does nothing when the product is missing or
     * has no passengers, which leaves the views as inflated.
     */
    protected void initFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null && getArguments() != null) {
            priorityBoarding = getArguments().getParcelable("priorityBoarding");
            if (priorityBoarding == null || priorityBoarding.getPax().isEmpty()) return;

            titleTextView.setText(priorityBoarding.getTitle());
            descriptionTextView.setText(priorityBoarding.getDescription());

            String currencySymbol = PriceUtils.resolveCurrencySymbol(priorityBoarding.getCurrency());
            Float singlePrice = PriceUtils.parseFloatOrZero(priorityBoarding.getSinglePrice());
            // A zero unit price hides the price text but keeps its space, because an INVISIBLE
            // view still takes part in layout.
            if (singlePrice == 0) {

                priceTextView.setVisibility(View.INVISIBLE);
            } else {

                String price = getString(R.string.priority_boarding_price_pattern,
                        currencySymbol, singlePrice);
                priceTextView.setText(price);
            }

            PassengerPriceAdapter adapter = new PassengerPriceAdapter(getActivity(),
                    priorityBoarding.getPax(), singlePrice, currencySymbol);

            View footer = addFooter(priorityBoarding, currencySymbol);

            passengerList.setAdapter(adapter);

            footer.measure(0, 0);

            int height = getResources().getDimensionPixelSize(R.dimen.passenger_details_input_height);

            int margin = getResources().getDimensionPixelSize(R.dimen.passenger_details_item_margin);

            ViewGroup.LayoutParams params = passengerList.getLayoutParams();

            if (params != null) {
                // getCount includes the footer, so two passengers give three rows. The height is
                // then 3 × the input height plus 3 × 2 × the item margin: one row height and a
                // margin above and below for each row.
                params.height = height * passengerList.getCount()
                        + margin * 2 * passengerList.getCount();

                passengerList.setLayoutParams(params);
            }

            List<String> images = new ArrayList<>();
            // Holds a single image, the product's screen image; a null or empty value falls back
            // to the placeholder in initSlider.
            images.add(priorityBoarding.getImgScreen());
            initSlider(images);
        }
    }

    protected void initSlider(List<String> images) {
        for (String url : images) {

            // The anonymous subclass hides the library's loading bar on every slide view it
            // returns.
            BaseSliderView textSliderView = new DefaultSliderView(getActivity()) {
                @Override
                public View getView() {
                    View v = super.getView();
                    v.findViewById(R.id.loading_bar).setVisibility(View.GONE);
                    return v;
                }
            };

            textSliderView.setPicasso(Picasso.get());
            // A missing URL falls back to getDrawable, which also serves as the empty and error
            // placeholder.
            if (url != null && !url.isEmpty()) {
                textSliderView.image(url);
            } else {
                textSliderView.image(getDrawable());
            }
            textSliderView
                    .empty(getDrawable())
                    .error(getDrawable())
                    .setScaleType(BaseSliderView.ScaleType.FitCenterCrop);

            slider.addSlider(textSliderView);
        }

        slider.setPresetTransformer(SliderLayout.Transformer.Default);

        // The indicator is shown only when there is more than one slide to move between.
        if (images.size() > 1) {
            slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        } else {
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        }
        // Slides change only when the user swipes; onStop stops cycling again as well.
        slider.stopAutoCycle();
    }

    /**
     * Subclasses may override this to supply a different placeholder image.
     */
    protected int getDrawable() {
        return R.drawable.priority_boarding_banner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Read here and read again in initFromBundle, which fills the views from the same
            // argument.
            priorityBoarding = getArguments().getParcelable("priorityBoarding");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater localInflater = getLayoutInflater(savedInstanceState);
        View view = localInflater.inflate(R.layout.priority_boarding_item_layout, container, false);

        passengerList = view.findViewById(R.id.priority_boarding_item_passengers_list);
        titleTextView = view.findViewById(R.id.priority_boarding_item_title_text);
        descriptionTextView = view.findViewById(R.id.priority_boarding_item_description_text);
        priceTextView = view.findViewById(R.id.priority_boarding_item_price_text);
        slider = view.findViewById(R.id.priority_boarding_slider);

        view.findViewById(R.id.priority_boarding_item_wrapper).setOnTouchListener((v, event) -> {

            // Turns the end of a touch into a click on the wrapper view.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }

            // The touch is consumed unless the slider layout has more than one child view, in
            // which case it is passed on.
            return slider != null && slider.getChildCount() > 1 ? false : true;
        });

        return view;
    }

    @Override
    public void onDestroy() {
        if (slider != null) {
            // Releases the slides when the fragment is destroyed.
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            if (getArguments() != null) {
                initFromBundle(getArguments());
            }
        }
    }
}
