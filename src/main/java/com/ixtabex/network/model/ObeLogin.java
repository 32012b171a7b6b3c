/*
 * Wraps one profile token, which only the constructor sets.
 */
package com.ixtabex.network.model;

public class ObeLogin {

    private String profileToken;

    public ObeLogin(String profileToken) {
        this.profileToken = profileToken;
    }

}
