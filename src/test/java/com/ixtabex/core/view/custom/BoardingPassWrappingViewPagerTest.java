package com.ixtabex.core.view.custom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoardingPassWrappingViewPagerTest {

    @Test
    public void heightFollowsTallestChildUnlessExact() {
        BoardingPassWrappingViewPager pager =
                new BoardingPassWrappingViewPager(ApplicationProvider.getApplicationContext(), null);
        View pass = new View(pager.getContext());
        pass.setMinimumHeight(120);
        pager.addView(pass);

        pager.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(120, pager.getMeasuredHeight());

        pager.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(80, MeasureSpec.EXACTLY));
        assertEquals(80, pager.getMeasuredHeight());
    }
}
