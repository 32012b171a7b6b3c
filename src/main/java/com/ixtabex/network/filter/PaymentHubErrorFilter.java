/*
 * Looks at payment hub responses for an error list and, when one is found, keeps the first error's
 * detail text so it can be reported under the invalid card error code. The header check accepts
 * every response, so all of the filtering happens in the JSON check.
 */
package com.ixtabex.network.filter;

import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.PaymentHubRequest;
import com.ixtabex.network.requests.BaseRequest;

import okhttp3.Headers;

import org.json.JSONObject;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentHubErrorFilter extends BaseIxtabexFilter {

    /**
     * Set by validateWLResponse and read by getErrorMsg, so it only holds meaningful text after a
     * rejecting validation call.
     */
    private String message;

    @Override
    public int getErrorCode() {
        return ServiceError.INVALID_CARD_ERROR;
    }

    @Override
    public String getErrorMsg() {
        return message;
    }

    @Override
    public int getErrorMsgId() {
        return 0;
    }

    @Override
    public boolean validateWLResponse(JSONObject jsonObj, BaseRequest request) {
        // Uses the nested body object when present, otherwise the whole response; the ternary
        // already tolerates a null response.
        final JSONObject body = (jsonObj != null && !jsonObj.isNull("body")) ? jsonObj.optJSONObject("body") : jsonObj;
        if (jsonObj == null) {
            return true;
        }
        // Only PaymentHubRequest instances are inspected. For example,
        // {"body":{"errorMessages":[{"detail":{"text":"Declined"}}]}} stores "Declined" and
        // returns false, while an empty array yields a null first entry and the response is
        // accepted.
        if (request instanceof PaymentHubRequest && body.has("errorMessages") && body.optJSONArray("errorMessages") != null) {
            JSONObject error = body.optJSONArray("errorMessages").optJSONObject(0);
            if (error != null) {
                // optString returns an empty string rather than null for a missing key, so once a
                // first error exists the response is rejected; a missing detail object gives an empty message.
                message = error.optJSONObject("detail") != null ? error.optJSONObject("detail").optString("text") : "";
                return message == null;
            }
        }
        return true;
    }

    @Override
    public boolean validateResponse(@Nullable JSONObject jsonObject, @NonNull Headers headers) {
        return true;
    }
}
