/*
 * Binds the icon and text switcher of a ButtonCheckBox to its fields and routes clicks on either
 * child to the box's onClick. Tapping the icon or the label therefore toggles the same state as
 * tapping the box itself.
 */
package com.ixtabex.core.view.custom.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtabex.mobile.R;

public class ButtonCheckBox$$ViewBinder<T extends ButtonCheckBox> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.button_checkbox_icon, "field 'iconView' and method 'onClick'");
        target.iconView = finder.castView(view, R.id.button_checkbox_icon, "field 'iconView'");
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // has run, so rapid repeated taps are counted once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.button_checkbox_text, "field 'textSwitcher' and method 'onClick'");
        target.textSwitcher = finder.castView(view, R.id.button_checkbox_text, "field 'textSwitcher'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(final T target) {
        // Only the fields are cleared here; the click listeners set in bind stay on the child
        // views.
        target.iconView = null;
        target.textSwitcher = null;
    }
}
