/*
 * InputFilter that decides each edit by its destination range (dstart, dend), either restoring
 * prefix characters or trimming inserted digits to the remaining room.
 */
package com.ixtabex.core.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;


/**
 * Keeps the fixed "EI" prefix in front of the entered digits and limits how many digits follow it.
 */
public class TicketNumberInputFilter implements InputFilter {

    @Override
    public CharSequence filter(final CharSequence source, final int start, final int end, final Spanned dest, final int dstart, final int dend) {
        // Only digits from the inserted text are ever kept.
        final String newValue = source.toString().replaceAll("\\D", "");
        // An insert at position 0 that replaces nothing adds the prefix when it is missing, and is
        // rejected otherwise.
        if (dstart == 0 && dend == 0 && (end > 0 || end == 0 && TextUtils.isEmpty(source))) {
            if (!dest.toString().contains("EI")) {
                return "EI" + newValue;
            } else {
                return "";
            }
        }
        int offFixedCharCount;
        if (dend > 2) {
            offFixedCharCount = dend - Math.max(dstart, 2);
        } else {
            offFixedCharCount = 0;
        }
        // Room equals 4 minus the digits present plus the digits being replaced. Example: with
        // dest "EI12" and typing "345" at the end, the room is 4 - 2 + 0 = 2, so "34" is kept.
        int digitsNeeded = 4 - (dest.length() - 2) + offFixedCharCount;
        String newValueFornatted = newValue.length() > digitsNeeded ? newValue.substring(0, digitsNeeded) : newValue;
        // A replacement that covers the whole prefix gets it put back in front of the digits.
        if (dstart == 0 && dend >= 2) {
            return "EI" + newValueFornatted;
        }
        if (dstart == 1 && dend > 2) {
            return "I" + newValueFornatted;
        }
        // Deleting a prefix character returns that character, so the prefix cannot be removed.
        if (dstart == 0 && (dend > 0 || source.length() == 0)) {
            return "E";
        }
        if (dstart == 1 && (dend > 1 || source.length() == 0)) {
            return "I";
        }
        // Pure inserts inside the prefix are rejected.
        if(dstart == dend && dstart < 2){
            return "";
        }
        return newValueFornatted;
    }
}
