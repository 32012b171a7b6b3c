package com.ixtabex.search.callback;

public interface ExtraFormCallback {

    /**
     * Fallback form that always counts as complete and saves nothing, so validation never blocks.
     */
    ExtraFormCallback EMPTY = new ExtraFormCallback() {
        @Override
        public boolean isAllFieldsFilled() {
            return true;
        }

        @Override
        public void onSaveExtra() {
            // No-op
        }
    };

    /**
     * Indicates whether all form fields are correctly filled or not.
     *
     * @return {@code boolean} is all ok
     */
    boolean isAllFieldsFilled();

    /**
     * Called to notify that the extra should be saved.
     */
    void onSaveExtra();
}
