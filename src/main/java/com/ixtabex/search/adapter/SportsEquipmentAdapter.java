/*
 * Shows each passenger's sports equipment for the adapter's journey as a text label and an icon
 * chosen by equipment subgroup. If nothing is stored for the journey, an empty equipment object is
 * used, so the row still gets bound.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.SportEquipment;
import com.ixtabex.search.model.SportTypeEnum;
import com.ixtabex.search.model.details.Passenger;

import java.util.List;
import java.util.Map;

/**
 * Adapter of Sport Equipment choosing
 */
public class SportsEquipmentAdapter extends PassengerIconAdapter {

	public SportsEquipmentAdapter(LayoutInflater inflater, Context ctx,
			List<Passenger> passengers) {
		super(inflater, ctx, passengers);
	}

	/**
	 * The icon goes above the name as a top compound drawable.
	 */
	public void bindDescription(IconViewHolder holder, String description, int icon) {
		holder.descriptionView.setText(description);
		holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
	}

	@Override
	public void bindHolder(Passenger passenger, IconViewHolder holder) {
		Map<AirJourney, SportEquipment> sportEquipment = passenger.getSportEquipment();
		SportEquipment sportEquipmentPaslist = new SportEquipment();
		// Without an entry for this journey, the empty object gives the row the add text and the
		// icon that matches its subgroup.
		if (sportEquipment.containsKey(journey)) {
			sportEquipmentPaslist = sportEquipment.get(journey);
		}
		// A null stored under the journey key leaves the holder as it was.
		if (sportEquipmentPaslist != null) {
			String description = sportEquipmentPaslist.getTypeSport();
			if (description == null) {
				description = context.getString(R.string.flight_bag_add);
			}
			// SportTypeEnum.find turns the subgroup into a type; when it gives null, getSportIcon
			// uses the selection icon.
			bindDescription(holder, description,getSportIcon(SportTypeEnum.find(sportEquipmentPaslist.getSubGroup())));
		}
	}

	private int getSportIcon(@Nullable SportTypeEnum typeSport) {
		if (typeSport == null) {
			return R.drawable.ic_rebranding_sports_selection;
		} else {
			switch (typeSport) {
			case WSNO:
				return R.drawable.ic_rebranding_sport_equipment_snowboard;
			case WSKI:
				return R.drawable.ic_rebranding_sport_equipment_ski;
			case WGOL:
				return R.drawable.ic_rebranding_sport_equipment_golf;
			case WSUR:
				return R.drawable.ic_rebranding_sport_equipment_surf;
			case WFIS:
				return R.drawable.ic_rebranding_sport_equipment_fishing;
			// Known types without their own icon use the generic sports-equipment icon.
			default:
				return R.drawable.ic_rebranding_travel_extras_sport_equipments;
			}
		}
	}
	

}
