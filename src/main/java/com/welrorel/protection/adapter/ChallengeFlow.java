/*
 * Runs a two-round challenge exchange against one server endpoint and reports the outcome as a
 * timed event. A saved config, if any, goes into a TokenHolder that becomes the first request.
 * That response's body is parsed into a ConfigHolder, solved into a ChallengeContext, encrypted
 * into an envelope and posted back to the same endpoint. The second response body decodes into a
 * ChallengeConfig, which is passed to the token store and then checked against a lifetime measured
 * from a clock reading taken before the first request. Faults carry a timestamp and an optional
 * retry delay, and the final event holds either the config or the fault.
 */
package com.welrorel.protection.adapter;

import com.welrorel.protection.challenge.ChallengeConfig;
import com.welrorel.protection.challenge.PayloadEncryptor;
import com.welrorel.protection.challenge.TokenHolder;
import com.welrorel.protection.config.ConfigHolder;
import com.welrorel.protection.config.ConfigState;
import com.welrorel.protection.digest.FileDigests;
import com.welrorel.protection.functional.BinaryFunction;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.RecoveringFunction;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.SafeCall;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.functional.ValueConsumer;
import com.welrorel.protection.encoding.ExecutorTask;
import com.welrorel.protection.http.HttpRequest;
import com.welrorel.protection.model.ChallengeContext;
import com.welrorel.protection.model.ChallengeEnvelope;
import com.welrorel.protection.model.ChallengeOptions;
import com.welrorel.protection.model.ChallengeQuestion;
import com.welrorel.protection.model.ChallengeSpec;
import com.welrorel.protection.model.ChallengeResult;
import com.welrorel.protection.model.IoFailure;
import com.welrorel.protection.model.ProtectionEvent;
import com.welrorel.protection.model.ProtectionFailure;
import com.welrorel.protection.model.ProtectionFault;
import org.json.JSONObject;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Every collaborator is injected as a function, so apply is a fixed pipeline over those functions.
 */
public final class ChallengeFlow implements UnaryFunction<Optional<ChallengeConfig>, ProtectionEvent<Result<ChallengeConfig, ProtectionFault>>> {
    /**
     * Fixed retry delay, in milliseconds, that toFailure attaches to faults from thrown
     * exceptions.
     */
    static final long oneSecondMillis = 1_000;
    private final UnaryFunction<ConfigHolder, ChallengeContext> responseParser;
    private final UnaryFunction<ChallengeContext, Result<ChallengeEnvelope<ChallengeContext>, ProtectionFault>> tokenValidator;
    private final UnaryFunction<HttpRequest, Result<FileDigests, ProtectionFault>> requestExecutor;
    private final UnaryFunction<String, Result<ChallengeConfig, ProtectionFault>> tokenDecoder;
    private final UnaryFunction<String, Result<ConfigHolder, ProtectionFault>> responseHandler;
    /**
     * Read at the start of apply, whenever a fault is stamped, and twice in checkExpiry; its
     * readings are compared with millisecond durations.
     */
    final Supplier<Long> clock;
    private final UnaryFunction<ChallengeEnvelope<ChallengeContext>, HttpRequest> responseConverter;
    private final UnaryFunction<TokenHolder, Result<HttpRequest, ProtectionFault>> requestBuilder;
    /**
     * Receives the string form of a decoded config's result; it is not called when that result is
     * absent.
     */
    final ValueConsumer<String> tokenStore;
    static final Map<String, String> defaultHeaders = ConfigState.loadBitmap(
            new AbstractMap.SimpleEntry<>("User-Agent", "Densimeter Axiom Android"),
            new AbstractMap.SimpleEntry<>("X-Densimeter-Axiom", ""));

    /**
     * Same as defaultHeaders plus a text/plain content type, for the POST that carries the
     * encrypted answer as its body.
     */
    static final Map<String, String> postHeaders = ConfigState.loadBitmap(
            new AbstractMap.SimpleEntry<>("User-Agent", "Densimeter Axiom Android"),
            new AbstractMap.SimpleEntry<>("X-Densimeter-Axiom", ""),
            new AbstractMap.SimpleEntry<>("Content-Type", "text/plain"));

    /**
     * One exception instance, created once and reused for every expiry failure that checkExpiry
     * reports.
     */
    static final IOException tokenExpiredError = new IOException("Returned token already expired");

    /**
     * Private so that create, which wraps each stage with its error mapper, is the only way to
     * assemble a flow.
     */
    private ChallengeFlow(UnaryFunction<ConfigHolder, ChallengeContext> responseParser, Supplier<Long> clock, UnaryFunction<ChallengeContext, Result<ChallengeEnvelope<ChallengeContext>, ProtectionFault>> tokenValidator, UnaryFunction<HttpRequest, Result<FileDigests, ProtectionFault>> requestExecutor, UnaryFunction<String, Result<ChallengeConfig, ProtectionFault>> tokenDecoder, UnaryFunction<String, Result<ConfigHolder, ProtectionFault>> responseHandler, UnaryFunction<ChallengeEnvelope<ChallengeContext>, HttpRequest> responseConverter, UnaryFunction<TokenHolder, Result<HttpRequest, ProtectionFault>> requestBuilder, ValueConsumer<String> tokenStore) {
        this.responseParser = responseParser;
        this.tokenValidator = tokenValidator;
        this.requestExecutor = requestExecutor;
        this.tokenDecoder = tokenDecoder;
        this.responseHandler = responseHandler;
        this.clock = clock;
        this.responseConverter = responseConverter;
        this.requestBuilder = requestBuilder;
        this.tokenStore = tokenStore;
    }

    static HttpRequest createPostRequest(URL url, ChallengeEnvelope envelope) {
        return HttpRequest.post(url, postHeaders, envelope.getPayload());
    }

    static Result parseChallengeResponse(ChallengeFlow flow, FileDigests response) {
        return flow.parseResponse(response);
    }

    /**
     * I/O failures are stamped with the current time but carry no retry delay, unlike toFailure.
     */
    static ProtectionFault toIoFailure(Supplier<Long> clock, IOException e) {
        return new IoFailure(e, clock.get().longValue());
    }

    /**
     * Any other exception becomes a failure stamped now with a one-second retry hint.
     */
    static ProtectionFault toFailure(Supplier<Long> clock, Exception e) {
        return new ProtectionFailure(e, clock.get().longValue(), Optional.of(oneSecondMillis));
    }

    static HttpRequest buildSubmitRequest(BinaryFunction requestFactory, URL url, ChallengeEnvelope envelope) {
        return (HttpRequest) requestFactory.apply(url, envelope);
    }

    /**
     * Encrypts the token holder first, then builds the URI-based request from the result, then
     * applies requestFactory; an exception in either wrapped step becomes a fault through
     * errorMapper. The URL-to-URI conversion runs outside the Result chain, so errors it raises
     * are not mapped by errorMapper.
     */
    static Result buildChallengeRequest(UnaryFunction requestFactory, UnaryFunction payloadFactory,
            UnaryFunction errorMapper, URL url, TokenHolder tokenHolder) {
        URI uri = (URI) ExecutorTask.applyUnchecked(UrlToUriConverter.getInstance(), url);
        return Result.of(tokenHolder)
                .flatMap(RecoveringFunction.withHandler(PayloadEncryptor.create(payloadFactory, ModelWrapper.getInstance()), errorMapper))
                .flatMap(RecoveringFunction.withHandler(UriRequestMapper.create(uri), errorMapper))
                .map(requestFactory);
    }

    /**
     * Case-sensitive prefix test: "Max-Age=10" does not match.
     */
    static Boolean isMaxAge(String directive) {
        return directive.startsWith("max-age=");
    }

    /**
     * Builds the base URL plus a fixed challenge path once, so the first request and the POST
     * target the same address. Parsing and encryption errors share one clock-based mapper, while
     * IOExceptions from httpClient go through a separate I/O mapper.
     */
    public static UnaryFunction<Optional<ChallengeConfig>, ProtectionEvent<Result<ChallengeConfig, ProtectionFault>>> create(UnaryFunction<HttpRequest, Result<FileDigests, IOException>> httpClient, URL url, UnaryFunction<ChallengeQuestion, ChallengeSpec> challengeSolver, UnaryFunction<TokenHolder, JSONObject> tokenSerializer, Supplier<Long> clock, ValueConsumer<String> tokenStore, Optional<ChallengeOptions> options) {
        UnaryFunction getRequestFactory = UrlResolver.getInstance();
        BinaryFunction postRequestFactory = UrlModelHandler.getInstance();
        UnaryFunction exceptionMapper = ExceptionMapper.create(clock);
        URL challengeUrl = (URL) ExecutorTask.applyBinaryUnchecked(UrlRewriter.getInstance(), url, "/rSa9Vzy3KajA9f9m/v1/challenge");
        return new ChallengeFlow(ResponseTransformer.create(challengeSolver, options), clock,
                RecoveringFunction.withHandler(PayloadEncryptor.create(ModelToJsonConverter.getInstance(), ModelWrapper.getInstance()), exceptionMapper),
                RecoveringFunction.withHandler(httpClient, IoErrorMapper.create(clock)),
                RecoveringFunction.withHandler(StringParser.getInstance(), exceptionMapper),
                RecoveringFunction.withHandler(JsonParser.getInstance(), exceptionMapper),
                RequestMapper.create(postRequestFactory, challengeUrl),
                CompositeFetcher.create(getRequestFactory, tokenSerializer, exceptionMapper, challengeUrl), tokenStore);
    }

    static Result parseSubmitResponse(ChallengeFlow flow, FileDigests response) {
        return flow.parseResponse(response);
    }

    /**
     * Keeps the source of the parsed response, replaces its config with the solver's answer, and
     * carries the caller's options along.
     */
    static ChallengeContext toChallengeContext(UnaryFunction challengeSolver, Optional options, ConfigHolder configHolder) {
        return new ChallengeContext(configHolder.getSource(),
                (ChallengeSpec) challengeSolver.apply(configHolder.getConfig()), options);
    }

    /**
     * The cast assumes a ChallengeResult; any other type throws ClassCastException.
     */
    static String tokenValue(Object token) {
        return ((ChallengeResult) token).getDebugInfo();
    }

    /**
     * Returns the text after the first '=': for "max-age=30" this is "30". Without '=', indexOf
     * gives -1 and the whole string is returned.
     */
    static String maxAgeValue(String directive) {
        return directive.substring(directive.indexOf('=') + 1);
    }

    static void storeToken(ChallengeFlow flow, ChallengeConfig config) {
        // getResult is optional, and ifPresent skips the store when the config has no result.
        config.getResult().map(ModelToStringConverter.getInstance()).ifPresent(flow.tokenStore);
    }

    static HttpRequest createGetRequest(URL url) {
        return HttpRequest.get(url, defaultHeaders);
    }

    /**
     * A flagged response yields its body text via name(). Any other response becomes a failure
     * whose retry delay comes from the first max-age directive: for example, "max-age=30" gives 30
     * seconds, converted to 30000 ms.
     */
    final Result<String, ProtectionFault> parseResponse(FileDigests fileDigests) {
        if (fileDigests.isFlag()) {
            return Result.ofNonNull(fileDigests.name());
        }
        // A "max-age=<seconds>" Cache-Control directive tells when a retry is allowed
        Iterable cacheControl = (Iterable) Optional.ofNullable(fileDigests.headers().get("Cache-Control"))
                .orElse(Collections.emptyList());
        UnaryFunction maxAgeFilter = StringNormalizer.getInstance();
        Iterator iterator = cacheControl.iterator();
        Optional maxAge = Optional.empty();
        // Only the first matching directive is used; with no match, the retry delay stays empty.
        while (iterator.hasNext()) {
            Object directive = iterator.next();
            if (((Boolean) maxAgeFilter.apply(directive)).booleanValue()) {
                maxAge = Optional.of(directive);
                break;
            }
        }
        Optional retryAfter = maxAge.map(StringConverter.getInstance()).flatMap(StringKeyResolver.getInstance()).map(MillisConverter.create(TimeUnit.SECONDS));
        // Stamped with the current clock reading, so toFailedEvent starts the retry window from
        // this moment.
        return Result.ofError(new ProtectionFailure(new IOException("Unsuccessful response: " + fileDigests.value()), this.clock.get().longValue(), retryAfter));
    }

    // Fails when the returned token has already expired by the time it arrives
    static Result checkExpiry(ChallengeFlow flow, long requestTime, ChallengeConfig config) {
        // The lifetime is the config version read as seconds and counted from requestTime. For
        // requestTime 10000 and version 60, the event spans 60000 ms starting at 10000, and it is
        // tested against a fresh clock reading.
        ProtectionEvent event = new ProtectionEvent<>(config, requestTime,
                TimeUnit.SECONDS.toMillis(config.getVersion()));
        if (event.isValidAt(flow.clock.get().longValue())) {
            return Result.of(event);
        }
        // The clock is read again here, so the failure's timestamp is the moment of rejection.
        return Result.ofError(new IoFailure(tokenExpiredError, flow.clock.get().longValue()));
    }

    static Result buildChallengeUrl(URI uri, ChallengeEnvelope envelope) {
        // Puts the encrypted payload into a single "p" query parameter; a MalformedURLException
        // comes back inside the Result instead of being thrown.
        return (Result) SafeCall.wrapBiFunction(UriToUrlBuilder.getInstance(), MalformedURLException.class)
                .apply(uri, Collections.singletonMap("p", envelope.getPayload()));
    }

    /**
     * Non-numeric or out-of-range input, such as a value beyond Long.MAX_VALUE, gives an empty
     * Optional, so a bad max-age simply means no retry delay.
     */
    static Optional parseSeconds(String value) {
        try {
            return Optional.of(Long.parseLong(value));
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
    }

    /**
     * A fault without a retry delay produces a zero-length event starting at the fault's
     * timestamp.
     */
    static ProtectionEvent toFailedEvent(ProtectionFault fault) {
        return new ProtectionEvent<>(Result.ofError(fault), fault.getTimestamp(),
                ((Long) fault.getRetryAfter().orElse(0L)).longValue());
    }

    static ProtectionEvent wrapEvent(ProtectionEvent event) {
        // Rewraps the value as a successful Result while keeping the event's start and duration.
        return new ProtectionEvent<>(Result.of(event.getValue()), event.getTimestamp(), event.getDuration());
    }

    @Override
    public final ProtectionEvent<Result<ChallengeConfig, ProtectionFault>> apply(Optional<ChallengeConfig> optional) {
        // Taken before any request, so checkExpiry measures the token lifetime from the start of
        // the exchange.
        long longValue = this.clock.get().longValue();
        // requestExecutor runs twice: first for the request built from the token holder, then for
        // the POST built from the encrypted answer. The ifOk step runs before the expiry check, so
        // a decoded config reaches it even if checkExpiry then rejects it.
        return (ProtectionEvent) Result.<TokenHolder, ProtectionFault>of(new TokenHolder(optional)).flatMap(this.requestBuilder).flatMap(this.requestExecutor).flatMap(ResultMapper.create(this)).flatMap(this.responseHandler).map(this.responseParser).flatMap(this.tokenValidator).map(this.responseConverter).flatMap(this.requestExecutor).flatMap(RequestHandler.create(this)).flatMap(this.tokenDecoder).ifOk(ResultConsumer.create(this)).flatMap(TimedRequestHandler.create(this, longValue)).map(ModelMapper2.getInstance()).recover(ModelMapper.getInstance());
    }
}
