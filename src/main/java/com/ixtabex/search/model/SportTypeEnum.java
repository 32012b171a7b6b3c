/*
 * Lists five sports equipment codes, each tied to a string resource, with case-insensitive lookup
 * by code and names resolved from a Context or the application context.
 */
package com.ixtabex.search.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.mobile.R;

public enum SportTypeEnum {
    WGOL("WGOL", R.string.sport_golf_clubs),
    WSKI("WSKI", R.string.sport_skis),
    WFIS("WFIS", R.string.sport_fishing),
    WSNO("WSNO", R.string.sport_snow_board),
    WSUR("WSUR", R.string.sport_surf_board);

    private final String description;
    private final int resId;
    private String name;

    SportTypeEnum(String description, int resId) {
        this.description = description;
        this.resId = resId;
    }

    @Nullable
    public static SportTypeEnum find(String code) {
        for (SportTypeEnum t : values()) {
            if (t.description.equalsIgnoreCase(code))
                return t;
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getResId() {
        return resId;
    }

    public String getSportType(Context context) {
        // A null context yields an empty string instead of a resource lookup.
        if (context == null) {
            return "";
        }
        return context.getString(resId);
    }

    @Override
    public String toString() {
        // Resolves the name once from the application context and caches it; while that context is
        // null the method returns null.
        if (name == null && IxtaBexApplication.getAppContext() != null) {
            name = getSportType(IxtaBexApplication.getAppContext());
        }
        return name;
    }
}
