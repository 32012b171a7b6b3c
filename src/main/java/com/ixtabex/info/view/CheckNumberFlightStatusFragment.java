/*
 * Provides the flight-number search tab. Its single field carries FlightNumberValidator, a key
 * listener that accepts only digits and 'E' and 'I', and TicketNumberInputFilter. The request
 * holds the formatted date and the field text, and because getScreenName returns
 * FlightStatus_ByFlightNumber, the base class sends only the flight number to the endpoint for the
 * chosen day.
 */
package com.ixtabex.info.view;

import android.text.InputFilter;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.TicketNumberInputFilter;
import com.ixtabex.core.validation.FlightNumberValidator;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.FlightInfoRequest;

import java.util.Date;

public class CheckNumberFlightStatusFragment extends BaseCheckFlightStatusFragment {
    private FloatLabelView flightNumberFloatLabelView;

    @Override
    protected View getFieldsView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.info_check_status_number_fields, null);

        flightNumberFloatLabelView = (FloatLabelView) root.findViewById(R.id.info_check_status_number_flight_number);
        flightNumberFloatLabelView.addValidator(new FlightNumberValidator());
        flightNumberFloatLabelView.setKeyListener(
                new NumberKeyListener() {
                    @Override
                    protected char[] getAcceptedChars() {
                        return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'E', 'I'};
                    }

                    @Override
                    public int getInputType() {
                        // Asks for a numeric keyboard with the decimal flag, while the letters
                        // listed in getAcceptedChars are still accepted as typed keys.
                        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
                    }
                }
        );
        flightNumberFloatLabelView.setFilters(new InputFilter[]{new TicketNumberInputFilter()});
        return root;
    }

    @Override
    protected FlightInfoRequest getFlightInfoRequest(Date date) {
        String flightNumberText = flightNumberFloatLabelView.toString();

        return new FlightInfoRequest(DateUtils.getFormats().getDateFormat().format(date), flightNumberText);
    }

    @Override
    public int isValid() {
        // Returns the wrong-flight-number message while the field has not been created or fails
        // validateAndTrim. Otherwise the base date check decides the result.
        return ((flightNumberFloatLabelView != null) && flightNumberFloatLabelView.validateAndTrim())
                ? super.isValid() : R.string.message_flight_info_wrong_flight_number;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus moves to the flight number field each time the tab resumes, after the base class
        // has registered the search button again.
        flightNumberFloatLabelView.requestFocus();
    }

    @Override
    public int getScreenName() {
        return R.string.FlightStatus_ByFlightNumber;
    }
}
