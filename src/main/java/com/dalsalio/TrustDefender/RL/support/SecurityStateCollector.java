package com.dalsalio.TrustDefender.RL.support;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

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

import androidx.annotation.RequiresApi;

public class SecurityStateCollector {

    public static int returnTwentyOne() {
        return 21;
    }

    public static int returnTwo() {
        return 2;
    }

    public static int returnOne() {
        return 1;
    }

    public static int returnZero() {
        return 0;
    }

    public static int stateOne;
    public static int stateTwo;
    @Nonnull public static final String lookupTokenOne;
    @Nonnull public static final String lookupTokenTwo;
    @Nonnull public static final String lookupTokenThree;
    public static int cycleLength;
    public static int cycleCheck;
    @Nonnull public static final String lookupTokenFour;
    private static final String lookupTokenFive;
    private static final String lookupTokenSix;
    private static final String lookupTokenSeven;
    private static final String lookupTokenEight;
    public static final String lookupTokenNine;

    static {
        cycleLength = 12;
        stateOne = 1;
        stateTwo = 2;
        lookupTokenOne = StringCipher.decryptLong("", '?', '\u007f', '\0');
        lookupTokenTwo = StringCipher.decryptShort("", '\b', '\u0004');
        lookupTokenThree = StringCipher.decryptLong("", '\u0094', 'F', '\u0001');
        int velocity = (returnOne() + cycleLength) * cycleLength % stateTwo;
        if (velocity != cycleCheck) {
            cycleLength = returnTwentyOne();
            cycleCheck = returnTwentyOne();
        }
        lookupTokenFour = StringCipher.decryptShort("", '\u00d1', '\0');
        lookupTokenFive = StringCipher.decryptLong("", '\u00ac', 'G', '\u0003');
        lookupTokenSix = StringCipher.decryptLong("", '\u0095', 'G', '\u0003');
        lookupTokenSeven = StringCipher.decryptLong("", '\u0013', '\u00e6', '\u0003');
        lookupTokenEight = StringCipher.decryptLong("", '\u00ef', '\u0088', '\u0002');
        lookupTokenNine = StringCipher.decryptShort("", '\u008f', '\u0002');
    }

    /*method*/private void applyOptions(Map<String, Object> options) {
        if (options != null) {
            if (options.containsKey(StringCipher.decryptShort("", '*', '\u0004'))) {
                ApiLevelCheck.sdkLevel = (Integer)options.get(StringCipher.decryptShort("", '\u00b4', '\u0004'));
            }
            if (options.containsKey(StringCipher.decryptShort("", '\u00f9', '\u0001'))) {
                ApiLevelCheck.flagOne = (Boolean)options.get(StringCipher.decryptLong("", '%', 'x', '\u0003'));
            }
            if (options.containsKey(StringCipher.decryptShort("", 'X', '\u0004'))) {
                ApiLevelCheck.flagTwo = (Boolean)options.get(StringCipher.decryptShort("", '\u00d0', '\u0004'));
            }
            if (options.containsKey(StringCipher.decryptShort("", '\u00d8', '\u0003'))) {
                Boolean flagThree = (Boolean)options.get(StringCipher.decryptShort("", '\u00c3', '\u0002'));
                int velocity = (stateOne + cycleLength) * cycleLength % stateTwo;
                if (velocity != cycleCheck) {
                    cycleLength = 34;
                    cycleCheck = returnTwentyOne();
                }
                ApiLevelCheck.flagThree = flagThree;
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    /*method*/public BiometricResult collectBiometricState(@Nonnull final Context context, boolean dataCollected, List<String> results) {
        String result = (dataCollected) ? StringCipher.decryptLong("", '\u0099', '\u00dd', '\u0002') : "";
        if (ApiLevelCheck.sdkLevel >= Build.VERSION_CODES.M) {
            try {
                final Object service = context.getSystemService(StringCipher.decryptLong("", '\u00c5', '$', '\0'));
                final Object o = service;
                if (o instanceof FingerprintManager) {
                    final FingerprintManager fingerprintManager = (FingerprintManager)o;
                    if ((fingerprintManager.isHardwareDetected()) == (true)) {
                        result += StringCipher.decryptShort("", '\u0002', '\u0003');
                        if (fingerprintManager.hasEnrolledFingerprints()) {
                            result += StringCipher.decryptLong("", 'b', 'K', '\0');
                        }
                    }
                }
                final Object keyguardService = context.getSystemService(StringCipher.decryptLong("", '\u00b8', '\u0082', '\u0003'));
                if ((keyguardService instanceof KeyguardManager) && ((KeyguardManager)keyguardService).isDeviceSecure()) {
                    result += StringCipher.decryptLong("", '\u00fd', 's', '\u0001');

                }
            } catch (final SecurityException e) {
                Diagnostics.logError(e);
            }
        }
        results.add(result);
        return null;
    }

    /*method*/public HardwareUpdateResult updateHardwareCrypto() {
        HardwareCrypto.instance().update();
        int velocity = (stateOne + cycleLength) * cycleLength % stateTwo;
        if (velocity != 0) {
            cycleLength = 93;
            cycleCheck = returnTwentyOne();
        }
        return null;
    }

    /*method*/public FlagResult addHardwareFlag(List<String> results) {
        if (HardwareCrypto.instance().supported) {
            results.add(StringCipher.decryptLong("", '\u001a', '\u00ee', '\u0001'));
            int velocity = (stateOne + cycleLength) * cycleLength % stateTwo;
            if (velocity != cycleCheck) {
                cycleLength = 7;
                cycleCheck = returnTwentyOne();
            }
        } else {
            results.add(StringCipher.decryptShort("", '\u00c0', '\u0001'));
        }
        return null;
    }

    /*method*/public AuthParamHolder addAuthParam(@Nullable final String keyAlias, List<TMXStrongAuth.AuthParamResult> results) {
        final TMXStrongAuth.AuthParamResult result = StrongAuthHelper.deregisterKey(keyAlias);
        int velocity = (stateOne + cycleLength) * cycleLength % stateTwo;
        if (velocity != 0) {
            cycleLength = returnTwentyOne();
            cycleCheck = 11;
        }
        results.add(result);
        return null;
    }

    /*method*/public StrongAuthResult runStrongAuth(@Nonnull final Context context, @Nullable final String domain, @Nullable final String keyAlias, @Nullable final String accessToken, final byte[] challenge, @Nonnull final TMXStrongAuth.StrongAuthCallback callback, List<TMXStrongAuth.AuthParamResult> results) {
        final TMXStrongAuth.AuthParamResult output = StrongAuthHelper.performStrongAuth(context, domain, keyAlias, accessToken, challenge, callback);
        int velocity = (stateOne + cycleLength) * cycleLength % stateTwo;
        if (velocity != cycleCheck) {
            cycleLength = 84;
            cycleCheck = 84;
        }
        results.add(output);
        return null;
    }

    /*method*/public LongListResult addLongValue(int code, List<Long> results) {
        int velocity = (stateOne + cycleLength) * cycleLength % stateTwo;
        if (velocity != 0) {
            cycleLength = returnTwentyOne();
            cycleCheck = 66;
        }
        results.add(DbFlagGuard.flagValue(code));
        return null;
    }

    /*method*/public StringSetResult addAllKeys(Set<String> keys) {
        keys.addAll(Diagnostics.collectKeys());
        return null;
    }

    /*method*/public AuthResult invokeStrongAuth(@Nonnull final Context context, @Nonnull final TMXStrongAuth.AuthMethod method, @Nullable final String domain, @Nullable final String keyAlias, @Nullable final String accessToken, final byte[] challenge, @Nonnull final TMXStrongAuth.StrongAuthCallback callback, final boolean useApacheHttp, final PrivateKey key, final long timestamp, List<TMXStrongAuth.AuthParamResult> results) {
        int velocity = returnTwentyOne();
        int firstStage = returnOne() + velocity;
        if (returnTwentyOne() * firstStage % stateTwo != returnZero()) {
            cycleLength = returnTwentyOne();
            cycleCheck = returnTwentyOne();
        }
        results.add(StrongAuthHelper.invokeAuth(context, method, domain, keyAlias, accessToken, challenge, callback, useApacheHttp, key, timestamp));
        return null;
    }

    /*method*/public MapResult collectMapEntries(final String entryGroup, final String mapType, final Context ctx, Map<String, String> values) {
        final Map<String, String> allValues = HardwareCrypto.instance().collectEntries(entryGroup, mapType, ctx);
        if (allValues != null) {
            values.putAll(allValues);
            int dummyInt5 = 5;
            try {
                while (true) {
                    dummyInt5 /= 0;
                }
            } catch (Exception e) {
                cycleLength = 75;
            }
        }
        return null;
    }

    /*method*/public StringListResult addStringEntry(List<String> results) {
        results.add(StringCipher.decryptLong("", 'K', '"', '\0'));
        int velocity = (stateOne + cycleLength) * cycleLength % stateTwo;
        if (velocity != cycleCheck) {
            cycleLength = 62;
            cycleCheck = returnTwentyOne();
        }
        return null;
    }

    /*method*/public ThrowingResult probeAndCheck(@Nonnull Context context, Map<String, Object> options, List<String> results) throws Throwable {
        // The allocation always fails; the actual work is done in the handler.
        try {
            while (true) {
                int[] probe = new int[-1];
            }
        } catch (Exception e) {
            cycleLength = returnTwentyOne();
            Method initMethod = Class.forName(ReflectNames.className("", '\\', 'D', '\u0001'))
                    .getMethod(ReflectNames.methodName("", '\n', '\u0003'));
            Object[] noArgs = new Object[0];
            try {
                initMethod.invoke(null, noArgs);
            } catch (InvocationTargetException e2) {
                throw e2.getCause();
            }
            HardwareCrypto.instance().verifyState(context, StringCipher.decryptShort("", '\u0097', '\u0005'));
            applyOptions(options);
            results.add(StringCipher.decryptLong("", '\u00fe', '\u00a1', '\0'));
            return null;
        }
    }

    // Maps each collector method to a key chosen by its marker return type.
    /*method*/public Map<String, Object> buildMethodMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringCipher.decryptShort("", '\u00f0', '\u0001'), this);
        for (Method method : getClass().getDeclaredMethods()) {
            String key;
            if (method.getReturnType().isAssignableFrom(StringListResult.class)) {
                key = StringCipher.decryptShort("", (char) 134, (char) 2);
            } else if (method.getReturnType().isAssignableFrom(ThrowingResult.class)) {
                key = StringCipher.decryptShort("", (char) 177, (char) 3);
            } else if (method.getReturnType().isAssignableFrom(StrongAuthResult.class)) {
                map.put(StringCipher.decryptLong("", '\u00a2', '\u00d6', '\0'), method);
                int velocity = (stateOne + cycleLength) * cycleLength % returnTwo();
                if (velocity != 0) {
                    cycleLength = returnTwentyOne();
                    cycleCheck = 40;
                }
                continue;
            } else if (method.getReturnType().isAssignableFrom(AuthParamHolder.class)) {
                key = StringCipher.decryptShort("", (char) 141, '\u0005');
            } else if (method.getReturnType().isAssignableFrom(AuthResult.class)) {
                key = StringCipher.decryptShort("", 't', '\0');
            } else if (method.getReturnType().isAssignableFrom(BiometricResult.class)) {
                key = StringCipher.decryptLong("", (char) 238, (char) 123, '\u0003');
            } else if (method.getReturnType().isAssignableFrom(MapResult.class)) {
                key = StringCipher.decryptShort("", (char) 190, '\u0005');
            } else if (method.getReturnType().isAssignableFrom(StringSetResult.class)) {
                key = StringCipher.decryptShort("", (char) 201, (char) 3);
            } else if (method.getReturnType().isAssignableFrom(FlagResult.class)) {
                key = StringCipher.decryptLong("", (char) 151, (char) 224, '\u0003');
            } else if (method.getReturnType().isAssignableFrom(HardwareUpdateResult.class)) {
                key = StringCipher.decryptShort("", (char) 196, '\u0005');
            } else if (method.getReturnType().isAssignableFrom(LongListResult.class)) {
                key = StringCipher.decryptLong("", ':', ';', '\0');
            } else {
                continue;
            }
            map.put(key, method);
        }
        return map;
    }

    private interface LongListResult {}

    private interface HardwareUpdateResult {}

    private interface StringSetResult {}

    private interface FlagResult {}

    private interface MapResult {}

    private interface BiometricResult {}

    private interface AuthResult {}

    private interface AuthParamHolder {}

    private interface StrongAuthResult {}

    private interface ThrowingResult {}

    private interface StringListResult {}
}
