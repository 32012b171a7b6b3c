/*
 * Callback contract through which a check-in form reports each edited passenger field, consent and
 * validity changes, and reset and submit actions to its implementer.
 */
package com.ixtabex.checkin.callback;

import com.ixtabex.core.model.Country;
import com.ixtabex.search.model.USAState;

public interface CheckInFormListener {

    void onReset();

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void onSubmit();

    void setDocumentNumber(String docNumber);

    void setPhone(String phone);

    void setCountry(Country country);

    void setUsState(USAState usState);

    void setConsentChecked(boolean isChecked);

    void setPassengerValid(boolean valid);
}
