package com.ixtabex.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixtabex.mobile.R;

/**
 * Tells the user the chosen flight has sold out; its one button asks the screen that showed it
 * (the parent fragment, as SoldOutDialogListener) to start a new search.
 */
public class FlightSoldOutDialogFragment extends DialogFragment {

    public interface SoldOutDialogListener {
        void onSoldOutDialogNewSearchClick();
    }

    protected SoldOutDialogListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof SoldOutDialogListener) {
            listener = (SoldOutDialogListener) getParentFragment();
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.flight_sold_out_title)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSoldOutDialogNewSearchClick();
                    }
                })
                .create();
    }
}
