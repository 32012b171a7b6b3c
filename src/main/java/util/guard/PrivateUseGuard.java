/*
 * Holds two private static methods that each throw UnsupportedOperationException and ignore their
 * argument; the class has no other members.
 */
package util.guard;

public final class PrivateUseGuard {

    private static void failPrivateCallSecond(Object messageToCirclePrivate) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

    private static void failPrivateCallFirst(Object itemSellRows) {
        throw new UnsupportedOperationException("This function can only be used privately");
    }

}
