/*
 * Supplies a non-null list of CountryInfo items for a picker.
 */
package com.brivabex.zalladex.data.repository;

import java.util.List;

import com.brivabex.zalladex.ui.picker.model.CountryInfo;

import androidx.annotation.NonNull;

public interface PickerRepository {

    @NonNull
    List<CountryInfo> getItems();
}
