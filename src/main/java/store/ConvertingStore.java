package store;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.Supplier2;
import com.welrorel.protection.functional.UnaryFunction;
import com.welrorel.protection.functional.ValueConsumer;

/**
 * A store of T kept in another form: values are converted on the way in and read back through the
 * reverse conversion, so an absent or unreadable stored form reads as empty.
 *
 * @param <T> the type held
 * @param <W> the stored form that is written
 * @param <R> the stored form that is read
 */
public final class ConvertingStore<T, W, R> {
    private final Supplier2<Optional<R>> reader;
    private final ValueConsumer<W> writer;
    private final UnaryFunction<T, W> toStored;
    private final UnaryFunction<R, Optional<T>> fromStored;

    public ConvertingStore(Supplier2<Optional<R>> reader, ValueConsumer<W> writer,
            UnaryFunction<T, W> toStored, UnaryFunction<R, Optional<T>> fromStored) {
        this.reader = reader;
        this.writer = writer;
        this.toStored = toStored;
        this.fromStored = fromStored;
    }

    public Optional<T> get() {
        return reader.get2().flatMap(fromStored);
    }

    public void put(T value) {
        writer.accept(toStored.apply(value));
    }
}
