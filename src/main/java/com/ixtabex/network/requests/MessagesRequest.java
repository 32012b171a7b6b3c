/*
 * Requests a string-to-string map, passing null for both name arguments.
 */
package com.ixtabex.network.requests;

import java.util.Map;

public class MessagesRequest extends BaseRequest<Map<String, String>> {

    public MessagesRequest() {
        // Class literals take no type arguments, so Map.class is cast through Class<?>; the map's
        // key and value types go unchecked at runtime.
        super(null, null, (Class<Map<String, String>>) (Class<?>) Map.class);
    }
}
