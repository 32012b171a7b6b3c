/*
 * Adapts a service load listener for Avios data into an Avios tickets callback. A successful load
 * passes the price points on, and a failed load is turned into a Throwable. After either outcome
 * the view is handed back to the internet action manager to be watched, unless it has already been
 * collected.
 */
package com.ixtabex.network.base.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.avios.AviosData;
import com.ixtabex.core.model.repository.AviosRepository;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.network.base.Errors;
import com.ixtabex.network.base.ServiceError;

import java.lang.ref.WeakReference;

public class AviosCouponServiceView implements ServiceLoadListener<AviosData> {

    /**
     * Held weakly so this pending listener does not keep the view alive.
     */
    private final WeakReference<View> viewToAddBackToBlockingList;

    private final AviosRepository.TicketsCallback callback;

    public AviosCouponServiceView(@NonNull AviosRepository.TicketsCallback callback, View viewToAddBackToBlockingList) {
        this.callback = callback;
        this.viewToAddBackToBlockingList = new WeakReference<>(viewToAddBackToBlockingList);
    }

    /**
     * Checks run in order: null gives a generic exception, then status 1 gives NoInternetException
     * whatever the nested errors hold. Next, a missing or empty list, or a null first entry, gives
     * an exception carrying the title. Otherwise the first nested error itself is returned.
     */
    private static Throwable extractError(@Nullable ServiceError serviceError) {
        if (serviceError == null) {
            return new Exception("Empty exception");
        }
        if (serviceError.getStatusCode() == ServiceError.NO_MFP_CONNECTION) {
            return new AviosRepository.NoInternetException();
        }
        Errors errors = serviceError.getErrors();
        if (errors == null || errors.getErrors() == null
                || errors.getErrors().size() == 0 || errors.getErrors().get(0) == null) {
            return new Exception(serviceError.getTitle());
        }
        return errors.getErrors().get(0);
    }

    @Override
    public void onErrorLoad(@Nullable ServiceError serviceError) {
        callback.onError(extractError(serviceError));
        // Skipped once the view has been garbage collected.
        if (viewToAddBackToBlockingList.get() != null) {
            InternetActionManager.getExisting().watchView(viewToAddBackToBlockingList.get());
        }
    }

    @Override
    public void onLoadDataFinish(AviosData data) {
        callback.onSuccess(data.pricePoints);
        if (viewToAddBackToBlockingList.get() != null) {
            InternetActionManager.getExisting().watchView(viewToAddBackToBlockingList.get());
        }
    }
}
