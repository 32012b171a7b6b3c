/*
 * Holds private banner name strings; two are format patterns whose %d takes an integer, so
 * recentSearches%dBanner with 2 gives recentSearches2Banner.
 */
package com.ixtabex.core.utils.analytics;

import androidx.annotation.NonNull;

public final class BannerConstants {

    @NonNull
    private static final String PROMOTIONAL_BANNER = "promotionalBanner";
    @NonNull
    private static final String RECENT_SEARCHES_BANNER = "recentSearches%dBanner";
    @NonNull
    private static final String POPULAR_DESTINATIONS_BANNER = "popularDestinations%dBanner";
}
