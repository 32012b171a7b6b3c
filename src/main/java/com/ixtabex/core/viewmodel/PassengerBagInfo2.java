/*
 * Immutable value built once through the constructor and read through getters. It is the element
 * type of the passenger lists in BagInteractor.getPassengerDetails. The three strings are checked
 * for null by Kotlin's Intrinsics, while the infant flag is a primitive and needs no check. No
 * equals or hashCode is declared, so two passengers with identical fields stay distinct in sets
 * and as map keys.
 */
package com.ixtabex.core.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Name, reference and infant flag of a passenger.
 */
@StabilityInferred(parameters = 0)
public final class PassengerBagInfo2 {
    public static final int STABILITY = 0;

    @NotNull
    private final String firstName;

    @NotNull
    private final String familyName;

    @NotNull
    private final String rph;

    private final boolean infant;

    public PassengerBagInfo2(@NotNull String firstName, @NotNull String familyName, @NotNull String rph, boolean infant) {
        Intrinsics.checkNotNullParameter(firstName, "firstName"); Intrinsics.checkNotNullParameter(familyName, "familyName"); Intrinsics.checkNotNullParameter(rph, "rph");
        this.firstName = firstName;
        this.familyName = familyName;
        this.rph = rph;
        this.infant = infant;
    }

    @NotNull
    public final String getFamilyName() {
        return familyName;
    }

    @NotNull
    public final String getFirstName() {
        return firstName;
    }

    public final boolean isInfant() {
        return infant;
    }

    @NotNull
    public final String getRph() {
        return rph;
    }
}
