/*
 * Lets the user pick how many checked bags, sport items, infant buggies and infant seats one
 * passenger takes. The constructor inflates passenger_bag_layout and keeps its name, picker and
 * infant-section views. bindPassenger fills each FloatLabelView with the choices from 0 to the
 * maximum in PassengerBagInfo and shows the current count. It also attaches a BagSpinnerListener
 * that writes selections back into that same PassengerBagInfo object, so the caller reads the
 * chosen counts from it afterwards.
 */
package com.ixtabex.core.view.custom.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.PassengerBagInfo;
import com.ixtabex.search.model.details.Passenger;

public class PassengerBagView extends LinearLayout {

    private TextView nameView;
    private FloatLabelView bagView;
    private FloatLabelView sportView;
    private FloatLabelView buggyView;
    private FloatLabelView seatView;
    private TableRow infantSection;

    public PassengerBagView(Context context) {
        this(context, null);
    }

    public PassengerBagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassengerBagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.passenger_bag_layout, this);
        nameView = findViewById(R.id.passenger_bag_passenger_name);
        bagView = findViewById(R.id.passenger_bag_layout_bag_item);
        sportView = findViewById(R.id.passenger_bag_layout_sport_item);
        buggyView = findViewById(R.id.passenger_bag_layout_infant_buggy_item);
        seatView = findViewById(R.id.passenger_bag_layout_infant_seat_item);
        infantSection = findViewById(R.id.passenger_bag_layout_infant_section);
    }

    /**
     * Returns max + 1 labels from "0" to max; for example, 3 gives "0", "1", "2", "3", and 0 gives
     * just "0".
     */
    private static String[] createNumberStrings(int max) {
        String[] result = new String[max + 1];

        for (int i = 0; i <= max; i++) {
            result[i] = String.valueOf(i);
        }

        return result;
    }

    private static AdapterView.OnItemSelectedListener createSpinnerListener(final PassengerBagInfo passengerBagInfo, final BagType type) {
        return new BagSpinnerListener(type, passengerBagInfo);
    }

    private void setBagCount(FloatLabelView spinnerView, int max, int count) {
        spinnerView.setStrings(createNumberStrings(max));
        spinnerView.setText(String.valueOf(count));
        // With a maximum of 0 the picker is disabled, leaving only "0".
        spinnerView.setEnabled(max > 0);
    }

    public void bindPassenger(final Passenger passenger, final PassengerBagInfo passengerBagInfo) {
        // If any argument is null, the view is left unbound.
        if (passenger != null && getResources() != null && passengerBagInfo != null) {
            nameView.setText(StringUtils.toTitleCase(passenger.getFirstName(), passenger.getFamilyName()));

            setBagCount(bagView, passengerBagInfo.getMaxBagNumber(), passengerBagInfo.getCheckedBagNumber());
            setBagCount(sportView, passengerBagInfo.getMaxSportNumber(), passengerBagInfo.getCheckedSportNumber());
            setBagCount(buggyView, passengerBagInfo.getMaxBuggyNumber(), passengerBagInfo.getCheckedBuggyNumber());
            setBagCount(seatView, passengerBagInfo.getMaxSeatsCount(), passengerBagInfo.getCheckedSeatsCount());

            // Each listener holds the same PassengerBagInfo and updates only the count for its own
            // type.
            bagView.setOnItemSelectedListener(createSpinnerListener(passengerBagInfo, BagType.BAG));
            sportView.setOnItemSelectedListener(createSpinnerListener(passengerBagInfo, BagType.SPORT));
            buggyView.setOnItemSelectedListener(createSpinnerListener(passengerBagInfo, BagType.BUGGY));
            seatView.setOnItemSelectedListener(createSpinnerListener(passengerBagInfo, BagType.SEAT));

            // Проверяем, доступны ли коляска или место для младенца
            boolean hasInfant = passengerBagInfo.getMaxBuggyNumber() > 0 || passengerBagInfo.getMaxSeatsCount() > 0;

            // если есть опции для младенца
            infantSection.setVisibility(hasInfant ? VISIBLE : GONE);
        }
    }

    /**
     * Static, so it holds no reference to the view; it keeps only the type and the bag info it
     * writes to.
     */
    private static class BagSpinnerListener implements AdapterView.OnItemSelectedListener {

        private final BagType type;

        private final PassengerBagInfo bagInfo;

        public BagSpinnerListener(BagType type, PassengerBagInfo passengerBagInfo) {
            this.type = type;
            bagInfo = passengerBagInfo;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            int count = Integer.valueOf(view.toString());
            // The type fixed at creation picks which count on the bag info is updated.
            switch (type) {
                case BAG:
                    bagInfo.setCheckedBagNumber(count);
                    break;
                case SPORT:
                    bagInfo.setCheckedSportNumber(count);
                    break;
                case BUGGY:
                    bagInfo.setCheckedBuggyNumber(count);
                    break;
                case SEAT:
                    bagInfo.setCheckedSeatsCount(count);
                default:
                    break;
            }
        }

        /**
         * When nothing is selected, the stored counts stay unchanged.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }

    }

    /**
     * Tells the shared listener class which of the four counts to write.
     */
    private enum BagType {
        BAG, SPORT, BUGGY, SEAT
    }

}
