package com.ixtabex.core.view.custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.view.adapter.FareAdapter;
import com.ixtabex.core.model.JourneyInfo;

/**
 * Horizontal row of the fares of one journey, one column per fare, shown by a FareAdapter.
 */
public class FaresPicker extends RecyclerView {

    private final FareAdapter fareAdapter = new FareAdapter();

    public FaresPicker(@NonNull Context context) {
        this(context, null);
    }

    public FaresPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaresPicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(fareAdapter);
    }

    /**
     * Margins of the row in its list; the fare columns share the width that is left.
     */
    public void setHorizontalMargins(int leftMargin, int rightMargin) {
        fareAdapter.setMargins(leftMargin, rightMargin);
    }

    /**
     * A selected journey shows which of its fares is chosen.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        fareAdapter.setShowSelection(selected);
    }

    public void bindJourney(JourneyInfo journeyInfo, boolean hasDiscounts) {
        fareAdapter.setJourney(journeyInfo, hasDiscounts);
    }

    public void setOnFareClickListener(FareAdapter.FareClickListener listener) {
        fareAdapter.setOnFareClickListener(listener);
    }
}
