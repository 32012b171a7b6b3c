/*
 * A scrollable price basket whose rows are driven by a presenter. setStrategy or
 * setStrategyWithLonghaul picks the presenter, and data or a trip summary is passed to it. The
 * presenter then calls back into the view methods here to show sections, add rows and set prices.
 * The presenter must be set before submitToPresenter, showTripSummary, getTotalCurrency,
 * getTotalPrice or setTotalPrice is called, or they throw IllegalStateException. currencyCode is
 * read whenever a priced row is built, so it has to be set before the presenter adds rows.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.core.contract.BasketPriceContract;
import com.ixtabex.core.presenter.basket.BookingBasketPresenter;
import com.ixtabex.core.presenter.basket.CheckInBasketPresenter;
import com.ixtabex.core.presenter.basket.DashboardBasketPresenter;
import com.ixtabex.core.presenter.basket.ShoppingBasketPresenter;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.summary.SummaryResponse;
import com.ixtabex.search.model.book.BookFlight;

import java.lang.ref.WeakReference;

public class BasketLayout extends ScrollView implements BasketPriceContract.BasketPriceView {

	/**
	 * Selects the presenter class in setStrategyWithLonghaul; SHOPPING has no case of its own and
	 * falls to the default branch.
	 */
	public enum BasketStrategyType {
		SHOPPING, BOOKING, CHECK_IN, DASHBOARD
	}

	/**
	 * Vertical container inflated from total_basket_layout. The total, DCC, discount, savings and
	 * green-info rows are added to it at runtime, and the order they are added in is their
	 * on-screen order unless addViewBefore places them.
	 */
	private LinearLayout contentLayout;
	private AbstractTotalLayout flightsTotalLayout;
	private TextView flightTitle;
	protected AbstractTotalLayout travelExtraTotalLayout;
	protected View travelExtraTitle;
	protected AbstractTotalLayout passengerTotalLayout;
	protected View passengerTitle;
	protected LinearLayout carHireTitleSection;
	protected ConstraintLayout carHireDetailsSection;
	protected ImageView carHireTitleIcon;
	private TextView carHirePrice;
	private TextView payOnCollectionTitle;
	protected LinearLayout payOnCollectionContainer;
	protected LinearLayout carHireContainer;
	private TextView payOnCollectionLocation;
	private TextView payOnCollectionPickUpDate;
	private TextView payOnCollectionDropOffDate;
	private TextView payOnCollectionDuration;
	private TextView payOnCollectionExplanation;
	/**
	 * Null until addTotalPrice runs, which hasNoTotalRow reports; updateTotalPrice dereferences it
	 * without a check.
	 */
	private BasketItemView totalRow;
	private BasketItemView dccTotalRow;
	/**
	 * Shared by the voucher and points discount paths, which give it different labels;
	 * removeDiscountRows sets it back to null so the next show call builds it again.
	 */
	private BasketItemView aviosDiscountRow;
	private BasketItemView aviosSpentPointsRow;
	/**
	 * Read at the moment a row is built, so rows created before a currency change keep the old
	 * code.
	 */
	protected String currencyCode;
	private View savingsView;
	/**
	 * setFragment must be called before getFragment, and getFragment returns null once the
	 * fragment has been collected.
	 */
	protected WeakReference<BaseIxtaBexFragment> fragment;
	private BasketPriceContract.BasketPricePresenter presenter;
	/**
	 * Only stored here and reported back to the presenter through isDiscountDisplayable.
	 */
	private boolean discountDisplayable;

	/**
	 * Inserts add at before's index, which pushes before down by one; for example, before at index
	 * 3 puts add at 3 and moves before to 4. When before is not a child of contentLayout,
	 * including when it is null, indexOfChild returns -1 and add is appended.
	 */
	private void addViewBefore(View add, View before) {
		int index = contentLayout.indexOfChild(before);
		if (index == -1) {
			contentLayout.addView(add);
		} else {
			contentLayout.addView(add, index);
		}
	}

	/**
	 * Placed directly above the total row; if addTotalPrice has not run yet, totalRow is null and
	 * the row is appended at the end.
	 */
	private void addAviosDiscountRow(String title, boolean isAvios) {
		aviosDiscountRow = new BasketItemView(getContext());
		aviosDiscountRow.setItemWithText(BasketItemView.ItemType.AVIOS_DISCOUNT, title);
		aviosDiscountRow.setItemMargins(getResources().getDimensionPixelSize(R.dimen.trip_total_avios_padding_top), 0);
		addViewBefore(aviosDiscountRow, totalRow);
	}

	/**
	 * Placed above the discount row, which gives the order spent points, discount, total; it must
	 * run after addAviosDiscountRow so that the anchor row exists.
	 */
	private void addAviosSpentPointsRow() {
		aviosSpentPointsRow = new BasketItemView(getContext());
		aviosSpentPointsRow.setItemWithText(BasketItemView.ItemType.AVIOS_SPENT_POINTS, null);
		aviosSpentPointsRow.setItemMargins(0, 0);
		addViewBefore(aviosSpentPointsRow, aviosDiscountRow);
	}

	public BasketLayout(Context context) {
		this(context, null);
	}

	/**
	 * In the layout editor the inflation is skipped and every view field stays null; the scroll
	 * bar settings apply in both cases.
	 */
	public BasketLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			initViews(context);
		}
		setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
	}

	private void initViews(Context context) {
		// Passing this as the root attaches the inflated children directly to the ScrollView, so
		// the findViewById calls that follow can resolve them.
		LayoutInflater.from(context).inflate(R.layout.total_basket_layout, this);
		contentLayout = (LinearLayout) findViewById(R.id.basket_content);
		flightsTotalLayout = (AbstractTotalLayout) findViewById(R.id.basket_flight);
		flightTitle = (TextView) findViewById(R.id.basket_flight_title);
		passengerTotalLayout = (AbstractTotalLayout) findViewById(R.id.basket_passenger);
		passengerTitle = findViewById(R.id.basket_passenger_title);
		travelExtraTotalLayout = (AbstractTotalLayout) findViewById(R.id.basket_travel_extra);
		travelExtraTitle = findViewById(R.id.basket_travel_extra_title);
		payOnCollectionTitle = findViewById(R.id.basket_pay_on_collection_title);
		payOnCollectionContainer = findViewById(R.id.basket_pay_on_collection);
		carHireTitleSection = findViewById(R.id.basket_car_hire_title_section);
		carHireDetailsSection = findViewById(R.id.basket_car_hire_details_section);
		carHireTitleIcon = findViewById(R.id.basket_car_hire_title_icon);
		carHirePrice = findViewById(R.id.basket_car_hire_price);
		payOnCollectionLocation = findViewById(R.id.basket_pay_on_collection_location);
		payOnCollectionPickUpDate = findViewById(R.id.basket_pay_on_collection_pick_up_date);
		payOnCollectionDropOffDate = findViewById(R.id.basket_pay_on_collection_drop_off_date);
		payOnCollectionDuration = findViewById(R.id.basket_pay_on_collection_duration);
		payOnCollectionExplanation = findViewById(R.id.basket_pay_on_collection_explanation);
		carHireContainer = findViewById(R.id.total_basket_car_hire_container);

		// Starts collapsed, matching the icon rotation of 0 that toggleCarHireDetails pairs with
		// GONE.
		carHireDetailsSection.setVisibility(View.GONE);

		carHireTitleSection.setOnClickListener(this::toggleCarHireDetails);
	}

	/**
	 * Inflated with no parent so showSavings can attach it to contentLayout later. The click
	 * listener captures the inner views, so each toggle acts on this instance.
	 */
	private void createSavingsView() {
		savingsView = LayoutInflater.from(getContext()).inflate(R.layout.your_savings_layout, null);
		TextView detailsLink = savingsView.findViewById(R.id.your_savings_details_link);
		RelativeLayout titleLayout = savingsView.findViewById(R.id.your_savings_title_layout);
		ImageView imageView = savingsView.findViewById(R.id.your_savings_details_link_icon);
		LinearLayout savingsLayout = savingsView.findViewById(R.id.your_savings_savings_layout);

		detailsLink.setPaintFlags(detailsLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		titleLayout.setOnClickListener(view -> toggleSavingsDetails(savingsLayout, imageView, detailsLink, view));
	}

	/**
	 * Shows or hides car hire details.
	 */
	private void toggleCarHireDetails(View title) {
		if (carHireDetailsSection.getVisibility() == View.GONE) {
			carHireDetailsSection.setVisibility(View.VISIBLE);
			carHireTitleIcon.setRotation(180);
		} else {
			carHireDetailsSection.setVisibility(View.GONE);
			carHireTitleIcon.setRotation(0);
		}
	}

	/**
	 * Uses the view's bottom edge, in its parent's coordinates, as the target y.
	 */
	private void scrollToBottom() {
		smoothScrollTo(0, getBottom());
	}

	private void toggleSavingsDetails(LinearLayout savingsLayout, ImageView imageView, TextView detailsLink, View title) {
		if (savingsLayout.getVisibility() == View.GONE) {
			savingsLayout.setVisibility(View.VISIBLE);
			imageView.setRotation(180);
			// The 100 ms delay lets the newly visible savings rows lay out first, so the scroll
			// reaches the expanded content.
			postDelayed(this::scrollToBottom, 100);
			detailsLink.setText(getContext().getString(R.string.your_savings_details_hide));
		} else {
			savingsLayout.setVisibility(View.GONE);
			imageView.setRotation(0);
			detailsLink.setText(getContext().getString(R.string.your_savings_details));
		}
	}

	/**
	 * The amount is negated so it shows as a deduction: 12.5 is displayed as -12.5. The points
	 * count is formatted into the string resource and parsed as HTML, which keeps any markup in
	 * that resource. Both rows must exist, which showAviosDiscount ensures.
	 */
	private void updateAviosDiscount(float amountDiscount, int bookingPoints) {
		aviosDiscountRow.setPriceCurrency(currencyCode);
		aviosDiscountRow.setPriceAmount(-amountDiscount);

		Spanned points = Html.fromHtml(getResources().getString(R.string.total_avios_discount, bookingPoints));
		aviosSpentPointsRow.setNameText(points);
	}

	/**
	 * The currency is set before calculateTotal so that anything the layout builds while totalling
	 * uses the current code.
	 */
	private float updateTotalForLayout(BookFlight bookFlight, AbstractTotalLayout layout) {
		layout.setCurrency(currencyCode);
		return layout.calculateTotal(bookFlight);
	}

	/**
	 * Only the shared discount row is updated; a spent-points row left over from the points path
	 * is not changed.
	 */
	private void updateVoucherDiscount(float amountDiscount) {
		aviosDiscountRow.setPriceCurrency(currencyCode);
		aviosDiscountRow.setPriceAmount(-amountDiscount);
	}

	/**
	 * Each savings row is a TOTAL-type item restyled in the lighter advisory text and colour.
	 */
	private void addSavingsRow(float discount, String label, LinearLayout savingsLayout) {
		BasketItemView savingsItem = new BasketItemView(getContext());
		savingsItem.setPricedItem(BasketItemView.ItemType.TOTAL, label, discount, currencyCode, false, false);
		savingsItem.setTextStyle(R.style.T7_Light);
		savingsItem.setPriceTextStyle(R.style.T7_Light);
		savingsItem.setTextColor(R.color.palette_advisory_text);
		savingsItem.setPriceTextColor(R.color.palette_advisory_text);
		savingsLayout.addView(savingsItem);
	}

	/**
	 * Set the correct BasketPricePresenter for the strategy.
	 *
	 * @param strategy the presenter strategy for the get state used
	 */
	public void setStrategy(BasketStrategyType strategy) {
		setStrategyWithLonghaul(strategy, false);
	}

	/**
	 * isLonghaul is passed only to the shopping presenter. Each call replaces the previous
	 * presenter, and the strategy is handed to setBasketListener on the new one.
	 */
	public void setStrategyWithLonghaul(BasketStrategyType strategy, boolean isLonghaul) {
		switch (strategy) {
			case BOOKING:
				presenter = new BookingBasketPresenter(this);
				break;
			case CHECK_IN:
				presenter = new CheckInBasketPresenter(this);
				break;
			case DASHBOARD:
				presenter = new DashboardBasketPresenter(this);
				break;
			default:
				presenter = new ShoppingBasketPresenter(this, isLonghaul);
				break;
		}
		presenter.setBasketListener(strategy);
	}

	/**
	 * Submit data to the presenter.
	 *
	 * @param data the data to process
	 */
	public void submitToPresenter(Object data) {
		if (presenter == null) {
			throw new IllegalStateException("The presenter hasn't been initialized");
		}
		presenter.updateBasketItem(data);
	}

	/**
	 * Submit the trip summary to the presenter.
	 *
	 * @param tripSummary the summary response object
	 */
	public void showTripSummary(SummaryResponse tripSummary) {
		if (presenter == null) {
			throw new IllegalStateException("The presenter hasn't been initialized");
		}
		presenter.updateBasketItem(tripSummary);
	}

	@Override
	public boolean isFlightsSectionVisible() {
		// The null check covers the edit-mode case, where initViews never ran.
		return flightsTotalLayout != null && flightsTotalLayout.getVisibility() == View.VISIBLE;
	}

	@Override
	public void removeSavingsView() {
		if (savingsView != null) {
			contentLayout.removeView(savingsView);
		}
	}

	@Override
	public void updateTotalPrice(float totalPrice) {
		totalRow.setPriceAmount(totalPrice);
	}

	@Override
	public void addCarHireItem() {
		BasketItemView basketItemView = new BasketItemView(getContext());
		String label = getResources().getString(R.string.basket_travel_extras_car_hire);
		basketItemView.setItemPrice(BasketItemView.ItemType.BOLD, label, null, null, true);
		carHireContainer.addView(basketItemView);
	}

	@Override
	public void addGreenInfo() {
		BasketItemView greenInfo = new BasketItemView(getContext());
		greenInfo.showGreenInfo();
		contentLayout.addView(greenInfo);
	}

	@Override
	public void showAviosDiscount(float amountDiscount, int bookingPoints) {
		// Both rows are rebuilt if either is missing. When only the voucher path created the
		// discount row, that row is removed before the new rows are added.
		if (aviosDiscountRow == null || aviosSpentPointsRow == null) {
			removeDiscountRows();
			addAviosDiscountRow(getResources().getString(R.string.total_avios_amount), true);
			addAviosSpentPointsRow();
		}
		updateAviosDiscount(amountDiscount, bookingPoints);
	}

	@Override
	public void showSavings(float totalDiscount, float flightDiscount, float bagDiscount, float seatDiscount) {
		if (savingsView == null) {
			createSavingsView();
		}

		TextView total = savingsView.findViewById(R.id.your_savings_total);
		LinearLayout savingsLayout = savingsView.findViewById(R.id.your_savings_savings_layout);
		total.setText(getResources().getString(R.string.discount_currency_value_pattern, currencyCode, PriceUtils.formatTwoDecimals(totalDiscount)));
		savingsLayout.removeAllViews();

		if (flightDiscount > 0) {
			addSavingsRow(flightDiscount, getResources().getString(R.string.your_savings_fare_savings), savingsLayout);
		}

		if (seatDiscount > 0) {
			addSavingsRow(seatDiscount, getResources().getString(R.string.your_savings_seats_savings), savingsLayout);
		}

		if (bagDiscount > 0) {
			addSavingsRow(bagDiscount, getResources().getString(R.string.your_savings_bags_savings), savingsLayout);
		}

		// A view can have only one parent, so it is detached before being added again; this also
		// moves the savings block to the end of contentLayout on every call.
		if (savingsView.getParent() != null) {
			((ViewGroup) savingsView.getParent()).removeView(savingsView);
		}

		contentLayout.addView(savingsView);
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	@Override
	public AbstractTotalLayout getFlightsTotalLayout() {
		return flightsTotalLayout;
	}

	@Override
	public BaseIxtaBexFragment getFragment() {
		return fragment.get();
	}

	@Override
	public boolean getHasItemsInFlightsSection() {
		return flightsTotalLayout.getChildCount() > 0;
	}

	@Override
	public AbstractTotalLayout getPassengerTotalLayout() {
		return passengerTotalLayout;
	}

	/**
	 * Returns the presenter's basket label, not the stored currencyCode.
	 */
	public String getTotalCurrency() {
		if (presenter == null) {
			throw new IllegalStateException("The presenter hasn't been initialized");
		}
		return presenter.getBasketLabel();
	}

	public float getTotalPrice() {
		if (presenter == null) {
			throw new IllegalStateException("The presenter hasn't been initialized");
		}
		return presenter.getTotalAmount();
	}

	@Override
	public AbstractTotalLayout getTravelExtraTotalLayout() {
		return travelExtraTotalLayout;
	}

	@Override
	public float updateTravelExtrasTotal(BookFlight bookFlight) {
		float totalPrice = updateTotalForLayout(bookFlight, travelExtraTotalLayout);
		setTravelExtrasVisible(!PriceUtils.isZeroFloat(totalPrice));
		return totalPrice;
	}

	@Override
	public void removeDiscountRows() {
		if (aviosDiscountRow != null) {
			contentLayout.removeView(aviosDiscountRow);
			aviosDiscountRow = null;
		}
		if (aviosSpentPointsRow != null) {
			contentLayout.removeView(aviosSpentPointsRow);
			aviosSpentPointsRow = null;
		}
	}

	@Override
	public void setTravelExtrasVisible(boolean showTravelExtrasTitle) {
		int visibility = showTravelExtrasTitle ? View.VISIBLE : View.GONE;
		travelExtraTotalLayout.setVisibility(visibility);
		travelExtraTitle.setVisibility(visibility);
	}

	@Override
	public boolean isDiscountDisplayable() {
		return discountDisplayable;
	}

	@Override
	public boolean hasNoTotalRow() {
		return totalRow == null;
	}

	@Override
	public float updatePassengerTotal(BookFlight bookFlight) {
		float totalPrice = updateTotalForLayout(bookFlight, passengerTotalLayout);
		passengerTitle.setVisibility(passengerTotalLayout.getVisibility());
		return totalPrice;
	}

	@Override
	public void showCarHireDetails(@org.jetbrains.annotations.NotNull String carHirePrice, @org.jetbrains.annotations.NotNull String pickUpLocation,
				  @org.jetbrains.annotations.NotNull String pickUpDate, @org.jetbrains.annotations.NotNull String dropOffDate,
				  @org.jetbrains.annotations.NotNull String duration, boolean shouldExplainAgeSurcharge) {
		this.carHirePrice.setText(carHirePrice);
		this.payOnCollectionLocation.setText(pickUpLocation);
		this.payOnCollectionPickUpDate.setText(pickUpDate);
		this.payOnCollectionDropOffDate.setText(dropOffDate);
		this.payOnCollectionDuration.setText(duration);
		// The explanation text is chosen by resource id depending on whether the age surcharge
		// applies.
		this.payOnCollectionExplanation.setText(shouldExplainAgeSurcharge ?
				R.string.basket_pay_on_collection_includes_age_surcharge :
				R.string.basket_pay_on_collection_no_age_surcharge);
	}

	@Override
	public void showDccTotal(@NonNull String dccCurrencyCode, @NonNull String dccAmount) {
		String title = getResources().getString(R.string.basket_dcc_price_title);
		boolean dccRowExists = dccTotalRow != null;

		if (!dccRowExists) {
			dccTotalRow = new BasketItemView(getContext());
		}

		float price = PriceUtils.parseFloatOrZero(dccAmount);
		dccTotalRow.setPricedItem(BasketItemView.ItemType.DCC_TOTAL, title, price,
				PriceUtils.resolveCurrencySymbol(dccCurrencyCode), false, true);
		dccTotalRow.setItemMargins(0, getResources().getDimensionPixelSize(R.dimen.default_margin));
		dccTotalRow.setTextSize(R.dimen.T4_font_size);
		dccTotalRow.setPriceTextSize(R.dimen.T3_font_size);

		if (!dccRowExists) {
			contentLayout.addView(dccTotalRow);
		}
	}

	@Override
	public void setDccTotalVisible(boolean showDccRow) {
		if (dccTotalRow != null) {
			dccTotalRow.setVisibility(showDccRow ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void updateCurrency(String currencyCode) {
		this.currencyCode = currencyCode;
		flightsTotalLayout.setCurrency(currencyCode);
		travelExtraTotalLayout.setCurrency(currencyCode);
		passengerTotalLayout.setCurrency(currencyCode);
	}

	@Override
	public void showVoucherDiscount(float amountDiscount) {
		if (aviosDiscountRow == null) {
			addAviosDiscountRow(getResources().getString(R.string.total_voucher_amount), false);
		}
		updateVoucherDiscount(amountDiscount);
	}

	/**
	 * Stores the code only; the three total layouts keep their current currency.
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setDiscountDisplayable(boolean discountDisplayable) {
		this.discountDisplayable = discountDisplayable;
	}

	public void setFragment(BaseIxtaBexFragment fragment) {
		this.fragment = new WeakReference<>(fragment);
	}

	public void setTotalPrice(float totalPrice) {
		if (presenter == null) {
			throw new IllegalStateException("The presenter hasn't been initialized");
		}
		presenter.setBasketAmount(totalPrice);
	}

	@Override
	public void addTotalPrice(float totalPrice) {
		totalRow = new BasketItemView(getContext());
		String title = StringUtils.toTitleCase(getResources().getString(R.string.total_price));
		totalRow.setPricedItem(BasketItemView.ItemType.TOTAL, title, totalPrice, currencyCode, false, true);
		totalRow.setItemMargins(0, getResources().getDimensionPixelSize(R.dimen.default_margin));
		totalRow.setTextSize(R.dimen.T2_font_size);
		totalRow.setPriceTextSize(R.dimen.T2_font_size);

		contentLayout.addView(totalRow);
	}

	@Override
	public void setFlightsVisible(boolean showFlightsTitle) {
		int visibility = showFlightsTitle ? View.VISIBLE : View.GONE;
		flightsTotalLayout.setVisibility(visibility);
		flightTitle.setVisibility(visibility);
	}

	@Override
	public void setPassengersVisible(boolean showPassengerTitle) {
		int visibility = showPassengerTitle ? View.VISIBLE : View.GONE;
		passengerTotalLayout.setVisibility(visibility);
		passengerTitle.setVisibility(visibility);
	}

	@Override
	public void setCarHireVisibility(boolean carHireTitleVisibility, boolean carHirePaymentVisibility) {
		payOnCollectionTitle.setVisibility(carHireTitleVisibility ? View.VISIBLE : View.GONE);
		payOnCollectionContainer.setVisibility(carHirePaymentVisibility ? View.VISIBLE : View.GONE);
		carHireContainer.setVisibility(carHirePaymentVisibility ? View.GONE : View.VISIBLE);
	}
}
