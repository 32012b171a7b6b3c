/*
 * Public string identifiers for the email change tab in my details, the new and confirm address
 * text fields, the contact us link and the save changes button.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

public final class EmailChangeConstants {

    @NonNull
    public static final String EMAIL_CHANGE_TAB = "mydetails_email_change_tab";
    @NonNull
    public static final String NEW_EMAIL_ADDRESS_TEXT = "chngEmail_new_email_address_text";
    @NonNull
    public static final String CONFIRM_EMAIL_ADDRESS_TEXT = "chngEmail_confirm_email_address_text";
    @NonNull
    public static final String CONTACT_US_LINK = "chngEmail_contact_us_link";
    @NonNull
    public static final String SAVE_CHANGES_BTN = "chngEmail_save_changes_btn";
}
