/*
 * Reports network connectivity changes to a ConnectivityListener. register builds the receiver,
 * which immediately reports the current state, and then subscribes it to CONNECTIVITY_ACTION.
 * Afterwards onReceive recomputes the state and notifies only on a change. The returned receiver
 * is what unregister needs.
 */
package com.zalviria.sdk.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

public class ConnectivityBroadcast extends BroadcastReceiver
{
   private final ConnectivityListener listener;
   private boolean connected;

   private ConnectivityBroadcast(ConnectivityListener listener, Context context)
   {
      this.listener = listener;
      // This first report happens before registration, so the listener gets a value even if no
      // broadcast ever arrives.
      this.connected = isConnected(context);
      this.listener.onConnectivityChanged(this.connected);
   }

   public static BroadcastReceiver register(final Context context, final ConnectivityListener listener)
   {
      BroadcastReceiver receiver = new ConnectivityBroadcast(listener, context);
      context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
      return receiver;
   }

   public static void unregister(final Context context, BroadcastReceiver receiver)
   {
      context.unregisterReceiver(receiver);
   }

   public static boolean isConnected(final Context context)
   {
      ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo net = cm.getActiveNetworkInfo();
      // No active network counts as disconnected.
      return net != null && net.isConnected();
   }

   @Override
   public void onReceive(Context context, Intent intent)
   {
      if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION))
      {
         String intentInfo = "";
         intentInfo += ("action: " + intent + intent.getAction() + " component: " + intent.getComponent() + " ");
         Bundle extras = intent.getExtras();

         if (extras != null)
         {
            for (String key: extras.keySet())
            {
               intentInfo += ("key [" + key + "]: " + extras.get(key));
            }
         }
         boolean connectedNow = isConnected(context);

         // For example, stored true and a broadcast finding true gives no call. Finding false
         // stores false and calls the listener with false.
         boolean stateChanged = (connected != connectedNow);

         if (stateChanged)
         {
            connected = connectedNow;
            listener.onConnectivityChanged(connectedNow);
         }
      }
   }
}
