/*
 * Pulls per-flight disruption entries out of a dashboard response and copies each one into a
 * DisruptedInfo, keeping list order. The result is null, not an empty list, unless the response,
 * its disrupted booking info and its PNR info all exist, the booking info is visible, and the
 * flight list has at least one entry.
 */
package com.ixtabex.core.utils.converters;

import androidx.annotation.Nullable;

import com.ixtabex.network.model.trips.DashboardResponse;
import com.ixtabex.network.model.trips.DisruptedPNRInfo;
import com.ixtabex.network.model.trips.FlightsDisruptionInfoList;
import com.ixtabex.search.model.DisruptedInfo;

import java.util.ArrayList;
import java.util.List;

public final class DisruptedInfoConverter implements Converter<DashboardResponse, List<? extends DisruptedInfo>> {

    @Nullable
    @Override
    public List<DisruptedInfo> convert(@Nullable final DashboardResponse dashboardResponse) {
        // Callers must handle null, because it is returned for every case that fails the checks
        // below.
        List<DisruptedInfo> disruptedInfo = null;
        // The null checks come first so that isVisible is only called on an existing object.
        if (dashboardResponse != null && dashboardResponse.getDisruptedBookingInfo() != null
                && dashboardResponse.getDisruptedBookingInfo().getDisruptedPNRInfo() != null
                && dashboardResponse.getDisruptedBookingInfo().isVisible()) {

            final DisruptedPNRInfo disruptedPNRInfo = dashboardResponse.getDisruptedBookingInfo().getDisruptedPNRInfo();
            if (disruptedPNRInfo.getFlightsDisruptionInfoList() != null
                    && !disruptedPNRInfo.getFlightsDisruptionInfoList().isEmpty()) {

                disruptedInfo = new ArrayList<>();
                // Each flight entry produces exactly one DisruptedInfo, with its flags and expiry
                // dates copied unchanged.
                for (final FlightsDisruptionInfoList flightInfo : disruptedPNRInfo.getFlightsDisruptionInfoList()) {
                    DisruptedInfo disruptedInfoData = new DisruptedInfo();
                    disruptedInfoData.setActive(flightInfo.isActive());
                    disruptedInfoData.setFlightExpireDate(flightInfo.getFlightExpireDate());
                    // The free-change flag from the network is stored through setFreeCharge.
                    disruptedInfoData.setFreeCharge(flightInfo.isFreeChange());
                    disruptedInfoData.setRefundable(flightInfo.isRefundable());
                    disruptedInfoData.setFlightNumber(flightInfo.getFlightNumber());
                    disruptedInfoData.setFreeChangeExpireDate(flightInfo.getFreeChangeExpireDate());
                    disruptedInfo.add(disruptedInfoData);
                }
            }
        }
        return disruptedInfo;
    }
}
