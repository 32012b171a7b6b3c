package com.ixtabex.profile.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.controller.ActionBarController;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.Event2;
import com.ixtabex.core.view.SnackbarHelper;
import com.ixtabex.core.view.base.BaseIxtaBexActivity;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;
import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.databinding.ProfileAddCompanionBinding;
import com.ixtabex.mobile.R;
import com.ixtabex.network.base.ServiceError;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.model.Profile;
import com.ixtabex.network.model.ProfileModifyJson;
import com.ixtabex.network.model.RelatedTraveler;
import com.ixtabex.network.model.profile.ProfileDelete;
import com.ixtabex.network.model.profile.ProfileResponse;
import com.ixtabex.network.refactor.listener.IxtaBexResponseListener;
import com.ixtabex.network.refactor.service.LoyaltyService;
import com.ixtabex.network.utils.AccountStorageUtils;
import com.ixtabex.profile.ProfileActivity;
import com.ixtabex.profile.event.AdvancePassengerInfoEvent;

import java.util.ArrayList;
import java.util.List;

import ui.menu.DefaultActionBarController;

/**
 * Adds a travel companion, or renames or deletes the one passed as "selectedPassenger", through
 * the profile modify/delete calls; the result goes back to the companions list as an
 * AdvancePassengerInfoEvent (DONE or DELETE) with a back event.
 */
public class ProfileAddCompanionFragment extends BaseIxtaBexFragment {

    private RelatedTraveler traveler;
    private FloatLabelView firstName;
    private FloatLabelView familyName;

    private void fillFields() {
        if (traveler != null && traveler.getPersonName() != null) {
            final PersonName personName = traveler.getPersonName();
            if (personName.getGivenNames() != null && !personName.getGivenNames().isEmpty()) {
                firstName.setText(personName.getGivenNames().get(0));
            }
            familyName.setText(personName.getSurname());
        }
    }

    /**
     * Only companions already saved (with an id) can be deleted.
     */
    @Nullable
    private String getTravelerId() {
        return traveler != null && traveler.getUniqueID() != null ? traveler.getUniqueID().getId() : null;
    }

    private void returnEvent(AdvancePassengerInfoEvent event) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PROFILE_FRAGMENT_CALLBACK", event);
        ((ProfileActivity) getActivity()).handleEventWithParams(Event2.BACK_EVENT, bundle);
    }

    private void saveAction() {
        if (!InternetActionManager.getExisting().isInternetAvailable()) {
            InternetActionManager.getExisting().showNoInternetMessage(null);
            return;
        }
        // Both names are validated, so both show their errors at once.
        if (!(firstName.validateAndTrim() & familyName.validateAndTrim())) {
            return;
        }
        final RelatedTraveler companion = traveler != null ? traveler : new RelatedTraveler();
        final PersonName personName = new PersonName(familyName.toString());
        final List<String> givenNames = new ArrayList<>();
        givenNames.add(firstName.toString());
        personName.setGivenNames(givenNames);
        companion.setPersonName(personName);

        // The server keeps the companion list it is sent, so the member's other companions go
        // with the new or changed one; the rest of the customer is left as it is on the server.
        final Customer customer = new Customer();
        final Customer stored = AccountStorageUtils.getCustomer();
        if (stored != null) {
            for (RelatedTraveler other : stored.getRelatedTravelers()) {
                if (getTravelerId() == null || other.getUniqueID() == null || !getTravelerId().equals(other.getUniqueID().getId())) {
                    customer.getRelatedTravelers().add(other);
                }
            }
        }
        customer.getRelatedTravelers().add(companion);
        final Profile profile = new Profile();
        profile.setCustomer(customer);

        InternetActionManager.getExisting().showProgressDialog();
        new LoyaltyService().modifyProfile(getActivity(), new ProfileModifyJson(profile), new IxtaBexResponseListener<ProfileResponse>() {
            @Override
            public void onSuccess(@Nullable ProfileResponse response) {
                InternetActionManager.getExisting().hideProgressDialog();
                if (getActivity() != null) {
                    returnEvent(new AdvancePassengerInfoEvent(AdvancePassengerInfoEvent.Action.DONE));
                }
            }

            @Override
            public void onFailure(@Nullable ProfileResponse response, @NonNull ServiceError error) {
                InternetActionManager.getExisting().hideProgressDialog();
                SnackbarHelper.show(getView(), R.string.wl_error);
            }
        });
    }

    private void deleteAction() {
        final String travelerId = getTravelerId();
        InternetActionManager.getExisting().showProgressDialog();
        new LoyaltyService().deleteProfile(getActivity(), ProfileDelete.DELETE_TRAVELER.getMessage(), travelerId, new IxtaBexResponseListener<ProfileResponse>() {
            @Override
            public void onSuccess(@Nullable ProfileResponse response) {
                InternetActionManager.getExisting().hideProgressDialog();
                if (getActivity() != null) {
                    returnEvent(new AdvancePassengerInfoEvent(AdvancePassengerInfoEvent.Action.DELETE, travelerId));
                }
            }

            @Override
            public void onFailure(@Nullable ProfileResponse response, @NonNull ServiceError error) {
                InternetActionManager.getExisting().hideProgressDialog();
                SnackbarHelper.show(getView(), R.string.wl_error);
            }
        });
    }

    @Override
    public int getScreenName() {
        return R.string.MyProfile_TravelCompanions;
    }

    @Override
    protected ActionBarController getActionBarController() {
        return new DefaultActionBarController((BaseIxtaBexActivity) getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            traveler = getArguments().getParcelable("selectedPassenger");
        }
        ProfileAddCompanionBinding binding = ProfileAddCompanionBinding.inflate(inflater, container, false);
        firstName = binding.scrollViewDetails.findViewById(R.id.first_name_et);
        familyName = binding.scrollViewDetails.findViewById(R.id.family_name_et);
        firstName.setRequired(true);
        familyName.setRequired(true);

        binding.deleteCompanion.setText(R.string.action_delete);
        binding.deleteCompanion.setVisibility(TextUtils.isEmpty(getTravelerId()) ? View.GONE : View.VISIBLE);
        binding.deleteCompanion.setOnClickListener(v -> deleteAction());

        fillFields();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.save_action) {
            saveAction();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActionBarController().setTitle(R.string.profile_travel_companion_title);
        getActionBarController().disableDrawer();
    }
}
