/*
 * Binds the time_picker_with_steps layout to two NumberPicker fields, hour and minute. Unlike the
 * other bindings, its root is the parent passed to inflateInto: the layout is inflated straight
 * into that parent, and bind then searches the parent's descendants. For that reason the root is
 * typed only as View.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * View binding for the time_picker_with_steps layout.
 */
public final class TimePickerWithStepsBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final NumberPicker hour;

    @NonNull
    public final NumberPicker minute;

    private TimePickerWithStepsBinding(@NonNull View rootView, @NonNull NumberPicker hour,
            @NonNull NumberPicker minute) {
        this.rootView = rootView;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerWithStepsBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation does not stop a null at run time, so a null parent fails here with the
        // message "parent" before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. The layout's own root is
        // not kept, so bind works from parent instead.
        inflater.inflate(R.layout.time_picker_with_steps, parent);
        return bind(parent);
    }

    @NonNull
    public static TimePickerWithStepsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.hour;
        NumberPicker hour = ViewBindings.findChildViewById(rootView, id);
        if (hour != null) {
            id = R.id.minute;
            NumberPicker minute = ViewBindings.findChildViewById(rootView, id);
            if (minute != null) {
                return new TimePickerWithStepsBinding(rootView, hour, minute);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
