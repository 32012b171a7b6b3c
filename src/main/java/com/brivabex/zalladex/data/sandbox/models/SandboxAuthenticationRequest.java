/*
 * Immutable value holding a browser colour depth and a screen width and height. Gson reads and
 * writes the fields under the browserColorDepth, browserScreenWidth and browserScreenHeight keys.
 * equals and hashCode both use all three ints. copy and copy$default build new instances rather
 * than changing this one.
 */
package com.brivabex.zalladex.data.sandbox.models;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SandboxAuthenticationRequest {
    @SerializedName("browserColorDepth")
    private final int colorDepth;
    @SerializedName("browserScreenWidth")
    private final int screenWidth;
    @SerializedName("browserScreenHeight")
    private final int screenHeight;

    /**
     * Each mask bit keeps this request's field instead of the argument: bit 1 keeps colour depth,
     * bit 2 keeps width and bit 4 keeps height. For example, mask 6 with arguments (32, 0, 0) on a
     * (24, 2560, 1440) request yields (32, 2560, 1440).
     */
    public static SandboxAuthenticationRequest copy$default(SandboxAuthenticationRequest request, int colorDepth, int screenWidth, int screenHeight, int mask, Object obj) {
        int newColorDepth = (mask & 1) != 0 ? request.colorDepth : colorDepth;
        int newScreenWidth = (mask & 2) != 0 ? request.screenWidth : screenWidth;
        int newScreenHeight = (mask & 4) != 0 ? request.screenHeight : screenHeight;
        return new SandboxAuthenticationRequest(newColorDepth, newScreenWidth, newScreenHeight);
    }

    @NonNull
    public final SandboxAuthenticationRequest copy(int colorDepth, int screenWidth, int screenHeight) {
        return new SandboxAuthenticationRequest(colorDepth, screenWidth, screenHeight);
    }

    /**
     * component2 and component3 return width and height, and component1 returns colour depth, so
     * component order matches constructor argument order.
     */
    public final int component2() {
        return screenWidth;
    }

    public final int component3() {
        return screenHeight;
    }

    public final int getColorDepth() {
        return colorDepth;
    }

    public final int getScreenHeight() {
        return screenHeight;
    }

    public final int getScreenWidth() {
        return screenWidth;
    }

    @Override
    public int hashCode() {
        // For fields (1, 2, 3) the hash is (1*31 + 2)*31 + 3 = 1026; larger values wrap on int
        // overflow.
        int result = Integer.hashCode(colorDepth) * 31;
        int combined = (result + Integer.hashCode(screenWidth)) * 31;
        return Integer.hashCode(screenHeight) + combined;
    }

    @Override
    @NonNull
    public String toString() {
        return new StringBuilder("SandboxAuthenticationRequestDto(browserColorDepth=").append(colorDepth)
                .append(", browserScreenWidth=").append(screenWidth).append(", browserScreenHeight=").append(screenHeight).append(')').toString();
    }

    public SandboxAuthenticationRequest(int colorDepth, int screenWidth, int screenHeight) {
        this.colorDepth = colorDepth;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public final int component1() {
        return colorDepth;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Only another SandboxAuthenticationRequest with all three fields equal matches, which
        // keeps equals consistent with hashCode.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SandboxAuthenticationRequest)) {
            return false;
        }
        SandboxAuthenticationRequest other = (SandboxAuthenticationRequest) o;
        if (colorDepth != other.colorDepth) {
            return false;
        }
        if (screenWidth != other.screenWidth) {
            return false;
        }
        return screenHeight == other.screenHeight;
    }
}
