/*
 * Connects an AncillaryTotalBar's title and price views to its fields by resource id, then clears
 * both fields on unbind so the bar no longer holds its child views.
 */
package com.ixtabex.core.view.custom.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class AncillaryTotalBar$$ViewBinder<T extends AncillaryTotalBar> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at once if the id is not under source, and names the quoted field
        // in the error; castView then converts the view to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.base_total_title, "field 'totalTitle'");
        target.totalTitle = finder.castView(view, R.id.base_total_title, "field 'totalTitle'");
        view = finder.findRequiredView(source, R.id.base_sub_total_price, "field 'priceView'");
        target.priceView = finder.castView(view, R.id.base_sub_total_price, "field 'priceView'");
    }

    @Override
    public void unbind(final T target) {
        target.totalTitle = null;
        target.priceView = null;
    }
}
