/*
 * Lists place types, each with a code and a priority order number, and maps a code back to its
 * type.
 */
package com.ixtabex.network.model;

public enum PlaceType {
    PREMIUM("WSC9", 8),
    EXIT("WSC8", 5),
    STRETCH("WSC6", 6),
    CHOICE("WSC7", 7),
    FRONT("WSC3", 4),
    STANDARD_PLUS("WSC5", 3),
    STANDARD("WSC2", 1),
    /**
     * Overrides the tag so this constant reports "STANDARD" instead of its own name.
     */
    STANDARD_PAID("WSC0", 2) {
        @Override
        public String getAutomationTestingTag() {
            return "STANDARD";
        }
    },
    AER_SPACE("WSC0", 9),
    BUSINESS("WSC0", 10),
    AUTO_ASSIGN("autoAssign", 11),
    INFANT("infant", 12),
    UNAVAILABLE("unavailable", 13);

    private final String code;
    private final int priorityOrder;

    /**
     * Returns the first constant, in declaration order, whose code equals the argument, or null if
     * none matches. Four constants share "WSC0", so a lookup of "WSC0" always returns
     * STANDARD_PAID, never AER_SPACE or BUSINESS. A null argument returns null.
     */
    public static PlaceType getPlaceType(String secondaryCode) {
        for (PlaceType placeType : PlaceType.values()) {
            if (placeType.code.equals(secondaryCode)) {
                return placeType;
            }
        }

        return null;
    }

    PlaceType(String code, int order) {
        this.code = code;
        this.priorityOrder = order;
    }

    public String getAutomationTestingTag() {
        return name();
    }

    public String getCode() {
        return code;
    }

    public int getPriorityOrder() {
        return priorityOrder;
    }
}
