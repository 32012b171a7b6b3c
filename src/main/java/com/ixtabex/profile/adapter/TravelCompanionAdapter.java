/*
 * Lists related travelers in rows that show the name, birth date and passport details. The
 * constructor strips null entries from the caller's list, which then backs the adapter. getView
 * reuses row views through a holder kept in each view's tag. Dates are parsed with the input
 * format and reformatted for display; a failed parse logs the exception and blanks only that
 * field.
 */
package com.ixtabex.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtabex.core.model.Country;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.LogUtils2;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.Document;
import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.profile.view.ProfileTravelCompanionsFragment;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Adapter to display fetched companions (RelatedTraveler) list.
 */
public class TravelCompanionAdapter extends ArrayAdapter<RelatedTraveler> {

    /**
     * Supplies the activity used for the adapter's context and for the layout inflater.
     */
    private final ProfileTravelCompanionsFragment fragment;

    public TravelCompanionAdapter(ProfileTravelCompanionsFragment fragment, List<RelatedTraveler> data) {
        super(fragment.getActivity(), 0, data);
        // Null entries are removed from the caller's list in place, then the adapter is notified.
        data.removeAll(Collections.singleton(null));
        notifyDataSetChanged();
        this.fragment = fragment;
    }

    /**
     * Blanks only the passport fields; the name and birth date are rewritten on every getView.
     */
    private void clearHolder(CompanionViewHolder holder) {
        holder.passportNumberView.setText("");
        holder.passportCountryView.setText("");
        holder.passportExpireView.setText("");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelatedTraveler relatedTraveler = getItem(position);
        CompanionViewHolder holder;
        if (convertView == null) {
            holder = new CompanionViewHolder();
            LayoutInflater inflater = (LayoutInflater) fragment.getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the row root's layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.profile_travel_companion_item, null);

            holder.nameView = convertView.findViewById(R.id.profile_travel_companion_name_tv);
            holder.birthDateView = convertView.findViewById(R.id.profile_travel_companion_birthdate_tv);
            holder.passportExpireView = convertView
                    .findViewById(R.id.profile_travel_companion_passport_expire_tv);
            holder.passportNumberView = convertView.findViewById(R.id.profile_travel_companion_passport_number_tv);
            holder.passportCountryView = convertView.findViewById(R.id.profile_travel_companion_passport_country_tv);
            convertView.setTag(holder);
        } else {
            holder = (CompanionViewHolder) convertView.getTag();
        }
        holder.position = position;
        // A null row returns the view with whatever text it last held.
        if (relatedTraveler == null) {
            return convertView;
        }
        PersonName personName = relatedTraveler.getPersonName();
        if (personName != null) {
            // Shows only the surname when the list of given names is empty.
            holder.nameView.setText(
                    (relatedTraveler.getPersonName().getGivenNames().isEmpty() ? ""
                            : relatedTraveler.getPersonName().getGivenNames().get(0) + " ")
                            + relatedTraveler.getPersonName().getSurname());
        } else {
            holder.nameView.setText(null);
        }

        try {
            // A missing or malformed birth date blanks the field instead of failing the whole row.
            Date date = DateUtils.getFormats().inputFormat().parse(relatedTraveler.getBirthDate());
            String birthDateStr = DateUtils.getFormats().birthDateFormat().format(date);
            holder.birthDateView.setText(birthDateStr);
        } catch (ParseException | IllegalArgumentException | NullPointerException e) {
            LogUtils2.logException(e);
            holder.birthDateView.setText(null);
        }
        boolean passportFieldsFound = false;
        if (relatedTraveler.getDocuments() != null && !relatedTraveler.getDocuments().isEmpty()) {
            // Only PASSPORT documents are used. When there are several, each one overwrites the
            // fields, so the last passport wins.
            for (Document document : relatedTraveler.getDocuments()) {
                if (document.getDocType() != DocType.PASSPORT) {
                    continue;
                }
                passportFieldsFound = true;
                holder.passportNumberView.setText(document.getDocID());
                Country country = Country.getCoutryByCode(document.getDocIssueCountry());
                // An unknown issuing country code blanks the country field.
                if (country != null) {
                    holder.passportCountryView.setText(country.getCountryName(getContext()));
                } else {
                    holder.passportCountryView.setText(null);
                }

                try {
                    Date date = DateUtils.getFormats().inputFormat().parse(document.getExpireDate());
                    holder.passportExpireView.setText(DateUtils.getFormats().shortDateFormat().format(date));
                } catch (Exception e) {
                    LogUtils2.logException(e);
                    holder.passportExpireView.setText(null);
                }
            }
        }
        // Without a passport, the recycled row's old passport text is cleared.
        if (!passportFieldsFound) {
            clearHolder(holder);
        }
        return convertView;
    }

    /**
     * Per-row view references cached in the view's tag; position holds the index most recently
     * bound to the row.
     */
    static class CompanionViewHolder {
        TextView nameView;
        TextView birthDateView;
        TextView passportExpireView;
        TextView passportNumberView;
        TextView passportCountryView;
        int position;
    }
}
