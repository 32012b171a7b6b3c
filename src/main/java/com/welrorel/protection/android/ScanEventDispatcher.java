package com.welrorel.protection.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.welrorel.protection.adapter.ChallengeFlow;
import com.welrorel.protection.android.sync.ValuePublisher;
import com.welrorel.protection.challenge.ChallengeConfig;
import com.welrorel.protection.challenge.TokenHolder;
import com.welrorel.protection.config.HexId;
import com.welrorel.protection.functional.Consumer;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.http.HttpRequestExecutor;
import com.welrorel.protection.model.ChallengeOptions;
import com.welrorel.protection.model.ChallengeQuestion;
import com.welrorel.protection.model.ChallengeRequest;
import com.welrorel.protection.model.ChallengeSpec;
import com.welrorel.protection.model.Item;
import com.welrorel.protection.model.ProtectionError;
import com.welrorel.protection.model.ProtectionEvent;
import com.welrorel.protection.model.ProtectionFailure;
import com.welrorel.protection.model.ProtectionFault;
import com.welrorel.protection.model.ScanEvent;
import com.welrorel.protection.signing.RequestSigner;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

import java.net.URL;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The protection client of one app: runs the challenge exchange with the server in the background
 * and hands out the token it returns while that token is valid.
 */
public final class ScanEventDispatcher {
    // What the client states about the app when it asks for a challenge (the check flags)
    private static volatile ChallengeRequest manifest = new ChallengeRequest(0);

    private final ValuePublisher<Result<ChallengeConfig, ProtectionFault>> publisher;
    // The last config received, sent back as the old token with the next exchange
    private final AtomicReference<Optional<ChallengeConfig>> lastConfig =
            new AtomicReference<>(Optional.<ChallengeConfig>empty());
    private final Function<ChallengeConfig, String> tokenName =
            SignedNameFunction.create(RandomIntSupplier.create(new SecureRandom()));

    @SuppressWarnings("unchecked")
    private ScanEventDispatcher(final Context context, URL url) {
        PackageHelpers helpers = new PackageHelpers(context.getPackageManager());
        manifest = new ChallengeRequest(checkFlags(context));
        Map<String, String> options = new HashMap<>();
        options.put("package", context.getPackageName());
        options.put("version", String.valueOf(versionOf(helpers, context.getPackageName()).orElse("")));
        final UnaryFunction<Optional<ChallengeConfig>, ProtectionEvent<Result<ChallengeConfig, ProtectionFault>>> flow =
                ChallengeFlow.create(HttpRequestExecutor.getInstance(), url, solver(helpers, context.getPackageName()),
                        ChallengeResultMapper.getInstance(), ElapsedRealtimeSupplier.getInstance(),
                        LoggingStringConsumer.getInstance(), Optional.of(new ChallengeOptions(options)));
        this.publisher = new ValuePublisher<>(new Supplier<ProtectionEvent<Result<ChallengeConfig, ProtectionFault>>>() {
            @Override
            public ProtectionEvent<Result<ChallengeConfig, ProtectionFault>> get() {
                ProtectionEvent<Result<ChallengeConfig, ProtectionFault>> event = flow.apply(lastConfig.get());
                event.getValue().ifOk(ResponseConsumer.create(ScanEventDispatcher.this, event));
                return event;
            }
        }, Executors.newSingleThreadExecutor(), ElapsedRealtimeSupplier.getInstance());
        // The first exchange starts now in the background; getToken waits for its result
        this.publisher.refresh();
    }

    /**
     * Creates the client for the app of this context, talking to the server at url.
     */
    public static ScanEventDispatcher protection(Context context, URL url) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new ScanEventDispatcher(app, url);
    }

    /**
     * Blocks until a valid token is at hand and returns it; a failed or expired exchange throws.
     */
    public final String getToken() throws ProtectionError, ProtectionFailure {
        ProtectionEvent<Result<ChallengeConfig, ProtectionFault>> event = publisher.fetch();
        return tokenName.apply(PackageInfoLookup.execute(event.getValue()));
    }

    // The request body of a challenge: the check flags and the previous token, if any
    static Object extractToken(TokenHolder holder) {
        return ChallengeConfig.fetchManifest(manifest, holder);
    }

    static void dispatch(boolean enabled, Consumer delegate, Supplier sink, ScanEvent event) {
        if (enabled) {
            delegate.accept(event.getMessage() + " @" + sink.get());
        }
    }

    static void dispatchEvent(ScanEventDispatcher dispatcher, ProtectionEvent event, ChallengeConfig config) {
        dispatcher.lastConfig.set(Optional.of(config));
    }

    static Optional<String> resolve(String key) {
        return Optional.ofNullable(System.getProperty(key));
    }

    // One bit per check: debuggable build, USB debugging on, debugger attached, not from an installer
    private static int checkFlags(Context context) {
        return HexId.builder()
                .setValue(1, PackageHelpers.getContextFlag(context))
                .setValue(2, PackageHelpers.getSecurityFlag(context))
                .setValue(4, PackageQueries.isFlagged())
                .setValue(8, !PackageQueries.checkPackageState(context))
                .build().getValue();
    }

    private static Optional<Object> versionOf(PackageHelpers helpers, String packageName) {
        try {
            return Optional.of(PackageQueries.versionCode(PackageHelpers.getPackageInfo(helpers, packageName)));
        } catch (PackageManager.NameNotFoundException e) {
            return Optional.empty();
        }
    }

    // Answers a question with a digest of the question, the app's signing certificates and its version
    private static UnaryFunction<ChallengeQuestion, ChallengeSpec> solver(final PackageHelpers helpers, final String packageName) {
        return new UnaryFunction<ChallengeQuestion, ChallengeSpec>() {
            @Override
            public ChallengeSpec apply(ChallengeQuestion question) {
                List<Item> certificates = new ArrayList<>();
                long version = 0L;
                try {
                    PackageInfo packageInfo = PackageHelpers.getPackageInfo(helpers, packageName);
                    for (Item item : PackageQueries.getPackageCerts(packageInfo).orElse(new ArrayList<Item>())) {
                        certificates.add(item);
                    }
                    version = PackageQueries.getPunto(packageInfo);
                } catch (PackageManager.NameNotFoundException e) {
                    // An unknown package answers with no certificates and version 0
                }
                byte[] proof = RequestSigner.signBytes(Arrays.asList(RequestSigner.signString(question.getValue()),
                        RequestSigner.encodeCollection(certificates), RequestSigner.encodeLong(version),
                        RequestSigner.encodeString(packageName)));
                return new ChallengeSpec(question.getValue(), new String(Base64.encodeBase64URLSafe(proof)));
            }
        };
    }
}
