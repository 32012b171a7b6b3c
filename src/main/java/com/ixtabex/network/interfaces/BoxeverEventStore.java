/*
 * Declares a queue of messages: put wraps and stores a message, getNextMessage returns a stored
 * wrapper, and removeFromQueue takes a wrapper back out.
 */
package com.ixtabex.network.interfaces;

import com.ixtabex.network.model.boxever.BoxeverMessageWrapper;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;

public interface BoxeverEventStore {

    BoxeverMessageWrapper put(BoxeverMessage eventPost);

    BoxeverMessageWrapper getNextMessage();

    void removeFromQueue(BoxeverMessageWrapper eventPost);
}
