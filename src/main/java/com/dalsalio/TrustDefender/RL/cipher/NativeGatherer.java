package com.dalsalio.TrustDefender.RL.cipher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalsalio.TrustDefender.RL.DSHNativeGathererHelper;
import com.dalsalio.TrustDefender.RL.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings({"UnusedDeclaration", "WeakerAccess", "unused"})
public class NativeGatherer {

    public static int guardModulus = 2;
    public static int guardOffset = 1;
    public static int guardSeed = 27;
    public static int guardResult;

    private static volatile NativeGatherer instance;
    private static final Lock initLock = new ReentrantLock();

    private final DSHNativeGathererHelper nativeHelper = new DSHNativeGathererHelper();
    private final Lock loadLock = new ReentrantLock();

    @Nullable
    private String[] cachedPackages = null;
    private long cachedAtNanos = 0;
    private boolean initialized = false;
    private int procFilter = 0;

    public boolean nativeLoaded = false;

    public boolean nativeLibFound = false;

    private static final String appPathPrefix = StringDecoder.decodeString("", '\u00e2', '\0');
    private final static String extraPath = StringDecoder.decodeAndIntern("", '\u0093', '{', '\u0001');
    private static final String logTag = LogHelper.tagOf(NativeGatherer.class);

    static {
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardModulus != 0) {
            guardSeed = 33;
            guardResult = 8;
        }
    }

    public static int guardModulusValue() {
        return 2;
    }

    public static int guardZero() {
        return 0;
    }

    public static int guardReset() {
        return 62;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public boolean isNativeLoaded() {
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardModulus != 0) {
            guardSeed = guardReset();
            guardResult = 37;
        }
        return nativeLoaded;
    }

    public static NativeGatherer getInstance() {
        if (instance == null) {
            try {
                initLock.lock();
                if (instance == null) {
                    instance = new NativeGatherer();
                }
            } catch (Throwable e) {
                initLock.unlock();
                sneakyThrow(e);
            }
            initLock.unlock();
            int seed = guardSeed;
            if ((guardOffset + seed) * seed % guardModulus != guardResult) {
                guardSeed = guardReset();
                guardResult = guardReset();
            }
        }
        return instance;
    }

    public void release() {
        if (nativeLoaded) {
            nativeHelper.finit();
        }
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardModulus != guardResult) {
            guardSeed = 20;
            guardResult = guardReset();
        }
        nativeLoaded = false;
        initialized = false;
    }

    public void setProcFilter(int procFilter) {
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardModulusValue() != guardResult) {
            guardSeed = guardReset();
            guardResult = guardReset();
        }
        this.procFilter = procFilter;
    }

    public int cancelScan() {
        int cancel;
        try {
            if (!nativeLoaded) {
                return -1;
            }
            cancel = nativeHelper.cancel();
        } catch (Throwable e) {
            Log.e(logTag, StringDecoder.decodeString("", '\u00cc', '\u0001'), e);
            return -1;
        }
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardModulus != guardResult) {
            guardSeed = 45;
            guardResult = guardReset();
        }
        return cancel;
    }

    public int waitUntilCancelled() {
        try {
            if (nativeLoaded) {
                return nativeHelper.waitUntilCancelled();
            }
        } catch (Throwable e) {
            int seed = guardSeed;
            if ((guardOffset + seed) * seed % guardModulus != guardResult) {
                guardSeed = guardReset();
                guardResult = 0;
            }
            Log.e(logTag, StringDecoder.decodeAndIntern("", '\u0005', '\u00d5', '\u0002'), e);
        }
        return -1;
    }

    public boolean loadNativeLibrary(String name, String extraPath, boolean debug, boolean base) {
        if (nativeLoaded) {
            return true;
        }
        try {
            loadLock.lock();
            if (nativeLoaded) {
                try {
                    throw null;
                } catch (Exception e) {
                    guardSeed = guardReset();
                    return nativeLoaded;
                }
            }
            try {
                boolean loaded = nativeLoaded = nativeHelper.load(name, extraPath, debug, base);
                LogHelper.info(logTag, loaded
                        ? StringDecoder.decodeString("", '\u0097', '\u0002')
                        : StringDecoder.decodeString("", 'w', '\u0001'));
                return nativeLoaded;
            } catch (UnsatisfiedLinkError ule) {
                LogHelper.Printer.error(logTag, StringDecoder.decodeString("", 'D', '\0'), ule);
            } catch (Throwable thr) {
                // ignored, handled below
            }
            // inconsistent state, signal failure of loading
            nativeLoaded = false;
            return nativeLoaded;
        } finally {
            loadLock.unlock();
        }
    }

    /*
     * The collected paths are cached for 60 seconds.
     */
    @Nullable
    private String[] collectAppPaths(@Nonnull Context context, boolean appPackages) {
        if (cachedPackages == null || TimeUnit.SECONDS.convert(System.nanoTime() - cachedAtNanos, TimeUnit.NANOSECONDS) >= 60) {
            LogHelper.Printer.debug(logTag, StringDecoder.decodeString("", ';', '\0'));
            cachedAtNanos = System.nanoTime();
            StringDecoder.decodeAndIntern("", '/', 'N', '\u0002');
            StringDecoder.decodeString("", '\u0004', '\u0001');
            ArrayList<String> pkgs = new ArrayList<>();
            if (appPackages) {
                final PackageManager pm = context.getPackageManager();
                int seed = guardSeed;
                if ((guardOffset + seed) * seed % guardModulusValue() != 0) {
                    guardSeed = guardReset();
                    guardResult = 41;
                }
                if (pm != null) {
                    try {
                        for (ApplicationInfo pi : pm.getInstalledApplications(0)) {
                            if (!pi.sourceDir.startsWith(StringDecoder.decodeAndIntern("", '\u001a', ';', '\u0003'))
                                    && !pi.sourceDir.startsWith(StringDecoder.decodeString("", '\u0085', '\0'))) {
                                pkgs.add(pi.sourceDir);
                            }
                        }
                    } catch (SecurityException e) {
                        LogHelper.Printer.debug(logTag, StringDecoder.decodeString("", '\'', '\0'), e.toString());
                        NameRegistry.reportError(e);
                    } catch (Exception e) {
                        LogHelper.info(logTag, e.toString());
                    }
                }
            }
            pkgs.add(StringDecoder.decodeAndIntern("", ':', '1', '\u0001'));
            pkgs.add(StringDecoder.decodeAndIntern("", '\\', 'D', '\u0001'));
            LogHelper.Printer.debug(logTag, StringDecoder.decodeString("", '\n', '\u0003') + pkgs.size());
            return cachedPackages = pkgs.toArray(new String[0]);
        }
        return cachedPackages;
    }

    public void findPackages(@Nonnull Context context, int flags, int rootCrc, boolean appPackages) throws InterruptedException {
        try {
            if (nativeLoaded) {
                try {
                    // flag 0x10 requests a package list even after initialisation
                    final String[] cache = (!initialized || ((flags & 0x10) != 0)) ? collectAppPaths(context, appPackages) : null;

                    int seed = guardSeed;
                    if ((guardOffset + seed) * seed % guardModulus != 0) {
                        guardSeed = guardReset();
                        guardResult = 54;
                    }
                    if (!initialized) {
                        nativeHelper.initPackageManager();
                        initialized = true;
                    }
                    nativeHelper.findPackages(cache, rootCrc, flags);
                } catch (Throwable th) {
                    LogHelper.error(logTag, StringDecoder.decodeString("", '\u00d6', '\u0001'), th);
                }
            }
        } finally {
            if (Thread.interrupted()) {
                LogHelper.info(logTag, StringDecoder.decodeAndIntern("", '/', 'L', '\u0001'));
                throw new InterruptedException();
            }
        }
    }

    @Nullable
    public Fingerprint[] findInstalledProcesses(Context context) throws InterruptedException {
        Fingerprint[] fingerprints = null;
        try {
            if (nativeLoaded) {
                int seed = guardSeed;
                if ((guardOffset + seed) * seed % guardModulus != 0) {
                    guardSeed = guardReset();
                    guardResult = 67;
                }
                try {
                    fingerprints = (Fingerprint[]) nativeHelper.findInstalledProcs(context, Fingerprint.class, procFilter);
                } catch (Throwable th) {
                    LogHelper.error(logTag, StringDecoder.decodeString("", '\u00dc', '\u0001'), th);
                }
            }
            return fingerprints;
        } finally {
            if (Thread.interrupted()) {
                LogHelper.info(logTag, StringDecoder.decodeString("", 'g', '\u0002'));
                throw new InterruptedException();
            }
        }
    }

    @Nullable
    public Fingerprint[] findRunningProcesses(@Nonnull Context context) throws InterruptedException {
        Fingerprint[] fingerprints = null;
        try {
            if (nativeLoaded) {
                try {
                    fingerprints = (Fingerprint[]) nativeHelper.findRunningProcs(context, Fingerprint.class, procFilter);
                } catch (Throwable th) {
                    LogHelper.error(logTag, StringDecoder.decodeString("", '(', '\u0003'), th);
                }
            }
            return fingerprints;
        } finally {
            if (Thread.interrupted()) {
                LogHelper.info(logTag, StringDecoder.decodeAndIntern("", '\u0084', '\u00d7', '\0'));
                throw new InterruptedException();
            }
        }
    }

    @Nullable
    public Fingerprint[] findAllProcesses(Context context) throws InterruptedException {
        Fingerprint[] fingerprints = null;
        try {
            if (nativeLoaded) {
                try {
                    fingerprints = (Fingerprint[]) nativeHelper.findAllProcs(context, Fingerprint.class, procFilter);
                } catch (Throwable th) {
                    LogHelper.error(logTag, StringDecoder.decodeString("", '\u00de', '\u0005'), th);
                }
            }
            return fingerprints;
        } finally {
            if (Thread.interrupted()) {
                LogHelper.info(logTag, StringDecoder.decodeString("", '\u0004', '\u0005'));
                throw new InterruptedException();
            }
        }
    }

    @Nullable
    public String[] checkPackageUrls(@Nullable String[] context) throws InterruptedException {
        String[] packageURLs = null;
        try {
            if (nativeLoaded && context != null) {
                try {
                    packageURLs = nativeHelper.checkPackageURLs(context);
                } catch (Throwable th) {
                    LogHelper.error(logTag, StringDecoder.decodeAndIntern("", '\u00cd', '\u00b9', '\0'), th);
                }
            }
            return packageURLs;
        } finally {
            if (Thread.interrupted()) {
                int seed = guardSeed;
                if ((guardOffset + seed) * seed % guardModulus != guardZero()) {
                    guardSeed = 46;
                    guardResult = 8;
                }
                LogHelper.info(logTag, StringDecoder.decodeString("", '\u00b0', '\u0005'));
                throw new InterruptedException();
            }
        }
    }

    public long getTamperCode(int which) {
        try {
            return nativeLoaded ? nativeHelper.getTamperCode(which) : 0;
        } catch (Throwable th) {
            LogHelper.error(logTag, StringDecoder.decodeString("", 'A', '\u0002'), th);
            int seed = guardSeed;
            if ((guardOffset + seed) * seed % guardModulus != guardZero()) {
                guardSeed = guardReset();
                guardResult = guardReset();
            }
        }
        return 0;
    }

    @Nullable
    public String[] findPermissionsByCode(short[] codes) {
        try {
            return nativeLoaded ? nativeHelper.findPermissions(codes) : null;
        } catch (Throwable th) {
            LogHelper.error(logTag, StringDecoder.decodeAndIntern("", '\u00f1', '\u00ba', '\u0002'), th);
        }
        return null;
    }

    @Nullable
    public short[] findPermissionCodes(String[] names) {
        try {
            return nativeLoaded ? nativeHelper.findPermissions(names) : null;
        } catch (Throwable th) {
            LogHelper.error(logTag, StringDecoder.decodeString("", '\u00ab', '\u0001'), th);
        }
        return null;
    }

    public boolean isLibPresentUnloaded() {
        boolean present = false;
        if (!nativeLoaded && nativeLibFound) {
            // every step below always throws; the handlers update the guard and set the result
            int value = 2;
            try {
                while (true) {
                    value /= 0;
                }
            } catch (Exception e) {
                guardSeed = 66;
                try {
                    while (true) {
                        value /= 0;
                    }
                } catch (Exception e1) {
                    guardSeed = guardReset();
                    try {
                        throw null;
                    } catch (Exception e2) {
                        guardSeed = guardReset();
                        present = true;
                    }
                }
            }
        }
        return present;
    }

    public boolean loadNativeLibraryFrom(@Nonnull Context context, @Nonnull final String activeName, boolean base, boolean debug) {
        String filesPath = context.getFilesDir().getAbsolutePath();
        String nat_lib_dir = context.getApplicationInfo().nativeLibraryDir;
        int seed = guardSeed;
        if ((guardOffset + seed) * seed % guardModulus != 0) {
            guardSeed = 63;
            guardResult = 67;
        }
        boolean result = loadNativeLibrary(activeName, filesPath, debug, base);
        if (result == false) {
            FilenameFilter nlb = new LibraryNameFilter(activeName);
            String list[] = new File(nat_lib_dir).list(nlb);
            if ((list != null) && (list.length != 0)) {
                // the library file is present but could not be loaded
                this.nativeLibFound = true;
            }
        }
        return nativeLoaded;
    }

    private static class LibraryNameFilter implements FilenameFilter {
        public static int guardSeed = 27;
        public static int guardOffset = 1;
        public static int guardModulus = 2;

        private final String libraryName;

        LibraryNameFilter(String libraryName) {
            this.libraryName = libraryName;
        }

        public static int guardZero() {
            return 0;
        }

        @Override
        public boolean accept(File dir, @Nonnull String name) {
            int seed = LibraryNameFilter.guardSeed;
            if ((guardOffset + seed) * seed % guardModulus != guardZero()) {
                LibraryNameFilter.guardSeed = 33;
                guardOffset = 99;
            }
            return (name.contains(libraryName));
        }
    }

}
