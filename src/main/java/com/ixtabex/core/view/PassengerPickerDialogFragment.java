package com.ixtabex.core.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixtabex.databinding.HeathrowExpressPassengerBinding;
import com.ixtabex.mobile.R;

/**
 * Picks how many adults and children travel: at least one adult and at most the booked numbers
 * ("maxAdultCount", "maxChildrenCount"), starting from "countAdult" and "countChild". OK hands the
 * numbers to the PassengerSetListener.
 */
public class PassengerPickerDialogFragment extends DialogFragment {

    @Nullable
    private PassengerSetListener passengerSetListener;

    public void setPassengerSetListener(@Nullable PassengerSetListener passengerSetListener) {
        this.passengerSetListener = passengerSetListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Bundle args = getArguments() != null ? getArguments() : new Bundle();
        final HeathrowExpressPassengerBinding binding =
                HeathrowExpressPassengerBinding.inflate(LayoutInflater.from(requireContext()));
        final int maxAdults = Math.max(1, args.getInt("maxAdultCount", 1));
        final int maxChildren = Math.max(0, args.getInt("maxChildrenCount", 0));
        binding.adultsNumber.setMin(1);
        binding.adultsNumber.setMax(maxAdults);
        binding.adultsNumber.setNumber(Math.min(Math.max(1, args.getInt("countAdult", 1)), maxAdults));
        binding.childrenNumber.setMin(0);
        binding.childrenNumber.setMax(maxChildren);
        binding.childrenNumber.setNumber(Math.min(Math.max(0, args.getInt("countChild", 0)), maxChildren));
        return new AlertDialog.Builder(requireContext())
                .setView(binding.getRoot())
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (passengerSetListener != null) {
                        passengerSetListener.onPassengersSet(binding.adultsNumber.getNumber(),
                                binding.childrenNumber.getNumber());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    public interface PassengerSetListener {
        void onPassengersSet(int numAdults, int numChildren);
    }
}
