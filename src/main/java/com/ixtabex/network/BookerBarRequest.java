package com.ixtabex.network;

import com.ixtabex.network.model.trips.BookerBarResponse;
import com.ixtabex.network.requests.BaseRequest;

/**
 * Network request for getting booker bar trip summary
 *
 */
public class BookerBarRequest extends BaseRequest<BookerBarResponse> {

    /**
     * Routes the booker bar call through the shopping adapter and deserialises the reply into
     * BookerBarResponse.
     */
    public BookerBarRequest() {
        super(ServicesConfig.SHOPPING_ADAPTER, ServicesConfig.BOOKER_BAR, BookerBarResponse.class);
    }
}
