/*
 * Builds an ADD_CONTACTS event with full details for each person: names, mobile, email, gender and
 * date of birth, all as strings that are neither parsed nor checked.
 */
package com.ixtabex.network.model.boxever.messages;

import com.ixtabex.network.model.boxever.MessageType;

import java.util.Arrays;
import java.util.List;

public class AddContactsEvent extends BoxeverMessage {

    private List<Contact> contact;

    public AddContactsEvent(String currency, String screenName, Contact... contact) {
        super(MessageType.ADD_CONTACTS, currency, screenName);
        // The varargs become a fixed-size list over the caller's array; passing none gives an
        // empty list, but an explicit null array makes Arrays.asList throw.
        this.contact = Arrays.asList(contact);
    }

    public static class Contact {
        private String title;
        private String firstname;
        private String lastname;
        private String mobile;
        private String email;
        private String gender;
        private String dob;

        /**
         * Arguments are stored in order; dob and gender keep whatever format the caller used.
         */
        public Contact(String title, String firstname, String lastname, String mobile, String email, String gender, String dob) {
            this.title = title;
            this.firstname = firstname;
            this.lastname = lastname;
            this.mobile = mobile;
            this.email = email;
            this.gender = gender;
            this.dob = dob;
        }
    }
}
