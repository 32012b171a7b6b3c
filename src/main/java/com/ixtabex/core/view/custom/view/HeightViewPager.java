package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.WrappingViewPager;

/**
 * Pager of the trip's travel extras; it takes the height of its tallest page.
 */
public class HeightViewPager extends WrappingViewPager {

    public HeightViewPager(@NonNull Context context) {
        super(context);
    }

    public HeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
