package app.wakeful;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.SparseArray;

/**
 * BroadcastReceiver that allows you to receive broadcasts while maintaining a wakelock. This is
 * particularly useful when responding to a broadcast with {@link Context#startService(Intent)} in
 * order to prevent the device from going back to sleep.
 *
 * <p>When receiving an intent you must call {@link #completeWakefulIntent(Intent)} to release the
 * wakelock once you're done. Otherwise the wakelock stays held until its one-minute timeout.
 * Example:
 *
 * <pre class="prettyprint">
 * public class SmsAlarmReceiver extends WakefulReceiver {
 *
 *   {@literal @}Override
 *   public void onReceive(Context context, Intent intent) {
 *     // Keep the device awake while sending the user to congratulate their friend.
 *     startWakefulService(context, new Intent(context, MessengerService.class));
 *   }
 * }
 *
 * public class MessengerService extends Service {
 *
 *   {@literal @}Override
 *   public int onStartCommand(Intent intent, int flags, int startId) {
 *     new Thread(new Runnable() {
 *       public void run() {
 *         messengerService.sendCongratulations();
 *         WakefulReceiver.completeWakefulIntent(intent);
 *       }
 *     }).start();
 *   }
 * }
 * </pre>
 */
@Deprecated
public abstract class WakefulReceiver extends BroadcastReceiver {
    /**
     * The lock id travels with the intent under this key. Ids are never 0, so an intent without
     * the extra reads as 0, meaning "not wakeful".
     */
    private static final String EXTRA_WAKE_LOCK_ID = "androidx.contentpager.content.wakelockid";

    /**
     * This is the next id to hand out. It starts at 1 and is reset to 1 on overflow, which keeps 0
     * free.
     */
    private static int nextWakeLockId = 1;
    /**
     * The counter and this map are only touched while holding this object's monitor.
     */
    private static final SparseArray<PowerManager.WakeLock> wakeLocks =
            new SparseArray<PowerManager.WakeLock>();

    /** Complete the request started with this Intent, releasing the wakelock if needed. */
    public static boolean completeWakefulIntent(Intent intent) {
        int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
        // Returns false only for intents that never went through startWakefulService.
        if (id == 0) {
            return false;
        }

        synchronized (wakeLocks) {
            PowerManager.WakeLock wakeLock = wakeLocks.get(id);
            if (wakeLock != null) {
                wakeLock.release();
                wakeLocks.remove(id);
            } else {
                return true;
            }
        }

        return true;
    }

    /**
     * Start the service named by {@code intent} while also acquiring a wakelock.
     * You must call {@link #completeWakefulIntent(Intent)} once you are done with
     * the intent, otherwise the wakelock is held until it times out after one minute.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        // Holding the monitor across startService means a completion on another thread waits until
        // the lock is in the map.
        synchronized (wakeLocks) {
            int id = nextWakeLockId;
            nextWakeLockId++;
            // After Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE, so the counter
            // restarts at 1.
            if (nextWakeLockId <= 0) {
                nextWakeLockId = 1;
            }

            // The extra must be set before startService, because the service receives this intent.
            intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
            ComponentName cn = context.startService(intent);
            // No service was started, so no lock is taken and the consumed id is skipped.
            if (cn == null) {
                return null;
            }

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "androidx.core:wake:" + cn.flattenToShortString());
            // The lock is not reference counted, so one release() ends it.
            wakeLock.setReferenceCounted(false);
            // 60 * 1000 = 60,000 ms caps how long a missing completion keeps the device awake.
            wakeLock.acquire(60 * 1000L /*1 minute*/);

            wakeLocks.put(id, wakeLock);
            return cn;
        }
    }
}
