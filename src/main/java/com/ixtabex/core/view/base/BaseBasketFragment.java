/*
 * Base for screens that put their own content above a shared basket total and continue button.
 * onCreateView builds the shell layout, sets up the ContinueWithBasketComponent and inserts the
 * subclass view from createView. The presenter receives onStart, onStop and resume refreshes, and
 * its BasketView callbacks set the button's progress, price and expandable state. continueButton
 * is assigned only in onCreateView, so those callbacks need the view to exist.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.core.contract.BasketContract;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.presenter.BaseTripSummaryPresenter;
import com.ixtabex.core.presenter.ChinBasketPresenter;
import com.ixtabex.core.presenter.SummaryPresenter;
import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.custom.ContinueWithBasketComponent;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;

/**
 * Base Fragment for basket related screens
 */
public abstract class BaseBasketFragment extends BaseBookFragment implements BasketContract.BasketView {

    protected ContinueWithBasketComponent continueButton;

    /**
     * Created once with the fragment object, so the presenter type follows whatever getStrategy()
     * returns during construction.
     */
    protected BasketContract.BasketPresenter presenter = initPresenter();

    /**
     * SHOPPING gives BaseTripSummaryPresenter, CHECK_IN gives ChinBasketPresenter, and any other
     * value, including this class's BOOKING, gives SummaryPresenter.
     */
    protected BasketContract.BasketPresenter initPresenter() {
        switch (getStrategy()) {
            case SHOPPING:
                return new BaseTripSummaryPresenter(this);

            case CHECK_IN:
                return new ChinBasketPresenter(this);

            default:
                return new SummaryPresenter(this);
        }
    }

    public interface LoginCallback {
        void onLoginClick();
    }

    public BookFlight getBookFlight() {
        return bookFlight;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state wins over the arguments, so a recreated fragment restores what it saved;
        // this runs before the button exists.
        readArgs(savedInstanceState == null ? getArguments() : savedInstanceState);
        // The shell is inflated from the activity, while createView receives the inflater passed
        // in.
        View rootLayout = LayoutInflater.from(requireActivity()).inflate(R.layout.base_layout_with_total, container, false);

        continueButton = rootLayout.findViewById(R.id.base_layout_with_total_continue_component);
        continueButton.setupBasket(BaseBasketFragment.this, getStrategy(), bookFlight != null && bookFlight.isLonghaul());

        ViewGroup contentLayout = (FrameLayout) rootLayout.findViewById(R.id.base_layout_with_total_content_layout);
        // The symbol is set only for a non-empty currency code; with no bookFlight or no code the
        // button keeps its own.
        if (bookFlight != null && !TextUtils.isEmpty(bookFlight.getCurrencyCode())) {
            continueButton.setCurrency(PriceUtils.resolveCurrencySymbol(bookFlight.getCurrencyCode()));
        }
        // Index 0 makes the subclass content the first child of the frame.
        contentLayout.addView(createView(inflater, contentLayout, savedInstanceState), 0);

        InternetActionManager.getExisting().watchView(continueButton);
        return rootLayout;
    }

    /**
     * Factory method to fully construct this fragments content.
     */
    protected abstract View createView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected void readArgs(final Bundle args) {
        if (args != null) {
            presenter.loadState(args);
        }
    }

    protected boolean clearPadding() {
        return false;
    }

    public void startBookFlightFragmentAfterTripSummary(Fragment fragment, boolean clean) {
        presenter.showFragment(fragment, clean);
    }

    @Override
    public void handleTotalVisibility(boolean chinAvailability) {
        continueButton.setProgressVisibility(chinAvailability);
    }

    @Override
    public void onBasketCheckInProgress() {
        continueButton.setProgressVisibility(true);
    }

    @Override
    public void onBasketStopProgress() {
        continueButton.setProgressVisibility(false);
    }

    @Override
    public void refreshBasket(Object contentObject) {
        continueButton.setProgressVisibility(false);
        if (contentObject == null) {
            updateExpandable(false);
            continueButton.setTotalPrice(0);
        } else {
            updateExpandable(true);
            continueButton.updateBasket(contentObject);
        }
    }

    @Override
    public void applyStrategy() {
        continueButton.setupBasket(BaseBasketFragment.this, getStrategy(), bookFlight.isLonghaul());
    }

    @Override
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.BOOKING;
    }

    protected boolean isExpandable() {
        return true;
    }

    protected void updateExpandable(boolean isEnable) {
        continueButton.setExpandable(isEnable);
    }

    protected boolean isBasketVisible() {
        return true;
    }

    protected boolean isReloadBasket() {
        return true;
    }

    public float getTotalPrice() {
        // Narrows the button's price to float.
        return (float) continueButton.getPrice();
    }

    @Override
    public boolean updateByBack() {
        return isBackPressed();
    }

    @Override
    public void onResume() {
        // Read before super.onResume() and written back to the activity, so the back-navigation
        // flag still holds while onBasketRefreshed runs; it is cleared afterwards so a later
        // resume does not inherit it.
        boolean isBackNavigation = isBackPressed();
        super.onResume();
        ((BaseIxtaBexActivity) getActivity()).setBackPressed(isBackNavigation);

        // Subclasses can return false from isReloadBasket() to skip this refresh.
        if (isVisible() && isReloadBasket()) {
            presenter.onBasketRefreshed();
        }
        ((BaseIxtaBexActivity) getActivity()).setBackPressed(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onAttach(getContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public List<Passenger> getPassengers() {
        return null;
    }
}
