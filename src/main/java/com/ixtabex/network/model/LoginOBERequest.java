package com.ixtabex.network.model;

/**
 * Credentials of a customer signing in during booking.
 */
public class LoginOBERequest {

    private final String username;
    private final String password;

    public LoginOBERequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
