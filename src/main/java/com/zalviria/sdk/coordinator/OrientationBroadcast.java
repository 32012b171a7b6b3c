/*
 * Turns ACTION_CONFIGURATION_CHANGED broadcasts into Orientation values and forwards only real
 * changes to an OrientationListener, which relays them to its OrientationTarget. register creates
 * and subscribes the receiver; unregister takes the returned instance.
 */
package com.zalviria.sdk.coordinator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

public class OrientationBroadcast extends BroadcastReceiver
{
   public enum Orientation
   {
      LANDSCAPE, PORTRAIT, UNDEFINED
   };
   public static class OrientationListener
   {
      final OrientationTarget target;

      /**
       * Package-private, so listeners can only be created inside this package.
       */
      OrientationListener(final OrientationTarget target)
      {
         this.target = target;
      }

      public void onOrientationChanged(Orientation orientation)
      {
         target.onOrientationChanged(orientation);
      }
   }

   private final OrientationListener listener;
   /**
    * Starts UNDEFINED, so the first portrait or landscape reading is reported, while a first
    * UNDEFINED reading is not.
    */
   private Orientation orientation = Orientation.UNDEFINED;

   private OrientationBroadcast(final OrientationListener listener)
   {
      this.listener = listener;
   }

   public static OrientationBroadcast register(final Context context, final OrientationListener listener)
   {
      OrientationBroadcast broadcast = new OrientationBroadcast(listener);
      context.registerReceiver(broadcast, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
      return broadcast;
   }

   public static void unregister(final Context context, BroadcastReceiver receiver)
   {
      context.unregisterReceiver(receiver);
   }

   @Override
   public void onReceive(final Context context, final Intent intent)
   {
      if (intent.getAction().equalsIgnoreCase(Intent.ACTION_CONFIGURATION_CHANGED))
      {
         // Reads the current resources configuration, not data from the intent.
         final int orientationValue = context.getResources().getConfiguration().orientation;

         // Any unrecognised value stays UNDEFINED.
         Orientation currentOrientation = Orientation.UNDEFINED;
         switch (orientationValue) {
         case Configuration.ORIENTATION_PORTRAIT:
            currentOrientation = Orientation.PORTRAIT;
            break;
         case Configuration.ORIENTATION_LANDSCAPE:
            currentOrientation = Orientation.LANDSCAPE;
            break;
         case Configuration.ORIENTATION_UNDEFINED:
            currentOrientation = Orientation.UNDEFINED;
         default:
         }

         // For example, stored PORTRAIT and a rotation to landscape reports LANDSCAPE. A later
         // configuration change while still landscape reports nothing.
         if (this.orientation != currentOrientation)
         {
            this.orientation = currentOrientation;
            this.listener.onOrientationChanged(currentOrientation);
         }
      }
   }
}
