package com.ixtabex.core.view.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixtabex.boardpass.view.AirportLabels;
import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.utils.CountryUtils;
import com.ixtabex.core.view.base.BaseBookFragment;
import com.ixtabex.core.view.base.BaseLoungeItemFragment;
import com.ixtabex.network.model.AncillariesRS;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.ServiceFamilyNames;
import com.ixtabex.network.model.checkin.PricedOffer;
import com.ixtabex.search.model.book.BookFlight;
import com.ixtabex.search.model.details.LoungeAccessExtra;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Check-in lounge pager: one {@link BaseLoungeItemFragment} per lounge access extra of the booking,
 * for the first segment of the selected journey leaving from the lounge's airport, with the
 * passengers the ancillaries response offers that lounge to.
 */
public class LoungePagerAdapter extends BaseFragmentPagerAdapter {

    private final BookFlight bookFlight;
    private final AncillariesRS ancillariesRS;

    /**
     * Fragments are cached by position, so each page is built once.
     */
    private final SparseArray<BaseLoungeItemFragment> fragmentCache = new SparseArray<>();

    public LoungePagerAdapter(FragmentManager fm, BookFlight bookFlight, AncillariesRS ancillariesRS) {
        super(fm);
        this.bookFlight = bookFlight;
        this.ancillariesRS = ancillariesRS;
    }

    @Override
    public Fragment createFragment(int position) {
        if (fragmentCache.get(position) == null) {
            final LoungeAccessExtra extra = bookFlight.getLoungeAccessExtras().get(position);
            final Bundle args = new Bundle();
            BundleValueCache.putBundleValue(args, BaseBookFragment.BOOK_FLIGHT_KEY, bookFlight);
            args.putParcelable("selectedAirsegment", findDepartureSegment(extra));
            args.putStringArrayList("passengerRPHs", findOfferedPassengerRphs(extra));
            final BaseLoungeItemFragment fragment = new BaseLoungeItemFragment();
            fragment.setArguments(args);
            fragmentCache.put(position, fragment);
        }
        return fragmentCache.get(position);
    }

    /**
     * First segment of the selected journey that leaves from the lounge's airport, or null.
     */
    private Airsegment findDepartureSegment(LoungeAccessExtra extra) {
        for (PassengerCheckInSelectMap map : bookFlight.getSelectedPassengersForCheckIn()) {
            final Airsegment firstSegment = map.getJourney().getAirsegments().get(0);
            if (!TextUtils.isEmpty(extra.getOriginLocationCode())
                    && extra.getOriginLocationCode().equals(firstSegment.getSourceAirportCode())) {
                return firstSegment;
            }
        }
        return null;
    }

    /**
     * Traveller RPHs of the lounge offers for the extra's journey.
     */
    private ArrayList<String> findOfferedPassengerRphs(LoungeAccessExtra extra) {
        final ArrayList<String> rphs = new ArrayList<>();
        if (ancillariesRS == null || ancillariesRS.getPricedOffers() == null) {
            return rphs;
        }
        for (PricedOffer offer : ancillariesRS.getPricedOffers()) {
            if (offer.getServiceFamily() != null
                    && ServiceFamilyNames.LOUNGE.getNameString().equals(offer.getServiceFamily().getServiceCode())
                    && offer.getOriginDestinations() != null && !offer.getOriginDestinations().isEmpty()
                    && TextUtils.equals(extra.getRph(), offer.getOriginDestinations().get(0).getRph())
                    && offer.getPricing() != null && offer.getPricing().getTravelerRPHs() != null) {
                for (String rph : offer.getPricing().getTravelerRPHs()) {
                    if (!rphs.contains(rph)) {
                        rphs.add(rph);
                    }
                }
            }
        }
        return rphs;
    }

    @Override
    public Collection<? extends Fragment> getFragments() {
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < fragmentCache.size(); i++) {
            fragments.add(fragmentCache.valueAt(i));
        }
        return fragments;
    }

    @Override
    public int getCount() {
        return bookFlight.getLoungeAccessExtras() == null ? 0 : bookFlight.getLoungeAccessExtras().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        final String airportCode = bookFlight.getLoungeAccessExtras().get(position).getOriginLocationCode();
        return TextUtils.isEmpty(airportCode) ? "" : AirportLabels.get(CountryUtils.Companion, airportCode);
    }
}
