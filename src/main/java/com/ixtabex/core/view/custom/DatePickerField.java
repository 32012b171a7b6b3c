/*
 * Abstract base that turns a FloatLabelView into a tap target opening a DateTimePickerDialog. A
 * tap runs the caller's runnable, clears the field's error and builds the dialog from the hook
 * methods. Subclasses supply the result listener and both bounds, and may override parsing,
 * warning messages and layout flags. Once shown, the dialog's positive button text is restyled in
 * bold.
 */
package com.ixtabex.core.view.custom;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.ixtabex.core.utils.ClickDebouncer;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

import java.util.Date;

public abstract class DatePickerField {

    public static void emptyHook() {
    }

    //noinspection unused
    private static void emptyStaticHook() {
    }

    public final void bindDatePicker(final FloatLabelView viewDate) {
        attachClickListener(viewDate, new NoOpRunnable());
    }

    /**
     * Replaces any click listener on the view; the runnable runs on each accepted tap before the
     * dialog opens, and bindDatePicker passes a NoOpRunnable.
     */
    public final void attachClickListener(final FloatLabelView viewDate, Runnable runnable) {
        viewDate.setOnClickListener(view -> showPickerDialog(runnable, viewDate, view));
    }

    private void showPickerDialog(Runnable runnable, FloatLabelView viewDate, View view) {
        // When ClickDebouncer.tryAcquire returns false nothing happens: no runnable, no error
        // reset, no dialog.
        if (ClickDebouncer.tryAcquire()) {
            runnable.run();
            viewDate.setError(null);

            final DateTimePickerDialog dialog = new DateTimePickerDialog(
                    view.getContext(),
                    createDateSetListener(view),
                    getMinDate().getTime(),
                    parseDate(view.toString()).getTime(),
                    getMaxDate().getTime(),
                    getMinDateMessage(),
                    getMaxDateMessage(),
                    getMinTimeMessage(),
                    getMaxTimeMessage(),
                    isOnlyDate(),
                    isWithoutDay()
            );

            // The dialog is shown before its positive button is read, since an AlertDialog creates
            // its buttons only when it is created; reading them earlier gives null.
            dialog.show();
            Typeface typeface = ResourcesCompat.getFont(dialog.getContext(), R.font.font_diodrum_bold);

            final TextView button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setTypeface(typeface);
            String title = button.getText().toString();
            SpannableString titleSpanned = new SpannableString(title);

            titleSpanned.setSpan(new StyleSpan(Typeface.BOLD), 0, titleSpanned.length(), 0);
            button.setText(titleSpanned);
        }
    }

    protected Date parseDate(String value) {
        return null;
    }

    protected abstract DateTimePickerDialog.OnDateTimeSetListener createDateSetListener(View view);

    /**
     * The base bounds are null while showPickerDialog calls getTime on both, so every subclass
     * that opens the dialog must override getMinDate and getMaxDate.
     */
    protected Date getMinDate() {
        return null;
    }

    protected Date getMaxDate() {
        return null;
    }

    protected String getMinDateMessage() {
        return null;
    }

    protected String getMaxDateMessage() {
        return null;
    }

    protected String getMinTimeMessage() {
        return null;
    }

    protected String getMaxTimeMessage() {
        return null;
    }

    /**
     * With these defaults the dialog shows the date only, with the day column visible.
     */
    protected boolean isOnlyDate() {
        return true;
    }

    protected boolean isWithoutDay() {
        return false;
    }
}
