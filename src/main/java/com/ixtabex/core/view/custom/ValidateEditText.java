/*
 * An EditText that checks its text against a chain of BaseValidator rules and reports the
 * resulting error message either to an ErrorListener or through setError. A styled attribute can
 * start the chain with a default chain. The chain can be extended at the front with
 * prependValidator or at the end with addValidator, or replaced with setValidator. The view also
 * drops autofill when autofill is switched off and no hints are set, forwards accepted autofill
 * values to a listener, and disables suggestions. When a FloatLabelView is the focus listener, its
 * own focus listener is returned instead.
 */
package com.ixtabex.core.view.custom;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.autofill.AutofillValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.ixtabex.AppStyleables;
import com.ixtabex.core.validation.BaseValidator;
import com.ixtabex.core.validation.DefaultValidationChain;
import com.ixtabex.core.view.custom.view.FloatLabelView;

/**
 * Extended autofill {@link android.widget.EditText}, that uses field validators
 */
public class ValidateEditText extends AppCompatEditText {

    /**
     * Used to modify and/or extend behavior in autofill
     */
    public interface OnAutofillValueListener {
        void onAutofillValue(AutofillValue value);
    }

    public interface ErrorListener {
        void onError(@Nullable String errMsg);
    }

    private BaseValidator validator;
    private ErrorListener errorListener;

    private OnAutofillValueListener autofillListener;

    /**
     * Unlike the other constructors, this one reads no attributes, so no default validator is
     * installed.
     */
    public ValidateEditText(Context context) {
        super(context, null);
    }


    public ValidateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public ValidateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);

    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Index 0 of the styleable array is the default-validation switch. A missing attribute
        // means off.
        boolean enableDefaultValidation = context.getTheme().obtainStyledAttributes(attrs, AppStyleables.ViewStyleables.ValidateEditText, 0, 0).getBoolean(0, false);
        if (enableDefaultValidation) {
            validator = new DefaultValidationChain();
        }
    }

    /**
     * A listener, when set, replaces the built-in setError display entirely.
     */
    private void setTextError(String errMsg) {
        if (errorListener != null) {
            errorListener.onError(errMsg);
        } else {
            setError(errMsg);
        }
    }

    @Override
    public void autofill(AutofillValue value) {
        // Drops the value when autofill is marked not important and no hints exist. In that case
        // the autofill listener is not called either.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                getImportantForAutofill() == IMPORTANT_FOR_AUTOFILL_NO &&
                (getAutofillHints() == null || getAutofillHints().length == 0)) {
            return;
        }
        super.autofill(value);
        if (autofillListener != null) {
            autofillListener.onAutofillValue(value);
        }
    }

    public void setAutofillValueListener(@Nullable OnAutofillValueListener listener) {
        this.autofillListener = listener;
    }

    public void prependValidator(@Nullable BaseValidator rule) {
        // The new rule becomes the head: chain B plus rule A gives A then B. A null rule goes to
        // the else branch and clears the chain.
        if (validator != null && rule != null) {
            rule.append(validator);
            validator = rule;
        } else {
            validator = rule;
        }
    }

    public void addValidator(@Nullable BaseValidator rule) {
        // Appends to the end of the chain. With no chain yet, the rule becomes the whole chain.
        if (validator != null) {
            validator.append(rule);
        } else {
            validator = rule;
        }
    }

    public boolean addValidatorAndValidate(@Nullable BaseValidator rule) {
        addValidator(rule);
        // Validates the whole chain, not only the added rule, and shows any error.
        return validateAndShow();
    }

    protected int getErrorStringId() {
        // Reached only from a failed validation, when validator is non-null.
        return validator.getErrorCode();
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }


    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    @Override
    public OnFocusChangeListener getOnFocusChangeListener() {
        OnFocusChangeListener focusChangeListener = super.getOnFocusChangeListener();

        // Returns the FloatLabelView's own focus listener rather than the FloatLabelView itself.
        if (focusChangeListener instanceof FloatLabelView) {
            return ((FloatLabelView) focusChangeListener).getOnFocusChangeListener();
        }

        return focusChangeListener;
    }

    /**
     * Replaces the current validator; null disables validation.
     */
    public void setValidator(BaseValidator validator) {
        this.validator = validator;
    }

    /**
     * Only checks validator if not null.
     *
     * @return true if there is no validator or tested field is valid
     */
    public boolean isValid() {
        return isValidWithPrefix(null);
    }

    public boolean isValidWithPrefix(String prefix) {
        boolean valid = true;
        // Checks silently: no error is shown and the validator is not reset.
        if (validator != null) {
            valid = validator.validateWith(getText().toString(), prefix);
        }

        return valid;
    }

    public boolean validateAndShow() {
        // Uses an empty prefix, whereas isValid passes null.
        return validateAndShowWithPrefix("");
    }

    /**
     * Validates with the given validator instead of the one from the layout, and shows its error.
     */
    public boolean validateAndShowWith(BaseValidator validator) {
        // Replaces the existing chain, including any default or added rules, and it stays replaced
        // after this call.
        setValidator(validator);
        return validateAndShow();
    }

    public boolean validateAndShowWithPrefix(String prefix) {

        boolean valid = true;
        // A valid result shows nothing and does not clear an error shown earlier.
        if (validator != null) {
            valid = validator.validateWith(getText().toString(), prefix);
            if (!valid) {
                // Message args, when present, fill the error string's format placeholders: args
                // {8} on a string with one %d placeholder put 8 into the message.
                Object[] args = validator.getMessageArgs();
                if (args != null && args.length > 0) {
                    setTextError(getResources().getString(getErrorStringId(), args));
                } else {
                    setTextError(getResources().getString(getErrorStringId()));
                }
                // Reset runs only after a failure, once the error id and args have been read.
                validator.reset();
            }
        }

        return valid;
    }
}
