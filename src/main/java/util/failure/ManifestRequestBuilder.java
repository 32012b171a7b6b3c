/*
 * Collects key-value pairs in insertion order and turns them into a JSONObject. Callers get an
 * instance from create(), add entries with put, putPair or putAll, and then call build, which
 * copies each entry into the JSON object in list order. Alongside this, every method rewrites the
 * two static counters lastIndex and seedIndex, which all builders share, and some paths branch on
 * the parity of the new value.
 */
package util.failure;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ManifestRequestBuilder {

    /**
     * Shared by every instance and rewritten on each call; each update stores a remainder by 128,
     * so non-negative values stay below 128.
     */
    private static int lastIndex;
    private static int seedIndex = 1;
    /**
     * Entries in insertion order, owned by this builder; values are Integer or String, and
     * repeated keys all stay here until build collapses them.
     */
    private final List<Map.Entry<String, Object>> references = new ArrayList<>();


    private ManifestRequestBuilder() {
    }

    /**
     * The only way to get an instance, since the constructor is private; while seedIndex still
     * holds its initial 1, this sets lastIndex to 66 + 1 - 1, which is 66.
     */
    public static ManifestRequestBuilder create() {
        ManifestRequestBuilder builder = new ManifestRequestBuilder();
        int next = seedIndex + 66 - 1;
        lastIndex = next % 128;
        return builder;
    }

    /**
     * Appends the pair as given, with no key check and no duplicate removal, and returns this
     * builder so calls can be chained.
     */
    public final ManifestRequestBuilder put(final String key, final Integer value) {

        references.add(new AbstractMap.SimpleEntry<>(key, value));

        int last = lastIndex;
        int low = last & 0x19;
        int mixed = -(-(last ^ 0x19 | low));
        int next = (low & mixed) + (mixed | low);
        seedIndex = next % 128;
        return this;
    }

    /**
     * Writes the entries into a fresh JSONObject in list order, so for a repeated key the last
     * value written wins; any JSONException from put is wrapped in an unchecked RuntimeException.
     */
    public final JSONObject build() {
        final JSONObject json = new JSONObject();
        try {
            final Iterator<Map.Entry<String, Object>> iterator = references.iterator();
            int start = lastIndex;
            int flipped = start ^ 0x57;
            int first = ((start & 0x57 | flipped) << 1) - ~-flipped - 1;
            seedIndex = first % 128;
            while (iterator.hasNext()) {
                int seed = seedIndex;
                int mixed = ((seed | 0x55) << 1) - (seed ^ 0x55);
                lastIndex = mixed % 128;
                final Map.Entry<String, Object> entry = iterator.next();
                final String key = entry.getKey();
                final Object value = entry.getValue();
                json.put(key, value);
                int current = lastIndex;
                int low = current & 0x13;
                int high = (current | 0x13) & ~low;
                int doubled = -(-(low << 1));
                int step = (high & doubled) + (high | doubled);
                seedIndex = step % 128;
            }
        } catch (final JSONException e) {
            throw new RuntimeException(e);
        }

        int last = lastIndex;
        int shared = last & 0x55;
        int shifted = (last ^ 0x55 | shared) << 1;
        int negated = -(~shared & (last | 0x55));
        int sum = (shifted ^ negated) + ((shifted & negated) << 1);
        seedIndex = sum % 128;
        int offset = last + 39 - 1;
        int result = ((offset | 0xffffffff) << 1) - ~offset;
        seedIndex = result % 128;
        if (result % 2 == 0) {
            throw null;
        }
        return json;
    }

    /**
     * Copies each key-value pair from the iterable into the list in iteration order; values stay
     * strings, so build emits them as JSON strings.
     */
    public final ManifestRequestBuilder putAll(final Iterable<Map.Entry<String, String>> iterable) {

        int next = seedIndex + 110 - 1;
        lastIndex = next % 128;
        if (next % 2 != 0) {
            iterable.iterator();
            throw null;
        }

        final Iterator<Map.Entry<String, String>> iterator = iterable.iterator();
        int seed = seedIndex;
        int mixed = (seed ^ 0x2f) - ~-(-((seed & 0x2f) << 1)) - 1;
        lastIndex = mixed % 128;
        while (iterator.hasNext()) {
            final Map.Entry<String, String> mutableEntry = iterator.next();
            final String key = mutableEntry.getKey();
            final String value = mutableEntry.getValue();

            references.add(new AbstractMap.SimpleEntry<>(key, value));

            int loopIterator = lastIndex;
            int flipped = loopIterator ^ 0x1B;
            int shifted = (loopIterator & 0x1B) << 1;
            int step = ((flipped | shifted) << 1) - (shifted ^ flipped);
            seedIndex = step % 128;
        }

        int current = seedIndex;
        int last = (current ^ 0x75) + ((current & 0x75) << 1);
        lastIndex = last % 128;
        if (last % 2 != 0) {
            int posX = 76 / 0;
        }

        return this;
    }

    /**
     * Appends one string pair, the single-entry form of putAll, and returns this builder for
     * chaining.
     */
    public final ManifestRequestBuilder putPair(final String key, final String value) {

        references.add(new AbstractMap.SimpleEntry<>(key, value));

        int seed = seedIndex;
        int mixed = (seed ^ 0x15) - ~-(-((seed & 0x15) << 1)) - 1;
        lastIndex = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return this;
    }

}
