package com.welrorel.protection.challenge;

import java.util.Collection;
import com.welrorel.protection.config.ApiClient;
import com.welrorel.protection.functional.TransformingIterable;
import com.welrorel.protection.functional.UnaryFunction;

final class CollectionSubmitter implements UnaryFunction<Collection, org.json.JSONArray> {
    private static final CollectionSubmitter INSTANCE = new CollectionSubmitter();
    // State counters used only for opaque branch checks.
    private static int seed = 1;
    private static int tempState = 0;

    static {
        // (1 | 27) << 1 minus (1 ^ 27) is 28, which is even, so the initializer completes.
        int i = ((seed | 27) << 1) - (seed ^ 27);
        tempState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public static UnaryFunction getInstance() {
        // seed + 1 goes to tempState, then tempState + 29 goes to seed. From seed = 1 that gives
        // 2, then 31.
        int i = (seed & 1) + (1 | seed);
        tempState = i % 128;
        int i2 = tempState;
        seed = ((i2 & 29) + (29 | i2)) % 128;
        return INSTANCE;
    }

    private CollectionSubmitter() {
    }

    @Override
    public final org.json.JSONArray apply(Collection input) {
        // An odd seed + 3 throws NullPointerException, but only after a full build has run. From
        // seed = 31 the sum is 34, so the result is returned.
        int i = seed + 3;
        tempState = i % 128;
        if (i % 2 != 0) {
            ApiClient.create().addAll(TransformingIterable.transform(ResponseToJson.getInstance(), input)).build();
            throw null;
        }
        // Each element is mapped through AccountHelpers and added to the ApiClient builder. The
        // built result is returned, and an empty collection yields an empty build.
        org.json.JSONArray result = ApiClient.create().addAll(TransformingIterable.transform(ResponseToJson.getInstance(), input)).build();
        int i2 = tempState;
        seed = ((i2 ^ 3) + ((i2 & 3) << 1)) % 128;
        return result;
    }
}
