/*
 * Shows the lounge access screen in check-in, where the user edits lounge selections on copies
 * while the originals are kept for restoring. copyPassengers swaps the copies into bookFlight on
 * the first view creation. Done sets doneClicked, and onDestroy puts the originals back unless
 * done was clicked. A LoungeRequest posted on the default EventBus at the end of onViewCreated
 * makes onEvent recompute the price and the done button state. The fragment stays registered from
 * onCreate until onDetach.
 */
package com.ixtabex.checkin.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ixtabex.core.utils.BundleValueCache;
import com.ixtabex.core.view.adapter.LoungePagerAdapter;
import com.ixtabex.core.view.base.BaseLoungePriorityBoardingFragment;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.AncillariesRS;
import com.ixtabex.network.model.LoungeRequest;
import com.ixtabex.network.model.TypePassenger;
import com.ixtabex.search.model.details.LoungeAccessExtra;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implementation of lounge screen for checkin flow
 */
public class CheckInLoungeFragment extends BaseLoungePriorityBoardingFragment {
    /**
     * Read from the fragment arguments in onCreateView and passed to the pager adapter.
     */
    private AncillariesRS ancillariesRS;
    private boolean doneClicked;
    /**
     * After copyPassengers this holds the original selections, not the copies.
     */
    private List<LoungeAccessExtra> copyAccessExtras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ancillariesRS = BundleValueCache.getFromBundle(getArguments(), "ancillariesRS", AncillariesRS.class);
        // The infants label is shown only when the booking has at least one infant.
        infantsTextView.setVisibility(bookFlight.getCountPassengerByType(TypePassenger.INFANT) > 0 ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroy() {
        // Without done, the edited copies are discarded by restoring the originals.
        if (!doneClicked) {
            bookFlight.setLoungeAccessExtras(copyAccessExtras);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final LoungeRequest event) {
        float price = 0;
        for (LoungeAccessExtra access : bookFlight.getLoungeAccessExtras()) {
            // Example: an access costing 20 with 3 passengers adds 60.
            price += access.getLoungeAccess().getCost() * access.getPassenger().size();
        }
        priceLayout.setPrice(price);

        // Done is shown as available only when the selection differs from the originals.
        doneAction.setDoneAndDetailsVisibility(isSelectionChanged(), false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().disableDrawer();
        getActionBarController().setTitle(R.string.travel_extras_lounge_access);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These guards keep the pager and the original snapshot from being rebuilt when the view
        // is recreated.
        if (getPagerAdapter() == null) {
            setPagerAdapter(new LoungePagerAdapter(getChildFragmentManager(), bookFlight, ancillariesRS));
        }
        if (copyAccessExtras == null) {
            copyPassengers();
        }
        // Reset so that a recreated view must be confirmed again.
        doneClicked = false;
        doneAction.applyPositions(false, false, false);
        doneAction.setOnClickListener(doneActionClickListener);
        // Triggers onEvent once so the price and the button reflect the current selection.
        EventBus.getDefault().post(new LoungeRequest());
    }

    /**
     * Lets the screen edit a copy of the selections and keeps the originals,
     * which are restored on destroy unless done was clicked
     */
    private void copyPassengers() {
        copyAccessExtras = new ArrayList<>();
        for (LoungeAccessExtra pr : bookFlight.getLoungeAccessExtras()) {
            copyAccessExtras.add(new LoungeAccessExtra(pr));
        }
        // The original list is read before the copies replace it, then kept in copyAccessExtras.
        List<LoungeAccessExtra> loungeAccessExtras = bookFlight.getLoungeAccessExtras();
        bookFlight.setLoungeAccessExtras(copyAccessExtras);
        copyAccessExtras = loungeAccessExtras;
    }

    private boolean isSelectionChanged() {
        List<LoungeAccessExtra> loungeAccessExtras = bookFlight.getLoungeAccessExtras();
        // Compares entries by index, and within each entry only the passenger sets, ignoring their
        // order. [A, B] against [B, A] counts as unchanged, while a different number of entries
        // counts as changed.
        if (copyAccessExtras == null && loungeAccessExtras == null) {
            return false;
        }
        if (copyAccessExtras == null || loungeAccessExtras == null) {
            return true;
        }
        final int copySize = copyAccessExtras.size();
        if (copySize != loungeAccessExtras.size()) {
            return true;
        }
        for (int i = 0; i < copySize; i++) {
            LoungeAccessExtra a1 = copyAccessExtras.get(i);
            LoungeAccessExtra a2 = loungeAccessExtras.get(i);
            if (!new HashSet<>(a1.getPassenger()).equals(new HashSet<>(a2.getPassenger()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLoungeTermsScreenName() {
        return R.string.CHIN_Lounge_TermsAndConditions;
    }

    @Override
    public int getScreenName() {
        return R.string.CHIN_LoungeAccess;
    }

    View.OnClickListener doneActionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Marks the edits as kept before leaving, so onDestroy does not restore the originals.
            doneClicked = true;
            onBackPressed();
        }
    };

}
