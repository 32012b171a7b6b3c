package com.ixtabex.network.interfaces;

import com.ixtabex.network.model.boxever.BoxeverMessageWrapper;

/**
 * Interface for listening a added event message to persistent queue
 */
public interface BoxeverEventQueueListener {

    /**
     * If a new messages appears in queue this method will be called for listeners
     *
     * @param messageWrapper wraps message with ID for adding a possibility to delete message from queue
     */
    void onEventAppeared(BoxeverMessageWrapper messageWrapper);

}
