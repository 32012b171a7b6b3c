/*
 * Event kinds, each set by a message subclass; ADD is shared by both the flight add event and the
 * ancillary add event.
 */
package com.ixtabex.network.model.boxever;

public enum MessageType {
    VIEW,
    CLEAR_CART,
    SEARCH,
    IDENTITY,
    ADD_CONTACTS,
    ADD_CONSUMERS,
    ADD,
    PAYMENT,
    CONFIRM,
    CHECKOUT



}
