/*
 * Builds an IDENTITY event with one person's names, mobile, email, gender and date of birth.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.MessageType;

public class IdentityEvent extends BoxeverMessage {

    private String firstname;
    private String lastname;
    private String mobile;
    private String email;
    private String gender;
    private String dob;

    /**
     * Personal details come first and currency and screen name come last, the reverse of the other
     * events' parameter order.
     */
    public IdentityEvent(String firstname, String lastname, String mobile, String email, String gender, String dob, String currency, String screenName) {
        super(MessageType.IDENTITY, currency, screenName);
        this.firstname = firstname;
        this.lastname = lastname;
        this.mobile = mobile;
        this.email = email;
        this.gender = gender;
        this.dob = dob;
    }
}
