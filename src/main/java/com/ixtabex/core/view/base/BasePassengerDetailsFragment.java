/*
 * Hosts a pager of per-passenger detail pages, builds their tab titles, and validates frequent
 * flier numbers before the subclass moves on. Validation has three steps: isFFNValidationNeeded
 * resets state and lets prepareNumbersToValidate fill frequentFlierNumbersToValidate with page
 * index to passenger; validateFrequentFlierNumbers sends one request per entry; and each reply
 * comes back through relayFrequentFlierValidation. Each reply removes its index from the map, and
 * failures are kept in invalidFFNIndex. When the map empties, the fragment either calls
 * onValidationCompleted or jumps to the lowest failing page.
 */
package com.ixtabex.core.view.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.PassengerTypeLabels;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.base.usecases.ValidateAerClubNumberUseCase;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.utils.modeutils.Mode;
import com.ixtabex.search.model.details.Passenger;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public abstract class BasePassengerDetailsFragment extends BaseBasketFragment {

    protected View.OnClickListener onClickListener;
    protected ViewPager2 pager;
    protected TabLayout tabs;
    protected View progress;
    /**
     * Per-type counters for default tab titles; each starts at 1, and generateTabNames resets all
     * four after building the titles.
     */
    private int lastPositionAdult = 1;
    private int lastPositionYoungAdult = 1;
    private int lastPositionChild = 1;
    private int lastPositionInfant = 1;
    /**
     * Keys are pager positions, because failing keys are later passed straight to
     * pager.setCurrentItem.
     */
    protected final Map<Integer, Passenger> frequentFlierNumbersToValidate = new HashMap<>();
    /**
     * Kept sorted so that first() gives the lowest failing page.
     */
    private final SortedSet<Integer> invalidFFNIndex = new TreeSet<>();

    /**
     * Returns the type's current counter and then advances it, so the first adult gets 1 and the
     * next adult gets 2. A type outside the four cases gets 1 and moves no counter.
     */
    private int getNumberForPassenger(Passenger passenger) {
        int result = 1;

        switch (passenger.getType()) {
            case ADULT:
                result = increaseAdult();
                break;
            case YOUNG_ADULT:
                result = increaseYoungAdult();
                break;
            case CHILD:
                result = increaseChild();
                break;
            case INFANT:
                result = increaseInfant();
                break;
            default:
                break;
        }

        return result;
    }

    private int increaseAdult() {
        return lastPositionAdult++;
    }

    private int increaseChild() {
        return lastPositionChild++;
    }

    private int increaseInfant() {
        return lastPositionInfant++;
    }

    private int increaseYoungAdult() {
        return lastPositionYoungAdult++;
    }

    private void initView(View parent) {
        tabs = parent.findViewById(R.id.passenger_details_tabs);
        pager = parent.findViewById(R.id.passenger_details_pager);
        progress = parent.findViewById(R.id.progress_circular);
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);
        InternetActionManager.getInstance().watchView(continueButton);
    }

    static void relayFrequentFlierValidation(BasePassengerDetailsFragment fragment, int index, @Nullable ServiceError error) {
        fragment.onValidateFrequentFlierNumberResponse(index, error);
    }

    /**
     * Synchronized because each reply updates the shared map and set, and replies may arrive one
     * after another from the network layer.
     */
    private synchronized void onValidateFrequentFlierNumberResponse(final int index,
                                                                    @Nullable final ServiceError error) {
        frequentFlierNumbersToValidate.remove(index);

        continueButton.setEnabled(true);
        InternetActionManager.getInstance().hideProgressDialog();

        if (error != null) {
            invalidFFNIndex.add(index);

            BasePassengerDetailsItemFragment fragment = getItemFragment(index);
            // When the item page reports isFragmentOnTop, the method returns here and does neither
            // the completion check nor the scroll for this reply.
            if (fragment.isFragmentOnTop()) return;
            // Status code 4 clears the entered number and shows the mismatch message; any other
            // error only shows the invalid message.
            if (error.getStatusCode() == 4) {
                fragment.clearFrequentFlierNumber();
                fragment.indicateInvalidFrequentFlierNumber(R.string.message_aerclub_number_mismatch);
            } else {
                fragment.indicateInvalidFrequentFlierNumber(R.string.message_aerclub_number_invalid);
            }
        }

        // Example: three numbers are pending and the second one fails. After the last reply the
        // map is empty but the set holds that index, so the pager moves to it instead of
        // completing.
        if (frequentFlierNumbersToValidate.isEmpty() && invalidFFNIndex.isEmpty()) {
            onValidationCompleted();
        } else if (frequentFlierNumbersToValidate.isEmpty() && !invalidFFNIndex.isEmpty()) {
            int firstError = invalidFFNIndex.first();
            scrollToItem(firstError, getItemFragment(firstError));
        }
    }

    protected void validateFrequentFlierNumbers(Mode mode) {
        for (Map.Entry<Integer, Passenger> pairs : frequentFlierNumbersToValidate.entrySet()) {

            final Integer index = pairs.getKey();
            final Passenger passenger = pairs.getValue();
            final String firstName = passenger.getFirstName();
            final String lastName = passenger.getFamilyName();
            final String number = passenger.getGoldFrequentNumber();
            final String passengerType = passenger.getProgramID();
            // Continue stays disabled and the progress dialog stays shown until a reply re-enables
            // the button and hides the dialog.
            continueButton.setEnabled(false);
            InternetActionManager.getInstance().showProgressDialog();
            new ValidateAerClubNumberUseCase().invoke(
                    passengerType,
                    number,
                    firstName,
                    lastName,
                    new IxtaBexResponseListener<Void>() {
                        @Override
                        public void onSuccess(@Nullable Void body) {
                            // A null error marks this index as valid in the response handler.
                            relayFrequentFlierValidation(BasePassengerDetailsFragment.this, index, null);
                        }

                        @Override
                        public void onFailure(@Nullable Void body, @NonNull ServiceError error) {
                            relayFrequentFlierValidation(BasePassengerDetailsFragment.this, index, error);
                        }
                    });
        }

    }

    protected boolean isFFNValidationNeeded() {
        // Drops results from any earlier round, so stale failures cannot block completion.
        frequentFlierNumbersToValidate.clear();
        invalidFFNIndex.clear();
        prepareNumbersToValidate();
        return frequentFlierNumbersToValidate.size() > 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        InternetActionManager.getInstance().watchView(continueButton);
        getActionBarController().disableDrawer();
    }

    /**
     * Default that accepts everything; subclasses override it to add their own checks.
     */
    protected boolean isValid() {
        return true;
    }

    protected abstract BasePassengerDetailsItemFragment getItemFragment(int index);

    protected abstract void prepareNumbersToValidate();

    protected abstract void onValidationCompleted();

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.passenger_details_layout, container, false);
        initView(view);

        return view;
    }

    protected String[] generateTabNames(List<Passenger> passengers) {
        List<String> result = new LinkedList<>();

        for (Passenger passenger : passengers) {
            StringBuilder sBuilder = new StringBuilder();

            // Unnamed passengers get their type label and a running number; named passengers get
            // their first name and family initial, for example "Ann L.".
            if (TextUtils.isEmpty(passenger.getFirstName()) || TextUtils.isEmpty(passenger.getFamilyName())) {
                sBuilder.append(PassengerTypeLabels.getPassengerTypeLabel(getResources(), passenger.getType()));
                sBuilder.append(" ");
                sBuilder.append(getNumberForPassenger(passenger));

            } else {
                sBuilder.append(passenger.getFirstName());
                sBuilder.append(" ");
                sBuilder.append(passenger.getFamilyName().substring(0, 1));
                sBuilder.append(".");

                // Named passengers still use up a number. With an unnamed adult, a named adult and
                // another unnamed adult, the unnamed ones are numbered 1 and 3.
                getNumberForPassenger(passenger);
            }

            result.add(sBuilder.toString());
        }
        //restore default numbering
        lastPositionAdult = 1;
        lastPositionYoungAdult = 1;
        lastPositionChild = 1;
        lastPositionInfant = 1;

        return result.toArray(new String[result.size()]);
    }

    protected void scrollToItem(int firstInvalidPosition, BasePassengerDetailsItemFragment fragment) {
        pager.setCurrentItem(firstInvalidPosition, true);
        // A null fragment only moves the pager, without scrolling inside the page.
        if (fragment != null) {
            fragment.scrollToItem();
        }
    }

}
