package com.ixtabex.network.model.trips;

import b.e.e.o;
import b.e.e.p;
import b.e.e.q;
import b.e.e.u;
import b.e.e.v;
import b.e.e.w;
import b.e.e.x;

import java.lang.reflect.Type;

/**
 * Document types for API data, each mapped to the wire code it is sent as.
 */
public enum DocType {

    PASSPORT("US_PASSPORT"),

    ALIEN_RESIDENCE_DETAILS("ALIEN_RESIDENT"),

    PERMANENT_RESIDENT_CARD("PERMANENT_RESIDENT"),

    DESTINATION_ADDRESS("NONE");

    private final String code;

    private DocType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Linear search over all constants; an unknown code, or null, yields null rather than an
     * exception.
     */
    private static DocType find(String code) {
        for (final DocType value : DocType.values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Gson adapter translating between the enum and its wire code, both directions.
     */
    private static class TypeAdapter implements p<DocType>, x<DocType> {

        @Override
        public DocType deserialize(final q json, final Type typeOfT,
                                   final o context) throws u {
            // An unmatched string deserialises to null, so consumers must handle a missing
            // document type.
            return DocType.find(json.f());
        }

        @Override
        public q serialize(final DocType src, final Type typeOfSrc, final w context) {
            return new v(src.getCode());
        }
    }
}
