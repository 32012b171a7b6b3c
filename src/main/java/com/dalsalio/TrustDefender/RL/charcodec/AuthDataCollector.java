package com.dalsalio.TrustDefender.RL.charcodec;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import com.dalsalio.TrustDefender.RL.TMXStrongAuth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import android.annotation.TargetApi;

public class AuthDataCollector {

    public interface StrongAuthResult {}
    public interface BiometricResult {}
    public interface FingerprintResult {}
    public interface ParamResult {}
    public interface TimeResult {}
    public interface DeviceResult {}
    public interface ConfigResult {}
    public interface MapResult {}
    public interface SetResult {}
    public interface MethodResult {}
    public interface NameResult {}

    // State for the guard checks spread through this class; they never change the collected results.
    public static int guardBase = 1;
    public static int guardModulus;
    public static int guardValue;
    public static int guardRemainder;

    @Nonnull
    public static final String STRING_ALPHA;
    @Nonnull
    public static final String STRING_BETA;
    @Nonnull
    public static final String STRING_GAMMA;
    @Nonnull
    public static final String STRING_DELTA;
    private static final String STRING_EPSILON;
    private static final String STRING_ZETA;
    private static final String STRING_ETA;
    private static final String STRING_THETA;
    public static final String STRING_IOTA;

    static {
        AuthDataCollector.guardValue = 11;
        guardModulus = 2;
        STRING_ALPHA = StringDecoder.decode("", '?', '\u007f', '\0');
        STRING_BETA = StringDecoder.decodeShort("", '\b', '\u0004');
        STRING_GAMMA = StringDecoder.decode("", '\u0094', 'F', '\u0001');
        STRING_DELTA = StringDecoder.decodeShort("", '\u00d1', '\0');
        STRING_EPSILON = StringDecoder.decode("", '\u00ac', 'G', '\u0003');
        STRING_ZETA = StringDecoder.decode("", '\u0095', 'G', '\u0003');
        String pending = StringDecoder.decode("", '\u0013', '\u00e6', '\u0003');
        int value = AuthDataCollector.guardValue;
        if ((guardBase + value) * value % guardModulus != guardRemainder) {
            AuthDataCollector.guardValue = 72;
            guardRemainder = guardSeed();
        }
        STRING_ETA = pending;
        STRING_THETA = StringDecoder.decode("", '\u00ef', '\u0088', '\u0002');
        STRING_IOTA = StringDecoder.decodeShort("", '\u008f', '\u0002');
    }

    public static int guardOne() {
        return 1;
    }

    public static int guardSeed() {
        return 60;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardTwo() {
        return 2;
    }

    public BiometricResult collectBiometric(final List<String> collected) {
        String status;
        if (DeviceProfile.getInstance().ready) {
            status = StringDecoder.decode("", '\u001a', '\u00ee', '\u0001');
        } else {
            int value = AuthDataCollector.guardValue;
            if ((guardBase + value) * value % guardModulus != guardZero()) {
                AuthDataCollector.guardValue = 9;
                guardRemainder = guardSeed();
            }
            status = StringDecoder.decodeShort("", '\u00c0', '\u0001');
        }
        collected.add(status);

        return null;
    }

    public ParamResult collectParam(@Nullable final String identifier, final List<TMXStrongAuth.AuthParamResult> collected) {
        collected.add(AuthParams.paramFor(identifier));
        int seed = guardSeed();
        if ((guardBase + seed) * seed % guardModulus != 0) {
            guardValue = guardSeed();
            guardRemainder = guardSeed();
        }

        return null;
    }

    public StrongAuthResult collectAuth(@Nonnull final Context context,
                            @Nullable final String keyName,
                            @Nullable final String iv,
                            @Nullable final String dataToCrypt,
                            byte[] preparedData,
                            @Nonnull final TMXStrongAuth.StrongAuthCallback authCallback,
                            final List<TMXStrongAuth.AuthParamResult> collected) {
        collected.add(AuthParams.strongParam(context, keyName, iv, dataToCrypt, preparedData, authCallback));
        int value = AuthDataCollector.guardValue;
        if ((guardBase + value) * value % guardTwo() != guardRemainder) {
            AuthDataCollector.guardValue = guardSeed();
            guardRemainder = 71;
        }

        return null;
    }

    public SetResult collectSet(final Set<String> collected) {
        collected.addAll(Utils.defaultNames());
        int value = AuthDataCollector.guardValue;
        if ((guardBase + value) * value % guardModulus != 0) {
            AuthDataCollector.guardValue = guardSeed();
            guardRemainder = guardSeed();
        }

        return null;
    }

    public TimeResult collectTime(final int session, final List<Long> collected) {
        int value = AuthDataCollector.guardValue;
        if ((guardBase + value) * value % guardModulus != guardZero()) {
            AuthDataCollector.guardValue = 31;
            guardRemainder = 23;
        }
        collected.add(TimeParams.timeParam(session));

        return null;
    }

    public MethodResult collectMethod(@Nonnull final Context context,
                               @Nonnull final TMXStrongAuth.AuthMethod method,
                               @Nullable final String keyName,
                               @Nullable final String iv,
                               @Nullable final String dataToCrypt,
                               byte[] preparedData,
                               @Nonnull final TMXStrongAuth.StrongAuthCallback authCallback,
                               final boolean authStarted,
                               final PrivateKey dkloadKey,
                               final long nowTime, final List<TMXStrongAuth.AuthParamResult> collected) {
        int value = AuthDataCollector.guardValue;
        if ((guardBase + value) * value % guardModulus != guardZero()) {
            AuthDataCollector.guardValue = guardSeed();
            guardRemainder = 66;
        }
        collected.add(AuthParams.methodParam(context, method, keyName, iv, dataToCrypt, preparedData, authCallback, authStarted, dkloadKey, nowTime));

        return null;
    }

    @TargetApi(23)
    public FingerprintResult collectFingerprint(@Nonnull final Context context, final boolean cap, final List<String> collected) {
        String result = cap ? StringDecoder.decode("", '\u0099', '\u00dd', '\u0002') : "";
        if (DeviceConfig.sdkVersion >= 23) {
            try {
                final Object sens =  context.getSystemService(StringDecoder.decode("", '\u00c5', '$', '\0'));
                if (sens instanceof FingerprintManager) {
                    final FingerprintManager fingerprintManager = (FingerprintManager) sens;
                    if (fingerprintManager.isHardwareDetected()) {
                        result = result.concat(StringDecoder.decodeShort("", '\u0002', '\u0003'));
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            int value = AuthDataCollector.guardValue;
                            if ((guardBase + value) * value % guardModulus != guardRemainder) {
                                AuthDataCollector.guardValue = 15;
                                guardRemainder = 63;
                            }
                            result = result.concat(StringDecoder.decode("", 'b', 'K', '\0'));
                        }
                    }
                }
                final Object key =  context.getSystemService(StringDecoder.decode("", '\u00b8', '\u0082', '\u0003'));
                if (key instanceof KeyguardManager && ((KeyguardManager) key).isDeviceSecure()) {
                    result = result.concat(StringDecoder.decode("", '\u00fd', 's', '\u0001'));
                }
            } catch (SecurityException se) {
                Utils.rethrow(se);
            }
        }
        collected.add(result);

        return null;
    }

    public NameResult collectName(final List<String> collected) {
        int value = AuthDataCollector.guardValue;
        if ((guardOne() + value) * value % guardModulus != 0) {
            AuthDataCollector.guardValue = guardSeed();
            guardModulus = 6;
        }
        collected.add(StringDecoder.decode("", 'K', '"', '\0'));
        return null;
    }

    public ConfigResult collectConfig(@Nonnull final Context ctx, final Map<String, Object > sdkConfig, final List<String> collected) throws Throwable {
        int value = AuthDataCollector.guardValue;
        if ((guardBase + value) * value % guardModulus != 0) {
            AuthDataCollector.guardValue = 43;
            guardBase = guardSeed();
        }
        Class<?> clazz = null;

        clazz = Class.forName(AltStringDecoder.decode("", '\\', 'D', '\u0001'));

        final Method method = clazz.getMethod(AltStringDecoder.decodeShort("", '\n', '\u0003'));
        try {
            method.invoke(null, new Object[] {});
        } catch (InvocationTargetException ite) {
            throw ite.getCause();
        }

        DeviceProfile.getInstance().registerContext(ctx, StringDecoder.decodeShort("", '\u0097', '\u0005'));
        applyConfig(sdkConfig);

        collected.add(StringDecoder.decode("", '\u00fe', '\u00a1', '\0'));
        return null;
    }

    public DeviceResult collectDevice() {
        final DeviceProfile deviceProfile = DeviceProfile.getInstance();
        int sum = guardSeed() + guardBase;
        if (guardSeed() * sum % guardModulus != guardRemainder) {
            guardValue = guardSeed();
            guardRemainder = 44;
        }
        deviceProfile.update();
        return null;
    }

    public MapResult collectMap(final String orgId,
                         final String sessionId,
                         final Context ctx, final Map<String, String> collected) {
        final DeviceProfile deviceProfile = DeviceProfile.getInstance();

        final Map<String, String> profile = deviceProfile.buildParams(orgId, sessionId, ctx);

        if (profile != null) {
            int value = AuthDataCollector.guardValue;
            if ((guardBase + value) * value % guardModulus != guardRemainder) {
                AuthDataCollector.guardValue = 63;
                guardRemainder = 76;
            }
            collected.putAll(profile);
        }

        return null;
    }

    // Maps decoded names to this collector and to its collection methods, chosen by return type.
    public Map<String, Object> buildMethodMap() {
        final Map<String, Object> collectables = new HashMap<>();
        collectables.put(StringDecoder.decodeShort("", '\u00f0', '\u0001'), this);
        for (final Method method : getClass().getDeclaredMethods()) {
            String mName = "";
            final Class<?> returnType = method.getReturnType();
            if (returnType.isAssignableFrom(NameResult.class)) {
                mName = StringDecoder.decodeShort("", '\u0086', '\u0002');
                int sum = guardSeed() + guardBase;
                if (guardSeed() * sum % guardModulus != guardRemainder) {
                    guardValue = guardSeed();
                    guardRemainder = 99;
                }
            } else if (returnType.isAssignableFrom(ConfigResult.class)) {
                mName = StringDecoder.decodeShort("", (char) 177, '\u0003');
            } else if (returnType.isAssignableFrom(StrongAuthResult.class)) {
                mName = StringDecoder.decode("", '\u00a2', '\u00d6', '\0');
            } else if (returnType.isAssignableFrom(ParamResult.class)) {
                mName = StringDecoder.decodeShort("", (char) 141, '\u0005');
            } else if (returnType.isAssignableFrom(MethodResult.class)) {
                mName = StringDecoder.decodeShort("", 't', '\0');
            } else if (returnType.isAssignableFrom(FingerprintResult.class)) {
                mName = StringDecoder.decode("", '\u00ee', '{', '\u0003');
            } else if (returnType.isAssignableFrom(MapResult.class)) {
                mName = StringDecoder.decodeShort("", (char) 190, '\u0005');
            } else if (returnType.isAssignableFrom(SetResult.class)) {
                mName = StringDecoder.decodeShort("", (char) 201, '\u0003');
            } else if (returnType.isAssignableFrom(BiometricResult.class)) {
                mName = StringDecoder.decode("", '\u0097', '\u00e0', '\u0003');
            } else if (returnType.isAssignableFrom(DeviceResult.class)) {
                mName = StringDecoder.decodeShort("", (char) 196, '\u0005');
            } else if (returnType.isAssignableFrom(TimeResult.class)) {
                mName = StringDecoder.decode("", ':', ';', '\0');
            } else {
                continue;
            }

            collectables.put(mName, method);
        }
        return collectables;
    }

    private void applyConfig(Map<String, Object> config) {
        if (config != null) {
            if (config.containsKey(StringDecoder.decodeShort("", '*', '\u0004'))) {
                DeviceConfig.sdkVersion = (Integer) config.get(StringDecoder.decodeShort("", '\u00b4', '\u0004'));
            }
            if (config.containsKey(StringDecoder.decodeShort("", '\u00f9', '\u0001'))) {
                int value = AuthDataCollector.guardValue;
                if ((guardBase + value) * value % guardTwo() != 0) {
                    AuthDataCollector.guardValue = 25;
                    guardRemainder = guardSeed();
                }
                DeviceConfig.fingerprintEnabled = (Boolean) config.get(StringDecoder.decode("", '%', 'x', '\u0003'));
            }
            if (config.containsKey(StringDecoder.decodeShort("", 'X', '\u0004'))) {
                DeviceConfig.keyguardEnabled = (Boolean) config.get(StringDecoder.decodeShort("", '\u00d0', '\u0004'));
            }
            if (config.containsKey(StringDecoder.decodeShort("", '\u00d8', '\u0003'))) {
                DeviceConfig.vendorEnabled = (Boolean) config.get(StringDecoder.decodeShort("", '\u00c3', '\u0002'));
            }
        }
    }
}
