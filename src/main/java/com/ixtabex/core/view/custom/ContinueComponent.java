/*
 * Lays out a bottom bar of stacked groups (a sub total row, an optional detailed sub total row and
 * a bottom container) and slides them vertically by setting each group's y. The constructor
 * inflates the layout through the overridable inflateLayout and findViews, then applies text from
 * resources and XML attributes. Callers switch states with applyPositions, which moves the groups
 * at once, or with animatePositions and updateAll, which animate them. Both paths go through
 * computePositions, which writes the shared y fields. After each move, notifyHeightChanged reports
 * to the single registered listener how much of visibleHeight the groups currently cover.
 */
package com.ixtabex.core.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.ViewCompat;

import com.ixtabex.AppStyleables;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.mobile.R;
import com.quantummetric.instrument.EventType;

import analytics.AnalyticsTracker;

public class ContinueComponent extends RelativeLayout {

    /**
     * Duration in milliseconds for every slide animation configured in init.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Last total stored by setTotalPrice. The double overload compares against it to decide
     * whether to send the cart value event, and it starts at 0.0.
     */
    protected double price;
    /**
     * Currency symbol inserted into basket_price_pattern by the price setters. Set it before
     * setting prices, because texts that are already rendered are not refreshed.
     */
    protected String currency = "€";

    /**
     * Receives the covered height in pixels, as computed in notifyHeightChanged.
     */
    public interface OnButtonHeightChangeListener {
        void onHeightChanged(int buttonHeight);
    }

    //views
    protected View priceBasketContainer;
    protected ViewGroup subTotalGroup, detailedSubTotalGroup, bottomContainer;
    protected TextView totalText, totalPriceText, subTotalText, subTotalPriceText, detailedSubTotalHeader,
            detailedSubTotalLink, detailedSubTotalDescription, detailedSubTotalValue, totalAviosBubble;
    protected ProgressBar progressBar;
    protected Button continueButton;
    protected OnButtonHeightChangeListener heightChangeListener;
    protected View containerSeparator, travelInsuranceSeparator;

    //container heights
    public final int subTotalHeight = getResources().getDimensionPixelSize(R.dimen.continue_component_subtotal_height);
    /**
     * Not final: init sets it to 0 when the inflated layout has no detailed sub total group, so
     * every later position computation treats that row as absent.
     */
    public int detailedSubTotalHeight =
            getResources().getDimensionPixelSize(R.dimen.continue_component_detailed_subtotal_container_height);
    public final int dividerHeight = getResources().getDimensionPixelSize(R.dimen.continue_component_divider_height);
    /**
     * These field initializers run after the RelativeLayout constructor but before init, so the
     * heights are ready when init reads them. visibleHeight, declared next, sums all four, e.g. 40
     * + 60 + 2 + 70 = 172 px, and init shrinks it to 112 when the detailed row is missing.
     */
    public final int continueButtonContainerHeight =
            getResources().getDimensionPixelSize(R.dimen.continue_component_continue_button_container_height);
    //total height including divider and continue button
    public int visibleHeight = (subTotalHeight + detailedSubTotalHeight + dividerHeight + continueButtonContainerHeight);

    //positions (y)
    private int subTotalY, detailedSubTotalY, continueY;

    /**
     * Attached to bottomContainer's animator in init, so the height is reported once the slide
     * finishes; reading getY mid-animation would give the old position.
     */
    protected ViewPropertyAnimatorListener bottomClickListener = new ViewPropertyAnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(View view) {
            notifyHeightChanged();
        }
    };

    public ContinueComponent(Context context) {
        this(context, null);
    }

    public ContinueComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContinueComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors end here, and init runs once the superclass constructor and the
     * field initializers are done.
     */
    public ContinueComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Compute positions for all views
     */
    private void computePositions(boolean showContinue, boolean showSubTotal, boolean showDetailed) {
        // Only computes pixel offsets inside this view and moves nothing. With S=40, D=60, C=70
        // and visibleHeight 172, showing the continue button and both rows gives subTotalY 0,
        // detailedSubTotalY 40 and continueY 100.
        if (showContinue) {
            continueY = subTotalHeight + detailedSubTotalHeight;
            detailedSubTotalY = showDetailed ? subTotalHeight : subTotalHeight + detailedSubTotalHeight;
            if (showSubTotal) {
                // Without the detailed row the sub total sits at visibleHeight - C - S, e.g. 172 -
                // 70 - 40 = 62.
                subTotalY = showDetailed ? 0 : visibleHeight - continueButtonContainerHeight - subTotalHeight;
            } else {
                // A hidden sub total is moved to S + D (100) when the detailed row shows, and to
                // visibleHeight - C (102) when it does not.
                subTotalY = showDetailed ? subTotalHeight + detailedSubTotalHeight : visibleHeight - continueButtonContainerHeight;
            }
        } else {
            // Without the continue button the bottom container moves to visibleHeight (172), the
            // bottom edge of the visible area, and the shown rows stack upward from there. The
            // detailed row goes to 112, and the sub total to 72 with the detailed row or 132
            // without it.
            continueY = visibleHeight;
            detailedSubTotalY = showDetailed ? visibleHeight - detailedSubTotalHeight : visibleHeight;
            if (showSubTotal) {
                subTotalY = visibleHeight - (showDetailed ? (subTotalHeight + detailedSubTotalHeight) : subTotalHeight);
            } else {
                subTotalY = visibleHeight;
            }
        }
    }

    /**
     * Find and setup all the UI elements
     */
    private void init(Context context, AttributeSet attrs) {
        // Must come first, because every view field, and whether a detailed sub total group
        // exists, is known only after inflation. Subclasses change both by overriding
        // inflateLayout and findViews.
        inflateLayout(context);
        // Resource defaults, each replaced below by the matching XML attribute when one is set.
        String buttonText = getResources().getString(R.string.continue_btn);
        String totalPrice = getResources().getString(R.string.default_basket_price);
        String totalText = getResources().getString(R.string.total);
        String subTotalPriceText = getResources().getString(R.string.flight_subtotal);
        String subTotalPrice = getResources().getString(R.string.default_basket_price);
        String detailedSubTotalHeader = getResources().getString(R.string.car_hire_label_reserved);
        String linkText = getResources().getString(R.string.car_hire_label_remove);
        String detailedSubTotalValue = getResources().getString(R.string.default_basket_price);
        String detailedSubTotalDescription = getResources().getString(R.string.car_hire_payment_info);


        // The detailed group is found only when the inflated layout contains it. Otherwise its
        // height is removed from visibleHeight so the remaining math ignores that row.
        if (hasDetailedSubTotal()) {
            detailedSubTotalGroup.setY(visibleHeight - (continueButtonContainerHeight + dividerHeight));
        } else {
            visibleHeight -= detailedSubTotalHeight;
            detailedSubTotalHeight = 0;
        }

        // All groups start at the same y, visibleHeight - (C + divider), e.g. 172 - 72 = 100. The
        // first height report is therefore C + divider until a position call moves them.
        subTotalGroup.setY(visibleHeight - (continueButtonContainerHeight + dividerHeight));
        bottomContainer.setY(visibleHeight - (continueButtonContainerHeight + dividerHeight));

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    AppStyleables.ViewStyleables.ContinueComponent,
                    0, 0);
            // getIndexCount covers only attributes actually set in XML, so unset ones keep their
            // resource defaults. Each index returned by getIndex selects which default it
            // overrides.
            int attrCount = a.getIndexCount();
            for (int i = 0; i < attrCount; i++) {
                int attr = a.getIndex(i);

                switch (attr) {
                    case 0:
                        buttonText = a.getString(attr);
                        break;
                    case 1:
                        detailedSubTotalDescription = a.getString(attr);
                        break;
                    case 2:
                        linkText = a.getString(attr);
                        break;
                    case 3:
                        detailedSubTotalValue = a.getString(attr);
                        break;
                    case 4:
                        detailedSubTotalHeader = a.getString(attr);
                        break;
                    case 5:
                        subTotalPrice = a.getString(attr);
                        break;
                    case 6:
                        subTotalPriceText = a.getString(attr);
                        break;
                    case 7:
                        totalPrice = a.getString(attr);
                        break;
                    case 8:
                        totalText = a.getString(attr);
                        break;
                    case 9:
                        // Index 9 hides the price basket container when false; it stays visible by
                        // default.
                        priceBasketContainer.setVisibility(a.getBoolean(attr, true) ? VISIBLE : GONE);
                        break;
                    default:
                        break;
                }
            }
            // Returns the TypedArray to the framework; it must not be read after this.
            a.recycle();
        }

        setContinueButtonText(buttonText);
        totalPriceText.setText(totalPrice);
        this.totalText.setText(totalText);
        subTotalText.setText(subTotalPriceText);
        this.subTotalPriceText.setText(subTotalPrice);

        // Duration, interpolator and the height listener set here stay on each view's animator, so
        // the bare ViewCompat.animate(...).y(...) calls in animatePositions run with them. Only
        // bottomContainer notifies when its animation ends.
        ViewCompat.animate(bottomContainer).setDuration(ANIMATION_DURATION).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(bottomClickListener);
        ViewCompat.animate(subTotalGroup).setDuration(ANIMATION_DURATION).setInterpolator(new AccelerateDecelerateInterpolator());

        // Detailed texts are applied only when the group exists. The link gets an underline by
        // adding the flag to its current paint flags.
        if (hasDetailedSubTotal()) {
            this.detailedSubTotalDescription.setText(detailedSubTotalDescription);
            setDetailedSubTotalPrice(detailedSubTotalValue);
            this.detailedSubTotalHeader.setText(detailedSubTotalHeader);
            detailedSubTotalLink.setText(linkText);
            this.detailedSubTotalLink.setPaintFlags(this.detailedSubTotalLink.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            ViewCompat.animate(detailedSubTotalGroup).setDuration(ANIMATION_DURATION).setInterpolator(new AccelerateDecelerateInterpolator());
        }
    }

    /**
     * Runs during the constructor, before any subclass field initializers. Subclasses call it
     * through super and then look up their own views.
     */
    protected void findViews() {
        priceBasketContainer = findViewById(R.id.price_basket_container);
        subTotalGroup = (ViewGroup) findViewById(R.id.sub_total_group);
        bottomContainer = (ViewGroup) findViewById(R.id.container_bottom);
        totalText = (TextView) findViewById(R.id.payment_basket_total_text);
        totalPriceText = (TextView) findViewById(R.id.payment_layout_price);
        subTotalText = (TextView) findViewById(R.id.continue_component_sub_total_text);
        subTotalPriceText = (TextView) findViewById(R.id.continue_component_sub_total_price);
        progressBar = (ProgressBar) findViewById(R.id.total_progress);
        totalAviosBubble = (TextView) findViewById(R.id.total_avios_bubble);
        continueButton = (Button) findViewById(R.id.continue_btn_inner);
        containerSeparator = findViewById(R.id.container_separator);
        travelInsuranceSeparator = findViewById(R.id.travel_insurance_container_separator);
    }

    /**
     * Inflates into this view and then binds the detailed sub total views. A layout without those
     * ids leaves them null, which hasDetailedSubTotal reports as having no detailed row.
     */
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.continue_component_layout, this);

        detailedSubTotalGroup = (ViewGroup) findViewById(R.id.detailed_sub_total_group);
        detailedSubTotalHeader = (TextView) findViewById(R.id.continue_component_detailed_sub_total_header);
        detailedSubTotalLink = (TextView) findViewById(R.id.continue_component_detailed_sub_total_link);
        detailedSubTotalDescription = (TextView) findViewById(R.id.continue_component_detailed_sub_total_description);
        detailedSubTotalValue = (TextView) findViewById(R.id.continue_component_detailed_sub_total_value);

        findViews();
    }

    /**
     * Moves the groups instantly without animation, so the height is reported right away instead
     * of by the animation-end listener.
     */
    @SuppressWarnings("unused")
    public void applyPositions(boolean showContinue, boolean showSubTotal, boolean showDetailed) {
        computePositions(showContinue, showSubTotal, showDetailed);
        subTotalGroup.setY(subTotalY);
        if (hasDetailedSubTotal()) {
            detailedSubTotalGroup.setY(detailedSubTotalY);
        }
        bottomContainer.setY(continueY);
        notifyHeightChanged();
    }

    public String getCurrency() {
        return currency;
    }

    public double getPrice() {
        return price;
    }

    public int getVisibleHeight() {
        return visibleHeight;
    }

    /**
     * Checks if containers are visible and updates text. <br/>
     * Calls {@link #animatePositions(boolean, boolean, boolean)} method which animates transition between 2 states.
     */
    public void setPricesAndVisibility(boolean showTotal, boolean showSubTotal, double totalPrice, double subTotalPrice) {
        // Never shows the detailed row; the empty string is not applied because showDetailed is
        // false.
        updateAll(showTotal, showSubTotal, false, totalPrice, subTotalPrice, "");
    }

    /**
     * Animates transition between 2 positions (with/without continue button)
     */
    public void animatePositions(boolean showContinue, boolean showSubTotal, boolean showDetailed) {
        // Starts the slides; the reported height is updated only when bottomContainer's animation
        // ends.
        computePositions(showContinue, showSubTotal, showDetailed);
        ViewCompat.animate(subTotalGroup).y(subTotalY);
        if (hasDetailedSubTotal()) {
            ViewCompat.animate(detailedSubTotalGroup).y(detailedSubTotalY);
        }
        ViewCompat.animate(bottomContainer).y(continueY);
    }

    /**
     * Updates all UI elements
     */
    public void updateAll(boolean showTotal, boolean showSubTotal, boolean showDetailed, double totalPrice, double subTotalPrice, String detailedSubTotalPrice) {
        // Each text is updated only for a shown row, so hidden rows keep their last text.
        // showTotal is also passed as showContinue, so it decides where the bottom container goes.
        if (showSubTotal) {
            setSubTotalPrice(subTotalPrice);
        }
        if (showTotal) {
            setTotalPrice(totalPrice);
        }
        if (showDetailed) {
            setDetailedSubTotalPrice(detailedSubTotalPrice);
        }
        animatePositions(showTotal, showSubTotal, showDetailed);
    }

    /**
     * Slides the continue (done) button, the flight sub total and the car hire detailed sub total
     * in or out, each after its own flag.
     */
    public void setDoneAndDetailsVisibility(boolean isDoneVisible, boolean isFlightDetailsVisibility, boolean isCarHireDetailsVisibility) {
        animatePositions(isDoneVisible, isFlightDetailsVisibility, isCarHireDetailsVisibility);
    }

    public void setContainerSeparatorVisibility(int visibility) {
        containerSeparator.setVisibility(visibility);
    }

    @SuppressWarnings("unused")
    public void setContinueButtonText(@StringRes int resourceId) {
        continueButton.setText(getResources().getString(resourceId));
    }

    public void setContinueButtonText(String text) {
        continueButton.setText(text);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDetailedSubTotalLinkClickListener(View.OnClickListener clickListener) {
        detailedSubTotalLink.setOnClickListener(clickListener);
    }

    public void setDetailedSubTotalPrice(String price) {
        detailedSubTotalValue.setText(price);
    }

    /**
     * Only the continue button changes; the component's own enabled state is left as it was
     * because super is not called.
     */
    @Override
    public void setEnabled(boolean enabled) {
        continueButton.setEnabled(enabled);
    }

    /**
     * Reports the current height to the new listener immediately, so it does not wait for the next
     * move.
     */
    public void setOnButtonHeightChangeListener(OnButtonHeightChangeListener listener) {
        this.heightChangeListener = listener;
        notifyHeightChanged();
    }

    /**
     * The listener goes to the continue button, not to this layout.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        continueButton.setOnClickListener(listener);
    }

    /**
     * Swaps the total price text and the progress bar, so exactly one of them is visible.
     */
    public void setProgressVisibility(boolean isVisible) {
        progressBar.setVisibility(isVisible ? VISIBLE : GONE);
        totalPriceText.setVisibility(isVisible ? GONE : VISIBLE);
    }

    /**
     * Formats the value with two decimals and the current currency.
     */
    private void setSubTotalPrice(double subTotal) {
        subTotalPriceText.setText(getResources().getString(R.string.basket_price_pattern,
                currency, PriceUtils.formatDoubleTwoDecimals(subTotal)));
    }

    public void setSubTotalText(@StringRes int resourceId) {
        subTotalText.setText(resourceId);
    }

    /**
     * Stores the parsed value without the change check that the double overload does, so no cart
     * value event is sent here. The text shows the raw string rather than a reformatted one.
     */
    public void setTotalPrice(String price) {
        this.price = PriceUtils.parseFloatOrZero(price);
        totalPriceText.setText(getResources().getString(R.string.basket_price_pattern, currency, price));
    }

    /**
     * Sends the cart value event only when the new total differs from the stored one, comparing
     * exact doubles. price is updated afterwards, so a repeated equal call sends nothing.
     */
    public void setTotalPrice(double price) {
        if (this.price != price) {
            AnalyticsTracker.trackTypedEvent(84, PriceUtils.formatDoubleTwoDecimals(price), EventType.CartValue);
        }
        totalPriceText.setText(getResources().getString(R.string.basket_price_pattern, currency, PriceUtils.formatDoubleTwoDecimals(price)));
        this.price = price;
    }

    @SuppressWarnings("unused")
    public void setTotalText(int resourceId) {
        totalText.setText(resourceId);
    }

    public void setTotalVisibility(boolean isVisible) {
        priceBasketContainer.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setTravelInsuranceContainerSeparator(int visibility) {
        travelInsuranceSeparator.setVisibility(visibility);
    }

    private boolean hasDetailedSubTotal() {
        return detailedSubTotalGroup != null;
    }

    /**
     * Covered height is visibleHeight minus the top-most group's y. For example, the sub total at
     * 62 and the bottom container at 100 give 172 - 62 = 110. Nothing is computed when no listener
     * is set.
     */
    private void notifyHeightChanged() {

        if (heightChangeListener != null) {
            int height;

            if (hasDetailedSubTotal()) {
                height = visibleHeight - (int) Math.min(
                        Math.min(subTotalGroup.getY(), bottomContainer.getY()),
                        detailedSubTotalGroup.getY());
            } else {
                height = visibleHeight - (int) Math.min(subTotalGroup.getY(), bottomContainer.getY());
            }
            heightChangeListener.onHeightChanged(height);
        }
    }

}
