package com.ixtabex.search.callback;

public interface ExtraAddCallback {

    /**
     * Shared instance that can be passed where no response to an added extra is wanted.
     */
    ExtraAddCallback EMPTY = new EmptyExtraAddCallback();

    /**
     * Called when extra is added.
     *
     * @param amount = incoming amount.
     */
    void onExtraAdd(float amount, int requestCode);

    /**
     * Non-functional on-extra add callback.
     *
     * @param amount - do nothing.
     */
    static void noOpExtraAdd(final float amount, final int requestCode) {
        // Takes the same arguments as onExtraAdd and ignores them, so it can be used as a method
        // reference to that callback.
        noOpExtraAddHelper(amount, requestCode);
    }

    private static void noOpExtraAddHelper(final float amount, final int requestCode) {
        // Nothing.
    }
}
