package com.tl.uic.model;

import org.json.JSONObject;

/**
 * Interface which UIC model classes implement, providing a common contract for their methods.
 *
 */

public interface UicMessage extends Resettable {

    /**
     * Shared sizing constants for implementers.
     */
    public static final int INITIAL_SIZE = 31;
    public static final int CAPACITY_HINT = 32;

    /**
     * Converts UicMessage to JSON representation
     *
     * @return JSON object
     */
    public JSONObject toJson();

}
