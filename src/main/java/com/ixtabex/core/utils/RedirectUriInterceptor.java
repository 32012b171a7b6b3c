/*
 * Works as an OkHttp interceptor and checks the query before the body. When the URL carries a
 * non-blank redirect_uri, only the URL is rebuilt and any body is left as it is. Only otherwise is
 * a form body rebuilt. A request with neither passes through unchanged.
 */
package com.ixtabex.core.utils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replaces the redirect_uri, in the query or in a form body, with the fixed redirect URI.
 */
public class RedirectUriInterceptor implements Interceptor {
    private static final String REDIRECT_URI_PARAM = "redirect_uri";
    private static final String MFP_REDIRECT_URI = "http://mfpredirecturi";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String redirectUrl = chain.request().url().queryParameter("redirect_uri");
        if (!StringUtils.isBlank(redirectUrl)) {
            // Removing all redirect_uri parameters before adding one leaves exactly one, even when
            // the URL had several.
            HttpUrl url = chain.request().url().newBuilder().removeAllQueryParameters("redirect_uri").addQueryParameter("redirect_uri", "http://mfpredirecturi").build();
            Request request = chain.request().newBuilder().url(url).build();
            return chain.proceed(request);
        }
        if (chain.request().body() instanceof FormBody) {
            // Rebuilds the form field by field in the original order. Names are compared in
            // encoded form, and the other fields are re-added from their decoded name and value so
            // the builder encodes them again.
            FormBody original = (FormBody) chain.request().newBuilder().build().body();
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (int i = 0; i < original.size(); i++) {
                if (original.encodedName(i).equals("redirect_uri")) {
                    bodyBuilder.add("redirect_uri", "http://mfpredirecturi");
                } else {
                    bodyBuilder.add(original.name(i), original.value(i));
                }
            }
            // post() sends the rebuilt body with the POST method, whatever method the original
            // request used.
            Request request2 = chain.request().newBuilder().post(bodyBuilder.build()).build();
            return chain.proceed(request2);
        }
        return chain.proceed(chain.request());
    }
}
