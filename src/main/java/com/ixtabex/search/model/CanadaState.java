/*
 * Lists Canada's provinces, each pairing a string resource id with a two-letter code, and
 * implements State so callers can find one by code and show a localized name that is resolved
 * lazily from resources and then cached.
 */
package com.ixtabex.search.model;

import android.content.Context;

import com.ixtabex.IxtaBexApplication;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.State;

public enum CanadaState implements State {

    ONTARIO(R.string.ontario, "ON"),
    QUEBEC(R.string.quebec, "QC"),
    NOVA_SCOTIA(R.string.nova_scotia, "NS"),
    NEW_BRUNSWICK(R.string.new_brunswick, "NB"),
    MANITOBA(R.string.manitoba, "MB"),
    BRITISH_COLUMBIA(R.string.british_columbia, "BC"),
    PRINCE_EDWARD_ISLAND(R.string.prince_edward_island, "PE"),
    SASKATCHEWAN(R.string.saskatchewan, "SK"),
    ALBERTA(R.string.alberta, "AB"),
    NEWFOUNDLAND_AND_LABRADOR(R.string.newfoundland_and_labrador, "NL");

    private int id;
    private String code;
    /**
     * Cached display name, filled by the first call that passes a non-null context and reused
     * afterwards, whatever context later calls pass.
     */
    private String stateName;

    CanadaState(int id, final String code) {
        this.id = id;
        this.code = code;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getStateName(final Context context) {
        if (stateName == null && context != null) {
            stateName = context.getString(id);
        }
        return stateName;
    }

    @Override
    public String toString() {
        // Falls back to the application context, so this returns null while no name is cached and
        // that context is also null.
        if (stateName == null && IxtaBexApplication.getAppContext() != null) {
            stateName = getStateName(IxtaBexApplication.getAppContext());
        }
        return stateName;
    }

    public static CanadaState find(final String code) {
        for (final CanadaState state : values()) {
            if (state.code.equals(code)) {
                return state;
            }
        }
        return null;
    }

}
