/*
 * Sends a list of events strictly one after another: each is sent only after the previous one
 * succeeded, and any failure stops the rest. When no browser reference is readable, it first
 * fetches one through the shared repository, stores it, and then starts sending.
 */
package com.ixtabex.network.utils;

import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.analytics.OneTrustCategory;
import com.ixtabex.home.utils.onetrust.OneTrustManager;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;

import java.util.LinkedList;
import java.util.List;

public class BoxeverChain {
    private BoxeverChain() { }

    /**
     * After init, sending starts with the fetched value directly instead of rereading preferences;
     * a failed init drops the whole list.
     */
    private static void initAndSendEvents(final List<BoxeverMessage> boxeverMessages) {
        Boxever.getRepository().init(new ServiceLoadListener<String>() {
            @Override
            public void onLoadDataFinish(String response) {
                Boxever.saveBrowserRef(response);
                BoxeverChain.sendEvents(boxeverMessages, response);
            }

            @Override
            public void onErrorLoad(ServiceError errorMsg) { }
        });
    }

    public static void sendEvents(List<BoxeverMessage> boxeverMessages) {
        if (boxeverMessages == null) return;
        if (boxeverMessages.size() == 0) return;

        // Work on a copy, the events are removed from the list one by one as they are sent
        boxeverMessages = new LinkedList<>(boxeverMessages);

        // Without Targeting consent nothing is sent. With no usable reference, init is called
        // before sending.
        if (!OneTrustManager.getOneTrustState(OneTrustCategory.Targeting.INSTANCE)) return;
        String boxeverId = Boxever.getBrowserId();
        if (boxeverId != null) {
            sendEvents(boxeverMessages, boxeverId);
            return;
        }

        initAndSendEvents(boxeverMessages);
    }

    /**
     * Takes and removes the head, then on success re-enters the public sendEvents, which copies
     * the shortened list and checks consent and reference again before the next send. E.g. with
     * three messages it sends the first, recurses with two, then one, and then the size check
     * returns.
     */
    private static void sendEvents(final List<BoxeverMessage> boxeverMessages, String boxeverId) {
        BoxeverMessage message = boxeverMessages.get(0);
        message.setBrowser_id(boxeverId);
        message.setBrowserId(boxeverId);
        boxeverMessages.remove(message);
        Boxever.getRepository().sendEvent(message, new ServiceLoadListener<Boolean>() {
            @Override
            public void onLoadDataFinish(Boolean response) {
                BoxeverChain.sendEvents(boxeverMessages);
            }

            @Override
            public void onErrorLoad(ServiceError errorMsg) {
                // Only a NOT_FOUND message clears the reference; either way the remaining messages
                // are not sent.
                if (Boxever.INVALID_REF_ID_ERROR_CODE.equalsIgnoreCase(errorMsg.getErrorMsg())) {
                    Boxever.saveBrowserRef(null);
                }
            }
        });
    }
}
