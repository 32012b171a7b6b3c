// Stands in for Android Browser Helper's SplashScreenStrategy (see TwaLauncher): only the type
// the Auth0 SDK names; the stand-in TwaLauncher shows no splash screen.
package com.google.androidbrowserhelper.trusted.splashscreens;

public interface SplashScreenStrategy {
}
