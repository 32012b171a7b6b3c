/*
 * Holds a title and details text, and remembers the details view's measured height.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixtabex.mobile.R;

public class TravelAncillariesView extends LinearLayout {

    private int detailsHeight;

    @Bind(R.id.review_ancillaries)
    TextView title;
    @Bind(R.id.review_ancillaries_details)
    TextView details;


    protected TravelAncillariesView(Context context) {
        super(context);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The height is taken once; a measured 0 leaves it to be taken again on the next size
        // change.
        if (detailsHeight == 0) {
            detailsHeight = details.getMeasuredHeight();
        }
    }
}
