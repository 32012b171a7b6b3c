package viewholder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.utils.FlightSegmentView;
import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.core.view.custom.layout.MultiStopFlightCardView;
import com.ixtabex.core.view.custom.layout.ViewBindingLayout;
import com.ixtabex.databinding.CheckInFlightSummaryItemHolderBinding;
import com.ixtabex.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Check-in journey row: the journey header, one card per segment (a stop-over line with its
 * duration before every segment after the first), the add button and the status texts.
 */
public class JourneyViewHolder extends RecyclerView.ViewHolder {

    public final HeaderFlightCard journeySummary;
    public final ImageView addButton;
    public final View statusContainer;
    public final TextView statusTitle;
    public final TextView statusMessage;

    /**
     * Index i holds the card of segment i.
     */
    public final List<FlightSegmentView> segmentViews = new ArrayList<>();

    /**
     * Keyed by segment index; segment 0 has no stop-over line.
     */
    public final SparseArray<TextView> stopOverDurations = new SparseArray<>();

    public JourneyViewHolder(final CheckInFlightSummaryItemHolderBinding binding, final int segments) {
        super(binding.getRoot());
        journeySummary = binding.holderHeader;
        addButton = binding.addButton;
        statusContainer = binding.overlayLayout;
        statusTitle = binding.statusText;
        statusMessage = binding.subStatusText;

        for (int segment = 0; segment < segments; segment++) {
            final FlightSegmentView segmentView;
            if (segment != 0) {
                final View stopOverLine = LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.stop_over_line, (ViewGroup) itemView, false);
                stopOverDurations.put(segment, (TextView) stopOverLine.findViewById(R.id.search_flight_stop_over_time));
                binding.holderGroup.addView(stopOverLine);
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stopOverLine.getLayoutParams();
                layoutParams.topMargin = itemView.getResources().getDimensionPixelSize(R.dimen.default_margin);
                stopOverLine.setLayoutParams(layoutParams);
                segmentView = new MultiStopFlightCardView(itemView.getContext());
            } else {
                segmentView = new ViewBindingLayout(itemView.getContext());
            }
            segmentViews.add(segmentView);
            binding.holderGroup.addView(segmentView);
        }
    }
}
