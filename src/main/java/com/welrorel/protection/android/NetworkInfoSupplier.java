/*
 * Lists every network interface of the device as Payload records holding display name, address
 * strings and MTU. get walks NetworkInterface.getNetworkInterfaces, collects each interface's
 * addresses, and adds one Payload per interface in enumeration order. Any exception, checked ones
 * included, leaves through sneakyThrow unchanged. One shared instance is used, and each step
 * advances the static ints state and counter from each other.
 */
package com.welrorel.protection.android;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

import com.welrorel.protection.functional.Optional;
import com.welrorel.protection.functional.ThrowingSupplier;
import com.welrorel.protection.challenge.Payload;

final class NetworkInfoSupplier implements ThrowingSupplier {
    private static int state;
    private static final NetworkInfoSupplier INSTANCE;
    private static int counter;

    static {
        counter = 1;
        INSTANCE = new NetworkInfoSupplier();
        int r0 = state;
        int r1 = r0 & 125;
        int r2 = (r0 | 125) & ~r1;
        int r3 = r1 << 1;
        // r2 is r0 ^ 125 and r3 the carry, so r4 is r0 + 125. With state 0 that is 125, which is
        // odd, so the initializer completes.
        int r4 = ((r2 | r3) << 1) - (r2 ^ r3);
        counter = r4 % 128;
        if ((r4 % 2 == 0 ? 0 : 1) == 0) {
            int r5 = 94 / 0;
        }
    }

    public static ThrowingSupplier getInstance() {
        int r0 = counter;
        // Subtracting ~x and then 1 adds x, so rExpr is r0 + 57.
        int rExpr = (r0 & ~57 | ~r0 & 57) - ~-(-((r0 & 57) << 1)) - 1;
        state = rExpr % 128;
        if ((rExpr % 2 != 0 ? 0 : 1) == 0) {
            throw null;
        }
        return INSTANCE;
    }

    private NetworkInfoSupplier() {
    }

    @Override
    public final Object get() {
        try {
            // Receives one Payload per interface, in the order the enumeration yields them.
            ArrayList list = new ArrayList<>();
            Enumeration<NetworkInterface> enums = NetworkInterface.getNetworkInterfaces();
            int r2 = state;
            int r7 = r2 & 21;
            int r5 = (r2 ^ 21 | r7) << 1;
            int r6 = -((r2 | 21) & ~r7);
            // r8 starts as state + 21 and is replaced at the end of every interface pass.
            int r8 = (r5 & r6) + (r6 | r5);
            counter = r8 % 128;
            while (true) {
                int b = r8 % 2;
                if (!enums.hasMoreElements()) {
                    break;
                }
                NetworkInterface networkInterface = enums.nextElement();
                // The display name may be null, so it is wrapped with Optional.ofNullable rather
                // than stored directly.
                Optional displayName = Optional.ofNullable(networkInterface.getDisplayName());
                ArrayList<String> addresses = new ArrayList<>();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                int c2 = state;
                int x2 = c2 ^ 109;
                // 2*(c2 | 109) - (c2 ^ 109), i.e. state + 109.
                int addRes2 = ((c2 & 109 | x2) << 1) - x2;
                counter = addRes2 % 128;
                int flag2 = addRes2 % 2;
                while ((inetAddresses.hasMoreElements() ? 51 : 10) == 51) {
                    int c3 = counter;
                    int mulVal = (c3 ^ 19) + ((c3 & 19) << 1);
                    state = mulVal % 128;
                    if ((mulVal % 2 != 0 ? 1 : 0) != 0) {
                        addresses.add(String.valueOf(inetAddresses.nextElement()));
                        throw null;
                    }
                    // String.valueOf uses InetAddress.toString, which joins host name and address
                    // with a slash and leaves the host name empty when none is known.
                    addresses.add(String.valueOf(inetAddresses.nextElement()));
                    int x4 = state;
                    int mulVal2 = ((x4 | 73) << 1) - (x4 ^ 73);
                    counter = mulVal2 % 128;
                    int flag4 = mulVal2 % 2;
                }
                // getMTU can throw SocketException, which the catch below passes on.
                int mtu = networkInterface.getMTU();
                list.add(new Payload(displayName, addresses, mtu));
                int x5 = counter;
                int mask2 = x5 & ~93 | ~x5 & 93;
                int mulRes3 = (x5 & 93) << 1;
                // r8 becomes counter + 93 and is stored as state.
                r8 = (mask2 & mulRes3) + (mulRes3 | mask2);
                state = r8 % 128;
            }
            int c15 = counter;
            int w15 = c15 & 15;
            int x15 = (c15 | 15) & ~w15;
            int v15 = w15 << 1;
            int z15 = (x15 & v15) + (x15 | v15);
            state = z15 % 128;
            if ((z15 % 2 != 0 ? 0 : 1) != 1) {
                int u15 = 67 / 0;
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is rethrown as is. The call
        // site infers T as RuntimeException, so it needs no throws clause, and writing it as a
        // throw statement ends that path for the compiler.
        throw (T) thrown;
    }
}
