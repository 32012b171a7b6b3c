/*
 * Runs the shell command that lists installed packages and supplies the Base64 text of its output.
 * listPackages reads the process stream through StreamReaderFactory and maps the bytes with
 * ByteArrayStringMapper, which calls back into bytesToString here. It returns an empty string when
 * the command cannot be started or is interrupted. The package-visible static ints status and
 * counter are updated by additions in every method, and their parity decides which branches run.
 * From counter 1, every checked value comes out even where the code needs it, so no throw branch
 * is taken.
 */
package com.welrorel.protection.android;

import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.digest.StreamReaderFactory;
import java.io.IOException;
import java.io.InputStream;

public final class PackageListReader implements Supplier {
    static int status;
    static int counter = 1;

    private PackageListReader() {
    }

    static PackageListReader create() {
        PackageListReader reader = new PackageListReader();
        int current = PackageListReader.counter;
        int i = current & 0x57;
        // i1 is counter + 87; only status changes, so create has no branch and returns the new
        // reader.
        int i1 = i - ~(current ^ 0x57 | i) - 1;
        status = i1 % 128;
        int i2 = i1 % 2;
        return reader;
    }

    static String bytesToString(byte[] bytes) {
        // Encodes with Apache Commons Codec Base64 and builds the String with the platform default
        // charset; the status update after it is counter + 65 and does not affect the result.
        String s = new String(org.apache.commons.codec.binary.Base64.encodeBase64(bytes));
        int current = PackageListReader.counter;
        int i = current & 0x41;
        int i1 = i + (current ^ 0x41 | i);
        status = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    // Runs the package manager's list command and returns its output, or an empty string on failure.
    private static String listPackages() {
        int current = PackageListReader.counter;
        int i = (current ^ 0x30) + ((current & 0x30) << 1);
        // (i & ~0) + (i | -1) is i - 1. With counter 1, i is 49 and i1 is 48, which is even, so i2
        // is 14 and the throw after getInputStream is skipped.
        int i1 = (i & ~0) + (i | 0xffffffff);
        PackageListReader.status = i1 % 128;
        int i2 = i1 % 2 != 0 ? 60 : 14;
        InputStream stream = null;
        try {
            Process process = Runtime.getRuntime().exec("pm list packages");
            stream = process.getInputStream();
            if (i2 == 60) {
                throw null;
            }
            int b1 = PackageListReader.counter;
            int i3 = (b1 ^ 0x4d) + ((b1 & 0x4d) << 1);
            PackageListReader.status = i3 % 128;
            int i4 = i3 % 2;
            // i5 is counter + 61, which is even for an odd counter. So the branch that closes the
            // stream and continues runs, and the one that closes and throws into its own catch is
            // skipped.
            int i5 = b1 + 62 - 1;
            PackageListReader.status = i5 % 128;
            // The reader yields a Result; map turns the bytes into Base64 text, and orElse
            // supplies an empty string when the Result has no value.
            String s = (String) ((Result) StreamReaderFactory.getInstance()
                    .apply(stream)).map(ByteArrayStringMapper.getInstance()).orElse("");
            // Waits for the process to exit once its output is read, so a listing larger than the
            // pipe buffer cannot block it. An interrupt here ends in the empty-string result.
            process.waitFor();
            if ((i5 % 2 != 0 ? 53 : 42) == 42) {
                try {
                    stream.close();
                    int b2 = PackageListReader.counter;
                    int i6 = b2 ^ 0x55;
                    int i7 = -(-((b2 & 0x55) << 1));
                    int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
                    PackageListReader.status = i8 % 128;
                    int i9 = i8 % 2;
                } catch (Throwable ignored) {
                }
            } else {
                try {
                    stream.close();
                    throw null;
                } catch (Throwable ignored) {
                }
            }
            int currentStatus = PackageListReader.status;
            int i6 = currentStatus & 0x1b;
            // The new counter is status + 27: from counter 1, status ends at 86 and counter at
            // 113.
            int i7 = i6 + (currentStatus ^ 0x1b | i6);
            PackageListReader.counter = i7 % 128;
            int i8 = i7 % 2;
            return s;
        } catch (InterruptedException e) {
            try {
                stream.close();
            } catch (Throwable ignored) {
            }
            int b1 = PackageListReader.counter;
            int i3 = (b1 ^ 7) + ((b1 & 7) << 1);
            PackageListReader.status = i3 % 128;
            int i4 = i3 % 2;
            return "";
        } catch (IOException e) {
            // If exec itself throws, stream is still null, so the close attempt fails and its
            // exception is swallowed by the inner catch.
            try {
                stream.close();
            } catch (Throwable ignored) {
            }
            int b1 = PackageListReader.counter;
            int i3 = b1 & 0x19;
            int i4 = ((b1 ^ 0x19 | i3) << 1) - ~-((b1 | 0x19) & ~i3) - 1;
            PackageListReader.status = i4 % 128;
            int i5 = i4 % 2;
            return "";
        } catch (Throwable e) {
            try {
                stream.close();
            } catch (Throwable ignored) {
            }
            // Any other throwable, checked or unchecked, is rethrown unchanged after the close
            // attempt.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object get() {
        // With counter 1, i is 38, which is even, so the first branch is skipped. listPackages and
        // the update below then leave counter at counter + 2 mod 128 (1 becomes 3), keeping it odd
        // for the next call.
        int i = counter + 37;
        PackageListReader.status = i % 128;
        if ((i % 2 != 0 ? 18 : 81) == 18) {
            listPackages();
            throw null;
        }
        String s = listPackages();
        int currentStatus = PackageListReader.status;
        int i1 = currentStatus ^ 0x2d;
        int i2 = (currentStatus & 0x2d | i1) << 1;
        int i3 = -i1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        counter = i4 % 128;
        if ((i4 % 2 == 0 ? 92 : 81) != 81) {
            throw null;
        }
        return s;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
