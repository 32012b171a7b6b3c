package com.ixtabex.core.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtabex.core.model.Country;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * All countries in the order of Country, shown by name, or by name and dialling code ("Ireland
 * (+353)") for phone code pickers. The blank entry (Country.EMPTY) leads the list unless it is
 * left out, for pickers where a country must be chosen.
 */
public class CountryAdapter extends ArrayAdapter<Country> {

    private final boolean withPhoneCode;

    public CountryAdapter(@NonNull Context context, boolean withPhoneCode, boolean withoutEmptyEntry) {
        super(context, android.R.layout.simple_list_item_1, countries(withoutEmptyEntry));
        this.withPhoneCode = withPhoneCode;
    }

    private static List<Country> countries(boolean withoutEmptyEntry) {
        final List<Country> countries = new ArrayList<>(Arrays.asList(Country.values()));
        if (withoutEmptyEntry) {
            countries.remove(Country.EMPTY);
        }
        return countries;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return label(super.getDropDownView(position, convertView, parent), position);
    }

    private View label(View view, int position) {
        final Country country = getItem(position);
        if (country != null && view instanceof TextView) {
            ((TextView) view).setText(withPhoneCode
                    ? country.getCountryWithPhoneCodeName(getContext())
                    : country.getCountryName(getContext()));
        }
        return view;
    }
}
