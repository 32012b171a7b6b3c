/*
 * Abstract booking screen that inflates a titled layout with a route header, a content container
 * and a continue button. onCreateView calls initViews, which finds the views and routes continue
 * taps through a ContinueButtonGuard to the subclass's continueAction. initViews then sets the
 * button text from getContinueTextResourceId and fills the header from bookFlight. Subclasses
 * place their own views in the container with addContent and clearContent.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtabex.core.utils.ContinueButtonGuard;
import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;

public abstract class BaseTitledFragment extends BaseBookFragment {

    protected ContinueComponent continueBtn;
    protected LinearLayout contentLayout;
    protected ContinueButtonGuard enableContinueHandler;
    private TextView wayTextView;
    private TextView bookingReferenceTextView;

    /**
     * The header reads "<first segment source> to <last segment destination>" for the first
     * journey, with its PNR beside it; segments A→B and B→C show "A to C". If any guard fails,
     * both text views keep their layout text.
     */
    private void initHeader() {
        if ((bookFlight.getAirJourneys() != null)
                && !bookFlight.getAirJourneys().isEmpty()
                && (bookFlight.getAirJourneys().get(0) != null)
                && !bookFlight.getAirJourneys().get(0).getAirsegments().isEmpty()
                && bookFlight.getAirJourneys().get(0).getAirsegments().get(0).getSourceAirportName() != null) {
            final AirJourney airJourney = bookFlight.getAirJourneys().get(0);
            final StringBuilder title = new StringBuilder(airJourney.getAirsegments().get(0).getSourceAirportName())
                    .append(" to ")
                    .append(airJourney.getAirsegments().get(airJourney.getAirsegments().size() - 1).getDestinationAirportName());
            wayTextView.setText(title.toString());
            bookingReferenceTextView.setText(airJourney.getPnrRef());
        }
    }

    private void initViews(@NonNull View v) {
        wayTextView = v.findViewById(R.id.base_titled_flight_way_textview);
        bookingReferenceTextView = v.findViewById(R.id.base_titled_flight_number_textview);
        contentLayout = v.findViewById(R.id.content);
        continueBtn = v.findViewById(R.id.base_titled_continue_button);
        enableContinueHandler = new ContinueButtonGuard(continueBtn, view -> {
            continueAction();
        });
        continueBtn.setContinueButtonText(getContinueTextResourceId());

        // Runs last because it writes to the text views found above.
        initHeader();
    }

    protected abstract void continueAction();

    /**
     * Adds a view to the content layout.
     */
    public final void addContent(@NonNull final View contentView) {
        // contentLayout is assigned in onCreateView, so neither this nor clearContent may be
        // called before the view exists.
        contentLayout.addView(contentView);
    }

    public final void clearContent() {
        contentLayout.removeAllViews();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.base_titled_layout, container, false);
        setHasOptionsMenu(true);
        initViews(v);
        return v;
    }

    protected abstract int getContinueTextResourceId();
}
