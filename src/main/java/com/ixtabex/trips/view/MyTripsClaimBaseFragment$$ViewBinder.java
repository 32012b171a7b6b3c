/*
 * Connects the claim fragment's layout to its fields and click handlers. bind looks up each
 * required view in the source by id, casts it into the matching field of the target, and puts
 * debounced click listeners on the submit and help views that forward to the target's handler
 * methods. unbind clears the three view fields, while the listeners stay on the views. The binder
 * for the unlisted-trip fragment extends this one and calls both methods through super before
 * handling its own views.
 */
package com.ixtabex.trips.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public class MyTripsClaimBaseFragment$$ViewBinder<T extends MyTripsClaimBaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error ButterKnife raises when the id is missing
        // from the bound layout, so every layout bound with this binder must contain all five ids.
        view = finder.findRequiredView(source, R.id.avios_username_view, "field 'aviosUsernameView'");
        target.aviosUsernameView = finder.castView(view, R.id.avios_username_view, "field 'aviosUsernameView'");
        view = finder.findRequiredView(source, R.id.aerclub_number_view, "field 'aerClubNumberView'");
        target.aerClubNumberView = finder.castView(view, R.id.aerclub_number_view, "field 'aerClubNumberView'");
        view = finder.findRequiredView(source, R.id.ticket_number_edit_view, "field 'ticketNumberEditView'");
        target.ticketNumberEditView = finder.castView(view, R.id.ticket_number_edit_view, "field 'ticketNumberEditView'");
        view = finder.findRequiredView(source, R.id.avios_submit_btn, "method 'onSubmitBtnClicked'");
        // The debouncing listener drops taps that arrive before the previous click has been
        // handled, so a quick double tap calls onSubmitBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onSubmitBtnClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.what_this_view, "method 'onWhatThisClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onWhatThisClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here, and the click listeners set in bind remain on the
        // views.
        target.aviosUsernameView = null;
        target.aerClubNumberView = null;
        target.ticketNumberEditView = null;
    }
}
