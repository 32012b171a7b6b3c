/*
 * Sends adapter procedure calls to the Worklight server and reports the connection state held by
 * WLConnectionManager. initializeClient must run first: it creates the WLConnectionManager
 * instance and starts connecting, and connect, isConnected and isInitialised all check for that
 * instance. sendRequest turns a BaseRequest into a POST to /adapters/<adapter>/<procedure>, adds
 * any extra headers, and sends the request's parameters as one JSON-array string under the key
 * params.
 */
package com.ixtabex.network;

import android.content.Context;

import com.worklight.common.WLAnalytics;
import com.worklight.wlclient.api.WLResourceRequest;
import com.worklight.wlclient.api.WLResponseListener;

import com.ixtabex.core.utils.ExceptionLogger;
import com.ixtabex.network.requests.BaseRequest;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class NetworkClientManager {
    private static NetworkClientManager instance;

    private static final String PARAMETER_KEY = "params";


    private NetworkClientManager() {
    }

    public static NetworkClientManager getInstance() {
        if (instance == null) {
            instance = new NetworkClientManager();
        }
        return instance;
    }

    /**
     * Joins the rendered parameters with commas inside brackets. For example, {"a", "{\"x\":1}"}
     * gives ["a",{"x":1}], a null element renders as null, and a null or empty array gives [].
     */
    private static String convertParametersToString(Object[] params) {
        if (params != null && params.length != 0) {
            StringBuilder paramStrBuffer = new StringBuilder("[");
            for (int i = 0; i < params.length - 1; i++) {
                Object param = params[i];
                paramStrBuffer.append(getStringParameter(param)).append(",");
            }
            paramStrBuffer.append(getStringParameter(params[params.length - 1])).append("]");
            return paramStrBuffer.toString();
        } else {
            return "[]";
        }
    }

    private static URI createURI(BaseRequest request) {
        URI uri = null;
        try {
            // The adapter and procedure names go into the path as they are; if they form an
            // invalid URI, the error is logged and null is returned.
            uri = new URI("/adapters/" + request.getAdapterName() + "/" + request.getProcedureName());
        } catch (URISyntaxException e) {
            ExceptionLogger.log(e);
        }
        return uri;
    }

    private static String getStringParameter(Object param) {
        if (param == null) {
            return null;
        } else {
            String s1 = param.toString();
            // Text starting with { or [ passes through unchanged as JSON object or array text;
            // anything else is wrapped in double quotes, so the number 42 becomes "42".
            return !s1.startsWith("{") && !s1.startsWith("[") ? "\"" + param + "\"" : s1;
        }
    }

    public void connect() {
        if (isInitialised()) WLConnectionManager.getInstance().connect();
    }


    public void initializeClient(Context context) {
        WLAnalytics.disable();
        // Initialize Worklight SDK with the WLConnectionManager.
        WLConnectionManager.createInstance(context);
        WLConnectionManager.getInstance().connect();
    }

    public boolean isConnected() {
        return isInitialised() && WLConnectionManager.getInstance().isConnected();
    }

    public boolean isInitialised() {
        // False until initializeClient has run, because WLConnectionManager.getInstance returns
        // its static field, which stays null until createInstance sets it.
        return WLConnectionManager.getInstance() != null;
    }

    public void sendRequest(BaseRequest r, WLResponseListener listener, Map<String, String> additionalHeaders, int timeOut) {
        WLResourceRequest httpRequest = new WLResourceRequest(createURI(r), WLResourceRequest.POST, timeOut);
        if (additionalHeaders != null) {
            for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
                httpRequest.addHeader(header.getKey(), header.getValue());
            }
        }

        Map<String, String> parameters = new HashMap<String, String>();
        // All request arguments travel together as a single form value named params, not as
        // separate fields.
        parameters.put(PARAMETER_KEY, convertParametersToString(r.getParams()));

        httpRequest.send(parameters, listener);
    }
}
