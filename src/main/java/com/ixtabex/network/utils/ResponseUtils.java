/*
 * Turns a network response JSON into a ResponseWrapper and reports it to a ResponseListener.
 * Success responses go through an optional auth-token check and FilterChain validation; if either
 * fails, error details read from FilterChain fill the ServiceError, otherwise the body is located,
 * unwrapped by a parser chain and deserialized with Gson. Failure responses are marked FAILURE and
 * may get a code-specific message from the body's first error entry. handleError applies the same
 * message rules on every error path, and the two short overloads run with the token check off.
 */
package com.ixtabex.network.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.ixtabex.core.utils.StringResources;
import com.ixtabex.network.ResponseWrapper;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.filter.AuthTokenFilter;
import com.ixtabex.network.filter.Filter;
import com.ixtabex.network.filter.FilterChain;
import com.ixtabex.network.interfaces.ResponseListener;
import com.ixtabex.network.listener.TokenSetterInterceptor;
import com.ixtabex.network.parsers.FullParser;
import com.ixtabex.network.parsers.ResponseParser;
import com.ixtabex.network.parsers.TokenParser;
import com.ixtabex.network.requests.BaseRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUtils {
	
	private static final Gson GSON_PARSER = JsonUtils.jsonParser;
	
	private static final String PHUB_INPUT_INVALID = "011";
	private static final String PHUB_PAYMENT_CARD_NUMBER_INVALID = "020";
	private static final String PHUB_PAYMENT_CARD_CVV_INVALID = "021";

	/**
	 * The chain looks for the object under "data", then "body", then "array", ending with a
	 * FullParser. isArray is true for array classes and for any class Map can be assigned to:
	 * String[].class and Map.class give true, String.class gives false.
	 */
	private static <T> ResponseParser getParserChain(final Class<T> aClass) {
		final boolean isArray = aClass.isArray() || aClass.isAssignableFrom(Map.class);
		return new TokenParser("data", isArray)
				.addNextParser(new TokenParser("body", isArray))
				.addNextParser(new TokenParser("array"))
				.addNextParser(new FullParser());
	}

	/**
	 * A non-empty errMessage wins unless it equals the resolved code text or is the literal
	 * "null", in which case the text StringResources resolves from the code is used; a positive
	 * resId overrides both. Example: errMessage "null" with a code resolving to "Invalid" gives
	 * "Invalid", but with resId above 0 the resource string is used. An empty result leaves the
	 * existing message untouched, and a null title leaves the existing title.
	 */
	private static void handleError(final Context context, final ServiceError serviceError, final String errMessage, String errMessageCode, final int resId, final String mTitle) {


		if (!TextUtils.isEmpty(errMessageCode)) {

			errMessageCode = StringResources.resolveString(errMessageCode);
		} else {
			errMessageCode = "";
		}

		String resultError;

		if (TextUtils.isEmpty(errMessage) || errMessage.equals(errMessageCode) || errMessage.equalsIgnoreCase("null")) {

			resultError = errMessageCode;
		} else {

			resultError = errMessage;
		}
		if (resId > 0) {
			resultError = context.getResources().getString(resId);
		}

		if (!TextUtils.isEmpty(resultError)) {
			serviceError.setErrorMsg(resultError);
		}
		if (mTitle != null) {
			serviceError.setTitle(mTitle);
		}
	}

	/**
	 * When throughAuthToken is false the result is true and the filter is never asked.
	 */
	private static boolean isAuthTokenValid(JSONObject errorJson, final Filter filter, boolean throughAuthToken) {
		// validate Auth token
		return !throughAuthToken || filter.validateWLResponse(errorJson, null);
	}

	/**
	 * A null class leaves the wrapper untouched and an empty json leaves responseObject as it was;
	 * for String the raw json is stored as-is, otherwise Gson deserializes it into aClass.
	 */
	private static <T> void parseResponse(final String json, final Class<T> aClass,
			final ResponseWrapper<T> responseWrapper) throws JSONException {
		if (aClass == null) {
			return;
		}
		LogUtils.i("WL response: " + json);

		if (!TextUtils.isEmpty(json)) {
			if (aClass.isInstance("")) {
				//noinspection unchecked
				responseWrapper.responseObject = (T) json; //NOSONAR
			} else if (aClass.isInstance(new String[0])) {
				responseWrapper.responseObject = GSON_PARSER.fromJson(json, aClass);
			} else {
				responseWrapper.responseObject = GSON_PARSER.fromJson(json, aClass);
			}
		}
	}

	/**
	 * Always ends with listener.onFailure, even when reading the error body throws, since such
	 * exceptions are only logged.
	 */
	public static <T> void processFailureResponse(final Context context, final JSONObject errorJson,
			final ResponseListener<ResponseWrapper<T>> listener, final ResponseWrapper<T> responseWrapper,
			final ServiceError serviceError, final boolean throughAuthToken, final BaseRequest request) {

		responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.FAILURE;
		responseWrapper.serviceError = serviceError;

		LogUtils.e("WL response error JSON: " + errorJson);

		isAuthTokenValid(errorJson, new AuthTokenFilter(), throughAuthToken);

		// Error details are gathered only when FilterChain rejects the response, and the static
		// FilterChain getters are read after this call.
		if (!FilterChain.validateWlResponse(errorJson, request)) {
			// get WL error code --> use case here  - {'code': ''}
			final int errorCode = FilterChain.getErrorCode();
			serviceError.setStatusCode(errorCode);
			try {
				if (errorJson != null && errorJson.optJSONObject("body") != null) {
					if (errorJson.optJSONObject("body").optJSONArray("errorMessages") != null) {
						String code = errorJson.optJSONObject("body").optJSONArray("errorMessages").optJSONObject(0)
								.optString("code");
						// For these three codes the first error entry's title text becomes the
						// message and the status code becomes 233, replacing the FilterChain code
						// set above.
						if (code.equalsIgnoreCase(PHUB_INPUT_INVALID)
								|| code.equalsIgnoreCase(PHUB_PAYMENT_CARD_CVV_INVALID)
								|| code.equalsIgnoreCase(PHUB_PAYMENT_CARD_NUMBER_INVALID)) {
							String titleError = errorJson.optJSONObject("body").optJSONArray("errorMessages")
									.optJSONObject(0).optJSONObject("title").optString("text");
							serviceError.setErrorMsg(titleError);
							serviceError.setStatusCode(233);
						}
					}
					// Runs after the code-specific message, so a non-empty message chosen by
					// handleError replaces the title text; reached only when errorJson has a
					// "body" object.
					handleError(context, serviceError, FilterChain.getErrorMsg(), FilterChain.getErrorMsgCode(), FilterChain.getErrorMsgId(), FilterChain.getTitle());
				}
			} catch (Exception e) {
				LogUtils.e(e);
			}
		}
		listener.onFailure(serviceError);
	}

	/**
	 * Calls listener.onSuccess on every path, including failed validation and JSON parse errors,
	 * so the listener must inspect responseStatus and serviceError; responseStatus becomes SUCCESS
	 * only once parsing completes.
	 */
	public static <T> void processSuccessResponse(final Context context, final JSONObject jsonResponse,
			final ResponseListener<ResponseWrapper<T>> listener, final ResponseWrapper<T> responseWrapper,
			final Class<T> aClass, final ServiceError serviceError,
			final boolean throughAuthToken, final BaseRequest request) {
		if (!isAuthTokenValid(jsonResponse, new AuthTokenFilter(), throughAuthToken)
				|| !FilterChain.validateWlResponse(jsonResponse, request)) {
			// Auth token validation or WL validation failed
			LogUtils.e("WL error response: " + jsonResponse);

			String bodyErrResponse;
			try {
				JSONObject errorObject = retrieveJSONBody(jsonResponse);
				// Keeps the code of the first entry in the body's "messages" array; any missing
				// part gives null, and then serviceError's code is left unchanged.
				bodyErrResponse = errorObject.getJSONArray("messages").getJSONObject(0).getString("code");
			} catch (Exception exception) {
				bodyErrResponse = null;
				exception.printStackTrace();
			}

			handleError(context, serviceError, FilterChain.getErrorMsg(), FilterChain.getErrorMsgCode(), FilterChain.getErrorMsgId(), FilterChain.getTitle());
			responseWrapper.serviceError = serviceError;
			if (bodyErrResponse != null) serviceError.setCode(bodyErrResponse);
			serviceError.setStatusCode(FilterChain.getErrorCode());
		} else {
			try {
				final JSONObject jsonObject = retrieveJSONBody(jsonResponse);
				// parse body
				final ResponseParser parser = getParserChain(aClass);
				// inspect at which node starts the object
				final String json = parser.parse(jsonObject);
				// A null result from the parser chain skips deserialization, yet the status still
				// becomes SUCCESS.
				if (json != null) {
					parseResponse(json, aClass, responseWrapper);
				}
				responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.SUCCESS;

				TokenSetterInterceptor.intercept(jsonResponse, responseWrapper);
			} catch (JSONException e) {
				LogUtils.e(e);
				LogUtils.e("WL parse error, response: " + jsonResponse);
			}
		}

		listener.onSuccess(responseWrapper);
	}

	/**
	 * Uses the "body" member when it is a JSON object, else the whole response: {"body":{"a":1}}
	 * gives {"a":1}, while {"body":null} or {"body":"x"} gives the full response.
	 */
	private static JSONObject retrieveJSONBody(JSONObject jsonResponse) {
		return !jsonResponse.isNull("body") && jsonResponse.optJSONObject("body") != null
				? jsonResponse.optJSONObject("body") : jsonResponse;
	}

	/**
	 * Same checks and parsing as processSuccessResponse, but the outcome picks the callback:
	 * onSuccess only after a parsed body, onFailure on failed validation or a JSONException, where
	 * serviceError is passed without FilterChain details.
	 */
	public static <T> void processSuccessResponseWithFailure(final Context context, final JSONObject jsonResponse,
															 final ResponseListener<ResponseWrapper<T>> listener, final ResponseWrapper<T> responseWrapper,
															 final Class<T> aClass, final ServiceError serviceError,
															 final boolean throughAuthToken, final BaseRequest request) {
		if (isAuthTokenValid(jsonResponse, new AuthTokenFilter(), throughAuthToken)
				&& FilterChain.validateWlResponse(jsonResponse, request)) {
			try {
				final JSONObject jsonObject = !jsonResponse.isNull("body") && jsonResponse.optJSONObject("body") != null
						? jsonResponse.optJSONObject("body") : jsonResponse;
				// parse body
				final ResponseParser parser = getParserChain(aClass);
				// inspect at which node starts the object
				final String json = parser.parse(jsonObject);
				if (json != null) {
					parseResponse(json, aClass, responseWrapper);
				}
				responseWrapper.responseStatus = ResponseWrapper.ResponseStatus.SUCCESS;

				TokenSetterInterceptor.intercept(jsonResponse, responseWrapper);
				listener.onSuccess(responseWrapper);
			} catch (JSONException e) {
				LogUtils.e(e);
				LogUtils.e("WL parse error, response: " + jsonResponse);
				listener.onFailure(serviceError);
			}
		} else {
			// Auth token validation or WL validation failed
			LogUtils.e("WL error response: " + jsonResponse);

			handleError(context, serviceError, FilterChain.getErrorMsg(), FilterChain.getErrorMsgCode(), FilterChain.getErrorMsgId(), FilterChain.getTitle());
			responseWrapper.serviceError = serviceError;
			serviceError.setStatusCode(FilterChain.getErrorCode());
			listener.onFailure(serviceError);
		}
	}

	public static <T> void processSuccessResponse(final Context context, final JSONObject errorJson,
            final ResponseListener<ResponseWrapper<T>> listener, final ResponseWrapper<T> responseWrapper,
            final Class<T> aClass, final ServiceError serviceError, final BaseRequest request) {
	    // Runs without the auth-token check, because throughAuthToken is false; the failure
	    // overload below does the same.
	    processSuccessResponse(context, errorJson, listener, responseWrapper, aClass, serviceError, false, request);
	}

	public static <T> void processFailureResponse(final Context context, final JSONObject errorJson,
            final ResponseListener<ResponseWrapper<T>> listener, final ResponseWrapper<T> responseWrapper,
            final ServiceError serviceError, final BaseRequest request) {
	    processFailureResponse(context, errorJson, listener, responseWrapper, serviceError, false, request);
	}
	
}
