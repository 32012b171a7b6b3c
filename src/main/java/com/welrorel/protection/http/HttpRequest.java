/*
 * Describes one HTTP request. get builds a request with an empty body, and post wraps the given
 * body. equals and hashCode cover all four fields. getMethod is public; the other accessors are
 * package-private.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.functional.Optional;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Value object holding an HTTP request's URL, headers, method and optional body.
 */
public final class HttpRequest {

    private URL url;
    private Map<String, String> headers;
    private HttpMethod method;
    private Optional<String> body;

    /**
     * Keeps the header map by reference, so later changes by the caller show up in this request
     * and in its hashCode.
     */
    private HttpRequest(URL url, Map<String, String> headers, HttpMethod method, Optional<String> body) {
        this.url = url;
        this.headers = headers;
        this.method = method;
        this.body = body;
    }

    public static HttpRequest get(URL url, Map<String, String> headers) {
        return new HttpRequest(url, headers, HttpMethod.GET, Optional.empty());
    }

    public static HttpRequest post(URL url, Map<String, String> headers, String body) {
        return new HttpRequest(url, headers, HttpMethod.POST, Optional.of(body));
    }

    /**
     * Copies elements in iteration order into a new list; an empty iterable yields an empty list.
     */
    public static <T> ArrayList<T> toArrayList(Iterable<T> iterable) {
        ArrayList<T> list = new ArrayList<>();
        Iterator<T> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    final URL getUrl() {
        return url;
    }

    public final HttpMethod getMethod() {
        return method;
    }

    final Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HttpRequest that = (HttpRequest) o;
        if (!url.equals(that.url)) return false;
        if (!headers.equals(that.headers)) return false;
        if (method != that.method) return false;
        return body.equals(that.body);
    }

    final Optional<String> getBody() {
        return body;
    }

    @Override
    public final int hashCode() {
        // Combines the same four fields equals compares with the 31-multiplier scheme, so equal
        // requests hash equally.
        int resultantInt = url.hashCode();
        resultantInt = 31 * resultantInt + headers.hashCode();
        resultantInt = 31 * resultantInt + method.hashCode();
        return 31 * resultantInt + body.hashCode();
    }

    public HttpRequest() {
    }
}
