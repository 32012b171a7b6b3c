package com.ixtabex.core.presenter;

import android.content.Context;

import com.ixtabex.core.contract.FareBenefitsContract;
import com.ixtabex.mobile.R;

/**
 * <p>
 * Fare benefits presenter implementation for longhaul.
 *
 */
public class LonghaulFareBenefitsPresenter implements FareBenefitsContract.FareBenefitsPresenter {


    @Override
    public int getFareBenefitsLayoutRes() {
        // Returns a layout resource, not a passenger count.
        return R.layout.fare_benefits_longhaul_layout;
    }

    @Override
    public void onAttach(Context context) {

    }

    @Override
    public void onStop() {

    }
}
