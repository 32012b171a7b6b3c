/*
 * Supplies personal details for the person details screen from the customer held in
 * AccountStorageUtils, reading storage afresh on each getter call. Each getter returns null when
 * the customer, the primary name or the needed list is missing or empty, so the view must accept
 * nulls. isValidationEnabled returns false for this screen.
 */
package com.ixtabex.signin.presenter;

import com.ixtabex.core.utils.DateUtils;
import com.ixtabex.core.utils.StringUtils;
import com.ixtabex.network.model.Customer;
import com.ixtabex.network.model.PersonName;
import com.ixtabex.network.utils.AccountStorageUtils;

import contract.PersonDetailsContract;

public class PersonDetailsPresenter extends ProfileRegisterPresenterImpl {

    public PersonDetailsPresenter(PersonDetailsContract.PersonDetailsView profileRegisterView) {
        super(profileRegisterView);
    }

    /**
     * The primary name is the first entry in the customer's person names; a null or empty list
     * gives null.
     */
    private PersonName getPrimaryPersonName() {
        Customer customer = getCustomer();
        if (customer != null && customer.getPersonNames() != null && !customer.getPersonNames().isEmpty()) {
            return customer.getPersonNames().get(0);
        }
        return null;
    }

    private Customer getCustomer() {
        return AccountStorageUtils.getCustomer();
    }

    @Override
    public boolean isValidationEnabled() {
        return false;
    }

    @Override
    public String getBirthDate() {
        Customer customer = getCustomer();
        if (customer != null) {
            // The stored birth date is returned as formatted by DateUtils.formatDate, not as
            // stored.
            return DateUtils.formatDate(customer.getBirthDate());
        }
        return null;
    }

    @Override
    public String getFirstName() {
        PersonName personName = getPrimaryPersonName();
        // Only the first given name is returned; any further given names are dropped.
        if (personName != null && personName.getGivenNames() != null && personName.getGivenNames().size() > 0) {
            return personName.getGivenNames().get(0);
        }
        return null;
    }

    @Override
    public String getGender() {
        Customer customer = getCustomer();
        if (customer != null) {
            // Gender is title-cased before it is returned.
            return StringUtils.toTitleCase(customer.getGender());
        }
        return null;
    }

    @Override
    public String getLastName() {
        PersonName personName = getPrimaryPersonName();
        if (personName != null) {
            return personName.getSurname();
        }
        return null;
    }

    @Override
    public String getTitle() {
        PersonName personName = getPrimaryPersonName();
        if (personName != null && personName.getNameTitles() != null && personName.getNameTitles().size() > 0) {
            return personName.getNameTitles().get(0);
        }
        return null;
    }
}
