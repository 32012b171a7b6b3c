package com.ixtabex.network.filter;

import androidx.annotation.Nullable;

import com.ixtabex.network.requests.BaseRequest;

import org.json.JSONObject;

import okhttp3.Headers;

/**
 * A check on a service reply that can turn it into a failure: it validates the JSON of a REST reply
 * (with its headers) or of a Worklight adapter reply, and after a failed check tells what the error
 * is (code, message or message resource, the code name and a title).
 */
public interface Filter {

    boolean validateResponse(@Nullable JSONObject response, @Nullable Headers headers);

    boolean validateWLResponse(@Nullable JSONObject response, @Nullable BaseRequest<?> request);

    int getErrorCode();

    @Nullable
    String getErrorMsg();

    @Nullable
    String getErrorCodeName();

    /** A string resource for the error message, or 0 for none. */
    int getErrorMsgId();

    @Nullable
    String getTitle();
}
