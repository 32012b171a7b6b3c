/*
 * Executes an HttpRequest over HttpURLConnection and packs the outcome into a FileDigests value.
 * apply threads the request URL through a Result: connectionOpener opens the connection, then the
 * UrlBuilder created for the same request runs executeRequest, which hands off to execute. execute
 * configures timeouts, method, headers and the optional body in that order, then reads either the
 * normal or the error stream. It records the status code, a success flag, the response headers and
 * the body text. Failures after the timeouts are set disconnect the connection before the
 * throwable leaves.
 */
package com.welrorel.protection.http;

import com.welrorel.protection.config.Charsets;
import com.welrorel.protection.digest.FileDigests;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.SafeCall;
import com.welrorel.protection.functional.UnaryFunction;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class HttpRequestExecutor implements UnaryFunction<HttpRequest, Result<FileDigests, IOException>> {
    static int tock;
    /**
     * Shared executor whose opener is UrlFetcher's function adapted by SafeCall.wrapFunction for
     * IOException, so it can sit in the Result chain built by apply.
     */
    private static final UnaryFunction<HttpRequest, Result<FileDigests, IOException>> INSTANCE;
    /**
     * 75 seconds expressed in milliseconds, 75000; connectTimeoutMillis holds the same value.
     */
    private static final int readTimeoutMillis;
    private static final int connectTimeoutMillis;
    static int tick;
    /**
     * Turns a URL into an opened connection inside a Result; apply feeds it the request URL before
     * execution starts.
     */
    private final UnaryFunction<URL, Result<HttpURLConnection, IOException>> connectionOpener;

    static {
        tick = 1;
        INSTANCE = new HttpRequestExecutor(SafeCall.wrapFunction(UrlFetcher.getInstance(), IOException.class));
        TimeUnit unit = TimeUnit.SECONDS;
        readTimeoutMillis = (int) unit.toMillis(75L);
        connectTimeoutMillis = (int) unit.toMillis(75L);
        int tock = HttpRequestExecutor.tock;
        int i = tock & 0x55;
        int i1 = ((tock | 0x55) & ~i) + (i << 1);
        tick = i1 % 128;
        int i2 = i1 % 2;
    }

    private HttpRequestExecutor(UnaryFunction<URL, Result<HttpURLConnection, IOException>> connectionOpener) {
        this.connectionOpener = connectionOpener;
    }

    /**
     * Opens the connection through Firebase Performance instrumentation and casts it; a URL whose
     * scheme does not produce an HttpURLConnection, such as file:, fails the cast with
     * ClassCastException.
     */
    static HttpURLConnection openConnection(URL url) throws IOException {
        int tock = HttpRequestExecutor.tock;
        int i = tock & 0x77;
        int i1 = -(-(tock ^ 0x77 | i));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        tick = i2 % 128;
        int i3 = i2 % 2 == 0 ? 26 : 79;
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        if (i3 == 26) {
            throw null;
        }
        return connection;
    }

    /**
     * Swaps the argument order to match execute and returns its FileDigests; UrlBuilder.apply
     * calls this once the connection is open.
     */
    static FileDigests executeRequest(HttpRequest request, HttpURLConnection urlConn) throws IOException {
        int tock = HttpRequestExecutor.tock;
        int i = (tock ^ 0x47) + ((tock & 0x47) << 1);
        tick = i % 128;
        int i1 = i % 2;
        FileDigests response = execute(urlConn, request);
        int tock1 = HttpRequestExecutor.tock;
        int i2 = tock1 & ~0x1b | ~tock1 & 0x1b;
        int i3 = (tock1 & 0x1b) << 1;
        int i4 = (i2 & i3) + (i3 | i2);
        tick = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) != 1) {
            int i5 = 41 / 0;
        }
        return response;
    }

    public static UnaryFunction<HttpRequest, Result<FileDigests, IOException>> getInstance() {
        int i = tick;
        int i1 = i & 0xf;
        int i2 = (i ^ 0xf | i1) << 1;
        int i3 = -((i | 0xf) & ~i1);
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        int i5 = i4 % 128;
        tock = i5;
        int i6 = i4 % 2;
        UnaryFunction<HttpRequest, Result<FileDigests, IOException>> instance = INSTANCE;
        int i7 = (i5 | 0x31) << 1;
        int i8 = -(~i5 & 0x31 | i5 & ~0x31);
        int i9 = (i7 & i8) + (i8 | i7);
        tick = i9 % 128;
        int i10 = i9 % 2;
        return instance;
    }

    static FileDigests execute(HttpURLConnection urlConn, HttpRequest request) throws IOException {
        try {
            int i = HttpRequestExecutor.tick;
            int i1 = 87;
            boolean success = true;
            int i2 = (i ^ 0x57) + ((i & 0x57) << 1);
            HttpRequestExecutor.tock = i2 % 128;
            int i3 = i2 % 2;
            // Timeouts must be set before the connection is made; a connect or a single read that
            // waits longer than 75000 ms throws SocketTimeoutException.
            urlConn.setReadTimeout(readTimeoutMillis);
            urlConn.setConnectTimeout(connectTimeoutMillis);
            Iterator<Map.Entry<String, String>> iterator;
            Throwable failure;
            try {
                // If setting the method fails (HttpURLConnection rejects an unknown method name
                // with ProtocolException) or reading the headers fails, the connection is
                // disconnected and the throwable rethrown before any header is sent.
                urlConn.setRequestMethod(request.getMethod().name());
                iterator = request.getHeaders().entrySet().iterator();
            } catch (Throwable t) {
                failure = t;
                urlConn.disconnect();
                throw failure;
            }
            int tock = HttpRequestExecutor.tock;
            int i4 = (tock & ~0x2f | ~tock & 0x2f) + ((tock & 0x2f) << 1);
            HttpRequestExecutor.tick = i4 % 128;
            int i5 = i4 % 2;
            while (true) {
                int i6;
                nextHeader: {
                    sendBody: {
                        Optional<String> body;
                        try {
                            // Each pass sets one header while any remain. Control reaches the body
                            // and response steps below only once the iterator is exhausted,
                            // because headers cannot be added after the connection has connected.
                            boolean hasNext = iterator.hasNext();
                            i6 = 0;
                            if ((hasNext ? 0 : 1) == 0) {
                                break nextHeader;
                            }
                            // An absent body skips straight to reading the response; a present one
                            // is written as UTF-8 bytes.
                            body = request.getBody();
                            if ((body.isPresent() ? 1 : 0) != 1) {
                                break sendBody;
                            }
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        int i7 = HttpRequestExecutor.tick;
                        int i8 = i7 & ~0x4d | ~i7 & 0x4d;
                        int i9 = (i7 & 0x4d) << 1;
                        int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
                        HttpRequestExecutor.tock = i10 % 128;
                        int i11 = i10 % 2;
                        try {
                            OutputStream outputStream;
                            writeBody: {
                                Throwable writeFailure;
                                if ((i11 == 0 ? 92 : i1) != 92) {
                                    urlConn.setDoOutput(false);
                                    byte[] bytes = body.get().getBytes(Charsets.UTF8);
                                    // The streaming length is the UTF-8 byte count, not the
                                    // character count: a body "é" is one char but two bytes, so 2
                                    // is declared, and writing a different number of bytes than
                                    // declared makes the stream fail.
                                    urlConn.setFixedLengthStreamingMode(bytes.length);
                                    outputStream = urlConn.getOutputStream();
                                    try {
                                        outputStream.write(bytes);
                                        break writeBody;
                                    } catch (Throwable t) {
                                        writeFailure = t;
                                    }
                                } else {
                                    // Output must be enabled before getOutputStream, and
                                    // getOutputStream also opens the connection, which is why all
                                    // headers were set first.
                                    urlConn.setDoOutput(true);
                                    byte[] bytes = body.get().getBytes(Charsets.UTF8);
                                    urlConn.setFixedLengthStreamingMode(bytes.length);
                                    outputStream = urlConn.getOutputStream();
                                    try {
                                        outputStream.write(bytes);
                                        break writeBody;
                                    } catch (Throwable t) {
                                        writeFailure = t;
                                    }
                                }
                                // The stream is closed on this failure path and on the success
                                // path below; on failure the original write error is rethrown
                                // after closing.
                                outputStream.close();
                                throw writeFailure;
                            }
                            outputStream.close();
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    InputStream inputStream;
                    streamReady: {
                        errorStream: {
                            try {
                                try {
                                    // A status of 400 or above makes getInputStream throw
                                    // IOException, so the error stream is read instead and the
                                    // response still carries the server's body.
                                    inputStream = urlConn.getInputStream();
                                } catch (IOException e) {
                                    inputStream = urlConn.getErrorStream();
                                    // A null error stream means there is no response body to
                                    // report, for example after a failed connect, so a new
                                    // IOException is raised.
                                    if (inputStream == null) {
                                        throw new IOException("No connection or server did not give an error response");
                                    }
                                    break errorStream;
                                } catch (SecurityException e) {
                                    // SecurityException is unchecked; wrapping it keeps this
                                    // method's connection failures within IOException for callers.
                                    throw new IOException("Failed to connect to server due to a security exception", e);
                                }
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            int i7 = HttpRequestExecutor.tick;
                            int i8 = (i7 & ~0x59 | ~i7 & 0x59) + ((i7 & 0x59) << 1);
                            HttpRequestExecutor.tock = i8 % 128;
                            int i9 = i8 % 2;
                            break streamReady;
                        }
                        int i7 = HttpRequestExecutor.tick;
                        int i8 = (i7 ^ 0x74) + ((i7 & 0x74) << 1);
                        int i9 = ~i8 + ((i8 & ~0) << 1);
                        HttpRequestExecutor.tock = i9 % 128;
                        int i10 = i9 % 2;
                    }
                    Throwable readFailure;
                    readResponse: {
                        int responseCode;
                        int i7;
                        try {
                            // Read after the stream so the status of the same response is used;
                            // codes 200 to 299 leave success true and any code below 200 clears
                            // it.
                            responseCode = urlConn.getResponseCode();
                            i7 = responseCode >= 200 ? 75 : 37;
                        } catch (Throwable t) {
                            readFailure = t;
                            break readResponse;
                        }
                        checkStatus: {
                            if (i7 == 75) {
                                int tock1 = HttpRequestExecutor.tock;
                                int i8 = tock1 & 0x53;
                                int i9 = i8 - ~(tock1 ^ 0x53 | i8) - 1;
                                HttpRequestExecutor.tick = i9 % 128;
                                if ((i9 % 2 == 0 ? 0 : 1) != 1 ? (responseCode < 18233 ? 40 : 91) != 91
                                        : (responseCode < 300 ? 38 : 60) == 38) {
                                    tock1 += 76;
                                    int i10 = tock1 - 1;
                                    HttpRequestExecutor.tick = i10 % 128;
                                    int i11 = i10 % 2;
                                    break checkStatus;
                                }
                            }
                            int i8 = HttpRequestExecutor.tock + 32 - 1;
                            HttpRequestExecutor.tick = i8 % 128;
                            int i9 = i8 % 2;
                            success = false;
                        }
                        FileDigests response;
                        try {
                            // The result bundles the status code, the success flag, the response
                            // header map and the stream's text as read by SafeCall.readToString.
                            Map<String, List<String>> headers = urlConn.getHeaderFields();
                            String text = SafeCall.readToString(inputStream);
                            response = new FileDigests(responseCode, success, headers, text);
                        } catch (Throwable t) {
                            readFailure = t;
                            break readResponse;
                        }
                        try {
                            // A failure while closing the stream is routed to the shared failure
                            // exit, which disconnects before rethrowing.
                            inputStream.close();
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        // Disconnect comes only after the body has been read and the stream
                        // closed, so the response text is taken before the connection is released.
                        urlConn.disconnect();
                        int i8 = HttpRequestExecutor.tick;
                        int i9 = i8 & 0x5f;
                        int i10 = -(-(i8 ^ 0x5f | i9));
                        int i11 = (i9 & i10) + (i10 | i9);
                        HttpRequestExecutor.tock = i11 % 128;
                        int i12 = i11 % 2;
                        return response;
                    }
                    try {
                        inputStream.close();
                        // Because the rethrow is inside the try, the catch below receives either
                        // the read failure or a close failure, which then replaces it. Both end at
                        // the shared exit that disconnects before throwing.
                        throw readFailure;
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                }
                int i7 = HttpRequestExecutor.tock + 73;
                HttpRequestExecutor.tick = i7 % 128;
                int i8 = i7 % 2;
                try {
                    if (i8 != 0) {
                        i6 = 1;
                    }
                    if (i6 == 0) {
                        Map.Entry<String, String> entry = iterator.next();
                        urlConn.setRequestProperty(entry.getKey(), entry.getValue());
                        throw null;
                    }
                    // Copies one request header onto the connection; the loop then returns to the
                    // hasNext check for the next header.
                    Map.Entry<String, String> entry = iterator.next();
                    urlConn.setRequestProperty(entry.getKey(), entry.getValue());
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                int i9 = HttpRequestExecutor.tock + 75;
                HttpRequestExecutor.tick = i9 % 128;
                int i10 = i9 % 2;
            }
            // Shared exit for every failure caught inside the loop: the connection is released,
            // then the captured throwable leaves unchanged.
            urlConn.disconnect();
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables pass through with their original type; the throw
            // statement only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * flatMap passes the URL to connectionOpener and the opened connection to the UrlBuilder made
     * for this request, whose apply executes it; whatever the chain produces is returned as one
     * Result.
     */
    @Override // com.welrorel.protection.functional.UnaryFunction
    public Result<FileDigests, IOException> apply(HttpRequest request) {
        int tick = HttpRequestExecutor.tick;
        int i1 = tick & ~0x69 | ~tick & 0x69;
        int i2 = (tick & 0x69) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        tock = i3 % 128;
        if ((i3 % 2 != 0 ? 84 : 9) != 9) {
            Result.<URL, IOException>of(request.getUrl()).flatMap(this.connectionOpener).flatMap(SafeCall.wrapFunction(UrlBuilder.create(request), IOException.class));
            throw null;
        }
        Result map = Result.<URL, IOException>of(request.getUrl()).flatMap(this.connectionOpener).flatMap(SafeCall.wrapFunction(UrlBuilder.create(request), IOException.class));
        return map;
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
