/*
 * Lets callers read and replace a string token on any type that implements it.
 */
package com.ixtabex.network.model;

public interface Tokenful {

    String getToken();

    void setToken(String token);

}
