package com.ixtabex.network.model.airplane;

/**
 * Aircraft of a flight segment; the seat map rules read its type code.
 */
public class Aircraft {

    /**
     * Aircraft type code as the service sends it, e.g. the code AerSpace seats are keyed on.
     */
    private String type;

    public String getType() {
        return type;
    }
}
