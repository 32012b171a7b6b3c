package com.ixtabex.search.callback;

/**
 * Fling callback to provide information about success of fling gesture, etc.
 */
public interface FlingCallback {

    /**
     * Reports fling as disabled and ignores every fling report.
     */
    FlingCallback NO_OP = new FlingCallback() {
        @Override
        public void onFling(final boolean accessible) {
            // No-op
        }

        @Override
        public boolean isFlingEnabled() {
            return false;
        }
    };

    /**
     * Called inside fling gesture processing class to report information.
     */
    void onFling(boolean accessible);

    boolean isFlingEnabled();

}
