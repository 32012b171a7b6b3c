/*
 * Wraps a single ValidateEditText in a Material TextInputLayout so it works either as a validated
 * text field or as a tap-to-pick list. init inflates the inner layout and reads styled attributes
 * into the edit text, the validators and the spinner settings, then wires spinner behaviour;
 * setSpinner can switch modes later. In spinner mode, clicks reach SpinnerClickListener, which
 * builds a ListView from the adapter (or from the strings and ids arrays), shows it in
 * FloatLabelDialogFragment and writes the picked item back through setSelectedObject. Validator
 * messages from the edit text come back through onError into setError, which shows them on the
 * layout and reports non-blank ones to analytics. Text and hint are saved and restored through
 * FloatLabelViewSavedState instead of through the child views' own state.
 */
package com.ixtabex.core.view.custom.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.AppStyleables;
import com.ixtabex.core.listener.GreenButtonManager;
import com.ixtabex.core.utils.CacheHelper;
import com.ixtabex.core.utils.ClickDebouncer;
import com.ixtabex.core.utils.SeasonalDestinations;
import com.ixtabex.core.utils.analytics.AnalyticsEvents;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.analytics.ComponentMessageEvent;
import com.ixtabex.core.validation.BaseValidator;
import com.ixtabex.core.validation.DefaultValidationChain;
import com.ixtabex.core.validation.RegexValidator;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.custom.ValidateEditText;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Selectable;
import com.ixtabex.search.adapter.TextIdArrayAdapter;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import kotlin.random.Random;

public class FloatLabelView extends TextInputLayout implements ValidateEditText.ErrorListener {

    /**
     * Notified only when the text is non-empty after a change; null means no one is told.
     */
    private FloatLabelValueListener valueListener;
    private View.OnClickListener onClickListener;
    /**
     * Starts as GreenButtonManager.NONE, so afterTextChanged can call it without a null check.
     */
    private GreenButtonManager greenButtonObserver = GreenButtonManager.NONE;

    /**
     * A one-space error turns on the layout's error state, while sendErrorAnalytics, which skips
     * blank messages, reports nothing for it.
     */
    private final static String SPACE = " ";

    /**
     * Attached to editText in init; only afterTextChanged does any work, once per edit.
     */
    protected final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An edit that leaves the field empty neither clears errors nor notifies
            // valueListener, so clearing the field keeps any error on screen.
            if (s.length() > 0) {
                clearErrors();
                if (valueListener != null) {
                    valueListener.onValueChanged();
                }
            }

            // Required fields refresh the green buttons on every change, including a change to
            // empty.
            if (required) {
                greenButtonObserver.updateGreenButtons();
            }
        }
    };

    protected ValidateEditText editText;
    /**
     * Labels for spinner mode when no adapter is set; SpinnerClickListener turns them into a
     * TextIdArrayAdapter together with ids.
     */
    private CharSequence[] strings;
    /**
     * Set from a styled attribute through SeasonalDestinations or through setIds; may stay null.
     */
    private int[] ids;
    /**
     * Either supplied through a setAdapter method or built from strings on the first spinner
     * click, then reused on later clicks.
     */
    private ListAdapter adapter;
    /**
     * Zero means no length filter is added; spinner mode clears the filters whatever this holds.
     */
    private int maxLength;
    /**
     * Set by a styled attribute or setRequired; when false, an empty field passes every validate
     * method.
     */
    protected boolean required = false;
    /**
     * Read by init, applyValidation, setText, setEnabled and the validate methods; change it
     * through setSpinner so the listeners and focus settings follow.
     */
    private boolean isSpinner = false;

    /**
     * Acts only when focus arrives in spinner mode, turning that into a click.
     */
    private final View.OnFocusChangeListener focusChangeListener = (view, hasFocus) -> handleFocusChange(view, hasFocus);
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    @Nullable
    private String regexPattern;
    private RegexValidator validator = null;
    private int errorStringId = 0;
    private Activity activity = null;
    /**
     * Stays -1 until an item is tapped in the dialog; setSelectedObject does not change it.
     */
    private int selectedPosition = -1;
    /**
     * Set by the dialog, the setAdapter methods, setSelectedObject, or a styled attribute that
     * indexes into strings.
     */
    private Object selectedObject;
    /**
     * Replaced by a fresh ListView on each spinner click.
     */
    private ListView listView;

    /**
     * Each constructor passes R.attr.floatLabelViewStyle to the superclass as its default style
     * attribute. The Activity is found before init because the spinner listener created there
     * captures it.
     */
    public FloatLabelView(Context context) {
        super(context, null, R.attr.floatLabelViewStyle);
        activity = findActivity(context);
        init(null, 0);
    }

    public FloatLabelView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.floatLabelViewStyle);
        activity = findActivity(context);
        init(attrs, 0);
    }

    /**
     * defStyle does not reach the superclass; init uses it as the default style attribute when
     * reading the FloatLabelView attributes.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FloatLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, R.attr.floatLabelViewStyle);
        activity = findActivity(context);
        init(attrs, defStyle);
    }

    /**
     * Adds a RegexValidator only for a non-spinner field with a non-empty pattern. The
     * errorStringId message goes onto the validator held in the field, so it is skipped when no
     * pattern ever created one.
     */
    private void applyValidation() {
        if (!isSpinner) {
            if (!TextUtils.isEmpty(regexPattern)) {
                this.validator = new RegexValidator(regexPattern, R.string.regex_message);
                editText.addValidator(validator);
            }
        }
        // errorStringId is 0 when the attribute is unset and -1 when it did not resolve; the > 0
        // test ignores both.
        if (validator != null && errorStringId > 0) {
            validator.setDefaultMessageId(errorStringId);
        }
    }

    /**
     * Linear search. The position found in the sorted attribute array is the index the TypedArray
     * uses for that attribute.
     */
    private int indexOf(final int[] input, final int value) {
        for (int i = 0; i < input.length; i++) {
            if (input[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Runs only on API 26 and above, where the edit text has autofill setters; on older versions
     * it does nothing.
     */
    private void applyAutofillHints(AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final int[] autofillAttrs = new int[]{android.R.attr.autofillHints, android.R.attr.importantForAutofill};
            // obtainStyledAttributes expects the attribute ids in ascending order, so the array is
            // sorted first and each position is then looked up with indexOf rather than assumed.
            Arrays.sort(autofillAttrs);
            final TypedArray a = getContext().obtainStyledAttributes(attrs, autofillAttrs);
            final int autofillHintsIndex = indexOf(autofillAttrs, android.R.attr.autofillHints);
            if (autofillHintsIndex != -1 && a.peekValue(autofillHintsIndex) != null) {
                String autofillHint;
                CharSequence[] autofillHints = null;
                final int autofillHintType = a.getType(autofillHintsIndex);
                // A reference may name a string array or a single string. getTextArray is tried
                // first, and a NotFoundException falls back to reading one string from the same
                // resource id.
                if (autofillHintType == TypedValue.TYPE_REFERENCE) {
                    final int identifier = a.getResourceId(autofillHintsIndex, 0);
                    try {
                        autofillHints = a.getTextArray(autofillHintsIndex);
                        autofillHint = null;
                    } catch (Resources.NotFoundException e) {
                        autofillHint = getResources().getString(identifier);
                    }
                } else {
                    autofillHint = a.getString(autofillHintsIndex);
                }

                // Both stay null only when the attribute is present but yields no value, and that
                // case throws instead of quietly setting no hints.
                if (autofillHints == null && autofillHint == null) {
                    throw new IllegalArgumentException("Could not resolve autofillHints");
                }
                // A single string is split on commas and each piece trimmed; for example
                // "emailAddress, username" becomes ["emailAddress", "username"].
                final CharSequence[] splitHints = autofillHints == null ? autofillHint.split(",") : autofillHints;
                final String[] autofillHintsStrings = new String[splitHints.length];
                int length = splitHints.length;
                for (int i = 0; i < length; i++) {
                    autofillHintsStrings[i] = splitHints[i].toString().trim();
                }
                editText.setAutofillHints(autofillHintsStrings);
            }
            final int importantForAutofillIndex = indexOf(autofillAttrs, android.R.attr.importantForAutofill);
            // Applied only when the attribute is actually set; otherwise editText keeps its own
            // default.
            if (importantForAutofillIndex != -1 && a.peekValue(importantForAutofillIndex) != null) {
                editText.setImportantForAutofill(a.getInt(importantForAutofillIndex, View.IMPORTANT_FOR_AUTOFILL_AUTO));
            }
            // Recycled after both lookups, so the TypedArray must not be read past this point.
            a.recycle();
        }
    }

    /**
     * In spinner mode, text equal to the hint (ignoring case) clears the field so the hint shows
     * as the empty placeholder rather than as a value. For example, hint "Country" with text
     * "country" leaves the field empty. Any other text, null included, goes straight to editText.
     */
    public final void setText(CharSequence text) {
        CharSequence hint = editText.getHint();
        if (isSpinner && text != null && hint != null && text.toString().equalsIgnoreCase(hint.toString())) {
            editText.setText(null);
        } else {
            editText.setText(text);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOnTextTouchListener(View.OnTouchListener listener) {
        editText.setOnTouchListener(listener);
    }

    public void setValidator(final BaseValidator validator) {
        editText.setValidator(validator);
    }

    public void attachValidator(final BaseValidator validator) {
        editText.addValidator(validator);
    }

    /**
     * Rewrites the whole text, which runs textWatcher, and moves the cursor to the end. getText,
     * validateAndTrim and validateSelf all call it.
     */
    protected void trimText() {
        editText.setText(editText.getText().toString().trim());
        editText.setSelection(editText.getText().length());
    }

    @SuppressWarnings("UnusedDeclaration")
    public boolean isValid() {
        // Checks only that a required field has some text; it does not run the attached
        // validators.
        return !required || editText.getText().length() > 0;
    }

    public boolean isEmptyText() {
        // Goes through toString, which trims, so a field holding only spaces counts as empty.
        return TextUtils.isEmpty(toString());
    }

    @SuppressWarnings("PMD.AvoidAccessibilityAlteration")
    private void handleFocusChange(final View view, final boolean hasFocus) {
        // A spinner field that gains focus behaves as if tapped, so moving focus with the keyboard
        // opens the picker too.
        if (hasFocus) {
            if (isSpinner) {
                callOnClick();
            }
        }
    }

    @SuppressWarnings("PMD.AvoidAccessibilityAlteration")
    private void forwardClick(final OnClickListener superListener, final View view) {
        // The listener receives this FloatLabelView rather than the tapped inner edit text, so
        // handlers see one view wherever the click landed.
        superListener.onClick(this);
    }

    /**
     * Used when entering spinner mode so a long press cannot start text selection on the read-only
     * value.
     */
    private void disableTextSelection() {
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
    }

    /**
     * Reverses disableTextSelection when setSpinner leaves spinner mode.
     */
    private void enableTextSelection() {
        editText.setLongClickable(true);
        editText.setTextIsSelectable(true);
    }

    /**
     * Maps the attribute value to a TruncateAt: 1 START, 2 MIDDLE, 3 END, 4 MARQUEE. Any other
     * value leaves the ellipsize setting unchanged.
     */
    private void setEllipsize(final int ellipsizeIndex) {
        int gravityEnum = ellipsizeIndex;

        // A negative value on a field with no key listener falls back to END; for example, -1
        // becomes 3.
        if (editText.getKeyListener() == null && gravityEnum < 0) {
            gravityEnum = 3;
        }
        switch (gravityEnum) {
            case 1:
                editText.setEllipsize(TextUtils.TruncateAt.START);
                break;
            case 2:
                editText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            case 3:
                editText.setEllipsize(TextUtils.TruncateAt.END);
                break;
            case 4:
                editText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                break;
        }
    }

    /**
     * Blank or whitespace-only errors, including the one-space spinner error, are not tracked.
     */
    private void sendErrorAnalytics(CharSequence error) {
        if (!TextUtils.isEmpty(error) && !TextUtils.isEmpty(error.toString().trim())) {
            // A positive count is used as a string resource id for the screen name; otherwise the
            // screen name stays empty.
            int idScreen = CacheHelper.Companion.getInstance().getPendingCount();
            String screen = "";
            if (idScreen > 0) {
                screen = getResources().getString(idScreen);
            }
            AnalyticsTracker.from(getContext()).trackEvent(AnalyticsEvents.OPS_MESSAGE,
                    new ComponentMessageEvent(screen, error.toString(), ComponentMessageEvent.ComponentType.INLINE,
                            true));
        }
    }

    private static int getInputTypeForNoSuggestsInput() {
        // Suggestions are turned off; on Samsung devices the visible password variation is added as well.
        return Build.MANUFACTURER.equalsIgnoreCase("Samsung")
                ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                : InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
    }

    /**
     * Must run once, from a constructor, because later methods assume editText is set. The
     * attribute loop only fills fields such as isSpinner, maxLength, regexPattern and
     * compoundDrawables; validation, input type, spinner wiring and drawables are applied after
     * it, so the loop's order does not affect them.
     */
    public void init(AttributeSet attrs, int defStyle) {
        // Error display is switched on first so setError can show messages, including the
        // one-space spinner error.
        setErrorEnabled(true);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.float_label_view_layout, this);

        // In the layout editor init stops here, so editText is never looked up and stays null.
        if (isInEditMode()) {
            return;
        }

        editText = (ValidateEditText) findViewById(R.id.validated_edit_text);
        editText.setErrorListener(this);
        editText.addTextChangedListener(textWatcher);
        editText.setSingleLine();
        editText.scrollTo(0, 0);
        // Hint animation stays off while the attributes fill in text and hint; a callback posted
        // for 200 ms later switches it back on.
        setHintAnimationEnabled(false);
        final FloatLabelView self = this;
        postDelayed(self::enableHintAnimation, 200);

        // Load attributes
        final TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                AppStyleables.ViewStyleables.FloatLabelView, defStyle, R.style.FloatLabelViewStyle);

        // Slots follow the left, top, right, bottom argument order of
        // setCompoundDrawablesWithIntrinsicBounds; unset slots stay null.
        final Drawable[] compoundDrawables = new Drawable[4];
        int errorMsgId = 0;

        // Only attributes that are actually set are visited, in the order getIndex returns them.
        int n = typedArray.getIndexCount();
        BaseValidator inputValidator = null;
        try {
            for (int i = 0; i < n; ++i) {
                int attrResId = typedArray.getIndex(i);

                switch (attrResId) {
                    case 0:
                        editText.setEnabled(typedArray.getBoolean(attrResId, true));
                        break;
                    case 1:
                        editText.setTextColor(typedArray.getColorStateList(attrResId));
                        break;
                    case 2:
                        setEllipsize(typedArray.getInt(attrResId, 0));
                        break;
                    case 3:
                        // Once read, these values can be picked by index in the selection case
                        // further down.
                        strings = typedArray.getTextArray(attrResId);
                        break;
                    case 5:
                        editText.setFocusable(typedArray.getBoolean(attrResId, true));
                        break;
                    case 6:
                        final int nextId = typedArray.getResourceId(attrResId, 0);
                        editText.setNextFocusRightId(nextId);
                        break;
                    case 7:
                        final int downId = typedArray.getResourceId(attrResId, 0);
                        editText.setNextFocusDownId(downId);
                        break;
                    case 8:
                        editText.setText(typedArray.getString(attrResId));
                        break;
                    case 9:
                        setHint(typedArray.getString(attrResId));
                        setContentDescription(typedArray.getString(attrResId));
                        break;
                    case 11:
                        // Falls back to the R.integer.max_text_length resource when the attribute
                        // holds no integer.
                        maxLength = typedArray.getInt(attrResId,
                                getResources().getInteger(R.integer.max_text_length));
                        break;

                    case 12:
                        compoundDrawables[1] = typedArray.getDrawable(attrResId);
                        break;
                    case 13:
                        compoundDrawables[3] = typedArray.getDrawable(attrResId);
                        break;
                    // Two attribute cases fill the left slot and two fill the right; when both of
                    // a pair are set, the one read later wins.
                    case 14:
                    case 19:
                        compoundDrawables[0] = typedArray.getDrawable(attrResId);
                        break;
                    case 15:
                    case 20:
                        compoundDrawables[2] = typedArray.getDrawable(attrResId);
                        break;

                    case 16:
                        editText.setCompoundDrawablePadding(typedArray.getDimensionPixelSize(attrResId, 0));
                        break;
                    case 17:
                        // ORs the attribute's flags into the current input type rather than
                        // replacing it.
                        editText.setInputType(editText.getInputType() | typedArray.getInt(attrResId, 0));
                        break;

                    case 18:
                        editText.setImeOptions(typedArray.getInt(attrResId, 0));
                        break;

                    case 21:
                        final int editorId = typedArray.getResourceId(attrResId, 0);
                        editText.setId(editorId);
                        break;
                    case 22:
                        // mutate gives this view its own drawable state, so the tint list does not
                        // change other users of the same drawable resource.
                        final Drawable textBackground = typedArray.getDrawable(attrResId);
                        DrawableCompat.setTintList(textBackground.mutate(),
                                getResources().getColorStateList(R.color.edit_text_tint_list));
                        editText.setBackgroundDrawable(textBackground);
                        break;
                    case 23:
                        editText.setEnabled(typedArray.getBoolean(attrResId, true));
                        break;

                    case 24:
                        // -1 when the attribute does not resolve to a resource; the > 0 check
                        // after the loop ignores it.
                        errorMsgId = typedArray.getResourceId(24, -1);
                        break;
                    case 25:
                        ids = SeasonalDestinations.getImageResourceIds(getContext(),
                                typedArray.getResourceId(attrResId, 0));
                        break;
                    case 26:
                        isSpinner = typedArray.getBoolean(attrResId, false);
                        break;
                    case 27:
                        // Puts a password transformation on editText so its characters are masked.
                        setTransformationMethod(new PasswordTransformationMethod());
                        break;
                    case 28:
                        regexPattern = typedArray.getString(attrResId);
                        break;
                    case 29:
                        errorStringId = typedArray.getResourceId(29, -1);
                        break;
                    case 30:
                        // A required field gets a DefaultValidationChain, kept in inputValidator
                        // so that an error message read in this loop can be attached to it
                        // afterwards.
                        required = typedArray.getBoolean(30, false);

                        inputValidator = new DefaultValidationChain();
                        editText.addValidator(inputValidator);

                        break;
                    case 31:
                        // Uses the attribute as an index into strings. It only has an effect if
                        // strings was read earlier in this loop, and restoreSelectedObject fills
                        // in the text at the end of init.
                        if (strings != null) {
                            selectedObject = strings[typedArray.getInt(attrResId, 0)];
                        }
                        break;
                    default:
                        break;
                }
            }

            // Runs after the loop because applyValidation depends on isSpinner and regexPattern,
            // which the loop reads.
            applyAutofillHints(attrs);
            applyValidation();

            // A custom error message needs a chain to attach to, so an optional field that has a
            // message still gets a DefaultValidationChain here.
            if (errorMsgId > 0) {
                if (inputValidator == null) {
                    inputValidator = new DefaultValidationChain();
                    editText.addValidator(inputValidator);
                }
                inputValidator.setDefaultMessageId(errorMsgId);
            }
        } finally {
            // release the TypedArray so that it can be reused.
            typedArray.recycle();
        }

        // Suggestions are switched off for every field by ORing in the no-suggestions flag. When
        // the manufacturer check does not match, a class-text type 0x1 becomes 0x80001.
        editText.setInputType(editText.getInputType() | getInputTypeForNoSuggestsInput());

        // Spinner mode makes the text read-only and click-driven: filters are cleared, the
        // listener handles clicks and focus, focus and text selection are disabled, and a down
        // arrow replaces any right drawable.
        if (isSpinner) {
            final SpinnerClickListener onClickListener = new SpinnerClickListener(activity);
            editText.setFilters(new InputFilter[]{});

            editText.setOnClickListener(onClickListener);
            editText.setOnFocusChangeListener(focusChangeListener);

            editText.setFocusable(false);
            editText.setMovementMethod(null);
            disableTextSelection();
            setFocusable(false);

            compoundDrawables[2] = getResources().getDrawable(R.drawable.down_arrow);
            // This class's setOnClickListener replaces the edit text's listener set above with a
            // wrapper that passes this view, so SpinnerClickListener receives the FloatLabelView.
            setOnClickListener(onClickListener);
        } else {
            // Non-spinner fields get a length filter only when maxLength was set to a positive
            // value.
            if (maxLength > 0) {
                setMaxLength(maxLength);
            }
        }

        editText.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1],
                compoundDrawables[2], compoundDrawables[3]);

        // Shows a selection read from attributes now that the text view is configured.
        restoreSelectedObject();
    }

    private void restoreSelectedObject() {
        if (selectedObject != null) {
            setSelectedObject(this.selectedObject);
        }
    }

    /**
     * Trims the text and clears old errors, then validates. An optional empty field passes without
     * running validators. In spinner mode the field fails when it is empty, or when an adapter
     * exists but nothing was picked, and shows the one-space error; otherwise the edit text's
     * validators decide and display their message.
     */
    public boolean validateAndTrim() {

        trimText();
        clearErrors();

        if (!required && editText.getText().length() == 0) {
            return true;
        }

        if (isSpinner) {
            boolean ok = true;

            if (isEmptyText() || (adapter != null && selectedObject == null)) {
                ok = false;
            }

            setError(ok ? null : SPACE);
            if (!ok) {
                return false;
            }
        }

        return editText.validateAndShow();
    }

    // Use if no need to automatically apply the validator added in xml style
    public boolean validateAndTrimWith(final BaseValidator inputValidator) {
        // Skips the required and spinner checks and does not clear earlier errors; only the given
        // validator decides.
        trimText();

        return editText.validateAndShowWith(inputValidator);
    }

    /**
     * Same checks as validateAndTrim but without trimming first, so the stored text keeps any
     * surrounding spaces; the spinner emptiness test still trims through isEmptyText.
     */
    @SuppressWarnings("PMD.AvoidAccessibilityAlteration")
    public boolean validate() {
        clearErrors();

        if (!required && editText.getText().length() == 0) {
            return true;
        }

        if (isSpinner) {
            boolean ok = true;

            if (isEmptyText() || (adapter != null && selectedObject == null)) {
                ok = false;
            }

            setError(ok ? null : SPACE);
            if (!ok) {
                return false;
            }
        }

        return editText.validateAndShow();
    }

    /**
     * Trims, then asks the edit text whether its validators pass, without displaying any error.
     */
    @SuppressWarnings("PMD.AvoidAccessibilityAlteration")
    public boolean validateSelf() {
        trimText();
        return editText.isValid();
    }

    /**
     * Tags are stored on the inner edit text and read back from it.
     */
    @Override
    public Object getTag(int key) {
        return editText.getTag(key);
    }

    @Override
    public void setTag(Object tag) {
        editText.setTag(tag);
    }

    @Override
    public void setTag(int key, Object tag) {
        editText.setTag(key, tag);
    }

    public int getSelectionStart() {
        return editText.getSelectionStart();
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSelection(final int index) {
        // Out-of-range positions are clamped to the end; with 5 characters, index 9 selects
        // position 5.
        if (index <= editText.length()) {
            editText.setSelection(index);
        } else {
            editText.setSelection(editText.length());
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        if (editText != null) {
            editText.setOnEditorActionListener(l);
        }
    }

    /**
     * Trimming rewrites the text and moves the cursor to the end, so getText, which always trims,
     * has those side effects.
     */
    public Editable getEditable(boolean trims) {
        if (trims) {
            trimText();
        }
        return editText.getText();
    }

    public Editable getText() {
        return getEditable(true);
    }

    public CharSequence[] getStrings() {
        return strings;
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /**
     * Picks uniformly among the adapter's items. Kotlin's nextInt throws IllegalArgumentException
     * when the adapter is empty, because the bound must be positive.
     */
    public Object getRandomObject() {
        if (adapter == null) {
            return null;
        }
        int randomPosition = Random.Default.nextInt(adapter.getCount());
        return adapter.getItem(randomPosition);
    }

    public Drawable[] getCompoundDrawables() {
        return editText.getCompoundDrawables();
    }

    public void setFilters(InputFilter[] filters) {
        this.editText.setFilters(filters);
    }

    public void setMaxLength(final int maxLength) {
        // Replaces any filters set before with this single length filter.
        final InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        this.editText.setFilters(new InputFilter[]{lengthFilter});
    }

    public void setKeyListener(final KeyListener keyListener) {
        this.editText.setKeyListener(keyListener);
    }

    public KeyListener getKeyListener() {
        return this.editText.getKeyListener();
    }

    @Override
    public void setTypeface(Typeface tf) {
        this.editText.setTypeface(tf);
    }

    /**
     * requestFocus() ends in the overridden requestFocus(int, Rect) below, so focus actually goes
     * to the edit text.
     */
    public void focusInput() {
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    public void clearFocus() {
        this.editText.clearFocus();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // Guarded because the call can come before init has found editText; a background set that
        // early is not applied anywhere.
        if (editText != null) {
            editText.setBackgroundDrawable(drawable);
        }
    }

    public void setRequired(final boolean required) {
        this.required = required;
    }

    public void setInputType(int type) {
        this.editText.setInputType(type);
    }

    public void setTransformationMethod(TransformationMethod transformationMethod) {
        this.editText.setTransformationMethod(transformationMethod);
    }

    public void setGreenButtonBehaviorObserver(GreenButtonManager greenBehaviorObserver) {
        this.greenButtonObserver = greenBehaviorObserver;
    }

    public void setFloatLabelValueListener(FloatLabelValueListener listener) {
        this.valueListener = listener;
    }

    /**
     * An adapter already built as a TextIdArrayAdapter gets the new ids at once; other adapters
     * are left as they are.
     */
    public void setIds(@androidx.annotation.ArrayRes int[] ids) {
        this.ids = ids;
        if (adapter != null && adapter instanceof TextIdArrayAdapter) {
            ((TextIdArrayAdapter) adapter).setViewIds(ids);
        }
    }

    public int getTextLength() {
        return this.editText.length();
    }

    public void setStrings(CharSequence[] strings) {
        this.strings = strings;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public AdapterView.OnItemSelectedListener getOnItemSelectedListener() {
        return this.onItemSelectedListener;
    }

    public void removeTextWatcher(TextWatcher watcher) {
        if (editText != null) {
            editText.removeTextChangedListener(watcher);
        }
    }

    public void addValidator(BaseValidator inputValidator) {
        this.editText.addValidator(inputValidator);
    }

    public void setOuterClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void addTextWatcher(TextWatcher textWatcher) {
        if (editText != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Clears both the edit text's own error and the layout error. super.setError bypasses this
     * class's analytics hook.
     */
    public void clearErrors() {
        this.editText.setError(null);
        super.setError(null);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public boolean isSpinnerMode() {
        return isSpinner;
    }

    public void setAdapter(ListAdapter adapter) {
        setAdapterWithDefault(adapter, false);
    }

    /**
     * A null selectedObject does not clear an earlier selection; the previous text and
     * selectedObject are kept.
     */
    public void setAdapterWithSelection(ListAdapter adapter, Object selectedObject) {
        this.adapter = adapter;
        if (selectedObject != null) {
            setSelectedObject(selectedObject);
        }
    }

    /**
     * withDefault selects the first item, which needs a non-empty adapter. Otherwise
     * selectedObject is cleared but the displayed text stays as it was.
     */
    public void setAdapterWithDefault(ListAdapter adapter, boolean withDefault) {
        this.adapter = adapter;
        if (withDefault) {
            setSelectedObject(adapter.getItem(0));
        } else {
            setSelectedObject(null);
        }
    }

    public Object getSelectedObject() {
        return selectedObject;
    }

    /**
     * A null selection only clears the field. Text is set only for non-null objects, from
     * Selectable.getText when available and from toString otherwise, and it passes through
     * setText's hint rule.
     */
    public void setSelectedObject(Object selectedObject) {
        this.selectedObject = selectedObject;
        if (selectedObject != null) {
            if (selectedObject instanceof Selectable) {
                setText(((Selectable) selectedObject).getText(getContext()));
            } else {
                setText(selectedObject.toString());
            }
        }
    }

    /**
     * Switches modes after construction. applyValidation and setEnabled run first because both
     * depend on isSpinner, and setText reapplies the hint rule to the current text. Leaving
     * spinner mode undoes the spinner wiring from init, reapplies maxLength because spinner mode
     * cleared the filters, and removes the right drawable.
     */
    public void setSpinner(boolean isSpinner) {
        this.isSpinner = isSpinner;
        applyValidation();
        setEnabled(isEnabled());
        setText(editText.getText());
        // Starts from the current drawables so that only the right slot changes.
        Drawable[] drawables = this.editText.getCompoundDrawables();
        if (isSpinner) {
            final SpinnerClickListener onClickListener = new SpinnerClickListener(activity);
            editText.setFilters(new InputFilter[]{});

            editText.setOnClickListener(onClickListener);
            editText.setOnFocusChangeListener(focusChangeListener);

            editText.setFocusable(false);
            editText.setMovementMethod(null);
            disableTextSelection();
            setFocusable(false);

            drawables[2] = getResources().getDrawable(R.drawable.down_arrow);
            setOnClickListener(onClickListener);
        } else {
            editText.setOnClickListener(null);
            editText.setOnFocusChangeListener(null);

            editText.setFocusable(true);
            enableTextSelection();
            setFocusable(true);
            setOnClickListener(null);
            if (maxLength > 0) {
                setMaxLength(maxLength);
            }
            drawables[2] = null;
        }

        editText.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        if (editText != null) {
            editText.setOnFocusChangeListener(l);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // A null listener clears only this layout's listener; the edit text keeps whatever
        // listener it had.
        if (l != null) {
            final OnClickListener superListener = l;
            final FloatLabelView self = this;
            final OnClickListener myOwnListener = (view) -> self.forwardClick(superListener, view);
            editText.setOnClickListener(myOwnListener);
        }
        super.setOnClickListener(l);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (editText != null) {
            editText.setEnabled(enabled);
            // Spinner fields keep the focus settings spinner mode gave them; only plain fields
            // follow the enabled state.
            if (!isSpinner) {
                setFocusable(enabled);
                setFocusableInTouchMode(enabled);
                editText.setFocusable(enabled);
                editText.setFocusableInTouchMode(enabled);
            }
        }
    }

    @Override
    public String toString() {
        // Returns trimmed text; isEmptyText relies on this.
        return editText.getText().toString().trim();
    }

    /**
     * Child views such as editText neither save nor restore their own state; text and hint travel
     * only through FloatLabelViewSavedState.
     */
    @Override
    protected void dispatchSaveInstanceState(final SparseArray<Parcelable> container) {
        // Child view state is not saved.
    }

    @Override
    protected void dispatchRestoreInstanceState(final SparseArray<Parcelable> container) {
        // Child view state is not restored.
    }

    @Override
    public Parcelable onSaveInstanceState() {
        /**
         * begin boilerplate code so parent classes can save state
         */
        Parcelable superState = super.onSaveInstanceState();
        FloatLabelViewSavedState ss = new FloatLabelViewSavedState(superState);
        /**
         * end
         */
        CharSequence hint = getHint();
        // A null hint is stored as an empty string.
        String hintString = (hint == null) ? "" : hint.toString();
        FloatLabelViewSavedState.setHint(ss, hintString);
        FloatLabelViewSavedState.setText(ss, editText.getText().toString());
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        if (state instanceof FloatLabelViewSavedState) {
            FloatLabelViewSavedState ss = (FloatLabelViewSavedState) state;
            setHint(FloatLabelViewSavedState.getHint(ss));
            // Text goes straight to editText, bypassing setText's spinner hint rule, and
            // textWatcher runs for it.
            editText.setText(FloatLabelViewSavedState.getText(ss));
        }
    }

    @Override
    public void setError(@Nullable final CharSequence error) {
        // Every error, including validator messages that arrive through onError, passes through
        // here, so non-blank ones are reported to analytics.
        super.setError(error);
        sendErrorAnalytics(error);
    }

    /**
     * Resolves a string resource id and shows it like any other error.
     */
    public void setError(final int error) {
        setError(getResources().getString(error));
    }

    @Override
    public void onError(@Nullable String errorMessage) {
        setError(errorMessage);
    }

    /**
     * Walks down the chain of base contexts until it reaches an Activity; a context that is
     * neither an Activity nor a ContextWrapper gives null. Activity is itself a ContextWrapper,
     * which is why it is tested inside that branch.
     */
    public Activity findActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return findActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }

    public void setEllipsize(final TextUtils.TruncateAt value) {
        editText.setEllipsize(value);
    }

    /**
     * Opens the picking dialog in spinner mode, using the captured Activity to reach the fragment
     * manager.
     */
    public class SpinnerClickListener implements OnClickListener {
        Activity activity;

        public SpinnerClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            // When ClickDebouncer refuses, the tap is dropped, so rapid repeated taps do not open
            // several dialogs.
            if (!ClickDebouncer.tryAcquire()) {
                return;
            }

            // The outer click listener runs before the list is built, even when no dialog opens
            // afterwards.
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }

            listView = new ListView(FloatLabelView.this.getContext());

            // A supplied adapter wins. Otherwise one is built from strings and ids and stored for
            // later clicks; with neither, nothing is shown.
            if (adapter != null) {
                listView.setAdapter(adapter);
            } else if (strings != null) {
                adapter = new TextIdArrayAdapter(FloatLabelView.this.getContext(), SeasonalDestinations.toStringArray(strings), ids);
                listView.setAdapter(adapter);
            } else {
                return;
            }
            listView.setVerticalScrollBarEnabled(false);

            final FloatLabelDialogFragment dialog = FloatLabelDialogFragment.newInstance(listView);
            // A tap records the position, shows the item through setSelectedObject, reports it
            // with this FloatLabelView as the selected view, and closes the dialog.
            listView.setOnItemClickListener((parent, view1, position, id) -> {
                selectedPosition = position;
                setSelectedObject(parent.getAdapter().getItem(position));
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(parent, FloatLabelView.this, position, id);
                }
                dialog.dismiss();
            });

            // Assumes the activity is a BaseIxtaBexActivity with at least one back stack entry
            // whose name matches a fragment tag; an empty back stack gives index -1, and a missing
            // fragment gives a null, so either case fails here.
            final FragmentManager fragmentManager = ((BaseIxtaBexActivity) activity).getSupportFragmentManager();
            final FragmentManager.BackStackEntry openedEntry =
                    fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
            dialog.show(fragmentManager.findFragmentByTag(openedEntry.getName()).getChildFragmentManager(),
                    FloatLabelDialogFragment.TAG);

            // view is this FloatLabelView when the click came through the wrapped listener; its
            // window token tells the input method which window to hide the keyboard for.
            hideSoftKeyboard(view);
        }
    }

    /**
     * Looks up the input method service through the activity found at construction.
     */
    private void hideSoftKeyboard(View view) {
        final InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public interface FloatLabelValueListener {
        void onValueChanged();
    }

    /**
     * Posted from init to turn the hint animation back on once the initial setup has run.
     */
    private void enableHintAnimation() {
        this.setHintAnimationEnabled(true);
    }

    /**
     * Carries the hint and text strings alongside the superclass state.
     */
    public static class FloatLabelViewSavedState extends BaseSavedState {
        /**
         * Reads the super state, then hint and text in the order they were written.
         */
        public FloatLabelViewSavedState(Parcel source) {
            super(source);
            hint = source.readString();
            text = source.readString();
        }

        private String hint;
        private String text;

        public FloatLabelViewSavedState(Parcelable superState) {
            super(superState);
        }

        static String getHint(FloatLabelViewSavedState ss) {
            return ss.hint;
        }

        static void setHint(FloatLabelViewSavedState ss, String hint) {
            ss.hint = hint;
        }

        static String getText(FloatLabelViewSavedState ss) {
            return ss.text;
        }

        static void setText(FloatLabelViewSavedState ss, String text) {
            ss.text = text;
        }

        /**
         * Writes hint, then text; the Parcel constructor reads them in the same order, so both
         * must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(hint);
            dest.writeString(text);
        }

        /**
         * Parcelable needs this public static CREATOR field to rebuild the state from a Parcel.
         */
        public static final Parcelable.Creator<FloatLabelViewSavedState> CREATOR =
                new Parcelable.Creator<FloatLabelViewSavedState>() {
                    @Override
                    public FloatLabelViewSavedState createFromParcel(Parcel in) {
                        return new FloatLabelViewSavedState(in);
                    }

                    @Override
                    public FloatLabelViewSavedState[] newArray(int size) {
                        return new FloatLabelViewSavedState[size];
                    }
                };
    }


    /**
     * Shows a ListView as the content of an AlertDialog.
     */
    public static class FloatLabelDialogFragment extends DialogFragment {
        public static final String TAG = "FloatLabelDialog";
        /**
         * Static, so newInstance can hand the list to onCreateDialog; each dialog shows the list
         * from the most recent newInstance call.
         */
        private static ListView mLocationList;

        public static FloatLabelDialogFragment newInstance(ListView list) {
            FloatLabelDialogFragment frag = new FloatLabelDialogFragment();
            mLocationList = list;
            return frag;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // By the time the dialog is built, SpinnerClickListener has already given the list its
            // adapter and item click handler.
            builder.setView(mLocationList);

            // Create the AlertDialog object and return it
            return builder.create();
        }
    }
}
