package com.ixtabex;

import com.ixtabex.mobile.R;

/**
 * Attribute arrays of the app's custom views (declare-styleable in res/values/attrs.xml). The views
 * read the values by literal index, so each array keeps the attribute order declared there.
 */
public final class AppStyleables {

    private AppStyleables() {
    }

    public static final class ViewStyleables {
        public static final int[] FloatLabelView = R.styleable.FloatLabelView;
        public static final int[] ContinueComponent = R.styleable.ContinueComponent;
        public static final int[] FareBenefitItem = R.styleable.FareBenefitItem;
        public static final int[] FareView = R.styleable.FareView;
        public static final int[] ProfileMenuItemView = R.styleable.ProfileMenuItemView;
        public static final int[] ValidateEditText = R.styleable.ValidateEditText;
        public static final int[] PriceLayout = R.styleable.PriceLayout;
        public static final int[] RoundLayout = R.styleable.RoundLayout;
        public static final int[] TravelExtra = R.styleable.TravelExtra;
        public static final int[] PagerSlidingTabStrip = R.styleable.PagerSlidingTabStrip;
        public static final int[] IxtabexSnackbarContentLayout = R.styleable.IxtabexSnackbarContentLayout;

        private ViewStyleables() {
        }
    }

    public static final class styleable {
        public static final int[] ParallaxScroll = R.styleable.ParallaxScroll;
        public static final int[] NumberPicker = R.styleable.NumberPicker;
        public static final int[] SeasonalFlightView = R.styleable.SeasonalFlightView;

        private styleable() {
        }
    }
}
