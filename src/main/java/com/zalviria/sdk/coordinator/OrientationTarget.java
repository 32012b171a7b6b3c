package com.zalviria.sdk.coordinator;

/**
 * Told when the screen turns between portrait and landscape.
 */
public interface OrientationTarget
{
   void onOrientationChanged(OrientationBroadcast.Orientation orientation);
}
