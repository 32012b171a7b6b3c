/*
 * Travel extras step of the booking search flow. It supplies the meals, car parking and car hire
 * sub-screens and the review screen that follows, and uses config flags to choose between the
 * older and the refactored car hire and purchase screens. While the screen is resumed it
 * subscribes to RequestStateTracker and shows or hides the no-extras panel from the boolean the
 * tracker emits. The subscription is disposed in onPause.
 */
package com.ixtabex.search.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.core.utils.BookingFlow;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.core.utils.RequestStateTracker;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.base.ReviewAndPurchaseFragment;
import com.ixtabex.core.view.base.ei.BaseEITravelExtrasFragment;
import com.ixtabex.core.view.base.ei.extras.BaseEICarParkingFragment;
import com.ixtabex.core.view.base.ei.extras.BaseEIMealsFragment;
import com.ixtabex.core.view.custom.layout.BasketLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.module.carhire.presentation.fragments.CarHireFragment;
import com.ixtabex.module.purchase.presentation.BookingFlowMode;
import com.ixtabex.module.purchase.presentation.PurchaseFragment;
import com.ixtabex.search.presenter.BasketExtrasPresenter;
import com.ixtabex.search.view.extras.SearchCarParkingFragment;
import com.ixtabex.search.view.extras.SearchMealsFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import analytics.AnalyticsTracker;
import app.screen.contract.TravelExtrasContract;

public class SearchTravelExtrasFragment extends BaseEITravelExtrasFragment {

    /**
     * Looked up in onViewCreated; showNoAncillaries uses it, which is safe because resume follows
     * view creation.
     */
    private View noAncillariesContainer;
    /**
     * Holds the subscription made in onResume, and is null while the fragment is paused.
     */
    private Disposable noAncillariesDisposable;

    @Override
    public int getScreenName() {
        return R.string.BKNG_TravelExtras;
    }

    @Override
    public BookingFlow getFlow() {
        return BookingFlow.MAKE;
    }

    @Override
    @NonNull
    public BasketLayout.BasketStrategyType getStrategy() {
        return BasketLayout.BasketStrategyType.SHOPPING;
    }

    @Override
    protected BaseEIMealsFragment getMealsFragment() {
        return new SearchMealsFragment();
    }

    @Override
    protected BaseEICarParkingFragment getCarParkingFragment() {
        return new SearchCarParkingFragment();
    }

    @Override
    protected BaseBookFragment getCarHireFragment() {
        // The feature flag picks the refactored car hire screen; otherwise the car hire screen
        // from the extras package is used.
        if (ConfigsProvider.getConfigs().getFeatureFlags().getCarHireRefactoringEnabled()) {
            return new CarHireFragment();
        }
        return new com.ixtabex.search.view.extras.carhire.CarHireFragment();
    }

    @Override
    protected Fragment createReviewFragment() {
        // PurchaseFragment in MAKE mode is used only when the refactoring flag is on and remote
        // config has not disabled it; any other combination gives the older review screen.
        if (ConfigsProvider.getConfigs().getFeatureFlags().getPurchaseMakeFlowRefactored()
                && !FirebaseRemoteConfigWrapper.INSTANCE.isPurchaseRefactoringDisabled()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("mode", BookingFlowMode.MAKE);
            PurchaseFragment fragment = new PurchaseFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
        return ReviewAndPurchaseFragment.createMake();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        noAncillariesContainer = view.findViewById(R.id.no_ancillaries_container);
        AnalyticsTracker.trackScreenView(88, "Make - Travel Extras View - Android");
    }

    @Override
    protected TravelExtrasContract.TravelExtraPresenterContract initTravelExtraPresenter() {
        return new BasketExtrasPresenter(this);
    }

    @Override
    public void onResume() {
        // The tracker is reset before the subscription is made, and both happen before the base
        // resume logic runs.
        RequestStateTracker.reset();
        observeNoAncillaries();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Setting the field to null after dispose marks the fragment as unsubscribed, so the next
        // onResume can subscribe again.
        if (noAncillariesDisposable != null) {
            noAncillariesDisposable.dispose();
            noAncillariesDisposable = null;
        }
        super.onPause();
    }

    /**
     * Each resume adds a subscription, which is kept and disposed in onPause. Updates are
     * delivered on the main thread because they touch views.
     */
    private void observeNoAncillaries() {
        noAncillariesDisposable = RequestStateTracker.INSTANCE.getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::showNoAncillaries)
                .subscribe();
    }

    /**
     * true shows the no-extras panel and false hides it.
     */
    private void showNoAncillaries(boolean isNoAnciAvailable) {
        if (isNoAnciAvailable) {
            noAncillariesContainer.setVisibility(View.VISIBLE);
        } else {
            noAncillariesContainer.setVisibility(View.GONE);
        }
    }
}
