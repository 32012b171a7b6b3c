package com.ixtabex.shopping.model.fixed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

/**
 * A fare of a flight option: its type, price (and price before discount), seats left, whether it
 * is the fare already held, and the fare basis codes per flight.
 */
public class Fare {

    private String id;
    private TypeEnum type;
    private BigDecimal price;
    private BigDecimal fullPrice;
    private Double discount;
    private Integer seats;
    private boolean selected;
    private List<BasisCode> basisCodes;

    public String getId() {
        return id;
    }

    public TypeEnum getType() {
        return type;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getFullPrice() {
        return fullPrice;
    }

    public Double getDiscount() {
        return discount;
    }

    public Integer getSeats() {
        return seats;
    }

    public boolean isSelected() {
        return selected;
    }

    public List<BasisCode> getBasisCodes() {
        return basisCodes;
    }

    /**
     * Fare types as the service names them, in the order of FareTypeEnum (whose values are looked up
     * by this ordinal).
     */
    public enum TypeEnum {
        saver,
        low,
        plus,
        flex,
        aerspace,
        bus,
        busflex,
        unknown
    }

    /**
     * Reads a fare type by its service name, any case; a name it does not know reads as unknown.
     */
    public static class TypeAdapter implements JsonDeserializer<TypeEnum>, JsonSerializer<TypeEnum> {
        @Override
        public TypeEnum deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            String name = json.getAsString();
            for (TypeEnum type : TypeEnum.values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return TypeEnum.unknown;
        }

        @Override
        public JsonElement serialize(TypeEnum src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.name());
        }
    }
}
