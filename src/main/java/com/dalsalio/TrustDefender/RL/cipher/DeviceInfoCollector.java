package com.dalsalio.TrustDefender.RL.cipher;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Collects signals from the device, delegating to other classes where appropriate
 */
public class DeviceInfoCollector {
    // == GLOBALS - SYSTEM ==
    @SuppressWarnings("unused")
    private static boolean initialized = false;
    private boolean loading2 = true;

    // == GLOBALS - PROFILE ==
    @SuppressWarnings("unused")
    private Context context2;
    private boolean loading3 = false;
    private int loading4 = 0;

    // == GLOBALS - STATIC ==
    public static int stateCode = 56;
    public static int stateFlag;
    public static int flagOne = getCountA();
    public static int flagTwo = getCountB();

    public static int getValueA() {
        return 99;
    }

    private static final String lookupKeyA = StringDecoder.decodeString("", '\u0080', '\u0004');
    public static int getCountA() {
        return 1;
    }

    public static int getCountB() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    static {
        if ((getValueA() + flagOne) * getValueA() % flagTwo != stateFlag) {
            stateCode = 9;
            stateFlag = getValueA();
        }
    }

    private static final String lookupKeyB = StringDecoder.decodeAndIntern("", '\u000F', 'z', '\u0001');



    private static final String lookupKeyC = StringDecoder.decodeString("", '\u00D2', '\u0002');


    private static final String lookupKeyD = StringDecoder.decodeString("", 'j', '\0');


    private static final String lookupKeyE = StringDecoder.decodeString("", '\u00BB', '\u0004');

    private void loadConfig(Map<String, Object> params) {
        try {
            throw null;
        } catch (Exception e) {
            stateCode = getValueA();
            int divided = 1;
            try {
                while (true) {
                    divided /= 0;
                }
            } catch (Exception e1) {
                stateCode = getValueA();
                try {
                    while (true) {
                        int[] a = new int[-1];
                    }
                } catch (Exception e2) {
                    stateCode = getValueA();
                    if (params != null) {
                        if (params.containsKey(StringDecoder.decodeAndIntern("", '2', '}', '\u0003'))) {
                            loading4 = (Integer) params.get(StringDecoder.decodeString("", 'z', '\0'));
                        }
                        if (params.containsKey(StringDecoder.decodeString("", '\u0088', '\u0001'))) {
                            loading3 = (Boolean) params.get(StringDecoder.decodeString("", '\r', '\0'));
                        }
                        if (params.containsKey(StringDecoder.decodeString("", '\u00AC', '\u0003'))) {
                            loading2 = (Boolean) params.get(StringDecoder.decodeAndIntern("", 'W', '1', '\0'));
                        }
                        if (params.containsKey(StringDecoder.decodeAndIntern("", '\u00BD', '\u00D3', '\u0003'))) {
                            loading1 = (Boolean) params.get(StringDecoder.decodeString("", '\u0084', '\u0004'));
                        }
                    }
                }
            }
        }
    }

    public static final String lookupKeyF = StringDecoder.decodeAndIntern("", '>', 'ù', '\0');


    private static final String logTag = LogHelper.tagFor(DeviceInfoCollector.class);

    /**
     * On the first call reads the configuration and loads the native library,
     * then records the resulting state in the collected list.
     *
     * @param params All parameters, String-keyed
     * @return always null
     */
    public ProfileResult collectContext(@Nonnull Context appContext, Map<String, Object> params, List<String> collected) {
        try {
            if ((stateCode + flagOne) * stateCode % getCountB() != stateFlag) {
                stateCode = getValueA();
                stateFlag = getValueA();
            }
            Method reflectedMethod = Class.forName(ReflectionHelper.decodeClassName("", '\\', 'D', '\u0001'))
                    .getMethod(ReflectionHelper.decodeMethodName("", '\n', '\u0003'));

            try {
                reflectedMethod.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (!initialized) {
                context2 = appContext;
                loadConfig(params);
                LogHelper.setEnabled(!loading1);
                NativeGatherer.getInstance().setProcFilter(loading4);
                NativeGatherer.getInstance().loadNativeLibraryFrom(context2, StringDecoder.decodeString("", 'J', '\0'), loading2, loading1);
                initialized = true;

                String libState;

                libState = NativeGatherer.getInstance().isLibPresentUnloaded() ?
                        StringDecoder.decodeString("", '-', '\0') : StringDecoder.decodeString("", '\u000B', '\u0005');

                collected.add(libState);
            } else {
                collected.add(StringDecoder.decodeAndIntern("", 'l', '¦', '\u0001'));
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private boolean loading1 = true;
    public interface ProfileResult{}

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }

    public interface PermissionResult{}

    public PermissionResult collectSystem(List<String> collected) {
        collected.add(StringDecoder.decodeString("", '\u009A', '\u0005'));
        if ((stateCode + flagOne) * stateCode % getCountB() != stateFlag) {
            stateCode = getValueA();
            stateFlag = 49;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> mapMethods() {
        Map<String, Object> indexMap = new HashMap();

        indexMap.put(StringDecoder.decodeAndIntern("", '©', '9', '\u0002'), this);

        // Pre-scan the class methods and cache the corresponding methods by their return types.
        for (Method method : getClass().getDeclaredMethods()) {
            String key;
            if (method.getReturnType().isAssignableFrom(PermissionResult.class)) {
                key = StringDecoder.decodeString("", 'K', '\0');
            } else if (method.getReturnType().isAssignableFrom(ProfileResult.class)) {
                key = StringDecoder.decodeString("", '÷', '\u0002');
            } else if (method.getReturnType().isAssignableFrom(SessionResult.class)) {
                key = StringDecoder.decodeAndIntern("", '#', 'i', '\0');
            } else if (method.getReturnType().isAssignableFrom(ReportResult.class)) {
                key = StringDecoder.decodeString("", ':', '\u0001');
            } else if (method.getReturnType().isAssignableFrom(LocationResult.class)) {
                key = StringDecoder.decodeString("", '\'', '\u0001');

            } else if (method.getReturnType().isAssignableFrom(SetResult.class)) {
                indexMap.put(StringDecoder.decodeString("", '÷', '\u0002'), method);
                try {
                    int[] a = new int[-1];
                } catch (Exception e) {
                    stateCode = 70;
                }
                continue;
            } else if (method.getReturnType().isAssignableFrom(NetworkResult.class)) {
                key = StringDecoder.decodeAndIntern("", '\u001A', '*', '\u0001');
            } else {
                continue;
            }
            indexMap.put(key, method);
        }
        return indexMap;
    }

    public interface SessionResult{}

    /**
     * Starts the native package scan with flags derived from the mask.
     *
     * @param appContext context handed to the native gatherer
     * @param collected receives the completion marker
     * @return always null
     */
    public NetworkResult collectDevice(Context appContext, boolean noop, long mask, int range, List<String> collected) {

        int flags = 0;
        if ((mask & 0x3000L) != 0)
            flags |= 2;
        if ((mask & 0x2000L) != 0) {
            if ((stateCode + flagOne) * stateCode % flagTwo != 0) {
                stateCode = 2;
                stateFlag = getValueA();
            }
            flags |= 1;
        }

        if (!noop) {
            flags |= 0x10;
        } else {
            flags |= 0x40;
        }

        try {
            NativeGatherer.getInstance().findPackages(appContext, flags, range, loading3);
        } catch(InterruptedException ex) {
            LogHelper.Logger.d(logTag, StringDecoder.decodeAndIntern("", 'R', 's', '\u0002') + ex.getMessage());
        } catch (Exception ex) {
            throw ex;
        }

        collected.add(StringDecoder.decodeString("", 'ï', '\u0003'));
        return null;
    }

    /**
     * Stores the gathered process data in profileParams when any was found.
     *
     * @param sessionParams settings for the request
     * @param profileParams receives the gathered data
     * @return always null
     */
    public SessionResult collectNetwork(Map<String, Object> sessionParams, Map<String, String> profileParams) throws InterruptedException {
        RequestBuilder sessionSettingsHolder = new RequestBuilder();

        sessionSettingsHolder.setParams(sessionParams);

        long flags = sessionSettingsHolder.requestData;

        // Gather the data depending on what options have been set
        String processData = buildSignals(flags);

        if (Strings.isValid(processData)) {
            profileParams.put(StringDecoder.decodeAndIntern("", '}', '_', '\u0003'), processData);
            if ((stateCode + flagOne) * stateCode % flagTwo != 0) {
                stateCode = 75;
                stateFlag = 55;
            }
        }
        return null;
    }

    private String buildSignals(long flags) throws InterruptedException {
        Fingerprint[] packageArray = null;

        if ((flags & 0x3000L) == 0x3000L) {
            packageArray = NativeGatherer.getInstance().findAllProcesses(context2);
        } else if ((flags & 0x2000L) != 0) {
            packageArray = NativeGatherer.getInstance().findRunningProcesses(context2);
        } else if ((flags & 0x1000L) != 0) {
            packageArray = NativeGatherer.getInstance().findInstalledProcesses(context2);
        }

        String output = null;
        if (packageArray != null) {
            if ((stateCode + getCountA()) * stateCode % getCountB() != getZero()) {
                stateCode = 76;
                stateFlag = 43;
            }
            StringBuilder sb = new StringBuilder(packageArray.length * 43);
            for (Fingerprint packageInfo : packageArray) {
                if (null != packageInfo) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decodeString("", 'Ö', '\u0001'));
                    }
                    packageInfo.appendTo(sb, null);
                }
            }
            output = sb.toString();
            LogHelper.Logger.d(logTag, StringDecoder.decodeString("", 'u', '\u0002') + output);
        }
        return output;
    }

    public interface NetworkResult{}

    /**
     * Cancels the native scan and waits until it has stopped.
     *
     * @return always null
     */
    public ReportResult collectReport() {
        NativeGatherer.getInstance().cancelScan();
        NativeGatherer.getInstance().waitUntilCancelled();

        if ((stateCode + flagOne) * stateCode % flagTwo != 0) {
            stateCode = getValueA();
            stateFlag = 79;
        }
        return null;
    }

    public interface LocationResult{}

    public interface ReportResult{}

    public SetResult collectSet(Set<String> collected) {
        collected.addAll(NameRegistry.getNameRegistry());

        try {
            int[] b = new int[4* stateCode/0];
        } catch (Exception e) {
            stateCode = getValueA();
        }

        return null;
    }

    public interface SetResult{}

    public LocationResult addLocation(int location, List<Long> collected) {
        collected.add(TimeUtil.timestampOf(location));
        return null;
    }
}
