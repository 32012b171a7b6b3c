/*
 * Extends the continue bar with an expandable price basket and a bubble next to the total. The
 * superclass constructor inflates this class's layout through the overridden inflateLayout and
 * findViews. initBasket then hands the basket views to a TransportableBasketController, whose
 * state listener tracks analytics and hides or reveals the bubble on expand and collapse.
 * updateBasket feeds data into the BasketLayout and copies its currency and total back into the
 * bar. updateAviosBubble chooses between show, wiggle, hide and plain text updates based on the
 * expanded flag and the bubble's current visibility.
 */
package com.ixtabex.core.view.custom;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.view.ViewKt;

import androidx.annotation.NonNull;

import app.analytics.SearchAnalytics;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.TripType;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.TravelExtrasAnalytics;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.search.helper.TransportableBasketController;
import com.brivabex.zalladex.api.OrderCallback;
import com.brivabex.zalladex.ui.button.ZallaDexButton;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import kotlin.Unit;

public class ContinueWithBasketComponent extends ContinueComponent {
    protected BasketLayout basketLayout;
    private TransportableBasketController basketHelper;
    private AnalyticsTracker analyticsTracker;
    /**
     * Set only by the basket controller's callbacks; updateAviosBubble reads it to skip animations
     * while the basket is open.
     */
    private boolean expanded;
    private boolean expandable;
    /**
     * regularContinueView, the two payment button fields below and screenName are assigned while
     * the superclass constructor runs, through the overridden findViews and inflateLayout. An
     * initializer on any of them would run afterwards and overwrite the value.
     */
    private View regularContinueView;
    private ZallaDexButton zallaDexButton;
    private ViewGroup zallaDexContainer;
    private String screenName;


    public ContinueWithBasketComponent(Context context) {
        this(context, null);
    }

    public ContinueWithBasketComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContinueWithBasketComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ContinueWithBasketComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBasket();
    }

    /**
     * Makes the bubble visible at once and plays the appear animation; Html.fromHtml decodes the
     * currency string before it is formatted in.
     */
    private void showAviosBubble(String currency, String totalPrice) {
        totalAviosBubble.setVisibility(VISIBLE);
        String text = getContext().getString(R.string.review_purchase_avios_bubble, Html.fromHtml(currency), totalPrice);
        totalAviosBubble.setText(text);
        Animation appear = AnimationUtils.loadAnimation(getContext(), R.anim.avios_bubble_appear);
        totalAviosBubble.startAnimation(appear);
    }

    /**
     * Leaves visibility as it is; only replaces the text and plays the wiggle animation.
     */
    private void wiggleAviosBubble(String currency, String totalPrice) {
        String text = getContext().getString(R.string.review_purchase_avios_bubble, Html.fromHtml(currency), totalPrice);
        totalAviosBubble.setText(text);
        Animation wiggle = AnimationUtils.loadAnimation(getContext(), R.anim.avios_bubble_wiggle);
        totalAviosBubble.startAnimation(wiggle);
    }

    /**
     * Sends the expand or close event only for the two trip summary screen names, and only after
     * setAnalytics has supplied a tracker. Trip details come from the shared SearchAnalytics
     * instance.
     */
    private void trackTripSummary(boolean expanded) {
        if ("BKNG_TripSummary".equals(screenName)
                || "CHIN_TripSummary".equals(screenName)) {
            if (analyticsTracker != null) {
                String trackingMessage = expanded ? "travelExtras_totalView" :
                        "travelExtras_totalClose";
                SearchAnalytics searchAnalytics = SearchAnalytics.INSTANCE;

                TravelExtrasAnalytics.trackTravelExtrasRouted(
                        trackingMessage,
                        analyticsTracker,
                        Objects.equals(searchAnalytics.getTripType(), TripType.ONEWAY),
                        searchAnalytics.getEnabled(),
                        searchAnalytics.getRoute(),
                        searchAnalytics.getPassengers()
                );
            }
        }
    }

    /**
     * Create a class that manages opening and closing the user's basket and adds the appropriate listeners to the
     * buttons used in the basket.
     */
    private void initBasket() {

        // Runs after the superclass constructor, so these views come from the layout inflated by
        // the overridden inflateLayout.
        ImageView totalBtn = (ImageView) findViewById(R.id.total_btn);
        View totalGroup = findViewById(R.id.total_group);
        basketLayout = (BasketLayout) findViewById(R.id.total_basket);
        View totalBasketGroup = findViewById(R.id.total_basket_group);
        View closeView = findViewById(R.id.base_layout_with_total_shadow_view);

        // The controller receives expandable as it is now, which is still false; setExpandable
        // updates it later.
        basketHelper = createBasketHelper(this, totalBtn, totalGroup, totalBasketGroup, closeView);
        basketHelper.setBackgroundView(findViewById(R.id.container_bottom));
        basketHelper.setButtons(continueButton, (Button) findViewById(R.id.close_price_summary));

        closeView.setOnClickListener(this::onTotalClick);

        // basketHelper is a Runnable, so posting it defers its run to the view's message queue,
        // after construction finishes.
        post(basketHelper);
        // Calls the base version directly, so basketLayout's total is left untouched. Because
        // price is still 0.0, no cart value event is sent.
        super.setTotalPrice(0);
    }

    /**
     * Tapping the shadow view behind the open basket collapses it.
     */
    private void onTotalClick(View view) {
        basketHelper.collapse();
    }

    /**
     * Reveals the bubble after collapse only if it still has text, and makes it visible when the
     * appear animation ends rather than when it starts.
     */
    private void showBubbleAnimated() {
        if (!StringUtils.isBlank(totalAviosBubble.getText().toString())) {
            Animation appear = AnimationUtils.loadAnimation(getContext(), R.anim.avios_bubble_appear);
            appear.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    totalAviosBubble.setVisibility(VISIBLE);
                }
            });
            totalAviosBubble.startAnimation(appear);
        }
    }

    /**
     * Order matters: the currency must be set before setTotalPrice formats the text. The float
     * total widens to the double overload, which also writes it back to basketLayout, and the
     * controller is posted again to run after the new content.
     */
    public void updateBasket(Object data) {
        basketLayout.submitToPresenter(data);
        setCurrency(basketLayout.getTotalCurrency());
        setTotalPrice(basketLayout.getTotalPrice());
        basketLayout.post(basketHelper);
    }

    @Override
    protected void findViews() {
        super.findViews();
        regularContinueView = findViewById(R.id.continue_regular);
        zallaDexButton = findViewById(R.id.revolut_pay_button);
        zallaDexContainer = findViewById(R.id.revolut_pay_button_container);
    }

    /**
     * Does not look up the detailed sub total views, so hasDetailedSubTotal is false for this
     * class and the superclass drops that row's height. The bubble starts invisible, so the first
     * updateAviosBubble treats it as not showing.
     */
    @Override
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.continue_with_basket_component_layout, this);
        screenName = getContext().getString(R.string.BKNG_TripSummary);
        findViews();
        totalAviosBubble.setVisibility(INVISIBLE);
    }

    @SuppressWarnings("unused")
    public float getTotalPrice() {
        return basketLayout.getTotalPrice();
    }

    @SuppressWarnings("unused")
    public void setupBasket(BaseIxtaBexFragment fragment, BasketLayout.BasketStrategyType type, boolean longHaul) {
        basketLayout.setFragment(fragment);
        basketLayout.setStrategyWithLonghaul(type, longHaul);
    }

    /**
     * Sets the analytics used when the trip summary is expanded or closed.
     *
     * @param analyticsTracker The analytics we want the tracking information sent to
     */
    public void setAnalytics(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @SuppressWarnings("unused")
    public void setDiscountDisplayable(boolean discountDisplayable) {
        basketLayout.setDiscountDisplayable(discountDisplayable);
    }

    public void setExpandable(boolean expandable) {
        basketHelper.setExpandable(expandable);
        this.expandable = expandable;
    }

    /**
     * Shows exactly one continue variant: the payment button container when enabled, and the
     * regular continue view otherwise.
     */
    public void setRevolutEnabled(boolean isEnabled) {
        ViewKt.setVisible(zallaDexContainer, isEnabled);
        ViewKt.setVisible(regularContinueView, !isEnabled);
    }

    public void setScreenName(@NonNull String screenName) {
        this.screenName = screenName;
    }

    /**
     * Keeps the bar text and the basket total in step; the cart value event still fires only when
     * the total changes.
     */
    @Override
    public void setTotalPrice(double price) {
        super.setTotalPrice(price);
        basketLayout.setTotalPrice((float) price);
    }

    /**
     * Does nothing when the bubble text is blank. With resetText the text is cleared once the
     * bubble is hidden, so a later collapse will not reveal it again.
     */
    public void hideAviosBubble(boolean resetText) {
        if (!StringUtils.isBlank(totalAviosBubble.getText().toString())) {
            Animation hide = AnimationUtils.loadAnimation(getContext(), R.anim.avios_bubble_hide);
            hide.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    totalAviosBubble.setVisibility(INVISIBLE);
                    if (resetText) {
                        totalAviosBubble.setText("");
                    }
                }
            });
            totalAviosBubble.startAnimation(hide);
        }
    }

    protected TransportableBasketController createBasketHelper(View rootView, ImageView expandButton, View basketView, View priceBasket, View backgroundView) {

        // findActivity resolves the view's context to its Activity. onCollapsed skips tracking and
        // the bubble when none is found.
        Context context = FragmentComponentManager.findActivity(getContext());

        return new TransportableBasketController(
                expandButton,
                rootView,
                basketView,
                priceBasket,
                backgroundView,
                (Activity) FragmentComponentManager.findActivity(getContext()),
                expandable,
                new TransportableBasketController.BasketStateListener() {

                    @Override
                    public void onCollapsed() {
                        expanded = false;
                        if (context != null) {
                            trackTripSummary(expanded);
                            showBubbleAnimated();
                        }
                    }

                    // Tracks the screen with a tracker built from the context, separate from the
                    // one given to setAnalytics. It then hides the bubble but keeps its text, so a
                    // collapse can bring it back.
                    @Override
                    public void onExpanded() {
                        expanded = true;
                        if (getContext() != null) {
                            AnalyticsTracker analyticsTracker = AnalyticsTracker.from(getContext());
                            analyticsTracker.trackScreen(screenName);
                            trackTripSummary(expanded);
                            hideAviosBubble(false);
                        }
                    }
                }
        );
    }

    /**
     * If the basket is expanded, don't animate the bubble and set the text immediately. If
     * the basket is collapsed, animate the bubble's appearance.
     */
    public void updateAviosBubble(float totalBalance, String currencySign, String payAmount) {
        // A non-positive balance hides a visible bubble and clears its text. While expanded, only
        // the text changes. While collapsed, a visible bubble wiggles with the new text and a
        // hidden one appears. For example, balance 0 with the bubble visible and collapsed runs
        // only hideAviosBubble(true).
        boolean wasShowing = totalAviosBubble.getVisibility() == VISIBLE;
        boolean isEmpty = totalBalance <= 0;
        // hide bubble with animation only if it was previously visible
        if (isEmpty && wasShowing) {
            hideAviosBubble(true);
        }
        if (expanded) {
            if (isEmpty) {
                totalAviosBubble.setText("");
            } else {
                totalAviosBubble.setText(getContext()
                        .getString(R.string.review_purchase_avios_bubble, Html.fromHtml(currencySign), payAmount));
            }
        } else {
            if (!isEmpty && wasShowing) {
                wiggleAviosBubble(currencySign, payAmount);
            }
            if (!isEmpty && !wasShowing) {
                showAviosBubble(currencySign, payAmount);
            }
            if (isEmpty && !wasShowing) {
                totalAviosBubble.setText("");
            }
        }
    }

    /**
     * Wires the click handler and the order result callback into the controller derived from
     * zallaDexButton.
     */
    public void setupZallaDex(OrderCallback orderCallback, Function1<? super com.brivabex.zalladex.ui.controller.OrderFlowController.FlowListener, Unit> setOnClick) {
        com.brivabex.zalladex.ui.button.ZallaDexButtonController buttonController = com.brivabex.zalladex.api.ZallaDexButtonExtensionsKt.toButtonState(zallaDexButton);
        buttonController.setHandler(setOnClick);
        buttonController.setOrderResultCallback(orderCallback);
    }
}
