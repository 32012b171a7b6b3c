/*
 * Keeps a browser reference in private shared preferences and stamps it on outgoing events. The
 * reference is readable only with Targeting consent. initBoxeverBrowserReference fetches one
 * through the repository when none is readable. A NOT_FOUND error while sending erases the stored
 * value so a later init can replace it.
 */
package com.ixtabex.network.utils;

import android.content.Context;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.core.utils.analytics.OneTrustCategory;
import com.ixtabex.home.utils.onetrust.OneTrustManager;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.interfaces.BoxeverRepository;
import com.ixtabex.network.model.boxever.messages.BoxeverMessage;

public final class Boxever {
    /**
     * One repository instance, also reached by BoxeverChain through getRepository.
     */
    private static final BoxeverRepository repository = new NetworkBoxeverRepository();

    static final String INVALID_REF_ID_ERROR_CODE = "NOT_FOUND";
    static final String ENABLING_BOXEVER = "Enabling boxever";
    static final String DISABLING_BOXEVER = "Disabling Boxever";

    private static final String BROWSER_ID = "ref";
    private static final String SHARED_PREFERENCE_NAME = "boxeverPreferences";

    private Boxever() { }

    /**
     * Writing null through putString removes the key, so getBrowserId returns null afterwards.
     */
    public static void clearBrowserReference() {
        saveBrowserRef(null);
    }

    /**
     * Consent is checked first: without Targeting consent this returns null even when a reference
     * is stored, which makes callers skip sending.
     */
    public static String getBrowserId() {
        boolean valid = OneTrustManager.getOneTrustState(OneTrustCategory.Targeting.INSTANCE);
        return valid ? IxtaBexApplication.getAppContext().getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).getString(BROWSER_ID, null) : null;
    }

    static BoxeverRepository getRepository() {
        return repository;
    }

    /**
     * Also runs init when consent is missing, since getBrowserId is null then; a failed init is
     * ignored and nothing is stored.
     */
    public static void initBoxeverBrowserReference() {
        if (getBrowserId() == null) {
            repository.init(new ServiceLoadListener<String>() {
                @Override
                public void onLoadDataFinish(String response) {
                    saveBrowserRef(response);
                }

                @Override
                public void onErrorLoad(ServiceError errorMsg) { }
            });
        }
    }

    /**
     * commit writes synchronously on the calling thread before returning.
     */
    static void saveBrowserRef(String data) {
        IxtaBexApplication.getAppContext()
                .getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(BROWSER_ID, data)
                .commit();
    }

    public static void sendEvent(BoxeverMessage message) {
        String boxeverId = getBrowserId();
        if (boxeverId != null) {
            sendEvent(message, boxeverId);
        }
    }

    /**
     * The reference is set through both setters before sending; success is ignored.
     */
    private static void sendEvent(BoxeverMessage message, String browserId) {
        message.setBrowser_id(browserId);
        message.setBrowserId(browserId);
        repository.sendEvent(message, new ServiceLoadListener<Boolean>() {
            @Override
            public void onLoadDataFinish(Boolean response) { }

            @Override
            public void onErrorLoad(ServiceError errorMsg) {
                if (INVALID_REF_ID_ERROR_CODE.equalsIgnoreCase(errorMsg.getErrorMsg())) {
                    // The stored browser reference is no longer valid, so drop it
                    saveBrowserRef(null);
                }
            }
        });
    }
}
