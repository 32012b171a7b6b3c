/*
 * Lets the user edit bag info for one journey, one row per passenger. The constructor builds a new
 * PassengerBagInfo from each passenger's entry for that journey, and the rows bind to these
 * objects. saveBagInfo then puts them into each passenger's map. Until saveBagInfo is called, the
 * passengers' maps keep their original objects.
 */
package com.ixtabex.checkin.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixtabex.core.view.custom.layout.PassengerBagView;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.PassengerBagInfo;
import com.ixtabex.search.model.details.Passenger;

import java.util.ArrayList;
import java.util.List;

public class PassengerBagInfoAdapter extends BaseAdapter {

    private AirJourney airJourney;
    private List<Passenger> passengers;
    private List<PassengerBagInfo> bagInfos;

    public PassengerBagInfoAdapter(List<Passenger> passengers, AirJourney airJourney) {
        this.passengers = passengers;
        this.airJourney = airJourney;
        // Index i of bagInfos belongs to index i of passengers; getView and saveBagInfo both rely
        // on this order.
        this.bagInfos = new ArrayList<>(passengers.size());

        for (Passenger passenger : passengers) {
            bagInfos.add(new PassengerBagInfo(passenger
                    .getPassengerBagInfoMap().get(airJourney)));
        }
    }

    public void saveBagInfo() {
        for (int i = 0; i < passengers.size(); ++i) {
            passengers.get(i).getPassengerBagInfoMap().put(airJourney, bagInfos.get(i));
        }
    }

    @Override
    public int getCount() {
        return bagInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return bagInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a PassengerBagView; any other view is replaced
        // with a new one.
        PassengerBagView bagView = convertView instanceof PassengerBagView
                ? (PassengerBagView) convertView
                : new PassengerBagView(parent.getContext());

        bagView.bindPassenger(passengers.get(position), bagInfos.get(position));

        return bagView;
    }

}
