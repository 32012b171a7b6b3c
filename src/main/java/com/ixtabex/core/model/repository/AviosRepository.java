/*
 * Adds loyalty price point operations on top of the inherited payment calls. fetchAvailableTickets
 * loads the points through LoyaltyService and sends the list or a converted error to a
 * TicketsCallback. selectTicket and deselectTicket send the same use case a request carrying the
 * point's id and a true or false flag. Their results go through AviosCouponServiceView together
 * with the supplied view. Failures from the fetch pass through extractError, which turns a
 * ServiceError into a Throwable.
 */
package com.ixtabex.core.model.repository;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.model.avios.PricePoint;
import com.ixtabex.network.base.Errors;
import com.ixtabex.network.base.SelectAviosRequest;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.SelectAviosUseCase;
import com.ixtabex.network.base.util.AviosCouponServiceView;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AviosRepository extends PaymentsHubRepository {

    /**
     * A fresh LoyaltyService is created per call; the response list is passed on as-is and may be
     * null.
     */
    public void fetchAvailableTickets(@NonNull final TicketsCallback onComplete) {
        new LoyaltyService().getAvoisPoints(new IxtaBexResponseListener<List<PricePoint>>(){

            @Override
            public void onFailure(@Nullable List<PricePoint> response, @NotNull ServiceError errorMsg) {
                onComplete.onError(toThrowable(errorMsg));
            }

            @Override
            public void onSuccess(@Nullable List<PricePoint> response) {
                onComplete.onSuccess(response);
            }
        });
    }

    /**
     * A package-visible static entry to the private error conversion, so other code in this
     * package can reuse it.
     */
    static Throwable toThrowable(ServiceError errorMsg) {
        return extractError(errorMsg);
    }

    public void selectTicket(@NonNull PricePoint selectedTicket,
                             @NonNull TicketsCallback onComplete,
                             final View disablableView) {
        // Selecting and deselecting differ only in this boolean flag: true here, false in
        // deselectTicket.
        new SelectAviosUseCase().invoke(new SelectAviosRequest(selectedTicket.getId(), true),
                new AviosCouponServiceView(onComplete,disablableView));
    }

    public void deselectTicket(@NonNull PricePoint deselectedTicket,
                             @NonNull TicketsCallback onComplete,
                             final View disablableView) {
        new SelectAviosUseCase().invoke(new SelectAviosRequest(deselectedTicket.getId(), false),
                new AviosCouponServiceView(onComplete,disablableView));
    }



    /**
     * Turns a ServiceError into a Throwable in a fixed priority. A null error gives a generic
     * exception. A status code of 1 gives NoInternetException, whatever errors the response lists.
     * Otherwise the first non-null listed error is cast to Throwable, and failing that the title
     * becomes the message. For example, statusCode 1 with a filled errors list still yields
     * NoInternetException.
     */
    private static Throwable extractError(@Nullable ServiceError errorMsg) {
        Throwable result;
        if (errorMsg == null) {
            result = new Exception("Empty exception");
        } else {
            if (errorMsg.getStatusCode() == 1) {
                result = new NoInternetException();
            } else {
                Errors errors = errorMsg.getErrors();
                if (errors != null && errors.getErrors() != null && errors.getErrors().size() != 0 && errors.getErrors().get(0) != null) {
                    result = (Throwable) errors.getErrors().get(0);
                } else {
                    result = new Exception(errorMsg.getTitle());
                }
            }
        }

        return result;
    }

    public static class NoInternetException extends RuntimeException{

    }
    /**
     * Redeclares onError from the private Callback so outside code can implement it through this
     * public interface.
     */
    public interface TicketsCallback extends Callback {
        void onSuccess(List<PricePoint> data);

        @Override
        void onError(Throwable t);
    }

    private interface Callback {
        void onError(Throwable t);
    }
}
