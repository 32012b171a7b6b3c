package com.ixtabex.network.filter;

import androidx.annotation.Nullable;

import com.ixtabex.network.requests.BaseRequest;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import okhttp3.Headers;

/**
 * Runs a reply through every reply filter in turn; the first filter that fails it decides the
 * error, which the getters report until the next validation.
 */
public final class FilterChain {

    @Nullable
    private static Filter failed;

    private FilterChain() {
    }

    /** Most specific first; the generic JSON error and status checks come last. */
    private static List<Filter> filters() {
        return Arrays.asList(
                new SessionTimeoutFilter(),
                new MakeFlowSessionExpirationFilter(),
                new NoTicketedPnrFilter(),
                new ObeErrorsFilter(),
                new ReferallBChangeFlightFilter(),
                new OverbookingFilter(),
                new ClaimWarningFilter(),
                new ProfileErrorFilter(),
                new VerificationErrorFilter(),
                new ReservationErrorFilter(),
                new PaymentHubErrorFilter(),
                new ShoppingClientErrorFilter(),
                new ShoppingServerErrorFilter(),
                new ResponseJsonErrorFilter(),
                new StatusFilter());
    }

    /** True when every filter accepts the REST reply. */
    public static synchronized boolean validateResponse(@Nullable JSONObject response, @Nullable Headers headers) {
        failed = null;
        for (Filter filter : filters()) {
            if (!filter.validateResponse(response, headers)) {
                failed = filter;
                return false;
            }
        }
        return true;
    }

    /** True when every filter accepts the Worklight adapter reply. */
    public static synchronized boolean validateWlResponse(@Nullable JSONObject response, @Nullable BaseRequest<?> request) {
        failed = null;
        for (Filter filter : filters()) {
            if (!filter.validateWLResponse(response, request)) {
                failed = filter;
                return false;
            }
        }
        return true;
    }

    public static synchronized int getErrorCode() {
        return failed == null ? 0 : failed.getErrorCode();
    }

    @Nullable
    public static synchronized String getErrorMsg() {
        return failed == null ? null : failed.getErrorMsg();
    }

    /** The code name of the error (such as "timed.out"). */
    @Nullable
    public static synchronized String getErrorMsgCode() {
        return failed == null ? null : failed.getErrorCodeName();
    }

    public static synchronized int getErrorMsgId() {
        return failed == null ? 0 : failed.getErrorMsgId();
    }

    @Nullable
    public static synchronized String getTitle() {
        return failed == null ? null : failed.getTitle();
    }
}
