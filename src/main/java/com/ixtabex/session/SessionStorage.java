package com.ixtabex.session;

/**
 * The signed-in session's values: authorisation state, token and its expiry, user name, password,
 * profile name, customer id and Avios customer.
 */
public interface SessionStorage {

    void clear();

    boolean isAuthorized();

    void setAuthorized(boolean authorized);

    String getToken();

    void setToken(String token);

    String getExpiry();

    void setExpiry(String expiry);

    String getUsername();

    void setUsername(String username);

    String getPassword();

    void setPassword(String password);

    String getProfileName();

    void setProfileName(String profileName);

    String getCustomerId();

    void setCustomerId(String customerId);

    String getAviosCustomer();

    void setAviosCustomer(String aviosCustomer);
}
