/*
 * Builds a fresh mutable list of every Country value in declaration order, then inserts Ireland,
 * the United Kingdom and the United States at positions 1 to 3 and pushes the rest down. Those
 * three therefore also appear again at their usual place.
 */
package com.ixtabex.core.utils;

import androidx.compose.runtime.internal.StabilityInferred;

import com.ixtabex.core.model.Country;

import java.util.Arrays;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class CountryList {
    public static final int STABLE = 0;
    @org.jetbrains.annotations.NotNull
    public static final CountryList INSTANCE = new CountryList();

    private CountryList() {
    }

    @kotlin.jvm.JvmStatic
    @org.jetbrains.annotations.NotNull
    public static final List<Country> getCountries() {
        Country[] countries = Country.values();
        List<Country> list = kotlin.collections.CollectionsKt.mutableListOf(Arrays.copyOf(countries, countries.length));
        list.add(1, Country.IRELAND);
        list.add(2, Country.UNITED_KINGDOM);
        list.add(3, Country.UNITED_STATES);
        return list;
    }
}
