package com.ixtabex.checkin.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.checkin.model.PassengerCheckInSelectMap;
import com.ixtabex.network.model.AdditionalCheckInInfo;
import com.ixtabex.network.model.Address;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.DocType;
import com.ixtabex.search.model.book.BookFlight;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Helper methods for handling API infos.
 */
public final class ApiInfoUtils2 {

    private ApiInfoUtils2() {}

    public static void updateRemarkIfProvided (Apiinfo apiinfo, Apiinfo.Remark newRemark) {
        // Only a PROVIDED remark is replaced; a null info is ignored.
        if (apiinfo != null && apiinfo.getRemark() == Apiinfo.Remark.PROVIDED) {
            apiinfo.setRemark(newRemark);
        }
    }

    /**
     * Obtain flight rph's of the air segments from every selected journey.
     *
     * @param book BookFlight holding the data
     */
    public static Set<String> getFlightRphs (BookFlight book) {
        Set<String> flightRphs = new TreeSet<>();
        for (PassengerCheckInSelectMap item : book.getSelectedPassengersForCheckIn()) {
            // Uses air segment references, not journey references, and duplicates collapse in the
            // set.
            for (Airsegment airSegment : item.getJourney().getAirsegments()) {
                flightRphs.add(airSegment.getRph());
            }
        }
        return flightRphs;
    }

    /**
     * Merges data from all AdditionalCheckInInfos that belong to the selected flights.
     * Returns null when there are no api infos.
     *
     * @param book BookFlight holding the data
     * @return AdditionalCheckInInfo object that holds all ApiInfo to be filled in for selected passengers
     */
    public static AdditionalCheckInInfo mergeApiInfos (BookFlight book) {
        AdditionalCheckInInfo additional = new AdditionalCheckInInfo();
        Set<String> rphs = getFlightRphs(book);
        for (AdditionalCheckInInfo info : book.getAdditionalCheckInInfos()) {
            if ((info.getApiinfos() != null) && (rphs.contains(info.getFlightRPH())))
                additional.getApiinfos().addAll(info.getApiinfos());
        }
        // Returns null instead of an empty object, so callers must check for null.
        return additional.getApiinfos().size() == 0 ? null : additional;
    }

    /**
     * Determines whether some API infos require action or not.
     *
     * @return True if any api infos require action of some kind.
     */
    public static boolean hasActionableApiInfo(@Nullable List<Apiinfo> apiinfos) {
        if (apiinfos != null && !apiinfos.isEmpty()) {
            for (Apiinfo apiinfo : apiinfos) {
                if (isRemarkActionable(apiinfo)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isRemarkActionable(Apiinfo apiinfo) {
        return apiinfo.getRemark() == Apiinfo.Remark.MANDATORY
                || apiinfo.getRemark() == Apiinfo.Remark.OPTIONAL
                || apiinfo.getRemark() == Apiinfo.Remark.EDITABLE;
    }

    public static boolean hasDestinationOrResidenceAddress(@NonNull List<Address> addresses) {
        // Only the first address decides the result.
        return !addresses.isEmpty() && ((addresses.get(0).getType() == DocType.DESTINATION_ADDRESS)
                || (addresses.get(0).getType() == DocType.COUNTRY_OF_RESIDENCE));
    }

    // region /// Docs comparing

    public static boolean isDestinationOrResidence(@NonNull Apiinfo apiinfo) {
        return isDestinationAddressDoc(apiinfo) || isResidenceCountryDoc(apiinfo);
    }

    public static boolean isDestinationAddressDoc(Apiinfo apiinfo) {
        return (apiinfo.getDocType() == DocType.DESTINATION_ADDRESS)
                || (isAddressOnlyDocument(apiinfo)
                    && apiinfo.getAddresses().get(0).getType() == DocType.DESTINATION_ADDRESS);
    }

    public static boolean isResidenceCountryDoc(Apiinfo apiinfo) {
        return (apiinfo.getDocType() == DocType.COUNTRY_OF_RESIDENCE)
                || (isAddressOnlyDocument(apiinfo)
                    && apiinfo.getAddresses().get(0).getType() == DocType.COUNTRY_OF_RESIDENCE);
    }

    public static boolean docTypesMatch(Apiinfo a1, Apiinfo a2) {
        if (a1 == null || a2 == null) {
            return false;
        }

        // Two null doc types do not match here; they can still match through their first address
        // types below.
        if (a1.getDocType() == a2.getDocType() && a1.getDocType() != null) {
            return true;
        }

        if (a1.getAddresses() != null && !a1.getAddresses().isEmpty() && a1.getAddresses().get(0).getType() == a2.getDocType()) {
            return true;
        }

        if (a2.getAddresses() != null && !a2.getAddresses().isEmpty() && a2.getAddresses().get(0).getType() == a1.getDocType()) {
            return true;
        }

        // not very smart, but covers case when doc type is null and address type is also not yet known
        return a1.getAddresses() != null && !a1.getAddresses().isEmpty()
                && a2.getAddresses() != null && !a2.getAddresses().isEmpty()
                && a1.getAddresses().get(0).getType() == a2.getAddresses().get(0).getType();
    }

    /**
     * Indicates an entry whose doc type field is empty while its first address holds a
     * destination or residence address.
     *
     * @param apiinfo to be checked
     * @return true indicates that it's kind of an incorrect APInfo entry, false is okay
     */
    public static boolean isAddressOnlyDocument(@NonNull Apiinfo apiinfo) {
        // A null address list gives false instead of throwing.
        return apiinfo.getDocType() == null
                && apiinfo.getAddresses() != null
                && hasDestinationOrResidenceAddress(apiinfo.getAddresses());
    }
    // endregion
}
