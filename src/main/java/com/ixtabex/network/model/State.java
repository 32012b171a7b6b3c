package com.ixtabex.network.model;

import android.content.Context;

/**
 * A state or province a passenger's address can be in: its postal code, the string resource of its
 * name, and that name resolved.
 */
public interface State {

    String getCode();

    int getId();

    String getStateName(Context context);
}
