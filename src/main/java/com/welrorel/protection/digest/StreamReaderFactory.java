package com.welrorel.protection.digest;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.UnaryFunction;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream to its end; a read failure becomes an error Result. The stream is not closed.
 */
public final class StreamReaderFactory implements UnaryFunction<InputStream, Result<byte[], IOException>> {
    private static final StreamReaderFactory INSTANCE = new StreamReaderFactory();

    private StreamReaderFactory() {
    }

    public static UnaryFunction<InputStream, Result<byte[], IOException>> getInstance() {
        return INSTANCE;
    }

    @Override
    public final Result<byte[], IOException> apply(InputStream stream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return Result.ofError(e);
        }
        return Result.of(out.toByteArray());
    }
}
