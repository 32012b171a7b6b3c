package com.zalviria.sdk.connectivity;

/**
 * Told the connectivity state when it registers and whenever the device goes on or off line.
 */
public interface ConnectivityListener
{
   void onConnectivityChanged(boolean connected);
}
