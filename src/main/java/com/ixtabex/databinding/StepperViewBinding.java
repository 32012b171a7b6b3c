/*
 * Binds stepper_view, a LinearLayout with a minus button, a plus button and a value TextView.
 * Construction always passes through bind, which looks up the three children in the order minus,
 * plus, value. It returns a holder only when all three exist, and otherwise throws naming the
 * first id it could not find. The holder adds no behaviour of its own; callers wire clicks and
 * text through the public fields.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class StepperViewBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    /**
     * Both stepper buttons are AppCompatImageButton, so a plain Button or ImageButton under these
     * ids would not satisfy the typed lookup.
     */
    @androidx.annotation.NonNull
    public final AppCompatImageButton stepperMinus;
    @androidx.annotation.NonNull
    public final AppCompatImageButton stepperPlus;
    @androidx.annotation.NonNull
    public final TextView stepperValue;
    private StepperViewBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull AppCompatImageButton stepperMinus, @androidx.annotation.NonNull AppCompatImageButton stepperPlus, @androidx.annotation.NonNull TextView stepperValue) {
        this.rootView = rootView;
        this.stepperMinus = stepperMinus;
        this.stepperPlus = stepperPlus;
        this.stepperValue = stepperValue;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static StepperViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Builds a detached stepper; the caller is responsible for adding getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StepperViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The stepper is inflated unattached so that getRoot returns the LinearLayout; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.stepper_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StepperViewBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.stepper_minus;
            AppCompatImageButton stepperMinus = ViewBindings.findChildViewById(rootView, id);
            if (stepperMinus == null) {
                break missingId;
            }
            id = R.id.stepper_plus;
            // Reaching this line means stepper_minus was found; a failure here leaves id as
            // stepper_plus for the message.
            AppCompatImageButton stepperPlus = ViewBindings.findChildViewById(rootView, id);
            if (stepperPlus == null) {
                break missingId;
            }
            id = R.id.stepper_value;
            TextView stepperValue = ViewBindings.findChildViewById(rootView, id);
            if (stepperValue == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout, and all three child
            // references are known to be non-null at this point.
            return new StepperViewBinding((LinearLayout) rootView, stepperMinus, stepperPlus,
                    stepperValue);
        }
        // For example, with minus and plus present but no value view, id is stepper_value and that
        // name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
