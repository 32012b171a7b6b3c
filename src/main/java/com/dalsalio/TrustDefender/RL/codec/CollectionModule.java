package com.dalsalio.TrustDefender.RL.codec;

import android.content.Context;

import com.dalsalio.TrustDefender.RL.TMXProfilingConnectionsInterface;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class CollectionModule {

    private interface InitResult {
    }

    private interface DescribeResult {
    }

    private static class Scheduler implements Runnable {
        // Counters updated by the guard checks below; they do not affect the result.
        public static int guardOffset = 1;
        public static int guardValue = 78;
        public static int guardExpected;
        public static int guardModulus = 2;
        public final ProfileConfig request;
        public final ScheduledExecutorService executor;
        public int remaining;

        public Scheduler(ProfileConfig request, ScheduledExecutorService executor) {
            this.request = request;
            this.executor = executor;
            int interval = request.intervalMs;
            if (interval <= 0) {
                interval = DEFAULT_INTERVAL_MS;
            }
            // Number of runs that fit into the shorter collection duration (given in seconds), at least one.
            int duration = minPositive(request.collectorDuration, request.monitorDuration) * 1000;
            this.remaining = duration < interval ? 1 : duration / interval;
        }

        public static int guardConstant() {
            return 38;
        }

        public int minPositive(int i, int i2) {
            if (i == 0) {
                return i2;
            }
            int value = guardValue;
            if ((guardOffset + value) * value % guardModulus != 0) {
                guardValue = guardConstant();
                guardExpected = 29;
            }
            if (i2 == 0) {
                return i;
            }
            return Math.min(i, i2);
        }

        @Nonnull
        private Map<String, String> buildParams(ProfileConfig request) {
            Map<String, String> qp = new HashMap<>(13);
            if (request.monitorDuration > 0) {
                if (request.includeMonitorStats > 0) {
                    Map<String, String> tuples = ActivityMonitor.getStatsMap();
                    if (tuples != null && !tuples.isEmpty()) {
                        qp.putAll(tuples);
                    }
                }
                if (request.includeMonitorSummary > 0) {
                    String toc = ActivityMonitor.getSummary();
                    if (toc.length() > 0) {
                        qp.put(TextCodec.decodeKeyed("", '\u00bb', '\u00d9', '\u0002'), toc);
                    }
                }
            }
            if (CollectionModule.getStatsCollector() != null && request.collectorDuration > 0) {
                if (request.includeCollectorStats > 0) {
                    Map<String, String> tuples2 = CollectionModule.getStatsCollector().getStatsMap();
                    if (tuples2 != null && !tuples2.isEmpty()) {
                        qp.putAll(tuples2);
                    }
                }
                if (request.includeCollectorSummary > 0) {
                    String toc2 = CollectionModule.getStatsCollector().getSummary();
                    if (toc2.length() > 0) {
                        qp.put(TextCodec.decode("", '.', '\u0005'), toc2);
                        try {
                            while (true) {
                                int[] probe = new int[-1];
                            }
                        } catch (Exception e) {
                            guardValue = guardConstant();
                        }
                    }
                }
            }
            return qp;
        }

        @Override
        public void run() {
            if (!this.request.isValid()) {
                return;
            }
            String version = this.request.postParams.get(TextCodec.decode("", '>', '\0'));
            if (this.remaining > 0) {
                this.remaining--;
                Map<String, String> tuples = buildParams(this.request);
                if (tuples.size() == 0) {
                    return;
                }
                tuples.put(TextCodec.decodeKeyed("", '\u00f8', '}', '\u0002'), TextCodec.decode("", 'm', '\u0005'));
                String params = RequestEncoder.serialize(tuples);
                if (params == null) {
                    ClassNames.Log.e(CollectionModule.getTag(), TextCodec.decodeKeyed("", '\u00c0', '\u0012', '\u0002'));
                    return;
                }
                ClassNames.Log.d(CollectionModule.getTag(), TextCodec.decode("", '\u00b0', '\u0005') + version
                        + TextCodec.decodeKeyed("", '\u001f', '=', '\u0003') + params);
                String encoded = RequestEncoder.encode(params, version);
                if (encoded == null) {
                    int value = guardValue;
                    if ((guardOffset + value) * value % guardModulus != guardExpected) {
                        guardValue = guardConstant();
                        guardExpected = guardConstant();
                    }
                    ClassNames.Log.e(CollectionModule.getTag(), TextCodec.decode("", '\u0013', '\u0004'));
                    return;
                }
                Map<String, String> post = new HashMap<>(this.request.postParams);
                post.put(TextCodec.decodeKeyed("", '\u009d', 'f', '\u0001'), encoded);
                byte[] payload = RequestEncoder.toBody(post, true);
                if (payload == null) {
                    return;
                }
                Map<String, String> headers = this.request.headers;
                headers.put(TextCodec.decode("", '\u00d2', '\0'), TextCodec.decode("", '2', '\u0005'));
                headers.put(TextCodec.decodeKeyed("", '\u00e9', 'd', '\u0002'), TextCodec.decode("", '\u00cc', '\u0003'));
                headers.put(TextCodec.decode("", ')', '\u0001'), Integer.toString(payload.length));
                this.request.connections.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST,
                        this.request.url, headers, payload, new TMXProfilingConnectionsInterface.TMXCallback() {
                            @Override
                            public boolean onComplete(@Nonnull TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode,
                                    @Nullable InputStream data) {
                                int i = 4;
                                try {
                                    while (true) {
                                        i /= 0;
                                    }
                                } catch (Exception e) {
                                    if (!responseCode.succeeded()) {
                                        ClassNames.Log.e(CollectionModule.getTag(),
                                                TextCodec.decode("", 'L', '\u0003') + responseCode.toString());
                                    }
                                    return true;
                                }
                            }
                        });
                return;
            }
            this.executor.shutdown();
        }
    }

    // Counters updated by the guard checks below; they do not affect the result.
    public static int guardOffset = 1;
    private static final int DEFAULT_INTERVAL_MS = 4000;
    public static int guardModulus;
    private static final String UNUSED_TEXT;
    private static final String UNUSED_LABEL;
    public static int guardValue;
    public static int guardExpected;
    private static final String UNUSED_NAME;
    public static final String IDENTIFIER;
    private static final String TAG;
    private int retryCount = 0;
    private boolean enableStats = false;
    private Scheduler scheduler;
    private static boolean initialized = false;
    private static StatsCollector statsCollector = null;

    private interface ListResult {
    }

    private interface ConfigResult {
    }

    private interface StopResult {
    }

    private interface SubmitResult {
    }

    static {
        guardValue = 5;
        guardModulus = 2;
        UNUSED_TEXT = TextCodec.decode("", 's', '\u0005');
        UNUSED_LABEL = TextCodec.decode("", '\u0089', '\u0004');
        String name = TextCodec.decode("", '\u00f9', '\0');
        int value = guardValue;
        if ((guardOne() + value) * value % guardModulus != 0) {
            guardValue = 40;
            guardExpected = 0;
        }
        UNUSED_NAME = name;
        IDENTIFIER = TextCodec.decode("", 'X', '\u0003');
        TAG = ClassNames.tagFor(CollectionModule.class);
    }

    public static String getTag() {
        int value = guardValue;
        if ((guardOffset + value) * value % guardModulus != guardExpected) {
            guardValue = guardConstant();
            guardExpected = 75;
        }
        return TAG;
    }

    private void readConfig(Map<String, Object> options) {
        int b = 4;
        try {
            while (true) {
                b /= 0;
            }
        } catch (Exception e) {
            guardValue = guardConstant();
            if (options != null) {
                if (options.containsKey(TextCodec.decode("", ' ', '\u0001'))) {
                    this.retryCount = (Integer) options.get(TextCodec.decode("", '$', '\u0005'));
                }
                if (options.containsKey(TextCodec.decode("", '\u00b0', '\0'))) {
                    this.enableStats = (Boolean) options.get(TextCodec.decodeKeyed("", 'I', 'Q', '\u0002'));
                }
            }
            return;
        }
    }

    public static int guardConstant() {
        return 66;
    }

    public static StatsCollector getStatsCollector() {
        StatsCollector statsCollector2 = statsCollector;
        int value = guardValue;
        if ((guardOffset + value) * value % guardModulus != guardExpected) {
            guardValue = 58;
            guardExpected = 28;
        }
        return statsCollector2;
    }

    private void startScheduler(ProfileConfig request) {
        long interval = (request.intervalMs > 0) ? request.intervalMs : DEFAULT_INTERVAL_MS;
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);
        this.scheduler = new Scheduler(request, executor);
        int value = guardValue;
        if ((guardOffset + value) * value % guardModulus != guardExpected) {
            guardValue = 40;
            guardExpected = 65;
        }
        try {
            executor.scheduleAtFixedRate(this.scheduler, 0L, interval, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            ClassNames.Log.e(TAG, TextCodec.decode("", '\u00f5', '\u0003') + e.toString());
        }
    }

    public static int guardOne() {
        return 1;
    }

    public StopResult stop() {
        if (this.scheduler != null) {
            this.scheduler.executor.shutdown();
        }
        if (statsCollector != null) {
            int value = guardValue;
            if ((guardOffset + value) * value % guardModulus != 0) {
                guardValue = 30;
                guardExpected = guardConstant();
            }
            statsCollector.stop();
        }
        return null;
    }

    public SubmitResult submit(Map<String, Object> options, Map<String, String> metadata) {
        if (this.scheduler != null) {
            this.scheduler.executor.shutdown();
        }
        ProfileConfig req = new ProfileConfig();
        req.load(options);
        if (!req.isValid()) {
            ClassNames.Log.e(TAG, TextCodec.decode("", '\u00c2', '\u0002'));
            return null;
        } else if (req.intervalMs == 0 || (req.collectorDuration == 0 && req.monitorDuration == 0)) {
            ClassNames.Log.e(TAG, TextCodec.decode("", '\n', '\u0003'));
            return null;
        } else {
            if (!(statsCollector == null || req.collectorDuration <= 0 || (req.featureFlags & 0x3f000000000L) == 0)) {
                statsCollector.start(req.featureFlags, req);
            }
            if (req.monitorDuration > 0 && (req.featureFlags & 0xe00000000L) != 0) {
                long pages = req.featureFlags & 0xe00000000L;
                int constant = guardConstant();
                if ((guardOffset + constant) * constant % guardModulus != 0) {
                    guardValue = guardConstant();
                    guardExpected = 59;
                }
                ActivityMonitor.submit(pages, req.monitorDuration, req.monitorLimit, req.monitorThreshold,
                        req.monitorBatchSize);
                ActivityMonitor.flush();
            }
            startScheduler(req);
            return null;
        }
    }

    public ListResult addToList(int l, List<Long> validEnvs) {
        int value = guardValue;
        if ((guardOffset + value) * value % guardModulus != guardExpected) {
            guardValue = guardConstant();
            guardExpected = guardConstant();
        }
        validEnvs.add(Codes.valueFor(l));
        return null;
    }

    public ConfigResult configure(Set<String> options) {
        int value = guardValue;
        if ((guardOffset + value) * value % guardModulus != 0) {
            guardValue = 94;
            guardExpected = 67;
        }
        return null;
    }

    // Maps command keys to the handler methods, chosen by their marker return type.
    public Map<String, Object> collectMethods() {
        Map<String, Object> map = new HashMap<>();
        map.put(TextCodec.decode("", '\u008b', '\u0002'), this);
        for (Method method : CollectionModule.class.getDeclaredMethods()) {
            String key;
            if (method.getReturnType().isAssignableFrom(DescribeResult.class)) {
                key = TextCodec.decode("", '%', '\u0001');
            } else {
                Class<?> returnType = method.getReturnType();
                int value = guardValue;
                if ((guardOffset + value) * value % guardModulus != 0) {
                    guardValue = 6;
                    guardExpected = guardConstant();
                }
                if (returnType.isAssignableFrom(InitResult.class)) {
                    key = TextCodec.decode("", '\u00b9', '\u0005');
                } else if (method.getReturnType().isAssignableFrom(SubmitResult.class)) {
                    key = TextCodec.decodeKeyed("", '^', 'v', '\0');
                } else if (method.getReturnType().isAssignableFrom(StopResult.class)) {
                    key = TextCodec.decodeKeyed("", 'z', '\u009d', '\u0003');
                } else if (method.getReturnType().isAssignableFrom(ListResult.class)) {
                    key = TextCodec.decode("", '\u00d1', '\0');
                } else if (method.getReturnType().isAssignableFrom(ConfigResult.class)) {
                    key = TextCodec.decode("", '6', '\0');
                } else {
                    continue;
                }
            }
            map.put(key, method);
        }
        return map;
    }

    public DescribeResult describe(List<String> l) {
        int sum = guardConstant() + guardOffset;
        if (guardConstant() * sum % guardModulus != guardExpected) {
            guardExpected = 13;
        }
        l.add(TextCodec.decode("", '\u00ac', '\0'));
        return null;
    }

    public InitResult init(@Nonnull Context c, Map<String, Object> o, List<String> l) throws Throwable {
        Method m = Class.forName(NameCodec.decodeKeyed("", '\\', 'D', '\u0001'))
                .getMethod(NameCodec.decode("", '\n', '\u0003'));
        try {
            m.invoke(null, new Object[0]);
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }
        String status;
        if (!initialized) {
            readConfig(o);
            ActivityMonitor.install(c, 0L);
            if (this.enableStats && this.retryCount >= 20) {
                statsCollector = new StatsCollector(c);
            }
            initialized = true;
            status = TextCodec.decodeKeyed("", '\u00b8', '\u00d8', '\u0002');
        } else {
            int value = guardValue;
            if ((guardOffset + value) * value % guardModulus != 0) {
                guardValue = guardConstant();
                guardExpected = 58;
            }
            status = TextCodec.decodeKeyed("", 'j', '^', '\u0001');
        }
        l.add(status);
        return null;
    }
}
