/*
 * Pairs an int id with one message; both fields are final, so the pairing stays fixed once the
 * constructor has run.
 */
package com.ixtabex.network.model.boxever;

import com.ixtabex.network.model.boxever.messages.BoxeverMessage;

public class BoxeverMessageWrapper {
    public final int id;
    public final BoxeverMessage boxeverMessage;

    public BoxeverMessageWrapper(int id, BoxeverMessage boxeverMessage) {
        this.id = id;
        this.boxeverMessage = boxeverMessage;
    }

}
