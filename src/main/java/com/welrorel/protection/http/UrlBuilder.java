/*
 * Builds request URLs and runs prepared requests. buildUrl merges a base URI's existing query with
 * extra parameters, encodes each pair with encodePair, and reassembles scheme, authority, path,
 * query and fragment. parseParameter decodes a single "key=value" piece in the opposite direction.
 * Instances made by create hold an HttpRequest; when applied to an opened connection they pass
 * both to HttpRequestExecutor.executeRequest, which is how HttpRequestExecutor.apply runs the
 * request.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.config.Charsets;
import com.welrorel.protection.config.ConfigState;
import com.welrorel.protection.digest.FileDigests;
import com.welrorel.protection.functional.FlatteningIterable;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.functional.UnaryFunction;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class UrlBuilder implements ThrowingFunction<HttpURLConnection, FileDigests, IOException> {
    static int tock;
    static int tick = 1;
    /**
     * Set only through the private constructor used by create; apply reads it when the connection
     * arrives.
     */
    private HttpRequest request;

    public UrlBuilder() {
    }

    /**
     * Returns an Optional holding a UTF-8-decoded entry when the piece splits into exactly two
     * parts, else an empty Optional. "a%20b=c+d" gives ("a b", "c d"), while "a", "a=b=c" and "a="
     * (split drops the trailing empty part) give empty. "=x" gives an empty key.
     */
    static Iterable parseParameter(String parameter) {
        int tick = UrlBuilder.tick;
        int i = (tick ^ 0x63) + ((tick & 0x63) << 1);
        tock = i % 128;
        int i1 = i % 2;
        String[] parts = parameter.split("=");
        decode: {
            if (parts.length == 2) {
                Optional entry;
                try {
                    String rawKey = parts[0];
                    Charset charset = Charsets.UTF8;
                    String key = URLDecoder.decode(rawKey, charset.name());
                    String value = URLDecoder.decode(parts[1], charset.name());
                    entry = Optional.of(new AbstractMap.SimpleEntry<>(key, value));
                } catch (UnsupportedEncodingException e) {
                    break decode;
                }
                int tick1 = UrlBuilder.tick;
                int i2 = (tick1 ^ 0x5b) + ((tick1 & 0x5b) << 1);
                tock = i2 % 128;
                int i3 = i2 % 2;
                return entry;
            }
        }
        Optional empty = Optional.empty();
        int tock1 = tock;
        int i2 = (tock1 ^ 0x4c) + ((tock1 & 0x4c) << 1);
        int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
        UrlBuilder.tick = i3 % 128;
        int i4 = i3 % 2;
        return empty;
    }

    /**
     * Wraps the request in a new instance for the flatMap chain in HttpRequestExecutor.apply;
     * nothing runs until apply receives a connection.
     */
    public static ThrowingFunction<HttpURLConnection, FileDigests, IOException> create(HttpRequest request) {
        UrlBuilder builder = new UrlBuilder(request);
        int tock = UrlBuilder.tock;
        int sum = ((tock ^ 0x58) + ((tock & 0x58) << 1) + 0 - 1);
        tick = sum % 128;
        int i = sum % 2;
        return builder;
    }

    public static URL buildUrl(URI base, Map<String, String> params) throws MalformedURLException {
        // The base URI's raw query, when present, is split into entries and combined with params,
        // then copied into one map by ConfigState.copyEntries.
        Map map = ConfigState.copyEntries(FlatteningIterable.flatten(FlatteningIterable.flattenArray(
                Optional.ofNullable(base.getRawQuery()).map(QueryStringSplitter.getInstance()),
                Collections.singleton(params.entrySet()))));
        UnaryFunction cs = EntryEncoder.getInstance();
        Iterable iterable = map.entrySet();
        StringBuilder queryString = new StringBuilder();
        Iterator queryParam = iterable.iterator();
        // Joins encoded pairs with '&': the first pair is appended without a separator and each
        // later one is prefixed, so entries a=1 and b=2 give "a=1&b=2".
        if ((queryParam.hasNext() ? 65 : 63) != 63) {
            int tock = UrlBuilder.tock;
            int i = (tock & 0x6a) + (tock | 0x6a);
            int i1 = ~i + ((i & ~0) << 1);
            UrlBuilder.tick = i1 % 128;
            int i2 = i1 % 2;
            queryString.append((CharSequence) cs.apply(queryParam.next()));
            int i3 = UrlBuilder.tock + 48;
            int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
            UrlBuilder.tick = i4 % 128;
            int i5 = i4 % 2;
            while ((queryParam.hasNext() ? 98 : 35) == 98) {
                int tick = UrlBuilder.tick;
                int i6 = tick & 0x6f;
                int i7 = (tick ^ 0x6f | i6) << 1;
                int i8 = -((tick | 0x6f) & ~i6);
                int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
                UrlBuilder.tock = i9 % 128;
                if ((i9 % 2 != 0 ? 65 : 33) != 33) {
                    queryString.append('&');
                    queryString.append((CharSequence) cs.apply(queryParam.next()));
                    int i10 = 58 / 0;
                    continue;
                }
                queryString.append('&');
                queryString.append((CharSequence) cs.apply(queryParam.next()));
            }
        }
        String path = queryString.toString();
        // Scheme, authority and path come from the base URI; the old query is not copied here
        // because its entries are already in the merged map.
        StringBuilder part = new StringBuilder().append(base.getScheme()).append("://").append(base.getAuthority())
                .append(base.getPath());
        boolean empty = map.isEmpty();
        String fragment = "";
        String queryParams;
        // With no parameters at all the URL gets no '?' rather than a bare trailing one.
        if (empty) {
            int tock = UrlBuilder.tock;
            int i = tock ^ 0x69;
            int i1 = (tock & 0x69 | i) << 1;
            int i2 = -i;
            int i3 = (i1 & i2) + (i1 | i2);
            UrlBuilder.tick = i3 % 128;
            int i4 = i3 % 2;
            queryParams = "";
        } else {
            queryParams = "?".concat(String.valueOf(path));
            int tick = UrlBuilder.tick;
            int i = tick & 1;
            int i1 = tick | 1;
            int i2 = ((i | i1) << 1) - (i1 ^ i);
            UrlBuilder.tock = i2 % 128;
            int i3 = i2 % 2;
        }
        StringBuilder withQuery = part.append(queryParams);
        if (base.getFragment() != null) {
            fragment = new StringBuilder("#").append(base.getFragment()).toString();
            int tick = UrlBuilder.tick;
            int i = (tick ^ 2) + ((tick & 2) << 1);
            int i1 = (i & ~0) + (i | 0xffffffff);
            UrlBuilder.tock = i1 % 128;
            int i2 = i1 % 2;
        } else {
            int tick = UrlBuilder.tick;
            int i = ((tick | 0x23) << 1) - (tick ^ 0x23);
            UrlBuilder.tock = i % 128;
            int i1 = i % 2;
        }
        String url = withQuery.append(fragment).toString();
        // new URL checks the assembled text; an unknown scheme throws MalformedURLException.
        return new URL(url);
    }

    /**
     * URL-encodes key and value separately with UTF-8 and joins them with '=', so ("q", "a b&c")
     * becomes "q=a+b%26c". UTF-8 is always available, so UnsupportedEncodingException is not
     * expected; it is rethrown unchecked.
     */
    static CharSequence encodePair(Map.Entry<String, String> entry) {
        String encoded;
        try {
            StringBuilder builder = new StringBuilder();
            String key = entry.getKey();
            Charset charset = Charsets.UTF8;
            encoded = builder.append(URLEncoder.encode(key, charset.name())).append('=')
                    .append(URLEncoder.encode(entry.getValue(), charset.name())).toString();
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        int i = tock + 17;
        tick = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            throw null;
        }
        return encoded;
    }

    /**
     * Entry point used by EntryEncoder; the result is exactly what encodePair returns.
     */
    static CharSequence encodeEntry(Map.Entry<String, String> entry) {
        int tick = UrlBuilder.tick;
        int i = ((tick | 0x5b) << 1) - (tick ^ 0x5b);
        tock = i % 128;
        int i1 = i % 2;
        CharSequence sequence = encodePair(entry);
        int tick1 = UrlBuilder.tick;
        int i2 = (tick1 & ~0x1d | ~tick1 & 0x1d) + ((tick1 & 0x1d) << 1);
        tock = i2 % 128;
        if ((i2 % 2 != 0 ? 77 : 98) != 98) {
            throw null;
        }
        return sequence;
    }

    /**
     * Runs the stored request on the connection supplied by HttpRequestExecutor's connectionOpener
     * and returns the resulting FileDigests; an IOException propagates to the caller.
     */
    @Override // com.welrorel.protection.functional.ThrowingFunction
    public FileDigests apply(HttpURLConnection urlConn) throws IOException {
        int tick = UrlBuilder.tick;
        int i = tick & 0x69;
        int i1 = i + (tick ^ 0x69 | i);
        tock = i1 % 128;
        FileDigests response;
        if ((i1 % 2 != 0 ? 72 : 96) != 72) {
            response = HttpRequestExecutor.executeRequest(this.request, urlConn);
        } else {
            response = HttpRequestExecutor.executeRequest(this.request, urlConn);
            int i2 = 30 / 0;
        }
        return response;
    }

    private UrlBuilder(HttpRequest request) {
        this.request = request;
    }
}
