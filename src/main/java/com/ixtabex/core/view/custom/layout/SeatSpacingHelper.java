/*
 * Pads a list of seat views with empty spacer views so the list has an even length, and switches
 * icons on at alternating positions. addSpacers does nothing unless the list has an odd, non-zero
 * size. In that case it inserts a spacer wherever a journey has fewer air segments than the next,
 * then appends one if the count is still odd. When updateAlternateIcons runs on a padded list,
 * spacers count toward each view's position.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ixtabex.network.model.AirJourney;

import java.util.List;

public class SeatSpacingHelper {

    public static void addSpacers(@NonNull final Context context,
                                  @NonNull final List<View> seatViews,
                                  @NonNull final List<AirJourney> airJourneys) {
        if (seatViews.size() > 0 && seatViews.size() % 2 != 0) {
            for (int i=1; i<airJourneys.size(); i++) {
                final AirJourney firstJourney = airJourneys.get(i-1);
                final AirJourney secondJourney = airJourneys.get(i);
                // Inserting at index i shifts every later view one place right. With three views
                // and segment counts 1, 2, 2, a spacer goes in at index 1, giving four views, so
                // nothing is appended; with counts 2, 1, 1 nothing is inserted and one spacer is
                // appended.
                if (firstJourney.getAirsegments().size()
                        < secondJourney.getAirsegments().size()) {
                    seatViews.add(i, createSpacerView(context));
                }
            }
            if (seatViews.size()%2 != 0) {
                seatViews.add(createSpacerView(context));
            }
        }
    }

    @NonNull
    private static View createSpacerView(@NonNull Context context) {
        final ViewGroup emptySpacer = new FrameLayout(context);
        final FrameLayout.LayoutParams layoutParams
                = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        emptySpacer.setLayoutParams(layoutParams);
        return emptySpacer;
    }

    public static void updateAlternateIcons(@NonNull final List<View> seatViews) {
        for (int i=0; i<seatViews.size(); i++) {
            final View seatViewLayout = seatViews.get(i);
            if (seatViewLayout instanceof EssentialItemView) {
                final EssentialItemView seatView = (EssentialItemView)seatViewLayout;
                // True at indices 0, 2, 4 and so on; views that are not EssentialItemView, such as
                // spacers, are skipped but still occupy an index.
                final boolean odd = (i%2) == 0;
                seatView.setIconVisibility(odd);
            }
        }
    }

}
