/*
 * Lists the non-infant passengers of one flight segment, each with the seat they hold on the
 * currently selected segment. The constructor takes the passengers for the given segment from the
 * map, drops infants and sorts the rest by id and rph. bindHolder then reads each passenger's seat
 * for selectedSegment, which stays null until setSelectedSegment sets it and refreshes the list.
 * The seat's place type, cost and longHaul decide the description text, the seat-number label and
 * the icon.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtabex.core.utils.PriceUtils;
import com.ixtabex.core.view.base.BaseSeatsFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AirJourney;
import com.ixtabex.network.model.Airsegment;
import com.ixtabex.network.model.PlaceType;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.details.Passenger;
import com.ixtabex.search.model.details.Seat;
import com.ixtabex.search.utils.SeatNames;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * SeatSelectionAdapter which show information about passengers seat
 */
public class SeatSelectionAdapter extends PassengerIconAdapter {

	private final Context context2;

	/**
	 * Picks the long-haul or short-haul seat names and icons, and is read on every bind.
	 */
	private boolean longHaul;

	/**
	 * Key used to look up each passenger's seat; while it is null, rows show the no-seat state
	 * unless a seat is stored under a null key.
	 */
	private Airsegment selectedSegment;

	/**
	 * String resource id shown when there is no seat; the second constructor leaves it at 0.
	 */
	private int noSeatDescription;

	private boolean business;

	public SeatSelectionAdapter(LayoutInflater inflater, Context ctx,
			Map<Airsegment, Set<Passenger>> map, Airsegment sgm, BaseSeatsFragment fragment) {
		// A segment missing from the map gives null, which sortedPassengers turns into an empty
		// list.
		super(inflater, ctx, sortedPassengers(map.get(sgm)));
		this.context2 = ctx;
		this.noSeatDescription = fragment.getNullDescription();
	}

	/**
	 * Infants are left out because they appear on their guardian's row instead.
	 */
	private static List<Passenger> sortedPassengers(Set<Passenger> passengers) {
		ArrayList<Passenger> sorted = new ArrayList<Passenger>();
		if (passengers != null) {
			for (Passenger current : passengers) {
				if (current.getType() != TypePassenger.INFANT) {
					sorted.add(current);
				}
			}
		}
		Collections.sort(sorted, (passenger, t1) -> comparePassengers(passenger, t1));
		return sorted;
	}

	@Override
	public void bindHolder(Passenger passenger, IconViewHolder holder) {

		// passenger name
		String name = String.format("%s %s",
				passenger.getFirstName() != null ? passenger.getFirstName() : "",
				passenger.getFamilyName() != null ? passenger.getFamilyName() : "");
		// The infant travelling with this passenger is shown as a second line under the guardian's
		// name.
		if (passenger.getInfant() != null) {
			holder.nameOptView.setVisibility(View.VISIBLE);
			holder.nameOptView.setText(context2.getString(
					R.string.select_seats_infant_with_guardian, passenger.getInfant()
							.getFirstName(), passenger.getInfant().getFamilyName()));
		} else {
			holder.nameOptView.setVisibility(View.GONE);
		}
		holder.nameView.setText(name);

		// seat description
		final Seat seat = passenger.getSeats().get(selectedSegment);
		// No seat and auto-assigned seats both show the generic no-seat text and clear the
		// seat-number label.
		if (seat == null || seat.getPlaceType() == PlaceType.AUTO_ASSIGN) {
			holder.descriptionView.setText(noSeatDescription);
			holder.bagsView.setText(null);
		} else {
			// A priced or typed seat gets its named description; an untyped seat with zero cost
			// shows only the generic seat label and its number.
			if(seat.getCost().getCost() > 0f || seat.getPlaceType() != null) {
				String seatName = SeatNames.getSeatName(seat.getPlaceType(), longHaul);
			if (seat.getCost().getCost() == 0f) {
				// free seat
				holder.descriptionView.setText(
						context2.getString(R.string.select_seats_selected_number_included, seatName));
			} else {
				// Locale.ENGLISH keeps a dot as the decimal separator; cost 12.5 gives the seat
				// name, " / ", the currency symbol, then "12.50".
				holder.descriptionView.setText(String.format(Locale.ENGLISH,
						seatName + " / " + PriceUtils.resolveCurrencySymbol(seat.getCost().getCurrency()) + "%.2f",
						seat.getCost().getCost()));
			}
			}else{
				final String base = context2.getString(R.string.seat);
				// Seat number "12A" gives the base label, a space and "12A"; an empty number gives
				// the base label alone.
				final String descr = !TextUtils.isEmpty(seat.getSeatNumber()) ? base + " " + seat.getSeatNumber() : base;
				holder.descriptionView.setText(descr);
			}
			// The bags label is reused to show the seat number, which needs RelativeLayout params
			// and a top margin.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.bagsView.getLayoutParams();
			params.setMargins(0, context2.getResources().getDimensionPixelSize(R.dimen.new_default_margin), 0, 0);
			holder.bagsView.setLayoutParams(params);
			holder.bagsView.setVisibility(View.VISIBLE);
			holder.bagsView.setTextColor(context2.getResources().getColor(R.color.palette_white));
			holder.bagsView.setText(seat.getSeatNumber());
		}
		// place icon
		Resources resources = context2.getResources();
		// getSeatIcon also handles a null seat, so this runs for every row.
		Drawable drawable = resources.getDrawable(getSeatIcon(seat));
		holder.nameView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
		// invalidate view for correct text displaying
		holder.nameView.getParent().requestLayout();
	}

	/**
	 * Change seat selection icon based on placetype In long & short haul they
	 * have different versions
	 */
	private int getSeatIcon(Seat seat) {
		// No seat shows the selection icon, and a seat with no place type shows the add icon.
		if (seat == null) {
			return R.drawable.ic_rebranding_seat_selection;
		}
		if (seat.getPlaceType() == null) {
			return R.drawable.ic_rebranding_seat_add;
		}
		switch (seat.getPlaceType()) {
			case CHOICE:
				if (longHaul) {
					return R.drawable.ic_rebranding_seat_choice;
				} else {
					return R.drawable.ic_rebranding_seat_preferred;
				}
			case PREMIUM:
				return R.drawable.ic_rebranding_seat_premium;
			case AUTO_ASSIGN:
				return R.drawable.ic_rebranding_seat_selection;
			// Stretch and exit seats share one icon; types not listed here fall through to the
			// standard icon.
			case STRETCH:
			case EXIT:
				return R.drawable.ic_rebranding_seat_exit;
			case AER_SPACE:
				return R.drawable.ic_rebranding_seat_choice;
			case FRONT:
				if (longHaul) {
					return R.drawable.ic_rebranding_seat_front;
				} else {
					return R.drawable.ic_rebranding_seat_front_sh;
				}
			case STANDARD_PLUS:
				if (longHaul) {
					return R.drawable.ic_rebranding_seat_standard_plus;
				} else {
					return R.drawable.ic_rebranding_seat_standard_plus_sh;
				}
		}
		return R.drawable.ic_rebranding_seat_standard;
	}

	/**
	 * Null sorts first, then passenger id ascending, then rph; ids 3 and 5 give -2, so id 3 comes
	 * first.
	 */
	private static int comparePassengers(Passenger left, Passenger right) {
		if (left == right) {
			return 0;
		}
		if (left == null) {
			return -1;
		}
		if (right == null) {
			return 1;
		}
		if (left.getPassengerId() != right.getPassengerId()) {
			return left.getPassengerId() - right.getPassengerId();
		}
		if (left.getRph() != null && right.getRph() != null) {
			return left.getRph().compareTo(right.getRph());
		}
		// Equal ids: a null rph orders before a non-null one, and two null rphs are equal.
		if (left.getRph() != null) {
			return 1;
		}
		return right.getRph() == null ? 0 : -1;
	}

	@Override
	public void setJourney(AirJourney journey) {

	}

	@Override
	public int getCount() {
		return passengers.size();
	}

	public boolean isBusiness() {
		return business;
	}

	public void setSelectedSegment(Airsegment airsegment) {
		this.selectedSegment = airsegment;
		notifyDataSetChanged();
	}

	public void setBusiness(boolean business) {
		this.business = business;
	}

	public void setLongHaul(boolean longhaul) {
		longHaul = longhaul;
	}

	/**
	 * Starts with no passengers and no no-seat text resource.
	 */
	public SeatSelectionAdapter(LayoutInflater inflater, Context ctx) {
		super(inflater, ctx,new ArrayList<Passenger>());
		this.context2 = ctx;
	}
}
