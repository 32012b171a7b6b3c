package com.ixtabex.shopping.model.fixed;

import java.util.List;

/**
 * Body of a failed shopping call: the messages explaining it.
 */
public class ErrorResponse {

    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }
}
