/*
 * Builds and coordinates one check-in details form fragment per passenger, and copies the first
 * passenger's destination address into the other forms. A feature flag decides which of two
 * fragment classes is created, cast, and called. Fragment index 0 is the source: this adapter
 * registers itself as its reuse-address callback and as the receiver of its form edits. The
 * adapter then forwards each edit to fragments 1 and up. Each new fragment gets the loyalty
 * programs, the screen name, the passenger's country-code list looked up by RPH, and a matched
 * travel companion in its argument bundle.
 */
package com.ixtabex.checkin.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixtabex.checkin.callback.CheckInFormListener;
import com.ixtabex.checkin.view.CheckInPassengerDetailsFragment;
import com.ixtabex.checkin.view.CheckInPassengerDetailsItemFragment;
import com.ixtabex.core.model.Country;
import com.ixtabex.core.model.FrequentFlyerProgram;
import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.view.adapter.BasePassengerDetailsAdapter;
import com.ixtabex.core.view.base.ei.BaseAdvancePassengerDetailsItemFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.CanadaState;
import com.ixtabex.search.model.USAState;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays two roles: a pager-style adapter that creates item fragments through the base class, and a
 * CheckInFormListener whose setters broadcast the first form's values to every later passenger
 * form.
 */
public class CheckInPassengerDetailsAdapter extends BasePassengerDetailsAdapter implements
        CheckInFormListener {

    /**
     * Saved companions matched to passengers by name in matchTraveler; null is allowed and means
     * no fragment gets a companion argument.
     */
    private List<RelatedTraveler> travelers;
    private final String screenName;
    /**
     * Country-code lists keyed by passenger RPH; when null, every fragment gets a null
     * country-code argument.
     */
    @Nullable
    private final List<CheckInPassengerDetailsFragment.PaxRphToCountryCodes> uctPaxRphToCountryCodes;
    /**
     * Passed unchanged as a parcelable array to every item fragment, so each passenger form sees
     * the same loyalty programs.
     */
    private final FrequentFlyerProgram[] loyaltyPrograms;

    public CheckInPassengerDetailsAdapter(
            final Fragment fragment,
            final List<Passenger> passengers,
            final String[] resp,
            final BookFlight bookflight,
            final List<RelatedTraveler> travelers,
            final String screenName,
            @Nullable final List<CheckInPassengerDetailsFragment.PaxRphToCountryCodes> uctPaxRphToCountryCodes,
            final FrequentFlyerProgram[] loyaltyPrograms) {
        // The base class keeps the passengers list and the fragments list that the methods below
        // index by position.
        super(fragment, passengers, resp, bookflight);

        this.travelers = travelers;
        this.screenName = screenName;
        this.uctPaxRphToCountryCodes = uctPaxRphToCountryCodes;
        this.loyaltyPrograms = loyaltyPrograms;
    }


    /**
     * Fills the given fragment's destination fields from the first address of apiInfo, and only
     * when that address is typed DESTINATION_ADDRESS; any later addresses in the list are ignored.
     * City and postal code are passed even when null, so an existing value is replaced by whatever
     * the address holds.
     */
    private static void fillDestinationAddress(final CheckInPassengerDetailsItemFragment fragment, final Apiinfo apiInfo) {
        if (apiInfo.getAddresses() != null && !apiInfo.getAddresses().isEmpty() && DocType.DESTINATION_ADDRESS == apiInfo.getAddresses().get(0).getType())
        {
            final Address address = apiInfo.getAddresses().get(0);
            // An address without a street number leaves the line empty.
            fragment.setAddress(R.id.check_in_destination_address_line, address.getStreetNmbr() != null ? address.getStreetNmbr().getValue() : null, null);
            fragment.setAddress(R.id.check_in_destination_address_city, address.getCityName(), null);
            fragment.setAddress(R.id.check_in_destination_address_postal, address.getPostalCode(), null);
            // The country field is set only when a country code is present;
            // Country.getCoutryByCode resolves it and its toString supplies the shown text.
            if(address.getCountryName() != null && address.getCountryName().getValue() != null)
            {
                Country country = Country.getCoutryByCode(address.getCountryName().getValue());
                fragment.setAddress(R.id.check_in_destination_address_country, country.toString(), country);
            }
            if(address.getStateProv() != null && address.getStateProv().getValue() != null)
            {
                // The US state list is tried before the Canadian one, so a code found in both
                // resolves to the US state. A code found in neither leaves the state selector as
                // it was.
                Enum findState = USAState.find(address.getStateProv().getValue());
                if(findState == null)
                {
                    findState = CanadaState.find(address.getStateProv().getValue());
                }
                if(findState != null)
                {
                    fragment.setAddress(R.id.check_in_destination_address_state_selector, findState.toString(), findState);
                }
            }
        }
    }

    /**
     * Same steps and rules as fillDestinationAddress, applied to the fragment class in the
     * checkInPassengerDetailsItem module package that is used while the refactoring flag is on.
     */
    private static void fillDestinationAddressRefactored(
            final com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment fragment,
            final Apiinfo apiInfo
    ) {
        if (apiInfo.getAddresses() != null
                && !apiInfo.getAddresses().isEmpty()
                && DocType.DESTINATION_ADDRESS == apiInfo.getAddresses().get(0).getType()) {

            final Address address = apiInfo.getAddresses().get(0);
            fragment.setAddress(R.id.check_in_destination_address_line, address.getStreetNmbr() != null ? address.getStreetNmbr().getValue() : null, null);
            fragment.setAddress(R.id.check_in_destination_address_city, address.getCityName(), null);
            fragment.setAddress(R.id.check_in_destination_address_postal, address.getPostalCode(), null);

            if(address.getCountryName() != null && address.getCountryName().getValue() != null) {
                Country country = Country.getCoutryByCode(address.getCountryName().getValue());
                fragment.setAddress(R.id.check_in_destination_address_country, country.toString(), country);
            }

            if(address.getStateProv() != null && address.getStateProv().getValue() != null) {
                Enum findState = USAState.find(address.getStateProv().getValue());
                if(findState == null) {
                    findState = CanadaState.find(address.getStateProv().getValue());
                }
                if(findState != null) {
                    fragment.setAddress(R.id.check_in_destination_address_state_selector, findState.toString(), findState);
                }
            }
        }
    }


    /**
     * Returns the first saved traveler whose given name and surname both match the passenger under
     * namesMatch, or null. List order decides ties, so two similar companions resolve to the
     * earlier one.
     */
    private RelatedTraveler matchTraveler(final Passenger currentPassenger) {
        if (travelers != null) {
            for (RelatedTraveler currentTraveler : travelers) {
                // Only the first given name is compared, and each traveler is expected to have at
                // least one; an empty given-names list would throw IndexOutOfBoundsException here.
                if (namesMatch(currentPassenger.getFirstName(), currentTraveler.getPersonName().getGivenNames().get(0))
                        && namesMatch(currentPassenger.getFamilyName(), currentTraveler.getPersonName().getSurname())) {
                    return currentTraveler;
                }
            }
        }
        return null;
    }

    /**
     * Looks up the country codes for the passenger at this position by matching its RPH against
     * each entry. Returns null when no mapping list was supplied or no entry matches.
     */
    private ArrayList<String> getUctCountryCodes(final int position) {
        if(uctPaxRphToCountryCodes == null) return null;
        final String rph = passengers.get(position).getRph();
        for(CheckInPassengerDetailsFragment.PaxRphToCountryCodes paxRphToCountryCodes : uctPaxRphToCountryCodes) {
            // The passenger's RPH must be non-null, since equals is called on it; with duplicate
            // RPH entries the first one wins.
            if(rph.equals(paxRphToCountryCodes.getPaxRph())) return paxRphToCountryCodes.getCountryCodes();
        }
        return null;
    }

    /**
     * Decides whether a saved traveler fits the passenger's age category at the first departure
     * date. The birth date is taken from the traveler, or failing that from its first document.
     */
    public static boolean isAgeCategoryMatch(Passenger passenger, RelatedTraveler traveler, long firstDepartureDate) {
        String dateOfBirth = traveler.getBirthDate();
        if (TextUtils.isEmpty(dateOfBirth)) {
            // Only the first document is consulted; a traveler with no birth date anywhere falls
            // through with an empty date.
            if (traveler.getDocuments() != null && !traveler.getDocuments().isEmpty()) {
                dateOfBirth = traveler.getDocuments().get(0).getBirthDate();
            }
        }
        // An unknown birth date counts as a match. Otherwise the date must fall in the passenger
        // type's range, and an ADULT also accepts a date in the YOUNG_ADULT range, so a traveler
        // classed as young adult can fill an adult seat.
        return TextUtils.isEmpty(dateOfBirth)
                || DateUtils.isDateWithinPassengerRange(dateOfBirth, passenger.getType(), firstDepartureDate)
                || (passenger.getType() == TypePassenger.ADULT && DateUtils.isDateWithinPassengerRange(dateOfBirth, TypePassenger.YOUNG_ADULT, firstDepartureDate));
    }

    /**
     * Strips every non-word character and upper-cases the rest, so "O'Brien-Smith" becomes
     * "OBRIENSMITH"; null becomes "".
     */
    @NonNull
    private static String normalizeName(@Nullable final String name) {
        if (name == null) return "";
        return name.replaceAll("\\W", "").toUpperCase();
    }

    /**
     * Matches when either normalized name contains the other, which tolerates extra middle names
     * or hyphens. "Anne Marie" gives "ANNEMARIE", which contains "ANNE", so it matches "Anne".
     */
    private static boolean namesMatch(@NonNull final String aApi, @NonNull final String otherApi) {
        final String a = normalizeName(aApi);
        final String b = normalizeName(otherApi);
        // An empty normalized name is contained in every string, so a null name or one made only
        // of punctuation matches any traveler.
        return a.contains(b) || b.contains(a);
    }

    /**
     * Copies the first passenger's destination address into the given fragment, or clears it.
     */
    @Override
    protected void onReuseAddressSelected(final boolean isItemSelected, final BaseAdvancePassengerDetailsItemFragment currentFragment) {
        // The flag picks which concrete fragment class both the target and the source fragment are
        // cast to; a fragment of the other class would throw ClassCastException.
        if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
            final com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment fragment =
                    (com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) currentFragment;
            // The address source is always the first passenger's fragment, read straight from the
            // fragments list.
            final List<Apiinfo> apiInfos = ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment)fragments.get(0)).getPassengerApiInfo();

            // Unticking the option, or having no API info on the first fragment, clears the
            // target's address instead of filling it.
            if(isItemSelected && apiInfos != null)
            {
                for(Apiinfo info : apiInfos)
                {
                    // Every entry that qualifies is applied in list order, so with several
                    // destination entries the last one's values stay. An entry typed
                    // DESTINATION_ADDRESS whose first address has another type passes this test
                    // but changes nothing, because the fill method checks the address type again.
                    if(info.getDocType() == DocType.DESTINATION_ADDRESS || (info.getAddresses() != null && !info.getAddresses().isEmpty() && DocType.DESTINATION_ADDRESS == info.getAddresses().get(0).getType()))
                    {
                        fillDestinationAddressRefactored(fragment, info);
                    }
                }
            } else {
                fragment.clearAddress();
            }
        } else {
            final CheckInPassengerDetailsItemFragment fragment = (CheckInPassengerDetailsItemFragment) currentFragment;
            final List<Apiinfo> apiInfos = ((CheckInPassengerDetailsItemFragment)fragments.get(0)).getPassengerApiInfo();

            if(isItemSelected && apiInfos != null)
            {
                for(Apiinfo info : apiInfos)
                {
                    if(info.getDocType() == DocType.DESTINATION_ADDRESS || (info.getAddresses() != null && !info.getAddresses().isEmpty() && DocType.DESTINATION_ADDRESS == info.getAddresses().get(0).getType()))
                    {
                        fillDestinationAddress(fragment, info);
                    }
                }
            } else {
                fragment.clearAddress();
            }
        }
    }

    /**
     * Registers this adapter as the reuse-address callback of the first passenger's fragment.
     */
    public void attachReuseAddressCallback() {
        // Looks up fragment 0 through getFragment. If it is not the class the flag expects, no
        // callback is set and reuse-address selections never reach this adapter.
        BaseAdvancePassengerDetailsItemFragment fragment = getFragment(0);
        if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
            if (fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).setReuseAddressCallback1(this);
            }
        } else {
            if (fragment instanceof CheckInPassengerDetailsItemFragment) {
                ((CheckInPassengerDetailsItemFragment) fragment).setReuseAddressCallback(this);
            }
        }
    }

    /**
     * Returns true as soon as any passenger fragment reports a frequent flyer number. Returns
     * false when there are no fragments or none of them report one.
     */
    public boolean hasFrequentFlyerNumberProvided() {
        final int passengersCount = fragments.size();
        if (passengersCount > 0) {
            for (int i = 0; i < passengersCount; i++) {
                // The flag is read again for each fragment, and any fragment that is not the
                // flag's class is skipped rather than cast.
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(i);
                    if (fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        if (((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).wasFFNProvided()) {
                            return true;
                        }
                    }
                } else {
                    final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(i);
                    if (fragment instanceof CheckInPassengerDetailsItemFragment) {
                        if (((CheckInPassengerDetailsItemFragment) fragment).wasFFNProvided()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows the same-address checkbox on the first passenger's fragment when there are several passengers.
     */
    @Override
    public void onReset() {
        // With a single passenger there is no one to copy to, so the checkbox is not shown.
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(0);
            if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                if(fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                    ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).displayCovidSameAddressCheckbox();
                }
            } else {
                if(fragment instanceof CheckInPassengerDetailsItemFragment) {
                    ((CheckInPassengerDetailsItemFragment) fragment).displayCovidSameAddressCheckbox();
                }
            }
        }
    }


    /**
     * Forwards the first form's validity to fragments 1 and up as the enabled state of their
     * destination-state spinner; fragment 0 is left alone.
     */
    @Override
    public void setPassengerValid(final boolean isValid) {
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            for(int index = 1; index < passengersCount; index++)
            {
                final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(index);
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    if(fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).setCovidDestinationStateSpinner(isValid);
                    }
                } else {
                    if(fragment instanceof CheckInPassengerDetailsItemFragment) {
                        ((CheckInPassengerDetailsItemFragment) fragment).setCovidDestinationStateSpinner(isValid);
                    }
                }
            }
        }
    }

    /**
     * Sends the value to fillCovidAddress on each later fragment. Like all the forwarding setters
     * below, it starts at index 1 so the source form is never written back to itself.
     */
    @Override
    public void setFirstName(final String firstName) {
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            for(int index = 1; index < passengersCount; index++)
            {
                final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(index);
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    if (fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).fillCovidAddress(firstName);
                    }
                } else {
                    if (fragment instanceof CheckInPassengerDetailsItemFragment) {
                        ((CheckInPassengerDetailsItemFragment) fragment).fillCovidAddress(firstName);
                    }
                }
            }
        }
    }

    /**
     * Sends the value to fillCovidPostalCode on each fragment after the first.
     */
    @Override
    public void setLastName(final String lastName) {
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            for(int index = 1; index < passengersCount; index++)
            {
                final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(index);
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    if (fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).fillCovidPostalCode(lastName);
                    }
                } else {
                    if (fragment instanceof CheckInPassengerDetailsItemFragment) {
                        ((CheckInPassengerDetailsItemFragment) fragment).fillCovidPostalCode(lastName);
                    }
                }
            }
        }
    }

    /**
     * Clears the copied address on every passenger's fragment but the first.
     */
    @Override
    public void onSubmit() {
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            for(int index = 1; index < passengersCount; index++)
            {
                final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(index);
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    if (fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).clearCovidAddress();
                    }
                } else {
                    if (fragment instanceof CheckInPassengerDetailsItemFragment) {
                        ((CheckInPassengerDetailsItemFragment) fragment).clearCovidAddress();
                    }
                }
            }
        }
    }

    /**
     * Sends the value to fillCovidCity on each fragment after the first.
     */
    @Override
    public void setDocumentNumber(final String documentNumber) {
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            for(int index = 1; index < passengersCount; index++)
            {
                final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(index);
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    if (fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).fillCovidCity(documentNumber);
                    }
                } else {
                    if (fragment instanceof CheckInPassengerDetailsItemFragment) {
                        ((CheckInPassengerDetailsItemFragment) fragment).fillCovidCity(documentNumber);
                    }
                }
            }
        }
    }

    /**
     * Sends the text to the String overload of fillCovidDestinationState on each fragment after
     * the first.
     */
    @Override
    public void setPhone(String phone) {
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            for(int index = 1; index < passengersCount; index++)
            {
                final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(index);
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    if (fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).fillCovidDestinationState(phone);
                    }
                } else {
                    if (fragment instanceof CheckInPassengerDetailsItemFragment) {
                        ((CheckInPassengerDetailsItemFragment) fragment).fillCovidDestinationState(phone);
                    }
                }
            }
        }
    }


    /**
     * Sends the selected country to fillCovidDestinationCountry on each fragment after the first.
     */
    @Override
    public void setCountry(final Country country) {
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            for(int index = 1; index < passengersCount; index++)
            {
                final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(index);
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    if (fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).fillCovidDestinationCountry(country);
                    }
                } else {
                    if (fragment instanceof CheckInPassengerDetailsItemFragment) {
                        ((CheckInPassengerDetailsItemFragment) fragment).fillCovidDestinationCountry(country);
                    }
                }
            }
        }
    }

    /**
     * Sends the US state to the USAState overload of fillCovidDestinationState, kept apart from
     * the String overload used by setPhone.
     */
    @Override
    public void setUsState(final USAState state) {
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            for(int index = 1; index < passengersCount; index++)
            {
                final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(index);
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    if (fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).fillCovidDestinationState(state);
                    }
                } else {
                    if (fragment instanceof CheckInPassengerDetailsItemFragment) {
                        ((CheckInPassengerDetailsItemFragment) fragment).fillCovidDestinationState(state);
                    }
                }
            }
        }
    }

    /**
     * The flag is inverted before forwarding: a ticked box disables the address layout on every
     * fragment after the first, and unticking enables it again.
     */
    @Override
    public void setConsentChecked(final boolean isChecked) {
        final int passengersCount = fragments.size();
        if (passengersCount > 1)
        {
            for(int index = 1; index < passengersCount; index++)
            {
                final BaseAdvancePassengerDetailsItemFragment fragment = getFragment(index);
                if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
                    if(fragment instanceof com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) {
                        ((com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment) fragment).enableCovidAddressLayout(!isChecked);
                    }
                } else {
                    if(fragment instanceof CheckInPassengerDetailsItemFragment) {
                        ((CheckInPassengerDetailsItemFragment) fragment).enableCovidAddressLayout(!isChecked);
                    }
                }
            }
        }
    }

    /**
     * Called by the base class to build the fragment for one passenger position. All data goes
     * through the argument bundle so the fragment can rebuild it after re-creation.
     */
    @Override
    protected BaseAdvancePassengerDetailsItemFragment createItemFragment(final int position) {

        final Bundle args = new Bundle();
        // Every fragment receives the same array, even when it is null.
        args.putParcelableArray("ARG_LOYALTY_PROGRAMS", this.loyaltyPrograms);

        // The companion key is set only on a name match, so a fragment must treat a missing
        // travelCompanion argument as having no companion.
        RelatedTraveler t = matchTraveler(passengers.get(position));
        if(t != null)
            args.putParcelable("travelCompanion", t);

        args.putString("args_analytics_screen_name", screenName);
        // The list stored here may be null when no RPH mapping exists for this passenger.
        args.putStringArrayList("ARGS_UCT_COUNTRY_CODE", getUctCountryCodes(position));

        // The same bundle serves both fragment classes, so the key names above must stay the same
        // for both.
        if (CheckInFeatureFlags.isPassengerDetailsRefactoringEnabled()) {
            com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment checkInPassengerDetailsItemFragment = new com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments.CheckInPassengerDetailsItemFragment();
            checkInPassengerDetailsItemFragment.setArguments(args);
            return checkInPassengerDetailsItemFragment;
        } else {
            CheckInPassengerDetailsItemFragment checkInPassengerDetailsItemFragment = new CheckInPassengerDetailsItemFragment();
            checkInPassengerDetailsItemFragment.setArguments(args);
            return checkInPassengerDetailsItemFragment;
        }
    }
}
