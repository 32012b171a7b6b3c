/*
 * Dialog fragment with four counters, for adults, young adults, children and infants, that caps
 * the party at six and infants at adults plus young adults. Starting counts come from the fragment
 * arguments. Every stepper change re-runs onValueChanged, which recomputes each stepper's limits,
 * and hitting a limit shows a snackbar naming the cap that applies. The counts are copied into a
 * Bundle at start and on done, and onDismiss hands that Bundle to the callback with RESULT_CODE.
 */
package com.ixtabex.core.view.custom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.mobile.R;
import com.ixtabex.search.callback.FragmentResultCallback;

public class PassengerEditDialog extends DialogFragment implements StepperView.OnValueChangedListener,
    StepperView.OnLimitReachedListener {

    /**
     * Code sent with the result; the four KEY_ constants name both the argument entries and the
     * result entries.
     */
    public static final int RESULT_CODE = 988;
    public final static String KEY_ADULT = "adult";
    public final static String KEY_YOUNG_ADULT = "young_adult";
    public final static String KEY_CHILDREN = "children";
    public final static String KEY_INFANT = "infant";

    private StepperView adultStepper;
    private StepperView youngAdultStepper;
    private StepperView childrenStepper;
    private StepperView infantStepper;

    private View.OnClickListener doneClickListener = view -> onDoneClicked();
    private FragmentResultCallback callback;
    /**
     * Filled by collectResult, first in onViewCreated and again on done, so a dismissal without
     * done reports the starting counts.
     */
    private Bundle resultBundle;

    private void initView(View view) {
        view.findViewById(R.id.done).setOnClickListener(doneClickListener);

        adultStepper = view.findViewById(R.id.stepper_adult);
        youngAdultStepper = view.findViewById(R.id.stepper_young_adult);
        childrenStepper = view.findViewById(R.id.stepper_children);
        infantStepper = view.findViewById(R.id.stepper_infant);

        ((TextView) view.findViewById(R.id.adult_text)).setText(R.string.adults);
        ((TextView) view.findViewById(R.id.young_adult_text)).setText(R.string.young_adults);
        ((TextView) view.findViewById(R.id.children_text)).setText(R.string.children);
        ((TextView) view.findViewById(R.id.infant_text)).setText(R.string.infants);

        adultStepper.setListener(this);
        adultStepper.setLimitListener(this);
        youngAdultStepper.setListener(this);
        youngAdultStepper.setLimitListener(this);
        childrenStepper.setListener(this);
        childrenStepper.setLimitListener(this);
        infantStepper.setListener(this);
        infantStepper.setLimitListener(this);

        // Starting caps before arguments are read; onValueChanged replaces them.
        adultStepper.setMax(6);
        youngAdultStepper.setMax(6);
        childrenStepper.setMax(1);
        infantStepper.setMax(1);
    }

    private void collectResult() {
        int adults = adultStepper.getValue();
        int youngs = youngAdultStepper.getValue();
        int children = childrenStepper.getValue();
        int infants = infantStepper.getValue();

        resultBundle = new Bundle();
        resultBundle.putInt(KEY_ADULT, adults);
        resultBundle.putInt(KEY_YOUNG_ADULT, youngs);
        resultBundle.putInt(KEY_CHILDREN, children);
        resultBundle.putInt(KEY_INFANT, infants);
    }

    private void onDoneClicked() {
        // Collects before dismissing, since onDismiss sends resultBundle to the callback.
        collectResult();
        dismissAllowingStateLoss();
    }

    /**
     * Recomputes limits from the current counts; the argument is not used. Infants may not
     * outnumber adults plus young adults. When the total is six, every max is frozen at its
     * current value; otherwise adults, young adults and children may each rise by one. Example: 2
     * adults, 0 young adults, 0 children and 1 infant total 3, giving maxes of 3, 1, 1 and 2.
     */
    @Override
    public void onValueChanged(int value) {
        int adult = adultStepper.getValue();
        int young = youngAdultStepper.getValue();
        int adultWithYoung = adult + young;
        int children = childrenStepper.getValue();
        int infant = infantStepper.getValue();

        infantStepper.setMax(adultWithYoung);

        int childrenMax = adultWithYoung + infant;
        childrenStepper.setMax(6 - childrenMax);

        int total = adultWithYoung + children + infant;

        // Example: 2 adults, 1 young adult, 1 child and 2 infants make 6, so no stepper can go up.
        if (total == 6) {
            adultStepper.setMax(adult);
            youngAdultStepper.setMax(young);
            childrenStepper.setMax(children);
            infantStepper.setMax(infant);
        } else {
            adultStepper.setMax(adult + 1);
            youngAdultStepper.setMax(young + 1);
            childrenStepper.setMax(children + 1);
        }

        // At least one adult or young adult must remain, so a zero count there restores one adult.
        if (adultWithYoung == 0) {
            adultStepper.setValue(1);
            adult = 1;
            adultWithYoung = adult + young;
        }

        // Lowers the infant count to the new cap when adults plus young adults drop below it; for
        // example, 2 infants with 1 adult become 1.
        if (adultWithYoung < infant) {
            infantStepper.setValue(adultWithYoung);
            infantStepper.setMax(adultWithYoung);
        }

        // A lone adult with no young adults cannot be lowered to zero.
        if (adult == 1 && young == 0) {
            adultStepper.setMin(1);
        } else {
            adultStepper.setMin(0);
        }
    }

    /**
     * Picks the warning by cause: a full party of six shows the passenger limit; otherwise,
     * infants equal to adults plus young adults show the infant limit; any other limit shows
     * nothing.
     */
    @Override
    public void onLimitReached() {
        int adult = adultStepper.getValue();
        int young = youngAdultStepper.getValue();
        int adultWithYoung = adult + young;
        int children = childrenStepper.getValue();
        int infant = infantStepper.getValue();

        int total = adultWithYoung + children + infant;

        if (total == 6) {
            showLimitWarning(R.string.passengers_limit_warning);
        } else {
            if (infantStepper.getValue() == adultStepper.getValue() + youngAdultStepper.getValue()) {
                showLimitWarning(R.string.infants_limit_warning);
            }
        }
    }

    private void showLimitWarning(int message) {
        SnackbarHelper.showMessage(null, message, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.passenger_edit_dialog, container, false);
        // The inflated layout is returned; the result of the super call is not used.
        super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Steppers are bound and given listeners before the arguments set their values, and
        // collectResult runs last so the Bundle holds the loaded counts.
        initView(view);
        readArgs();
        collectResult();
    }

    private void readArgs() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(KEY_ADULT)) {
                int value = args.getInt(KEY_ADULT);
                adultStepper.setValue(value);
            }

            if (args.containsKey(KEY_YOUNG_ADULT)) {
                int value = args.getInt(KEY_YOUNG_ADULT);
                // Each incoming count sets its stepper's max before the value itself, replacing
                // that stepper's starting cap from initView; adults keep the starting cap of six.
                youngAdultStepper.setMax(value);
                youngAdultStepper.setValue(value);
            }

            if (args.containsKey(KEY_CHILDREN)) {
                int value = args.getInt(KEY_CHILDREN);
                childrenStepper.setMax(value);
                childrenStepper.setValue(value);
            }

            if (args.containsKey(KEY_INFANT)) {
                int value = args.getInt(KEY_INFANT);
                infantStepper.setMax(value);
                infantStepper.setValue(value);
            }

            // One pass recomputes every limit from the loaded counts.
            onValueChanged(0);
        } else {
            // Without arguments the dialog starts with one adult.
            adultStepper.setValue(1);
        }
    }

    public void setCallback(FragmentResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Every dismissal, through done or otherwise, reports the last collected Bundle when a
     * callback is set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onFragmentResult(resultBundle, RESULT_CODE);
        }
        super.onDismiss(dialog);
    }
}
