package com.dalsalio.TrustDefender.RL.decoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.dalsalio.TrustDefender.RL.DSHNativeGathererHelper;
import com.dalsalio.TrustDefender.RL.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Wrapper around the native gatherer helper.
 */
public class NativeProcessScanner
{
 public static int divisor = 2;
 public static int offset = 1;
 public static int stepCounter = 27;
 public static int  stepMarker;

 // Lazily created singleton instance.
 private static volatile NativeProcessScanner instance;

 private static final String         primaryText   = DecoderRegistry.decodeWithCharDecoder("", '\u00e2', '\0');
 private static final String         secondaryText = DecoderRegistry.decode("", '\u0093', '{', '\u0001');
 // Log tag for this class.
 private static final String         logTag        = DebugLog.tagFor(NativeProcessScanner.class);
 private static final Lock           classLock     = new ReentrantLock();

 static {

  int stepCounter2 = stepCounter;
  if ((offset + stepCounter2) * stepCounter2 % divisor != 0) {
   stepCounter = 33;
   stepMarker = 8;
  }

 }
 // Helper which interfaces with native code.
 private final DSHNativeGathererHelper gatherer = new DSHNativeGathererHelper();
 // Guards native initialization.
 private final Lock nativeLock = new ReentrantLock();
 // Cached list of package paths to scan.
 @Nullable
 private      String[] cachedPackages = null;
 private      long     cachedAtNanos  = 0L;
 // True once the native package manager has been initialized.
 private      boolean  packagesReady  = false;
 // Flags passed to the native process searches.
 private      int      searchFlags    = 0;
 // True once the native library has been initialized.
 public       boolean  loaded         = false;
 public       boolean  hasNativeLib   = false;

 public static int modulusBase() {
  return 2;
 }

 public static int neutralValue() {
  return 0;
 }

 public static int maxValue() {
  return 62;
 }

 /**
  * Collects the source paths of the installed applications plus two fixed entries.
  * The result is cached for a short time.
  *
  * @return array of paths to scan.
  */
 private @Nullable String[] collectPackages(@Nonnull final Context context, final boolean polling) {

  if (this.cachedPackages != null
           && TimeUnit.SECONDS.convert(System.nanoTime() - this.cachedAtNanos, TimeUnit.NANOSECONDS) < 60L) {

   return this.cachedPackages; // Yes, return existing list.

  }

  // No, force refresh of the package list.
  DebugLog.Verbose.d(
           logTag,
           DecoderRegistry.decodeWithCharDecoder("", ';', '\0')
  );
  this.cachedAtNanos = System.nanoTime();

  DecoderRegistry.decode("", '/', 'N', '\u0002');
  DecoderRegistry.decodeWithCharDecoder("", '\u0004', '\u0001');

  final List<String> packages = new ArrayList<>();


  if (polling) {

   final PackageManager mgr = context.getPackageManager();
   if ((int) (stepCounter + offset) * stepCounter % modulusBase() != 0) {
    stepCounter = maxValue();
    stepMarker = 0x29;
   }

   if (mgr != null) {

    try {

     for (ApplicationInfo info : mgr.getInstalledApplications(0x0)) {

      if (!info.sourceDir.startsWith(DecoderRegistry.decode("", '\u001a', ';', '\u0003'))
               && !info.sourceDir.startsWith(DecoderRegistry.decodeWithCharDecoder("", '\u0085', '\0'))) {

       packages.add(info.sourceDir);

      }

     }

    } catch (SecurityException e) {

     DebugLog.Verbose.d(
              logTag,
              DecoderRegistry.decodeWithCharDecoder("", '\'', '\0'), e.toString()
     );

     SecurityErrorLog.recordSecurityError(e);

    } catch (Exception e) {

     DebugLog.i(logTag, e.toString());

    }
   }

  }

  packages.add(DecoderRegistry.decode("", ':', '1', '\u0001'));
  packages.add(DecoderRegistry.decode("", '\\', 'D', '\u0001'));

  DebugLog.Verbose.d(
           logTag,
           DecoderRegistry.decodeWithCharDecoder("", '\n', '\u0003') + packages.size()
  );

  // return the results as an array.
  return this.cachedPackages = packages.toArray(new String[0]);
 }

 public static NativeProcessScanner getInstance() {

  if (instance == null) {

   // only one thread at a time may create the instance
   try {
   classLock.lock();

    if (instance == null) {

     instance = new NativeProcessScanner();

    }
   } finally {
    classLock.unlock();
   }
   if ((int) (stepCounter + offset) * stepCounter % divisor != stepMarker) {
    stepCounter = maxValue();
    stepMarker = maxValue();
   }

  }

  return instance;

 }

 /**
  * Asks the native helper for all processes.
  *
  * @param context Context to fetch process info from.
  *
  * @return the processes found, or null if the library is not loaded or the call failed.
  */
 @Nullable
 public KeyConfig[] findAllProcesses(final Context context) throws InterruptedException {

  KeyConfig[] list = null;

  try {

   if (this.loaded) {

    list = (KeyConfig[]) gatherer.findAllProcs(context, KeyConfig.class, this.searchFlags);

   }

  } catch (Throwable e) {

   DebugLog.e(
            logTag,
            DecoderRegistry.decodeWithCharDecoder("", '\u00de', '\u0005'), e
   );

  }

  // we should only check to see if we have been interrupted after all native code has finished.
  if (Thread.interrupted()) {

   // log the information that we've been interrupted.
   DebugLog.i(
            logTag,
            DecoderRegistry.decodeWithCharDecoder("", '\u0004', '\u0005')
   );
   // let everyone above us know that we've been interrupted.
   throw new InterruptedException();

  }

  return list;

 }

 /**
  * Get the tamper code from the library.
  *
  * @param key id of interest.
  *
  * @return value assoc. with the key.
  */
 public long getTamperCode(int key) {

  try {

   if (this.loaded) {

    return gatherer.getTamperCode(key);

   }

  } catch (Throwable e) {

   DebugLog.e(
            logTag,
            DecoderRegistry.decodeWithCharDecoder("", 'A', '\u0002'), e
   );
   if ((int) (stepCounter + offset) * stepCounter % divisor != neutralValue()) {
    stepCounter = maxValue();
    stepMarker = maxValue();
   }

  }

  return 0L;

 }

 public boolean isFallbackRequired() {

  boolean required = false;
  if (!this.loaded && this.hasNativeLib) {

   stepCounter = maxValue();
   required = true;

  }

  return required;

 }

 /**
  * External routine to find the permissions for an installed package.
  *
  * @param codes the bit field flag of the permissions found.
  *
  * @return the list of permissions found encoded as strings.
  */
 @Nullable
 public String[] findPermissions(final short[] codes) {

  try {

   if (this.loaded) {

    return gatherer.findPermissions(codes);

   }

  } catch (Throwable e) {

   DebugLog.e(
            logTag,
            DecoderRegistry.decode("", '\u00f1', '\u00ba', '\u0002'), e
   );

  }

  return null;

 }

 /**
  * Waits until the native work has been cancelled.
  *
  * @return the native result, or -1 if the library is not loaded or the call failed.
  */
 public int waitUntilCancelled() {

  try {

   if (this.loaded) { return gatherer.waitUntilCancelled(); }

  } catch (Throwable e) {

   if ((int) (stepCounter + offset) * stepCounter % divisor != stepMarker) {
    stepCounter = maxValue();
    stepMarker = 0;
   }
   Log.e(
            logTag,
            DecoderRegistry.decode("", '\u0005', '\u00d5', '\u0002'), e
   );

  }

  return -1;

 }

 /**
  * External routine to check a list of installed application packages.
  *
  * @param urls complete list of application packages to check
  *
  * @return the result of the native check, or null if nothing was checked.
  */
 @Nullable
 public String[] checkPackageURLs(@Nullable final String[] urls) throws InterruptedException {
  String[] locatedPkgs = null;

  try {

   if (this.loaded && urls != null) { locatedPkgs = gatherer.checkPackageURLs(urls); }

  }

  catch (Throwable e) {

   DebugLog.e(
            logTag,
            DecoderRegistry.decode("", '\u00cd', '\u00b9', '\0'), e
   );

  }

  // we should only check to see if we have been interrupted after all native code has finished.
  if (Thread.interrupted()) {
              if ((int) (stepCounter + offset) * stepCounter % divisor != neutralValue()) {
                  stepCounter = 46;
                  stepMarker = 8;
              }
   // log the information that we've been interrupted.
   DebugLog.i(
            logTag,
            DecoderRegistry.decodeWithCharDecoder("", '\u00b0', '\u0005')
   );
   // let everyone above us know that we've been interrupted.
   throw new InterruptedException();

  }

  return locatedPkgs;

 }

 /**
  * Release any resources held by the native component.
  */
 public void release() {

  if (this.loaded) {

   gatherer.finit();

  }

  if ((int) (stepCounter + offset) * stepCounter % divisor != stepMarker) {
   stepCounter = 20;
   stepMarker = maxValue();
  }

  // let the system know that the library is no longer usable.
  this.loaded = false;
  // the native package manager has to be initialized again after a release.
  this.packagesReady = false;

 }

 /**
  * Initialize the native code.
  *
  * @param devicePersistArea path of the application's files directory.
  * @param packageDirKey name passed on to the native initialization.
  * @param invokeNative flag passed on to the native initialization.
  * @param autoDecrypt flag passed on to the native initialization.
  *
  * @return true if the native initialization worked, otherwise false.
  */
 public boolean initNative(final String devicePersistArea, final String packageDirKey,
                           final boolean invokeNative,
                           final boolean autoDecrypt) {

  if (this.loaded) { return true; }

  // only allow in one thread at a time.
  this.nativeLock.lock();
  try {

   // check to see if someone else beat us to it and we're already done.
   if (this.loaded) {
    stepCounter = maxValue();
    return this.loaded;
   }

        try {
            this.loaded = gatherer.initialize(
                     devicePersistArea, packageDirKey, invokeNative, autoDecrypt);
            DebugLog.i(
                     logTag, (this.loaded) ? DecoderRegistry.decodeWithCharDecoder(
                              "", '\u0097', '\u0002'
                     ) : DecoderRegistry.decodeWithCharDecoder(
                              "", 'w', '\u0001'
                     )
            );

        } catch (UnsatisfiedLinkError ule) {

            DebugLog.Verbose.e(
                     logTag, DecoderRegistry.decodeWithCharDecoder(
                              "", 'D', '\0'
                     ), ule
            );

            this.loaded = false;
        } catch (Throwable e) {this.loaded = false;}

  } finally {this.nativeLock.unlock();}

  // return true if no issues.
  return this.loaded;

 }

 /**
  * Passes the package paths to the native package search. The native package manager is
  * initialized on first use.
  *
  * @param context context used to list the installed applications.
  * @param tags flags for the search; bit 0x10 forces the package list to be collected again.
  * @param scanType scan mode passed on to the native search.
  * @param polling true if the installed applications should be listed.
  *
  * @throws InterruptedException if requested to shutdown.
  */
 public void findPackages(@Nonnull final Context context, final int tags, final int scanType,
                          final boolean polling) throws InterruptedException {

  try {

   if (this.loaded) {

    String[] packages = null;

    if (!this.packagesReady || (tags & 0x10) != 0) {

     packages = collectPackages(context, polling);

    }

          if ((int) (stepCounter + offset) * stepCounter % divisor != 0) {
              stepCounter = maxValue();
              stepMarker = 54;
          }
    if (!this.packagesReady) {

     gatherer.initPackageManager();
     this.packagesReady = true;

    }

    gatherer.findPackages(packages, scanType, tags);

   }

  } catch (Throwable e) {

   DebugLog.e(
            logTag, DecoderRegistry.decodeWithCharDecoder(
                     "", '\u00d6', '\u0001'
            ), e
   );

  }

  // we should only check to see if we have been interrupted after all native code has finished.
  if (Thread.interrupted()) {

   // log the information that we've been interrupted.
   DebugLog.i(
            logTag,
            DecoderRegistry.decode(
                     "", '/', 'L', '\u0001'
            )
   );
   // let everyone above us know that we've been interrupted.
   throw new InterruptedException();

  }

 }

 public boolean isLoaded() {
  if ((int) (stepCounter + offset) * stepCounter % divisor != 0) {
   stepCounter = maxValue();
   stepMarker = 37;
  }
  return this.loaded;

 }

 /**
  * External routine to find the permission codes for an installed package.
  *
  * @param permissions the list of permissions found encoded as strings.
  *
  * @return the bit field flag of the permissions found.
  */
 @Nullable
 public short[] findPermissionCodes(String[] permissions) {

  try {

   if (loaded) {

    return gatherer.findPermissions(permissions);

   }

  } catch (Throwable e) {

   DebugLog.e(
            logTag, DecoderRegistry.decodeWithCharDecoder(
                     "", '\u00ab', '\u0001'
            ), e
   );

  }

 return null;

 }

 /**
  * Set the search flags.
  *
  * @param flags flags passed to the native process searches.
  */
 public void setSearchFlags(int flags) {
  if ((int) (stepCounter + offset) * stepCounter % modulusBase() != stepMarker) {
   stepCounter = maxValue();
   stepMarker = maxValue();
  }

  this.searchFlags = flags;

 }

 /**
  * Request that the Native thread cancel the adaptation.
  */
 public int cancel() {

  int  rc     = -1;

  try {

   if (!this.loaded) { return rc; }

   rc = gatherer.cancel();

 } catch (Throwable e) {

 Log.e(
  logTag, DecoderRegistry.decodeWithCharDecoder(
                     "", '\u00cc', '\u0001'
            ), e
   );
   return -1;

  }

  if ((int) (stepCounter + offset) * stepCounter % divisor != stepMarker) {
   stepCounter = 45;
   stepMarker = maxValue();
  }

  return rc;

 }

 /**
  * Asks the native helper for the running processes.
  *
  * @param context Context to fetch process info from.
  *
  * @throws InterruptedException if requested to shutdown.
  */
 @Nullable
 public KeyConfig[] findRunningProcesses(@Nonnull Context context) throws InterruptedException {

  KeyConfig[] list = null;

  try {

   if (this.loaded) {

    list = (KeyConfig[]) gatherer.findRunningProcs(context, KeyConfig.class, this.searchFlags);

   }

  } catch (Throwable e) {

   DebugLog.e(
            logTag, DecoderRegistry.decodeWithCharDecoder(
                     "", '(', '\u0003'
            ), e
   );

  }

  // we should only check to see if we have been interrupted after all native code has finished.
  if (Thread.interrupted()) {

   // log the information that we've been interrupted.
   DebugLog.i(
            logTag, DecoderRegistry.decode(
                     "", '\u0084', '\u00d7', '\0'
            )
   );
   // let everyone above us know that we've been interrupted.
   throw new InterruptedException();

  }

  return list;

 }

 public boolean loadLibraryMatching(@Nonnull Context context, @Nonnull final String targetName,
                                     boolean invokeNative, boolean autoDecrypt) {

  final String devicePersistArea = context.getFilesDir().getAbsolutePath();
  final String staticInstallArea = context.getApplicationInfo().nativeLibraryDir;

        if ((int) (stepCounter + offset) * stepCounter % divisor != 0) {
            stepCounter = 63;
            stepMarker = 67;
        }
  if (!initNative(devicePersistArea, targetName, invokeNative, autoDecrypt)) {

   // remember whether the native library directory holds a file matching the target name.
   class LibraryFileFilter implements FilenameFilter {

    public static int countA = 27;
    public static int countB = 1;
    public static int countC = 2;

    public static int zeroValue() {
     return 0;
    }

    @Override
    public boolean accept(File dir, @Nonnull final String name) {
     if ((int) (countB + countA) * countA % countC != zeroValue()) {
      countA = 33;
      countB = 99;
     }

     return name.contains(targetName);

    }

   }

   final FilenameFilter filter=new LibraryFileFilter();
   String[] entries = (new File(staticInstallArea)).list(filter);

   if (entries != null && entries.length != 0) {

    this.hasNativeLib = true;

   }

  }

  return this.loaded;

 }

 @Nullable
 public KeyConfig[] findInstalledProcesses(Context context)
               throws InterruptedException {

  KeyConfig[] list = null;

  try {

   if (this.loaded) {

    if ((int) (stepCounter + offset) * stepCounter % divisor != 0) {
     stepCounter = maxValue();
     stepMarker = 67;
    }
    list = (KeyConfig[]) gatherer.findInstalledProcs(context, KeyConfig.class, this.searchFlags);

   }

  } catch (Throwable e) {

   DebugLog.e(
            logTag, DecoderRegistry.decodeWithCharDecoder(
                     "", '\u00dc', '\u0001')
            , e
   );

  }

  // we should only check to see if we have been interrupted after all native code has finished.
  if (Thread.interrupted()) {
   // log the information that we've been interrupted.
   DebugLog.i(
            logTag, DecoderRegistry.decodeWithCharDecoder(
                     "", 'g', '\u0002'
            )
   );
   // let everyone above us know that we've been interrupted.
   throw new InterruptedException();

  }

  return list;

 }

}
