package com.dalsalio.TrustDefender.RL.support;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalsalio.TrustDefender.RL.TMXStrongAuth;

import javax.annotation.Nullable;

import androidx.annotation.RequiresApi;

public class DeviceCredentialAuth {
  
 public static int initialValueOne = 1;
 public static int divisorTwo = 2;
    private static final String logTag = TrustLog.getTag(DeviceCredentialAuth.class);
 public static int checkValue;

 static {
  int sum = returnFifty() + initialValueOne;
  if (returnFifty() * sum % divisorTwo != checkValue) {
   checkValue = 98;
  }
 }

  private DeviceCredentialAuth() {}
 
 public static int returnFifty() {
  return 50;
 }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    /*method*/ public static TMXStrongAuth.AuthenticationStatus confirmDeviceCredential(final Context context,
                                                                                final String title,
                                                                                final String message,
                                                                                @Nullable final TMXStrongAuth.StrongAuthCallback callback) {
        if (callback == null) {
            TrustLog.DebugLog.d(logTag, StringCipher.decryptLong("", '\u00cd', '\u00b9', '\0'));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }

        final Object service = context.getSystemService(StringCipher.decryptShort("", '\u00b0', '\u0005'));
        if (!(service instanceof KeyguardManager)) {
            TrustLog.DebugLog.d(logTag, StringCipher.decryptShort("", 'A', '\u0002'));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
        }

        final KeyguardManager keyguard = (KeyguardManager)service;
        final Intent intent = keyguard.createConfirmDeviceCredentialIntent(title, message);
        if (intent != null) {
            final int result;

            try {
                result = callback.callIntent(intent);
            } catch (Throwable e) {
                TrustLog.e(logTag, StringCipher.decryptShort("", 'N', '\u0004') + e.toString());
                return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
            }

            if (result == Activity.RESULT_OK) {
                return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_OK;
            }

            if (result == Activity.RESULT_CANCELED) {
                TrustLog.DebugLog.d(logTag, StringCipher.decryptShort("", '\u0080', '\0'));
                return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_CANCELLED;
            }

            TrustLog.DebugLog.d(logTag, StringCipher.decryptShort("", 'a', '\u0001') + String.valueOf(result));
            return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_FAILED;
        }

        TrustLog.DebugLog.d(logTag, StringCipher.decryptShort("", '\u00c8', '\u0003'));
        return TMXStrongAuth.AuthenticationStatus.TMX_STRONG_AUTH_NOT_POSSIBLE;
    }
}
