/*
 * Exposes payment operations as one-call methods: authentication key, DCC rates, payment creation,
 * 3DS authentication and completion, purchase data and tokenization. Each method builds a new use
 * case or request, so instances share no state. Results are adapted from ServiceLoadListener into
 * the simpler Callback by one of two nested adapters. PHubServiceView also derives a Throwable
 * from the error. ThreeDSServiceView always passes null for it. getPurchaseData skips the adapters
 * and hands its listener straight to the use case.
 */
package com.ixtabex.core.model.repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.network.base.NetworkRequests;
import com.ixtabex.core.network.base.ServiceLoadListener;
import com.ixtabex.network.base.CompleteThreeDSUseCase;
import com.ixtabex.network.base.Errors;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.ThreeDSAuthUseCase;
import com.ixtabex.network.base.usecases.CreatePaymentUseCase;
import com.ixtabex.network.base.usecases.DCCRatesUseCase;
import com.ixtabex.network.base.usecases.GetPurchaseDataUseCase;
import com.ixtabex.network.base.usecases.RetrieveAuthenticationKeyUseCase;
import com.ixtabex.network.model.DCCRatesRequest;
import com.ixtabex.network.model.PaymentRequest;
import com.ixtabex.network.model.ThreeDSAuthenticateRequest;
import com.ixtabex.network.model.phub.AuthenticationKeyResponse;
import com.ixtabex.network.model.tokenex.ThreeDSAuthResponse;
import com.ixtabex.network.model.tokenex.TokenizeResponse;
import com.ixtabex.network.requests.DccRatesResponse;
import com.ixtabex.network.requests.tokenex.TokenizeRequestParams;

import org.jetbrains.annotations.NotNull;

public class PaymentsHubRepository {

    public void retrieveAuthenticationKey(@NonNull Callback<AuthenticationKeyResponse> callback) {
        new RetrieveAuthenticationKeyUseCase()
                .invoke(new PHubServiceView<>(callback));
    }

    /**
     * With a null context nothing is sent, and onComplete is never called, so callers get no
     * response at all.
     */
    public void retrieveDccRates(Context context,
                                 DCCRatesRequest request,
                                 @NonNull Callback<DccRatesResponse> onComplete) {
        if (context != null) {
            new DCCRatesUseCase().invoke(request, new PHubServiceView<>(onComplete));
        }
    }

    public void retrieveCreatePaymentToken(PaymentRequest request,
                                           @NonNull Callback<String> onComplete) {
        new CreatePaymentUseCase().invoke(request, new PHubServiceView<>(onComplete));
    }

    public void retrieveThreeDSAuthenticate(ThreeDSAuthenticateRequest request,
                                            @NonNull Callback<ThreeDSAuthResponse> onComplete) {
        new ThreeDSAuthUseCase().invoke(request, new ThreeDSServiceView<>(onComplete));
    }

    public void completeThreeDS(String notificationUrlJwt,
                                String cres,
                                @NonNull Callback<String> onComplete) {
        new CompleteThreeDSUseCase().invoke(notificationUrlJwt, cres,
                new ThreeDSServiceView<>(onComplete));
    }

    /**
     * No adapter is used here; the caller's listener receives the raw ServiceLoadListener
     * callbacks.
     */
    public void getPurchaseData(@NotNull ServiceLoadListener<Object> listener) {
        new GetPurchaseDataUseCase().invoke(listener);
    }

    /**
     * withCvv picks between the two tokenize requests; either way the result is adapted by a
     * raw-typed ThreeDSServiceView, so errors arrive with a null Throwable.
     */
    public void tokenizeWithTokenEx(Context context,
                                    TokenizeRequestParams requestParams,
                                    boolean withCvv,
                                    Callback<TokenizeResponse> listener) {
        (withCvv
                ? NetworkRequests.tokenizeWithCvv(context, requestParams)
                : NetworkRequests.tokenize(context, requestParams))
                .execute(new ThreeDSServiceView(listener), false);
    }

    /**
     * onError may receive a ServiceError, a Throwable, both or neither, depending on which adapter
     * delivered the failure.
     */
    public interface Callback<TData> {
        void onSuccess(@NonNull TData data);

        void onError(@Nullable ServiceError errorMsg, @Nullable Throwable e);
    }

    /**
     * Its constructor is package-private, so it can be created only from code in this package.
     */
    public static class PHubServiceView<TData, TCallback extends Callback<TData>> implements ServiceLoadListener<TData> {

        protected TCallback callback;

        PHubServiceView(@NonNull TCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onErrorLoad(ServiceError errorMsg) {
            callback.onError(errorMsg, extractError(errorMsg));
        }

        @Override
        public void onLoadDataFinish(TData data) {
            callback.onSuccess(data);
        }


        @NonNull
        private Throwable extractError(@Nullable ServiceError errorMsg) {
            Throwable result;
            if (errorMsg == null) {
                result = new Exception("Empty exception");
            } else {
                Errors errors = errorMsg.getErrors();
                if (errors != null && errors.getErrors() != null && errors.getErrors().size() != 0 && errors.getErrors().get(0) != null) {
                    result = (Throwable) errors.getErrors().get(0);
                } else {
                    result = new Exception(errorMsg.getTitle());
                }
            }

            return result;
        }
    }

    /**
     * Forwards errors with a null Throwable, so its callbacks can only inspect the ServiceError
     * itself.
     */
    protected static class ThreeDSServiceView<TData, TCallback extends Callback<TData>> implements ServiceLoadListener<TData> {

        protected TCallback callback;

        ThreeDSServiceView(@NonNull TCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onErrorLoad(@Nullable ServiceError errorMsg) {
            callback.onError(errorMsg, null);
        }

        @Override
        public void onLoadDataFinish(@Nullable TData data) {
            callback.onSuccess(data);
        }
    }
}
