package com.welrorel.protection.challenge;

import com.welrorel.protection.functional.Optional;

import java.util.List;

/**
 * One network interface: its display name (when it has one), its addresses and its MTU.
 */
public final class Payload {
    private final Optional<String> displayName;
    private final List<String> addresses;
    private final int mtu;

    public Payload(Optional<String> displayName, List<String> addresses, int mtu) {
        this.displayName = displayName;
        this.addresses = addresses;
        this.mtu = mtu;
    }

    public final Optional<String> getDisplayName() {
        return displayName;
    }

    public final List<String> getAddresses() {
        return addresses;
    }

    public final int getMtu() {
        return mtu;
    }
}
