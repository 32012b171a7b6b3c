/*
 * Builds a request to check a frequent-flyer number. It holds first and last name plus a nested
 * object that carries the membership ID. setFrequentFlier takes a plain string and wraps it,
 * replacing any earlier object.
 */
package com.ixtabex.network.model;

import com.google.gson.annotations.SerializedName;

public class ValidateFFNumberRequest {

    private String firstName;

    private String lastName;

    /**
     * Gson writes this field under the key frequentFlyer rather than the field name.
     */
    @SerializedName("frequentFlyer")
    private FrequentFlier frequentFlier;

    public String getFirstName() {
        return firstName;
    }

    public FrequentFlier getFrequentFlier() {
        return frequentFlier;
    }

    public String getLastName() {
        return lastName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Each call makes a new wrapper, even for a null argument, so the nested object is then
     * present with a null ID.
     */
    public void setFrequentFlier(String frequentFlier) {
        this.frequentFlier = new FrequentFlier(frequentFlier);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Non-static and private, so instances are made only inside this request, in setFrequentFlier.
     */
    private class FrequentFlier {
        private String membershipId;

        FrequentFlier(final String membershipId) {
            this.membershipId = membershipId;
        }

        public String getMembershipId() {
            return membershipId;
        }
    }
}
