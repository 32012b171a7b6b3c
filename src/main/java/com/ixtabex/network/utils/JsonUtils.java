/*
 * Builds two shared Gson instances that register the same custom type adapters, accept lenient
 * input and write dates in the service format; they differ only in whether null fields are
 * written. The static helpers send all serialization through them. The three-argument toJson can
 * add a process-wide correlation ID and a freshly built Pos object to the top-level JSON object.
 * parseJson stands apart: it uses a plain Gson with none of the custom adapters. MapTypeAdapter
 * turns arrays of key/value objects into maps.
 */
package com.ixtabex.network.utils;

import androidx.annotation.Nullable;

import com.ixtabex.core.model.LoyalLevel;
import com.ixtabex.core.utils.ApiDate;
import com.ixtabex.network.model.Action;
import com.ixtabex.network.model.Apiinfo;
import com.ixtabex.network.model.Availability;
import com.ixtabex.network.model.CustLoyalties;
import com.ixtabex.network.model.CustLoyaltyRemark;
import com.ixtabex.network.model.DocType;
import com.ixtabex.network.model.FareInfo;
import com.ixtabex.network.model.Feature;
import com.ixtabex.network.model.InterfacePolymorphismSerializer;
import com.ixtabex.network.model.NonSerializableAirJourney;
import com.ixtabex.network.model.OperationTime;
import com.ixtabex.network.model.Pos;
import com.ixtabex.network.model.ProductGroup;
import com.ixtabex.network.model.RegistrationType;
import com.ixtabex.network.model.RequestSource;
import com.ixtabex.network.model.Ticketing;
import com.ixtabex.network.model.profile.TransactionType;
import com.ixtabex.network.model.travelextra.MealsOnSegment;
import com.ixtabex.shopping.model.fixed.Fare;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * JsonUtils is a class for any json manipulation.
 * It serializes, deserializes objects, adds correlation ID and pos etc.
 */

public class JsonUtils {
    /**
     * Pattern that both parsers use to read and write java.util.Date values, millisecond precision
     * with no zone.
     */
    public static final String SERVICE_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /**
     * Default parser used by fromJson and toJson; null fields are left out of the output.
     */
    public static final Gson jsonParser = createGson().create();
    /**
     * Same adapters as jsonParser but writes null fields as explicit JSON nulls.
     */
    public static final Gson jsonParserWithNull = createGson()
            .serializeNulls()
            .create();
    /**
     * Generated once when the class loads, so every request that asks for a correlation ID in this
     * process carries the same value.
     */
    private static final String CORRELATION_ID = UUID.randomUUID().toString();
    private static JsonUtils ourInstance = new JsonUtils();

    private JsonUtils() {
    }

    /**
     * Returns a new builder on each call so the two parsers can differ in serializeNulls;
     * setLenient lets them read JSON that strict parsing would reject.
     */
    private static GsonBuilder createGson() {
        return new GsonBuilder()
                .disableHtmlEscaping()
                .setDateFormat(SERVICE_DATE_FORMAT_PATTERN)
                .registerTypeAdapter(RequestSource.class, new InterfacePolymorphismSerializer<>())
                .registerTypeAdapter(NonSerializableAirJourney.class, new NonSerializableAirJourney.TypeAdapter())
                .registerTypeAdapter(Feature.class, new Feature.FeatureDeserializer())
                .registerTypeAdapter(Availability.class, new Availability.AvailabilityDeserializer())
                .registerTypeAdapter(DocType.class, new DocType.TypeAdapter())
                .registerTypeAdapter(Apiinfo.Remark.class, new Apiinfo.Remark.TypeAdapter())
                .registerTypeAdapter(FareInfo.class, new FareInfo.TypeAdapter())
                .registerTypeAdapter(ProductGroup.Code.class, new ProductGroup.Code.TypedAdapter())
                .registerTypeAdapter(Action.class, new Action.TypeAdapter())
                .registerTypeAdapter(Ticketing.PseudoCityCode.class, new Ticketing.PseudoCityCode.TypeAdapter())
                .registerTypeAdapter(RegistrationType.class, new RegistrationType.TypeAdapter())
                .registerTypeAdapter(LoyalLevel.class, new LoyalLevel.TypeAdapter())
                .registerTypeAdapter(ApiDate.class, new ApiDate.ApiDateAdapter())
                .registerTypeAdapter(CustLoyaltyRemark.class, new CustLoyaltyRemark.CustLoyaltyRemarkAdapter())
                .registerTypeAdapter(OperationTime.OperationType.class, OperationTime.OperationType.ARRIVED)
                .registerTypeAdapter(CustLoyalties.class, new CustLoyalties.TypeAdapter())
                .registerTypeAdapter(Map.class, new MapTypeAdapter())
                .registerTypeAdapter(MealsOnSegment.class, new MealsOnSegment.TypeAdapter())
                .registerTypeAdapter(Fare.TypeEnum.class, new Fare.TypeAdapter())
                .registerTypeAdapter(TransactionType.class, new TransactionType.TypeAdapter())
                .registerTypeAdapter(TransactionType.class, new TransactionType.TypeAdapter())
                .setLenient();
    }

    /**
     * Gson returns null for a null input string, which is why the result is marked Nullable.
     */
    @Nullable
    public static <T> T fromJson(@Nullable final String json, final Class<? extends T> classOfT) {
        return jsonParser.fromJson(json, classOfT);
    }

    public static JsonUtils getInstance() {
        return ourInstance;
    }

    /**
     * Uses a plain Gson without the registered adapters and returns null on any parse failure;
     * because only the raw HashMap type is given, JSON numbers arrive as Double objects.
     */
    public static HashMap<String, String> parseJson(final String jsonString) {
        try {
            final Gson gson = new Gson();
            return gson.fromJson(jsonString, HashMap.class);
        } catch (final Exception ignored) {
            return null;
        }
    }

    public static String toJson(final Object object) {
        return toJson(object, false);
    }

    public static String toJson(final Object object, final boolean addCorrelationID) {
        return JsonUtils.toJson(object, addCorrelationID, false);
    }

    /**
     * Unlike toJson, this writes null fields, so {"a":null} survives instead of becoming {}.
     */
    public static String toJsonWithNull(Object object) {
        return jsonParserWithNull.toJson(object);
    }

    /**
     * The reader decodes with the platform default charset, and the stream is not closed here.
     */
    public static <T> T fromJson(final InputStream jsonInputStream,
                                 final Class<? extends T> classOfT) {
        return jsonParser.fromJson(new InputStreamReader(jsonInputStream), classOfT);
    }

    /**
     * Builds a tree before writing it out so fields can be added; if either flag is set and the
     * object does not serialize to a JSON object (for example a list), getAsJsonObject throws
     * IllegalStateException.
     */
    public static String toJson(final Object object,
                                final boolean addCorrelationID,
                                final boolean addPos) {
        final JsonElement clsWithInterfaceFieldsJson = jsonParser.toJsonTree(object);
        if (addCorrelationID) {
            // adds the correlation ID field
            clsWithInterfaceFieldsJson.getAsJsonObject().addProperty("correlationID", CORRELATION_ID);
        }

        // add pos json representation to corresponding field
        if (addPos) {
            // A new Pos is built and serialized on each call, replacing any "pos" field the object
            // already produced.
            clsWithInterfaceFieldsJson.getAsJsonObject().add("pos",
                    jsonParser.toJsonTree(new Pos()));
        }
        return clsWithInterfaceFieldsJson.toString();
    }

    /**
     * Reads input shaped like [{"key":"a","value":"1"}] into {a=1}; any JSON that is not an array
     * yields an empty map.
     */
    private static class MapTypeAdapter implements JsonDeserializer<Map> {

        @Override
        public Map deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            final Map<String, String> map = new HashMap<>();
            if (json.isJsonArray()) {
                final JsonArray jsonArray = json.getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // A repeated key keeps the last value, and an element missing "key" or "value"
                    // throws NullPointerException.
                    map.put(jsonArray.get(i).getAsJsonObject().get("key").getAsString(), jsonArray.get(i).getAsJsonObject().get("value").getAsString());
                }
            }
            return map;
        }
    }

}
