package com.ixtabex.trips.view.flightsdetails;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.test.core.app.ApplicationProvider;

import com.ixtabex.databinding.FlightDetailsElementHeaderBinding;
import com.ixtabex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextViewHolderTest {

    @Test
    public void headerRowShowsItsTitleFromTheInflatedLayout() {
        Context context = ApplicationProvider.getApplicationContext();
        FlightDetailsElementHeaderBinding binding =
                FlightDetailsElementHeaderBinding.inflate(LayoutInflater.from(context));
        TextViewHolder holder = new TextViewHolder(binding);

        holder.bind(new HeaderItem(R.string.my_trips_header_itinerary));

        assertEquals(context.getString(R.string.my_trips_header_itinerary),
                binding.flightDetailsElementText.getText().toString());
    }
}
