/*
 * Holds a list of Message objects behind a getter only; the field starts out null.
 */
package com.ixtabex.search.model.details;

import com.ixtabex.shopping.model.fixed.Message;

import java.util.List;

public class PrepareReservationsResponse {

    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }

}
