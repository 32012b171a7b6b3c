/*
 * Maps priority boarding state strings to constants, with UNKNOWN as the fallback for any text
 * that matches no constant.
 */
package com.ixtabex.network.model;

public enum PriorityBoardingStateEnum {

    AVAILABLE("available"),
    PRE_PURCHASED("prepurchased"),
    PURCHASED("purchased"),
    INCLUDED("included"),
    SELECTED("selected"),
    UNAVAILABLE("unavailable"),
    SOLD_OUT("soldout"),
    UNKNOWN("");

    private final String name;

    PriorityBoardingStateEnum(String state) {
        this.name = state;
    }

    /**
     * Walks values() in declaration order and returns the first constant whose name equals the
     * input ignoring case, so "SoldOut" yields SOLD_OUT. Null matches nothing, because
     * equalsIgnoreCase(null) is false, and so yields UNKNOWN.
     */
    public static PriorityBoardingStateEnum find(String state){
        for(PriorityBoardingStateEnum item : values()){
            if (item.name.equalsIgnoreCase(state)){
                return item;
            }
        }

        return UNKNOWN;
    }

    public String getName() {
        return name;
    }
}
